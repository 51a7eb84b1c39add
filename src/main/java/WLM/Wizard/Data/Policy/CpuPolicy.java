/*
 * A base CPU policy that holds a type string, given at construction, plus a min/max CPU pair and
 * an arbitrary condition object. getMetName returns null and setMetric stores nothing and returns
 * 0; the service and shares subclasses override both to keep a real metric.
 */
package WLM.Wizard.Data.Policy;

import WLM.Wizard.Data.Metric.Metric;

public class CpuPolicy
{

   protected String tag;
   /**
    * minCpu and maxCpu stay 0 until setMinMaxCpu assigns both together.
    */
   protected int minCpu;
   protected int maxCpu;

   private String type;
   private Object condition;

   public CpuPolicy(String type)
   {
      this.type = type;
   };

   public int getMaxCpu()
   {
      return(maxCpu);
   };

   public int getMinCpu()
   {
      return(minCpu);
   };

   public String getType()
   {
      return(type);
   };

   public Object getCondition()
   {
      return(condition);
   };

   public String getMetName()
   {
      return(null);
   };

   public int setMetric(Metric metric)
   {
      return(0);
   };

   public void setMinMaxCpu(int minCpu, int maxCpu)
   {
      this.minCpu = minCpu;
      this.maxCpu = maxCpu;
   };

   public void setCondition(Object condition)
   {
      this.condition = condition;
   };

}
