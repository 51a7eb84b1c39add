/*
 * Lets the user set minimum and maximum CPU amounts for an SLO with two slider and text-field
 * pairs, above a read-only table of the other SLOs. Arrays indexed by MIN and MAX hold each pair's
 * slider, field, document, initial value and title. Both pairs share one label table and one
 * instance of each text listener, which find their slider by comparing the event's source field.
 * The slider listener keeps min no greater than max and writes the moved slider's value into its
 * field. Typed values pass through the sliders, so the same rule holds for them.
 */
package WLM.Wizard.Screens.WizardScreens;

import WLM.Wizard.Data.Workload.Slo;
import WLM.Wizard.WizUtils.Constants;
import WLM.Wizard.WizUtils.CpuMinMaxTableModel;
import WLM.Wizard.WizUtils.LimitedIntegerDocument;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Choose min/max cpu allocations for an SLO
 *
 */
public class CpuLimitsScreen {

    /**
     * MIN and MAX index every per-slider array below, and TOTAL_SLIDERS is the length of each.
     */
    private final int MIN = 0;
    private final int MAX = 1;
    private final int TOTAL_SLIDERS = 2;
    private LimitedIntegerDocument []lid;
    private JSlider[] cpuSlider;
    private final int SLIDER_MIN = 1;
    private int SLIDER_MAX;
    private int[] sliderInit;
    private Hashtable labelTable;
    private String[] sliderLabel;
    private JTextField[] sliderValueField;
    private TextFieldListener tfl;
    private TextFieldFocusListener tffl;

    // Table stuff
    private JTable table;
    private CpuMinMaxTableModel tableModel = null;

    Border emptyBorder;
    private JScrollPane tableScrollPane;
    private JPanel[] sliderPanel;
    private JPanel topPanel, tablePanel, thisScreen;

    public CpuLimitsScreen(int lpar_cpu_num)
    {
        // For example, 2 CPUs give a range of 1 to 200.
        SLIDER_MAX = lpar_cpu_num * 100;

	cpuSlider = new JSlider[TOTAL_SLIDERS];
	sliderInit = new int[TOTAL_SLIDERS];
	sliderLabel = new String[TOTAL_SLIDERS];
	sliderValueField = new JTextField[TOTAL_SLIDERS];
	sliderPanel = new JPanel[TOTAL_SLIDERS];
	lid = new LimitedIntegerDocument[TOTAL_SLIDERS];
	emptyBorder = BorderFactory.createEmptyBorder();
	// One column with as many rows as are added, which stacks the min panel above the max panel.
	topPanel = new JPanel(new GridLayout(0, 1));

	// Min starts at the bottom of the range and max at the top, so the initial pair covers the
	// whole range.
	sliderInit[MIN] = SLIDER_MIN;
	sliderInit[MAX] = SLIDER_MAX;
	sliderLabel[MIN] = " Min CPU ";
	sliderLabel[MAX] = " Max CPU ";
	labelTable = new Hashtable();

	labelTable.put(new Integer(SLIDER_MIN), 
	    new JLabel(SLIDER_MIN+""));
	labelTable.put(new Integer(SLIDER_MAX), 
	    new JLabel(SLIDER_MAX+""));
	tfl = new TextFieldListener(); 
	tffl = new TextFieldFocusListener(); 

	// Each pair gets its own document and slider listener, while the text listeners are shared.
	for (int i = 0; i < TOTAL_SLIDERS; i++) {
	    cpuSlider[i] = new JSlider(JSlider.HORIZONTAL,
		SLIDER_MIN, SLIDER_MAX, sliderInit[i]);
	    cpuSlider[i].setLabelTable(labelTable);
	    cpuSlider[i].setPaintLabels(true);
	    cpuSlider[i].setSnapToTicks(true);
	    cpuSlider[i].addChangeListener(new SliderListener());
	    lid[i] = new LimitedIntegerDocument(SLIDER_MAX);
	    sliderValueField[i] = new JTextField();
	    sliderValueField[i].setPreferredSize(
		new Dimension(40, Constants.TEXT_FIELD_HEIGHT));
	    sliderValueField[i].setDocument(lid[i]);
	    sliderValueField[i].addActionListener(tfl);
	    sliderValueField[i].addFocusListener(tffl);
	    sliderValueField[i].setText(sliderInit[i]+"");

	    sliderPanel[i] = new JPanel();
	    sliderPanel[i].setLayout(new FlowLayout(
		FlowLayout.LEFT, 20, 0));

	    sliderPanel[i].setBorder(
		BorderFactory.createTitledBorder( 
		emptyBorder, sliderLabel[i]));

	    sliderPanel[i].add(cpuSlider[i]);
	    sliderPanel[i].add(sliderValueField[i]);

	    topPanel.add(sliderPanel[i]);
	}  // end for

	table = new JTable();
	table.setEnabled(false);
	tableScrollPane = new JScrollPane(table);
        tableScrollPane.getViewport().setBackground(Color.white);
        tableScrollPane.getViewport().setOpaque(true);

	// Reassigned to a border with 20 pixels of space above the table title; the slider panels keep
	// the plain empty border they were built with.
	emptyBorder = BorderFactory.createEmptyBorder(20,0,0,0);
	tablePanel = new JPanel();
	tablePanel.setBorder(BorderFactory.createTitledBorder( 
	    emptyBorder, " Other SLOs "));
	tablePanel.add(tableScrollPane, BorderLayout.CENTER);

	thisScreen = new JPanel();
	thisScreen.setLayout(new BoxLayout(
	    thisScreen, BoxLayout.Y_AXIS));

    }  // end CpuLimitsScreen
    /*-----------------------------------------------------------*/

    // Listeners
    class SliderListener implements ChangeListener {

        public void stateChanged(ChangeEvent e) {

            JSlider slider = (JSlider) e.getSource();
	    int which = slider.getValue();
	    int min = cpuSlider[MIN].getValue();
	    int max = cpuSlider[MAX].getValue();
	    slider.setSnapToTicks(true);
  
	    // Moving min above max beeps and pulls min back to max. The setValue call fires this
	    // listener again, which now finds no conflict and writes the field. With max at 300,
	    // dragging min to 350 leaves min and its field at 300.
	    if (slider == cpuSlider[MIN]) {
		if (which > max) {
		    Toolkit.getDefaultToolkit().beep();
		    which = max;
		    slider.setValue(which);
		}
		sliderValueField[MIN].setText(which+"");
	    }
	    else {
		// The max slider is held at or above min in the same way.
		if (which < min) {
		    Toolkit.getDefaultToolkit().beep();
		    which = min;
		    slider.setValue(which);
		}
		sliderValueField[MAX].setText(which+"");
	    }

        }  // end stateChanged

    }  // end SliderListener
    /*-----------------------------------------------------------*/

    class TextFieldListener implements ActionListener {

	public void actionPerformed(ActionEvent e) {

	    JTextField which = (JTextField) e.getSource();
	    String elem = which.getText();
	    int value = -1;
	    JSlider slider;

	    // Any field other than the min field is treated as the max field.
	    if (which == sliderValueField[MIN])
		slider = cpuSlider[MIN];
	    else
		slider = cpuSlider[MAX];

	    try {
		 value = Integer.parseInt(elem);
	    }
	    catch (Exception exc) {
		 Toolkit.getDefaultToolkit().beep();
		 if (which.getText().equals(""))
		   which.setText(slider.getValue() + "");
		 return;
	    }

	    // The check here covers only 1 to SLIDER_MAX; the order rule is applied afterwards by the
	    // slider listener. Typing 500 into the min field while max is 200 therefore ends with min
	    // at 200.
	    if (value >= SLIDER_MIN && value <= SLIDER_MAX)
		 slider.setValue(value);
	    else {
		Toolkit.getDefaultToolkit().beep();
		which.setText(slider.getValue() + "");
	    }

	}  // end actionPerformed

    }  // end TextFieldListener

    class TextFieldFocusListener implements FocusListener {

	public void focusGained(FocusEvent e) {

	} // end focusGained

	/**
	 * This repeats the Enter check, so a typed value is also applied when focus leaves the field.
	 */
	public void focusLost(FocusEvent e) {

	    JTextField which = (JTextField) e.getSource();
	    int value = -1;
	    JSlider slider;

	    if (which == sliderValueField[MIN])
		slider = cpuSlider[MIN];
	    else
		slider = cpuSlider[MAX];

	    try {
		 value = Integer.parseInt(which.getText());
	    }
	    catch (Exception exc) {
		 Toolkit.getDefaultToolkit().beep();
		 if (which.getText().equals(""))
		   which.setText(slider.getValue() + "");
		 return;
	     }

	     if (value >= SLIDER_MIN && value <= SLIDER_MAX)
		slider.setValue(value);
	    else {
		Toolkit.getDefaultToolkit().beep();
		which.setText(slider.getValue() + "");
	    }

	}  // end focusLost

    }  // end TextFieldFocusListener

    /*-----------------------------------------------------------*/

    public void addItems(JPanel panel, Vector slos, 
	String nextFinish) 
    {
	thisScreen.removeAll();
	thisScreen.add(topPanel);

	// The table model is refreshed only when the caller's label is " Next > "; otherwise the table
	// keeps the model it last had.
	if (nextFinish.equals(" Next > "))
	    updateTableModel(slos);

	if (slos.size() > 0) {
	    Dimension d = panel.getSize();
	    // The viewport is the panel width minus 100 by half its height, with a floor of 350 by
	    // 100. For example, an 800 by 400 panel gives 700 by 200.
	    int w = (int)(d.getWidth() - 100);
	    int h = (int)(d.getHeight()/2);
	    w = Math.max(350, w);
	    h = Math.max(100, h);
	    table.setPreferredScrollableViewportSize(
		new Dimension(w, h));
	    thisScreen.add(tablePanel);
	}

        panel.add(thisScreen);

    }  // end addItems

    public void clean() {

        // Setting min to the bottom can never exceed max, and setting max to the top can never
        // fall below min, so this reset never triggers the order clamp and both fields follow the
        // sliders.
        cpuSlider[MIN].setValue(SLIDER_MIN);
        cpuSlider[MAX].setValue(SLIDER_MAX);

    }  // end clean

    public int getMinCpu() 
    {
        return cpuSlider[MIN].getValue();
    }

    public int getMaxCpu() 
    {
        return cpuSlider[MAX].getValue();
    }

    /*-----------------------------------------------------------*/

    public void updateTableModel(Vector slos) {

        tableModel = new CpuMinMaxTableModel(slos);
        table.setModel(tableModel);

    } // end updateTableModel

    /*-----------------------------------------------------------*/
    public void preFill(Slo this_slo) {/*{{{*/

	int min_cpu = this_slo.getMinCpu();
	int max_cpu = this_slo.getMaxCpu();

	// Both values go through the slider listener, so the min-max order rule and JSlider's range
	// clamping apply to stored values too.
	cpuSlider[MIN].setValue(min_cpu);
	cpuSlider[MAX].setValue(max_cpu);

    }/*}}}*/
    /*-----------------------------------------------------------*/

}  // end class CpuLimitsScreen
