/*
 * For a UDF control on a screen, runs the dependent services of every UDF field that depends on
 * that control, and collects their results into one custom output. The UDF definitions for the
 * control's business object come from a cached message descriptor, or from the database when the
 * cache has no entry for that object. Each matching field calls either a microflow directly or a
 * Java class through a wrapper microflow, both with the caller's input payload and user locator.
 * Only a returned map's "UserExitResult" value is kept, as a mapping entry keyed by field name and
 * business object.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.CustomUDFType;
import bf.com.oblatro.bankfusion.attributes.MappingEntry;
import bf.com.oblatro.bankfusion.attributes.UDFDataCollection;
import bf.com.oblatro.bankfusion.attributes.UDFInformation;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.oblatro.bankfusion.subsystem.messaging.common.impl.MessageDescriptor;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CallDependentServicesImpl extends AbstractCallDependentServices implements ICallDependentServices {

	private static final transient Log LOG = LogFactory.getLog(CallDependentServicesImpl.class.getName());

	/**
	 * The environment argument is ignored, so both constructors behave the same.
	 */
	public CallDependentServicesImpl(BankFusionEnvironment env) {
		super();
	}

	public CallDependentServicesImpl() {
		super();
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {

		CustomUDFType inputPayLoad = getF_IN_customInputPayLoad();
		String associtedControlName = getF_IN_associatedControlName();
		ICacheService cacheService = (ICacheService) (ServiceManagerFactory.getInstance().getServiceManager()).getServiceForName("CacheService");
		// The descriptor is looked up in the non-replicated cache by message resource id, under
		// the message cache key.
		MessageDescriptor descriptor = (MessageDescriptor) cacheService.getCacheObject("bfNonReplicationCache", getF_IN_messageResourceId(), "BFTCMessageCacheKey");
		UDFDataCollection dataCollection = null;
		// Map from business object name to its UDFDataCollection, stored on the descriptor under
		// property "513".
		HashMap panelInfo = (HashMap)descriptor.getProperty("513");
		String boName = UserDefinedFieldsUtil.getAssociatedBOName(associtedControlName, panelInfo);
		// If the cached map has no entry for this business object, the definitions are read from
		// the database instead.
		if((UDFDataCollection)panelInfo.get(boName) != null){
			dataCollection=(UDFDataCollection)((HashMap)descriptor.getProperty("513")).get(boName);
		}else
		{
			dataCollection = UserDefinedFieldsUtil.readUDFdataFromDB(boName);
		}
		UDFInformation[] udfInformation = dataCollection.getUDFDataGroup();
		CustomUDFType outPutcustomType = new CustomUDFType();

		for (int i = 0; i < udfInformation.length; i++) {
			UDFInformation udfInfo = udfInformation[i];
			String depServiceId = udfInfo.getUDFFIELDDETAILS().getDEPENDENTONSERVICEID();
			String parentControlName = null;
			if ( udfInfo.getUDFFIELDDETAILS().getDEPENDENTON() != null && !udfInfo.getUDFFIELDDETAILS().getDEPENDENTON().isEmpty()) {
				// The parent control name is built in the same form as the associated control
				// name. For example, DEPENDENTON "COUNTRY" with ASSOCIATEDBO "customer" gives
				// "UDF_COUNTRY_CUSTOMER".
				parentControlName = "UDF_" + udfInfo.getUDFFIELDDETAILS().getDEPENDENTON() + "_" + udfInfo.getASSOCIATEDBO().toUpperCase();
			}
			// Call the dependent service if the field has a dependent service id
			// and depends on the associated control.
			if(depServiceId!=null&&!depServiceId.isEmpty()&&parentControlName!=null&&parentControlName.equals(associtedControlName)){
				// Map used to get the return parameters from the Microflow
				Map resultMap = new HashMap();
				Object result = null;
				// User locator to be set while calling microflow
				String userLocator = BankFusionThreadLocal.getUserLocator().getStringRepresentation();
				Map<String, Object> params = new HashMap<String, Object>();
				// A type other than "Microflow" or "Java" leaves result null, so no entry is added
				// for that field.
				String depServiceImplType = udfInfo.getUDFFIELDDETAILS().getDEPSERVICEIMPLTYPE();
				if(depServiceImplType.equals("Microflow")){
					// setting the inputpayload to be set when calling microflow
					params.put("inputPayLoad", inputPayLoad);
					//call the microflow and get the result
					result = UserDefinedFieldsUtil.callMicroflowService(UserDefinedFieldsUtil.removeMicroflowExtension(udfInfo.getUDFFIELDDETAILS().getDEPSERVICEARTEFACTNAME()), params, userLocator);
				}else if(depServiceImplType.equals("Java")){
					// setting the inputpayload to be set when calling microflow
					params.put("inputPayLoad", inputPayLoad);
					// Java implementations are not loaded here; the wrapper microflow
					// "UDFEventsWrapper" gets the class name and the "UserExit" display type.
					params.put("displayType", "UserExit");
					params.put("javaClassName", udfInfo.getUDFFIELDDETAILS().getDEPSERVICEARTEFACTNAME());
					String mfName = "UDFEventsWrapper";
					result = UserDefinedFieldsUtil.callMicroflowService(mfName, params, userLocator);
				}
				// for setting the Map retrieved by the Microflow.
				if (result instanceof HashMap) {
					// A result that is not a HashMap leaves resultMap empty, which adds no entry.
					resultMap = (HashMap) result;
				}
				// set the result to Custom type as mapping entry.
				MappingEntry resultMapEntry = new MappingEntry();
				if (resultMap.get("UserExitResult") != null) {
					// The key is the UDF name plus the upper-cased business object, for example
					// "CITY" and "customer" give "CITY_CUSTOMER".
					resultMapEntry.setKey(udfInfo.getUDFNAME() + "_" + udfInfo.getASSOCIATEDBO().toUpperCase());
					resultMapEntry.setValue(resultMap.get("UserExitResult"));
					outPutcustomType.addMappingEntry(resultMapEntry);
				}
			}

		}
		// Set even when no field matched, in which case it carries no entries.
		setF_OUT_customUDFOutput(outPutcustomType);

	}

}
