/*
 * Validates a CfgTxt once, at construction, by writing its text to a temporary file and running
 * wlmckcfg on it. Exit status 0 means valid and 1 means invalid, with the error lines kept in
 * errDetail. Any other status, a failed write or a failure to start the command throws an
 * Exception. The temporary file is deleted on each of these paths.
 */
package WLM.Wizard.Data.Syntax;

import WLM.Wizard.WizUtils.CmdRun;

import java.io.File;

/**
  *  Checks a configuration with wlmckcfg.
*/
class CkCfg
{

   private boolean cfgValid;
   private String errDetail;

   CkCfg(CfgTxt cti) throws Exception
   {

      // The platform line separator ends each captured error line.
      final String EOL = System.getProperty("line.separator");

      CmdRun cr;
      StringBuffer sb;
      int rc;
      String s;

      File f = File.createTempFile(
         "WLM", null);
      if (0 != cti.writeFile(f))
      {
         f.delete();
         throw new Exception();
      }

      s = "/opt/wlm/bin/wlmckcfg -c "
         + f.getPath();

      try
      {
         cr = new CmdRun(s);
      }
      catch (Exception e)
      {
         f.delete();
         throw (e);
      }
      f.delete();

      rc = cr.getCmdStatus();
      cfgValid = (0 == rc);

      // Status 1 is a completed check that found errors, so only other statuses count as failures.
      if (0 != rc && 1 != rc)
         throw new Exception();

      // Joins the command's error lines, each followed by EOL; two lines "a" and "b" give "a\nb\n"
      // on Unix.
      String[] errArr = cr.getCmdErr();
      sb = new StringBuffer();
      for (int i = 0; i < errArr.length; i++)
      {
         sb.append(errArr[i]);
         sb.append(EOL);
      }
      errDetail = sb.toString();

   }

   boolean isValid()
   {
      return (cfgValid);
   };

   String getDetail()
   {
      return (errDetail);
   };

}
