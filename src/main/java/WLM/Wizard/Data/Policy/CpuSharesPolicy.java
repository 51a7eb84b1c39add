/*
 * A shares-type CPU policy that stores a metric, a shares string and an optional "plus" string.
 * The setters validate and return 0 or an error code.
 */
package WLM.Wizard.Data.Policy;

import WLM.Wizard.Data.Metric.Metric;
import WLM.Wizard.WizUtils.Constants;

public class CpuSharesPolicy extends CpuPolicy
{

   private String shares;
   /**
    * Starts as "" so getCpuSharesPlus returns an empty string rather than null until setPlus
    * succeeds.
    */
   private String plus = "";
   private String extent;
   private Metric metric;

   public CpuSharesPolicy(String cpuPolicyType)
   {
      super(cpuPolicyType);
   };

   public String getMetName()
   {
      return (metric.getMetName());
   };

   public String getCpuShares()
   {
      return (shares);
   };

   public String getCpuSharesPlus()
   {
      return (plus);
   };

   public int setMetric(Metric metric)
   {
      this.metric = metric;
      return (0);
   };

   /**
    * "" yields ERR_NO_SHARE, and a lone ".", "+" or "-" yields ERR_INVALID_SHARE; in both cases
    * the old shares value stays.
    */
   public int setShares(String shares)
   {

      int rc = 0;

      if (shares.equals(""))
         rc = Constants.ERR_NO_SHARE;
      else if (
         shares.equals(".")
            || shares.equals("+")
            || shares.equals("-"))
         rc = Constants.ERR_INVALID_SHARE;
      else
         this.shares = shares;

      return (rc);

   };

   /**
    * Unlike setShares, this accepts "" as no plus term; only a lone ".", "+" or "-" is rejected,
    * with ERR_INVALID_PLUS.
    */
   public int setPlus(String plus)
   {

      int rc = 0;

      if (plus.equals(".")
         || plus.equals("+")
         || plus.equals("-"))
         rc = Constants.ERR_INVALID_PLUS;
      else
         this.plus = plus;

      return (rc);

   };

}
