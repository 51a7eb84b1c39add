/*
 * A usage-type CPU policy that passes its type string to the base policy.
 */
package WLM.Wizard.Data.Policy;

public class CpuUsagePolicy extends CpuPolicy
{

   private int hi = 75;
   private int lo = 50;

   public CpuUsagePolicy(String type)
   {
      super(type);
   };

}
