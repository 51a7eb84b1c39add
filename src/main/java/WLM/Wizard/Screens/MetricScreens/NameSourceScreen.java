/*
 * Asks for a metric name and the source the metric comes from: GlancePlus, Oracle or command
 * output. The name field uses a LimitedNameDocument capped at Constants.MAX_CHARACTERS, and
 * GlancePlus is selected at construction and by clean. addItems places the screen and enables the
 * caller's button, and the getters report the name and a source key.
 */
package WLM.Wizard.Screens.MetricScreens;

import WLM.Wizard.WizUtils.Constants;
import WLM.Wizard.WizUtils.LimitedNameDocument;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class NameSourceScreen {
    /**
     * Installed on the name field so input is limited by this document to
     * Constants.MAX_CHARACTERS.
     */
    private LimitedNameDocument lnd = new LimitedNameDocument(Constants.MAX_CHARACTERS);
    private Border emptyBorder;
    private JLabel metNameLabel = new JLabel(" Metric Name ");
    private JTextField metNameField = new JTextField();
    private JRadioButton glanceRadioButton;
    private JRadioButton oracleRadioButton;
    private JRadioButton cmdoutRadioButton;
    private ButtonGroup radioButtonGroup;
    private JPanel metNamePanel;
    private JPanel radioButtonPanel;
    private JPanel bottomPanel;
    private JPanel thisScreen;

    public NameSourceScreen()
    {
	metNameField.setDocument(lnd);
	metNameField.setPreferredSize(new Dimension(200, Constants.TEXT_FIELD_HEIGHT));
	glanceRadioButton = new JRadioButton(" GlancePlus ");
	glanceRadioButton.setSelected(true);
	oracleRadioButton = new JRadioButton(" Oracle ");
	cmdoutRadioButton = new JRadioButton(" Command Output ");
	radioButtonGroup = new ButtonGroup();
	radioButtonGroup.add(glanceRadioButton);
	radioButtonGroup.add(oracleRadioButton);
	radioButtonGroup.add(cmdoutRadioButton);
	metNamePanel = new JPanel();
	metNamePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
	metNamePanel.add(metNameLabel);
	metNamePanel.add(metNameField);
	// 100-pixel left inset indents the source buttons.
	emptyBorder =  BorderFactory.createEmptyBorder(0, 100, 0, 0);
	radioButtonPanel = new JPanel();
	radioButtonPanel.setBorder(emptyBorder);
	radioButtonPanel.setLayout(new BoxLayout(radioButtonPanel,
	    BoxLayout.Y_AXIS));

	radioButtonPanel.add(glanceRadioButton);
	radioButtonPanel.add(oracleRadioButton);
	radioButtonPanel.add(cmdoutRadioButton);
	// Reassigned: a 20-pixel top inset now separates the "Metric Source" title from the name row.
	emptyBorder = BorderFactory.createEmptyBorder(20, 0, 0, 0);
	bottomPanel = new JPanel();
	bottomPanel.setLayout(new FlowLayout(FlowLayout.LEFT)); 
	bottomPanel.setBorder(BorderFactory.createTitledBorder(emptyBorder,
	    " Metric Source "));

	bottomPanel.add(radioButtonPanel);
	thisScreen = new JPanel();
	thisScreen.setLayout(new BoxLayout(thisScreen, BoxLayout.Y_AXIS));
	thisScreen.add(metNamePanel);
	thisScreen.add(bottomPanel);
    }

    /**
     * Re-enables the caller's button, which the screen needs to move on.
     */
    public void addItems(JPanel panel, JButton button)
    {
	button.setEnabled(true);
	panel.add(thisScreen);
    }

    public void clean()
    {
	glanceRadioButton.setSelected(true);
	metNameField.setText("");
    }

    /**
     * Returns the text untrimmed, unlike the other screens' getters.
     */
    public String getMetricName()
    {
	return metNameField.getText();
    }

    /**
     * Maps the selected button to a source key, checking Oracle first; null when none is selected.
     */
    public String getMetricSource()
    {
	String metSource = null;

	if(oracleRadioButton.isSelected())
	    metSource = "Oracle Metric";
	else if(glanceRadioButton.isSelected())
	    metSource = "Glance Metric";
	else if(cmdoutRadioButton.isSelected())
	    metSource = "Command Out Metric";

	return metSource;
    }
}
