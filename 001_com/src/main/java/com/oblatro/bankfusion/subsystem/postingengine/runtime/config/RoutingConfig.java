package com.oblatro.bankfusion.subsystem.postingengine.runtime.config;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Holds the routing tables of the posting engine. The sequential router settings are not re-keyed.
 */
public class RoutingConfig {
	public static final String cvsRevision = "$Revision: 1.7 $";

	static {
		Tracer.register(cvsRevision);
	}
	
	private Hashtable consolidationProfiles;
	private Hashtable routes;
	private Hashtable deferredProfiles;
	private Hashtable preSetProfiles;
	private SequnetialRouterConfig seqRouterCongfig;
	
	/**
	 * @return Returns the consolidationProfiles.
	 */
	public Hashtable getConsolidationProfiles() {
		return consolidationProfiles;
	}
	/**
	 * @return Returns the deferredProfiles.
	 */
	public Hashtable getDeferredProfiles() {
		return deferredProfiles;
	}
	
	/**
	 * @return Returns the routes.
	 */
	public Hashtable getRoutes() {
		return routes;
	}
	/**
	 * @param consolidationProfiles The consolidationProfiles to set.
	 */
	public void setConsolidationProfiles(Hashtable consolidationProfiles) {
		this.consolidationProfiles = consolidationProfiles;
	}
	/**
	 * @param deferredProfiles The deferredProfiles to set.
	 */
	public void setDeferredProfiles(Hashtable deferredProfiles) {
		this.deferredProfiles = deferredProfiles;
	}
	/**
	 * @param routes The routes to set.
	 */
	public void setRoutes(Hashtable routes) {
		this.routes = routes;
	}
	/**
	 * Re-keys each table by the id of the elements it holds.
	 */
	protected void reHashTables(){
		// All four tables must be set before this runs, or elements() fails. The keys the tables
		// came with are discarded; only their values are kept.
		Hashtable newHashTable = new Hashtable();
		Object keyObj;
		
		Enumeration enumeration = routes.elements();
		
		while(enumeration.hasMoreElements()){
			PostingRoute route = (PostingRoute)enumeration.nextElement();
			keyObj = route.getRouteID();
			// Hashtable rejects a null key, so a route without an id stops the rehash with
			// NullPointerException. Routes sharing an id keep only one, and which one depends on
			// enumeration order.
			newHashTable.put(keyObj,route);
		}
		// Each table is swapped in whole only after it is fully built, so a failure part way
		// leaves the later tables keyed as they were loaded.
		routes = newHashTable;
		
		newHashTable = new Hashtable();
		enumeration = consolidationProfiles.elements();
		
		while(enumeration.hasMoreElements()){
			
			ConsolidationProfile profile = (ConsolidationProfile)enumeration.nextElement();
			keyObj = profile.getId();
			newHashTable.put(keyObj,profile);
		}
		consolidationProfiles = newHashTable;
		
		newHashTable = new Hashtable();
		enumeration = deferredProfiles.elements();
		
		while(enumeration.hasMoreElements()){
			DeferredProfile profile = (DeferredProfile)enumeration.nextElement();
			keyObj = profile.getId();
			newHashTable.put(keyObj,profile);
		}
		deferredProfiles = newHashTable;
		
		newHashTable = new Hashtable();
		enumeration = preSetProfiles.elements();
		
		while(enumeration.hasMoreElements()){
			PresetProfile profile = (PresetProfile)enumeration.nextElement();
			keyObj = profile.getId();
			newHashTable.put(keyObj,profile);
		}
		preSetProfiles = newHashTable;
	}
	/**
	 * @return Returns the preSetProfiles.
	 */
	public Hashtable getPreSetProfiles() {
		return preSetProfiles;
	}
	/**
	 * @param preSetProfiles The preSetProfiles to set.
	 */
	public void setPreSetProfiles(Hashtable preSetProfiles) {
		this.preSetProfiles = preSetProfiles;
	}
	/**
	 * @return Returns the seqRouterCongfig.
	 */
	public SequnetialRouterConfig getSeqRouterCongfig() {
		return seqRouterCongfig;
	}
	/**
	 * @param seqRouterCongfig The seqRouterCongfig to set.
	 */
	public void setSeqRouterCongfig(SequnetialRouterConfig seqRouterCongfig) {
		this.seqRouterCongfig = seqRouterCongfig;
	}
	
}
