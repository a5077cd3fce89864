package com.fennomex.bankfusion.boundary.outward;

import java.io.IOException;
import java.rmi.MarshalledObject;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Copies objects the way RMI passes them between hosts.
 */
public class BankFusionRMISupport {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Makes a deep copy of a serializable object by marshalling and unmarshalling it.
	 * 
	 * @param object
	 *            the object
	 * @return the copy
	 */
	public static Object marshallObject(Object object) {
		try {
			return new MarshalledObject<Object>(object).get();
		}
		catch (IOException e) {
			throw new BankFusionException(e);
		}
		catch (ClassNotFoundException e) {
			throw new BankFusionException(e);
		}
	}
}
