/*
 * Builds a wizard panel where the user picks a workload group from a combo box and adds or removes
 * user/netgroup names for it. It keeps a shared name-to-User table and each Workload's own user
 * list in step with the list on screen. The constructor builds the widgets once. addItems must
 * then pass in the workload and user tables and the parent container before any button is used,
 * because the listeners read those fields. preFillDone stops the combo listener from rebuilding
 * the list while the combo is being reloaded, and userChanged records any add or remove until the
 * caller clears it.
 */
package WLM.Wizard.Screens.WizardScreens;

import WLM.Wizard.Data.Workload.User;
import WLM.Wizard.Data.Workload.Workload;
import WLM.Wizard.WizUtils.Constants;
import WLM.Wizard.WizUtils.ErrorWarningReporter;
import WLM.Wizard.WizUtils.LimitedLengthDocument;
import WLM.Wizard.WizUtils.UserChk;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class UserNetgroupScreen
{
   private Container contentPane;
   private static final int MAX_CHARACTERS = 20;
   ErrorWarningReporter errWrn;
   /**
    * Maps workload name to Workload and is supplied by addItems; every lookup uses the combo's
    * selected item as the key.
    */
   private Hashtable allWorkloads;
   /**
    * Maps user name to User across all workloads and is supplied by addItems; the add check
    * consults it, so a name already stored here is refused even when it belongs to another
    * workload group.
    */
   private Hashtable allUsers;
   private boolean preFillDone;
   /**
    * Set by each add or remove and stays true until resetUserChanged is called.
    */
   private boolean userChanged;
   private LimitedLengthDocument lld;
   private DefaultListModel listModel;
   private Border emptyBorder;
   private JLabel workloadLabel;
   private JLabel usernameLabel;
   private JComboBox wlNameCombo;
   private JTextField usernameField;
   private JButton addButton;
   private JButton removeButton;
   private JList userList;
   private JPanel comboBoxPanel;
   private JPanel usernamePanel;
   private JPanel buttonPanel;
   private JScrollPane listScrollPane;
   private JPanel topPanel = new JPanel();
   private JPanel bottomPanel = new JPanel();
   private JPanel thisScreen;

   public UserNetgroupScreen( ErrorWarningReporter errWrn ) 
   {
      this.errWrn = errWrn;
      // The username field uses this document, which is built with MAX_CHARACTERS (20).
      lld = new LimitedLengthDocument( MAX_CHARACTERS );
      listModel = new DefaultListModel();
      emptyBorder = BorderFactory.createEmptyBorder();
      workloadLabel = new JLabel( " Workload Group Name " );
      wlNameCombo = new JComboBox();
      wlNameCombo.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent event)
         {
            // Events fired while addItems is reloading the combo are ignored; preFill calls
            // populateList itself once the items are in place.
            if( !preFillDone )
               return;
            populateList();
         }
      }
      );
      removeButton = new JButton( "Remove" );
      // Both buttons take the Remove button's natural size plus 10 pixels in width and 5 in
      // height, so Add and Remove are the same size in the vertical box.
      Dimension preferredSize = removeButton.getPreferredSize();
      Dimension dimension = new Dimension( (int)( preferredSize.getWidth() + 10 ), (int)( preferredSize.getHeight() + 5 ) );
      removeButton.setPreferredSize( dimension );
      removeButton.setMaximumSize( dimension );
      addButton = new JButton( "Add" );
      addButton.setPreferredSize( dimension );
      addButton.setMaximumSize( dimension );
      addButton.setAlignmentX( Component.CENTER_ALIGNMENT );
      removeButton.setAlignmentX( Component.CENTER_ALIGNMENT );
      usernameLabel = new JLabel( " Username/Netgroup " );
      usernameField = new JTextField();
      usernameField.setDocument( lld );
      usernameField.setPreferredSize( new Dimension( 200, Constants.TEXT_FIELD_HEIGHT ) );
      usernameField.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent event)
         {
            // Pressing Enter in the field runs the same checks as clicking Add.
            addButton.doClick();
         }
      }
      );
      userList = new JList();
      userList.setModel( listModel );
      listScrollPane = new JScrollPane( userList );
      comboBoxPanel = new JPanel();
      comboBoxPanel.setLayout( new FlowLayout( FlowLayout.LEFT, 20, 10 ) );
      comboBoxPanel.add( workloadLabel );
      comboBoxPanel.add( wlNameCombo );
      usernamePanel = new JPanel();
      usernamePanel.setLayout( new FlowLayout( FlowLayout.LEFT, 20, 10 ) );
      usernamePanel.add( usernameLabel );
      usernamePanel.add( usernameField );
      topPanel.setLayout( new GridLayout( 2, 1, 0, 10 ) );
      topPanel.add( comboBoxPanel );
      topPanel.add( usernamePanel );
      buttonPanel = new JPanel();
      buttonPanel.setLayout( new BoxLayout( buttonPanel, BoxLayout.Y_AXIS ) );
      buttonPanel.add( addButton );
      buttonPanel.add( Box.createVerticalStrut( 10 ) );
      buttonPanel.add( removeButton );
      bottomPanel.setLayout( new BoxLayout( bottomPanel, BoxLayout.X_AXIS ) );
      bottomPanel.add( Box.createHorizontalStrut( 5 ) );
      bottomPanel.add( buttonPanel );
      bottomPanel.add( Box.createHorizontalStrut( 5 ) );
      bottomPanel.add( listScrollPane );
      bottomPanel.add( Box.createHorizontalStrut( 5 ) );
      addButton.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent event)
         {
            String userName = usernameField.getText().trim();
            // The checks run in order and stop at the first that applies: a blank name, a name
            // already in allUsers, then the two warnings. When showWarning returns true the name
            // is not added and focus returns to the field; when it returns false the next check is
            // tried.
            if( userName.equals( "" ) )
            {
               errWrn.showError( contentPane, Constants.ERR_NO_USER, "" );
               usernameField.requestFocus();
            }
            else if( allUsers.containsKey( userName ) )
            {
               errWrn.showError( contentPane, Constants.ERR_USER_EXISTS, "" );
               usernameField.requestFocus();
            }
            else if( !UserChk.isValid( userName ) && errWrn.showWarning( contentPane, Constants.WRN_INVALID_USER, "\n'" + userName + "'" + 
                     "\nAdd anyway?" ) )
            {
               usernameField.requestFocus();
            }
            else if( userName.equals( "root" ) && errWrn.showWarning( contentPane, Constants.WRN_ROOT_USER, "" ) )
            {
               usernameField.requestFocus();
            }
            else
            {
               // The new User is recorded in three places (allUsers, the workload's own list and
               // the visible list), and remove undoes all three, so these steps must stay
               // together.
               Workload workload = (Workload)allWorkloads.get( wlNameCombo.getSelectedItem() );
               User user = new User( userName, workload );
               allUsers.put( userName, user );
               workload.addUser( user );
               listModel.addElement( userName );
               userChanged = true;
               usernameField.setText( "" );
               usernameField.requestFocus();
            }
         }
      }
      );
      removeButton.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent event)
         {
            int selectedIndices[] = userList.getSelectedIndices();
            Workload workload = (Workload)allWorkloads.get( wlNameCombo.getSelectedItem() );
            // getSelectedIndices returns indices in ascending order, so walking from the end
            // removes the higher rows first and the indices still to be removed don't shift; for
            // example, selecting rows 1 and 3 removes row 3, then row 1.
            for( int i = selectedIndices.length - 1; i >= 0; i--)
            {
               String userName = (String)listModel.elementAt( selectedIndices[i] );
               workload.removeUser( (User)allUsers.get( userName ) );
               allUsers.remove( userName );
               listModel.removeElementAt( selectedIndices[i] );
               userChanged = true;
            }
         }
      }
      );
      thisScreen = new JPanel();
      thisScreen.setLayout( new BoxLayout( thisScreen, BoxLayout.Y_AXIS ) );
      thisScreen.add( topPanel );
      thisScreen.add( bottomPanel );
   }

   public void addItems(JPanel panel, Vector wlNames, String fwdBwd, Hashtable allWorkloads, Hashtable allUsers, Container contentPane)
   {
      this.contentPane = contentPane;
      this.allWorkloads = allWorkloads;
      this.allUsers = allUsers;
      // The combo and list are refilled only when the wizard arrives moving forward with the label
      // " Next > "; on any other label the combo and list keep their earlier contents.
      preFillDone = false;
      if( fwdBwd.equals( " Next > " ) )
         preFill( wlNames );
      preFillDone = true;
      panel.add( thisScreen );
   }

   public boolean getUserChanged()
   {
      return userChanged;
   }

   public void resetUserChanged()
   {
      userChanged = false;
   }

   public void preFill(Vector wlNames)
   {
      // The names are copied into an array and sorted so the combo lists them alphabetically; the
      // loop is bounded by the vector's size.
      String names[] = (String[])wlNames.toArray( new String[1] );
      Arrays.sort( names );
      wlNameCombo.removeAllItems();
      for( int i = 0; i < wlNames.size(); i++)
         wlNameCombo.addItem( names[i] );
      // This call is needed because the combo listener is suppressed while preFillDone is false.
      populateList();
   }

   public void populateList()
   {
      // Rebuilds the visible list from the selected workload's own user vector, discarding
      // whatever was shown before.
      String wlName = (String)wlNameCombo.getSelectedItem();
      Vector users = ((Workload)allWorkloads.get( wlName ) ).getUsers();
      listModel.removeAllElements();
      for( int i = 0; i < users.size(); i++)
      {
         User user = (User)users.elementAt( i );
         listModel.addElement( user.getName() );
      }

   }
}
