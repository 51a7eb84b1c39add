/*
 * Checks condition strings against a table of defined metrics, and user names against the system's
 * users.
 */
package WLM.Wizard.WizUtils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import WLM.Wizard.Data.Metric.Cmdout.CmdoutMetric;

import java.util.Hashtable;

import org.junit.Test;

/**
 * The condition and user checks, made with the configuration checker.
 */
public class ConfigCheckTest {

    @Test
    public void conditionIsCheckedAgainstTheDefinedMetrics() {
        CmdoutMetric jobs = new CmdoutMetric("jobs", Constants.MET_SRC_CMDOUT);
        jobs.setCommand("/bin/echo");
        Hashtable metrics = new Hashtable();
        metrics.put("jobs", jobs);

        // Combines a day range, a time range, negation and a comparison on jobs, the one metric in
        // the table.
        assertTrue(CondChk.isValid("(Mon - Fri && 8:00 - 17:30) || !(metric jobs >= 10)", metrics));
        // A misspelt day is rejected, and so is a condition on queue, which is not in the table.
        assertFalse(CondChk.isValid("Mon - Fry", metrics));
        assertFalse(CondChk.isValid("metric queue > 3", metrics));
    }

    @Test
    public void userMustBeKnownToTheSystem() {
        assertTrue(UserChk.isValid(Constants.ROOT_USER));
        assertFalse(UserChk.isValid("nosuchuser_zz"));
    }
}
