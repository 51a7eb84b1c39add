/*
 * Shows a titled, scrollable, single-selection list of GlancePlus application names. addItems
 * sorts the caller's names and fills the list once, and getGlanceAppName returns the selected
 * entry. clean drops the selection and scrolls back to the top.
 */
package WLM.Wizard.Screens.MetricScreens;

import java.util.Arrays;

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

public class SelectGlanceAppScreen {
  private DefaultListModel listModel = new DefaultListModel();

  private Border emptyBorder = BorderFactory.createEmptyBorder();

  private JList glanceAppList;
  private JScrollPane listScrollPane;
  private JPanel listPanel;

  public SelectGlanceAppScreen() {
    glanceAppList = new JList(listModel);
    glanceAppList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    listScrollPane = new JScrollPane(glanceAppList);

    listPanel = new JPanel();
    Border space = BorderFactory.createEmptyBorder(10, 20, 0, 20);
    TitledBorder title = BorderFactory.
                         createTitledBorder(emptyBorder, " GlancePlus Application ");
    listPanel.setBorder(new CompoundBorder(title, space));
    listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.Y_AXIS));
    listPanel.add(listScrollPane);
  }

  public void addItems(JPanel holderPanel, String[] glanceAppNames) {
    // Sorts the caller's array in place, so the caller sees the new order too.
    Arrays.sort(glanceAppNames);
    // The model is filled only while empty; since clean() does not empty it, later calls keep the
    // first set of names even if a different array is passed.
    if (listModel.isEmpty())
      for (int i=0; i<glanceAppNames.length; i++)
        listModel.addElement(glanceAppNames[i]);

    holderPanel.add(listPanel);
  }

  public String getGlanceAppName() {
    // Returns null when nothing is selected.
    return (String) glanceAppList.getSelectedValue();
  }

  public void clean() {
    glanceAppList.clearSelection();
    glanceAppList.ensureIndexIsVisible(0);
  }
}
