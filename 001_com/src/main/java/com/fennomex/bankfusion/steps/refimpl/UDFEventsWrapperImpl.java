/*
 * Runs a custom Java class named in the step input against screen data. The mapping entries become
 * a key-value map, the class is loaded through the dynamic class loader, and its process(Map)
 * method is invoked. The result then becomes a validation error, a pick list collection, or the
 * output as it is.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.CustomUDFType;
import bf.com.oblatro.bankfusion.attributes.MappingEntry;
import bf.com.oblatro.bankfusion.attributes.PickList;
import bf.com.oblatro.bankfusion.attributes.PickListCollection;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.hibernatesupport.ClassLoaderFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Loads particular custom java implementation for validates/displayType
 * properties and invokes it.
 * 
 */
public class UDFEventsWrapperImpl extends AbstractUDFEventsWrapper {

	public UDFEventsWrapperImpl() {
		super();
	}

	@Deprecated
	public UDFEventsWrapperImpl(BankFusionEnvironment env) {
		super(env);
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {

		CustomUDFType screenData = getF_IN_screenPayLoad();

		MappingEntry inputArray[] = screenData.getMappingEntry();

		String javaClassName = getF_IN_javaClassName();
		String displayType = getF_IN_displayType();

		HashMap<String, Object> customData = new HashMap<String, Object>();
		// A later entry with the same key overwrites an earlier one.
		for (MappingEntry mappingEntry : inputArray) {
			customData.put(mappingEntry.getKey(), mappingEntry.getValue());
		}
		Object customJavaProcessResponse = null;

		try {

			// The class needs an accessible no-argument constructor. process must be declared on
			// the class itself, since getDeclaredMethod does not search superclasses.
			Object processor = ClassLoaderFactory.getDynamicClassLoader().loadClass(javaClassName).newInstance();
			Method method = processor.getClass().getDeclaredMethod("process", Map.class);
			customJavaProcessResponse = method.invoke(processor, customData);

		} catch (Exception e) {
			// Reflection wraps exceptions thrown inside process in InvocationTargetException, so
			// the cause is unwrapped to surface the custom code's own error.
			throw new BankFusionException(e.getCause() != null ? e.getCause() : e);
		}
		// A null response sets no output. For CustomValidator, any non-null response means the
		// check failed, and its text becomes the error message.
		if (customJavaProcessResponse != null) {
			if ("CustomValidator".equals(displayType)) {
				throw new BankFusionException(-99999, customJavaProcessResponse.toString());
			} else {
				if (customJavaProcessResponse instanceof HashMap) {
					setF_OUT_Result(convertResultToPickListOutput((HashMap<String, Object>) customJavaProcessResponse));
				} else {
					setF_OUT_Result(customJavaProcessResponse);
				}
			}
		}
	}

	private PickListCollection convertResultToPickListOutput(Map<String, Object> customJavaProcessResponse) {
		PickListCollection pickListColl = new PickListCollection();
		PickList pickList;
		// Each map key becomes one pick list whose description is the key and whose values are the
		// mapped object, in the map's iteration order.
		for (String key : customJavaProcessResponse.keySet()) {
			pickList = new PickList();
			pickList.setDescription(key);
			pickList.setValues((customJavaProcessResponse.get(key)));
			pickListColl.addPickListCollValues(pickList);
		}
		return pickListColl;
	}

}
