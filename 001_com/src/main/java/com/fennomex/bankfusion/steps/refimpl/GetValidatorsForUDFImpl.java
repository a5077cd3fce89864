/*
 * Builds the full validator collection for one user-defined field: first its default validators,
 * taken from the field's info record, then its custom validators, read from stored validator
 * records. process stores the converted column name and the BO name in the fields udfName and
 * associatedBOName. Both add helpers read those fields, so the fields must be set before the
 * helpers run. Each entry is copied into a UDFValidatorInformation with SELECT false and appended,
 * defaults before customs.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UDFValidatorCollection;
import bf.com.oblatro.bankfusion.attributes.UDFValidatorInformation;
import bf.com.oblatro.bankfusion.attributes.ValidatorCollection;
import bf.com.oblatro.bankfusion.attributes.ValidatorInformation;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation;
import com.fennomex.bankfusion.bo.refimpl.IBOUDFValidatorInformation;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Iterator;

public class GetValidatorsForUDFImpl extends AbstractGetValidatorsForUDF {

    /**
     * Holds the column name after conversion from the display name. It is shared with the helpers,
     * so the object keeps this state from one process call to the next.
     */
    String udfName;

    String associatedBOName;

    /**
     * env is not used.
     */
    public GetValidatorsForUDFImpl(BankFusionEnvironment env) {

    }

    public GetValidatorsForUDFImpl() {
        super();
    }

    /**
     * Collects the default and the custom validators of the given UDF.
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

        udfName = getF_IN_udfName();
        associatedBOName = getF_IN_associatedBOName();

        // Replaces the raw input with the column-name form that every lookup below uses.
        udfName = UserDefinedFieldsUtil.getColumnNameFromDisplayName(udfName);

        ValidatorCollection validatorCollection = getDefaultValidators(associatedBOName, udfName);

        // The custom lookup is made before the default entries are added, but the iterator is only
        // consumed after them, so the output holds defaults first, then customs.
        Iterator<IBOUDFValidatorInformation> customValidatorsItr = UserDefinedFieldsUtil.getBOForUDFValidatorInfo(associatedBOName,
                udfName);

        UDFValidatorCollection udfValidatorCollection = new UDFValidatorCollection();

        addDefaultValidatorsToUDFValidatorColl(validatorCollection, udfValidatorCollection);

        addCustomValidatorsToUDFValidatorColl(customValidatorsItr, udfValidatorCollection);
        setF_OUT_udfValidatorsCollection(udfValidatorCollection);
    }

    /**
     * @param validatorColl the default validators of the UDF
     * @param udfValidatorCollection the collection to add to
     */
    private void addDefaultValidatorsToUDFValidatorColl(ValidatorCollection validatorColl, UDFValidatorCollection udfValidatorCollection) {

        UDFValidatorInformation udfValidatorInfo;

        // Default entries carry no service, so IMPLTYPE and SERVICENAME get the placeholder "N/A"
        // and SERVICEID is left unset.
        for (ValidatorInformation validatorInformation : validatorColl.getValidatorGroup()) {
            udfValidatorInfo = new UDFValidatorInformation();
            udfValidatorInfo.setASSOCIATEDBO(associatedBOName);
            udfValidatorInfo.setUDFNAME(udfName);

            udfValidatorInfo.setIMPLTYPE("N/A");
            udfValidatorInfo.setSERVICENAME("N/A");
            // The custom flag is copied from the default record, not forced to false.
            udfValidatorInfo.setISCUSTOMVALIDATOR(validatorInformation.getISCUSTOMVALIDATOR());
            udfValidatorInfo.setVALIDATORNAME(validatorInformation.getVALIDATORNAME());
            udfValidatorInfo.setSELECT(false);
            udfValidatorCollection.addUDFValidatorGroup(udfValidatorInfo);

        }

    }

    /**
     * @param customValidatorsItr the custom validators of the UDF
     * @param udfValidatorCollection the collection to add to
     */
    private void addCustomValidatorsToUDFValidatorColl(Iterator<IBOUDFValidatorInformation> customValidatorsItr,
            UDFValidatorCollection udfValidatorCollection) {

        UDFValidatorInformation udfValidatorInfo;

        // Consumes the iterator; it cannot be walked again afterwards.
        while (customValidatorsItr.hasNext()) {

            IBOUDFValidatorInformation udfValidatorInfoBO = customValidatorsItr.next();
            udfValidatorInfo = new UDFValidatorInformation();
            udfValidatorInfo.setASSOCIATEDBO(associatedBOName);
            udfValidatorInfo.setUDFNAME(udfName);
            String serviceId = udfValidatorInfoBO.getF_SERVICEID();
            udfValidatorInfo.setSERVICEID(serviceId);
            // The service name is looked up from the id for each entry; IMPLTYPE is not set for
            // custom entries.
            udfValidatorInfo.setSERVICENAME(UserDefinedFieldsUtil.getServiceNameForID(serviceId));
            udfValidatorInfo.setISCUSTOMVALIDATOR(udfValidatorInfoBO.isF_ISCUSTOMVALIDATOR());
            udfValidatorInfo.setVALIDATORNAME(udfValidatorInfoBO.getF_VALIDATORNAME());
            udfValidatorInfo.setSELECT(false);
            udfValidatorCollection.addUDFValidatorGroup(udfValidatorInfo);

        }

    }

    /**
     * Fetches the field's info record and converts its stored validator data into a
     * ValidatorCollection. The parameters hide the fields of the same names.
     */
    private ValidatorCollection getDefaultValidators(String associatedBOName, String udfName) {

        IBOUDFInformation udfInformationBO = UserDefinedFieldsUtil.getBOForUDFInfo(associatedBOName, udfName);
        return UserDefinedFieldsUtil.getValidatorInfoFromBO(udfInformationBO);
    }
}
