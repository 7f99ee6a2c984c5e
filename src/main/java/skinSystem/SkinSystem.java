/*
 * Finds skins as the sorted entries of a skins folder relative to the working directory, and
 * builds each skin's top and bottom banner icons from its top.png and bottom.png.
 */
package skinSystem;

import java.io.File;
import java.util.Arrays;

import javax.swing.ImageIcon;

public class SkinSystem {

    // Each skin is a folder here holding top.png and bottom.png.
    private File skinsFolder = new File("skins");


    public String[] getSkinNames() {

        // list gives null when the folder is missing or unreadable. That case becomes an empty
        // array, so a combo box can still be built from the result. The names are sorted because
        // list order is unspecified.
        String[] names = skinsFolder.list();

        if (names == null) {
            return new String[0];
        }

        Arrays.sort(names);
        return names;

    }


    public ImageIcon getSkinTopImage(String skinName) {

        // Builds the path skins/<name>/top.png, which ImageIcon also keeps as the icon's
        // description.
        return new ImageIcon(new File(new File(skinsFolder, skinName), "top.png").getPath());

    }


    public ImageIcon getSkinBottomImage(String skinName) {

        return new ImageIcon(new File(new File(skinsFolder, skinName), "bottom.png").getPath());

    }

}
