package com.oblatro.bankfusion.subsystem.security.runtime.eventcode;

import com.fennomex.bankfusion.utils.AbstractEventCodes;
import com.fennomex.bankfusion.utils.IEventCodes;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Event codes for subsystem 119, created once as a singleton.
 */
public class EncryptionEventCodes extends AbstractEventCodes {

    public static final String CVS_REVISION =
        "$Revision: 1.1.2.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private static final transient Log logger = LogFactory.getLog(EncryptionEventCodes.class
            .getName());

    /**
     * Created eagerly at class load, so getInstance() never returns null.
     */
    private static EncryptionEventCodes instance = new EncryptionEventCodes();
    
    /**
     * 119 is the encryption subsystem id
     * base ID must be 119xxxx
     */
    
    public static final int I_CHANGE_ENCRYPTION_ALGORITHM = 11900001;

    public static final int I_DELETE_ENCRYPTED_DATA = 11900002;

    public static int I_GET_ENCRYPTION_ALGORYTHM = 11900003;

    public static int I_GET_ALGORYTHM_PROVIDERS = 11900004;
    
    public static int I_RETRIEVE_ENCRYPTED_DATA = 11900005;
    
    public static int I_MODIFY_ENCRYPTED_DATA = 11900006;
    
    public static int I_STORE_ENCRYPTED_DATA = 11900007;

    // Make this private to prevent the construction of
    // instances by any class other than this
    // class itself.
    private EncryptionEventCodes() {
        super();
        // Must match the 119 prefix of the IDs above.
        subsystemId = 119;
        // Resource bundle base name holding the message text for these codes.
        baseName =  "bundles/encryption/EncryptionServiceMessages";
    }

    /**
     * Singleton instance accessor
     * @return the singleton instance
     */
    public static IEventCodes getInstance() {
        return instance;
    }

}
