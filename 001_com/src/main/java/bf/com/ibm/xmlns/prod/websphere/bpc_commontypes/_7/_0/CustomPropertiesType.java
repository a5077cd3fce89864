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

/**
 * Ordered list of CustomPropertyType items, the custom properties of a human task. The list is made
 * with the object and never replaced, so an empty set of properties is a count of zero.
 */
public class CustomPropertiesType
implements Serializable {
    private Vector _customPropertyList = new Vector();

    public void addCustomProperty(CustomPropertyType vCustomProperty) throws IndexOutOfBoundsException {
        this._customPropertyList.addElement(vCustomProperty);
    }

    /**
     * The index may be 0..size, where size appends. Any other value makes Vector throw
     * ArrayIndexOutOfBoundsException.
     */
    public void addCustomProperty(int index, CustomPropertyType vCustomProperty) throws IndexOutOfBoundsException {
        this._customPropertyList.add(index, vCustomProperty);
    }

    public Enumeration enumerateCustomProperty() {
        return this._customPropertyList.elements();
    }

    public CustomPropertyType getCustomProperty(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._customPropertyList.size()) {
            throw new IndexOutOfBoundsException(new StringBuilder().append("getCustomProperty: Index value '").append(index).append("' not in range [0..").append(this._customPropertyList.size() - 1).append("]").toString());
        }
        return (CustomPropertyType)this._customPropertyList.get(index);
    }

    public CustomPropertyType[] getCustomProperty() {
        // The typed zero-length seed makes the cast hold; an empty list gives an empty array.
        CustomPropertyType[] array = new CustomPropertyType[0];
        return (CustomPropertyType[])this._customPropertyList.toArray(array);
    }

    public int getCustomPropertyCount() {
        return this._customPropertyList.size();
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

    public void removeAllCustomProperty() {
        this._customPropertyList.clear();
    }

    public boolean removeCustomProperty(CustomPropertyType vCustomProperty) {
        // Removes the first equal entry only; false when nothing matches.
        boolean removed = this._customPropertyList.remove(vCustomProperty);
        return removed;
    }

    public CustomPropertyType removeCustomPropertyAt(int index) {
        Object obj = this._customPropertyList.remove(index);
        return (CustomPropertyType)obj;
    }

    public void setCustomProperty(int index, CustomPropertyType vCustomProperty) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._customPropertyList.size()) {
            throw new IndexOutOfBoundsException(new StringBuilder().append("setCustomProperty: Index value '").append(index).append("' not in range [0..").append(this._customPropertyList.size() - 1).append("]").toString());
        }
        this._customPropertyList.set(index, vCustomProperty);
    }

    public void setCustomProperty(CustomPropertyType[] vCustomPropertyArray) {
        // The old entries are cleared first; the array itself is not kept.
        this._customPropertyList.clear();
        for (int i = 0; i < vCustomPropertyArray.length; ++i) {
            this._customPropertyList.add(vCustomPropertyArray[i]);
        }
    }

    public static CustomPropertiesType unmarshalCustomPropertiesType(Reader reader) throws MarshalException, ValidationException {
        return (CustomPropertiesType)Unmarshaller.unmarshal(CustomPropertiesType.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
