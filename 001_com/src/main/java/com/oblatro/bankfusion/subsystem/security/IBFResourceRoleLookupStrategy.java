/*
 * Declares lookups that return the roles tied to a resource, either by resource name (optionally
 * through a given persistence objects factory) or by resource class.
 */
package com.oblatro.bankfusion.subsystem.security;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

import java.util.Collection;

public interface IBFResourceRoleLookupStrategy {

	public Collection getResourceNameRelatedRoles(String resourceName);
	
	public Collection getResourceNameRelatedRoles(IPersistenceObjectsFactory pof, String resourceName);
	
	public Collection getResourceClassRelatedRoles(Class resourceClass);
}
