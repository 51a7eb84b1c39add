/*
 * Shows three mutually exclusive choices for what the wizard does after a workload group is
 * defined: add another, edit or delete existing ones, or move on. addItems greys out the last two
 * until at least one group has been visited. The three getters report which button is selected.
 */
package WLM.Wizard.Screens.WizardScreens;

import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Next Action Screen.
 *
 */
public class NextActionScreen {

	private JRadioButton addMoreButton         = new JRadioButton(" Add Another Workload Group ");
	private JRadioButton editOrDeleteButton    = new JRadioButton(" Edit/Delete Existing Workload Groups ");
	private JRadioButton proceedToUsersButton  = new JRadioButton(" Proceed to Next Step ");
	private JPanel radioButtonPanel;
	private JPanel extraPanel;
	private JPanel thisScreen;


	private ButtonGroup groupOfButtons;

	/**
	 * Constructor
	 */
	public NextActionScreen() {

		// Selected before the button joins the group, which makes Add the default, so exactly one
		// button is selected from the start.
		addMoreButton.setSelected(true);
		groupOfButtons    = new ButtonGroup();
		radioButtonPanel  = new JPanel();
		radioButtonPanel.setLayout(new BoxLayout(radioButtonPanel, BoxLayout.Y_AXIS));
		radioButtonPanel.add(addMoreButton);
		radioButtonPanel.add(editOrDeleteButton);
		radioButtonPanel.add(proceedToUsersButton);
		groupOfButtons.add(addMoreButton);
		groupOfButtons.add(editOrDeleteButton);
		groupOfButtons.add(proceedToUsersButton);
		extraPanel = new JPanel();
		extraPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		extraPanel.add(radioButtonPanel);

		thisScreen = new JPanel();
		thisScreen.setLayout(new BoxLayout(thisScreen, BoxLayout.Y_AXIS));
		// A 60-pixel strut pushes the centred button column down from the top of the page.
		thisScreen.add(Box.createVerticalStrut(60));
		thisScreen.add(extraPanel);
	}

	/**
	 * Add Next Action screen items to <code>panel</code>.
	 * @param panel JPanel
	 * @param visitedWlNum number of visited Workload groups.
	 */
	public void addItems(JPanel panel, int visitedWlNum) {
		// With no visited groups, Add is forced to be selected, so a button chosen earlier and now
		// disabled cannot remain the answer.
		if (visitedWlNum == 0) {
			editOrDeleteButton.setEnabled(false);
			proceedToUsersButton.setEnabled(false);
			addMoreButton.setSelected(true);
		}
		else {
			// Re-enabling keeps the user's last choice rather than resetting it to Add.
			editOrDeleteButton.setEnabled(true);
			proceedToUsersButton.setEnabled(true);
		}
		panel.add(thisScreen);
	}

	/**
	 * @return Whether <code>addMoreButton</code> is selected.
	 */
	public boolean getAddMore() {
		return addMoreButton.isSelected();
	}

	/**
	 * @return Whether <code>editOrDeleteButton</code> is selected.
	 */
	public boolean getEditOrDelete() {
		return editOrDeleteButton.isSelected();
	}

	/**
	 * @return Whether <code>proceedToUsersButton</code> is selected.
	 */
	public boolean getProceedToUsers() {
		return proceedToUsersButton.isSelected();
	}
}
