package WLM.Wizard.WizUtils;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class LimitedNameDocument
       extends PlainDocument {

int maxChars;

public LimitedNameDocument(int numToCheck1) {

maxChars = numToCheck1;

}

public void insertString(int offset, String string, AttributeSet attr)
throws BadLocationException {

   boolean isDigit = true;
   char char1 = 0;
   
   // check that each character in string is a digit (or letter)
   for (int count1=0; count1<string.length() && isDigit == true; count1 ++){
      char1 = string.charAt(count1);
      // input can only contain alphanumeric char and _
      if ( !Character.isDigit(char1) ){
         if (!Character.isLetter(char1)){
             if ( !(char1 == '_')){
                isDigit = false;
             }
         }
      }
   }
// check that total string length OK and string has only valid name chars
   if (getLength() + string.length() <= maxChars && isDigit == true)
       super.insertString(offset, string, attr);
   else
       java.awt.Toolkit.getDefaultToolkit().beep();

   }
}
