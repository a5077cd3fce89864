/*
 * Maps a command ID to a new synchronizer for OfflineExecutor. IDs 0 and 78 share the microflow
 * command synchronizer, 19 gets the logout one, and 20 gets a login synchronizer given a login
 * helper from HelperFactory. Any other ID returns null, which the executor treats as nothing to
 * synchronize.
 */
package com.oblatro.bankfusion.offline.impl;

import com.oblatro.bankfusion.common.runtime.HelperFactory;
import com.oblatro.bankfusion.offline.IOfflineSynchronizer;
import com.oblatro.bankfusion.subsystem.security.ILoginHelper;

public class SynchronizerFactory
{

    public static IOfflineSynchronizer getSynchronizer(int commandID)
    {
        switch (commandID)
        {
            case 0:
            case 78:
                return new MicroFlowCommandSynchronizer();
            case 19:
                return new LogOutSynchronizer();
            case 20:
                LoginSynchronizer synchronizer = new LoginSynchronizer();
                ILoginHelper loginHelper = (ILoginHelper) HelperFactory.getInstance().getInstanceOfClass(
                        HelperFactory.LOGIN_HELPER);
                synchronizer.setLoginHelper(loginHelper);
                return synchronizer;
            default:
                return null;
                
        }
    }
}
