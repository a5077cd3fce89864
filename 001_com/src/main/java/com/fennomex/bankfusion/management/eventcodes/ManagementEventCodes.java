/*
 * Singleton event-code table for subsystem 109. The eagerly created instance sets the subsystem id
 * and the message bundle base name, and getInstance hands it out as an IEventCodes.
 */
package com.fennomex.bankfusion.management.eventcodes;

import com.fennomex.bankfusion.utils.AbstractEventCodes;
import com.fennomex.bankfusion.utils.IEventCodes;

public final class ManagementEventCodes extends AbstractEventCodes {

    /**
         * The only instance of this class globally - singleton.
         */
    private static ManagementEventCodes instance = new ManagementEventCodes();

    /**
     * Each code is the subsystem number 109 followed by a sequence, for example 10900001.
     */
    public final static int E_SERVICE_LOADING_FAILED = 10900001;

    public static final int E_ALPHA_CURRENCY_CODE_NOT_FOUND = 10900002;

    public static final int E_NUMERIC_CURRENCY_CODE_NOT_FOUND = 10900003;

    public static IEventCodes getInstance() {

        return instance;
    }

    /**
         * Private constructor - only the singleton instance is created.
         */
    private ManagementEventCodes() {

        this.subsystemId = 109;
        this.baseName = "bundles/management/ManagementMessages";
    }
}
