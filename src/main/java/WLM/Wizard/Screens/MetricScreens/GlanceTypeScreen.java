/*
 * Offers four kinds of GlancePlus data as mutually exclusive radio buttons, centered in a panel,
 * and reports the choice as a type string. Global data is selected at construction and again by
 * clean.
 */
package WLM.Wizard.Screens.MetricScreens;

import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class GlanceTypeScreen {
    private JRadioButton globalRadioButton = new JRadioButton(" GlancePlus " + 
	    "Global Data ");

    private JRadioButton appRadioButton;
    private JRadioButton prmAppRadioButton;
    private JRadioButton armedRadioButton;
    private ButtonGroup radioButtonGroup;
    private JPanel radioButtonPanel;
    private JPanel thisScreen;

    public GlanceTypeScreen()
    {
	// Preselected so the group starts with a choice.
	globalRadioButton.setSelected(true);
	appRadioButton = new JRadioButton(" GlancePlus Application Data ");
	prmAppRadioButton = new JRadioButton(" GlancePlus PRM-specific " + 
		"Application Data ");

	armedRadioButton = new JRadioButton(" GlancePlus ARM Transaction " +
		"Data ");

	radioButtonGroup = new ButtonGroup();
	radioButtonGroup.add(globalRadioButton);
	radioButtonGroup.add(appRadioButton);
	radioButtonGroup.add(prmAppRadioButton);
	radioButtonGroup.add(armedRadioButton);
	radioButtonPanel = new JPanel();
	radioButtonPanel.setLayout(new BoxLayout(radioButtonPanel,
	    BoxLayout.Y_AXIS));

	radioButtonPanel.add(globalRadioButton);
	radioButtonPanel.add(appRadioButton);
	radioButtonPanel.add(prmAppRadioButton);
	radioButtonPanel.add(armedRadioButton);
	thisScreen = new JPanel();
	thisScreen.setLayout(new FlowLayout(FlowLayout.CENTER));
	thisScreen.add(radioButtonPanel);
    }

    public void addItems(JPanel panel)
    {
	panel.add(thisScreen);
    }

    /**
     * Resets to Global data; selecting it deselects the rest through the group.
     */
    public void clean()
    {
	globalRadioButton.setSelected(true);
    }

    /**
     * Returns one of four type strings, or null if no button were selected.
     */
    public String getGlanceType()
    {
	String metType = null;

	if(globalRadioButton.isSelected())
	    metType = "Glance Global";
	else if(appRadioButton.isSelected())
	    metType = "Glance Application";
	else if(prmAppRadioButton.isSelected())
	    metType = "Glance PRM Application";
	else if(armedRadioButton.isSelected()) {
	    metType = "Glance Armed";
	}

	return metType;
    }
}
