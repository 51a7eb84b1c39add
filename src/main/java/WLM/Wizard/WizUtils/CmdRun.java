package WLM.Wizard.WizUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

public class CmdRun {

	private int cmdStatus;
	private String cmdOut[];
	private String cmdErr[];

        public CmdRun(String cmdStr) throws IOException, InterruptedException {
	Process proc;

	try {
		proc = Runtime.getRuntime().exec(cmdStr);
	}
	catch (IOException e) {
		cmdOut = new String[0];
		cmdErr = new String[1];
		cmdErr[0] = e.getMessage();
		cmdStatus = -1;
		return;
	}
	BufferedReader stdOutRdr = new BufferedReader (
		new InputStreamReader (proc.getInputStream() ));

	String nextInfo;
	String bufArray[];
	Vector oVector= new Vector();

	while ((nextInfo = stdOutRdr.readLine()) != null) {
		oVector.addElement(nextInfo);
	}

	BufferedReader errRdr = new BufferedReader (
		new InputStreamReader (proc.getErrorStream() ));

	Vector eVector= new Vector();
	while ((nextInfo = errRdr.readLine()) != null) {
		eVector.addElement(nextInfo);
	}

	cmdStatus = proc.waitFor();

	bufArray = new String[0];
	cmdOut = (String[]) oVector.toArray(bufArray);
	cmdErr = (String[]) eVector.toArray(bufArray);

	} // end constructor

/*****************************************************************/
/*                                                               */
/* Method to return integer status of the command                */
/*                                                               */
/*****************************************************************/

	public int getCmdStatus() { 
		return cmdStatus;
	}

/*****************************************************************/
/*                                                               */
/* Method to return standard output of the command               */
/*                                                               */
/*****************************************************************/

	public String[] getCmdOut() { 
		return cmdOut;
	}

/*****************************************************************/
/*                                                               */
/* Method to return error output of the command                  */
/*                                                               */
/*****************************************************************/

	public String[] getCmdErr() { 
		return cmdErr;
	}



}
