/*
 * Serializable unit of work: given parameters and a user ID, process returns a result.
 */
package com.oblatro.bankfusion.subsystem.job;

import java.io.Serializable;
import java.util.Map;

public interface IBFJobProcessable extends Serializable {
	public void setParameters(Map parameters);
	public void setBFUserId(String bfUserId);
	public Object process();
}
