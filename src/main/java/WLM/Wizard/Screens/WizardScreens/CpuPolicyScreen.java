package WLM.Wizard.Screens.WizardScreens;

import WLM.Wizard.Data.Workload.Slo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

/**
* Class CpuPolicyScreen is a ControlPolicyWizard screen enabling an SA to define
* the type of policy used for managing the CPU resource. Furthermore, it allows the SA to
* select whether the CPU utilization should be a function of a metric goal or not.
*/
public class CpuPolicyScreen {

	private JRadioButton nonMetricButton = new JRadioButton(" Non-Metric Based ");
	private JRadioButton fixedButton = new JRadioButton(" Fixed Allocation ");
	private JRadioButton usageButton = new JRadioButton(" CPU Usage ");
	private JRadioButton metricButton = new JRadioButton(" Metric Based ");
	private JRadioButton sharesButton = new JRadioButton(" Shares per Metric ");
	private JRadioButton serviceButton = new JRadioButton(" Metric Goal ");
	
    private RadioButtonListener rbListener = new RadioButtonListener();
    
    private ButtonGroup nonMetButtonGroup;
    private ButtonGroup metButtonGroup;
    private ButtonGroup enablerButtonGroup;
    
	private JPanel nonMetPanel;
	private JPanel nonMetOptPanel;
	private JPanel metPanel;
	private JPanel metOptPanel;
	
	/**
	 * The Default Constructor for the page enabling the SA to specify whether or not
	 * CPU utilization should be metric based.
	 */
	public CpuPolicyScreen () {

		// Add action listeners to the two top level buttons
		nonMetricButton.addItemListener(rbListener);
		// Only the top-level buttons are listened to; choosing a sub-option never changes what is
		// enabled.
		metricButton.addItemListener(rbListener);
	
		// Organize lower level button into groups (multually exclusive)
		nonMetButtonGroup = new ButtonGroup();
		nonMetButtonGroup.add(fixedButton);
		nonMetButtonGroup.add(usageButton);
		
		metButtonGroup = new ButtonGroup();
		metButtonGroup.add(sharesButton);
		metButtonGroup.add(serviceButton);
		
		// Organize top level buttons into a group (multually exclusive)
		enablerButtonGroup = new ButtonGroup();
		enablerButtonGroup.add(nonMetricButton);
		enablerButtonGroup.add(metricButton);
		
		nonMetOptPanel = new JPanel();
		// Sub-options are indented 70 pixels against 20 for the top-level buttons, so they sit 50
		// pixels further in under their parent.
		nonMetOptPanel.setBorder(new EmptyBorder(0, 70, 0, 0));
		nonMetOptPanel.setLayout(new BoxLayout(nonMetOptPanel, BoxLayout.Y_AXIS));
		nonMetOptPanel.add(fixedButton);
		nonMetOptPanel.add(usageButton);
		
		nonMetPanel = new JPanel();
		nonMetPanel.setBorder(new EmptyBorder(0, 20, 0, 0));
		nonMetPanel.setLayout(new BoxLayout(nonMetPanel, BoxLayout.Y_AXIS));
		nonMetPanel.add(nonMetricButton);
		nonMetPanel.add(nonMetOptPanel);
		
		metOptPanel = new JPanel();
		metOptPanel.setBorder(new EmptyBorder(0, 70, 0, 0));
		metOptPanel.setLayout(new BoxLayout(metOptPanel, BoxLayout.Y_AXIS));
		metOptPanel.add(sharesButton);
		metOptPanel.add(serviceButton);
		
		metPanel = new JPanel();
		metPanel.setBorder(new EmptyBorder(0, 20, 0, 0));
		metPanel.setLayout(new BoxLayout(metPanel, BoxLayout.Y_AXIS));
		metPanel.add(metricButton);
		metPanel.add(metOptPanel);
		
	}

	//-------------------------------------------------------
	//-- Inner class -- implements ItemListener interface
	//-------------------------------------------------------
	//--	

	// Class enables the sub-options belonging to the selected top level radio button
    class RadioButtonListener implements ItemListener {
		public void itemStateChanged(ItemEvent e) {

            // This reads button state rather than the event, so the deselect and select events
            // from one click both leave the same set of options enabled.
            if (nonMetricButton.isSelected()) {
            	fixedButton.setEnabled(true);
            	usageButton.setEnabled(true);
            	sharesButton.setEnabled(false);
            	serviceButton.setEnabled(false);
            } else {
             	sharesButton.setEnabled(true);
             	serviceButton.setEnabled(true);
            	fixedButton.setEnabled(false);
            	usageButton.setEnabled(false);
            }
		}
	}

	//-------------------------------------------------------
	//-- Methods -- adds items and also returns values of selected types
	//-------------------------------------------------------
	//--		

	/**
	 * Method adds the Components and Radio Buttons located on the CPU Policy Parameterization 
	 * screen to the main Panel.
	 * @param result the main Panel associated with the wizard.
	 */
	public void addItems (JPanel result) {
        result.add(nonMetPanel);
        result.add(metPanel);
	}
    
    /**
     * Method resets the radio buttons to their defaults (i.e. non-metric-based and fixed-allocation)
     */
	public void clean () {
		// Sub-option defaults are set before the top-level choice so each group already holds a
		// selection when it becomes enabled. nonMetricButton goes last because only the top-level
		// buttons carry the listener that sets the enabled states.
		fixedButton.setSelected(true);	
		sharesButton.setSelected(true);
		nonMetricButton.setSelected(true);
	}
    
    /**
     * Method returns a string that corresponds to the already specified CPU policy
     * or the CPU policy chosen by the SA.
     * @return a string corresponding to the CPU policy.
     */
	public String getCpuPolicyType () {
		// The four strings returned here are the ones preFill compares against, so the two methods
		// must stay in step.
		String policyType = null;
		
		// If no top-level button is selected yet, the else branch applies, and with neither
		// sub-option selected the result is "Service". Every branch assigns a value, so callers
		// never get null.
		if (nonMetricButton.isSelected()) {
			if (fixedButton.isSelected()) {
			    policyType = "Fixed";
			} else {
				policyType = "Usage";
			}
		} else {
			if (sharesButton.isSelected()) {
			    policyType = "Shares";
		    } else {
		    	policyType = "Service";
		    }
		}
		return policyType;
	}
    
    /**
     * Method will pre-fill the radio buttons if an already existing SLO is to be edited.
     * @param slo the instance of the SLO that is being edited.
     */
    public void preFill (Slo slo) {
     	// A null policy type throws NullPointerException at the first equals. Any other unknown
     	// string leaves the current selection untouched.
     	String cpuPolicyType = slo.getCpuPolicyType();
     	
    	if (cpuPolicyType.equals("Fixed")) {
     	    fixedButton.setSelected(true);		
     	    nonMetricButton.setSelected(true);
    	} else if (cpuPolicyType.equals("Usage")) {
     	    usageButton.setSelected(true);		
     	    nonMetricButton.setSelected(true);
    	} else if (cpuPolicyType.equals("Shares")) {
     	    sharesButton.setSelected(true);		
     	    metricButton.setSelected(true);
    	} else if (cpuPolicyType.equals("Service")) {
     	    serviceButton.setSelected(true);		
     	    metricButton.setSelected(true);
    	}
    	
    }
    
}
