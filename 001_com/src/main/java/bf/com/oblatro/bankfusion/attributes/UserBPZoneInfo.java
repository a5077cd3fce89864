package bf.com.oblatro.bankfusion.attributes;

/**
 * The zones and menus of a user: one {@link UserZone} per zone and one {@link MenuItem} per menu
 * item.
 */
public class UserBPZoneInfo implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<UserZone> _zoneListList = new java.util.ArrayList<UserZone>();

    private java.util.List<MenuItem> _menuListList = new java.util.ArrayList<MenuItem>();

    public UserBPZoneInfo() {
    }

    public void addZoneList(final UserZone vZoneList) {
        this._zoneListList.add(vZoneList);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addZoneList(final int index, final UserZone vZoneList) {
        this._zoneListList.add(index, vZoneList);
    }

    /**
     * @return a copy of the zoneList elements as an array
     */
    public UserZone[] getZoneList() {
        return this._zoneListList.toArray(new UserZone[0]);
    }

    /**
     * Replaces all zoneList elements with those of the array.
     */
    public void setZoneList(final UserZone[] vZoneListArray) {
        this._zoneListList.clear();
        for (int i = 0; i < vZoneListArray.length; i++) {
            this._zoneListList.add(vZoneListArray[i]);
        }
    }

    public void addMenuList(final MenuItem vMenuList) {
        this._menuListList.add(vMenuList);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addMenuList(final int index, final MenuItem vMenuList) {
        this._menuListList.add(index, vMenuList);
    }

    /**
     * @return a copy of the menuList elements as an array
     */
    public MenuItem[] getMenuList() {
        return this._menuListList.toArray(new MenuItem[0]);
    }

    /**
     * Replaces all menuList elements with those of the array.
     */
    public void setMenuList(final MenuItem[] vMenuListArray) {
        this._menuListList.clear();
        for (int i = 0; i < vMenuListArray.length; i++) {
            this._menuListList.add(vMenuListArray[i]);
        }
    }
}
