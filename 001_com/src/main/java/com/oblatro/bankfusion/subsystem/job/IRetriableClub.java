/*
 * Single-method contract for running a retriable club with no arguments.
 */
package com.oblatro.bankfusion.subsystem.job;

public interface IRetriableClub {

	public void execute();
}
