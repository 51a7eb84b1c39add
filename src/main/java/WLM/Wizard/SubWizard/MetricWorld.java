package WLM.Wizard.SubWizard;

import WLM.Wizard.Data.Metric.Cmdout.CmdoutMetric;
import WLM.Wizard.Data.Metric.Glance.GlanceAppMetric;
import WLM.Wizard.Data.Metric.Glance.GlanceArmedMetric;
import WLM.Wizard.Data.Metric.Glance.GlanceMetric;
import WLM.Wizard.Data.Metric.Glance.GlancePrmAppMetric;
import WLM.Wizard.Data.Metric.Metric;
import WLM.Wizard.Data.Metric.Oracle.OracleMetric;
import WLM.Wizard.Data.Workload.Workload;
import WLM.Wizard.Panels.MetricPanels.MetInputPanel;
import WLM.Wizard.Panels.WizardPanels.InputPanel;
import WLM.Wizard.Panels.WizardPanels.InstructionPanel;
import WLM.Wizard.WizUtils.Constants;
import WLM.Wizard.WizUtils.ErrorWarningReporter;
import WLM.Wizard.WizUtils.HelpUtil;
import WLM.Wizard.WizUtils.TextFrame;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

//
// class MetricWorld
// - this is the main class of the metric subwizard architecture.  For the most part
//   it is responsible for the display and navigation of the screens of the metric
//   subwizard, and the entering of data into the Metric objects it creates.
//   Actual checking of data for validity is delegated to the Metric class of the
//   specific metric type.
//
// - it utilizes the infrastructure of the Wizard such as screen change utilities,
//   error reporting, and help screens and help text display.
//

public class MetricWorld extends JFrame implements ActionListener 
{
  // constants for initial size and location of this frame
  private final int LOCATION_X = 200;
  private final int LOCATION_Y = 160;
  
  // this is set by the Wizard using a method call.  It's needed so certain
  // 'Wizard screen' buttons can be disabled to prevent the user from
  // leaving the window during a metric subwizard session.
  private JButton wizBackButton;
  private JButton wizNextButton;
  private JButton wizCancelButton;
  
  // this is set by the create metric button on the Select Metric Screen of
  // the Wizard, and used to re-enable it when this window is dismissed/destroyed.
  private JButton callingScrnMetButton;
  
  // for error reporting
  private ErrorWarningReporter errWrnRep;
  
  // for help
  private HelpUtil helper;
  private TextFrame tf;
  
  // the current workload - passed on to the metric input screens
  private Workload curWl;
  
  // name of the metric selected or created during this session
  String curMetName;
    
  // source of the metric - source is used to decide which
  // of a group of radio button-chosen classes to instantiate
  private String curMetSrc;
  
  // the metric object that is currently in effect
  private Metric curMet;
  
  // the screen that is currently displayed
  private String curMetScreen;
  
  // the screen that preceeded the one currently displayed
  private String prevMetScreen;
  
  // this is used to keep track of the screens that we have
  // displayed as we go along, so that "Back" returns to the
  // screen the user actually came from
  private Stack screenStack;
  
  // keeps track of metrics currently defined for the wizard, by name
  private Hashtable metricsHashtable;
  
  // names of metrics currently defined for the wizard
  private Vector metNames;
  
  // navigation buttons
  private JButton helpButton;
  private JButton backButton;
  private JButton nextButton;
  private JButton cancelButton;
    
  // these provide basic user interface
  private InstructionPanel metInstrPanel;   // displays instructions
  private MetInputPanel metInputPanel;      // displays data entry widgets
  private JPanel navigationPanel;           // displays navigation buttons

  // used for populating the frame
  private Container contentPane;
  
  
  //
  // MetricWorld(JButton wizardBackButton, JButton wizardNextButton, JButton wizardCancelButton,
  //             ErrorWarningReporter e, HelpUtil h, TextFrame t)
  //
  // - constructor for the main class of the metric sub-wizard
  // - constructs the gui for the subwizard window, but does not display it
  //
  public MetricWorld(JButton wizardBackButton, JButton wizardNextButton, JButton wizardCancelButton,
                     ErrorWarningReporter e, HelpUtil h, TextFrame t)
  {
    // save references to the wizard buttons
    wizBackButton = wizardBackButton;
    wizNextButton = wizardNextButton;
    wizCancelButton = wizardCancelButton;

    // saves reference passed in to allow error handling
    errWrnRep = e;
    
    // saves references passed to allow help display
    helper = h;
    tf = t;
    
    // allocate these data structures
    screenStack = new Stack();
    // The starting capacity of 64 is only an initial size; both structures grow as needed.
    metricsHashtable = new Hashtable(64);
    metNames = new Vector(64);

    // if the user wants to close the window, clear any pending new metric info and quit
    addWindowListener(new WindowAdapter()
                         {
                           public void windowClosing(WindowEvent e) {
                             // The name is cleared before terminateSession so that getMetricName
                             // returns null to whatever reacts to the calling button's click,
                             // marking the session as abandoned.
                             curMetName = null;
                             terminateSession();
                           }
                         });
    
    // get a reference to the content pane
    contentPane = getContentPane();
    
    // create the instruction panel
    metInstrPanel = new InstructionPanel(new JTextArea(), "/opt/wlm/lib/cw/metinstruct", Constants.MET_INSTR_WIDTH, Constants.MET_INSTR_HEIGHT);
    
    // a panel for getting user input
    metInputPanel = new MetInputPanel();
    
    // create the navigation panel
    createNavigationPanel();

    // finish populating the content pane
    contentPane.setLayout(new BorderLayout());
    contentPane.add(metInstrPanel, BorderLayout.NORTH);
    contentPane.add(new JScrollPane(metInputPanel), BorderLayout.CENTER);
    contentPane.add(navigationPanel, BorderLayout.SOUTH);
    
    // finish off the frame
    setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    setTitle("Metric Sub-Wizard");
    setResizable(true);
    setSize(Constants.SUB_WIZ_WIDTH, Constants.SUB_WIZ_HEIGHT);
    setLocation(LOCATION_X, LOCATION_Y);
  }

       
  //
  // setWizInputPanel(InputPanel wizInputPnl)
  //
  // - sets the Input Panel from the main part of the Wizard for use
  //   by the Metric Subwizard
  //
  public void setWizInputPanel( InputPanel wizInputPnl) {
    metInputPanel.setWizInputPanel(wizInputPnl);
  }

  
  //
  // showSubWizard()
  //
  // - simply displays the sub-wizard window and sets the default button
  //
  public void showSubWizard() {
    setVisible(true);
    nextButton.requestFocus();
  }
  
  
  //
  // actionPerformed(ActionEvent evt)
  //
  // - handle button action events
  //
  public void actionPerformed(ActionEvent event) {
    String cmd = event.getActionCommand();
    int retVal = 0;
    
    // Dispatch matches the exact button labels, spaces included, so any label change in
    // createNavigationPanel or by the input screens must be matched here.
    if (cmd.equals(" < Back "))
    {
      setPrevScreen();
      // A Back press from the last screen restores the forward label, so the next press is handled
      // as Next rather than Finish.
      if (nextButton.getText().equals(" Finish "))
        nextButton.setText(" Next > ");
      repaint(); validate();
    }
    else if (cmd.equals(" Next > ")) {
      retVal = acceptData();
      // if the data was rejected, stay on this screen
      if (retVal != 0) {
        // On rejected data no screen change happens and the history stack is untouched.
        nextButton.requestFocus();
        return;
      }
      // next button processing
      setNextScreen(); repaint(); validate();
    }
    else if (cmd.equals(" Finish ")) {
      retVal = acceptData();
      if (retVal == 0) {
        // On the select screen the chosen metric is already in the table, so only a newly built
        // metric is committed. Committing must come before terminateSession, because the click it
        // fires may look the metric up.
        if (!curMetScreen.equals("SelectMetricScreen"))
          commitMetric();
        terminateSession(); hide();
      }
      else
        nextButton.requestFocus();
    }
    else if (cmd.equals(" Help ")) {
      helper.displayHelp(curMetScreen, this);
    }
    else if (cmd.equals(" Cancel ")) {
      if (errWrnRep.getConfirmation(this, "Are you sure you want to cancel \nthe current metric sub-wizard session?")) {
         // nuke the current metric name
         curMetName = null;
         terminateSession(); hide();
      }
      else
        cancelButton.requestFocus();
    }
  }
  
  
  //
  // private int acceptData()
  //
  // - takes care of obtaining the user data from the currently displayed input
  //   screen, updating the proper Metric object with the new values, and detecting
  //   certain error conditions (when validation does not occur locally).
  //
  private int acceptData() {
    int retValue = 0;
    String inputData;
    
    // in case the user picks an existing metric
    if (curMetScreen.equals("SelectMetricScreen")) {
      // in case the user just wants to create a new metric
      if (metInputPanel.getCreateMetric())
        return 0;

      // Stored even when null, so getMetricName reflects the failed selection until the user picks
      // again.
      inputData = metInputPanel.getSelectedMetName();
      curMetName = inputData;
      if (inputData == null)
        retValue = Constants.ERR_NO_METRIC_SELECTED;
      else {
        // use the existing metric object
        curMet = (Metric)(metricsHashtable.get(curMetName));
      }
    }

    // in case this is the naming and source screen
    else if (curMetScreen.equals("NameSourceScreen")) {
      // check to see if the name is ok and if not, tell user and reject
      inputData = metInputPanel.getCreatedMetName();
      // A null name would throw in validateMetName, so getCreatedMetName must return a string.
      retValue = validateMetName(inputData);
      if (retValue == 0) {
        curMetName = inputData;
        
        // big question - what type (source) of metric?
        curMetSrc = metInputPanel.getMetricSource();
        // a glance metric is created later, on the glance type screen
        if (curMetSrc.equals("Oracle Metric"))
          retValue = createMetric("Oracle Metric", null);  // null glance type
        else if (curMetSrc.equals("Command Out Metric"))
          retValue = createMetric("Command Out Metric", null);  // null glance type
      }
    }
    
    // in case this is the glance type screen - instantiate the appropriate Glance object
    else if (curMetScreen.equals("GlanceTypeScreen")) {
      // create the metric object
      inputData = metInputPanel.getGlanceType();
      retValue = createMetric("Glance Metric", inputData);
    }
    
    // in case this is the global glance metric screen
    else if (curMetScreen.equals("GlanceGlobalMetScreen")) {
      inputData = metInputPanel.getGlanceMetName();

      // set metric name
      retValue = ((GlanceMetric)curMet).setGlanceMetName(inputData);
    }

    // in case this is the select glance application screen
    else if (curMetScreen.equals("SelectGlanceAppScreen")) {
      inputData = metInputPanel.getGlanceAppName();

      // set application name
      retValue = ((GlanceAppMetric)curMet).setGlanceAppName(inputData);
    }

    // in case this is the glance application metric screen
    else if (curMetScreen.equals("GlanceAppMetScreen")) {
      inputData = metInputPanel.getGlanceAppMetName();

      // set metric name
      retValue = ((GlanceMetric)curMet).setGlanceMetName(inputData);
    }

    // in case this is the select glance PRM application screen
    else if (curMetScreen.equals("SelectGlancePrmScreen")) {
      inputData = metInputPanel.getGlancePrmName();

      // set PRM name
      retValue = ((GlancePrmAppMetric)curMet).setGlancePrmName(inputData);
    }

    // in case this is the glance PRM application metric screen
    else if (curMetScreen.equals("GlancePrmAppMetScreen")) {
      inputData = metInputPanel.getGlancePrmAppMetName();

      // set metric name
      retValue = ((GlanceMetric)curMet).setGlanceMetName(inputData);
    }

    // in case this is the glance armed application screen
    else if (curMetScreen.equals("GlanceArmedAppScreen")) {
      inputData = metInputPanel.getGlanceArmedAppName();
      
      // set application name
      retValue = ((GlanceArmedMetric)curMet).setGlanceArmedAppName(inputData);
      // If the user goes past a warning on the application name, the transaction name is still set
      // and checked below.
      if (retValue != 0)
        if (shouldWeFixProblem(retValue)) return retValue;

      inputData = metInputPanel.getGlanceArmedTransName();
      retValue = ((GlanceArmedMetric)curMet).setGlanceArmedTransName(inputData);
    }

    // in case this is the glance armed user screen
    else if (curMetScreen.equals("GlanceArmedUserScreen")) {
      // set user name and type
      retValue = ((GlanceArmedMetric)curMet).setGlanceArmedUserNameType(metInputPanel.getGlanceArmedUserName(),
                                                                        metInputPanel.getGlanceArmedUserType());
    }

    // in case this is the glance armed metric screen
    else if ((curMetScreen.equals("GlanceArmedMetScreen")) ||
             (curMetScreen.equals("GlanceArmedMetPlusScreen"))) {
      inputData = metInputPanel.getGlanceArmedMetName();

      // set metric name
      retValue = ((GlanceMetric)curMet).setGlanceMetName(inputData);
    }

    // in case this is the oracle home/SID screen
    else if (curMetScreen.equals("OraHomeSidScreen")) {
      retValue = ((OracleMetric)curMet).setOraHome(metInputPanel.getOraHome());
      if (retValue != 0)
        if (shouldWeFixProblem(retValue)) return retValue;

      retValue = ((OracleMetric)curMet).setOraSID(metInputPanel.getOraSID());
    }

    // in case this is the oracle username screen
    else if (curMetScreen.equals("OraUserScreen")) {
      // see if the user picked default user/password
      boolean useDefault = metInputPanel.isOraDefaultSelected();
      // set username
      retValue = ((OracleMetric)curMet).setOraUsername(useDefault, metInputPanel.getOraUsername());
      // If the username is rejected and the user goes on anyway, the step ends as accepted and the
      // password is never set.
      if (retValue != 0) {
        // don't check for password if username was bogus
        if (shouldWeFixProblem(retValue)) return retValue; else return 0;
      }
      
      retValue = ((OracleMetric)curMet).setOraPassword(useDefault, metInputPanel.getOraPassword());
    }

    // in case this is the oracle query specify screen
    else if (curMetScreen.equals("OraQuerySourceScreen")) {
      ((OracleMetric)curMet).setOraQueryVal(metInputPanel.getOraQueryVal());
    }

    // in case this is the oracle query file screen
    else if (curMetScreen.equals("OraQueryFileScreen")) {
      retValue = ((OracleMetric)curMet).setOraQueryFile(metInputPanel.getOraQueryFile());
    }

    // in case this is the oracle query text screen
    else if (curMetScreen.equals("OraQueryScreen")) {
      retValue = ((OracleMetric)curMet).setOraQueryText(metInputPanel.getOraQueryText());
    }

    // in case this is the oracle oradc screen
    else if (curMetScreen.equals("OraOradcScreen")) {
      retValue = ((OracleMetric)curMet).setOraOradcFile(metInputPanel.getOraOradcFile());
      if (retValue != 0)
        if (shouldWeFixProblem(retValue)) return retValue;
      // The save runs only after the file name was accepted or waved through. Any save failure is
      // shown as a write error and always keeps the user on this screen.
      retValue = ((OracleMetric)curMet).saveOradcFile();
      if (retValue != 0) {
        errWrnRep.showError(contentPane, Constants.ERR_ORADC_WRITE_EXCPT, "");
        return Constants.ERR_ORADC_WRITE_EXCPT;
      }
    }
    
    // in case this is the cmdout command path screen
    else if (curMetScreen.equals("CmdoutScreen")) {
      retValue = ((CmdoutMetric)curMet).setCommand(metInputPanel.getCmdoutCmdPath());
      // As with the username, going past a bad command accepts the screen without appending the
      // argument.
      if (retValue != 0) {
        if (shouldWeFixProblem(retValue)) return retValue; else return 0;
      }

      retValue = ((CmdoutMetric)curMet).appendArg(metInputPanel.getCmdoutArg());
    }
    
    // This is the shared check for single-value screens and for the second value of two-value
    // screens. It returns 0 when the user chooses to go past a warning.
    if (retValue != 0) {
      if (shouldWeFixProblem(retValue)) return retValue; else return 0;
    }
    return retValue;
  }
  
  
  //
  // private int createMetric(String metType, String glanceType)
  //
  // - instantiates a Metric object (of the proper subclass) and makes it
  //   the current metric
  //
  private int createMetric(String metType, String glanceType) {
    int retVal = 0;
    
    // create the appropriate type of metric
    if (metType.equals("Glance Metric")) {
      // glanceType is null for non-Glance types, so it is read only in this branch. An unknown
      // glance type leaves curMet unchanged.
      if (glanceType.equals("Glance Global"))
        curMet = new GlanceMetric(curMetName, metType, glanceType);
      else if (glanceType.equals("Glance Application"))
        curMet = new GlanceAppMetric(curMetName, metType, glanceType);
      else if (glanceType.equals("Glance PRM Application"))
        curMet = new GlancePrmAppMetric(curMetName, metType, glanceType);
      else if ((glanceType.equals("Glance Armed")) || (glanceType.equals("Glance Armed Plus")))
        curMet = new GlanceArmedMetric(curMetName, metType, glanceType);
    }
    else if (metType.equals("Oracle Metric"))
      curMet = new OracleMetric(curMetName, metType);
    else if (metType.equals("Command Out Metric"))
      curMet = new CmdoutMetric(curMetName, metType);
    // Always 0; no failure is reported from here.
    return retVal;
  }

  
  //
  // private void commitMetric()
  //
  // - adds the created metric to both metNames and metricsHashtable
  //
  private void commitMetric() {
    // add to vector and hashtable
    metNames.addElement(curMetName);
    // metNames and metricsHashtable are kept in step. Duplicate names are kept out by
    // validateMetName before a metric reaches here.
    metricsHashtable.put(curMetName, curMet);
  }

  
  //
  // private void createNavigationPanel()
  //
  // - create the navigation panel of the wizard class
  // - it will be placed in the south region of the wizard frame
  // - listeners for its action events are registered
  //
  private void createNavigationPanel() {
    navigationPanel = new JPanel();
    // Zero columns with one row puts all buttons side by side at equal width, with 10 pixels
    // between them.
    navigationPanel.setLayout(new GridLayout(1, 0, 10, 0));
    navigationPanel.setBorder(new EmptyBorder(2, 2, 2, 2));
    helpButton = new JButton(" Help ");
    backButton = new JButton(" < Back ");
    nextButton = new JButton(" Next > ");
    cancelButton = new JButton(" Cancel ");
    navigationPanel.add(helpButton);
    navigationPanel.add(backButton);
    navigationPanel.add(nextButton);
    navigationPanel.add(cancelButton);

    // register action listeners so we can respond to button clicks
    backButton.addActionListener(this);
    nextButton.addActionListener(this);
    cancelButton.addActionListener(this);
    helpButton.addActionListener(this);
  }

  
  //
  // public void deleteMetric(String metricName)
  //
  // - wipe out a particular metric
  //
  public void deleteMetric(String metricName) {
    // Removing an absent name is a no-op in both structures.
    metricsHashtable.remove(metricName);
    metNames.removeElement(metricName);
  }
  
  
  //
  // public void delGlancePrmAppMet(String prmAppName)
  //
  // - remove all metrics associated with a glance PRM application
  //
  public void delGlancePrmAppMet(String prmAppName) {
    // move through the metrics table and see which or if any
    // of them are Glance PRM application metrics
    Enumeration e = metricsHashtable.keys();
    while (e.hasMoreElements()) {
      Metric metric = (Metric)(metricsHashtable.get(e.nextElement()));
      String metType = metric.getMetType();
      String metName = metric.getMetName();
      
      // see if the metric is a glance PRM application metric
      if ((metType.equals("Glance Metric")) &&
          (metric instanceof GlancePrmAppMetric)) {
        // check the PRM application name
        if (((GlancePrmAppMetric)metric).getGlancePrmName().equals(prmAppName)) {
          // Removes from both structures so they stay in step. Only PRM application metrics whose
          // PRM name equals prmAppName are dropped.
          metricsHashtable.remove(metric.getMetName());
          metNames.removeElement(metName);
        }
      }
    }
  }
  
  
  //
  // public String getMetricName()
  //
  // - get the current metric name (the name of the metric that the user
  //   most recently selected or created.)
  //
  public String getMetricName() {
    return curMetName;
  }
  
  
  //
  // public Metric getMetric(String metName)
  //
  // - this is the metric object associated with metName
  //
  public Metric getMetric(String metName) {
    return (Metric)metricsHashtable.get(metName);
  }
  
  
  //
  // public Hashtable getMetricTable()
  //
  // - this is the hashtable containing all the metrics created so far
  //
  public Hashtable getMetricTable() {
    return metricsHashtable;
  }
  
  
  //
  // public void setFirstScreen(JButton callingScrnMetButton, Workload curWl)
  //
  // - starts a new metric session: disables the wizard buttons, clears
  //   the subwizard data and input fields, and shows the first screen
  //
  public void setFirstScreen(JButton callingScrnMetButton, Workload curWl) {
    // the workload this session works on
    this.curWl = curWl;
    
    // reset the display
    wizBackButton.setEnabled(false);
    // The main wizard's navigation stays disabled until terminateSession, so the user cannot leave
    // mid-session.
    wizNextButton.setEnabled(false);
    wizCancelButton.setEnabled(false);
    nextButton.requestFocus();
    
    // disable the calling button for the duration of the session
    this.callingScrnMetButton = callingScrnMetButton;
    // Stays disabled until terminateSession re-enables it, so only one session runs at a time.
    this.callingScrnMetButton.setEnabled(false);
    
    // clean up the subwizard data structures
    curMet = null;
    curMetName = null;
    curMetSrc = null;
    // Clearing the history keeps Back from returning to screens of an earlier session.
    screenStack.removeAllElements();
    prevMetScreen = null;

    // wipe out all the screen input fields
    metInputPanel.cleanAllScreens();

    // display the initial screen
    curMetScreen = "SelectMetricScreen";
    setMetScreen();
  }
  
  
  //
  // private void setPrevScreen()
  //
  // - goes back one screen to the previous one
  //
  private void setPrevScreen() {
    // pop throws EmptyStackException on an empty stack, as it is on the first screen after
    // setFirstScreen, so Back must not be usable there.
    curMetScreen = (String)(screenStack.pop());
    setMetScreen();
  }
  
  
  //
  // private void setNextScreen()
  //
  // - goes forward one screen to the next one
  //
  private void setNextScreen() {
    // The current screen is pushed before moving on, even when no branch below matches, such as
    // the final screens. In that case the same screen stays shown and Back reshows it once.
    screenStack.push(curMetScreen);
    prevMetScreen = curMetScreen;
    
    // select metric screen ==> name and source screen
    if (curMetScreen.equals("SelectMetricScreen"))
      curMetScreen = "NameSourceScreen";
    
    // name and source screen ==> determine which of metric types to invoke
    else if (curMetScreen.equals("NameSourceScreen")) {
      if (curMetSrc == "Glance Metric")
        curMetScreen = "GlanceTypeScreen";
      else if (curMetSrc == "Oracle Metric")
        curMetScreen = "OraHomeSidScreen";
      else if (curMetSrc == "Command Out Metric")
        curMetScreen = "CmdoutScreen";
    }
    
    // glance subwizard screens
    // glance type screen ==> determine which of glance metric types to invoke
    else if (curMetScreen.equals("GlanceTypeScreen")) {
      // This relies on acceptData having run createMetric on the glance type screen just before;
      // actionPerformed calls acceptData ahead of setNextScreen.
      String glAppType = ((GlanceMetric)curMet).getGlanceType();
      // in case of global screens, just display the metric screen
      if (glAppType.equals("Glance Global"))
        curMetScreen = "GlanceGlobalMetScreen";
      
      // in case of application, use different screens to get app name and metric name
      else if (glAppType.equals("Glance Application"))
        curMetScreen = "SelectGlanceAppScreen";

      // in case of PRM application, use different screens to get PRM and app names and metric name
      else if (glAppType.equals("Glance PRM Application"))
        curMetScreen = "SelectGlancePrmScreen";

      // in case of Glance Armed, use different screens to get app and transaction name, user name, and metric
      else if ((glAppType.equals("Glance Armed")) || (glAppType.equals("Glance Armed Plus")))
        curMetScreen = "GlanceArmedAppScreen";
    }
    
    // in case of application name w/in a Glance metric
    else if (curMetScreen.equals("SelectGlanceAppScreen"))
      curMetScreen = "GlanceAppMetScreen";

    // in case of PRM name w/in a Glance metric
    else if (curMetScreen.equals("SelectGlancePrmScreen"))
      curMetScreen = "GlancePrmAppMetScreen";

    // in case of Glance Armed application
    else if (curMetScreen.equals("GlanceArmedAppScreen"))
      curMetScreen = "GlanceArmedUserScreen";

    // in case of Glance Armed user
    else if (curMetScreen.equals("GlanceArmedUserScreen")) {
      // choose the metric screen based on the Glance Armed user type
      if ((metInputPanel.getGlanceArmedUserType().equals("glanceArmedNoUser")) ||
          (metInputPanel.getGlanceArmedUserType().equals("glanceArmedSingleUser")))
        curMetScreen = "GlanceArmedMetScreen";

      // glance armed plus - different screen for metric
      else
        curMetScreen = "GlanceArmedMetPlusScreen";
    }
    
    // oracle subwizard screens
    // oracle sid/home ==> oracle username and password
    else if (curMetScreen.equals("OraHomeSidScreen")) {
      curMetScreen = "OraUserScreen";
    }

    // oracle username/password ==> determine source of query
    else if (curMetScreen.equals("OraUserScreen")) {
      curMetScreen = "OraQuerySourceScreen";
    }

    // oracle query source ==> query screen
    else if (curMetScreen.equals("OraQuerySourceScreen")) {
      // need to go to different screens depending on requested query src
      if (metInputPanel.getOraQuerySrc().equals("oraQueryFile"))
        curMetScreen = "OraQueryFileScreen";
      else
        curMetScreen = "OraQueryScreen";
    }

    // oracle query screen ==> oradc screen
    else if ((curMetScreen.equals("OraQueryFileScreen")) ||
             (curMetScreen.equals("OraQueryScreen"))) {
      curMetScreen = "OraOradcScreen";
    }
    
    // update the screen
    setMetScreen();
  }
  
  
  //
  // private void setMetScreen()
  //
  // - display the current metric screen - this is just a
  //   convenience function
  //
  private void setMetScreen() {
    metInstrPanel.setInstrText(curMetScreen);
    // The live name list and table are passed, not copies, so the screens see metrics committed in
    // earlier sessions.
    metInputPanel.setInputScreen(curMetScreen, backButton, nextButton,
                                 metNames, metricsHashtable, curWl, tf, errWrnRep,
                                 contentPane);
  }
  
  
  //
  // private boolean shouldWeFixProblem(int msgNo)
  //
  // - show an error or warning dialog box using the error and warning reporter
  // - determine if the user wants to return to the screen to attempt to
  //   correct the error
  //
  private boolean shouldWeFixProblem(int msgNo) {
    // Errors (non-negative numbers) always keep the user on the screen. Only warnings (negative
    // numbers) let the user choose to go on, in which case the caller treats the data as accepted.
    boolean retValue = true;
    
    // display the error message
    if (msgNo < 0)
      retValue = errWrnRep.showWarning(this, msgNo, "");
    else
      errWrnRep.showError(this, msgNo, "");
    return retValue;
  }


  //
  // final void terminateSession()
  //
  // - ends the metric session: re-enables the wizard buttons and the
  //   calling button, and notifies the calling screen by clicking it
  //
  final void terminateSession() {
    // terminate the metric world session
    wizBackButton.setEnabled(true);
    wizNextButton.setEnabled(true);
    wizCancelButton.setEnabled(true);

    // re-enable the calling button and let it react
    callingScrnMetButton.setEnabled(true);
    // doClick fires the calling button's listeners at once, on this thread. callingScrnMetButton
    // is set only by setFirstScreen, so a session must have started before this runs.
    callingScrnMetButton.doClick();
  }


  //
  // public void addSgPkgMet(CmdoutMetric m)
  //
  // - add a SG/Pkg monitor metric to the global list of metrics
  //
  public void addSgPkgMet(CmdoutMetric m) {
    // make sure that this metric is not already in the hashtable first
    String metricName = m.getMetName();
    // A metric whose name is already known is ignored, and the earlier object stays in the table.
    if (metNames.contains(metricName))
      return;

    // add the metric in
    metNames.addElement(metricName);
    metricsHashtable.put(metricName, m);
  }

  
  //
  // public void incMetAccessCount(String metName)
  //
  // - increment the number of workloads using this metric
  //
  public void incMetAccessCount(String metName) {
    ((Metric)(metricsHashtable.get(metName))).incAccessCount();
  }

  
  //
  // public void decMetAccessCount(String metName)
  //
  // - decrement the number of workloads using this metric
  //
  public void decMetAccessCount(String metName) {
    // only metrics in the metricsHashtable are counted
    if (metricsHashtable.containsKey(metName))
      ((Metric)(metricsHashtable.get(metName))).decAccessCount();
  }
  
  
  //
  // private int validateMetName(String metName)
  //
  // - validate the name of the metric and return the number of the
  //   error message if it is not acceptable (0 if it is)
  //
  private int validateMetName(String metName) {
    boolean validName = true;
    int msg = 0;
    
    // The empty check must come first: the digit loop would flag "" as a number, and charAt(0)
    // below would throw.
    if (metName.equals(""))
      return Constants.ERR_NO_METRIC_NAME;
    
    // first check for all digits - not allowed
    for (int i = 0; (i < metName.length()) && validName; i++)
      if (!Character.isDigit(metName.charAt(i)))
        validName = false;
    if (validName)
      return Constants.ERR_MET_IS_NUMBER;
    
    // _ as first character - not allowed
    if (metName.charAt(0) == '_')
      return Constants.ERR_MET_UNDERSCORE;

    // cannot be any name with an '_active' component
    if (metName.indexOf("_active") > -1)
      return Constants.ERR_MET_ACTIVE;

    // check against metrics in vector - no duplicates allowed
    if (metNames.contains(metName))
      return Constants.ERR_DUP_MET_NAME;
    
    return msg;
  }
}
