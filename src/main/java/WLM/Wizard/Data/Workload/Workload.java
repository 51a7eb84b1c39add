package WLM.Wizard.Data.Workload;

import WLM.Wizard.Data.Metric.Metric;
import WLM.Wizard.Panels.WizardPanels.InputPanel;
import WLM.Wizard.SubWizard.MetricWorld;
import WLM.Wizard.WizUtils.Constants;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

////////////////////////////////////////////////////////////////////
//
// Class that stores information for a workload
//
////////////////////////////////////////////////////////////////////
public class Workload {
    //////////////////////////////
    //        Static data
    /////////////////////////////
    private static int[] idInUse  = new int[Constants.MAX_WL_TOTAL];          // Used for prmId
    static {
	// idInUse[i] counts the workloads holding PRM id i, and 0 means free. Java already zeroes a
	// new int array; the fill only makes that explicit.
	Arrays.fill( idInUse, 0 );
    }


    //////////////////////////////
    //     Instance Variables
    /////////////////////////////
    private String                name;
    /**
     * -1 means no id, as for a PSET workload. Id 0 is the only one allowed the name PRM_SYS, and
     * id 1 is kept for OTHERS. findFirstAvailId hands out ids from 2.
     */
    private int                   prmId;
    private boolean	          isPset;
    private WorkloadProperty      properties;
    private Vector                applications;
    private Vector                users;         
    /**
     * Non-null only between createSlo and commitSlo or suspendSlo. The setSlo and getSlo accessors
     * need it set.
     */
    private Slo                   curSlo;              //temporary SLO being built up during commit SLO.
    /**
     * Holds the SLO being edited so suspendSlo can put it back.
     */
    private Slo                   curSloBeforeImage;
    private boolean               isSloEdit;
    /**
     * Keyed by SLO name. put replaces any SLO already stored under that name.
     */
    private Hashtable 	          sloHash;             // Store all SLOs


    //////////////////////////////
    //       Constructors
    /////////////////////////////
    public Workload(){
	// If every id is taken, -1 is passed in and the workload starts with no id counted.
	this( findFirstAvailId() );
    }//Workload


    public Workload( int id ){

        // setId increments the id's count. dispose, adjustPrmId or adjustForPset must release it
        // again.
        setId( id );
       
	properties   = new WorkloadProperty();
	applications = new Vector( Constants.APP_VECT_SIZE );
        users        = new Vector( Constants.USER_VECT_SIZE );
	sloHash      = new Hashtable( 4 );
        isSloEdit    = false;
    }//Workload


    public Workload( String aName, int id ){
	this(id);
	// The setName result is ignored here, so an invalid name leaves name null.
	setName(aName);
    }//Workload


    //////////////////////////////////////////////////////////////////////////////////////////
    //
    // Decrements the reference count for this workload's id so that it
    // can be reallocated.
    //
    //////////////////////////////////////////////////////////////////////////////////////////
    public void dispose(){
      // Call once per workload. Each call decrements the count again, and a workload with no id
      // (-1) releases nothing.
      if( prmId >= 0  )
        idInUse[ prmId ]--;
    }//dispose


    //////////////////////////////////////////////////////////////////////////////////////////
    //
    // Returns a boolean identifying wheter a WLM panel was used to edit
    // an SLO rather than to create an SLO.
    //
    //////////////////////////////////////////////////////////////////////////////////////////
    public boolean isSloEdit(){
      return isSloEdit;
    }//isSloEdit


    //////////////////////////////////////////////////////////////////////////////////////////
    //
    // Returns true if this workload is to be placed in a PSET
    //
    //////////////////////////////////////////////////////////////////////////////////////////
    public boolean isPset(){
      return isPset;
    }//isPset()


    //////////////////////////////////////////////////////////////////////////////////////////
    //
    // Returns the property specified by aProp
    //
    //////////////////////////////////////////////////////////////////////////////////////////
    public boolean getProperty( String aProp )
    {
      boolean retVal = false;

      // Only "Oracle" is recognised; any other property returns false.
      if( aProp.equals( "Oracle" ) )
	retVal = properties.getOra();

      return retVal;
    }//getProperty


    /*
     Some Accessors
     */
     public String getOraHome()                    { return properties.getOraHome(); }
     public String getOraSID()                     { return properties.getOraSID();  }
     public String getName()                       { return name;                    }
     public int    getId()                         { return prmId;                   }
     public Vector getApplications()               { return applications;            }
     public Slo    getCurSlo()                     { return curSlo;                  }
     public Slo    getSlo( String sloName)         { return (Slo)sloHash.get(sloName); }


    /**************************************************************
     *                     Slo accessors
     **************************************************************/
     public int    getSloPriority()                 { return  curSlo.getPriority();		}
     public String getSloCpuPolicyType()            { return  curSlo.getCpuPolicyType();	}
     public int    getSloMaxCpu()                   { return  curSlo.getMaxCpu();		}
     public int    getSloMinCpu()                   { return  curSlo.getMinCpu();		}
     public String getSloMetName()                  { return  curSlo.getMetName();		}
     public String getSloCpuShares()                { return  curSlo.getCpuShares();      }
     public String getSloCpuServiceTarget()         { return  curSlo.getTarget();         }
     public String getSloCpuServiceBias()           { return  curSlo.getBias();           }
     public String getSloCondition()                { return  curSlo.getCondition();      }
     
     
    //////////////////////////////////////////////////////////////////////////////////////////
    //
    //Returns all the Slo Names belonging to this workload
    //
    //////////////////////////////////////////////////////////////////////////////////////////
    public Enumeration getSloNames(){
      return sloHash.keys();
    }//getSloNames
     
     
     /******************************************************************************
      *    When the SLO definition includes integration with a Serviceguard
      *    package, the user can specify the name of a package.  The syntax
      *    generated then incorporates the package checking.  The format is:
      *    	      condition: metric <packageName>_active
      ******************************************************************************/
     public String     getSloSgPkgName()            { return curSlo.getSgPkgName();            }

     public Vector     getUsers()                   { return users;                        }
     public int 	   getNumSlo()                  { return sloHash.size();	           }
     

     /*
      Some Modifiers
      */
     public int  setName(String n)         {
      // Empty is checked before charAt(0). PRM_SYS is accepted only when prmId is 0, so an id must
      // be set before the name. An all-digit name is rejected, and on any error the name is
      // unchanged.
      boolean	canParseToNum = true;

      // Case: Empty string
      if( n.equals("") )
        return Constants.ERR_NO_WL_NAME;

      // Case: PRM_SYS is only allowed for prm id 0.
      if( n.equals("PRM_SYS") && prmId != 0 )
	return Constants.ERR_WL_RESERVED;

      // Case: leading _
      if( n.charAt( 0 ) == '_' )
	return Constants.ERR_WL_UNDERSCORE;

      // Can't be a number
   	for (int i = 0; i < n.length() && canParseToNum; i++)
               if( Character.isDigit(n.charAt(i)) == false )
               	canParseToNum = false;
      if( canParseToNum )
                  return Constants.ERR_WL_IS_NUMBER;

      // If it passed all the tests, we made it!
      name = n; 

      return 0;
    }//setName

    /**************************************************************
      *           	       	adjustPrmId()
      *
      *  Should always return 0 since BSP knowledge should have
      *  already been broken by the previous WL before it...
      *  However this could return an error.
      ***************************************************************/
    public int adjustPrmId()
    {
        /* If workload is being set to OTHERS, id MUST be 1 - Warning OTHER not OTHERS! */
        if( name.equals("OTHERS") && prmId != 1){
	    // OTHERS is forced to id 1, releasing its old id first. For example, OTHERS holding id 5
	    // decrements idInUse[5] and takes 1. name must already be set, because equals is called on
	    // it.
	    if( prmId >= 0 )
	       idInUse[ prmId ]--;
	    setId( 1 );
	}
	/* otherwise, make sure 1 is not tied to someone else, and a non-PSET workload has an id */
	else if(!name.equals("OTHERS") && (prmId == 1 || (!isPset && prmId < 0)))
	    {
		// A non-OTHERS workload holding 1, or a non-PSET workload with no id, moves to the lowest
		// free id from 2 upward.
		int firstAvail = findFirstAvailId();
		// When no id is free, the workload keeps its current id and the error code is returned.
		if(firstAvail == -1)
		    return Constants.ERR_MAX_WL_REACHED;
		if( prmId >= 0 )
		    idInUse[ prmId ]--;
		setId( firstAvail );
	    }

	return 0;
    }//adjustPrmid
  

     /**
      * Does not release the previous id, so callers decrement it first. A negative id is stored
      * but not counted.
      */
     protected  void  setId(int i)   { prmId = i;  if( prmId >= 0 ) idInUse[prmId]++;               }//setId

     /**
      * Only sets the flag. Ids change only when adjustForPset or adjustPrmId is called.
      */
     public void      setPset(boolean b)      {isPset = b; }

     public int setProperty( boolean toValue )
     {
	// Turning Oracle off through properties.setOra can remove applications[0].
	return properties.setOra(toValue, applications);
     }//setProperty


     public int setOraHome( String aHome )
     {
	return properties.setOraHome( aHome );
     }//setOraHome


     public int setOraSID( String aSID )
     {
	return properties.setOraSID( aSID );
     }//setOraSID


     /**************************************************************
      *                    setOraApp()
      *
      *  Sets the one application for an ORACLE instance named
      *  'ora\<sid\>'.  The application is assumed to reside
      *  in the Oracle bin directory as 'oracle'.
      **************************************************************/
     public int setOraApp()
     {
	String  execPath;
	String  altName;
	int     retVal = 0;
	
	// For example, SID "PROD" and home "/u01/ora" give alt name "ora*PROD" and path
	// "/u01/ora/bin/oracle".
	altName = "ora*" + properties.getOraSID();
	execPath = properties.getOraHome() + "/bin/oracle";

	// The Oracle application is kept at index 0. It is replaced only when its path or alt name
	// changed; if both match, nothing is changed and 0 is returned.
	if( !applications.isEmpty() )
	{
	   // The Oracle app should be the first one in vector
	   Application tmpApp = (Application)applications.firstElement();
	   
	   // "ora".equals copes with a null appType, which Applications built from a Vector have. A
	   // first entry that is not Oracle stays, and the Oracle entry is inserted before it.
	   if("ora".equals(tmpApp.getAppType())){
	       if( !execPath.equals(tmpApp.getExecPath()) ||
		   !altName.equals(tmpApp.getAltNames().firstElement())
		   )
		  applications.removeElementAt(0);
	       else
		   return 0;
	   }
	} // !applications.isEmpty()

	Vector tmpAltNames = new Vector(5);
	 Application tmpApp = new Application( execPath, "ora");
	 tmpAltNames.add(altName);
	 tmpApp.addAltNames(tmpAltNames);
	 // Index 0 is where setApplications and WorkloadProperty.setOra expect the Oracle application.
	 applications.insertElementAt(tmpApp, 0);
	 return retVal;
     }//setOraApp


     /**************************************************************
      *                         setApplications()
      *
      *  Sets global Workload object's application vector to 
      *  contain the Applications of the parameter Vector.
      *
      *  If the WL is ORACLE, then the 1st vector od apps will 
      *  remain as an Oracle application.  The user vector will 
      *  be added starting at index 1.
      **************************************************************/
     public void setApplications(Vector userApps) {
	// When Oracle is set, userApps[0] is taken to be the Oracle entry. It is skipped and the
	// stored Oracle application kept. An empty userApps clears everything, including the Oracle
	// application.
	int 		i = 0;
	Application 	tmpApp;
	
	/*If no applications, remove the stored ones*/
	if(userApps.isEmpty()) {
	    applications.removeAllElements();
	    return;
	}

	if(properties.getOra()) {
	    /*User is removing all but the Oracle executable*/
	    if(userApps.size() == 1){
	    	// Keeps only the stored first element; userApps[0] itself is not used.
	    	applications.setSize(1);
	    	return;
	    }
	    else{
		// Assumes applications is not empty whenever the Oracle property is set.
		Application OracleApp = (Application)applications.firstElement();
		applications.removeAllElements();
		applications.add(OracleApp);

		// Skip the Oracle application when copying
	    	i = 1;
	    }
	}
	// Not Oracle
	else
	    applications.removeAllElements();
	
	for(int j = i; j < userApps.size(); j++){
	    tmpApp = (Application)userApps.elementAt(j);
	    // The Application objects are shared with userApps, not copied.
	    applications.add(tmpApp);
	}	
     }//setApplications


     public int setSloName( String aName )
	     {
		 // Requires createSlo first, since curSlo is null otherwise.
		 return curSlo.setName(aName);
	     }//setSloName

     /**
      * During an edit, startEditingSlo has already removed the original name, so keeping it is not
      * reported as a duplicate.
      */
     public boolean checkDupSloName(String aName){
       boolean isDup = false;
       
       if( sloHash.containsKey(aName) )
         isDup = true;
         
       return isDup;
     }//checkDupSloName

    public void setSloPriority(int aPrio){
	curSlo.setPriority(aPrio);
    }//setSloPriority

    public void setSloCpuPolicyType(String aType){
    	curSlo.setCpuPolicyType(aType);
    }//setSloCpuPolicyType

    public void setSloMetric(Metric aMet){
       curSlo.setMetric(aMet);
    }//setSloMetric

    public void setSloServiceBias(String aBias){
	curSlo.setBias(aBias);
    }//setSloServiceBias

    public int setSloServiceTarget(String aTarget){
      return curSlo.setTarget(aTarget);
    }//setSloServiceTarget

    public int setSloShares(String aShares){
      return curSlo.setShares(aShares);
    }//setSloShares

   public int setSloPlus(String aPlus){
    return curSlo.setPlus(aPlus);
   }//setSloPlus

    public void setSloMinMaxCpu(int aMin, int aMax){
	curSlo.setMinMaxCpu(aMin, aMax);
    }//setMinMaxCpu

    public void setSloCondStr(String aCondStr){
      curSlo.setCondStr(aCondStr);
    }

     public void setSloSgPkgName(String aSgPkgName){
      curSlo.setSgPkgName(aSgPkgName);
     }

     public void addUser(User u)
     { users.addElement(u); }//addUser


     public void removeUser(User u)
     { users.removeElement(u); }//removeUser



    //////////////////////////////////////////////////////////////////////////////////////////
     //
     // Returns the first available PRM id (starting at 2), or -1 if none is free.
     // The returned id is not reserved until it is assigned with setId().
     //
     //////////////////////////////////////////////////////////////////////////////////////////
    private static int findFirstAvailId(){
	// Finds the lowest id from 2 with a zero count. With idInUse[2]=1 and idInUse[3]=0 it returns
	// 3. Index 2 is read before the bound check, so MAX_WL_TOTAL must be above 2.
	int currId = 2;

	do{
	    if( 0 == idInUse[ currId ] )
		return currId;
	    currId++;
	}while( currId < idInUse.length );

	return -1; // ERROR!
    }//findFirstAvailId


    //////////////////////////////////////////////////////////////////////////////////////////
     //
     // Releases the PRM id of a PSET workload and marks it as having none.
     //
     //////////////////////////////////////////////////////////////////////////////////////////
     public void adjustForPset(){
	// A non-PSET workload is left as is. After this prmId is -1, so dispose releases nothing.
	if( !isPset )
	    return;

	if( prmId >= 0 )
	    idInUse[ prmId]--;
	prmId = -1;
     }//adjustForPset


     //////////////////////////////////////////////////////////////////////////////////////////
     //
     // If user is creating a brand new SLO, then curSLO might be null.
     //
     //////////////////////////////////////////////////////////////////////////////////////////
     public void createSlo(){
	// An existing curSlo is kept, so an uncommitted SLO carries on instead of being reset.
	if( curSlo == null )
		curSlo = new Slo();
     }//createSlo


     //////////////////////////////////////////////////////////////////////////////////////////
     //
     // Starts editing the named SLO and pre-fills the panel with its values.
     //
     //////////////////////////////////////////////////////////////////////////////////////////
     public void startEditingSlo( InputPanel aPanel, String sloName ){

	 // The before-image must be taken before deleteSlo, or the stored SLO would be lost. Deleting
	 // it frees the name for the duplicate check. If sloName is unknown, the before-image is null.
	 isSloEdit = true;
	 curSloBeforeImage = (Slo)sloHash.get(sloName);
	 //The slo is being editted, so delete the passed in name.
	 //If the name is not unique or cancel is hit... restore the image.
         deleteSlo(sloName);
	 createSlo();
         aPanel.cleanSloScreens(false);
	 aPanel.preFillSloScreens( curSloBeforeImage );
     }//startEditingSlo


     /**************************************************************
      *                         deleteSlo()
      *
      *  Deletes the SLO corresponding to the name passed in.
      **************************************************************/
     public void deleteSlo(String sloName){
	sloHash.remove(sloName);
     }//deleteSlo


     //////////////////////////////////////////////////////////////////////////////////////////
     //
     // Stores the current SLO under its name and ends any edit in progress.
     //
     //////////////////////////////////////////////////////////////////////////////////////////
     public void commitSlo(){
       // A commit with no current SLO does nothing. curSlo must have a name, because Hashtable
       // rejects a null key.
       if( curSlo == null )
          return;

       //finally insert the slo into the hashtable
         sloHash.put(curSlo.getName(),  curSlo);       
	 // Cleared so the next createSlo starts a new SLO.
	 curSlo = null;

	 //Release the restoration image
	 if( isSloEdit ){
	     curSloBeforeImage = null;
	     isSloEdit = false;
	 }
     }//commitSlo


    //////////////////////////////////////////////////////////////////////////////////////////
    //
    // Returns the name of the first metric of any SLO that uses the given
    // Glance PRM application, or null if there is none.
    //
    //////////////////////////////////////////////////////////////////////////////////////////
    public String checkForGlancePrmMet(String prmName, MetricWorld metWorld)
    {
      String metName = null;
      
      // Hashtable gives no key order, so when several SLOs match, which metric is returned is not
      // fixed.
      Enumeration e = sloHash.keys();
      
      while (e.hasMoreElements()) {
        Slo tmpSlo = (Slo)sloHash.get(e.nextElement());
      
        metName = tmpSlo.checkGlancePrmMet(prmName, metWorld);
      
        if (metName != null) {
          break;
        }
      }//while
    
      return metName;
    }//checkForGlancePrmMet


    /**************************************************************
      *              incMetAccessCount()
      *
      *  Increase the reference counts of all neccessary metrics  
      *  used by the SLOs of this workload.
      **************************************************************/
    public void incMetAccessCount(MetricWorld metWorld) { 
    
      // Each SLO adds its own counts. This must be paired with decMetAccessCount over the same
      // SLOs.
      Enumeration e = sloHash.keys();
    
      while (e.hasMoreElements()) {
        Slo tmpSlo = (Slo)sloHash.get(e.nextElement());
        
	tmpSlo.incMetAccessCount(metWorld);
      }//while
    }//incMetAccessCount

    
    /**************************************************************
      *              decMetAccessCount()
      *
      *  Decrease the reference counts of all neccessary metrics  
      *  used by the SLOs of this workload.
      **************************************************************/
    public void decMetAccessCount(MetricWorld metWorld) { 
    
      Enumeration e = sloHash.keys();
    
      while (e.hasMoreElements()) {
        Slo tmpSlo = (Slo)sloHash.get(e.nextElement());
        
	tmpSlo.decMetAccessCount(metWorld);
      }//while
    }//decMetAccessCount    


     //////////////////////////////////////////////////////////////////////////////////////////
     //
     // Suspend the SLO being currently manipulated.  If it is an edit, the
     // original SLO is restored; otherwise the current SLO is discarded.
     //
     //////////////////////////////////////////////////////////////////////////////////////////
     public void suspendSlo(){

	// An edit is undone by committing the before-image again, which also clears the edit flag. Any
	// changes made to curSlo are discarded either way.
	if( isSloEdit ){
	    curSlo = curSloBeforeImage;
	    commitSlo();
	}
	else{
	    curSlo = null;
	}
     }//suspendSlo
 }//Workload
