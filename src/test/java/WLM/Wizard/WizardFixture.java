package WLM.Wizard;

import WLM.Wizard.Data.Workload.Workload;
import WLM.Wizard.Panels.WizardPanels.InputPanel;
import WLM.Wizard.SubWizard.MetricWorld;
import WLM.Wizard.WizUtils.ErrorWarningReporter;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Builds workload groups the way ConfigWorld.acceptData and commitWorkload do,
 * and drives the metric sub-wizard through its own screens and buttons.
 */
public class WizardFixture {

    public final ErrorWarningReporter errWrn = new ErrorWarningReporter();
    public final JButton wizBack = new JButton(" < Back ");
    public final JButton wizNext = new JButton(" Next > ");
    public final JButton wizCancel = new JButton(" Cancel ");
    public final JButton metricButton = new JButton(" Select Metric... ");
    /**
     * The sub-wizard gets this fixture's own buttons, so tests can check which ones it enables.
     */
    public final MetricWorld mw = new MetricWorld(wizBack, wizNext, wizCancel, errWrn, null, null);
    public final InputPanel inputPanel = new InputPanel(mw, errWrn, 4);
    public final Hashtable workloads = new Hashtable();
    public final Hashtable users = new Hashtable();
    /**
     * Every group made here is kept, so dispose releases it even if it was never committed.
     */
    private final List<Workload> created = new ArrayList<Workload>();

    public WizardFixture() {
        // The input panel must be linked before the first session.
        mw.setWizInputPanel(inputPanel);
    }

    /** A new workload group, as initiateNewWorkload and the identification screen make it. */
    public Workload group(String name) {
        Workload wl = new Workload();
        created.add(wl);
        wl.setName(name);
        return wl;
    }

    /** A new SLO, as the priority and CPU policy screens start it. */
    public static void slo(Workload wl, String name, int pri, String policyType) {
        // createSlo comes first, because the setters act on the current SLO.
        wl.createSlo();
        wl.setSloPriority(pri);
        wl.setSloName(name);
        wl.setSloCpuPolicyType(policyType);
    }

    /** Commits the current SLO and the group, as WlCommitScreen's Commit does. */
    public void commit(Workload wl) {
        // Steps run in the commit screen's order, and the group goes into workloads only after
        // them. A group with the same name replaces the earlier one.
        wl.commitSlo();
        wl.adjustPrmId();
        wl.adjustForPset();
        wl.incMetAccessCount(mw);
        workloads.put(wl.getName(), wl);
    }

    /** Shows a wizard screen in the input panel, moving forward, as ConfigWorld.setWizScreen does. */
    public void show(String screen, Workload wl, Vector names) {
        // The " Next > " label marks the move as forward.
        inputPanel.setInputScreen(screen, wl, names, " Next > ", workloads, users, null, null, inputPanel);
    }

    /** An Oracle home in folder root, with its executable bin/oracle. */
    public static File oracleHome(File root) throws IOException {
        // Returns root/ora, the home that holds bin/oracle. The file is empty and only has its
        // execute bit set.
        File oracle = new File(root, "ora/bin/oracle");
        oracle.getParentFile().mkdirs();
        oracle.createNewFile();
        oracle.setExecutable(true);
        return oracle.getParentFile().getParentFile();
    }

    /** Releases the PRM ids of the groups made here. */
    public void dispose() {
        for (Workload wl : created) {
            wl.dispose();
        }
        mw.dispose();
    }

    /**
     * Runs one session of the metric sub-wizard for workload group wl. Each step
     * acts on the current screen: "(Label" clicks the radio button or check box
     * of that label, "[Item" selects that item of the list, "#N=text" types text
     * into the screen's N-th text field, "?Label" answers the next dialog with
     * that button ("?" closes it), and any other word presses the button that
     * bears it (Next, Back, Finish, View Metric).
     */
    public void metricSession(Workload wl, String... steps) {
        mw.setFirstScreen(metricButton, wl);
        // The content pane is read once. Each step searches its current children, so screens shown
        // later in the same pane are found.
        Container screen = mw.getContentPane();
        for (String step : steps) {
            if (step.startsWith("(")) {
                find(screen, AbstractButton.class, step.substring(1)).doClick();
            } else if (step.startsWith("[")) {
                JList list = find(screen, JList.class, null);
                list.setSelectedValue(step.substring(1), false);
            } else if (step.startsWith("?")) {
                // Only arms the answer. It must come before the step that opens the dialog.
                answer(step.length() > 1 ? step.substring(1) : null);
            } else if (step.startsWith("#")) {
                int eq = step.indexOf('=');
                int n = Integer.parseInt(step.substring(1, eq));
                // N is zero-based and counts text fields in the order all returns them.
                all(screen, JTextField.class).get(n).setText(step.substring(eq + 1));
            } else {
                find(screen, JButton.class, step).doClick();
            }
        }
    }

    /**
     * Answers the next dialog that shows, as its user would: presses the button
     * with that label, or closes the dialog's window when label is null.
     */
    public static void answer(final String label) {
        // The answer runs on its own thread because the code that opens the dialog may not return
        // until it closes. It checks every 50 ms.
        Thread answering = new Thread() {
            public void run() {
                try {
                    while (true) {
                        for (final Window w : Window.getWindows()) {
                            if (w instanceof JDialog && w.isShowing()) {
                                // The dialog is touched only on the event thread, and the
                                // answering thread waits until that is done.
                                SwingUtilities.invokeAndWait(new Runnable() {
                                    public void run() {
                                        if (label == null) {
                                            // This sends the same event as closing the window from
                                            // its frame. What follows is up to the dialog.
                                            w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
                                        } else {
                                            find(w, JButton.class, label).doClick();
                                        }
                                    }
                                });
                                // Only the first showing dialog is answered, then the thread ends.
                                return;
                            }
                        }
                        Thread.sleep(50);
                    }
                } catch (Exception e) {
                    // This is thrown on the answering thread, not the test's thread.
                    throw new AssertionError(e);
                }
            }
        };
        // As a daemon, a thread still waiting for a dialog that never shows does not keep the JVM
        // running.
        answering.setDaemon(true);
        answering.start();
    }

    /** The first component of that type on the screen, with that label if one is given. */
    public static <T extends Component> T find(Container root, Class<T> type, String label) {
        for (T c : all(root, type)) {
            // Labels are compared without < and > and with outer blanks trimmed, so " Next > "
            // matches "Next". With a label, every candidate is cast to AbstractButton, so type
            // must be a button type.
            if (label == null || ((AbstractButton) c).getText().replaceAll("[<>]", "").trim().equals(label)) {
                return c;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " '" + label + "' on the screen");
    }

    /** The components of that type on the screen, in the order they were added. */
    public static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        // Depth-first, each container before its children. Components that are not showing are
        // included too.
        for (Component child : root.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }
}
