package com.oblatro.bankfusion.subsystem.security.runtime.exception;

import com.fennomex.bankfusion.utils.Tracer;

import org.acegisecurity.AuthenticationException;

/**
 * Thrown by AS400LoginModule when the AS400 server reports return code 8, so callers can tell a
 * wrong password from other credential failures.
 */
public class PassWordInvalidException extends AuthenticationException {
	
	// for Tracer utility class
	public static final String cvsRevision = "$Revision: 1.1 $";
	
	static {
		Tracer.register(cvsRevision);
	}
	
	/**
	 * Opaque payload for callers; null unless the String and Object constructor is used.
	 */
	private Object extraInformation;

	public PassWordInvalidException(String msg) {
		super(msg);
	}
	
	public PassWordInvalidException(String msg, Object extraInformation) {
		super(msg);
		this.extraInformation = extraInformation;
	}
	/**
	 * Constructs a <code>PassWordInvalidException</code> with the specified 
	 * message and root cause.
	 *
	 * @param msg the detail message
	 * @param t the root cause
	 */
	 public PassWordInvalidException(String msg, Throwable t) {
	  super(msg, t);
	 }
	
	public Object getExtraInformation() {
		return extraInformation;
	}
}
