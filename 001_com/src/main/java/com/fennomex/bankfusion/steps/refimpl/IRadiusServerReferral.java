/*
 * Declares a processable step contract that carries only inputs. They are RSA properties, a
 * RadiusServerNames value, accounting and authentication ports, an untyped INPUT object, task,
 * service and server names, an IP address and a shared-secret string. The contract declares no
 * output keys and no getOutDataMap, so it exposes no result values of its own. process runs
 * against a BankFusionEnvironment and may throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Step contract interface for RadiusServerReferral.
 */
public interface IRadiusServerReferral
        extends Processable
{

    public static final String IN_RSAProperties = "RSAProperties";

    /**
     * ServerNames holds a RadiusServerNames object, while ServerName, declared further down, is a
     * single String. The two keys differ only by the trailing s.
     */
    public static final String IN_ServerNames = "ServerNames";

    /**
     * Both ports are boxed Integers, so null is possible and unboxing it throws
     * NullPointerException. The type does not limit them to the 0 to 65535 port range.
     */
    public static final String IN_AccountingPort = "AccountingPort";

    public static final String IN_AuthenticationPort = "AuthenticationPort";

    /**
     * Typed as Object, so callers can pass any value. Implementations must cast it, and a cast to
     * the wrong type throws ClassCastException.
     */
    public static final String IN_INPUT = "INPUT";

    public static final String IN_Task = "Task";

    public static final String IN_IPAddress = "IPAddress";

    public static final String IN_ServiceName = "ServiceName";

    public static final String IN_SharedSecret = "SharedSecret";

    public static final String IN_ServerName = "ServerName";

    public abstract void process( BankFusionEnvironment env ) throws BankFusionException;

    public abstract bf.com.oblatro.bankfusion.attributes.all.RSAProperties getF_IN_RSAProperties();

    public abstract void setF_IN_RSAProperties( bf.com.oblatro.bankfusion.attributes.all.RSAProperties inRSAProperties );

    public abstract bf.com.oblatro.bankfusion.attributes.all.RadiusServerNames getF_IN_ServerNames();

    public abstract void setF_IN_ServerNames( bf.com.oblatro.bankfusion.attributes.all.RadiusServerNames inServerNames );

    public abstract java.lang.Integer getF_IN_AccountingPort();

    public abstract void setF_IN_AccountingPort( java.lang.Integer inAccountingPort );

    public abstract java.lang.Integer getF_IN_AuthenticationPort();

    public abstract void setF_IN_AuthenticationPort( java.lang.Integer inAuthenticationPort );

    public abstract java.lang.Object getF_IN_INPUT();

    public abstract void setF_IN_INPUT( java.lang.Object inINPUT );

    public abstract java.lang.String getF_IN_Task();

    public abstract void setF_IN_Task( java.lang.String inTask );

    /**
     * The IP address is plain text, so its format is not checked by the type.
     */
    public abstract java.lang.String getF_IN_IPAddress();

    public abstract void setF_IN_IPAddress( java.lang.String inIPAddress );

    public abstract java.lang.String getF_IN_ServiceName();

    public abstract void setF_IN_ServiceName( java.lang.String inServiceName );

    public abstract java.lang.String getF_IN_SharedSecret();

    public abstract void setF_IN_SharedSecret( java.lang.String inSharedSecret );

    public abstract java.lang.String getF_IN_ServerName();

    public abstract void setF_IN_ServerName( java.lang.String inServerName );

    /**
     * Raw Map of the inputs. Because the contract has no output map, this is the only map view it
     * offers.
     */
    public abstract Map getInDataMap();

}
