package WLM.Wizard.Screens.WizardScreens;

import java.awt.FlowLayout;
import java.util.Arrays;
import java.util.Vector;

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

/**
* Class EditDeleteScreen is a Control Policy Wizard screen enabling an SA to select which
* workload group to edit or delete.
*/
public class EditDeleteScreen {

	private String lastAction = "";
	private int lastSelectedIndex;
	private int lastWlTotal = 0;
	
	private DefaultListModel listModel;
	private JList wlNameList;
	private JScrollPane listScrollPane;
	private JRadioButton editButton;
	private JRadioButton deleteButton;
	
	private JPanel listPanel;
	private JPanel radioButtonPanel;
	private JPanel thisScreen;

	private ButtonGroup groupOfButtons;
	
	/**
	 * Default Constructor.
	 */
	public EditDeleteScreen () {
		
    	// Create the Style of frame Borders
	    Border blackLineBorder = BorderFactory.createEmptyBorder();
	    Border emptyBorder = BorderFactory.createEmptyBorder(20, 20, 20, 20);   
	    TitledBorder lineBorder = BorderFactory.createTitledBorder(blackLineBorder, " Workload Group Names ");

    	// Create the position picking panel    	
    	listModel = new DefaultListModel();
    	wlNameList = new JList(listModel);      
    	// Single selection leaves exactly one index to remember across a delete.
    	wlNameList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    	listScrollPane = new JScrollPane(wlNameList);
    	
    	// Make the buttons
    	editButton = new JRadioButton( " Edit ");
    	deleteButton = new JRadioButton( " Delete ");
    	editButton.setSelected(true);
    	groupOfButtons = new ButtonGroup();

    	// Setup the main panels
	    listPanel = new JPanel();
	    listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.X_AXIS));
	    listPanel.setBorder(BorderFactory.createCompoundBorder(lineBorder, emptyBorder));
	    listPanel.add(listScrollPane);

	    radioButtonPanel = new JPanel();
	    radioButtonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 40, 10));
	    radioButtonPanel.add(editButton);
	    radioButtonPanel.add(Box.createHorizontalStrut(20));
	    radioButtonPanel.add(deleteButton);

	    // Make the group of buttons mutually exclusive
	    groupOfButtons.add(editButton);
	    groupOfButtons.add(deleteButton);
	    
	    thisScreen = new JPanel();
	    thisScreen.setLayout(new BoxLayout(thisScreen, BoxLayout.Y_AXIS));
        thisScreen.add(listPanel);
        thisScreen.add(radioButtonPanel);
	    
	}

	//-------------------------------------------------------
	//-- Methods -- adds items and also returns values of selected types
	//-------------------------------------------------------
	//--
    /**
     * Method will add the main components to this screen. If a workload was just deleted,
     * the selection stays near the position of the deleted entry; otherwise it resets to the top.
     * @param result the main Panel.
     * @param wlLabels the set of workload names to place into the scroll panel.
     */	
	public void addItems (JPanel result, Vector wlLabels) {

		// Sort the workload names
		String [] tempArray = new String[1];
		// Every element must be a String or the copy throws ArrayStoreException. Sorting is
		// case-sensitive natural String order.
		tempArray = (String []) wlLabels.toArray(tempArray);
		
       	Arrays.sort(tempArray);
 
       	// Put the names back into the master list
       	listModel.removeAllElements();
       	// This counts wlLabels.size(), not tempArray.length: for an empty vector, toArray returns
       	// the one-slot array holding null.
       	for (int i = 0; i < wlLabels.size(); i++) {
       		listModel.addElement(tempArray[i]);
       	}
      	
       	// Position is restored only after a delete that shrank the list by exactly one. E.g. of 5
       	// names, deleting index 2 selects new index 2, the following name. Deleting index 4
       	// selects index 3, the new last entry.
       	if (lastAction.equals("Delete") && (lastWlTotal == (wlLabels.size() + 1))) {
       	   	if (lastSelectedIndex < wlLabels.size()) {
       	   	   wlNameList.setSelectedIndex(lastSelectedIndex);
       	   	} else {
       	   	   wlNameList.setSelectedIndex(lastSelectedIndex - 1);
       	   	}
        } else {
       	   // Any other case, including a first visit or an edit, starts at the top entry.
       	   wlNameList.setSelectedIndex(0);
        }
    
       	wlNameList.ensureIndexIsVisible(wlNameList.getSelectedIndex());
        result.add(thisScreen);
        
		// Updated last so the comparison above sees the previous count.
		lastWlTotal = wlLabels.size();
	}
    
    /**
     * Method will reset the radio buttons to their defaults.
     */ 
	public void clean () {
		editButton.setSelected(true);
	}

    //-------------------------------------------------------
	//-- Methods -- semi-private returns the status of the various radio buttons
	//-------------------------------------------------------
    //--
    
    /**
     * Method will return a boolean indicating whether the delete radio button was selected.
     * @return true if delete; otherwise false.
     */
	public boolean getDelete() {
		return deleteButton.isSelected();
	}

    /**
     * Method will return a boolean indicating whether the edit radio button was selected.
     * @return true if edit; otherwise false.
     */
	public boolean getEdit() {
		return editButton.isSelected();
	}

    /**
     * Method will return the workload name selected by the SA.
     * @return the workload name.
     */
	public String getSelectedWlName() {
    	// Index and action are recorded here for the next addItems, so this must be called for the
    	// choice the SA confirms.
    	lastSelectedIndex = wlNameList.getSelectedIndex();
    	
    	if (editButton.isSelected()) {
    		lastAction = "Edit";
    	} else {
   		    lastAction = "Delete";
    	}
		
		// Null when nothing is selected.
		return (String) wlNameList.getSelectedValue();
	}

}
