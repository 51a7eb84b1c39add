/*
 * Collects the workload group name and two yes/no properties, Oracle and PSET, for the group being
 * defined. The PSET checkbox is disabled once, at construction, if running /usr/sbin/psrset throws
 * or exits with a nonzero status. getProperty and getWlName read the widgets as they stand,
 * preFill loads them from an existing Workload, and clean resets them for a new group.
 */
package WLM.Wizard.Screens.WizardScreens;

import WLM.Wizard.Data.Workload.Workload;
import WLM.Wizard.WizUtils.CmdRun;
import WLM.Wizard.WizUtils.Constants;
import WLM.Wizard.WizUtils.LimitedNameDocument;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * Identification Screen.
 *
 */
public class IdentificationScreen {

	private JCheckBox oracleBox;
	private JCheckBox psetBox;

	/**
	 * Installed as wlNameField's document, built with the shared Constants.MAX_CHARACTERS limit.
	 */
	private LimitedNameDocument lnd        = new LimitedNameDocument(Constants.MAX_CHARACTERS);
	private JTextField          wlNameField = new JTextField();

	private Border          emptyBorder;
	private JPanel          thisScreen;
	private JPanel          wlNamePanel;
	private JPanel          wlPropPanel;
	private JPanel          psetPanel;
	private JPanel          checkBoxPanel;

	/**
	 * Constructor.
	 */
	public IdentificationScreen() {

		wlNameField.setDocument(lnd);
		wlNameField.setPreferredSize(new Dimension(200,Constants.TEXT_FIELD_HEIGHT));
		oracleBox = new JCheckBox(" Oracle Database Server ");
		oracleBox.setSelected(false);
		// Labelled " Yes " because the question itself sits in psetPanel's titled border.
		psetBox   = new JCheckBox(" Yes ");
		psetBox.setSelected(false);

		emptyBorder = BorderFactory.createEmptyBorder();

		wlNamePanel = new JPanel();
		wlNamePanel.setBorder(BorderFactory.createTitledBorder(emptyBorder, " Workload Group Name "));
		wlNamePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		wlNamePanel.add(Box.createHorizontalStrut(50));
		wlNamePanel.add(wlNameField);

		wlPropPanel = new JPanel();
		wlPropPanel.setBorder(BorderFactory.createTitledBorder(emptyBorder, " Is this workload group for an: "));
		wlPropPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

		psetPanel   = new JPanel();
		psetPanel.setBorder(BorderFactory.createTitledBorder(emptyBorder, " Should this workload group be based on a PSET? "));
		psetPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		psetPanel.add(Box.createHorizontalStrut(50));
		psetPanel.add(psetBox);

		// PSET option is only available when psrset runs successfully
		CmdRun cr;
		try {
			cr = new CmdRun("/usr/sbin/psrset");
		} catch (Exception e) {
			// cr is null only on this path, which keeps the status check below from calling
			// through a null reference.
			cr = null;
			psetBox.setEnabled(false);
		}

		// A command that runs but returns a nonzero status disables PSET too.
		if ((cr != null) && (cr.getCmdStatus() != 0))
			psetBox.setEnabled(false);

		checkBoxPanel = new JPanel();
		checkBoxPanel.setBorder(new EmptyBorder(0,50,0,0));
		checkBoxPanel.setLayout(new BoxLayout(checkBoxPanel, BoxLayout.Y_AXIS));
		checkBoxPanel.add(oracleBox);
		wlPropPanel.add(checkBoxPanel);

		thisScreen = new JPanel();
		thisScreen.setLayout(new BoxLayout(thisScreen, BoxLayout.Y_AXIS));
		thisScreen.add(wlNamePanel);
		thisScreen.add(wlPropPanel);
		thisScreen.add(psetPanel);
	}

	/**
	 * Add Identification screen items to <code>panel</code>.
	 * @param panel JPanel
	 */
	public void addItems(JPanel panel) {
		panel.add(thisScreen);
	}

	/**
	 * Clean the Identification Screen.
	 */
	public void clean() {
		// Leaves psetBox's enabled state untouched, so a disabled PSET option stays disabled.
		wlNameField.setText("");
		oracleBox.setSelected(false);
		psetBox.setSelected(false);
	}

	/**
	 * @param ptCode The property "code".
	 * @return The selection of the Properties Panel.
	 */
	public boolean getProperty(String ptCode) {
		// Only "Oracle" and "PSET" are recognized; any other code, such as "Foo", returns false.
		boolean prop = false;
		if (ptCode.equals("Oracle"))
			prop = oracleBox.isSelected();
		else if (ptCode.equals("PSET"))
			prop = psetBox.isSelected();
		return prop;
	}

	/**
	 * @return The workload group name as written in "Identification" screen.
	 */
	public String getWlName() {
		return wlNameField.getText();
	}

	/**
	 * Initialize Identification Panel.
	 * @param wl Workload group.
	 */
	public void preFill(Workload wl) {
		// PSET is read from wl.isPset(), while Oracle is read through wl.getProperty, so the two
		// come from different Workload calls.
		wlNameField.setText(wl.getName());
		oracleBox.setSelected(wl.getProperty("Oracle"));
		psetBox.setSelected(wl.isPset());
	}
}
