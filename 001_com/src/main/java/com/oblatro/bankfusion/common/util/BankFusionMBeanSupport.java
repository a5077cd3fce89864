package com.oblatro.bankfusion.common.util;

import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Holds the MBean server the services of this node are registered with, and builds MBean names.
 */
public class BankFusionMBeanSupport {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private final MBeanServer mBeanServer;

	/**
	 * @param mBeanServer
	 *            the MBean server of this node
	 */
	public BankFusionMBeanSupport(MBeanServer mBeanServer) {
		this.mBeanServer = mBeanServer;
	}

	/**
	 * @return the MBean server of this node
	 */
	public MBeanServer getMBeanServer() {
		return mBeanServer;
	}

	/**
	 * @param name
	 *            an MBean name, e.g. "BankFusion:Service=Persistence-Hibernate"
	 * @return the name as an object name
	 */
	public static ObjectName getObjectName(String name) {
		try {
			return new ObjectName(name);
		}
		catch (MalformedObjectNameException e) {
			throw new BankFusionException(e);
		}
	}
}
