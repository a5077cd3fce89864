/*
 * Supplies a JFace tree viewer with tag nodes for the mapper. The input is a list, such as the one
 * getRoot builds, and each of its entries is wrapped in a MapperTreeItem. An attribute node
 * expands into its complex-type child attributes. When boFieldsComplexTagsMapping has an entry for
 * that attribute, it also gets one "References from" node whose data is the list of mapped BO
 * fields, and that node expands again into wrapped items. Each level is sorted by the items'
 * natural ordering.
 */
package com.fennomex.bankfusion.bpdesigner.mapper.tags;

import com.fennomex.bankfusion.bpdesigner.mapper.MapperTreeItem;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class BODMapperTreeContentProvider implements ITreeContentProvider {

    private static final Object[] EMPTY_OBJECT_ARRAY = new Object[] {};
    public final static String REFERENCES = "References from";
    public final static String MAPPINGS = "Mappings to";
    /**
     * Keyed by tag attribute, with the BO field it references as the value. getReferences reads it
     * and treats null as meaning no tag has references.
     */
    public HashMap<Attribute, Attribute> boFieldsComplexTagsMapping;
    private boolean unMapped = false;
    private String mapUnMapOperation = "For Mapping-UnMapping";
    
    /**
	 * @return the mapUnMapOperation
	 */
	public String getMapUnMapOperation() {
		return mapUnMapOperation;
	}

	/**
	 * @param mapUnMapOperation the mapUnMapOperation to set
	 */
	public void setMapUnMapOperation(String mapUnMapOperation) {
		this.mapUnMapOperation = mapUnMapOperation;
	}

    /**
     * Method getChildren : gets the children for a Tag
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
     */

    public Object[] getChildren(Object parentElement) {

        // A raw list is the root level. Each entry becomes a MapperTreeItem with data but no text,
        // and Arrays.sort needs those items to be mutually comparable.
        if (parentElement instanceof ArrayList) {
            ArrayList tags = new ArrayList();
            ArrayList list = (ArrayList) parentElement;
            Iterator i = list.iterator();
            while (i.hasNext()) {
                MapperTreeItem item = new MapperTreeItem();
                item.setData(i.next());
                tags.add(item);
            }

            Object[] sortedTags = tags.toArray();
            Arrays.sort(sortedTags);
            return sortedTags;
        } else {
            // Any element that is not a list must be a MapperTreeItem, or this cast throws
            // ClassCastException.
            MapperTreeItem item = (MapperTreeItem) parentElement;
            Object data = item.getData();
            if (data instanceof Attribute) {
                ArrayList children = new ArrayList();
                Object key = null;
                Attribute att = null, attr = (Attribute) data;
                // Only complex attributes are expanded into children, read from a Hashtable of key
                // to child Attribute.
                if (DataType.COMPLEX.equals(attr.getDataType())) {
                    Hashtable childElements = (Hashtable) attr.getProperty("006");
                    if (childElements != null) {
                        Enumeration attrKeys = childElements.keys();
                        while (attrKeys.hasMoreElements()) {
                            key = attrKeys.nextElement();
                            //
                            // Simple tag which represent the elements of complex tag.
                            //
                            att = (Attribute) childElements.get(key);
                            // index elements are not shown
                            if ((key.toString().contains("Index")) && "INDEX".equals(att.getProperty("018")))
                                continue;

                            // A child reaches this point only if it passed the index filter, which
                            // skips it only when its key contains "Index" and its "018" property
                            // is also "INDEX". For example, key "RowIndex" without that property
                            // is still shown.
                            MapperTreeItem refItem = new MapperTreeItem();
                            Attribute attName = (Attribute) childElements.get(key);
                            refItem.setText(attName.getName());
                            refItem.setData(childElements.get(key));
                            children.add(refItem);
                        }
                    }

                }
                //
                // Add the references to the other BO tag , if boFieldsComplexTagsMap is not null
                // for the tag "attr".
                //
                ArrayList<Attribute> references = getReferences(attr);
                // An empty result adds no node, so an attribute with no mapping entry shows only
                // its complex children.
                if ((null != references) && (!references.isEmpty())) {
                    MapperTreeItem refItem = new MapperTreeItem();
                    // The node's data is the reference list itself, so expanding it goes through
                    // the list branch below, which wraps each referenced BO field.
                    refItem.setData(references);
                    refItem.setText(REFERENCES);
                    children.add(refItem);
                }

                // A non-complex attribute with no reference has no children and falls through to
                // the empty array.
                if (!children.isEmpty()) {
                    Object[] sortedChildrens = children.toArray();
                    Arrays.sort(sortedChildrens);
                    return sortedChildrens;
                }
            } else if (data instanceof ArrayList) {
                ArrayList list = (ArrayList) data;
                Iterator i = list.iterator();
                ArrayList references = new ArrayList();
                while (i.hasNext()) {
                    MapperTreeItem mti = new MapperTreeItem();
                    mti.setData(i.next());
                    references.add(mti);
                }
                Object[] sortedRefs = references.toArray();
                Arrays.sort(sortedRefs);
                return sortedRefs;
            }
        }
        return EMPTY_OBJECT_ARRAY;
    }

    /**
     * Method getParent : gets the parent for the Tag
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
     */

    public Object getParent(Object obj) {
        // No element reports a parent, so the viewer cannot walk from an element back to its
        // ancestors through this provider.
        return null;
    }

    /**
     * Method hasChildren : does the tag have children ?
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
     */

    public boolean hasChildren(Object element) {

        // A root list reports children even when it is empty; getChildren then returns an empty
        // array.
        if (element instanceof ArrayList) {
            return true;
        }

        MapperTreeItem item = (MapperTreeItem) element;
        Object data = item.getData();
        if (data instanceof Attribute) {
            Attribute attr = (Attribute) data;
            DataType type = (DataType) attr.getProperty("009");
            // If data type is complex then leave it be.
            if (DataType.COMPLEX.equals(type))
                return true;
            // check for references
            return !getReferences(attr).isEmpty();
        } else if (data instanceof String) {
            return true;
        } else if (data instanceof ArrayList) {
            // A list-valued node, such as the "References from" node, is expanded by the list
            // branch of getChildren.
            return true;
        } else if (data instanceof Reference) {
            return false;
        }

        return false;
    }

    /**
     * Mappings are not tracked by this provider.
     */
    private ArrayList getMappings(Attribute attr) {

        return null;
    }

    /**
     * @param attr
     * @return ArrayList of all references
     */
    private ArrayList getReferences(Attribute attr) {
        // Returns at most one element: the value stored under the first key equal to attr. For
        // example, mapping {A→B} gives [B] for A and [] for C. A null map also yields an empty
        // list, never null, which hasChildren relies on when it calls isEmpty directly.
        ArrayList mappingBOList = new ArrayList();
        //
        // Looks up the BO field mapped to the given tag in boFieldsComplexTagsMapping.
        //
        if (boFieldsComplexTagsMapping == null) {
            mappingBOList = new ArrayList();
            return mappingBOList;
        }
        Set<Attribute> complexTagsKeys = boFieldsComplexTagsMapping.keySet();

        for (Attribute keys : complexTagsKeys) {
            if (keys.equals(attr)) {
                Attribute attrBOField = boFieldsComplexTagsMapping.get(keys);
                mappingBOList.add(attrBOField);
                return mappingBOList;
            }
        }

        mappingBOList = new ArrayList();
        return mappingBOList;

    }

    /**
     * Method getElements : gets all the children for a Tag
     * 
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */

    public Object[] getElements(Object inputElement) {
        // Lets the viewer input, e.g. getRoot(a) giving [a], expand straight into its wrapped
        // top-level items. A leaf input gives an empty array.
        if (hasChildren(inputElement)) {
            return getChildren(inputElement);
        }
        return EMPTY_OBJECT_ARRAY;
    }

    /**
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose() {

    }

    /**
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(Viewer, Object, Object)
     */
    public void inputChanged(Viewer viewer, Object obj, Object obj1) {

    }

    /**
     * Builds the single-entry list used as viewer input, so the attribute becomes the only
     * top-level node.
     */
    public Object getRoot(Attribute attribute) {
        ArrayList tags = new ArrayList();
        tags.add(attribute);
        return tags;
    }

	/**
	 * @return the boFieldsComplexTagsMapping
	 */
	public HashMap getBoFieldsComplexTagsMapping() {
		return boFieldsComplexTagsMapping;
	}

	/**
	 * @param boFieldsComplexTagsMapping the boFieldsComplexTagsMapping to set
	 */
	public void setBoFieldsComplexTagsMapping(HashMap boFieldsComplexTagsMapping) {
		this.boFieldsComplexTagsMapping = boFieldsComplexTagsMapping;
	}

	public boolean isUnMapped() {
		return unMapped;
	}

	public void setUnMapped(boolean unMapped) {
		this.unMapped = unMapped;
	}



}
