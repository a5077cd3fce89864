/*
 * CGLIB interceptor that times every call to a method named process, in any letter case, with a
 * JaMon monitor keyed AS.<declaring class>.process, and passes all other calls straight to the
 * superclass implementation.
 */
package com.oblatro.bankfusion.subsystem.repository.runtime.impl;

import com.jamonapi.Monitor;
import com.jamonapi.MonitorFactory;

import java.lang.reflect.Method;

import net.sf.cglib.proxy.MethodInterceptor;
import net.sf.cglib.proxy.MethodProxy;

public class ActivityStepMonitoringInterceptor implements MethodInterceptor {

	@Override
	public Object intercept(Object obj, Method method, Object[] args, MethodProxy proxy) throws Throwable {
		
		Object returnObject = null;
		
		if (method.getName().equalsIgnoreCase("process") ) {
	        Monitor mon = MonitorFactory.start("AS."+ method.getDeclaringClass().getName() +".process");
	    	// The failure is held until the monitor stops, so failed calls are timed too and the
	    	// same Throwable is then rethrown.
	    	Throwable catched = null;
	        try	{
	        	returnObject = proxy.invokeSuper( obj, args );
	        } catch(Throwable t){
	        	catched = t;
	        } finally {
	        	mon.stop();
	        	if(catched!=null) {
	        		throw catched;
	        	}
	        }
		} else {
			returnObject = proxy.invokeSuper( obj, args );
		}
		
		return returnObject;
	}

}
