package WLM.Wizard.Data.Workload;

import java.util.Iterator;
import java.util.Vector;

/**
 * An executable path plus optional alternate names. appType is set only by the (String, String)
 * constructor and is null otherwise.
 */
public class Application {

  /**************************************************************
   *                      Instance variables
   ***************************************************************/
  String  execPath;
  Vector  altNames;
  String  appType;



  /**************************************************************
   *                         Constructors
   ***************************************************************/
  public Application(String exec, String type) {
    execPath = exec;
    altNames = new Vector(0);
    appType = type;
  }//Application

  /**
   * The caller's Vector is kept, not copied, so later addAltNames calls change it too. names must
   * not be null, because toString and equals call methods on it.
   */
  public Application(String exec, Vector names) {
    execPath = exec;
    altNames = names;
    appType = null;
  }//Application


   /**************************************************************
   *
   *  Make the Application class comparable to the Object class by
   *  defining the boolean equals() method.
   *
   ***************************************************************/
  public boolean equals(Object obj)
  {
         if( obj instanceof Application )
                  return equals( (Application)obj );
         else
                  return false;
  }//equals

  /**************************************************************
   *
   *  Overloaded equals() to allow direct comparison of Application
   *  classes.
   *
   ***************************************************************/
  public boolean equals( Application app )
  {
	// Equality ignores appType. Alternate names must match in the same order, since Vector.equals
	// compares element by element.
	return ( execPath.equals(app.execPath) &&
                 altNames.equals(app.altNames)
               );
  }//equals

 /**************************************************************
   *
   *  Override toString() so to easily print this object.
   *
   ***************************************************************/
   public String toString()
   {
	String retStr = execPath;
	// For example, "/opt/x" with names [a, b] prints "/opt/x (a b)".
	if ( !altNames.isEmpty() )
		 retStr = retStr + " (" + getAltNameStr() + ")";
	return retStr;
   }//toString

  /**************************************************************
   *                        addAltNames()
   *
   *  Adds all of aAltNames to altNames Vector.
   ***************************************************************/
  public void addAltNames(Vector aAltNames) {
    // Names are appended in order and duplicates are not filtered.
    altNames.addAll(aAltNames);
  }//addAltNames


  /**************************************************************
   *                        getAltNames()
   *
   *  Returns the altNames Vector.
   ***************************************************************/
  public Vector getAltNames() {return altNames;}//getAltNames


  /**************************************************************
   *                        getAltNameStr()
   *
   *  Converts the altNames Vector into a readable String.
   ***************************************************************/
  public String getAltNameStr()
  {
	String retStr = "";

	// Each name is followed by a space, and trim removes the last one. [a, b] gives "a b"; an
	// empty Vector gives "".
	for ( Iterator it = altNames.iterator(); it.hasNext(); )	
		retStr = retStr + it.next() + " ";

	// Remove trailing space.
	retStr = retStr.trim();

	return retStr;
}//getAltNameStr

  /**************************************************************
   *                         getAppType()
   *
   *  Returns application type.
   ***************************************************************/
  public String getAppType() {return appType;}


  /**************************************************************
   *                        getExecPath()
   *
   *  Returns file execution path.
   ***************************************************************/
  public String getExecPath() {return execPath;}//getExecPath

}//Application
