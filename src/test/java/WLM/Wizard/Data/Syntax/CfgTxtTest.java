/*
 * Builds a full configuration before each test and checks the configuration text that CfgTxt
 * renders from it. The setup has three groups (OTHERS, a PSET group and app), app's SLOs with a
 * usage goal, shares per metric, a metric goal, a condition using one metric of each kind, a
 * Serviceguard package metric and a user. Each test renders the text, optionally changing
 * tunables, users or metrics first. It then looks for rule, tune, group and tunable fragments, or
 * runs the configuration checker and file writing.
 */
package WLM.Wizard.Data.Syntax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import WLM.Wizard.WizardFixture;
import WLM.Wizard.Data.Metric.Cmdout.CmdoutMetric;
import WLM.Wizard.Data.Tunable.GlobalTunables;
import WLM.Wizard.Data.Workload.User;
import WLM.Wizard.Data.Workload.Workload;
import WLM.Wizard.WizUtils.Constants;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The configuration text that the wizard builds from its groups, SLOs,
 * metrics, users and tunables, and its check by the configuration checker.
 */
public class CfgTxtTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The fixture holds the workload table, the metric wizard (mw), the user table and the input
     * panel, which CfgTxt reads together.
     */
    private final WizardFixture wiz = new WizardFixture();
    /**
     * Tunables start at their defaults, and one test changes them before rendering again.
     */
    private final GlobalTunables gt = new GlobalTunables();
    private Workload app;

    @Before
    public void buildConfiguration() throws Exception {
        // A fixed policy of 30 renders as "cpushares = 30 total" in the OTHERS SLO.
        Workload others = wiz.group("OTHERS");
        WizardFixture.slo(others, "base", 90, Constants.CPU_FIXED);
        others.setSloMinMaxCpu(30, 30);
        wiz.commit(others);

        Workload fast = wiz.group("fast");
        // A PSET group gets no PRM id and is listed as "fast : PSET".
        fast.setPset(true);
        WizardFixture.slo(fast, "fast_slo", 80, Constants.CPU_FIXED);
        fast.setSloMinMaxCpu(100, 100);
        wiz.commit(fast);

        app = wiz.group("app");
        WizardFixture.slo(app, "u", 3, Constants.CPU_USAGE);
        app.setSloMinMaxCpu(10, 150);
        // commitSlo stores the SLO but keeps the group open, so app can take more SLOs before
        // wiz.commit.
        app.commitSlo();

        WizardFixture.slo(app, "s", 2, Constants.CPU_SHARES);
        wiz.show(Constants.SCRN_PRIORITY, app, new Vector());
        // This session defines the metric "users" as GBL_NUM_USER, which the shares SLO below
        // uses: 10 and 5 render as "cpushares = 10 total per metric users plus 5".
        wiz.metricSession(app, "Next", "#0=users", "Next", "Next", "[GBL_NUM_USER", "Finish");
        assertEquals(0, app.setSloShares("10"));
        assertEquals(0, app.setSloPlus("5"));
        app.setSloMetric(wiz.mw.getMetric(wiz.mw.getMetricName()));
        app.setSloMinMaxCpu(20, 300);
        app.commitSlo();

        // The goal SLO is not committed here. It stays the current SLO until wiz.commit(app), so
        // the condition set below belongs to it.
        WizardFixture.slo(app, "g", 1, Constants.CPU_SERVICE);
        wiz.metricSession(app, "Next", "#0=resp", "Next", "(GlancePlus ARM Transaction Data", "Next",
                          "#0=payroll", "#1=pay", "Next", "(Specific User", "#0=alice", "Next",
                          "[TT_WALL_TIME_PER_TRAN", "Finish");
        // The less-than bias with target 2.5 renders as "goal = metric resp < 2.5".
        app.setSloServiceBias(Constants.OPERATOR_LESS);
        assertEquals(0, app.setSloServiceTarget("2.5"));
        app.setSloMetric(wiz.mw.getMetric("resp"));
        app.setSloMinMaxCpu(5, 400);

        // the metrics of the condition, one of each kind
        wiz.metricSession(app, "Next", "#0=oraprocs", "Next", "(GlancePlus Application Data", "Next",
                          "[oracle_db", "Next", "[APP_ACTIVE_PROC", "Finish");
        wiz.metricSession(app, "Next", "#0=webprocs", "Next", "(GlancePlus PRM-specific Application Data",
                          "Next", "[app", "Next", "[APP_ALIVE_PROC", "Finish");
        wiz.metricSession(app, "Next", "#0=allresp", "Next", "(GlancePlus ARM Transaction Data", "Next",
                          "#0=payroll", "#1=pay", "Next", "(Every User", "Next", "[WLM_TT_SLO_PCT", "Finish");
        wiz.metricSession(app, "Next", "#0=jobs", "(Command Output", "Next", "#0=/bin/echo", "#1=5", "Finish");
        File home = WizardFixture.oracleHome(tmp.getRoot());
        File sql = tmp.newFile("sessions.sql");
        File oradc = new File(tmp.getRoot(), "dbq.oradc");
        wiz.metricSession(app, "Next", "#0=dbq", "(Oracle", "Next", "#0=" + home, "#1=PROD", "Next",
                          "Next", "Next", "#0=" + sql, "Next", "#0=" + oradc, "Finish");
        // "unused" is defined but no SLO refers to it, so no tune structure is written for it.
        wiz.metricSession(app, "Next", "#0=unused", "(Command Output", "Next", "#0=/bin/echo", "Finish");

        // the condition screen, as ConfigWorld.acceptData takes it
        app.setSloCondStr("Mon - Fri && metric oraprocs > 0 && metric webprocs > 0"
                          + " && metric allresp > 0 && metric jobs > 1 && metric dbq > 0");
        CmdoutMetric sgMet = new CmdoutMetric("dbpkg_active", Constants.MET_SRC_CMDOUT);
        assertEquals(0, sgMet.setCommand("sg_pkg_active"));
        sgMet.appendArg("dbpkg");
        // Naming a package puts "(metric dbpkg_active) &&" in front of the SLO's own condition.
        app.setSloSgPkgName("dbpkg");
        wiz.mw.addSgPkgMet(sgMet);
        wiz.commit(app);

        // The user is added both to the group and to the user table, since the "users =" block
        // shows "root : app".
        User root = new User("root", app);
        app.addUser(root);
        wiz.users.put("root", root);
    }

    @After
    public void tearDown() {
        wiz.dispose();
    }

    /**
     * Builds a new CfgTxt on each call, so changes to gt or the tables made before a call show in
     * its text. With true the text carries primary_host = "primhost", and with false it does not.
     */
    private String text(boolean isDynamic) {
        return new CfgTxt(wiz.workloads, wiz.mw.getMetricTable(), wiz.users, gt, isDynamic, "primhost", false)
            .getText();
    }

    @Test
    public void eachCpuPolicyIsWrittenAsItsRule() {
        String t = text(false);
        // The whole fixed-policy SLO block, comments included, is checked as one string.
        assertTrue(t, t.contains("slo base {\n\t# Priority of this SLO.\n\tpri = 90;\n"
                                 + "\t# The workload group this SLO applies to.\n\tentity = PRM group OTHERS;\n"
                                 + "\t# Allocate available CPU shares according to rule.\n"
                                 + "\tcpushares = 30 total;\n}"));
        // The usage SLO's 10..150 limits and the goal SLO's upper limit of 400 each appear as
        // their own statements.
        assertTrue(t.contains("\tmincpu = 10;\n"));
        assertTrue(t.contains("\tmaxcpu = 150;\n"));
        assertTrue(t.contains("\tgoal = usage _CPU;\n"));
        assertTrue(t.contains("\tcpushares = 10 total per metric users plus 5;\n"));
        assertTrue(t.contains("\tgoal = metric resp < 2.5;\n"));
        assertTrue(t.contains("\tmaxcpu = 400;\n"));
    }

    @Test
    public void groupsGetTheirPrmIdsOrPset() {
        String t = text(false);
        // OTHERS always takes PRM id 1, so other PRM groups start at 2.
        assertTrue(t, t.contains("\tOTHERS : 1"));
        assertTrue(t.contains("\tfast : PSET"));
        assertTrue(t.contains("\tapp : " + app.getId()));
        assertTrue(app.getId() >= 2);
    }

    @Test
    public void conditionWaitsForTheServiceguardPackage() {
        String t = text(false);
        assertTrue(t, t.contains("\tcondition = (metric dbpkg_active) && (Mon - Fri && metric oraprocs > 0"));
        assertTrue(t.contains("tune dbpkg_active {\n    coll_argv = wlmrcvdc\n\tsg_pkg_active dbpkg;\n}"));
    }

    @Test
    public void usedMetricsAreWrittenAsTuneStructures() {
        String t = text(false);
        String tune = "\n    coll_argv = wlmrcvdc\n\t";
        assertTrue(t, t.contains("tune users {" + tune + "glance_gbl GBL_NUM_USER;\n}"));
        assertTrue(t.contains("tune oraprocs {" + tune + "glance_app APP_ACTIVE_PROC \"oracle_db\";\n}"));
        assertTrue(t.contains("tune webprocs {" + tune + "glance_prm APP_ALIVE_PROC app;\n}"));
        assertTrue(t.contains("tune resp {" + tune + "glance_tt TT_WALL_TIME_PER_TRAN payroll pay alice;\n}"));
        assertTrue(t.contains("tune allresp {" + tune + "glance_tt+ WLM_TT_SLO_PCT payroll pay \"*\";\n}"));
        assertTrue(t.contains("tune jobs {" + tune + "/bin/echo 5;\n}"));
        assertTrue(t.contains("tune dbq {" + tune + "wlmoradc --configfile "
                              + new File(tmp.getRoot(), "dbq.oradc") + ";\n}"));
        // Only metrics referred to by an SLO or condition get a tune structure.
        assertFalse(t.contains("tune unused"));
    }

    @Test
    public void usersTunablesAndPrimaryHost() {
        String t = text(false);
        assertTrue(t, t.contains("\n    users =\n\troot : app;\n"));
        // absolute_cpu_units is written even at default tunables, while the others shown stay
        // absent until set.
        assertTrue(t.contains("\tabsolute_cpu_units = 1;\n"));
        assertFalse(t.contains("distribute_excess") || t.contains("transient_groups")
                    || t.contains("wlm_interval") || t.contains("primary_host"));

        // transient_groups was never set, so it stays absent even after the other tunables change.
        gt.setDistrExcess(true);
        gt.setWlmInt(30);
        t = text(true);
        assertTrue(t.contains("\tdistribute_excess = 1;\n"));
        assertTrue(t.contains("\twlm_interval = 30;\n"));
        assertFalse(t.contains("transient_groups"));
        assertTrue(t.contains("\nprimary_host = \"primhost\";\n"));
    }

    @Test
    public void checkedConfigurationIsSavedAsShown() throws Exception {
        CfgTxt cfg = new CfgTxt(wiz.workloads, wiz.mw.getMetricTable(), wiz.users, gt, true, "primhost", false);
        // isValid runs the configuration checker, and this configuration gives no warnings, so its
        // detail is empty.
        assertTrue(cfg.isValid());
        assertEquals("", cfg.getDetail());

        File saved = new File(tmp.getRoot(), "app.wlm");
        // The written file holds exactly the shown text, and writing to a directory returns a
        // nonzero result.
        assertEquals(0, cfg.writeFile(saved));
        assertEquals(cfg.getText(), new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        assertTrue(cfg.writeFile(tmp.getRoot()) != 0);
    }

    @Test
    public void checkerWarningsAndErrorsReachTheWizard() throws Exception {
        // A user unknown to the host only gives a warning, so the configuration stays valid.
        User stranger = new User("nosuchuser_zz", app);
        wiz.users.put("nosuchuser_zz", stranger);
        CfgTxt warned = new CfgTxt(wiz.workloads, wiz.mw.getMetricTable(), wiz.users, gt, false, "", false);
        assertTrue(warned.isValid());
        String detail = warned.getDetail();
        assertTrue(detail, detail.contains("nosuchuser_zz"));
        // the message names the line that the view numbers
        String line = detail.substring(detail.indexOf("line ") + 5, detail.indexOf(':'));
        String numbered = warned.getLineNumberedText();
        // Each line of the numbered text starts with its number and a tab.
        assertTrue(numbered.startsWith("1\t#\n2\t# HP-UX WLM configuration"));
        assertTrue(numbered, numbered.contains("\n" + line + "\t\tnosuchuser_zz : app"));

        // the SLO's metric is gone from the metric table: no tune structure for it
        wiz.mw.deleteMetric("users");
        CfgTxt broken = new CfgTxt(wiz.workloads, wiz.mw.getMetricTable(), wiz.users, gt, false, "", false);
        assertFalse(broken.isValid());
        assertTrue(broken.getDetail(), broken.getDetail().contains("'users'"));
    }
}
