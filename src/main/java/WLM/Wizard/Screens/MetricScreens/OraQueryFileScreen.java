/*
 * Shows one titled row for choosing an SQL file: a text field plus a Browse button whose
 * files-only chooser writes the selected absolute path into the field. The constructor builds the
 * row and registers the listener. addItems adds it to a holder panel and records the pane used as
 * dialog parent, so it should run before Browse is pressed. getQueryFile returns the trimmed path.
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

public class OraQueryFileScreen {

  private Container contentPane;
  private JTextField sqlFileField = new JTextField();
  private JButton browseButton;
  private JFileChooser sqlFileChooser;
  private JPanel sqlFilePanel;

  public OraQueryFileScreen() {
	sqlFileField.setPreferredSize(new Dimension(260, Constants.TEXT_FIELD_HEIGHT));

	browseButton = new JButton(" Browse... ");

	// Pads the button 10 px wider and 5 px taller than its natural size, for example 80x25 to
	// 90x30, and fixes that as its maximum too.
	Dimension buttonSize = browseButton.getPreferredSize();
	Dimension scaledButtonSize =
	  new Dimension((int) (buttonSize.getWidth()+10),
				(int) (buttonSize.getHeight()+5));
	browseButton.setPreferredSize(scaledButtonSize);
	browseButton.setMaximumSize(scaledButtonSize);

	sqlFileChooser = new JFileChooser();

	sqlFilePanel = new JPanel();
	Border space = BorderFactory.createEmptyBorder();
	sqlFilePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 10));
	sqlFilePanel.setBorder(
	  BorderFactory.createTitledBorder(space, " SQL File Path "));
	sqlFilePanel.add(sqlFileField);
	sqlFilePanel.add(browseButton);

	sqlFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

	class BrowseListener implements ActionListener {
	  public void actionPerformed(ActionEvent e) {
		// Only an approved choice changes the field; cancelling leaves the previous text in place.
		int returnVal = sqlFileChooser.showDialog(contentPane, "OK");
		if (returnVal == JFileChooser.APPROVE_OPTION) {
		  File sqlFile = sqlFileChooser.getSelectedFile();
		  sqlFileField.setText(sqlFile.getAbsolutePath());
		}
	  }
	}

	ActionListener browseList = new BrowseListener();
	browseButton.addActionListener(browseList);
  }

  public void addItems(JPanel holderPanel, Container pane) {
	contentPane = pane;
	holderPanel.add(sqlFilePanel);
  }

  public void clean() {
	sqlFileField.setText("");
  }

  /**
   * Trimmed, so whitespace-only input comes back as "".
   */
  public String getQueryFile() {
	return sqlFileField.getText().trim();
  }
}
