/*
 * Builds the panel offering three mutually exclusive choices: add another SLO, edit or delete
 * existing SLOs, or commit the current workload group. addItems enables the last two only when the
 * given workload already has an SLO or a current SLO. The caller reads the choice through the
 * three getters, and clean resets it to Add Another SLO.
 */
package WLM.Wizard.Screens.WizardScreens;

import WLM.Wizard.Data.Workload.Workload;

import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class WlCommitScreen
{
   private boolean addMore;
   private boolean editOrDelete;
   private boolean commitWl;
   private JRadioButton addMoreButton;
   private JRadioButton editOrDeleteButton;
   private JRadioButton commitWlButton;
   private JPanel radioButtonPanel;
   private JPanel extraPanel;
   private JPanel thisScreen;
   private ButtonGroup groupOfButtons;

   public WlCommitScreen()
   {
      addMoreButton = new JRadioButton( " Add Another SLO " );
      editOrDeleteButton = new JRadioButton( " Edit/Delete Existing SLOs " );
      commitWlButton = new JRadioButton( " Commit Current Workload Group " );
      // Add Another SLO is selected when the screen is built and again after clean.
      addMoreButton.setSelected( true );
      groupOfButtons = new ButtonGroup();
      radioButtonPanel = new JPanel();
      radioButtonPanel.setLayout( new BoxLayout( radioButtonPanel, BoxLayout.Y_AXIS ) );
      radioButtonPanel.add( addMoreButton );
      radioButtonPanel.add( editOrDeleteButton );
      radioButtonPanel.add( commitWlButton );
      groupOfButtons.add( addMoreButton );
      groupOfButtons.add( editOrDeleteButton );
      groupOfButtons.add( commitWlButton );
      extraPanel = new JPanel();
      extraPanel.setLayout( new FlowLayout( FlowLayout.CENTER ) );
      extraPanel.add( radioButtonPanel );
      thisScreen = new JPanel();
      thisScreen.setLayout( new BoxLayout( thisScreen, BoxLayout.Y_AXIS ) );
      thisScreen.add( Box.createVerticalStrut( 60 ) );
      thisScreen.add( extraPanel );
   }

   public void addItems(JPanel panel, Workload workload)
   {
      // With no stored SLO and no SLO in progress there is nothing to edit or commit; Add is
      // reselected so a choice made on an earlier visit cannot stay selected on a disabled button.
      if( workload.getNumSlo() == 0 && workload.getCurSlo() == null )
      {
         editOrDeleteButton.setEnabled( false );
         commitWlButton.setEnabled( false );
         addMoreButton.setSelected( true );
      } else
      {
         editOrDeleteButton.setEnabled( true );
         commitWlButton.setEnabled( true );
      }
      panel.add( thisScreen );
   }

   public boolean getAddMore()
   {
      return addMoreButton.isSelected();
   }

   public boolean getEditOrDelete()
   {
      return editOrDeleteButton.isSelected();
   }

   public boolean getWlCommit()
   {
      return commitWlButton.isSelected();
   }

   public void clean()
   {
      addMoreButton.setSelected( true );
   }
}
