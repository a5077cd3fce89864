/*
 * Keeps one row of a query result as an ordered list of column values in a single Vector, which
 * the add, get, set and remove methods share. addValue appends or inserts values. They are read by
 * index, as an array copy or as an Enumeration, replaced by setValue, and removed by value or by
 * position. The count gives the number of columns. The row is written to XML through Castor,
 * rebuilt from a Reader by the static unmarshal method and checked by validate.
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

/**
 * One row of a query result: its column values as strings, in column order.
 */
public class QueryResultRowType
implements Serializable {
    /**
     * Created with the object and only cleared, never replaced, so the accessors never meet a null
     * list.
     */
    private Vector _valueList = new Vector();

    public void addValue(String vValue) throws IndexOutOfBoundsException {
        this._valueList.addElement(vValue);
    }

    /**
     * The index may be 0..size, where size appends. Any other value makes Vector throw
     * ArrayIndexOutOfBoundsException.
     */
    public void addValue(int index, String vValue) throws IndexOutOfBoundsException {
        this._valueList.add(index, vValue);
    }

    /**
     * Vector's Enumeration is not fail-fast, so changes made to the row while enumerating show
     * through instead of throwing.
     */
    public Enumeration enumerateValue() {
        return this._valueList.elements();
    }

    /**
     * Checks the range itself so the message names the valid span: with three values, index 3
     * reports [0..2], and an empty row reports [0..-1].
     */
    public String getValue(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._valueList.size()) {
            throw new IndexOutOfBoundsException(new StringBuilder().append("getValue: Index value '").append(index).append("' not in range [0..").append(this._valueList.size() - 1).append("]").toString());
        }
        return (String)this._valueList.get(index);
    }

    public String[] getValue() {
        // The typed zero-length seed makes the cast hold; an empty list gives an empty array.
        String[] array = new String[0];
        return (String[])this._valueList.toArray(array);
    }

    public int getValueCount() {
        return this._valueList.size();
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

    public void removeAllValue() {
        this._valueList.clear();
    }

    public boolean removeValue(String vValue) {
        // Removes the first equal entry only; false when nothing matches.
        boolean removed = this._valueList.remove(vValue);
        return removed;
    }

    /**
     * Unlike getValue(int), this does no range check of its own: a bad index surfaces as Vector's
     * ArrayIndexOutOfBoundsException, and later values shift down by one position.
     */
    public String removeValueAt(int index) {
        Object obj = this._valueList.remove(index);
        return (String)obj;
    }

    public void setValue(int index, String vValue) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._valueList.size()) {
            throw new IndexOutOfBoundsException(new StringBuilder().append("setValue: Index value '").append(index).append("' not in range [0..").append(this._valueList.size() - 1).append("]").toString());
        }
        this._valueList.set(index, vValue);
    }

    public void setValue(String[] vValueArray) {
        // The old entries are cleared first; the array itself is not kept.
        this._valueList.clear();
        // A null array throws NullPointerException only after the clear above, which leaves the
        // row empty.
        for (int i = 0; i < vValueArray.length; ++i) {
            this._valueList.add(vValueArray[i]);
        }
    }

    public static QueryResultRowType unmarshalQueryResultRowType(Reader reader) throws MarshalException, ValidationException {
        return (QueryResultRowType)Unmarshaller.unmarshal(QueryResultRowType.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
