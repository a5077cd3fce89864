package bf.com.oblatro.bankfusion.attributes;

/**
 * One artefact of an artefact permission change, by its ID.
 */
public class ArtefactPermission implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _ARTEFACTID;

    public ArtefactPermission() {
    }

    public String getARTEFACTID() {
        return this._ARTEFACTID;
    }

    public void setARTEFACTID(final String vARTEFACTID) {
        this._ARTEFACTID = vARTEFACTID;
    }
}
