/*
 * Leaf tree node wrapping one Attribute. Its label is the attribute's "004" property and it sorts
 * by that label. As an IPropertySource it adapts to a new AttributeProperties that shares the
 * editor delegate.
 */
package com.fennomex.bankfusion.productcomposer;

import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.productcomposer.edit.AttributeProperties;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.views.properties.IPropertySource;

public class TagHolder implements ITreeItem, IAdaptable, Comparable {
	public static final String cvsRevision = "$Revision: 1.4 $";
	static {
		Tracer.register(cvsRevision);
	}
	Attribute attribute;
	/**
	 * Set only through setParent; the constructor leaves it null.
	 */
	Object parent;
	private AbstractEditorDelegate delegate;

	public TagHolder(Attribute attr, AbstractEditorDelegate delegate) {
		this.delegate = delegate;
		attribute = attr;
	}

	public String toString() {
		return (String) attribute.getProperty("004");
	}

	public Object getParent() {
		return parent;
	}

	public Object[] getChildren() {
		// A leaf has no children, and setChildren ignores its argument.
		return null;
	}

	public void setParent(Object obj) {
		parent = obj;
	}

	public void setChildren(Object[] nodes) {
	}

	public boolean hasChildren() {
		return false;
	}

	public Object getAdapter(Class key) {
		if (key == IPropertySource.class)
			return new AttributeProperties(attribute, delegate);
		// Any other adapter key yields null.
		return null;
	}

	public int compareTo(Object obj) {

		// Compares labels, so the sorted children of a TagListHolder appear in order of their
		// "004" property.
		return this.toString().compareTo(obj.toString());
	}
}
