/*
 * Looks for an offline message and its endpoint id in the first entry of the list stored under
 * "038" in the response data. When a non-empty message is present, it is sent to the JMS endpoint
 * with that id, and both keys are then removed from that entry, which is the same map the response
 * holds. Send failures are logged and raised as a technical event, and the removal still happens.
 */
package com.oblatro.bankfusion.offline.impl;

import com.oblatro.bankfusion.common.command.ICommandRequest;
import com.oblatro.bankfusion.common.command.ICommandResponse;
import com.oblatro.bankfusion.common.eventcode.ITechnicalEventSupport;
import com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport;
import com.oblatro.bankfusion.offline.IOfflineSynchronizer;
import com.oblatro.bankfusion.subsystem.messaging.MessageSenderUtil;
import com.oblatro.bankfusion.subsystem.messaging.runtime.util.RetreiveEndPoint;
import com.fennomex.bankfusion.core.BankFusionException;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.camel.component.jms.JmsEndpoint;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class sends the offline message contained in a microflow response to its JMS end point
 * and removes it from the response.   
 *
 */
public class MicroFlowCommandSynchronizer implements IOfflineSynchronizer {


	private static final transient Log LOG = LogFactory.getLog(MicroFlowCommandSynchronizer.class.getName());
	/**
	 * Message text for the exception raised when no endpoint is found for the id.
	 */
	private static final String excepMsg="Unable to process request. Please try again.";

	private ITechnicalEventSupport teSupport = null;
	
	@Override
    public void synchronize(ICommandRequest request, ICommandResponse response) {
    	    	     	
     	// Expects a HashMap whose "038" entry is a non-empty ArrayList of HashMaps; only index 0
     	// is examined.
     	HashMap<String, Object> respData = (HashMap<String, Object>) response.getData();
     	ArrayList list = (ArrayList)respData.get("038");
     	HashMap<String, Object> data = (HashMap<String, Object>)list.get(0);

     	String offlineMessage = (String)data.get("OFFLINERESPONSE_\u00fe");
     	String endPointId = (String)data.get("ENDPOINTID_\u00fe");

     	// A null or empty message leaves the response untouched and sends nothing.
     	if (offlineMessage != null && !"".equals(offlineMessage)) {
    		sendMessage(offlineMessage,endPointId);  
    		// Runs after sendMessage, which catches its own BankFusionException, so the keys are
    		// removed even when the send failed.
    		removeOffLineMessageFrmResponse(data);
    	}
    }

	private void removeOffLineMessageFrmResponse(
			HashMap<String, Object> data) {
		data.remove("OFFLINERESPONSE_\u00fe");
		data.remove("ENDPOINTID_\u00fe");
	} 

	private void sendMessage(String data,String endPointId) {
		try{
	    	JmsEndpoint endPoint = (JmsEndpoint) RetreiveEndPoint.getMessageEndPoint(endPointId);
	    	// A missing endpoint is turned into a BankFusionException so it takes the same logging
	    	// and event path as a send failure.
	    	if(endPoint == null){
				throw new BankFusionException(10300215,excepMsg);
	    	}else{
				MessageSenderUtil.sendMessage(endPoint, data);
	    	}
		}catch (BankFusionException exception) {
			LOG.error(new StringBuilder("Could not synchornize data with branch ").append(exception.getMessage()));
			getTechnicalEventSupport().raiseTechnicalErrorEvent(11500156, new Object[] { }, LOG);
		}
	}
	
	/**
	 * Prefers the injected instance, otherwise the shared singleton.
	 */
	private ITechnicalEventSupport getTechnicalEventSupport() {
		if (teSupport != null) {
			return teSupport;
		}
		return TechnicalEventSupport.getInstance();
	}
   
	public void setTechnicalEventSupport(ITechnicalEventSupport tes) {
		teSupport = tes;
	}

}
