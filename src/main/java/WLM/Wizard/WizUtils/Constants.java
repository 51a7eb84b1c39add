/*
 * Holds the wizard's shared constants: numeric error and warning codes, policy and metric labels,
 * window sizes, absolute paths to commands, scripts and text files, screen identifiers, button
 * labels and limits. Other classes read them directly; for example, ErrorWarningReporter turns a
 * code into a message-file key, and AppAnalysis runs WIZ_SCRIPT_APPREC.
 */
package WLM.Wizard.WizUtils;

/*****************************************************************/
/*                                                               */
/* WLM Wizard - Constants Class                                  */
/*                                                               */
/* This class stores the constants used in the wizard            */
/*                                                               */
/*****************************************************************/

public class Constants {

/* Error numbers for verification confirmations */

	public static final int ERR_NO_WL_NAME = 1;
	/**
	 * Codes fall into numeric blocks (1 to 9, 101 to 107, 201 to 205 and so on up to 5001), and
	 * each value is distinct, which matters because the number's text is the key of its message.
	 */
	public static final int ERR_WL_UNDERSCORE = 2;
	public static final int ERR_DUP_WL_NAME = 3;
	public static final int ERR_WL_IS_NUMBER = 4;
	public static final int ERR_WL_RESERVED  = 5;
	/**
	 * Constants named WRN_ carry negative values and ERR_ ones positive, so the sign alone
	 * separates warnings from errors; ErrorWarningReporter looks this one up under the key "-6".
	 */
	public static final int WRN_WL_RESERVED_SUBSTR  = -6;
	public static final int ERR_OTHERS_PSET  = 7;
	public static final int ERR_INVALID_NUMCPUS  = 8;
	public static final int WRN_PSET_DYN_PART  = -9;
	/**
	 * A new code needs a matching entry in the file named by ERR_WRN_FILE, because showError and
	 * showWarning display whatever that file maps the code's text to.
	 */
	public static final int ERR_NO_ORA_HOME = 101;
	public static final int ERR_NO_ORA_SLASH = 102;
	public static final int ERR_ORA_NOT_DIR = 103;
	public static final int ERR_ORA_NO_READ_PERMISSION = 104;
	public static final int ERR_NO_ORA_EXEC = 105;
	public static final int ERR_NO_ORA_SID = 106;
	public static final int WRN_INVALID_ORAEXEC = -107;
	public static final int WRN_INVALID_EXEC  = -201;
	public static final int ERR_NO_EXEC  = 202;
	public static final int ERR_NO_EXEC_SLASH  = 203;
	public static final int ERR_ORA_EXEC     = 204;
	public static final int ERR_DUP_EXEC     = 205;
	public static final int ERR_NO_SLO_NAME  = 301;
	public static final int ERR_DUP_SLO_NAME  = 302;
	public static final int ERR_SLO_UNDERSCORE  = 303;
	public static final int ERR_SLO_IS_NUMBER  = 304;
	public static final int ERR_NO_METRIC    = 451;
	public static final int ERR_NO_SHARE     = 452;
	public static final int ERR_INVALID_SHARE= 453;
	public static final int ERR_INVALID_PLUS = 454;
	public static final int ERR_NO_TARGET    = 501;
	public static final int ERR_INVALID_TARGET = 502;
	public static final int ERR_INVALID_COND = 601;
	public static final int ERR_MAX_WL_REACHED = 651;
	public static final int ERR_WL_ACCESSED_BY_MET = 701;
	public static final int WRN_INVALID_USER = -751;
	public static final int ERR_USER_EXISTS  = 752;
	public static final int ERR_NO_USER      = 753;
	public static final int WRN_ROOT_USER    = -754;
	public static final int WRN_CKCFG_FAILED = -801;
	public static final int ERR_NO_CONFIG_PATH = 802;
	public static final int ERR_CONFIG_PATH_DIR= 803;
	public static final int ERR_SECURITY_EXCEPTION = 804;
	public static final int ERR_CFG_WRITE_FAILED   = 805;
	public static final int ERR_CFG_INVALID   = 806;
	public static final int ERR_NO_PRIM_HOST   = 901;
	public static final int ERR_NO_METRIC_SELECTED   = 2001;
	public static final int ERR_NO_METRIC_NAME   = 2051;
	public static final int ERR_MET_IS_NUMBER    = 2052;
	public static final int ERR_DUP_MET_NAME     = 2053;
	public static final int ERR_MET_UNDERSCORE   = 2054;
	public static final int ERR_MET_ACTIVE       = 2055;
	public static final int ERR_NO_GLANCE_MET    = 2101;
	public static final int ERR_NO_GLANCE_APP    = 2151;
	public static final int ERR_NO_PRM_GROUP     = 2201;
	public static final int ERR_NO_ARMED_APP     = 2251;
	public static final int ERR_NO_ARMED_TRANS   = 2252;
	public static final int ERR_NO_ARMED_USER    = 2301;
	public static final int ERR_NO_ORA_USER      = 2351;
	public static final int ERR_NO_ORA_PW        = 2352;
	public static final int ERR_NO_SQL_PATH      = 2401;
	public static final int ERR_PATH_NO_SLASH    = 2402;
	public static final int ERR_SQL_PATH_DIR     = 2403;
	public static final int ERR_NO_SUCH_SQL_FILE = 2404;
	public static final int ERR_NO_ORADC_PATH    = 2451;
	public static final int WRN_FILE_EXISTS      = -2452;
	public static final int ERR_FILE_EXISTS      = 2453;
	public static final int ERR_ORADC_WRITE_EXCPT= 2454;
	public static final int ERR_NO_CMD_PATH      = 2501;
	public static final int ERR_CMD_NO_SLASH     = 2502;
	public static final int ERR_NO_SUCH_CMD_PATH = 2503;
	public static final int ERR_CMD_PATH_DIR     = 2504;
	/**
	 * The help codes sit in their own block at 5000 and 5001, above every other error code.
	 */
	public static final int ERR_NO_HELP          = 5000;
	public static final int ERR_NO_HELP_INSTANCE = 5001;

/* CPU Policy Types */

	public static final String CPU_FIXED   = "Fixed";
	public static final String CPU_USAGE   = "Usage";
	public static final String CPU_SHARES  = "Shares";
	public static final String CPU_SERVICE = "Service";

/* General Wizard dimensions */

	public static final int WIZ_WIDTH  = 800;
	public static final int WIZ_HEIGHT = 600;
	public static final int SUB_WIZ_WIDTH  = 640;
	public static final int SUB_WIZ_HEIGHT = 480;
	public static final int WIZ_INSTR_WIDTH  = 450;
	public static final int WIZ_INSTR_HEIGHT = 130;
	public static final int MET_INSTR_WIDTH  = 450;
	public static final int MET_INSTR_HEIGHT = 130;
	public static final int MAX_CHARACTERS = 30;
	public static final int TEXT_FIELD_HEIGHT = 28;

/* HP-UX Commands */

	public static final String HPUX_PSRSET_CMD = "/usr/sbin/psrset";
	public static final String HPUX_PARSTATUS_CMD = "/usr/sbin/parstatus";
	public static final String HPUX_VPARSTATUS_CMD = "/usr/sbin/vparstatus";

/* Wizard scripts and files */

	public static final String WIZ_SCRIPT_DIR = "/opt/wlm/lbin/cw/";
	public static final String WIZ_TEXT_DIR   = "/opt/wlm/lib/cw/";
	/**
	 * These four files are derived from WIZ_TEXT_DIR, so moving that directory moves all of them;
	 * ErrorWarningReporter loads ERR_WRN_FILE and INFO_FILE as Properties.
	 */
	public static final String WIZ_INSTR_FILE = WIZ_TEXT_DIR + "instruct";
	public static final String MET_INSTR_FILE = WIZ_TEXT_DIR + "metinstruct";
	public static final String ERR_WRN_FILE   = WIZ_TEXT_DIR + "errwrncode";
	public static final String INFO_FILE   = WIZ_TEXT_DIR + "info";

	/**
	 * AppAnalysis runs this script through CmdRun with the full name as its only argument. It
	 * takes the first output line as the primary name and the rest as alternates, and it throws
	 * unless the exit status is 0.
	 */
	public static final String WIZ_SCRIPT_APPREC = WIZ_SCRIPT_DIR + 
							"apprec.sh";
	public static final String WIZ_SCRIPT_GLANCE_APP = WIZ_SCRIPT_DIR + 
							"gpapps.sh";
	public static final String WIZ_SCRIPT_SGPKG = WIZ_SCRIPT_DIR + 
							"sgpkgs.sh";
public static final String WIZ_SCRIPT_NUMCPUS = WIZ_SCRIPT_DIR + 
							"numcpus.sh";

/* Metric Types */

	public static final String MET_SRC_ORACLE  	 = "Oracle Metric";
	public static final String MET_SRC_GLANCE  	 = "Glance Metric";
	public static final String MET_SRC_CMDOUT    = "Command Out Metric";

	public static final String MET_GLANCE_GLOBAL 	 = "Glance Global";
	public static final String MET_GLANCE_APP 	     = "Glance Application";
	public static final String MET_GLANCE_PRMAPP 	 = "Glance PRM Application";
	public static final String MET_GLANCE_ARMED  	 = "Glance Armed";
	public static final String MET_GLANCE_ARMED_SUM = "Glance Armed Plus";
	public static final String GLANCE_ARMED_NOUSER = "glanceArmedNoUser";
	public static final String GLANCE_ARMED_SINGLEUSER = 
							"glanceArmedSingleUser";
	public static final String GLANCE_ARMED_ALLUSERS = "glanceArmedAllUsers";

/* Wizard Screen names */

	public static final String SCRN_INTRO         = "IntroductionScreen";
	public static final String SCRN_IDENTITY      = "IdentificationScreen";
	public static final String SCRN_ORA_INFO      = "OracleInfoScreen";
	public static final String SCRN_EXEC          = "ExecutablesScreen";
	public static final String SCRN_PRIORITY      = "PriorityScreen";
	public static final String SCRN_CPU_POLICY    = "CpuPolicyScreen";
	public static final String SCRN_CPU_FIXED     = "CpuFixedScreen";
	public static final String SCRN_CPU_LIMITS    = "CpuLimitsScreen";
	public static final String SCRN_CPU_SHARES    = "CpuSharesScreen";
	public static final String SCRN_CPU_SERVICE   = "CpuServiceScreen";
	public static final String SCRN_SERVICE_GUARD = "ServiceGuardScreen";
	public static final String SCRN_WL_COMMIT     = "WlCommitScreen";
	public static final String SCRN_SLO_EDIT_DELETE = "SloEditDeleteScreen";
	public static final String SCRN_NEXT_ACT      = "NextActionScreen";
	public static final String SCRN_EDIT_DELETE   = "EditDeleteScreen";
	public static final String SCRN_USER_NETGROUP = "UserNetgroupScreen";
	public static final String SCRN_GLOBAL_TUNE   = "GlobalTuneScreen";
	public static final String SCRN_VPAR          = "VparScreen";
	public static final String SCRN_SAVE_CONFIG   = "SaveConfigScreen";
	public static final String SCRN_FINISH        = "FinishScreen";

/* Metric Wizard Screen names */

	public static final String METSCRN_SELECTION      = "SelectMetricScreen";
	public static final String METSCRN_NAME_SRC       = "NameSourceScreen";
	public static final String METSCRN_GLANCE_TYPE    = "GlanceTypeScreen";
	public static final String METSCRN_GLANCE_GLOBAL  = "GlanceGlobalMetScreen";
	public static final String METSCRN_GLANCE_APP     = "SelectGlanceAppScreen";
	public static final String METSCRN_GLANCE_APPMET  = "GlanceAppMetScreen";
	public static final String METSCRN_GLANCE_PRMAPP  = "SelectGlancePrmScreen";
	public static final String METSCRN_GLANCE_PRMAPPMET = 
                             "GlancePrmAppMetScreen";
	public static final String METSCRN_GLANCE_ARMEDAPP =
                             "GlanceArmedAppScreen";
	public static final String METSCRN_GLANCE_ARMEDUSER =
                             "GlanceArmedUserScreen";
	public static final String METSCRN_GLANCE_ARMEDMET =
                             "GlanceArmedMetScreen";
	public static final String METSCRN_GLANCE_ARMEDMET_SUM =
                             "GlanceArmedMetPlusScreen";
	public static final String METSCRN_ORA_HOME_SID = "OraHomeSidScreen";
	public static final String METSCRN_ORA_USER     = "OraUserScreen";
	public static final String METSCRN_ORA_QUERY_SRC = "OraQuerySourceScreen";
	public static final String METSCRN_ORA_QUERY_FILE = "OraQueryFileScreen";
	public static final String METSCRN_ORA_QUERY     = "OraQueryScreen";
	public static final String METSCRN_ORA_ORADC     = "OraOradcScreen";
	public static final String METSCRN_CMDOUT        = "CmdoutScreen";

/* Next Action Choices */

	public static final String NEXT_ACT_NEW         = "New";
	public static final String NEXT_ACT_EDIT_DELETE = "EditDelete";
	public static final String NEXT_ACT_PROCEED     = "Proceed";
	public static final String NEXT_ACT_COMMIT      = "Commit";

/* SLO Choices */

	public static final String CHOICE_EDIT =   "Edit";
	public static final String CHOICE_DELETE = "Delete";

/* Operators */

	public static final String OPERATOR_LESS  = "<";
	public static final String OPERATOR_GREATER = ">";

/* Buttons */

	public static final String WIZ_BUT_HELP  = " Help ";
	public static final String WIZ_BUT_BACK  = " < Back ";
	public static final String WIZ_BUT_NEXT  = " Next > ";
	public static final String WIZ_BUT_CANCEL = " Cancel ";
	public static final String WIZ_BUT_FINISH = " Finish ";
	public static final String WIZ_BUT_OK = " OK ";

/* Properties file */

	public static final String PROP_ORA      = "Oracle";
	public static final String PROP_PSET     = "PSET";

/* Applications */

	public static final String APP_TYPE_ORA  = "ora";
	/**
	 * Begins with a slash, unlike the directory constants above, which end with one.
	 */
	public static final String ORA_EXEC_SUFFIX= "/bin/oracle";
	public static final String ORA_DEFAULT_USER = "hp_wlmuser";
	public static final String ORA_QUERY_FILE= "oraQueryFile";
	public static final String ORA_QUERY_WIZ= "oraQueryWiz";
	public static final String ORA_QUERY_VALUE= "Query Value";
	public static final String ORA_QUERY_TIME= "Query Walltime";

/* Miscellaneous */

	public static final int MAX_WL_TOTAL     = 64;
	public static final int APP_VECT_SIZE    = 5;
	public static final int USER_VECT_SIZE   = 10;
	public static final int TAB_COL_NAME     = 0;
	public static final int TAB_COL_PRIORITY = 1;
        public static final int TAB_COL_MINCPU   = 2;
        public static final int TAB_COL_MAXCPU   = 3;
	public static final String ROOT_USER     = "root";
	/**
	 * Bounds and default for the interval setting: the default of 60 lies between the minimum 1
	 * and the maximum 86400.
	 */
	public static final int WLM_INTERVAL_MIN     = 1; 	
	public static final int WLM_INTERVAL_MAX     = 86400; 	
	public static final int WLM_INTERVAL_DEFAULT = 60; 	

} // End of Constants class
