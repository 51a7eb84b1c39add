/*
 * Builds a single-selection list of GlancePlus PRM group names inside a titled, padded panel, and
 * hands that panel to a container the caller supplies. The constructor assembles the widgets once.
 * addItems sorts the given names and fills the list only while it is empty, so later calls reuse
 * the earlier contents until clean empties the model. getGlancePrmName reads back the one selected
 * name, or null when nothing is selected.
 */
package WLM.Wizard.Screens.MetricScreens;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

/**
 * Lets the user pick one of the GlancePlus PRM groups.
 *
 */
public class SelectGlancePrmScreen {
    // AddToList variables
    private DefaultListModel listModel = new DefaultListModel();
    private Border emptyBorder = BorderFactory.createEmptyBorder();

    private JList glancePrmList = new JList(listModel);
    private JScrollPane listScrollPane;
    private JPanel listPanel;

    public SelectGlancePrmScreen() {

	/*====================AddToList=====================*/

	glancePrmList.setSelectionMode(
	    ListSelectionModel.SINGLE_SELECTION);

	listScrollPane = new JScrollPane(glancePrmList);

	listPanel = new JPanel();
	listPanel.setLayout(new BoxLayout(
	    listPanel, BoxLayout.X_AXIS));

	// The CompoundBorder puts the title outside this padding, so the 10-pixel top and 20-pixel
	// side gaps sit between the title and the list.
	Border padding = BorderFactory.createEmptyBorder(10,20,0,20);
	TitledBorder title = BorderFactory.createTitledBorder(
	    emptyBorder, " GlancePlus PRM Groups ");

	listPanel.setBorder(
	    new CompoundBorder(title, padding));

	listPanel.add(listScrollPane);

    }  // end SelectGlancePrmScreen
    /*-----------------------------------------------------------*/

    public void addItems(JPanel panel, Vector glancePrmGroups) {

	// Every element must be a String, or the typed toArray below throws ArrayStoreException; the
	// zero-length array only tells toArray the element type.
	String[] temp = new String[0];
	Vector items = new Vector(glancePrmGroups.size());
	for (int i = 0; i < glancePrmGroups.size(); i++)
	    items.addElement(glancePrmGroups.elementAt(i));

	String[]sortedGroups = (String[]) items.toArray(temp);
	Arrays.sort(sortedGroups);

	// Filling only an empty model keeps names from being duplicated when the screen is shown
	// again.
	if (listModel.isEmpty()) {
	    for (int i = 0; i < sortedGroups.length; i++)
		listModel.addElement(sortedGroups[i]);
	    glancePrmList.ensureIndexIsVisible(0);
	}

        panel.add(listPanel);

    }  // end addItems

    public String getGlancePrmName() {

	return (String) glancePrmList.getSelectedValue();

    }  // end getGlancePrmName

    public void clean() {
	listModel.removeAllElements();
    }
}
