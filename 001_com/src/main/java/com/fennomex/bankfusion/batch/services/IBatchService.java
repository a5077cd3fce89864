/*
 * Exposes the subsystem batch service interface here without adding members.
 */
package com.fennomex.bankfusion.batch.services;

public interface IBatchService extends com.oblatro.bankfusion.subsystem.batch.IBatchService {
	
}
