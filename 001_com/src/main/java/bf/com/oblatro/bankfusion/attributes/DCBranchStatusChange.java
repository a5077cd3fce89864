/*
 * A serializable holder for four strings and one java.sql.Timestamp. Each value is stored by its
 * setter and returned unchanged by its getter. Nothing is validated or derived, and every field is
 * null until its setter runs.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A change of a branch's status detected by the branch ping: the branch sort code, zone, old and
 * new status and when it changed.
 */
public class DCBranchStatusChange implements java.io.Serializable {

    /**
     * A fixed serialVersionUID keeps instances serialized before a compatible change readable
     * afterwards.
     */
    private static final long serialVersionUID = 1L;

    private String _BRANCHSORTCODE;

    private String _ZONE;

    private String _OLDSTATUS;

    private String _NEWSTATUS;

    /**
     * The setter and getter pass the same Timestamp object, and Timestamp is mutable, so a caller
     * that changes it after setTIMESTAMP also changes the value held here.
     */
    private java.sql.Timestamp _TIMESTAMP;

    public DCBranchStatusChange() {
    }

    public String getBRANCHSORTCODE() {
        return this._BRANCHSORTCODE;
    }

    public void setBRANCHSORTCODE(final String vBRANCHSORTCODE) {
        this._BRANCHSORTCODE = vBRANCHSORTCODE;
    }

    public String getZONE() {
        return this._ZONE;
    }

    public void setZONE(final String vZONE) {
        this._ZONE = vZONE;
    }

    public String getOLDSTATUS() {
        return this._OLDSTATUS;
    }

    public void setOLDSTATUS(final String vOLDSTATUS) {
        this._OLDSTATUS = vOLDSTATUS;
    }

    public String getNEWSTATUS() {
        return this._NEWSTATUS;
    }

    public void setNEWSTATUS(final String vNEWSTATUS) {
        this._NEWSTATUS = vNEWSTATUS;
    }

    public java.sql.Timestamp getTIMESTAMP() {
        return this._TIMESTAMP;
    }

    public void setTIMESTAMP(final java.sql.Timestamp vTIMESTAMP) {
        this._TIMESTAMP = vTIMESTAMP;
    }
}
