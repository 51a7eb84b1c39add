/*
 * Shows modal error, warning, confirmation and information dialogs near a given wizard screen,
 * with message text looked up in two properties files loaded at construction. Each show method
 * builds a JOptionPane over a button array, stores the dialog in the shared dialog field and
 * blocks in show(). The shared ButtonListener records the pressed label in buttonChosen and hides
 * that dialog, which lets the method read the choice. Because dialog and buttonChosen are shared
 * fields, one reporter runs one dialog at a time.
 */
package WLM.Wizard.WizUtils;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/*****************************************************************/
/*                                                               */
/* WLM Wizard - ErrorWarningReporter class                       */
/*                                                               */
/* Objects of this class are used to display error or confirm-   */
/* action or warning or informational dialog boxes.              */
/*                                                               */
/*****************************************************************/


public class ErrorWarningReporter {

	/**
	 * Labels compared against buttonChosen; the padded spaces are part of the match.
	 */
	private final String WIZ_BUT_YES   = " Yes ";
	private final String WIZ_BUT_NO = " No ";
	private final String WIZ_BUT_IGNORE  = "Ignore";

/* dialog is displayed OFFSET_X pixels to the right of and    */
/* OFFSET_Y pixels below the top left-hand corner.            */

	private final int OFFSET_X  = 150;
	private final int OFFSET_Y = 120;
	/**
	 * Maps the decimal text of an error or warning code to its message, for example key "202" for
	 * code 202.
	 */
	private Properties errWrnTable = null;
	private final String errWrnFileName = Constants.ERR_WRN_FILE;
	private Properties infoTable = null;
	private final String infoFileName = Constants.INFO_FILE;
	/**
	 * Screen size read once when the reporter is built; getLocation uses it for screens that are
	 * not showing.
	 */
	private Dimension displayDim = Toolkit.getDefaultToolkit().getScreenSize();

	/**
	 * The dialog currently or last shown; every show method replaces it, and the listener hides
	 * whichever one it holds.
	 */
	private JDialog dialog;

	private JButton okButton;
	private JButton ignoreButton;
	private JButton yesButton;
	private JButton noButton;
	private JButton [] errorButtons;
	private JButton [] confirmButtons;
	private JButton [] warningButtons;
	/**
	 * Label of the last button pressed; getConfirmation and showWarning reset it to empty before
	 * showing, so an earlier choice cannot carry over.
	 */
	private String buttonChosen = "";

/*****************************************************************/
/*                                                               */
/* Constructor for ErrorWarningReporter                          */
/*                                                               */
/*****************************************************************/

	public ErrorWarningReporter() {

		// One listener serves all four buttons and tells them apart by object identity.
		ButtonListener aButtonListener = new ButtonListener();
		errWrnTable = new Properties();
		infoTable = new Properties();

/* Buttons have same size borders */

		ignoreButton = new JButton(WIZ_BUT_IGNORE);
		// The Ignore button's natural size becomes the preferred and maximum size of the other
		// three, so all dialog buttons are the same width.
		Dimension buttonDim = ignoreButton.getPreferredSize();
		ignoreButton.setMaximumSize(buttonDim);
		ignoreButton.addActionListener(aButtonListener);

		okButton = new JButton(Constants.WIZ_BUT_OK);
		okButton.setPreferredSize(buttonDim);
		okButton.setMaximumSize(buttonDim);
		okButton.addActionListener(aButtonListener);

		yesButton = new JButton(WIZ_BUT_YES);
		yesButton.setPreferredSize(buttonDim);
		yesButton.setMaximumSize(buttonDim);
		yesButton.addActionListener(aButtonListener);

		noButton = new JButton(WIZ_BUT_NO);
		noButton.setPreferredSize(buttonDim);
		noButton.setMaximumSize(buttonDim);
		noButton.addActionListener(aButtonListener);

/* arrays of buttons used in each dialog type */

		errorButtons = new JButton[1];
		errorButtons[0] = okButton;

		confirmButtons = new JButton[2];
		confirmButtons[0] = yesButton;
		confirmButtons[1] = noButton;

		warningButtons = new JButton[2];
		warningButtons[0] = ignoreButton;
		warningButtons[1] = okButton;

		// If a file is missing or unreadable, a message is printed and its table stays empty, so
		// later lookups give null and the dialog text starts with "null".
		try (FileInputStream errWrnStr =
			new FileInputStream(errWrnFileName)) {
			errWrnTable.load(errWrnStr);
		}
		catch (IOException e) {
			System.out.println(
			"IO Exception occured for errwrncode file");
		}

		try (FileInputStream infoStr =
			new FileInputStream(infoFileName)) {
			infoTable.load(infoStr);
		}
		catch (IOException e) {
			System.out.println(
			"IO Exception occured for info file");
		}

	}	// end constructor

/*****************************************************************/
/*                                                               */
/* ButtonListener class                                          */
/*                                                               */
/*****************************************************************/

	class ButtonListener implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			JButton but = (JButton) e.getSource();

			if (but == okButton)
				buttonChosen = Constants.WIZ_BUT_OK;
			else if (but == yesButton)
				buttonChosen = WIZ_BUT_YES;
			else if (but == noButton)
				buttonChosen = WIZ_BUT_NO;
			else if (but == ignoreButton)
				buttonChosen = WIZ_BUT_IGNORE;

			// Hiding the modal dialog ends the blocking show() call in whichever method opened it.
			dialog.setVisible(false);
			dialog.transferFocus();
		}
	}

/*****************************************************************/
/*                                                               */
/* method which displays confirmation dialog                     */
/*                                                               */
/*****************************************************************/
	public  boolean getConfirmation(Container wizScreen, String msg) {
		// Defaults to false, so closing the window without pressing a button counts as No.
		boolean confirmed = false;

		JOptionPane aPane = new JOptionPane(msg,
				JOptionPane.QUESTION_MESSAGE,
				JOptionPane.DEFAULT_OPTION, null,
				confirmButtons, confirmButtons[0]);

		Point theLoc = getLocation(wizScreen);

		dialog = aPane.createDialog(wizScreen, "Confirmation");
		dialog.setLocation((theLoc.x + OFFSET_X),
			 		(theLoc.y + OFFSET_Y));
		buttonChosen = "";
		// Blocks until a button hides the dialog, because JOptionPane.createDialog returns a modal
		// dialog.
		dialog.show();

		if (buttonChosen.equals(WIZ_BUT_YES))
			confirmed = true;
		else if (buttonChosen.equals(WIZ_BUT_NO))
			confirmed = false;

		return confirmed;

	} // end method getConfirmation



/*****************************************************************/
/*                                                               */
/* method which displays error dialog                            */
/*                                                               */
/*****************************************************************/
	public  void showError(Container wizScreen, int errCode, String extra) {

		// The code is turned into its text form to match the string keys of the properties file; a
		// code with no entry gives "null" followed by extra.
		String msg = errWrnTable.getProperty("" + errCode);
		msg = msg + extra;

		JOptionPane aPane = new JOptionPane(msg,
				JOptionPane.ERROR_MESSAGE,
				JOptionPane.DEFAULT_OPTION, null,
				errorButtons, errorButtons[0]);

		Point theLoc = getLocation(wizScreen);

		dialog = aPane.createDialog(wizScreen, "Error");
		dialog.setLocation((theLoc.x + OFFSET_X),
			 		(theLoc.y + OFFSET_Y));
		dialog.show();

	} // end method showError

/*****************************************************************/
/*                                                               */
/* method which displays warning dialog and returns false if the */
/* user clicks the yes button, true otherwise                    */
/*                                                               */
/*****************************************************************/
	public  boolean showWarning(Container wizScreen, int wrnCode, String extra) {

		String msg = errWrnTable.getProperty("" + wrnCode);
		msg = msg + extra;

		// Starts true, so only a Yes press returns false; No or closing the window returns true.
		boolean confirmed = true;

		// Uses the Yes and No buttons with No as the initial value.
		JOptionPane aPane = new JOptionPane(msg,
				JOptionPane.WARNING_MESSAGE,
				JOptionPane.DEFAULT_OPTION, null,
				confirmButtons, confirmButtons[1]);

		Point theLoc = getLocation(wizScreen);

		dialog = aPane.createDialog(wizScreen, "Warning");
		dialog.setLocation((theLoc.x + OFFSET_X),
			 		(theLoc.y + OFFSET_Y));
		buttonChosen = "";
		dialog.show();

		if (buttonChosen.equals(WIZ_BUT_YES))
			confirmed = false;
		else if (buttonChosen.equals(WIZ_BUT_NO))
			confirmed = true;

		return confirmed;
		
	} // end method showWarning


/*****************************************************************/
/*                                                               */
/* method which displays information dialog.                     */
/*                                                               */
/*****************************************************************/

	public void showInfo(Container wizScreen, String key, String extra) {

		// Information messages are keyed by name, not by numeric code.
		String msg = infoTable.getProperty(key);
		msg = msg + extra;

		JOptionPane aPane = new JOptionPane(msg,
				JOptionPane.INFORMATION_MESSAGE,
				JOptionPane.DEFAULT_OPTION, null,
				errorButtons, errorButtons[0]);
		
		Point theLoc = getLocation(wizScreen);

		dialog = aPane.createDialog(wizScreen, "Information");
		dialog.setLocation((theLoc.x + OFFSET_X),
			 		(theLoc.y + OFFSET_Y));
		dialog.show();
	} // end showInfo


/*****************************************************************/
/*                                                               */
/* method which retrieves the location on screen of the com-     */
/* ponent passed in. If the component isn't currently showing,   */
/* the dialog is placed around the screen center                 */
/*                                                               */
/*****************************************************************/
	public Point getLocation(Container wizScreen) {
	// When the screen is not showing, the point is set so that adding the offsets in the show
	// methods lands on the screen centre: on a 1920 by 1080 display it is (810, 420), and the
	// dialog corner goes to (960, 540).
	Point theLoc = new Point(0,0);

		if (wizScreen.isShowing())
			theLoc = wizScreen.getLocationOnScreen();
		else {
			theLoc.x =  (int) (displayDim.getWidth()/2) - OFFSET_X;
			theLoc.y = (int) (displayDim.getHeight()/2) - OFFSET_Y;
		}

		return theLoc;
	} // end getLocation

} // end of ErrorWarningReporter class
