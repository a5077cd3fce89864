/*
 * Bundles the reply of a multi-panel process for serialization: navigation links, service data
 * entries and a flag telling whether the panel structure changed. The links and service data start
 * null, and their getters return the stored objects, not copies.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The response of a multi-panel process: the navigation links, the service data and whether the
 * panel structure changed.
 */
public class MultiPanelResponse implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private ProcessNavigationLinks _navigationLinks;

    private RequestDataEntries _serviceData;

    /**
     * A primitive boolean, so it reads false until set; its getter is named getStructureChanged
     * rather than isStructureChanged.
     */
    private boolean _structureChanged;

    public MultiPanelResponse() {
    }

    public ProcessNavigationLinks getNavigationLinks() {
        return this._navigationLinks;
    }

    public void setNavigationLinks(final ProcessNavigationLinks vNavigationLinks) {
        this._navigationLinks = vNavigationLinks;
    }

    public RequestDataEntries getServiceData() {
        return this._serviceData;
    }

    public void setServiceData(final RequestDataEntries vServiceData) {
        this._serviceData = vServiceData;
    }

    public boolean getStructureChanged() {
        return this._structureChanged;
    }

    public void setStructureChanged(final boolean vStructureChanged) {
        this._structureChanged = vStructureChanged;
    }
}
