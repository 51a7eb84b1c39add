/*
 * Shows a titled, scrollable multi-line text area where the user writes an SQL query. addItems
 * attaches the panel, getQueryText reads the text, and clean empties it.
 */
package WLM.Wizard.Screens.MetricScreens;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

public class OraQueryScreen {

  private Border emptyBorder = BorderFactory.createEmptyBorder();

  private JTextArea queryTextArea = new JTextArea();
  private JScrollPane queryScrollPane;
  private JPanel queryPanel;

  public OraQueryScreen() {
	// Wraps long lines at the area's edge so a long query stays visible without horizontal
	// scrolling.
	queryTextArea.setLineWrap(true);

	queryScrollPane = new JScrollPane(queryTextArea);

	queryPanel = new JPanel();
	Border space = BorderFactory.createEmptyBorder(10, 20, 0, 20);
	TitledBorder title = BorderFactory.createTitledBorder(emptyBorder, " SQL Query ");
	// The title border sits outside the 10 px top and 20 px side margin, so the margin separates
	// the scroll pane from the title.
	queryPanel.setBorder(new CompoundBorder(title, space));
	queryPanel.setLayout(new BoxLayout(queryPanel, BoxLayout.Y_AXIS));
	queryPanel.add(queryScrollPane);
  }

  public void addItems(JPanel holderPanel) {
	holderPanel.add(queryPanel);
  }

  /**
   * Returned untrimmed, including any newlines the user entered.
   */
  public String getQueryText() {
	return queryTextArea.getText();
  }

  public void clean() {
	queryTextArea.setText("");
  }
}
