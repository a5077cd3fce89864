/*
 * Edits two mask strings of a metadata object, shown as "Input" (key "061") and "Output" (key
 * "062"). With a delegate both use CUSTOMISE text descriptors, otherwise plain Eclipse text
 * descriptors. Values are read through getProperty and written straight into the metadata map, and
 * every write is reported to listeners.
 */
package com.fennomex.bankfusion.bpdesigner.properties;

import com.fennomex.bankfusion.core.MetaData;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.editor.ComponentPolicy;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * Property source for the mask property
 */

public class MaskPropertySource extends PropertySource {
    public static final String cvsRevision = "$Revision: 1.4 $";
	private MetaData attr;

	private String prop1;

	private String prop2;

	private AbstractEditorDelegate delegate;

	static {
		Tracer.register("$Revision: 1.4 $");
	}

	public MaskPropertySource(MetaData attr) {
		this.attr = attr;
		this.prop1 = "061";
		this.prop2 = "062";
	}

	public MaskPropertySource(MetaData attr, AbstractEditorDelegate delegate) {
		this.attr = attr;
		this.prop1 = "061";
		this.prop2 = "062";
		this.delegate = delegate;
	}

	/**
	 * Summarises both masks as "[input, output]". Missing or empty ones are shown as <empty>, for
	 * example "[##, <empty>]".
	 */
	public String toString() {
		Object input = attr.getProperty(prop1);
		if (input == null || "".equals(input)) //$NON-NLS-1$
			input = "<empty>"; //$NON-NLS-1$
		Object output = attr.getProperty(prop2);
		if (output == null || "".equals(output)) //$NON-NLS-1$
			output = "<empty>"; //$NON-NLS-1$

		return new String("[" + input + ", " + output + "]"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public List createDescriptors() {
		List descriptors = new ArrayList();
		if (delegate == null) {
			descriptors.add(new TextPropertyDescriptor(prop1, "Input")); //$NON-NLS-1$
			descriptors.add(new TextPropertyDescriptor(prop2, "Output")); //$NON-NLS-1$
		} else {
			descriptors.add(delegate.createTextPropertyDescriptor(prop1, "Input", //$NON-NLS-1$
					ComponentPolicy.CUSTOMISE));
			descriptors.add(delegate.createTextPropertyDescriptor(prop2, "Output", //$NON-NLS-1$
					ComponentPolicy.CUSTOMISE));
		}
		return descriptors;
	}

	public Object getPropertyValue(Object propName) {
		// The stored value is cast to String, and a missing one is returned as "" so the text
		// editor always receives a string.
		String aValue = (String) attr.getProperty((String) propName);
		if (aValue == null)
			return ""; //$NON-NLS-1$
		else
			return aValue;
	}

	public void setPropertyValue(Object propName, Object value) {
		// Whitespace is trimmed before storing, so "  ##  " is saved as "##". An entry that is
		// blank after trimming removes the key instead of storing "".
		String mask = ((String) value).trim();
		if (mask.compareTo("") != 0) //$NON-NLS-1$
			attr.getMetaData().put(propName, mask);
		else
			attr.getMetaData().remove(propName);

		// The event carries the untrimmed value as entered.
		firePropertyChanged(new PropertyChangeEvent(propName, value, null));
	}

}
