/*
 * A service-type CPU policy that adds a metric, a bias string and a target string to the base
 * policy. Only setTarget validates its input; setMetric and setBias store unconditionally and
 * return 0.
 */
package WLM.Wizard.Data.Policy;

import WLM.Wizard.Data.Metric.Metric;
import WLM.Wizard.WizUtils.Constants;

public class CpuServicePolicy extends CpuPolicy
{

   private String bias;
   private String target;
   private Metric metric;

   public CpuServicePolicy(String type)
   {

      super(type);

   };

   /**
    * Delegates to the stored metric, so setMetric must be called first or this throws
    * NullPointerException.
    */
   public String getMetName()
   {
      return (metric.getMetName());
   };

   public String getBias()
   {
      return (bias);
   };

   public String getTarget()
   {
      return (target);
   };

   public int setMetric(Metric metric)
   {
      this.metric = metric;
      return (0);
   };

   public int setBias(String bias)
   {
      this.bias = bias;
      return (0);
   };

   /**
    * Returns 0 and stores the target; "" gives ERR_NO_TARGET and a lone ".", "+" or "-" gives
    * ERR_INVALID_TARGET, and on either error the previous target is kept.
    */
   public int setTarget(String target)
   {
      int rc = 0;
      if (target.equals(""))
      {
         rc = Constants.ERR_NO_TARGET;
      }
      else if (
         target.equals(".")
            || target.equals("+")
            || target.equals("-"))
      {
         rc = Constants.ERR_INVALID_TARGET;
      }
      else
      {
         this.target = target;
      }
      return (rc);
   };
}
