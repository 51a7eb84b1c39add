/*
 * Holds a metric whose values come from a command, checks that command against the file system,
 * and renders it as a tune block. setCommand must succeed before toSyntax or appendArg give a
 * usable line, because both read the stored command. appendArg then extends it with arguments,
 * each separated by a space. Problems are reported as status codes rather than exceptions, with 0
 * meaning accepted.
 */
package WLM.Wizard.Data.Metric.Cmdout;

import WLM.Wizard.Data.Metric.Metric;
import WLM.Wizard.WizUtils.Constants;

import java.io.File;

public class CmdoutMetric extends Metric
{
    private static final String WLM_COLL_DIR = "/opt/wlm/lbin/coll";
    private String command;

    public CmdoutMetric(String metricName, String type) 
    {
        super(metricName,type);
    }
            
    public String getCommand() 
    {
        return command;
    }
    
    public int setCommand (String newCommand)
    {
        int result = 0;
        
        if (newCommand.equals (""))
            return Constants.ERR_NO_CMD_PATH;
        File commandFile = null;
        
        // if the command is not a full pathname, look for it in the
        //  /opt/wlm/lbin/coll folder
        boolean commandHasQualifiedName = newCommand.charAt (0) == '/';        
        // A name without a leading slash is looked up under WLM_COLL_DIR, so "foo" is checked as
        // /opt/wlm/lbin/coll/foo. The short name, not the full path, is what gets stored.
        if (commandHasQualifiedName)
            commandFile = new File (newCommand);
         else
            commandFile = new File (WLM_COLL_DIR + "/" + newCommand);  
           
        try
        {
            if (!commandFile.exists ())
                result = Constants.ERR_NO_SUCH_CMD_PATH;
            else if (commandFile.isDirectory ())
                result = Constants.ERR_CMD_PATH_DIR;    
        } catch (SecurityException se)
        {
            result = Constants.ERR_SECURITY_EXCEPTION;
        }
        
        // For an unqualified name, any failure is reported as ERR_CMD_NO_SLASH, which replaces the
        // more specific code found above.
        if (result == 0)
            command = newCommand;
        else if (!commandHasQualifiedName)
            result = Constants.ERR_CMD_NO_SLASH;
        
        return result;             
    }
    
    public int appendArg (String additionalArgument)
    {
        int result = 0;
        
        command = command + " " + additionalArgument;
        
        return result;
    }

    public String toSyntax () 
    {
        String result = "";
        result += "tune " + getMetName () + " {";
        result += "\n    coll_argv = wlmrcvdc";
        // For metric name cpu and command /bin/x, the block reads "tune cpu {", then the coll_argv
        // line, then a tab, /bin/x and a semicolon, then a closing brace.
        result += "\n\t" + getCommand () + ";";
        result += "\n}";
        
        return result;
    }
    
    public String toString () 
    {
        String result = super.toString ();
        result += "Command: " + command + "\n";

        return result;
    }
}
