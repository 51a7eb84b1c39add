package WLM.Wizard.WizUtils;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

//This object provides utilites to allow user to input 
//a valid number within the range provided in the creator.

public class LimitedIntegerDocument
       extends PlainDocument {

int maxVal;

public LimitedIntegerDocument(int maxVal) {

this.maxVal = maxVal;

}

/**
 * The whole resulting text must parse as an int in 1..maxVal. So 0 cannot start an empty field,
 * and text beyond int range is refused.
 */
public void insertString(int offset, String string, AttributeSet attr)
throws BadLocationException {

int    testInt = 0;
// Test for string as an integer. If exception, just return.

try {
        // Parsed alone first so that a non-numeric piece is refused even where the combined text
        // might parse.
        Integer.parseInt(string);
        testInt = Integer.parseInt(this.getText(0, offset) + string
                                   + this.getText(offset, this.getLength() - offset));
}

catch (Exception e) {
         java.awt.Toolkit.getDefaultToolkit().beep();
         return;
}
// If integer and in range, do the insert. Otherwise, beep.
if (testInt > 0 && testInt <= maxVal)             
    super.insertString(offset, string, attr);
else
    java.awt.Toolkit.getDefaultToolkit().beep();

}

}
