/*
 * Builds a table of the devices held in the current user session, keeping only those whose type
 * and class match the DEVICETYPE and DEVICECLASS inputs. The process method trims the two filters
 * into fields. createVectorTable then reads those fields while walking the session's device map,
 * so it depends on process having set them first.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.device.runtime.impl.BankFusionDeviceDetails;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractGetDeviceList;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * This class retrieves the filtered list of Device available in the session, based on the passed device class and device type.
 * This return the list in the vector table form. 
 * 
 *
 */
public class GetDeviceList extends
        AbstractGetDeviceList {

	private String deviceType;
	private String deviceClass;
	/**
	 * @param env
	 */
	public GetDeviceList(BankFusionEnvironment env) {
		super(env);
	}

	

	/**
	 * @param env
	 * @throws BankFusionException
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException 
	{
		deviceType = getF_IN_DEVICETYPE();
		deviceClass = getF_IN_DEVICECLASS();
		// Trimming means a filter made only of spaces becomes empty and, like null, matches every
		// device.
		if(deviceType != null)
			deviceType = deviceType.trim();
		if(deviceClass != null)
			deviceClass = deviceClass.trim();


		Map<String,BankFusionDeviceDetails> deviceDetailsMap = new HashMap<String,BankFusionDeviceDetails>();

		// The empty map created above is replaced by the session's device list, and one row is
		// appended below for each matching entry.
		deviceDetailsMap=BankFusionThreadLocal.getUserSession().getDeviceList(); 

		setF_OUT_DEVICELIST(createVectorTable(deviceDetailsMap));
	}

	public VectorTable createVectorTable(Map<String,BankFusionDeviceDetails> deviceDetailsMap)
	{
		VectorTable vectorTable= new VectorTable();
		Hashtable<String, Object> hashtable = new Hashtable<String, Object>();
		String deviceName="";
		Iterator<String> keys=deviceDetailsMap.keySet().iterator();
		while(keys.hasNext()){
			deviceName=keys.next();
			BankFusionDeviceDetails deviceDetails= new BankFusionDeviceDetails();
			deviceDetails=deviceDetailsMap.get(deviceName);
			String type=deviceDetails.getDeviceType();
			String className=deviceDetails.getDeviceClass();
			// an empty filter value matches every device
			if((deviceType == null||deviceType.equalsIgnoreCase(type)||(deviceType.equals("")) )
					&&(deviceClass == null||deviceClass.equalsIgnoreCase(className)||deviceClass.equalsIgnoreCase(""))){
		    // Matching ignores case, so a type filter of printer matches a device type of PRINTER.
		    // The null checks come first, so the equals calls never run on a null filter.
		    hashtable.put("ADAPTERTYPE", deviceDetails.getAdapterName());
		    hashtable.put("ISDEFAULT", deviceDetails.isDefaultDevice());
		    hashtable.put("DEVICECLASS", deviceDetails.getDeviceClass());
		    hashtable.put("DEVICENAME", deviceDetails.getDeviceName());
		    
		    vectorTable.addAll(new VectorTable(hashtable));
			}
		}
		return vectorTable;
	}

}
