/*
 * Checks BrivoBex's image handling: writing and loading a file, scaling with and without an alpha
 * channel, and loading a file that holds no image as null.
 */
package brivoBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BrivoBexTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    BrivoBex theBrivoBex = new BrivoBex();

    @Test
    public void scalesAndKeepsAlphaOnlyForNonJpeg() throws Exception {

        File thePng = new File(folder.getRoot(), "a.png");
        // A 200 by 100 image with an alpha channel, saved as PNG.
        theBrivoBex.writeImageToFile(new BufferedImage(200, 100, BufferedImage.TYPE_INT_ARGB), "png", thePng);

        BufferedImage theLoaded = theBrivoBex.loadImageFromFile(thePng);
        assertEquals(200, theLoaded.getWidth());
        // Scaling to 100 by 100 ignores the 2:1 ratio, so both sizes are taken as given, and the
        // PNG-loaded image keeps its alpha.
        BufferedImage theScaled = theBrivoBex.scaleImage(theLoaded, 100, 100);
        assertEquals(100, theScaled.getWidth());
        assertEquals(100, theScaled.getHeight());
        assertTrue(theScaled.getColorModel().hasAlpha());

        // The loaded file's name alone chooses the JPEG branch
        File theJpg = new File(folder.getRoot(), "a.jpg");
        // PNG data written under a .jpg name.
        theBrivoBex.writeImageToFile(theScaled, "png", theJpg);
        theScaled = theBrivoBex.scaleImage(theBrivoBex.loadImageFromFile(theJpg), 50, 40);
        // The JPEG branch gives an RGB image without alpha, and the height 40 is again taken
        // exactly as given.
        assertEquals(BufferedImage.TYPE_INT_RGB, theScaled.getType());
        assertEquals(40, theScaled.getHeight());

    }

    @Test
    public void aFileThatIsNoImageLoadsAsNull() throws Exception {

        // Text bytes under a .png name load as null rather than throwing.
        File theText = folder.newFile("text.png");
        Files.write(theText.toPath(), "no image".getBytes());
        assertNull(theBrivoBex.loadImageFromFile(theText));

    }

}
