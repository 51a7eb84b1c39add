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
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
* Class CpuSharesScreen is a ControlPolicyWizard screen enabling an SA to define
* the metric, shares and plus parameters for a CPU policy of "Number of shares per Metric".
* That is, for every one unit of the selected metric, how many shares of the CPU should it get?
*/
public class CpuSharesScreen {

	private final int SHARES_MAX_CHARS = 10;
	
	private MetricWorld metWorld;
	private Workload curWl;
	private boolean metWizFired;
	
	private JTextField metricNameField;
	private JButton metricButton;
	private LimitedDoubleDocument lddShares;
	private LimitedDoubleDocument lddPlus;
	private JTextField sharesField;
	private JTextField plusField;
	
	private Border emptyBorder = BorderFactory.createEmptyBorder();
	private JPanel namePanel;
	private JPanel sharesPanel;
	private JPanel plusPanel;
    
	/**
	 * The Default Constructor for the page enabling an SA to specify the shares and plus
	 * parameters for a Number of Shares per Metric CPU policy.
	 * @param metWorld instance of a MetricWorld object for use when launching the SubWizard
	 * select a metric.
	 */
	public CpuSharesScreen (MetricWorld metWorld) {
	
		// Setup the metric world.
		this.metWorld = metWorld;
		metWizFired = false;

		// Create the metric name field.
		metricNameField = new JTextField();
        metricNameField.setPreferredSize(new Dimension(200, Constants.TEXT_FIELD_HEIGHT));			
		// The name can only be set through the sub-wizard; black disabled text stays legible.
		metricNameField.setEnabled(false);		
		metricNameField.setDisabledTextColor(Color.black);		

        // Make the button and set the correct size
        metricButton = new JButton(" Select Metric... ");
        Dimension dim = metricButton.getPreferredSize();
        // Adds 10 to the width and 5 to the height, e.g. 120 by 26 becomes 130 by 31. Setting the
        // same maximum size keeps the button from growing.
        Dimension buttonDim = new Dimension((int) (dim.getWidth() + 10), (int) (dim.getHeight() + 5));
        metricButton.setPreferredSize(buttonDim);
        metricButton.setMaximumSize(buttonDim);
        
		// Define what happens when the user hits the Select Metric button
       	metricButton.addActionListener(new ActionListener() {
       		public void actionPerformed(ActionEvent e) {
       			String metricName = null;
       			
       			// Successive presses alternate on metWizFired. The first opens the metric
       			// sub-wizard, and the next collects its chosen name and resets the flag.
       			if (!metWizFired) {
              	    // First show the Metric SubWizard
              	    metWorld.setFirstScreen(metricButton, curWl);
                    metWorld.showSubWizard();
                    metWizFired = true;
       		    } else {       			
      		        metricName = metWorld.getMetricName();
      		        
      		        // When the sub-wizard yields no name, the field keeps its earlier metric.
      		        if (metricName != null) {
      			        // The space added here is only padding; getMetricName trims it away.
      			        metricNameField.setText(" " + metricName);
      		        }
      		        metricButton.requestFocus();
      		        metWizFired = false;
       		    }
       		}
        });

        // Create the shares and plus fields
        lddShares = new LimitedDoubleDocument(SHARES_MAX_CHARS);
        // Shares and plus use the same 10-character limit but separate documents; a single shared
        // document would make the two fields mirror each other.
        lddPlus = new LimitedDoubleDocument(SHARES_MAX_CHARS);
        
        sharesField = new JTextField();
        sharesField.setPreferredSize(new Dimension(200, Constants.TEXT_FIELD_HEIGHT));			
        // This is set before any setText, so preFill and clean write into the limited document.
        sharesField.setDocument(lddShares);

        plusField = new JTextField();
        plusField.setPreferredSize(new Dimension(200, Constants.TEXT_FIELD_HEIGHT));			
        plusField.setDocument(lddPlus);
        
        // Create the main panels
        namePanel = new JPanel();
        sharesPanel = new JPanel();
        plusPanel = new JPanel();
        
        namePanel.setBorder(BorderFactory.createTitledBorder(emptyBorder, " Selected Metric Name "));
        namePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 10));
        namePanel.add(metricNameField);
        namePanel.add(metricButton);
        
        sharesPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 10));
        sharesPanel.setBorder(BorderFactory.createTitledBorder(emptyBorder, " Number of Shares per Metric "));
        sharesPanel.add(sharesField);
        
        plusPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 10));
        plusPanel.setBorder(BorderFactory.createTitledBorder(emptyBorder, " Plus (optional) "));
        plusPanel.add(plusField);
	}

	//-------------------------------------------------------
	//-- Methods -- adds items and also returns values of selected types
	//-------------------------------------------------------
	//--		

	/**
	 * Method adds the Components located on the CPU Shares Parameterization 
	 * screen to the main Panel.
	 * @param result the main Panel associated with the wizard.
	 * @param wl the workload currently being defined.
	 */
	public void addItems (JPanel result, Workload wl) {	
	    curWl = wl;
        result.add(namePanel);
        result.add(sharesPanel);
        result.add(plusPanel);
	}
    
    /**
     * Method resets the text fields to their defaults
     */
	public void clean () {
        metricNameField.setText("");
		sharesField.setText("");
		plusField.setText("");
	}
	
    /**
     * Method will pre-fill the text fields if an already existing SLO is to be edited.
     * @param slo the instance of the SLO that is being edited.
     */
    public void preFill (Slo slo) {
    	
    	metricNameField.setText(" " + slo.getMetName());
    	sharesField.setText(slo.getCpuShares());
       	plusField.setText(slo.getCpuSharesPlus());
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
     * Method returns a string corresponding to the shares chosen by the SA.
     * @return a string corresponding to the shares.
     */
	public String getShares () {
		return sharesField.getText().trim();
	}	
    
    /**
     * Method returns a string corresponding to the plus chosen by the SA.
     * @return a string corresponding to the plus.
     */
	public String getPlus () {
		// Plus is labelled optional, so this may return an empty string.
		return plusField.getText().trim();
	}	    
}
