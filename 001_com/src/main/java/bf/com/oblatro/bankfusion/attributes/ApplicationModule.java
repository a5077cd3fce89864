package bf.com.oblatro.bankfusion.attributes;

/**
 * The module names of an application.
 */
public class ApplicationModule implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<String> _applicationModuleList = new java.util.ArrayList<String>();

    public ApplicationModule() {
    }

    public void addApplicationModule(final String vApplicationModule) {
        this._applicationModuleList.add(vApplicationModule);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addApplicationModule(final int index, final String vApplicationModule) {
        this._applicationModuleList.add(index, vApplicationModule);
    }

    /**
     * @return a copy of the applicationModule elements as an array
     */
    public String[] getApplicationModule() {
        return this._applicationModuleList.toArray(new String[0]);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside the collection
     */
    public String getApplicationModule(final int index) {
        return this._applicationModuleList.get(index);
    }

    public int getApplicationModuleCount() {
        return this._applicationModuleList.size();
    }
}
