package com.oblatro.bankfusion.subsystem.postingengine.runtime.config;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Links one preset to a route, a deferred profile and a consolidation profile by their ids.
 * RoutingConfig keys presets by their own id.
 */
public class PresetProfile  {

	public static final String cvsRevision = "$Revision: 1.6 $";

	static {
		Tracer.register(cvsRevision);
	}

	private String id;
	private boolean enabled;
	private String routeID;
	private String deferredProfileID;
	private String consolidationProfileID;
	
	
	/**
	 * @return Returns the consolidationProfileID.
	 */
	public String getConsolidationProfileID() {
		return consolidationProfileID;
	}
	/**
	 * @return Returns the deferredProfileID.
	 */
	public String getDeferredProfileID() {
		return deferredProfileID;
	}
	/**
	 * @return Returns the id.
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return Returns the routeID.
	 */
	public String getRouteID() {
		return routeID;
	}
	/**
	 * @param consolidationProfileID The consolidationProfileID to set.
	 */
	public void setConsolidationProfileID(String consolidationProfileID) {
		this.consolidationProfileID = consolidationProfileID;
	}
	/**
	 * @param deferredProfileID The deferredProfileID to set.
	 */
	public void setDeferredProfileID(String deferredProfileID) {
		this.deferredProfileID = deferredProfileID;
	}
	/**
	 * @param id The id to set.
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @param routeID The routeID to set.
	 */
	public void setRouteID(String routeID) {
		this.routeID = routeID;
	}
	
	/**
	 * Only the id decides equality; the enabled flag and the linked ids are ignored. A String
	 * equal to the id also counts as equal, so a preset can be matched against its id directly.
	 */
	public boolean equals(Object obj) {
		
		if(obj instanceof PresetProfile){
			
			PresetProfile inputProfile = (PresetProfile)obj;
			
			if(inputProfile.getId().equals(this.getId())){
				return true;
			}
			
		}else if(obj instanceof String){	
			if(((String)obj).equals(this.getId())){
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * @return Returns the enabled.
	 */
	public boolean isEnabled() {
		return enabled;
	}
	/**
	 * @param enabled The enabled to set.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
