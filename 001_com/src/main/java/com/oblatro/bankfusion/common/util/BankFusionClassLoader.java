package com.oblatro.bankfusion.common.util;

import java.lang.reflect.InvocationTargetException;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Loads classes by name and creates instances of them through their public no-argument
 * constructor. Classes are looked up through the context class loader of the current thread and
 * then through the loader of this class. Failures are thrown as {@link BankFusionException}
 * carrying the cause.
 */
public class BankFusionClassLoader {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Loads a class.
	 * 
	 * @param className
	 *            fully qualified name of the class
	 * @return the class
	 */
	public Class loadClass(String className) {
		return forName(className);
	}

	/**
	 * Loads a class.
	 * 
	 * @param className
	 *            fully qualified name of the class
	 * @return the class
	 */
	public static Class forName(String className) {
		ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();
		if (contextLoader != null) {
			try {
				return Class.forName(className, true, contextLoader);
			}
			catch (ClassNotFoundException e) {
				// not visible to the context loader: tried through the loader of this class below
			}
		}
		try {
			return Class.forName(className, true, BankFusionClassLoader.class.getClassLoader());
		}
		catch (ClassNotFoundException e) {
			throw new BankFusionException(e);
		}
	}

	/**
	 * Creates an instance of a class named by its fully qualified name.
	 * 
	 * @param className
	 *            fully qualified name of the class
	 * @return a new instance
	 */
	public static Object getInstance(String className) {
		return getInstance(forName(className));
	}

	/**
	 * Creates an instance of a class through its public no-argument constructor.
	 * 
	 * @param clazz
	 *            the class
	 * @return a new instance
	 */
	public static Object getInstance(Class clazz) {
		try {
			return clazz.getConstructor().newInstance();
		}
		catch (InvocationTargetException e) {
			// an unchecked failure of the constructor itself goes to the caller as it is
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new BankFusionException(cause);
		}
		catch (ReflectiveOperationException e) {
			throw new BankFusionException(e);
		}
	}
}
