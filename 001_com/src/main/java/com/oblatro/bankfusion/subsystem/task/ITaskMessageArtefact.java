/*
 * Named settings for a task message, each a string naming a component (recipients, texts and
 * payload providers, processor, recipient microflow), plus a type and option names; only the
 * option list has no setter.
 */
package com.oblatro.bankfusion.subsystem.task;

import java.util.List;

public interface ITaskMessageArtefact {

	String getName() ;

	void setName(String name) ;

	String getRecipientMicroflowName() ;

	void setRecipientMicroflowName(String recipientMicroflowName) ;

	String getRecipientsProviderName() ;

	void setRecipientsProviderName(String recipientsProviderName) ;

	String getTextsProviderName() ;

	void setTextsProviderName(String textsProviderName);

	String getType() ;

	void setType(String type) ;

	String getPayloadProviderName() ;

	void setPayloadProviderName(String payloadProviderName) ;

	String getConfiguredProcessorName() ;

	void setConfiguredProcessorName(String configuredProcessorName) ;

	List<String> getConfiguredOptionsNames() ;

}
