/*
 * Describes one validator parameter as a serializable bean: its name, data type, value and a
 * selection flag.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * One parameter of a validator: its name, data type, value and selection flag.
 */
public class ParameterInformation implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _PARAMETERNAME;

    private String _PARAMETERDATATYPE;

    /**
     * The value is kept as a string whatever PARAMETERDATATYPE says; nothing here converts it or
     * checks it against the type.
     */
    private String _PARAMETERVALUE;

    /**
     * A Boolean, so it can be null as well as true or false; getSELECT returns it as held, and no
     * isSELECT method treats null as false.
     */
    private Boolean _SELECT;

    public ParameterInformation() {
    }

    public String getPARAMETERNAME() {
        return this._PARAMETERNAME;
    }

    public void setPARAMETERNAME(final String vPARAMETERNAME) {
        this._PARAMETERNAME = vPARAMETERNAME;
    }

    public String getPARAMETERDATATYPE() {
        return this._PARAMETERDATATYPE;
    }

    public void setPARAMETERDATATYPE(final String vPARAMETERDATATYPE) {
        this._PARAMETERDATATYPE = vPARAMETERDATATYPE;
    }

    public String getPARAMETERVALUE() {
        return this._PARAMETERVALUE;
    }

    public void setPARAMETERVALUE(final String vPARAMETERVALUE) {
        this._PARAMETERVALUE = vPARAMETERVALUE;
    }

    public Boolean getSELECT() {
        return this._SELECT;
    }

    public void setSELECT(final Boolean vSELECT) {
        this._SELECT = vSELECT;
    }
}
