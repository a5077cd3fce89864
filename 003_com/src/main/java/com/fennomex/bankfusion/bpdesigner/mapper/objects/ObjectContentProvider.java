/*
 * Supplies a JFace tree with MapperTreeItem nodes that show an object step's tags and the mappings
 * that refer to them. The root item holds the current step Wrapper and expands into the attributes
 * of its "019" map. A complex attribute expands into its "006" children plus one "References from"
 * node, and that node's List data expands into one leaf per ObjectReference. Each attribute item
 * also carries its Wrapper under the "Object" key, because getReferences needs it when that item
 * is expanded later.
 */
package com.fennomex.bankfusion.bpdesigner.mapper.objects;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.mapper.MapperTreeItem;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ObjectContentProvider implements ITreeContentProvider {
	public static final String cvsRevision = "$Revision: 1.5 $";
	static {
		Tracer.register(cvsRevision);
	}
	private static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
	/**
	 * Label of the node that groups reference leaves; its data is a List, which is how getChildren
	 * and hasChildren recognise it.
	 */
	public static final String REFERENCES = "References from";
	/**
	 * Key under which each attribute item keeps the Wrapper it belongs to, read back when the item
	 * is expanded.
	 */
	public static final String OBJECT = "Object";
	protected boolean showHidden;
	protected ArrayList steps;
	protected Wrapper currentStep;

	public ObjectContentProvider() {
	}

	public Object[] getChildren(Object parentElement) {
		// parent is either a wrapper
		// wrapper's children are list of input tags
		// a complex tag
		// or a tag with references

		MapperTreeItem item = (MapperTreeItem)parentElement;
		Object data = item.getData();

		// Wrapper case: one item per attribute in the "019" map, sorted by the items' natural
		// ordering so the result does not follow the map's iteration order.
		if (data instanceof Wrapper) {
			Wrapper object = (Wrapper)data;

			Map inTags = (Map)object.getProperty("019");
			Iterator attrIds = inTags.keySet().iterator();
			List attrItems = new ArrayList();
			MapperTreeItem attrItem = null;
			while (attrIds.hasNext()) {
				attrItem = new MapperTreeItem();
				Attribute attr = (Attribute)inTags.get(attrIds.next());
				// A missing "453" value keeps the attribute; only an explicit true drops it.
				if (attr.getProperty("453") != null) {
					if ((Boolean)attr.getProperty("453")) {
						continue;
					}
				}
				attrItem.setData(attr);
				attrItem.setData(OBJECT, object);
				attrItems.add(attrItem);
			}
			Object[] sortedAttrs = attrItems.toArray();
			Arrays.sort(sortedAttrs);
			return sortedAttrs;
		} else if (data instanceof Attribute) {
			ArrayList children = new ArrayList();
			Object key = null;
			Attribute attr = (Attribute)data;
			Attribute att = null;
			Wrapper object = (Wrapper)item.getData(OBJECT);

			if (DataType.COMPLEX.equals(attr.getDataType())) {
				Hashtable childElements = (Hashtable)attr.getProperty("006");
				if (childElements != null) {
					Enumeration attrKeys = childElements.keys();
					while (attrKeys.hasMoreElements()) {
						key = attrKeys.nextElement();
						att = ((Attribute)childElements.get(key));
						// A child is dropped only when its key text contains "Index" and its "018"
						// property is "INDEX"; either condition alone keeps it.
						if ((key.toString().contains("Index") && "INDEX".equals(att.getProperty("018")))) {
							continue;
						}
						MapperTreeItem refItem = new MapperTreeItem();
						refItem.setData(childElements.get(key));
						refItem.setData(OBJECT, object);
						children.add(refItem);
					}
				}
			}

			// Any attribute, complex or not, may get a References node, added only when at least
			// one mapping exists; with no children at all the method falls through to the empty
			// array.
			List references = getReferences(attr, object);
			if (!references.isEmpty()) {
				MapperTreeItem refItem = new MapperTreeItem();
				refItem.setData(references);
				refItem.setText(REFERENCES);
				children.add(refItem);
			}
			if (!children.isEmpty()) {
				Object[] sortedChildrens = children.toArray();
				Arrays.sort(sortedChildrens);
				return sortedChildrens;
			}
		} else if (data instanceof List) {
			List list = (List)data;
			Iterator i = list.iterator();
			List references = new ArrayList();
			while (i.hasNext()) {
				MapperTreeItem mti = new MapperTreeItem();
				mti.setData(i.next());
				references.add(mti);
			}
			Object[] sortedRefs = references.toArray();
			Arrays.sort(sortedRefs);
			return sortedRefs;
		}

		return EMPTY_OBJECT_ARRAY;
	}

	public Object getParent(Object element) {
		return null;
	}

	/**
	 * Answers without building children, except for non-complex attributes, where references are
	 * computed just to test emptiness. A complex attribute reports true even when its "006" table
	 * is absent or empty.
	 */
	public boolean hasChildren(Object element) {
		MapperTreeItem item = (MapperTreeItem)element;
		Object data = item.getData();
		if (data instanceof Wrapper) {
			Map inTags = (Map)((Wrapper)data).getProperty("019");
			return (inTags != null) && !inTags.isEmpty();
		} else if (data instanceof Attribute) {
			Attribute attr = (Attribute)data;
			DataType type = (DataType)attr.getProperty("009");
			if (DataType.COMPLEX.equals(type)) {
				return true;
			} else {
				return !getReferences(attr, (Wrapper)item.getData(OBJECT)).isEmpty();
			}
		} else if (data instanceof ArrayList) {
			return true;
		} else if (data instanceof String) {
			return true;
		} else if (data instanceof ObjectReference) {
			return false;
		}
		return false;
	}

	/**
	 * The input element itself is not shown; its children become the top-level rows, or there are
	 * none.
	 */
	public Object[] getElements(Object inputElement) {
		if (hasChildren(inputElement)) {
			return getChildren(inputElement);
		} else {
			return EMPTY_OBJECT_ARRAY;
		}
	}

	/**
	 * Wraps currentStep in a new item labelled with its name, so its Wrapper data leads
	 * getChildren into the attribute branch; setCurrentStep must have been called first.
	 */
	public Object getRoot() {
		MapperTreeItem item = new MapperTreeItem();
		item.setText(currentStep.getName());
		item.setData(currentStep);

		return item;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public void setCurrentStep(Wrapper currentStep) {
		this.currentStep = currentStep;
		showHidden = BpdesignerPlugin.getStore().getBoolean("Show hidden tags");
	}

	public void setSteps(ArrayList steps) {
		this.steps = steps;
	}

	/**
	 * Turns the object's "022" table entry for the attribute's unique key into one ObjectReference
	 * per mapped key. Example: if the table maps "K" to ["A", "B"], an attribute with key "K"
	 * yields (object, "K", "A") and (object, "K", "B"). A missing or empty table or entry gives an
	 * empty list.
	 */
	private List getReferences(Attribute attr, Wrapper object) {
		List references = new ArrayList();
		Hashtable mapping = (Hashtable)((object).getProperty("022"));
		if ((mapping == null) || mapping.isEmpty()) {
			return references;
		}
		String mappingKey = attr.getUniqueKey();
		List mapList = (List)mapping.get(mappingKey);
		if ((mapList == null) || mapList.isEmpty()) {
			return references;
		}
		Iterator i = mapList.iterator();
		String bpAttrUKey = null;
		while (i.hasNext()) {
			bpAttrUKey = (String)i.next();
			references.add(new ObjectReference(object, mappingKey, bpAttrUKey));
		}

		return references;
	}

}
