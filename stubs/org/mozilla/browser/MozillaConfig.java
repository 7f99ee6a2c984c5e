/*
 * Stand-in for MozSwing's MozillaConfig: it keeps the XULRunner folder, which the stand-in
 * MozillaPanel does not need.
 */
package org.mozilla.browser;

import java.io.File;

public class MozillaConfig {

    private static File xulRunnerHome;

    public static void setXULRunnerHome(File xulRunnerFolder) {

        xulRunnerHome = xulRunnerFolder;

    }

}
