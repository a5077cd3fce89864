package com.oblatro.bankfusion.common.runtime.eventcode;

import com.oblatro.bankfusion.subsystem.audit.ICustomAudit;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;

/**
 * This factory class creates the instance of the custom audit class named in either bankfusion.properties or application.properties.
 * A custom audit implements the ICustomAudit interface and its class name is set in the "customAuditClassName" property
 * of either bankfusion.properties or application.properties.
 */
public class CustomAuditFactory {
    /**
     * This method gets the custom classname(customAuditClassName) from bankfusion.properties or application.properties
     * and creates the object for the implementation class.
     * @return ICustomAudit instance 
     */
    public ICustomAudit getCustomAudit() {
        // No instance is cached; every call reads the properties and creates a new object.
        String customAuditClassName = null;
        // get customAudit class name from bankfusion.properties
        customAuditClassName = BankFusionPropertySupport.getProperty(
                "conf/bankfusion.properties",
                "customAuditClassName", null);
        // bankfusion.properties takes precedence. application.properties is read only when the
        // first lookup returns null.
        if (customAuditClassName == null) {
            // get customAudit class name from application.properties
            customAuditClassName = BankFusionPropertySupport.getProperty(
                    "conf/application.properties",
                    "customAuditClassName", null);
        }
        // create object for the implementation class.
        return (ICustomAudit)BankFusionClassLoader.getInstance(customAuditClassName);
    }
}
