package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.INotifier;
import com.oblatro.bankfusion.subsystem.task.ITaskMessagesSender;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;

/**
 * 
 * Config for poller notifiers.
 *
 */
public class NotifierConfig {
	/**
	 * All fields stay null until set; getNotifier and getMessageSender need their class names set.
	 */
	private String name;
	private String channel;
	private String notifierClassName;
	private String msgSenderClassName;
	
	
	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return Returns the notifierClassName.
	 */
	public String getNotifierClassName() {
		return notifierClassName;
	}
	/**
	 * @param notifierClassName The notifierClassName to set.
	 */
	public void setNotifierClassName(String notifierClassName) {
		this.notifierClassName = notifierClassName;
	}	
	/**
	 * @return Returns the msgSenderClassName.
	 */
	public String getMsgSenderClassName() {
		return msgSenderClassName;
	}
	/**
	 * @param msgSenderClassName The msgSenderClassName to set.
	 */
	public void setMsgSenderClassName(String msgSenderClassName) {
		this.msgSenderClassName = msgSenderClassName;
	}
	
	public INotifier getNotifier() {
		// Resolves the class name on every call. The instance must implement INotifier or the cast
		// throws ClassCastException.
		return (INotifier)BankFusionClassLoader.getInstance(getNotifierClassName());
	}
	public ITaskMessagesSender getMessageSender() {
		// Same lookup for the sender, which must implement ITaskMessagesSender.
		return (ITaskMessagesSender)BankFusionClassLoader.getInstance(getMsgSenderClassName());
	}
	/**
	 * @return Returns the channel.
	 */
	public String getChannel() {
		return channel;
	}
	/**
	 * @param channel The channel to set.
	 */
	public void setChannel(String channel) {
		this.channel = channel;
	}
}
