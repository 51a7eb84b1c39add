/*
 * Presents a read-only table of SLO rows, taking a vector of TableRowData and mapping five fixed
 * columns to each row's getters.
 */
package WLM.Wizard.WizUtils;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class CpuMinMaxTableModel extends AbstractTableModel
//This is used to populate a table which displays slo information.
{

   private String colNames[] = { "SLO", "Workload", "Priority", "Min CPU", "Max CPU" };
   private Object sloData[];

   public CpuMinMaxTableModel(Vector sloVec)
   {
      // An empty vector leaves sloData null, which getRowCount reports as 0 rows and getValueAt
      // answers with empty text.
      sloData = (sloVec.size() > 0) ? sloVec.toArray() : null;
   }

   public boolean isCellEditable(int nRow, int nCol){
      return false;
   }

   public int getColumnCount(){
      return colNames.length;
   }

   public int getRowCount(){
      return sloData != null ? sloData.length : 0;
   }

   public String getColumnName(int column){
      return colNames[column];
   }

   final TableRowData getSlo(int nRow){
      // The cast throws ClassCastException if the vector held anything other than TableRowData.
      return (TableRowData) sloData[nRow];
   }

   public Object getValueAt(int nRow, int nCol){
      String data = "";

      // A row past the end yields an empty string instead of an index error.
      if(sloData == null || sloData.length <= nRow)
         return data;
      else{
         TableRowData row = getSlo(nRow);
         // Column order matches colNames: 0 is the SLO name and 4 the maximum CPU; any other
         // column falls through and returns empty text.
         switch(nCol){
            case 0 :
               data = row.getSloName();
               break;
            case 1 :
               data = row.getWlName();
               break;
            case 2 :
               data = row.getSloPriority();
               break;
            case 3 :
               data = row.getSloMincpu();
               break;
            case 4 :
               data = row.getSloMaxcpu();
               break;
         }
      }
      return data;
   }
}
