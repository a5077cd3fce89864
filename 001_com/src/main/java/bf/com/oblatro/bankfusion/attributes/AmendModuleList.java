package bf.com.oblatro.bankfusion.attributes;

/**
 * The module changes of an application amendment: one {@link AmendModule} per change.
 */
public class AmendModuleList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<AmendModule> _amendModuleList = new java.util.ArrayList<AmendModule>();

    public AmendModuleList() {
    }

    public void addAmendModule(final AmendModule vAmendModule) {
        this._amendModuleList.add(vAmendModule);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addAmendModule(final int index, final AmendModule vAmendModule) {
        this._amendModuleList.add(index, vAmendModule);
    }

    /**
     * @return a copy of the amendModule elements as an array
     */
    public AmendModule[] getAmendModule() {
        return this._amendModuleList.toArray(new AmendModule[0]);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside the collection
     */
    public AmendModule getAmendModule(final int index) {
        return this._amendModuleList.get(index);
    }

    public int getAmendModuleCount() {
        return this._amendModuleList.size();
    }
}
