package bf.com.oblatro.bankfusion.attributes;

/**
 * The users linked to a reference user: the reference user ID and the names of the linked users.
 */
public class ReferenceUserInput implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _refUserID;

    private java.util.List<String> _linkedUsersList = new java.util.ArrayList<String>();

    public ReferenceUserInput() {
    }

    public String getRefUserID() {
        return this._refUserID;
    }

    public void setRefUserID(final String vRefUserID) {
        this._refUserID = vRefUserID;
    }

    public void addLinkedUsers(final String vLinkedUsers) {
        this._linkedUsersList.add(vLinkedUsers);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addLinkedUsers(final int index, final String vLinkedUsers) {
        this._linkedUsersList.add(index, vLinkedUsers);
    }

    /**
     * @return a copy of the linkedUsers elements as an array
     */
    public String[] getLinkedUsers() {
        return this._linkedUsersList.toArray(new String[0]);
    }

    public int getLinkedUsersCount() {
        return this._linkedUsersList.size();
    }
}
