/*
 * Adds a group name to the parent's metric and renders it after the glance_prm keyword and the
 * metric name.
 */
package WLM.Wizard.Data.Metric.Glance;

import WLM.Wizard.WizUtils.Constants;

public class GlancePrmAppMetric extends GlanceMetric 
{
    String prmGroup;
    
    public GlancePrmAppMetric(String metricName, String metricType, String glanceType) 
    {
        super(metricName, metricType, glanceType);
        
    }
    
    public String getGlancePrmName () 
    {
        return prmGroup;   
    }
    
    public int setGlancePrmName (String newPrmName)
    {
        int result = 0;
            
        // Only null is rejected. An empty string is accepted and produces a line ending in a space
        // before the semicolon.
        if (newPrmName == null)
            return Constants.ERR_NO_PRM_GROUP;
        prmGroup = newPrmName;
            
        return result;
    }
        
    public String toSyntax () 
    {
        String result = "";
        result += "tune " + getMetName () + " {";
        result += "\n    coll_argv = wlmrcvdc";
        result += "\n\tglance_prm";
        result += " " + getGlanceMetName ();
        result += " " + prmGroup + ";";
        result += "\n}";
        
        return result;
    }

    public String toString ()
    {
        String result = super.toString ();
        // No newline follows this line, unlike the lines the parent adds.
        result += "PRM group Name: " + prmGroup;
        
        return result;
    }
}
