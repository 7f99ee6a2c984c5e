/*
 * Checks DalviLin's encoding on fixed examples, and that decodeText undoes encodeText for a mixed
 * sentence. The stored account password relies on that pairing.
 */
package dalviLin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DalviLinTest {

    DalviLin theDalviLin = new DalviLin();

    @Test
    public void encodesByPositionAndDecodesBack() {

        assertEquals("Tt9", theDalviLin.encodeText("Aa0"));
        assertEquals("Aa0", theDalviLin.decodeText("Tt9"));
        // Characters outside the alphabet pass through
        assertEquals("T t-9!", theDalviLin.encodeText("A a-0!"));
        String theText = "Secret Pass 123, ok?";
        assertEquals(theText, theDalviLin.decodeText(theDalviLin.encodeText(theText)));

    }

}
