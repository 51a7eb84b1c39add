package WLM.Wizard.Data.Workload;

import WLM.Wizard.WizUtils.AppAnalysis;
import WLM.Wizard.WizUtils.Constants;

import java.io.File;
import java.util.Vector;

////////////////////////////////////////////////////////////////////
//
// Class that stores information for workload represented as
// checkboxes on the screen representation
//
////////////////////////////////////////////////////////////////////
public class WorkloadProperty {
  
  /**
   * oraHome is stored only after the directory checks pass. oraSID is stored even when it is
   * blank.
   */
  boolean 	    isOra;
  String 	    oraHome;
  String            oraSID;
  

  public WorkloadProperty() 
  { 
    isOra    = false; 
    oraHome  = null;
    oraSID   = null;
  }//WorkloadProperty
  
  
  /*  Accessors  */
  public boolean 	getOra()    { return isOra;   }//getOra
  public String        getOraHome()    { return oraHome; }//getOraHome
  public String        getOraSID()     { return oraSID;  }//getOraSID

  
  /**************************************************************
   *                       setOra()
   *
   *  Removes the Oracle application associated with the workload
   *  if user changes workload's "Oracle" attribute to false.
   ***************************************************************/
  public int          setOra(boolean toValue, Vector apps)
  {	  
     // apps[0] is removed only when Oracle is switched off and both home and SID are set. This
     // assumes the Oracle application sits at index 0 and apps is not empty.
     if(isOra && !toValue   		   &&
        oraHome != null 			&&
	  oraSID  != null               ) {
	  apps.removeElementAt(0);
     }
	isOra = toValue;
   	return 0;
  }//setOra
  

 
   /**************************************************************
   *                      setOraHome
   *
   * Set the value for the Oracle Home and run a check to confirm
   * that the $ORACLE_HOME/bin/oracle actually exists.
   ***************************************************************/
  public int          setOraHome(String toValue)
  {
	// Trims the value and drops one trailing slash, except from "/" alone. "/u01/ora/" becomes
	// "/u01/ora".
	toValue = toValue.trim();
	int     length  = toValue.length();

	if(toValue.equals("")){
	  return Constants.ERR_NO_ORA_HOME;
	}
	else if(length > 1 && toValue.charAt(length - 1) == '/')
	    toValue = toValue.substring(0, length - 1);

	File oracleHome = new File(toValue);
	File oracleBin  = new File(toValue + "/bin/oracle");

	//We don't allow relative pathnames
	if(toValue.charAt(0) != '/'){
	     return Constants.ERR_NO_ORA_SLASH;
	}    	

    try
    {
            // isDirectory and exists can throw SecurityException, which is mapped to the
            // permission error below.
            if (!oracleHome.isDirectory()){
                return Constants.ERR_ORA_NOT_DIR;
    	    }
            if (!oracleBin.exists()){
		// Res bundle string= the location of the oracle excutable is incorrect
		return Constants.ERR_NO_ORA_EXEC;
    	    }
    }
    catch(SecurityException se)
    {
			return Constants.ERR_ORA_NO_READ_PERMISSION;
    }
    // oraHome is stored before the analysis, so a warning result still keeps the new home. Any
    // exception from AppAnalysis becomes the warning code.
    oraHome = toValue;
    try{
	//Analyze the Oracle executable
	new AppAnalysis(toValue + "/bin/oracle");
    }
    catch(Exception e){
	//Any failure of the analysis is reported as -107
	return Constants.WRN_INVALID_ORAEXEC;
    }
    
    return 0;
  }//setOraHome
  


  /**************************************************************
   *                       setOraSID
   *
   * Set the value for the Oracle SID and run a check to confirm
   * that there in fact... is an SID
   ***************************************************************/
  public int          setOraSID(String toValue)
  {
      // The trimmed value is stored before the blank check, so a blank SID is kept even though an
      // error is returned.
      oraSID = toValue.trim();

      if(oraSID.equals("")){
	  // Res bundle string= "Oracle SID cannot be blank"
	  return Constants.ERR_NO_ORA_SID;
      } 
      return 0;
  }//setOraSID

}//WorkloadProperty
