/*
 * Checks workload groups as the wizard edits them: name rules, how PRM ids are handed out and
 * returned, and Oracle home checks. Also checked are the Oracle application and how the group's
 * application list is kept, SLO naming and edit suspension, and the guard on groups whose PRM
 * metric is in use. Groups are made and committed through the fixture, and its dispose in tearDown
 * releases them between tests.
 */
package WLM.Wizard.Data.Workload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import WLM.Wizard.WizardFixture;
import WLM.Wizard.Data.Syntax.CfgTxt;
import WLM.Wizard.Data.Tunable.GlobalTunables;
import WLM.Wizard.WizUtils.Constants;

import java.io.File;
import java.util.Vector;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Workload groups, their Oracle property, their SLOs and their PRM ids.
 */
public class WorkloadTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final WizardFixture wiz = new WizardFixture();

    @After
    public void tearDown() {
        wiz.dispose();
    }

    @Test
    public void groupNameRules() {
        Workload wl = wiz.group("first");
        // Each rejected name returns its error and leaves the earlier name "first" in place.
        assertEquals(Constants.ERR_NO_WL_NAME, wl.setName(""));
        assertEquals(Constants.ERR_WL_UNDERSCORE, wl.setName("_db"));
        assertEquals(Constants.ERR_WL_IS_NUMBER, wl.setName("123"));
        assertEquals(Constants.ERR_WL_RESERVED, wl.setName("PRM_SYS"));
        assertEquals("first", wl.getName());
        assertEquals(0, wl.setName("db_2"));
        assertEquals("db_2", wl.getName());
    }

    @Test
    public void othersGetsPrmIdOneAndGivesItBack() {
        Workload wl = wiz.group("OTHERS");
        WizardFixture.slo(wl, "rest", 10, Constants.CPU_FIXED);
        wl.setSloMinMaxCpu(50, 50);
        wiz.commit(wl);
        // A group named OTHERS gets PRM id 1.
        assertEquals(1, wl.getId());

        // renamed on editing, it moves to the first free id from 2
        Workload probe = new Workload();
        // A new Workload takes the first free id, and disposing it frees that id again, so it
        // shows which id the renamed group will get.
        int free = probe.getId();
        probe.dispose();
        assertTrue(free >= 2);
        wl.setName("batch");
        // After the rename the group is no longer OTHERS, so adjustPrmId moves it off id 1 to that
        // free id.
        assertEquals(0, wl.adjustPrmId());
        assertEquals(free, wl.getId());

        Workload pset = wiz.group("fast");
        pset.setPset(true);
        wiz.commit(pset);
        // A PSET-based group gets -1 in place of a PRM id.
        assertEquals(-1, pset.getId());
    }

    @Test
    public void groupNoLongerPsetTakesAFreePrmIdAgain() {
        Workload web = wiz.group("web");
        web.setPset(true);
        WizardFixture.slo(web, "web_slo", 10, Constants.CPU_FIXED);
        web.setSloMinMaxCpu(50, 50);
        wiz.commit(web);
        assertEquals(-1, web.getId());

        // edited to not PSET-based and committed again
        web.setPset(false);
        assertEquals(0, web.adjustPrmId());
        // adjustPrmId and then adjustForPset give the group a real id again, and the rendered text
        // then shows "web : id;".
        web.adjustForPset();
        assertTrue(web.getId() >= 2);
        String t = new CfgTxt(wiz.workloads, wiz.mw.getMetricTable(), wiz.users, new GlobalTunables(),
                              false, "", false).getText();
        assertTrue(t, t.contains("\tweb : " + web.getId() + ";\n"));
    }

    @Test
    public void oracleHomeChecksAndOracleApplication() throws Exception {
        File home = tmp.newFolder("ora");
        Workload wl = wiz.group("db");
        wl.setProperty(true);
        // The checks run in this order: blank, relative path, missing directory, missing
        // bin/oracle, then bin/oracle not executable, which gives a warning.
        assertEquals(Constants.ERR_NO_ORA_HOME, wl.setOraHome(" "));
        assertEquals(Constants.ERR_NO_ORA_SLASH, wl.setOraHome("u01/ora"));
        assertEquals(Constants.ERR_ORA_NOT_DIR, wl.setOraHome(home.getPath() + "/none"));
        assertEquals(Constants.ERR_NO_ORA_EXEC, wl.setOraHome(home.getPath()));

        File oracle = new File(home, "bin/oracle");
        oracle.getParentFile().mkdir();
        oracle.createNewFile();
        assertEquals(Constants.WRN_INVALID_ORAEXEC, wl.setOraHome(home.getPath()));
        oracle.setExecutable(true);
        // A trailing slash is accepted, and the executable path below still has a single slash
        // before "bin/oracle".
        assertEquals(0, wl.setOraHome(home.getPath() + "/"));
        assertEquals(Constants.ERR_NO_ORA_SID, wl.setOraSID(" "));
        assertEquals(0, wl.setOraSID("PROD"));

        // setOraApp makes the Oracle application, whose executable is home/bin/oracle and whose
        // alternate name is "ora*" plus the SID.
        wl.setOraApp();
        Application first = (Application) wl.getApplications().firstElement();
        assertEquals(home.getPath() + "/bin/oracle", first.getExecPath());
        assertEquals("ora*PROD", first.getAltNames().firstElement());

        // the executables screen lists it first, then the group's own executables
        Vector apps = new Vector(wl.getApplications());
        apps.add(new Application("/usr/bin/listener", "@@@"));
        wl.setApplications(apps);
        // setApplications takes the list as given, in its order.
        assertEquals(apps, wl.getApplications());
        // an executable removed on the screen leaves the group
        wl.setApplications(new Vector(apps.subList(0, 1)));
        assertEquals(apps.subList(0, 1), wl.getApplications());
        wl.setApplications(apps);

        // switching the property off drops the Oracle application
        wl.setProperty(false);
        assertEquals("/usr/bin/listener",
                     ((Application) wl.getApplications().firstElement()).getExecPath());
        wl.setApplications(new Vector());
        assertTrue(wl.getApplications().isEmpty());
    }

    @Test
    public void sloNameRules() {
        Workload wl = wiz.group("web");
        wl.createSlo();
        assertEquals(Constants.ERR_NO_SLO_NAME, wl.setSloName(""));
        assertEquals(Constants.ERR_SLO_UNDERSCORE, wl.setSloName("_x"));
        assertEquals(Constants.ERR_SLO_IS_NUMBER, wl.setSloName("42"));
        assertEquals(0, wl.setSloName("web_slo"));
        wl.setSloCpuPolicyType(Constants.CPU_USAGE);
        // A name counts as a duplicate only after its SLO is committed.
        assertFalse(wl.checkDupSloName("web_slo"));
        wl.commitSlo();
        assertTrue(wl.checkDupSloName("web_slo"));
    }

    @Test
    public void editedSloComesBackUnchangedWhenSuspended() {
        Workload wl = wiz.group("web");
        WizardFixture.slo(wl, "day", 5, Constants.CPU_USAGE);
        wl.setSloMinMaxCpu(20, 80);
        wl.commitSlo();
        Slo day = wl.getSlo("day");

        wl.startEditingSlo(wiz.inputPanel, "day");
        assertTrue(wl.isSloEdit());
        // While an SLO is being edited it is out of the group's lookup, so its own name is not a
        // duplicate.
        assertNull(wl.getSlo("day"));
        assertFalse(wl.checkDupSloName("day"));
        wl.setSloPriority(1);
        wl.suspendSlo();

        // Suspending puts the stored SLO back with priority 5, so the priority set while editing
        // never reached it.
        assertSame(day, wl.getSlo("day"));
        assertEquals(5, day.getPriority());
        assertFalse(wl.isSloEdit());
        assertNull(wl.getCurSlo());

        wl.deleteSlo("day");
        assertEquals(0, wl.getNumSlo());
    }

    @Test
    public void groupWhosePrmMetricIsUsedCannotBeDeleted() {
        Workload web = wiz.group("web");
        WizardFixture.slo(web, "web_slo", 1, Constants.CPU_USAGE);
        wiz.show(Constants.SCRN_PRIORITY, web, new Vector());
        wiz.commit(web);

        Workload app = wiz.group("app");
        WizardFixture.slo(app, "app_slo", 2, Constants.CPU_SERVICE);
        wiz.show(Constants.SCRN_PRIORITY, app, new Vector());
        wiz.metricSession(app, "Next", "#0=webprocs", "Next", "(GlancePlus PRM-specific Application Data",
                          "Next", "[web", "Next", "[APP_ALIVE_PROC", "Finish");
        app.setSloMetric(wiz.mw.getMetric("webprocs"));
        app.setSloServiceBias(Constants.OPERATOR_GREATER);
        app.setSloServiceTarget("3");
        wiz.commit(app);

        // Returns the name of a metric in this group's SLOs that reads PRM application data for
        // the named group, and null when none does.
        assertEquals("webprocs", app.checkForGlancePrmMet("web", wiz.mw));
        assertNull(app.checkForGlancePrmMet("app", wiz.mw));
        assertNull(web.checkForGlancePrmMet("web", wiz.mw));

        // Deleting the metrics that read the group's PRM data removes "webprocs" from the metric
        // table.
        wiz.mw.delGlancePrmAppMet("web");
        assertNull(wiz.mw.getMetric("webprocs"));
    }
}
