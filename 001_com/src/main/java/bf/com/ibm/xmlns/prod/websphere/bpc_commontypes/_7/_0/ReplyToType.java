/*
 * Carries a single WS-Addressing EndpointReferenceType naming where a reply goes, with a getter
 * and setter that store the reference as given. marshal writes it as XML to a Writer or
 * ContentHandler, and the static unmarshal method reads a new instance from a Reader. validate and
 * isValid check it.
 */
package bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0;

import bf.org.xmlsoap.schemas.ws._2004._08.addressing.EndpointReferenceType;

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
 * Where a reply is to be sent: a WS-Addressing endpoint reference. Bound to XML through
 * ReplyToTypeDescriptor.
 */
public class ReplyToType
implements Serializable {
    /**
     * Held by reference, so changes made to the endpoint object after setting it show through this
     * object.
     */
    private EndpointReferenceType _endpointReference;

    public EndpointReferenceType getEndpointReference() {
        return this._endpointReference;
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

    public void setEndpointReference(EndpointReferenceType endpointReference) {
        this._endpointReference = endpointReference;
    }

    public static ReplyToType unmarshalReplyToType(Reader reader) throws MarshalException, ValidationException {
        return (ReplyToType)Unmarshaller.unmarshal(ReplyToType.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
