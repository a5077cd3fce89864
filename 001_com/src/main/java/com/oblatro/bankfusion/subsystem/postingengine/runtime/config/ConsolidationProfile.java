package com.oblatro.bankfusion.subsystem.postingengine.runtime.config;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;

/**
 * Holds a consolidate flag, an id and a table of consolidation profiles. RoutingConfig keys these
 * by id after loading.
 */
public class ConsolidationProfile  {

	public static final String cvsRevision = "$Revision: 1.6 $";

	static {
		Tracer.register(cvsRevision);
	}

	private boolean consolidate;
	private Hashtable consolidationProfiles;
	private String id;


	/**
	 * @return Returns the consolidate.
	 */
	public boolean isConsolidate() {
		return consolidate;
	}
	/**
	 * @return Returns the consolidationProfiles.
	 */
	public Hashtable getConsolidationProfiles() {
		return consolidationProfiles;
	}
	/**
	 * @return Returns the id.
	 */
	public String getId() {
		return id;
	}
	/**
	 * @param consolidate The consolidate to set.
	 */
	public void setConsolidate(boolean consolidate) {
		this.consolidate = consolidate;
	}
	/**
	 * @param consolidationProfiles The consolidationProfiles to set.
	 */
	public void setConsolidationProfiles(Hashtable consolidationProfiles) {
		this.consolidationProfiles = consolidationProfiles;
	}
	/**
	 * @param id The id to set.
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @return Returns the consolidationProfiles.
	 */
	public Hashtable getConsolidationProfiles1() {
		return consolidationProfiles;
	}

}
