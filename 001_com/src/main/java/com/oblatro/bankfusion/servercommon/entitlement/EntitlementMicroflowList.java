/*
 * Turns a list of Entitlement entries into a lookup by entitlement type. Entries go into the
 * vector first. reorganise then copies them into the map and clears and drops the vector, so
 * getMicroflowId and getEntitlementAsMap see entries only after reorganise has run, and
 * getEntitlement returns null from then on.
 */
package com.oblatro.bankfusion.servercommon.entitlement;

import com.fennomex.bankfusion.core.IReorganisable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class EntitlementMicroflowList implements IReorganisable {
	
	private Vector entitlement = new Vector();
	
	private final HashMap map = new HashMap();


	/**
	 * @return Returns the entitlement.
	 */
	public Vector getEntitlement() {
		return entitlement;
	}

	/**
	 * @param profile The entitlement to set.
	 */
	public void setEntitlement(final Vector profile) {
		entitlement = profile;
	}
	
	/**
	 * Returns null both for an unknown type and for an entry whose microflow ID is null.
	 */
	public String getMicroflowId(final String entitlementtype){
		final Entitlement entitlement = (Entitlement) this.map.get(entitlementtype);
		if(entitlement != null){
			return entitlement.getMicroflowid();
		} else {
			return  null;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * Converts the vector list to a hashmap
	 * 
	 * @see com.fennomex.bankfusion.core.IReorganisable#reorganise()
	 */
	@Override
	public void reorganise() {
		final Iterator itr = entitlement.iterator();
		while (itr.hasNext()) {
			final Entitlement prof = (Entitlement) itr.next();
			// When two entries share a type, the later one in the vector replaces the earlier; a
			// null type becomes the map's null key.
			this.map.put(prof.getEntitlementtype(), prof);
		}
		this.entitlement.clear();
		this.entitlement = null;

	}
	public HashMap getEntitlementAsMap(){
		return this.map;
	}

}
