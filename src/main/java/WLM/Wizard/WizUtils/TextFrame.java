package WLM.Wizard.WizUtils;

import WLM.Wizard.ConfigWorld;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

//This JFrame displays textual information.
//It functions as a screen for all informational text.

public class TextFrame extends JFrame
    implements ActionListener {

     /**
      * Initial frame size and screen position in pixels; the frame stays resizable.
      */
     private final int WIDTH      = 800;
     private final int HEIGHT     = 600;
     private final int LOCATION_X = 100;
     private final int LOCATION_Y = 80;

     /**
      * Set by showText or showConfig. The close handler and the OK button dereference it, so one
      * of them must run before the user can close the frame or press OK.
      */
     String screenName;
 
// private objects

     private JButton okButton;
     private JButton cancelButton;
     private JScrollPane textScrollPane;
     private JScrollPane errWrnScrollPane;
     private JTextArea frameTextArea;
     private JTextArea errWrnTextArea;
     private JLabel textLabel;
     private JSplitPane splitPane;
     private JPanel contentPane,
                    textLabelPanel, middlePanel, buttonPanel;

     private ConfigWorld confWorld;


/*
 * BEGIN TextFrame constructor
 * 
 */

    public TextFrame(ConfigWorld confWorld)  {

        super();

        this.confWorld = confWorld;

        screenName = null;
 
        // create an annonymous class to implement the windowAdapter
        // on close, exit from the introduction screen, otherwise hide
        addWindowListener(
                          new WindowAdapter() {
                               // Closing the introduction screen ends the application; any other
                               // screen is only hidden. This works because the default close
                               // operation is DO_NOTHING_ON_CLOSE.
                               public void windowClosing(WindowEvent we) {
                                    if(!screenName.equals(
                                    "IntroductionScreen"))
                                         hide();
                                    else
                                         System.exit(0);
                               }
                          }
        );

//create the buttons
        okButton = new JButton(" OK ");
        cancelButton = new JButton(" Cancel ");

//make the buttons of the same size

        Dimension okBtSize = cancelButton.getPreferredSize();
        okButton.setPreferredSize(okBtSize);
        okButton.setMaximumSize(okBtSize);
        okButton.addActionListener(this);
        cancelButton.setMaximumSize(okBtSize);
        cancelButton.addActionListener(this);

// create a ContentPane and set it into the application
        contentPane = new JPanel(new BorderLayout());
        this.setContentPane(contentPane);

// create the JTextArea for the main text
        frameTextArea = new JTextArea();
        frameTextArea.setFocusable(false);
        frameTextArea.setEditable(false);
        frameTextArea.setTabSize(4);
        frameTextArea.setMargin(new Insets(10,10,10,10));
        frameTextArea.setWrapStyleWord(true);

// create the JTextArea for errors and warnings
        errWrnTextArea = new JTextArea();
        errWrnTextArea.setFocusable(false);
        errWrnTextArea.setEditable(false);
        errWrnTextArea.setTabSize(4);
        errWrnTextArea.setMargin(new Insets(10,10,10,10));
        errWrnTextArea.setWrapStyleWord(true);
// define the panel on top of the frame
        textLabel = new JLabel("  Welcome to HP-UX WLM Configuration Wizard");
        textScrollPane = new JScrollPane(frameTextArea);
        errWrnScrollPane = new JScrollPane(errWrnTextArea);
        textLabelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        textLabelPanel.add(textLabel);

// define the panel in the middle which contains the text
        middlePanel = new JPanel();
        middlePanel.setBorder(new EmptyBorder(0,10,0,10));
        middlePanel.setLayout(new BoxLayout(middlePanel, BoxLayout.X_AXIS));

        middlePanel.add(textScrollPane);
        splitPane = null;

// define the buttonPanel in South containing the flow (free
// positional layout) of the ok and cancel buttons
        buttonPanel = new JPanel();
        buttonPanel.setBorder(new EmptyBorder(10,0,10,0));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);

// place the artifacts of the application into the
// border layout of the contentpane
         contentPane.add(textLabelPanel,BorderLayout.NORTH);
         contentPane.add(middlePanel,BorderLayout.CENTER);
         contentPane.add(buttonPanel,BorderLayout.SOUTH);

         setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

         this.setTitle("HP-UX WLM Configuration Wizard");
         this.setResizable(true);
         this.setSize(WIDTH,HEIGHT);
         this.setLocation(LOCATION_X,LOCATION_Y);

    }

/*
 * actionPerformed(ActionEvent evt)
 * events for the buttons of this window is handled here
 */

  public void actionPerformed(ActionEvent evt) {

       // Commands are the button labels, including the leading and trailing spaces; changing a
       // label's text breaks these matches.
       String ac = evt.getActionCommand();
// if cancel, exit
         if      (ac.equals(" Cancel ")) System.exit(0);

         else if (ac.equals(" OK ")) {

                   // From the introduction screen, OK opens the first wizard screen and hides
                   // Cancel; nothing in this class makes it visible again.
                   if(screenName.equals("IntroductionScreen")) {

// set the confWizPane to the first wizard screen

                             confWorld.setWizScreen(" Next > ");
                             confWorld.showWizard();
                             cancelButton.setVisible(false);
                             hide();
                             }

                   else hide();

                   }

  }

/*
 * showText(String displayStr, String screenNam)
 * sets the parameter text into this window and
 * makes this visible
 */

      public void showText(String displayStr, String screenNam) {

      screenName = screenNam;

      frameTextArea.setText(displayStr);
      // Scrolls back to the top for each new text.
      frameTextArea.setCaretPosition(0);
                         
      setVisible(true);
      okButton.requestFocus();

      }

/*
 * showConfig(String displayStr, String errWrnStr, String screenNam)
 * sets the parameter Text into this window and
 * makes this visible
 */

      public void showConfig(String displayStr, String errWrnStr, 
                             String screenNam) {

      screenName = screenNam;

      // Only these two screens change the heading; any other keeps the last heading set.
      if(screenName.equals("SaveConfigScreen"))
          textLabel.setText("  Configuration Syntax");
      else if(screenName.equals("SelectMetricScreen"))
          textLabel.setText("  Metric Details");

      // Without errors or warnings, the single text pane is restored and showText does the rest.
      // Otherwise the two areas share a vertical split.
      if (errWrnStr.equals("")) {

          if  (splitPane != null) {
               middlePanel.removeAll();
               middlePanel.add(textScrollPane);
               splitPane = null;
          }
          showText(displayStr, screenNam);
      }
      else {

      frameTextArea.setText(displayStr);
      errWrnTextArea.setText(errWrnStr);
      frameTextArea.setCaretPosition(0);
      errWrnTextArea.setCaretPosition(0);

      if( splitPane == null        ) {
      middlePanel.removeAll();
      splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
      splitPane.setOneTouchExpandable(true);
      splitPane.setTopComponent(textScrollPane);
      splitPane.setBottomComponent(errWrnScrollPane);
      middlePanel.add(splitPane);
      // The frame is shown before the divider is placed, because a proportional location takes
      // effect only once the split pane has a size. 0.75 gives the upper text three quarters of
      // the height.
      setVisible(true);
      splitPane.setDividerLocation(0.75);
         }
      else {
      setVisible(true);
         }
      
      okButton.requestFocus();
      }
      // Lays out the middle panel again after its children were swapped.
      contentPane.validate();

      }
}
