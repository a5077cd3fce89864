/*
 * Builds a Hibernate class and table mapping at runtime for one business object, with column
 * details supplied by a subclass. configureMetaModel creates a fresh RootClass and Table, works
 * out the schema-qualified and zone-prefixed table name, adds the key column, registers the class
 * with the Mappings, then calls the subclass's addAllColumns and finally adds the VERSIONNUM
 * column unless versionNumSet is true. Each addColumn call builds a Column, adds it to the table,
 * wraps it in a SimpleValue and Property, and attaches that to the class. The rclass, table and
 * propertyMap fields are the shared state; the copy constructor hands the same three objects to
 * another instance. Because addColumn writes to both rclass and table, either configureMetaModel
 * or both setters must run before it.
 */
package com.oblatro.bankfusion.subsystem.persistence.common.impl;

import com.oblatro.bankfusion.common.SchemaConfigFactory;
import com.oblatro.bankfusion.common.runtime.service.ServiceManagerFactory;
import com.oblatro.bankfusion.subsystem.cache.ICacheService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.BankFusionSystem;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.cfg.Mappings;
import org.hibernate.mapping.Column;
import org.hibernate.mapping.PrimaryKey;
import org.hibernate.mapping.Property;
import org.hibernate.mapping.RootClass;
import org.hibernate.mapping.SimpleValue;
import org.hibernate.mapping.Table;

public abstract class MetaConfigurator {

    public static final String CVS_REVISION = "$Revision: 1.4 $";

    static {
        final String revision = MetaConfigurator.CVS_REVISION;
        // Runs once, when the class is loaded, and registers the revision string with the Tracer.
        Tracer.register(revision);
    }

    private final static transient Log LOG = LogFactory.getLog(MetaConfigurator.class.getName());

    // AIB_Types compatible
    public static final String DATATYPE_INTEGER_JTYPE      = "int";
    /**
     * These strings are passed to addColumn as typeName, where the same value becomes both the
     * column's SQL type and the Hibernate value type name. Several entries share one value; for
     * example, currency and big decimal both map to java.math.BigDecimal.
     */
    public static final String DATATYPE_FLOAT_JTYPE        = "float";
    public static final String DATATYPE_STRING_JTYPE       = "java.lang.String";
    public static final String DATATYPE_DOUBLE_JTYPE       = "double";
    public static final String DATATYPE_DATE_JTYPE         = "java.sql.Date";
    public static final String DATATYPE_BIGDECIMAL_JTYPE   = "java.math.BigDecimal";
    public static final String DATATYPE_CHAR_JTYPE         = "char";
    public static final String DATATYPE_CURRENCY_JTYPE     = "java.math.BigDecimal";
    public static final String DATATYPE_VECTOR_JTYPE       = "java.util.Vector";
    public static final String DATATYPE_OBJECT_JTYPE       = "byte[]";
    public static final String DATATYPE_BOOLEAN_JTYPE      = "yes_no";
    public static final String DATATYPE_ARRAYLIST_JTYPE    = "java.util.ArrayList";
    public static final String DATATYPE_QUERY_JTYPE        = "java.lang.String";
    public static final String DATATYPE_EXPRESSION_JTYPE   = "java.lang.String";
    public static final String DATATYPE_TIMESTAMP_JTYPE    = "java.sql.Timestamp";
    public static final String DATATYPE_TIME_JTYPE         = "java.sql.Time";
    public static final String DATATYPE_BYTES_JTYPE        = "byte[]";
    public static final String DATATYPE_OBJECT_ARRAY_JTYPE = "Object[]";
    public static final String DATATYPE_LONG_JTYPE         = "java.lang.Long";
    public static final String DATATYPE_SHORT_JTYPE        = "java.lang.Short";
    public static final String DATATYPE_BYTE_JTYPE         = "java.lang.Byte";
    // AIB Defined data types
    public static final String DATATYPE_IMAGE_JTYPE        = "byte[]";
    public static final String DATATYPE_STATIC_DATE_JTYPE  = "java.sql.Date";

    private RootClass rclass;
    private Table table;
    /**
     * Maps each tag name to the Property created for it. addColumn checks it so that a tag is
     * added only once.
     */
    public  HashMap propertyMap;
    /**
     * Used as the entity name when it is non-null and non-empty; otherwise getBOName is used.
     */
    private String originalBOName;
    /**
     * Prepended to the final table name exactly as given, with no separator added.
     */
    private String zone;

    /**
     * This variable is used to stop version num column being added
     * multiple times. Incase of individual tenant, version num column will
     * be added and present in MetaConfig object. But for shared tenant, same
     * MetaConfig object has to be used and version num column should not be
     * added again. So, a boolean value is used, which will be modified in
     * child class.
     */
    protected boolean versionNumSet = false;
    // ------------------------------------------------------------------------
    // Main Constructor
    // ------------------------------------------------------------------------
    public MetaConfigurator() {
        // Only this constructor creates a map. rclass and table stay null until configureMetaModel
        // or the setters assign them.
        propertyMap = new HashMap();
    }

    /**
     * Copy constructor, shares the mapping state of the given configurator.
     */
    public MetaConfigurator(MetaConfigurator master) {

        // The copy shares references, so columns added through either instance land in the same
        // class, table and map. originalBOName, zone and versionNumSet are not copied, so
        // versionNumSet starts false in the copy.
        this.rclass = master.rclass;
        this.table = master.table;
        this.propertyMap = master.propertyMap;
    }

    // ------------------------------------------------------------------------
    // Abstract Methods - These must be implemented by the individual Persistent Wrapper
    // ------------------------------------------------------------------------

    public abstract String getClassName();

    public abstract String getBOName();

    public abstract String getTableName();

    public abstract String getBOID();

    public abstract void addAllColumns();

    /**
     * Adds a column and its property to the mapping, unless a property with
     * the same tag name has already been added.
     *
     * @param cName
     * @param typeName
     * @param tagName
     */
    public Property addColumn(String cName, String typeName, boolean isKey, String tagName, boolean isNullable) {

        // The message is built only when debug logging is on, which avoids the string work on
        // every column.
        if (LOG.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> cName: ");
            logBuffer.append(cName).append(", typeName: ");
            logBuffer.append(typeName).append(", isKey: ");
            logBuffer.append(isKey).append(", tagName: ");
            logBuffer.append(tagName).append(", isNullable: ");
            logBuffer.append(isNullable);
            LOG.debug(logBuffer);
        }

        // Check we have not already added this property
        Property prop = (Property) propertyMap.get(tagName);
        // A repeated tag returns the first Property unchanged, even if the column name or type
        // differs. No second column is added to the table.
        if (prop!=null) {
            return prop;
        }

        // Create the column
        Column column = this.createColumn(cName, typeName, isKey, isNullable);

        // Add to table
        this.updateTable(column,isKey);

        // Create simple value from column
        SimpleValue value = this.createSimpleValue(column, typeName);

        // Add simple value to properties
        prop = this.createProperty(value, tagName, isKey);

        // Add to root class
        this.updateRootClass(prop, value, isKey);

        // Save property in map
        propertyMap.put(tagName,prop);

        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("< ").append(prop).toString());
        }

        return prop;
    }

    public Property addColumn(String cName, String typeName, boolean isKey, String tagName) {
        
        // Columns added through this overload are non-nullable.
        Property prop = addColumn(cName, typeName, isKey, tagName, false);
        return prop;
    }

    // ------------------------------------------------------------------------
    // Private Methods
    // ------------------------------------------------------------------------
    private void updateTable(Column column, boolean isKey) {
        table.addColumn(column);
        if (isKey) {
            // Each key column gets a new single-column PrimaryKey that replaces any earlier one.
            // The key column added last is the one that stays.
            PrimaryKey primaryKey = new PrimaryKey();
            primaryKey.addColumn(column);
            table.setPrimaryKey(primaryKey);
        }
    }

    private void updateRootClass(Property properties, SimpleValue value, boolean isKey) {
        if (isKey) {
            // The identifier is likewise replaced, not combined, when more than one key column is
            // added.
            rclass.setIdentifierProperty(properties);
            rclass.setIdentifier(value);
        }
        else {
            rclass.addProperty(properties);
        }
    }

    private Column createColumn(String cName, String typeName, boolean isKey, boolean isNullable) {
        Column column = new Column();
        column.setName(cName);
        column.setNullable(isNullable);
        column.setSqlType(typeName);
        // Only key columns are marked unique. Other columns keep the Column default.
        if (isKey){
            column.setUnique(isKey);
        }
        return column;
    }

    private SimpleValue createSimpleValue(Column column, String typeName) {
        SimpleValue value = new SimpleValue();
        // The value points at the current table, so table must already be set.
        value.setTable(table);
        value.addColumn(column);
        value.setTypeName(typeName);
        return value;
    }

    private Property createProperty(SimpleValue value, String tagName,
            boolean isKey) {
        Property prop = new Property();
        prop.setValue(value);
        // Every property built here takes part in optimistic locking.
        prop.setOptimisticLocked(true);
        // Every key property is named boID, whatever tag it was added under. Its propertyMap entry
        // still uses the tag.
        if(isKey)
            prop.setName("boID");//No I18N
        else
            prop.setName(tagName);
        return prop;
    }

    /**
     * Add the version column to the table.
     */
    public void addDefaultVersionColumn() {

        // Add the actual column
        Property prop = this.addColumn("VERSIONNUM", "int", false, "versionNum" , false);

        // Add it as the version column
        this.addVersionColumn(prop);
    }


    /**
     * Sets the given property as the version property of the class and
     * names it versionNum.
     *
     * @param prop
     */
    public void addVersionColumn(Property prop) {

        // Renaming the property does not change its propertyMap key, which stays the tag it was
        // added with.
        rclass.setVersion(prop);
        prop.setName("versionNum");
    }

    // ------------------------------------------------------------------------
    // Getters/Setters
    // ------------------------------------------------------------------------
    public RootClass getRclass() {
        return rclass;
    }
    public void setRclass(RootClass rclass) {
        this.rclass = rclass;
    }
    public Table getTable() {
        return table;
    }
    public void setTable(Table table) {
        this.table = table;
    }

    public void setOriginalBOName(String boName) {
        this.originalBOName = boName;
    }

    public void setZone(String zonePrefix) {
        this.zone = zonePrefix;
    }

    private String getOriginalBOName() {

        // Both null and an empty string fall back to the subclass's BO name.
        if (this.originalBOName==null || "".equals(this.originalBOName)) {
            return this.getBOName();
        }

        return originalBOName;
    }

    // ------------------------------------------------------------------------
    // ToString
    // ------------------------------------------------------------------------
    public String toString() {
        StringBuffer objectAsString = new StringBuffer(73);
        objectAsString.append("MetaConfigurator ( rclass: ");
        objectAsString.append(rclass).append(", table: ");
        objectAsString.append(table).append(", propertyMap: ");
        objectAsString.append(propertyMap).append(", versionNumSet: ");
        objectAsString.append(versionNumSet).append(",  )");
        return objectAsString.toString();
    }

    private ICacheService getCacheService() {
        // The service is looked up again on every call; no result is kept in a field.
        ICacheService cacheService = null;
        if (cacheService == null) {
            IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
            try {
                cacheService = (ICacheService) serviceManager.getServiceForName("CacheService");
            } catch (BankFusionException e) {
                // If the lookup fails, null is returned and caching is simply not configured for
                // this class.
                LOG.info("Cache Service is disable");
            }
        }
        return cacheService;
    }

    public void configureMetaModel(Mappings mappings, String schema) {
        if (LOG.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> mappings: ").append(mappings);
            LOG.debug(logBuffer);
            LOG.debug(new StringBuilder("Loading the BO: '").append(getOriginalBOName()).append("' for the table: '").append(this.getTableName()).append("'").toString());
        }
        // Each call replaces any class and table built earlier on this instance.
        this.rclass = new RootClass();
        this.rclass.setClassName(this.getClassName());
        this.rclass.setDynamicUpdate(true);
        this.rclass.setEntityName(getOriginalBOName());
        // This must come after the RootClass exists, because it sets the cache strategy on it.
        checkAndSetCachingStrategy();
        this.table = new Table();
        // getTableName must contain a dot in the form SCHEMA.TABLE. Without one, point is -1 and
        // substring throws StringIndexOutOfBoundsException. For example, "abc.Accounts" gives
        // point 3 and schema "ABC".
        int point = getTableName().indexOf(".");
        String currentSchemaName = getTableName().substring(0, point).toUpperCase();
        String appId = SchemaConfigFactory.getApplicationId(currentSchemaName);
        setTableName(schema, point, appId);
        //get the key from the MetaClass
        if (getBOID().trim().length() == 0){
            return;
        }
        // The key is always added first and always typed as a String, before the class is bound to
        // the table and registered.
        this.addColumn(getBOID(), MetaConfigurator.DATATYPE_STRING_JTYPE, true, "boID", false);
        this.rclass.setTable(table);
        mappings.addClass(rclass);
        // Set after addClass, but on the same RootClass object, so the registered mapping sees the
        // change.
        this.rclass.setOptimisticLockMode(0);
        this.addAllColumns();
        // When a subclass has set this flag, the step is skipped, so VERSIONNUM is not added and
        // the version property is not set again.
        if(!versionNumSet)
        {
            this.addDefaultVersionColumn();
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("< ");
        }
    }

    private void checkAndSetCachingStrategy() {
        ICacheService cacheService = this.getCacheService();
        // Short-circuiting avoids calling the service when it is null. The cache is looked up by
        // getBOName, not by the entity name used in the mapping.
        boolean isBOConfiguredForCaching = cacheService != null && cacheService.isCacheExists(getBOName());
        if (isBOConfiguredForCaching) { // Check for the Cache title which is the name of the BO
            this.rclass.setCacheConcurrencyStrategy("read-only");
        }
    }
    /**
     * Sets the table name, qualified with the given schema or the schema
     * configured for the application, and prefixed with the zone if set.
     *
     * @param schema
     *            schema to use, if not empty
     * @param point
     *            position of the '.' in the configured table name
     * @param appId
     *            application id of the configured schema
     */
    private void setTableName(String schema, int point, String appId) {
        // Without an application id, the configured name is used as-is and keeps its original
        // case.
        if(appId==null){
            table.setName(getTableName());
        }
        else {
            // The system property is looked up under the application id itself.
            String overriddenSchema = BankFusionSystem.getProperty(appId);
            // A non-blank schema argument takes priority over the overridden schema, and only the
            // table part is upper-cased. For example, schema "PROD" with "abc.Accounts" gives
            // "PROD.ACCOUNTS".
            if(schema!=null && !schema.trim().equals("")){
                StringBuilder stringBuilder = new StringBuilder();
                String currentTableName = getTableName().substring(point+1).toUpperCase();
                stringBuilder.append(schema).append(".").append(currentTableName);
                table.setName(stringBuilder.toString());
            }
            else{
                if(overriddenSchema != null &&  !overriddenSchema.equals("")){
                    String currentTableName = getTableName().substring(point+1).toUpperCase();
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(overriddenSchema).append(".").append(currentTableName);
                    table.setName(stringBuilder.toString());
                }
                else{
                    // If neither the argument nor the property gives a schema, the configured name
                    // is kept unchanged.
                    table.setName(getTableName());
                }    
            }
        }
        // Applied after every branch above. For example, zone "Z1_" with "PROD.ACCOUNTS" gives
        // "Z1_PROD.ACCOUNTS".
        if(zone!=null && !zone.equals("")) {
            table.setName(new StringBuilder(zone).append(table.getName()).toString());
        }

    }
}
