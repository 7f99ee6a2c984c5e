/*
 * Saves three preferences to a temporary file, loads them into a new PrefSystem and checks that
 * each value comes back exactly.
 */
package prefSystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PrefSystemTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savedPreferencesLoadBack() throws Exception {

        File theFile = folder.newFile("prefs.xml");
        PrefSystem thePrefs = new PrefSystem();
        thePrefs.setPreference("skin", "blue");
        // Quotes, angle brackets and an ampersand must survive escaping on save and parsing on
        // load.
        thePrefs.setPreference("password", "a<b>&\"c\"");
        // An empty value loads as an empty string, not null, while a name that was never saved
        // gives null.
        thePrefs.setPreference("username", "");
        thePrefs.savePreferences(theFile);

        PrefSystem theLoaded = new PrefSystem();
        theLoaded.loadPreferences(theFile);
        assertEquals("blue", theLoaded.getPreference("skin").getString());
        assertEquals("a<b>&\"c\"", theLoaded.getPreference("password").getString());
        assertEquals("", theLoaded.getPreference("username").getString());
        assertNull(theLoaded.getPreference("neverSet"));

    }

}
