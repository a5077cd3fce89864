package com.fennomex.bankfusion.bpdesigner.model;

import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.properties.TagProperties;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

public class FatomAttribute extends BPDiagram {
	public static final String cvsRevision = "$Revision: 1.25 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}

	public static final long serialVersionUID = 4596210075453788350L;
	protected Attribute attribute = null;
	/**
	 * Not serialized. After deserialization it is null until getPropertyDescriptors runs again.
	 */
	private transient TagProperties tp;
	/**
	 * Both flags start true. isEditable goes to the TagProperties constructor, and isReadOnly is
	 * applied afterwards.
	 */
	private boolean isEditable = true;
	private boolean isReadOnly = true;

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.IPropertySource#getPropertyDescriptors()
	 */
	public IPropertyDescriptor[] getPropertyDescriptors() {
		// A new TagProperties is built on every call. The get, set and reset property methods use
		// tp, so this method must run first.
		this.tp = new TagProperties(this.attribute, this.isEditable);
		this.tp.setReadOnly(this.isReadOnly());
		return this.tp.getPropertyDescriptors();
	}

	/**
	 * Method getPropertyValue.
	 * @return Object
	 */
	public Object getPropertyValue(Object id) {
		return this.tp.getPropertyValue(id);
	}

	/**
	 * Method setPropertyValue.
	 * @param propName
	 * @param value
	 */
	public void setPropertyValue(Object propName, Object value) {
		this.tp.setPropertyValue(propName, value);
	}

	/**
	 * Method resetPropertyValue.
	 * @param propName
	 */
	public void resetPropertyValue(Object propName) {
		this.tp.resetPropertyValue(propName);
	}

	/**
	 * Sets the attribute of this entity.
	 * @param newAttribute Attribute
	 */
	public void setAttribute(final Attribute newAttribute) {
		this.attribute = newAttribute;
	}

	/**
	 * Sets the attribute of this entity.
	 * @param newAttribute Attribute
	 * @param isEditable
	 */
	public void setAttribute(final Attribute newAttribute, boolean isEditable) {
		this.attribute = newAttribute;
		this.isEditable = isEditable;
	}

	/**
	 * Returns the attribute of this FatomAttribute.
	 * @return Attribute
	 */
	public Attribute getAttribute() {
		return attribute;
	}

	/**
	 * Returns the expanded status of this attribute
	 * 
	 * @see com.fennomex.bankfusion.bpdesigner.model.BPDiagram#isExpanded()
	 */
	public boolean isExpanded() {
		// A missing or false flag reads as not expanded. The attribute must be set before this is
		// called.
		final Boolean b = (Boolean) attribute.getProperty("228");
		if (b != null && b.booleanValue()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sets the expaded status for this attribute.
	 * 
	 * @see com.fennomex.bankfusion.bpdesigner.model.BPDiagram#setExpanded(boolean)
	 */
	public void setExpanded(boolean b) {
		// The state is stored on the attribute itself, so it follows the attribute rather than
		// this diagram object.
		attribute.setProperty("228", new Boolean(b));
	}

	/**
	 * @see com.fennomex.bankfusion.bpdesigner.model.BPDiagram#getIconImage()
	 */
	public Image getIconImage() {
		// The icon depends on the DataType stored under "009" in the attribute.
		final DataType type = (DataType) getAttribute().getProperty("009");
		return BPDConstants.getIcon(type);
	}

	/**
	 * @see com.fennomex.bankfusion.bpdesigner.model.BPDiagram#setReadOnly(boolean)
	 */
	public void setReadOnly(boolean isReadOnly) {
		this.isReadOnly = isReadOnly;
	}

	/**
	 * @see com.fennomex.bankfusion.bpdesigner.model.BPDiagram#isReadOnly()
	 */
	public boolean isReadOnly() {
		return isReadOnly;
	}
}
