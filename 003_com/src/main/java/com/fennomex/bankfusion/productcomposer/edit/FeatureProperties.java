/*
 * Property sheet source for one feature Wrapper, with two true/false combo fields, Mandatory
 * Feature and PE Interaction. Values travel as Integer combo indexes, BOOLEAN_TRUE for true and
 * BOOLEAN_FALSE for false, and BooleanLabelProvider turns them back into the "false" and "true"
 * labels. Writes update the wrapper's metadata map and mark the editor delegate dirty.
 */
package com.fennomex.bankfusion.productcomposer.edit;

import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.editor.ComponentPolicy;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;

public class FeatureProperties implements IPropertySource {

	protected Wrapper featureWrapper;
	protected final static String PROPERTY_PE_FTR = "PE_FTR";
	protected final static String PROPERTY_MADATORY_FTR = "MANDATORY_FTR";
	public static Integer BOOLEAN_FALSE = CommonConstants.INTEGER_ZERO;
	public static Integer BOOLEAN_TRUE = new Integer(1);

	/**
	 * Index order matters: the combo index and the intValue of BOOLEAN_TRUE pick "true" at
	 * position 1.
	 */
	private static String[] values = new String[] { "false", "true" };
	private AbstractEditorDelegate delegate;

	/**
	 * Filled once in the constructor; index 0 is Mandatory Feature and index 1 is PE Interaction.
	 */
	private IPropertyDescriptor[] propertyDescriptors = new IPropertyDescriptor[2];

	public FeatureProperties(Wrapper feature, AbstractEditorDelegate delegate) {
		this.featureWrapper = feature;
		this.delegate = delegate;
		initPropertyDescriptors();
	}

	private void initPropertyDescriptors() {
		PropertyDescriptor mandatory = delegate.createComboBoxPropertyDescriptor(PROPERTY_MADATORY_FTR,
				"Mandatory Feature", values, ComponentPolicy.DEFAULT);
		mandatory.setLabelProvider(new BooleanLabelProvider());

		PropertyDescriptor peInteraction = delegate.createComboBoxPropertyDescriptor(PROPERTY_PE_FTR, "PE Interaction",
				values, ComponentPolicy.DEFAULT);
		peInteraction.setLabelProvider(new BooleanLabelProvider());

		propertyDescriptors[0] = mandatory;
		propertyDescriptors[1] = peInteraction;
	}

	public Object getEditableValue() {

		return this;
	}

	public IPropertyDescriptor[] getPropertyDescriptors() {
		return this.propertyDescriptors;
	}

	public Object getPropertyValue(Object name) {
		if (name.equals(PROPERTY_PE_FTR)) {

			Boolean bool = (Boolean) this.featureWrapper.getProperty("084");
			// An unset "084" counts as false.
			return Boolean.TRUE.equals(bool) ? BOOLEAN_TRUE : BOOLEAN_FALSE;

		}
		if (name.equals(PROPERTY_MADATORY_FTR)) {
			// Read through isMandatory rather than through a metadata key.
			return this.featureWrapper.isMandatory() ? BOOLEAN_TRUE : BOOLEAN_FALSE;
		}
		return null;
	}

	public boolean isPropertySet(Object property) {
		return false;
	}

	public void resetPropertyValue(Object property) {
	}

	public void setPropertyValue(Object name, Object value) {
		// Any value not equal to BOOLEAN_TRUE counts as false.
		Boolean b = value.equals(BOOLEAN_TRUE) ? Boolean.TRUE : Boolean.FALSE;

		if (name.equals(PROPERTY_MADATORY_FTR)) {
			if (b.booleanValue()) {
				// Mandatory is kept as the presence of "016": true stores it, and false removes
				// the key rather than storing false.
				this.featureWrapper.getMetaData().put("016", Boolean.TRUE);
			} else {
				this.featureWrapper.getMetaData().remove("016");
			}

		} else if (name.equals(PROPERTY_PE_FTR)) {
			// PE Interaction always stores an explicit Boolean, so false is kept under "084".
			this.featureWrapper.getMetaData().put("084", b);
		}
		delegate.setDirty(true);
	}

	public Wrapper getFeatureWrapper() {
		return featureWrapper;
	}

	public void setFeatureWrapper(Wrapper featureWrapper) {
		this.featureWrapper = featureWrapper;
	}

	private static class BooleanLabelProvider extends LabelProvider {

		public BooleanLabelProvider() {

		}

		public String getText(Object element) {

			if (element instanceof Integer) {
				Integer integer = (Integer) element;
				// Only 0 and 1 index values; other integers throw ArrayIndexOutOfBoundsException.
				return values[integer.intValue()];
			}
			// Non-Integer elements fall back to the default text from LabelProvider.
			return super.getText(element);
		}
	}

}
