/*
 * Drives wizard screens whose work happens on the screen itself, through the fixture's input
 * panel. Each test shows a screen for a group, types into its text fields or clicks its buttons
 * and radio buttons, and then reads the result from the panel or from the group and user tables.
 * The screens covered are executables, fixed CPU, user assignment and global tunables.
 */
package WLM.Wizard.Panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import WLM.Wizard.WizardFixture;
import WLM.Wizard.Data.Workload.Application;
import WLM.Wizard.Data.Workload.User;
import WLM.Wizard.Data.Workload.Workload;
import WLM.Wizard.WizUtils.Constants;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Wizard screens whose work is done on the screen itself, driven through the
 * input panel as ConfigWorld.setWizScreen shows them.
 */
public class WizardScreensTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final WizardFixture wiz = new WizardFixture();

    @After
    public void tearDown() {
        wiz.dispose();
    }

    /**
     * field is the index of the text field among those on the current screen.
     */
    private void type(int field, String text) {
        WizardFixture.all(wiz.inputPanel, JTextField.class).get(field).setText(text);
    }

    @Test
    public void addedExecutablesFollowTheOracleExecutable() throws Exception {
        File home = WizardFixture.oracleHome(tmp.getRoot());
        File script = tmp.newFile("nightly.sh");
        // The script starts with an interpreter line and is executable, so it is listed as
        // "/bin/ksh (nightly.sh)".
        Files.write(script.toPath(), "#!/bin/ksh\nrun\n".getBytes(StandardCharsets.US_ASCII));
        script.setExecutable(true);

        Workload wl = wiz.group("db");
        wl.setProperty(true);
        wl.setOraHome(home.getPath());
        wl.setOraSID("PROD");
        wl.setOraApp();
        wiz.show(Constants.SCRN_EXEC, wl, new Vector());
        type(0, script.getPath());
        WizardFixture.find(wiz.inputPanel, JButton.class, "Add").doClick();
        // The panel's list becomes the group's list, with the Oracle application still first.
        wl.setApplications(wiz.inputPanel.getExecutables());

        Vector apps = wl.getApplications();
        assertEquals(2, apps.size());
        assertEquals("ora*PROD", ((Application) apps.get(0)).getAltNames().get(0));
        assertEquals("/bin/ksh (nightly.sh)", apps.get(1).toString());

        // a file that can't be analysed is added only when the user says so
        File notes = tmp.newFile("notes.txt");
        type(0, notes.getPath());
        // An empty text file can't be analysed. With the answer Yes it is added (3 entries), while
        // a null answer leaves it out (still 3).
        WizardFixture.answer("Yes");
        WizardFixture.find(wiz.inputPanel, JButton.class, "Add").doClick();
        assertEquals(3, wiz.inputPanel.getExecutables().size());
        type(0, tmp.newFile("todo.txt").getPath());
        WizardFixture.answer(null);
        WizardFixture.find(wiz.inputPanel, JButton.class, "Add").doClick();
        assertEquals(3, wiz.inputPanel.getExecutables().size());
    }

    @Test
    public void fixedCpuFieldTakesDigitsTypedAnywhereWithinItsRange() {
        Workload wl = wiz.group("web");
        wiz.show(Constants.SCRN_CPU_FIXED, wl, new Vector());
        JTextField field = WizardFixture.all(wiz.inputPanel, JTextField.class).get(0);
        // Typing "1" before "50" gives "150", which the action event takes as the fixed CPU value.
        field.setText("50");
        field.setCaretPosition(0);
        field.replaceSelection("1");
        field.postActionEvent();
        assertEquals(150, wiz.inputPanel.getFixedCpu());
        // Typing "0" at the end would give "1500", which is out of range, so the field keeps
        // "150".
        field.setCaretPosition(3);
        field.replaceSelection("0");
        assertEquals("150", field.getText());
    }

    @Test
    public void userIsAssignedToTheChosenGroup() {
        Workload wl = wiz.group("web");
        wiz.workloads.put("web", wl);
        Vector names = new Vector();
        names.add("web");
        // names lists the groups offered on the user screen.
        wiz.show(Constants.SCRN_USER_NETGROUP, wl, names);
        type(0, "daemon");
        WizardFixture.find(wiz.inputPanel, JButton.class, "Add").doClick();

        // Add creates the user in the user table, with web as its primary group, and also adds it
        // to the group's users.
        User daemon = (User) wiz.users.get("daemon");
        assertEquals("web", daemon.getPrimaryWlName());
        assertSame(daemon, wl.getUsers().firstElement());
        assertTrue(wiz.inputPanel.getUserChanged());
    }

    @Test
    public void transientGroupsOfferedOnlyWhenAnSloHasACondition() {
        Workload wl = wiz.group("web");
        WizardFixture.slo(wl, "always", 1, Constants.CPU_FIXED);
        wl.setSloMinMaxCpu(50, 50);
        wiz.commit(wl);
        wiz.show(Constants.SCRN_GLOBAL_TUNE, wl, new Vector());
        List<JRadioButton> radios = WizardFixture.all(wiz.inputPanel, JRadioButton.class);
        // Without a condition on any SLO, clicking the third radio button leaves transient groups
        // off.
        radios.get(0).doClick();
        radios.get(2).doClick();
        assertTrue(wiz.inputPanel.getDistrExcess());
        assertFalse(wiz.inputPanel.getTranGroup());
        assertEquals(Constants.WLM_INTERVAL_DEFAULT, wiz.inputPanel.getWlmInt());

        // Once an SLO has a condition, showing the screen again lets the same button turn
        // transient groups on, and Reset turns both options off.
        wl.getSlo("always").setCondStr("Mon - Fri");
        wiz.show(Constants.SCRN_GLOBAL_TUNE, wl, new Vector());
        radios.get(2).doClick();
        assertTrue(wiz.inputPanel.getTranGroup());
        WizardFixture.find(wiz.inputPanel, JButton.class, "Reset to Default").doClick();
        assertFalse(wiz.inputPanel.getDistrExcess() || wiz.inputPanel.getTranGroup());
    }
}
