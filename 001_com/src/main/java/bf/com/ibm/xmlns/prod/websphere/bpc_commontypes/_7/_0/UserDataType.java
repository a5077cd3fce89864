/*
 * Wraps one arbitrary object as user data. The single anyObject field is untyped, so callers must
 * cast what getAnyObject returns to the type they expect. Castor writes the object out through
 * marshal, rebuilds it through the static unmarshal method and checks it through validate, with
 * isValid turning a failure into false.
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
 * Holds one element of any type as user data. Bound to XML through UserDataTypeDescriptor, which
 * maps the wildcard content to anyObject.
 */
public class UserDataType
implements Serializable {
    private Object _anyObject;

    public Object getAnyObject() {
        return this._anyObject;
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

    /**
     * Takes any object, null included, with no type check; a mismatch shows up only when the value
     * is later cast or marshalled.
     */
    public void setAnyObject(Object anyObject) {
        this._anyObject = anyObject;
    }

    public static UserDataType unmarshalUserDataType(Reader reader) throws MarshalException, ValidationException {
        return (UserDataType)Unmarshaller.unmarshal(UserDataType.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
