package bf.com.oblatro.bankfusion.attributes;

/**
 * A change of the overall host status of the server: the old and the new status and when it
 * changed.
 */
public class BranchStatusChange implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _OLDSTATUS;

    private String _NEWSTATUS;

    private java.sql.Timestamp _TIMESTAMP;

    public BranchStatusChange() {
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
