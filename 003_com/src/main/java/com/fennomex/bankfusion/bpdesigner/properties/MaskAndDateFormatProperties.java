/*
 * Groups mask and date/time format editing under one expandable entry. createDescriptors picks
 * entries from the data type in the metadata's "009" property. getPropertyValue answers each entry
 * with a newly built nested property source, either MaskPropertySource or
 * DateFormatPropertySource. The container registers a listener on each one that forwards its
 * change events to the container's own listeners.
 */
package com.fennomex.bankfusion.bpdesigner.properties;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaData;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.editor.ComponentPolicy;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * This property source will serve as a container where we will hook up other 
 * property sources so we can include them inside the expandable menu
 */

public class MaskAndDateFormatProperties extends PropertySource {
	public static final String cvsRevision = "$Revision: 1.5 $";

	/**
	 * These keys only identify the nested entries; they are not metadata property names.
	 */
	private static String MASK = "MaskAndDateFormatProperties.Mask"; //$NON-NLS-1$

	private static String FORMAT_DATE = "MaskAndDateFormatProperties.FormatDate"; //$NON-NLS-1$

	private static String FORMAT_TIME = "MaskAndDateFormatProperties.FormatTime"; //$NON-NLS-1$

	 /**
	  * Shared with every nested property source created in getPropertyValue, so their edits land
	  * in the same metadata.
	  */
	 private MetaData object; // The metaData object to provide properties for

	private AbstractEditorDelegate delegate;

	static {
		Tracer.register("$Revision: 1.5 $");
	}

	/**
	 * Leaves delegate null, so only plain PropertyDescriptor entries are created. In Eclipse these
	 * have no cell editor, so they cannot be edited in place.
	 */
	public MaskAndDateFormatProperties(MetaData object) {
		this.object = object;
		
	}

	public MaskAndDateFormatProperties(MetaData object, AbstractEditorDelegate delegate) {
		this.object = object;
		this.delegate = delegate;
	}

	public List createDescriptors() {
		List descriptors = new ArrayList();
		DataType dataType = getDataType();

		// DATE and STATIC_DATE get a date format, TIMESTAMP gets both time and date formats, TIME
		// gets a time format, and any other type gets a mask. A null data type gets nothing.
		if (DataType.DATE.equals(dataType) || DataType.STATIC_DATE.equals(dataType)) {
			addDateDescriptors(descriptors, delegate);
		} else if (DataType.TIMESTAMP.equals(dataType)) {
			addTimestampDescriptors(descriptors, delegate);
		} else if (DataType.TIME.equals(dataType)) {
			addTimeDescriptors(descriptors, delegate);
		} else if (dataType != null) {
			addMaskDescriptors(descriptors, delegate);
		}
		return descriptors;
	}

	protected DataType getDataType() {
		return (DataType) object.getProperty("009");
	}

	private void addMaskDescriptors(List descriptors, AbstractEditorDelegate delegate) {
		if (delegate != null) {
			descriptors.add(delegate.createPropertyDescriptor(MASK, "Mask", //$NON-NLS-1$
					ComponentPolicy.CUSTOMISE));
		} else {
			descriptors.add(new PropertyDescriptor(MASK, "Mask")); //$NON-NLS-1$
		}
	}

	private void addDateDescriptors(List descriptors, AbstractEditorDelegate delegate) {
		if (delegate != null) {
			descriptors.add(delegate.createTextPropertyDescriptor(FORMAT_DATE, "Format Date", //$NON-NLS-1$
					ComponentPolicy.CUSTOMISE));

		} else {
			descriptors.add(new PropertyDescriptor(FORMAT_DATE, "Format Date")); //$NON-NLS-1$			
		}
	}

	private void addTimestampDescriptors(List descriptors, AbstractEditorDelegate delegate) {
		if (delegate != null) {
			descriptors.add(delegate.createTextPropertyDescriptor(FORMAT_TIME, "Format Time", //$NON-NLS-1$
					ComponentPolicy.CUSTOMISE));
			descriptors.add(delegate.createTextPropertyDescriptor(FORMAT_DATE, "Format Date", //$NON-NLS-1$
					ComponentPolicy.CUSTOMISE));

		} else {
			descriptors.add(new PropertyDescriptor(FORMAT_TIME, "Format Time")); //$NON-NLS-1$
			descriptors.add(new PropertyDescriptor(FORMAT_DATE, "Format Date")); //$NON-NLS-1$			
		}

	}

	private void addTimeDescriptors(List descriptors, AbstractEditorDelegate delegate) {
		if (delegate != null) {
			descriptors.add(delegate.createTextPropertyDescriptor(FORMAT_TIME, "Format Time", //$NON-NLS-1$
					ComponentPolicy.CUSTOMISE));

		} else {
			descriptors.add(new PropertyDescriptor(FORMAT_TIME, "Format Time")); //$NON-NLS-1$
		}
	}

	public Object getPropertyValue(Object id) {
		if (id.equals(MASK)) {
			// Each call builds a new nested source, and the listener re-fires its events from this
			// container so that observers of the container see mask edits.
			MaskPropertySource ps = new MaskPropertySource(object, delegate);
			ps.addPropertyChangedListener(new IPropertyChangeListener() {
				public void propertyChanged(PropertyChangeEvent e) {
					firePropertyChanged(e);
				}
			});
			return ps;

		} else if (id.equals(FORMAT_DATE)) {
			// The date format is kept under metadata key "360" and the time format under "362".
			DateFormatPropertySource ps = new DateFormatPropertySource(object,
					"360", delegate);
			ps.addPropertyChangedListener(new IPropertyChangeListener() {
				public void propertyChanged(PropertyChangeEvent e) {
					firePropertyChanged(e);
				}
			});
			return ps;
		} else if (id.equals(FORMAT_TIME)) {
			DateFormatPropertySource ps = new DateFormatPropertySource(object,
					"362", delegate);
			ps.addPropertyChangedListener(new IPropertyChangeListener() {
				public void propertyChanged(PropertyChangeEvent e) {
					firePropertyChanged(e);
				}
			});
			return ps;
		}

		return super.getPropertyValue(id);
	}

}
