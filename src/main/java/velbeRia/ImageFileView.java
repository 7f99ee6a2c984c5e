/*
 * File view that names a file a JPEG, GIF or PNG image by the ending of its lower-cased path; any
 * other file gets null, which leaves the chooser's default description in place.
 */
package velbeRia;

import java.io.File;

import javax.swing.filechooser.FileView;

class ImageFileView extends FileView {
	public String getTypeDescription(File f) {
		String extension = f.getPath().toLowerCase();
		String type = null;
		
		if (extension != null) {
			if (extension.endsWith("jpeg") || extension.endsWith("jpg")) {
				type = "JPEG Image";
			} else if (extension.endsWith("gif")) {
				type = "GIF Image";
			} else if (extension.endsWith("png")) {
				type = "PNG Image";
			}
		}
		
		return type;
	}
}
