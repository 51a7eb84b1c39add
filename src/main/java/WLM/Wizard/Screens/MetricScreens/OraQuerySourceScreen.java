/*
 * Offers two independent pairs of radio buttons, one for where the query comes from and one for
 * what result type is used. The getters translate the current selections into fixed strings. No
 * button is selected by the constructor, so until clean() or a user click, each getter falls to
 * its else branch and returns "oraQueryWiz" and "Query Walltime".
 */
package WLM.Wizard.Screens.MetricScreens;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;

public class OraQuerySourceScreen {

  private Border emptyBorder =
	BorderFactory.createEmptyBorder(0, 20, 0, 0);
  private JRadioButton sqlFileButton =
	new JRadioButton(" I will use an SQL file for query ");
  private JRadioButton wizardButton =
	new JRadioButton(" I will write query in this wizard ");
  private JRadioButton valueButton =
	new JRadioButton(" SQL value ");
  private JRadioButton walltimeButton =
	new JRadioButton(" Walltime ");
  /**
   * Each ButtonGroup lets at most one of its two buttons be selected, so the pairs do not affect
   * each other.
   */
  private ButtonGroup srcButtonGroup = new ButtonGroup();
  private ButtonGroup valButtonGroup;
  private JPanel srcButtonPanel;
  private JPanel valButtonPanel;
  private JPanel topPanel;
  private JPanel bottomPanel;

  public OraQuerySourceScreen() {
	srcButtonGroup.add(sqlFileButton);
	srcButtonGroup.add(wizardButton);

	valButtonGroup = new ButtonGroup();
	valButtonGroup.add(valueButton);
	valButtonGroup.add(walltimeButton);

	srcButtonPanel = new JPanel();
	srcButtonPanel.setLayout(new BoxLayout(srcButtonPanel, BoxLayout.Y_AXIS));
	srcButtonPanel.add(sqlFileButton);
	srcButtonPanel.add(wizardButton);

	valButtonPanel = new JPanel();
	valButtonPanel.setLayout(new BoxLayout(valButtonPanel, BoxLayout.Y_AXIS));
	valButtonPanel.add(valueButton);
	valButtonPanel.add(walltimeButton);

	topPanel = new JPanel();
	topPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
	Border topBorder = BorderFactory.createTitledBorder(emptyBorder, " Query Source ");
	topPanel.setBorder(topBorder);
	// An 80 px strut in front of the button column indents it under the panel title.
	topPanel.add(Box.createHorizontalStrut(80));
	topPanel.add(srcButtonPanel);

	bottomPanel = new JPanel();
	bottomPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
	Border bottomBorder = BorderFactory.createTitledBorder(emptyBorder, " Result Type ");
	bottomPanel.setBorder(bottomBorder);
	bottomPanel.add(Box.createHorizontalStrut(80));
	bottomPanel.add(valButtonPanel);
  }

  public void addItems(JPanel holderPanel) {
	holderPanel.add(topPanel);
	holderPanel.add(bottomPanel);
  }

  /**
   * Restores the defaults: SQL file as the source and SQL value as the result type.
   */
  public void clean() {
	sqlFileButton.setSelected(true);
	valueButton.setSelected(true);
  }

  /**
   * Anything other than the SQL-file button, including no selection at all, maps to "oraQueryWiz".
   */
  public String getOraQuerySrc() {
	String src = null;
	if (sqlFileButton.isSelected())
	  src = "oraQueryFile";
	else
	  src = "oraQueryWiz";

	return src;
  }

  /**
   * Anything other than the value button, including no selection, maps to "Query Walltime".
   */
  public String getOraQueryVal() {
	String val = null;
	if (valueButton.isSelected())
	  val = "Query Value";
	else
	  val = "Query Walltime";

	return val;
  }
}
