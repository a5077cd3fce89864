/*
 * Supplies the JFace tree content for the query builder's tag picker. getElements turns each entry
 * of previousStepWrappers into a top-level QueryBuilderTagItem, and table entries are labelled
 * from a column's wrapper name. getChildren then expands an item by the type of its data. A
 * Wrapper yields an input folder and an output folder holding its two tag tables, a table yields
 * its visible attributes, and a VECTOR or COMPLEX attribute yields its child attributes. Every
 * child is again a QueryBuilderTagItem, so the same checks apply at each level.
 * setPreviousStepWrappers must be called before the viewer asks for elements, and dispose clears
 * the list again.
 */
package com.fennomex.bankfusion.bpdesigner.querybuilder;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class QueryBuilderTagContentProvider implements ITreeContentProvider {
    public final static String cvsRevision = "$Revision: 1.1 $";

    /**
     * Source of the top-level nodes. Entries that are Hashtables are treated as attribute tables,
     * and any other entry is shown as it is. Null until setPreviousStepWrappers is called, and
     * null again after dispose.
     */
    protected ArrayList previousStepWrappers;

    /**
     * Shared zero-length result for leaves, so no array is allocated per call.
     */
    private final static Object[] EMPTY_OBJECT_ARRAY = {};

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Sub folder name for input tags.
     */
    private static final String INPUT_TAGS = "Input Tags";

    /**
     * Sub folder name for output tags.
     */
    private static final String OUTPUT_TAGS = "Output Tags";

    /**
     * Appended to the name from getBOName to label a table node, e.g. "Customer" becomes "Customer
     * Columns"; the leading space belongs to the constant.
     */
    private static final String BO_COLUMNS = " Columns";

    /**
     * Constructor
     */
    public QueryBuilderTagContentProvider() {
    }

    /**
     * @see ITreeContentProvider#getChildren(Object)
     */
    public Object[] getChildren(Object parentElement) {
        // The cast assumes every element the viewer passes in was built by this provider as a
        // QueryBuilderTagItem.
        Object data = ((QueryBuilderTagItem) parentElement).getData();
        if (data instanceof Attribute) {
            Attribute attr = (Attribute) data;
            // The DataType stored under "009" picks the branch: VECTOR and COMPLEX attributes
            // expand, and any other type is a leaf.
            DataType type = (DataType) attr.getProperty("009");
            if (DataType.VECTOR.equals(type)) {
                ArrayList elements = new ArrayList();
                QueryBuilderTagItem qBuilderTagItem = null;
                // A VECTOR holds its children in the "006" table; a missing table means no
                // children.
                Hashtable attrs =  (Hashtable) attr.getProperty("006");
                if(attrs==null){
                    return EMPTY_OBJECT_ARRAY;
                }
                // Only the values are used here, whereas the COMPLEX branch walks the keys because
                // it tests the key text.
                Enumeration attrKeys =attrs.elements();
                while(attrKeys.hasMoreElements()){
                    qBuilderTagItem =new QueryBuilderTagItem();
                    qBuilderTagItem.setData(attrKeys.nextElement());
                    elements.add(qBuilderTagItem);
                }
                Object[] sortedTags = elements.toArray();
                // Sorted through QueryBuilderTagItem.compareTo, so children appear in name order
                // rather than in Hashtable order.
                Arrays.sort(sortedTags);
                return sortedTags;
            } else if (DataType.COMPLEX.equals(type)) {
                Attribute attribute = null;
                QueryBuilderTagItem item = null;
                Object key = null;
                ArrayList elements = new ArrayList();
                Hashtable childElements = (Hashtable) attr.getProperty("006");
                if (null != childElements) {
                    Enumeration attrKeys = childElements.keys();
                    while (attrKeys.hasMoreElements()) {
                        key = attrKeys.nextElement();
                        // An entry is dropped only when both tests hold: the key contains "Index"
                        // and the attribute's "018" property equals "INDEX". For example, key
                        // "AccountIndex" with "018" set to "NAME" is still shown.
                        attribute = (Attribute) childElements.get(key);
                        // Skip generated index columns
                        if (key.toString().contains("Index")
                                && "INDEX".equals(attribute
                                        .getProperty("018"))) {
                            continue;
                        }
                        item = new QueryBuilderTagItem();
                        item.setData(childElements.get(key));
                        elements.add(item);
                    }
                    Object[] sortedTags = elements.toArray();
                    Arrays.sort(sortedTags);
                    return sortedTags;
                }
            } else {
                return EMPTY_OBJECT_ARRAY;
            }
        } else if (data instanceof Wrapper) {
            // Return In tags & Out tags of the wrapper as child objects.
            ArrayList elements = new ArrayList();
            QueryBuilderTagItem inTagElements;
            QueryBuilderTagItem outTagElements;
            Wrapper fatom = (Wrapper) data;
            // The folders are returned unsorted, input first, and each holds the raw table, so
            // expanding one lands in the Hashtable branch below. A null table leaves a folder with
            // null data, which both getChildren and hasChildren treat as a leaf.
            Hashtable inTags = (Hashtable) fatom.getProperty("019");
            inTagElements = new QueryBuilderTagItem();
            inTagElements.setText(INPUT_TAGS);
            inTagElements.setData(inTags);
            elements.add(inTagElements);

            Hashtable outTags = (Hashtable) fatom.getProperty("020");
            
            outTagElements = new QueryBuilderTagItem();
            outTagElements.setText(OUTPUT_TAGS);
            outTagElements.setData(outTags);
            elements.add(outTagElements);          
            return elements.toArray();
        } else if (data instanceof Hashtable) {
            // Return In tags or Out tags of the wrapper as child objects.
            ArrayList elements = new ArrayList();
            
            Hashtable tags = (Hashtable) data;
            Enumeration attrKeys = tags.elements();
            while (attrKeys.hasMoreElements()) {
                QueryBuilderTagItem element = new QueryBuilderTagItem();
                Attribute attr = (Attribute)attrKeys.nextElement();
                // Attributes whose Boolean "041" is true are left out, while null or false keeps
                // them; Boolean.TRUE skips the attribute and a missing property shows it.
                Boolean isHidden = (Boolean)attr.getProperty("041");
            	if(isHidden != null && !isHidden.equals(false)){
            		continue;
            	}
                element.setData(attr);
                elements.add(element);
            }
            Object[] sortedTags = elements.toArray();
            Arrays.sort(sortedTags);
            return sortedTags;
        } 
        else {
            return EMPTY_OBJECT_ARRAY;
        }
        // Reached only when a COMPLEX attribute has no "006" table; every other path returns
        // above.
        return EMPTY_OBJECT_ARRAY;
    }

    /**
     * @see ITreeContentProvider#getParent(Object)
     */
    public Object getParent(Object element) {
        // No parent links are kept, so the viewer cannot walk from a child back up to its root.
        return null;
    }

    /**
     * @see ITreeContentProvider#hasChildren(Object)
     */
    public boolean hasChildren(Object obj) {
        // Repeats getChildren's type checks without building the children. VECTOR or COMPLEX
        // attributes count only when attr.isHidden() is false, any Wrapper always has its two
        // folders, and a table counts when it is non-empty.
        boolean containsChildren = false;
        QueryBuilderTagItem element = (QueryBuilderTagItem) obj;
        Object data = element.getData();
        if (data instanceof Attribute) {
            Attribute attr = (Attribute) data;
            DataType type = (DataType) attr.getProperty("009");
            if ((type.equals(DataType.VECTOR) && !attr.isHidden())
                    || (type.equals(DataType.COMPLEX) && !attr.isHidden())) {
                containsChildren = true;
            }
        } else if (data instanceof Wrapper) {
            containsChildren = true;
        } else if (data instanceof Hashtable) {
            
            Hashtable tags = (Hashtable) data;
            containsChildren = !tags.isEmpty();
        }
        return containsChildren;
    }

    /**
     * @see ITreeContentProvider#getElements(Object)
     */
    public Object[] getElements(Object inputElement) {
        QueryBuilderTagItem tagItem = null;

        ArrayList elements = new ArrayList();
        Object data = null;
        String boName = null;
        Hashtable tags = null;
        Enumeration boColumns = null;
        // inputElement is ignored because the roots always come from previousStepWrappers, so that
        // list must be set first.
        for (Iterator iterator = previousStepWrappers.iterator(); iterator.hasNext();) {
            tagItem = new QueryBuilderTagItem();
            data = iterator.next();
            if (data instanceof Hashtable) {
                boName = "";
                tags = (Hashtable) data;
                boColumns = tags.elements();
                // The label comes from whichever column the Hashtable enumeration yields first; an
                // empty table keeps boName empty and shows just " Columns".
                if (boColumns.hasMoreElements())
                    boName = getBOName((Attribute) boColumns.nextElement());
                tagItem.setData(tags);
                tagItem.setText(boName + BO_COLUMNS);
            } else {
                // Non-table entries carry no text, so the label provider names them from their
                // data.
                tagItem.setData(data);
            }
            elements.add(tagItem);
        }
        
        return elements.toArray();
    }

    /**
     * Reads the wrapper stored under "017" and trims its "004" string. It cuts at the last
     * underscore, then drops as many trailing characters as the wrapper's "027" string has. For
     * example, "CustomerABC_1" with "027" equal to "ABC" gives "CustomerABC" and then "Customer".
     * A string with no underscore is returned whole.
     */
    private String getBOName(Attribute boAttr) {
        Wrapper currentWrapper = (Wrapper) boAttr.getProperty("017");
        String boName = currentWrapper.getProperty("004").toString();
        if (-1 != boName.lastIndexOf("_")) {
            // Strip the suffix after the last underscore and the wrapper's scope part
            boName = boName.substring(0, boName.lastIndexOf("_"));
            boName =boName.substring(0, boName.length() - ((String) currentWrapper.getProperty("027")).length());
            
        }
        return boName;
    }

    /**
     * @see IContentProvider#dispose()
     */
    public void dispose() {
        // Drops the list reference, so getElements and getRoot need a new list set before they are
        // used again.
        this.previousStepWrappers = null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

    /**
     * @return Returns the previous step wrappers.
     */
    public ArrayList getPreviousStepWrappers() {
        return previousStepWrappers;
    }

    /**
     * @param previousStepWrappers
     *            The previous step wrappers to set.
     */
    public void setPreviousStepWrappers(ArrayList previousStepWrappers) {
        this.previousStepWrappers = previousStepWrappers;
    }

    /**
     * This method returns all wrapper objects
     */
    public Object[] getRoot() {
        // Unlike getElements, returns the raw list entries without wrapping them in
        // QueryBuilderTagItem.
        return previousStepWrappers.toArray();
    }
}
