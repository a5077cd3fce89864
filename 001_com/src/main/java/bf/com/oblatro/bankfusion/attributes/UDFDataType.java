package bf.com.oblatro.bankfusion.attributes;

/**
 * The data type of a user-defined field: its base data type and, for a custom type, the custom
 * data type.
 */
public class UDFDataType implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _BASEDATATYPE;

    private String _CUSTOMDATATYPE;

    public UDFDataType() {
    }

    public String getBASEDATATYPE() {
        return this._BASEDATATYPE;
    }

    public void setBASEDATATYPE(final String vBASEDATATYPE) {
        this._BASEDATATYPE = vBASEDATATYPE;
    }

    public String getCUSTOMDATATYPE() {
        return this._CUSTOMDATATYPE;
    }

    public void setCUSTOMDATATYPE(final String vCUSTOMDATATYPE) {
        this._CUSTOMDATATYPE = vCUSTOMDATATYPE;
    }
}
