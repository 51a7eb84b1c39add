package WLM.Wizard.SubWizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import WLM.Wizard.WizardFixture;
import WLM.Wizard.Data.Metric.Cmdout.CmdoutMetric;
import WLM.Wizard.Data.Workload.Workload;
import WLM.Wizard.WizUtils.Constants;

import org.junit.After;
import org.junit.Test;

/**
 * The metric sub-wizard, driven through its own screens and buttons.
 */
public class MetricWorldTest {

    private final WizardFixture wiz = new WizardFixture();

    @After
    public void tearDown() {
        wiz.dispose();
    }

    @Test
    public void createdMetricIsKeptAndCanBeSelectedAgain() {
        Workload wl = wiz.group("batch");
        wiz.metricSession(wl, "Next", "#0=jobs", "(Command Output", "Next",
                          "#0=/bin/echo", "#1=5", "Finish");

        assertEquals("jobs", wiz.mw.getMetricName());
        CmdoutMetric jobs = (CmdoutMetric) wiz.mw.getMetric("jobs");
        assertEquals("/bin/echo 5", jobs.getCommand());
        assertEquals(Constants.MET_SRC_CMDOUT, jobs.getMetType());
        assertTrue(wiz.wizNext.isEnabled() && wiz.metricButton.isEnabled());

        // a second session selects it in the list of existing metrics
        wiz.metricSession(wl, "(Create a new metric", "[jobs", "Finish");
        assertEquals("jobs", wiz.mw.getMetricName());
        assertEquals(1, wiz.mw.getMetricTable().size());
    }
}
