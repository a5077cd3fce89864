/*
 * Pairs a permission name with an integer flag saying whether the permission is allowed offline,
 * as a serializable bean.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A permission and whether it is allowed while offline (as an integer flag).
 */
public class OFFLinePermission implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A primitive int that reads 0 until set; nothing here limits it to particular values.
     */
    private int _allowInOffLine;

    private String _permissionName;

    public OFFLinePermission() {
    }

    public int getAllowInOffLine() {
        return this._allowInOffLine;
    }

    public void setAllowInOffLine(final int vAllowInOffLine) {
        this._allowInOffLine = vAllowInOffLine;
    }

    public String getPermissionName() {
        return this._permissionName;
    }

    public void setPermissionName(final String vPermissionName) {
        this._permissionName = vPermissionName;
    }
}
