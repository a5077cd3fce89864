/*
 * Supplies a JFace tree with nodes built on demand: each getChildren call wraps model objects in
 * new TreeItemData nodes and picks what to return by the type of the node's data. A top-level
 * ArrayList gives one node per entry. A Wrapper gives an Input Tags node and, optionally, an
 * Output Tags node holding its "019" and "020" tables. A Hashtable gives its Attribute values, and
 * a VECTOR, COMPLEX or EXPRESSION Attribute gives its child attributes. hasChildren decides
 * whether getElements asks for children at all, and showHidden, showLastOutputs and lastSteps
 * filter what appears; apart from the Wrapper pair, every result is sorted by TreeItemData's
 * natural ordering.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class BODTreeContentProvider implements ITreeContentProvider {

    public static final String        INPUT_TAGS              = "Input Tags";

    public static final String        OUTPUT_TAGS             = "Output Tags";

    /**
     * Shared empty result for nodes with nothing to show, so every path of getChildren and
     * getElements returns an array rather than null.
     */
    private static final Object[]     EMPTY_OBJECT_ARRAY      = new Object[0];
    protected static final List       EMPTY_LIST              = new ArrayList();

    protected ArrayList               availableFatoms;
    protected Wrapper                 currentStep;

    protected ArrayList               bpSteps;
    /**
     * When false, the Output Tags node is left off for any Wrapper contained in lastSteps;
     * Wrappers not in lastSteps always get it.
     */
    protected boolean                 showLastOutputs         = false;
    protected boolean                 includeNextStep;
    protected boolean                 toShowPreviousSteps     = true;

    /**
     * When true, tag tables list every entry; when false, entries whose "041" property is
     * Boolean.TRUE are dropped in both getChildren and hasChildren.
     */
    protected boolean                 showHidden;

    protected ArrayList               lastSteps;

    /**
     * Each call builds fresh TreeItemData objects, so nodes returned by two calls for the same
     * data are separate instances.
     */
    public Object[] getChildren(Object object) {

        if (object instanceof ArrayList) {

            ArrayList tags = new ArrayList();
            ArrayList list = (ArrayList) object;
            Iterator i = list.iterator();
            while (i.hasNext()) {
                TreeItemData item = new TreeItemData();
                item.setData(i.next());
                tags.add(item);
            }
            Object[] sortedTags = tags.toArray();
            // Arrays.sort on an Object[] uses natural ordering, so this and every sorted result
            // below rely on TreeItemData comparing with itself.
            Arrays.sort(sortedTags);
            return sortedTags;

        } else {

            Object obj = ((TreeItemData) object).getData();
            if (obj instanceof Attribute) {
                Attribute attr = (Attribute) obj;
                // The "009" property chooses the branch: VECTOR and COMPLEX read children from the
                // "006" table, EXPRESSION builds them first, and any other type has none.
                DataType type = (DataType) attr.getProperty("009");
                if (type.equals(DataType.VECTOR)) {
                    ArrayList elements = new ArrayList();
                    Hashtable attrs = (Hashtable) attr.getProperty("006");
                    if (attrs == null) {
                        return EMPTY_OBJECT_ARRAY;
                    }
                    // Keys of the table are ignored; every value becomes a node.
                    Enumeration e = attrs.elements();
                    while (e.hasMoreElements()) {
                        Attribute resultAttr = (Attribute) e.nextElement();
                        TreeItemData attrTreeItem = new TreeItemData();
                        attrTreeItem.setData(resultAttr);
                        elements.add(attrTreeItem);
                    }
                    Object[] sortedTags = elements.toArray();
                    Arrays.sort(sortedTags);
                    return sortedTags;
                }
                else if (DataType.COMPLEX.equals(type)) {
                    Attribute att = null;
                    TreeItemData complexTreeItem = null;
                    Object key = null;
                    ArrayList elements = new ArrayList();
                    Hashtable complexValues = (Hashtable) attr.getProperty("006");
                    if(complexValues != null){
                    Enumeration e = complexValues.keys();
                    while (e.hasMoreElements()) {
                        key = e.nextElement();
                        att = (Attribute) complexValues.get(key);

                        // index tags of complex types are not shown
                        if (key.toString().contains("Index")
                                && "INDEX".equals(att.getProperty("018"))) {
                            // Both tests must hold: a key such as "RowIndex" whose "018" property
                            // is not "INDEX" is still listed, as is an "INDEX" attribute under a
                            // key without "Index".
                            continue;
                        }
                        complexTreeItem = new TreeItemData();
                        complexTreeItem.setData(complexValues.get(key));
                        elements.add(complexTreeItem);
                    }
                    Object[] sortedTags = elements.toArray();
                    Arrays.sort(sortedTags);
                    return sortedTags;
                    }
                } else if (DataType.EXPRESSION.equals(type)) {
                    // The node's data is the same attribute as attr above, read again here to
                    // reach its metadata.
                    TreeItemData expressionTreeItem = (TreeItemData) object;
                    Attribute attrib = (Attribute) expressionTreeItem.getData();
                    String stepid = (String) attrib.getMetaData().get("027");
                    Boolean userTags = (Boolean) attrib.getMetaData().get("024");
                    Wrapper fatomWrapper = (Wrapper) attrib.getMetaData().get("017");

                    TreeItemData item = null;
                    Object key = null;

                    String qualifiedName = null;
                    ArrayList elements = new ArrayList();

                    // Worked example: a "089" value of "Complex - pkg.Type" has its dash at index
                    // 8, so substring(10) skips the dash and the space after it and yields
                    // "pkg.Type", the name handed to AttributeTypeFactory. A dash at index 0 is
                    // not taken.
                    String returnType = (attr.getProperty("089")).toString();
                    if (returnType.indexOf("-") > 0) {
                        qualifiedName = returnType.substring(returnType.indexOf("-") + 2);
                    }
                    Attribute complexAttribute = AttributeTypeFactory.getAttribute(qualifiedName);
                    String attribName = attrib.getName();
                    // Copies the name, the "027" step id, the qualified name, the "080" tag type
                    // and the return type onto the new attribute and keeps "009" as EXPRESSION, so
                    // the built attribute still takes this branch.
                    complexAttribute.setProperty("004", attribName);
                    complexAttribute.setProperty("027", stepid);
                    complexAttribute.setProperty("393", qualifiedName);
                    String tagType = (attr.getProperty("080")).toString();
                    complexAttribute.setProperty("080", tagType);
                    complexAttribute.setProperty("402", false);
                    complexAttribute.setProperty("009", DataType.EXPRESSION);
                    complexAttribute.setProperty("089", returnType);

                    new AttributeTypeFactory();

                    Attribute newComplexAttributeWithChildElements = AttributeTypeFactory.createComplexChildAttribute(
                            complexAttribute, tagType);
                    ((TreeItemData) object).setData(newComplexAttributeWithChildElements);
                    Hashtable complexValues = (Hashtable) newComplexAttributeWithChildElements
                            .getProperty("006");
                    // Without a "006" table on the built attribute, the method falls through to
                    // the empty result.
                    if(complexValues != null){
                    Enumeration e = complexValues.keys();
                    while (e.hasMoreElements()) {
                        key = e.nextElement();
                        item = new TreeItemData();
                        Attribute childAttribute = (Attribute) complexValues.get(key);

                        // wrapper and user tag property needs to be set to all the child attributes
                        if (null != fatomWrapper) {
                            childAttribute.setProperty("017", fatomWrapper);
                        }
                        if (null != userTags) {
                            childAttribute.setProperty("024", userTags);
                        }
                        item.setData(childAttribute);
                        elements.add(item);
                    }
                    Object[] sortedTags = elements.toArray();
                    Arrays.sort(sortedTags);
                    return sortedTags;
                    }
                }
                // Reached for types other than VECTOR, COMPLEX and EXPRESSION, and when a COMPLEX
                // or EXPRESSION attribute has no "006" table.
                return EMPTY_OBJECT_ARRAY;
            } else if (obj instanceof Wrapper) {
                ArrayList elements = new ArrayList();
                Wrapper fatom = (Wrapper) obj;

                // Each of the two nodes carries a setText label and one of the Wrapper's tables;
                // expanding either node later goes through the Hashtable branch below.
                Hashtable inTags = (Hashtable) fatom.getProperty("019");
                TreeItemData inTagsElement = new TreeItemData();
                inTagsElement.setText(INPUT_TAGS);
                inTagsElement.setData(inTags);

                Hashtable outTags = (Hashtable) fatom.getProperty("020");
                TreeItemData outTagsElement = new TreeItemData();
                outTagsElement.setText(OUTPUT_TAGS);
                outTagsElement.setData(outTags);

                // Not sorted, so Input Tags always precedes Output Tags.
                elements.add(inTagsElement);
                // outputs of the last steps are only shown on request
                if (!lastSteps.contains(fatom)) {
                    elements.add(outTagsElement);
                } else if (showLastOutputs){
                    elements.add(outTagsElement);
                }

                return elements.toArray();
            } else if (obj instanceof Hashtable) {
                ArrayList elements = new ArrayList();
                Hashtable tags = (Hashtable) obj;
                Enumeration e = tags.elements();
                while (e.hasMoreElements()) {
                    TreeItemData element = new TreeItemData();
                    // With showHidden every value is added without a cast; otherwise each value is
                    // cast to Attribute so its "041" flag can be read, and only null or false
                    // passes.
                    if (showHidden) {
                        element.setData(e.nextElement());
                        elements.add(element);
                    } else {
                        Attribute a = (Attribute) e.nextElement();
                        Boolean b = (Boolean) a.getProperty("041");
                        if (b == null || b.equals(Boolean.FALSE)) {
                            element.setData(a);
                            elements.add(element);
                        }
                    }
                }
                Object[] sortedTags = elements.toArray();
                Arrays.sort(sortedTags);
                return sortedTags;
            }

            return EMPTY_OBJECT_ARRAY;
        }
    }

    /**
     * Parents are not tracked; this always returns null.
     */
    public Object getParent(Object element) {
        return null;
    }

    /**
     * getElements returns children only when this says true. A bare ArrayList always counts.
     * VECTOR and COMPLEX attributes count only when isHidden() is false. An EXPRESSION counts only
     * when its "089" string has a dash after index 0, the same test getChildren uses to extract a
     * qualified name.
     */
    public boolean hasChildren(Object obj) {
        if (obj instanceof ArrayList) {
            return true;
        } else {
            TreeItemData element = (TreeItemData) obj;
            Object data = element.getData();
            if (data instanceof Attribute) {
                Attribute attr = (Attribute) data;
                DataType type = (DataType) attr.getProperty("009");
                if (type.equals(DataType.VECTOR) && !attr.isHidden()) {
                    return true;
                } else if ((type.equals(DataType.COMPLEX) && !attr.isHidden())) {
                    return true;
                } else if (type.equals(DataType.EXPRESSION)) {

                    // Type - Complex expression
                    String expressionReturnType = (String) attr.getProperty("089");
                    if (expressionReturnType != null && expressionReturnType.indexOf("-") > 0) {
                        return true;

                    }
                }
                return false;
            } else if (data instanceof Wrapper) {
                return true;
            } else if (data instanceof Hashtable) {
                // An empty table has no children; otherwise, with showHidden off, it needs at
                // least one entry whose "041" flag is null or false, the same filter getChildren
                // applies, so a tag node is not expandable when all its entries would be filtered
                // out.
                Hashtable tags = (Hashtable) data;
                if (tags.isEmpty()) {
                    return false;
                }
                if (!showHidden) {
                    Enumeration e = tags.elements();
                    while (e.hasMoreElements()) {
                        Attribute a = (Attribute) e.nextElement();
                        Boolean b = (Boolean) a.getProperty("041");
                        if (b == null || b.equals(Boolean.FALSE)) {
                            return true;
                        }
                    }
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * For an ArrayList input, hasChildren is true and the viewer receives that list's entries as
     * sorted TreeItemData nodes.
     */
    public Object[] getElements(Object inputElement) {
        if (hasChildren(inputElement)) {
            return getChildren(inputElement);
        } else {
            return EMPTY_OBJECT_ARRAY;
        }
    }

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

    /**
     * Returns availableFatoms as an array without wrapping; getChildren and hasChildren cast any
     * argument that is not an ArrayList to TreeItemData.
     */
    public Object[] getRoot() {
        return availableFatoms.toArray();
    }

    /**
     * Returns the list unchanged; given as viewer input, it takes the ArrayList case that
     * getChildren wraps into nodes.
     */
    public Object getRoot(ArrayList attributeList) {
        return attributeList;
    }
}
