/*
 * Subclass of the platform SystemInformationService that adds no members of its own.
 */
package com.fennomex.bankfusion.management.services.systeminformation;

public class SystemInformationService extends com.oblatro.bankfusion.subsystem.infrastructure.mbean.impl.SystemInformationService {



}
