/*
 * Shows the wizard step for saving a configuration: a file path field with a Browse button, and a
 * button that displays the configuration text. The constructor builds the components and their
 * listeners. addItems supplies the text frame, the CfgTxt contents and the parent container, and
 * both listeners read these at click time, so addItems must have run before either button is used.
 * A failure while reading the configuration details goes through the ErrorWarningReporter given to
 * the constructor, and getConfigFilePath hands back whatever path the user typed or picked.
 */
package WLM.Wizard.Screens.WizardScreens;

import WLM.Wizard.Data.Syntax.CfgTxt;
import WLM.Wizard.WizUtils.Constants;
import WLM.Wizard.WizUtils.ErrorWarningReporter;
import WLM.Wizard.WizUtils.TextFrame;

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

public class SaveConfigScreen
{
	private CfgTxt cfgContents;
	private ErrorWarningReporter errWrnRep;
	private Container contentPane;

	// Components
	private Border emptyBorder;
	private JButton viewButton;
	private JTextField configFileField;
	private JButton browseButton;
	private JFileChooser configFileChooser;

	private TextFrame viewConfigFrame;

	private JPanel viewPanel;
	private JPanel browsePanel;
	
	public SaveConfigScreen(ErrorWarningReporter newErrWrnRep)
	{
		errWrnRep = newErrWrnRep;

		emptyBorder = BorderFactory.createEmptyBorder();

		// Create all components
		viewButton = new JButton(" View Configuration... ");
		Dimension prefSize = viewButton.getPreferredSize();
		// Modify (bump up!) the preferred size as described above
		java.awt.Dimension newDim = new Dimension(
			(int) (prefSize.getWidth() + 10),
			(int) (prefSize.getHeight() + 5));
		viewButton.setPreferredSize(newDim);
		viewButton.setMaximumSize(newDim);


		viewButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent event)
				{
					// Get the details of the configuration
					String diffString = "";
					// getDetail supplies the text shown beside the configuration. If it throws,
					// the warning decides what happens: a true answer from showWarning abandons
					// the view, and otherwise diffString stays empty and the plain text is shown.
					try 
					{
						diffString = cfgContents.getDetail();
					} 
					catch (Exception exp) 
					{
						if (errWrnRep.showWarning(contentPane, Constants.WRN_CKCFG_FAILED, "") == true)
							return;
					}

					// With no detail the plain text is shown; any detail switches to the
					// line-numbered form alongside that detail. The frame is made visible
					// afterward in both cases.
					if (diffString.equals("") == true)
						viewConfigFrame.showConfig(cfgContents.getText(), diffString, "SaveConfigScreen");
					else
						viewConfigFrame.showConfig(cfgContents.getLineNumberedText(), diffString, "SaveConfigScreen");
					viewConfigFrame.show();
				}
			} );

		configFileField = new JTextField();
		configFileField.setPreferredSize(new Dimension(230, Constants.TEXT_FIELD_HEIGHT));

		browseButton = new JButton(" Browse... ");
		Dimension browsePrefSize = browseButton.getPreferredSize();
		// Modify (bump up!) the preferred size as described above
		java.awt.Dimension newWidthDim = new java.awt.Dimension(
			(int) (browsePrefSize.getWidth() + 10),
			(int) (browsePrefSize.getHeight() + 5));
		browseButton.setPreferredSize(newWidthDim);
		browseButton.setMaximumSize(newWidthDim);

		configFileChooser = new JFileChooser();

		// Create panels
		viewPanel = new JPanel();
		browsePanel = new JPanel();

		viewPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		viewPanel.add(viewButton);

		browsePanel.setBorder(BorderFactory.createTitledBorder(emptyBorder, " Save Configuration as "));
		browsePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 10));
		browsePanel.add(configFileField);
		browsePanel.add(browseButton);

		// Now set properties of the components
		configFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		// The chooser accepts files only. An approved selection replaces the field text with the
		// absolute path, while cancelling leaves whatever the user typed.
		browseButton.addActionListener(
			new ActionListener() 
			{
				public void actionPerformed(ActionEvent event)
				{
					int returnVal = configFileChooser.showDialog(contentPane, "OK");
					if (returnVal == JFileChooser.APPROVE_OPTION) 
					{
						File file = configFileChooser.getSelectedFile();
						configFileField.setText(file.getAbsolutePath());
					} 
				}
			});

	}

	/**
	 * Replaces all three references on each call, so the listeners always use the most recently
	 * supplied frame, contents and parent.
	 */
	public void addItems(JPanel panel, TextFrame newViewConfigFrame, CfgTxt newCfgContents, Container newContentPane)
	{
		// Set the config text frame
		viewConfigFrame = newViewConfigFrame;

		// Sert the reference to the config contents
		cfgContents = newCfgContents;
		
		// Set the reference to the container that holds this screen
		contentPane = newContentPane;

		panel.add(browsePanel);
		panel.add(viewPanel);
	}

	public String getConfigFilePath()
	{
		// Returned exactly as typed, without trimming and without checking that the path exists;
		// it is an empty string after clean.
		return configFileField.getText();
	}

	public void clean()
	{
		configFileField.setText("");
	}

}
