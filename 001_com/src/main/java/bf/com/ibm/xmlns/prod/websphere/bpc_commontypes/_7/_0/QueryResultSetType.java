/*
 * Wraps the QueryResultType of a task query as the single field of a Castor-bound object, with a
 * plain getter and setter that neither copy nor check it. marshal writes it out as XML, the static
 * unmarshal method builds a fresh instance from a Reader, and validate runs a Castor Validator
 * over it.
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
 * Result set of a task query; the rows are in its QueryResultType.
 */
public class QueryResultSetType
implements Serializable {
    /**
     * Null until set or unmarshalled, so callers must check it before reaching the rows.
     */
    private QueryResultType _result;

    public QueryResultType getResult() {
        return this._result;
    }

    /**
     * Any ValidationException becomes false.
     */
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

    public void setResult(QueryResultType result) {
        this._result = result;
    }

    public static QueryResultSetType unmarshalQueryResultSetType(Reader reader) throws MarshalException, ValidationException {
        return (QueryResultSetType)Unmarshaller.unmarshal(QueryResultSetType.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
