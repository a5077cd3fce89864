package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Retrieves all the selected rows and unselected rows from a vector.
 * When the length of the input vector is zero then both the output vectors of this FCT will have no rows.
 * 
 */
public class GetSelectedUnSelectedRows extends AbstractGetSelectedUnSelectedRows {

    public static final String cvsRevision = "$Revision: 1.1 $";

    private static final transient Log logger = LogFactory.getLog(GetSelectedUnSelectedRows.class.getName());

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Default Constructor
     */
    public GetSelectedUnSelectedRows() {

    }

    /**
     * 
     * @param env
     */
    public GetSelectedUnSelectedRows(BankFusionEnvironment env) {
    }

    /**
     * @see IGetSelectedUnSelectedRows#process
     * @param env environment
     * @throws BankFusionException
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
		VectorTable inputVector = getF_IN_InputVector();
		VectorTable selectedRows = new VectorTable();
		VectorTable unSelectedRows = new VectorTable();
		VectorTable selectedVector = null;
		VectorTable unSelectedVector = null;
		HashMap  selectedVectorRowTag = null;
		HashMap notSelectedVectorRowTag = null;
		Boolean select = false;
		HashMap row = null;

		// The input table must be non-null. An empty table yields two empty outputs with counts of
		// 0.
		for (int i = 0; i < inputVector.size(); i++) {
			row = inputVector.getRowTags(i);
			select = (Boolean) row.get("SELECT");
			// Every row needs a non-null Boolean SELECT tag for this unboxing. Each row goes into
			// exactly one of the two outputs.
			if (select) {
				// Rows keep their input order. For example, SELECT flags true, false, true give
				// selected rows 0 and 2 and unselected row 1.
				selectedVectorRowTag = inputVector.getRowTags(i);
				selectedVector = new VectorTable(selectedVectorRowTag);
				selectedRows.addAll(selectedVector);

			} else {
				notSelectedVectorRowTag = inputVector.getRowTags(i);
				unSelectedVector = new VectorTable(notSelectedVectorRowTag);
				unSelectedRows.addAll(unSelectedVector);
			}
		}

        setF_OUT_SelectedRows(selectedRows);
        setF_OUT_UnSelectedRows(unSelectedRows);
        // The counts are the sizes of the two outputs, so together they equal the input size.
        setF_OUT_SelectedRows_NOOFROWS(selectedRows.size());
        setF_OUT_UnSelectedRows_NOOFROWS(unSelectedRows.size());
    }
}
