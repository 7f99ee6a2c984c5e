/*
 * Stand-in for MozSwing's MozillaPanel, which no registry serves. It renders no page and runs no
 * script: it shows the address last loaded, and a text area in it stands for the page's own input
 * box, so that what java.awt.Robot types into the game window lands there.
 */
package org.mozilla.browser;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class MozillaPanel extends JPanel {

    private String url = "";
    private JLabel addressLabel = new JLabel(" ");

    public MozillaPanel() {

        super(new BorderLayout());
        add(addressLabel, BorderLayout.NORTH);
        // Takes the keyboard focus where it is clicked and shows what is typed into it.
        add(new JTextArea(), BorderLayout.CENTER);

    }

    public void load(String url) {

        this.url = url;
        addressLabel.setText(url);
        // The real panel calls this once the page has finished loading.
        onLoadingEnded();

    }

    public String getUrl() {

        return url;

    }

    public void jsexec(String script) {

        System.out.println("jsexec: " + script);

    }

    public void onSetTitle(String title) {

    }

    public void onLoadingEnded() {

    }

}
