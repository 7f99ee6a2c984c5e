/*
 * Records a screen rectangle into a QuickTime movie of JPEG frames on a thread of its own. start
 * creates the writer with one video track sized to the area and then launches the thread. run
 * grabs and writes a screenshot about every 1000 / framesPerSecond milliseconds until
 * captureThread is cleared. stop clears captureThread, waits for run to end and closes the writer,
 * so start must come before stop.
 */
package videoCapture;

import java.awt.Rectangle;
import java.awt.Robot;
import java.io.File;

import javax.swing.JFrame;

import org.monte.media.quicktime.QuickTimeWriter;
import org.mozilla.browser.MozillaPanel;

public class VideoCapture2 implements Runnable {

    private File movieFile;
    private int framesPerSecond;
    private Rectangle captureArea;
    private QuickTimeWriter theWriter;
    /**
     * Non-null while recording. run checks it as its loop condition, so setting it to null is the
     * stop signal.
     */
    private Thread captureThread;


    // The frame and the browser are those whose area is recorded; captureArea is already in screen
    // coordinates.
    public VideoCapture2(File movieFile, int framesPerSecond, JFrame frame, MozillaPanel browser,
            Rectangle captureArea, String directory) {

        this.movieFile = movieFile;
        this.framesPerSecond = framesPerSecond;
        this.captureArea = captureArea;
        // Creates the directory and any missing parents; the frame and browser are not kept.
        new File(directory).mkdirs();

    }


    public void start() throws Exception {

        theWriter = new QuickTimeWriter(movieFile);
        // One time unit a frame.
        theWriter.addVideoTrack(QuickTimeWriter.VIDEO_JPEG, framesPerSecond, captureArea.width,
                captureArea.height);

        captureThread = new Thread(this, "Video Capture Thread");
        captureThread.start();

    }


    // Ends the capture and closes the movie, so the file is complete when this returns.
    public void stop() throws Exception {

        Thread theThread = captureThread;
        captureThread = null;
        // Joining before closing means no frame is written into a closed writer.
        theThread.join();
        theWriter.close();

    }


    public void run() {

        try {

            Robot theRobot = new Robot();
            // Integer division: 10 fps gives 100 ms per frame, and 30 fps gives 33 ms.
            long frameTime = 1000 / framesPerSecond;

            while (captureThread != null) {

                long startTime = System.currentTimeMillis();
                theWriter.write(0, theRobot.createScreenCapture(captureArea), 1);
                // Sleeps for the rest of the frame period. A capture slower than frameTime gives
                // 0, so the next grab starts at once and the real rate falls below
                // framesPerSecond.
                Thread.sleep(Math.max(0, frameTime - (System.currentTimeMillis() - startTime)));

            }

        } catch (Exception e) {
            System.out.println("PROBLEM CAPTURING VIDEO: " + e.getClass().getSimpleName() + " - "
                    + e.getMessage());
        }

    }

}
