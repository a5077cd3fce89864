/*
 * Wraps one node ID string in a serializable bean; it starts null and the setter stores any value,
 * null included.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A node by its ID.
 */
public class NodeID implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _nodeID;

    public NodeID() {
    }

    public String getNodeID() {
        return this._nodeID;
    }

    public void setNodeID(final String vNodeID) {
        this._nodeID = vNodeID;
    }
}
