/*
 * Told when a job club's execution has completed, given the club.
 */
package com.oblatro.bankfusion.subsystem.job;

public interface IBFJobClubListener {
	public void noteExecutionCompletion(IBFJobClub jobClub);
}
