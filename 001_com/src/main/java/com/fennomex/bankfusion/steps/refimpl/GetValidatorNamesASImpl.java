/*
 * Lists the validator names a user-defined field can use, filtered by the field's base data type.
 * process turns the display name into a column name and fetches the field's info record for the
 * associated BO. It then walks the full validator list, skipping any that
 * unsupportedValidatorsOnTypes rejects. Each kept name becomes a row under the key ValidatorName
 * in the output table.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UDFConstants;
import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation;
import com.fennomex.bankfusion.bo.refimpl.IBOValidatorInformation;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class GetValidatorNamesASImpl extends AbstractGetValidatorNamesAS {

    /**
     * env is not used.
     */
    public GetValidatorNamesASImpl(BankFusionEnvironment env) {
    }

    public GetValidatorNamesASImpl() {
        super();
    }

    /**
     * Lists the names of the validators that suit the data type of the given UDF.
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

        String associatedBOName = getF_IN_associatedBO();
        String udfName = getF_IN_UDFName();

        // The lookups below key on the column name, not on the label shown to users.
        udfName = UserDefinedFieldsUtil.getColumnNameFromDisplayName(udfName);

        VectorTable validatorInfoTable = new VectorTable();

        IBOUDFInformation udfInformationBO = UserDefinedFieldsUtil.getBOForUDFInfo(associatedBOName, udfName);

        // Compared case-insensitively with Java class simple names, so "boolean" matches Boolean
        // and "bigdecimal" matches BigDecimal.
        String udfDataType = udfInformationBO.getF_BASEDATATYPE();

        List<IBOValidatorInformation> validatorInfoLst = UserDefinedFieldsUtil.getAllValidators();
        // A null validator list yields an empty output table rather than an error.
        if (null != validatorInfoLst) {
            Iterator it = validatorInfoLst.iterator();
            IBOValidatorInformation validatorInfo;
            while (it.hasNext()) {
                validatorInfo = (IBOValidatorInformation) it.next();
                String validatorName = validatorInfo.getBoID();
                // skip validators the UDF's data type does not support
                if (unsupportedValidatorsOnTypes(udfDataType, validatorName)) {
                    continue;
                }
                addEntryToVectorTable(validatorInfoTable, validatorName);
            }
        }

        setF_OUT_ValidatorNames(validatorInfoTable);
    }

    /**
     * Returns true when the validator is in the exclusion list for the type. For example, with
     * udfDataType "BigDecimal" only DECIMAL_UNSUPPORTED_VALIDATORS is checked. Any type other than
     * Boolean or BigDecimal, or a null type, always returns false, so every validator is kept.
     */
    private boolean unsupportedValidatorsOnTypes(String udfDataType, String validatorName) {
        if (Boolean.class.getSimpleName().equalsIgnoreCase(udfDataType)) {
            // A fresh list is built from the constant array on each call, so once per validator.
            final List<String> validatorsLst = edu.emory.mathcs.backport.java.util.Arrays
                    .asList(UDFConstants.BOOLEAN_UNSUPPORTED_VALIDATORS);
            if (validatorsLst.contains(validatorName)) {
                return true;
            }
        } else if (BigDecimal.class.getSimpleName().equalsIgnoreCase(udfDataType)) {
            final List<String> validatorsLst = edu.emory.mathcs.backport.java.util.Arrays
                    .asList(UDFConstants.DECIMAL_UNSUPPORTED_VALIDATORS);
            if (validatorsLst.contains(validatorName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends one row that holds the validator name under the key ValidatorName.
     */
    private void addEntryToVectorTable(VectorTable validatorInfoTable, String validatorName) {
        HashMap vectorTableEntry = new HashMap();
        vectorTableEntry.put("ValidatorName", validatorName);
        validatorInfoTable.addAll(new VectorTable(vectorTableEntry));
    }
}
