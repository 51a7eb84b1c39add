package WLM.Wizard.WizUtils;

import java.util.Vector;

public class AppAnalysis {

	private String origName;
	private String primeName;
	private Vector altNames;

/*****************************************************************/
/*                                                               */
/* Constructor - execute script and analysis output to determine */
/*               primary and alternate names                     */
/*                                                               */
/*****************************************************************/

	public AppAnalysis(String fullName) throws Exception {

		// to hold output from the script
		CmdRun theRun;
		String cmdOut[];
		int errorCount;

		origName = fullName;
		String scriptName = Constants.WIZ_SCRIPT_APPREC;
		// The script path and the name go as separate arguments, so a name containing blanks
		// reaches the script as one argument.
		theRun = new CmdRun(scriptName, fullName);
		errorCount = theRun.getCmdStatus();

		// Any non-zero status, including -1 when the script cannot be started, ends construction
		// with an Exception that has no message.
		if ( errorCount == 0 ) {
			cmdOut = theRun.getCmdOut();
			// The first output line is the primary name and the rest, in order, are the
			// alternates; a successful run that prints nothing throws
			// ArrayIndexOutOfBoundsException here.
			primeName = cmdOut[0];
			altNames = new Vector(cmdOut.length -1);
			for ( int i = 1 ; i < cmdOut.length ; i++ )
				altNames.addElement(cmdOut[i]);
		}
		else
			throw new Exception();

	} // end Constructor

/*****************************************************************/
/*                                                               */
/* Method to return the primary name                             */
/*                                                               */
/*****************************************************************/

	public String getPrimaryName() { 
		return primeName;
	}

/*****************************************************************/
/*                                                               */
/* Method to return the alternate names                          */
/*                                                               */
/*****************************************************************/

	public Vector getAlternateNames() { 
		return altNames;
	}

} // End of AppAnalysis class
