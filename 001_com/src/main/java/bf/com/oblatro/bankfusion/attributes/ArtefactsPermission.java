/*
 * Groups four strings that describe one permission check: a permission name, an action, a resource
 * type and a resource artefact ID. Each is read and written on its own, with no validation and no
 * default other than null.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * One artefact permission to check: the permission name, the action, and the type and ID of the
 * resource artefact.
 */
public class ArtefactsPermission implements java.io.Serializable {

    /**
     * Kept at 1; changing it makes instances serialized earlier fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String _PERMISSION_NAME;

    private String _ACTION;

    private String _RESOURCE_TYPE;

    private String _RESOURCE_ARTEFACTID;

    public ArtefactsPermission() {
    }

    public String getPERMISSION_NAME() {
        return this._PERMISSION_NAME;
    }

    public void setPERMISSION_NAME(final String vPERMISSION_NAME) {
        this._PERMISSION_NAME = vPERMISSION_NAME;
    }

    public String getACTION() {
        return this._ACTION;
    }

    public void setACTION(final String vACTION) {
        this._ACTION = vACTION;
    }

    public String getRESOURCE_TYPE() {
        return this._RESOURCE_TYPE;
    }

    public void setRESOURCE_TYPE(final String vRESOURCE_TYPE) {
        this._RESOURCE_TYPE = vRESOURCE_TYPE;
    }

    public String getRESOURCE_ARTEFACTID() {
        return this._RESOURCE_ARTEFACTID;
    }

    public void setRESOURCE_ARTEFACTID(final String vRESOURCE_ARTEFACTID) {
        this._RESOURCE_ARTEFACTID = vRESOURCE_ARTEFACTID;
    }
}
