/*
 * Deletes the validator information recorded for a user-defined field of a business object. It
 * converts the incoming display name to a column name and passes it, with the BO name, to the UDF
 * utility.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class RemoveValidatorInfoFromUDFImpl extends AbstractRemoveValidatorInfoFromUDF {

    /** Constructor. */
    public RemoveValidatorInfoFromUDFImpl(BankFusionEnvironment env) {
        super(env);
    }

    public RemoveValidatorInfoFromUDFImpl() {
        super();
    }

    /**
     * @see com.fennomex.bankfusion.steps.refimpl.AbstractRemoveValidatorInfoFromUDF#process(
     *      com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {

        String udfName = getF_IN_udfName();
        // This is the same display-to-column conversion the UDF removal step applies before its
        // lookups.
        udfName = UserDefinedFieldsUtil.getColumnNameFromDisplayName(udfName);
        String associatedBOName = getF_IN_associatedBOName();
        UserDefinedFieldsUtil.removeDataFromUDFValidatorInformation(udfName, associatedBOName);

    }
}
