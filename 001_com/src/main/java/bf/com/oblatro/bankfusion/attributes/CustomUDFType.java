package bf.com.oblatro.bankfusion.attributes;

/**
 * Custom data passed to and from a user-defined field (UDF) service: one {@link MappingEntry} (key
 * and value) per item.
 */
public class CustomUDFType implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<MappingEntry> _mappingEntryList = new java.util.ArrayList<MappingEntry>();

    public CustomUDFType() {
    }

    public void addMappingEntry(final MappingEntry vMappingEntry) {
        this._mappingEntryList.add(vMappingEntry);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addMappingEntry(final int index, final MappingEntry vMappingEntry) {
        this._mappingEntryList.add(index, vMappingEntry);
    }

    /**
     * @return a copy of the mappingEntry elements as an array
     */
    public MappingEntry[] getMappingEntry() {
        return this._mappingEntryList.toArray(new MappingEntry[0]);
    }
}
