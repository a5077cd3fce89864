/*
 * Defines the persistence subsystem's event codes as one shared instance, where each code is the
 * subsystem id 111 times 100000 plus a sequence number, and the private constructor records that
 * id and the message bundle base name in inherited fields.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.eventcode;

import com.fennomex.bankfusion.utils.AbstractEventCodes;
import com.fennomex.bankfusion.utils.IEventCodes;

public final class PersistenceEventCodes extends AbstractEventCodes {
    /**
     * Created eagerly when the class loads; getInstance hands this same object to every caller.
     */
    private static PersistenceEventCodes instance = new PersistenceEventCodes();

    // Information Messages
    public static final int I_CACHE_TYPE = (111 * 100000) + 1;

    // Error Messages
    public static final int E_DB_CONSTRAINT_VIOLATION = (111 * 100000) + 2;
    public static final int E_DB_UPDATE_FAILED = (111 * 100000) + 3;
    public static final int E_CLASSLOADER_CLASS_DATA_EMPTY = (111 * 100000) + 4;
    public static final int E_CACHE_INVALID_CACHEKEY = (111 * 100000) + 5;
    public static final int E_DB_TRANSACTION_NOT_STARTED = (111 * 100000) + 6;
    public static final int E_SERVICE_NOT_RUNNING = (111 * 100000) + 7;
    public static final int E_MAXROWCOUNT_ERROR = (111 * 100000) + 8;
    public static final int E_BFDATASOURCE_ERROR = (111 * 100000) + 9;
    public static final int E_DATASOURCE_ERROR = (111 * 100000) + 10;
    /**
     * Example: 111 * 100000 + 11 = 11100011; a new code should take the next unused offset so that
     * values stay unique within the subsystem.
     */
    public static final int E_HIBERNATE_DIALECT_MISSING = (111 * 100000) + 11;
    
    

    private PersistenceEventCodes() {
        subsystemId = 111;
        baseName = "bundles/persistence/PersistenceMessages";
    }

    public static IEventCodes getInstance() {
        return instance;
    }

}
