/*
 * Wraps an ordered list of QueryTableParameterType values and converts it to and from XML with
 * Castor. Parameters are appended or inserted and read by position, as a typed array or through an
 * Enumeration. They are replaced one at a time or all at once, and removed by value, by position
 * or wholesale. The marshal overloads serialize the current list to a Writer or a SAX
 * ContentHandler, and the static unmarshalQueryTableParametersType reads a new instance from a
 * Reader.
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

public class QueryTableParametersType
implements Serializable {
    /**
     * Parameters keep the order in which they were inserted, and this Vector is the object's only
     * state.
     */
    private Vector _queryTableParameterList = new Vector();

    public void addQueryTableParameter(QueryTableParameterType vQueryTableParameter) throws IndexOutOfBoundsException {
        this._queryTableParameterList.addElement(vQueryTableParameter);
    }

    /**
     * Inserting shifts the element at index and those after it one place right; index may equal
     * the size, which appends.
     */
    public void addQueryTableParameter(int index, QueryTableParameterType vQueryTableParameter) throws IndexOutOfBoundsException {
        this._queryTableParameterList.add(index, vQueryTableParameter);
    }

    public Enumeration enumerateQueryTableParameter() {
        return this._queryTableParameterList.elements();
    }

    public QueryTableParameterType getQueryTableParameter(int index) throws IndexOutOfBoundsException {
        // The index is checked by hand so the exception names this method and the valid range;
        // with four parameters, an index of 4 or -1 yields "[0..3]".
        if (index < 0 || index >= this._queryTableParameterList.size()) {
            throw new IndexOutOfBoundsException(new StringBuilder().append("getQueryTableParameter: Index value '").append(index).append("' not in range [0..").append(this._queryTableParameterList.size() - 1).append("]").toString());
        }
        return (QueryTableParameterType)this._queryTableParameterList.get(index);
    }

    public QueryTableParameterType[] getQueryTableParameter() {
        QueryTableParameterType[] array = new QueryTableParameterType[0];
        // Each call builds a new array, so callers can sort or overwrite it without touching the
        // list.
        return (QueryTableParameterType[])this._queryTableParameterList.toArray(array);
    }

    /**
     * Always equals the length of the array returned by getQueryTableParameter().
     */
    public int getQueryTableParameterCount() {
        return this._queryTableParameterList.size();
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

    public void removeAllQueryTableParameter() {
        this._queryTableParameterList.clear();
    }

    public boolean removeQueryTableParameter(QueryTableParameterType vQueryTableParameter) {
        // Returns false and leaves the list unchanged when no element equals the argument.
        boolean removed = this._queryTableParameterList.remove(vQueryTableParameter);
        return removed;
    }

    public QueryTableParameterType removeQueryTableParameterAt(int index) {
        // Later elements shift one place left; an index outside 0..size-1 throws from Vector
        // itself.
        Object obj = this._queryTableParameterList.remove(index);
        return (QueryTableParameterType)obj;
    }

    public void setQueryTableParameter(int index, QueryTableParameterType vQueryTableParameter) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._queryTableParameterList.size()) {
            throw new IndexOutOfBoundsException(new StringBuilder().append("setQueryTableParameter: Index value '").append(index).append("' not in range [0..").append(this._queryTableParameterList.size() - 1).append("]").toString());
        }
        this._queryTableParameterList.set(index, vQueryTableParameter);
    }

    public void setQueryTableParameter(QueryTableParameterType[] vQueryTableParameterArray) {
        // Clearing first means the list ends up holding exactly the array's elements, in array
        // order, with nothing left over.
        this._queryTableParameterList.clear();
        for (int i = 0; i < vQueryTableParameterArray.length; ++i) {
            this._queryTableParameterList.add(vQueryTableParameterArray[i]);
        }
    }

    public static QueryTableParametersType unmarshalQueryTableParametersType(Reader reader) throws MarshalException, ValidationException {
        return (QueryTableParametersType)Unmarshaller.unmarshal(QueryTableParametersType.class, reader);
    }

    public void validate() throws ValidationException {
        // Validation is separate from adding, so an invalid list can be built and only fails here
        // or in isValid.
        Validator validator = new Validator();
        validator.validate(this);
    }
}
