package WLM.Wizard.WizUtils;

import WLM.Wizard.Data.Syntax.CfgTxt;
import WLM.Wizard.Data.Workload.Workload;

import java.util.Enumeration;
import java.util.Hashtable;

public class CondChk{

   /**
    * To check if the condition given by the user is a valid one.
    *
    * @param  cond  the condition string
    * @param  metTable  hash table containing all the stored metrics.
    * @return boolean value.True signifies the condition is a valid one.
    */
    public static boolean isValid(String cond,Hashtable metTable){
      boolean valid = true;
      Hashtable emptyTab = new Hashtable(0);//dummy table
      Hashtable wlTable = new Hashtable(1);
      Workload testWl = new Workload("OTHERS",1);//dummy workload
      CfgTxt testCfg = null;
      StringBuffer condStr = new StringBuffer("");

      Enumeration e = metTable.keys();

      // Every metric name is ANDed onto the condition, so keys a and b give cond + " && (metric a)
      // && (metric b)", in the table's enumeration order.
      while(e.hasMoreElements()){
       String s = (String)e.nextElement();
       condStr.append(" && (metric ").append(s).append(")");
      }

      testWl.createSlo();
      testWl.setSloName("slo1");
      testWl.setSloPriority(1);
      testWl.setSloCpuPolicyType(Constants.CPU_FIXED);
      testWl.setSloMinMaxCpu(10,10);
      testWl.setSloCondStr(cond+condStr.toString());
      testWl.commitSlo();
      wlTable.put(testWl.getName(),testWl);
      testCfg = new CfgTxt(wlTable,metTable,emptyTab,null,false,"",true);

      try{
         // The condition is valid only when the check passes and leaves no detail text; any
         // exception from the check counts as invalid.
         if(testCfg.isValid() && 0 == testCfg.getDetail().length())
            valid = true;
         else valid = false;
      }
      catch(Exception ex){
         valid = false;
      }
  
     testWl.dispose();

    return valid;
   }

}
