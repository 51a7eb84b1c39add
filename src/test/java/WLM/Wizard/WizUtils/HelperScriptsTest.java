/*
 * Runs the classes that analyse executables, list GlancePlus applications and Serviceguard
 * packages, and run commands. Their output is compared with scripts and links made in a fresh
 * temporary folder, or with files read from the host. The tests that read /var/opt/perf/parm,
 * /etc/cmcluster/packages or the numcpus script need those present on the machine.
 */
package WLM.Wizard.WizUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The wizard's helper scripts in /opt/wlm/lbin/cw, through the classes that run them.
 */
public class HelperScriptsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void scriptRunsAsItsInterpreterKnownByItsName() throws Exception {
        File script = tmp.newFile("report.sh");
        // The shebang carries the option "-e", so the primary name must be the bare interpreter
        // path, and the script's own file name must be the only alternate.
        Files.write(script.toPath(), "#!/bin/sh -e\necho report\n".getBytes(StandardCharsets.US_ASCII));
        script.setExecutable(true);

        AppAnalysis a = new AppAnalysis(script.getPath());
        assertEquals("/bin/sh", a.getPrimaryName());
        assertEquals(Arrays.asList("report.sh"), new ArrayList<Object>(a.getAlternateNames()));
    }

    @Test
    public void binaryIsKnownByItsRealPath() throws Exception {
        Path link = new File(tmp.getRoot(), "java").toPath();
        Path java = new File(System.getProperty("java.home"), "bin/java").toPath();
        // Through the symbolic link, the primary name must be the resolved real path of the java
        // binary, with no alternates.
        Files.createSymbolicLink(link, java);

        AppAnalysis a = new AppAnalysis(link.toString());
        assertEquals(java.toRealPath().toString(), a.getPrimaryName());
        assertTrue(a.getAlternateNames().isEmpty());
    }

    @Test
    public void missingOrNonExecutableFileCannotBeAnalysed() throws Exception {
        File plain = tmp.newFile("notes.txt");
        // Covers a path that does not exist, a new plain file without execute permission, and a
        // directory; each one must throw.
        for (String path : new String[] {"/nonexistent/app", plain.getPath(), tmp.getRoot().getPath()}) {
            try {
                new AppAnalysis(path);
                fail("analysed " + path);
            } catch (Exception expected) {
            }
        }
    }

    /**
     * Returns group 1 of each line that the pattern matches in full, in file order; ISO-8859-1
     * decodes any byte, so no line fails to read.
     */
    private static List<String> matches(String file, String regex) throws Exception {
        List<String> names = new ArrayList<String>();
        Pattern p = Pattern.compile(regex);
        for (String line : Files.readAllLines(new File(file).toPath(), StandardCharsets.ISO_8859_1)) {
            Matcher m = p.matcher(line);
            if (m.matches()) {
                names.add(m.group(1));
            }
        }
        return names;
    }

    @Test
    public void glanceApplicationsComeFromTheParmFile() throws Exception {
        // Case-insensitive, and the lazy group drops trailing blanks, so "application = oracle_db
        // " yields "oracle_db".
        List<String> apps = matches("/var/opt/perf/parm", "(?i)\\s*application\\s*=\\s*(.*?)\\s*");
        assertTrue(apps.size() >= 2);
        assertArrayEquals(apps.toArray(), GlanceInfo.getGlanceApps());
    }

    @Test
    public void serviceguardPackagesComeFromCmviewcl() throws Exception {
        // A line must hold exactly one token that does not start with '#', so comment lines, blank
        // lines and lines with two words are skipped.
        List<String> pkgs = matches("/etc/cmcluster/packages", "\\s*([^#\\s]\\S*)\\s*");
        assertTrue(pkgs.size() >= 2);
        assertArrayEquals(pkgs.toArray(), SGInfo.getSGPkgs());
    }

    @Test
    public void numcpusPrintsAPositiveWholeNumber() throws Exception {
        CmdRun run = new CmdRun(Constants.WIZ_SCRIPT_NUMCPUS);
        assertEquals(0, run.getCmdStatus());
        assertEquals(1, run.getCmdOut().length);
        assertTrue(Integer.parseInt(run.getCmdOut()[0]) > 0);
    }

    /**
     * If stderr were not drained while stdout is read, the child could block on a full pipe; the
     * timeout makes such a hang fail the test.
     */
    @Test(timeout = 30000)
    public void commandWritingMuchToItsErrorStreamIsReadToTheEnd() throws Exception {
        File script = tmp.newFile("noisy.sh");
        // Writes 200000 'x' characters to stderr with no newline, then "done" to stdout; the whole
        // run must come back as one error line of that length.
        Files.write(script.toPath(), "#!/bin/sh\nhead -c 200000 /dev/zero | tr '\\0' x >&2\necho done\n"
                                         .getBytes(StandardCharsets.US_ASCII));
        script.setExecutable(true);

        CmdRun run = new CmdRun(script.getPath());
        assertEquals(0, run.getCmdStatus());
        assertArrayEquals(new String[] {"done"}, run.getCmdOut());
        assertEquals(200000, run.getCmdErr()[0].length());
    }
}
