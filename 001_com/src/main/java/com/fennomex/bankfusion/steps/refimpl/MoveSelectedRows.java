/*
 * Splits the side 1 rows by their SELECT flag. Selected rows are appended to a copy of the side 2
 * rows, and unselected rows form the new side 1. Both outputs are fresh tables, and the relative
 * order of rows is kept. Example: side 1 [A selected, B, C selected] with side 2 [X] gives side 1
 * [B] and side 2 [X, A, C].
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MoveSelectedRows extends
        com.fennomex.bankfusion.steps.refimpl.AbstractMoveSelectedRows {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    public MoveSelectedRows() {
    }

    public MoveSelectedRows(BankFusionEnvironment env) {
    }

    private static final transient Log logger = LogFactory.getLog(MoveSelectedRows.class
            .getName());

    static {
        Tracer.register(cvsRevision);
    }

    /*
     * Moves the selected rows of side 1 to side 2; unselected rows stay on
     * side 1
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

        VectorTable side1Rows = getF_IN_rowsOnSide1();
        VectorTable side2Rows = getF_IN_rowsOnSide2();

        VectorTable finalSide2Rows = new VectorTable();
        VectorTable finalSide1Rows = new VectorTable();
        
        // Existing side 2 rows are copied first, so moved rows always come after them.
        finalSide2Rows.addAll(side2Rows);
        
        boolean isSelected = false;
        
        Map row = null;
        
        // The side 1 input must be non-null, because its size is read directly.
        int count = side1Rows.size();        
        
        for (int i = 0; i < count; i++)
        {                                                              
            row = side1Rows.getRowTags(i);
            // SELECT must hold a Boolean. A null value throws NullPointerException on unboxing,
            // and any other type throws ClassCastException.
            isSelected = ((Boolean)row.get("SELECT"));
               
            if (isSelected)
            {            
                // Each row is wrapped as a one-row table and appended to the side chosen by its
                // flag.
                Map selectedVectorRowTag = side1Rows.getRowTags(i);                
                finalSide2Rows.addAll(new VectorTable(selectedVectorRowTag));                                                 
            }
            else 
            {
                Map notSelectedVectorRowTag = side1Rows.getRowTags(i);
                finalSide1Rows.addAll(new VectorTable(notSelectedVectorRowTag));                
            }
        } 

       setF_OUT_finalRowsOnSide1(finalSide1Rows);
       setF_OUT_finalRowsOnSide2(finalSide2Rows);                                          
   }
}
