/*
 * Supplies the rows of an attribute tree. Each row is an XSDAttributeNode wrapping an Attribute,
 * its name, and a slash-separated path key. Top-level rows come from the list given to
 * setAttributeList, which must be called before the viewer asks for elements; the viewer's input
 * object is ignored. Children are built on demand for attributes whose "009" property is
 * DataType.COMPLEX, read from the Hashtable under property "006". Child keys extend the parent
 * key, so each row's key records its path from the top.
 */
package com.fennomex.bankfusion.xsdeditor;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class XSDEditorContentProvider implements ITreeContentProvider {
    /**
     * CVS revision number of this API class
     * 
     */
    public static final String cvsRevision = "$Revision: 1.4 $";

    private static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
    private List<Attribute> attributeList;
    static {
        Tracer.register(cvsRevision);
    }

    public Object[] getChildren(Object obj) {
        XSDAttributeNode parent = (XSDAttributeNode) obj;
        // Builds the child path, for example parent key "Customer" and child name "Address" give
        // "Customer/Address".
        String strKeyPrefix = parent.getKey() + "/";
        Attribute attr = parent.getData();
        DataType type = (DataType) attr.getProperty("009");
        if (DataType.COMPLEX.equals(type)) {
            XSDAttributeNode row = null;
            List<XSDAttributeNode> elements = new ArrayList<XSDAttributeNode>();
            Hashtable<Object,Object> children = (Hashtable<Object,Object>) attr
                    .getProperty("006");
            // A complex attribute without a "006" table falls through to the shared empty array,
            // as do non-complex attributes.
            if(children!=null){
	            Enumeration<Object> enu = children.keys();
	            Object childKey = null;
	            Attribute childAttr = null;
	            for (; enu.hasMoreElements();) {
	                childKey  = enu.nextElement();
	                //lookup for attribute object
	                Object childObj = children.get(childKey);
	                // Table values that are not Attribute are skipped, so the result can have
	                // fewer rows than the table has keys.
	                if(childObj instanceof Attribute){
		                childAttr = (Attribute)childObj;
		                row = new XSDAttributeNode();
		                String childName = childAttr.getName();
		                row.setName(childName);
		                row.setData(childAttr);
		                row.setKey(strKeyPrefix + childName);
		                elements.add(row);
	                }
	                
	            }
	            Object[] elementArray=elements.toArray();
	            // Hashtable key order is unspecified, so the rows are sorted. This relies on
	            // XSDAttributeNode's natural ordering, since Arrays.sort on Object[] needs
	            // Comparable elements.
	            Arrays.sort(elementArray);
	            return elementArray;
            }
        }
        return EMPTY_OBJECT_ARRAY;
    }

    public Object getParent(Object element) {
        return null;
    }

    public boolean hasChildren(Object obj) {
        // complex attributes are shown with a child node symbol
        Attribute attribute = ((XSDAttributeNode) obj).getData();
        DataType type = (DataType) attribute.getProperty("009");
        // Answers true for every complex attribute, even one whose child table is missing or
        // empty. Such a node shows an expander with nothing under it.
        if (type.equals(DataType.COMPLEX)) {
            return true;
        }
        return false;
    }

    public Object[] getElements(Object input) {
        Object[] data=null;

        // Creates fresh nodes on every call and keeps the list's order, unsorted, unlike
        // getChildren. Top-level keys are just the attribute name, which is the prefix getChildren
        // extends.
        data=new Object[attributeList.size()];
    	int count=0;
        XSDAttributeNode node = null;
        for (Attribute attribute : attributeList) {
        	node = new XSDAttributeNode();
        	node.setData(attribute);
        	node.setName(attribute.getName());
        	node.setKey(attribute.getName());
        	data[count++] = node;
        }
        return data;

    }

    public void dispose() {

    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

    }

	/**
	 * @param attrList the attributeList to set
	 */
	public void setAttributeList(List<Attribute> attrList) {
		this.attributeList = attrList;
	}

}
