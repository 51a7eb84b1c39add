package WLM.Wizard.Data.Workload;

import WLM.Wizard.Data.Metric.Glance.GlanceMetric;
import WLM.Wizard.Data.Metric.Glance.GlancePrmAppMetric;
import WLM.Wizard.Data.Metric.Metric;
import WLM.Wizard.Data.Policy.CpuPolicy;
import WLM.Wizard.Data.Policy.CpuServicePolicy;
import WLM.Wizard.Data.Policy.CpuSharesPolicy;
import WLM.Wizard.Data.Policy.CpuUsagePolicy;
import WLM.Wizard.SubWizard.MetricWorld;
import WLM.Wizard.WizUtils.Constants;

import java.util.Vector;

////////////////////////////////////////////////////////////////////
//
// Class that stores information for a Service Level Objective
//
////////////////////////////////////////////////////////////////////
public class Slo {

  /**
   * policy stays null until setCpuPolicyType is called. Every policy accessor and setter below
   * needs it set.
   */
  private String        name;
  private int           priority;
  private CpuPolicy     policy;
  /**
   * condStr and sgPkgName default to "" rather than null. An empty string means "none" in
   * getCondition and in the reference counting.
   */
  private String        condStr = "";
  private String        sgPkgName = "";

 /**************************************************************
  *                     Constructor
  **************************************************************/
 public Slo() {
 }//Slo
 
 /**************************************************************
  *              decMetAccessCount()
  *
  *  Decrease the reference counts of all neccessary metrics  
  *  used by this SLO.
  **************************************************************/
  public void decMetAccessCount(MetricWorld metWorld) { 
    // 
    // If SLO type is 'Shares' or 'Service', then decrease ref count
    // for the policy.metName.
    // 
    String cpuPolicyType = policy.getType();
    
    // Only 'Shares' and 'Service' policies count their metric. incMetAccessCount must test the
    // same types, or the counts in metWorld drift apart.
    if ((cpuPolicyType.equals("Shares")) ||
        (cpuPolicyType.equals("Service"))) {
      metWorld.decMetAccessCount(policy.getMetName());
    }    

    //
    // dec refCount for the _active metric, if sg pkg name exists
    //
    if (!sgPkgName.equals("")) {
      // This name must be spelled exactly as in incMetAccessCount and getCondition
      // ("<pkg>_active"), so the same metric is counted up and down.
      metWorld.decMetAccessCount(sgPkgName + "_active");
    }

    //
    // update ref count for the metric in the condition string after 
    // the 'metric' keyword
    //
    updateCondMetAccessCount(metWorld, "dec");
  }//decMetAccessCount

  /**************************************************************
   *                   getName()
   *
   *  Returns the SLO name.
   ***************************************************************/
  public String getName() {return name;}//getName
  
  
  /**************************************************************
   *                   getPriority()
   *
   *  Returns the SLO priority.
   ***************************************************************/
  public int getPriority() {return priority;}//getPriority
  
  
  /**************************************************************
   *                   getCpuPolicyType()
   *
   *  Returns the SLO policy type.
   ***************************************************************/
  public String getCpuPolicyType() {return policy.getType();}//getCpuPolicyType
   

  /**************************************************************
   *                   getMinCpu()
   *
   *  Returns the SLO minCpu value.
   ***************************************************************/
  public int getMinCpu() {return policy.getMinCpu();}//getMinCpu
  
  
  /**************************************************************
   *                   getMaxCpu()
   *
   *  Returns the SLO maxCpu value.
   ***************************************************************/
  public int getMaxCpu() {return policy.getMaxCpu(); }//getMaxCpu
  

  /**************************************************************
   *                   getMetName()
   *
   *  Returns the CPU-limiting metric for 'Usage', 'Shares', and
   *  'Service' Policy type.
   ***************************************************************/
  public String getMetName() {return policy.getMetName(); }//getMetName
  

  /**************************************************************
   *                   getCpuShares()
   *
   *  Returns the metric value used to calculate CPU entitlement.
   *  This is specific for the 'Shares' Policy span.
   ***************************************************************/
  public String getCpuShares() {return ((CpuSharesPolicy)policy).getCpuShares();}//getCpuShares


  /**************************************************************
   *                   getCpuSharesPlus()
   *
   *  Returns the metric value to bid for more CPU than entitlement.
   *  This is specific for the 'Shares' Policy span.
   ***************************************************************/
  public String getCpuSharesPlus() {return ((CpuSharesPolicy)policy).getCpuSharesPlus();}//getCpuSharesPlus

   
  /**************************************************************
   *                   getTarget()
   *
   *  Returns the minimum CPU entitlement for the prioritized term
   *  for a 'Service' Policy.
   ***************************************************************/
  public String getTarget() {return ((CpuServicePolicy)policy).getTarget();}//getTarget


  /**************************************************************
   *                   getBias()
   *
   *  Returns the proportional alloc. for the non-prioritized terms
   *  for a 'Service' Policy.
   ***************************************************************/
  public String getBias() {return ((CpuServicePolicy)policy).getBias();}//getBias


  /**************************************************************
   *                   getCondStr()
   *
   *  Returns the condition string for this SLO
   ***************************************************************/
  public String getCondStr() {return condStr;}//getCondStr


  /**************************************************************
   *                   getCondition()
   *
   *  Returns an appropriate condition string for the SLO file
   ***************************************************************/
  public String getCondition() {
    // Builds the condition from the package and the condition string. Package "db" with condition
    // "metric m > 5" gives "(metric db_active) && (metric m > 5)". Package only gives "metric
    // db_active"; neither gives "".
    String condition = "";

    if (!condStr.equals("") && !sgPkgName.equals("")) {
      condition = "(metric " + sgPkgName + "_active) && (" + condStr + ")";  
    }
    else if (!condStr.equals("")) {
      condition = condStr;  
    } 
    else if (!sgPkgName.equals("")) {
      condition = "metric " + sgPkgName + "_active";  
    } 

    return condition;
  }//getCondition
  
  
  /**************************************************************
   *                   getSgPkgName()
   *
   *  Returns the Serviceguard package name for this SLO
   ***************************************************************/
  public String getSgPkgName() {return sgPkgName;}//getSgPkgName

  /**************************************************************
   *              checkGlancePrmMet()
   *
   *  If found, return a non-null metric name string identifying 
   *  a metric that uses the specified Glance Prm application 
   *
   *   PARAMETER(S)                                                   
   * 
   *      String   prmName   - Name of the Glance Prm appl. that 
   *                           has been modified, which is being used 
   *                           to identify all metrics
   *      
   *   RETURN ARG(S)                                                 
   * 
   *      String              - Non-null metric name string
   *      
   **************************************************************/
  public String checkGlancePrmMet(String prmName, MetricWorld metWorld) {
    // The policy metric is checked before the condition metrics, and the first match is returned.
    // Returns null if nothing matches. Every metric name must exist in metWorld, because
    // getMetType is called on the lookup result.
    String   metName       = null;
    String   cpuPolicyType = getCpuPolicyType();   
    Metric   met           = null;
    String   metType       = null;
    
    if (cpuPolicyType.equals("Shares") ||
	cpuPolicyType.equals("Service")) { 
      metName = policy.getMetName();
    
      met = metWorld.getMetric(metName);
      
      metType = met.getMetType();

      if (metType.equals("Glance Metric")) {
	// These casts rely on a "Glance Metric" being a GlanceMetric and a "Glance PRM Application"
	// being a GlancePrmAppMetric.
	if (((GlanceMetric)met).getGlanceType().equals("Glance PRM Application") &&
	    ((GlancePrmAppMetric)met).getGlancePrmName().equals(prmName)) {
	  return metName;
	}
      }
    }
    
    //
    // check for metrics in the condition string
    //
    metName = checkGlancePrmMetInCondStr(prmName, metWorld);

    return metName;

  }//checkGlancePrmMet
  
  /**************************************************************
   *              incMetAccessCount()
   *
   *  Increase the reference counts of all neccessary metrics  
   *  used by this SLO.
   **************************************************************/
  public void incMetAccessCount(MetricWorld metWorld) { 
    // 
    // If SLO type is 'Shares' or 'Service', then increase ref count
    // for the policy.metName.
    // 
    String cpuPolicyType = getCpuPolicyType();
    
    // Mirror of decMetAccessCount. Each increment must later be matched by one decrement over the
    // same policy, package and condition, so any change to them must happen between the two calls.
    if ((cpuPolicyType.equals("Shares")) ||
        (cpuPolicyType.equals("Service"))) {
      metWorld.incMetAccessCount(policy.getMetName());
    }    

    //
    // inc refCount for the _active metric, if sg pkg name exists
    //
    if (!sgPkgName.equals("")) {
      metWorld.incMetAccessCount(sgPkgName + "_active");
    }
  
    //
    // update ref count for the metric in the condition string after 
    // the 'metric' keyword
    //
    updateCondMetAccessCount(metWorld, "inc");
  }//incMetAccessCount
  

  /**************************************************************
   *                   getCondMetNames()
   *
   *  Returns a vector of metric names appearing in the condition
   *  string after the 'metric' keyword.
   ***************************************************************/
  private Vector getCondMetNames() {
    // Collects the word after each "metric" in condStr. "metric foo > 3 && metric bar" gives [foo,
    // bar]. Any occurrence of "metric" is matched, not only a whole word.
    Vector metVec = new Vector();
  
    String metStr = "metric";
  
    int  firstIndex = condStr.indexOf(metStr, 0);
    int  offset = firstIndex + metStr.length();
  
    while (firstIndex > -1) {
      char tmpChar = condStr.charAt(offset);
    
    
      // Leading spaces, tabs and double quotes are skipped, so metric "x" yields x.
      while (tmpChar == ' '
          || tmpChar == '\t'
          || tmpChar == '"') {
        tmpChar = condStr.charAt(++offset);
      }//while
    
      int count = 0;
    
      // A name ends at a closing bracket, a logical or comparison operator, whitespace, a quote,
      // or the end of the string.
      while (tmpChar != ')' 
          && tmpChar != '|' 
          && tmpChar != '&' 
          && tmpChar != '>'
          && tmpChar != '<' 
          && tmpChar != ' ' 
          && tmpChar != '\t'
          && tmpChar != '"'
         ) {
        count++;
      
        // Stops at the end of the string so a name ending the condition is taken in full.
        if (offset + count >= condStr.length()) {
          break;
        } 
      
        tmpChar = condStr.charAt(offset + count);
      }//while
    
      String metName = condStr.substring(offset, offset + count);
      metVec.addElement(metName);

      // The search resumes past the name and the character after it.
      firstIndex = condStr.indexOf(metStr, offset + count + 1);
      offset     = firstIndex + metStr.length();
    }//while
    
    return metVec;
  }//getCondMetNames

    
  /**************************************************************
   *                updateCondMetAccessCount()
   *
   *  increases or decreases (per 'action') the reference counts
   *  of the metrics in the condition string after the 'metric'
   *  keyword
   *  
   **************************************************************/
  private void updateCondMetAccessCount(MetricWorld metWorld, String action) {
  
    // A name is counted once per occurrence, so a metric used twice is incremented twice. An
    // action other than "inc" or "dec" changes nothing.
    Vector metVec = getCondMetNames();
    
    for (int i = 0; i < metVec.size(); i++) {
      String metName = (String)metVec.elementAt(i);

      if (action.equals("inc")) {
	metWorld.incMetAccessCount(metName);
      }
      else if (action.equals("dec")) {
	metWorld.decMetAccessCount(metName);
      }
    }//for
  }//updateCondMetAccessCount


  /**************************************************************
   *              checkGlancePrmMetInCondStr()
   *
   *  If found, return a non-null metric name string identifying 
   *  a metric that uses the specified Glance Prm application
   *  from the Slo condition string   
   *
   *   PARAMETER(S)                                                   
   * 
   *      String   prmName   - Name of the Glance Prm appl. that has
   *                           been modified.  This is the glance 
   *                           prm name to be used to identify all 
   *                           necessary metrics
   *      
   *   RETURN ARG(S)                                                 
   * 
   *      String             - Non-null metric name string
   *      
   **************************************************************/
  private String checkGlancePrmMetInCondStr(String prmName, MetricWorld metWorld) {
    // Same test as checkGlancePrmMet, applied to the condition metrics. Returns null when none
    // match.
    String   metName = "";
    Metric   met     = null;
    
    Vector metNamesVec = getCondMetNames();
    
    for (int i = 0; i < metNamesVec.size(); i++) {
      metName = (String)metNamesVec.elementAt(i);
      met     = metWorld.getMetric(metName);

      if (met.getMetType().equals("Glance Metric")) {
	if (((GlanceMetric)met).getGlanceType().equals("Glance PRM Application") &&
	    ((GlancePrmAppMetric)met).getGlancePrmName().equals(prmName)) {
	  return metName;
	 }
      }
    }//for
    return null;
  }//checkGlancePrmMetInCondStr
  
  /**************************************************************
   *                   setCpuPolicyType()
   *
   *  Sets the policy type of the CpuPolicy object.
   ***************************************************************/
  public void setCpuPolicyType(String type)
  {
    // Each call builds a new policy, dropping any metric, limits or values set before. It must
    // therefore come before setMetric and the other setters. An unknown type leaves the current
    // policy in place.
    if (type.equals("Fixed")) {
      policy = new CpuPolicy("Fixed");
    }
    else if (type.equals("Usage")) {
      policy = new CpuUsagePolicy("Usage");
    }
    else if (type.equals("Shares")) {
      policy = new CpuSharesPolicy("Shares");
    }
    else if (type.equals("Service")) {
      policy = new CpuServicePolicy("Service");
    }
  }//setCpuPolicyType
  

  /**************************************************************
   *                   setMetric()
   *
   *  Sets the CpuPolicy metric.
   ***************************************************************/
  public void setMetric(Metric met) { policy.setMetric(met);} //setMetric
  
  
  /**************************************************************
   *                   setBias()
   *
   *  Sets the CpuServicePolicy object's bias value.
   ***************************************************************/
  public void setBias(String bias) { ((CpuServicePolicy)policy).setBias(bias); }//setBias
  
  
  /**************************************************************
   *                   setTarget()
   *
   *  Sets the CpuServicePolicy object's target value.
   ***************************************************************/
  public int setTarget(String target) { 
    // setTarget, setShares and setPlus cast the policy, so calling one on another policy type
    // throws ClassCastException. The int they return is the policy's own status code.
    return ((CpuServicePolicy)policy).setTarget(target); 
  }//setTarget
  

  /**************************************************************
   *                   setShares()
   *
   *  Sets the CpuSharesPolicy object's shares value.
   ***************************************************************/
  public int setShares(String shares) {
    return ((CpuSharesPolicy)policy).setShares(shares); 
  }//setShares


  /**************************************************************
   *                   setPlus()
   *
   *  Sets the CpuSharesPolicy object's plus value.
   ***************************************************************/
  public int setPlus(String plus) { 
    return ((CpuSharesPolicy)policy).setPlus(plus);  
  }//setPlus
  
  
  /**************************************************************
   *                   setMinMaxCpu()
   *
   *  Sets the minCpu and maxCpu for object(s) descending from CpuPolicy.
   ***************************************************************/
  public void setMinMaxCpu(int min, int max) {policy.setMinMaxCpu(min, max); } //setMinMaxCpu
  
  /**************************************************************
   *                   setName()
   *
   *  Sets the SLO name. Name cannot be empty, start with an '_'
   *  or be a number.
   ***************************************************************/
  public int setName(String aName)
  {
    // The checks run in order: empty first, so that charAt(0) is safe. A name made only of digits,
    // such as "123", is rejected; "a1" is accepted.
    boolean canParseToNum = true;

    // Case: Empty string
    if( aName.equals("") )
      return Constants.ERR_NO_SLO_NAME;

    // Case: leading _
    if( aName.charAt( 0 ) == '_' )
      return Constants.ERR_SLO_UNDERSCORE;

    // Can't be a number
   	for (int i = 0; i < aName.length() && canParseToNum; i++)
                if( Character.isDigit(aName.charAt(i)) == false )
                	canParseToNum = false;
    if( canParseToNum )
                  return Constants.ERR_SLO_IS_NUMBER;

     // The name changes only after every check passes. 0 means success; on an error the old name
     // stays.
     name = aName;

     return 0;
  }//setName
  

  /**************************************************************
   *                   setPriority()
   *
   *  Sets priority for this Slo object
   **************************************************************/
  public void setPriority(int prio) { priority = prio; }//setPriority

  
  /**************************************************************
   *                setCondStr(String condStr)
   *
   *  sets the condition string for this SLO to the String object 
   *  passed in.
   **************************************************************/
  public void setCondStr(String condStr) { this.condStr = condStr; }
  

  /**************************************************************
   *                setSgPkgName(String sgPkgName)
   *
   *  sets the serviceguard package name for this SLO to the String 
   *  object passed in.
   **************************************************************/
  public void setSgPkgName(String sgPkgName) { this.sgPkgName= sgPkgName; }
}//Slo
