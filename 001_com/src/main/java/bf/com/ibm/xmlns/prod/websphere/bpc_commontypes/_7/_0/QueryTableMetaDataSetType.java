/*
 * Keeps an ordered collection of QueryTableMetaDataType entries and serializes it to and from XML
 * with Castor. Entries go in through the two add methods or the two set methods. They come out by
 * index, as a typed array or as an Enumeration, and leave by value, by position or all at once.
 * marshal writes the current list to a Writer or a SAX ContentHandler,
 * unmarshalQueryTableMetaDataSetType builds a fresh instance from a Reader, and validate or
 * isValid check the object with Castor's Validator.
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

public class QueryTableMetaDataSetType
implements Serializable {
    /**
     * Every method below shares this list; it starts empty rather than null, so a new instance
     * reports a count of 0 and an empty array.
     */
    private Vector _queryTableMetaDataList = new Vector();

    /**
     * Appends at the end; addElement does not check the value, so null or the same entry twice
     * both end up in the list.
     */
    public void addQueryTableMetaData(QueryTableMetaDataType vQueryTableMetaData) throws IndexOutOfBoundsException {
        this._queryTableMetaDataList.addElement(vQueryTableMetaData);
    }

    public void addQueryTableMetaData(int index, QueryTableMetaDataType vQueryTableMetaData) throws IndexOutOfBoundsException {
        this._queryTableMetaDataList.add(index, vQueryTableMetaData);
    }

    public Enumeration enumerateQueryTableMetaData() {
        return this._queryTableMetaDataList.elements();
    }

    public QueryTableMetaDataType getQueryTableMetaData(int index) throws IndexOutOfBoundsException {
        // Rejects negatives and any index at or past the size before touching the Vector; with two
        // entries, index 2 throws with the range "[0..1]" in the message.
        if (index < 0 || index >= this._queryTableMetaDataList.size()) {
            throw new IndexOutOfBoundsException(new StringBuilder().append("getQueryTableMetaData: Index value '").append(index).append("' not in range [0..").append(this._queryTableMetaDataList.size() - 1).append("]").toString());
        }
        return (QueryTableMetaDataType)this._queryTableMetaDataList.get(index);
    }

    public QueryTableMetaDataType[] getQueryTableMetaData() {
        QueryTableMetaDataType[] array = new QueryTableMetaDataType[0];
        // toArray finds the zero-length array too small and returns a new one sized to the list,
        // typed as QueryTableMetaDataType[] so the cast holds.
        return (QueryTableMetaDataType[])this._queryTableMetaDataList.toArray(array);
    }

    public int getQueryTableMetaDataCount() {
        return this._queryTableMetaDataList.size();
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

    public void removeAllQueryTableMetaData() {
        this._queryTableMetaDataList.clear();
    }

    public boolean removeQueryTableMetaData(QueryTableMetaDataType vQueryTableMetaData) {
        // Removes only the first element equal to the argument by equals, and returns false when
        // nothing matched.
        boolean removed = this._queryTableMetaDataList.remove(vQueryTableMetaData);
        return removed;
    }

    public QueryTableMetaDataType removeQueryTableMetaDataAt(int index) {
        Object obj = this._queryTableMetaDataList.remove(index);
        return (QueryTableMetaDataType)obj;
    }

    public void setQueryTableMetaData(int index, QueryTableMetaDataType vQueryTableMetaData) throws IndexOutOfBoundsException {
        // Unlike the indexed add, this only replaces an existing entry, so index equal to size is
        // rejected instead of appending.
        if (index < 0 || index >= this._queryTableMetaDataList.size()) {
            throw new IndexOutOfBoundsException(new StringBuilder().append("setQueryTableMetaData: Index value '").append(index).append("' not in range [0..").append(this._queryTableMetaDataList.size() - 1).append("]").toString());
        }
        this._queryTableMetaDataList.set(index, vQueryTableMetaData);
    }

    public void setQueryTableMetaData(QueryTableMetaDataType[] vQueryTableMetaDataArray) {
        // Replaces the whole contents by copying the array's references in order; later changes to
        // the array itself do not reach the list.
        this._queryTableMetaDataList.clear();
        for (int i = 0; i < vQueryTableMetaDataArray.length; ++i) {
            this._queryTableMetaDataList.add(vQueryTableMetaDataArray[i]);
        }
    }

    public static QueryTableMetaDataSetType unmarshalQueryTableMetaDataSetType(Reader reader) throws MarshalException, ValidationException {
        return (QueryTableMetaDataSetType)Unmarshaller.unmarshal(QueryTableMetaDataSetType.class, reader);
    }

    public void validate() throws ValidationException {
        // A new Validator is made on each call, and it throws ValidationException when the object
        // breaks the constraints Castor applies to this class.
        Validator validator = new Validator();
        validator.validate(this);
    }
}
