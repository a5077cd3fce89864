/*
 * Exposes the platform RepositoryServiceMBean interface in this package and declares no members.
 */
package com.fennomex.bankfusion.persistence.services;

public interface RepositoryServiceMBean extends com.oblatro.bankfusion.subsystem.repository.mbean.impl.RepositoryServiceMBean{

}
