package com.oblatro.bankfusion.subsystem.postingengine.runtime.config;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * RoutingConfig keys the routes table by routeID, so each route needs a distinct, non-null id.
 */
public class PostingRoute {


	public static final String cvsRevision = "$Revision: 1.4 $";

	static {
		Tracer.register(cvsRevision);
	}

	private boolean deferred;
	private boolean internal;
	private String queuing;
	private String routeID;
	private String beanID;
	/**
	 * @return Returns the deferred.
	 */
	public boolean isDeferred() {
		return deferred;
	}
	/**
	 * @return Returns the internal.
	 */
	public boolean isInternal() {
		return internal;
	}
	/**
	 * @return Returns the queuing.
	 */
	public String getQueuing() {
		return queuing;
	}
	/**
	 * @return Returns the routeID.
	 */
	public String getRouteID() {
		return routeID;
	}
	/**
	 * @param deferred The deferred to set.
	 */
	public void setDeferred(boolean deferred) {
		this.deferred = deferred;
	}
	/**
	 * @param internal The internal to set.
	 */
	public void setInternal(boolean internal) {
		this.internal = internal;
	}
	/**
	 * @param queuing The queuing to set.
	 */
	public void setQueuing(String queuing) {
		this.queuing = queuing;
	}
	/**
	 * @param routeID The routeID to set.
	 */
	public void setRouteID(String routeID) {
		this.routeID = routeID;
	}
	/**
	 * Two routes are equal when their route ids match; deferred, internal, queuing and beanID play
	 * no part. A String equal to the route id also matches, so a route can be compared directly
	 * with an id taken from a preset.
	 */
	public boolean equals(Object obj){
		if(obj instanceof PostingRoute){
			PostingRoute inputPostRoute = (PostingRoute)obj;
				if(inputPostRoute.getRouteID().equals(this.getRouteID())){
					return true;
				}
		}else if(obj instanceof String){
			if(((String)obj).equals(this.getRouteID())){
				return true;
			}
		}
		return false;
	}
	/**
	 * @return Returns the beanID.
	 */
	public String getBeanID() {
		return beanID;
	}
	/**
	 * @param beanID The beanID to set.
	 */
	public void setBeanID(String beanID) {
		this.beanID = beanID;
	}

}
