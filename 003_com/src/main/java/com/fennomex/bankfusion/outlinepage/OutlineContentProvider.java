/*
 * Supplies tree content for a JFace viewer showing a root Wrapper and its attributes, with every
 * node held in an OutlineItem. setRootObject stores the root and reads the "Show hidden tags"
 * preference, and getElements wraps that root as the top node. getChildren and hasChildren both
 * branch on the item's data. A Wrapper yields one "Input Tags" node over its "019" table, a
 * Hashtable yields its attributes, and a VECTOR or COMPLEX attribute yields its "006" table. Child
 * lists are sorted with OutlineItem.compareTo.
 */
package com.fennomex.bankfusion.outlinepage;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provides hierarchical content for BPD-specific outline page.
 * <p>
 * The root element is an OutlineItem wrapping the Wrapper; its only child is an
 * "Input Tags" OutlineItem holding a Hashtable of attributes, whose children are
 * OutlineItems wrapping Attributes. Vector and complex attributes have their
 * child attributes as children.
 */
public class OutlineContentProvider implements ITreeContentProvider {

    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static final String INPUT_TAGS = "Input Tags"; //$NON-NLS-1$

    /**
     * One shared zero-length result for nodes that have no children.
     */
    private static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    private Wrapper rootObject;

    /**
     * Copied from the preference store in setRootObject. When true, Hashtable nodes skip the "041"
     * filter.
     */
    protected boolean showHidden;

    /**
     * Callers must pass OutlineItems, since anything else fails the cast. An attribute that is
     * neither VECTOR nor COMPLEX gets the empty array, as does any VECTOR or COMPLEX one without a
     * "006" table.
     */
    @SuppressWarnings("unchecked")
    public Object[] getChildren(Object obj) {
        Object[] elementChildren = EMPTY_OBJECT_ARRAY;
        OutlineItem parentElement = (OutlineItem) obj; // OutlineItem is the
        // tree element
        Object data = parentElement.getData();
        if (data instanceof Attribute) {
            Attribute att = (Attribute) data;
            DataType type = (DataType) att.getProperty("009");
            if (type.equals(DataType.VECTOR)) {
                ArrayList elements = new ArrayList();
                Hashtable children = (Hashtable) att.getProperty("006");
                if (children == null)
                    return elementChildren;
                Enumeration elems = children.elements();
                Attribute resultAttr;
                OutlineItem item;
                while (elems.hasMoreElements()) {
                    resultAttr = (Attribute) elems.nextElement();
                    item = new OutlineItem();
                    item.setData(resultAttr);
                    elements.add(item);
                }
                Object[] sortedTags = elements.toArray();
                Arrays.sort(sortedTags);
                elementChildren = sortedTags;
            } else if (DataType.COMPLEX.equals(type)) {
                Attribute att1 = null;
                OutlineItem item = null;
                Object key = null;
                ArrayList<OutlineItem> elements = new ArrayList<OutlineItem>();
                Hashtable children = (Hashtable) att.getProperty("006");
                if (children != null) {
                    Enumeration enu = children.keys();
                    while (enu.hasMoreElements()) {
                        key = enu.nextElement();
                        att1 = (Attribute) children.get(key);
                        // The collection flag passes down to children. If the parent's "423" is
                        // true, each child is set true. Otherwise each child is set from its own
                        // maxOccurs, so 5 or -1 gives true and 1 gives false. These writes change
                        // the attributes every time children are built.
                        Boolean isCollectionChild = false;
                        if (null != att.getProperty("423")) {
                            isCollectionChild = (Boolean) att
                                    .getProperty("423");
                        }
                        if (isCollectionChild) {
                            att1.setProperty("423",
                                    isCollectionChild);
                        } else {
                            att1.setProperty("423", att1
                                    .getMaxOccurs() > 1
                                    || att1.getMaxOccurs() == -1);
                        }
                        // Removing the "Index" variable for collections.
                        if (!key.toString().contains("Index")
                                || !"INDEX".equals(att1.getProperty("018"))) {
                            // A child is left out only when its key contains "Index" and its "018"
                            // is "INDEX". For example, key "RowIndex" with "018" of "INDEX" is
                            // dropped, but the same key with any other "018" value is kept.
                            item = new OutlineItem();
                            item.setData(children.get(key));
                            elements.add(item);
                        }
                    }
                    Object[] sortedTags = elements.toArray();
                    Arrays.sort(sortedTags);
                    return sortedTags;
                }
            }
        } else if (data instanceof Wrapper) {
            ArrayList elements = new ArrayList();
            Wrapper fatom = (Wrapper) data;
            // The "019" table is filtered by removeHiddenVector and placed under one node whose
            // text is INPUT_TAGS. Because that text is set, OutlineItem's toString and equals use
            // it rather than the data.
            Hashtable inTagsTemp = (Hashtable) fatom.getProperty("019");
            OutlineItem inTagsElement = new OutlineItem();
            Hashtable inTags = removeHiddenVector(inTagsTemp);
            inTagsElement.setText(INPUT_TAGS);
            inTagsElement.setData(inTags);
            elements.add(inTagsElement);
            return elements.toArray();
        } else if (data instanceof Hashtable) {
            ArrayList elements = new ArrayList();
            Hashtable children = (Hashtable) data;

            Enumeration elems = children.elements();
            while (elems.hasMoreElements()) {
                OutlineItem element = new OutlineItem();
                // With showHidden, every value is added without being checked. Otherwise only
                // attributes whose "041" is null or false are kept.
                if (showHidden) {
                    element.setData(elems.nextElement());
                    elements.add(element);
                } else {
                    Attribute resultAttr = (Attribute) elems.nextElement();
                    Boolean property = (Boolean) resultAttr
                            .getProperty("041");
                    if ((property == null) || (property.equals(Boolean.FALSE))) {
                        element.setData(resultAttr);
                        elements.add(element);
                    }
                }
            }
            Object[] sortedTags = elements.toArray();
            Arrays.sort(sortedTags);
            elementChildren = sortedTags;
        }

        return elementChildren;
    }

    @SuppressWarnings("unchecked")
    private Hashtable removeHiddenVector(Hashtable inTags) {

        Hashtable nonHiddenVecTags = new Hashtable(inTags);
        Set set = inTags.keySet();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Attribute attr = (Attribute) inTags.get(it.next());
            if (attr.getProperty("453") != null && (Boolean) attr.getProperty("453")) {

                nonHiddenVecTags.remove(attr.getName());

            }

        }
        return nonHiddenVecTags;
    }

    /**
     * Returns <code>null</code> always.
     * 
     * @param element
     * @return <code>null</code> always
     */
    public Object getParent(Object element) {
        return null;
    }

    /**
     * A Wrapper, or a VECTOR or COMPLEX attribute, reports children without checking its table. A
     * Hashtable is checked in turn: empty gives false, showHidden gives true, and otherwise the
     * answer is true at the first attribute not flagged under "041".
     */
    public boolean hasChildren(Object obj) {
        OutlineItem element = (OutlineItem) obj;
        Object data = element.getData();

        if (data instanceof Attribute) {
            Attribute att1 = (Attribute) data;
            DataType type = (DataType) att1.getProperty("009");

            if (type.equals(DataType.VECTOR) || type.equals(DataType.COMPLEX)) {
                return true;
            }
        } else if (data instanceof Wrapper) {
            return true;
        } else if (data instanceof Hashtable) {
            Hashtable children = (Hashtable) data;
            if (children.isEmpty()) {
                return false;
            }

            if (showHidden) {
                return true;
            } else {
                Enumeration elems = children.elements();
                while (elems.hasMoreElements()) {
                    Attribute resultAttr = (Attribute) elems.nextElement();
                    Boolean property = (Boolean) resultAttr
                            .getProperty("041");
                    if ((property == null) || (!property.booleanValue())) {
                        return true;
                    }
                }
            }

            return false;
        }

        return false;
    }

    /**
     * The input value itself is ignored. A null input returns the bare root Wrapper, while any
     * other input returns the root wrapped in a new OutlineItem, so setRootObject must be called
     * first.
     */
    public Object[] getElements(Object inputElement) {
        if (inputElement == null) {
            return new Object[] { rootObject };
        }

        OutlineItem item = new OutlineItem();
        item.setData(rootObject);

        return new Object[] { item };
    }

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

    /**
     * The preference is read only here, so a change to "Show hidden tags" takes effect on the next
     * call.
     */
    public void setRootObject(Wrapper rootObject) {
        this.rootObject = rootObject;
        showHidden = BpdesignerPlugin.getStore().getBoolean(
                "Show hidden tags");
    }

}
