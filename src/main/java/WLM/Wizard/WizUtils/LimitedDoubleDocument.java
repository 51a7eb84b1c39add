package WLM.Wizard.WizUtils;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

// This object provides utilites to allow user to input a valid float

public class LimitedDoubleDocument
       extends PlainDocument {

int maxChars;

public LimitedDoubleDocument(int maxChars) {

this.maxChars = maxChars;

}

/**
 * Accepts an insertion only if the whole resulting text parses as a double. A lone sign or point
 * typed into an empty field is also allowed, e.g. "-" then "1.5" gives "-1.5". The total length
 * must stay within maxChars.
 */
public void insertString(int offset, String string, AttributeSet attr)
throws BadLocationException {

   String newText;
   int    documentLength = 0;
   char   tailChar = 0;
// if null, return.
if (string == null) return;
// check whether the input is "", then return immediately
if (string.equals("")) return;
// if not inserting digits, "+", "-" or ".", then return.

try {

    // obtain doc length, text and the char tail
    // of the result document.
    documentLength = this.getLength();
    String textString = this.getText(0, documentLength);
    newText =
    new StringBuffer().append(textString.substring(0, offset))
                      .append(string)
                      .append(textString.substring(offset, documentLength))
                      .toString();
    // Taken before parsing because parseDouble also accepts text such as "1d", "2f" or "NaN",
    // which the letter check below refuses.
    tailChar = newText.charAt(newText.length()-1);
    // test to see if the string buffer contents a valid
    // float number.Note it is too early to test the
    // digits number before the decimal point.
    Double.parseDouble(newText);
}

catch (Exception ex) {

     // A lone "+", "-" or "." cannot parse, but it is let through when the field is empty so a
     // number can start with it.
     if (documentLength != 0 || (!(string.equals("+")) &&
                                 !(string.equals("-")) &&
                                 !(string.equals(".")))  ) {
         java.awt.Toolkit.getDefaultToolkit().beep();
         return;
     }
}

// reject a trailing letter or an exponent symbol (e/E)
if (  Character.isLetter(tailChar) || string.indexOf('e') != -1 ||
                                              string.indexOf('E') != -1 ) {
         java.awt.Toolkit.getDefaultToolkit().beep();
         return;
}
// reject input that would exceed maxChars
if (documentLength + string.length() <= maxChars)
    super.insertString(offset, string, attr);
else
    java.awt.Toolkit.getDefaultToolkit().beep();

}

/**
 * A deletion that leaves an empty field, or only a sign or point, is allowed. Any other result
 * must still parse as a double, or the removal is refused with a beep.
 */
public void remove(int offset, int size) throws BadLocationException {
                                   
   String newText = "";
try {

    String textString = this.getText(0, this.getLength());

    newText =
    new StringBuffer().append(textString.substring(0, offset))
                      .append(textString.substring(offset + size))
                      .toString();
    // test to see if the string buffer contents a valid
    // float number.
    if (newText == null || newText.equals("")){
       super.remove(offset, size);
       return;
    }else{
      String tempStr = newText.trim();
      
      if (tempStr.equals(".") || tempStr.equals("+") || 
          tempStr.equals("-")){
            super.remove(offset, size);
            return;
      }
      
      Double.parseDouble(newText);
    }

}

catch (Exception ex) {
     java.awt.Toolkit.getDefaultToolkit().beep();
     return;
     }
   super.remove(offset, size);
}

}
