package WLM.Wizard.Panels.WizardPanels;

import WLM.Wizard.Data.Syntax.CfgTxt;
import WLM.Wizard.Data.Workload.Slo;
import WLM.Wizard.Data.Workload.Workload;
import WLM.Wizard.Screens.WizardScreens.CpuFixedScreen;
import WLM.Wizard.Screens.WizardScreens.CpuLimitsScreen;
import WLM.Wizard.Screens.WizardScreens.CpuPolicyScreen;
import WLM.Wizard.Screens.WizardScreens.CpuServiceScreen;
import WLM.Wizard.Screens.WizardScreens.CpuSharesScreen;
import WLM.Wizard.Screens.WizardScreens.EditDeleteScreen;
import WLM.Wizard.Screens.WizardScreens.ExecutablesScreen;
import WLM.Wizard.Screens.WizardScreens.FinishScreen;
import WLM.Wizard.Screens.WizardScreens.GlobalTuneScreen;
import WLM.Wizard.Screens.WizardScreens.IdentificationScreen;
import WLM.Wizard.Screens.WizardScreens.NextActionScreen;
import WLM.Wizard.Screens.WizardScreens.OracleInfoScreen;
import WLM.Wizard.Screens.WizardScreens.PriorityScreen;
import WLM.Wizard.Screens.WizardScreens.SaveConfigScreen;
import WLM.Wizard.Screens.WizardScreens.ServiceGuardScreen;
import WLM.Wizard.Screens.WizardScreens.SloEditDeleteScreen;
import WLM.Wizard.Screens.WizardScreens.UserNetgroupScreen;
import WLM.Wizard.Screens.WizardScreens.VparScreen;
import WLM.Wizard.Screens.WizardScreens.WlCommitScreen;
import WLM.Wizard.SubWizard.MetricWorld;
import WLM.Wizard.WizUtils.ErrorWarningReporter;
import WLM.Wizard.WizUtils.TableRowData;
import WLM.Wizard.WizUtils.TextFrame;

import java.awt.Container;
import java.awt.GridLayout;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 *  This class is the panel which holds all of the
 *  input screens for the Wizard.
 */
public class InputPanel extends JPanel {
	/* Number of CPUs on this machine */
	private int numCpus;

	/* Data for the SLO tables
	 * (data not found in a single String)
	 */
	Vector tableData = new Vector(64);

	/* Vector of the names of all fair share and
	 * no processor set workloads in config file
	 */
	Vector fssWlNames = new Vector(64);

	/* Screens for the Wizard */
	private SaveConfigScreen saveConfigScrn;
	private ErrorWarningReporter errWrnRep;

	private IdentificationScreen idScrn;
	private OracleInfoScreen oraInfoScrn;
	private ExecutablesScreen execScrn;
	private PriorityScreen priorityScrn;
	private CpuPolicyScreen cpuPolicyScrn;
	private CpuFixedScreen cpuFixedScrn;
	private CpuSharesScreen cpuSharesScrn;
	private CpuServiceScreen cpuServiceScrn;
	private CpuLimitsScreen cpuLimitsScrn;
	private ServiceGuardScreen sgScrn;
	private WlCommitScreen wlCommitScrn;
	private SloEditDeleteScreen sloEditDelScrn;
	private NextActionScreen nextActScrn;
	private EditDeleteScreen editDeleteScrn;
	private UserNetgroupScreen userNetgroupScrn;
	private GlobalTuneScreen globTuneScrn;
	private VparScreen parScrn;
	private FinishScreen finishScrn;

	/**  
	 *  The constructor sets the Layout, border, 
	 *  and screen classes.
	 */
	public InputPanel(
			MetricWorld metWorld,
			ErrorWarningReporter errWrnRep,
			int numCpus) {
		// Zero rows lets the grid grow to any number of rows, in one column with a 5-pixel gap
		// between rows, so each screen's components stack vertically.
		setLayout(new GridLayout(0, 1, 0, 5));

		// The etched edge sits outside and the 10-pixel empty border sits inside it, padding the
		// screen contents away from the etched line.
		EmptyBorder spaceBorder = new EmptyBorder(10, 10, 10, 10);
		Border edgeBorder = BorderFactory.createEtchedBorder();
		setBorder(new CompoundBorder(edgeBorder, spaceBorder));

		this.errWrnRep = errWrnRep;
		this.numCpus = numCpus;

		idScrn = new IdentificationScreen();
		oraInfoScrn = new OracleInfoScreen();
		execScrn = new ExecutablesScreen(errWrnRep);
		priorityScrn = new PriorityScreen();
		cpuPolicyScrn = new CpuPolicyScreen();
		// The fixed and limits screens both receive the CPU count given to this panel.
		cpuFixedScrn = new CpuFixedScreen(this.numCpus);
		cpuSharesScrn = new CpuSharesScreen(metWorld);
		cpuServiceScrn = new CpuServiceScreen(metWorld);
		cpuLimitsScrn = new CpuLimitsScreen(this.numCpus);
		sgScrn = new ServiceGuardScreen();
		wlCommitScrn = new WlCommitScreen();
		sloEditDelScrn = new SloEditDeleteScreen();
		nextActScrn = new NextActionScreen();
		editDeleteScrn = new EditDeleteScreen();
		userNetgroupScrn = new UserNetgroupScreen(errWrnRep);
		globTuneScrn = new GlobalTuneScreen();
		parScrn = new VparScreen();
		saveConfigScrn = new SaveConfigScreen(errWrnRep);
		finishScrn = new FinishScreen();
	}

	/**
	 *  This method cleans the workload and SLO screens
	 *  (not those holding login user/group/netgroup data).
	 *  Screens are cleaned in preparation for a new 
	 *  workload to be input by the user.
	 */
	public void cleanAllScreens() {
		// Only the workload and SLO screens are reset. The user/netgroup, global tune, vPar, save
		// and finish screens keep their contents across workloads.
		idScrn.clean();
		oraInfoScrn.clean();
		execScrn.clean();
		// Passing true also resets the commit screen, because a new workload starts with no commit
		// choice.
		cleanSloScreens(true);
		editDeleteScrn.clean();
	}

	/**
	 *  This method cleans the SLO-level screens
	 *  in preparation for the next SLO to be chosen
	 *  by the user. The WlCommitScreen is only cleaned
	 *  when the flag is set.
	 */
	public void cleanSloScreens(boolean cleanWlCommitScrn) {
		priorityScrn.clean();
		cpuPolicyScrn.clean();
		cpuFixedScrn.clean();
		cpuSharesScrn.clean();
		cpuServiceScrn.clean();
		cpuLimitsScrn.clean();
		sgScrn.clean();
		// Between SLOs of one workload, callers pass false so the commit screen keeps its state.
		if (cleanWlCommitScrn)
			wlCommitScrn.clean();

		sloEditDelScrn.clean();
	}

	// Identification Screen methods
	/**
	 *  This gets the workload name.
	 */
	public String getWlName() {
		return idScrn.getWlName();
	}

	/**
	 *  This gets the named workload property.
	 */
	public boolean getProperty(String propName) {
		return idScrn.getProperty(propName);
	}

	// Oracle Info Screen methods
	/**
	 *  This gets the Oracle Home.
	 */
	public String getOraHome() {
		return oraInfoScrn.getOraHome();
	}

	/**
	 *  This gets the Oracle SID.
	 */
	public String getOraSID() {
		return oraInfoScrn.getOraSID();
	}

	// Executables Screen methods
	/**
	 *  This gets the list of application executables.
	 */
	public Vector getExecutables() {
		return execScrn.getExecutables();
	}

	// Priority Screen methods
	/**
	 *  This gets the SLO priority.
	 */
	public int getPriority() {
		return priorityScrn.getPriority();
	}

	/**
	 *  This gets the SLO name.
	 */
	public String getSloName() {
		return priorityScrn.getSloName();
	}

	// CPU Policy Screen methods
	/**
	 *  This gets the SLO CPU policy type.
	 */
	public String getCpuPolicyType() {
		return cpuPolicyScrn.getCpuPolicyType();
	}

	// Fixed Setup Screen methods
	/**
	 *  This gets the Fixed CPU amount.
	 */
	public int getFixedCpu() {
		return cpuFixedScrn.getFixedCpu();
	}

	// Share Setup Screen methods
	/**
	 *  This gets the metric for Shares.
	 */
	public String getSharesMetricName() {
		return cpuSharesScrn.getMetricName();
	}

	/**
	 *  This gets the minimum shares desired
	 */
	public String getShares() {
		return cpuSharesScrn.getShares();
	}

	/**
	 * This gets whether shares needed to be scaled based on
	 * a metric; "+" sign needs to be added to shares statement
	 */
	public String getPlus() {
		return cpuSharesScrn.getPlus();
	}

	// Service Setup Screen methods
	/**
	 *  This gets the metric for Service levels.
	 */
	public String getServiceMetricName() {
		return cpuServiceScrn.getMetricName();
	}

	/**
	 *  This gets the performance metric bias
	 */
	public String getServiceBias() {
		return cpuServiceScrn.getBias();
	}

	/**
	 *  This gets the performance metric target level
	 */
	public String getServiceTarget() {
		return cpuServiceScrn.getTarget();
	}

	// CPU Limits Screen methods
	/**
	 *  This gets the CPU minimum amount.
	 */
	public int getMinCpu() {
		return cpuLimitsScrn.getMinCpu();
	}

	/**
	 *  This gets the CPU maximum amount.
	 */
	public int getMaxCpu() {
		return cpuLimitsScrn.getMaxCpu();
	}

	// ServiceGuard Screen methods
	/**
	 *  This gets the ServiceGuard package name.
	 */
	public String getSgPkgName() {
		return sgScrn.getSgPkgName();
	}

	/**
	 *  This gets the SLO Condition String.
	 */
	public String getCondStr() {
		return sgScrn.getCondStr();
	}

	// Workload Commit Screen methods
	/**
	 *  This gets the user choice for next action, 
	 *  New, EditDelete, or Commit
	 */
	public boolean getNextSloAction(String choice) {
		// Select all New, EditDelete, and Commit buttons that
		// go on this screen.
		boolean button = false;
		// A null choice throws here. A string that is not one of the three names returns false
		// rather than failing.
		if (choice.equals("New"))
			button = wlCommitScrn.getAddMore();
		else if (choice.equals("EditDelete"))
			button = wlCommitScrn.getEditOrDelete();
		else if (choice.equals("Commit"))
			button = wlCommitScrn.getWlCommit();
		return button;
	}

	// SLO Edit or Delete methods
	/**
	 *  This gets the user choice for next action, 
	 *  Edit or Delete.
	 */
	public boolean getSloEditDelete(String choice) {
		boolean button = false;
		// A null choice throws. Any string other than "Edit" or "Delete" returns false.
		if (choice.equals("Edit"))
			button = sloEditDelScrn.getEdit();
		else if (choice.equals("Delete"))
			button = sloEditDelScrn.getDelete();
		return button;
	}

	/**
	 * This gets the name of the selected SLO.
	 */
	public String getEditDelSloName() {
		return sloEditDelScrn.getSelectedSloName();
	}

	// Next Action Screen methods
	/**
	 *  This gets the user choice for next action, 
	 *  New, EditDelete, or Proceed.
	 */
	public boolean getNextAction(String choice) {
		boolean button = false;
		// A null choice throws. Any string other than the three names returns false.
		if (choice.equals("New"))
			button = nextActScrn.getAddMore();
		else if (choice.equals("EditDelete"))
			button = nextActScrn.getEditOrDelete();
		else if (choice.equals("Proceed"))
			button = nextActScrn.getProceedToUsers();
		return button;
	}

	// Edit or Delete methods
	/**
	 *  This gets the user choice for next action, 
	 *  Edit or Delete.
	 */
	public boolean getEditDelete(String choice) {
		boolean button = false;
		// A null choice throws. Any string other than "Edit" or "Delete" returns false.
		if (choice.equals("Edit"))
			button = editDeleteScrn.getEdit();
		else if (choice.equals("Delete"))
			button = editDeleteScrn.getDelete();
		return button;
	}

	/**
	 * This gets the name of the selected workload.
	 */
	public String getEditDeleteWlName() {
		return editDeleteScrn.getSelectedWlName();
	}

	// Configured Users/Groups/Netgroups methods
	/**
	 *  This gets change of choice for the Configured Users.
	 */
	public boolean getUserChanged() {
		return userNetgroupScrn.getUserChanged();
	}
	/**
	 * This resets change of choice for the Configured Users.
	 */
	public void resetUserChanged() {
		userNetgroupScrn.resetUserChanged();
	}

	// Global Distributional Excess methods
	/**
	 *  This gets the Distributional Excess flag.
	 */
	public boolean getDistrExcess() {
		return globTuneScrn.getDistrExcess();
	}

	// Global Transfer Group methods
	/**
	 *  This gets the Transfer Group flag.
	 */
	public boolean getTranGroup() {
		return globTuneScrn.getTranGroup();
	}

	// Global WLM interval methods
	/**
	 *  This gets the WLM interval.
	 */
	public int getWlmInt() {
		return globTuneScrn.getWlmInt();
	}

	// vPar methods
	/**
	 *  This gets the vPar flag.
	 */
	public boolean getPar() {
		return parScrn.getPar();
	}

	/**
	 *  This gets the primary host.
	 */
	public String getPrimHost() {
		return parScrn.getPrimHost();
	}

	// Config File path methods
	/**
	 *  This gets the configuration file path.
	 */
	public String getConfigFilePath() {
		return saveConfigScrn.getConfigFilePath();
	}

	/**
	 *  This RETURNS the Vector of Fair Share workload names
	 */
	public Vector getFssWlNames() {
		// This returns the live vector, not a copy. Each forward pass onto the priority screen
		// empties and refills it.
		return fssWlNames;
	}

	/**
	 *  This preFills the wl-level screens according to the
	 *  Configuration data of a particular workload.
	 */
	public void preFillWlScreens(Workload workload) {
		idScrn.preFill(workload);
		// Without the "Oracle" property the Oracle screen is not touched, so it keeps whatever it
		// last held.
		if (workload.getProperty("Oracle"))
			oraInfoScrn.preFill(workload);
		execScrn.preFill(workload);
		editDeleteScrn.clean();
	}

	/**
	 *  This preFills the slo-level screens according to the
	 *  Configuration data of a particular SLO.
	 *
	 *  This does not fill the WLName (again)
	 */
	public void preFillSloScreens(Slo currSlo) {

		// policyType must be non-null. A type other than the four named here prefills none of the
		// CPU screens.
		String policyType = currSlo.getCpuPolicyType();

		priorityScrn.preFill(currSlo);
		cpuPolicyScrn.preFill(currSlo);

		if (policyType.equals("Fixed"))
			cpuFixedScrn.preFill(currSlo);

		else if (policyType.equals("Usage"))
			cpuLimitsScrn.preFill(currSlo);

		else if (policyType.equals("Shares")) {
			cpuSharesScrn.preFill(currSlo);
			cpuLimitsScrn.preFill(currSlo);
		}

		else if (policyType.equals("Service")) {
			cpuServiceScrn.preFill(currSlo);
			cpuLimitsScrn.preFill(currSlo);
		}

		// The ServiceGuard screen is filled for every policy type.
		sgScrn.preFill(currSlo);
	}

	/**
	 *   This method prepares the data for the table data.
	 */
	private void prepareWlData(Hashtable cfgWls, Workload currWl) {
		// Both vectors are rebuilt from scratch on every call, so rows from an earlier pass never
		// linger.
		tableData.removeAllElements();
		fssWlNames.removeAllElements();

		TableRowData tableEntry;

		// First fill in the previously configured SLOs
		// Get each workload and its associated SLOs
		for (Enumeration e1 = cfgWls.keys(); e1.hasMoreElements();) {
			String cfgWlName = (String)e1.nextElement();
			Workload cfgWl = (Workload)cfgWls.get(cfgWlName);
			// We only care about fair share workloads
			if (!cfgWl.isPset())
				fssWlNames.addElement(cfgWlName);
			// Rows are added for every configured workload, including pset ones, even though only
			// non-pset names go into fssWlNames.
			for (Enumeration e2 = cfgWl.getSloNames(); e2.hasMoreElements();) {
				Slo cfgSlo = cfgWl.getSlo((String)e2.nextElement());
				tableEntry =
					new TableRowData(
							cfgSlo.getName(),
							cfgWlName,
							cfgSlo.getPriority(),
							cfgSlo.getMinCpu(),
							cfgSlo.getMaxCpu());

				tableData.addElement(tableEntry);
			}
		}
		// Now put in the new data for this workload
		String currWlName = currWl.getName();
		if (!currWl.isPset())
			fssWlNames.addElement(currWlName);
		for (Enumeration e2 = currWl.getSloNames(); e2.hasMoreElements();) {
			Slo currSlo = currWl.getSlo((String)e2.nextElement());
			tableEntry =
				new TableRowData(
						currSlo.getName(),
						currWlName,
						currSlo.getPriority(),
						currSlo.getMinCpu(),
						currSlo.getMaxCpu());
			tableData.addElement(tableEntry);
		}
	}
	/** 
	 *  This method checks whether any configured SLO has a condition.
	 */
	private boolean isCondSlo(Hashtable cfgWls) {
		for (Enumeration e1 = cfgWls.keys(); e1.hasMoreElements();) {
			Workload cfgWl = (Workload)cfgWls.get(e1.nextElement());
			for (Enumeration e3 = cfgWl.getSloNames(); e3.hasMoreElements();) {
				Slo cfgSlo = cfgWl.getSlo((String)e3.nextElement());
				// getCondition must be non-null, and an empty string counts as no condition. The
				// scan stops at the first conditioned SLO.
				if (!cfgSlo.getCondition().equals(""))
					return true;
			}
		}
		return false;
	}

	/**
	 *  This method puts the current screen into the
	 *  top-most position in the JPanel.
	 */
	public void setInputScreen(
			String current,
			Workload currWl,
			Vector wlNames,
			String fwdBwd,
			Hashtable cfgWls,
			Hashtable cfgUsrs,
			TextFrame textFrame,
			CfgTxt cfgTxt,
			Container cont) {
		// Clearing first keeps exactly one screen's components in the panel. A name that matches
		// no branch leaves the panel empty.
		removeAll();

		if (current.equals("IdentificationScreen"))
			idScrn.addItems(this);
		else if (current.equals("OracleInfoScreen"))
			oraInfoScrn.addItems(this, cont);

		else if (current.equals("ExecutablesScreen"))
			execScrn.addItems(this, currWl, fwdBwd, cont);

		else if (current.equals("PriorityScreen")) {
			// The table data is rebuilt only on forward navigation, and fwdBwd must match " Next >
			// " exactly, spaces included. Going back reuses the vectors from the last forward
			// pass, so edits made after it are not reflected.
			if (fwdBwd.equals(NEXT_BTTN))
				prepareWlData(cfgWls, currWl);
			priorityScrn.addItems(this, tableData, fwdBwd);
		}

		else if (current.equals("CpuPolicyScreen"))
			cpuPolicyScrn.addItems(this);

		else if (current.equals("CpuFixedScreen"))
			cpuFixedScrn.addItems(this, tableData, fwdBwd);

		else if (current.equals("CpuSharesScreen"))
			cpuSharesScrn.addItems(this, currWl);

		else if (current.equals("CpuServiceScreen"))
			cpuServiceScrn.addItems(this, currWl);

		else if (current.equals("CpuLimitsScreen")) {
			cpuLimitsScrn.addItems(this, tableData, fwdBwd);
		} else if (current.equals("ServiceGuardScreen"))
			sgScrn.addItems(this);

		else if (current.equals("WlCommitScreen"))
			wlCommitScrn.addItems(this, currWl);

		else if (current.equals("SloEditDeleteScreen"))
			sloEditDelScrn.addItems(this, currWl);

		else if (current.equals("NextActionScreen"))
			nextActScrn.addItems(this, wlNames.size());

		else if (current.equals("EditDeleteScreen"))
			editDeleteScrn.addItems(this, wlNames);

		else if (current.equals("UserNetgroupScreen"))
			userNetgroupScrn.addItems(this, wlNames, fwdBwd, cfgWls, cfgUsrs, cont);

		else if (current.equals("GlobalTuneScreen"))
			globTuneScrn.addItems(this, isCondSlo(cfgWls));

		else if (current.equals("VparScreen"))
			parScrn.addItems(this);

		else if (current.equals("SaveConfigScreen"))
			saveConfigScrn.addItems(this, textFrame, cfgTxt, cont);

		else if (current.equals("FinishScreen"))
			finishScrn.addItems(this);

		// validate re-lays out the panel after its children change. Without it the new screen may
		// not be shown until the next layout pass.
		validate();
	}
	// OBJECT REFERENCE CONSTANTS //
	private static final String NEXT_BTTN = " Next > ";
}
