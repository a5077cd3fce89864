/*
 * Exposes the platform IServerInformation in this package, adding only a revision constant.
 */
package com.fennomex.bankfusion.management.gateway.interfaces;

public interface IServerInformation extends com.oblatro.bankfusion.subsystem.infrastructure.IServerInformation{
	
	public final static String cvsRevision = "$Revision: 1.2 $";

}
