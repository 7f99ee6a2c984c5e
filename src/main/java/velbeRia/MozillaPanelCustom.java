package velbeRia;

import org.mozilla.browser.MozillaPanel;

/*
 * 
 * This class allows the customization of how the game loads and behaves
 * 
 * 
 */

public class MozillaPanelCustom extends MozillaPanel {
	
	String gameFileUrl = "/game"; // the url where the game is located
	
	public void onSetTitle(String s) {
		
	}
	
	public void onLoadingEnded() {
		
		if (getUrl().contains(gameFileUrl) && !"Single-Player Window".equals(getName())) {
			
			positionGameWindow();
			
		} 
		else if (this.getName().equals("Single-Player Window") && 
				getUrl().contains(gameFileUrl)) {
			
			// Blank the Single-Player Window
			load("about:blank");
			
		}
		
	}
	
	public void positionGameWindow() {
		
		jsexec("window.scrollTo(0,64);");
		
	}
	
}
