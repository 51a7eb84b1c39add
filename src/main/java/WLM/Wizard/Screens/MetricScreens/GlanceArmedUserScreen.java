/*
 * Lets the user choose whether an ARM metric applies to no user, one named user or every user,
 * with a user name field. Three radio buttons share one group and one listener, and the listener
 * enables the name field only while "Specific User" is selected. The getters turn the selection
 * into a type key and return the name only while its field is enabled.
 */
package WLM.Wizard.Screens.MetricScreens;

import WLM.Wizard.WizUtils.Constants;
import WLM.Wizard.WizUtils.LimitedLengthDocument;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class GlanceArmedUserScreen {
    private Border emptyBorder = BorderFactory.createEmptyBorder();
    private LimitedLengthDocument lld;
    /**
     * One listener serves all three buttons, since each selection change must re-evaluate whether
     * the name field is usable.
     */
    private RadioButtonListener rbListener = new RadioButtonListener();
    private JRadioButton noUserButton = new JRadioButton(" User Not " + 
	    "Specified ");

    private JRadioButton singleUserButton = new JRadioButton(" Specific " +
	    "User ");

    private JRadioButton allUsersButton = new JRadioButton(" Every User ");
    private JLabel userNameLabel;
    private JTextField userNameField;
    private ButtonGroup radioButtonGroup;
    private JPanel radioButtonPanel;
    private JPanel userNamePanel;
    private JPanel topPanel;
    private JPanel thisScreen;

    public GlanceArmedUserScreen()
    {
	noUserButton.addItemListener(rbListener);
	singleUserButton.addItemListener(rbListener);
	allUsersButton.addItemListener(rbListener);
	// The group makes the buttons mutually exclusive; none is selected at construction, so the
	// name field stays enabled until a choice is made.
	radioButtonGroup = new ButtonGroup();
	radioButtonGroup.add(noUserButton);
	radioButtonGroup.add(singleUserButton);
	radioButtonGroup.add(allUsersButton);
	// Name input is capped at Constants.MAX_CHARACTERS by the document.
	lld = new LimitedLengthDocument(Constants.MAX_CHARACTERS);
	userNameLabel = new JLabel(" User Name ");
	userNameField = new JTextField();
	userNameField.setDocument(lld);
	userNameField.setPreferredSize(new Dimension(200, Constants.TEXT_FIELD_HEIGHT));
	radioButtonPanel = new JPanel();
	radioButtonPanel.setLayout(new BoxLayout(radioButtonPanel,
		BoxLayout.Y_AXIS));

	radioButtonPanel.add(noUserButton);
	radioButtonPanel.add(singleUserButton);
	radioButtonPanel.add(allUsersButton);
	userNamePanel = new JPanel();
	userNamePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
	userNamePanel.add(userNameLabel);
	userNamePanel.add(userNameField);
	topPanel = new JPanel();
	topPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
	topPanel.setBorder(BorderFactory.createTitledBorder(emptyBorder,
	    " User Type "));

	// A 100-pixel strut indents the radio buttons under the "User Type" title.
	topPanel.add(Box.createHorizontalStrut(100));
	topPanel.add(radioButtonPanel);
	thisScreen = new JPanel();
	thisScreen.setLayout(new BoxLayout(thisScreen, BoxLayout.Y_AXIS));
	thisScreen.add(topPanel);
	thisScreen.add(userNamePanel);
    }

    /**
     * Checks the selection as a whole rather than the event's source, so the result is the same
     * whichever button fired.
     */
    class RadioButtonListener implements ItemListener
    {
	public void itemStateChanged(ItemEvent evt)
	{
	    if(GlanceArmedUserScreen.this.singleUserButton.isSelected())
		GlanceArmedUserScreen.this.userNameField.setEnabled(true);
	    else
		GlanceArmedUserScreen.this.userNameField.setEnabled(false);
	}
    }

    public void addItems(JPanel panel)
    {
	panel.add(thisScreen);
    }

    /**
     * Selecting the no-user button fires the listener, which disables the name field again.
     */
    public void clean()
    {
	userNameField.setText("");
	noUserButton.setSelected(true);
    }

    /**
     * Returns "" unless the name field is enabled, so a name typed before switching away from
     * Specific User is ignored.
     */
    public String getUserName()
    {
	String userName = "";

	if(userNameField.isEnabled()) {
	    userName = userNameField.getText().trim();
	}

	return userName;
    }

    /**
     * Maps the selection to a type key; returns null while no button is selected.
     */
    public String getUserType()
    {
	String userType = null;
	
	if(noUserButton.isSelected()) {
	    userType = "glanceArmedNoUser";
	}
	else if(singleUserButton.isSelected()) {
	    userType = "glanceArmedSingleUser";
	}
	else if(allUsersButton.isSelected()) {
	    userType = "glanceArmedAllUsers";
	}

	return userType;
    }
}
