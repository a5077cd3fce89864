/*
 * Subclass of the persistence runtime IDGenerator that adds no members.
 */
package com.fennomex.bankfusion.servercommon.extensionpoints;

public class IDGenerator
        extends
        com.oblatro.bankfusion.subsystem.persistence.runtime.impl.IDGenerator {

}
