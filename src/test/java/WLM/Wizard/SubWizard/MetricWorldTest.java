/*
 * Drives the metric sub-wizard through the step strings of WizardFixture and checks what its
 * MetricWorld keeps afterward. Each test makes a workload group, runs one or two sessions and
 * reads the result back; tearDown disposes the fixture after every test.
 */
package WLM.Wizard.SubWizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import WLM.Wizard.WizardFixture;
import WLM.Wizard.Data.Metric.Cmdout.CmdoutMetric;
import WLM.Wizard.Data.Metric.Glance.GlanceMetric;
import WLM.Wizard.Data.Workload.Workload;
import WLM.Wizard.WizUtils.Constants;

import javax.swing.JButton;
import javax.swing.JList;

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
        // The name goes into text field 0; on the command screen, field 0 takes "/bin/echo" and
        // field 1 takes "5", which the metric joins as "/bin/echo 5".
        wiz.metricSession(wl, "Next", "#0=jobs", "(Command Output", "Next",
                          "#0=/bin/echo", "#1=5", "Finish");

        assertEquals("jobs", wiz.mw.getMetricName());
        CmdoutMetric jobs = (CmdoutMetric) wiz.mw.getMetric("jobs");
        assertEquals("/bin/echo 5", jobs.getCommand());
        assertEquals(Constants.MET_SRC_CMDOUT, jobs.getMetType());
        // After Finish, the main wizard's Next and the metric button must both be enabled again.
        assertTrue(wiz.wizNext.isEnabled() && wiz.metricButton.isEnabled());

        // a second session selects it in the list of existing metrics
        wiz.metricSession(wl, "(Create a new metric", "[jobs", "Finish");
        assertEquals("jobs", wiz.mw.getMetricName());
        // Choosing the existing name in the second session must not add another entry, so the
        // table still holds one metric.
        assertEquals(1, wiz.mw.getMetricTable().size());
    }

    @Test
    public void eachGlanceListKeepsItsSelectionWhenShownAgain() {
        Workload wl = wiz.group("batch");
        // Picks GBL_RUN_QUEUE in the global list, goes back to choose application data, oracle_db
        // and APP_ALIVE_PROC, then backs out twice and returns to the global list.
        wiz.metricSession(wl, "Next", "#0=load", "Next", "Next", "[GBL_RUN_QUEUE", "Back",
                          "(GlancePlus Application Data", "Next", "[oracle_db", "Next", "[APP_ALIVE_PROC",
                          "Back", "Back", "(GlancePlus Global Data", "Next");
        JList list = WizardFixture.find(wiz.mw.getContentPane(), JList.class, null);
        assertEquals("GBL_RUN_QUEUE", list.getSelectedValue());
        WizardFixture.find(wiz.mw.getContentPane(), JButton.class, "Finish").doClick();
        assertEquals("GBL_RUN_QUEUE", ((GlanceMetric) wiz.mw.getMetric("load")).getGlanceMetName());
    }

    @Test
    public void cancelEndsTheSessionOnlyWhenConfirmed() {
        Workload wl = wiz.group("batch");
        // "?Yes" starts the background answerer before Cancel opens the confirmation dialog, so
        // the dialog is answered while Cancel waits on it.
        wiz.metricSession(wl, "Next", "#0=jobs", "?Yes", "Cancel");
        assertTrue(wiz.metricButton.isEnabled());
        assertNull(wiz.mw.getMetricName());

        // the question closed without an answer leaves the session open
        wiz.metricSession(wl, "Next", "#0=jobs", "?", "Cancel");
        // With the question left unanswered, the session stays open and the metric button stays
        // disabled.
        assertFalse(wiz.metricButton.isEnabled());
    }
}
