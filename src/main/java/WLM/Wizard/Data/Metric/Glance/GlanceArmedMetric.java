/*
 * Extends the parent metric with an application, a transaction and a user choice, each set through
 * a checking setter that returns 0 or an error code. userType holds one of three fixed strings and
 * drives both the syntax output and the readable description. Both user fields start empty, so
 * toString can test them with equals without a null check.
 */
package WLM.Wizard.Data.Metric.Glance;

import WLM.Wizard.WizUtils.Constants;

public class GlanceArmedMetric extends GlanceMetric
{
    String appName, transName;
    String userType, username;
    
    public GlanceArmedMetric (String metricName, String metricType, String glanceType)
    {
        super (metricName, metricType, glanceType);
        userType = "";
        username = "";
    }
    
    public int setGlanceArmedAppName (String newAppName)
    {
        int result = 0;
        
        if (newAppName.equals (""))
            return Constants.ERR_NO_ARMED_APP;
        appName = newAppName;
        
        return result;
    }

    public int setGlanceArmedTransName (String newTransName)
    {
        int result = 0;
        
        if (newTransName.equals (""))
            return Constants.ERR_NO_ARMED_TRANS;
        transName = newTransName;
        
        return result;
    }
    
    public int setGlanceArmedUserNameType (String newUserName, String newUserType)
    {
        int result = 0;
        
        // Only the single-user choice demands a name; the other two types are accepted with an
        // empty name.
        if ((newUserType.equals ("glanceArmedSingleUser")) &&
            (newUserName.equals ("")))
            return Constants.ERR_NO_ARMED_USER;
        
        userType = newUserType;
        username = newUserName;
        
        return result;
    }
    public String toSyntax()
    {
        String result = "";
        result += "tune " + getMetName () + " {";
        result += "\n    coll_argv = wlmrcvdc";
        result += "\n\tglance_tt";
        
        // Choosing every user changes the keyword to glance_tt+ and adds a quoted asterisk at the
        // end. For example, metric M, application A and transaction T give glance_tt+ M A T "*";
        // on this line.
        if ("glanceArmedAllUsers".equals(userType))
            result += "+";
        
        result += " " + getGlanceMetName ();
        result += " " + appName;
        result += " " + transName;
        if ("glanceArmedAllUsers".equals(userType))
            result += " \"*\"";
        else if ("glanceArmedSingleUser".equals(userType))
            result += " " + username;
        result += ";\n}";
        
        return result;
    }
    
    public String toString ()
    {
        String result = super.toString ();
        String tmp = "";
        
        result += "Armed Application Name: " + appName + "\n";
        result += "Armed Transaction Name: " + transName + "\n";
        
        // A non-empty type that matches none of the three strings still prints the User Type line,
        // but with a blank value.
        if (!userType.equals ("")) {
            if (userType.equals ("glanceArmedNoUser"))
                tmp = "No User";
            else if (userType.equals ("glanceArmedSingleUser"))
                tmp = "Single User";
            else if (userType.equals ("glanceArmedAllUsers"))
                tmp = "Every User";
                
            result += "User Type: " + tmp + "\n";
        }
        if (!username.equals (""))
            result += "Username: " + username + "\n";
        
        return result;
    }
}
