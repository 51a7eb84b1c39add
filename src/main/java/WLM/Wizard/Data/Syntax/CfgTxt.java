/*
 * Builds the text of an HP-UX WLM configuration from tables of workloads, metrics and users, plus
 * global tunables. The constructor flattens the tables into string arrays and per-workload
 * SloSyntax arrays, then calls assembleText, which concatenates everything into sb once. getText
 * returns that text, and getLineNumberedText builds a numbered copy on first use and caches it.
 * isValid and getDetail share one lazily created CkCfg, so the external check runs at most once
 * per successful creation. Because the text is fixed at construction, later changes to the input
 * tables are not reflected.
 */
package WLM.Wizard.Data.Syntax;

import WLM.Wizard.Data.Metric.Metric;
import WLM.Wizard.Data.Tunable.GlobalTunables;
import WLM.Wizard.Data.Workload.Application;
import WLM.Wizard.Data.Workload.Slo;
import WLM.Wizard.Data.Workload.User;
import WLM.Wizard.Data.Workload.Workload;
import WLM.Wizard.WizUtils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class CfgTxt
{

   /**
    * For each index i, prmGrpArr[i], prmAppArr[i] and sloArr[i] all describe the same workload;
    * prmUserArr holds one "name : workload" entry per user.
    */
   private String[] prmGrpArr, prmUserArr;
   private String[][] prmAppArr;
   private SloSyntax[][] sloArr;
   /**
    * Holds the toSyntax() result of each metric selected in the constructor, in table enumeration
    * order.
    */
   private Vector metVec;
   /**
    * sb is the assembled configuration; sbln is the line-numbered copy, null until
    * getLineNumberedText first runs.
    */
   private StringBuffer sb, sbln;
   /**
    * Created on the first isValid or getDetail call and reused, so both report the same check.
    */
   private CkCfg ck;

   /**
    * Precomputed statement strings for one SLO; assembleText writes only the fields that are
    * non-null, and the policy type decides which ones are set.
    */
   class SloSyntax
   {

      String tag,
         pri,
         minCpu,
         maxCpu,
         goal,
         entity,
         cpuShares,
         condition;

      /**
       * tag, pri and entity are always set; an unrecognised policy type leaves minCpu, maxCpu,
       * goal and cpuShares all null, so only pri, entity and the condition are written.
       */
      SloSyntax(Workload wl, Slo slo)
      {

         StringBuffer buf;

         String cpuPolicyType = slo.getCpuPolicyType();

         tag = slo.getName();
         // For example, priority 1 gives "pri = 1".
         pri = "pri = " + slo.getPriority();

         buf = new StringBuffer();
         buf.append("entity = PRM group ");
         buf.append(wl.getName());
         entity = buf.toString();

         // A fixed policy reuses the minimum CPU as a flat share count: getMinCpu() of 20 gives
         // "cpushares = 20 total", with no mincpu, maxcpu or goal.
         if ("Fixed".equals(cpuPolicyType))
         {
            maxCpu = null;
            minCpu = null;
            goal = null;

            buf = new StringBuffer();
            buf.append("cpushares = ");
            buf.append(slo.getMinCpu());
            buf.append(" total");
            cpuShares = buf.toString();

         }
         else if ("Usage".equals(cpuPolicyType))
         {

            buf = new StringBuffer();
            buf.append("mincpu = ");
            buf.append(slo.getMinCpu());
            minCpu = buf.toString();

            buf = new StringBuffer();
            buf.append("maxcpu = ");
            buf.append(slo.getMaxCpu());
            maxCpu = buf.toString();

            // Usage SLOs always get this one constant goal and no cpushares statement.
            goal = "goal = usage _CPU";
            cpuShares = null;

         }
         else if ("Shares".equals(cpuPolicyType))
         {

            // The plus term keeps its leading space, so it can be appended straight after the
            // metric name; if p is "", no plus clause is written.
            String plus = "";
            String p = slo.getCpuSharesPlus();

            if (!p.equals(""))
            {
               buf = new StringBuffer();
               buf.append(" plus ");
               buf.append(p);
               plus = buf.toString();
            }

            buf = new StringBuffer();
            buf.append("mincpu = ");
            buf.append(slo.getMinCpu());
            minCpu = buf.toString();

            buf = new StringBuffer();
            buf.append("maxcpu = ");
            buf.append(slo.getMaxCpu());
            maxCpu = buf.toString();

            goal = null;

            // For example, shares "10", metric m and plus "5" give "cpushares = 10 total per
            // metric m plus 5".
            buf = new StringBuffer();
            buf.append("cpushares = ");
            buf.append(slo.getCpuShares());
            buf.append(" total per metric ");
            buf.append(slo.getMetName());
            buf.append(plus);
            cpuShares = buf.toString();


         }
         else if ("Service".equals(cpuPolicyType))
         {

            buf = new StringBuffer();
            buf.append("mincpu = ");
            buf.append(slo.getMinCpu());
            minCpu = buf.toString();

            buf = new StringBuffer();
            buf.append("maxcpu = ");
            buf.append(slo.getMaxCpu());
            maxCpu = buf.toString();

            // Produces "goal = metric <name> <bias> <target>", with single spaces between the
            // parts.
            buf = new StringBuffer();
            buf.append("goal = metric ");      
            buf.append(slo.getMetName());      
            buf.append(" ");      
            buf.append(slo.getBias());      
            buf.append(" ");      
            buf.append(slo.getTarget());      
            goal = buf.toString();

            cpuShares = null;

         }

         // getCondition must not return null; "" leaves this.condition null, so assembleText omits
         // the condition statement.
         String condition = slo.getCondition();
         if (!condition.equals(""))
         {
            buf = new StringBuffer();
            buf.append("condition = ");
            buf.append(condition);
            this.condition = buf.toString();
         }

      };

   }

   public CfgTxt(
      Hashtable wlTbl,
      Hashtable metTbl,
      Hashtable userTbl,
      GlobalTunables tunables,
      boolean isDynamic,
      String primaryHostName,
      boolean outputAllMetrics)
   {

      StringBuffer buf;

      // i counts users first and is then reused as the workload index.
      int i = 0, j, k;
      int count = wlTbl.size();

      prmGrpArr = new String[count];
      prmAppArr = new String[count][];
      // The arrays are sized from each table's size(), so each enumeration below must yield
      // exactly that many entries.
      prmUserArr = new String[userTbl.size()];
      sloArr = new SloSyntax[count][];
      metVec = new Vector(metTbl.size());

      Metric met;

      // Metrics are written only if something uses them (access count above 0), unless
      // outputAllMetrics is set.
      for (Enumeration e = metTbl.elements(); e.hasMoreElements();)
      {
         met = (Metric) e.nextElement();
         // Unused metrics are written only when all metrics are requested.
         if (outputAllMetrics || met.getAccessCount() > 0)
         {
            metVec.add(met.toSyntax());
         }
      }

      User user;
      for (Enumeration e = userTbl.elements(); e.hasMoreElements();)
      {
         user = (User) e.nextElement();

         buf = new StringBuffer();
         buf.append(user.getName());
         buf.append(" : ");
         buf.append(user.getPrimaryWlName());
         prmUserArr[i++] = buf.toString();
      }

      // Reset because the user loop advanced i to the user count.
      i = 0;
      for (Enumeration e = wlTbl.elements(); e.hasMoreElements();)
      {

         Workload wl = (Workload) e.nextElement();

         buf = new StringBuffer();
         // PSET workloads are written as "name : PSET" instead of with their id.
         if (wl.isPset())
         {
            buf.append(wl.getName());
            buf.append(" : PSET");
         }
         else
         {
            buf.append(wl.getName());
            buf.append(" : ");
            buf.append(wl.getId());
         }
         prmGrpArr[i] = buf.toString();
         // The zero-length array gives toArray the element type, so the result can be cast to
         // Application[].
         Application[] app = new Application[0];
         app = (Application[]) wl.getApplications().toArray(app);
         prmAppArr[i] = new String[app.length];
         for (j = 0; j < app.length; j++)
         {
            buf = new StringBuffer();
            buf.append(wl.getName());
            buf.append(" : ");
            buf.append(app[j].getExecPath());
            prmAppArr[i][j] = buf.toString();

            // See if the application has alternate names.
            Iterator it = app[j].getAltNames().iterator();
            // Each alternate name is appended in quotes, e.g. "wl : /bin/app \"a1\" \"a2\"".
            while (it.hasNext())
            {
               buf = new StringBuffer();
               buf.append(prmAppArr[i][j]);
               buf.append(" \"");
               buf.append(it.next());
               buf.append("\"");
               prmAppArr[i][j] = buf.toString();
            }
         }

         // SLO Syntaxes.
         sloArr[i] = new SloSyntax[wl.getNumSlo()];
         // k fills sloArr[i] in getSloNames order, which assumes that enumeration yields exactly
         // getNumSlo() names.
         if (wl.getNumSlo() > 0)
         {
            k = 0;
            for (Enumeration ev = wl.getSloNames();
               ev.hasMoreElements();
                  )
            {
               String sloName = (String) ev.nextElement();
               Slo slo = wl.getSlo(sloName);
               sloArr[i][k++] = new SloSyntax(wl, slo);
            }

         } // WLM Applications and SLOs.
         i++;

      } // WLM Workloads.

      // Runs last, because it reads every array filled above.
      assembleText(tunables, isDynamic, primaryHostName);

   };

   public String getText()
   {
      return (sb.toString());
   };

   /**
    * The first call constructs CkCfg, which runs the external checker; if that throws, ck stays
    * null and the next call tries again.
    */
   public boolean isValid() throws Exception
   {
      if (ck == null)
         ck = new CkCfg(this);
      return (ck.isValid());
   };

   /**
    * getLineNumber after readLine gives the 1-based number of the line just read, so the first
    * line becomes "1\t#". On IOException the unnumbered sb is used instead.
    */
   public String getLineNumberedText()
   {
      if (null == sbln)
      {
         sbln = new StringBuffer();
         LineNumberReader lnr =
            new LineNumberReader(new StringReader(sb.toString()));
         String s;
         try
         {
            while ((s = lnr.readLine()) != null)
            {
               sbln.append(
                  lnr.getLineNumber() + "\t" + s + "\n");
            }
         }
         catch (IOException e)
         {
            System.err.println(e);
            sbln = sb;
         }
      }
      return (sbln.toString());
   };

   public String getDetail() throws Exception
   {
      if (ck == null)
         ck = new CkCfg(this);
      return (ck.getDetail());
   }

   /**
     *  Returns 0 if the file was successfully written to.
   */
   public int writeFile(File f)
   {
      return (FileUtil.writeText(f, getText()));
   };

   /**
    * Writes, in order, a header, an optional primary_host, the prm block, one slo block per SLO,
    * an optional tune block and one block per metric.
    */
   private void assembleText(
      GlobalTunables tunables,
      boolean isDynamic,
      String primaryHostName)
   {

      StringBuffer buf;
      int i, j, len;
      // Each SLO comment line is split in two: the leading half is appended only while this flag
      // is true, and the trailing half always is. Since the flag stays true, every line is written
      // whole.
      boolean comment = true;

      sb = new StringBuffer();

      sb.append("#\n");
      sb.append("# HP-UX WLM configuration: originally created ");
      sb.append("using wlmcw(1M).\n");
      sb.append("#\n");
      sb.append("# See wlmconf(4) and /opt/wlm/share/doc/WLMug.* for ");
      sb.append("details.\n");
      sb.append("#\n# Validate with /opt/wlm/bin/wlmd -c <filename>.\n");
      sb.append("# Activate with /opt/wlm/bin/wlmd -a <filename>.\n");
      sb.append("#\n");

      if (isDynamic)
      {
         sb.append("\n#\n");
         sb.append("# Primary host for the dynamic partition setup.\n");
         sb.append("#\n");
         sb.append
            ("primary_host = \"" + primaryHostName + "\";\n");
      }

      // PRM.
      sb.append("\n#\n");
      sb.append("# The PRM structure is used to define workload groups ");
      sb.append("and optionally assign\n# applications and users ");
      sb.append("to those groups.\n#\n");
      sb.append("prm {\n");

      // groups
      sb.append("    groups =\n");
      for (i = 0; i < prmGrpArr.length; i++)
      {
         sb.append("\t");
         sb.append(prmGrpArr[i]);
         sb.append(",\n");
      }
      // The last group entry ends ",\n", so the character two back from the end is that comma. For
      // example "\tg1 : 2,\n" becomes "\tg1 : 2;\n".
      len = sb.length();
      sb.setCharAt(len - 2, ';');

      // apps
      buf = new StringBuffer();
      for (i = 0; i < prmAppArr.length; i++)
      {
         for (j = 0; j < prmAppArr[i].length; j++)
         {
            // last is true only for the final app of the final workload. If that workload has no
            // apps, no entry gets ';' here, and the setCharAt below turns the trailing comma into
            // ';'.
            boolean last = (
               i == (prmAppArr.length - 1)
                  && j == (prmAppArr[i].length - 1));
            buf.append("\t");
            buf.append(prmAppArr[i][j]);
            if (last)
               buf.append(";\n");
            else
               buf.append(",\n");
         }
      }
      // When no workload has applications, the whole apps clause, header included, is left out.
      if ((len = buf.length()) > 0)
      {
         buf.setCharAt(len - 2, ';');
         buf.insert(0, "\n    apps =\n");
         sb.append(buf);
      }

      // users
      buf = new StringBuffer();
      for (i = 0; i < prmUserArr.length; i++)
      {
         boolean last = (i == (prmUserArr.length - 1));
         buf.append("\t");
         buf.append(prmUserArr[i]);
         if (last)
            buf.append(";\n");
         else
            buf.append(",\n");
      }
      // Likewise, the users clause is omitted when there are no users.
      if ((len = buf.length()) > 0)
      {
         buf.setCharAt(len - 2, ';');
         buf.insert(0, "\n    users =\n");
         sb.append(buf);
      }
      sb.append("}\n");

      // SLO.
      for (i = 0; i < sloArr.length; i++)
      {
         // SLO blocks follow workload order and then each workload's SLO order; pri and entity are
         // always written, and the rest depend on which SloSyntax fields are non-null.
         for (j = 0; j < sloArr[i].length; j++)
         {
            SloSyntax s = sloArr[i][j];
            sb.append("\n#\n");
            sb.append("# SLO (Service-Level Objective) structure.\n");
            sb.append("#\n");
            sb.append("slo ");
            sb.append(s.tag);
            sb.append(" {\n");
            sb.append("\t# Priority of this SLO.\n");
            sb.append("\t");
            sb.append(s.pri);
            sb.append(";\n");
            sb.append("\t# The workload group this SLO applies to.\n");
            sb.append("\t");
            sb.append(s.entity);
            sb.append(";\n");
            if (null != s.minCpu)
            {
               if (comment)
                  sb.append("\t# Request no less than ");
               sb.append("mincpu of available shares.\n");
               sb.append("\t");
               sb.append(s.minCpu);
               sb.append(";\n");
            }
            if (null != s.maxCpu)
            {
               if (comment)
                  sb.append("\t# Grant no more than maxcpu shares for ");
               sb.append("this SLO.\n");
               sb.append("\t");
               sb.append(s.maxCpu);
               sb.append(";\n");
            }
            if (null != s.goal)
            {
               if (comment)
                  sb.append("\t# Allocate available CPU shares ");
               sb.append("to achieve goal.\n");
               sb.append("\t");
               sb.append(s.goal);
               sb.append(";\n");
            }
            if (null != s.cpuShares)
            {
               if (comment)
                  sb.append("\t# Allocate available CPU shares ");
               sb.append("according to rule.\n");
               sb.append("\t");
               sb.append(s.cpuShares);
               sb.append(";\n");
            }
            if (null != s.condition)
            {
               if (comment)
                  sb.append("\t# This SLO in effect only if ");
               sb.append("condition is satisfied.\n");
               sb.append("\t");
               sb.append(s.condition);
               sb.append(";\n");
            }
            sb.append("}\n");
         }
      }

      // Core
      if (null != tunables)
      {
         // tunables may be null, and an empty syntax string also skips the tune block and its
         // header comment.
         String tuneSyntax = tunables.toSyntax();
         if (!tuneSyntax.equals(""))
         {
            sb.append("\n#\n");
            sb.append("# Global tune structure is used to ");
            sb.append("set values to global tune variables.\n");
            sb.append("#\n");
            sb.append(tuneSyntax);
         }
      }

      // Metrics.
      for (Iterator it = metVec.iterator(); it.hasNext();)
      {
         // Each metric gets its own header comment, followed by its syntax and a blank line.
         sb.append("\n#\n");
         sb.append("# Metric tune structure specifies how the metric ");
         sb.append("value is to be collected.\n");
         sb.append("#\n");
         sb.append(it.next());
         sb.append("\n");
      }

   };
}
