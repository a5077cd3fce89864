/*
 * Builds and edits the default-value section of an attribute's property sheet. createDescriptors
 * decides from the attribute's data type, metadata and optional flag whether to offer a "Permit
 * Undefined" combo (key "358") and which kind of "Value" editor (key "011") to show.
 * getPropertyValue and setPropertyValue convert between the attribute's stored objects and the
 * strings or combo indexes the editors use. Each accepted edit is written to the attribute and
 * reported to listeners through firePropertyChanged. Dates are checked against a strict pattern,
 * and other types rely on the attribute's "086" flag. Whether the diagram's default option is
 * enabled is read from the open BPEditor unless setFromBFTCMsgDescriptor has fixed it.
 */
package com.fennomex.bankfusion.bpdesigner.properties;

import com.fennomex.bankfusion.bpdesigner.BPEditor;
import com.fennomex.bankfusion.bpdesigner.util.AuditHelper;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.BFUndefined;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.ComplexDataAttributes;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.editor.ComponentPolicy;
import com.fennomex.bankfusion.editor.EditMode;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;

/**
 * Class to create the descriptors for the default value property tab.
 * 
 */
public class DefaultValueProperties extends PropertySource {
	private static final transient Log LOG = LogFactory.getLog(DefaultValueProperties.class.getName());
	
	/**
	 * The Permit Undefined combo works with indexes into strBoolean: BOOLEAN_FALSE (0) selects
	 * "FALSE" and BOOLEAN_TRUE (1) selects "TRUE".
	 */
	protected static Integer BOOLEAN_FALSE = CommonConstants.INTEGER_ZERO;

	protected static Integer BOOLEAN_TRUE = new Integer(1);

	protected static String strBoolean[] = { "FALSE", "TRUE" };

	/**
	 * Set to 1 after a rejected value is reported, so that the next "011" update is dropped once
	 * and the counter goes back to 0.
	 */
	private int count = 0;

	private Attribute attribute;
	
	private boolean isEditable = true;

	private boolean isReadOnly = false;
	
	private List<String> auditCategory = new ArrayList<String>();
	
	private final String AUDITCATEGORY ="AUDITCATEGORY";
	
	private final String AUDITACTIVITYSTEP ="AuditActivityStep";
	
	private boolean microflowDefaultOptionEnabled = true;

	/**
	 * Once this is set, isMicroflowDefaultOptionEnabled returns the cached
	 * microflowDefaultOptionEnabled instead of reading the open editor.
	 */
	private boolean isFromBFTCMsg = Boolean.FALSE;
	
	/**
	 * Metadata "004" values that make the value field read only for Start_Step attributes.
	 * contains() uses equals, so entries must match exactly. Only the three-argument constructor
	 * fills the list.
	 */
	private ArrayList<String> locales = new ArrayList<String>();

	/**
	 * Used by the one-argument constructor: writes to the model and dirty marking do nothing, and
	 * reads from the model return null.
	 */
	private AbstractEditorDelegate delegate = new AbstractEditorDelegate() {
		
		@Override
		public void setToModel(String propName, Object value) {
		}
		
		@Override
		public void setDirty(boolean dirty) {
		}
		
		@Override
		public Object getFromModel(String propName) {
			return null;
		}
	};

	/**
	 * Leaves locales empty, so the read-only Start_Step branch in createDescriptors is never taken
	 * for instances built this way.
	 */
	public DefaultValueProperties(Attribute attribute) {
		this.attribute = attribute;
		this.delegate.init(EditMode.FULL_EDIT);
	}

	public DefaultValueProperties(Attribute attribute, AbstractEditorDelegate delegate,
			boolean isReadOnly) {
		this.attribute = attribute;
		this.delegate = delegate;
		this.isReadOnly = isReadOnly;
		locales.add("LOCALE_LANGUAGE ");
		locales.add("LOCALE_COUNTRY");
		locales.add("LOCALE_VARIANT ");
	}

	/**
	 * Overidden method, to createDescriptors
	 */
	public List createDescriptors() {
		List descriptors = new ArrayList();
		
		DataType type = attribute.getDataType();
		// These types get no default-value descriptors at all, so the tab is empty for them.
		if (type.equals(DataType.ARRAYLIST) || type.equals(DataType.BYTES)
				|| type.equals(DataType.OBJECT) || type.equals(DataType.OBJECT_ARRAY)
				|| type.equals(DataType.VECTOR) || type.equals(DataType.COMPLEX)
				|| type.equals(DataType.JAVA_OBJECT) 
				|| type.equals(DataType.BYTE) || type.equals(DataType.IMAGE)) {
			return descriptors;
		}

		ComponentPolicy policy = isReadOnly ? ComponentPolicy.READ_ONLY : ComponentPolicy.DEFAULT;

		boolean isOptional = attribute.isOptional();

		// Date and time types always get the Permit Undefined combo, and so does any optional
		// attribute while the diagram's default option is off.
		if (DataType.DATE.equals(type) || DataType.TIME.equals(type) 
				|| DataType.TIMESTAMP.equals(type) || DataType.STATIC_DATE.equals(type) || (attribute.isOptional() && !isMicroflowDefaultOptionEnabled())) {
			ComboBoxPropertyDescriptor d = null;
			// Both branches create the same descriptor. An optional attribute that already permits
			// undefined gets it read only, so the flag cannot be switched off here.
			if (isOptional && isUndefinedPermitted()) {
				policy = ComponentPolicy.READ_ONLY;
				d = delegate.createComboBoxPropertyDescriptor("358",
						"Permit Undefined", strBoolean, policy);
			} else {
				d = delegate.createComboBoxPropertyDescriptor("358",
						"Permit Undefined", strBoolean, policy);
			}
			descriptors.add(d);

		}
		
		// Resets policy because the Permit Undefined branch may have forced it to READ_ONLY, which
		// must not carry over to the value descriptor.
		policy = isReadOnly ? ComponentPolicy.READ_ONLY : ComponentPolicy.DEFAULT;
				
		String resourceId = "";
		if(AUDITCATEGORY.equals(attribute.getMetaData().get("004"))){
			Hashtable metaMap = attribute.getMetaData();
			resourceId = metaMap.get("018").toString();
		}
		
		// Audit-category attributes whose "018" starts with AuditActivityStep get a fixed,
		// non-editable list from AuditHelper instead of free text.
		if (resourceId.indexOf(AUDITACTIVITYSTEP)==0 && attribute.getMetaData().get("004").equals(AUDITCATEGORY)){
			List<String> items = new ArrayList<String>();
			items = getAuditCategory();
			ComboPropertyDescriptor desc = delegate.createComboPropertyDescriptor(
					"011", "Value", items, policy);
			desc.setEditable(false);
			descriptors.add(desc);
		} else if (!isUndefinedPermitted()) {
			String localeType = (String) attribute.getProperty("004");
			String displayName = (String) attribute.getProperty("018");
			// A Start_Step attribute whose "004" is one of the locale keys gets a read-only text
			// field. Every other attribute that does not permit undefined gets a text field with
			// the normal policy.
			if(null!=localeType && null != displayName && displayName.startsWith("Start_Step") && locales.contains(localeType)){
				descriptors.add(delegate.createTextPropertyDescriptor("011",
					"Value", ComponentPolicy.READ_ONLY));
			}
			else{
				descriptors.add(delegate.createTextPropertyDescriptor("011",
					"Value", policy));
			}
		} else {
			// When undefined is permitted, the value is an editable combo. The user can pick the
			// BFUndefined singleton or type a value.
			List items = new ArrayList();
			items.add(BFUndefined.getInstance());
			ComboPropertyDescriptor desc = delegate.createComboPropertyDescriptor(
					"011", "Value", items, policy);
			desc.setEditable(true);
			descriptors.add(desc);
		}

		return descriptors;

	}

	/**
	 * An attribute with no "358" property counts as not permitting undefined.
	 */
	private boolean isUndefinedPermitted() {
		Boolean b = (Boolean) attribute.getProperty("358");
		return b != null ? b.booleanValue() : false;
	}

	public Object getPropertyValue(Object id) {
		if (id.equals("011")) {
			Object defValue = attribute.getProperty((String) id);
			if (defValue != null){
				// Uses toPlainString so that scientific notation is not shown. For example, a
				// BigDecimal of 1E+3 is shown as "1000".
				if(defValue instanceof BigDecimal){
					BigDecimal formatDefValue = (BigDecimal)defValue;
					return formatDefValue.toPlainString();
					
				}else
					return defValue.toString();
			}	
			else {
				// With no "011" value, falls back to the "010" property as text, and to "" when
				// that is also absent, so the editor never gets null.
				Object propValue = attribute.getProperty("010");
				if (propValue != null)
					return propValue.toString();
				else
					return "";
			}
		} else if (id.equals("358")) {
			// Returns a combo index rather than a Boolean; null counts as FALSE (index 0).
			Boolean value = (Boolean) attribute.getProperty((String) id);
			if (value != null && value.booleanValue()) {
				return BOOLEAN_TRUE;
			} else {
				return BOOLEAN_FALSE;
			}
		}

		return super.getPropertyValue(id);
	}

	public void setPropertyValue(Object id, Object value) {
		if (id.equals("011")) {

			// Swallows the one update that follows a rejected value (see the count field) and
			// re-arms normal handling.
			if (count != 0) {
				count = 0;
				return;
			}

			// Only nullable attributes accept the BFUndefined singleton directly; it is stored
			// without any type check.
			if (attribute.isNullable() && (value instanceof BFUndefined)) {
				attribute.setProperty((String) id, value);
				attribute.setValue(value);
				if (attribute.isOptional()) {
					attribute.setProperty("358", Boolean.TRUE);
				}
				attribute.setProperty("086", Boolean.TRUE);
				firePropertyChanged(new com.fennomex.bankfusion.bpdesigner.properties.PropertyChangeEvent(
						id, value, null));
			} else {
				Object prevState = attribute.getProperty("086");
				// Non-undefined values are handed over as strings and converted by the attribute.
				// The result is stored only if the check below passes.
				Object newValue = attribute.getObjectFromString((String)value);
				Boolean state;
				
				// Date types are validated here against yyyy-MM-dd. All other types reuse the
				// attribute's existing "086" flag as the verdict.
				if(attribute.getDataType().equals(DataType.DATE) || attribute.getDataType().equals(DataType.STATIC_DATE))
					state = this.validateDateFormat(value.toString());
				else
					state = (Boolean) attribute.getProperty("086");
				
				if (state) {
					attribute.setProperty((String) id, newValue);
					attribute.setValue(newValue);
					if (attribute.isOptional()) {
						attribute.setProperty("358", Boolean.TRUE);
					}
					attribute.setProperty("086", Boolean.TRUE);
					// Runs before listeners are notified, so the parent's default-value source is
					// current when they react.
					updateParentAttributeDetails(newValue);
					firePropertyChanged(new com.fennomex.bankfusion.bpdesigner.properties.PropertyChangeEvent(
							id, value, null));
				} else {

					// Restores "086" to what it was before this call, treating a missing flag as
					// TRUE, so a rejected entry does not change it.
					if (prevState == null)
						prevState = Boolean.TRUE;

					attribute.setProperty("086", prevState);

					count = 1;
					String message = "You have supplied a value of incorrect type,\n";
					// The warning names the expected type taken from the attribute's "009"
					// property.
					message += "expected type is " + attribute.getProperty("009");
					MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(),
							"Incorrect data type", null, message, MessageDialog.WARNING,
							new String[] { "OK" }, 0); // $NON-NLS-1$						  
					dialog.open();
				}
			}

		} else if (id.equals("358")) {
			// The combo delivers an Integer index: 1 means permitted and any other index means not
			// permitted.
			boolean isUndefinedPermitted = ((Integer) value).intValue() == BOOLEAN_TRUE.intValue()?true:false;

			attribute.setProperty((String) id, new Boolean(isUndefinedPermitted));
			// Permitting undefined, or any optional attribute, resets the default to the
			// BFUndefined singleton.
			if (isUndefinedPermitted || attribute.isOptional()) {
				attribute.setProperty("011", BFUndefined.getInstance());
				attribute.setValue(BFUndefined.getInstance());
			} else {
				// Switching permission off replaces an undefined default with the data type's
				// initial value. Any other existing value is kept.
				Object obj = attribute.getProperty("011");
				if (obj instanceof BFUndefined) {
					obj = attribute.getDataType().getInitialValue();
					attribute.setValue(obj);
					attribute.setProperty("011", obj);
				}

			}
			firePropertyChanged(new com.fennomex.bankfusion.bpdesigner.properties.PropertyChangeEvent(
					id, value, null));

		} else
			super.setPropertyValue(id, value);
	}

	/**Method to update parentAttribute Details
	 * @param newValue
	 */
	private void updateParentAttributeDetails(Object newValue) {
		// Only attributes with a parent attribute under "394" are affected. The entry is looked up
		// by the "416" key in both the parent's and the BPDUtil-returned attribute's "431" data.
		Attribute parentAttr = (Attribute) attribute.getProperty("394");
		if( null != parentAttr){
			Attribute newAttribute = BPDUtil.getAttribute(parentAttr);
			ComplexDataAttributes complexDataAttr = BPDUtil.getComplexDataAttributeForLookUpKey(attribute.getProperty("416").toString(), parentAttr.getProperty("431"));
			ComplexDataAttributes newComplexDataAttr = BPDUtil.getComplexDataAttributeForLookUpKey(attribute.getProperty("416").toString(), newAttribute.getProperty("431"));		
			// If the new value differs from the BPDUtil-returned attribute's default, the parent's
			// entry is marked as sourced from "BPD"; if it matches, it is marked "XSD".
			if( !newComplexDataAttr.getDefaultValue().equals(newValue.toString()) ){
				complexDataAttr.setDefaultValueSource("BPD");
			}else{
				complexDataAttr.setDefaultValueSource("XSD");
			}
		}
	}

	public String toString() {
		
		// Produces the one-line summary shown for the collapsed section, in the form "[value;
		// permits/does not permit message]".
		Boolean b = (Boolean) attribute.getProperty("358");
		String undefMsg;
		undefMsg = "Does not permit undefined value"; // $NON-NLS-1$
		
		if (b != null && b.booleanValue())
			undefMsg = "Permits undefined value";

		Object value = attribute.getProperty("011");

		DataType type = attribute.getDataType();
		if (type.equals(DataType.COMPLEX)) {
			return "[No Data Populated; "+undefMsg+"]";
		}

		// Optional attributes show the stored value as is, or <empty> when there is none. They
		// never fall back to the type's initial value.
		if (attribute.isOptional()) {
			return "["+(value != null ? value.toString() : "<empty>")+"; "+undefMsg+"]";
		} else {
			if(value instanceof BigDecimal){
				BigDecimal formatDefValue = (BigDecimal)value;
				value = formatDefValue.toPlainString();
			}
			// An empty-string default is shown as <empty string> so it can be told apart from a
			// missing value.
			if (value != null && checkInitalValueIfDefaultEnabled(value)) {
				if("".equals(value)){
					value = "<empty string>";
				}			
				
			   return "[" + value.toString() + "; "+undefMsg+"]";
				
			} else {
				// With no stored value, the summary shows the data type's initial value. If that
				// is null too, it ends in the final "[<empty>; ...]" return.
				value = attribute.getDataType().getInitialValue();
				if (value != null){
					if("".equals(value)){
						value = "<empty string>";
					}
					return "[" + value.toString() + "; "+undefMsg+"]";
				}
			}
		}
		return "[<empty>; "+undefMsg+"]";

	}
	/**
	 * Method to check if inital value can be populated or not
	 * @param value
	 * @return
	 */
	private boolean checkInitalValueIfDefaultEnabled(Object value){
		// Non-optional attributes always pass; optional ones pass when the value is the
		// BFUndefined singleton.
		if(!attribute.isOptional())
			return true;
		if((attribute.isOptional()) && (value instanceof BFUndefined)){
			return true;			
		}
		else if((isMicroflowDefaultOptionEnabled()) && (value instanceof BFUndefined)){
			return false;			
		}
		return true;
		
	}

	/**Method to return audit category list
	 * @return
	 */
	private List<String> getAuditCategory(){	
		return AuditHelper.getAuditCategory();
	}

	private boolean validateDateFormat(String strDate){
		 boolean flag = true;
		 String year = "";
		 // A null or empty string fails validation.
		 if(strDate != null && !"".equals(strDate)) {
		 try{
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd"); 
				try {
					// Non-lenient parsing rejects out-of-range fields instead of rolling them
					// over. The position check rejects trailing text after a valid date.
					formatter.setLenient(false);
					ParsePosition pos = new ParsePosition(0);
					if (formatter.parse(strDate, pos) == null || pos.getIndex() != strDate.length()) {
						throw new ParseException(strDate, pos.getIndex());
					}
					// The text before the first '-' is the year. More than four characters fails
					// even when the pattern parsed it.
					year = strDate.substring(0, strDate.indexOf("-"));
					if(year.length()>4) {
						flag = false;
					}
				} catch (ParseException e) {
					flag = false;
				}
		 }catch (Exception ex) {
			 LOG.error(ex.getMessage());
		 }
		 } else {
			 flag = false;
		 }
		return flag;
	}
	
	/**
	 * Reports the microflow default option itself, not the isFromBFTCMsg field.
	 */
	public boolean isFromBFTCMsgDescriptor() {
		return isMicroflowDefaultOptionEnabled();
	}

	/**
	 * Any call sets isFromBFTCMsg to TRUE, whatever the argument. The argument becomes the fixed
	 * default-option value. Descriptors are cached by PropertySource, so this must run before the
	 * first getPropertyDescriptors call to affect them.
	 */
	public void setFromBFTCMsgDescriptor(boolean isFromBFTCMsg) {
		this.isFromBFTCMsg = Boolean.TRUE;
		this.setMicroflowDefaultOptionEnabled(isFromBFTCMsg);
	}
	
	/**
	 * Without a fixed value, reads the open editor's diagram: a nonzero default option means
	 * enabled. The result is cached for use when no editor is open.
	 */
	private boolean isMicroflowDefaultOptionEnabled() {
		if(isFromBFTCMsg)
			return microflowDefaultOptionEnabled;
		
		if(BPEditor.getBPEditor() != null){
			microflowDefaultOptionEnabled =  BPEditor.getBPEditor().getBPDiagram().getDefaultOption().intValue()!=0;
			return microflowDefaultOptionEnabled;
		}
		else
			return microflowDefaultOptionEnabled;
	}

	public void setMicroflowDefaultOptionEnabled(boolean isFromBFTCMsg) {
		this.microflowDefaultOptionEnabled = isFromBFTCMsg;
	}
}
