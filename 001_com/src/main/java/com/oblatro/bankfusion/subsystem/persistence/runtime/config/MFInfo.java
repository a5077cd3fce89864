package com.oblatro.bankfusion.subsystem.persistence.runtime.config;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * One microflow entry of the MFList descriptor (conf/servercommon/MFList.xml): the id of a
 * microflow whose BOs should not be parsed or flushed.
 */
public class MFInfo {

	public static final String cvsRevision = "$Revision: 1.1 $";
	static {
		// Register the CVS revision with the tracer
		Tracer.register(cvsRevision);
	}

	/**
	 * The microflow id.
	 */
	private String name;

	/** Getter for the microflow id
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/** Setter for the microflow id
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}
}
