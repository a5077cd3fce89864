/*
 * Exposes the platform IPersistenceService interface in this package and declares no members.
 */
package com.fennomex.bankfusion.persistence.services;

public interface IPersistenceService extends com.oblatro.bankfusion.subsystem.persistence.IPersistenceService {

}
