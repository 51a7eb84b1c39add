package WLM.Wizard.WizUtils;

import java.awt.Container;
import java.awt.Window;
import java.net.URL;

import javax.help.DefaultHelpBroker;
import javax.help.HelpBroker;
import javax.help.HelpSet;

/**
 * Loads the help set named by hsName once and shows topics from it; every failure is reported
 * through errWrnRep, not thrown.
 */
public class HelpUtil {

// instance variables
private HelpSet hs;
private HelpBroker hb;
private final String hsName = "WLM_cfgwiz_help";
private Container contentPane;
private ErrorWarningReporter errWrnRep;

/*
 * BEGIN HelpUtil constructor
 *
 */

     public HelpUtil(Container parentPane, ErrorWarningReporter errWrnRep) throws Error {

// find the HelpSet file and create the HelpSet object

contentPane = parentPane;
this.errWrnRep = errWrnRep;
         try {
              ClassLoader cl = HelpUtil.class.getClassLoader();
              URL hsURL = HelpSet.findHelpSet(cl, hsName);
              // A help set that cannot be found leaves hs null with no error here; displayHelp
              // reports it on first use.
              if (hsURL != null) hs = new HelpSet(cl, hsURL);
              } 
    catch (Exception e) {
              // HelpSet could not be loaded
              hs = null;
errWrnRep.showError(contentPane,
Constants.ERR_NO_HELP_INSTANCE, "");
              }
// create a HelpBroker object
    if   (hs != null) {
              hb = hs.createHelpBroker();
              if (hb != null)
                          hb.initPresentation();
              }


     } // END HelpUtil constructor

/*
 * BEGIN displayHelp(String ID, Window window) 
 *
 */

public void displayHelp(String ID, Window window) {

// Check error conditions
     if    (hs == null || hb == null) {
errWrnRep.showError(contentPane,
Constants.ERR_NO_HELP, "");
return;
     }
// if HelpBroker created successfully, show the topic

         try {
           // The cast needs the broker from createHelpBroker to be a DefaultHelpBroker; otherwise
           // the exception is reported as ERR_NO_HELP.
           hb.setCurrentID(ID);
   ((DefaultHelpBroker) hb).setActivationWindow(window);
     hb.setDisplayed(true);
             }
  catch (Exception e) { errWrnRep.showError(contentPane,
                                            Constants.ERR_NO_HELP,
                                            ""); }
     } // END displayHelp

   }
