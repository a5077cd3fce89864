package com.oblatro.bankfusion.subsystem.postingengine.runtime.config;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * RoutingConfig keys deferred profiles by id, so each profile needs a distinct, non-null id.
 */
public class DeferredProfile  {


	public static final String cvsRevision = "$Revision: 1.6 $";

	static {
		Tracer.register(cvsRevision);
	}

	private boolean periodic;
	private String freqCode;
	private int freqUnit;
	private String id;
	/**
	 * @return Returns the freqCode.
	 */
	public String getFreqCode() {
		return freqCode;
	}
	/**
	 * @return Returns the freqUnit.
	 */
	public int getFreqUnit() {
		return freqUnit;
	}
	/**
	 * @return Returns the id.
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return Returns the periodic.
	 */
	public boolean isPeriodic() {
		return periodic;
	}
	/**
	 * @param freqCode The freqCode to set.
	 */
	public void setFreqCode(String freqCode) {
		this.freqCode = freqCode;
	}
	/**
	 * @param freqUnit The freqUnit to set.
	 */
	public void setFreqUnit(int freqUnit) {
		this.freqUnit = freqUnit;
	}
	/**
	 * @param id The id to set.
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @param periodic The periodic to set.
	 */
	public void setPeriodic(boolean periodic) {
		this.periodic = periodic;
	}
	
	/**
	 * Equality goes by id alone; periodic, freqCode and freqUnit play no part. A String equal to
	 * the id also counts as equal, so a profile can be matched against a bare id.
	 */
	public boolean equals(Object obj) {
		if(obj instanceof DeferredProfile){
			DeferredProfile inputProfile = (DeferredProfile)obj;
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

}
