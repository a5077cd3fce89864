/*
 * Carries one permission name and one artefact type, together with an add part and a remove part
 * that are each held as their own object. Every field is set and read on its own, with no checks.
 * The two parts are stored by reference, so changes made through a returned object show up here.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A change to the artefacts a permission covers: the permission, the artefact type and the
 * artefacts to add and to remove.
 */
public class ArtefactPermissionList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _permissionName;

    private String _artefactType;

    /**
     * Stays null until it is set, so a reader has to allow for a change that has only additions,
     * only removals or neither.
     */
    private AddArtefactPermission _addArtefactPermission;

    private RemoveArtefactPermission _removeArtefactPermission;

    public ArtefactPermissionList() {
    }

    public String getPermissionName() {
        return this._permissionName;
    }

    public void setPermissionName(final String vPermissionName) {
        this._permissionName = vPermissionName;
    }

    public String getArtefactType() {
        return this._artefactType;
    }

    public void setArtefactType(final String vArtefactType) {
        this._artefactType = vArtefactType;
    }

    public AddArtefactPermission getAddArtefactPermission() {
        return this._addArtefactPermission;
    }

    public void setAddArtefactPermission(final AddArtefactPermission vAddArtefactPermission) {
        this._addArtefactPermission = vAddArtefactPermission;
    }

    public RemoveArtefactPermission getRemoveArtefactPermission() {
        return this._removeArtefactPermission;
    }

    public void setRemoveArtefactPermission(final RemoveArtefactPermission vRemoveArtefactPermission) {
        this._removeArtefactPermission = vRemoveArtefactPermission;
    }
}
