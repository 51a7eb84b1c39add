/*
 * Checks that the wizard's text files hold an entry for each screen and code constant declared in
 * Constants. Constant values are gathered by name prefix through reflection. Screen names are then
 * looked up through an InstructionPanel, which must show the text after the first line as the
 * body. Error and warning codes are looked up in a properties file loaded from disk. The files
 * read are those named by Constants, so the tests need them present.
 */
package WLM.Wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import WLM.Wizard.Panels.WizardPanels.InstructionPanel;
import WLM.Wizard.WizUtils.Constants;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JTextArea;

import org.junit.Test;

/**
 * The screen texts and messages that the wizard reads from /opt/wlm/lib/cw.
 */
public class ScreenTextsTest {

    /**
     * Collects the values of the public fields of Constants whose names start with any given
     * prefix; get(null) reads them as static fields, and a field matching two prefixes would be
     * added twice.
     */
    static List<Object> constants(String... prefixes) throws IllegalAccessException {
        List<Object> values = new ArrayList<Object>();
        for (Field f : Constants.class.getFields()) {
            for (String p : prefixes) {
                if (f.getName().startsWith(p)) {
                    values.add(f.get(null));
                }
            }
        }
        return values;
    }

    static Properties load(String file) throws IOException {
        Properties p = new Properties();
        FileInputStream in = new FileInputStream(file);
        // The finally closes the stream even when load throws, and the exception still reaches the
        // caller.
        try {
            p.load(in);
        } finally {
            in.close();
        }
        return p;
    }

    /**
     * Each text must be a title line and then a body: for "Title\nBody", newLine is 5 and the text
     * area must hold exactly "Body".
     */
    private void checkInstructions(String file, String prefix) throws Exception {
        JTextArea body = new JTextArea();
        InstructionPanel panel = new InstructionPanel(body, file, 450, 130);
        List<Object> screens = constants(prefix);
        // Requiring more than ten constants keeps a prefix that matches nothing from letting the
        // loop pass without checking anything.
        assertTrue(screens.size() > 10);
        for (Object screen : screens) {
            String text = panel.getInstrText((String) screen);
            assertNotNull("no instruction for " + screen, text);
            panel.setInstrText((String) screen);
            int newLine = text.indexOf('\n');
            // A result above zero rules out both a missing newline (-1) and an empty title (0).
            assertTrue("no title for " + screen, newLine > 0);
            assertTrue("no body for " + screen, body.getText().trim().length() > 0);
            assertEquals(text.substring(newLine + 1), body.getText());
        }
    }

    @Test
    public void everyWizardScreenHasTitleAndInstructions() throws Exception {
        checkInstructions(Constants.WIZ_INSTR_FILE, "SCRN_");
    }

    @Test
    public void everyMetricScreenHasTitleAndInstructions() throws Exception {
        checkInstructions(Constants.MET_INSTR_FILE, "METSCRN_");
    }

    @Test
    public void everyErrorAndWarningCodeHasAMessage() throws Exception {
        Properties messages = load(Constants.ERR_WRN_FILE);
        for (Object code : constants("ERR_", "WRN_")) {
            // Only Integer constants are looked up, keyed by their decimal form, so code 12 is
            // read as property "12"; other values under these prefixes are skipped.
            if (code instanceof Integer) {
                String msg = messages.getProperty("" + code);
                assertNotNull("no message for code " + code, msg);
                assertTrue(msg.trim().length() > 0);
            }
        }
    }

    @Test
    public void bothNoticesExist() throws Exception {
        Properties info = load(Constants.INFO_FILE);
        assertNotNull(info.getProperty("SHOW_ABSOLUTE_PATH"));
        assertNotNull(info.getProperty("DESELECT_METRIC"));
    }
}
