/*
 * Holds an ordered, growable list of QueryResultRowType rows and moves it to and from XML through
 * Castor's Marshaller, Unmarshaller and Validator. Callers fill the list with the add and set
 * methods, read it by index, as an array or as an Enumeration, and then marshal it.
 * unmarshalQueryResultType builds a new instance from a Reader. The Vector is the only state, and
 * every accessor works on it directly.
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

public class QueryResultType
implements Serializable {
    /**
     * Rows keep insertion order, and null and duplicate rows are both accepted because Vector
     * stores whatever it is given.
     */
    private Vector _queryResultRowList = new Vector();

    public void addQueryResultRow(QueryResultRowType vQueryResultRow) throws IndexOutOfBoundsException {
        this._queryResultRowList.addElement(vQueryResultRow);
    }

    /**
     * Valid positions run from 0 to the current size inclusive, so with three rows index 3
     * appends; any other index makes Vector throw ArrayIndexOutOfBoundsException, a subclass of
     * the declared exception.
     */
    public void addQueryResultRow(int index, QueryResultRowType vQueryResultRow) throws IndexOutOfBoundsException {
        this._queryResultRowList.add(index, vQueryResultRow);
    }

    /**
     * The Enumeration reads the Vector itself rather than a snapshot, so later adds or removes
     * show through it.
     */
    public Enumeration enumerateQueryResultRow() {
        return this._queryResultRowList.elements();
    }

    public QueryResultRowType getQueryResultRow(int index) throws IndexOutOfBoundsException {
        // The upper bound in the message is size minus one, so on an empty list the text reads
        // "[0..-1]".
        if (index < 0 || index >= this._queryResultRowList.size()) {
            throw new IndexOutOfBoundsException(new StringBuilder().append("getQueryResultRow: Index value '").append(index).append("' not in range [0..").append(this._queryResultRowList.size() - 1).append("]").toString());
        }
        return (QueryResultRowType)this._queryResultRowList.get(index);
    }

    public QueryResultRowType[] getQueryResultRow() {
        QueryResultRowType[] array = new QueryResultRowType[0];
        // A zero-length typed array makes toArray allocate a new QueryResultRowType array of
        // exactly the current size; changing that array leaves the list untouched, though the rows
        // themselves are shared.
        return (QueryResultRowType[])this._queryResultRowList.toArray(array);
    }

    public int getQueryResultRowCount() {
        return this._queryResultRowList.size();
    }

    public boolean isValid() {
        // Only ValidationException is turned into false; any other exception from validate still
        // propagates.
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

    public void removeAllQueryResultRow() {
        this._queryResultRowList.clear();
    }

    public boolean removeQueryResultRow(QueryResultRowType vQueryResultRow) {
        boolean removed = this._queryResultRowList.remove(vQueryResultRow);
        return removed;
    }

    public QueryResultRowType removeQueryResultRowAt(int index) {
        // There is no range check of its own here, so an index outside 0..size-1 makes Vector
        // throw ArrayIndexOutOfBoundsException.
        Object obj = this._queryResultRowList.remove(index);
        return (QueryResultRowType)obj;
    }

    public void setQueryResultRow(int index, QueryResultRowType vQueryResultRow) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._queryResultRowList.size()) {
            throw new IndexOutOfBoundsException(new StringBuilder().append("setQueryResultRow: Index value '").append(index).append("' not in range [0..").append(this._queryResultRowList.size() - 1).append("]").toString());
        }
        this._queryResultRowList.set(index, vQueryResultRow);
    }

    public void setQueryResultRow(QueryResultRowType[] vQueryResultRowArray) {
        // The list is emptied before copying, so a null array throws NullPointerException with the
        // list already cleared.
        this._queryResultRowList.clear();
        for (int i = 0; i < vQueryResultRowArray.length; ++i) {
            this._queryResultRowList.add(vQueryResultRowArray[i]);
        }
    }

    public static QueryResultType unmarshalQueryResultType(Reader reader) throws MarshalException, ValidationException {
        return (QueryResultType)Unmarshaller.unmarshal(QueryResultType.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
