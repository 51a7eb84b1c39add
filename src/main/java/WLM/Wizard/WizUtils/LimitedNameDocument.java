package WLM.Wizard.WizUtils;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class LimitedNameDocument
       extends PlainDocument {

int maxChars;

public LimitedNameDocument(int maxChars) {

this.maxChars = maxChars;

}

/**
 * Refuses the whole insertion if any character is not a letter, digit or underscore, or if the
 * total would exceed maxChars. isLetter and isDigit also accept non-ASCII letters and digits.
 */
public void insertString(int offset, String string, AttributeSet attr)
throws BadLocationException {

   boolean isNameChar = true;
   char nextChar = 0;
   
   // check that each character in string is a digit (or letter)
   for (int i=0; i<string.length() && isNameChar == true; i ++){
      nextChar = string.charAt(i);
      // input can only contain alphanumeric char and _
      if ( !Character.isDigit(nextChar) ){
         if (!Character.isLetter(nextChar)){
             if ( !(nextChar == '_')){
                isNameChar = false;
             }
         }
      }
   }
// check that total string length OK and string has only valid name chars
   if (getLength() + string.length() <= maxChars && isNameChar == true)
       super.insertString(offset, string, attr);
   else
       java.awt.Toolkit.getDefaultToolkit().beep();

   }
}
