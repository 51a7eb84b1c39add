/*
 * Collects an ARM application name and transaction name, each in a labelled row whose field
 * accepts at most 64 characters. addItems places the rows, clean empties them, and the getters
 * return the trimmed text.
 */
package WLM.Wizard.Screens.MetricScreens;

import WLM.Wizard.WizUtils.Constants;
import WLM.Wizard.WizUtils.LimitedLengthDocument;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GlanceArmedAppScreen
{
    /**
     * Cap on each field, enforced by the documents installed below rather than by a check at read
     * time.
     */
    final static int MAX_CHARACTERS = 64;
    LimitedLengthDocument lld1 = new LimitedLengthDocument(MAX_CHARACTERS);
    LimitedLengthDocument lld2 = new LimitedLengthDocument(MAX_CHARACTERS);
    JLabel armedAppLabel = new JLabel(" Application Name ");
    JLabel armedTransLabel = new JLabel(" Transaction Name ");
    JTextField armedAppField = new JTextField();
    JTextField armedTransField;
    JPanel armedAppPanel;
    JPanel armedTransPanel;
    
    public GlanceArmedAppScreen()
    {
	// Installing the length-limited document makes the field reject input beyond MAX_CHARACTERS.
	armedAppField.setDocument(lld1);
	armedAppField.setPreferredSize(new Dimension(300, Constants.TEXT_FIELD_HEIGHT));
	armedTransField = new JTextField();
	armedTransField.setDocument(lld2);
	armedTransField.setPreferredSize(new Dimension(300, Constants.TEXT_FIELD_HEIGHT));
	armedAppPanel = new JPanel();
	armedTransPanel = new JPanel();
	armedAppPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
	armedAppPanel.add(armedAppLabel);
	armedAppPanel.add(armedAppField);
	armedTransPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
	armedTransPanel.add(armedTransLabel);
	armedTransPanel.add(armedTransField);
    }
    
    public void addItems(JPanel panel)
    {
	panel.add(armedAppPanel);
	panel.add(armedTransPanel);
    }
    
    /**
     * Empties both fields for reuse of the screen.
     */
    public void clean()
    {
	armedAppField.setText("");
	armedTransField.setText("");
    }
    
    /**
     * Trimmed text; empty when the field is blank.
     */
    public String getApplicationName()
    {
	return armedAppField.getText().trim();
    }
    
    public String getTransactionName()
    {
	return armedTransField.getText().trim();
    }
}
