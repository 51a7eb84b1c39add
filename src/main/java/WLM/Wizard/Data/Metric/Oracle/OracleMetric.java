/*
 * Collects the settings for a database query metric, checks each one as it is set, and writes them
 * out as a configuration file plus a tune block that runs wlmoradc with that file. Setters return
 * 0, an ERR_ code, or a WRN_ code; a warning still stores the value. setOraOradcFile must run
 * before toSyntax or saveOradcFile, since both use the file it sets. buildOradcFile reads every
 * stored field, so unset fields show up as null in the output or leave their line out.
 */
package WLM.Wizard.Data.Metric.Oracle;

import WLM.Wizard.Data.Metric.Metric;
import WLM.Wizard.WizUtils.AppAnalysis;
import WLM.Wizard.WizUtils.Constants;
import WLM.Wizard.WizUtils.FileUtil;

import java.io.File;

public class OracleMetric extends Metric
{
    private String oraHome, oraSid, username, password, sqlText;
    private File sqlFile,oradcFile;
    private String resultType;
    
    public OracleMetric (String metricName, String metricType)
    {
        super (metricName, metricType);
    }
    
    public int setOraHome (String newOraHome)
    {
        int result = 0;
        // Surrounding whitespace is dropped before any check, and one trailing slash is removed
        // below, so " /u01/app/ " becomes /u01/app.
        String trimmedHome = newOraHome.trim ();
        int homeLength = trimmedHome.length ();
        String magicExecutable = "";
        
        // If nothing & ..
        if (trimmedHome.equals (""))
                return Constants.ERR_NO_ORA_HOME;
                
        // Trim last /
        if ((homeLength > 1) && (trimmedHome.charAt (homeLength - 1) == '/'))
            trimmedHome = trimmedHome.substring (0, homeLength - 1);        
                
        File magicDirectory = new File (trimmedHome);
        magicExecutable = trimmedHome + "/bin/oracle";
        File realMagicFile = new File (magicExecutable);
            
        // .. not pathed || .. not directory || .. do not exist ..
        if (trimmedHome.charAt (0) != '/')
            result = Constants.ERR_NO_ORA_SLASH; else
        try 
        {
            if (!magicDirectory.isDirectory ())
                result = Constants.ERR_ORA_NOT_DIR; else
            if (!realMagicFile.exists ())
                result = Constants.ERR_NO_ORA_EXEC;         
        } catch (SecurityException se)
        {
            // ! Not permitted (SecurityException)
            result = Constants.ERR_ORA_NO_READ_PERMISSION;
        }
    
        // The home is stored as soon as the path checks pass. A failure to analyse the executable
        // only turns the result into a warning and does not undo the assignment.
        if (result == 0)
        {
            oraHome = trimmedHome;
            
            try {
                // Check that the oracle executable can be analysed
                new AppAnalysis (magicExecutable);
            } catch (Exception e)
            {
                 result = Constants.WRN_INVALID_ORAEXEC;   
            }
        }
        
        return result;        
    }
        
    public int setOraSID (String newOraSid)
    {
        int result = 0;
        String trimmedSid = newOraSid.trim ();
        
        // If nothing & ..
        if (trimmedSid.equals (""))
            result = Constants.ERR_NO_ORA_SID; else
            
        // all is well, save the name value
        {        
            oraSid = trimmedSid;
        }
        
        return result;         
    }
    
    public int setOraUsername (boolean useDefault, String newUserName)
    {
        int result = 0;

        // When the default is requested, the supplied name is ignored and a fixed built-in user
        // name is stored.
        if (useDefault) // Use default oracle values is the case
            username = "hp_wlmuser";    else
        if (newUserName.equals (""))
            result = Constants.ERR_NO_ORA_USER;    else
            username = newUserName;
            
        
        return result;      
    }
    
    public int setOraPassword (boolean useDefault, String newPassword)
    {
        int result = 0;

        // As with the user name, the default flag takes precedence over newPassword, which is then
        // never read.
        if (useDefault) // Set default oracle values
            password = "hp_wlmuser";    else
        if (newPassword.equals (""))
            result = Constants.ERR_NO_ORA_PW;    else
            password = newPassword;
        
        return result;      
    }
    
    public void setOraQueryVal (String newResultType)
    {
        // No check is made here; buildOradcFile recognises only the exact strings Query Value and
        // Query Walltime.
        resultType = newResultType;
    }
    
    public int setOraQueryFile (String filePath)
    {
        int result = 0;
        
        // If path specified is empty
        if (filePath.equals (""))
            result = Constants.ERR_NO_SQL_PATH;    else
        // If filename doesn't start with a / then ..
        if (filePath.charAt (0) != '/') // .. set error
            result = Constants.ERR_PATH_NO_SLASH;    else
        {                 
                 File sqlSpoolFile = new File (filePath);
                 
                 // The directory test runs before the existence test, and sqlFile changes only
                 // when both pass, so a failed call keeps the previous query file.
                 if (sqlSpoolFile.isDirectory ()) // Is sqlfile a directory?
                     result = Constants.ERR_SQL_PATH_DIR;    else
                 if (!sqlSpoolFile.exists()) // Does sqlfile exist?
                     result = Constants.ERR_NO_SUCH_SQL_FILE;             
                 
                 // Set sqlFile
                 if (result == 0)    
                     sqlFile = sqlSpoolFile;
        }
        
        return result;
    }
    
    public int setOraQueryText (String newSqlText)
    {
        // Any text is accepted, including an empty string; buildOradcFile uses it only when no
        // query file has been set.
        int result = 0;
    
        // Write the text to the textarea holding variable (sqlText)
        sqlText = newSqlText;
        
        return result;
    }
    
    public int setOraOradcFile (String newOradcFile)
    {
        int result = 0;
        
        // If name is empty
        if (newOradcFile.equals (""))
            result = Constants.ERR_NO_ORADC_PATH;    else
        {
            // The field is replaced before the checks, so it holds the new path even when an error
            // is returned. An existing writable file gives WRN_FILE_EXISTS, an existing file that
            // can't be written gives ERR_FILE_EXISTS, and a new path gives 0.
            oradcFile = new File (newOradcFile);
            
            // if file exists
            if (oradcFile.exists ())
                if (oradcFile.canWrite ())
                    result = Constants.WRN_FILE_EXISTS; else
                    // If we have no right to write this file
                    result = Constants.ERR_FILE_EXISTS;    
        }    
        
        return result;
    }   
    
    public String toSyntax ()
    {
        String result = "";
        result += "tune " + getMetName () + " {";
        result += "\n    coll_argv = wlmrcvdc";
        result += "\n\twlmoradc";
        // getAbsolutePath turns a relative path given to setOraOradcFile into a full one, resolved
        // against the working directory.
        result += " --configfile " + oradcFile.getAbsolutePath () + ";";
        result += "\n}";
        
        return result;
    }
    
    public int saveOradcFile ()
    {
        int result = 0;
        
        result = FileUtil.writeText (oradcFile, buildOradcFile ());
        
        return result;    
    }
    
    // Will return whatever it thinks is an oradc file .. see wlmoradc(1m)
    private String buildOradcFile ()
    {
        // Lines are added in a fixed order: header, home, SID, user, password, query source,
        // result selector, and a closing "1;" line.
        StringBuffer oradcBuffer = new StringBuffer ();
        
        oradcBuffer.append ("# Configuration file for wlmoradc(1M).\n\n"); 
        oradcBuffer.append (statementComment ("$opt_home = '" + oraHome + "';", "ORACLE_HOME\n\n"));
        oradcBuffer.append (statementComment ("$opt_instance = '" + oraSid + "';", "ORACLE_SID\n\n"));
        oradcBuffer.append (statementComment ("$opt_username = '" + username + "';", "ORACLE_USER\n\n"));
        // The password line is appended directly, without the padding and trailing comment that
        // statementComment adds.
        oradcBuffer.append ("$opt_password = '" + password + "';\n\n");
        
        // Okay, if sqlFile is not null then select sqlFile, else if sqlText is not null select that. if all is bad, tell us about that!
        if (null != sqlFile)
            oradcBuffer.append ("$opt_sqlfile = '" + sqlFile + "';\n\n");   else
        if (null != sqlText)
            oradcBuffer.append ("$opt_sqlstring = '" + sqlText.replace ("\\", "\\\\").replace ("'", "\\'") + "';\n\n"); 
        else {
                // A query file takes precedence over query text. When neither is set, this message
                // on standard error is the only sign, and no query line is written. In the text,
                // backslashes are doubled before quotes are escaped, so it's a\b becomes it\'s
                // a\\b; the reverse order would double the backslash just added in front of each
                // quote.
                System.err.println ("? sqlFile -OR- sqlText ?");
        }    
        
        // .. and then our result value
        if ("Query Value".equals (resultType))
            oradcBuffer.append ("$opt_sqlvalue = 1;\n\n");      else
        if ("Query Walltime".equals (resultType))
            oradcBuffer.append ("$opt_walltime = 1;\n\n");  else
        {
            // resultType must match one of the two strings exactly. Anything else, including null,
            // writes neither flag and prints this message.
            System.err.println ("? sqlValue -OR- wallTime ?");
        }
            
        // .. = 1; says "use me as the configuration file"
        oradcBuffer.append (statementComment ("1;", "TRUE\n"));
        
        return oradcBuffer.toString ();
    }

    // Pads a statement with tabs and appends a trailing comment
    private String statementComment (String statement, String comment)
    {
        StringBuffer result = new StringBuffer (80);
        // Tabs are chosen so the comment starts at column 48 with eight-column tab stops. A
        // 20-character statement gets (47-20)/8+1 = 4 tabs, reaching columns 24, 32, 40 and 48.
        // Statements of 48 to 54 characters still get one tab, while longer ones get none, because
        // the division truncates toward zero or goes negative.
        int i = 0;
        
        // Append the statement
        result.append (statement);
        
        // then how much tabs?                
        for (i = (47 - statement.length ()) / 8 + 1; i > 0; i--)
            result.append ("\t"); 
            
        result.append ("# " + comment);
        
        return result.toString ();
    }
    public String toString ()
    {
       String result = super.toString ();
       
       result += "Oracle Home: " + oraHome + "\n";
       result += "Oracle SID: " + oraSid + "\n";
       result += "Oracle Username: " + username + "\n";
       
       result += "Result Type: " + resultType + "\n";
       
       // Both query sources are listed when both are set, even though buildOradcFile writes only
       // the file.
       if (null != sqlText)
            result += "Query Text:\n" + sqlText + "\n";
       if (null != sqlFile)
            result += "Query File: " + sqlFile.getAbsolutePath () + "\n";
       // oradcFile is printed through File.toString, so it shows the path as given rather than the
       // absolute form used in toSyntax.
       result += ".oradc File: " + oradcFile + "\n";

       return result;
    }
}
