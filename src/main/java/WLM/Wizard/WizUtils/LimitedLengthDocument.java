package WLM.Wizard.WizUtils;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

// This object allows user to input on a limited number of 
// characters as maxCharacters.

public class LimitedLengthDocument
       extends PlainDocument {

int maxCharacters;

public LimitedLengthDocument(int maxCharacters) {

this.maxCharacters = maxCharacters;

}

/**
 * An insertion longer than the space left is refused whole, not truncated; e.g. with maxCharacters
 * 5 and 3 present, a 3-character paste beeps.
 */
public void insertString(int offset, String string, AttributeSet attr)
throws BadLocationException {

// Insert only if the total length stays within maxCharacters.


        if(getLength()+string.length()<=maxCharacters)
            super.insertString(offset, string, attr);
        else
            java.awt.Toolkit.getDefaultToolkit().beep();
    
}

}
