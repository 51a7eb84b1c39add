/*
 * Builds and drives a step-by-step Swing wizard that collects workload groups with their SLOs,
 * users, global tunables and optional partition settings, then writes them out as a configuration
 * file. The constructor lays out a steps list on the left and, on the right, an instruction panel,
 * a scrollable input screen, four navigation buttons and an information panel, with this frame
 * listening to every button. Each Next press runs acceptData to validate the current screen and
 * copy its input into the workload in progress (curWl). If that passes, setNextScreen picks the
 * following screen by name and setWizScreen refreshes all panels; Back goes through setPrevScreen
 * the same way but validates nothing. The screen name held in curWizScreen is the state that every
 * step method reads and rewrites. Finished workloads move into the workloads table through
 * commitWorkload, and saveConfig writes a CfgTxt built from all collected data.
 */
package WLM.Wizard;

import WLM.Wizard.Data.Metric.Cmdout.CmdoutMetric;
import WLM.Wizard.Data.Metric.Glance.GlanceMetric;
import WLM.Wizard.Data.Metric.Glance.GlancePrmAppMetric;
import WLM.Wizard.Data.Metric.Metric;
import WLM.Wizard.Data.Syntax.CfgTxt;
import WLM.Wizard.Data.Tunable.GlobalTunables;
import WLM.Wizard.Data.Workload.Slo;
import WLM.Wizard.Data.Workload.User;
import WLM.Wizard.Data.Workload.Workload;
import WLM.Wizard.Panels.WizardPanels.InformationPanel;
import WLM.Wizard.Panels.WizardPanels.InputPanel;
import WLM.Wizard.Panels.WizardPanels.InstructionPanel;
import WLM.Wizard.Panels.WizardPanels.StepsPanel;
import WLM.Wizard.SubWizard.MetricWorld;
import WLM.Wizard.WizUtils.CmdRun;
import WLM.Wizard.WizUtils.CondChk;
import WLM.Wizard.WizUtils.Constants;
import WLM.Wizard.WizUtils.ErrorWarningReporter;
import WLM.Wizard.WizUtils.HelpUtil;
import WLM.Wizard.WizUtils.TextFrame;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * This is the main class of the wizard and assembles all necessary
 * elements and takes care about event processing.
 *
 */

public class ConfigWorld extends JFrame implements ActionListener {

    /**
     * Fixed top-left screen position of the main window, applied at the end of the constructor
     * together with LOCATION_Y.
     */
    private final int LOCATION_X = 100;

    private final int LOCATION_Y = 80;

    /**
     * CPU count handed to InputPanel; it is 1 when the helper script cannot be started, otherwise
     * a value from 1 to 128 confirmed by the user in getNumCpus.
     */
    private int numCpus;

    /**
     * Workload being built or edited; it is never in the workloads table while in progress, and it
     * is null between commitWorkload and the next initiateNewWorkload or startEditingWorkload.
     */
    private Workload curWl;

    /**
     * Name the workload had when editing began; commitWorkload compares it with curWlName to
     * retarget PRM application metrics after a rename, and it is empty for new workloads.
     */
    private String oldName;

	/**
	 * Set on IdentificationScreen only when curWl.setName returns 0, and used as the key under
	 * which commitWorkload stores the workload.
	 */
	private String curWlName;

    /**
     * Committed workloads keyed by name, sized for Constants.MAX_WL_TOTAL; the NextActionScreen
     * check keeps the non-pset count below that limit.
     */
    private Hashtable workloads;

    /**
     * Users table keyed by user name, shared with the input screens and CfgTxt; deleteWorkload
     * removes the entries belonging to a deleted workload.
     */
    private Hashtable users;

    /**
     * Metric sub-wizard whose metric table serves condition checks, shares and service metrics,
     * and PRM application metrics.
     */
    private MetricWorld mw;

    private GlobalTunables gt;

    /**
     * Built each time the flow reaches SaveConfigScreen and null before that; saveConfig and the
     * input screens read from this snapshot.
     */
    private CfgTxt configContents;

    private TextFrame tf;

    /**
     * Number of committed workloads bound to a pset; it is subtracted from workloads.size() so
     * pset workloads do not count against MAX_WL_TOTAL. Commits increment it, while deletes and
     * edit starts decrement it.
     */
    private int psetWlTotal;

    private boolean isNewWorkload = true;

    /**
     * True from startEditingWorkload until commitWorkload or initiateNewWorkload; it suppresses
     * the discard prompt on Back, disables Back on the first screens and enables the metric rename
     * in commitWorkload.
     */
    private boolean isEdit = false;

    private boolean isPar = false;      // is the machine par capable

    /**
     * Read from the input panel on VparScreen in both directions and forced false when no primary
     * host is given; it also triggers the pset warning on IdentificationScreen and is passed to
     * CfgTxt.
     */
    private boolean isParConfig = false;  // will par be in the configuration

    /**
     * Primary host entered on VparScreen; a change sets configChanged, and an empty value is
     * rejected while partitions are configured.
     */
    private String primHost = "";

    // set if modified any part of configuration

    private boolean configChanged = false;

    /**
     * Path of the last successful save; together with configChanged it lets SaveConfigScreen skip
     * rewriting an unchanged file at the same path.
     */
    private String lastConfigFilePath = "";

    /**
     * Name of the screen now shown; every branch in acceptData, setNextScreen, setPrevScreen and
     * setWizScreen keys on it, and Help passes it to the help lookup.
     */
    private String curWizScreen;

    private String prevWizScreen;

    /**
     * The four buttons share this frame as listener, and actionPerformed tells them apart by label
     * text, so labels set here, in createNavigationPanel and through nextButton.setText must match
     * the strings compared there exactly, spaces included.
     */
    private JButton helpButton;

    private JButton backButton;

    private JButton nextButton;

    private JButton cancelButton;

    private InstructionPanel instructionPanel;

    /**
     * Holds every input screen; setWizScreen asks it to show the one named by curWizScreen, and
     * acceptData reads values back from it.
     */
    private InputPanel             inputPanel;

    private JPanel    navigationPanel;

    private InformationPanel  informationPanel;

    private StepsPanel              stepsPanel;

    private Container               contentPane;

    /**
     * Tracks workload names; its name stack drives the duplicate-name check and its count controls
     * the Back button and the information text.
     */
    private WizardHistory history;

    /**
     * Shows errors, warnings and yes/no confirmations; the boolean returned by showWarning and
     * getConfirmation decides whether a step proceeds.
     */
    private ErrorWarningReporter errWrn;

    /**
     * Stays null when HelpUtil construction throws an Error, in which case the Help button reports
     * ERR_NO_HELP instead.
     */
    private HelpUtil helper;

    /**
     * Builds the whole wizard in a fixed order: fonts first, then the CPU prompt, a temporary
     * loading frame, the data holders, the navigation buttons, the panels, and finally the layout.
     * The main frame itself is not made visible here; showWizard does that.
     */
    public ConfigWorld () {

        // Must run before any component is created, because Swing components take their default
        // fonts from UIManager when they are built, and earlier ones would keep the old size.
        setLookAndFeel ();
	contentPane = getContentPane();
        errWrn = new ErrorWarningReporter ();
        // getNumCpus may block on a modal input dialog and ends the program if the user cancels
        // it, all before the loading frame appears.
        numCpus = getNumCpus ();

        // Set up Loading Box
        JFrame loadingFrame = new JFrame("HP-UX WLM Configuration Wizard");
        JPanel loadingPanel = new JPanel(); 
        JProgressBar loadingBar;
        // The loading frame is centred on the screen; for a 1280x1024 screen its origin is
        // (640-130, 512-50), that is (510, 462).
        int wizWinWidth = 260;
        int wizWinHeight = 100;
        Dimension wizWinSize;
        int wizWinLocX;
        int wizWinLocY;


        loadingFrame.setSize (wizWinWidth, wizWinHeight);
        loadingFrame.setResizable (false);

        wizWinSize = Toolkit.getDefaultToolkit().getScreenSize();
        wizWinLocX = (int)(wizWinSize.getWidth()/2) - (wizWinWidth/2);
        wizWinLocY = (int)(wizWinSize.getHeight()/2) - (wizWinHeight/2);
        loadingFrame.setLocation (wizWinLocX, wizWinLocY);	

        loadingBar = new JProgressBar(0, 100);
        loadingBar.setPreferredSize(new Dimension(150, 15));
        loadingBar.setBorderPainted(true);

        loadingFrame.getContentPane().add (loadingPanel);
        loadingPanel.add (new JLabel ("Loading application..."));
        loadingPanel.add (loadingBar);
        loadingFrame.setVisible  (true);
        // Progress values are fixed milestones set between construction steps, not measured work.
        loadingBar.setValue (20);

        // Create empty temporary workload
        psetWlTotal = 0;
        curWl = new Workload ();
        oldName = "";
	curWlName = null;

        workloads = new Hashtable(Constants.MAX_WL_TOTAL);
        users     = new Hashtable(64);
        history   = new WizardHistory ();

        curWizScreen  = "IdentificationScreen";
        prevWizScreen = null;
        loadingBar.setValue (40);

        // Only an Error from HelpUtil is caught here; helper then stays null and help requests are
        // answered with an error message.
        try {
            helper = new HelpUtil (contentPane, errWrn);
        }
        catch (Error e) {
            errWrn.showError (contentPane, Constants.ERR_NO_HELP_INSTANCE, "");
        }

        loadingBar.setValue (50);

        // Lets make the layout
        createNavigationPanel ();

        // Text window owned by this frame, used for the introduction text and passed to
        // MetricWorld and the input screens.
        tf = new TextFrame (this);

        gt = new GlobalTunables();

        // Partition capability is inferred only from the presence of either status command; isPar
        // adds VparScreen to the flow and to the steps panel.
        File parCheck = new File ("/usr/sbin/parstatus");
        File vparCheck = new File ("/usr/sbin/vparstatus");
        if (parCheck.exists() || vparCheck.exists()){
            isPar = true;
        }

        loadingBar.setValue (60);
        // The instruction panel loads its per-screen texts from the given directory; getIntroText
        // later reads the IntroductionScreen text from it.
        instructionPanel = new InstructionPanel (new JTextArea(),
                                                 "/opt/wlm/lib/cw/instruct", Constants.WIZ_INSTR_WIDTH, Constants.WIZ_INSTR_HEIGHT);

        loadingBar.setValue (70);
        // MetricWorld receives the navigation buttons, so createNavigationPanel must already have
        // run; it is linked back to inputPanel two steps later, and both links must be in place
        // before any screen is shown.
        mw = new MetricWorld (backButton,nextButton,cancelButton, errWrn, helper, tf);
        loadingBar.setValue (80);

        inputPanel = new InputPanel (mw, errWrn, numCpus);
        // Resets every input screen before the first display; initiateNewWorkload and
        // startEditingWorkload do the same later.
        inputPanel.cleanAllScreens ();
        mw.setWizInputPanel(inputPanel);
        loadingBar.setValue (90);

        stepsPanel = new StepsPanel (isPar);
        informationPanel = new InformationPanel ();
        loadingBar.setValue (100);

        // p3 stacks instructions, the scrollable input screen and the buttons; p2 adds the
        // information panel below it, and the split pane puts the steps list to the left of p2.
        JPanel p3 = new JPanel ();
        p3.setLayout (new BorderLayout ());
        p3.add(instructionPanel,BorderLayout.NORTH);
        p3.add(new JScrollPane(inputPanel), BorderLayout.CENTER);
        p3.add(navigationPanel,BorderLayout.SOUTH); 

        JPanel p2 = new JPanel ();
        p2.setLayout (new BorderLayout ());
        p2.add (p3, BorderLayout.CENTER);
        p2.add (informationPanel, BorderLayout.SOUTH);

        JSplitPane jsp = new JSplitPane ();
        jsp.setLeftComponent (new JScrollPane(stepsPanel));
        jsp.setRightComponent (p2); 
        jsp.setContinuousLayout (true);
	jsp.setDividerLocation (0.25);
	jsp.setOneTouchExpandable (true);

        contentPane.add (jsp);

	addWindowListener (new ConfigWorldClosure (this));

        // Closing the window disposes the frame rather than exiting; Finish and Cancel end the
        // program through System.exit instead.
        setDefaultCloseOperation (DISPOSE_ON_CLOSE);
        setTitle ("HP-UX WLM Configuration Wizard");
	setResizable(true);
	setSize(Constants.WIZ_WIDTH,Constants.WIZ_HEIGHT);
        setLocation(LOCATION_X, LOCATION_Y);

        // The loading frame is dropped only after every panel exists, just before the introduction
        // text opens in the text window.
        loadingFrame.setVisible (false);
        loadingFrame.dispose ();
        tf.showText (getIntroText (), "IntroductionScreen");
        
    }

    /**
     * Returns 0 to let setNextScreen advance and a non-zero code to keep the current screen. Each
     * problem code goes through shouldWeFixProblem: error codes always stop the step, while
     * negative warning codes stop it only when showWarning returns true, otherwise processing
     * continues.
     */
    private int acceptData () {
        //called when Next pressed

        int rc = 0;
        int mc = 0;

        if (curWizScreen.equals ("IdentificationScreen")){

            String wlName = inputPanel.getWlName ();
            boolean isPset = inputPanel.getProperty("PSET");

            // The duplicate check is against the names recorded in history, not against the
            // workloads table.
            if ( history.getWlNameStack().contains (wlName) ) {
                rc = Constants.ERR_DUP_WL_NAME; /* Workload with this name has already been defined */
            } else if (wlName.indexOf("PRM_SYS") != -1 ) {
                if  (wlName.equals("PRM_SYS")) {
                    rc = Constants.ERR_WL_RESERVED;  /* PRM_SYS workload cannot be defined by user */
                } else {
                    rc = Constants.WRN_WL_RESERVED_SUBSTR; /* Workload with name containing 'PRM_SYS' */
                             /* may be unsupported */
                }
            } else if ( wlName.equals("OTHERS") && isPset) {
                rc = Constants.ERR_OTHERS_PSET;  /* OTHERS workload cannot be bound to a pset */
            }
            if ((rc != 0) && (shouldWeFixProblem (rc))) {
                return rc;
            }

            // curWlName changes only when setName returns 0; a non-zero code is reported through
            // shouldWeFixProblem.
            mc = curWl.setName (wlName);
            if (mc == 0) {
            	curWlName =wlName;
            } else if (shouldWeFixProblem (mc)) {
                return mc;
            }

            // A pset-bound workload in a configuration with partitions draws a warning that the
            // user may accept.
            if (isPset && isParConfig) {
                mc = Constants.WRN_PSET_DYN_PART;
                if (shouldWeFixProblem (mc)) {
                    return mc;
                }
            }
            curWl.setPset(isPset);

            // The result of setProperty is left in rc and handled by the shared check at the end
            // of the method.
            boolean  isOracle   = inputPanel.getProperty ("Oracle");
            rc = curWl.setProperty (isOracle);

        } else if (curWizScreen.equals ("OracleInfoScreen")) {

            // Home and SID are validated one after the other, so a blocking problem with the home
            // returns before the SID is stored.
            String oraHome = inputPanel.getOraHome ();
            mc = curWl.setOraHome (oraHome);
            if ((mc != 0) && (shouldWeFixProblem (mc))) {
                return mc;
            }

        	String oraSID = inputPanel.getOraSID ();
            mc =  curWl.setOraSID (oraSID);
            if ((mc != 0) && (shouldWeFixProblem (mc))) {
                return mc;
            }

            rc = curWl.setOraApp();

        } else if (curWizScreen.equals ("ExecutablesScreen")) {

            Vector appVec = inputPanel.getExecutables ();
            curWl.setApplications (appVec);

        } else if (curWizScreen.equals ("PriorityScreen")) {

            // The SLO name is checked against every SLO of curWl and of all committed workloads
            // before setSloName stores it.
            curWl.createSlo ();
            curWl.setSloPriority (inputPanel.getPriority());
            mc = checkDupSloName (inputPanel.getSloName());
                if ((mc != 0) && (shouldWeFixProblem (mc))) {
                    return mc;
                }
            rc = curWl.setSloName (inputPanel.getSloName());

        } else if (curWizScreen.equals ("CpuPolicyScreen")) {

            // The stored policy string decides the next screen in setNextScreen: "Fixed", "Usage",
            // "Shares" or "Service".
            String policyType = inputPanel.getCpuPolicyType ();
            curWl.setSloCpuPolicyType (policyType);

        } else if (curWizScreen.equals ("CpuFixedScreen")) {

            // A fixed allocation is stored as equal minimum and maximum; for example, 3 becomes
            // min 3 and max 3.
            int fixedCpu = inputPanel.getFixedCpu ();
            curWl.setSloMinMaxCpu (fixedCpu, fixedCpu);

        } else if (curWizScreen.equals ("CpuSharesScreen")) {

            // An empty metric name is an error code, so shouldWeFixProblem always stops the step
            // here.
            String sharesMetric = inputPanel.getSharesMetricName ();
            if (sharesMetric.equals("")){
            	rc = Constants.ERR_NO_METRIC;
            }
            if ((rc != 0) && (shouldWeFixProblem (rc))) {
                return rc;
            }
            String shares = inputPanel.getShares ();
            // Shares are stored before plus; the metric object from mw is attached only when
            // setSloPlus returns 0, and a non-zero code from setSloPlus is handled by the shared
            // check at the end.
            mc = curWl.setSloShares (shares);
            if ((mc != 0) && (shouldWeFixProblem (mc))) {
                return mc;
            }
            String plus = inputPanel.getPlus ();
            rc = curWl.setSloPlus (plus);
            if ( rc == 0 ) {
                curWl.setSloMetric (mw.getMetric(sharesMetric));
            }
        	

        } else if (curWizScreen.equals ("CpuServiceScreen")) {

            String serviceMetric = inputPanel.getServiceMetricName ();
            if (serviceMetric.equals("")){
            	rc = Constants.ERR_NO_METRIC;
            }
            if ((rc != 0) && (shouldWeFixProblem (rc))) {
                return rc;
            }
            // The bias is stored unchecked; the metric is attached only when setSloServiceTarget
            // returns 0.
            curWl.setSloServiceBias (inputPanel.getServiceBias());
            rc = curWl.setSloServiceTarget (inputPanel.getServiceTarget());   
            if ( rc == 0 ) {
                curWl.setSloMetric (mw.getMetric(serviceMetric));
            }
        	

        } else if (curWizScreen.equals ("CpuLimitsScreen")) {

            int minCpu = inputPanel.getMinCpu ();
            int maxCpu = inputPanel.getMaxCpu ();
            curWl.setSloMinMaxCpu ( minCpu, maxCpu);

        } else if (curWizScreen.equals ("ServiceGuardScreen")) {

            String sgPkg = inputPanel.getSgPkgName();
            String condStr = inputPanel.getCondStr ();
            // A non-empty condition must pass CondChk against the current metric table; a failure
            // is an error code and always blocks, while an empty condition is skipped entirely.
            if (!condStr.equals("")) {
                if (!CondChk.isValid (condStr,mw.getMetricTable()) &&
                             (shouldWeFixProblem (Constants.ERR_INVALID_COND))) {
                    return Constants.ERR_INVALID_COND;
                }
                curWl.setSloCondStr(condStr);
            }
            // A package name becomes a command-output metric: package "pkgA" yields metric
            // "pkgA_active", which runs "sg_pkg_active" with "pkgA" as its single argument, and mw
            // registers it.
            if (!sgPkg.equals("")){
        	    CmdoutMetric sgMet = new CmdoutMetric(sgPkg + "_active",
                        "Command Out Metric");
                sgMet.setCommand("sg_pkg_active");
                sgMet.appendArg(sgPkg);
                curWl.setSloSgPkgName (sgPkg);
                mw.addSgPkgMet(sgMet);
            }

        } else if (curWizScreen.equals ("NextActionScreen")) {

            // Slots are reserved for OTHERS and PRM_SYS. With 5 committed workloads, 2 of them
            // pset-bound and no OTHERS, the count 3 is compared with MAX_WL_TOTAL minus 2; once
            // OTHERS exists, only 1 slot is reserved.
            if (inputPanel.getNextAction("New")) {
                /* Accounting for OTHERS and PRM_SYS */
                int last_num_wlms = 2;  
                if (workloads.containsKey("OTHERS")) {
                    last_num_wlms = 1;
                }
                if ((workloads.size() - psetWlTotal) >= 
                                       (Constants.MAX_WL_TOTAL - last_num_wlms)) {
                    rc = Constants.ERR_MAX_WL_REACHED;
                } 
            }
           
        } else if (curWizScreen.equals ("GlobalTuneScreen")) {

            // Each setter's boolean is OR-ed in, so a change to any one tunable marks the
            // configuration changed and a later unchanged value cannot clear it.
            configChanged |= gt.setDistrExcess(inputPanel.getDistrExcess());
            configChanged |= gt.setTranGroup(inputPanel.getTranGroup());
            configChanged |= gt.setWlmInt(inputPanel.getWlmInt());

        } else if (curWizScreen.equals ("VparScreen")) {

            // Visiting this screen always marks the configuration changed; with partitions on and
            // an empty primary host, partitions are switched off again and an error is shown.
            isParConfig = inputPanel.getPar();
            configChanged = true;

            if (isParConfig) {
                String newPrimHost = inputPanel.getPrimHost();
                if (!primHost.equals(newPrimHost)) {
                    configChanged = true;
                    primHost = newPrimHost;
                }
                if (primHost.equals("")){
                    rc = Constants.ERR_NO_PRIM_HOST;
                    isParConfig = false;
                    if ((rc != 0) && (shouldWeFixProblem (rc))) {
                        return rc;
                    }
                }
            }

        }   
        // Shared tail for the rc left by the branches above: an error blocks, while a warning the
        // user declines to fix returns 0 so the screen still advances.
        if (rc != 0) {
            if ((rc != 0) && (shouldWeFixProblem (rc))) {
                return rc;
            } else {
                return 0;
            }
        }
        return rc;
    }


    /**
     * Dispatches on the action command, which for these buttons is the label text. A failed Next
     * keeps the screen and refocuses Next. Finish exits at once, because saving already happened
     * on SaveConfigScreen. Cancel exits only after confirmation.
     */
    public void actionPerformed(ActionEvent ev){

        String command = ev.getActionCommand();

        if ( command.equals(" < Back ") ){
            setPrevScreen ();
            repaint ();
            validate ();
        } else if ( command.equals(" Next > ") ){
            int rc = acceptData();
            if (rc != 0) {
                nextButton.requestFocus();
                return;
            }
            setNextScreen();
            repaint ();
            validate ();
        } else if ( command.equals(" Finish ") ){
            System.exit(0);
        } else if ( command.equals(" Help ") ){
            if (helper != null) {
                helper.displayHelp (curWizScreen, this);
            } else {
                errWrn.showError (contentPane, Constants.ERR_NO_HELP, "");
            }
        } else if ( command.equals(" Cancel ") ){
            boolean go_head = errWrn.getConfirmation(contentPane,
                "Are you sure you want to cancel\n" + 
                "the current wizard session?");
            if (go_head) {   
                System.exit(0);
            } else {
                cancelButton.requestFocus();
            }
        }
    }
  


      
    /*
     * Check if a slo name is already assigned to another application group  
     */                         
    private int checkDupSloName (String nextSloName)
    {                       
         // curWl is checked separately because a workload in progress, including one being edited,
         // is never in the workloads table.
         if (curWl.checkDupSloName(nextSloName)) {      
             return Constants.ERR_DUP_SLO_NAME;        
         } else {                   
            Enumeration wNs = workloads.keys();    
            while ( wNs.hasMoreElements() ) {      
                 String cwlName = (String)wNs.nextElement();
                 Workload cw = (Workload)workloads.get(cwlName);
                 if (cw.checkDupSloName(nextSloName)) {         
                     return Constants.ERR_DUP_SLO_NAME;        
                 }              
            } 
         }                  
         return 0;      
    } 




    /**
     * Stores curWl in the workloads table and returns 0, or returns 1 after showing the error when
     * adjustPrmId fails; in that case curWl and curWizScreen are left unchanged, so the wizard
     * stays on WlCommitScreen.
     */
    private int commitWorkload () {
    	
        Metric temp; 

        int rc = 0;
        rc = curWl.adjustPrmId();
    	if (rc != 0 ) {
    		errWrn.showError(contentPane, rc, "");
    		return 1;
    	} 
        
        // The pset adjustment runs before history records the workload and before it is counted in
        // psetWlTotal.
        curWl.adjustForPset();
        history.commitWorkload(curWl);

        // When an edit renamed the workload, every "Glance PRM Application" metric that names the
        // old workload is pointed at the new one; for example, renaming "db" to "db2" turns such a
        // metric's PRM name "db" into "db2".
        if (isEdit && !oldName.equals(curWlName)) {
            Hashtable met = mw.getMetricTable();
            Enumeration e_met = met.keys();
            GlanceMetric glMet;
            String gm;
            while (e_met.hasMoreElements()) {
                gm = (String)e_met.nextElement();
                temp = (Metric)met.get(gm);
                if (temp.getMetType()
                         .equals("Glance Metric")) {
                    glMet = (GlanceMetric)temp;
                    if (glMet.getGlanceType()
                                 .equals("Glance PRM Application") ) {
                        if (((GlancePrmAppMetric)glMet).getGlancePrmName()
                                                       .equals(oldName)) {
                            ((GlancePrmAppMetric)glMet).setGlancePrmName(curWlName);
                        }
                    }
                }
            }     
        } 
        // Paired with decMetAccessCount in startEditingWorkload and deleteWorkload, so metric
        // access counts reflect committed workloads only.
        curWl.incMetAccessCount(mw);

        if ( curWl.isPset() ) {
            psetWlTotal++;
        }
        // curWlName must be non-null here, since Hashtable rejects null keys with a
        // NullPointerException.
        workloads.put (curWlName,curWl);

        // After commit no workload is in progress until initiateNewWorkload or
        // startEditingWorkload creates or reloads one.
        curWl = null;
        curWlName = null;
        oldName = "";
        isNewWorkload = false;        
        isEdit = false;
        configChanged = true;

        curWizScreen = "NextActionScreen";
        // Restores the Next label in case it had been changed.
        nextButton.setText(" Next > ");

        return 0;
    } 




    private void createNavigationPanel () {

        // GridLayout(1,0,10,0) places the buttons in a single row, one column per button, with
        // 10-pixel gaps between them.
        navigationPanel = new JPanel();
        navigationPanel.setLayout(new GridLayout(1,0,10,0));
        navigationPanel.setBorder(new EmptyBorder(2,2,2,2));

        helpButton    = new JButton (" Help ");
        backButton    = new JButton (" < Back ");
        nextButton    = new JButton (" Next > ");
        cancelButton  = new JButton (" Cancel ");

        navigationPanel.add(helpButton);
        navigationPanel.add(backButton);
        navigationPanel.add(nextButton);
        navigationPanel.add(cancelButton);

        backButton.addActionListener(this);
        nextButton.addActionListener(this);
        cancelButton.addActionListener(this);
        helpButton.addActionListener(this);
    }



    /**
     * Ask the user to confirm the maximum number of cpus of the machine or partition
     *
     * @return int - number of cpus
     */

    private int getNumCpus () {

        String[] cmdOut;
        String cpusInput;
        // The default of 1 is kept when the script exits non-zero or prints nothing usable on its
        // first line; output of "8" instead pre-fills the dialog with 8.
        int cpus = 1;
        CmdRun cmd;

        // If the script cannot even be started, 1 is returned at once and the user is never asked.
        try {
            cmd = new CmdRun ("/opt/wlm/lbin/cw/numcpus.sh");
        } catch ( Exception e) {
            return 1;
        }   
        
        cmdOut = cmd.getCmdOut();
        if (cmd.getCmdStatus() != 0) {
            cpus = 1;
        } else if (cmdOut.length > 0) {
            try {
                cpus = Integer.parseInt(cmdOut[0]);
            }
            catch (Exception e) {
                cpus = 1;
            } 
        } 

	boolean getToWork = false;

	// Loops until the input parses and lies from 1 to 128; for example, "abc" and "200" are
	// rejected and re-prompted, while "16" is accepted.
	while (!getToWork) { 
		getToWork = true;
		cpusInput = (String)JOptionPane.showInputDialog(contentPane,
            "For proper setting of values needed later, the\n" +
            "WLM wizard needs to know the maximum number of\n" +
            "CPUs the machine or partition can have. Please\n" +
            "confirm or edit:", "HP-UX WLM Configuration Wizard", 
             JOptionPane.INFORMATION_MESSAGE, null,
             null, cpus+"") ;
        
            // Cancelling the dialog returns null and ends the program with status 0.
            if (cpusInput == null) {
                 System.exit(0);
            }

            try {
                cpus = Integer.parseInt(cpusInput);
            }
            catch (Exception e) {
                errWrn.showError (contentPane, Constants.ERR_INVALID_NUMCPUS, "");
                getToWork = false;
            }

            if (getToWork && (cpus < 1 || cpus > 128)) {
                errWrn.showError (contentPane, Constants.ERR_INVALID_NUMCPUS, "");
                getToWork = false;
            }
    	}

        return cpus;
    }


        private void deleteWorkload (String wlName) {

        boolean goHead;
        // This local shadows the field, so a deletion never touches the workload currently in
        // progress.
        Workload curWl = null;

        String queStr = "Are you sure you want to delete " +
                        "workload group '" + wlName + "'?";
        
        Workload temp; 

        /*
         * Check if any other workload uses it in expert metric
         */
         Enumeration wNs = workloads.keys();
         // Deletion is refused while any other workload refers to this one through a PRM
         // application metric; the description returned by checkForGlancePrmMet is appended to the
         // error message.
         while ( wNs.hasMoreElements() ) {
              String cwlName = (String)wNs.nextElement();
              if (!(wlName.equals(cwlName))) {
                  String used = null;
                  temp = (Workload)workloads.get(cwlName);
                  if ((used = temp.checkForGlancePrmMet(wlName, mw)) != null) {
                    errWrn.showError (contentPane, Constants.ERR_WL_ACCESSED_BY_MET, " " + used + "."); 
                      return;
                  }
              }
         }

        goHead = errWrn.getConfirmation(contentPane, queStr);
        if (goHead) {
            // After confirmation the workload's users, its PRM application metrics, its metric
            // access counts and its history entry are all removed before it is disposed; declining
            // leaves everything unchanged.
            curWl = (Workload)workloads.remove(wlName);
            if (curWl.isPset()){
                psetWlTotal--;
            }
            Vector v = curWl.getUsers ();
            for( int i = 0 ; i < v.size (); i++ ) {
                User u = (User)v.elementAt(i);
                users.remove(u.getName());
            }
            mw.delGlancePrmAppMet(wlName);
            curWl.decMetAccessCount(mw);
            history.deleteWorkload(wlName);
            curWl.dispose();
            curWl = null;
            configChanged = true;
        } else if (!goHead) {
            return;
        }
    }




    /**
     * Either start editing of specified SLO or delete it completely
     */

    private void editDeleteSlo () {

        // Edit reloads the named SLO and restarts at PriorityScreen; a confirmed delete returns to
        // WlCommitScreen, while a declined one leaves curWizScreen on SloEditDeleteScreen, so that
        // screen is shown again.
        boolean goHead;
        String sloName = inputPanel.getEditDelSloName();

        if ( inputPanel.getSloEditDelete("Edit") ) {
            curWl.startEditingSlo(inputPanel, sloName);
            curWizScreen = "PriorityScreen";
        } else {
             String queStr;
            
             queStr = "Are you sure you want to delete SLO '" + sloName + "'?";

            goHead = errWrn.getConfirmation(contentPane, queStr);
            if (goHead) {
                curWl.deleteSlo (sloName);
                configChanged = true;
                inputPanel.cleanSloScreens(false);
                curWizScreen = "WlCommitScreen";
            } else if (!goHead) {
                return;
            }
        }                     
    }




     /**
      * Either start editing of specified Workload Group or delete it completely
      */

     private void editDeleteWorkload  () {

        // startEditingWorkload sets its own screen; a delete always returns to NextActionScreen,
        // whether or not the user confirmed it.
        if ( inputPanel.getEditDelete("Edit") ) {
             startEditingWorkload  (inputPanel.getEditDeleteWlName ());
        } else {
            deleteWorkload (inputPanel.getEditDeleteWlName ());
            curWizScreen = "NextActionScreen";
         }
    }




    /**
     * Start a new workload
     */

    private void initiateNewWorkload () {

        // Starts a fresh workload at IdentificationScreen with all input screens cleared; it is
        // reached from NextActionScreen when "New" is chosen.
        curWizScreen = "IdentificationScreen";
        isNewWorkload = true;
        isEdit = false;
        curWl = new Workload ();
        curWlName = null;
        inputPanel.cleanAllScreens ();
    }





    /**
     * Enlarges the default fonts of the Swing components according to the
     * wlmcw.font.size property.
     *
     */
    private void setLookAndFeel () {             

	    // The wlmcw.font.size property sets the increase: "large" adds 6 points, "medium" adds 4,
	    // "small" keeps the defaults, and any other value or no value adds 2; a 12-point label
	    // therefore becomes 14 points by default and 18 points with "large".
	    String wlmcwFontSize = null;
        int sizeAmount = 2;

	wlmcwFontSize = System.getProperty("wlmcw.font.size");
	if (wlmcwFontSize != null) {
		if (wlmcwFontSize.equals ("large")) {
        		sizeAmount = 6;
		} else if (wlmcwFontSize.equals ("medium")) {
        		sizeAmount = 4;
		} else if (wlmcwFontSize.equals ("small")) {
			return;
		}
	}

	//JEditorPane
        Font f = new JEditorPane().getFont();
        // Each font is derived from a throwaway component of that type, which keeps its style and
        // only raises the size.
        Font dF = f.deriveFont( f.getStyle(),
                                f.getSize() + sizeAmount);
	UIManager.put("EditorPane.font", dF);

	//JTextPane
        f = new JTextPane().getFont();
        dF = f.deriveFont( f.getStyle(),
                           f.getSize() + sizeAmount);
	UIManager.put("TextPane.font", dF);

	//JTextArea
        f = new JTextArea().getFont();
        dF = f.deriveFont( f.getStyle(),
                           f.getSize() + sizeAmount);
	UIManager.put("TextArea.font", dF);

	//JTextField
        f = new JTextField().getFont();
        dF = f.deriveFont( f.getStyle(),
                           f.getSize() + sizeAmount);
	UIManager.put(  "TextField.font", dF);

	//JButton
        f = new JButton().getFont();
        dF = f.deriveFont( f.getStyle(),
                           f.getSize() + sizeAmount);
	UIManager.put("Button.font", dF);

	//JRadioButton
        f = new JRadioButton().getFont();
        dF = f.deriveFont( f.getStyle(),
                           f.getSize() + sizeAmount);
	UIManager.put("RadioButton.font", dF);

	//JCheckBox
        f = new JCheckBox().getFont();
        dF = f.deriveFont( f.getStyle(),
                           f.getSize() + sizeAmount);
	UIManager.put("CheckBox.font", dF);

	//JLabel
        f = new JLabel().getFont();
        dF = f.deriveFont( f.getStyle(),
                           f.getSize() + sizeAmount);
	UIManager.put("Label.font", dF);

	//JList
        f = new JList().getFont();
        dF = f.deriveFont( f.getStyle(),
                           f.getSize() + sizeAmount);
	UIManager.put("List.font", dF);

	//JTable
        f = new JTable().getFont();
        dF = f.deriveFont( f.getStyle(),
                           f.getSize() + sizeAmount);
	UIManager.put("Table.font", dF);
	// Table headers get the same enlarged font as table cells.
	UIManager.put("TableHeader.font", dF);

	//JComboBox
        f = new JComboBox().getFont();
        dF = f.deriveFont( f.getStyle(),
                           f.getSize() + sizeAmount);
	UIManager.put("ComboBox.font", dF);

	//JTitledBorder
 	f = new TitledBorder("title").getTitleFont();
        dF = f.deriveFont( f.getStyle(),
                           f.getSize() + sizeAmount);
	UIManager.put("TitledBorder.font", dF);

	//JPanel
        f = new JPanel().getFont();
        dF = f.deriveFont( f.getStyle(),
                           f.getSize() + sizeAmount);
	UIManager.put("Panel.font", dF);

	//JViewport
        f = new JViewport().getFont();
        dF = f.deriveFont( f.getStyle(),
                           f.getSize() + sizeAmount);
	UIManager.put("Viewport.font", dF);

    }



    /**
     * Mirrors setNextScreen for the Back button and redraws with the backward direction. On
     * IdentificationScreen a new workload is disposed after confirmation, while an edited workload
     * stays where it is.
     */
    private void setPrevScreen () {

        if (curWizScreen.equals ("IdentificationScreen")) {
            if (!isEdit) {
                boolean goHead = errWrn.getConfirmation(contentPane,
                                            "This workload group has not been committed yet. " +
                                            "If you decide\n to proceed, you will lose all the " +
                                            "information that you have\n entered for this " +
                                            "workload group. Are you sure you want to\ndo this?");

                if (goHead) {
                    curWl.dispose ();
                    curWizScreen = "NextActionScreen";
                } else if (!goHead) {
                    return;
                }
            }
        } else if (curWizScreen.equals ("OracleInfoScreen")) {
            // When editing, IdentificationScreen is the start of the flow, so Back is disabled on
            // arrival there.
            if (isEdit) {
                backButton.setEnabled (false);
            }
            curWizScreen = "IdentificationScreen";
        } else if (curWizScreen.equals ("ExecutablesScreen")) {
            if (curWl.getProperty("Oracle")) {
                curWizScreen = "OracleInfoScreen";
            } else {
                if (isEdit) {
                    backButton.setEnabled (false);
                }
                curWizScreen = "IdentificationScreen";
            }
        } else if (curWizScreen.equals ("PriorityScreen")) {
            // Leaving PriorityScreen while editing an SLO or when SLOs already exist suspends the
            // current SLO and returns to WlCommitScreen; otherwise the flow returns to
            // ExecutablesScreen.
            if (curWl.isSloEdit () || (curWl.getNumSlo() > 0)) {
                curWl.suspendSlo ();
                curWizScreen = "WlCommitScreen";
            } else {
                curWizScreen = "ExecutablesScreen";
            }
        } else if (curWizScreen.equals ("CpuPolicyScreen")) {
            curWizScreen = "PriorityScreen";
        } else if (curWizScreen.equals ("CpuFixedScreen")   ||
                   curWizScreen.equals ("CpuSharesScreen")  ||
                   curWizScreen.equals ("CpuServiceScreen")    ){
            curWizScreen = "CpuPolicyScreen";
        } else if (curWizScreen.equals ("CpuLimitsScreen")) {
            // "Usage" and any other policy return to CpuPolicyScreen, because only "Shares" and
            // "Service" have their own screen before the limits screen.
            String policy = curWl.getSloCpuPolicyType();

            if (policy.equals("Shares")) {
                curWizScreen = "CpuSharesScreen";
            } else if (policy.equals("Service")) {
                curWizScreen = "CpuServiceScreen";
            } else {
                curWizScreen = "CpuPolicyScreen";
            }
        } else if (curWizScreen.equals ("ServiceGuardScreen")) {
            // A fixed policy skips the limits screen going forward, so Back returns to
            // CpuFixedScreen instead.
            if (curWl.getSloCpuPolicyType().equals("Fixed"))  {
                curWizScreen = "CpuFixedScreen";
            } else {
                curWizScreen = "CpuLimitsScreen";
            }
        } else if (curWizScreen.equals ("WlCommitScreen")) {
            // Without a current SLO the flow came straight from ExecutablesScreen, as
            // setNextScreen does when SLOs already exist.
            if (curWl.getCurSlo() != null) {
                curWizScreen = "ServiceGuardScreen";
            } else {
                curWizScreen = "ExecutablesScreen";
            }
        } else if (curWizScreen.equals ("SloEditDeleteScreen")) {
            curWizScreen = "WlCommitScreen";
        } else if (curWizScreen.equals ("EditDeleteScreen"   )) {
            curWizScreen = "NextActionScreen";
        } else if (curWizScreen.equals ("UserNetgroupScreen")) {
            curWizScreen = "NextActionScreen";
        } else if (curWizScreen.equals ("GlobalTuneScreen")  ) {
            curWizScreen = "UserNetgroupScreen";
        } else if (curWizScreen.equals ("VparScreen")) {
            // The partition choice is read here as well, so Back keeps the user's setting without
            // pressing Next.
            isParConfig = inputPanel.getPar();
            curWizScreen = "GlobalTuneScreen";
        } else if (curWizScreen.equals ("SaveConfigScreen") && !isPar) {
            curWizScreen = "GlobalTuneScreen";
        } else if (curWizScreen.equals ("SaveConfigScreen") && isPar) {
            curWizScreen = "VparScreen";
        } else if (curWizScreen.equals ("FinishScreen")) {
            curWizScreen = "SaveConfigScreen";
            // Leaving FinishScreen restores the Next label that setNextScreen changed to Finish.
            nextButton.setText (" Next > ");
        }

     setWizScreen (" < Back ");
    }




    /**
     * Called only after acceptData returned 0; it picks the next screen from curWizScreen and the
     * choices stored in curWl and inputPanel, then redraws in the forward direction.
     */
    private void setNextScreen () {

        prevWizScreen = curWizScreen;

        if (curWizScreen.equals ("IdentificationScreen")) {
            if (curWl.getProperty("Oracle")) {
                curWizScreen = "OracleInfoScreen";
            } else {
                curWizScreen = "ExecutablesScreen";
            }
            backButton.setEnabled (true);
        } else if (curWizScreen.equals ("OracleInfoScreen")){
            curWizScreen = "ExecutablesScreen";
        } else if (curWizScreen.equals ("ExecutablesScreen")){
            // A workload that already has SLOs, as when editing, skips the SLO screens and goes to
            // WlCommitScreen.
            if (curWl.getNumSlo() == 0 ) {
                curWizScreen = "PriorityScreen";
            } else {
                curWizScreen = "WlCommitScreen";
            }
        } else if (curWizScreen.equals ("PriorityScreen")) {
            curWizScreen = "CpuPolicyScreen";
        } else if (curWizScreen.equals ("CpuPolicyScreen")) {
            // An unrecognised policy leaves curWizScreen unchanged, so the same screen is redrawn.
            String policy = curWl.getSloCpuPolicyType ();
            if ("Fixed".equals(policy)) {
                curWizScreen = "CpuFixedScreen";
            } else if ("Usage".equals(policy)) {
                curWizScreen = "CpuLimitsScreen";
            } else if ("Shares".equals(policy)) {
                curWizScreen = "CpuSharesScreen";
            } else if ("Service".equals(policy)) {
                curWizScreen = "CpuServiceScreen";
            }
        } else if (curWizScreen.equals ("CpuSharesScreen") ||
                   curWizScreen.equals ("CpuServiceScreen")) {
            curWizScreen = "CpuLimitsScreen";
        } else if (curWizScreen.equals ("CpuFixedScreen")  ||
                   curWizScreen.equals ("CpuLimitsScreen")) {
            curWizScreen = "ServiceGuardScreen";
        } else if (curWizScreen.equals ("ServiceGuardScreen")){
            curWizScreen = "WlCommitScreen";
        } else if (curWizScreen.equals ("WlCommitScreen")){
            // The current SLO is committed on every Next from this screen, before whichever
            // follow-up action the user chose.
            curWl.commitSlo ();
            if (inputPanel.getNextSloAction("New")) {
                // Next SLO for current Workload
                inputPanel.cleanSloScreens(true);
                curWizScreen = "PriorityScreen";
            } else if (inputPanel.getNextSloAction("EditDelete")) {
                curWizScreen = "SloEditDeleteScreen";
            } else if (inputPanel.getNextSloAction("Commit")) {
                // commitWorkload also sets NextActionScreen itself; when it fails, the wizard
                // stays on WlCommitScreen.
                if (commitWorkload() == 0) {
                    curWizScreen = "NextActionScreen";
                }
            }
        } else if (curWizScreen.equals ("SloEditDeleteScreen")) {
            editDeleteSlo ();
        } else if ( curWizScreen.equals ("NextActionScreen")) {
            // Back is re-enabled here because setWizScreen disabled it on NextActionScreen.
            if (inputPanel.getNextAction("New")) {
                initiateNewWorkload ();
            } else if (inputPanel.getNextAction("EditDelete")) {
                curWizScreen = "EditDeleteScreen";
            } else if (inputPanel.getNextAction("Proceed")) {
                curWizScreen = "UserNetgroupScreen";
            }
            backButton.setEnabled (true);
        } else if (curWizScreen.equals ("EditDeleteScreen")) {
            editDeleteWorkload ();
        } else if (curWizScreen.equals ("UserNetgroupScreen")) {
            if (inputPanel.getUserChanged()) {
                configChanged = true;
            }
            curWizScreen = "GlobalTuneScreen";
        } else if (curWizScreen.equals ("GlobalTuneScreen") && isPar) {
            curWizScreen = "VparScreen";
        } else if ((curWizScreen.equals ("GlobalTuneScreen") && !isPar) || 
                    curWizScreen.equals ("VparScreen")      ) {
            // A fresh CfgTxt snapshot is built on each forward pass into SaveConfigScreen, so
            // changes made after going back are included in the next save.
            configContents = new CfgTxt(workloads, mw.getMetricTable(),
                                        users, gt, isParConfig, primHost, false);
            curWizScreen = "SaveConfigScreen";
        } else if (curWizScreen.equals ("SaveConfigScreen")) {
            // The path is trimmed before use. Saving is skipped when nothing changed, the path
            // equals the last saved one and the file still exists, so Back from FinishScreen
            // followed by Next neither rewrites the file nor asks about overwriting it. A failed
            // save stays on SaveConfigScreen.
            String filePath = inputPanel.getConfigFilePath().trim();
            File file = new File(filePath );
            if (!configChanged && lastConfigFilePath.equals(filePath) &&
                 file.exists()) {
                curWizScreen = "FinishScreen";
                nextButton.setText (" Finish ");
            } else if (saveConfig(filePath)) {
                configChanged = false;
                // The user-screen change flag is cleared so the same edits do not mark the
                // configuration changed again.
                inputPanel.resetUserChanged ();
                curWizScreen = "FinishScreen";
                nextButton.setText (" Finish ");
            }
        }
       
    setWizScreen (" Next > ");
    }





    /**
     * Refreshes the steps, instruction and input panels for curWizScreen, then sets Back
     * enablement, the information text and focus per screen; fwdBwd must be " Next > " or " < Back
     * ".
     */
    public void setWizScreen (String fwdBwd) { 

        // Set StepsPanel depending on the Workload Properties
        stepsPanel.refreshStepsPanel (curWizScreen, curWl);

        // Set the instruction panel
        instructionPanel.setInstrText (curWizScreen);

        // Set the input Panel
        inputPanel.setInputScreen (curWizScreen, curWl, history.getWlNameStack(),
                           fwdBwd,workloads, users, tf, configContents, contentPane); 

        // Sets focus default button and Information Panel text
        if (curWizScreen.equals ("IdentificationScreen")) {
            // Back is disabled only for a new workload when no workload has been committed yet,
            // since there is nothing to return to.
            if (history.getWlCount() == 0 && !isEdit) {
                backButton.setEnabled (false);
            } 
            informationPanel.setInfoText("before", curWlName, null, 0);
        } else if (curWizScreen.equals ("OracleInfoScreen") ||
                   curWizScreen.equals ("ExecutablesScreen" ) ) {
            backButton.setEnabled (true);
            informationPanel.setInfoText("before", curWlName, null, 0);
        } else if (curWizScreen.equals ("PriorityScreen")   ||
                   curWizScreen.equals ("WlCommitScreen")) {
            informationPanel.setInfoText("before", curWlName, null, 0);
        } else if (curWizScreen.equals ("CpuPolicyScreen") ||
                   curWizScreen.equals ("ServiceGuardScreen") ) {
            // On these screens curWl.getCurSlo() must be non-null; PriorityScreen's createSlo
            // provides it.
            Slo curSlo = curWl.getCurSlo();
            informationPanel.setInfoText("before", curWlName,
                        curSlo.getName(), curSlo.getPriority());
        } else if (curWizScreen.equals ("NextActionScreen")) {
            // NextActionScreen is a hub with no Back; the information text names the last workload
            // recorded in history, if there is one.
            backButton.setEnabled (false);
            if (history.getWlCount() > 0) {
                informationPanel.setInfoText("now",
                      history.getLastWlName(),null,0);
            } else {
                informationPanel.setInfoText("now", null, null, 0);
            }
        } 

        // Forward moves and NextActionScreen focus Next; backward moves focus Back if it is
        // enabled, otherwise Next.
        if ( fwdBwd.equals (" Next > ") ||
             curWizScreen.equals ("NextActionScreen")) {
            navigationPanel.requestFocus();
            nextButton.requestFocus();
        } else if (backButton.isEnabled()) {
            backButton.requestFocus ();
        } else {
            nextButton.requestFocus ();
        }
    }



    public void showWizard() {
        // The constructor leaves the frame hidden, so this call is what displays the wizard.
        setVisible(true);
        nextButton.requestFocus();

    }


    /**
     * Returns true when the caller should stop and let the user fix the problem: error codes
     * always return true, while negative warning codes return whatever showWarning answers.
     */
    private boolean shouldWeFixProblem (int code) {
        boolean fixIt = true;
        if (code < 0) {
            fixIt = errWrn.showWarning (this, code, "");
        } else {
            errWrn.showError (this, code, "");
        }
        return fixIt;
    }  



    /**
     * Takes the workload out of the table and out of the pset and metric access counts until
     * commitWorkload puts it back. Back on IdentificationScreen does not discard it while isEdit
     * is true.
     */
    private void startEditingWorkload (String name) {

        isNewWorkload = false;
        isEdit = true;
        curWl = (Workload)workloads.remove(name);
        oldName = name; 
        curWlName = name;
        if (curWl.isPset()) {
            psetWlTotal--;
        }
        curWl.decMetAccessCount(mw);
        history.startEditingWorkload(name);
        inputPanel.cleanAllScreens();
        inputPanel.preFillWlScreens (curWl);
        curWizScreen = "IdentificationScreen";
        // IdentificationScreen is the first step of an edit, so Back starts disabled.
        backButton.setEnabled (false);
    }


    /** 
     * Method performs some validation of the inputs, writes the data from inputs
     * into the config file and reports errors.
     *
     */ 
    
    private boolean saveConfig (String filePath) {

        // Each stage runs only while goHead is still true: validity check, empty path, directory
        // check, overwrite prompt, detail warnings, and finally the write.
        String detail = "";
        final String SHOW_ABSOLUTE_PATH = "SHOW_ABSOLUTE_PATH";
        boolean goHead = true;
        String confirmMsg;
        String absoluteFilePath;
        // Cleared when the user proceeds past the first failed-check warning, so a second failure
        // in getDetail raises no further dialog. Example: isValid throws and the user continues,
        // then getDetail throws; detail stays "" and the file is still written.
        boolean warnCfgCompile = true;

        try {
            // An invalid configuration is an error that stops the save; an exception from the
            // check is only a warning.
            if (goHead && !(configContents.isValid())) {
                errWrn.showError (contentPane, Constants.ERR_CFG_INVALID, "");
                goHead = false;
            }
        } catch (Exception e) { 
            warnCfgCompile = errWrn.showWarning (contentPane, Constants.WRN_CKCFG_FAILED, "");
            if (warnCfgCompile) {    
                goHead = false; 
            }
        }

        if (goHead && filePath.equals("")) {
            errWrn.showError (contentPane, Constants.ERR_NO_CONFIG_PATH, "");
            goHead = false;
        }

        File f = new File(filePath);
        // A SecurityException from the directory or existence checks is reported and stops the
        // save.
        try {
            if (goHead && f.isDirectory()) {
                errWrn.showError (contentPane, Constants.ERR_CONFIG_PATH_DIR, "");
                goHead = false;
            }

            if (goHead && f.exists()) {
                confirmMsg = "Specified file already exists.\n" +
                             "Do you want to overwrite?";
                if (!errWrn.getConfirmation(contentPane, confirmMsg)) {
                    goHead = false;
                }
            }
        } catch (SecurityException se) {
            errWrn.showError (contentPane, Constants.ERR_SECURITY_EXCEPTION, "");
            goHead = false;
        }

        if (goHead) {
            try {
                detail = (configContents.getDetail());
            } catch (Exception e) {  
                if (warnCfgCompile) {    
                   if (errWrn.showWarning (contentPane, Constants.WRN_CKCFG_FAILED, "")) {
                       goHead = false; 
                   }                
                }
            }
        }

        // A non-empty detail string means the configuration has warnings, and the user must
        // confirm before it is saved.
        if (goHead && !detail.equals("")) {
            confirmMsg = "Configuration has warning. Do you\n" +
                         "still want to save it?";
            if (!errWrn.getConfirmation(contentPane, confirmMsg)) {
                goHead = false;
            }
        }

        if (goHead) {
            int rc;
            // writeFile reports failure through a non-zero return code.
            rc = configContents.writeFile(f);
            if (rc != 0) {
                errWrn.showError (contentPane, Constants.ERR_CFG_WRITE_FAILED, "");
                goHead = false;
            }
        }

        if (!goHead) {
            nextButton.requestFocus();
        } else {
            // A relative path is shown back in absolute form; for example, "my.cfg" entered while
            // running in /tmp is shown as "/tmp/my.cfg.".
            if (!f.isAbsolute()) {
                errWrn.showInfo (contentPane, SHOW_ABSOLUTE_PATH,
                                         f.getAbsolutePath() + ".");
            }
            lastConfigFilePath = filePath;
        }          
        
        return goHead;
    }




    public String getIntroText () {
        // Reads the IntroductionScreen text from the instruction panel, so it works only after the
        // constructor has built that panel.
        return instructionPanel.getInstrText("IntroductionScreen");
    }



    /**
     * Constructs the wizard and exits with status 1 on any Throwable; with -Dwlmcw.debug=true the
     * stack trace is printed, otherwise the message, or a generic line when there is none.
     */
    public static void main (String args []) {

        boolean isDebugOn = false;
        String wlmcwDebug = System.getProperty("wlmcw.debug");
        if (wlmcwDebug != null && wlmcwDebug.equals("true")) {
            isDebugOn = true;
        }

        ConfigWorld newCfgWld = null;

        try {
            newCfgWld = new ConfigWorld ();

        } catch (Throwable e) {
            if (!isDebugOn) {
                String errMsg = e.getMessage();
                if (errMsg != null) {
                    System.out.println (errMsg);
                } else {
                    System.out.println ("Exception. Aborting...");
                }

            } else {
                    e.printStackTrace ();
            }
            System.exit(1);
        }
    }
    
}
