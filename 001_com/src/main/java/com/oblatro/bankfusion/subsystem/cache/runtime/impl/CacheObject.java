/*
 * Wraps a cached value with a last-access timestamp. The timestamp is set at construction and
 * refreshed on every getObject call, so callers can tell how recently an entry was read.
 */
package com.oblatro.bankfusion.subsystem.cache.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * CacheObject is used to encapsulate and store objects in the cache
 */

public class CacheObject implements Serializable	{
	  public static final String cvsRevision = "$Revision: 1.4 $";

    static {
    	Tracer.register(cvsRevision);
    }
	private Timestamp lastAccessed;
	private Object object;


	public CacheObject(Object obj)	{
		object = obj;
		lastAccessed = new Timestamp(System.currentTimeMillis());
	}

	/**
	 * Reading the value counts as an access; getLastAccessed alone never updates the timestamp.
	 */
	public Object getObject()	{
		lastAccessed = new Timestamp(System.currentTimeMillis());
		return object;
	}

	public Timestamp getLastAccessed()	{
		return lastAccessed;
	}

}
