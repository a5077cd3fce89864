package bf.com.oblatro.bankfusion.attributes;

/**
 * The artefacts a permission is to be withdrawn from: one {@link ArtefactPermission} per artefact.
 */
public class RemoveArtefactPermission implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<ArtefactPermission> _artefactPermissionList = new java.util.ArrayList<ArtefactPermission>();

    public RemoveArtefactPermission() {
    }

    public void addArtefactPermission(final ArtefactPermission vArtefactPermission) {
        this._artefactPermissionList.add(vArtefactPermission);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addArtefactPermission(final int index, final ArtefactPermission vArtefactPermission) {
        this._artefactPermissionList.add(index, vArtefactPermission);
    }

    /**
     * @return a copy of the artefactPermission elements as an array
     */
    public ArtefactPermission[] getArtefactPermission() {
        return this._artefactPermissionList.toArray(new ArtefactPermission[0]);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside the collection
     */
    public ArtefactPermission getArtefactPermission(final int index) {
        return this._artefactPermissionList.get(index);
    }

    public int getArtefactPermissionCount() {
        return this._artefactPermissionList.size();
    }
}
