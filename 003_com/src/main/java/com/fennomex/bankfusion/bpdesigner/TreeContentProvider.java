/*
 * Supplies a JFace tree viewer with step wrappers at the top level, an input and an output tag
 * group under each step, and the attributes inside those groups, with attributes of vector,
 * complex or expression type expanding further. Each node handed to the viewer is a TreeItemData,
 * and getChildren and hasChildren branch on the object it wraps: a Wrapper yields group nodes
 * holding Hashtables, and a Hashtable yields attribute nodes. Callers must call setCurrentFatom,
 * and setToShowPreviousSteps if needed, before setSteps, because setSteps reads currentStep,
 * includeNextStep and toShowPreviousSteps to fill availableFatoms and lastSteps. getElements,
 * getRoot and getChildren then read those two lists. Sorted child arrays rely on
 * TreeItemData.compareTo, and expanding an expression attribute replaces the node's data with a
 * newly built attribute.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.bpdesigner.traversal.MFTreeHelper;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.SimpleWrappableImpl;
import com.fennomex.bankfusion.core.Wrappable;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class TreeContentProvider implements ITreeContentProvider {
    public static final String cvsRevision = "$Revision: 1.28 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Text of the group node holding a step's input tag table; TreeItemData.toString returns it as
     * the node label.
     */
    public static final String INPUT_TAGS = "Input Tags";

    /**
     * Text of the group node holding a step's output tag table; it is left out for steps in
     * lastSteps unless showLastOutputs is set.
     */
    public static final String OUTPUT_TAGS = "Output Tags";

    /**
     * Shared result for leaves, for unknown node types, and for attributes that have no child
     * table.
     */
    private static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    /**
     * Returned by getNextSteps when the current step has no list under property "026"; one shared
     * instance serves every call.
     */
    protected static final List EMPTY_LIST = new ArrayList();

    /**
     * Top-level step wrappers, replaced on each setSteps call; getElements wraps each one in a
     * TreeItemData and getRoot returns them unwrapped.
     */
    protected ArrayList availableFatoms;

    /**
     * Step the tree is built around; createFatomList and getNextSteps compare every step's "027"
     * id with its own.
     */
    protected Wrapper currentStep;

    protected ArrayList bpSteps;

    protected boolean showLastOutputs = false;

    /**
     * Set only by setCurrentFatom from the step's resource ID; when true, setSteps appends the
     * current step's next steps and createFatomList does not add currentStep to lastSteps.
     */
    protected boolean includeNextStep;

    protected boolean toShowPreviousSteps = true;

    /**
     * Refreshed from the preference store on each setCurrentFatom; when false, attributes whose
     * Boolean property "041" is true are dropped from tag groups.
     */
    protected boolean showHidden;

    /**
     * Steps whose output group is hidden unless showLastOutputs is set; it holds either
     * currentStep or the current step's next steps.
     */
    protected ArrayList lastSteps;

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
     */
    public Object[] getChildren(Object object) {
        Object obj = ((TreeItemData)object).getData();
        if (obj instanceof Attribute) {
            Attribute attr = (Attribute)obj;
            // The DataType under property "009" decides whether and how the attribute expands.
            DataType type = (DataType)attr.getProperty("009");
            if (type.equals(DataType.VECTOR)) {
                ArrayList elements = new ArrayList();
                // A vector's children are the values of its "006" table; a vector without that
                // table is treated as a leaf.
                Hashtable attrs = (Hashtable)attr.getProperty("006");
                if (attrs == null) {
                    return EMPTY_OBJECT_ARRAY;
                }
                Enumeration e = attrs.elements();
                while (e.hasMoreElements()) {
                    Attribute resultAttr = (Attribute)e.nextElement();
                    TreeItemData item = new TreeItemData();
                    item.setData(resultAttr);
                    elements.add(item);

                }
                Object[] sortedTags = elements.toArray();
                // The sort uses TreeItemData.compareTo, which orders attribute nodes by name, so
                // the result does not depend on Hashtable iteration order.
                Arrays.sort(sortedTags);
                return sortedTags;
            } else if (DataType.COMPLEX.equals(type)) {
                Attribute att = null;
                TreeItemData item = null;
                Object key = null;
                ArrayList<TreeItemData> elements = new ArrayList<TreeItemData>();
                Hashtable childElements = (Hashtable)attr.getProperty("006");
                // A complex attribute without a "006" table falls through to the empty result at
                // the end of the branch.
                if (null != childElements) {
                    Enumeration attrKeys = childElements.keys();
                    while (attrKeys.hasMoreElements()) {
                        key = attrKeys.nextElement();
                        att = (Attribute)childElements.get(key);
                        // An entry is skipped only when both tests pass: a key such as "rowIndex"
                        // whose "018" property is not "INDEX" is still listed.
                        if (key.toString().contains("Index")
                                && "INDEX".equals(att.getProperty("018"))) {
                            continue;
                        }
                        item = new TreeItemData();
                        item.setData(childElements.get(key));
                        elements.add(item);
                    }
                    Object[] sortedTags = elements.toArray();
                    Arrays.sort(sortedTags);
                    return sortedTags;
                }
            } else if (DataType.EXPRESSION.equals(type)) {
                // if the Attribute contains group Elements we will get all the children fom the RETURN_TYPE
                TreeItemData treeItem = (TreeItemData)object;
                Attribute attrib = (Attribute)treeItem.getData();
                // Step id, user-tag flag and wrapper come from the expression's metadata; the new
                // attribute and each of its children carry them.
                String stepid = (String)attrib.getMetaData().get("027");
                Boolean userTags = (Boolean)attrib.getMetaData().get("024");
                Wrapper fatomWrapper = (Wrapper)attrib.getMetaData().get("017");

                TreeItemData item = null;
                Object key = null;
                String qualifiedName = null;
                ArrayList<TreeItemData> elements = new ArrayList<TreeItemData>();
                String returnType = attr.getProperty("089").toString();
                // The qualified name starts two characters after the first hyphen, which must come
                // after index 0: for "Group - my.Type" the hyphen is at 6, so substring(8) gives
                // "my.Type".
                if (returnType.indexOf("-") > 0) {
                    qualifiedName = returnType.substring(returnType.indexOf("-") + 2);
                }
                // Creating a new attribute for the return type (group case).
                Attribute complexAttribute = AttributeTypeFactory.getAttribute(qualifiedName);
                String attribName = attrib.getName();
                complexAttribute.setProperty("004", attribName);
                complexAttribute.setProperty("027", stepid);
                complexAttribute.setProperty("393", qualifiedName);
                String tagType = attr.getProperty("080").toString();
                complexAttribute.setProperty("080", tagType);
                complexAttribute.setProperty("402", false);
                // Because "009" is set back to EXPRESSION, a later getChildren call on the same
                // node takes this branch again and rebuilds the children from "089".
                complexAttribute.setProperty("009", DataType.EXPRESSION);
                complexAttribute.setProperty("089", returnType);
                new AttributeTypeFactory();
                // The factory fills the "006" table of the returned attribute with child
                // attributes built for the given tag type.
                Attribute newComplexAttributeWithChildElements = AttributeTypeFactory.createComplexChildAttribute(complexAttribute,
                        tagType);
                ((TreeItemData)object).setData(newComplexAttributeWithChildElements);
                Hashtable childElements = (Hashtable)newComplexAttributeWithChildElements.getProperty("006");
                if (null != childElements) {
                    Enumeration attrKeys = childElements.keys();
                    while (attrKeys.hasMoreElements()) {
                        key = attrKeys.nextElement();
                        item = new TreeItemData();
                        Attribute childAttribute = (Attribute)childElements.get(key);
                        // Children keep their own "017" and "024" values when the expression's
                        // metadata has none.
                        if (null != fatomWrapper)
                            childAttribute.setProperty("017", fatomWrapper);
                        if (null != userTags)
                            childAttribute.setProperty("024", userTags);
                        item.setData(childAttribute);
                        elements.add(item);
                    }
                    Object[] sortedTags = elements.toArray();
                    Arrays.sort(sortedTags);
                    return sortedTags;
                }
            }
            return EMPTY_OBJECT_ARRAY;
        } else if (obj instanceof Wrapper) {
            ArrayList elements = new ArrayList();

            // Both groups hold the step's tag Hashtable as data, so expanding a group goes through
            // the Hashtable branch below.
            Wrapper fatom = (Wrapper)obj;
            Hashtable inTags = (Hashtable)fatom.getProperty("019");
            TreeItemData inTagsElement = new TreeItemData();
            inTagsElement.setText(INPUT_TAGS);
            inTagsElement.setData(inTags);

            Hashtable outTags = (Hashtable)fatom.getProperty("020");
            TreeItemData outTagsElement = new TreeItemData();
            outTagsElement.setText(OUTPUT_TAGS);
            outTagsElement.setData(outTags);

            elements.add(inTagsElement);
            // The input group always comes first; the output group is added for steps outside
            // lastSteps, or for any step when showLastOutputs is set.
            if (!lastSteps.contains(fatom)) {
                elements.add(outTagsElement);
            } else if (showLastOutputs) {
                elements.add(outTagsElement);
            }

            // Left unsorted so the input group stays above the output group.
            return elements.toArray();
        } else if (obj instanceof Hashtable) {
            ArrayList elements = new ArrayList();
            Hashtable tags = (Hashtable)obj;
            Enumeration e = tags.elements();
            while (e.hasMoreElements()) {
                TreeItemData element = new TreeItemData();

                // With showHidden, every value is added without being cast or checked.
                if (showHidden) {
                    element.setData(e.nextElement());
                    elements.add(element);
                } else {
                    Attribute a = (Attribute)e.nextElement();
                    Boolean b = (Boolean)a.getProperty("041");
                    // A missing "041" property counts as false, so the attribute is shown.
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

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
     */
    public Object getParent(Object child) {
        // No parent links are kept, so every node reports no parent.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
     */
    public boolean hasChildren(Object obj) {
        TreeItemData element = (TreeItemData)obj;
        Object data = element.getData();
        if (data instanceof Attribute) {
            Attribute attr = (Attribute)data;
            DataType type = (DataType)attr.getProperty("009");
            // Since && binds tighter than ||, this reads (VECTOR and not hidden) or (COMPLEX and
            // not hidden); a hidden vector or complex attribute reports no children even though
            // getChildren would list them.
            if (type.equals(DataType.VECTOR) && !attr.isHidden() || (type.equals(DataType.COMPLEX) && !attr.isHidden())) {
                return true;
            } else if (type.equals(DataType.EXPRESSION)) {
                String expressionReturnType = (String)attr.getProperty("089");
                // Same hyphen test getChildren uses to find the qualified name: "Group - my.Type"
                // has children, while "my.Type" or "-my.Type" has none.
                if (expressionReturnType != null && expressionReturnType.indexOf("-") > 0) {
                    return true;
                }
            }
            return false;
        } else if (data instanceof Wrapper) {
            // A step always has at least its input group.
            return true;
        } else if (data instanceof Hashtable) {
            Hashtable tags = (Hashtable)data;
            if (tags.isEmpty()) {
                return false;
            } else {
                // Matches the filter in getChildren and stops at the first visible attribute: a
                // table whose two attributes both have "041" set to true reports no children.
                if (!showHidden) {
                    Enumeration e = tags.elements();
                    while (e.hasMoreElements()) {
                        Attribute a = (Attribute)e.nextElement();
                        Boolean b = (Boolean)a.getProperty("041");
                        if (b == null || b.equals(Boolean.FALSE)) {
                            return true;
                        }
                    }
                    return false;
                } else {
                    return true;
                }
            }
        }

        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getElements(java.lang.Object)
     */
    public Object[] getElements(Object inputElement) {
        // The viewer's input is ignored; the roots always come from availableFatoms.
        ArrayList elements = new ArrayList();
        Iterator i = availableFatoms.iterator();
        while (i.hasNext()) {
            TreeItemData element = new TreeItemData();
            element.setData(i.next());
            elements.add(element);
        }

        return elements.toArray();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose() {
        // Do nothing

    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object,
     *      java.lang.Object)
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        // Do nothing

    }

    /**
     * Rebuilds both lists from scratch on each call; next steps are appended only when some step
     * was kept, includeNextStep is true and toShowPreviousSteps is true.
     */
    public void setSteps(ArrayList steps) {
        bpSteps = steps;
        availableFatoms = new ArrayList();
        lastSteps = new ArrayList();
        createFatomList(bpSteps);
        if (!availableFatoms.isEmpty() && includeNextStep && toShowPreviousSteps) {
            // getNextSteps returns lastSteps itself, so the appended steps are also the ones whose
            // output groups getChildren hides.
            availableFatoms.addAll(getNextSteps());
        }
    }

    /**
     * Each step holds its wrapper under "023", with the id under "027". With toShowPreviousSteps,
     * every wrapper whose executedBefore result against the current id is not 2 is kept; otherwise
     * only those whose result is exactly 2 are kept. currentStep is appended only with
     * toShowPreviousSteps, and goes into lastSteps when next steps are not included.
     */
    protected void createFatomList(ArrayList bpSteps) {
        MFTreeHelper mfth = getMFTreeHelper(bpSteps);
        Iterator i = bpSteps.iterator();
        String currentId = (String)currentStep.getProperty("027");
        while (i.hasNext()) {
            Wrapper step = (Wrapper)i.next();
            Wrapper fatom = (Wrapper)step.getProperty("023");
            String fatomId = (String)fatom.getProperty("027");
            if (toShowPreviousSteps) {
                if (mfth.executedBefore(fatomId, currentId) != 2) {
                    availableFatoms.add(fatom);
                }
            } else {
                if (mfth.executedBefore(fatomId, currentId) == 2) {
                    availableFatoms.add(fatom);
                }
            }
        }
        if (toShowPreviousSteps) {
            availableFatoms.add(currentStep);

            if (!includeNextStep) {
                lastSteps.add(currentStep);
            }
        }
    }

    /**
     * Finds the step whose wrapper id matches currentStep's and adds the "023" wrapper of each
     * entry in its "026" list to lastSteps, skipping entries already present.
     */
    protected List getNextSteps() {
        String lastFatomId = (String)currentStep.getProperty("027");
        Iterator i = bpSteps.iterator();
        Wrapper step = null;
        while (i.hasNext()) {
            step = (Wrapper)i.next();
            Wrapper fatom = (Wrapper)step.getProperty("023");
            String fatomId = (String)fatom.getProperty("027");
            if (fatomId.equals(lastFatomId)) {
                break;
            }
        }
        List nextSteps = (List)step.getProperty("026");
        if (nextSteps == null) {
            // lastSteps is left unchanged when the step has no next-step list.
            return EMPTY_LIST;
        }
        i = nextSteps.iterator();
        while (i.hasNext()) {
            Object nextStep = ((Wrapper)i.next()).getProperty("023");
            if (!lastSteps.contains(nextStep)) {
                lastSteps.add(nextStep);
            }
        }

        return lastSteps;
    }

    /**
     * Puts the step list under property "039" of a new wrappable and wraps it recursively, so
     * MFTreeHelper can compare execution order by step id.
     */
    protected MFTreeHelper getMFTreeHelper(ArrayList bpSteps) {
        Wrappable wrappable = new SimpleWrappableImpl();
        wrappable.setProperty("039", bpSteps);
        Wrapper bpWrapper = MetaDataWrapper.recursiveWrap(wrappable);
        return new MFTreeHelper(bpWrapper);
    }

    /**
     * Must be called before setSteps; it also rereads the hidden-tag preference, so a preference
     * change takes effect on the next call.
     */
    public void setCurrentFatom(Wrapper fatomWrapper) {
        currentStep = fatomWrapper;

        String resourceID = currentStep.getResourceID();
        // Only these two resource ids turn includeNextStep on. Any other resource id turns it off
        // again.
        if ("ExternalInteractionStep".equals(resourceID) || "StartFatom".equals(resourceID)) {
            setIncludeNextStep(true);
        } else {
            setIncludeNextStep(false);
        }
        showHidden = BpdesignerPlugin.getStore().getBoolean("Show hidden tags");
    }

    /**
     * Unlike getElements, returns the raw wrappers, not TreeItemData nodes.
     */
    public Object[] getRoot() {
        return availableFatoms.toArray();
    }

    public void setShowLastOutputs(boolean b) {
        showLastOutputs = b;
    }

    private void setIncludeNextStep(boolean b) {
        includeNextStep = b;
    }

    public void setToShowPreviousSteps(boolean b) {
        toShowPreviousSteps = b;
    }

}
