/*
 * Checks SyteFen's link file round trip. It also checks that setting a name twice keeps one link
 * with the newer URL, and that loading a broken file keeps the links already held.
 */
package syteFen;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SyteFenTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savedLinksLoadBackAndNamesAreUnique() throws Exception {

        File theFile = folder.newFile("links.xml");
        SyteFen theLinks = new SyteFen();
        // The name and URL both hold & and angle brackets, which must be escaped in the file and
        // come back unchanged.
        theLinks.setLink("A & <B>", "http://localhost/game?a=1&b=<2>");
        theLinks.setLink("Other", "http://localhost/old");
        theLinks.setLink("Other", "http://localhost/new");
        theLinks.saveLinks(theFile);

        SyteFen theLoaded = new SyteFen();
        theLoaded.loadLinks(theFile);
        // Two links, not three, because the second "Other" replaced the first.
        assertEquals(2, theLoaded.getLinks().size());
        assertEquals("http://localhost/game?a=1&b=<2>", theLoaded.getLink("A & <B>").getUrl());
        assertEquals("http://localhost/new", theLoaded.getLink("Other").getUrl());

        // A broken file keeps the links already loaded
        Files.write(theFile.toPath(), "<links><link>".getBytes());
        // The truncated XML fails to parse, the failure is caught inside loadLinks, and the two
        // links already loaded stay.
        theLoaded.loadLinks(theFile);
        assertEquals(2, theLoaded.getLinks().size());

    }

}
