/*
 * Collects an Oracle username and password through a text field and a password field, with a
 * checkbox to use defaults instead. The checkbox's item listener disables both fields while it is
 * ticked and enables them while it is clear. clean() resets the fields and ticks the box.
 * isDefaultSelected and the two getters let the caller decide which values to use.
 */
package WLM.Wizard.Screens.MetricScreens;

import WLM.Wizard.WizUtils.LimitedLengthDocument;

import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class OraUserScreen {

  /*--------------- Fields of username --------------------*/

  private static final int MAX_CHARACTERS = 50;
  /**
   * Two separate documents, each built with MAX_CHARACTERS (50); sharing one would make both
   * fields show and edit the same text.
   */
  private LimitedLengthDocument lld1 = new LimitedLengthDocument(MAX_CHARACTERS);
  private LimitedLengthDocument lld2 = new LimitedLengthDocument(MAX_CHARACTERS);

  private CheckBoxListener cbListener = new CheckBoxListener();

  private JLabel usernameLabel = new JLabel(" Username ");
  private JLabel passwordLabel = new JLabel(" Password ");
  /**
   * null initial text and 25 columns of preferred width; the password field below is built the
   * same way.
   */
  private JTextField usernameField = new JTextField(lld1, null, 25);
  private JPasswordField passwordField = new JPasswordField(lld2, null, 25);
  private JCheckBox defaultBox = new JCheckBox(" Use default username and password ");

  /*------------------ Other Fields ----------------------*/

  private JPanel usernamePanel;
  private JPanel passwordPanel;
  private JPanel checkBoxPanel;

  public OraUserScreen() {
	defaultBox.addItemListener(cbListener);

	usernamePanel = new JPanel();
	passwordPanel = new JPanel();
	checkBoxPanel = new JPanel();

	usernamePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
	usernamePanel.add(usernameLabel);
	usernamePanel.add(usernameField);
	passwordPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
	passwordPanel.add(passwordLabel);
	passwordPanel.add(passwordField);
	checkBoxPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
	checkBoxPanel.add(defaultBox);
  }

  // Add listener to the checkbox

  class CheckBoxListener implements ItemListener {
	/**
	 * Reads the box's current state rather than the event, so both fields always follow the
	 * checkbox.
	 */
	public void itemStateChanged(ItemEvent event) {
	  if (defaultBox.isSelected()) {
		usernameField.setEnabled(false);
		passwordField.setEnabled(false);
	  } else {
		usernameField.setEnabled(true);
		passwordField.setEnabled(true);
	  }
	}
  }

  public void addItems(JPanel holderPanel) {
	holderPanel.add(checkBoxPanel);
	holderPanel.add(usernamePanel);
	holderPanel.add(passwordPanel);
  }

  public void clean() {
	usernameField.setText("");
	passwordField.setText("");
	// Ticking the box fires the listener only if it was clear, which then disables both fields; a
	// fresh screen starts with the box clear and the fields enabled.
	defaultBox.setSelected(true);
  }

  /**
   * Username is trimmed but the password is returned exactly as typed.
   */
  public String getUsername() {
	return usernameField.getText().trim();
  }

  public String getPassword() {
	// Copies the field's char array into a String.
	return new String(passwordField.getPassword());
  }

  public boolean isDefaultSelected() {
	return defaultBox.isSelected();
  }
}
