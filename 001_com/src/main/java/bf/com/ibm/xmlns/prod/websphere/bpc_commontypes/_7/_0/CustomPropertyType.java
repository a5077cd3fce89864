/*
 * Holds one custom property as a name, a value and a SeparatorType marker. Each is set and read
 * through plain accessors with no checks, so any of them may be null. marshal writes the object to
 * XML, the static unmarshal method rebuilds one from a Reader, and validate checks it, with
 * isValid reporting a failure as false.
 */
package bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Name and value of one custom property of a human task, with the endOfV7000 separator, bound to
 * XML through Castor.
 */
public class CustomPropertyType
implements Serializable {
    private String _name;
    private String _value;
    /**
     * Plain reference with no default; it stays null until setEndOfV7000 or unmarshalling supplies
     * one.
     */
    private SeparatorType _endOfV7000;

    public SeparatorType getEndOfV7000() {
        return this._endOfV7000;
    }

    public String getName() {
        return this._name;
    }

    public String getValue() {
        return this._value;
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

    public void setEndOfV7000(SeparatorType endOfV7000) {
        this._endOfV7000 = endOfV7000;
    }

    public void setName(String name) {
        this._name = name;
    }

    public void setValue(String value) {
        this._value = value;
    }

    /**
     * Static, so it returns a new instance rather than filling this one; the cast relies on Castor
     * building an instance of the requested class.
     */
    public static CustomPropertyType unmarshalCustomPropertyType(Reader reader) throws MarshalException, ValidationException {
        return (CustomPropertyType)Unmarshaller.unmarshal(CustomPropertyType.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
