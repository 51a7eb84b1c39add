/*
 * Shows one metric list plus a free-text field and reuses them for several list titles. Two
 * Hashtables keyed by title keep each title's selected index and typed text. Selecting a list
 * entry disables the text field, and clicking the disabled field shows an info message. Each
 * addItems call saves the previous title's text, refills the list with the new names, and restores
 * the new title's saved selection and text. getMetricName prefers the list selection over the
 * typed name.
 */
package WLM.Wizard.Screens.MetricScreens;

import WLM.Wizard.WizUtils.Constants;
import WLM.Wizard.WizUtils.ErrorWarningReporter;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SelectGlanceMetScreen {
  private DefaultListModel listModel = new DefaultListModel();

  private Border emptyBorder;
  private Border margin;
  private Border title;

  private ErrorWarningReporter errWrnRep;
  private Container contentPane;
  // Selected list index and typed metric name, keyed by list title
  private Hashtable selectedListIndex;
  private Hashtable textFieldStr;

  /**
   * An empty lastListTitle means no title has been shown since construction or clean(), so there
   * is no text to save.
   */
  private String lastListTitle;
  private String curListTitle;

  private JList metricNamesList;
  private ListListener ll = new ListListener();
  // Mouse click listener for the text field
  private MouseClickListener mcl = new MouseClickListener(this);

  private JScrollPane listScrollPane;
  private JTextField metNameField;
  private JPanel listPanel;
  private JPanel textFieldPanel;
  private JPanel thisScreen;

  public SelectGlanceMetScreen() {
	emptyBorder = BorderFactory.createEmptyBorder();
	margin = BorderFactory.createEmptyBorder(10, 20, 0, 20);
	selectedListIndex = new Hashtable();
	textFieldStr = new Hashtable();
	lastListTitle = "";

	metricNamesList = new JList(listModel);
	metricNamesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	metricNamesList.addListSelectionListener(ll);

	listScrollPane = new JScrollPane(metricNamesList);

	metNameField = new JTextField();
	metNameField.addMouseListener(mcl);
	metNameField.setPreferredSize(new Dimension(310, Constants.TEXT_FIELD_HEIGHT));
	metNameField.setDisabledTextColor(Color.black);

	// JList Panel
	listPanel = new JPanel();
	listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.Y_AXIS));
	listPanel.add(listScrollPane);

	// JTextField Panel
	textFieldPanel = new JPanel();
	Border textFieldBorder = new EmptyBorder(20, 0, 0, 0);
	TitledBorder textFieldTitle =
	  BorderFactory.createTitledBorder(textFieldBorder, " Type metric name if not in the list ");
	textFieldPanel.setBorder(textFieldTitle);
	textFieldPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
	textFieldPanel.add(metNameField);

	thisScreen = new JPanel();
	thisScreen.setLayout(new BoxLayout(thisScreen, BoxLayout.Y_AXIS));
	thisScreen.add(listPanel);
	thisScreen.add(textFieldPanel);
  }

  class ListListener implements ListSelectionListener {
	public void valueChanged(ListSelectionEvent e) {
	  // Clearing the selection forgets the saved index for the current title and lets the user
	  // type a name instead.
	  if (metricNamesList.isSelectionEmpty()) {
		selectedListIndex.remove(curListTitle);
		metNameField.setEnabled(true);
	  } else {
        // Stores the new index under curListTitle and locks the text field so only one source of
        // the name is active.
        Integer selectedNum =
          new Integer(metricNamesList.getSelectedIndex());
        selectedListIndex.put(curListTitle, selectedNum);
        metNameField.setEnabled(false);
	  }
	}
  }

  static class MouseClickListener extends MouseAdapter {
	private final SelectGlanceMetScreen screen;

	MouseClickListener(SelectGlanceMetScreen screen) {
	  this.screen = screen;
	}

	public void mouseClicked(MouseEvent e) {
      // Reports only when the field is disabled, which is while a list entry is selected, using
      // the "DESELECT_METRIC" key.
      if (!((JTextField) e.getSource()).isEnabled()) {
        // Relies on errWrnRep and contentPane stored by addItems; both are null before the first
        // addItems call.
        screen.errWrnRep.showInfo(
          screen.contentPane, "DESELECT_METRIC", "");
      }
	}
  }

  public void addItems(
	JPanel holderPanel, String widgetTitle,
	String[] metricNames, JButton nextButton,
	ErrorWarningReporter errWrnRep, Container contentPane) {

	nextButton.setText(" Finish ");
	this.errWrnRep = errWrnRep;
	this.contentPane = contentPane;

	curListTitle = widgetTitle;
	title = BorderFactory.createTitledBorder(emptyBorder, curListTitle);
	listPanel.setBorder(new CompoundBorder(title, margin));

	Arrays.sort(metricNames);
	// Refilling the list keeps the selections saved for each title
	metricNamesList.removeListSelectionListener(ll);
	listModel.clear();
	for (int i=0; i<metricNames.length; i++)
	  listModel.addElement(metricNames[i]);
	metricNamesList.addListSelectionListener(ll);

	// Saves the outgoing title's typed text before the field is overwritten.
	if (!lastListTitle.equals(""))
	  textFieldStr.put(lastListTitle, metNameField.getText());

	lastListTitle = curListTitle;
	String lastTextFieldStr = (String) textFieldStr.get(curListTitle);
	// A missing or empty saved text both yield an empty field.
	if (!(lastTextFieldStr == null) && !lastTextFieldStr.equals(""))
	  metNameField.setText(lastTextFieldStr);
	else
	  metNameField.setText("");

	Integer selectedNum = (Integer) selectedListIndex.get(curListTitle);
	if (!(selectedNum == null)) {
	  // With the listener attached again, this selection also fires valueChanged, which re-stores
	  // the same index and disables the field.
	  metricNamesList.setSelectedIndex(selectedNum.intValue());
	  metricNamesList.ensureIndexIsVisible(selectedNum.intValue());

	  metNameField.setEnabled(false);
	} else {
	  metNameField.setEnabled(true);
	}

	holderPanel.add(thisScreen);
  }

  /**
   * A list selection wins over typed text; the result is trimmed either way.
   */
  public String getMetricName() {
	String metName = null;
	if (metricNamesList.isSelectionEmpty())
	  metName = metNameField.getText();
	else
	  metName = (String) metricNamesList.getSelectedValue();

	return metName.trim();
  }

  /**
   * Forgets every title's saved index and text and empties the list, so the next addItems starts
   * as on a new screen.
   */
  public void clean() {
	lastListTitle = "";
	selectedListIndex.clear();
	textFieldStr.clear();
	listModel.clear();
	metricNamesList.clearSelection();
	metricNamesList.ensureIndexIsVisible(0);
	metNameField.setText("");
  }
}
