package com.fennomex.bankfusion.utils;

/**
 * Event codes of subsystem 103, the events shared by the runtime and the designer. Each code is
 * 103 followed by a five-digit sequence, e.g. 10300025.
 */
public final class CommonEventCodes extends AbstractEventCodes {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Created when the class loads; the constructor is private, so this is the only instance.
     */
    private static final CommonEventCodes instance = new CommonEventCodes();

    private CommonEventCodes() {
        subsystemId = 103;
        baseName = "bundles/common/CommonMessages";
    }

    public static IEventCodes getInstance() {
        return instance;
    }
}
