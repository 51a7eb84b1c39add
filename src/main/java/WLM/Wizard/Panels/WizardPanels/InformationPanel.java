package WLM.Wizard.Panels.WizardPanels;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Two read-only lines showing the workload group name and the SLO with its priority.
 */
public class InformationPanel extends JPanel {
  String nameLabelText;
  String nameText;
  JTextField wlNameLine;
  JTextField sloLine;

  public InformationPanel() {
    setFocusable(false);
    setLayout (new GridLayout(2,1,0,0));
    setBorder(BorderFactory.createEmptyBorder(2,2,0,2));
    wlNameLine = new JTextField();
    sloLine = new JTextField();

    // Disabled fields cannot be edited; the black disabled color keeps their text from being
    // greyed out.
    wlNameLine.setEnabled(false);
    sloLine.setEnabled(false);  
    wlNameLine.setDisabledTextColor(Color.black);
    sloLine.setDisabledTextColor(Color.black);
  
    add(wlNameLine);
    add(sloLine);
  }//end InformationPanel

  /**
   * Set the text in this panel.
   *
   * @param pos "before" for the current workload group label, anything else for the last one
   * @param name Name of the new Wg
   * @param sloName Name of the new Slo
   * @param pri Priority of the new slo
   */
  public void setInfoText(String pos, String name, String sloName, int pri) {

    // Set the before and after labels
    if (pos.equals("before")) {
      nameLabelText = " Workload Group Name: ";
    } else {
      nameLabelText = " Last Workload Group Name: ";
    }

    // Set the workload group name text
    if (name == null) nameText = "<undefined>";
    else nameText = name;
    // For example, a null name with pos "before" shows " Workload Group Name: <undefined>".
    wlNameLine.setText(nameLabelText+nameText);

    // Set the Slo text
    if (sloName != null) {
      // Priority is shown only with an SLO name; a null name blanks the line.
      sloLine.setText(" SLO Name: "+sloName+"        Priority: "+pri);
    } else {
      sloLine.setText("");
    }

    validate();
  }

} // end InformationPanel
