package WLM.Wizard.WizUtils;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/*
 * PriorityTableModel
 * an instance of which defines the data in the priority table
 *
 */

public class PriorityTableModel extends AbstractTableModel {

// private (non-static) variables

  private String[] colNames = {"SLO", "Workload", "Priority"};
  private Object[] sloData;

/*
 * BEGIN PriorityTableModel constructor
 *
 */

     public PriorityTableModel(Vector slos) {

     // An empty vector becomes null, so the row methods must check for null. Every element must be
     // a TableRowData, or getSlo throws ClassCastException.
     sloData = slos.size()>0 ? slos.toArray() : null;

     }
   // END PriorityTableModel constructor

public boolean isCellEditable(int rowIndex, int columnIndex) {
       return false;
    }

public int getColumnCount() {

   return colNames.length; }

public int getRowCount() {

   return sloData != null ? sloData.length : 0; }

public String getColumnName(int columnIndex) {

   return colNames[columnIndex];
   }

private final TableRowData getSlo(int index) {
     // cast the (generic) sloData object to a
     // TableRowData object
     return (TableRowData) sloData[index];
}

/**
 * Rows past the end and columns beyond 2 yield an empty string instead of throwing.
 */
public Object getValueAt(int rowIndex, int columnIndex) {

   String cellContents = ""; // Default

   TableRowData slo;

   if (sloData != null && sloData.length > rowIndex) {

      // get the slo to be referenced
      slo = getSlo(rowIndex);

      switch (columnIndex) {
             case 0:
                  cellContents = slo.getSloName();
                  break;
             case 1:
                  cellContents = slo.getWlName();
                  break;
             case 2:
                  cellContents = slo.getSloPriority();
                  break;
            } // switch (column)
      } // if sloData != null 
   return cellContents;
   }
}
