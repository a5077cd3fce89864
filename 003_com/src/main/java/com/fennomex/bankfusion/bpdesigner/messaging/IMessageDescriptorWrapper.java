/*
 * Declares the contract for a message descriptor held as a Wrapper: identity and display name,
 * data representation, direction, one of three message kinds, a timeout, reply routing, attribute
 * ids with their values, a screen definition and several untyped metadata slots. Each item is read
 * and written through a getter and setter pair, except the kind, which is chosen by calling one of
 * three argument-free setters.
 */
package com.fennomex.bankfusion.bpdesigner.messaging;

import com.fennomex.bankfusion.core.Wrapper;

import java.util.ArrayList;
import java.util.Hashtable;

public interface IMessageDescriptorWrapper 
extends Wrapper
{
	public String getId();
	
	public void setId(String messageDescriptorid);
	
	public String toString();
	
	public String getDisplayName();
	
	public void setDisplayName(String displayName);
	
	public String getDataRepresentation();
	
	public void setDataRepresentation(String dataRepresentation);
	
	public boolean isIncoming(); 
	
	public void setIncoming(boolean incoming); 
		
	public boolean isRequest(); 
	
	/**
	 * Takes no argument: calling it selects the request kind, while isResponse and isNotification
	 * report the other two kinds.
	 */
	public void setRequest(); 
	
	public boolean isResponse(); 
	
	public void setResponse(); 
	
	public boolean isNotification();
	
	public void setNotification();
	
	public int getTimeOutPeriod();
	
	public void setTimeOutPeriod(int timeOutPeriod);
	
	public boolean isRespondToSource();
	
	public void setRespondToSource(boolean respondToSource);
	
	public String getDestination();
	
	public void setDestination(String destination);
	
	public ArrayList getAttrIds();
	
	public void setAttrIds(ArrayList attrIds);
	
	public Hashtable getAttrValues();
	
	public void setAttrValues(Hashtable attrValues);
	
	public Hashtable getScreenDefinition();
	
	public void setScreenDefinition(Hashtable screenDefinition);

	public Object getMsgMetaData();

	public void setMsgMetaData(Object msgMetaData);
	
	public Object getTemplate();

	public void setTemplate(Object template);
	
	public Object getExtendedMeta();

    public void setExtendedMeta(Object extendedMeta);
    
    public ArrayList getMsgInputTags();

	public void setMsgInputTags(ArrayList msgInTags);
}
