package WLM.Wizard.WizUtils;

/*
 * TableRowData
 * an instance of which defines data in one row of a table
 *
 */

public class TableRowData {

// private (non-static) variables

private String sloName;
private String wlName;
private int    sloPriority;
private int    sloMincpu;
private int    sloMaxcpu;

/*
 * BEGIN TableRowData constructor
 *
 */

     public TableRowData(String name1, String workload1,
                         int sloPri1, int sloMin1, int sloMax1) {

     sloName = name1;
     wlName  = workload1;
     sloPriority = sloPri1;
     sloMincpu = sloMin1;
     sloMaxcpu = sloMax1;

     }
   // END TableRowData constructor

public String getSloName()     { return sloName; }
public String getWlName()      { return wlName; }
public String getSloPriority()  { return "" +    
                                         sloPriority; }   
public String getSloMincpu() { return "" + sloMincpu; }
public String getSloMaxcpu() { return "" + sloMaxcpu; }

}
