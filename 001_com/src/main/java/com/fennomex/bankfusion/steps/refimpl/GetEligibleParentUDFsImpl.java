/*
 * Finds which user defined fields could act as parent of a selected field. It loads every field
 * defined for the selected field's associated business object, drops the selected field itself,
 * and sets the remaining display names as the step output under the single column UDFNAME.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UDFDataCollection;
import bf.com.oblatro.bankfusion.attributes.UDFInformation;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.List;

public class GetEligibleParentUDFsImpl extends AbstractGetEligibleParentUDFs {

    /**
     * Constructor
     * 
     * @param env A Bank Fusion Environment
     */
    public GetEligibleParentUDFsImpl(BankFusionEnvironment env) {
    }

    public GetEligibleParentUDFsImpl() {

    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
        UDFInformation udfInfo = this.getF_IN_selectedUDFInformation();
        UDFDataCollection udfDataCollection = new UDFDataCollection();

        // Fields are loaded only when both the selected field and its associated business object
        // are given; otherwise the empty collection has no groups and no table is built.
        if (udfInfo != null && udfInfo.getASSOCIATEDBO() != null)
            udfDataCollection = UserDefinedFieldsUtil.getUDFFieldsForBO(udfInfo.getASSOCIATEDBO());

        VectorTable eligibleParentUDFsColl = null;

        List<String> colNames = new ArrayList<String>();
        colNames.add("UDFNAME");

        List eligibleParentUDFsLst = new ArrayList();
        if (udfDataCollection != null && udfDataCollection.getUDFDataGroupCount() > 0) {
            UDFInformation[] udfArray = udfDataCollection.getUDFDataGroup();
            for (UDFInformation udf : udfArray) {
                // Column names are turned into display names before the case-insensitive
                // comparison, which removes the selected field from its own candidates.
                String udfName = UserDefinedFieldsUtil.getDisplayNameFromColumnName(udf.getUDFNAME());
                if(!udfName.equalsIgnoreCase(udfInfo.getUDFNAME()))
                    eligibleParentUDFsLst.add(udfName);
            }

            // The outer array is sized for one entry, and that entry is then replaced by the whole
            // array of eligible names.
            Object[][] selectedUDFNamesCollValues = new Object[1][1];
            selectedUDFNamesCollValues[0] = eligibleParentUDFsLst.toArray();
            // Column names and values go to VectorTable.addTableData to form the result table.
            eligibleParentUDFsColl = VectorTable.addTableData(colNames, selectedUDFNamesCollValues);
        }

        // The output stays null when the business object has no fields defined.
        this.setF_OUT_eligibleParentUDFs(eligibleParentUDFsColl);
    }
}
