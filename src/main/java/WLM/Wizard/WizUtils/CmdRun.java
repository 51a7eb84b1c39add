/*
 * Runs an external command, drains its standard output on the calling thread while a helper thread
 * drains its error output, then waits for the exit status. All the work happens in the
 * constructor, so the getters only return results fixed at construction.
 */
package WLM.Wizard.WizUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

public class CmdRun {

	/**
	 * Exit status from waitFor, or -1 when the process could not be started.
	 */
	private int cmdStatus;
	private String cmdOut[];
	private String cmdErr[];

        public CmdRun(String... cmdStr) throws IOException, InterruptedException {
	Process proc;

	try {
		// One string is split at blanks; several are the argument list
		proc = (cmdStr.length == 1) ? Runtime.getRuntime().exec(cmdStr[0])
					    : Runtime.getRuntime().exec(cmdStr);
	}
	catch (IOException e) {
		// When exec fails no process exists: output is empty, the exception message is the only
		// error line, and status -1 makes callers that test for zero, such as AppAnalysis, treat
		// the run as a failure.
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

	// The error output is read at the same time, so that neither pipe fills
	BufferedReader errRdr = new BufferedReader (
		new InputStreamReader (proc.getErrorStream() ));

	Vector eVector= new Vector();
	Thread errThread = new Thread() {
		public void run() {
			String errInfo;
			try {
				while ((errInfo = errRdr.readLine()) != null) {
					eVector.addElement(errInfo);
				}
			}
			catch (IOException e) {
			}
		}
	};
	errThread.start();

	while ((nextInfo = stdOutRdr.readLine()) != null) {
		oVector.addElement(nextInfo);
	}

	// Joining before closing means every error line has been added to eVector before it is copied
	// below.
	errThread.join();
	stdOutRdr.close();
	errRdr.close();
	proc.getOutputStream().close();
	// Reached only after both streams hit end of input, so the exit status is read once all output
	// is collected.
	cmdStatus = proc.waitFor();

	bufArray = new String[0];
	// Passing a zero-length String array makes toArray allocate a String array of the vector's
	// size; three output lines give a three-element cmdOut.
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
