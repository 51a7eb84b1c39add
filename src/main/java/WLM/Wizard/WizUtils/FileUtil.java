package WLM.Wizard.WizUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtil {

// BEGIN FileUtil.writeText(File file)
public static int writeText(File file, String outText) { 
   return FileUtil.writeText(file.getPath(), outText);
   }
// END FileUtil.writeText(File file)

// BEGIN FileUtil.writeText(String fileName)
public static int writeText(String fileName, String outText) {
   
// Truncates any existing file; the writer is closed whether or not the write succeeds.
try (FileWriter fw = new FileWriter(fileName)) {
      fw.write(outText.toCharArray());
      }

catch (IOException e) {
      // Any I/O failure becomes -1, with no detail; success returns 0.
      return -1;   
      }
   
   return 0;
   }
// END writeText(String fileName)

}
