/*
 * Maps a configuration key to a fixed list of sample metric names, and fetches a list of
 * application names through CmdRun, keeping it in a static field for later calls.
 */
package WLM.Wizard.WizUtils;

public class GlanceInfo {

   private static final String[] glanceGBLmetrics =
             {"GBL_NUM_USER",
               "GBL_RUN_QUEUE"};
   private static final String[] glanceAPPmetrics =
             {"APP_ACTIVE_PROC",
              "APP_ALIVE_PROC"};
   private static final String[] glancePRMmetrics =
             {"APP_ACTIVE_PROC",
              "APP_ALIVE_PROC"};
   private static final String[] glanceTTmetrics =
             {"TT_WALL_TIME_PER_TRAN"};
   private static final String[] glanceTTPlusmetrics =
             {"WLM_TT_SLO_PCT",
              "WLM_TT_WALL_TIME_PER_TRAN"};
   private static String[] glanceApps = new String[0];

public static String[] getSampleMetrics(String cfgKey) {

   String[] metList = null;

   // Keys are matched exactly, and an unknown or null key leaves metList null; a match returns the
   // shared static array itself, so any change a caller makes to it persists.
   if     ("Glance Global".equals(cfgKey))
          metList = glanceGBLmetrics;
   else if("Glance Application".equals(cfgKey))
          metList = glanceAPPmetrics;
   else if("Glance PRM Application".equals(cfgKey))
          metList = glancePRMmetrics;
   else if("Glance Armed".equals(cfgKey))
          metList = glanceTTmetrics;
   else if("Glance Armed Plus".equals(cfgKey))
          metList = glanceTTPlusmetrics;

   return metList;
   }

public static String[] getGlanceApps() {

   // Only a non-empty list counts as cached; an empty result, a thrown constructor or a nonzero
   // status leaves the empty array, so the next call tries again.
   if       (glanceApps.length > 0) return glanceApps;

   CmdRun newCmd = null;
   try {
   newCmd = new CmdRun("/opt/wlm/lbin/cw/gpapps.sh");
   }
   catch (Exception e) { return glanceApps; }

   if      (0 == newCmd.getCmdStatus()) glanceApps = newCmd.getCmdOut();

   return glanceApps;
   }

}
