/*
 * Draws the wizard's step list in a read-only text pane and highlights the step or substep that
 * matches the screen now shown. The constructor builds the major step texts (one more step in the
 * isPar layout) and precomputes character offsets where substeps are spliced in. Each call to
 * refreshStepsPanel rebuilds the document from scratch: it writes all major steps, inserts only
 * the substep group for the current screen's step, and then recolors one span. Offsets therefore
 * hold only because at most one substep group is present at a time.
 */
package WLM.Wizard.Panels.WizardPanels;

import WLM.Wizard.Data.Workload.Workload;

import java.awt.Color;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class StepsPanel extends JPanel {
    private boolean isPar;
    /**
     * Ten slots, of which only the first seven (or eight when isPar) are filled.
     */
    private String[] majorStepsText;
    private String[] defineWlSubsteps = {"   i) Identify\n", 
	"   ii) Assign Executables\n"};
    /**
     * Lengths of these strings feed the offset arithmetic below, so editing their text shifts
     * every later anchor automatically, but the strings must keep their trailing newline to stay
     * on separate lines.
     */
    private String[] defineSloSubsteps = {"   i) Identify and\n" + 
	    "      Prioritize\n", "  ii) Configure CPU\n" + 
	    "      Allocation/Control\n", " iii) Set Condition\n"};
    /**
     * Character offsets in the document holding only the major steps; defineWlAnchor and
     * defineSloAnchor are where steps 2 and 3 begin, i.e. just after the step 1 and step 2
     * headings.
     */
    private int defineWlAnchor;
    private int defineSloAnchor;
    private int cpuAllocAnchor;
    /**
     * Screen names grouped by the major step whose substeps must be shown for them; raw Sets of
     * String.
     */
    private Set defineWlScreens;
    private Set defineSloScreens;
    private Set cpuAllocScreens;
    private JTextPane stepsTextPane;
    private StyledDocument textPaneDoc;
    /**
     * Reused highlight style; refreshStepsPanel swaps the pane's colors into it to show the
     * current step in reverse video.
     */
    private MutableAttributeSet attr = new SimpleAttributeSet();
    private Color fg; 
    private Color bg;

    public StepsPanel(boolean isPar)
    {
	int idx = 0;

	this.isPar = isPar;
	majorStepsText = new String[10];
	majorStepsText[idx++] = "\n1. Define Workload Group\n";
	majorStepsText[idx++] = "\n2. Define SLO\n";
	majorStepsText[idx++] = "\n3. Define Additional or\n" + 
	    "   Edit/Delete Existing\n   SLO or Commit Current\n" + 
	    "   Workload Group\n";

	majorStepsText[idx++] = "\n4. Define Additional or\n" + 
	    "   Edit/Delete Existing\n   Workload Group\n";

	majorStepsText[idx++] = "\n5. Assign Users\n";
	majorStepsText[idx++] = "\n6. Set Global Tunables\n";
		
	// The par layout inserts an extra "Set Primary Host" step, so the save step lands at index 7
	// instead of 6.
	if(this.isPar) {
	    majorStepsText[idx++] = "\n7. Set Primary Host\n";
	    majorStepsText[idx++] = "\n8. View and Save\n   Configuration\n";	
	}
	else {
	    majorStepsText[idx++] = "\n7. View and Save\n   Configuration\n";
	}

	// Example: step 1 is 26 characters and step 2 is 15, so defineWlAnchor is 26 and
	// defineSloAnchor is 41.
	defineWlAnchor = majorStepsText[0].length();
	defineSloAnchor = defineWlAnchor + majorStepsText[1].length();
	// Offset just after SLO substep ii (41 + 36 + 45 = 122), where the CPU allocation labels are
	// inserted ahead of substep iii.
	cpuAllocAnchor = defineSloAnchor + defineSloSubsteps[0].length() + 
	    defineSloSubsteps[1].length(); 
	defineWlScreens = new HashSet();
	defineWlScreens.add("IdentificationScreen");
	defineWlScreens.add("OracleInfoScreen"); // both these screens can
	defineWlScreens.add("ExecutablesScreen"); // be 2nd substep of step 1
	defineSloScreens = new HashSet();
	defineSloScreens.add("PriorityScreen");
	defineSloScreens.add("CpuPolicyScreen");
	defineSloScreens.add("ServiceGuardScreen");
	cpuAllocScreens = new HashSet();
	cpuAllocScreens.add("CpuFixedScreen");
	cpuAllocScreens.add("CpuLimitsScreen");
	cpuAllocScreens.add("CpuSharesScreen");
	cpuAllocScreens.add("CpuServiceScreen");
	textPaneDoc = new DefaultStyledDocument();
	stepsTextPane = new JTextPane(textPaneDoc);
	stepsTextPane.setEditable(false);
	// Disabled as well as non-editable so the list is display-only; its own colors are captured
	// next for use by the highlight.
	stepsTextPane.setEnabled(false);
	fg = stepsTextPane.getForeground();
	bg = stepsTextPane.getBackground();
	setBackground(bg);
	setBorder(BorderFactory.createEtchedBorder());
	add(stepsTextPane);
    }

    /**
     * Rebuilds the step text for screenName and highlights its line; wkld is read only when
     * screenName is a CPU allocation screen, so it must be non-null then.
     */
    public void refreshStepsPanel(String screenName, Workload wkld)
    {
	// anchor/length mark the step text to highlight
	int anchor = 0, length = 0;

	// The pane is removed here and added back at the end of the method.
	removeAll();
	// Foreground and background are swapped so the highlighted span appears inverted.
	StyleConstants.setForeground(attr, bg);
	StyleConstants.setBackground(attr, fg);

	try {
	    // Clears the previous build so offsets start again from the bare major step list.
	    textPaneDoc.remove(0, textPaneDoc.getLength());

	    for(int i = 0; i < majorStepsText.length; i++) {
		textPaneDoc.insertString(textPaneDoc.getLength(), 
			majorStepsText[i], null);
	    }

	    // Step 1 substeps go in at defineWlAnchor; both are always inserted, and the one matching
	    // the screen is recorded for highlighting.
	    if(defineWlScreens.contains(screenName)) {
		int offset = defineWlAnchor;

		if(screenName.equals("IdentificationScreen")) {
		    anchor = defineWlAnchor;
		    length = defineWlSubsteps[0].length();
		}

		textPaneDoc.insertString(offset, defineWlSubsteps[0], null);
		offset += defineWlSubsteps[0].length(); 
		if(screenName.equals("OracleInfoScreen") || 
			screenName.equals("ExecutablesScreen")) {

		    anchor = defineWlAnchor + defineWlSubsteps[0].length();
		    length = defineWlSubsteps[1].length();
		}

		textPaneDoc.insertString(offset, defineWlSubsteps[1], null);
		offset += defineWlSubsteps[1].length(); 
	    }
	    else if(defineSloScreens.contains(screenName) || 
		    cpuAllocScreens.contains(screenName)) {

		// defineSloAnchor is still correct here because the else-if guarantees no step 1 substeps
		// were inserted ahead of it.
		int offset = defineSloAnchor;

		if(screenName.equals("PriorityScreen")) {
		    anchor = defineSloAnchor;
		    length = defineSloSubsteps[0].length();
		}

		textPaneDoc.insertString(offset, defineSloSubsteps[0], null);
		offset += defineSloSubsteps[0].length(); 
		if(screenName.equals("CpuPolicyScreen")) {
		    anchor = defineSloAnchor + defineSloSubsteps[0].length();
		    length = defineSloSubsteps[1].length();
		}

		textPaneDoc.insertString(offset, defineSloSubsteps[1], null);
		offset += defineSloSubsteps[1].length(); 
		if(screenName.equals("ServiceGuardScreen")) {
		    anchor = defineSloAnchor + defineSloSubsteps[0].length() + 
			defineSloSubsteps[1].length();

		    length = defineSloSubsteps[2].length();
		}

		textPaneDoc.insertString(offset, defineSloSubsteps[2], null);
		offset += defineSloSubsteps[2].length(); 
	    }

	    // Inserts the sub-substeps for the policy chosen in the workload, after the SLO substeps
	    // already placed above.
	    if(cpuAllocScreens.contains(screenName)) {
		String policy = wkld.getSloCpuPolicyType();
		String label = null;
		int offset = cpuAllocAnchor;

		// Fixed and Usage policies show a single label; CpuFixedScreen or CpuLimitsScreen
		// highlights it.
		if("Fixed".equals(policy)|| "Usage".equals(policy)) {
		    if("Fixed".equals(policy)) { 
			label = "      a) Fixed Allocation\n";
		    }
		    else { 
			label = "      a) Usage Limits\n";
		    }

		    textPaneDoc.insertString(offset, label, null);
		    if(screenName.equals("CpuFixedScreen") ||
			    screenName.equals("CpuLimitsScreen")) {

			anchor = offset;
			length = label.length();
		    }
		}
		else if("Shares".equals(policy) || "Service".equals(policy)) {
		    if("Shares".equals(policy)) { 
			label = "      a) Shares per Metric\n";
		    }
		    else { 
			label = "      a) Metric Goal\n";
		    }

		    textPaneDoc.insertString(offset, label, null);
		    if(screenName.equals("CpuSharesScreen") ||
			    screenName.equals("CpuServiceScreen")) {

			anchor = offset;
			length = label.length();
		    }

		    offset += label.length();
		    label = "      b) CPU Limits\n";
		    textPaneDoc.insertString(offset, label, null);
		    if(screenName.equals("CpuLimitsScreen")) {
			anchor = offset;
			length = label.length();
		    }
		}

		offset += label.length();
	    }
	    else {
		if(screenName.equals("WlCommitScreen") ||
			screenName.equals("SloEditDeleteScreen")) {
		    
		    anchor = defineSloAnchor;
		    length = majorStepsText[2].length();
		}
		else if(screenName.equals("NextActionScreen") ||
			screenName.equals("EditDeleteScreen")) {
		    
		    anchor = defineSloAnchor + majorStepsText[2].length();
		    length = majorStepsText[3].length();
		}
		else if(screenName.equals("UserNetgroupScreen")) {
		    // Example: step 5 starts at defineSloAnchor plus the lengths of steps 3 and 4.
		    anchor = defineSloAnchor;
		    for(int i = 2; i < 4; i++) {
			anchor += majorStepsText[i].length();
		    }

		    length = majorStepsText[4].length();
		}
		else if(screenName.equals("GlobalTuneScreen")) {
		    anchor = defineSloAnchor;
		    for(int i = 2; i < 5; i++) {
			anchor += majorStepsText[i].length();
		    }

		    length = majorStepsText[5].length();
		}
		else if(screenName.equals("VparScreen")) {
		    anchor = defineSloAnchor;
		    for(int i = 2; i < 6; i++) {
			anchor += majorStepsText[i].length();
		    }

		    length = majorStepsText[6].length();
		}
		else if(screenName.equals("SaveConfigScreen")) {
		    // The save step is the last one: index 7 in the par layout, 6 otherwise.
		    int indexStep = isPar ? 7 : 6;
		    anchor = defineSloAnchor;
		    for(int i = 2; i < indexStep; i++) {
			anchor += majorStepsText[i].length();
		    }

		    length = majorStepsText[indexStep].length();
		}
	    }
	}
	catch(BadLocationException e) {
	    System.err.println("Could not insert initial text into steps " +
		    "panel");

	}

	// Offsets are shifted by one and the length shortened by one so a major step's leading newline
	// is not colored.
	textPaneDoc.setCharacterAttributes(anchor + 1, length - 1, attr, true);
	add(stepsTextPane);
    } 
}
