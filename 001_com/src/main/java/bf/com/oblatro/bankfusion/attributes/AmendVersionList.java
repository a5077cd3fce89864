package bf.com.oblatro.bankfusion.attributes;

/**
 * The version changes of an application amendment: one {@link AmendVersion} per change.
 */
public class AmendVersionList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<AmendVersion> _amendVersionList = new java.util.ArrayList<AmendVersion>();

    public AmendVersionList() {
    }

    public void addAmendVersion(final AmendVersion vAmendVersion) {
        this._amendVersionList.add(vAmendVersion);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addAmendVersion(final int index, final AmendVersion vAmendVersion) {
        this._amendVersionList.add(index, vAmendVersion);
    }

    /**
     * @return a copy of the amendVersion elements as an array
     */
    public AmendVersion[] getAmendVersion() {
        return this._amendVersionList.toArray(new AmendVersion[0]);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside the collection
     */
    public AmendVersion getAmendVersion(final int index) {
        return this._amendVersionList.get(index);
    }

    public int getAmendVersionCount() {
        return this._amendVersionList.size();
    }
}
