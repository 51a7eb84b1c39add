/*
 * Shows one titled row holding a file-path text field and a Browse button that opens a files-only
 * chooser and writes the chosen absolute path into the field. The constructor builds the row, and
 * addItems places it in the holder panel, stores the dialog parent and relabels the wizard's next
 * button. getOradcFile returns the trimmed path, and clean empties it.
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

public class OraOradcScreen {

  private Container contentPane;
  private JTextField oradcFileField = new JTextField();
  private JButton browseButton;
  private JFileChooser oradcFileChooser;
  private JPanel oradcFilePanel;

  public OraOradcScreen() {
	oradcFileField.setPreferredSize(new Dimension(260, Constants.TEXT_FIELD_HEIGHT));

	browseButton = new JButton(" Browse... ");

	// Enlarges the button by 10 px wide and 5 px tall over its natural size, and caps it at that
	// size so a stretching layout keeps it fixed.
	Dimension buttonSize = browseButton.getPreferredSize();
	Dimension scaledButtonSize =
	  new Dimension((int) (buttonSize.getWidth()+10),
				(int) (buttonSize.getHeight()+5));
	browseButton.setPreferredSize(scaledButtonSize);
	browseButton.setMaximumSize(scaledButtonSize);

	oradcFileChooser = new JFileChooser();

	oradcFilePanel = new JPanel();
	Border space = BorderFactory.createEmptyBorder();
	oradcFilePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 10));
	oradcFilePanel.setBorder(
	  BorderFactory.createTitledBorder(space, " .oradc File Path "));
	oradcFilePanel.add(oradcFileField);
	oradcFilePanel.add(browseButton);

	oradcFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

	class BrowseListener implements ActionListener {
	  public void actionPerformed(ActionEvent e) {
		// Uses the pane stored by addItems as the dialog parent; before addItems runs it is null.
		int returnVal = oradcFileChooser.showDialog(contentPane, "OK");
		if (returnVal == JFileChooser.APPROVE_OPTION) {
		  File oradcFile = oradcFileChooser.getSelectedFile();
		  oradcFileField.setText(oradcFile.getAbsolutePath());
		}
	  }
	}

	ActionListener browseList = new BrowseListener();
	browseButton.addActionListener(browseList);
  }

  public void addItems(
	JPanel holderPanel, JButton nextButton, Container pane) {

	contentPane = pane;
	// Relabels the caller's next button to " Finish ", so showing this screen makes the wizard's
	// forward button read as the final step.
	nextButton.setText(" Finish ");
	holderPanel.add(oradcFilePanel);
  }

  public void clean() {
	oradcFileField.setText("");
  }

  /**
   * Trimmed, so a path typed with surrounding spaces returns without them; an empty field returns
   * "".
   */
  public String getOradcFile() {
	return oradcFileField.getText().trim();
  }
}
