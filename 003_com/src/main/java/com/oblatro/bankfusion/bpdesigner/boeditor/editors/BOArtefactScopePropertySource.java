package com.oblatro.bankfusion.bpdesigner.boeditor.editors;

import com.oblatro.bankfusion.common.constant.CommonConstants;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.utils.PropertyDescriptorHelper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * The IPropertySource implementation for BO Artifact Scope; NameSpace Access Modifier
 */

public class BOArtefactScopePropertySource implements IPropertySource {
	BOConfig bfArtefact;
	private Integer editMode;
	private IBOPropertyListener bfpListener;
	private static String ACCESS_MODIFIER = "Access Modifier";
	private static String NAMESPACE = "NameSpace";
	private static String DEPRECATED = "Deprecated";
	private static String DEPRECATEDCOMMENTS = "Deprecated Comments";
	private static String NAME ="Name";
	/**
	 * Starts true and is only ever cleared, in getPropertyDescriptors. Once cleared it stays false
	 * for the life of this source.
	 */
	boolean readOnly = true;

	/**
	 *
	 * @param bfArtefact the BOConfig containing the data to be edited
	 * @param editMode flag indicating if change can be made to data
	 * @param bfpListener an observer of the change in properties
	 */
	public BOArtefactScopePropertySource(BOConfig bfArtefact, Integer editMode, IBOPropertyListener bfpListener) {
		this.bfArtefact = bfArtefact;
		this.editMode = editMode;
		this.bfpListener = bfpListener;
	}
	
	/**
	 * Returns an editable value of the BO artefact
	 *
	 * @return null always
	 */
	public Object getEditableValue() {
		return null;
	}

	/**
	 * Creates  array of  property descriptors for the complex type selected
	 *
	 * @return Array of Complex Type Property Descriptors
	 */
	public IPropertyDescriptor[] getPropertyDescriptors() {
		// A null edit mode counts as editable.
		if (this.editMode == null) {
			this.readOnly = false;
		} else {
			if (this.editMode == BPDConstants.MODE_EDITABLE) {
				this.readOnly = false;
			}
		}

		List<IPropertyDescriptor> descriptors= new ArrayList<IPropertyDescriptor>();

		/* property decriptor for Access Modifier: set the choice of combo box items */
		String[] values = { CommonConstants.ACCESS_MODIFIER_PRIVATE,
				CommonConstants.ACCESS_MODIFIER_PROTECTED,
				CommonConstants.ACCESS_MODIFIER_PUBLIC };

		// Combo values are indices into this array, so its order must match the label provider and
		// the index mapping in getPropertyValue and setPropertyValue.
		ComboBoxPropertyDescriptor cbd = PropertyDescriptorHelper
		.getComboBoxPropertyDescriptor(
				ACCESS_MODIFIER,
				ACCESS_MODIFIER, values, this.readOnly);
		cbd.setLabelProvider(new BOArtefactScopeLabelProvider()
				.getAccessModifierLabelRovider());

		/* Add read-only descriptor for name */
		descriptors.add(PropertyDescriptorHelper
				.getPropertyDescriptor(NAME,
						NAME, true));
		/* Add combo box for Access Modifier */
		descriptors.add(cbd);
		// A plain PropertyDescriptor has no cell editor, so the namespace is shown but cannot be
		// edited here.
		descriptors.add(new PropertyDescriptor(NAMESPACE, "Namespace"));
		
		
		
		/* property decriptor for Deprecated: set the choice of combo box items */
		String[] depvalues = { "true",
				"false" };

		// Index 0 means deprecated and 1 means not deprecated, matching getPropertyValue and
		// setPropertyValue.
		ComboBoxPropertyDescriptor cbd2 = PropertyDescriptorHelper
		.getComboBoxPropertyDescriptor(
				DEPRECATED,
				DEPRECATED, depvalues, this.readOnly);
		cbd2.setLabelProvider(new BOArtefactScopeLabelProvider().getDeprecationLabelRovider());
		/*Add edit box for deprecated comments*/
		PropertyDescriptor propertyDescriptor = PropertyDescriptorHelper.getTextPropertyDescriptor(DEPRECATEDCOMMENTS, DEPRECATEDCOMMENTS, this.readOnly);
		descriptors.add(propertyDescriptor);
		/*Add combo box for deprecated*/
		descriptors.add(cbd2);
		
		IPropertyDescriptor[] props = new IPropertyDescriptor[descriptors.size()];
		for (int i = 0; i < props.length; i++) {
			props[i] = descriptors.get(i);
		}
		return props;
	}

	/**
	 * Returns the property value for the given property
	 *
	 * @param key
	 *            the property of the BO Config
	 * @return the property value for the given property
	 */
	public Object getPropertyValue(Object key) {

		if (key.equals(NAME)) {
			return bfArtefact.getBoName();
		} else if (key.equals(ACCESS_MODIFIER)) {
			if (bfArtefact.getAccessModifier() != null){
				if(CommonConstants.ACCESS_MODIFIER_PRIVATE.equals(bfArtefact	.getAccessModifier())) {
					return 0;
				}else if(CommonConstants.ACCESS_MODIFIER_PROTECTED.equals(bfArtefact.getAccessModifier())) {
					return 1;
				} else {
					return 2;
				}
			}
			else{ 
				return 0;
			}
		} else if(key.equals(NAMESPACE)) {
			// A missing namespace shows the plugin's current namespace when artefact scope is
			// enabled, and an empty string otherwise. Nothing is written back to the BO.
			if (bfArtefact.getNamespace() == null) {
				if(BpdesignerPlugin.isArtefactScopeEnabled()) {
					return BpdesignerPlugin.getCurrentNameSpace();
				} else {
					return "";
				}
			} else {
				return bfArtefact.getNamespace();
			}
		}else if(key.equals(DEPRECATEDCOMMENTS)) {
			// A null comment shows as a single space.
			if(bfArtefact.getDeprecationComments()==null)
				return " ";
			else{ 
				return bfArtefact.getDeprecationComments();
			}
		}else if(key.equals(DEPRECATED)){
			if(bfArtefact.getDeprecated())
				return 0;
			else
				return 1;
		}	
		// Unknown keys yield an empty string.
		return "";
	}

	/**
	 * Returns false always
	 *
	 * @return false
	 */
	public boolean isPropertySet(Object key) {
		return false;
	}

	/**
	 * Does nothing
	 */
	public void resetPropertyValue(Object key) {

	}

	/**
	 * Sets the value of the given property and notifies the listener
	 *
	 *
	 */
	public void setPropertyValue(Object key, Object value) {

		if (key.equals(NAME)) {
			bfArtefact.setBoName((String) value);
		} else if(key.equals(ACCESS_MODIFIER)) {
			if (0 == ((Integer) value).intValue()) {
				bfArtefact.setAccessModifier(CommonConstants.ACCESS_MODIFIER_PRIVATE);
			} else if (1 == ((Integer) value).intValue()) {
				bfArtefact.setAccessModifier(CommonConstants.ACCESS_MODIFIER_PROTECTED);
			}else{
				bfArtefact.setAccessModifier(CommonConstants.ACCESS_MODIFIER_PUBLIC);
			}
		} else if(key.equals(NAMESPACE)) {
			bfArtefact.setNamespace((String) value);
		} else if(key.equals(DEPRECATEDCOMMENTS)) {
			bfArtefact.setDeprecationComments((String) value);
		}
		else if(key.equals(DEPRECATED)){
			if(0==((Integer)value).intValue()) {
				bfArtefact.setDeprecated(true);
			}
			else if(1==((Integer)value).intValue()) {
				bfArtefact.setDeprecated(false);
			}
		}
		// Fires for every key, including unknown keys and unchanged values.
		bfpListener.firePropertyListener();
	}

	/**
	 * Create a new text property descriptor for use in the property viewer
	 * @param propertyName internal name of the property
	 * @param label string that appears in the property viewer
	 * @param readOnly flag true if field is not editable
	 * @return TextPropertyDescriptor for use as a property descriptor
	 */
	@SuppressWarnings("PMD.AvoidAnonymousInnerClasses")
	public TextPropertyDescriptor createTextPropertyDescriptor(String propertyName, String label, boolean readOnly) {
		// When readOnly is set, no cell editor is returned, so the property sheet shows the value
		// but allows no editing. Otherwise the editor is activated as soon as it is created.
		return new TextPropertyDescriptor(propertyName, label) {
			@Override
			public CellEditor createPropertyEditor(Composite parent) {
				if (readOnly) {
					/* No cell editor, no editing */
					return null;
				}
				CellEditor editor = super.createPropertyEditor(parent);
				editor.activate();
				return editor;
			}
			@Override
			public ILabelProvider getLabelProvider() {
				return super.getLabelProvider();
			}
		}; 
	}
}
