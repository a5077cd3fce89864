/*
 * Publishes the WSDLs found under the input folder path through the UDDI bulk publishing utility.
 * It returns one table row per service, holding the service name and the publish status the
 * utility reported for it.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.webservice.wsdl.publisher.BankFusionUDDIBulkPublishingUtility;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UDDIBulkPublishingUtilityFatom extends AbstractUDDIBulkPublishingUtilityFatom {
	
	public UDDIBulkPublishingUtilityFatom(){
		super();
	}

	public UDDIBulkPublishingUtilityFatom(BankFusionEnvironment env) {
		super(env);
		
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {
		Map wsdlList = BankFusionUDDIBulkPublishingUtility
				.publishWSDLS(getF_IN_FolderPath());
		VectorTable outVector = new VectorTable();

		for (Iterator iterator = wsdlList.keySet().iterator(); iterator
				.hasNext();) {
			// A new map per key gives each service its own one-row table, appended to outVector.
			// Row order follows the key order of the returned map, and an empty map yields an
			// empty table.
			HashMap map = new HashMap();
			String serviceName = (String) iterator.next();
			map.put("WEBSERVICE_NAME", serviceName);
			map.put("UDDI_PUBLISH_STATUS", wsdlList.get(serviceName));
			outVector.addAll(new VectorTable(map));
		}

		setF_OUT_List(outVector);

	}

}
