/*
 * Presents the current workload's SLO names in a sorted single-selection list with Edit and Delete
 * radio buttons, so the caller can learn which SLO to act on and how. The panel is assembled once
 * in the constructor. Each addItems call refills the list from the given workload, selects the
 * first name and adds the same panel to the caller's panel. The getters report the chosen name and
 * which radio button is set.
 */
package WLM.Wizard.Screens.WizardScreens;

import WLM.Wizard.Data.Workload.Workload;

import java.awt.FlowLayout;
import java.util.Arrays;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class SloEditDeleteScreen
{
	private int lastSloTotal = 0;
	private DefaultListModel listModel;
	private JList sloNameList;
	private JScrollPane listScrollPane;
	private JRadioButton editButton;
	private JRadioButton deleteButton;

	private JPanel listPanel;
	private JPanel radioButtonPanel;
	private JPanel thisScreen;

	private ButtonGroup groupOfButtons;

	public SloEditDeleteScreen()
	{
		Border emptyBorder = BorderFactory.createEmptyBorder();
		Border lineBorder = BorderFactory.createEmptyBorder(20,20,20,20);
		TitledBorder titledBorder = BorderFactory.createTitledBorder(emptyBorder, " SLO Names ");
		listModel = new DefaultListModel();
		sloNameList = new JList(listModel);
		sloNameList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		listScrollPane = new JScrollPane(sloNameList);

		editButton = new JRadioButton(" Edit ");
		deleteButton = new JRadioButton(" Delete ");

		editButton.setSelected(true);

		groupOfButtons = new ButtonGroup();

		listPanel = new JPanel();
		listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.X_AXIS));
		listPanel.setBorder(BorderFactory.createCompoundBorder(titledBorder, lineBorder));
		listPanel.add(listScrollPane);

		radioButtonPanel = new JPanel();
		radioButtonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 40, 10));
		radioButtonPanel.add(editButton);
		radioButtonPanel.add(Box.createHorizontalStrut(20));
		radioButtonPanel.add(deleteButton);

		// Grouping makes the two radio buttons mutually exclusive, and Edit starts selected, so
		// getDelete and getEdit return opposite values.
		groupOfButtons.add(editButton);
		groupOfButtons.add(deleteButton);

		thisScreen = new JPanel();
		thisScreen.setLayout(new BoxLayout(thisScreen, BoxLayout.Y_AXIS));
		thisScreen.add(listPanel);
		thisScreen.add(radioButtonPanel);
	}
	
	public void addItems(JPanel panel, Workload currentWorkload)
	{
		// Sized from getNumSlo and filled from the name enumeration, which must not yield more
		// names than that count, or the loop runs past the end of the array.
		String listData[] = new String[currentWorkload.getNumSlo()];

		// Add all slo names to the string array
		Enumeration allSlos = currentWorkload.getSloNames();

		for (int i = 0; allSlos.hasMoreElements(); )
			listData[i++] = (String) allSlos.nextElement();

		Arrays.sort(listData);

		// Add all slo names to the list model in dynamic workload screen
		listModel.removeAllElements();

		// The model is emptied just before this loop, so each visit replaces the names instead of
		// appending to them.
		for (int i = 0; i < listData.length; i++)
			listModel.addElement(listData[i]);

		// Select the first slo
		sloNameList.setSelectedIndex(0);
		// With no SLOs there is no row 0, so JList ignores the preceding selection request and
		// getSelectedSloName returns null.
		sloNameList.ensureIndexIsVisible(0);

		// thisScreen is the same panel object on every call; Swing removes a component from its
		// previous parent when it is added to another one.
		panel.add(thisScreen);
	}

	public void clean()
	{
		// Only the radio choice is reset here, because the next addItems call rebuilds the list
		// and reselects the first name.
		editButton.setSelected(true);
	}

	public boolean getDelete()
	{
		return deleteButton.isSelected();
	}

	public boolean getEdit()
	{
		return editButton.isSelected();
	}

	public String getSelectedSloName()
	{
		return (String) sloNameList.getSelectedValue();
	}
}
