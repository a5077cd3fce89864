/*
 * Declares how a microflow is saved and restored: persistMicroflow writes it through a persistence
 * factory and returns a String, and the two unpark methods rebuild a manager from an ID, one
 * without a transaction.
 */
package com.oblatro.bankfusion.subsystem.microflow;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public interface IMicroflowParker {

    public String persistMicroflow(IPersistenceObjectsFactory factory);

    public com.fennomex.bankfusion.servercommon.microflow.IMFManager unparkMicroflow(String microflowId,
            BankFusionEnvironment brc);

    public com.fennomex.bankfusion.servercommon.microflow.IMFManager unparkMicroflowWithoutTxn(String microflowId,
            BankFusionEnvironment brc);

    public void removeMicroflowFromUserSession();
}
