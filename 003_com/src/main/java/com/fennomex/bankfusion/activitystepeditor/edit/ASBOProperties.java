/*
 * Exposes one editable "Name" property for a business object entry. Reading it returns the held
 * string. Writing it swaps the old string for the new value in the shared list, stores the value
 * locally, pushes it into the holder (cast to ASBOHolder) and marks the editor dirty.
 */
package com.fennomex.bankfusion.activitystepeditor.edit;

import com.fennomex.bankfusion.activitystepeditor.ASBOHolder;
import com.fennomex.bankfusion.composer.ItemHolder;
import com.fennomex.bankfusion.composer.edit.ItemProperties;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;

import java.util.List;

import org.eclipse.ui.views.properties.IPropertyDescriptor;

public class ASBOProperties extends ItemProperties {
	private IPropertyDescriptor[] propertyDescriptors;

	protected String businessObject;

	protected List list;

	private ItemHolder holder;

	protected static final String PROPERTY_NAME = "NAME";

	private AbstractEditorDelegate editorDelegate;

	public ASBOProperties(List list, String businessObject, ItemHolder holder, AbstractEditorDelegate editorDelegate) {
		super();

		this.businessObject = businessObject;

		this.holder = holder;

		this.list = list;

		this.editorDelegate = editorDelegate;
		// Built once per instance: one text descriptor keyed by PROPERTY_NAME, so the name is the
		// only property shown.
		propertyDescriptors = new IPropertyDescriptor[] { editorDelegate.createTextPropertyDescriptor(PROPERTY_NAME,
				"Name") };

	}

	@Override
	public IPropertyDescriptor[] getPropertyDescriptors() {
		return propertyDescriptors;
	}

	@Override
	public Object getPropertyValue(Object name) {

		if (name.equals(PROPERTY_NAME)) {
			return businessObject;
		}
		// Any id other than PROPERTY_NAME reads as null.
		return null;
	}

	@Override
	public void setPropertyValue(Object name, Object value) {
		int index;
		try {
			if (name.equals(PROPERTY_NAME)) {
				// replace the old name in the shared list and update the holder
				index = list.indexOf(businessObject);
				// indexOf matches the first equal element, so with duplicates only that one is
				// replaced: list [A, B, A], old name A, new value C gives [C, B, A].
				list.set(index, value);
				businessObject = (String) value;
				((ASBOHolder) holder).setBusinessObject(businessObject);
			}

		} catch (ClassCastException cce) {
			cce.printStackTrace();
		}
		// Reached whether or not the name matched or a cast failed, so any set call marks the
		// editor dirty.
		if (editorDelegate != null)
			editorDelegate.setDirty(true);
	}

}
