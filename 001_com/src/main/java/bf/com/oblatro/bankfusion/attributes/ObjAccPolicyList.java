package bf.com.oblatro.bankfusion.attributes;

/**
 * A list of object access policies: one {@link ObjAccPolicy} per policy.
 */
public class ObjAccPolicyList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<ObjAccPolicy> _objAccPolicyList = new java.util.ArrayList<ObjAccPolicy>();

    public ObjAccPolicyList() {
    }

    public void addObjAccPolicy(final ObjAccPolicy vObjAccPolicy) {
        this._objAccPolicyList.add(vObjAccPolicy);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addObjAccPolicy(final int index, final ObjAccPolicy vObjAccPolicy) {
        this._objAccPolicyList.add(index, vObjAccPolicy);
    }

    /**
     * @return a copy of the objAccPolicy elements as an array
     */
    public ObjAccPolicy[] getObjAccPolicy() {
        return this._objAccPolicyList.toArray(new ObjAccPolicy[0]);
    }
}
