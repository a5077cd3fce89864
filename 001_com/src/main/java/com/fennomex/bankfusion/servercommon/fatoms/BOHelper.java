/*
 * Static helpers that build query text joining a business object (alias "parent") with its
 * extension object named "UDFEXT" plus the BO name (alias "extension"). They also move
 * user-defined field values between persistent objects and UserDefinedFields collections. The
 * query builders share one composite-key convention: the key string is split on ':', the first
 * token is skipped, and each remaining token is a column suffix mapped to alias.BOName + "ID" +
 * ".f_" + token. Without a composite key, the two sides join on boID. Parameter lists are always
 * filled in the same order as the '?' markers written. BFUndefined marks an absent UDF value:
 * getFieldValue produces it and getUDFValue turns it back into null.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bankfusion.attributes.AssociatedFieldInformation;
import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;
import bf.com.oblatro.bankfusion.attributes.UserDefinedFld;

import com.oblatro.bankfusion.common.util.BankFusionIOSupport;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericPersistentObject;
import com.fennomex.bankfusion.bo.refimpl.BOUDFInformationImpl;
import com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation;
import com.fennomex.bankfusion.bo.refimpl.UDFInformationID;
import com.fennomex.bankfusion.core.BFUndefined;
import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BOHelper {

    /**
     * Filled only by the static block below; names are matched exactly, so "mode" and "MODE" count
     * as different tags.
     */
    private static Set<String> inputTagsToIgnore = new HashSet<String>(10);

    /**
     * Used in query text as the parent side of the join.
     */
    public final static String     PARENT_BO_ALIAS                     = "parent";

    /**
     * Used in query text as the extension side of the join.
     */
    public final static String     EXTENSION_BO_ALIAS                  = "extension";

    /**
     * Together with the prefix below, forms composite-ID paths; for example alias "parent", BO "T"
     * and field "a" give "parent.TID.f_a".
     */
    public final static String     ID_CLASSNAME_SUFFIX                 = "ID";

    public final static String     COMPOSITE_COLUMN_NAME_PREFIX        = "f_";

    /**
     * populateBOLists reads the parent object from each row's data map under this key.
     */
    public final static String     PARENT_BO_DATAMAP_ALIAS             = "0";

    /**
     * populateBOLists reads the extension object from each row's data map under this key.
     */
    public final static String     EXTENSION_BO_DATAMAP_ALIAS          = "1";

    /**
     * Path segment inserted before UDF_ columns so they resolve on the extension object.
     */
    public final static String     CUSTOM_PROPERTIES_FIELD_NAME        = "customProperties";

    private final static transient Log LOG                               = LogFactory.getLog(BOHelper.class.getName());

    // initialize Input tags which should be ignored
    static {
        inputTagsToIgnore.add("BOTYPEID");
        inputTagsToIgnore.add("mode");
        inputTagsToIgnore.add("method");
        inputTagsToIgnore.add("NUMBEROFROWS");
        inputTagsToIgnore.add("PAGINGSUPPORT");
        inputTagsToIgnore.add("SUBTOTALSTATUS");
        inputTagsToIgnore.add("PAGENUMBER");
        inputTagsToIgnore.add("GRANDTOTALSTATUS");
        inputTagsToIgnore.add("DETAILSTATUS");
        inputTagsToIgnore.add("Composite");

    }

    /**
     * Builds the dynamic "AND field=?" clause for the user defined fields which have a value, and
     * puts their values at the beginning of the passed parameter list.
     * 
     * @param params
     * @param dynamicQueryObject
     * @return
     */
    public static String getUDFQuery(List<Object> params, UserDefinedFields dynamicQueryObject) {
        UserDefinedFld[] userDefinedFld = null;
        // A null collection leaves userDefinedFld null, which yields an empty clause and leaves
        // params unchanged.
        if (dynamicQueryObject != null) {
            userDefinedFld = dynamicQueryObject.getUserDefinedField();
        } 
        
        List<Object> dynamicParameters = new ArrayList<Object>();
        StringBuffer dynamicClause = new StringBuffer();
        
        if (userDefinedFld != null) {
            for (UserDefinedFld field : userDefinedFld) {             
                // BFUndefined is treated like null, so both unset and undefined fields are left
                // out of the clause.
                Object fieldValue = getUDFValue(field.getFieldValue());
                if (fieldValue != null) {
                    // Example: fields A=5, B undefined and C="x" give " AND A=? AND C=?" with
                    // values [5, "x"].
                    dynamicClause.append(" ").append("AND").append(" ").append(field.getFieldName())
                            .append("=").append("?");
                    dynamicParameters.add(fieldValue); // add the data in
                    // the parameters
                }
            }
        }

        // The UDF values keep their relative order and existing params shift after them, so
        // callers must place this clause before every other '?' in the query.
        params.addAll(0, dynamicParameters); // add the parameters at the
        // beginning in order for them to
        // be at beginning
        return dynamicClause.toString();
    }


    /**
     * Constructs the FindByPK query for the extension BO from the passed inputTags.
     * 
     * @param boName
     * @param factory
     * @param params
     * @param compositeKey
     * @param inputTags
     * @return
     */
    public static String createFindByPKQueryForExtensionBO(String boName,
            IPersistenceObjectsFactory factory, List<Object> params, String compositeKey,
            Map<?, ?> inputTags) {
        // Starts from the join text, then appends the key conditions, so the join's WHERE is
        // followed by " AND" plus the key tests.
        String genericQuery = createGenericFindQueryForExtensionBO(factory, boName, compositeKey);

        StringBuffer findByPKQuery = new StringBuffer(genericQuery);
        findByPKQuery.append(" ").append("AND");
        if (compositeKey != null) {
            // Example: "K:a:b" with boName "T" appends " parent.TID.f_a=? AND parent.TID.f_b=?"
            // and adds inputTags values for "a" and "b" in that order.
            String[] compositeKeys = compositeKey.split("[:]");
            for (int i = 1; i < compositeKeys.length; i++) {
                String compositeField = compositeKeys[i];
                String parentBOFieldName = getCompositeKeyName(boName, PARENT_BO_ALIAS,
                        compositeField, factory);
                findByPKQuery.append(" ").append(parentBOFieldName).append("=").append("?");
                if (i != compositeKeys.length - 1) {
                    findByPKQuery.append(" ").append("AND");
                }
                // The value is looked up by the bare field name; a missing tag adds null as the
                // parameter.
                params.add(inputTags.get(compositeField));
            }
        } else {
            // Without a composite key, inputTags must hold a non-null "BOID" because toString is
            // called on it.
            String boId = inputTags.get("BOID").toString();
            params.add(boId);
            findByPKQuery.append(" ").append(PARENT_BO_ALIAS).append(".").append(
                    "boID");
            findByPKQuery.append("=").append("?");
        }
        return findByPKQuery.toString();
    }

    /**
     * this method return the generic join query without the user values such as business ids, dynamic clause etc. the query will have the join between the parent
     * and the extension bo table.
     * 
     * @param factory
     * @param boName
     * @param compositeKey
     * @return
     */
    public static String createGenericFindQueryForExtensionBO(IPersistenceObjectsFactory factory,
            String boName, String compositeKey) {
        StringBuilder query = new StringBuilder();
        // Example with boName "T" and no composite key: "Select parent,extension FROM T as parent,
        // UDFEXTT as extension WHERE parent.boID=extension.boID".
        query.append("Select ").append(PARENT_BO_ALIAS).append(",").append(EXTENSION_BO_ALIAS)
                .append(" FROM ");
        query.append(boName).append(" as ").append(PARENT_BO_ALIAS).append(", ");
        query.append("UDFEXT").append(boName).append(" as ").append(
                EXTENSION_BO_ALIAS).append(" ");
        query.append("WHERE");
        if (compositeKey != null) {
            String[] compositeKeys = compositeKey.split("[:]");
            for (int i = 1; i < compositeKeys.length; i++) {
                String compositeField = compositeKeys[i];
                String parentBOFieldName = getCompositeKeyName(boName, PARENT_BO_ALIAS,
                        compositeField, factory);
                // The extension's ID class is named after the extension BO, so "a" on "T" gives
                // "extension.UDFEXTTID.f_a".
                String extensionBOFieldName = getCompositeKeyName(
                        "UDFEXT" + boName, EXTENSION_BO_ALIAS,
                        compositeField, factory);
                query.append(" ").append(parentBOFieldName).append("=")
                        .append(extensionBOFieldName);
                // AND goes only between conditions, never after the last one.
                if (i != compositeKeys.length - 1) {
                    query.append(" ").append("AND");
                }
            }
        } else {
            query.append(" ").append(PARENT_BO_ALIAS).append(".").append(
                    "boID").append("=").append(EXTENSION_BO_ALIAS).append(
                    ".").append("boID");
        }
        return query.toString();
    }

    public static void populateBOLists(List genericBOList, List parentBOList, List extensionBOList) {
        for (Object persistentObject : genericBOList) {
            // Entries that are not GenericPersistentObject are skipped, so both lists can be
            // shorter than the input. Both grow together, so index i in each comes from the same
            // row.
            if (persistentObject instanceof GenericPersistentObject) {
                GenericPersistentObject genericPersistentObject = (GenericPersistentObject) persistentObject;
                Map dataMap = genericPersistentObject.getDataMap();
                // A missing key adds null, which keeps the two lists aligned.
                parentBOList.add(dataMap.get(PARENT_BO_DATAMAP_ALIAS));
                extensionBOList.add(dataMap.get(EXTENSION_BO_DATAMAP_ALIAS));
            }
        }
    }

    public static String getCompositeKeyName(String boName, String alias, String compositeField,
            IPersistenceObjectsFactory factory) {
        StringBuffer compositeKeyName = new StringBuffer();

        // composite id values are accessed through the ID class of the BO
        compositeKeyName.append(alias).append(".").append(boName).append(ID_CLASSNAME_SUFFIX);

        compositeKeyName.append(".").append(COMPOSITE_COLUMN_NAME_PREFIX).append(compositeField);

        return compositeKeyName.toString();
    }

    public static String getWhereClauseForExtensionBOQuery(String whereClause,
            String udfDynamicClause, String compositeIDClassName, String compositeKey) {
        // The text after the first " WHERE " (7 characters long) becomes an AND-continuation. If "
        // WHERE " is absent, indexOf returns -1 and the cut starts at index 6.
        whereClause = " AND " + whereClause.substring(whereClause.indexOf(" WHERE ") + 7);
        // Only a boID surrounded by spaces is qualified; for example " AND boID = ?" becomes " AND
        // parent.boID = ?".
        whereClause = whereClause.replaceAll(" " + "boID" + " ", " "
                + PARENT_BO_ALIAS + "." + "boID" + " ");
        whereClause = appendAliasToColumnNames(whereClause, compositeIDClassName, compositeKey);
        // " UDF_x" becomes " extension.customProperties.UDF_x", so UDF conditions read the
        // extension object's custom properties.
        udfDynamicClause = udfDynamicClause.replaceAll(" " + "UDF_", " "
                + EXTENSION_BO_ALIAS + "." + CUSTOM_PROPERTIES_FIELD_NAME + "."
                + "UDF_");
        // The UDF clause comes first, which matches getUDFQuery putting its parameters at the
        // front of the list.
        return udfDynamicClause.concat(whereClause);
    }

    public static String appendAliasToColumnNames(String whereClause, String compositeIDClassName,
            String compositeKey) {
        // This rewrites every "f_" anywhere in the text, including inside composite-ID paths,
        // which the loop below reorders.
        whereClause = whereClause.replaceAll(COMPOSITE_COLUMN_NAME_PREFIX, PARENT_BO_ALIAS + "."
                + COMPOSITE_COLUMN_NAME_PREFIX);
        if (compositeKey != null) {
            String[] compositeKeys = compositeKey.split("[:]");
            for (int i = 1; i < compositeKeys.length; i++) {
                String compositeField = compositeKeys[i];
                // Example: " AND TID.f_a = ?" becomes " AND TID.parent.f_a = ?" above, then " AND
                // parent.TID.f_a = ?" here. A match needs a space after the field name.
                whereClause = whereClause.replaceAll(" " + compositeIDClassName + "."
                        + PARENT_BO_ALIAS + "." + COMPOSITE_COLUMN_NAME_PREFIX + compositeField
                        + " ", " " + PARENT_BO_ALIAS + "." + compositeIDClassName + "."
                        + COMPOSITE_COLUMN_NAME_PREFIX + compositeField + " ");
            }
        }
        return whereClause;
    }

    // creating user defined field collection for select clause
    public static UserDefinedFields createUDFCollection(List<BOUDFInformationImpl> udfList,
            String boName) {

        UserDefinedFields userDefinedFields = new UserDefinedFields();
        // The BO name is stored upper-cased.
        userDefinedFields.setAssociatedBoName(boName.toUpperCase());

        // Both arrays are indexed by UDF position; the associated array stays null wherever a UDF
        // has no associated field.
        UserDefinedFld[] userDefinedFldArray = new UserDefinedFld[udfList.size()];
        UserDefinedFld[] userDefinedAssociatedFldArray = new UserDefinedFld[udfList.size()];
        BOUDFInformationImpl fieldInfo = new BOUDFInformationImpl();

        for (int udfIndx = 0; udfIndx < udfList.size(); udfIndx++) {
            // Replaces the placeholder created above on every iteration.
            fieldInfo = udfList.get(udfIndx);

            addUserDefinedFieldToCollection(userDefinedFldArray,
                    ((UDFInformationID) fieldInfo.getCompositeBOID()).getF_UDFNAME(), udfIndx);

            // adding associated field name to the
            // collection
            if (fieldInfo.getF_ASSOCIATEDFIELD() != null) {
                // The associated-field description is held as bytes and deserialized here.
                AssociatedFieldInformation associatedField = (AssociatedFieldInformation) BankFusionIOSupport
                        .convertFromBytes(fieldInfo.getF_ASSOCIATEDFIELD());

                // check whether associated udf name
                // is given
                if (associatedField != null && !"".equals(associatedField
                        .getASSOCIATEDFIELDNAME())) {
                    addUserDefinedFieldToCollection(userDefinedAssociatedFldArray, associatedField
                            .getASSOCIATEDFIELDNAME(), udfIndx);
                }
            }
        }

        // Primary UDF names come first in list order, and associated names are appended after
        // them. Entries carry names only, with no values.
        userDefinedFields.setUserDefinedField(userDefinedFldArray);

        // adding associated field name to
        // userdefined collection
        for (UserDefinedFld userDefinedFld : userDefinedAssociatedFldArray) {
            // Skips the slots of UDFs that have no associated field.
            if (userDefinedFld != null) {
                userDefinedFields.addUserDefinedField(userDefinedFld);
            }
        }

        return userDefinedFields;

    }

    private static void addUserDefinedFieldToCollection(UserDefinedFld[] userDefinedFldArray,
            String fieldName, int udfIndx) {
        UserDefinedFld userDefinedFld = new UserDefinedFld();
        userDefinedFld.setFieldName(fieldName); // setting field name
        // Writes at the UDF's index, so each slot holds at most one field.
        userDefinedFldArray[udfIndx] = userDefinedFld;
    }

    // populating user defined fields in to vector
    public static void setUDFInVector(List<SimplePersistentObject> persistentObjects,
            Map<String, List> vectorRows, List<IBOUDFInformation> udfList) {
        List<Object> row = null;
        List<Object> associatedRow = null;
        // here in the map the key will be the udf column and the value
        // is the list of values in the UDF field
        Map<String, List> udfMap = new HashMap<String, List>();
        String boName = null;
        String udfName = null;
        // Nothing is added when there are no persistent objects or no UDF definitions, so
        // vectorRows is left unchanged.
        if (!persistentObjects.isEmpty() && udfList != null && !udfList.isEmpty()) {

            for (IBOUDFInformation udfInfo : udfList) {

                // The BO name comes from the composite BOID, while the UDF name comes from the UDF
                // information ID.
                boName = ((UDFInformationID) udfInfo.getCompositeBOID()).getF_ASSOCIATEDBO();
                udfName = ((UDFInformationID) udfInfo.getUDFInformationID()).getF_UDFNAME();

                AssociatedFieldInformation associatedField = null;
                if (udfInfo.getF_ASSOCIATEDFIELD() != null) {
                    associatedField = (AssociatedFieldInformation) BankFusionIOSupport
                            .convertFromBytes(udfInfo.getF_ASSOCIATEDFIELD());
                }

                // Strips the 6-character prefix, then upper-cases; "UDFEXTcustomer" becomes
                // "CUSTOMER", giving map keys such as "NAME#CUSTOMER".
                if (boName.startsWith("UDFEXT")) {
                    boName = boName.substring(6);
                }
                boName = boName.toUpperCase();

                row = new ArrayList<Object>();
                associatedRow = new ArrayList<Object>();
                Map<?, ?> customProps = null;
                for (SimplePersistentObject persObj : persistentObjects) {
                    customProps = persObj.getCustomProperties();
                    // Objects without custom properties are skipped for every UDF alike, so all
                    // rows stay aligned with one another, though they can be shorter than
                    // persistentObjects.
                    if (customProps != null) {
                        // A missing property is stored as BFUndefined rather than null.
                        Object value = getFieldValue(udfName, customProps);
                        row.add(value);

                        // if associate field is available -- populate
                        // list data for associate field
                        if (associatedField != null && !"".equals(associatedField
                                .getASSOCIATEDFIELDNAME())) {
                            String associatedFieldName = associatedField.getASSOCIATEDFIELDNAME();
                            Object associatedFieldValue = getFieldValue(associatedFieldName,
                                    customProps);
                            associatedRow.add(associatedFieldValue);
                        }
                    }
                }
                // A later UDF with the same name and BO replaces the earlier row.
                udfMap.put(udfName + "#" + boName, row);

                // populate map with associate field data
                if (associatedField != null && !"".equals(associatedField.getASSOCIATEDFIELDNAME())) {
                    udfMap.put(associatedField.getASSOCIATEDFIELDNAME()
                            + "#" + boName, associatedRow);
                }
            }
            if (!udfMap.isEmpty()) {
                // Existing vectorRows entries with the same keys are overwritten.
                vectorRows.putAll(udfMap);
            }
        }
    }

    // returns BFUndefined when the custom property has no value
    private static Object getFieldValue(String udfName, Map customProps) {
        Object value = customProps.get(udfName);
        if (value == null) {
            value = BFUndefined.getInstance();
        }
        return value;
    }

    /**
     * Returns null for a BFUndefined value, otherwise the passed value.
     * 
     * @param initialValue
     * @return
     */

    public static Object getUDFValue(Object initialValue) {
        // Any other value, including null, is returned as is.
        if (initialValue instanceof BFUndefined) {
            initialValue = null;
        }
        return initialValue;
    }

    public static UserDefinedFields setUserDefinedFiledsForFindByPK(
            SimplePersistentObject customPropertyContainer, List<BOUDFInformationImpl> UDFlist) {

        UserDefinedFields returndata = new UserDefinedFields();

        BOUDFInformationImpl fieldInfo = new BOUDFInformationImpl();

        for (int i = 0; i < UDFlist.size(); i++) {
            fieldInfo = UDFlist.get(i);
            // Each associated field is added before its own UDF, the reverse of the order used by
            // createUDFCollection.
            if (fieldInfo.getF_ASSOCIATEDFIELD() != null) {
                AssociatedFieldInformation associatedField = (AssociatedFieldInformation) BankFusionIOSupport
                        .convertFromBytes(fieldInfo.getF_ASSOCIATEDFIELD());
                if (!"".equals(associatedField.getASSOCIATEDFIELDNAME())) {
                    addUserDefinedFieldToResponse(customPropertyContainer, returndata, associatedField
                            .getASSOCIATEDFIELDNAME());
                }
            }
            String fieldName = ((UDFInformationID) fieldInfo.getCompositeBOID()).getF_UDFNAME();
            // Each UDF name is added together with its current value from the container.
            addUserDefinedFieldToResponse(customPropertyContainer, returndata, fieldName);
        }
        // The BO name is taken from the last list entry; with an empty list, the check runs on the
        // instance created above.
        if (fieldInfo.getCompositeBOID() != null) {
            returndata.setAssociatedBoName(((UDFInformationID) fieldInfo.getCompositeBOID())
                    .getF_ASSOCIATEDBO().toUpperCase());
        }
        return returndata;
    }

    private static void addUserDefinedFieldToResponse(
            SimplePersistentObject customPropertyContainer, UserDefinedFields returndata,
            String fieldName) {
        UserDefinedFld rowData = new UserDefinedFld();
        rowData.setFieldName(fieldName);
        // The container's custom properties must be non-null; an absent field is stored with the
        // value the map returns for a missing key.
        rowData.setFieldValue(customPropertyContainer.getCustomProperties().get(fieldName));
        returndata.addUserDefinedField(rowData);
    }

}
