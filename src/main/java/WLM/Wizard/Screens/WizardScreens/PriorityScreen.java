package WLM.Wizard.Screens.WizardScreens;

import WLM.Wizard.Data.Workload.Slo;
import WLM.Wizard.WizUtils.Constants;
import WLM.Wizard.WizUtils.LimitedIntegerDocument;
import WLM.Wizard.WizUtils.LimitedNameDocument;
import WLM.Wizard.WizUtils.PriorityTableModel;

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
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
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
 * Screen for the SLO name and priority, where 1 is the highest priority and 100 the lowest. It
 * also shows a read-only table of the other SLOs.
 */
public class PriorityScreen
{
	// SLO Name
	private JTextField sloNameField;

	// Slider
	private JSlider prioritySlider;
	private final int SLIDER_MIN = 1;
	private final int SLIDER_MAX = 100;
	private LimitedIntegerDocument integerDocument;
	private final int SLIDER_INIT = 50;	// Initialize slider to the middle
	/**
	 * Maps slider values to labels. Only the two ends are labelled.
	 */
	private Hashtable labelTable;
	private JTextField sliderValueField;
	private JButton resetButton;

	// -------------- Details Table ---------------------
	private JTable table;
	private PriorityTableModel tableModel = null;
	private Border emptyBorder;
	private JScrollPane tableScrollPane;

	private JPanel sloNamePanel;
	private JPanel sliderPanel;
	private JPanel tablePanel;
	private JPanel thisScreen;

	public PriorityScreen()
	{	
		LimitedNameDocument limitedNameDocument;
		limitedNameDocument = new LimitedNameDocument(Constants.MAX_CHARACTERS);
		sloNameField = new JTextField();
		sloNameField.setDocument(limitedNameDocument);
		sloNameField.setPreferredSize(new Dimension(200, Constants.TEXT_FIELD_HEIGHT));

		labelTable = new Hashtable();
		labelTable.put(new Integer(SLIDER_MIN), new JLabel("High(" + SLIDER_MIN + ")"));
		labelTable.put(new Integer((SLIDER_MAX)), new JLabel("Low(" + SLIDER_MAX + ")"));
		prioritySlider = new JSlider(JSlider.HORIZONTAL, SLIDER_MIN, SLIDER_MAX, SLIDER_INIT);
		prioritySlider.addChangeListener(new SliderListener());
		prioritySlider.setLabelTable(labelTable);
		prioritySlider.setPaintLabels(true);
		// Inverted, the values grow from right to left, so High(1) sits at the right end and
		// Low(100) at the left.
		prioritySlider.setInverted(true);
		
		integerDocument = new LimitedIntegerDocument(SLIDER_MAX);
		sliderValueField = new JTextField();
		sliderValueField.setPreferredSize(new Dimension(40,Constants.TEXT_FIELD_HEIGHT));
		sliderValueField.setDocument(integerDocument);
		// This must come after setDocument, because setDocument replaces the field's content.
		// SliderListener only writes the text on a later change.
		sliderValueField.setText("" + SLIDER_INIT);
		sliderValueField.addActionListener(new TextFieldListener());
		sliderValueField.addFocusListener(new TextFieldFocusListener());

		resetButton = new JButton("Reset");
		Dimension prefSize = resetButton.getPreferredSize();
		// Modify (bump up!) the preferred size as described above
		Dimension newDim = new Dimension(
			(int) (prefSize.getWidth() + 10),
			(int) (prefSize.getHeight() + 5));
		resetButton.setPreferredSize(newDim);
		resetButton.setMaximumSize(newDim);

		resetButton.addActionListener(new ActionListener()
		{	public void actionPerformed(ActionEvent event)
			{
				// When the slider is already at 50, setValue fires no change event. The next line
				// then restores any edited text.
				prioritySlider.setValue(SLIDER_INIT);
				sliderValueField.setText("" + SLIDER_INIT);
			}
		});
		
		table = new JTable();
		// Disabled so the rows can't be edited or selected, since the table is display only.
		table.setEnabled(false);
		emptyBorder = BorderFactory.createEmptyBorder();
		tableScrollPane = new JScrollPane(table);
		tableScrollPane.getViewport().setBackground(Color.white);
		tableScrollPane.getViewport().setOpaque(true);

		sloNamePanel = new JPanel();
		sloNamePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 10));
		sloNamePanel.setBorder(BorderFactory.createTitledBorder(emptyBorder, " SLO Name "));
		sloNamePanel.add(Box.createHorizontalStrut(30));
		sloNamePanel.add(sloNameField);

		sliderPanel = new JPanel();
		sliderPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 10));
		sliderPanel.setBorder(BorderFactory.createTitledBorder(emptyBorder, " SLO Priority "));
		sliderPanel.add(Box.createHorizontalStrut(30));
		sliderPanel.add(prioritySlider);
		sliderPanel.add(sliderValueField);
		sliderPanel.add(resetButton);

		// This replaces the shared border only after the name and slider panels have taken the
		// zero-inset one. Only the table panel gets the 20-pixel top gap.
		emptyBorder = BorderFactory.createEmptyBorder(20, 0, 0, 0);
		tablePanel = new JPanel();
		tablePanel.setBorder(BorderFactory.createTitledBorder(emptyBorder, " Other SLOs "));
		tablePanel.add(tableScrollPane, BorderLayout.CENTER);

		// Create the container for this screen that is laid out vertically
		thisScreen = new JPanel();
		thisScreen.setLayout(new BoxLayout(thisScreen, BoxLayout.Y_AXIS));
	}

	/**
	 * Mirrors every slider change into the text field, including changes made through setValue.
	 */
	class SliderListener implements ChangeListener
	{
		public void stateChanged(ChangeEvent event)
		{
			JSlider eventSource = (JSlider) event.getSource();
			sliderValueField.setText(eventSource.getValue() + "");
		}
	}

	/**
	 * Runs on Enter. Unparsable text beeps, but it is only replaced when the field is empty. A
	 * number outside 1..100 beeps and is replaced by the current slider value, so "150" turns back
	 * into, say, "50".
	 */
	class TextFieldListener implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			// Get the text that was entered in the text field
			String sValue = sliderValueField.getText();
			int iValue = -1;

			// Convert to integer
			try 
			{
				iValue = Integer.parseInt(sValue);
			} 
			catch (Exception e) 
			{
				Toolkit.getDefaultToolkit().beep();
				// Set text field value to what slider value is
				if (sliderValueField.getText().equals(""))
					sliderValueField.setText("" + prioritySlider.getValue());
				return;
			}

			// Check if the value is out of bounds
			if ((iValue < SLIDER_MIN) || (iValue > SLIDER_MAX)) 
			{
				Toolkit.getDefaultToolkit().beep();
				// Set text field value to what slider value is
				sliderValueField.setText("" + prioritySlider.getValue());
				return;
			}

			// Number is valid; set it as slider value
			prioritySlider.setValue(iValue);
		}
	}

	class TextFieldFocusListener implements FocusListener 
	{
		public void focusGained(FocusEvent event)
		{
		}

		/**
		 * Unlike the Enter handler, there is no range check here. JSlider.setValue clamps the
		 * value to 1..100, so "150" moves the slider to 100.
		 */
		public void focusLost(FocusEvent event)
		{
			// Get the text that was entered in the text field
			JTextField textField = (JTextField) event.getSource();
			String sValue = textField.getText();
			int iValue = -1;

			// Convert to integer
			try
			{
				iValue = Integer.parseInt(sValue);
			} 
			catch (Exception e) 
			{
				Toolkit.getDefaultToolkit().beep();
				// Set text field value to what slider value is
				if (textField.getText().equals(""))
					textField.setText("" + prioritySlider.getValue());
				return;
			}

			// Set the number as slider value
			prioritySlider.setValue(iValue);
		}
	}

	// Add all components to the panel passed in
	public void addItems(JPanel panel, Vector sloList, String nextButtonText)
	{	
		// The screen is rebuilt on every visit, so the children don't pile up across calls.
		thisScreen.removeAll();
		
		thisScreen.add(sloNamePanel);
		thisScreen.add(sliderPanel);
		
		// Refresh table contents only if we are moving forward;
		// We don't want to update table contents when moving backward
		if (nextButtonText.equals(" Next > ") == true)
			updateTableModel(sloList);

		// With no SLOs in the list, the table panel is left off the screen.
		if (sloList.size() > 0)
		{
			// Find out how much space is available in the parent panel
			java.awt.Dimension d = panel.getSize();
			double doubleWidth = d.getWidth() - 200;
			double doubleHeight = d.getHeight()/2;
			int intWidth = (int)doubleWidth;
			int intHeight = (int) doubleHeight;

			// Choose the maximum of either the available space or the minimum width/height
			intWidth = Math.max(200, intWidth);
			intHeight = Math.max(100, intHeight);

			// Only if we have any to display
			table.setPreferredScrollableViewportSize(new Dimension(intWidth, intHeight));
			
			thisScreen.add(tablePanel);
		}

		panel.add(thisScreen);
	}

	public void clean()
	{
		sloNameField.setText("");
		
		prioritySlider.setValue(SLIDER_INIT);
		
		sliderValueField.setText("" + SLIDER_INIT);
	}

	public int getPriority()
	{
		return prioritySlider.getValue();
	}

	public String getSloName()
	{
		return sloNameField.getText();
	}

	/**
	 * Each call builds a new model, so the table reflects the list only as it was at this moment.
	 */
	public void updateTableModel(Vector workloadList)
	{
		tableModel = new PriorityTableModel(workloadList);
		table.setModel(tableModel);
	}

	public void preFill(Slo slo)
	{
		int priority = slo.getPriority();
    	
		sloNameField.setText(slo.getName());
		
		prioritySlider.setValue(priority);
		
		// The text shows the stored priority as is, while the slider clamps it to 1..100.
		sliderValueField.setText("" + priority);
	}
}
