package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * The product helper that asks the server: getWrappedObject sends the command through
 * ProductHelper. Use the shared INSTANCE.
 */
public final class ProductHelperImpl implements IProductHelper {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static final ProductHelperImpl INSTANCE = new ProductHelperImpl();

    private ProductHelperImpl() {
    }

    /**
     * @see com.fennomex.bankfusion.bpdesigner.IProductHelper#getWrappedObject(int, java.lang.String,
     *      java.lang.Object)
     */
    public Object getWrappedObject(int commandID, String key, Object object) {
        return ProductHelper.getWrappedObject(commandID, key, object);
    }
}
