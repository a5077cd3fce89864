/*
 * Edits an extension point through three text properties: Name, Class and Description. Each
 * property id maps to a getter or setter on the ExtensionPointHelper, so reads and writes go
 * straight to the helper and nothing is cached here. Writes cast the value to String and then mark
 * the editor dirty through the delegate. The public constructor chains to the private one for the
 * shared fields, then builds the descriptors.
 */
package com.fennomex.bankfusion.activitystepeditor.edit;

import com.fennomex.bankfusion.composer.ItemHolder;
import com.fennomex.bankfusion.composer.edit.ItemProperties;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;

import java.util.Hashtable;

import org.eclipse.ui.views.properties.IPropertyDescriptor;

public class ASExtensionPointProperties extends ItemProperties {
	private IPropertyDescriptor[] propertyDescriptors;

	protected static final String PROPERTY_NAME = "NAME";

	protected static final String PROPERTY_CLASSNAME = "CLASSNAME";

	protected static final String PROPERTY_DESCRIPTION = "DESCRIPTION";

	protected ExtensionPointHelper extensionPointHelper;

	private Hashtable data;

	private ItemHolder holder;

	private AbstractEditorDelegate delegate;

	private ASExtensionPointProperties(Hashtable data, ExtensionPointHelper extensionPointHelper, ItemHolder holder) {
		super();
		this.extensionPointHelper = extensionPointHelper;
		this.holder = holder;
		this.data = data;
	}

	public ASExtensionPointProperties(Hashtable data, ExtensionPointHelper extensionPointHelper, ItemHolder holder,
			AbstractEditorDelegate delegate) {
		// The delegate is assigned after this chained call and before initPropertyDescriptors. The
		// order matters because the descriptors are created by the delegate.
		this(data, extensionPointHelper, holder);

		this.delegate = delegate;
		initPropertyDescriptors();
	}

	private void initPropertyDescriptors() {
		// Descriptor order here is the order the three properties are listed in.
		propertyDescriptors = new IPropertyDescriptor[] {
				delegate.createTextPropertyDescriptor(PROPERTY_NAME, "Name"), //$NON-NLS-1$
				delegate.createTextPropertyDescriptor(PROPERTY_CLASSNAME, "Class"), //$NON-NLS-1$
				delegate.createTextPropertyDescriptor(PROPERTY_DESCRIPTION, "Description") //$NON-NLS-1$
		};

	}

	@Override
	public IPropertyDescriptor[] getPropertyDescriptors() {
		return propertyDescriptors;
	}

	@Override
	public Object getPropertyValue(Object name) {
		Object ret = null;
		if (name.equals(PROPERTY_NAME)) {
			ret = extensionPointHelper.getName();
		} else if (name.equals(PROPERTY_DESCRIPTION)) {
			ret = extensionPointHelper.getDescription();
		} else if (name.equals(PROPERTY_CLASSNAME)) {
			ret = extensionPointHelper.getClassName();
		}
		// Ids other than the three constants give null.
		return ret;
	}

	@Override
	public void setPropertyValue(Object name, Object value) {
		try {
			if (name.equals(PROPERTY_NAME)) {
				extensionPointHelper.setName((String) value);
			} else if (name.equals(PROPERTY_CLASSNAME)) {
				extensionPointHelper.setClassName((String) value);
			} else if (name.equals(PROPERTY_DESCRIPTION)) {
				extensionPointHelper.setDescription((String) value);
			}
		} catch (ClassCastException cce) {
			// A non-String value leaves the helper unchanged for that property; the exception is
			// only printed.
			cce.printStackTrace();
		}
		// Runs after every set, including unknown ids and failed casts, so the editor is always
		// marked dirty.
		delegate.setDirty(true);
	}

}
