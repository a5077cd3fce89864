/*
 * Builds the Event attribute object from an IEvent, which CollectedEventsImpl uses when gathering
 * collectible information events. Identifying fields and messages are copied across, type 1, 2 or
 * 3 becomes the Error, Warning or Info severity string, and the detail objects become a filtered
 * string array of message parameters.
 */
package com.oblatro.bankfusion.common.runtime.eventcode;

import bf.com.oblatro.bf.attributes.Event;
import bf.com.oblatro.bf.attributes.EvtMsgParams;

import com.oblatro.bankfusion.common.eventcode.EventHolder;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EventTransformer {
    
    public static final String cvsRevision = "$Revision: 1.1 $";
    
    static
    {
        Tracer.register(cvsRevision);
    }

    public Event getComplexTypeEventObject(IEvent iEvent){
        Event event = new Event();
        EvtMsgParams messageParameters = new EvtMsgParams();
        event.setEventID(iEvent.getEventID());
        event.setEventNumber(iEvent.getEventNumber());
        event.setIsHandleable(iEvent.getHandleable());
        event.setIsCollectable(iEvent.getCollectible());
        // A null result leaves the parameter holder empty, but it is still attached to the event.
        String[] msgParams = convertObjectArrayToStringArray(iEvent.getDetails());
        if(msgParams != null)
            messageParameters.setMessageParameters(msgParams);
        event.setMessageParameters(messageParameters);
        event.setSubsystemCode(iEvent.getSubSystemCode());
        event.setDescription(iEvent.getDescription());
        event.setEventMessage(iEvent.getMessage());
        // event types: 1 error, 2 warning, 3 information
        switch(iEvent.getType()){
        	case 1 : event.setSeverity(EventHolder.EventSeverity.Error.getSeverityString());
        	                                    break;
        	case 2: event.setSeverity(EventHolder.EventSeverity.Warning.getSeverityString());
            									break;
			case 3: event.setSeverity(EventHolder.EventSeverity.Info.getSeverityString());
            										break;
            // Any type other than 1, 2 or 3 leaves the severity null.
            default:event.setSeverity(null);
        }
        
        return event;
    }
    
	private String[] convertObjectArrayToStringArray(Object[] object) {
		
		List<String> stringList = null;
		String[] strArray = null;
		
		if ((object != null) && (object.length > 0)) {
			stringList = new ArrayList<String>();
			strArray = new String[object.length];
			// Each detail must be a String, because the elements are stored into a String array.
			Arrays.asList(object).toArray(strArray);	
			

			// Null and empty entries are dropped, so details {"a", null, ""} give {"a"}.
			for (String strarray : strArray) {
				if(strarray != null) {
					if(!strarray.isEmpty())
					stringList.add(strarray);
				}
			}
			
			// This can be an empty array when every entry was dropped; null is returned only for
			// null or zero-length input.
			strArray = stringList.toArray(new String[stringList.size()]);	
			return strArray;
		}
		
		return null;
	}
}
