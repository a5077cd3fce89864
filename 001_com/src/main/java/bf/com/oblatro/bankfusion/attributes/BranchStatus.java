/*
 * Describes one branch as a serializable record: strings for its codes, status and host address,
 * boxed Integers for port, serial number and offline flag, and a Boolean selection flag. The boxed
 * types let each of these be null until set, which is distinct from 0 or false. Setters store
 * values as given, with no range or format checks.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The status of a branch: the branch code, zone, BO type, status, host IP address and port, serial
 * number, forced-offline flag and selection flag.
 */
public class BranchStatus implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _BRANCHCODE;

    private String _ZONE;

    private String _BOTYPEID;

    private String _STATUS;

    private String _HOSTIPADDRESS;

    /**
     * Any Integer is accepted, including null or a negative value. A caller unboxing it into an
     * int must handle null first.
     */
    private Integer _HOSTPORT;

    private Integer _SRNO;

    private Integer _FORCEDOFFLINE;

    /**
     * Has three states: null, true or false. Code that tests it with a plain if statement throws
     * NullPointerException while it is still null.
     */
    private Boolean _SELECT;

    public BranchStatus() {
    }

    public String getBRANCHCODE() {
        return this._BRANCHCODE;
    }

    public void setBRANCHCODE(final String vBRANCHCODE) {
        this._BRANCHCODE = vBRANCHCODE;
    }

    public String getZONE() {
        return this._ZONE;
    }

    public void setZONE(final String vZONE) {
        this._ZONE = vZONE;
    }

    public String getBOTYPEID() {
        return this._BOTYPEID;
    }

    public void setBOTYPEID(final String vBOTYPEID) {
        this._BOTYPEID = vBOTYPEID;
    }

    public String getSTATUS() {
        return this._STATUS;
    }

    public void setSTATUS(final String vSTATUS) {
        this._STATUS = vSTATUS;
    }

    public String getHOSTIPADDRESS() {
        return this._HOSTIPADDRESS;
    }

    public void setHOSTIPADDRESS(final String vHOSTIPADDRESS) {
        this._HOSTIPADDRESS = vHOSTIPADDRESS;
    }

    public Integer getHOSTPORT() {
        return this._HOSTPORT;
    }

    public void setHOSTPORT(final Integer vHOSTPORT) {
        this._HOSTPORT = vHOSTPORT;
    }

    public Integer getSRNO() {
        return this._SRNO;
    }

    public void setSRNO(final Integer vSRNO) {
        this._SRNO = vSRNO;
    }

    public Integer getFORCEDOFFLINE() {
        return this._FORCEDOFFLINE;
    }

    public void setFORCEDOFFLINE(final Integer vFORCEDOFFLINE) {
        this._FORCEDOFFLINE = vFORCEDOFFLINE;
    }

    public Boolean getSELECT() {
        return this._SELECT;
    }

    public void setSELECT(final Boolean vSELECT) {
        this._SELECT = vSELECT;
    }
}
