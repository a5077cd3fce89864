package com.oblatro.bankfusion.subsystem.persistence.common.impl;

import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * The definition of a BO as the designer writes it in its BO descriptor XML: name, namespace,
 * application and scoping details, the attributes ({@link ColumnEntry} keyed by attribute ID),
 * composite key attributes, input tags, unique keys, data sources ({@link DSNEntry} keyed by
 * DSN), finder methods ({@link FinderEntry} keyed by method name), extension points
 * ({@link ExtensionPointEntry} keyed by name), the allowed connector modes, the root complex type
 * the BO maps onto and its user-defined-field settings. The designer also keeps the editing state
 * of its pages here.
 * <p>
 * The descriptor is read and written by Castor with the mapping
 * "conf/commonsupport/bo/boMapping.xml".
 */
public class BOConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private static final String BO_MAPPING = "conf/commonsupport/bo/boMapping.xml";

    private String boName;

    private String description;

    private String namespace;

    private String applicationId;

    private String accessModifier;

    private boolean deprecated;

    private String deprecationComments;

    private Timestamp editedDate;

    private Timestamp customizedDate;

    private String defaultTableName;

    private String boBindingGlobalZonal;

    private boolean dsnRequired = true;

    private String rootComplexType;

    private String rootComplexTypeName;

    private boolean boFieldsEntirelyMapped;

    private HashMap anyTypeToSchemaMap = new HashMap();

    private boolean ifBOExtended;

    private boolean UDFEnabledFlag;

    private String udfEnabledAnyType = "";

    private String udfExtensionBindingTableName;

    /** Never null: a BO without a super BO has one whose super interface is null. */
    private BOSuperClassConfig superClassConfig = new BOSuperClassConfig();

    private QueryMode queryMode = new QueryMode();

    private Hashtable attributes = new Hashtable();

    private Hashtable compositeAttributes = new Hashtable();

    private Hashtable inputTags = new Hashtable();

    private Hashtable uniqueKeys = new Hashtable();

    private Hashtable dsns = new Hashtable();

    private Hashtable finderMethods = new Hashtable();

    private Hashtable extensionPoints = new Hashtable();

    private ArrayList auditColumnList = new ArrayList();

    private boolean attributeGridModified;

    private String attributeGridModificationOperation = "";

    private String boElementAddModifyDelete;

    private boolean existingComplexTypeAlreadyMapped;

    private boolean newBODField;

    public String getBoName() {
        return boName;
    }

    public void setBoName(String boName) {
        this.boName = boName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getAccessModifier() {
        return accessModifier;
    }

    public void setAccessModifier(String accessModifier) {
        this.accessModifier = accessModifier;
    }

    public boolean getDeprecated() {
        return deprecated;
    }

    public void setDeprecated(boolean deprecated) {
        this.deprecated = deprecated;
    }

    public String getDeprecationComments() {
        return deprecationComments;
    }

    public void setDeprecationComments(String deprecationComments) {
        this.deprecationComments = deprecationComments;
    }

    public Timestamp getEditedDate() {
        return editedDate;
    }

    public void setEditedDate(Timestamp editedDate) {
        this.editedDate = editedDate;
    }

    public Timestamp getCustomizedDate() {
        return customizedDate;
    }

    public void setCustomizedDate(Timestamp customizedDate) {
        this.customizedDate = customizedDate;
    }

    public String getDefaultTableName() {
        return defaultTableName;
    }

    public void setDefaultTableName(String defaultTableName) {
        this.defaultTableName = defaultTableName;
    }

    public String getBoBindingGlobalZonal() {
        return boBindingGlobalZonal;
    }

    public void setBoBindingGlobalZonal(String boBindingGlobalZonal) {
        this.boBindingGlobalZonal = boBindingGlobalZonal;
    }

    public boolean isDSNRequired() {
        return dsnRequired;
    }

    public void setDSNRequired(boolean dsnRequired) {
        this.dsnRequired = dsnRequired;
    }

    public String getRootComplexType() {
        return rootComplexType;
    }

    public void setRootComplexType(String rootComplexType) {
        this.rootComplexType = rootComplexType;
    }

    public String getRootComplexTypeName() {
        return rootComplexTypeName;
    }

    public void setRootComplexTypeName(String rootComplexTypeName) {
        this.rootComplexTypeName = rootComplexTypeName;
    }

    public boolean isBoFieldsEntirelyMapped() {
        return boFieldsEntirelyMapped;
    }

    public void setBoFieldsEntirelyMapped(boolean boFieldsEntirelyMapped) {
        this.boFieldsEntirelyMapped = boFieldsEntirelyMapped;
    }

    public HashMap getAnyTypeToSchemaMap() {
        return anyTypeToSchemaMap;
    }

    public void setAnyTypeToSchemaMap(HashMap anyTypeToSchemaMap) {
        this.anyTypeToSchemaMap = anyTypeToSchemaMap;
    }

    public boolean ifBOExtended() {
        return ifBOExtended;
    }

    public void setIfBOExtended(boolean ifBOExtended) {
        this.ifBOExtended = ifBOExtended;
    }

    public boolean isUDFEnabledFlag() {
        return UDFEnabledFlag;
    }

    public void setUDFEnabledFlag(boolean UDFEnabledFlag) {
        this.UDFEnabledFlag = UDFEnabledFlag;
    }

    public String getUdfEnabledAnyType() {
        return udfEnabledAnyType;
    }

    public void setUdfEnabledAnyType(String udfEnabledAnyType) {
        this.udfEnabledAnyType = udfEnabledAnyType;
    }

    public String getUdfExtensionBindingTableName() {
        return udfExtensionBindingTableName;
    }

    public void setUdfExtensionBindingTableName(String udfExtensionBindingTableName) {
        this.udfExtensionBindingTableName = udfExtensionBindingTableName;
    }

    public BOSuperClassConfig getSuperClassConfig() {
        return superClassConfig;
    }

    public void setSuperClassConfig(BOSuperClassConfig superClassConfig) {
        this.superClassConfig = superClassConfig;
    }

    public QueryMode getQueryMode() {
        return queryMode;
    }

    public void setQueryMode(QueryMode queryMode) {
        this.queryMode = queryMode;
    }

    public Hashtable getAttributes() {
        return attributes;
    }

    public void setAttributes(Hashtable attributes) {
        this.attributes = attributes;
    }

    public Hashtable getCompositeAttributes() {
        return compositeAttributes;
    }

    public void setCompositeAttributes(Hashtable compositeAttributes) {
        this.compositeAttributes = compositeAttributes;
    }

    public Hashtable getInputTags() {
        return inputTags;
    }

    public void setInputTags(Hashtable inputTags) {
        this.inputTags = inputTags;
    }

    public Hashtable getUniqueKeys() {
        return uniqueKeys;
    }

    public void setUniqueKeys(Hashtable uniqueKeys) {
        this.uniqueKeys = uniqueKeys;
    }

    public Hashtable getDsns() {
        return dsns;
    }

    public void setDsns(Hashtable dsns) {
        this.dsns = dsns;
    }

    public Hashtable getFinderMethods() {
        return finderMethods;
    }

    public void setFinderMethods(Hashtable finderMethods) {
        this.finderMethods = finderMethods;
    }

    public Hashtable getExtensionPoints() {
        return extensionPoints;
    }

    public void setExtensionPoints(Hashtable extensionPoints) {
        this.extensionPoints = extensionPoints;
    }

    public ArrayList getAuditColumnList() {
        return auditColumnList;
    }

    public void setAuditColumnList(ArrayList auditColumnList) {
        this.auditColumnList = auditColumnList;
    }

    public boolean isAttributeGridModified() {
        return attributeGridModified;
    }

    public void setAttributeGridModified(boolean attributeGridModified) {
        this.attributeGridModified = attributeGridModified;
    }

    public String getAttributeGridModificationOperation() {
        return attributeGridModificationOperation;
    }

    public void setAttributeGridModificationOperation(String attributeGridModificationOperation) {
        this.attributeGridModificationOperation = attributeGridModificationOperation;
    }

    public String getBoElementAddModifyDelete() {
        return boElementAddModifyDelete;
    }

    public void setBoElementAddModifyDelete(String boElementAddModifyDelete) {
        this.boElementAddModifyDelete = boElementAddModifyDelete;
    }

    public boolean isExistingComplexTypeAlreadyMapped() {
        return existingComplexTypeAlreadyMapped;
    }

    public void setExistingComplexTypeAlreadyMapped(boolean existingComplexTypeAlreadyMapped) {
        this.existingComplexTypeAlreadyMapped = existingComplexTypeAlreadyMapped;
    }

    public boolean isNewBODField() {
        return newBODField;
    }

    public void setNewBODField(boolean newBODField) {
        this.newBODField = newBODField;
    }

    /**
     * Reads a BO definition (BO descriptor XML) with the mapping "conf/commonsupport/bo/boMapping.xml".
     * 
     * @param xml
     *            the BO descriptor
     * @return the BO definition, or null when the descriptor cannot be read
     */
    public static BOConfig getBOConfig(Reader xml) {
        return (BOConfig) BankFusionCastorSupport.loadProfile(xml, BO_MAPPING);
    }

    /**
     * Reads a BO definition from the text of its BO descriptor XML.
     * 
     * @see #getBOConfig(Reader)
     */
    public static BOConfig getBOConfig(String xml) {
        return getBOConfig(new StringReader(xml));
    }

    /**
     * @return true when the BO has a composite key, i.e. composite key attributes are defined
     */
    public boolean isComposite() {
        return compositeAttributes != null && !compositeAttributes.isEmpty();
    }

    /**
     * @return the names of the modes the BO allows, in the order Create, Update, Delete, Find,
     *         Join
     */
    public String[] getBOQueryModes() {
        List modes = new ArrayList();
        if (queryMode != null) {
            if (queryMode.isAllowCreate()) {
                modes.add("Create");
            }
            if (queryMode.isAllowUpdate()) {
                modes.add("Update");
            }
            if (queryMode.isAllowDelete()) {
                modes.add("Delete");
            }
            if (queryMode.isAllowFind()) {
                modes.add("Find");
            }
            if (queryMode.isAllowJoin()) {
                modes.add("Join");
            }
        }
        return (String[]) modes.toArray(new String[modes.size()]);
    }

    /**
     * Looks the attribute up in the binder items of the data sources.
     * 
     * @param attributeID
     *            the attribute ID
     * @return the destination (database column) the attribute is bound to, or the attribute ID
     *         when no binder item binds it
     */
    public String getDataBaseColumnName(String attributeID) {
        Iterator dsnEntries = dsns.values().iterator();
        while (dsnEntries.hasNext()) {
            DSNEntry dsnEntry = (DSNEntry) dsnEntries.next();
            if (dsnEntry.getDestinationMap() == null) {
                continue;
            }
            Iterator binderItems = dsnEntry.getDestinationMap().iterator();
            while (binderItems.hasNext()) {
                BinderItem binderItem = (BinderItem) binderItems.next();
                if (attributeID.equals(binderItem.getAttributeName())) {
                    return binderItem.getDestination();
                }
            }
        }
        return attributeID;
    }

    /**
     * @param methodName
     *            the name of a finder method
     * @return the class holding the finder method, or null when the BO has no such finder or the
     *         finder names no class
     */
    public Class getFinderClass(String methodName) {
        FinderEntry finderEntry = (FinderEntry) finderMethods.get(methodName);
        if (finderEntry == null || finderEntry.getClassName() == null
                || finderEntry.getClassName().trim().length() == 0) {
            return null;
        }
        return BankFusionClassLoader.forName(finderEntry.getClassName().trim());
    }
}
