package bf.com.oblatro.bankfusion.attributes;

/**
 * One menu item shown to a user: its ID, description and the business processes (microflows) under
 * it.
 */
public class MenuItem implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _menuId;

    private String _menuDesc;

    private java.util.List<Microflow> _BPListList = new java.util.ArrayList<Microflow>();

    public MenuItem() {
    }

    public String getMenuId() {
        return this._menuId;
    }

    public void setMenuId(final String vMenuId) {
        this._menuId = vMenuId;
    }

    public String getMenuDesc() {
        return this._menuDesc;
    }

    public void setMenuDesc(final String vMenuDesc) {
        this._menuDesc = vMenuDesc;
    }

    public void addBPList(final Microflow vBPList) {
        this._BPListList.add(vBPList);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addBPList(final int index, final Microflow vBPList) {
        this._BPListList.add(index, vBPList);
    }

    /**
     * @return a copy of the BPList elements as an array
     */
    public Microflow[] getBPList() {
        return this._BPListList.toArray(new Microflow[0]);
    }
}
