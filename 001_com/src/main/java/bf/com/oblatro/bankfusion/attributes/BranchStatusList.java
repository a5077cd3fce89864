package bf.com.oblatro.bankfusion.attributes;

/**
 * A list of branch statuses: one {@link BranchStatus} per branch.
 */
public class BranchStatusList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<BranchStatus> _branchesList = new java.util.ArrayList<BranchStatus>();

    public BranchStatusList() {
    }

    public void addBranches(final BranchStatus vBranches) {
        this._branchesList.add(vBranches);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addBranches(final int index, final BranchStatus vBranches) {
        this._branchesList.add(index, vBranches);
    }

    /**
     * @return a copy of the branches elements as an array
     */
    public BranchStatus[] getBranches() {
        return this._branchesList.toArray(new BranchStatus[0]);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside the collection
     */
    public BranchStatus getBranches(final int index) {
        return this._branchesList.get(index);
    }

    public int getBranchesCount() {
        return this._branchesList.size();
    }
}
