package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.fennomex.bankfusion.services.AbstractService;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.aop.framework.ProxyFactory;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.access.BeanFactoryLocator;
import org.springframework.beans.factory.access.BeanFactoryReference;
import org.springframework.context.access.ContextSingletonBeanFactoryLocator;

/**
 * Abstract class that loads and unloads a beanFactory from a BeanFactoryLocator. If the
 * beanFactoryLocator and beanFactoryLocatorKey properties are not set, defaults are used.
 */
public abstract class BeanFactoryLoader extends AbstractService {

	public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}

	/** Logger for this class */
	private static final transient Log logger = LogFactory.getLog(BeanFactoryLoader.class.getName());

	/** Default name of the key used by the Spring bean factory locator */
	public static final String BEAN_FACTORY_DEAFULT_KEY = "BFCoreFactory";

	/** The bean factory locator */
	private BeanFactoryLocator beanFactoryLocator;

	/** The bean factory locator key */
	private String beanFactoryLocatorKey;

	/**
	 * A handle to the loaded bean factory
	 */
	private BeanFactoryReference beanFactoryReference;

	/**
	 * Set the bean factory locator to use
	 * 
	 * @param beanFactoryLocator The bean factory locator
	 */
	public void setBeanFactoryLocator(BeanFactoryLocator beanFactoryLocator) {
		this.beanFactoryLocator = beanFactoryLocator;
	}

	/**
	 * Set the key to use with the bean factory locator
	 * 
	 * @param factoryKey The key used by the bean factory locator
	 */
	public void setBeanFactoryLocatorKey(String factoryKey) {
		beanFactoryLocatorKey = factoryKey;
	}

	/**
	 * Loads the bean factory.
	 */
	protected void loadBeanFactory() {

		if (logger.isDebugEnabled()) {
			logger.debug(">");
		}

		// Test if the bean factory locator is set. If it isn't use
		// the context singleton bean factory locator as the default
		if (beanFactoryLocator == null) {
			// Spring's context singleton locator is the default when none was injected. Once
			// defaulted, the field keeps it for later loads.
			beanFactoryLocator = ContextSingletonBeanFactoryLocator.getInstance();
		}

		// Test if the locator key is set. If it isn't use default key
		if (beanFactoryLocatorKey == null) {
			// The default key is used when none was set. Setters called after loading have no
			// effect until the next loadBeanFactory.
			beanFactoryLocatorKey = BEAN_FACTORY_DEAFULT_KEY;
		}

		// Load the bean factory reference
		BeanFactoryReference targetBeanFactoryRef = beanFactoryLocator
				.useBeanFactory(beanFactoryLocatorKey);

		// We create a ProxyFactory on the targetBeanFactoryRef
		ProxyFactory pf = new ProxyFactory();
		// We ensure the beanFactoryReference will be a BeanFactoryReference
		pf.addInterface(BeanFactoryReference.class);
		// This affect the target and not the proxy itself
		pf.setTarget(targetBeanFactoryRef);

		// beanFactoryReference will be our proxy to the targetBeanFactoryRef
		beanFactoryReference = (BeanFactoryReference) pf.getProxy();

		if (logger.isDebugEnabled()) {
			logger.debug("<");
		}

	}

	/**
	 * Unloads the BeanFactory from the factory locator.
	 */

	protected void unloadBeanFactory() {

		if (logger.isDebugEnabled()) {
			logger.debug(">");
		}

		// A null check makes unloading idempotent, and a second call does nothing.
		if (beanFactoryReference != null) {
			beanFactoryReference.release();
			beanFactoryReference = null;
		}

		if (logger.isDebugEnabled()) {
			logger.debug("<");
		}

	}

	/**
	 * Retrieve the bean factory
	 * 
	 * @return The bean factory
	 */
	protected BeanFactory getBeanFactory() {
		// This throws NullPointerException if called before loadBeanFactory or after
		// unloadBeanFactory.
		return beanFactoryReference.getFactory();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return getClass().getName() + " ( " + hashCode() + " )";
	}

}
