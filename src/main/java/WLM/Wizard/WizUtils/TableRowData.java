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
/**
 * The numeric fields are kept as int and turned into decimal text only by the getters.
 */
private int    sloPriority;
private int    sloMincpu;
private int    sloMaxcpu;

/*
 * BEGIN TableRowData constructor
 *
 */

     public TableRowData(String sloName, String wlName,
                         int sloPriority, int sloMincpu, int sloMaxcpu) {

     this.sloName = sloName;
     this.wlName  = wlName;
     this.sloPriority = sloPriority;
     this.sloMincpu = sloMincpu;
     this.sloMaxcpu = sloMaxcpu;

     }
   // END TableRowData constructor

public String getSloName()     { return sloName; }
public String getWlName()      { return wlName; }
/**
 * Returned as strings for table display; mincpu and maxcpu are not read by PriorityTableModel.
 */
public String getSloPriority()  { return "" +    
                                         sloPriority; }   
public String getSloMincpu() { return "" + sloMincpu; }
public String getSloMaxcpu() { return "" + sloMaxcpu; }

}
