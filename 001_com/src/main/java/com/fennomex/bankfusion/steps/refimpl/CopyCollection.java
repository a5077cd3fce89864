/*
 * Copies the name and value of each custom property in the input's CustomPropertiesType into a new
 * workflow CustomProperties collection and outputs it. Any input that is not a
 * CustomPropertiesType produces an empty collection.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.CustomPropertiesType;
import bf.com.oblatro.bankfusion.workflow.attributes.CustomProperties;
import bf.com.oblatro.bankfusion.workflow.attributes.CustomProperty;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class CopyCollection extends AbstractCopyCollection {

	public CopyCollection(BankFusionEnvironment env) {
		super(env);
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {
		
		Object object = getF_IN_HTMCustomProperties();
		CustomProperties bfCustomProperties = new CustomProperties();
		int propertyCount;
		// instanceof is false for null, so a null input also takes the empty path.
		if(object instanceof CustomPropertiesType) {
			CustomPropertiesType htmCustomPropType = (CustomPropertiesType) object;
			propertyCount = htmCustomPropType.getCustomPropertyCount();
			for(int i=0; i<propertyCount; i++) {
				CustomProperty bfCustomProperty = new CustomProperty();
				bfCustomProperty.setName(htmCustomPropType.getCustomProperty(i).getName());
				String value = htmCustomPropType.getCustomProperty(i).getValue();
				// A null value becomes an empty string, so each copied property has a non-null
				// value; names are copied as they are.
				if (value == null) {
					value = "";
				}
				bfCustomProperty.setValue(value);
				bfCustomProperties.addCustomProperty(bfCustomProperty);
			}
		}

		setF_OUT_customProperties(bfCustomProperties);
	}

}
