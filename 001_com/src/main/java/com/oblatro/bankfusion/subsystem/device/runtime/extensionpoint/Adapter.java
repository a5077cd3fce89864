package com.oblatro.bankfusion.subsystem.device.runtime.extensionpoint;

/**
 * Plain holder for an adapter; id is the key under which AdaptersList.reorganise maps it.
 */
public class Adapter {

	private String id;
	private String payLoadMFID;

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the payLoadMFID
	 */
	public String getPayLoadMFID() {
		return payLoadMFID;
	}

	/**
	 * @param payLoadMFID
	 *            the payLoadMFID to set
	 */
	public void setPayLoadMFID(String payLoadMFID) {
		this.payLoadMFID = payLoadMFID;
	}

}
