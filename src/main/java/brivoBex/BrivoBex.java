/*
 * Reads, rescales and writes images through ImageIO, using one shared field: loadImageFromFile
 * records the path of the last file it tried, and scaleImage reads that path to choose how to
 * build its result. For the stored path to match, an image should be loaded before it is scaled.
 * Load and write failures are only printed to standard output, and a failed load returns null.
 */
package brivoBex;

import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class BrivoBex {

    String filepath = "";

    public BufferedImage scaleImage(BufferedImage bi, int newWidth, int newHeight) {

        BufferedImage theBufferedImage;
        int width = bi.getWidth();
        int height = bi.getHeight();

        AffineTransform tx = new AffineTransform();
        // Each axis gets its own factor, computed in floating point to avoid integer division; for
        // example, scaling 200x100 to 100x50 gives 0.5 on both axes.
        tx.scale((double) newWidth / width, (double) newHeight / height);

	AffineTransformOp op = new AffineTransformOp(tx,
	                                             AffineTransformOp.TYPE_BICUBIC);

	// The check ignores case and looks only at the last loaded path. For JPEG paths, the scaled
	// image is copied into a new TYPE_INT_RGB image, which has no alpha channel. For any other
	// path, filter builds its own destination to match the source.
	if (this.filepath.toLowerCase().endsWith(".jpg") || this.filepath.toLowerCase().endsWith(".jpeg")) {
            BufferedImage tImage = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_RGB);

	    theBufferedImage = op.filter(bi, null);

            AffineTransform tx2 = new AffineTransform();
            tx2.scale(1, 1);

            AffineTransformOp op2 = new AffineTransformOp(tx2,
                                                          AffineTransformOp.TYPE_BICUBIC);

            theBufferedImage = op2.filter(theBufferedImage, tImage);
	} else {
            theBufferedImage = op.filter(bi, null);
        }

        return theBufferedImage;

    }


    public void writeImageToFile(BufferedImage bi, String format, File destFile) {

        try {
            ImageIO.write(bi, format, destFile);
        } catch (Exception e) {
            System.out.println("PROBLEM WRITING BUFFERED IMAGE: " + e.getClass().getSimpleName() + " - " + e.getMessage());
        }

    }


    public BufferedImage loadImageFromFile(File imageFile) {

        BufferedImage theBufferedImage;

        try {
            // The path is stored before the read, so it changes even if the read then fails.
            this.filepath = imageFile.getPath();
            theBufferedImage = ImageIO.read(imageFile);
        } catch (Exception e) {
            System.out.println("PROBLEM LOADING BUFFERED IMAGE: " + e.getClass().getSimpleName() + " - " + e.getMessage());
            return null;
        }

        return theBufferedImage;

    }

}
