/*
 * Builds the command-output metric inputs: a command path field with a Browse button that opens a
 * file chooser, and an arguments field. The host screen calls addItems to place both panels and
 * rename its button, and later reads the trimmed values through the getters.
 */
package WLM.Wizard.Screens.MetricScreens;

import WLM.Wizard.WizUtils.Constants;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class CmdoutScreen {
    /**
     * Parent for the file dialog; it stays null until addItems supplies it.
     */
    private Container contentPane;
    private JTextField cmdField = new JTextField();
    private JTextField argField;
    private JButton browseButton;
    private JFileChooser cmdFileChooser;
    private JPanel cmdPanel;
    private JPanel argPanel;

    public CmdoutScreen()
    {
	cmdField.setPreferredSize(new Dimension(280, Constants.TEXT_FIELD_HEIGHT));
	argField = new JTextField();
	argField.setPreferredSize(new Dimension(280, Constants.TEXT_FIELD_HEIGHT));
	browseButton = new JButton(" Browse... ");
	Dimension size = browseButton.getPreferredSize();


	// Pads the Browse button 10 pixels wider and 5 taller than its natural size.
	Dimension buttonSize = new Dimension((int)(size.getWidth() + 10.0),
	    (int)(size.getHeight() + 5.0));


	browseButton.setPreferredSize(buttonSize);
	cmdFileChooser = new JFileChooser();

	cmdPanel = new JPanel();
	argPanel = new JPanel();
	Border emptyBorder = BorderFactory.createEmptyBorder();

	cmdPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 10));
	cmdPanel.setBorder(BorderFactory.createTitledBorder(emptyBorder,
	    " Command Path "));

	cmdPanel.add(cmdField);
	cmdPanel.add(browseButton);
	argPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 10));
	argPanel.setBorder(BorderFactory.createTitledBorder(emptyBorder,
		" Arguments "));

	argPanel.add(argField);
	// Only files can be picked, since the value is a command to run.
	cmdFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

	browseButton.addActionListener(
	    new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    // On OK the chosen file's absolute path replaces whatever was typed; cancelling leaves
		    // the field untouched.
		    int status = cmdFileChooser.showDialog(contentPane, "OK");

		    if(status == JFileChooser.APPROVE_OPTION) {
			File file = cmdFileChooser.getSelectedFile();
			cmdField.setText(file.getAbsolutePath());
		    }
		}
	    }
	);
    }
	
    /**
     * Adds the two panels to the caller's panel and relabels its button to Finish, this being a
     * last input screen; also stores contentPane for the Browse dialog.
     */
    public void addItems(JPanel panel, JButton button, Container contentPane)
    {
	this.contentPane = contentPane;
	button.setText(" Finish ");
	panel.add(cmdPanel);
	panel.add(argPanel);
    }

    /**
     * Empties both fields for reuse of the screen.
     */
    public void clean()
    {
	cmdField.setText("");
	argField.setText("");
    }

    /**
     * Returns the path with surrounding whitespace removed; empty when nothing was entered.
     */
    public String getCmdPath()
    {
	return cmdField.getText().trim();
    }

    public String getArg()
    {
	return argField.getText().trim();
    }
}
