/*
 * Lets the user set one fixed CPU amount for an SLO with a slider and a linked text field, above a
 * read-only table of the other SLOs' CPU limits. The slider spans 1 to 100 times the CPU count
 * given to the constructor and holds the value. Dragging it writes the text field, and a valid
 * number typed into the field, applied on Enter or when focus leaves, moves the slider, which then
 * writes the field back. addItems rebuilds the screen inside the caller's panel on each visit,
 * clean returns to the initial value, and preFill loads a stored SLO.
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
 * Choose fixed CPU allocation for an SLO
 *
 */
public class CpuFixedScreen {
    private JSlider cpuFixedSlider;
    private final int SLIDER_MIN = 1;
    private int SLIDER_MAX;
    private final int SLIDER_INIT = 1;
    private Hashtable labelTable;
    private LimitedIntegerDocument lid;
    private JTextField sliderValueField;

    // Table stuff
    private JTable table;
    private CpuMinMaxTableModel tableModel = null;

    Border emptyBorder;
    private JScrollPane tableScrollPane;
    private JPanel sliderPanel, tablePanel, thisScreen;

    public CpuFixedScreen(int lpar_cpu_num)/*{{{*/
    {
	// For example, 4 CPUs give a range of 1 to 400.
	SLIDER_MAX = lpar_cpu_num * 100;
	labelTable = new Hashtable();
	// Only the two ends of the range get labels.
	labelTable.put(new Integer(SLIDER_MIN),
	    new JLabel(SLIDER_MIN+""));
	labelTable.put(new Integer(SLIDER_MAX), 
	    new JLabel(SLIDER_MAX+""));

	cpuFixedSlider = new JSlider(
	    JSlider.HORIZONTAL, SLIDER_MIN, SLIDER_MAX, SLIDER_INIT);

	cpuFixedSlider.setLabelTable(labelTable);
	cpuFixedSlider.setPaintLabels(true);
	cpuFixedSlider.addChangeListener(new SliderListener());

	lid = new LimitedIntegerDocument(SLIDER_MAX);
	sliderValueField = new JTextField();
	sliderValueField.setDocument(lid);
	sliderValueField.setPreferredSize(new Dimension(40, Constants.TEXT_FIELD_HEIGHT));
	sliderValueField.addActionListener(new TextFieldListener());
	sliderValueField.addFocusListener(new TextFieldFocusListener());
	// The initial text is set after the document is installed, so it goes through that document.
	sliderValueField.setText(SLIDER_INIT+"");

	table = new JTable();
	table.setEnabled(false);
	tableScrollPane = new JScrollPane(table);
        tableScrollPane.getViewport().setBackground(Color.white);
        tableScrollPane.getViewport().setOpaque(true);

	emptyBorder = BorderFactory.createEmptyBorder();
	sliderPanel = new JPanel();
	sliderPanel.setLayout(new FlowLayout(
	    FlowLayout.LEFT, 20, 10));

	sliderPanel.setBorder(BorderFactory.createTitledBorder(
	    emptyBorder, " CPU Allocation "));

	sliderPanel.add(cpuFixedSlider);
	sliderPanel.add(sliderValueField);

	tablePanel = new JPanel();
	tablePanel.setBorder(BorderFactory.createTitledBorder(
	    emptyBorder, " Other SLOs "));
	tablePanel.add(tableScrollPane, BorderLayout.CENTER);

	thisScreen = new JPanel();
	thisScreen.setLayout(new BoxLayout(
	    thisScreen, BoxLayout.Y_AXIS));

    }/*}}}*/
    /*-----------------------------------------------------------*/

    // Listeners
    class SliderListener implements ChangeListener {/*{{{*/

	public void stateChanged(ChangeEvent e) {

	    JSlider slider = (JSlider) e.getSource();
	   
	    sliderValueField.setText(
		slider.getValue() + "");

	}  // end stateChanged

    }/*}}}*/
    /*-----------------------------------------------------------*/

    class TextFieldListener implements ActionListener {/*{{{*/

	public void actionPerformed(ActionEvent e) {

	    String which = sliderValueField.getText();
	    int value = -1;

	    try {
		 // Text that is not a number causes a beep and a return. Only an empty field is refilled
		 // from the slider; other bad text stays as typed.
		 value = Integer.parseInt(which);
	    }
	    catch (Exception exc) {
		 Toolkit.getDefaultToolkit().beep();
		 if (sliderValueField.getText().equals(""))
		   sliderValueField.setText(
		       cpuFixedSlider.getValue() + "");
		 return;
	    }

	    // An in-range value moves the slider, and the slider's listener rewrites the field.
	    // Anything else beeps and restores the slider's value, so typing 500 with a range of 1 to
	    // 400 shows the previous value again.
	    if (value >= SLIDER_MIN && value <= SLIDER_MAX)
		 cpuFixedSlider.setValue(value);
	    else {
		Toolkit.getDefaultToolkit().beep();
		sliderValueField.setText(
		    cpuFixedSlider.getValue() + "");
	    }

	}  // end actionPerformed

    }/*}}}*/
    /*-----------------------------------------------------------*/

    class TextFieldFocusListener implements FocusListener/*{{{*/ {

	public void focusGained(FocusEvent e) {

	} // end focusGained

	/**
	 * This repeats the Enter check, so a typed value is also applied when the user tabs away
	 * without pressing Enter.
	 */
	public void focusLost(FocusEvent e) {

            JTextField which = (JTextField) e.getSource();
	    int value = -1;

	    try {
		 value = Integer.parseInt(which.getText());
	    }
	    catch (Exception exc) {
		 Toolkit.getDefaultToolkit().beep();
		 if (which.getText().equals(""))
		   which.setText(
		       cpuFixedSlider.getValue() + "");
		 return;
	    }

	    if (value >= SLIDER_MIN && value <= SLIDER_MAX)
		 cpuFixedSlider.setValue(value);
	    else {
		Toolkit.getDefaultToolkit().beep();
		sliderValueField.setText(
		    cpuFixedSlider.getValue() + "");
	    }

	} // end focusLost

    } /*}}}*/
    /*-----------------------------------------------------------*/

    public void addItems(JPanel panel, Vector slos, 
	String nextFinish/*{{{*/) 
    {
	// Clearing first lets addItems run on every visit without stacking duplicate panels.
	thisScreen.removeAll();
	thisScreen.add(sliderPanel);

	// The table model is rebuilt only when the caller's label is " Next > "; otherwise the table
	// keeps whatever model it last had.
	if (nextFinish.equals(" Next > "))
	    updateTableModel(slos);

	// The table is shown only when there are other SLOs.
	if (slos.size() > 0) {
	    // The viewport is the panel width minus 100 by half the panel height, with a floor of 350
	    // by 100. A 600 by 300 panel gives 500 by 150, and a panel not yet laid out, with size 0,
	    // gives 350 by 100.
	    Dimension d = panel.getSize();
	    int w = (int)(d.getWidth() - 100);
	    int h = (int)(d.getHeight()/2);
	    w = Math.max(350, w);
	    h = Math.max(100, h);
	    table.setPreferredScrollableViewportSize(
		new Dimension(w, h));
	    thisScreen.add(tablePanel);
	}

        panel.add(thisScreen);

    }  // end addItems/*}}}*/

    public void clean() {

        // Resetting goes through the slider's listener, so the text field also shows 1 again.
        cpuFixedSlider.setValue(SLIDER_INIT);

    }  // end clean

    public int getFixedCpu() 
    {
        return cpuFixedSlider.getValue();
    }

    /*-----------------------------------------------------------*/

    public void updateTableModel(Vector slos) {/*{{{*/

        tableModel = new CpuMinMaxTableModel(slos);
        table.setModel(tableModel);

    } /*}}}*/

    /*-----------------------------------------------------------*/
    public void preFill(Slo this_slo) {/*{{{*/

	int min_cpu = this_slo.getMinCpu();
	// The fixed allocation is read back from the SLO's minimum CPU, and JSlider clamps a value
	// outside its range to the nearer end.
	cpuFixedSlider.setValue(min_cpu);

    }/*}}}*/
    /*-----------------------------------------------------------*/

}
