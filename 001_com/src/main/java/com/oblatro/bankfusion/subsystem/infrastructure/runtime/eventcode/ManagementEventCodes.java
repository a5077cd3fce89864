/*
 * Event codes for subsystem 109, held in one instance built when the class loads and returned by
 * getInstance as IEventCodes. Each code is 109, then a two-digit group, then a three-digit number.
 */
package com.oblatro.bankfusion.subsystem.infrastructure.runtime.eventcode;

import com.fennomex.bankfusion.utils.AbstractEventCodes;
import com.fennomex.bankfusion.utils.IEventCodes;

public class ManagementEventCodes extends AbstractEventCodes {

    /**
     * Private, so the static instance is the only one; it sets the inherited subsystem id and
     * message base name.
     */
    private ManagementEventCodes() {
        subsystemId = 109;
        baseName = "bundles/management/ManagementMessages";
    }

    private static ManagementEventCodes instance = new ManagementEventCodes();
    public static final int E_SERVICE_LOADING_FAILED = 10900001; // 109_00_001
    public static final int E_ALPHA_CURRENCY_CODE_NOT_FOUND = 10900002; // 109_00_002

    public static final int E_NUMERIC_CURRENCY_CODE_NOT_FOUND = 10900003; // 109_00_003

    public static IEventCodes getInstance() {
        return instance;
    }
}
