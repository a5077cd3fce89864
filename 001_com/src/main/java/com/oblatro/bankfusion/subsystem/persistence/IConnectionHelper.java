package com.oblatro.bankfusion.subsystem.persistence;

import java.sql.Connection;

/**
 * This class is an interface to insulate hibernate factory from any Connection objects.
 * 
 */
public interface IConnectionHelper {

    /**
     * The cvsRevision of this class.
     */
    public static final String cvsRevision = "$Revision: 1.3 $";

    /**
     * Get hold of a connection from a particular data source.
     * 
     * @param dataSourceName
     *            of the data source to get connection from.
     * @return a connection to the specified data source
     */
    public Connection getConnection(String dataSourceName);
}
