/*
 * Offers a choice between creating a new metric and picking an existing one from a sorted list,
 * with a button that shows the picked metric's text in a TextFrame. addItems must run before the
 * user touches the controls, because it supplies the metric table, the frame and the wizard's Back
 * and Next buttons that the listeners read and change. The check box listener turns the list and
 * View button on or off and relabels Next; the selection listener keeps View enabled only while a
 * row is selected. clean empties the list and resets the check box.
 */
package WLM.Wizard.Screens.MetricScreens;

import WLM.Wizard.Data.Metric.Metric;
import WLM.Wizard.WizUtils.TextFrame;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Lists available metrics and shows the 
 * selected one's properties.
 *
 */
public class SelectMetricScreen {

    // Link variables
    private Hashtable metTable;
    private TextFrame tf;

    // SelectMetric variables
    private JButton backButton, nextButton; 

    // AddToList variables
    private DefaultListModel listModel = new DefaultListModel();
    private ListListener ll = new ListListener();
    private Border emptyBorder = BorderFactory.createEmptyBorder();

    private JList metricNamesList = new JList(listModel);
    private JScrollPane listScrollPane;
      
    private JButton viewButton;
    private ButtonListener bl;

    private JCheckBox createMetBox;
    private CheckBoxListener cbListener;

    private JPanel listPanel, checkBoxPanel, thisScreen;

    public SelectMetricScreen() {
 
	/*====================AddToList=====================*/

	metricNamesList.addListSelectionListener(ll);
	metricNamesList.setSelectionMode(
	    ListSelectionModel.SINGLE_SELECTION);
	// The list starts disabled because the create check box starts selected.
	metricNamesList.setEnabled(false);

	//Create the scroll pane and add the list to it. 
	listScrollPane = new JScrollPane(metricNamesList);

	bl = new ButtonListener();
	viewButton = new JButton(" View Metric ");
	Dimension bSize = viewButton.getPreferredSize();
	// The View button is made 10 pixels wider and 5 taller than its preferred size, so 100x26
	// becomes 110x31.
	Dimension b2Size = new Dimension(
	    (int)(bSize.getWidth()+10), (int)(bSize.getHeight()+5));
	viewButton.setPreferredSize(b2Size);
	viewButton.addActionListener(bl);
	viewButton.setEnabled(false);

	createMetBox = new JCheckBox(" Create a new metric ");
	cbListener = new CheckBoxListener();
	createMetBox.setSelected(true);

	listPanel = new JPanel();
	listPanel.setLayout(new BoxLayout(
	    listPanel, BoxLayout.X_AXIS));

	listPanel.setBorder(BorderFactory.createTitledBorder( 
	    emptyBorder, " Select an existing metric "));

	listPanel.add(listScrollPane);
	listPanel.add(Box.createHorizontalStrut(20));
	listPanel.add(viewButton);

	checkBoxPanel = new JPanel();
	checkBoxPanel.setLayout(new FlowLayout(
	    FlowLayout.LEFT));

	checkBoxPanel.add(createMetBox);

	thisScreen = new JPanel();
	thisScreen.setLayout(new BoxLayout(
	    thisScreen, BoxLayout.Y_AXIS));

	thisScreen.add(checkBoxPanel);
	thisScreen.add(listPanel);

    }

    class ListListener implements ListSelectionListener {

	public void valueChanged(ListSelectionEvent e) {

	    if (metricNamesList.isSelectionEmpty())
		viewButton.setEnabled(false);
	    else
	        viewButton.setEnabled(true);

	}  // end valueChanged

    }  // end ListListener

    /*-----------------------------------------------------------*/

    class ButtonListener implements ActionListener {

	public void actionPerformed(ActionEvent event) {

	    // Looks up the Metric by the selected name, and the frame shows that Metric's toString
	    // text.
	    Metric temp = (Metric) metTable.get(
		getMetricName());
	    tf.showConfig(temp.toString(),"", 
		"SelectMetricScreen");

	}  // end actionPerformed

    }  // end ButtonListener

    /*-----------------------------------------------------------*/

    class CheckBoxListener implements ItemListener {

	public void itemStateChanged(ItemEvent event) {

	    if (createMetBox.isSelected()) {
		metricNamesList.setEnabled(false);
		viewButton.setEnabled(false);
		nextButton.setEnabled(true);
		nextButton.setText(" Next > ");
	    }
	    else {
		metricNamesList.setEnabled(true);
		if (!metricNamesList.isSelectionEmpty())
		    viewButton.setEnabled(true);
		// Choosing an existing metric relabels Next as " Finish " but leaves its enabled state
		// unchanged.
		nextButton.setText(" Finish ");
	    }
		
	}  // end itemStateChanged

    }  // end CheckBoxListener

    public void addItems(JPanel panel, JButton backButton, 
	JButton nextButton, Vector metricNames, 
	Hashtable metTable, TextFrame tf) 
    {
	// toArray reuses the one-slot array when there is exactly one name and allocates a right-sized
	// one otherwise; an empty vector leaves a single null slot, which the sort guard and the
	// size-bounded loop below never touch.
	String[] sortedNames = (String[]) metricNames.toArray(
	    new String[1]);

	this.metTable = metTable;
	this.tf = tf;

	if (! metricNames.isEmpty())
	    Arrays.sort(sortedNames);

	this.backButton = backButton;
	this.nextButton = nextButton;
	// Back is disabled each time this screen is shown.
	this.backButton.setEnabled(false);
	// Removing before adding keeps a single registration of the listener when addItems runs more
	// than once.
	createMetBox.removeItemListener(cbListener);
	createMetBox.addItemListener(cbListener);

	// Names containing "_active" are left out, and the list is filled only while empty, so it
	// stays as it is until clean clears it.
	if (listModel.isEmpty()) {
	    for (int i = 0; i < metricNames.size(); i++)
		if (sortedNames[i].indexOf("_active") == -1)
		    listModel.addElement(sortedNames[i]);
	}

        panel.add(thisScreen);

    }  // end addItems

    public String getMetricName() {

	return (String) metricNamesList.getSelectedValue();

    }  // end getMetricName

    public boolean getCreateMetric() {

	return createMetBox.isSelected();

    }  // end getCreateMetric

    public void clean() {
	listModel.removeAllElements();
	metricNamesList.ensureIndexIsVisible(0);
	// Turning the box off and then on again fires the item listener twice, once it is registered.
	// The screen therefore ends in the create state: the list and View are disabled, and Next is
	// enabled and labelled " Next > ".
	createMetBox.setSelected(false);
	createMetBox.setSelected(true);
    }
}
