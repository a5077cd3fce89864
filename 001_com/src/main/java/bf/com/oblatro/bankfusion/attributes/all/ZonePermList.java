package bf.com.oblatro.bankfusion.attributes.all;

/**
 * A zone in which a permission applies, and whether it is allowed during close of business.
 */
public class ZonePermList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _ZONE;
    private Boolean _ALLOWINCOB;

    public String getZONE() {
        return _ZONE;
    }

    public void setZONE(String ZONE) {
        _ZONE = ZONE;
    }

    public Boolean getALLOWINCOB() {
        return _ALLOWINCOB;
    }

    public void setALLOWINCOB(Boolean ALLOWINCOB) {
        _ALLOWINCOB = ALLOWINCOB;
    }
}
