/*
 * Describes one RADIUS server in a serializable bean. Each accessor stores or returns one field,
 * and the boxed types let any field stay null when not given.
 */
package bf.com.oblatro.bankfusion.attributes.all;

/**
 * A RADIUS server: name, IP address, ports, shared secret and whether it is disabled.
 */
public class RadiusServer implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _serverName;
    private String _ipAddress;
    /**
     * The two ports are separate Integers, so null means not set. Any value is stored as given.
     */
    private Integer _authenticationPort;
    private Integer _accountingPort;
    /**
     * This String is returned by getSharedSecret() unchanged.
     */
    private String _sharedSecret;
    /**
     * A null here is neither true nor false, so a caller that unboxes it must handle null first.
     */
    private Boolean _disabled;

    public String getServerName() {
        return _serverName;
    }

    public void setServerName(String serverName) {
        _serverName = serverName;
    }

    public String getIpAddress() {
        return _ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        _ipAddress = ipAddress;
    }

    public Integer getAuthenticationPort() {
        return _authenticationPort;
    }

    public void setAuthenticationPort(Integer authenticationPort) {
        _authenticationPort = authenticationPort;
    }

    public Integer getAccountingPort() {
        return _accountingPort;
    }

    public void setAccountingPort(Integer accountingPort) {
        _accountingPort = accountingPort;
    }

    public String getSharedSecret() {
        return _sharedSecret;
    }

    public void setSharedSecret(String sharedSecret) {
        _sharedSecret = sharedSecret;
    }

    public Boolean getDisabled() {
        return _disabled;
    }

    public void setDisabled(Boolean disabled) {
        _disabled = disabled;
    }
}
