/*
 * File filter for choosers that always shows directories, so the user can move between folders,
 * and otherwise shows only files whose lower-cased path ends in png, gif, jpg or jpeg.
 */
package velbeRia;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class ImageFilter extends FileFilter {
	public boolean accept(File f) {
		if (f.isDirectory()) {
			return true;
		}
		
		String extension = f.getPath().toLowerCase();
		
		if (extension != null) {
			if ( extension.endsWith("png") || extension.endsWith("gif") ||
				 extension.endsWith("jpg") || extension.endsWith("jpeg") ) {
				return true;
			} else {
				return false;
			}
		}
		
		return false;
	}
	
	/**
	 * Text shown for this filter in the chooser's file-type list.
	 */
	public String getDescription() {
		return "Images (*.gif, *.jpg, *.jpeg, *.png)";
	}
}
