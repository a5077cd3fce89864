/*
 * Computes a replacement Date from a given current date.
 */
package com.oblatro.bankfusion.subsystem.workingday;

import java.util.Date;

public interface FlexibleDateProvider {

	public final String cvsRevision = "$Revision: 1.3 $";

	public Date provideNewDate(Date currentDate);
}
