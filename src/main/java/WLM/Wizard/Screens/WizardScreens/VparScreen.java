/*
 * Builds a yes/no panel asking whether the configuration is part of a dynamic partition setup,
 * with a primary host field that can be edited only while Yes is selected. The caller adds the
 * panel through addItems and later reads the answers through getPar and getPrimHost.
 */
package WLM.Wizard.Screens.WizardScreens;

import WLM.Wizard.WizUtils.Constants;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class VparScreen 
{
   private JPanel thisScreen;
   private JRadioButton yesButton;
   private JRadioButton noButton;
   private ButtonGroup buttons;
   private JPanel buttonPanel;
   private JTextField primHostField;
   private JPanel primHostPanel;

   public VparScreen() 
   {
      Border border = BorderFactory.createEmptyBorder();
      yesButton = new JRadioButton(" Yes ");
      noButton = new JRadioButton(" No ");
      buttons = new ButtonGroup();
      buttons.add(yesButton);
      buttons.add(noButton);
      // No starts selected, which matches the host field starting disabled.
      noButton.setSelected(true);
      primHostField = new JTextField();
      primHostField.setPreferredSize(new Dimension(230,Constants.TEXT_FIELD_HEIGHT));
      primHostField.setEnabled(false);
      // Choosing No deselects Yes through the ButtonGroup, which also fires this listener, so one
      // listener on Yes covers both directions.
      yesButton.addItemListener(new ItemListener()
      {
         public void itemStateChanged(ItemEvent event)
         {
            if(yesButton.isSelected())
               primHostField.setEnabled(true);
            else
               primHostField.setEnabled(false);
         }
      }
      );
      buttonPanel = new JPanel();
      buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 40, 10));
      buttonPanel.setBorder(BorderFactory.createTitledBorder(border, "Will this configuration be part of a dynamic partition setup?"));
      buttonPanel.add(Box.createHorizontalStrut(20));
      buttonPanel.add(yesButton);
      buttonPanel.add(Box.createHorizontalStrut(20));
      buttonPanel.add(noButton);
      primHostPanel = new JPanel();
      primHostPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 40, 10));
      primHostPanel.setBorder(BorderFactory.createTitledBorder(border, "If yes, enter primary host name"));
      primHostPanel.add(primHostField);
      thisScreen = new JPanel();
      thisScreen.setLayout(new BoxLayout(thisScreen, BoxLayout.Y_AXIS));
      thisScreen.add(buttonPanel);
      thisScreen.add(primHostPanel);
   }

   public void addItems(JPanel panel)
   {
      panel.add(thisScreen);
   }

   public boolean getPar()
   {
      return yesButton.isSelected();
   }

   public String getPrimHost()
   {
      // Returns the trimmed text whatever the Yes/No state, so text typed before switching to No
      // is still returned.
      return primHostField.getText().trim();
   }
}
