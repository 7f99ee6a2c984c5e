package screenCapture;

import java.awt.Rectangle;
import java.awt.Robot;
import java.io.File;

import javax.imageio.ImageIO;

public class ScreenCapture {

    private String directory = "";


    public void setDirectory(String directory) {

        this.directory = directory;

    }


    // Captures the given area of the screen and writes it as a PNG file in the directory.
    public void takeImage(Rectangle area, String fileName) throws Exception {

        File theDirectory = new File(directory);
        theDirectory.mkdirs();

        ImageIO.write(new Robot().createScreenCapture(area), "png", new File(theDirectory, fileName));

    }

}
