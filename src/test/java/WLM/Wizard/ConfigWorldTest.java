/*
 * Drives the real wizard window end to end, from its start-up prompts through every screen to
 * saving a configuration file. Buttons are pressed on the event dispatch thread and the current
 * screen's first text field is filled between presses. The saved file is then checked, and the
 * save screen is used again to write a second file behind an overwrite prompt.
 */
package WLM.Wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import WLM.Wizard.WizUtils.Constants;
import WLM.Wizard.WizUtils.TextFrame;

import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowListener;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The wizard's own window, started as its users start it and driven through
 * its screens with its Next and Back buttons.
 */
public class ConfigWorldTest {

    /**
     * Each test gets a fresh directory, so the saved configuration files never collide with
     * earlier runs.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ConfigWorld wizard;

    /** Presses a button as its user does, on the event dispatch thread. */
    private static void press(final Container root, final String label) throws Exception {
        // invokeAndWait returns only after the click has run, so the next step sees the screen
        // that the click brought up.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                WizardFixture.find(root, AbstractButton.class, label).doClick();
            }
        });
    }

    private void press(String label) throws Exception {
        press(wizard.getContentPane(), label);
    }

    private void type(String text) {
        // Each screen driven here has its input field as its first text field, so typing always
        // targets index 0.
        WizardFixture.all(wizard.getContentPane(), JTextField.class).get(0).setText(text);
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @After
    public void tearDown() {
        // closing the wizard's window ends the program: only its windows go
        for (WindowListener l : (wizard == null) ? new WindowListener[0] : wizard.getWindowListeners()) {
            wizard.removeWindowListener(l);
        }
        // Disposing every frame also closes any prompt window left open by a failed step.
        for (Frame f : Frame.getFrames()) {
            f.dispose();
        }
    }

    @Test
    public void configurationIsSavedToEachFileTheUserAgreesTo() throws Exception {
        WizardFixture.answer("OK");
        wizard = new ConfigWorld();
        // Prompt frames still showing after start-up are closed with OK before the screen sequence
        // begins.
        for (Frame f : Frame.getFrames()) {
            if (f instanceof TextFrame && f.isShowing()) {
                press(f, "OK");
            }
        }
        type("web");
        press("Next");
        press("Next");
        type("day");
        press("Next");
        press("Next");
        press("Next");
        press("Next");
        press("Commit Current Workload Group");
        press("Next");
        press("Proceed to Next Step");
        press("Next");
        press("Next");
        press("Next");
        // This host shows an extra screen only when one of these partition status commands exists,
        // so the number of Next presses depends on the machine.
        if (new File(Constants.HPUX_VPARSTATUS_CMD).exists() || new File(Constants.HPUX_PARSTATUS_CMD).exists()) {
            press("Next");
        }
        File saved = new File(tmp.getRoot(), "web.wlm");
        type(saved.getPath());
        press("Next");
        // A group line of the form "\tweb : " shows that the configuration of the group named on
        // the first screen was written.
        assertTrue(read(saved).contains("\tweb : "));

        // back on the save screen, another file is written only once its overwrite is agreed
        press("Back");
        File other = tmp.newFile("other.wlm");
        Files.write(other.toPath(), "OLD".getBytes(StandardCharsets.UTF_8));
        type(other.getPath());
        // With the answer No the existing file keeps "OLD", and the wizard stays on the save
        // screen, so Next can be pressed again with the answer Yes.
        WizardFixture.answer("No");
        press("Next");
        assertEquals("OLD", read(other));
        WizardFixture.answer("Yes");
        press("Next");
        assertEquals(read(saved), read(other));
    }
}
