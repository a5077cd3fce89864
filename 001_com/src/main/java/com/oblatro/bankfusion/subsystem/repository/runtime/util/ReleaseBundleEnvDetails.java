/*
 * Records the local server's environment in the VersionControl table, keyed by its host address.
 * createVersionControlDatas opens a private persistence session and a transaction, looks up the
 * row for this host, and either changes the first match or builds a new row.
 * modifyVersionControlDatas fills in the server, OS, Java and version fields in both cases, so the
 * two branches store the same environment data. Any exception is logged at info level and rolled
 * back, and the session and JDBC connection are always closed afterwards.
 */
package com.oblatro.bankfusion.subsystem.repository.runtime.util;

import com.fennomex.bankfusion.bo.refimpl.IBOVersionControl;
import com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport;
import com.fennomex.bankfusion.core.BankFusionSystem;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.net.InetAddress;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class ReleaseBundleEnvDetails {


    public static final String cvsRevision = "$Revision: 1.3 $";

    static {

        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(ReleaseBundleEnvDetails.class.getName());

    IPersistenceObjectsFactory iFactory = null;   

    /**
     * Returns a new instance on every call, so the factory field is never shared between calls
     * made through this method.
     */
    public static ReleaseBundleEnvDetails getServerInstance() {

        return new ReleaseBundleEnvDetails();
    }   

    public void createVersionControlDatas() {

        IBOVersionControl versionControl = null;         
        List detailsIterator = null;       
        String hostAddress = null;          
        Connection connection = null;       
        String db2Name=null;

        try { 
            IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
            // A private factory is requested here, which is why closePrivateSession must be called
            // in the finally block.
            this.iFactory = ((IPersistenceService) sm.getServiceForName("PersistenceService")).getPrivatePersistenceFactory(false);
            logger.info("Got the factory from Version Control");
            hostAddress = InetAddress.getLocalHost().getHostAddress(); 
            // The transaction begins before the lookup, so the read and the later create or change
            // are committed together.
            iFactory.beginTransaction();
            ArrayList params = new ArrayList();
            params.add(hostAddress);                      
            detailsIterator = iFactory.findByQuery("VersionControl", "WHERE f_SERVERADDRESS=?", params, null, false);            
            connection = iFactory.getJDBCConnection();
            // Product name and product version of the connected database, joined with a single
            // space.
            db2Name=connection.getMetaData().getDatabaseProductName()+" "+connection.getMetaData().getDatabaseProductVersion();           
            // If several rows match the host address, only the first one is changed.
            if (detailsIterator != null && detailsIterator.size() > 0) {            	
                versionControl = (IBOVersionControl) detailsIterator.get(0);
                versionControl.setF_DATABASE(db2Name);
                modifyVersionControlDatas(versionControl);
            } else {                
                // A new row starts with the application name and both database-version fields set
                // to null, and gets its other fields from modifyVersionControlDatas.
                versionControl = (IBOVersionControl) iFactory.getStatelessNewInstance("VersionControl");
                versionControl.setF_APPDBVERSION(null);
                versionControl.setF_APPNAME(null);
                versionControl.setF_COMPLIANTBFDBVERSION(null);
                versionControl.setF_DATABASE(db2Name);
                modifyVersionControlDatas(versionControl);
                iFactory.create("VersionControl", versionControl);
            }            
            iFactory.commitTransaction();
            logger.info("Committed successfully from version control");
        } catch (Exception e) {
            logger.info("Exception raised in createVersionControlDatas():"+e.getMessage());
            // The factory is null if the service lookup itself failed, and then there is no
            // transaction to roll back.
            if (this.iFactory != null) {
                this.iFactory.rollbackTransaction();
            }
        } finally {
            // Closing depends on having obtained the factory. The private session is closed
            // before the connection.
            if (iFactory != null) {
                try {
                    // The session is closed first; an exception here skips closing the connection
                    // and is only logged as a warning.
                    iFactory.closePrivateSession();                    
                    if (connection != null) {
                        connection.close();
                    }
                } catch (Exception e) {
                    logger.warn("Error in Closing : ", e);
                }
            }
        }
    }

    /**
     * Any exception thrown here, for example from loading properties or resolving the host, goes
     * to the caller's catch block and causes a rollback.
     */
    private IBOVersionControl modifyVersionControlDatas(IBOVersionControl versionControl) throws Exception {

        String serverVersion=null;    
        Properties prop = BankFusionResourceSupport.getResourceLoader().load("conf/bankfusion.properties");      
        // Stored as null when ServerVersion is missing from the properties.
        serverVersion=prop.getProperty("ServerVersion",null);         
        versionControl.setF_APPSERVER(serverVersion);
        // A missing os.name or os.version becomes an empty string, so at worst this stores a
        // single space.
        versionControl.setF_OSVERSION(new StringBuilder(String.valueOf(System.getProperty("os.name",""))).append(" ").
            append(System.getProperty("os.version",""))
            .toString());
        // The Java version gets a "JDK" prefix, for example "JDK1.8.0".
        versionControl.setF_JAVAVERSION(new StringBuilder("JDK").append(System.getProperty("java.version",""))
            .toString());
        versionControl.setF_SERVERADDRESS(InetAddress.getLocalHost().getHostAddress());
        versionControl.setF_VERSION(BankFusionSystem.upgrade);                            
        return versionControl;
    }   
}
