/*
 * Value key made of a group id and a service id; two keys are equal only when both ids match, and
 * both ids must be non-null because equals and hashCode call methods on them.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

public class BatchKey {

	private String groupId;
	private String serviceId;
	
	public BatchKey(String groupId , String serviceId ) {
		this.groupId = groupId;
		this.serviceId = serviceId;
	}
	
	public String getGroupId() {
		return groupId;
	}
	public String getServiceId() {
		return serviceId;
	}
	
	public String toString() {
		return groupId +":"+serviceId;
	}
	
	public boolean equals(Object obj) {
		if(!(obj instanceof BatchKey))
			return false;
		BatchKey targetObj = (BatchKey) obj;
		return isEqual(targetObj);
	}
	
	private boolean isEqual( BatchKey key) {
		if(!groupId.equals(key.groupId))
			return false;
		
		if(!serviceId.equals(key.serviceId))
			return false;
		
		return true;
	}
	
	public int hashCode() {
		// Adds the two hashes, so swapped ids collide: "a":"b" and "b":"a" both hash to 97 + 98 =
		// 195, yet they are not equal.
		return groupId.hashCode() + serviceId.hashCode();
	}
	
}
