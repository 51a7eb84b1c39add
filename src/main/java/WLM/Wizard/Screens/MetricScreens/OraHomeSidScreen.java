/*
 * Builds two titled rows for an Oracle home directory and an Oracle SID, and returns their text to
 * the caller. The home row pairs a text field with a Browse button that opens a directory-only
 * chooser. The SID field is backed by a LimitedLengthDocument. The constructor builds the widgets
 * once, and addItems attaches them to a holder panel and records the dialog parent used by Browse.
 * addItems can prefill both fields from the Workload, clean empties them, and the getters read the
 * current text.
 */
package WLM.Wizard.Screens.MetricScreens;

import WLM.Wizard.Data.Workload.Workload;
import WLM.Wizard.WizUtils.Constants;
import WLM.Wizard.WizUtils.LimitedLengthDocument;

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

public class OraHomeSidScreen {
  private Container contentPane;

  /*--------------- Fields of Oracle Home -------------------*/

  private static final int MAX_CHARACTERS = 64;
  private LimitedLengthDocument lld = new LimitedLengthDocument(MAX_CHARACTERS);

  private JTextField oraHomeField;
  private JButton browseButton;

  /*------------------ Fields of Oracle SID --------------------*/

  private JTextField oraSIDField;

  /*------------------ Other Fields ----------------------*/

  private JFileChooser oraFileChooser;

  private JPanel oraHomePanel;
  private JPanel oraSIDPanel;

  public OraHomeSidScreen() {

	lld = new LimitedLengthDocument(MAX_CHARACTERS);

	// Construct the text field for Oracle home
	
	oraHomeField = new JTextField();
	oraHomeField.setPreferredSize(new Dimension(270, Constants.TEXT_FIELD_HEIGHT));

	// Construct the text field for Oracle SID
	
	oraSIDField = new JTextField();
	oraSIDField.setPreferredSize(new Dimension(270, Constants.TEXT_FIELD_HEIGHT));
	// Only the SID field gets the LimitedLengthDocument built with MAX_CHARACTERS (64); the home
	// field keeps a default document, so a long chosen path is not cut.
	oraSIDField.setDocument(lld);

	// Construct the browse button for Oracle home

	browseButton = new JButton(" Browse... ");

	// Grows the button past its natural size by 10 px in width and 5 px in height, so 80x25
	// becomes 90x30. The maximum size is set to the same value so layouts that honour maximum
	// sizes do not stretch it.
	Dimension buttonSize = browseButton.getPreferredSize();
	Dimension scaledButtonSize =
	  new Dimension((int) (buttonSize.getWidth()+10),
				    (int) (buttonSize.getHeight()+5));
	browseButton.setPreferredSize(scaledButtonSize);
	browseButton.setMaximumSize(scaledButtonSize);

	// Construct file chooser for Oracle home

	oraFileChooser = new JFileChooser();

	// Construct the panels

	oraHomePanel = new JPanel();
	oraSIDPanel = new JPanel();

	Border space = BorderFactory.createEmptyBorder();

	// Left-aligned rows with a 20 px horizontal gap and a 10 px vertical gap; the SID panel below
	// uses the same spacing so both rows line up.
	oraHomePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 10));
	oraHomePanel.setBorder(BorderFactory.createTitledBorder(space, " Oracle Home "));
	oraHomePanel.add(oraHomeField);
	oraHomePanel.add(browseButton);

	oraSIDPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 10));
	oraSIDPanel.setBorder(BorderFactory.createTitledBorder(space, " Oracle SID "));
	oraSIDPanel.add(oraSIDField);

	oraFileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

	// Register listener to the browse button

	class BrowseListener implements ActionListener {
	  public void actionPerformed(ActionEvent e) {
		// The dialog is parented to contentPane, which stays null until addItems has stored a
		// pane.
		int returnVal = oraFileChooser.showDialog(contentPane, "OK");
		if (returnVal == JFileChooser.APPROVE_OPTION) {
		  File oraPath = oraFileChooser.getSelectedFile();
		  oraHomeField.setText(oraPath.getAbsolutePath());
		}
	  }
	}

	ActionListener browseList = new BrowseListener();
	browseButton.addActionListener(browseList);
  }

  public void addItems(JPanel holderPanel, Workload currWld, Container pane) {
	contentPane = pane;

	// Prefills only when the workload's "Oracle" property is true and both fields are empty, so
	// text already typed is not overwritten when the screen is shown again; after clean() the next
	// addItems reloads the workload values.
	if (currWld.getProperty("Oracle") && oraHomeField.getText().equals("") &&
		oraSIDField.getText().equals("")) {
	  oraHomeField.setText(currWld.getOraHome());
	  oraSIDField.setText(currWld.getOraSID());
	}

	holderPanel.add(oraHomePanel);
	holderPanel.add(oraSIDPanel);
  }

  public void clean() {
	oraHomeField.setText("");
	oraSIDField.setText("");
  }

  /**
   * Returns the text untrimmed, unlike the path getters on the other screens; getOraSID below
   * behaves the same way.
   */
  public String getOraHome() {
	return oraHomeField.getText();
  }

  public String getOraSID() {
	return oraSIDField.getText();
  }
}
