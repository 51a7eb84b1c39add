/*
 * Loads the JavaHelp help set from the class path and checks that each screen id of both windows
 * maps to a topic that can be opened and is not empty.
 */
package WLM.Wizard;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import WLM.Wizard.WizUtils.Constants;
import WLM.Wizard.WizUtils.HelpUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import javax.help.HelpSet;
import javax.help.Map;

import org.junit.Test;

/**
 * The JavaHelp help set that the Help buttons of both windows show.
 */
public class HelpSetTest {

    @Test
    public void everyScreenOfBothWindowsHasAHelpTopic() throws Exception {
        // The class loader of the help utility finds the help set on the class path.
        ClassLoader cl = HelpUtil.class.getClassLoader();
        URL hsURL = HelpSet.findHelpSet(cl, "WLM_cfgwiz_help");
        assertNotNull(hsURL);
        HelpSet hs = new HelpSet(cl, hsURL);
        Map map = hs.getCombinedMap();

        List<Object> screens = ScreenTextsTest.constants("SCRN_", "METSCRN_");
        // The intro screen is left out of the check.
        screens.remove(Constants.SCRN_INTRO);
        // A minimum count keeps the loop from passing on an empty or short list.
        assertTrue(screens.size() > 30);
        for (Object screen : screens) {
            String id = (String) screen;
            assertTrue("no help topic for " + id, map.isValidID(id, hs));
            InputStream topic = map.getURLFromID(Map.ID.create(id, hs)).openStream();
            // A first read of -1 would mean an empty topic file.
            assertTrue(topic.read() >= 0);
            topic.close();
        }
    }
}
