package com.oblatro.bankfusion.common.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.sf.cglib.proxy.Callback;
import net.sf.cglib.proxy.Enhancer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Finds and calls methods and constructors by reflection. A method that cannot be found raises
 * technical event 10300048; other failures are thrown as {@link BankFusionException} carrying the
 * cause, and an unchecked exception thrown by the called code reaches the caller as it is.
 */
public class BankFusionReflectionSupport {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log LOG = LogFactory.getLog(BankFusionReflectionSupport.class.getName());

	/**
	 * Event raised when a method is not found.
	 */
	private static final int METHOD_NOT_FOUND = 10300048;

	/**
	 * Finds a public method whose parameter types are exactly the given ones.
	 * 
	 * @param clazz
	 *            class declaring or inheriting the method
	 * @param methodName
	 *            name of the method
	 * @param parameterTypes
	 *            parameter types
	 * @return the method
	 */
	public static Method getMethod(Class clazz, String methodName, Class[] parameterTypes) {
		try {
			return clazz.getMethod(methodName, parameterTypes);
		}
		catch (NoSuchMethodException e) {
			raiseMethodNotFound(clazz, methodName);
			return null;
		}
	}

	/**
	 * Finds a public method whose parameters accept arguments of the given types: the method
	 * with exactly these parameter types, else the first method of that name and number of
	 * parameters where each parameter accepts the given type (a primitive parameter accepts its
	 * wrapper type; a null type is accepted by any object parameter).
	 * 
	 * @param clazz
	 *            class declaring or inheriting the method
	 * @param methodName
	 *            name of the method
	 * @param parameterTypes
	 *            types of the arguments
	 * @return the method
	 */
	public static Method getMethodExhaustive(Class clazz, String methodName, Class[] parameterTypes) {
		try {
			return clazz.getMethod(methodName, parameterTypes);
		}
		catch (NoSuchMethodException e) {
			Method[] methods = clazz.getMethods();
			for (int i = 0; i < methods.length; i++) {
				if (methods[i].getName().equals(methodName)
						&& accepts(methods[i].getParameterTypes(), parameterTypes)) {
					return methods[i];
				}
			}
			raiseMethodNotFound(clazz, methodName);
			return null;
		}
	}

	/**
	 * Calls a method.
	 * 
	 * @param method
	 *            the method
	 * @param target
	 *            the object the method is called on (ignored for a static method)
	 * @param args
	 *            the arguments
	 * @return what the method returns
	 */
	public static Object invokeMethod(Method method, Object target, Object[] args) {
		try {
			return method.invoke(target, args);
		}
		catch (InvocationTargetException e) {
			throw rethrow(e.getCause());
		}
		catch (IllegalAccessException e) {
			throw new BankFusionException(e);
		}
	}

	/**
	 * Creates an instance through the public constructor with the given parameter types.
	 * 
	 * @param clazz
	 *            the class
	 * @param parameterTypes
	 *            parameter types of the constructor
	 * @param parameters
	 *            the arguments
	 * @return the new instance
	 */
	public Object getConstructorNewInstance(Class clazz, Class[] parameterTypes, Object[] parameters) {
		try {
			Constructor constructor = clazz.getConstructor(parameterTypes);
			return constructor.newInstance(parameters);
		}
		catch (InvocationTargetException e) {
			throw rethrow(e.getCause());
		}
		catch (ReflectiveOperationException e) {
			throw new BankFusionException(e);
		}
	}

	/**
	 * Creates an instance of a subclass generated at run time, whose methods all go through the
	 * given callback, through the constructor with the given parameter types.
	 * 
	 * @param clazz
	 *            the class
	 * @param parameterTypes
	 *            parameter types of the constructor
	 * @param parameters
	 *            the arguments
	 * @param callback
	 *            the callback the methods of the instance go through, e.g. a method interceptor
	 * @return the new instance
	 */
	public Object getConstructorProxiedNewInstance(Class clazz, Class[] parameterTypes, Object[] parameters,
			Callback callback) {
		Enhancer enhancer = new Enhancer();
		enhancer.setSuperclass(clazz);
		enhancer.setClassLoader(clazz.getClassLoader());
		enhancer.setCallback(callback);
		return enhancer.create(parameterTypes, parameters);
	}

	private static boolean accepts(Class[] parameters, Class[] argumentTypes) {
		int count = argumentTypes == null ? 0 : argumentTypes.length;
		if (parameters.length != count) {
			return false;
		}
		for (int i = 0; i < count; i++) {
			Class parameter = parameters[i];
			Class argument = argumentTypes[i];
			if (argument == null) {
				if (parameter.isPrimitive()) {
					return false;
				}
			}
			else if (!wrapper(parameter).isAssignableFrom(wrapper(argument))) {
				return false;
			}
		}
		return true;
	}

	private static Class wrapper(Class type) {
		if (!type.isPrimitive()) {
			return type;
		}
		if (type == Integer.TYPE) {
			return Integer.class;
		}
		if (type == Long.TYPE) {
			return Long.class;
		}
		if (type == Boolean.TYPE) {
			return Boolean.class;
		}
		if (type == Double.TYPE) {
			return Double.class;
		}
		if (type == Float.TYPE) {
			return Float.class;
		}
		if (type == Short.TYPE) {
			return Short.class;
		}
		if (type == Byte.TYPE) {
			return Byte.class;
		}
		if (type == Character.TYPE) {
			return Character.class;
		}
		return Void.class;
	}

	private static void raiseMethodNotFound(Class clazz, String methodName) {
		TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(METHOD_NOT_FOUND,
				new Object[] { "Method : " + methodName + " not found in " + clazz.getName() }, LOG);
	}

	private static RuntimeException rethrow(Throwable cause) {
		if (cause instanceof RuntimeException) {
			return (RuntimeException) cause;
		}
		if (cause instanceof Error) {
			throw (Error) cause;
		}
		return new BankFusionException(cause);
	}
}
