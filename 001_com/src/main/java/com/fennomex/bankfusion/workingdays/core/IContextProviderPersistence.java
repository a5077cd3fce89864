/*
 * Gives the working-day IContextProviderPersistence interface a name in this package, adding no
 * members.
 */
package com.fennomex.bankfusion.workingdays.core;

public interface IContextProviderPersistence extends com.oblatro.bankfusion.subsystem.workingday.IContextProviderPersistence {
    
}
