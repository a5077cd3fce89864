package bf.com.oblatro.bankfusion.attributes;

/**
 * The field associated with a user-defined field (e.g. the currency of an amount): its name and
 * its field details.
 */
public class AssociatedFieldInformation implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _ASSOCIATEDFIELDNAME;

    private UDFField _ASSOCIATEDFIELDDETAILS;

    public AssociatedFieldInformation() {
    }

    public String getASSOCIATEDFIELDNAME() {
        return this._ASSOCIATEDFIELDNAME;
    }

    public void setASSOCIATEDFIELDNAME(final String vASSOCIATEDFIELDNAME) {
        this._ASSOCIATEDFIELDNAME = vASSOCIATEDFIELDNAME;
    }

    public UDFField getASSOCIATEDFIELDDETAILS() {
        return this._ASSOCIATEDFIELDDETAILS;
    }

    public void setASSOCIATEDFIELDDETAILS(final UDFField vASSOCIATEDFIELDDETAILS) {
        this._ASSOCIATEDFIELDDETAILS = vASSOCIATEDFIELDDETAILS;
    }
}
