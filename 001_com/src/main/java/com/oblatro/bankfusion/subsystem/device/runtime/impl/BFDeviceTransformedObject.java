package com.oblatro.bankfusion.subsystem.device.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

/**
 * The reply of a command that produced output for a device instead of data for the user
 * interface: the device it is for and the payload transformed for that device. A client passes it
 * on to the device as it is.
 */
public class BFDeviceTransformedObject implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private BankFusionDeviceDetails device;

    private Object payload;

    public BFDeviceTransformedObject(BankFusionDeviceDetails device, Object payload) {
        this.device = device;
        this.payload = payload;
    }

    /**
     * @return the device the payload is for
     */
    public BankFusionDeviceDetails getDevice() {
        return device;
    }

    /**
     * @return the payload in the form the device takes
     */
    public Object getPayload() {
        return payload;
    }
}
