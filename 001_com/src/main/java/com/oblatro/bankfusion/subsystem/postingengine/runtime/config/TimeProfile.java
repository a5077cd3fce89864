package com.oblatro.bankfusion.subsystem.postingengine.runtime.config;

import com.fennomex.bankfusion.utils.Tracer;

public class TimeProfile implements com.oblatro.bankfusion.subsystem.postingengine.IConsolidationProfile{

	public static final String cvsRevision = "$Revision: 1.4 $";

	static {
		Tracer.register(cvsRevision);
	}

	private int end;
	private String periodCode;
	private int start;
	/**
	 * @return Returns the end.
	 */
	public int getEnd() {
		return end;
	}
	/**
	 * @return Returns the periodCode.
	 */
	public String getPeriodCode() {
		return periodCode;
	}
	/**
	 * @return Returns the start.
	 */
	public int getStart() {
		return start;
	}
	/**
	 * @param end The end to set.
	 */
	public void setEnd(int end) {
		this.end = end;
	}
	/**
	 * @param periodCode The periodCode to set.
	 */
	public void setPeriodCode(String periodCode) {
		this.periodCode = periodCode;
	}
	/**
	 * @param start The start to set.
	 */
	public void setStart(int start) {
		this.start = start;
	}
	
	/**
	 * Equal only when period code, start and end all match; the same code with another start or
	 * end is a different profile. Anything not a TimeProfile, including null, is unequal.
	 */
	public boolean equals(Object obj){
		if(obj instanceof TimeProfile){
			TimeProfile inputProfile = (TimeProfile)obj;
			if( inputProfile.getPeriodCode().equals(this.getPeriodCode())
				&&
				inputProfile.getStart() == this.getStart()
				&&
				inputProfile.getEnd() == this.getEnd()){
				
				return true;
			}
		}
		return false;
	}

	public int hashCode(){
		int result = (periodCode == null) ? 0 : periodCode.hashCode();
		result = 31 * result + start;
		result = 31 * result + end;
		return result;
	}

}
