/*
 * Exposes the platform IRepositoryService interface in this package and declares no members.
 */
package com.fennomex.bankfusion.persistence.services.repository;

public interface IRepositoryService extends com.oblatro.bankfusion.subsystem.repository.IRepositoryService {

}
