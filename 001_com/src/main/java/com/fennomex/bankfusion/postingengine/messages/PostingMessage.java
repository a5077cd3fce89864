package com.fennomex.bankfusion.postingengine.messages;

/**
 * This class represents all the information that needs to be known about the event that
 * has triggered the posting engine. Within it will be a reference to the service data
 * for the event. This information should be available at the locations before the
 * service is stored.
 */
public abstract class PostingMessage
extends com.oblatro.bankfusion.subsystem.postingengine.runtime.impl.PostingMessage {
}
