package com.fennomex.bankfusion.servercommon.microflow;

/**
 * Provides access to a {@link IMFFactory} implementation.
 * 
 */
public class MFFactoryProvider {

	private static MFFactoryProvider mfFactoryProvider;
    
    /**
     * This is read once, when the singleton is built, so every later getBpFactory call uses the
     * same subsystem provider.
     */
    com.oblatro.bankfusion.subsystem.microflow.MFFactoryProvider mfFactoryProviderNew = com.oblatro.bankfusion.subsystem.microflow.MFFactoryProvider.getInstance();    

	private MFFactoryProvider() {

	}

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized MFFactoryProvider getInstance() {
		if (mfFactoryProvider == null) {
			mfFactoryProvider = new MFFactoryProvider();
		}
		return mfFactoryProvider;
	}

	/**
	 * Returns the available MicroFlowFactory implementation.
	 * 
	 * @return MicroFlow factory
	 */
	public IMFFactory getBpFactory() {
	    return mfFactoryProviderNew.getBpFactory();		
	}

}
