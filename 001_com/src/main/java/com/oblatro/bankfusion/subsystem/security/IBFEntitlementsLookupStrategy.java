package com.oblatro.bankfusion.subsystem.security;

import java.util.List;

/**
 * The answer is a single boolean. The method list is a raw List, so implementations cast its
 * entries themselves.
 */
public interface IBFEntitlementsLookupStrategy {

	/** This method is used to determine whether the user is entitled to the resource
	 * being requested, i.e. the resource class would be like Account, BankTransactions
	 * and its instance value or ID would be supplied as the resource value
	 * and the entitled methods would be "ALL" or "CREATE, MODIFY, DELETE, etc...
	 * 
	 * @param resourceClass
	 * @param resourceValue
	 * @param entitledMethods
	 */
	public boolean isEntitledForResource(String resourceClass, String resourceValue, List entitledMethods);
	
}
