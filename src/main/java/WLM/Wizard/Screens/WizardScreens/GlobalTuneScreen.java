/*
 * Lets the user set three global options: two Yes/No choices, distribute_excess and
 * transient_groups, each held in its own button group, and an integer interval from a bounded
 * spinner. Each control starts at its default, which the Reset button restores at any time.
 * addItems shows the page and enables the transient_groups choice only when the caller says groups
 * exist. The getters read the widgets directly, so they return whatever is on screen when called.
 */
package WLM.Wizard.Screens.WizardScreens;

import WLM.Wizard.WizUtils.Constants;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;

/**
 * Wizard Screen to tune global configuration options.
 *
 */
public class GlobalTuneScreen {

	private JPanel thisScreen;
	private JRadioButton distrYesButton;
	private JRadioButton distrNoButton;
	private ButtonGroup distrButtons;
	private JPanel      distrPanel;
	private JRadioButton tranYesButton;
	private JRadioButton tranNoButton;
	private ButtonGroup tranButtons;
	private JPanel      tranPanel;
	private SpinnerNumberModel model;
	private JSpinner wlmIntSpinner;
	private JPanel wlmIntPanel;
	private JButton resetButton;
	private JPanel  resetPanel;

	/**
	 * Constructor
	 */
	public GlobalTuneScreen() {

		Border emptyBorder  = BorderFactory.createEmptyBorder();

		distrYesButton = new JRadioButton(" Yes ");
		distrNoButton  = new JRadioButton(" No ");
		distrButtons   = new ButtonGroup();
		distrButtons.add(distrYesButton);
		distrButtons.add(distrNoButton);
		// Selecting No inside the group means one button of the pair is always selected, so
		// getDistrExcess returns false until Yes is chosen.
		distrNoButton.setSelected(true);

		tranYesButton  = new JRadioButton(" Yes ");
		tranNoButton   = new JRadioButton(" No ");
		tranButtons    = new ButtonGroup();
		tranButtons.add(tranYesButton);
		tranButtons.add(tranNoButton);
		tranNoButton.setSelected(true);

		Integer valueWlm = new Integer(Constants.WLM_INTERVAL_DEFAULT);
		Integer minWlm   = new Integer(Constants.WLM_INTERVAL_MIN);
		Integer maxWlm   = new Integer(Constants.WLM_INTERVAL_MAX);
		Integer stepWlm  = new Integer(1);
		// The model is built from Integer objects with step 1, so its values stay Integers between
		// WLM_INTERVAL_MIN and WLM_INTERVAL_MAX, which the cast in getWlmInt relies on.
		model            = new SpinnerNumberModel(valueWlm, minWlm, maxWlm, stepWlm);
		wlmIntSpinner    = new JSpinner(model);

		Dimension prefsize = wlmIntSpinner.getPreferredSize();
		// The spinner gets 6 extra pixels of width and 5 of height over its computed size, and its
		// maximum size is pinned to the same value.
		Dimension size = new Dimension((int)prefsize.getWidth() + 6, (int)prefsize.getHeight() + 5);

		wlmIntSpinner.setPreferredSize(size);
		wlmIntSpinner.setMaximumSize(size);

		resetButton = new JButton(" Reset to Default ");
		prefsize    = resetButton.getPreferredSize();
		size        = new Dimension((int)prefsize.getWidth() + 10, (int)prefsize.getHeight() +4);
		resetButton.setPreferredSize(size);
		resetButton.setMaximumSize(size);

		resetButton.addActionListener(new ActionListener() {
			// Restores exactly the constructor defaults: No, No and WLM_INTERVAL_DEFAULT.
			public void actionPerformed(ActionEvent e) {
				distrNoButton.setSelected(true);
				tranNoButton.setSelected(true);
				wlmIntSpinner.setValue(new Integer(Constants.WLM_INTERVAL_DEFAULT));
			}
		});

		distrPanel     = new JPanel();
		distrPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 40,10));
		distrPanel.setBorder(BorderFactory.createTitledBorder(emptyBorder, "Excess CPU goes to user-defined groups (distribute_excess)?"));
		distrPanel.add(Box.createHorizontalStrut(20));
		distrPanel.add(distrYesButton);
		distrPanel.add(Box.createHorizontalStrut(20));
		distrPanel.add(distrNoButton);

		tranPanel      = new JPanel();
		tranPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 40, 10));
		tranPanel.setBorder(BorderFactory.createTitledBorder(emptyBorder, "Remove groups with no active SLOs (transient_groups)?"));
		tranPanel.add(Box.createHorizontalStrut(20));
		tranPanel.add(tranYesButton);
		tranPanel.add(Box.createHorizontalStrut(20));
		tranPanel.add(tranNoButton);

		wlmIntPanel    = new JPanel();
		wlmIntPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 40, 10));
		wlmIntPanel.setBorder(BorderFactory.createTitledBorder(emptyBorder, "Frequency (seconds) of resource adjustments (wlm_interval)"));
		wlmIntPanel.add(Box.createHorizontalStrut(20));
		wlmIntPanel.add(wlmIntSpinner);

		resetPanel = new JPanel();
		resetPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 40, 10));
		resetPanel.add(resetButton);

		thisScreen = new JPanel();
		thisScreen.setLayout(new BoxLayout(thisScreen, BoxLayout.Y_AXIS));
		thisScreen.add(distrPanel);
		thisScreen.add(tranPanel);
		thisScreen.add(wlmIntPanel);
		thisScreen.add(resetPanel);
	}

	/**
	 * Add Global Tunables screen items to <code>currentPanel</code>.
	 * @param currentPanel JPanel
	 * @param anyGroups Whether the transient_groups choice is enabled.
	 */
	public void addItems(JPanel currentPanel, boolean anyGroups) {
		// Enabling or disabling only greys the buttons out; the current selection survives and
		// shows again when groups reappear.
		currentPanel.add(thisScreen);
		if (anyGroups) {
			tranYesButton.setEnabled(true);
			tranNoButton.setEnabled(true);
		} else {
			tranYesButton.setEnabled(false);
			tranNoButton.setEnabled(false);
		}
	}

	/**
	 * @return The user selection for distribute_excess.
	 */
	public boolean getDistrExcess() {
		return distrYesButton.isSelected();
	}

	/**
	 * @return The user's selection for transient_groups (true if Yes
	 * button is selected - false otherwise). If tranYesButton and tranNoButton
	 * are disabled then the method returns false.
	 */
	public boolean getTranGroup() {
		// addItems always toggles both buttons together, so this test in effect asks whether
		// anyGroups was true at the last addItems call.
		if (tranYesButton.isEnabled() && tranNoButton.isEnabled()) {
			return tranYesButton.isSelected();
		} else
			return false;
	}

	/**
	 * @return The user's frequency selection (in the wlmIntPanel).
	 */
	public int getWlmInt() {
		// Returns the spinner model's committed value; text still being typed in the spinner's
		// editor counts only once it is committed.
		return ((Integer)wlmIntSpinner.getValue()).intValue();
	}
}
