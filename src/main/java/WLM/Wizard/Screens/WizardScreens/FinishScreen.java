/*
 * Builds a fixed, read-only completion message inside an etched-border panel, which addItems adds
 * to the wizard's panel; nothing changes after construction.
 */
package WLM.Wizard.Screens.WizardScreens;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Finish Screen
 *
 */
public class FinishScreen {

	private JTextArea msgTextArea;
	private JPanel msgPanel;

	/**
	 * Constructor
	 */
	public FinishScreen() {
		// Plain text that relies on newline and tab characters for its layout, since the text area
		// renders no markup.
		String congrMsg = "You have successfully created a WLM configuration file." +
		"\nYou can now:" +
		"\n\t - Go back and edit the current configuration to" +
		"\n\t   derive new configurations" +
		"\n\t - Exit this wizard" +
		"\n\n" +
		"Once you exit, log in as root to activate your configuration" +
		"\nwith the following command:" +
		"\n\n\t # wlmd -a <filename>" +
		"\n\n" + 
		"To stop WLM, enter the command:" +
		"\n\n\t # wlmd -k " +
		"\n\n" +
		"For more information on HP-UX WLM, see the wlm(5) man page.";

		msgTextArea = new JTextArea();
		msgTextArea.setEditable(false);
		msgTextArea.setMargin(new Insets(5, 5, 5, 5));
		msgTextArea.setWrapStyleWord(true);
		msgTextArea.setText(congrMsg);
		msgPanel = new JPanel();
		msgPanel.setBorder(BorderFactory.createEtchedBorder());
		msgPanel.setLayout(new BoxLayout(msgPanel, BoxLayout.Y_AXIS));
		msgPanel.add(msgTextArea);
	}

	/**
	 * Add Finish screen items to <code>panel</code>.
	 * @param panel JPanel
	 */
	public void addItems(JPanel panel) {
		// Adds the same msgPanel instance on every call, so the panel carries no per-visit
		// content.
		panel.add(msgPanel);
	}
}
