/*
 * Declares mapping between logical and physical IDs, with signatures matching
 * IRepositoryService's.
 */
package com.oblatro.bankfusion.subsystem.repository;

public interface IRulesEngine {
    String getPhysicalId(String logicalId, int interfaceEntity, String getProperty);
    String getLogicalId(String physicalId);

}
