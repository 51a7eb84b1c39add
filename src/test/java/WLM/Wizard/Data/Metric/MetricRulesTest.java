/*
 * Checks the input rules of the metric classes behind the metric sub-wizard, and the text they
 * produce. Each setter returns 0 on success, or the matching error or warning constant. A rejected
 * value is reported rather than thrown. The Glance ARM case checks its tune text, the Oracle case
 * the wlmoradc configuration file written to disk, and the command-output case its accepted
 * command forms.
 */
package WLM.Wizard.Data.Metric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import WLM.Wizard.WizardFixture;
import WLM.Wizard.Data.Metric.Cmdout.CmdoutMetric;
import WLM.Wizard.Data.Metric.Glance.GlanceArmedMetric;
import WLM.Wizard.Data.Metric.Oracle.OracleMetric;
import WLM.Wizard.WizUtils.Constants;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The checks of the metric sub-wizard's screens, made by the metric classes.
 */
public class MetricRulesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void armTransactionNeedsApplicationTransactionAndUser() {
        // The arguments are the metric name, its source and its Glance data type.
        GlanceArmedMetric m = new GlanceArmedMetric("resp", Constants.MET_SRC_GLANCE, Constants.MET_GLANCE_ARMED);
        assertEquals(Constants.ERR_NO_ARMED_APP, m.setGlanceArmedAppName(""));
        assertEquals(Constants.ERR_NO_ARMED_TRANS, m.setGlanceArmedTransName(""));
        assertEquals(Constants.ERR_NO_ARMED_USER,
                     m.setGlanceArmedUserNameType("", Constants.GLANCE_ARMED_SINGLEUSER));
        // With the no-user type, an empty user name is accepted, and the tune line below ends
        // after the transaction name.
        assertEquals(0, m.setGlanceArmedUserNameType("", Constants.GLANCE_ARMED_NOUSER));
        m.setGlanceArmedAppName("payroll");
        m.setGlanceArmedTransName("pay");
        m.setGlanceMetName("TT_WALL_TIME_PER_TRAN");
        assertEquals("tune resp {\n    coll_argv = wlmrcvdc\n\tglance_tt TT_WALL_TIME_PER_TRAN payroll pay;\n}",
                     m.toSyntax());
    }

    /**
     * Builds an Oracle metric with a valid home, SID and typed credentials. Each test then adds
     * either query text or a query file on top of this shared setup.
     */
    private OracleMetric oracle() throws Exception {
        File home = WizardFixture.oracleHome(tmp.getRoot());
        OracleMetric m = new OracleMetric("dbq", Constants.MET_SRC_ORACLE);
        // The home is given with a trailing slash, yet the file below shows it as ".../ora" with
        // none, so the slash is dropped.
        assertEquals(0, m.setOraHome(home + "/"));
        m.setOraSID("PROD");
        m.setOraUsername(false, "scott");
        m.setOraPassword(false, "tiger");
        return m;
    }

    @Test
    public void oradcFileHoldsTheQuery() throws Exception {
        OracleMetric typed = oracle();
        // The first argument chooses a default user: false with an empty name is an error, while
        // true accepts it, and the file then shows 'hp_wlmuser'.
        assertEquals(Constants.ERR_NO_ORA_USER, typed.setOraUsername(false, ""));
        assertEquals(0, typed.setOraUsername(true, ""));
        typed.setOraQueryText("select count(*) from v$session");
        typed.setOraQueryVal(Constants.ORA_QUERY_VALUE);
        // An empty path for the wlmoradc configuration file is rejected before anything is
        // written.
        assertEquals(Constants.ERR_NO_ORADC_PATH, typed.setOraOradcFile(""));
        File oradc = new File(tmp.getRoot(), "typed.oradc");
        assertEquals(0, typed.setOraOradcFile(oradc.getPath()));
        // Runs of tabs are collapsed to one below, so the test does not depend on the padding
        // width.
        assertEquals(0, typed.saveOradcFile());
        // statements are padded with tabs up to their comments
        assertEquals("# Configuration file for wlmoradc(1M).\n\n"
                     + "$opt_home = '" + tmp.getRoot() + "/ora';\t# ORACLE_HOME\n\n"
                     + "$opt_instance = 'PROD';\t# ORACLE_SID\n\n"
                     + "$opt_username = 'hp_wlmuser';\t# ORACLE_USER\n\n"
                     + "$opt_password = 'tiger';\n\n"
                     + "$opt_sqlstring = 'select count(*) from v$session';\n\n"
                     + "$opt_sqlvalue = 1;\n\n"
                     + "1;\t# TRUE\n",
                     new String(Files.readAllBytes(oradc.toPath()), StandardCharsets.UTF_8)
                         .replaceAll("\t+", "\t"));
        // quotes of the query stay inside its quoted string
        typed.setOraQueryText("select count(*) from v$session where status = 'ACTIVE'");
        // Saving again overwrites the same file, this time with the quoted query.
        assertEquals(0, typed.saveOradcFile());
        String quoted = new String(Files.readAllBytes(oradc.toPath()), StandardCharsets.UTF_8);
        // Each single quote of the query is written as \' inside the single-quoted $opt_sqlstring
        // value.
        assertTrue(quoted, quoted.contains("\n$opt_sqlstring = 'select count(*) from v$session"
                                           + " where status = \\'ACTIVE\\'';\n"));

        // an existing file is a warning: the wizard asks before overwriting it
        OracleMetric fromFile = oracle();
        // The query file exists but is empty, which is enough to pass the path checks.
        File sql = tmp.newFile("sessions.sql");
        // The checks run in this order: relative path, directory, then a missing file. Only an
        // absolute path to an existing regular file returns 0.
        assertEquals(Constants.ERR_PATH_NO_SLASH, fromFile.setOraQueryFile("sessions.sql"));
        assertEquals(Constants.ERR_SQL_PATH_DIR, fromFile.setOraQueryFile(tmp.getRoot().getPath()));
        assertEquals(Constants.ERR_NO_SUCH_SQL_FILE, fromFile.setOraQueryFile(sql + ".old"));
        assertEquals(0, fromFile.setOraQueryFile(sql.getPath()));
        // The time query type writes "$opt_walltime = 1" after the query, where the typed case
        // wrote "$opt_sqlvalue = 1".
        fromFile.setOraQueryVal(Constants.ORA_QUERY_TIME);
        // The file saved by the first case is still there, so the path gives the existing-file
        // warning and not 0, yet saving still works.
        assertEquals(Constants.WRN_FILE_EXISTS, fromFile.setOraOradcFile(oradc.getPath()));
        assertEquals(0, fromFile.saveOradcFile());
        String text = new String(Files.readAllBytes(oradc.toPath()), StandardCharsets.UTF_8);
        // A query file is written as $opt_sqlfile, in place of the inline $opt_sqlstring.
        assertTrue(text, text.contains("\n$opt_sqlfile = '" + sql + "';\n\n$opt_walltime = 1;\n"));
        // The username was set with false, so the typed name is written rather than the default
        // user.
        assertTrue(text.contains("$opt_username = 'scott';"));
    }

    @Test
    public void commandMustBeAFileOrACollectorName() throws Exception {
        // The arguments are the metric name and its source.
        CmdoutMetric m = new CmdoutMetric("jobs", Constants.MET_SRC_CMDOUT);
        // Empty, a bare name that is not a known collector, a missing absolute path and a
        // directory each give their own error.
        assertEquals(Constants.ERR_NO_CMD_PATH, m.setCommand(""));
        assertEquals(Constants.ERR_CMD_NO_SLASH, m.setCommand("no_such_collector"));
        assertEquals(Constants.ERR_NO_SUCH_CMD_PATH, m.setCommand("/bin/no_such_command"));
        assertEquals(Constants.ERR_CMD_PATH_DIR, m.setCommand("/bin"));
        // sg_pkg_active is taken without a slash, as a collector name rather than a file path.
        assertEquals(0, m.setCommand("sg_pkg_active"));
        m.appendArg("dbpkg");
        // appendArg adds the argument after a single space.
        assertEquals("sg_pkg_active dbpkg", m.getCommand());
    }
}
