/*
 * Carries a record of named scalar values, localized texts, attribute and key metadata,
 * authorization data and a separator marker, plus an open list of extra objects, and maps it to
 * and from XML through Castor. The scalar fields are plain getter and setter pairs with no checks.
 * _anyObject has the same add, get, set, remove and enumerate family as the list-holding types.
 * marshal writes the object's current state, unmarshalQueryTableMetaDataType builds a new instance
 * from a Reader, and validate or isValid run Castor's Validator over it.
 */
package bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Vector;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class QueryTableMetaDataType
implements Serializable {
    /**
     * Every scalar field starts null and stays null until its setter runs; no setter rejects null,
     * so absent values reach the marshaller as null.
     */
    private String _name;
    private String _kind;
    private LocalizedTextsType _description;
    private LocalizedTextsType _displayName;
    private String _locale;
    private LocalesType _locales;
    private String _primaryQueryTableName;
    private AttributeMetaDataSetType _attributeMetaDataSet;
    private AuthorizationInfoType _authorizationInfo;
    private AttributeInfoSetType _keyAttributeInfoSet;
    /**
     * Holds a SeparatorType, whose own content is an untyped Object list.
     */
    private SeparatorType _endOfV7003;
    /**
     * Unlike the scalar fields, this list is created eagerly, so getAnyObjectCount is 0 and
     * getAnyObject() returns an empty array on a new instance. Elements are plain Object, so any
     * type can be stored.
     */
    private Vector _anyObject = new Vector();

    public void addAnyObject(Object vAnyObject) throws IndexOutOfBoundsException {
        this._anyObject.addElement(vAnyObject);
    }

    /**
     * Accepts positions 0 through size; with one element, index 1 appends and index 2 makes Vector
     * throw ArrayIndexOutOfBoundsException.
     */
    public void addAnyObject(int index, Object vAnyObject) throws IndexOutOfBoundsException {
        this._anyObject.add(index, vAnyObject);
    }

    /**
     * The Enumeration is backed directly by the Vector, not by a copy.
     */
    public Enumeration enumerateAnyObject() {
        return this._anyObject.elements();
    }

    public Object getAnyObject(int index) throws IndexOutOfBoundsException {
        // The message shows the highest valid index, size minus one, so an empty list reports
        // "[0..-1]".
        if (index < 0 || index >= this._anyObject.size()) {
            throw new IndexOutOfBoundsException(new StringBuilder().append("getAnyObject: Index value '").append(index).append("' not in range [0..").append(this._anyObject.size() - 1).append("]").toString());
        }
        return this._anyObject.get(index);
    }

    public Object[] getAnyObject() {
        Object[] array = new Object[0];
        // Returns a new Object array sized to the list, so changing that array does not affect
        // this object, while its elements are the same references.
        return this._anyObject.toArray(array);
    }

    public int getAnyObjectCount() {
        return this._anyObject.size();
    }

    /**
     * Getters hand back the stored object itself, not a copy, so changes made through the returned
     * object show up in this one.
     */
    public AttributeMetaDataSetType getAttributeMetaDataSet() {
        return this._attributeMetaDataSet;
    }

    public AuthorizationInfoType getAuthorizationInfo() {
        return this._authorizationInfo;
    }

    public LocalizedTextsType getDescription() {
        return this._description;
    }

    public LocalizedTextsType getDisplayName() {
        return this._displayName;
    }

    public SeparatorType getEndOfV7003() {
        return this._endOfV7003;
    }

    public AttributeInfoSetType getKeyAttributeInfoSet() {
        return this._keyAttributeInfoSet;
    }

    public String getKind() {
        return this._kind;
    }

    public String getLocale() {
        return this._locale;
    }

    public LocalesType getLocales() {
        return this._locales;
    }

    public String getName() {
        return this._name;
    }

    public String getPrimaryQueryTableName() {
        return this._primaryQueryTableName;
    }

    public boolean isValid() {
        try {
            this.validate();
        }
        catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public void removeAllAnyObject() {
        this._anyObject.clear();
    }

    public boolean removeAnyObject(Object vAnyObject) {
        // Uses equals and removes only the first match, so a second equal entry stays in the list.
        boolean removed = this._anyObject.remove(vAnyObject);
        return removed;
    }

    public Object removeAnyObjectAt(int index) {
        // Out-of-range indexes are not checked here and surface as Vector's
        // ArrayIndexOutOfBoundsException.
        Object obj = this._anyObject.remove(index);
        return obj;
    }

    public void setAnyObject(int index, Object vAnyObject) throws IndexOutOfBoundsException {
        // Only existing positions 0..size-1 can be replaced; this method never grows the list.
        if (index < 0 || index >= this._anyObject.size()) {
            throw new IndexOutOfBoundsException(new StringBuilder().append("setAnyObject: Index value '").append(index).append("' not in range [0..").append(this._anyObject.size() - 1).append("]").toString());
        }
        this._anyObject.set(index, vAnyObject);
    }

    public void setAnyObject(Object[] vAnyObjectArray) {
        // The list is cleared first, so a null array leaves it empty before the
        // NullPointerException.
        this._anyObject.clear();
        for (int i = 0; i < vAnyObjectArray.length; ++i) {
            this._anyObject.add(vAnyObjectArray[i]);
        }
    }

    /**
     * Stores the reference as given, null included, without taking a copy.
     */
    public void setAttributeMetaDataSet(AttributeMetaDataSetType attributeMetaDataSet) {
        this._attributeMetaDataSet = attributeMetaDataSet;
    }

    public void setAuthorizationInfo(AuthorizationInfoType authorizationInfo) {
        this._authorizationInfo = authorizationInfo;
    }

    public void setDescription(LocalizedTextsType description) {
        this._description = description;
    }

    public void setDisplayName(LocalizedTextsType displayName) {
        this._displayName = displayName;
    }

    public void setEndOfV7003(SeparatorType endOfV7003) {
        this._endOfV7003 = endOfV7003;
    }

    public void setKeyAttributeInfoSet(AttributeInfoSetType keyAttributeInfoSet) {
        this._keyAttributeInfoSet = keyAttributeInfoSet;
    }

    public void setKind(String kind) {
        this._kind = kind;
    }

    public void setLocale(String locale) {
        this._locale = locale;
    }

    public void setLocales(LocalesType locales) {
        this._locales = locales;
    }

    public void setName(String name) {
        this._name = name;
    }

    public void setPrimaryQueryTableName(String primaryQueryTableName) {
        this._primaryQueryTableName = primaryQueryTableName;
    }

    public static QueryTableMetaDataType unmarshalQueryTableMetaDataType(Reader reader) throws MarshalException, ValidationException {
        // The cast holds because Castor is asked to build this exact class.
        return (QueryTableMetaDataType)Unmarshaller.unmarshal(QueryTableMetaDataType.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
