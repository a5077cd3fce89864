/*
 * Removes a user-defined field from a business object and undoes its side effects. It drops the
 * field's database column in each zone schema, or in the single table, plus a companion
 * "_CURRCODE" column for Currency fields. It then deletes the UDFInformation row and the
 * resource-bundle label, updates entity metadata and audit, resets screen caches, and clears rule
 * associations and dependent-field links. process runs these steps in order and calls the private
 * helpers. On any failure it tries to re-add the column and the label, logs any error from that
 * attempt, and always throws BankFusionException 10300131.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.BFTCResourceBundleUpdater;
import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.oblatro.bankfusion.subsystem.persistence.mbean.impl.CustomizableEntityManagerImpl;
import com.oblatro.bankfusion.subsystem.persistence.runtime.config.ZoneAttributeInfo;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.AbstractDBUtil;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.OracleDBUtil;
import com.oblatro.bankfusion.subsystem.repository.ICustomizableEntityManager;
import com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RemoveUserDefinedFieldsImpl extends AbstractRemoveUserDefinedFields {

    /** logger . */
    private static final transient Log LOG = LogFactory.getLog(RemoveUserDefinedFieldsImpl.class
            .getName());

    /** Constructor. */
    public RemoveUserDefinedFieldsImpl(BankFusionEnvironment env) {
        super();
    }

    public RemoveUserDefinedFieldsImpl() {
        super();

    }

    /**
     * @see com.fennomex.bankfusion.steps.refimpl.AbstractRemoveUserDefinedFields#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
        // These locals are declared outside the try so the catch can tell how far process got. A
        // null dbUtil, savedUDFInfo or labelName means that step never ran, and the matching
        // rollback is skipped.
        String udfName = null;
        String associatedBOName = null;
        String labelName = null;
        AbstractDBUtil dbUtil = null;
        IBOUDFInformation savedUDFInfo = null;
        // Filled before any DDL runs, so the catch can pass the format ID back when it re-adds the
        // column.
        HashMap<String, String> formatter = new HashMap<String, String>();
        try {
            udfName = getF_IN_udfName();
            // The input is a display name, and it is converted to the column name used by every
            // DDL call and lookup below.
            udfName = UserDefinedFieldsUtil.getColumnNameFromDisplayName(udfName);
            associatedBOName = getF_IN_boName();
            // The BO whose table is altered can differ from the associated BO. The associated name
            // is still used for UDFInformation, labels, caches and rules.
            String boToBeModified = UserDefinedFieldsUtil.getBONameForModification(associatedBOName);
            IBOUDFInformation udfInformationBO = UserDefinedFieldsUtil.getBOForUDFInfo(
                    associatedBOName, udfName);
            // Kept outside the try so the rollback can read the base datatype, default value and
            // column size.
            savedUDFInfo = udfInformationBO;
            String baseDatatype = udfInformationBO.getF_BASEDATATYPE();
            addFormatterID(formatter, udfInformationBO.getF_FORMATID());

            dbUtil = AbstractDBUtil.getDBUtil(boToBeModified);
            // For a zonal BO the column is dropped once per zone schema prefix. For example, two
            // zones give two drops, or four for a Currency field.
            if (dbUtil.isZonalBO()) {
                for (final ZoneAttributeInfo zoneAttr : UserDefinedFieldsUtil.getPeristenceService()
                        .getZonalBeanCollection()) {
                    dbUtil.buildAndExecuteRemoveUDFColumnDDL(udfName, zoneAttr.getSchemaPrefix(),
                            baseDatatype);

                    // A Currency field has a second String column named by the suffix, so AMOUNT
                    // also drops AMOUNT_CURRCODE.
                    if ("Currency".equalsIgnoreCase(baseDatatype)) {
                        dbUtil.buildAndExecuteRemoveUDFColumnDDL(udfName + "_CURRCODE", zoneAttr
                                .getSchemaPrefix(), "String");
                    }

                }
            } else {
                // A null schema prefix targets the BO's own table when the BO is not zonal.
                dbUtil.buildAndExecuteRemoveUDFColumnDDL(udfName, null, baseDatatype);
                if ("Currency".equalsIgnoreCase(baseDatatype)) {
                    dbUtil.buildAndExecuteRemoveUDFColumnDDL(udfName + "_CURRCODE", null,
                            "String");
                }
            }
            // Removing data from UDFInformation table
            labelName = UserDefinedFieldsUtil.getLabelName(udfName, associatedBOName);
            UserDefinedFieldsUtil.removeDataFromUDFInformation(udfName, associatedBOName);
            BFTCResourceBundleUpdater resourceBundleUpdator = new BFTCResourceBundleUpdater(
                    associatedBOName);
            resourceBundleUpdator.removeProperty(labelName);
            // The flag makes the metadata update and the audit also cover the _CURRCODE column.
            if ("Currency".equalsIgnoreCase(baseDatatype)) {
                updateHBMMetadataAndAudit(udfName, dbUtil, boToBeModified, true);
            } else {
                updateHBMMetadataAndAudit(udfName, dbUtil, boToBeModified, false);
            }
            // Caches are reset only after the metadata change, so screens rebuilt from them no
            // longer include the field.
            UserDefinedFieldsUtil.resetCacheForAssociatedScreens(associatedBOName);
            removeFieldRuleAssociation(udfName, associatedBOName);
            removeRelatedUDFDependency(udfName, associatedBOName);

        } catch (Exception e) {
            // The rollback has its own try so that a failure there is only logged, and the
            // original exception is still the one rethrown.
            try {
                // Only OracleDBUtil re-adds the column. If the UDFInformation row was never read,
                // the null check skips re-adding.
                if (dbUtil instanceof OracleDBUtil) {
                    IBOUDFInformation udfInformationBO = savedUDFInfo;
                    if (udfInformationBO != null) {
                        String baseDataType = udfInformationBO.getF_BASEDATATYPE();
                        String defaultValue = udfInformationBO.getF_DEFAULTVALUE();
                        int databaseColumnSize = udfInformationBO.getF_DATABASECOLUMNSIZE();
                        // The column is re-added in every zone schema, using the saved datatype,
                        // default, size and format ID.
                        if (dbUtil.isZonalBO()) {
                            for (final ZoneAttributeInfo zoneAttr : UserDefinedFieldsUtil
                                    .getPeristenceService().getZonalBeanCollection()) {
                                dbUtil.buildAndExecuteAddUDFColumnDDL(udfName, zoneAttr
                                        .getSchemaPrefix(), baseDataType, defaultValue,
                                        databaseColumnSize, formatter);
                            }
                        } else {
                            dbUtil.buildAndExecuteAddUDFColumnDDL(udfName, null, baseDataType,
                                    defaultValue, databaseColumnSize, formatter);
                        }
                    }
                }

                // The label is restored only if it was read before the failure.
                if (labelName != null && associatedBOName != null) {
                    BFTCResourceBundleUpdater resourceBundleUpdator = new BFTCResourceBundleUpdater(
                            associatedBOName);
                    resourceBundleUpdator.addProperty(labelName);
                }
            } catch (Exception exception) {
                LOG.error("Error while rolling back UDF changes", exception);
            }
            // The original message and cause are kept, whether or not the rollback succeeded.
            throw new BankFusionException(10300131, e.getMessage(), e);
        }
    }

    /**
     * this function will remove the dependency on a UDF field which is deleted
     * @param deletedUDFName
     * @param associatedBOName
     */
    private void removeRelatedUDFDependency(String deletedUDFName, String associatedBOName) {
        // Finds UDFInformation rows of the same associated BO that depend on the deleted field,
        // and blanks their dependency and dependency service ID on the loaded objects.
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        String whereClause = " WHERE f_DEPENDENTON = ? AND UDFInformationID.f_ASSOCIATEDBO= ? ";
        ArrayList<String> params = new ArrayList<String>(2);
        // dependent fields refer to the display name of the field
        params.add(UserDefinedFieldsUtil.getDisplayNameFromColumnName(deletedUDFName));
        params.add(associatedBOName);
        List udfFieldList = factory.findByQuery("UDFInformation",
                whereClause, params, null, false);
        if (udfFieldList != null) {
            for (Object udfFieldObj : udfFieldList) {
                // Results of any other type are skipped.
                if (udfFieldObj instanceof IBOUDFInformation) {
                    IBOUDFInformation udfInformationBO = (IBOUDFInformation) udfFieldObj;
                    udfInformationBO
                            .setF_DEPENDENTON("");
                    udfInformationBO.setF_DEPSERVICEID("");
                }
            }
        }
    }

    /**
     * this will remove the dependency information from RuleAssociation table for
     * a UDF field which got deleted
     * 
     * @param udfName
     * @param associatedBOName
     */
    @SuppressWarnings("unchecked")
    private void removeFieldRuleAssociation(String udfName, String associatedBOName) {
        // Bulk-deletes RuleScreenAssociation rows for this field and BO, then drops the BO's entry
        // from the cached rule-field map in bfNonReplicationCache.
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        String whereClause = " WHERE f_ARTIFACTNAME = ? AND f_UDFBONAME= ? ";
        ArrayList<String> params = new ArrayList<String>(2);
        params.add(udfName);
        params.add(associatedBOName);
        factory.bulkDelete("RuleScreenAssociation", whereClause, params);
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        ICacheService cache = (ICacheService) sm
                .getServiceForName("CacheService");
        Map<String, Map<String, List<String>>> boRuleFieldAssociation = (Map<String, Map<String, List<String>>>) cache
                .getCacheObject("bfNonReplicationCache",
                        "ruleFieldAssociationCacheKey",
                        "ruleFieldAssociationCacheType");
        // The BO's whole entry is removed from the cached map object itself, not just this field.
        // A null or empty cache is left alone.
        if (boRuleFieldAssociation != null && !boRuleFieldAssociation.isEmpty()
                && boRuleFieldAssociation.containsKey(associatedBOName)) {
            boRuleFieldAssociation.remove(associatedBOName);
        }
    }

    /**
     * @param udfName
     * @param dbUtil
     * @param boToBeModified
     * @param isCurrency
     * @throws Exception
     */
    private void updateHBMMetadataAndAudit(String udfName, AbstractDBUtil dbUtil,
            String boToBeModified, boolean isCurrency) throws Exception {
        // Removes the field from the entity metadata, passing the zonal and currency flags. It
        // then writes a REMOVE audit record, and a second one for the _CURRCODE column when
        // isCurrency is true.
        final ICustomizableEntityManager customizableEntityManager = new CustomizableEntityManagerImpl();
        customizableEntityManager.removeCustomField(udfName, boToBeModified, dbUtil.isZonalBO(),
                isCurrency);

        UserDefinedFieldsUtil.performAudit(boToBeModified, udfName,
                "REMOVE");
        if (isCurrency) {
            UserDefinedFieldsUtil.performAudit(boToBeModified, udfName + "_CURRCODE",
                    "REMOVE");
        }
    }

    /**
     * The format ID is stored under the key FORMATLENGTH, which is the map shape
     * buildAndExecuteAddUDFColumnDDL receives during rollback.
     */
    private void addFormatterID(HashMap<String, String> formatter, String formatterId) {
        formatter.put("FORMATLENGTH", formatterId);
    }
}
