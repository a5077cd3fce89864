package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UDFInformation;

import com.oblatro.bankfusion.common.runtime.util.FormatterDBUtil;
import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.BFTCResourceBundleUpdater;
import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.oblatro.bankfusion.subsystem.persistence.runtime.config.ZoneAttributeInfo;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.AbstractDBUtil;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.OracleDBUtil;
import com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;

/**
 * impl class for ModifyUDFDetails fatom.
 */
public class ModifyUDFDetailsImpl extends AbstractModifyUDFDetails {

    /**
     * Invisible constructor.
     */
    public ModifyUDFDetailsImpl(BankFusionEnvironment env) 
    {
      
    }

    /**
     * Constructor.
     */
    public ModifyUDFDetailsImpl() 
    {
    }

    // Processing logic.
    @Override
	public void process(BankFusionEnvironment env) throws BankFusionException {

        // These are declared outside the try so that the catch block can use them to restore the
        // column and the label.
        String udfName = null;
        String associatedBOName = null;
        String currentLabelName = null;
        String updatedLabelName = null;
        AbstractDBUtil dbUtil = null;
        HashMap<String, String> formatter = new HashMap<String, String>();
        
        try {
            UDFInformation udfData = getF_IN_udfInformation();
            udfName = udfData.getUDFNAME();
            // if label name is in mnemonic format 
            udfName = UserDefinedFieldsUtil.getColumnNameFromDisplayName(udfName);
            udfData.setUDFNAME(udfName);
            associatedBOName = udfData.getASSOCIATEDBO();
            
            String defaultValue = udfData.getUDFFIELDDETAILS().getDEFAULTVALUE();
            String datatype = udfData.getUDFFIELDDETAILS().getDATATYPE().getBASEDATATYPE();
            // Boolean defaults become Y/N here, before they are written back to the input and used
            // in the DDL.
            defaultValue = convertDefaultValueForPersistence(defaultValue, datatype);
            udfData.getUDFFIELDDETAILS().setDEFAULTVALUE(defaultValue);
            
            IBOUDFInformation udfInformationBO = UserDefinedFieldsUtil.getBOForUDFInfo(associatedBOName, udfName);
            // Gives 0, which means keep the current size, unless the size grows. For example,
            // stored 20 and requested 10 give 0, while requested 30 gives 30.
            int databaseColumnSize = checkForValidColumnSizeChange(udfData.getDATABASECOLUMNSIZE(),udfInformationBO.getF_DATABASECOLUMNSIZE());
            boolean validatedFormatter=FormatterDBUtil.validateFormattersData(udfInformationBO,udfData);
            
            String boToBeModified = UserDefinedFieldsUtil.getBONameForModification(associatedBOName);
            // get db util
            dbUtil = AbstractDBUtil.getDBUtil(boToBeModified);
            // add data to formatter hash map
            FormatterDBUtil.addFormatter(formatter,udfData);

            // check if the bo is zonal. if it is, update the db for all
            // the
            // zone aware tables for the same bo.
            if (dbUtil.isZonalBO())
            {                                                           
                // For a zonal BO the same DDL runs once for each zone schema prefix.
                for (ZoneAttributeInfo zoneAttr : UserDefinedFieldsUtil
                        .getPeristenceService().getZonalBeanCollection()) {
                    // The short DDL form, without size and formatter, is used only when the size
                    // is unchanged and validateFormattersData returned false.
                    if (databaseColumnSize <= 0 && !validatedFormatter) {
                        dbUtil.buildAndExecuteModifyUDFColumnDDL(udfName, zoneAttr
                                .getSchemaPrefix(), datatype, defaultValue);
                    } else {
                        dbUtil.buildAndExecuteModifyUDFColumnDDL(udfName, zoneAttr
                                .getSchemaPrefix(), datatype, defaultValue,
                                databaseColumnSize, formatter);
                    }
                }
            } else { // not zonal
                if (databaseColumnSize <= 0 && !validatedFormatter) 
                {
                    dbUtil.buildAndExecuteModifyUDFColumnDDL(udfName, null, datatype,defaultValue);
                } else { // not zonal
                    dbUtil.buildAndExecuteModifyUDFColumnDDL(udfName, null, datatype,defaultValue, databaseColumnSize ,formatter);
                }
            }
            // The current label is read before updateDataInUDFInformation so that it can be
            // replaced in the resource bundle and restored on failure.
            currentLabelName = udfInformationBO.getF_LABELNAME();
            
            UserDefinedFieldsUtil.updateDataInUDFInformation(udfData, udfInformationBO,datatype, validatedFormatter);
            updatedLabelName = udfData.getUDFFIELDDETAILS().getLABELNAME();
                        
            // Modify the label in the BFTC_Resources properties file
            // associated with this BO.
            BFTCResourceBundleUpdater resourceBundleUpdator = new BFTCResourceBundleUpdater(
                    associatedBOName);
            // Arguments are (new, old). The catch block swaps them to undo the rename.
            resourceBundleUpdator.modifyProperty(updatedLabelName, currentLabelName);            
            
            UserDefinedFieldsUtil.resetCacheForAssociatedScreens(associatedBOName);
            UserDefinedFieldsUtil.performAudit(boToBeModified, udfName, "MODIFY");
            
            // Once the flag is true, a later false does not overwrite it.
            if (!isF_OUT_isReorgScriptExecuted())
            {
            	setF_OUT_isReorgScriptExecuted(dbUtil.isReorgScriptExecuted());
            }
        } catch (Exception e) {
            // On Oracle the column is rebuilt from the stored UDF record, using the same zonal
            // split and always the long DDL form.
            try {
                // restore the stored column definition on Oracle
                if (dbUtil instanceof OracleDBUtil) 
                {
                    IBOUDFInformation udfInformationBO = UserDefinedFieldsUtil.getBOForUDFInfo(associatedBOName, udfName);
                    if (udfInformationBO != null) 
                    {
                        String baseDataType = udfInformationBO.getF_BASEDATATYPE();
                        String defaultValue = udfInformationBO.getF_DEFAULTVALUE();
                        int databaseColumnSize = udfInformationBO.getF_DATABASECOLUMNSIZE();
                        
                        // check if the bo is zonal. if it is, update the db for all
                        // the
                        // zone aware tables for the same bo.
                        if (dbUtil.isZonalBO()) 
                        {                                                           
                            for (ZoneAttributeInfo zoneAttr : UserDefinedFieldsUtil
                                    .getPeristenceService().getZonalBeanCollection()) 
                            {
                                dbUtil.buildAndExecuteModifyUDFColumnDDL(udfName, zoneAttr
                                        .getSchemaPrefix(), baseDataType, defaultValue,
                                        databaseColumnSize, formatter);
                            }
                        } else { // not zonal
                            dbUtil.buildAndExecuteModifyUDFColumnDDL(udfName, null, baseDataType, defaultValue,
                                   databaseColumnSize, formatter );
                        }
                    }
                }
                
                // The label rename is reversed only when both names were captured, that is, when
                // the failure came after updateDataInUDFInformation.
                if(currentLabelName != null && updatedLabelName != null)
                {
                    BFTCResourceBundleUpdater resourceBundleUpdator = new BFTCResourceBundleUpdater(associatedBOName);
                    resourceBundleUpdator.modifyProperty(currentLabelName, updatedLabelName);
                }
                
            } catch (Exception e1) {
                // failures while restoring are ignored; the original error is rethrown below
            }
            // The original failure is always rethrown as error 10300131, whether or not restoring
            // succeeded.
            throw new BankFusionException(10300131, e
                    .getMessage(), e);
        }
    }

    /**
     * To check if user has reduced the column size of an existing UDF. If the
     * column size is more then return the new value else return 0 so the
     * column size is left unchanged.
     */
    private int checkForValidColumnSizeChange(final int newColumnSize, int existingColumnSize) {
        // For example, (30, 20) gives 30, while (20, 20) and (10, 20) give 0.
        return newColumnSize > existingColumnSize ? newColumnSize : 0;
    }
    
    /**
     * This method is to convert the default values selected by the user (true, false in case of boolean) to
     * values acceptable for persistence (Y,N in case of boolean)
     */
    private String convertDefaultValueForPersistence(String defaultValue, String datatype) {
        // Only "true" and "false", in any case, are mapped; other values pass through unchanged. A
        // null datatype throws NullPointerException, and so does a null default for a Boolean.
        if (datatype.equalsIgnoreCase("Boolean")) {
            if (defaultValue.equalsIgnoreCase("true")) {
                defaultValue = "Y";
            } else if (defaultValue.equalsIgnoreCase("false")) {
                defaultValue = "N";
            }
        }
        return defaultValue;
    }
}
