package com.fennomex.bankfusion.core;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A table of rows, each row a set of tags (column name to value). The data is held by column:
 * property "222" of the table's metadata is a HashMap from column name to an Object[] holding
 * that column's value for each row, so every column array has one entry per row. The other
 * metadata entries describe the columns for display, for example "220" column IDs, "221"
 * headings, "223" DataType per column, "224" updatable flags and "056" widths; the table itself
 * only stores them.
 * <p>
 * The column "SELECT" marks selected rows (a Boolean, or its string form). Rows filled by
 * {@link #populateAllRows(Map, List)} may carry a row type: 'D' detail, 'S' sub total, 'G' grand
 * total; any other row counts as a detail row. A table taken from a paged step also carries the
 * paging data [page number, rows in the page, total pages, result name] and the ID of that step.
 */
public class VectorTable implements java.io.Serializable {

    private static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * The metadata key under which the column data is held.
     */
    private static final String COLUMNS = "222";

    /**
     * The column that marks the selected rows.
     */
    private static final String SELECT = "SELECT";

    /**
     * The type of a row with no recorded type.
     */
    private static final char DETAIL_ROW = 'D';

    /**
     * Column data under "222", and the column descriptions.
     */
    private final Hashtable metaData = new Hashtable();

    /**
     * Row types ('D', 'S', 'G') by row index; rows past its end are detail rows.
     */
    private List rowTypes = new ArrayList();

    /**
     * [page number, rows in the page, total pages, result name], or null when not paged.
     */
    private Object[] pagingData;

    /**
     * The ID of the step whose paging state this table reports.
     */
    private String stepID;

    /**
     * Creates a table with no columns and no rows.
     */
    public VectorTable() {
    }

    /**
     * Creates a table of one row holding the given tags.
     * 
     * @param row
     *            column name to value; null values are allowed
     */
    public VectorTable(Map row) {
        HashMap columns = new HashMap();
        Iterator entries = row.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            columns.put(entry.getKey(), new Object[] { entry.getValue() });
        }
        metaData.put(COLUMNS, columns);
    }

    /**
     * Creates a table from data held by column.
     * 
     * @param colNames
     *            the column names
     * @param colData
     *            colData[i] holds the values of column colNames.get(i), one per row
     * @return the table
     */
    public static VectorTable addTableData(List<String> colNames, Object[][] colData) {
        VectorTable table = new VectorTable();
        HashMap columns = new HashMap();
        for (int i = 0; i < colNames.size(); i++) {
            columns.put(colNames.get(i), colData[i]);
        }
        table.metaData.put(COLUMNS, columns);
        return table;
    }

    /**
     * Returns the live metadata of the table; "222" holds the column data.
     * 
     * @return the metadata
     */
    public Hashtable getMetaData() {
        return metaData;
    }

    /**
     * Returns one metadata entry, e.g. "222" for the column data.
     * 
     * @param key
     *            the metadata key
     * @return the entry, or null
     */
    public Object getProperty(String key) {
        return metaData.get(key);
    }

    /**
     * Returns whether the table has any columns; a table can have columns and no rows.
     * 
     * @return true if there is column data
     */
    public boolean hasData() {
        Map columns = getColumns();
        return (columns != null) && !columns.isEmpty();
    }

    /**
     * Returns the number of rows, the length of the longest column.
     * 
     * @return the row count
     */
    public int size() {
        Map columns = getColumns();
        if (columns == null) {
            return 0;
        }
        int size = 0;
        Iterator values = columns.values().iterator();
        while (values.hasNext()) {
            Object[] column = (Object[]) values.next();
            if ((column != null) && (column.length > size)) {
                size = column.length;
            }
        }
        return size;
    }

    /**
     * Returns a new map of the tags of one row. Changing the map does not change the table.
     * 
     * @param rowIndex
     *            the row, from 0
     * @return column name to value
     * @throws IndexOutOfBoundsException
     *             if there is no such row
     */
    public HashMap getRowTags(int rowIndex) {
        if ((rowIndex < 0) || (rowIndex >= size())) {
            throw new IndexOutOfBoundsException("Row " + rowIndex + " of " + size());
        }
        HashMap row = new HashMap();
        Iterator entries = getColumns().entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            Object[] column = (Object[]) entry.getValue();
            row.put(entry.getKey(), ((column != null) && (rowIndex < column.length)) ? column[rowIndex] : null);
        }
        return row;
    }

    /**
     * Returns the values of one column, one per row; this is the array the table holds.
     * 
     * @param columnName
     *            the column name, matched exactly
     * @return the values, or null if there is no such column
     */
    public Object[] getColumn(String columnName) {
        Map columns = getColumns();
        return (columns == null) ? null : (Object[]) columns.get(columnName);
    }

    /**
     * Returns the values of the first column whose name equals the given one ignoring case.
     * 
     * @param columnName
     *            the column name
     * @return the values, or null if there is no such column
     */
    public Object[] getColumnIgnoreCase(String columnName) {
        Map columns = getColumns();
        if (columns == null) {
            return null;
        }
        Iterator entries = columns.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            if (String.valueOf(entry.getKey()).equalsIgnoreCase(columnName)) {
                return (Object[]) entry.getValue();
            }
        }
        return null;
    }

    /**
     * Appends the rows of another table. A column that only one of the two tables has is filled
     * with null for the rows of the other. The other table is not changed; its metadata other than
     * the column data is not copied.
     * 
     * @param other
     *            the table whose rows are appended
     */
    public void addAll(VectorTable other) {
        if ((other == null) || !other.hasData()) {
            return;
        }
        int oldSize = size();
        int addedSize = other.size();
        int newSize = oldSize + addedSize;
        HashMap columns = getColumns();
        if (columns == null) {
            columns = new HashMap();
            metaData.put(COLUMNS, columns);
        }
        Map otherColumns = other.getColumns();
        HashMap merged = new HashMap();
        Iterator names = columns.keySet().iterator();
        while (names.hasNext()) {
            Object name = names.next();
            Object[] column = new Object[newSize];
            copyInto((Object[]) columns.get(name), column, 0, oldSize);
            copyInto((Object[]) otherColumns.get(name), column, oldSize, addedSize);
            merged.put(name, column);
        }
        names = otherColumns.keySet().iterator();
        while (names.hasNext()) {
            Object name = names.next();
            if (!merged.containsKey(name)) {
                Object[] column = new Object[newSize];
                copyInto((Object[]) otherColumns.get(name), column, oldSize, addedSize);
                merged.put(name, column);
            }
        }
        columns.clear();
        columns.putAll(merged);
        if (!rowTypes.isEmpty() || !other.rowTypes.isEmpty()) {
            while (rowTypes.size() < oldSize) {
                rowTypes.add(Character.valueOf(DETAIL_ROW));
            }
            for (int i = 0; i < addedSize; i++) {
                rowTypes.add(Character.valueOf(other.getRowType(i)));
            }
        }
    }

    /**
     * Replaces the rows of the table with data held by column; all rows are detail rows.
     * 
     * @param columnData
     *            column name to a List (or Object[]) of its values, one per row
     */
    public void populateAllRows(Map columnData) {
        populateAllRows(columnData, null);
    }

    /**
     * Replaces the rows of the table with data held by column.
     * 
     * @param columnData
     *            column name to a List (or Object[]) of its values, one per row
     * @param types
     *            the type of each row, as Character 'D', 'S' or 'G'; rows past its end, or all
     *            rows when null, are detail rows
     */
    public void populateAllRows(Map columnData, List types) {
        HashMap columns = new HashMap();
        Iterator entries = columnData.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            Object values = entry.getValue();
            Object[] column;
            if (values instanceof List) {
                column = ((List) values).toArray();
            } else if (values instanceof Object[]) {
                column = (Object[]) values;
            } else {
                column = new Object[] { values };
            }
            columns.put(entry.getKey(), column);
        }
        metaData.put(COLUMNS, columns);
        rowTypes = (types == null) ? new ArrayList() : new ArrayList(types);
    }

    /**
     * Counts the rows of one type.
     * 
     * @param rowType
     *            'D' detail, 'S' sub total or 'G' grand total
     * @return the number of rows of that type
     */
    public int getRowCount(char rowType) {
        int count = 0;
        int size = size();
        for (int i = 0; i < size; i++) {
            if (getRowType(i) == rowType) {
                count++;
            }
        }
        return count;
    }

    /**
     * Marks a row as selected, creating the SELECT column (all rows unselected) if needed.
     * 
     * @param rowIndex
     *            the row, from 0
     */
    public void selectRow(int rowIndex) {
        setSelected(rowIndex, Boolean.TRUE);
    }

    /**
     * Marks a row as not selected, creating the SELECT column (all rows unselected) if needed.
     * 
     * @param rowIndex
     *            the row, from 0
     */
    public void deSelectRow(int rowIndex) {
        setSelected(rowIndex, Boolean.FALSE);
    }

    /**
     * Returns the tags of a selected row, counting among the selected rows only: 0 gives the first
     * selected row.
     * 
     * @param selectedIndex
     *            the position among the selected rows, from 0
     * @return a new map of the row's tags, or null if fewer rows are selected
     */
    public HashMap getSelectedRow(int selectedIndex) {
        int size = size();
        int found = 0;
        for (int i = 0; i < size; i++) {
            if (isSelected(i)) {
                if (found == selectedIndex) {
                    return getRowTags(i);
                }
                found++;
            }
        }
        return null;
    }

    /**
     * Returns the tags of the first selected row.
     * 
     * @return a new map of the row's tags, or null if no row is selected
     */
    public HashMap getSelectedRowTags() {
        return getSelectedRow(0);
    }

    /**
     * Returns the selected rows held by column: each column name maps to an Object[] of its
     * values in the selected rows, in row order. With no row selected the map is empty.
     * 
     * @return column name to values
     */
    public HashMap getSelectedRowsTags() {
        HashMap selected = new HashMap();
        int size = size();
        List selectedRows = new ArrayList();
        for (int i = 0; i < size; i++) {
            if (isSelected(i)) {
                selectedRows.add(Integer.valueOf(i));
            }
        }
        if (selectedRows.isEmpty()) {
            return selected;
        }
        Iterator entries = getColumns().entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            Object[] column = (Object[]) entry.getValue();
            Object[] values = new Object[selectedRows.size()];
            for (int i = 0; i < values.length; i++) {
                int row = ((Integer) selectedRows.get(i)).intValue();
                values[i] = ((column != null) && (row < column.length)) ? column[row] : null;
            }
            selected.put(entry.getKey(), values);
        }
        return selected;
    }

    /**
     * Returns the paging data, [page number, rows in the page, total pages, result name].
     * 
     * @return the paging data, or null when not set
     */
    public Object[] getPagingData() {
        return pagingData;
    }

    /**
     * Sets the paging data, [page number, rows in the page, total pages, result name].
     * 
     * @param pagingData
     *            the paging data
     */
    public void setPagingData(Object[] pagingData) {
        this.pagingData = pagingData;
    }

    /**
     * Returns the ID of the step whose paging state this table reports.
     * 
     * @return the step ID, or null
     */
    public String getStepID() {
        return stepID;
    }

    /**
     * Sets the ID of the step whose paging state this table reports.
     * 
     * @param stepID
     *            the step ID
     */
    public void setStepID(String stepID) {
        this.stepID = stepID;
    }

    private HashMap getColumns() {
        return (HashMap) metaData.get(COLUMNS);
    }

    private char getRowType(int rowIndex) {
        if (rowIndex < rowTypes.size()) {
            Object type = rowTypes.get(rowIndex);
            if (type instanceof Character) {
                return ((Character) type).charValue();
            }
        }
        return DETAIL_ROW;
    }

    private boolean isSelected(int rowIndex) {
        Object[] column = getColumn(SELECT);
        if ((column == null) || (rowIndex >= column.length) || (column[rowIndex] == null)) {
            return false;
        }
        return Boolean.valueOf(column[rowIndex].toString()).booleanValue();
    }

    private void setSelected(int rowIndex, Boolean value) {
        int size = size();
        if ((rowIndex < 0) || (rowIndex >= size)) {
            throw new IndexOutOfBoundsException("Row " + rowIndex + " of " + size);
        }
        Object[] column = getColumn(SELECT);
        if ((column == null) || (column.length < size)) {
            Object[] newColumn = new Object[size];
            for (int i = 0; i < size; i++) {
                newColumn[i] = ((column != null) && (i < column.length) && (column[i] != null)) ? column[i] : Boolean.FALSE;
            }
            column = newColumn;
            getColumns().put(SELECT, column);
        }
        column[rowIndex] = value;
    }

    private static void copyInto(Object[] source, Object[] target, int offset, int length) {
        if (source != null) {
            System.arraycopy(source, 0, target, offset, Math.min(source.length, length));
        }
    }
}
