package bf.com.oblatro.bankfusion.attributes.all;

/**
 * A supervisor by name, with the selection flag of a list row.
 */
public class Supervisor implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private Boolean _SELECT;
    private String _SUPERVISORNAME;

    public Boolean getSELECT() {
        return _SELECT;
    }

    public void setSELECT(Boolean SELECT) {
        _SELECT = SELECT;
    }

    public String getSUPERVISORNAME() {
        return _SUPERVISORNAME;
    }

    public void setSUPERVISORNAME(String SUPERVISORNAME) {
        _SUPERVISORNAME = SUPERVISORNAME;
    }
}
