package com.fennomex.bankfusion.utils;

import com.fennomex.bankfusion.bpdesigner.BPDConstants;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.ColorPropertyDescriptor;
import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.PropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * class which help for property descriptors.
 */
public class PropertyDescriptorHelper {
	public static final String cvsRevision = "$Revision: 1.2 $";
	
	static {
		Tracer.register(cvsRevision);
	}
	
	/**
	 * Keeps the wrapped provider's text but always shows the permission icon. With a null wrapped
	 * provider, the text is null.
	 */
	protected static class ReadOnlyLabelProvider extends LabelProvider {
		ILabelProvider original;
		protected ReadOnlyLabelProvider(ILabelProvider original) {
			super();
			this.original = original;
		}
		/**
		 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
		 */
		public Image getImage(Object element) {
			// Same icon for every element, marking the property as read-only.
			return BPDConstants.ICON_PERMISSION;
		}
		/**
		 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
		 */
		public String getText(Object element) {
			if (original != null) {
				return original.getText(element);
			}
			return null;
		}
	}
	/**
	 * @param id
	 * @param displayName
	 * @param isReadOnly
	 * @return if isReadOnly - a custom descriptor, else the regular PropertyDescriptor
	 */
	public static PropertyDescriptor getPropertyDescriptor(String id, String displayName, final boolean isReadOnly){
		// isReadOnly is fixed when the descriptor is built. A new wrapper is made on every
		// getLabelProvider call.
		return new PropertyDescriptor(id, displayName) {
			public ILabelProvider getLabelProvider() {
				return isReadOnly ? new ReadOnlyLabelProvider(super.getLabelProvider()) : super.getLabelProvider();
			}
			public CellEditor createPropertyEditor(Composite parent) {
				// With a null cell editor the properties view offers no editor, so the value
				// cannot be changed.
				return isReadOnly ? null : super.createPropertyEditor(parent);
			}
		};
	}
	/**
	 * @param id
	 * @param displayName
	 * @param isReadOnly
	 * @return if isReadOnly - a custom descriptor, else the regular PropertyDescriptor
	 */
	public static TextPropertyDescriptor getTextPropertyDescriptor(String id, String displayName, final boolean isReadOnly){
		return new TextPropertyDescriptor(id, displayName) {
			public ILabelProvider getLabelProvider() {
				return isReadOnly ? new ReadOnlyLabelProvider(super.getLabelProvider()) : super.getLabelProvider();
			}
			public CellEditor createPropertyEditor(Composite parent) {
				return isReadOnly ? null : super.createPropertyEditor(parent);
			}
		};
	}
	/**
	 * @param id
	 * @param displayName
	 * @param labelsArray
	 * @param isReadOnly
	 * @return if isReadOnly - a custom descriptor, else the regular ComboBoxPropertyDescriptor
	 */
	public static ComboBoxPropertyDescriptor getComboBoxPropertyDescriptor(String id, String displayName, String[] labelsArray, final boolean isReadOnly){
		// labelsArray supplies the combo choices. When read-only, the label still comes from the
		// regular combo provider, only with the permission icon.
		return new ComboBoxPropertyDescriptor(id, displayName, labelsArray) {
			public ILabelProvider getLabelProvider() {
				return isReadOnly ? new ReadOnlyLabelProvider(super.getLabelProvider()) : super.getLabelProvider();
			}
			public CellEditor createPropertyEditor(Composite parent) {
				return isReadOnly ? null : super.createPropertyEditor(parent);
			}
		};
	}
	/**
	 * @param id
	 * @param displayName
	 * @param isReadOnly
	 * @return if isReadOnly - a custom descriptor, else the regular ColorPropertyDescriptor
	 */
	public static ColorPropertyDescriptor getColorPropertyDescriptor(String id, String displayName, final boolean isReadOnly){
		// Same read-only pattern as the other factories: wrapped label, no cell editor.
		return new ColorPropertyDescriptor(id, displayName) {
			public ILabelProvider getLabelProvider() {
				return isReadOnly ? new ReadOnlyLabelProvider(super.getLabelProvider()) : super.getLabelProvider();
			}
			public CellEditor createPropertyEditor(Composite parent) {
				return isReadOnly ? null : super.createPropertyEditor(parent);
			}
		};
	}
}
