/*
 * Validates RADIUS server input for delete, create and amend operations and raises business error
 * events for each failed rule. A delete only checks that every named server exists, then returns
 * early. Any other operation resolves the server's IP and range-checks the accounting and
 * authentication ports. CREATE and AMEND also look for existing servers that clash by resolved
 * address, host name or server name.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RadiusServer;
import bf.com.oblatro.bankfusion.attributes.all.RadiusServerNames;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ValidateRadiusServer extends AbstractValidateRadiusServer implements IValidateRadiusServer {
 
    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(ValidateRadiusServer.class.getName());

  

    public ValidateRadiusServer(final BankFusionEnvironment env) {
        super();
    }    

    public ValidateRadiusServer() {
        super();
    }

    public void process(final BankFusionEnvironment env) {
        final RadiusServer inRadius = getF_IN_RadiusServer();
        InetAddress host = null;
        String ip = null;
        final String operation = getF_IN_Operation();
        // The operation is compared case-insensitively, and a null operation skips the delete
        // branch and both lookup branches.
        if (operation != null && operation.equalsIgnoreCase("DeleteRadiusServerService")) {
            final RadiusServerNames radSerNames = getF_IN_ServerNames();
            if (radSerNames == null) {
                return;
            }
            for (int i = 0; i < radSerNames.getServerNameCount(); i++) {
                // Null or blank names are skipped silently, and each upper-cased name with no
                // RadiusServers row raises its own 11400132, so one call can raise several events.
                if (radSerNames.getServerName(i) != null && !radSerNames.getServerName(i).equalsIgnoreCase("")) {
                    final ArrayList<String> params = new ArrayList<String>();
                    params.add(radSerNames.getServerName(i).toUpperCase());
                    final List radiusServerList = BankFusionThreadLocal.getPersistanceFactory()
                            .findByQuery("RadiusServers", "WHERE f_ServerName=? ", params, null, true);

                    if (radiusServerList == null || radiusServerList.size() == 0) {
                        BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400132,
                                new Object[] { radSerNames.getServerName(i) }, logger, env);
                    }
                }
            }
            // Returning here keeps deletes away from the IP and port checks, which need a
            // RadiusServer input.
            return;
        }

        if (inRadius != null) {
            ip = inRadius.getIpAddress();
            try {
                // InetAddress.getByName accepts either a literal address or a host name; a name
                // that cannot be resolved throws UnknownHostException and goes to the catch.
                host = InetAddress.getByName(ip);
                if (operation != null && operation.equalsIgnoreCase("CREATE")) {
                    final ArrayList params = new ArrayList();
                    // Both the numeric form and the host name of the resolved address are bound,
                    // so a stored IP column holding either form counts as a clash, as does a
                    // server with the same upper-cased name.
                    params.add(host.getHostAddress().toUpperCase());
                    params.add(host.getHostName().toUpperCase());
                    params.add(inRadius.getServerName().toUpperCase());

                    final List radiusServerList = BankFusionThreadLocal.getPersistanceFactory().findByQuery(
                            "RadiusServers", "WHERE f_IPADDRESS=? OR f_IPADDRESS=? OR f_ServerName=?", params, null, true);
                    if (radiusServerList != null && radiusServerList.size() > 0) {
                        BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400128, new Object[] {}, logger,
                                env);
                    }
                } else if (operation != null && operation.equalsIgnoreCase("AMEND")) {
                    // check for server
                    final ArrayList params = new ArrayList();
                    params.add(inRadius.getServerName().toUpperCase());
                    // First confirms by name that the server being amended exists; a miss raises
                    // 11400132, and processing still goes on to the clash check.
                    List radiusServerList = BankFusionThreadLocal.getPersistanceFactory()
                            .findByQuery("RadiusServers", "WHERE f_ServerName=? ", params, null, true);

                    if (radiusServerList == null || radiusServerList.size() == 0) {
                        BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400132,
                                new Object[] { inRadius.getServerName() }, logger, env);
                    }
                    // check for name and ip address
                    params.add(host.getHostAddress().toUpperCase());
                    params.add(host.getHostName().toUpperCase());
                    radiusServerList = BankFusionThreadLocal.getPersistanceFactory().findByQuery(
                            "RadiusServers", "WHERE f_ServerName!=? and (f_IPADDRESS=? OR f_IPADDRESS=?)", params, null,
                            true);
                    if (radiusServerList != null && radiusServerList.size() > 0) {
                        BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400128, new Object[] {}, logger,
                                env);
                    }
                }
            } catch (UnknownHostException e) {
                // Returning on a resolution failure means the port checks never run for a server
                // whose address was rejected.
                BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400129, new Object[] {}, logger, env);
                return;
            }
        } else {
            // A missing RadiusServer raises the same code as a bad port.
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400130, new Object[] {}, logger, env);
            return;
        }

        // A missing server raises 11400130 above. Both ports must be non-null here. Valid ports are
        // 1 to 65535. Only the first failing port raises 11400130.
        final Integer accountingPort = inRadius.getAccountingPort();
        final Integer authenticationPort = inRadius.getAuthenticationPort();
        if (accountingPort.intValue() < 1 || accountingPort.intValue() > 65535) {
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400130, new Object[] {}, logger, env);
        } else
            if (authenticationPort.intValue() < 1 || authenticationPort.intValue() > 65535) {
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400130, new Object[] {}, logger, env);
        }
    }

}
