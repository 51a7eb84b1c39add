package WLM.Wizard.Screens.WizardScreens;

import WLM.Wizard.Data.Workload.Slo;
import WLM.Wizard.Data.Workload.Workload;
import WLM.Wizard.SubWizard.MetricWorld;
import WLM.Wizard.WizUtils.Constants;
import WLM.Wizard.WizUtils.LimitedDoubleDocument;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
* Class CpuServiceScreen is a ControlPolicyWizard screen enabling an SA to define
* the target and comparison operator for a CPU metric goal.
*/
public class CpuServiceScreen {

	private final int TARGET_MAX_CHARS = 20;
	
	private MetricWorld metWorld;
	private Workload curWl;
	private boolean metWizFired;
	
	private JTextField metricNameField;
	private JButton metricButton;
	private JRadioButton greaterButton;
	private JRadioButton lessButton;
	private ButtonGroup biasButtonGroup;
	private LimitedDoubleDocument ldd;
	private JTextField targetField;
	
	private Border emptyBorder = BorderFactory.createEmptyBorder();
	private JPanel namePanel;
	private JPanel biasPanel;
	private JPanel targetPanel;
    
	/**
	 * The Default Constructor for the page enabling an SA to specify the target and
	 * comparison operator for a CPU metric goal.
	 * @param metWorld instance of a MetricWorld object for use when launching the SubWizard
	 * select a metric.
	 */
	public CpuServiceScreen (MetricWorld metWorld) {
	
		// Setup the metric world.
		this.metWorld = metWorld;
		metWizFired = false;

		// Create the metric name field.
		metricNameField = new JTextField();
        metricNameField.setPreferredSize(new Dimension(200, Constants.TEXT_FIELD_HEIGHT));			
		// Disabled so the name can only come from the sub-wizard; black disabled text keeps it
		// readable.
		metricNameField.setEnabled(false);		
		metricNameField.setDisabledTextColor(Color.black);		

        // Make the button and set the correct size
        metricButton = new JButton(" Select Metric... ");
        Dimension dim = metricButton.getPreferredSize();
        // Pads the natural size, e.g. 120 by 26 becomes 130 by 31. Using the same value as the
        // maximum size stops layouts stretching the button.
        Dimension buttonDim = new Dimension((int) (dim.getWidth() + 10), (int) (dim.getHeight() + 5));
        metricButton.setPreferredSize(buttonDim);
        metricButton.setMaximumSize(buttonDim);
        
		// Define what happens when the user hits the Select Metric button
       	metricButton.addActionListener(new ActionListener() {
       		public void actionPerformed(ActionEvent e) {
       			String metricName = null;
       			
       			// The listener alternates on metWizFired. One call opens the metric sub-wizard,
       			// and the next reads its chosen name and clears the flag, so the calls must come
       			// in pairs.
       			if (!metWizFired) {
              	    // First show the Metric SubWizard
              	    metWorld.setFirstScreen(metricButton, curWl);
                    metWorld.showSubWizard();
                    metWizFired = true;
       		    } else {       			
      		        metricName = metWorld.getMetricName();
      		        
      		        // A null name keeps whatever metric was shown before.
      		        if (metricName != null) {
      			        // The leading space is display padding; getMetricName trims it off again.
      			        metricNameField.setText(" " + metricName);
      		        }
      		        metricButton.requestFocus();
      		        metWizFired = false;
       		    }
       		}
        });
        
		// Create the comparison button set
       	lessButton = new JRadioButton(" Less than ");
       	greaterButton = new JRadioButton(" Greater than ");
        biasButtonGroup = new ButtonGroup();
        biasButtonGroup.add(lessButton);
        biasButtonGroup.add(greaterButton);
          
		// Create the Target field
        ldd = new LimitedDoubleDocument(TARGET_MAX_CHARS);
        targetField = new JTextField();
        // LimitedDoubleDocument replaces the field's default document and is given
        // TARGET_MAX_CHARS, 20, as its only limit.
        targetField.setDocument(ldd);
        targetField.setPreferredSize(new Dimension(200, Constants.TEXT_FIELD_HEIGHT));			
        
        // Create the main panels
        namePanel = new JPanel();
        namePanel.setBorder(BorderFactory.createTitledBorder(emptyBorder, " Selected Metric Name "));
        namePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 10));
        namePanel.add(metricNameField);
        namePanel.add(metricButton);
        
        biasPanel = new JPanel();
        biasPanel.setBorder(BorderFactory.createTitledBorder(emptyBorder, " Type of Comparison "));
        biasPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 10));
        biasPanel.add(lessButton);
        biasPanel.add(greaterButton);
        
        targetPanel = new JPanel();
        targetPanel.setBorder(BorderFactory.createTitledBorder(emptyBorder, " Comparison Value "));
        targetPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 10));
        targetPanel.add(targetField);
	}

	//-------------------------------------------------------
	//-- Methods -- adds items and also returns values of selected types
	//-------------------------------------------------------
	//--		

	/**
	 * Method adds the Components and Radio Buttons located on the CPU Service Parameterization 
	 * screen to the main Panel.
	 * @param result the main Panel associated with the wizard.
	 * @param wl the workload currently being defined.
	 */
	public void addItems (JPanel result, Workload wl) {	
	    curWl = wl;
        result.add(namePanel);
        result.add(biasPanel);
        result.add(targetPanel);
	}
    
    /**
     * Method resets the text field and radio buttons to their defaults
     */
	public void clean () {
        metricNameField.setText("");
        lessButton.setSelected(true);		
		targetField.setText("");
	}
	
    /**
     * Method will pre-fill the text fields and radio buttons if an already existing SLO is to be edited.
     * @param slo the instance of the SLO that is being edited.
     */
    public void preFill (Slo slo) {
    	
    	metricNameField.setText(" " + slo.getMetName());

    	// Only "<" selects Less than. Any other bias, including ">", selects Greater than, and a
    	// null bias throws NullPointerException.
    	if (slo.getBias().equals("<")) {
     	    lessButton.setSelected(true);		
    	} else {
     	    greaterButton.setSelected(true);		
    	}
    	
    	targetField.setText(slo.getTarget());
    }

    /**
     * Method returns a string corresponding to the metric name chosen by the SA to be used
     * in defining a portion of an SLO.
     * @return a string corresponding to the metric name.
     */
	public String getMetricName () {
		return metricNameField.getText().trim();
	}

    /**
     * Method returns a string corresponding to the comparison operator chosen by the SA
     * to be used in defining a portion of an SLO.
     * @return a string corresponding to the comparison operator.
     */
	public String getBias() {
		String bias = null;
		
		// Returns only "<" or ">", the pair preFill recognises; with neither button selected the
		// result is ">".
		if (lessButton.isSelected()) {
			bias = "<";
		} else {
			bias = ">";
		}
		return bias;
	}
    
    /**
     * Method returns a string corresponding to the target chosen by the SA
     * to be used in defining a portion of an SLO.
     * @return a string corresponding to the target.
     */
	public String getTarget () {
		// The target is trimmed and may be empty; nothing here checks it.
		return targetField.getText().trim();
	}	
}
