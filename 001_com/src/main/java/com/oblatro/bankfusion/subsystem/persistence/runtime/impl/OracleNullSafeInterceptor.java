package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.EmptyInterceptor;
import org.hibernate.type.StringType;
import org.hibernate.type.Type;

/**
 * Overrides default onLoad implementation in order to replace NULL values
 * of String type properties with empty strings when an entity is loaded
 */
public class OracleNullSafeInterceptor extends EmptyInterceptor {

	private static final long serialVersionUID = 4107702093186642096L;
	
	public static final String cvsRevision = "$Revision: 1.2 $";
    static {
        Tracer.register(cvsRevision);
    }
	private static final transient Log logger = LogFactory.getLog(OracleNullSafeInterceptor.class.getName());
	
	 /* This method checks all the loaded attributes of the entity and if the attribute is null and of type StringType
     * it is replaced by an empty string
     * @see org.hibernate.EmptyInterceptor#onLoad(java.lang.Object, java.io.Serializable, java.lang.Object[], java.lang.String[], org.hibernate.type.Type[])
     */
    @Override
    public boolean onLoad(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types) {
    	
    	boolean performUpdate = false;
    	
        for (int i = 0; i < state.length; i++) {

        	if (state[i] == null) {
        		if (types[i] instanceof StringType) {
        			state[i] = "";
    	    		if (logger.isDebugEnabled()) {
    	    			logger.debug("State of " + propertyNames[i] + " has been modified during Load operation.");
    	    		}
    	    		performUpdate = true;
        		}
	    	}
        	
	    	if (state[i] == null) {
	    		logger.debug("State of "+ propertyNames[i]+" is NULL" + types[i].toString());
	    	}

        }
		return performUpdate;
    }

}
