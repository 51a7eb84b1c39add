/*
 * Collects an Oracle home directory and an Oracle SID on one wizard screen. The constructor builds
 * two titled panels: a home path field with a Browse button that opens a directory-only chooser,
 * and a SID field. addItems later places both panels on the caller's panel and records the
 * container used as the chooser's parent. clean empties both fields, preFill copies a workload's
 * home and SID into them, and the two getters return the raw field text.
 */
package WLM.Wizard.Screens.WizardScreens;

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

public class OracleInfoScreen
{
	private Container contentPane;
	private static final int MAX_CHARACTERS = 64;
	/**
	 * Built from MAX_CHARACTERS (64) and attached only to the SID field; sharing this document
	 * with the home field would make both fields show the same text, so the home field keeps its
	 * own default document.
	 */
	private LimitedLengthDocument limitedLengthDocument = new LimitedLengthDocument(MAX_CHARACTERS);
	private JTextField oraHomeField = new JTextField();
	private JTextField oraSIDField;
	private JButton browseButton;
	private JFileChooser oraFileChooser;
	private JPanel oraHomePanel;
	private JPanel oraSIDPanel;

	public OracleInfoScreen()
	{
		// Create all components
		oraHomeField.setPreferredSize(new Dimension(270,Constants.TEXT_FIELD_HEIGHT));
		
		oraSIDField = new JTextField();
		oraSIDField.setPreferredSize(new Dimension(270, Constants.TEXT_FIELD_HEIGHT));
		oraSIDField.setDocument(limitedLengthDocument);

		// Brows button will always be fixed size otherwise, looks bad when resizing
		browseButton = new JButton(" Browse... ");
		// Grows the button's natural size by 10 pixels wide and 5 high, so 90x26 becomes 100x31,
		// and uses that size as the maximum too so that a stretching layout cannot widen the
		// button.
		java.awt.Dimension browsePrefSize = browseButton.getPreferredSize();
		// Modify (bump up!) the preferred size as described above
		java.awt.Dimension newWidthDim = new java.awt.Dimension(
			(int) (browsePrefSize.getWidth() + 10),
			(int) (browsePrefSize.getHeight() + 5));
		browseButton.setPreferredSize(newWidthDim);
		browseButton.setMaximumSize(newWidthDim);

		oraFileChooser = new JFileChooser();

		oraHomePanel = new JPanel();
		oraSIDPanel = new JPanel();

		Border emptyBorder = BorderFactory.createEmptyBorder();

		oraHomePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 10));
		oraHomePanel.setBorder(BorderFactory.createTitledBorder(emptyBorder, " Oracle Home "));
		oraHomePanel.add(oraHomeField);
		oraHomePanel.add(browseButton);

		oraSIDPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 10));
		oraSIDPanel.setBorder(BorderFactory.createTitledBorder(emptyBorder, " Oracle SID "));
		oraSIDPanel.add(oraSIDField);

		// Now set properties of all components
		oraFileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		browseButton.addActionListener(
			new ActionListener() 
			{
				public void actionPerformed(ActionEvent event)
				{	
					// contentPane is null until addItems runs, and in that case the chooser opens
					// with no parent component; cancelling or closing the dialog leaves the home
					// field unchanged.
					int returnVal = oraFileChooser.showDialog(contentPane, "OK");
					if (returnVal == JFileChooser.APPROVE_OPTION) 
					{
						File file = oraFileChooser.getSelectedFile();
						oraHomeField.setText(file.getAbsolutePath());
					} 
				}
			});
	}

	// Add all components to the panel passed in
	// Also save a refernce to the container that holds all screens in the wizard and use it as the parent of the file browser dialog
	public void addItems(JPanel panel, Container newContentPane)
	{
		// Stored for the Browse listener, which reads it at click time, so a later call changes
		// the dialog's parent for every following click.
		contentPane = newContentPane;

		panel.add(oraHomePanel);
		panel.add(oraSIDPanel);
	}

	public void clean()
	{
		oraHomeField.setText("");

		oraSIDField.setText("");
	}
	
	public String getOraHome()
	{
		// Returned untrimmed, so surrounding spaces typed by the user are kept; the value is empty
		// after clean or when nothing was entered or chosen.
		return oraHomeField.getText();
	}

	public String getOraSID()
	{
		return oraSIDField.getText();
	}

	public void preFill(Workload workload)
	{
		String oraHome = workload.getOraHome();
		String oraSID = workload.getOraSID();

		oraHomeField.setText(oraHome);

		oraSIDField.setText(oraSID);
	}
}
