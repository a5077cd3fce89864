package com.oblatro.bankfusion.subsystem.device.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

/**
 * A device configured for a user's workstation (a receipt printer, a passbook printer, ...): its
 * name, its type, its class, the adapter that drives it (which names the microflow generating its
 * payloads) and whether it is the default device of its type. The user session keeps the devices
 * by name.
 */
public class BankFusionDeviceDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String deviceName;

    private String deviceType;

    private String deviceClass;

    private String adapterName;

    private boolean defaultDevice;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceClass() {
        return deviceClass;
    }

    public void setDeviceClass(String deviceClass) {
        this.deviceClass = deviceClass;
    }

    /**
     * @return the id of the adapter that drives the device
     */
    public String getAdapterName() {
        return adapterName;
    }

    public void setAdapterName(String adapterName) {
        this.adapterName = adapterName;
    }

    /**
     * @return true when the device is the default device of its type
     */
    public boolean isDefaultDevice() {
        return defaultDevice;
    }

    public void setDefaultDevice(boolean defaultDevice) {
        this.defaultDevice = defaultDevice;
    }

    public String toString() {
        return "BankFusionDeviceDetails ( deviceName: " + deviceName + ", deviceType: " + deviceType
                + ", deviceClass: " + deviceClass + ", adapterName: " + adapterName + ", defaultDevice: "
                + defaultDevice + " )";
    }
}
