package WLM.Wizard.Data.Metric.Glance;

import WLM.Wizard.WizUtils.Constants;

/**
 * Adds an application name to the parent's metric and emits it after the glance_app keyword in the
 * tune block.
 */
public class GlanceAppMetric extends GlanceMetric 
{
    String appName;

    public GlanceAppMetric(String metricName, String metricType, String glanceType)
    {
        super(metricName, metricType, glanceType);
    }
    
    public int setGlanceAppName (String newAppName)
    {
        int result = 0;
        
        // Only null is rejected. An empty name is stored and later printed as a pair of empty
        // quotes.
        if (newAppName == null)
            return Constants.ERR_NO_GLANCE_APP;
        appName = newAppName;
        
        return result;
    }
    
    public String toSyntax () 
    {
        String result = "";
        result += "tune " + getMetName () + " {";
        result += "\n    coll_argv = wlmrcvdc";
        result += "\n\tglance_app";
        result += " " + getGlanceMetName ();
        // The application name is wrapped in double quotes, unlike the other values on this line.
        result += " \"" + appName + "\";";
        result += "\n}";
        
        return result;
    }

    public String toString ()
    {
        String result = super.toString ();
        result += "Application Name: " + appName;
        
        return result;
    }
}
