package com.fennomex.bankfusion.servercommon.microflow;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * MFExecuter allows external clients to execute a MicroFlow by its ID.
 * 
 */
public final class MFExecuter {

   /**
    * Executes a microflow.
    * 
    * @param mfID The Microflow ID
    * @param env environment.
    * @return HashMap MicroFlow Input/Output.
    * 
    */
    public static HashMap executeMF(String mfID, BankFusionEnvironment env) {
        // Every overload forwards unchanged to the subsystem MFExecuter. Behaviour on an unknown
        // or null ID comes from there.
        return com.oblatro.bankfusion.subsystem.microflow.runtime.impl.MFExecuter.executeMF(mfID, env);
    }

    /**
     * Executes a microflow with the passed in parameters.
     * 
     * @param mfID The Microflow ID
     * @param env environment.
     * @param params Data passed into MicroFlow.
     * @return HashMap MicroFlow Input/Output.
     */
    public static HashMap executeMF(String mfID, BankFusionEnvironment env, Map params) {
        return com.oblatro.bankfusion.subsystem.microflow.runtime.impl.MFExecuter.executeMF(mfID, env, params);
    }

    /**
     * Executes a microflow with the passed in parameters.
     * 
     * @param mfID The Microflow ID
     * @param env environment.
     * @param params Data passed into MicroFlow.
     * @param isSubprocess whether the MicroFlow runs as a subprocess
     * @return HashMap MicroFlow Input/Output.
     */
    public static HashMap executeMF(String mfID, BankFusionEnvironment env, Map params, boolean isSubprocess) {
        // isSubprocess is passed through as given and is not interpreted here.
        return com.oblatro.bankfusion.subsystem.microflow.runtime.impl.MFExecuter.executeMF(mfID, env, params, isSubprocess);
    }
    
    /**
     * Overloaded method of
     * <code>executeMF(String mfID, BankFusionEnvironment env, Map params)</code>
     * 
     */
    public static HashMap executeMF(String mfID, Map params, String userLocater) {
        // Unlike the other overloads, no environment is passed. The userLocater string is handed
        // on in its place.
        return com.oblatro.bankfusion.subsystem.microflow.runtime.impl.MFExecuter.executeMF(mfID, params, userLocater);
    }
}
