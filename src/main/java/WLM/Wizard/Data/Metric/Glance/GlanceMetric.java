/*
 * Holds a metric read by name and renders it as a glance_gbl line. Subclasses reuse the stored
 * name and type and override toSyntax with their own keyword and extra values.
 */
package WLM.Wizard.Data.Metric.Glance;

import WLM.Wizard.Data.Metric.Metric;
import WLM.Wizard.WizUtils.Constants;

public class GlanceMetric extends Metric
{
    /**
     * These private fields are separate from the inherited name and type. Here, type is the glance
     * type passed to the constructor, and name is set only through setGlanceMetName.
     */
    private String name, type;
    
    public GlanceMetric(String metricName, String metricType, String glanceType) 
    {
        super(metricName, metricType);
        this.type = glanceType;
    }
    
    public String getGlanceType () 
    {
        return type;   
    }
    
    public String getGlanceMetName () 
    {
        return name;   
    }
    
    public int setGlanceMetName (String newName)
    {
        int result = 0;
        
        // An empty name is refused, and any earlier name is kept.
        if (newName.equals (""))
            return Constants.ERR_NO_GLANCE_MET;
        name = newName;
        
        return result;
    }
        
    public String toSyntax () 
    {
        String result = "";
        result += "tune " + getMetName () + " {";
        result += "\n    coll_argv = wlmrcvdc";
        result += "\n\tglance_gbl";
        result += " " + getGlanceMetName () + ";";
        result += "\n}";
        
        return result;
    }

    public String toString ()
    {
        String result = super.toString (); 
        
        result += "Glance Metric Type: " + type + "\n";
        result += "Glance Metric Name: " + name + "\n"; 
        
        return result;
    }
}
