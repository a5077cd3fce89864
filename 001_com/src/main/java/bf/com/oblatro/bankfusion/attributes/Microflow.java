/*
 * Describes one business process entry as a serializable bean: an ID, a display name, an icon
 * image reference and a sort order, each with a plain getter and setter.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A business process (microflow) of a menu item: its ID, display name, icon image and sort order.
 */
public class Microflow implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _microflowId;

    private String _microflowName;

    private String _iconImage;

    /**
     * A primitive int, so an entry whose order was never set reads 0 and can never hold null.
     */
    private int _sortOrder;

    public Microflow() {
    }

    public String getMicroflowId() {
        return this._microflowId;
    }

    public void setMicroflowId(final String vMicroflowId) {
        this._microflowId = vMicroflowId;
    }

    public String getMicroflowName() {
        return this._microflowName;
    }

    public void setMicroflowName(final String vMicroflowName) {
        this._microflowName = vMicroflowName;
    }

    public String getIconImage() {
        return this._iconImage;
    }

    public void setIconImage(final String vIconImage) {
        this._iconImage = vIconImage;
    }

    public int getSortOrder() {
        return this._sortOrder;
    }

    public void setSortOrder(final int vSortOrder) {
        this._sortOrder = vSortOrder;
    }
}
