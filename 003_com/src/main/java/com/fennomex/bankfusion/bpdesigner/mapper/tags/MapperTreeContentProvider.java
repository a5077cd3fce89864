package com.fennomex.bankfusion.bpdesigner.mapper.tags;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.mapper.MapperTreeItem;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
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

/**
 * The content provider is responsible for populating the tree items with the data.
 */
public class MapperTreeContentProvider implements ITreeContentProvider {
    public static final String cvsRevision = "$Revision: 1.7 $";
    static {
        Tracer.register(cvsRevision);
    }
    private static final Object[] EMPTY_OBJECT_ARRAY = new Object[] {};

    public static final String REFERENCES = "References from";
    public static final String MAPPINGS = "Mappings to";

    /**
     * Three kinds of parent are handled. A raw ArrayList is the root, and each element gets
     * wrapped in a new MapperTreeItem. An item holding an Attribute yields its child attributes
     * plus the group nodes. An item holding an ArrayList yields one item per element. Results pass
     * through Arrays.sort, so the items must be mutually Comparable.
     */
    @Override
	public Object[] getChildren(Object parentElement) {
        // if there is an ArrayList here then the parent is the root and the data is mappings/references;
        if (parentElement instanceof ArrayList) {
            ArrayList tags = new ArrayList();
            ArrayList list = (ArrayList) parentElement;
            Iterator i = list.iterator();
            MapperTreeItem item;
            while (i.hasNext()) {
                item = new MapperTreeItem();
                item.setData(i.next());
                tags.add(item);
            }
            Object[] sortedTags = tags.toArray();
            Arrays.sort(sortedTags);
            return (sortedTags);
        } else {
            // the parent is other than the root and so most likely an attribute
            MapperTreeItem item = (MapperTreeItem) parentElement;
            //get hold of the data in the parent
            Object data = item.getData();
            if (data instanceof Attribute) {
                ArrayList children = new ArrayList();
                Object key = null;
                Attribute attr = (Attribute) data;
                Attribute att = null;
                MapperTreeItem refItem;
                // if it is a complex attribute then get its child attributes
                if (DataType.COMPLEX.equals(attr.getDataType())) {
                    Hashtable childElements = (Hashtable) attr.getProperty("006");
                    // if there are any children then add a treeItem for them
                    if (childElements != null) {
                        for (Enumeration e = childElements.keys(); e.hasMoreElements();) {
                            key = e.nextElement();
                            att = (Attribute) childElements.get(key);
                            // An entry is skipped only when both hold: its key contains "Index"
                            // and its property 018 equals "INDEX".
                            if (key.toString().contains("Index")
                                    && "INDEX".equals(att.getProperty("018"))) {
                                continue;
                            }
                            refItem = new MapperTreeItem();
                            refItem.setData(childElements.get(key));
                            children.add(refItem);
						}
                    }
                }
                // any references?
                ArrayList references = getReferences(attr);
                // Group nodes are added only when non-empty, so an attribute with no references or
                // mappings shows neither node.
                if (!references.isEmpty()) {
                    refItem = new MapperTreeItem();
                    refItem.setData(references);
                    refItem.setText(REFERENCES);
                    children.add(refItem);
                }
                // any mappings?
                ArrayList mappings = getMappings(attr);
                if (!mappings.isEmpty()) {
                    MapperTreeItem mapItem = new MapperTreeItem();
                    mapItem.setData(mappings);
                    mapItem.setText(MAPPINGS);
                    children.add(mapItem);
                }
                // With no children, the empty shared array below is returned rather than null.
                if (!children.isEmpty()) {
                    Object[] sortedChildrens = children.toArray();
                    Arrays.sort(sortedChildrens);
                    return (sortedChildrens);
                }

            } else {
                if (data instanceof ArrayList) {
                    ArrayList list = (ArrayList) data;
                    Iterator i = list.iterator();
                    MapperTreeItem mti;
                    ArrayList references = new ArrayList();
                    while (i.hasNext()) {
                        mti = new MapperTreeItem();
                        mti.setData(i.next());
                        references.add(mti);
                    }
                    Object[] sortedRefs = references.toArray();
                    Arrays.sort(sortedRefs);
                    return (sortedRefs);
                }
            }
            // if there are no children return empty array
            return (EMPTY_OBJECT_ARRAY);
        }
    }

    @Override
	public Object getParent(Object element) {
        return null;
    }

    /**
     * This must agree with getChildren for the expand arrow to be right. A complex attribute that
     * is not hidden always reports children, even with no child entries. A hidden complex
     * attribute falls through to the references and mappings check. String and ArrayList data
     * always report true.
     */
    @Override
	public boolean hasChildren(Object element) {
        if (element instanceof ArrayList) {
            return true;
        } else {
            MapperTreeItem item = (MapperTreeItem) element;
            // find out what kind of data
            //get hold of the data in the parent
            Object data = item.getData();
            if (data instanceof Attribute) {
                Attribute attr = (Attribute) data;
                DataType type = (DataType) attr.getProperty("009");
                if (DataType.COMPLEX.equals(type)) {
                    if (!attr.isHidden()) {
                        return true;
                    }
                }
                // any references
                return (!getReferences(attr).isEmpty() || !(getMappings(attr).isEmpty()));
            } else if (data instanceof String) {
                return true;
            } else if (data instanceof ArrayList) {
                return true;
            } else if (data instanceof Reference) {
                return false;
            }
        }
        return false;
    }

    /**
     * Any ArrayList input reports children, so an empty root list still reaches getChildren and
     * yields an empty array.
     */
    @Override
	public Object[] getElements(Object inputElement) {
        if (hasChildren(inputElement)) {
            Object[] elements = getChildren(inputElement);
            return elements;
        } else {
            return (EMPTY_OBJECT_ARRAY);
        }
    }

    /**
     * Builds the root list from the Hashtable in the current fatom's property 019, so
     * setCurrentFatom must be called first. Unless showHidden is set, only attributes whose
     * property 041 is null or FALSE are kept. The order follows the Hashtable and is only sorted
     * later in getChildren.
     */
    public Object getRoot() {
        Hashtable inTags = (Hashtable) fatom.getProperty("019");
        // possibly trim hidden tags
        ArrayList tags = new ArrayList();
        for (Enumeration elements = inTags.elements(); elements.hasMoreElements();) {
            Attribute a = (Attribute) elements.nextElement();
            if (!showHidden) {
                Boolean hidden = (Boolean) a.getProperty("041");
                if (hidden == null || hidden.equals(Boolean.FALSE))
                    tags.add(a);
            } else {
                tags.add(a);
			}
        }
        return (tags);
    }

    @Override
	public void dispose() {
        // After this, getRoot, getReferences and getMappings need setCurrentFatom and setSteps
        // again.
        fatom = null;
        steps = null;
    }

    @Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

    //
    // Helper methods
    //
    protected boolean showHidden;
    protected Wrapper fatom;
    protected ArrayList steps;

    /**
     * The "Show hidden tags" preference is read only here, so a change takes effect on the next
     * call.
     */
    public void setCurrentFatom(Wrapper fatom) {
        this.fatom = fatom;
        showHidden = BpdesignerPlugin.getStore().getBoolean("Show hidden tags");
    }

    public void setSteps(ArrayList steps) {
        this.steps = steps;
    }

    // construct Reference objects for the attribute by examining the
    // attribute keys in steps and stepFatoms to figure out which
    // steps map to the attribute
    protected ArrayList getReferences(Attribute attr) {
        ArrayList references = new ArrayList();
        Iterator stepIter = steps.iterator();
        while (stepIter.hasNext()) {
            Wrapper step = (Wrapper) stepIter.next();
            Wrapper stepFatom = (Wrapper) step.getProperty("023");
            Hashtable mapping = (Hashtable) stepFatom.getProperty("022");
            // Steps with no mapping table or an empty one contribute nothing.
            if (mapping != null && !mapping.isEmpty()) {
                for (Enumeration e = mapping.keys(); e.hasMoreElements();) {
                    String key = (String) e.nextElement();
                    ArrayList mapList = (ArrayList) mapping.get(key);
                    Iterator i = mapList.iterator();

                    while (i.hasNext()) {
                        Attribute a = (Attribute) i.next();
                        Reference ref;
                        if (!showHidden) {
                            Boolean hidden = (Boolean) a.getProperty("041");
                            if ((hidden == null || hidden.equals(Boolean.FALSE))) {
                                if (attr.equals(a)) {
                                    Attribute referrerAttr = getReferrerAttr(stepFatom, key);
                                    ref =
                                            referrerAttr == null ? new Reference(stepFatom, key) : new Reference(
                                                    stepFatom, referrerAttr);
                                    references.add(ref);
                                }
                            }
                        } else {
                            if (attr.equals(a)) {
                                Attribute referrerAttr = getReferrerAttr(stepFatom, key);
                                ref =
                                        referrerAttr == null ? new Reference(stepFatom, key) : new Reference(stepFatom,
                                                referrerAttr);
                                references.add(ref);
                            }
                        }
                    }
                }
            }
        }
        return references;
    }

    // construct Reference objects for the attributes that this attribute
    // is mapped to in the current fatom's mapping
    protected ArrayList getMappings(Attribute attribute) {
        return getMappings(attribute, (Hashtable) fatom.getProperty("022"));
    }

    /**
     * Constructs a Reference for each attribute that attribute is mapped to in mapping, a table
     * from attribute unique keys to lists of Attribute; only the entry whose key equals
     * attribute's unique key adds anything. Unless showHidden is set, only attributes whose "041"
     * flag is null or FALSE are listed. mapping must not be null.
     */
    protected ArrayList getMappings(Attribute attribute, Hashtable mapping) {
        ArrayList mappings = new ArrayList();
        for (Enumeration keys = mapping.keys(); keys.hasMoreElements();) {
            String key = (String) keys.nextElement();
            String attrKey = attribute.getUniqueKey();
            if (attrKey.equals(key)) {
                ArrayList array = (ArrayList) mapping.get(attrKey);

                Iterator i = array.iterator();
                while (i.hasNext()) {
                    Attribute a = (Attribute) i.next();
                    if (!showHidden) {
                        Boolean hidden = (Boolean) a.getProperty("041");
                        if ((hidden == null || hidden.equals(Boolean.FALSE))) {
                            Wrapper stepFatom = findStepFatom(a);
                            mappings.add(new Reference(stepFatom, a));
                        }
                    } else {
                        Wrapper stepFatom = findStepFatom(a);
                        mappings.add(new Reference(stepFatom, a));
                    }
                }
            }
        }
        return mappings;
    }

    /**
     * Constructs a Reference under owner for each name listed in mapping under attribute's unique
     * key, a table whose lists hold names (Strings) rather than Attributes. Each name is read as
     * the tag of that name in tagsByName; a name with no tag is skipped, and unless showHidden is
     * set, so is a hidden tag. mapping must not be null.
     */
    protected ArrayList getMappingsByName(Attribute attribute, Hashtable mapping, Wrapper owner,
            Hashtable tagsByName) {
        ArrayList mappings = new ArrayList();
        ArrayList names = (ArrayList) mapping.get(attribute.getUniqueKey());
        for (int i = 0; names != null && i < names.size(); i++) {
            Attribute tag = (Attribute) tagsByName.get(names.get(i));
            if (tag != null && (showHidden || !tag.isHidden())) {
                mappings.add(new Reference(owner, tag));
            }
        }
        return mappings;
    }

    // figure out which stepFatom this attribute maps to by looking at the step
    // Id
    protected Wrapper findStepFatom(Attribute a) {
        return BPDUtil.getFatomById(a.getStepID(), steps);
    }

    protected Attribute getReferrerAttr(Wrapper fatom, String key) {
        return BPDUtil.locateAttribute(key, fatom);
    }

}
