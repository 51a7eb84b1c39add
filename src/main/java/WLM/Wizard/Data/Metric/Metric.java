/*
 * Base for every metric kind. It keeps the name and type given at construction, plus a use
 * counter, and requires each subclass to produce its own configuration text through toSyntax.
 */
package WLM.Wizard.Data.Metric;

public abstract class Metric 
{
    String name, type;
    int recInterval, accessCount;
    
    public Metric (String metricName, String metricType)
    {
        name = metricName;
        type = metricType;
        // The counter starts at zero and changes only through incAccessCount and decAccessCount.
        accessCount = 0;
    }   
    
    // Interesting get functions
    public String getMetName ()
    {
        return name;   
    }
    public String getMetType ()
    {
        return type;   
    }
    
    // Incrementing and decrementing functions
    public int getAccessCount ()
    {
        return accessCount; 
    }
    public void incAccessCount ()
    {
        accessCount++;   
    }
    public void decAccessCount ()
    {
        accessCount--;   
    }
    
    // Abstraction of this class' information
    abstract public String toSyntax ();
    /**
     * Subclasses call this first and append their own lines, so each line here ends in a newline.
     */
    public String toString ()
    {
        String result = "";
        result += "Name: " + name + "\n";
        result += "Type: " + type + "\n";
        
        return result;
    }
}
