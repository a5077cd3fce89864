package com.oblatro.bankfusion.subsystem.microflow;

import com.fennomex.bankfusion.bo.refimpl.IBOPersistedMicroflow;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.services.IServiceImplementation;

/**
 * Tracks running microflows. It creates and registers managers, finds them by ObjectLocator, and
 * parks or unparks them against persisted records.
 */
public interface IMicroFlowService extends IServiceImplementation {

    public static final String cvsRevision = "$Revision: 1.3 $";

    /**
     * This method will be called to indicate that the microflow has completed.
     * It will be removed from the list of running microflows.
     * 
     * @param ol -
     *            The ObjectLocator for this microflow.
     */
    public void microFlowCompleted(ObjectLocator ol, BankFusionEnvironment brc);

    /**
     * Register this microflow with the microflow service. The method will
     * return the object reference for this microflow.
     * 
     * @param microFlow
     *            - The microflow to be registered.
     * @return int - The ObjectReference of this microflow.
     */
    public int getMFRegistration(com.fennomex.bankfusion.servercommon.microflow.IMFManager microFlow);

    /**
     * Each call counts as a new execution. The new manager gets a fresh GUID as its runtime id and
     * is registered with the current user session.
     */
    public com.fennomex.bankfusion.servercommon.microflow.IMFManager getNewMFManangerInstance(
            BankFusionEnvironment brc);

    /**
     * A manager missing locally, or marked dirty, is reloaded from the service manager. The result
     * can be null if no copy exists.
     */
    public com.fennomex.bankfusion.servercommon.microflow.IMFManager getMF(ObjectLocator a_objectLocator);

    public void replicateMF(com.fennomex.bankfusion.servercommon.microflow.IMFManager a_mfManager,
            ObjectLocator a_objectLocator);

    public void parkMicroflow(com.fennomex.bankfusion.servercommon.microflow.IMFManager mfManager,
            BankFusionEnvironment brc);

    public com.fennomex.bankfusion.servercommon.microflow.IMFManager unparkMicroflow(
            IBOPersistedMicroflow persistedMicroflow, BankFusionEnvironment brc);

    /**
     * Returns the part before the first '%'. Ids without '%' are returned unchanged.
     */
    public String getOriginalMfId(String runtimeMfId);

    /**
     * These counters only grow. Nothing here resets them.
     */
    public void updateNoOfStaleStateExceptions();

    public void updateNoOfLockAcquisitionExceptions();

    public long getNoOfStaleStateExceptions();

    public long getNoOfLockAcquisitionExceptions();

}
