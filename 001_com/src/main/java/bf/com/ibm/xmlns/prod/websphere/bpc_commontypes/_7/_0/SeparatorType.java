/*
 * Holds an ordered list of untyped Objects and maps it to and from XML with Castor. It has the
 * same shape as the typed list holders but does no casts on the way out. Elements enter through
 * add or the array setter and are read by index, as an Object array or as an Enumeration. They
 * leave through the remove methods, while marshal, unmarshalSeparatorType and validate hand the
 * whole object to Castor's Marshaller, Unmarshaller and Validator.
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

public class SeparatorType
implements Serializable {
    /**
     * The element type is Object, so nothing restricts what is stored, and callers must check
     * types themselves when reading.
     */
    private Vector _separatorTypesList = new Vector();

    public void addSeparatorTypes(Object vSeparatorTypes) throws IndexOutOfBoundsException {
        this._separatorTypesList.addElement(vSeparatorTypes);
    }

    /**
     * Valid indexes are 0 to size inclusive, so with an empty list only index 0 works.
     */
    public void addSeparatorTypes(int index, Object vSeparatorTypes) throws IndexOutOfBoundsException {
        this._separatorTypesList.add(index, vSeparatorTypes);
    }

    public Enumeration enumerateSeparatorTypes() {
        return this._separatorTypesList.elements();
    }

    public Object getSeparatorTypes(int index) throws IndexOutOfBoundsException {
        // On an empty list every index fails, and the message reads "[0..-1]".
        if (index < 0 || index >= this._separatorTypesList.size()) {
            throw new IndexOutOfBoundsException(new StringBuilder().append("getSeparatorTypes: Index value '").append(index).append("' not in range [0..").append(this._separatorTypesList.size() - 1).append("]").toString());
        }
        return this._separatorTypesList.get(index);
    }

    public Object[] getSeparatorTypes() {
        Object[] array = new Object[0];
        // Returns Object[] with no cast, since the list is untyped; the array is new on each call.
        return this._separatorTypesList.toArray(array);
    }

    public int getSeparatorTypesCount() {
        return this._separatorTypesList.size();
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

    public void removeAllSeparatorTypes() {
        this._separatorTypesList.clear();
    }

    public boolean removeSeparatorTypes(Object vSeparatorTypes) {
        boolean removed = this._separatorTypesList.remove(vSeparatorTypes);
        return removed;
    }

    public Object removeSeparatorTypesAt(int index) {
        // There is no bounds check of its own, so a bad index throws Vector's
        // ArrayIndexOutOfBoundsException.
        Object obj = this._separatorTypesList.remove(index);
        return obj;
    }

    public void setSeparatorTypes(int index, Object vSeparatorTypes) throws IndexOutOfBoundsException {
        // Replacement only: the index must already exist, so this cannot be used to append.
        if (index < 0 || index >= this._separatorTypesList.size()) {
            throw new IndexOutOfBoundsException(new StringBuilder().append("setSeparatorTypes: Index value '").append(index).append("' not in range [0..").append(this._separatorTypesList.size() - 1).append("]").toString());
        }
        this._separatorTypesList.set(index, vSeparatorTypes);
    }

    public void setSeparatorTypes(Object[] vSeparatorTypesArray) {
        // Old contents are dropped before the copy, so a null array throws NullPointerException
        // after the clear.
        this._separatorTypesList.clear();
        for (int i = 0; i < vSeparatorTypesArray.length; ++i) {
            this._separatorTypesList.add(vSeparatorTypesArray[i]);
        }
    }

    public static SeparatorType unmarshalSeparatorType(Reader reader) throws MarshalException, ValidationException {
        return (SeparatorType)Unmarshaller.unmarshal(SeparatorType.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
