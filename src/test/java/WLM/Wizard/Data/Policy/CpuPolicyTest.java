/*
 * Checks the numeric input rules of the CPU shares-per-metric and metric-goal policies, where each
 * setter returns 0 or an error constant. A lone sign or dot is not a number. An empty plus value
 * is allowed, and a goal target may be negative.
 */
package WLM.Wizard.Data.Policy;

import static org.junit.Assert.assertEquals;

import WLM.Wizard.WizUtils.Constants;

import org.junit.Test;

/**
 * The checks of the shares-per-metric and metric-goal policies.
 */
public class CpuPolicyTest {

    @Test
    public void sharesPlusAndTargetMustBeNumbers() {
        CpuSharesPolicy shares = new CpuSharesPolicy(Constants.CPU_SHARES);
        assertEquals(Constants.ERR_NO_SHARE, shares.setShares(""));
        // "." alone has no digit and is rejected, while "2.5" is accepted and read back unchanged.
        assertEquals(Constants.ERR_INVALID_SHARE, shares.setShares("."));
        assertEquals(0, shares.setShares("2.5"));
        assertEquals(Constants.ERR_INVALID_PLUS, shares.setPlus("-"));
        // The plus value is optional, so an empty string passes where a lone "-" does not.
        assertEquals(0, shares.setPlus(""));
        assertEquals("2.5", shares.getCpuShares());

        CpuServicePolicy goal = new CpuServicePolicy(Constants.CPU_SERVICE);
        assertEquals(Constants.ERR_NO_TARGET, goal.setTarget(""));
        // A lone "+" is rejected, but a signed number such as "-1.5" is kept as typed.
        assertEquals(Constants.ERR_INVALID_TARGET, goal.setTarget("+"));
        assertEquals(0, goal.setTarget("-1.5"));
        assertEquals("-1.5", goal.getTarget());
    }
}
