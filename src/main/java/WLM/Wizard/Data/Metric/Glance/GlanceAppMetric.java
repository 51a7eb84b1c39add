package WLM.Wizard.Data.Metric.Glance;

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
        
        if (newAppName == null)
            return 2151;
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
