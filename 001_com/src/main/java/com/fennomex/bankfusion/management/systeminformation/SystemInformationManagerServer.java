/*
 * Subclass of the platform SystemInformationManagerServer in this package that adds no members.
 */
package com.fennomex.bankfusion.management.systeminformation;

public class SystemInformationManagerServer extends com.oblatro.bankfusion.subsystem.infrastructure.runtime.impl.SystemInformationManagerServer {
	
}
