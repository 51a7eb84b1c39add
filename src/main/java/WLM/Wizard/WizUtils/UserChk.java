/*
 * Checks a user name by building a one-user configuration around a temporary workload and asking
 * CfgTxt whether that configuration is valid with no detail text.
 */
package WLM.Wizard.WizUtils;

import WLM.Wizard.Data.Syntax.CfgTxt;
import WLM.Wizard.Data.Workload.User;
import WLM.Wizard.Data.Workload.Workload;

import java.util.Hashtable;

public class UserChk {

public static boolean isValid(String userInput) {

Workload wlObjForChk = new Workload("OTHERS", 1);
User     userObjForChk = new User(userInput, wlObjForChk);
Hashtable wlTab  = new Hashtable(1);
wlTab.put(wlObjForChk.getName(), wlObjForChk);
Hashtable metTab = new Hashtable(0);
Hashtable user_tab = new Hashtable(1);
user_tab.put(userObjForChk.getName(), userObjForChk);
CfgTxt usrChkCfg = new CfgTxt(
                              wlTab, metTab, user_tab,
                              null, false, ""
                              ,false
                             );
boolean result = true;
try {
     // A true isValid and an empty detail string are both required; any exception counts as
     // invalid, and the workload is still disposed afterward.
     result = usrChkCfg.isValid() && 
              0 == usrChkCfg.getDetail().length();
}
catch (Exception e) { result = false; }
wlObjForChk.dispose(); // release the temporary workload used for the check
return result;
}

}
