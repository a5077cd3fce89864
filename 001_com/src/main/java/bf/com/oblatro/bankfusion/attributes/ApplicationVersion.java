package bf.com.oblatro.bankfusion.attributes;

/**
 * The version names of an application.
 */
public class ApplicationVersion implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<String> _applicationVersionList = new java.util.ArrayList<String>();

    public ApplicationVersion() {
    }

    public void addApplicationVersion(final String vApplicationVersion) {
        this._applicationVersionList.add(vApplicationVersion);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addApplicationVersion(final int index, final String vApplicationVersion) {
        this._applicationVersionList.add(index, vApplicationVersion);
    }

    /**
     * @return a copy of the applicationVersion elements as an array
     */
    public String[] getApplicationVersion() {
        return this._applicationVersionList.toArray(new String[0]);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside the collection
     */
    public String getApplicationVersion(final int index) {
        return this._applicationVersionList.get(index);
    }

    public int getApplicationVersionCount() {
        return this._applicationVersionList.size();
    }
}
