/*
 * MetInputPanel is a fixed-size Swing panel that shows one metric-wizard screen at a time. The
 * constructor builds fifteen screen objects once. setInputScreen clears the panel, asks the screen
 * matching a string name to add its components to this panel, and then re-lays it out. The getters
 * read back whatever the user entered on those screens, and cleanAllScreens resets all of them.
 * setWizInputPanel must be called before "SelectGlancePrmScreen" is shown, because that branch
 * reads workload names through the stored InputPanel.
 */
package WLM.Wizard.Panels.MetricPanels;

import WLM.Wizard.Data.Workload.Workload;
import WLM.Wizard.Panels.WizardPanels.InputPanel;
import WLM.Wizard.Screens.MetricScreens.CmdoutScreen;
import WLM.Wizard.Screens.MetricScreens.GlanceArmedAppScreen;
import WLM.Wizard.Screens.MetricScreens.GlanceArmedUserScreen;
import WLM.Wizard.Screens.MetricScreens.GlanceTypeScreen;
import WLM.Wizard.Screens.MetricScreens.NameSourceScreen;
import WLM.Wizard.Screens.MetricScreens.OraHomeSidScreen;
import WLM.Wizard.Screens.MetricScreens.OraOradcScreen;
import WLM.Wizard.Screens.MetricScreens.OraQueryFileScreen;
import WLM.Wizard.Screens.MetricScreens.OraQueryScreen;
import WLM.Wizard.Screens.MetricScreens.OraQuerySourceScreen;
import WLM.Wizard.Screens.MetricScreens.OraUserScreen;
import WLM.Wizard.Screens.MetricScreens.SelectGlanceAppScreen;
import WLM.Wizard.Screens.MetricScreens.SelectGlanceMetScreen;
import WLM.Wizard.Screens.MetricScreens.SelectGlancePrmScreen;
import WLM.Wizard.Screens.MetricScreens.SelectMetricScreen;
import WLM.Wizard.WizUtils.Constants;
import WLM.Wizard.WizUtils.ErrorWarningReporter;
import WLM.Wizard.WizUtils.GlanceInfo;
import WLM.Wizard.WizUtils.TextFrame;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class MetInputPanel extends JPanel {
  private InputPanel inPanel;
  private final int WIDTH = 450;
  private final int HEIGHT = 200;
  /**
   * Metric and application name lists are fetched from GlanceInfo when the panel is constructed.
   * setInputScreen later hands them to the shared Glance metric screen as its choices.
   */
  private String[] glanceGlobalMets = GlanceInfo.getSampleMetrics("Glance Global");
  private String[] glanceAppMets = GlanceInfo.getSampleMetrics("Glance Application");
  private String[] glanceApps = GlanceInfo.getGlanceApps();
  private String[] glancePrmGroups;
  private String[] glancePrmAppMets = GlanceInfo.getSampleMetrics("Glance PRM Application");
  private String[] glanceArmedMets = GlanceInfo.getSampleMetrics("Glance Armed");
  private String[] glanceArmedSumMets = 
                       GlanceInfo.getSampleMetrics("Glance Armed Plus");
  private SelectMetricScreen selectMetScrn;
  private NameSourceScreen nameSrcScrn;
  private GlanceTypeScreen glanceTypeScrn;
  private SelectGlanceMetScreen selectGlanceMetScrn;
  private SelectGlanceAppScreen selectGlanceAppScrn;
  private SelectGlancePrmScreen selectGlancePrmScrn;
  private GlanceArmedAppScreen glanceArmedAppScrn;
  private GlanceArmedUserScreen glanceArmedUserScrn;
  private OraHomeSidScreen oraHomeSidScrn;
  private OraUserScreen oraUserScrn;
  private OraQuerySourceScreen oraQuerySrcScrn;
  private OraQueryFileScreen oraQueryFileScrn;
  private OraQueryScreen oraQueryScrn;
  private OraOradcScreen oraOradcScrn;
  private CmdoutScreen cmdoutScrn;

  public MetInputPanel() {

    // Zero rows with one column lets the grid grow to however many components a screen adds,
    // stacking them vertically with a 5-pixel gap.
    setLayout(new GridLayout(0,1,0,5));
    glancePrmGroups = new String[Constants.MAX_WL_TOTAL];
   
    setPreferredSize(new Dimension(WIDTH,HEIGHT));
    EmptyBorder eb = new EmptyBorder(10,10,10,10);
    Border bb = BorderFactory.createEtchedBorder();
    // The etched border is on the outside and the 10-pixel empty border sits inside it, padding
    // the screen contents away from the etched line.
    setBorder(new CompoundBorder(bb,eb));

    // Each screen is created once and reused across visits, so entered values persist while the
    // user moves back and forth until cleanAllScreens is called.
    selectMetScrn = new SelectMetricScreen();
    nameSrcScrn = new NameSourceScreen();
    glanceTypeScrn = new GlanceTypeScreen();
    selectGlanceMetScrn = new SelectGlanceMetScreen();
    selectGlanceAppScrn = new SelectGlanceAppScreen();
    selectGlancePrmScrn = new SelectGlancePrmScreen();
    glanceArmedAppScrn = new GlanceArmedAppScreen();
    glanceArmedUserScrn = new GlanceArmedUserScreen();
    oraHomeSidScrn = new OraHomeSidScreen();
    oraUserScrn = new OraUserScreen();
    oraQuerySrcScrn = new OraQuerySourceScreen();
    oraQueryFileScrn = new OraQueryFileScreen();
    oraQueryScrn = new OraQueryScreen();
    oraOradcScrn = new OraOradcScreen();
    cmdoutScrn = new CmdoutScreen();

  } // end MetInputPanel

  /**
   * Calls clean on all fifteen screens, including the ones that are not currently displayed.
   */
  public void cleanAllScreens() {
    selectMetScrn.clean();
    nameSrcScrn.clean();
    glanceTypeScrn.clean();
    selectGlanceMetScrn.clean();
    selectGlanceAppScrn.clean();
    selectGlancePrmScrn.clean();
    glanceArmedAppScrn.clean();
    glanceArmedUserScrn.clean();
    oraHomeSidScrn.clean();
    oraUserScrn.clean();
    oraQuerySrcScrn.clean();
    oraQueryFileScrn.clean();
    oraQueryScrn.clean();
    oraOradcScrn.clean();
    cmdoutScrn.clean();
  } // end cleanAllScreens

  public boolean getCreateMetric() {
    return selectMetScrn.getCreateMetric();
  } // end getCreateMetric

  public String getSelectedMetName() {
    return selectMetScrn.getMetricName();
  } // end getSelectedMetName

  // Retrieve the name of the metric chosen in the NameSourceScreen
  public String getCreatedMetName() {
    return nameSrcScrn.getMetricName();
  } // end getCreatedMetName


  // Retrieve the source of the metric chosen in the NameSourceScreen
  public String getMetricSource() {
    return nameSrcScrn.getMetricSource();
  } // end getMetricSource


  public String getGlanceType() {
    return glanceTypeScrn.getGlanceType();
  } // end getGlanceType

  /**
   * selectGlanceMetScrn serves global, application, PRM and ARM metrics, so this getter and the
   * other Glance metric-name getters all return the same value. That value is the metric chosen in
   * whichever list was shown most recently.
   */
  public String getGlanceMetName() {
    return selectGlanceMetScrn.getMetricName();
  } // end getGlanceMetName()

  public String getGlanceAppName() {
    return selectGlanceAppScrn.getGlanceAppName();
  } // end getGlanceAppName()

  public String getGlanceAppMetName() {
    return selectGlanceMetScrn.getMetricName();
  } // end getGlanceAppMetName

  public String getGlancePrmName() {
    return selectGlancePrmScrn.getGlancePrmName();
  } // end getGlancePrmName

  public String getGlancePrmAppMetName() {
    return selectGlanceMetScrn.getMetricName();
  } // end getGlancePrmAppMetName

  public String getGlanceArmedAppName() {
    return glanceArmedAppScrn.getApplicationName();
  } // end getGlanceArmedAppName

  public String getGlanceArmedTransName() {
    return glanceArmedAppScrn.getTransactionName();
  } // end getGlanceArmedTransName

  public String getGlanceArmedUserType() {
    return glanceArmedUserScrn.getUserType();
  } // end getGlanceArmedUserType

  public String getGlanceArmedUserName() {
    return glanceArmedUserScrn.getUserName();
  } // end getGlanceArmedUserName

  public String getGlanceArmedMetName() {
    return selectGlanceMetScrn.getMetricName();
  } // end getGlanceArmedMetName

  public String getOraHome() {
    return oraHomeSidScrn.getOraHome();
  } // end getOraHome

  public String getOraSID() {
    return oraHomeSidScrn.getOraSID();
  } // end getOraSID

  public String getOraUsername() {
    return oraUserScrn.getUsername();
  } // end getOraUsername

  /**
   * The password is returned as a plain String, exactly as the Oracle user screen supplies it.
   */
  public String getOraPassword() {
    return oraUserScrn.getPassword();
  } // end getOraPassword

  public boolean isOraDefaultSelected() {
    return oraUserScrn.isDefaultSelected();
  } // end isOraDefaultSelected

  public String getOraQuerySrc() {
    return oraQuerySrcScrn.getOraQuerySrc();
  }

  public String getOraQueryVal() {
    return oraQuerySrcScrn.getOraQueryVal();
  }

  public String getOraQueryFile() {
    return oraQueryFileScrn.getQueryFile();
  } // end getOraQueryFile

  public String getOraQueryText() {
    return oraQueryScrn.getQueryText();
  } // end getOraQueryText

  public String getOraOradcFile() {
    return oraOradcScrn.getOradcFile();
  }

  public String getCmdoutCmdPath() {
    return cmdoutScrn.getCmdPath();
  }

  public String getCmdoutArg() { 
    return cmdoutScrn.getArg();
  }

  /**
   * Stores the wizard's input panel, which the "SelectGlancePrmScreen" branch of setInputScreen
   * depends on.
   */
  public void setWizInputPanel(InputPanel inPanel) {
    this.inPanel = inPanel;
  }

  /**
   * screenName is matched with case-sensitive equals against fixed names. A name that matches no
   * branch leaves the panel empty after removeAll. A null name throws NullPointerException on the
   * first equals call.
   */
  public void setInputScreen(String screenName, JButton backButton,
                             JButton nextButton, Vector metricList,
                             Hashtable metricTable, Workload workload,
                             TextFrame helpFrame,
                             ErrorWarningReporter errReport, Container parent) {

    // Removing the previous screen's components first is required; otherwise the new screen's
    // components would be appended below them in the one-column grid.
    removeAll();
    if(screenName.equals("SelectMetricScreen")) {
      selectMetScrn.addItems(this,backButton,nextButton,metricList,
                             metricTable,helpFrame);
    }
    else if (screenName.equals("NameSourceScreen")) {
      nameSrcScrn.addItems(this,backButton);
    }
    else if (screenName.equals("GlanceTypeScreen")) {
      glanceTypeScrn.addItems(this);
    }
    else if (screenName.equals("GlanceGlobalMetScreen")) {
      // The same metric screen instance is reused with a different title and list for five names:
      // GlanceGlobalMetScreen, GlanceAppMetScreen, GlancePrmAppMetScreen, GlanceArmedMetScreen and
      // GlanceArmedMetPlusScreen. It also receives nextButton, errReport and parent.
      selectGlanceMetScrn.addItems(this,"GlancePlus Global Metrics", 
                                   glanceGlobalMets,nextButton,errReport,
                                   parent);
    }
    else if (screenName.equals("SelectGlanceAppScreen")) {
      selectGlanceAppScrn.addItems(this,glanceApps);
    }
    else if (screenName.equals("GlanceAppMetScreen")) {
      selectGlanceMetScrn.addItems(this,"GlancePlus Application Metrics",
                                   glanceAppMets,nextButton,errReport,
                                   parent);
    }
    else if (screenName.equals("SelectGlancePrmScreen")) {
      // The workload names are fetched from the wizard input panel each time this screen is shown,
      // so the list reflects the current state rather than a copy taken at construction.
      Vector fssWlNames = inPanel.getFssWlNames();
      selectGlancePrmScrn.addItems(this,fssWlNames);
    }
    else if (screenName.equals("GlancePrmAppMetScreen")) {
      selectGlanceMetScrn.addItems(this,
                                   "GlancePlus PRM-specific Application Metrics",
                                   glancePrmAppMets,nextButton,errReport,
                                   parent);
    }
    else if (screenName.equals("GlanceArmedAppScreen")) {
       glanceArmedAppScrn.addItems(this);
    }
    else if (screenName.equals("GlanceArmedUserScreen")) {
       glanceArmedUserScrn.addItems(this);
    }
    else if (screenName.equals("GlanceArmedMetScreen")) {
      selectGlanceMetScrn.addItems(this,"GlancePlus ARM  Metrics",
                                   glanceArmedMets,nextButton,errReport,
                                   parent);
    }
    else if (screenName.equals("GlanceArmedMetPlusScreen")) {
      selectGlanceMetScrn.addItems(this,"Multiuser GlancePlus ARM Metrics",
                                   glanceArmedSumMets,nextButton,errReport,
                                   parent);
    }
    else if (screenName.equals("OraHomeSidScreen")) {
      // Only the Oracle home/SID screen receives the current Workload.
      oraHomeSidScrn.addItems(this,workload,parent);
    }
    else if (screenName.equals("OraUserScreen")) {
      oraUserScrn.addItems(this);
    }
    else if (screenName.equals("OraQuerySourceScreen")) {
      oraQuerySrcScrn.addItems(this);
    }
    else if (screenName.equals("OraQueryFileScreen")) {
      oraQueryFileScrn.addItems(this,parent);
    }
    else if (screenName.equals("OraQueryScreen")) {
      oraQueryScrn.addItems(this);
    }
    else if (screenName.equals("OraOradcScreen")) {
      // Like CmdoutScreen below, this screen receives nextButton and the parent container as well
      // as this panel.
      oraOradcScrn.addItems(this,nextButton,parent); 
    } 
    else if (screenName.equals("CmdoutScreen")) {
      cmdoutScrn.addItems(this,nextButton,parent); 
    } 

    // validate re-runs the layout after removeAll and the screen's additions, so the new
    // components are sized and positioned before display.
    validate(); 

  } // end setInputScreen

} // end class MetInputPanel
