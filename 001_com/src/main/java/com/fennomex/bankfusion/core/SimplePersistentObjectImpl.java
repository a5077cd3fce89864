package com.fennomex.bankfusion.core;

import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.common.util.BankFusionIOSupport;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.classic.Lifecycle;

/**
 * Base class of every persistent business object. It holds the fields every BO has (the identity,
 * the composite identity, the version number, the user defined fields), the extension points the
 * BO registers, the "new instance" flag and the fields changed since the last flush (filled by
 * {@link FieldChangeHelper} from the setters of the subclasses, read and emptied by the
 * persistence interceptors; the values Hibernate sets while it loads a row are the baseline, not
 * changes). The getXXXValue methods convert a value of a data map to the type of
 * the field it is meant for, for use in updateFromMap.
 */
public abstract class SimplePersistentObjectImpl extends
        com.oblatro.bankfusion.subsystem.persistence.common.impl.SimplePersistentObjectImpl implements SimplePersistentObject,
        Lifecycle {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String boID;

    private Serializable compositeBOID;

    private int versionNum;

    private Map customProperties;

    /**
     * Set for an object made by the persistence layer that has not been stored yet.
     */
    private boolean newInstance = false;

    /**
     * Changed fields since the last flush: field name to { old value, new value }.
     */
    private Map dirtyFields = new HashMap();

    /**
     * Extension point class names keyed by extension point id. Subclasses fill it in their
     * instance initialisers.
     */
    protected Map extensionPoints = new HashMap();

    public String getBoID() {
        return boID;
    }

    public void setBoID(String boID) {
        this.boID = boID;
    }

    public Serializable getCompositeBOID() {
        return compositeBOID;
    }

    public void setCompositeBOID(Serializable compositeBOID) {
        this.compositeBOID = compositeBOID;
    }

    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }

    public Map getCustomProperties() {
        return customProperties;
    }

    public void setCustomProperties(Map customProperties) {
        this.customProperties = customProperties;
    }

    public Object getValueOfCustomField(String fieldName) {
        if (customProperties == null) {
            return null;
        }
        return customProperties.get(fieldName);
    }

    public Map getExtensionPoints() {
        return extensionPoints;
    }

    public boolean isNewInstance() {
        return newInstance;
    }

    public void setNewInstance(boolean newInstance) {
        this.newInstance = newInstance;
    }

    /**
     * @return the fields changed since the last flush, field name to an Object[] { old value, new
     *         value }
     */
    public Map getDirtyFields() {
        return dirtyFields;
    }

    /**
     * Forgets the changed fields, once they have been flushed.
     */
    public void emptyDirtyFields() {
        dirtyFields.clear();
    }

    /**
     * Hibernate has loaded the row through the setters: the loaded values are the baseline of later
     * changes, so what the setters recorded while loading is forgotten.
     */
    public void onLoad(Session session, Serializable id) {
        emptyDirtyFields();
    }

    public boolean onSave(Session session) {
        return NO_VETO;
    }

    public boolean onUpdate(Session session) {
        return NO_VETO;
    }

    public boolean onDelete(Session session) {
        return NO_VETO;
    }

    /**
     * Records a change of a field. A field changed again keeps the value it had before its first
     * change.
     */
    void addDirtyField(String fieldName, Object oldValue, Object newValue) {
        Object[] change = (Object[]) dirtyFields.get(fieldName);
        if (change == null) {
            dirtyFields.put(fieldName, new Object[] { oldValue, newValue });
        } else {
            change[1] = newValue;
        }
    }

    /**
     * @return the finder methods of the BO keyed by name; a new map each time, which subclasses
     *         add their own finders to. The base has none.
     */
    public Map getFinderMethods() {
        return new HashMap();
    }

    /**
     * @return a new map holding the version number under "versionNum"; subclasses add their fields
     */
    public Map getDataMap() {
        Map dataMap = new HashMap();
        dataMap.put("versionNum", Integer.valueOf(versionNum));
        return dataMap;
    }

    /**
     * Gives the field name of a tag name, see {@link CommonConstants#getFieldName(String)}.
     */
    public static String getFieldName(String tagName) {
        return CommonConstants.getFieldName(tagName);
    }

    protected String getSTRINGValue(Object value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    /**
     * @return the int value; 0 for null
     */
    protected int getINTEGERValue(Object value) {
        Integer integer = getINTEGERWrapperValue(value);
        return integer == null ? 0 : integer.intValue();
    }

    protected Integer getINTEGERWrapperValue(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof Number) {
            return Integer.valueOf(((Number) value).intValue());
        }
        return Integer.valueOf(value.toString().trim());
    }

    protected Short getSHORTValue(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Short) {
            return (Short) value;
        }
        if (value instanceof Number) {
            return Short.valueOf(((Number) value).shortValue());
        }
        return Short.valueOf(value.toString().trim());
    }

    /**
     * @return the boolean value; false for null. A number is true when it is not 0.
     */
    protected boolean getBOOLEANValue(Object value) {
        Boolean bool = getBOOLEANWrapperValue(value);
        return bool == null ? false : bool.booleanValue();
    }

    protected Boolean getBOOLEANWrapperValue(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return Boolean.valueOf(((Number) value).intValue() != 0);
        }
        return Boolean.valueOf(value.toString().trim());
    }

    /**
     * @return the decimal value of a number or of its text; null for null
     */
    protected BigDecimal getBIGDECIMALValue(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (value instanceof Number) {
            return new BigDecimal(value.toString());
        }
        return new BigDecimal(value.toString().trim());
    }

    protected Timestamp getTIMESTAMPValue(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Timestamp) {
            return (Timestamp) value;
        }
        if (value instanceof java.util.Date) {
            return new Timestamp(((java.util.Date) value).getTime());
        }
        return Timestamp.valueOf(value.toString().trim());
    }

    protected Date getDATEValue(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Date) {
            return (Date) value;
        }
        if (value instanceof java.util.Date) {
            return new Date(((java.util.Date) value).getTime());
        }
        return Date.valueOf(value.toString().trim());
    }

    protected Time getTIMEValue(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Time) {
            return (Time) value;
        }
        if (value instanceof java.util.Date) {
            return new Time(((java.util.Date) value).getTime());
        }
        return Time.valueOf(value.toString().trim());
    }

    /**
     * @return the bytes of a binary field as they are
     */
    protected byte[] getBYTESValue(Object value) {
        return (byte[]) value;
    }

    /**
     * @return the bytes of an object field: a byte array as it is, any other object serialised
     */
    protected byte[] getOBJECTValue(Object value) {
        if (value == null || value instanceof byte[]) {
            return (byte[]) value;
        }
        return BankFusionIOSupport.convertToBytes(value);
    }
}
