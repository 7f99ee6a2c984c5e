/*
 * Starts the program. It sends standard output and standard error to logfile.txt in the working
 * directory and writes a dated header there. It then builds the path to a native XULRunner folder
 * under user.dir/mozswing/native, choosing the platform subfolder from the OS name and, on Mac,
 * the architecture. Finally it passes that path to WindowMain and opens the main window.
 */
package mainProgram;

import velbeRia.WindowMain;

import java.io.File;
import java.io.PrintStream;

public class VFKBuddy {
    
    public static void main (final String[] args) throws Exception {

        java.util.Date startupDate;
        PrintStream theLogStream;
        String sep;
        String xulRunnerPath = "";
        String osName = System.getProperty("os.name");


        // Create the log file, set our console streams to it.
        theLogStream = new PrintStream (new File("logfile.txt"));
        // From this point on, every println in the program goes to the log file, not the console;
        // the file is truncated each time the program starts.
        System.setOut(theLogStream);
        System.setErr(theLogStream);

        // Get start up date, and print log file heading.
        startupDate = new java.util.Date();

        System.out.println ("----------------------------");
        System.out.println ("VFKBuddy Log");
        System.out.println (startupDate.toString());
        System.out.println ("----------------------------");
        System.out.println();

        // Get OS-specific info.
        sep = System.getProperty("file.separator");
        // On Linux, with "/" as the separator and /opt/app as the working directory, the full
        // result is /opt/app/mozswing/native/linux/xulrunner.
        xulRunnerPath = System.getProperty("user.dir") + sep + "mozswing" + sep + "native";

        System.out.println("Operating System: " + osName);

        // If the OS matches no branch, no platform folder is added, so the path ends in
        // native/xulrunner.
        if (osName.startsWith("Windows")) {
            xulRunnerPath += sep + "win32";
        } else if (osName.startsWith("Linux")) {
            xulRunnerPath += sep + "linux";
        } else if (osName.startsWith("Mac")) {

            String arch = System.getProperty("os.arch");
            System.out.println("OS Arch: " + arch);

            // "Power" is tested before "ppc", and any other architecture falls through to
            // macosx-i386.
            if (arch.startsWith("Power")) {
                xulRunnerPath += sep + "macosx";
            } else if (arch.startsWith("ppc")) {
                xulRunnerPath += sep + "macosx-ppc";
            } else {
                xulRunnerPath += sep + "macosx-i386";
            }

        } else if (osName.startsWith("Solaris") || osName.startsWith("Sun")) {
            xulRunnerPath += sep + "solaris-x86";
        }

        xulRunnerPath += sep + "xulrunner";

        System.out.println("File separator: " + sep);
        System.out.println("XULRunner Path: " + xulRunnerPath);
        System.out.println();


        // Start up the main window.
        WindowMain windowMain = new WindowMain(xulRunnerPath);
        windowMain.loadMainWindow();

    }
    
}
