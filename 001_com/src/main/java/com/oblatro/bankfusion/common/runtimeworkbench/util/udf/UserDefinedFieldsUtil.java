/*
 * Provides static helpers for user-defined fields (UDFs) on business objects. The helpers convert
 * between UDFInformation objects and their persisted UDFInformation rows, check parameter values
 * against base data types, and handle related validator, service, formatter, cache, audit and
 * screen-parameter data. Writes go through publishDataToUDFInformation and
 * updateDataInUDFInformation; publishing reuses a soft-deleted row for the same BO and uppercased
 * UDF name, or creates a new one. Reads go through getUDFFieldsForBO and getUDFInfoObjectFromBO,
 * which rebuild UDFInformation from the row's serialized associated-field and validator blobs.
 * Currency fields are special-cased throughout: their service ID is kept in a generated
 * currency-code associated field. Most lookups use the persistence factory held by
 * BankFusionThreadLocal, so they depend on the calling thread's context.
 */
package com.oblatro.bankfusion.common.runtimeworkbench.util.udf;

import bf.com.oblatro.bankfusion.attributes.AssociatedFieldInformation;
import bf.com.oblatro.bankfusion.attributes.CustomUDFType;
import bf.com.oblatro.bankfusion.attributes.DataFormatter;
import bf.com.oblatro.bankfusion.attributes.MappingEntry;
import bf.com.oblatro.bankfusion.attributes.ParameterCollection;
import bf.com.oblatro.bankfusion.attributes.ParameterInformation;
import bf.com.oblatro.bankfusion.attributes.PickList;
import bf.com.oblatro.bankfusion.attributes.PickListCollection;
import bf.com.oblatro.bankfusion.attributes.UDFDataCollection;
import bf.com.oblatro.bankfusion.attributes.UDFDataFormatter;
import bf.com.oblatro.bankfusion.attributes.UDFDataType;
import bf.com.oblatro.bankfusion.attributes.UDFField;
import bf.com.oblatro.bankfusion.attributes.UDFInformation;
import bf.com.oblatro.bankfusion.attributes.UDFValidatorInformation;
import bf.com.oblatro.bankfusion.attributes.ValidatorCollection;
import bf.com.oblatro.bankfusion.attributes.ValidatorInformation;

import com.oblatro.bankfusion.common.runtime.util.FormatterDBUtil;
import com.oblatro.bankfusion.common.util.BankFusionIOSupport;
import com.oblatro.bankfusion.subsystem.audit.IDefaultAuditEntry;
import com.oblatro.bankfusion.subsystem.audit.mbean.impl.AuditService;
import com.oblatro.bankfusion.subsystem.audit.runtime.impl.DefaultAuditEntry;
import com.oblatro.bankfusion.subsystem.microflow.runtime.impl.MFExecuter;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceService;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericPersistentObject;
import com.oblatro.bankfusion.subsystem.repository.mbean.impl.RepositoryService;
import com.fennomex.bankfusion.bo.refimpl.IBOParameterInformation;
import com.fennomex.bankfusion.bo.refimpl.IBOUDFBOScreenAssociation;
import com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation;
import com.fennomex.bankfusion.bo.refimpl.IBOUDFServiceInformation;
import com.fennomex.bankfusion.bo.refimpl.IBOUDFValidatorInformation;
import com.fennomex.bankfusion.bo.refimpl.IBOValidatorInformation;
import com.fennomex.bankfusion.bo.refimpl.ParameterInformationID;
import com.fennomex.bankfusion.bo.refimpl.UDFInformationID;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The Class UserDefinedFieldsUtil. UserDefinedFieldsUtil is a class containing various utility methods used across the User Defined Fields Subsystem.
 */
public class UserDefinedFieldsUtil {

    /** The Constant LOG. */
    private transient final static Log LOG = LogFactory.getLog(UserDefinedFieldsUtil.class.getName());

    /**
     * Gets the default value of the specified BaseDataType.
     * 
     * @param datatype
     *            the datatype
     * 
     * @return the default value
     */
    public static String getDefaultValue(final String datatype) {

        // Starts empty, so a type name not matched below, such as "Float" or "Double", gives an
        // empty default. datatype must be non-null because every branch calls equalsIgnoreCase on
        // it.
        String defaultValue = "";
        /* Arithmetic Types */
        if (datatype.equalsIgnoreCase("Integer")) {
            defaultValue = "0";
        } else if (datatype.equalsIgnoreCase("Long")) {
            defaultValue = "0";
        }

        /* Non-Arithmetic Types */

        if (datatype.equalsIgnoreCase("Char")) {
            // This chain is independent of the one above, but the names differ, so at most one
            // branch in either chain assigns a value. Matching ignores case, so "boolean" and
            // "BOOLEAN" both give "false".
            defaultValue = "";
        } else if (datatype.equalsIgnoreCase("String")) {
            defaultValue = "";
        } else if (datatype.equalsIgnoreCase("Boolean")) {
            defaultValue = "false";
        } else if (datatype.equalsIgnoreCase("BigDecimal")) {
            // BigDecimal defaults to "0.0" while Integer, Long and Currency default to "0", so
            // numeric defaults differ in written form although all parse as zero.
            defaultValue = "0.0";
        } else if (datatype.equalsIgnoreCase("Date")) {
            defaultValue = "";
        } else if (datatype.equalsIgnoreCase("Timestamp")) {
            defaultValue = "";
        } else if (datatype.equalsIgnoreCase("Time")) {
            defaultValue = "";
        } else if (datatype.equalsIgnoreCase("Currency")) {
            defaultValue = "0";
        }

        return defaultValue;

    }

    /**
     * Gets the data type class of the specified BaseDataType.
     * 
     * @param datatype
     *            the datatype
     * 
     * @return the data type class
     */
    public static String getDataTypeClassName(final String datatype) {

        // Returned only when no branch below matches, so an unsupported type such as "Float" gives
        // an empty class name.
        String typeClass = "";

        if (datatype.equalsIgnoreCase("Integer")) {
            return Integer.class.getName();
        } else if (datatype.equalsIgnoreCase("Long")) {
            return Long.class.getName();
        }

        if (datatype.equalsIgnoreCase("Char")) {
            // Char has no class of its own here. A single character is held as a String, and
            // getDefaultColumnSize limits its column to 1.
            return String.class.getName();
        } else if (datatype.equalsIgnoreCase("String")) {
            return String.class.getName();
        } else if (datatype.equalsIgnoreCase("Boolean")) {
            return Boolean.class.getName();
        } else if (datatype.equalsIgnoreCase("BigDecimal")) {
            return BigDecimal.class.getName();
        } else if (datatype.equalsIgnoreCase("Date")) {
            // The date types map to the imported java.sql classes, so "Date" yields
            // "java.sql.Date" rather than java.util.Date.
            return Date.class.getName();
        } else if (datatype.equalsIgnoreCase("Timestamp")) {
            return Timestamp.class.getName();
        } else if (datatype.equalsIgnoreCase("Time")) {
            return Time.class.getName();
        } else if (datatype.equalsIgnoreCase("Currency")) {
            // Currency shares BigDecimal's class. Its currency code is held in a separate String
            // associated field built by createCurrencyCodeAssociatedField.
            return BigDecimal.class.getName();
        }
        return typeClass;

    }

    /**
     * Gets the default column size depending on the BaseDataType.
     * 
     * @param datatype
     *            the datatype
     * 
     * @return the default column size
     */
    public static int getDefaultColumnSize(final String datatype) {

        // Boolean and Char both get width 1 and String gets 256. Every other name gets 0,
        // including numeric types, date types and unknown names.
        if ((datatype.equalsIgnoreCase("Boolean")) || (datatype.equalsIgnoreCase("Char"))) {
            return 1;
        }

        if (datatype.equalsIgnoreCase("String")) {
            return 256;
        }
        /* For the other datatypes use the default value 0 */
        return 0;
    }

    /**
     * Writes the specified UDFInformation to the UDFInformation BO. A deleted row for the same UDF is reused; otherwise a new row is created through the
     * repository service.
     * 
     * @param info
     *            the info
     */
    public static void publishDataToUDFInformation(final UDFInformation info) {

        // Looks up a soft-deleted row first. A fresh row is built only if none matches, or if more
        // than one does, so a UDF that is removed and added again keeps its original row and
        // ordering.
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        boolean isUpdate = true;
        IBOUDFInformation udfInformation;
        // The UDF name is uppercased before both the lookup and the new key, so "price" and
        // "PRICE" map to one row. The associated BO name is used as given.
        final String udfName = info.getUDFNAME().toUpperCase();
        final String associatedBOName = info.getASSOCIATEDBO();
        udfInformation = getUDFBOInstance(udfName, associatedBOName, true);
        if (udfInformation == null) {
            isUpdate = false;
            udfInformation = (IBOUDFInformation) factory.getStatelessNewInstance("UDFInformation");
            final UDFInformationID informationId = new UDFInformationID();
            informationId.setF_ASSOCIATEDBO(associatedBOName);
            informationId.setF_UDFNAME(udfName);
            udfInformation.setUDFInformationID(informationId);
            // Ordering is assigned only to new rows, as one more than the current maximum across
            // all UDFInformation rows. A reused row keeps its earlier position.
            udfInformation.setF_ORDERING(getOrder());
        }
        // Resolves or persists the formatter before the row is filled. The result is null when the
        // input has no usable formatter, and F_FORMATID is then set to null on the row, including
        // a reused one.
        final String formateType = addFormatter(info);
        final String dataType = info.getUDFFIELDDETAILS().getDATATYPE().getBASEDATATYPE();
        udfInformation.setF_BASEDATATYPE(dataType);
        udfInformation.setF_LABELNAME(info.getUDFFIELDDETAILS().getLABELNAME());
        udfInformation.setF_DEFAULTVALUE(info.getUDFFIELDDETAILS().getDEFAULTVALUE());
        // Validators are stored as a serialized blob, which getValidatorInfoFromBO and
        // getUDFInfoObjectFromBO read back with BankFusionIOSupport.convertFromBytes.
        udfInformation.setF_VALIDATORS(BankFusionIOSupport.convertToBytes(info.getVALIDATORS()));
        udfInformation.setF_DATABASECOLUMNSIZE(info.getDATABASECOLUMNSIZE());
        udfInformation.setF_CONTROLSIZE(info.getCONTROLSIZE());
        udfInformation.setF_CUSTOMDATATYPE(info.getUDFFIELDDETAILS().getDATATYPE().getCUSTOMDATATYPE());
        udfInformation.setF_ISSEARCHABLE(info.getUDFFIELDDETAILS().isISSEARCHABLE());
        udfInformation.setF_GROUPNAME(info.getGROUP());
        udfInformation.setF_FORMATID(formateType);
        // Clears the soft-delete flag so a reused row is found again by getBOForUDFInfo and
        // getUDFFieldsForBO, which query with f_ISDELETED false.
        udfInformation.setF_ISDELETED(false);
        // Currency fields get a fixed "Default" display type and a generated currency-code
        // associated field that carries the display type and service ID. F_SERVICEID is not set
        // here, and any associated field the input held is not stored.
        if("Currency".equalsIgnoreCase(dataType)) {
            udfInformation.setF_DISPLAYTYPE("Default");
            createCurrencyCodeAssociatedField(info, udfInformation);	
        } else {
            // Non-currency fields store the input's display type, service ID and associated field
            // directly on the row.
            udfInformation.setF_DISPLAYTYPE(info.getUDFFIELDDETAILS().getDISPLAYTYPE());
            
            udfInformation.setF_SERVICEID(info.getUDFFIELDDETAILS().getSERVICEID());
          
            final byte[] udfAssociatedField = BankFusionIOSupport.convertToBytes(info.getASSOCIATEDFIELD());
            udfInformation.setF_ASSOCIATEDFIELD(udfAssociatedField);
        }

        // Only new rows are handed to the repository service's create. A reused row is changed
        // solely through its setters above.
        if (!isUpdate) {
            final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
            final IRepositoryService rService = (IRepositoryService) serviceManager.getServiceForName("RepositoryService");
            rService.create("UDFInformation", udfInformation);

        }
    }

    /**
     * Finds the UDFInformation row for a BO and UDF name whose deleted flag equals isDeleted.
     * Parameters are added in the order of the WHERE placeholders: BO, name, flag. A row is
     * returned only when exactly one matches, so zero or several matches both give null.
     */
    private static IBOUDFInformation getUDFBOInstance(final String udfName, final String associatedBOName, final boolean isDeleted) {
        IBOUDFInformation udfInformationBO = null;
        final IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

        final List parameters = new ArrayList();
        parameters.add(associatedBOName);
        parameters.add(udfName);
        parameters.add(isDeleted);
        final List udfInformationBOList = factory.findByQuery("UDFInformation",
                " WHERE UDFInformationID.f_ASSOCIATEDBO =?  AND UDFInformationID.f_UDFNAME =?  AND f_ISDELETED =? ", parameters, null, true);
        if (udfInformationBOList != null && udfInformationBOList.size() == 1) {
            udfInformationBO = (IBOUDFInformation) udfInformationBOList.get(0);
        }
        return udfInformationBO;
    }

    
    /**
     * Reads the largest F_ORDERING over the whole table and adds one. With no rows, or a null
     * maximum, it returns 1; with a maximum of 7 it returns 8. The maximum is read as an Integer
     * from the generic result's data map under MAXORDER.
     */
    private static int getOrder() {
        final IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        final List listCount = factory.executeGenericQuery("SELECT max(f_ORDERING) as MAXORDER FROM UDFInformation", null, null, true);
        int countOfRows = 0;
        if (listCount != null && !listCount.isEmpty()) {
            final Integer maxOrder = (Integer) ((GenericPersistentObject) listCount.get(0)).getDataMap().get("MAXORDER");
            if (maxOrder != null) {
                countOfRows = maxOrder.intValue();
            }
        }
        return countOfRows+1;
    }
    /**
     * Builds the companion String field for a Currency UDF and serializes it into the row's
     * associated-field blob. Its name is the uppercased parent name plus "_CURRCODE", so "price"
     * gives "PRICE_CURRCODE". Display type, searchability and service ID are copied from the
     * parent; default value and implementation type are left null.
     */
    private static void createCurrencyCodeAssociatedField(final UDFInformation parentCurrencyField, final IBOUDFInformation udfInfoBOInstance) {

        UDFField currencyCodeField = new UDFField();

        UDFDataType currencyCodeDataType = new UDFDataType();
        currencyCodeDataType.setBASEDATATYPE("String");
        currencyCodeField.setDATATYPE(currencyCodeDataType);
        currencyCodeField.setDEFAULTVALUE(null);
        currencyCodeField.setDISPLAYTYPE(parentCurrencyField.getUDFFIELDDETAILS().getDISPLAYTYPE());
        currencyCodeField.setIMPLTYPE(null);
        currencyCodeField.setISSEARCHABLE(parentCurrencyField.getUDFFIELDDETAILS().isISSEARCHABLE());
        // This is where later reads and updates of a Currency UDF find its service ID.
        // getUDFInfoObjectFromBO and updateDataInUDFInformation both go through these associated
        // details rather than F_SERVICEID.
        currencyCodeField.setSERVICEID(parentCurrencyField.getUDFFIELDDETAILS().getSERVICEID());

        AssociatedFieldInformation assocFieldInfo = new AssociatedFieldInformation();
        assocFieldInfo.setASSOCIATEDFIELDDETAILS(currencyCodeField);
        assocFieldInfo.setASSOCIATEDFIELDNAME(new StringBuilder(parentCurrencyField.getUDFNAME().toUpperCase()).append("_CURRCODE").toString());

        udfInfoBOInstance.setF_ASSOCIATEDFIELD(BankFusionIOSupport.convertToBytes(assocFieldInfo));
    }

    /**
     * Marks the UDFInformation row for the given associatedBO and udfName as deleted and clears its dependency details.
     * 
     * @param udfName
     *            the udf name
     * @param boName
     *            the bo name
     */
    public static void removeDataFromUDFInformation(final String udfName, final String boName) {

        // Looks up only a non-deleted row, so calling this for an unknown or already removed UDF
        // does nothing.
        final IBOUDFInformation udfInformationBO = getBOForUDFInfo(boName, udfName);
        if (udfInformationBO != null) {
            // A soft delete: the row stays, and publishDataToUDFInformation reuses it if the same
            // UDF is added again. The dependency fields are blanked so the revived row carries no
            // old dependency.
            udfInformationBO.setF_ISDELETED(true);
            udfInformationBO.setF_DEPENDENTON("");
            udfInformationBO.setF_DEPSERVICEID("");
        }
    }

    /**
     * Updates the BO with the updated details of the UDF.
     * 
     * @param udfInformation
     *            the udf information
     * @param udfInformationBO
     *            the udf information bo
     * @param datatype
     *            the datatype
     * @param validatedFormatter
     *            whether the data formatter should be stored
     */
    public static void updateDataInUDFInformation(final UDFInformation udfInformation, final IBOUDFInformation udfInformationBO, final String datatype, final boolean validatedFormatter) {

        // Stays null when validatedFormatter is false or addFormatter finds no usable formatter. A
        // null value leaves the row's F_FORMATID untouched below, whereas publishing writes it
        // regardless.
        String formateType = null;
        if (validatedFormatter) {
            // Runs before the null check on the row, so a formatter can be looked up or persisted
            // even when no row is passed.
            formateType = addFormatter(udfInformation);
        }
        if (udfInformationBO != null) {
            
            // datatype must be non-null here. A Currency field keeps the fixed "Default" display
            // type that publishing gives it.
            if(datatype.equals("Currency")){
            	udfInformationBO.setF_DISPLAYTYPE("Default");
            } else {
            	udfInformationBO.setF_DISPLAYTYPE(udfInformation.getUDFFIELDDETAILS().getDISPLAYTYPE());
            }
            
            udfInformationBO.setF_LABELNAME(udfInformation.getUDFFIELDDETAILS().getLABELNAME());
            udfInformationBO.setF_DEFAULTVALUE(udfInformation.getUDFFIELDDETAILS().getDEFAULTVALUE());
            udfInformationBO.setF_ISSEARCHABLE(udfInformation.getUDFFIELDDETAILS().getISSEARCHABLE());
            // Unlike publishing, updating writes the dependency fields;
            // removeDataFromUDFInformation blanks them again on deletion.
            udfInformationBO.setF_DEPENDENTON(udfInformation.getUDFFIELDDETAILS().getDEPENDENTON());
            udfInformationBO.setF_DEPSERVICEID(udfInformation.getUDFFIELDDETAILS().getDEPENDENTONSERVICEID());

            // For Currency, the service ID goes into the currency-code field inside the
            // associated-field blob. The blob is deserialized, changed and serialized back, while
            // F_SERVICEID is left as it was.
            if("Currency".equalsIgnoreCase(datatype)) {
                try {
                    AssociatedFieldInformation assocFieldInfo = (AssociatedFieldInformation) deserialize(udfInformationBO.getF_ASSOCIATEDFIELD());
                    assocFieldInfo.getASSOCIATEDFIELDDETAILS().setSERVICEID(udfInformation.getUDFFIELDDETAILS().getSERVICEID());
                    udfInformationBO.setF_ASSOCIATEDFIELD(BankFusionIOSupport.convertToBytes(assocFieldInfo));
                } catch (Exception e) {
                    LOG.error("Error in deserializing the currency code field");
                    throw new BankFusionException(e);
                }
            } else {
                udfInformationBO.setF_SERVICEID(udfInformation.getUDFFIELDDETAILS().getSERVICEID());
            }
            udfInformationBO.setF_GROUPNAME(udfInformation.getGROUP());
            udfInformationBO.setF_CONTROLSIZE(udfInformation.getCONTROLSIZE());
            udfInformationBO.setF_DATABASECOLUMNSIZE(udfInformation.getDATABASECOLUMNSIZE());

            // The whole validator collection is rewritten, so validators missing from the input
            // are no longer on the row.
            udfInformationBO.setF_VALIDATORS(BankFusionIOSupport.convertToBytes(udfInformation.getVALIDATORS()));
            if (formateType != null) {
                udfInformationBO.setF_FORMATID(formateType);
            }
        }
    }

    /**
     * Sets the validator info to bo.
     * 
     * @param udfInformationBO
     *            the udf information bo
     * @param validators
     *            the validators
     */
    public static void setValidatorInfoToBO(final IBOUDFInformation udfInformationBO, final ValidatorCollection validators) {
        // Serializes the collection with BankFusionIOSupport and overwrites the row's validator
        // blob, using the same encoding that publishing and updating use.
        final byte[] serializedValidators = BankFusionIOSupport.convertToBytes(validators);
        udfInformationBO.setF_VALIDATORS(serializedValidators);
    }

    /**
     * Gets the validator info from bo.
     * 
     * @param udfInformationBO
     *            the udf information bo
     * 
     * @return the validator info from bo
     */
    public static ValidatorCollection getValidatorInfoFromBO(final IBOUDFInformation udfInformationBO) {
        // Null when the row has no validator blob. The row itself must be non-null.
        ValidatorCollection validatorCollection = null;
        final byte[] validatorInfo = udfInformationBO.getF_VALIDATORS();
        if (validatorInfo != null) {
            validatorCollection = (ValidatorCollection) BankFusionIOSupport.convertFromBytes(validatorInfo);
        }
        return validatorCollection;
    }

    /**
     * Check if validator present.
     * 
     * @param validatorName
     *            the validator name
     * @param validatorCollection
     *            the validator collection
     * 
     * @return true, if successful
     */
    public static boolean checkIfValidatorPresent(final String validatorName, final ValidatorCollection validatorCollection) {
        // A null collection counts as no validators. Null entries are skipped, and names are
        // compared case-sensitively, so "Range" does not match "range".
        if (validatorCollection != null) {
            for (final ValidatorInformation validator : validatorCollection.getValidatorGroup()) {
                if (validator != null && validator.getVALIDATORNAME().equals(validatorName)) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Gets the bO for udf info.
     * 
     * @param associatedBOName
     *            the associated bo name
     * @param udfName
     *            the udf name
     * 
     * @return the bO for udf info
     */
    public static IBOUDFInformation getBOForUDFInfo(final String associatedBOName, final String udfName) {
        // Looks up only non-deleted rows. The argument order is the reverse of getUDFBOInstance,
        // which takes the UDF name first.
        return getUDFBOInstance(udfName, associatedBOName, false);
    }

    /**
     * Gets the parameter collection.
     * 
     * @param validatorName
     *            the validator name
     * 
     * @return the parameter collection
     */
    public static ParameterCollection getParameterCollection(final String validatorName) {

        // The result reflects the ParameterInformation table for the validator.
        // getParametersForValidator, by contrast, reads per-UDF parameters from a UDF row's
        // validator blob.
        final List parameterList = getParameterBOForValidator(validatorName);
        return getParameterCollectionFromBO(parameterList);
    }

    /**
     * Gets the parameter bo for validator.
     * 
     * @param validatorName
     *            the validator name
     * 
     * @return the parameter bo for validator
     */
    public static List getParameterBOForValidator(final String validatorName) {

        final List queryParameters = new ArrayList();
        queryParameters.add(validatorName);

        // Matches on the validator-name part of the composite key. A null or empty result both
        // become an empty collection in getParameterCollectionFromBO.
        final List parameterList = BankFusionThreadLocal.getPersistanceFactory().findByQuery("ParameterInformation",
                " WHERE ParameterInformationID.f_VALIDATORNAME =? ", queryParameters, null, true);
        return parameterList;
    }

    /**
     * Gets the parameter collection from bo.
     * 
     * @param parameterBOList
     *            the parameter bo list
     * 
     * @return the parameter collection from bo
     */
    public static ParameterCollection getParameterCollectionFromBO(final List parameterBOList) {
        // Always returns a collection, empty for a null list. Objects that are not
        // IBOParameterInformation are skipped.
        final ParameterCollection parameters = new ParameterCollection();
        if (parameterBOList != null) {

            for (final Iterator iterator = parameterBOList.iterator(); iterator.hasNext();) {
                final Object parameterBOObject = iterator.next();
                if (parameterBOObject instanceof IBOParameterInformation) {
                    final IBOParameterInformation parameterInformationBO = (IBOParameterInformation) parameterBOObject;
                    final ParameterInformationID parameterBOId = (ParameterInformationID) parameterInformationBO.getParameterInformationID();
                    final ParameterInformation parameter = new ParameterInformation();
                    parameter.setPARAMETERNAME(parameterBOId.getF_PARAMETERNAME());
                    parameter.setPARAMETERDATATYPE(parameterInformationBO.getF_PARAMETERDATATYPE());
                    parameter.setPARAMETERVALUE(parameterInformationBO.getF_PARAMETERVALUE());
                    // Each converted parameter starts unselected.
                    parameter.setSELECT(Boolean.FALSE);
                    parameters.addParameterGroup(parameter);
                }
            }
            return parameters;
        }
        return parameters;
    }

    /**
     * Gets the class name of validator.
     * 
     * @param validatorName
     *            the validator name
     * 
     * @return the class name of validator
     */
    public static String getClassNameOfValidator(final String validatorName) {

        // The validator is fetched by primary key and must exist, since its class name is read
        // without a null check.
        final IBOValidatorInformation validatorInformationBO = getValidatorInfoForName(validatorName);
        return validatorInformationBO.getF_CLASSNAME();

    }

    /**
     * Gets the validator info for name.
     * 
     * @param validatorName
     *            the validator name
     * 
     * @return the validator info for name
     */
    public static IBOValidatorInformation getValidatorInfoForName(final String validatorName) {
        // The validator name is the primary key of ValidatorInformation.
        return (IBOValidatorInformation) BankFusionThreadLocal.getPersistanceFactory().findByPrimaryKey("ValidatorInformation", validatorName, true);
    }

    /**
     * Gets the matching validator.
     * 
     * @param validatorName
     *            the validator name
     * @param validatorCollection
     *            the validator collection
     * 
     * @return the matching validator
     */
    public static ValidatorInformation getMatchingValidator(final String validatorName, final ValidatorCollection validatorCollection) {
        // Uses the same match rules as checkIfValidatorPresent but returns the first matching
        // entry. Gives null when nothing matches or the collection is null.
        if (validatorCollection != null) {
            for (final ValidatorInformation validator : validatorCollection.getValidatorGroup()) {
                if (validator != null && validator.getVALIDATORNAME().equals(validatorName)) {
                    return validator;
                }
            }

        }
        return null;
    }

    /**
     * Check if custom validator present.
     * 
     * @param boName
     *            the bo name
     * @param udfName
     *            the udf name
     * 
     * @return true, if successful
     */
    public static boolean checkIfCustomValidatorPresent(final String boName, final String udfName) {
        // True when the UDFValidatorInformation query yields at least one row for this BO and UDF;
        // only the presence of a first element is tested.
        boolean customValidatorExists = false;
        final Iterator<IBOUDFValidatorInformation> customValidatorIterator = getBOForUDFValidatorInfo(boName, udfName);
        if (customValidatorIterator.hasNext()) {
            customValidatorExists = true;
        }
        return customValidatorExists;
    }

    /**
     * Gets the non-deleted UDF fields for bo.
     * 
     * @param boName
     *            the bo name
     * 
     * @return the UDF fields for bo
     */
    public static UDFDataCollection getUDFFieldsForBO(final String boName) {

        final UDFDataCollection udfDataCollection = new UDFDataCollection();
        // A null or empty BO name gives an empty collection without any query.
        if (boName != null && !boName.equalsIgnoreCase("")) {

            final List parameters = new ArrayList();
            parameters.add(boName);
            parameters.add(Boolean.FALSE);

            final IPersistenceObjectsFactory persistenceFactory = BankFusionThreadLocal.getPersistanceFactory();
            // Only non-deleted rows are listed. Each is fully converted by getUDFInfoObjectFromBO,
            // which issues its own service-name and formatter lookups for every row.
            final List udfFieldList = persistenceFactory.findByQuery("UDFInformation", " WHERE UDFInformationID.f_ASSOCIATEDBO =?  AND f_ISDELETED =? ",
                    parameters, null, true);
            if (udfFieldList != null) {
                for (final Iterator iterator = udfFieldList.iterator(); iterator.hasNext();) {
                    final Object udfFieldObj = iterator.next();
                    if (udfFieldObj instanceof IBOUDFInformation) {
                        final IBOUDFInformation udfInformationBO = (IBOUDFInformation) udfFieldObj;
                        final UDFInformation udfInformation = getUDFInfoObjectFromBO(udfInformationBO);
                        udfDataCollection.addUDFDataGroup(udfInformation);

                    }
                }
            }
        }
        return udfDataCollection;
    }

    /**
     * Gets the uDF info object from bo.
     * 
     * @param udfInformationBO
     *            the udf information bo
     * 
     * @return the uDF info object from bo
     */
    public static UDFInformation getUDFInfoObjectFromBO(final IBOUDFInformation udfInformationBO) {
        // Associated field and validators are decoded from the row's blobs with
        // BankFusionIOSupport, the counterpart of the convertToBytes calls used when writing.
        final byte[] udfAssociatedFieldArray = udfInformationBO.getF_ASSOCIATEDFIELD();
        final AssociatedFieldInformation associatedField = (AssociatedFieldInformation) BankFusionIOSupport.convertFromBytes(udfAssociatedFieldArray);
        final byte[] validatorsArray = udfInformationBO.getF_VALIDATORS();
        final ValidatorCollection validators = (ValidatorCollection) BankFusionIOSupport.convertFromBytes(validatorsArray);
        final UDFDataType dataType = new UDFDataType();
        final String baseDatatype = udfInformationBO.getF_BASEDATATYPE();
        dataType.setBASEDATATYPE(baseDatatype);
        dataType.setCUSTOMDATATYPE(udfInformationBO.getF_CUSTOMDATATYPE());

        final UDFField udfFieldDetails = new UDFField();

        udfFieldDetails.setDEFAULTVALUE(udfInformationBO.getF_DEFAULTVALUE());
        
        
       // Currency fields are reported with a "PickList" display type whatever is stored, while
       // publishing stores "Default". This check compares "Currency" case-sensitively.
       if(dataType.getBASEDATATYPE()!=null && dataType.getBASEDATATYPE().toString().equals("Currency")){
    	   udfFieldDetails.setDISPLAYTYPE("PickList");
       } else {
    	   udfFieldDetails.setDISPLAYTYPE(udfInformationBO.getF_DISPLAYTYPE());
       }
       
        udfFieldDetails.setLABELNAME(udfInformationBO.getF_LABELNAME());
        String serviceId = "";
        // For Currency, the service ID comes from the currency-code associated field, where
        // publishing and updating put it. Other types read F_SERVICEID.
        if(!"Currency".equalsIgnoreCase(baseDatatype)) {
            serviceId = udfInformationBO.getF_SERVICEID();
        } else {
            try {
                // Decodes the same blob a second time, here with deserialize instead of
                // convertFromBytes.
                AssociatedFieldInformation assocFieldInfo = (AssociatedFieldInformation) deserialize(udfInformationBO.getF_ASSOCIATEDFIELD());
                serviceId = assocFieldInfo.getASSOCIATEDFIELDDETAILS().getSERVICEID();
            } catch (Exception e) {
                LOG.error("Error in deserializing the currency code field");
                throw new BankFusionException(e);
            }
        }
        // A null dependent service ID becomes "", and getServiceNameForID then looks it up like
        // any other ID.
        final String depServiceId = udfInformationBO.getF_DEPSERVICEID() != null ? udfInformationBO.getF_DEPSERVICEID() : "";
        udfFieldDetails.setSERVICEID(serviceId);
        // Each service-name lookup is a separate query, and an ID with no match gives an empty
        // name.
        udfFieldDetails.setUDFSERVICENAME(getServiceNameForID(serviceId));

        udfFieldDetails.setDATATYPE(dataType);
        udfFieldDetails.setISSEARCHABLE(udfInformationBO.isF_ISSEARCHABLE());
        udfFieldDetails.setDEPENDENTON(udfInformationBO.getF_DEPENDENTON());
        udfFieldDetails.setDEPENDENTONSERVICEID(depServiceId);
        udfFieldDetails.setDEPENDENTONSERVICENAME(getServiceNameForID(depServiceId));

        final UDFInformationID compositeID = (UDFInformationID) udfInformationBO.getUDFInformationID();

        final UDFInformation udfInformation = new UDFInformation();
        udfInformation.setASSOCIATEDBO(compositeID.getF_ASSOCIATEDBO());
        udfInformation.setUDFNAME(compositeID.getF_UDFNAME());
        udfInformation.setDATABASECOLUMNSIZE(udfInformationBO.getF_DATABASECOLUMNSIZE());
        udfInformation.setUDFFIELDDETAILS(udfFieldDetails);
        udfInformation.setASSOCIATEDFIELD(associatedField);
        udfInformation.setVALIDATORS(validators);
        // The rebuilt object starts unselected and carries the stored ordering, group and control
        // size.
        udfInformation.setSELECT(Boolean.FALSE);
        udfInformation.setORDER(udfInformationBO.getF_ORDERING());
        udfInformation.setGROUP(udfInformationBO.getF_GROUPNAME());
        udfInformation.setCONTROLSIZE(udfInformationBO.getF_CONTROLSIZE());
        // Attaches a data formatter object, which is filled only when the stored formatter ID
        // resolves.
        addFormatterByID(udfInformation, udfInformationBO.getF_FORMATID());
        return udfInformation;
    }

    /**
     * Gets the service name for id.
     * 
     * @param serviceId
     *            the service id
     * 
     * @return the service name for id
     */
    public static String getServiceNameForID(final String serviceId) {
        // Defaults to "", so an unknown ID, or a result holding no IBOUDFServiceInformation, gives
        // an empty name. With several matching rows, the first one's display name wins.
        String udfServiceName = "";

        final List parameters = new ArrayList();
        parameters.add(serviceId);

        final IPersistenceObjectsFactory persistenceFactory = BankFusionThreadLocal.getPersistanceFactory();
        final List udfServiceList = persistenceFactory.findByQuery("UDFServiceInformation", " WHERE boID =? ", parameters, null, true);

        if (udfServiceList != null) {
            for (final Iterator iterator = udfServiceList.iterator(); iterator.hasNext();) {
                final Object udfServiceObj = iterator.next();
                if (udfServiceObj instanceof IBOUDFServiceInformation) {
                    final IBOUDFServiceInformation udfServiceBO = (IBOUDFServiceInformation) udfServiceObj;
                    udfServiceName = udfServiceBO.getF_DISPLAYNAME();
                    break;
                }
            }
        }

        return udfServiceName;

    }

    /**
     * Gets the service details for id.
     * 
     * @param serviceId
     *            the service id
     * 
     * @return the service details for id
     */
    public static IBOUDFServiceInformation getServiceDetailsForID(final String serviceId) {
        // Unlike getServiceNameForID, returns a row only when exactly one matches, and null
        // otherwise.
        IBOUDFServiceInformation serviceInfo = null;
        final List parameters = new ArrayList();
        parameters.add(serviceId);

        final IPersistenceObjectsFactory persistenceFactory = BankFusionThreadLocal.getPersistanceFactory();
        final List udfServiceList = persistenceFactory.findByQuery("UDFServiceInformation", " WHERE boID =? ", parameters, null, true);

        if (udfServiceList != null && udfServiceList.size() == 1) {
            serviceInfo = (IBOUDFServiceInformation) udfServiceList.get(0);
        }
        return serviceInfo;

    }

    /**
     * Gets the implementation type for id.
     * 
     * @param implTypeId
     *            the impl type id
     * 
     * @return the impl type for id
     */
    public static String getImplTypeForId(final int implTypeId) {
        // Maps 1 to "Microflow" and 2 to "Java". Any other ID, including 0 and negatives, gives
        // "N/A".
        String implType = "N/A";
        if (implTypeId == 1) {
            implType = "Microflow";
        } else if (implTypeId == 2) {
            implType = "Java";
        }
        return implType;

    }

    /**
     * Gets the platform validators for udf.
     * 
     * @param udfName
     *            the udf name
     * @param boName
     *            the bo name
     * 
     * @return the platform validators for udf
     */
    public static ValidatorCollection getPlatformValidatorsForUDF(final String udfName, final String boName) {

        // The UDF must have a non-deleted row, because getValidatorInfoFromBO reads from the row
        // without a null check.
        final IBOUDFInformation udfInformationBO = getBOForUDFInfo(boName, udfName);
        return getValidatorInfoFromBO(udfInformationBO);
    }

    /**
     * Gets the parameters for validator.
     * 
     * @param udfName
     *            the udf name
     * @param associatedBoName
     *            the associated bo name
     * @param validatorName
     *            the validator name
     * 
     * @return the parameters for validator
     */
    public static ParameterCollection getParametersForValidator(final String udfName, final String associatedBoName, final String validatorName) {
        // Reads the per-UDF parameter values stored in the UDF row's validator blob. The result is
        // null when the validator is absent or its parameters object is not a ParameterCollection.
        final IBOUDFInformation udfInformationBO = getBOForUDFInfo(associatedBoName, udfName);
        final ValidatorCollection validatorCollection = getValidatorInfoFromBO(udfInformationBO);
        final ValidatorInformation validator = getMatchingValidator(validatorName, validatorCollection);

        ParameterCollection parameters = null;
        if (validator != null) {
            final Object parameterObject = validator.getPARAMETERS();
            if (parameterObject instanceof ParameterCollection) {
                parameters = (ParameterCollection) parameterObject;
            }
        }
        return parameters;
    }

    /**
     * Gets the parameters from validator.
     * 
     * @param validator
     *            the validator
     * 
     * @return the parameters from validator
     */
    public static ParameterCollection getParametersFromValidator(final ValidatorInformation validator) {
        // Does the same extraction as getParametersForValidator for a validator that has already
        // been found; null input gives null.
        ParameterCollection parameters = null;
        if (validator != null) {
            final Object parameterObject = validator.getPARAMETERS();
            if (parameterObject instanceof ParameterCollection) {
                parameters = (ParameterCollection) parameterObject;
            }
        }
        return parameters;
    }

    /**
     * Gets the parameter value.
     * 
     * @param parameterName
     *            the parameter name
     * @param parameters
     *            the parameters
     * 
     * @return the parameter value
     */
    public static String getParameterValue(final String parameterName, final ParameterCollection parameters) {
        // The name match ignores case and stops at the first hit, so "MaxLength" finds a parameter
        // named "MAXLENGTH"; no hit gives "". The collection must be non-null.
        String parameterValue = "";
        final ParameterInformation[] parameterInfoArray = parameters.getParameterGroup();
        for (final ParameterInformation parameterInfo : parameterInfoArray) {

            if (parameterName.equalsIgnoreCase(parameterInfo.getPARAMETERNAME())) {
                parameterValue = parameterInfo.getPARAMETERVALUE();
                break;
            }

        }
        return parameterValue;

    }

    /**
     * Sets the parameter value.
     * 
     * @param parameterName
     *            the parameter name
     * @param parameterValue
     *            the parameter value
     * @param parameters
     *            the parameters
     */
    public static void setParameterValue(final String parameterName, final String parameterValue, final ParameterCollection parameters) {
        // Changes the value on the first case-insensitive match in the collection's group. An
        // unmatched name leaves everything unchanged and is not added.
        final ParameterInformation[] parameterInfoArray = parameters.getParameterGroup();
        for (final ParameterInformation parameterInfo : parameterInfoArray) {

            if (parameterName.equalsIgnoreCase(parameterInfo.getPARAMETERNAME())) {
                parameterInfo.setPARAMETERVALUE(parameterValue);
                break;

            }

        }

    }

    /**
     * Gets the label name.
     * 
     * @param udfName
     *            the udf name
     * @param boName
     *            the bo name
     * 
     * @return the label name
     */
    public static String getLabelName(final String udfName, final String boName) {
        // Gives an empty label when no non-deleted row exists.
        String labelName = "";
        final IBOUDFInformation udfInformationBO = getBOForUDFInfo(boName, udfName);
        if (udfInformationBO != null) {
            labelName = udfInformationBO.getF_LABELNAME();
        }
        return labelName;
    }

    /**
     * Validate datatype values.
     * 
     * @param parameterDataType
     *            the parameter data type
     * @param parameterValue
     *            the parameter value
     * 
     * @return true, if successful
     */
    public static boolean validateDataTypeValues(final String parameterDataType, final String parameterValue) {

        // Runs the four checks in order and stops at the first failure. Each check passes any type
        // it does not handle, so only the check for that type decides. For example, ("Boolean",
        // "yes") fails, while ("String", any value) passes all four.
        boolean isValid = true;
        isValid = validateBooleanDatatype(parameterDataType, parameterValue);
        if (isValid) {
            isValid = validateNumericDataType(parameterDataType, parameterValue);
        }
        if (isValid) {
            isValid = validateCharacterDatatype(parameterDataType, parameterValue);
        }
        if (isValid) {
            isValid = validateDateType(parameterDataType, parameterValue);
        }
        return isValid;
    }

    /**
     * Validate character datatype.
     * 
     * @param parameterDataType
     *            the parameter data type
     * @param parameterValue
     *            the parameter value
     * 
     * @return true, if successful
     */
    public static boolean validateCharacterDatatype(final String parameterDataType, final String parameterValue) {
        final boolean isValid = true;
        // Only Char is limited, to at most one character; an empty value passes.
        if (parameterDataType.equalsIgnoreCase("Char")) {
            if (parameterValue.length() > 1) {
                return !isValid;
            }
        }
        return isValid;
    }

    /**
     * Validate boolean datatype.
     * 
     * @param parameterDataType
     *            the parameter data type
     * @param parameterValue
     *            the parameter value
     * 
     * @return true, if successful
     */
    public static boolean validateBooleanDatatype(final String parameterDataType, final String parameterValue) {
        final boolean isValid = true;
        // For Boolean, only "true" or "false" in any case is accepted; values such as "1" or "yes"
        // fail.
        if (parameterDataType.equalsIgnoreCase("Boolean")) {
            if (!(parameterValue.equalsIgnoreCase("true") || parameterValue.equalsIgnoreCase("false"))) {
                return !isValid;
            }
        }
        return isValid;
    }

    /**
     * Validate numeric data type.
     * 
     * @param parameterDataType
     *            the parameter data type
     * @param parameterValue
     *            the parameter value
     * 
     * @return true, if successful
     */
    public static boolean validateNumericDataType(final String parameterDataType, final String parameterValue) {
        // Parses with the Java wrapper for the named type. Any NumberFormatException, including
        // those thrown below for too many digits, turns into false. Types not listed here pass.
        boolean isValid = true;
        try {
            if (parameterDataType.equalsIgnoreCase("Integer")) {
                Integer.parseInt(parameterValue);
            } else if (parameterDataType.equalsIgnoreCase("Float")) {
                Float.parseFloat(parameterValue);

                // Float also allows at most 4 integer digits (12 minus 8) and 8 fraction digits.
                // "1234.5678" passes and "12345" fails.
                final boolean isTypeValid = validateNumericTypeForPrecisionAndScale(parameterValue, 12, 8);
                if (!isTypeValid) {
                    throw new NumberFormatException();
                }
            } else if (parameterDataType.equalsIgnoreCase("Double")) {
                Double.parseDouble(parameterValue);
            } else if (parameterDataType.equalsIgnoreCase("Long")) {
                Long.parseLong(parameterValue);
            } else if (parameterDataType.equalsIgnoreCase("Short")) {
                Short.parseShort(parameterValue);
            } else if (parameterDataType.equalsIgnoreCase("BigDecimal")) {
                new BigDecimal(parameterValue);

                // BigDecimal allows at most 18 integer digits (24 minus 6) and 6 fraction digits.
                final boolean isTypeValid = validateNumericTypeForPrecisionAndScale(parameterValue, 24, 6);
                if (!isTypeValid) {
                    throw new NumberFormatException();
                }
            }
        } catch (final NumberFormatException e) {
            isValid = false;
        }

        return isValid;
    }

    /**
     * Validate numeric type for precision and scale.
     * 
     * @param value
     *            the value
     * @param scale
     *            the scale
     * @param precision
     *            the precision
     * 
     * @return true, if successful
     */
    public static boolean validateNumericTypeForPrecisionAndScale(final String value, final int scale, final int precision) {
        // scale is the total digit count and precision the fraction digits, so the integer part
        // may hold scale minus precision characters. The value is split on literal dots: one part
        // checks only the integer length, two parts check both, and three or more fail. "12."
        // leaves one part because split drops trailing empty strings. A leading minus counts
        // toward the length: with 12 and 8, "-123" passes but "-1234" fails.
        boolean isValid = false;
        final int numberOfDigitsBeforeDecimal = scale - precision;

        final String[] numericParts = value.split("[.]");
        if (numericParts.length == 1) {
            if (numericParts[0].length() <= numberOfDigitsBeforeDecimal) {
                isValid = true;
            }
        } else if (numericParts.length == 2) {
            if (numericParts[0].length() <= numberOfDigitsBeforeDecimal && numericParts[1].length() <= precision) {
                isValid = true;
            }
        }

        return isValid;
    }

    /**
     * Validate date type.
     * 
     * @param parameterDataType
     *            the parameter data type
     * @param parameterValue
     *            the parameter value
     * 
     * @return true, if successful
     */
    public static boolean validateDateType(final String parameterDataType, final String parameterValue) {
        try {
            // An empty format means the type is not a date type, so the value passes. getFormat
            // matches names case-sensitively, so "date" in lower case also skips this check.
            final String format = getFormat(parameterDataType);

            if ("".equals(format)) {
                return true;
            }
            final SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            final java.util.Date date = dateFormat.parse(parameterValue);
            // Formatting the parsed value back and comparing it rejects input that lenient parsing
            // accepts but normalizes. Examples are an out-of-range month or a missing leading
            // zero.
            if (dateFormat.format(date).equals(parameterValue)) {
                return true;
            }
            return false;
        } catch (final ParseException e) {
            return false;
        }
    }

    /**
     * Gets the format.
     * 
     * @param type
     *            the type
     * 
     * @return the format
     */
    public static String getFormat(final String type) {
        // Gives the SimpleDateFormat pattern for Date, Timestamp or Time, and "" for every other
        // name.
        String format = "";
        if (type.equals("Date")) {
            format = "yyyy-MM-dd";
        } else if (type.equals("Timestamp")) {
            format = "yyyy-MM-dd HH:mm:ss";
        } else if (type.equals("Time")) {
            format = "HH:mm:ss";
        }
        return format;
    }

    /**
     * Deserialize.
     * 
     * @param bytes
     *            the bytes
     * 
     * @return the object
     * 
     * @throws Exception
     *             the exception
     */
    public static Object deserialize(final byte[] bytes) throws Exception {
        // Reads one object with standard Java serialization. I/O and class-not-found errors are
        // logged and give null rather than an exception, so callers must cope with a null result.
        // A null array is not caught and fails with NullPointerException from
        // ByteArrayInputStream.
        Object o;
        final String error = "Unable to deserialize MessageDescriptorWrapper";
        ObjectInputStream oIn = null;
        try {
            final ByteArrayInputStream bIn = new ByteArrayInputStream(bytes);
            oIn = new ObjectInputStream(bIn);
            o = oIn.readObject();
        } catch (final IOException e) {
            if (LOG.isErrorEnabled()) {
                LOG.error(error, e);
            }
            return null;
        } catch (final ClassNotFoundException ce) {
            if (LOG.isErrorEnabled()) {
                LOG.error(error, ce);
            }
            return null;
        } finally {
            // The stream is closed even on failure. A failure while closing is only logged at
            // debug level and does not change the result.
            if (oIn != null) {
                try {
                    oIn.close();
                } catch (final IOException e) {
                    if (LOG.isDebugEnabled()) {
                        LOG.debug(e.getMessage());
                    }
                }
            }
        }
        return o;
    }

    /**
     * The result is uppercase and starts with "UDF_" once. "amount" gives "UDF_AMOUNT", and
     * "udf_amount" gives "UDF_AMOUNT" rather than "UDF_UDF_AMOUNT", because the prefix test runs
     * on the uppercased name.
     */
    public static String getColumnNameFromDisplayName(final String displayName) {
        final String displayNameUpperCase = displayName.toUpperCase();
        if (displayNameUpperCase.startsWith("UDF_")) {
            return displayNameUpperCase;
        } else {
            return new StringBuilder("UDF_").append(displayName.toUpperCase()).toString();
        }
    }

    /**
     * The prefix test is case-sensitive and removes only a leading "UDF_". "UDF_AMOUNT" gives
     * "AMOUNT", while "udf_amount" and "X_UDF_Y" come back unchanged. replaceFirst takes a regex,
     * but "UDF_" contains no special characters.
     */
    public static String getDisplayNameFromColumnName(String columnName) {

        if (columnName.indexOf("UDF_") == 0) {
            columnName = columnName.replaceFirst("UDF_", "");
        }
        return columnName;
    }

    /**
     * Clears cached message data for every screen linked to the BO. The set drops duplicate screen
     * names, so each screen is handled once.
     */
    public static void resetCacheForAssociatedScreens(final String boName) {
        final Set<String> associatedScreenNames = getAssociatedScreenNames(boName);
        for (final String msgName : associatedScreenNames) {

            resetCacheForUDF(msgName);

        }
    }

    /**
     * Collects the screen names linked to a business object in UDFBOScreenAssociation, skipping
     * result objects of any other type.
     */
    public static Set<String> getAssociatedScreenNames(final String associatedBOName) {
        final Set<String> associatedScreenNames = new HashSet<String>();
        final List associatedScreenInfo;
        final List parameters = new ArrayList();
        parameters.add(associatedBOName);
        final IPersistenceObjectsFactory persistanceFactory = BankFusionThreadLocal.getPersistanceFactory();
        // A transaction is begun on the thread's persistence factory before the query runs.
        persistanceFactory.beginTransaction();
        associatedScreenInfo = persistanceFactory.findByQuery("UDFBOScreenAssociation", " WHERE f_BUSINESSOBJECTNAME =? ", parameters, null, true);

        if (associatedScreenInfo != null) {
            for (final Iterator iterator = associatedScreenInfo.iterator(); iterator.hasNext();) {
                final Object associatedScreenObj = iterator.next();
                if (associatedScreenObj instanceof IBOUDFBOScreenAssociation) {
                    final IBOUDFBOScreenAssociation associatedScreenBO = (IBOUDFBOScreenAssociation) associatedScreenObj;
                    final String screenName = associatedScreenBO.getF_SCREENNAME();
                    associatedScreenNames.add(screenName);

                }
            }
        }
        return associatedScreenNames;

    }

    /**
     * Evicts every item of type BFTCMessageUDFCacheKey in the bfNonReplicationCache region, not
     * only those for this screen, then removes this screen's own message entry. When called for
     * several screens, the region-wide eviction repeats for each one.
     */
    private static void resetCacheForUDF(final String artefactId) {

        final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        final ICacheService cache = (ICacheService) serviceManager.getServiceForName("CacheService");

        final String regionNameForBFTCMessageUDFCache = "bfNonReplicationCache";
        cache.evictItemsByType(regionNameForBFTCMessageUDFCache, "BFTCMessageUDFCacheKey");
        resetBFTCMessageCache(artefactId, serviceManager, cache);
        LOG.debug(" Cleared cache for screen UDF detail :" + artefactId);

    }

    /**
     * Removes one screen's BFTCMessageCacheKey entry, choosing between the plain and the
     * locale-specific key according to whether a localized bundle exists for the user's locale.
     */
    private static void resetBFTCMessageCache(final String artefactId, final IServiceManager serviceManager, final ICacheService cache) {
        String artefactLocalizedId = null;
        ResourceBundle microflowBundle = null;
        final IRepositoryService repositroyService = (IRepositoryService) serviceManager.getServiceForName("RepositoryService");
        // Resolves the screen's physical ID within the user's zone; the numeric artefact type is
        // passed as given.
        final String messagePhysicalId = repositroyService.getPhysicalId(artefactId, 13,
                BankFusionThreadLocal.getUserZone());

        final Locale userLocale = BankFusionThreadLocal.getUserSession().getUserLocale();

        // The localized key is the physical ID followed directly by the locale string, so "MSG01"
        // with en_GB gives "MSG01en_GB".
        artefactLocalizedId = messagePhysicalId + userLocale.toString();

        microflowBundle = BankFusionMessages.getBFTCMessageBundle(messagePhysicalId, userLocale);

        // Without a localized bundle, the entry is keyed by the bare physical ID; otherwise it is
        // keyed by the localized ID. Only one of the two keys is removed per call.
        if (microflowBundle == null) {
            cache.removeCacheObject("bfNonReplicationCache", messagePhysicalId, "BFTCMessageCacheKey");
            LOG.debug(" Cleared cache for screen :" + messagePhysicalId);
        } else {
            cache.removeCacheObject("bfNonReplicationCache", artefactLocalizedId, "BFTCMessageCacheKey");
            LOG.debug(" Cleared cache for screen :" + artefactLocalizedId);
        }

    }

    /**
     * This method utility prepends some string to the db name of business object so that can be modified.
     * 
     * @param boName
     * @return prepended db name
     */
    public static String getBONameForModification(String boName) {
        // Prefixes "UDFEXT" with no separator or case change, so "Account" gives "UDFEXTAccount".
        boName = new StringBuilder("UDFEXT").append(boName).toString();
        return boName;
    }

    /**
     * Gives 0 when the UDF has no non-deleted row, otherwise the stored database column size.
     */
    public static int getColumnSizeFromDB(final String boName, final String udfName) {
        int columnSize = 0;
        final IBOUDFInformation udfInformationBO = getBOForUDFInfo(boName, udfName);

        if (udfInformationBO != null) {
            columnSize = udfInformationBO.getF_DATABASECOLUMNSIZE();
        }
        return columnSize;
    }

    /**
     * The service is looked up by name on each call; nothing is held here.
     */
    public static IPersistenceService getPeristenceService() {
        final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        return (IPersistenceService) serviceManager.getServiceForName("PersistenceService");
    }

    /**
     * Creates a new row in the UDFValidatorInformation BO for the specified validator information through the repository service.
     * 
     * @param validatorInfo
     *            the validator info
     */
    public static void publishDataToUDFValidatorInformation(final UDFValidatorInformation validatorInfo) {

        // Builds and creates a new row on every call. No check for an existing entry is made, so
        // repeated calls with the same data each issue a create.
        final IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        final IBOUDFValidatorInformation udfValidatorInformation = (IBOUDFValidatorInformation) factory.getStatelessNewInstance("UDFValidatorInformation");

        udfValidatorInformation.setF_ASSOCIATEDBO(validatorInfo.getASSOCIATEDBO());
        udfValidatorInformation.setF_ISCUSTOMVALIDATOR(validatorInfo.getISCUSTOMVALIDATOR());
        udfValidatorInformation.setF_SERVICEID(validatorInfo.getSERVICEID());
        udfValidatorInformation.setF_UDFNAME(validatorInfo.getUDFNAME());
        udfValidatorInformation.setF_VALIDATORNAME(validatorInfo.getVALIDATORNAME());
        final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        final IRepositoryService rService = (IRepositoryService) serviceManager.getServiceForName("RepositoryService");
        rService.create("UDFValidatorInformation", udfValidatorInformation);

    }

    /**
     * Deletes the rows from the UDFValidatorInformation BO for the given associatedBO and udfName.
     * 
     * @param udfName
     *            the udf name
     * @param boName
     *            the bo name
     */
    public static void removeDataFromUDFValidatorInformation(final String udfName, final String boName) {

        // A hard delete of every matching validator row, unlike the soft delete used for
        // UDFInformation.
        final IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        final ArrayList parameters = getParametersForUDFValidatorQuery(udfName, boName);

        factory.bulkDelete("UDFValidatorInformation", " WHERE f_ASSOCIATEDBO =?  AND f_UDFNAME =? ", parameters);

    }

    /**
     * Gets the bO for udf validator info.
     * 
     * @param associatedBOName
     *            the associated bo name
     * @param udfName
     *            the udf name
     * 
     * @return the bO for udf validator info
     */
    public static Iterator<IBOUDFValidatorInformation> getBOForUDFValidatorInfo(final String associatedBOName, final String udfName) {
        // The query result is returned directly as an iterator, which
        // checkIfCustomValidatorPresent tests only for a first element.
        final ArrayList parameters = getParametersForUDFValidatorQuery(udfName, associatedBOName);

        return BankFusionThreadLocal.getPersistanceFactory().findByQuery("UDFValidatorInformation", " WHERE f_ASSOCIATEDBO =?  AND f_UDFNAME =? ",
                parameters, 1, true);

    }

    /**
     * Takes the UDF name first but adds the BO name first, because both validator queries put
     * f_ASSOCIATEDBO before f_UDFNAME.
     */
    private static ArrayList getParametersForUDFValidatorQuery(final String udfName, final String boName) {
        final ArrayList parameters = new ArrayList();
        parameters.add(boName);
        parameters.add(udfName);
        return parameters;
    }

    /**
     * Calls the 'audit' method of Audit Service of the Audit subsystem to make an audit entry with the specified data.
     * 
     * @param boName
     *            the bo name
     * @param udfName
     *            the udf name
     * @param eventType
     *            the event type
     */
    public static void performAudit(final String boName, final String udfName, final String eventType) {

        // Every entry gets category "UDF", the event type, and the BO name as primary data.
        final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();

        final AuditService auditService = (AuditService) serviceManager.getServiceForName("AuditService");

        final IDefaultAuditEntry entry = DefaultAuditEntry.create(null);

        entry.setCategoryName("UDF");
        entry.setEventType(eventType);

        entry.setPrimaryData(boName);
        // Event types match case-insensitively. CREATE with BO "ACCOUNT" and UDF "UDF_X" gives
        // "UDF Column UDF_X is Added to ACCOUNT". Types other than CREATE, MODIFY and REMOVE are
        // audited with no secondary data.
        if (eventType.equalsIgnoreCase("CREATE")) {
            entry.setSecondaryData(new StringBuilder("UDF Column ")
                    .append(udfName)
                    .append(" is Added ")
                    .append("to ")
                    .append(boName)
                    .toString());
        } else if (eventType.equalsIgnoreCase("MODIFY")) {
            entry.setSecondaryData(new StringBuilder("UDF Column ")
                    .append(udfName)
                    .append(" in the BO ")
                    .append(boName)
                    .append(" is Modified ").toString());
        } else if (eventType.equalsIgnoreCase("REMOVE")) {
            entry.setSecondaryData(new StringBuilder("UDF Column ")
                    .append(udfName)
                    .append(" in the BO ")
                    .append(boName)
                    .append(" is Deleted ").toString());

        }

        auditService.audit(entry);

    }

    /**
     * Gets the list of all the validators defined in the ValidatorInformation BO.
     * 
     * @return the all validators
     */
    public static List<IBOValidatorInformation> getAllValidators() {

        // Lists every ValidatorInformation row with no filter.
        return BankFusionThreadLocal.getPersistanceFactory().findAll("ValidatorInformation", null, true);
    }

    /**
     * Turns the field's UDFDataFormatter into a stored formatter key. Returns null when there is
     * none or neither length nor precision is positive; length 0 with precision 3 still counts. A
     * non-positive format precision falls back to the precision, so length 10, precision 2 and
     * format precision 0 give format precision 2. An existing formatter's non-empty key is reused;
     * otherwise the formatter is persisted.
     */
    @SuppressWarnings("unchecked")
    private static String addFormatter(final UDFInformation info) {
        final UDFDataFormatter udfDataFormatter = info.getUDFFIELDDETAILS().getDATAFORMATTER();
        String formaterKey = null;
        if (udfDataFormatter != null) {
            /*
             * Check for the Length and Precision of the Data formatter. If neither is positive then we are considering it as invalid DataFormatter.
             */
            if (udfDataFormatter.getLENGTH().intValue() > 0 || udfDataFormatter.getPRECISION().intValue() > 0) {
                final DataFormatter dataFormatter = new DataFormatter();
                dataFormatter.setDATATYPE(info.getUDFFIELDDETAILS().getDATATYPE().getBASEDATATYPE());
                if (udfDataFormatter.getFORMATPRECISION().intValue() <= 0) {
                    dataFormatter.setFORMATPRECISION(udfDataFormatter.getPRECISION());
                } else {
                    dataFormatter.setFORMATPRECISION(udfDataFormatter.getFORMATPRECISION());
                }
                dataFormatter.setLENGTH(udfDataFormatter.getLENGTH());
                dataFormatter.setPRECISION(udfDataFormatter.getPRECISION());
                formaterKey = FormatterDBUtil.getFormatterIfExist(dataFormatter);
                if (formaterKey != null && !"".equals(formaterKey)) {
                    return formaterKey;
                }
                formaterKey = FormatterDBUtil.persistFormmater(dataFormatter);
                return formaterKey;
            }
        }

        return null;
    }

    /**
     * Replaces the field's data formatter with a new object and copies format precision, length
     * and precision into it only when the ID resolves; otherwise the new formatter stays empty.
     */
    private static void addFormatterByID(final UDFInformation udfInformation, final String formatterID) {
        final UDFField udfField = udfInformation.getUDFFIELDDETAILS();
        final UDFDataFormatter udfFormatter = new UDFDataFormatter();
        udfField.setDATAFORMATTER(udfFormatter);
        /*
         * get the data formatter for the given formatter id and copy its format precision, length and precision.
         */
        final DataFormatter formatter = FormatterDBUtil.getFormatter(formatterID);
        if (formatter != null) {
            udfFormatter.setFORMATPRECISION(formatter.getFORMATPRECISION());
            udfFormatter.setLENGTH(formatter.getLENGTH());
            udfFormatter.setPRECISION(formatter.getPRECISION());
        }

    }

    /**
     * Compares each non-null element with equals and scans the whole array even after a hit. Null
     * entries are skipped, and the array itself must be non-null.
     */
    public static <T> boolean checkIfArrayContains(final T[] arrayToSearch, final T elementToSearch) {
        boolean isElementFound = false;
        for (final T element : arrayToSearch) {
            if (element != null) {
                if (element.equals(elementToSearch)) {
                    isElementFound = true;
                }

            }
        }
        return isElementFound;
    }

    /**
     * Builds a two-column table from the pick list. The "description" and "id" lists are filled in
     * step, so the entries at each index in both lists come from the same PickList. The row-type
     * list passed along is empty.
     */
    public static VectorTable createDummyVectorTable(final PickListCollection pickListcoll) {
        final VectorTable tab = new VectorTable();
        final Map<String, List> newHash = new HashMap<String, List>();
        final List newHashListDescription = new ArrayList();
        final List newHashListValue = new ArrayList();
        for (final PickList pickListValue : pickListcoll.getPickListCollValues()) {
            newHashListDescription.add(pickListValue.getDescription());
            newHashListValue.add(pickListValue.getValues());
        }
        newHash.put("description", newHashListDescription);
        newHash.put("id", newHashListValue);
        final List rowTypes = new ArrayList();
        tab.populateAllRows(newHash, rowTypes);
        return tab;

    }

    /**
     * An empty name raises a BankFusionException with a formatted event message. Otherwise a
     * transaction is begun on the thread's persistence factory and the microflow's result is
     * returned as is.
     */
    public static Object callMicroflowService(final String mfName, final Map params, final String userLocator) {

        if (mfName.equalsIgnoreCase("")) {
            final String eMessage = BankFusionMessages.getInstance().getFormattedEventMessage(10300254, null, null);
            throw new BankFusionException(10300254, eMessage);
        }
        BankFusionThreadLocal.getPersistanceFactory().beginTransaction();
        return MFExecuter.executeMF(mfName, params, userLocator);

    }

    // remove the extention from microflow name if exists. example .bfg extension
    // will be removed
    // from microflow name.
    public static String removeMicroflowExtension(final String microflowName) {

        // Cuts at the last ".bfg" and drops everything after it, case-sensitively. "Flow.bfg"
        // gives "Flow", "a.bfg.x" gives "a", "Flow.BFG" is unchanged, and null gives null.
        if (microflowName != null) {
            final int indexOfExt = microflowName.lastIndexOf(".bfg");
            if (indexOfExt != -1) {
                return microflowName.substring(0, microflowName.lastIndexOf(".bfg"));
            }
        }
        return microflowName;
    }

    /**
     * Keys listed here are left out of the mapping entries built by convertParamsToCustomUDFType.
     * A new list is built on each call.
     */
    public static List<String> createInValidScreenDataList() {
        final List<String> offScreenControlNames = new ArrayList<String>();
        offScreenControlNames.add("depServTag");
        offScreenControlNames.add("UserExit");
        offScreenControlNames.add("Java");
        offScreenControlNames.add("CustomValidator");
        offScreenControlNames.add("messageResourceId");
        offScreenControlNames.add("gridHeaders");
        offScreenControlNames.add("isDialog");
        offScreenControlNames.add("mfname");
        return offScreenControlNames;
    }

    /**
     * Wraps the screen parameters into a CustomUDFType payload when a user exit, custom validator or dependent service is involved.
     * 
     * @param cmdHelper
     *            the command request
     * @param params
     *            the screen parameters
     */
    public static void transformParamsToCustomUDFType(final ICommandRequest cmdHelper, final Map params) {

        // Does nothing unless a user exit, custom validator or dependent-service tag is present.
        // The payload is built from the parameters before "inputPayLoad" is put into the map, so
        // it is not among its own mapping entries.
        if ((params.get("UserExit") != null) || (params.get("CustomValidator") != null) || (params.get("depServTag") != null)) {

            final CustomUDFType customType = new CustomUDFType();
            final String associatedControlName = convertParamsToCustomUDFType(params, customType);
            params.put("inputPayLoad", customType);
            updateMicroflowParameters(params, associatedControlName);
            // Java
            if (params.get("Java") != null) {
                // For Java, UserExit takes precedence over CustomValidator as the display type.
                if (params.get("UserExit") != null) {
                    params.put("displayType", params.get("UserExit"));
                } else if (params.get("CustomValidator") != null) {
                    params.put("displayType", params.get("CustomValidator"));
                }
                // The header's current microflow ID is saved as javaClassName before it is
                // replaced with "UDFEventsWrapper". Reversing these two steps would store the
                // wrapper name instead.
                params.put("javaClassName", cmdHelper.getHeader().getMfID());
                cmdHelper.getHeader().setMfID("UDFEventsWrapper");

            }
        }

    }

    /**
     * Replaces the source control parameter with the associated control name.
     * 
     * @param params
     *            the screen parameters
     * @param associatedControlName
     *            the associated control name
     */
    private static void updateMicroflowParameters(final Map params, final String associatedControlName) {
        // A null or empty name does nothing. Otherwise the name is recorded, and the key formed
        // from "SourceControlName" plus that name is removed from the map.
        if (associatedControlName != null && !associatedControlName.isEmpty()) {
            params.put("associatedControlName", associatedControlName);
            params.remove("SourceControlName" + associatedControlName);
        }
    }

    /**
     * Drops the first two "_"-separated tokens and joins the rest with "_", so
     * "txt_UDF_ACCOUNT_DETAIL" gives "ACCOUNT_DETAIL". StringTokenizer skips empty tokens, so
     * "a__b_c" gives "c". A name with fewer than two tokens throws NoSuchElementException.
     */
    public static String getAssociatedBOName(final String  associtedControlName,HashMap panelInfo) {       
        final StringTokenizer tokens = new StringTokenizer(associtedControlName, "_");        
        final StringBuffer boName = new StringBuffer();
        tokens.nextElement();
        tokens.nextElement();
        while (tokens.hasMoreElements()) {
            if (boName.length() <= 0) {
                boName.append(tokens.nextElement());
            } else {
                boName.append("_").append(tokens.nextElement());}
            }
        
        // If a panelInfo key equals the derived name ignoring case, that key's own spelling is
        // returned; otherwise the derived name is returned.
        final Set keys = panelInfo.keySet();
        for (final Object key: keys) {
            if(key.toString().equalsIgnoreCase(boName.toString())){
                return key.toString();
            }
        }
        return boName.toString();     
    }
    
    

    /**
     * Delegates to the repository service, cast to its concrete RepositoryService class, to build
     * the BO's UDF collection.
     */
    public static UDFDataCollection readUDFdataFromDB(final String boName) {
        // To obtain RepositoryService

        final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        final RepositoryService repositoryService = (RepositoryService) serviceManager.getServiceForName("RepositoryService");
        return repositoryService.getUDFDataCollectionFromDB(boName);
    }
    
    

    /**
     * Adds the valid screen parameters to the custom type as mapping entries.
     * 
     * @param params
     *            the screen parameters
     * @param customType
     *            the custom type to fill
     * @return the associated control name, or an empty string if none
     */
    public static String convertParamsToCustomUDFType(final Map params, final CustomUDFType customType) {
        // Every key that is not excluded and does not start with "SourceControlName" becomes a
        // mapping entry. A SourceControlName key's value becomes the associated control name; with
        // several such keys, the last one in the map's iteration order wins. A non-empty name is
        // also added as an "associatedControlName" entry.
        String associatedControlName = "";
        final List<String> inValidScreenDataList = createInValidScreenDataList();
        for (final Object key : params.keySet()) {
            if (!inValidScreenDataList.contains(key.toString())) {
                if (!key.toString().startsWith("SourceControlName")) {
                    customType.addMappingEntry(getMappingEntry(key.toString(), params.get(key)));
                }
            }

            if (key.toString().startsWith("SourceControlName")) {
                associatedControlName = params.get(key).toString();
            }
        }

        if (associatedControlName != null && !associatedControlName.isEmpty()) {
            customType.addMappingEntry(getMappingEntry("associatedControlName", associatedControlName));
        }
        return associatedControlName;
    }

    /**
     * @param key
     *            the key
     * @param value
     *            the value
     * @return the mapping entry
     */
    public static MappingEntry getMappingEntry(final String key, final Object value) {
        // Wraps one key and value as a MappingEntry, storing the value as given.
        final MappingEntry element = new MappingEntry();
        element.setKey(key);
        element.setValue(value);
        return element;
    }
}
