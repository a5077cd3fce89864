/*
 * Holds two strings, an extension id and a resource id, set and read through plain accessors; the
 * constructor leaves both null, and the static block registers the revision string with Tracer.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.utils.Tracer;

public class FatomConfigExtension {
   public static final String cvsRevision = "$Revision: 1.3 $";
    static {
        Tracer.register(cvsRevision);
    }
    private String extensionId;
    private String resourceId; 
   
    public FatomConfigExtension() {
        super();
    }

    public String getExtensionId() {
        return extensionId;
    }

    public void setExtensionId(String string) {
        extensionId = string;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String string) {
        resourceId = string;
    }

}
