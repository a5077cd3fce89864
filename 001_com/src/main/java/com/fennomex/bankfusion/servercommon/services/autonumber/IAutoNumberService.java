/*
 * Adds no members; exposes the infrastructure auto-number service contract under this package.
 */
package com.fennomex.bankfusion.servercommon.services.autonumber;

public interface IAutoNumberService extends com.oblatro.bankfusion.subsystem.infrastructure.IAutoNumberService{

    

}
