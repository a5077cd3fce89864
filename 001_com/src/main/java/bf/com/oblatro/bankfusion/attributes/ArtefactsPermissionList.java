package bf.com.oblatro.bankfusion.attributes;

/**
 * The artefact permissions to check: one {@link ArtefactsPermission} per entry.
 */
public class ArtefactsPermissionList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<ArtefactsPermission> _artefactPermissionListList = new java.util.ArrayList<ArtefactsPermission>();

    public ArtefactsPermissionList() {
    }

    public void addArtefactPermissionList(final ArtefactsPermission vArtefactPermissionList) {
        this._artefactPermissionListList.add(vArtefactPermissionList);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addArtefactPermissionList(final int index, final ArtefactsPermission vArtefactPermissionList) {
        this._artefactPermissionListList.add(index, vArtefactPermissionList);
    }

    /**
     * @return a copy of the artefactPermissionList elements as an array
     */
    public ArtefactsPermission[] getArtefactPermissionList() {
        return this._artefactPermissionListList.toArray(new ArtefactsPermission[0]);
    }
}
