/*
 * Searches RadiusServers by server name and/or an IP address text and returns one row per server
 * with ports, secret, name, a 1-based serial and a disabled flag. If the IP text resolves through
 * InetAddress, the search matches either the resolved host name or the address. With no filters,
 * every server is listed, and each shared secret is fetched from the encryption service inside a
 * private persistence transaction. The service manager and encryption service are looked up on
 * first use and then kept in fields.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.exception.BankFusionException;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBORadiusServers;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * SearchRadiusServers is a fusion step implementation that searches radius servers by server name or IP address.
 */
public class SearchRadiusServers extends AbstractSearchRadiusServers implements ISearchRadiusServers {

    public static final String                       cvsRevision       = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }
    private static final transient Log               logger            = LogFactory
                                                                               .getLog(SearchRadiusServers.class
                                                                                       .getName());
    /**
     * Looked up lazily and shared by getEncryptionService and getPrivateFactory.
     */
    private IServiceManager                          serviceManager;
    private com.oblatro.bankfusion.subsystem.security.IEncryptionService encryption;

    public SearchRadiusServers() {
        super();
    }

    public SearchRadiusServers(BankFusionEnvironment env) {
        super();
    }

    public void process(final BankFusionEnvironment env) throws BankFusionException {
        String serverName = getF_IN_ServerName();
        String ipAddress = getF_IN_IPAddress();
        final VectorTable outputResults = new VectorTable();
        StringBuilder whereClause = new StringBuilder("WHERE ");
        boolean flag = false;
        if (((serverName != null) && !(serverName.equalsIgnoreCase("")))
                || ((ipAddress != null) && !ipAddress.equalsIgnoreCase(""))) {
            InetAddress host = null;
            try {
                if ((ipAddress != null) && (!ipAddress.equalsIgnoreCase(""))) {
                    // InetAddress.getByName parses a literal address or resolves a name, which may
                    // involve a name-service lookup; on failure host stays null and the raw text
                    // is used instead.
                    host = InetAddress.getByName(ipAddress);
                }
            } catch (final UnknownHostException e) {
                logger.debug("Host not found,search parameter may contain special character");
            }

            if ((serverName != null) && !(serverName.equalsIgnoreCase(""))) {
                // The input is upper-cased and used without a wildcard.
                whereClause = whereClause.append("f_ServerName like '" + escapeQuotes(serverName.toUpperCase()) + "' ");
                flag = true;
            }
            if ((ipAddress != null) && (!ipAddress.equalsIgnoreCase(""))) {
                // When the text could not be resolved, the upper-cased raw text is matched as
                // given.
                if (flag && host == null) {
                    whereClause = whereClause.append(" and f_IPADDRESS like '" + escapeQuotes(ipAddress.toUpperCase()) + "' ");
                } else if (flag && host != null) {
                    whereClause = whereClause.append(" and (f_IPADDRESS like '" + host.getHostName().toUpperCase()
                            + "' or " + "f_IPADDRESS" + " like '" + host.getHostAddress().toUpperCase() + "' )");
                } else {
                    if (host != null) {
                        // With only the IP filter, the whole clause is the or, so no parentheses
                        // are needed.
                        whereClause = whereClause.append("f_IPADDRESS like '" + host.getHostAddress().toUpperCase()
                                + "' or " + "f_IPADDRESS" + " like '" + host.getHostName().toUpperCase() + "'");
                    } else {
                        whereClause = whereClause.append("f_IPADDRESS like '" + escapeQuotes(ipAddress.toUpperCase()) + "'");
                    }
                    flag = true;
                }
            }
            final List radiusServers = BankFusionThreadLocal.getPersistanceFactory().findByQuery("RadiusServers",
                    whereClause.toString(), null, true);
            if (radiusServers != null && radiusServers.size() > 0) {
                for (int i = 0; i < radiusServers.size(); i++) {
                    final Map data = new HashMap();
                    final IBORadiusServers server = (IBORadiusServers) radiusServers.get(i);
                    if (i == 0) {
                        data.put("SELECT", true);
                    } else {
                        data.put("SELECT", false);
                    }
                    data.put("IPADDRESS", server.getF_IPADDRESS());
                    data.put("AccountingPort", server.getF_AccountingPort());
                    data.put("AuthenticationPort", server.getF_AuthenticationPort());
                    // In this filtered branch the secret is returned exactly as stored on the
                    // record, not passed through the encryption service.
                    data.put("SharedSecret", server.getF_SharedSecret());
                    data.put("ServerName", server.getF_ServerName());
                    // SRNO counts from 1 in result order.
                    data.put("SRNO", i + 1);
                    // A DISABLED value of 0 maps to "false", and any other value maps to "true".
                    if (server.getF_DISABLED().equals(Short.valueOf("0"))) {
                        data.put("Disabled", "false");
                    } else {
                        data.put("Disabled", "true");
                    }

                    outputResults.addAll(new VectorTable(data));
                }
                // Both outputs are set only when rows were found; with no match neither the count
                // nor the table is set here.
                setF_OUT_SearchResults_NOOFROWS(outputResults.size());
                setF_OUT_SearchResults(outputResults);
            }
        } else {
            final List allServers = BankFusionThreadLocal.getPersistanceFactory().findAll("RadiusServers", null, false);
            if (allServers != null && allServers.size() > 0) {
                for (int i = 0; i < allServers.size(); i++) {
                    final Map data = new HashMap();
                    final IBORadiusServers server = (IBORadiusServers) allServers.get(i);
                    if (i == 0) {
                        data.put("SELECT", true);
                    } else {
                        data.put("SELECT", false);
                    }
                    data.put("IPADDRESS", server.getF_IPADDRESS());
                    data.put("AccountingPort", server.getF_AccountingPort());
                    data.put("AuthenticationPort", server.getF_AuthenticationPort());
                    if (server.getF_DISABLED().equals(Short.valueOf("0"))) {
                        data.put("Disabled", "false");
                    } else {
                        data.put("Disabled", "true");
                    }
                    // For each server, a private factory is obtained and a transaction is begun.
                    // The secret is retrieved by the server's IP address and the transaction is
                    // committed. Any exception is logged and SharedSecret is left out of that row,
                    // and the private session is closed in finally on every pass.
                    IPersistenceObjectsFactory factory = null;
                    try {
                        factory = getPrivateFactory();
                        factory.beginTransaction();
                        data.put("SharedSecret", getEncryptionService()
                                .retrieve(server.getF_IPADDRESS()).getDecryptedPassword());
                        factory.commitTransaction();
                    } catch (Exception e) {
                        logger.error("Error retrieving the shared secret");
                    }
                    finally {
                        factory.closePrivateSession();
                    }

                    data.put("ServerName", server.getF_ServerName());
                    data.put("SRNO", i + 1);
                    outputResults.addAll(new VectorTable(data));
                }
                setF_OUT_SearchResults_NOOFROWS(outputResults.size());
                setF_OUT_SearchResults(outputResults);
            }

        }
    }
    /**
     * Resolves EncryptionService by name from the service manager on first use and keeps it for
     * later rows and calls.
     */
    private com.oblatro.bankfusion.subsystem.security.IEncryptionService getEncryptionService() {

        if (serviceManager == null)
            serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        if (encryption == null)
            encryption = (com.oblatro.bankfusion.subsystem.security.IEncryptionService) serviceManager
                    .getServiceForName("EncryptionService");

        return encryption;

    }
    
    /**
     * Not cached: the private persistence factory is requested from PersistenceService on every
     * call, once per server in the unfiltered listing.
     */
    private IPersistenceObjectsFactory getPrivateFactory() {
        if (serviceManager == null)
            serviceManager = ServiceManagerFactory.getInstance().getServiceManager();

        final IPersistenceService service = (IPersistenceService) serviceManager
                .getServiceForName("PersistenceService");

        return service.getPrivatePersistenceFactory(false);

    }

    // Doubles single quotes so the value stays inside its quoted literal.
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
