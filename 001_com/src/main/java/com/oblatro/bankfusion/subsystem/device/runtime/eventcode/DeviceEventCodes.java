package com.oblatro.bankfusion.subsystem.device.runtime.eventcode;

import com.fennomex.bankfusion.utils.AbstractEventCodes;
import com.fennomex.bankfusion.utils.IEventCodes;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Event codes of subsystem 106, the events of the device support (device payload generation and
 * the device related fatoms). Each code is 106 followed by a five-digit sequence, e.g. 10600084.
 */
public final class DeviceEventCodes extends AbstractEventCodes {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Created when the class loads; the constructor is private, so this is the only instance.
     */
    private static final DeviceEventCodes instance = new DeviceEventCodes();

    private DeviceEventCodes() {
        subsystemId = 106;
        baseName = "bundles/device/DeviceMessages";
    }

    public static IEventCodes getInstance() {
        return instance;
    }
}
