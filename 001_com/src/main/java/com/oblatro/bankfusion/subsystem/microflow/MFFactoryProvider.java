package com.oblatro.bankfusion.subsystem.microflow;

import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This Provider returns an IMFFactory implementation class,
 * the class is defined by the BPM.MFFactoryClass property in
 * conf/bankfusion.properties,the depedency of BF java classes on the same 
 * is minimized with use of this provider.
 * 
 */
public class MFFactoryProvider {

    public static final String cvsRevision = "$Revision: 1.3 $";

    private final transient static Log logger = LogFactory.getLog(MFFactoryProvider.class.getName());

    /**
     * Singleton holder. It is rebuilt by getInstance whenever it or the factory is null.
     */
    private static MFFactoryProvider mfFactoryProvider = null;
    /**
     * This is a reference to the IMFFactory object used to get objects.
     */
    private static com.fennomex.bankfusion.servercommon.microflow.IMFFactory mfFactory = null;

    /**
     * Default factory class, used when the property is absent from conf/bankfusion.properties.
     */
    private static final String mfFactoryClass = "com.fennomex.bankfusion.servercommon.factory.StaticMFFactory";

    private static final String PROPERTYNAME = "BPM.MFFactoryClass";
    static {
        Tracer.register(cvsRevision);
    }

    /**
     * private constructor.
     * 
     */
    private MFFactoryProvider() {
        if (logger.isDebugEnabled()) {
            logger.debug("> ");
        }

        // The property is read only when the provider is constructed. Later changes to the file
        // take effect only after a rebuild.
        String className = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", PROPERTYNAME,
                mfFactoryClass);
        if (logger.isDebugEnabled()) {
            logger.debug("mfFactoryClass = " + className);
        }
        // The loaded class must implement IMFFactory, otherwise this cast throws
        // ClassCastException.
        mfFactory = (com.fennomex.bankfusion.servercommon.microflow.IMFFactory) BankFusionClassLoader
                .getInstance(className);

        if (logger.isDebugEnabled()) {
            logger.debug("< ");
        }
    }

    /**
     * getInstance() method of provider,the clients shall call this method to
     * get a instance of the provider. Provider returns a singleton instance.
     * 
     * @return MFFactoryProvider
     */
    public synchronized static MFFactoryProvider getInstance() {
        // A null factory forces a rebuild, so a load that left it null is retried on the next
        // call.
        if ((mfFactoryProvider == null) || (mfFactory == null)) {
            mfFactoryProvider = new MFFactoryProvider();
        }

        return mfFactoryProvider;
    }

    /**
     * This method returns object that implements <b>
     * <code>IMFFactory</code> </b> interface
     * 
     * @return object that implements <b>
     *         <code>IMFFactory</code> </b> interface
     */

    public com.fennomex.bankfusion.servercommon.microflow.IMFFactory getBpFactory() {
        return mfFactory;
    }

}
