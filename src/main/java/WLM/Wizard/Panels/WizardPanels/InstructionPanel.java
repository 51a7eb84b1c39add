package WLM.Wizard.Panels.WizardPanels;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This class displays the description of the current
 * step for all of the Wizards.
 */
public class InstructionPanel extends JScrollPane {
	private String instruction, instrHeader;
	private JLabel instrLabel;

	private String instructFileName;
	private JTextArea instrTextArea;

	private Properties instructions;

	// Constructor requires a JTextArea, an instruction file
	// name, and two integers 
	// (preferred width and height for this Panel)
	public InstructionPanel(
			JTextArea instrTextArea,
			String instructFileName,
			int preferredWidth,
			int preferredHeight) {
		// Create the JScrollPane for the JTextArea
		super(instrTextArea);
		// Both the pane and the text area refuse focus, so keyboard traversal skips the
		// instructions and stays on the input screens.
		setFocusable(false);

		instructions = null;
		instructions = new Properties();
		instrLabel = new JLabel();

		this.instructFileName = instructFileName;

		// The InstructionPanel has an etched border
		setBorder(BorderFactory.createEtchedBorder());

		// Width and Height of the InstructionPanel
		setPreferredSize(new Dimension(preferredWidth, preferredHeight));

		// Set the header (white label above main instruction text)
		this.setColumnHeaderView(instrLabel);

		// Don't allow InstructionPanel text to be edited or selected
		this.instrTextArea = instrTextArea;
		this.instrTextArea.setFocusable(false);
		this.instrTextArea.setEditable(false);
		this.instrTextArea.setMargin(new Insets(5, 5, 5, 5));

		// A read failure is only printed, which leaves instructions empty. setInstrText then has
		// no value for any key.
		try (FileInputStream cfgReader = new FileInputStream(this.instructFileName)) {
			// Flip file into a Properties, which will let us easily
			// separate the header from the instruction text
			instructions.load(cfgReader);
		} catch (IOException e) {
			System.out.println("IO Exception occured for instruction file");
		}

		// Adjustment Listener used to move the white
		// label above the instructions back to its original
		// position
		// **Note:  this is only executed if the user moves the
		// horizontal scrollbar for JScrollPane
		this.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
			// This fires only on horizontal scrolling, and keeps the header label scrolled into
			// view.
			public void adjustmentValueChanged(AdjustmentEvent e) {
				// Get the current size of the white label
				Dimension instrLabelSize = instrLabel.getSize();
				// Force the position of the white label to be on every screen until
				// the Instructions are changed to another step
				instrLabel.scrollRectToVisible(
						new Rectangle(0, 0, instrLabelSize.width, instrLabelSize.height));
			}
		});
	}

	// This method gets the title of the screen and the text instruction for a
	// given Identification Key as a single String
	public String getInstrText(String Key) {
		// This returns null for a key absent from the file.
		return instructions.getProperty(Key);
	}

	// This method gets the title of the screen and the text instruction for
	// a given Identification Key and sets it into the Instruction Panel
	public void setInstrText(String Key) {
		// The key must exist and its value must contain a newline. Otherwise indexOf gives -1 and
		// substring throws. Properties turns a "\n" escape in the file into a real newline.
		String instructText = instructions.getProperty(Key);
		// Take the title (before the first newline) out of the text
		int newLine = instructText.indexOf("\n");
		// For example, "Step 1\nEnter a name" sets the label to "  Step 1" and the body to "Enter
		// a name". The two spaces indent the header.
		instrHeader = "  ".concat(instructText.substring(0,newLine));
		// Leave the rest of the text alone
		String instrBody = instructText.substring(newLine+1);
		instrLabel.setText(instrHeader);
		instrTextArea.setText(instrBody);
		// This moves the caret back to the start, so each new step's text is shown from the top
		// rather than at the previous scroll position.
		instrTextArea.setCaretPosition(0);
	}
}
