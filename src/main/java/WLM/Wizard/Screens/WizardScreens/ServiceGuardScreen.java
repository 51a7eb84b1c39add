/*
 * Lets the user enter a Serviceguard condition string and, when the system reports packages, pick
 * one package from a sorted single-selection list. The package names are read once when the object
 * is created. If there are none, the list, its model and its panel are never built and stay null,
 * which the getters, clean and preFill allow for. preFill copies an SLO's condition into the field
 * and selects its package, and the getters return the trimmed condition and the chosen package
 * name.
 */
package WLM.Wizard.Screens.WizardScreens;

import WLM.Wizard.Data.Workload.Slo;
import WLM.Wizard.WizUtils.Constants;
import WLM.Wizard.WizUtils.SGInfo;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

public class ServiceGuardScreen
{
	private JTextField condField;
	/**
	 * Fetched during field initialisation, before the constructor body runs, and never refreshed,
	 * so packages that appear later are not listed.
	 */
	private String listData[] = SGInfo.getSGPkgs();
	private DefaultListModel listModel;
	private JList sgPkgList;
	private Border emptyBorder = BorderFactory.createEmptyBorder();
	private JScrollPane listScrollPane;

	private JPanel sgPanel;
	private JPanel condPanel;

	public ServiceGuardScreen()
	{
		condField = new JTextField();
		condField.setPreferredSize(new Dimension(270,Constants.TEXT_FIELD_HEIGHT));

		// Create panels
		condPanel = new JPanel();
		condPanel.setBorder(BorderFactory.createTitledBorder(emptyBorder, " Condition String "));
		condPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		condPanel.add(Box.createHorizontalStrut(10));
		condPanel.add(condField);

		// Only if there are any SG packages on this system
		if (listData.length > 0)
		{
			listModel = new DefaultListModel();
			sgPkgList = new JList(listModel);
			sgPkgList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Show the packages in sorted order
			Arrays.sort(listData);
			// The array was sorted in place just above, so both the list and listData hold the
			// names in ascending String order; for example, pkgB, pkgA becomes pkgA, pkgB.
			for (int i = 0; i < listData.length; i++)
				listModel.addElement(listData[i]);

			// Create the scrollpane used for displaying list model
			listScrollPane = new JScrollPane(sgPkgList);
			sgPanel = new JPanel();
			Border lineBorder = BorderFactory.createEmptyBorder(10,20,0,20);
			TitledBorder titledBorder = BorderFactory.createTitledBorder(emptyBorder, " Select a Serviceguard Package ");
			sgPanel.setBorder(new CompoundBorder(titledBorder, lineBorder));
			sgPanel.setLayout(new BoxLayout(sgPanel, BoxLayout.Y_AXIS));
			sgPanel.add(listScrollPane);
		}
	}

	public void addItems(JPanel panel)
	{
		// Condition String
		panel.add(condPanel);

		// Only if there are any SG packages on this system
		if (listData.length > 0)
		{
			// Select SG Packages
			panel.add(sgPanel);
		}
	}

	public String getCondStr()
	{
		return condField.getText().trim();
	}

	public String getSgPkgName()
	{
		// Returns an empty string rather than null, both when the system has no packages and when
		// nothing is selected.
		if ((sgPkgList != null) && (sgPkgList.isSelectionEmpty() != true))
			return (String) sgPkgList.getSelectedValue();
		else 
			return "";
	}

	public void clean()
	{
		condField.setText("");

		if ( sgPkgList != null )
		{
			sgPkgList.clearSelection();
			// Scrolls back to the top after clearing the selection, so the next visit starts at
			// the first package.
			sgPkgList.ensureIndexIsVisible(0);
		}
	}

	public void preFill(Slo slo)
	{
		String sgPkgName = slo.getSgPkgName();
    	condField.setText(slo.getCondStr());

		// Nothing to select if no package is named or no packages exist on this system
		if (sgPkgName.equals("") || listModel == null)
			return;

		// indexOf compares names with equals, so only an exact, case-sensitive match selects an
		// entry.
		int orderValue = listModel.indexOf(sgPkgName);
		sgPkgList.setSelectedIndex(orderValue);
		sgPkgList.ensureIndexIsVisible(orderValue);		
	}
}
