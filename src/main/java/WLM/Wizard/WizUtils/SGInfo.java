/*
 * Caches package names fetched through CmdRun; an exception, a nonzero status or empty output
 * leaves nothing cached, so later calls retry.
 */
package WLM.Wizard.WizUtils;

public class SGInfo {

   private static String[] sgPkgs = new String[0];

public static String[] getSGPkgs() {

   if       (sgPkgs.length > 0) return sgPkgs;

   CmdRun newCmd = null;
   try {
   newCmd = new CmdRun("/opt/wlm/lbin/cw/sgpkgs.sh");
   }
   catch (Exception e) { return sgPkgs; }

   if      (0 == newCmd.getCmdStatus()) sgPkgs = newCmd.getCmdOut();

   return sgPkgs;
   }

}
