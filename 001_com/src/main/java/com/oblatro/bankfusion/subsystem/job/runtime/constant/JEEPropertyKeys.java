package com.oblatro.bankfusion.subsystem.job.runtime.constant;

/**
 * Class to hold the keys of job subsystem related properties.
 */
@SuppressWarnings("PMD.LocalVariableCouldBeFinal")
public class JEEPropertyKeys {

	/**
	 * The value is the property name itself, so changing it changes which property is read.
	 */
	public static final String JOB_ORGANISER = "jobOrganiser";
	public static final String JOB_KEY_GENERATOR = "jobKeyGenerator";
}
