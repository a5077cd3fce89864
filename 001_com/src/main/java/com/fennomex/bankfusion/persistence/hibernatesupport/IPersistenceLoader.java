/*
 * Exposes the platform IPersistenceLoader in this package, adding only a revision constant.
 */
package com.fennomex.bankfusion.persistence.hibernatesupport;

public interface IPersistenceLoader extends com.oblatro.bankfusion.subsystem.persistence.IPersistenceLoader {

    public final static String cvsRevision = "$Revision: 1.3 $";

}
