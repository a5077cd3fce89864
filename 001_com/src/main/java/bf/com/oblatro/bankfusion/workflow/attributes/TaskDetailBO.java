/*
 * Holds one row of a task list as a serializable bean of fifteen fields. Each field has a plain
 * getter and setter with no checks, and every field is null until set. Nothing in the class
 * relates one field to another.
 */
package bf.com.oblatro.bankfusion.workflow.attributes;

/**
 * A workflow task as listed to a user: ID, name, originator, owner, state, description, the five
 * custom fields, screen name, type and zone, with the selection flag of a list row.
 */
public class TaskDetailBO implements java.io.Serializable {

    /**
     * The fixed ID stops Java from deriving one from the class shape, so adding a field does not
     * break streams written earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This flag is boxed, so a row can be unselected (null) as well as true or false. Unboxing a
     * null result throws NullPointerException.
     */
    private Boolean _SELECT;
    /**
     * The ID is a String and is not checked for uniqueness here.
     */
    private String _id;
    private String _name;
    private String _originator;
    private String _owner;
    /**
     * The state is free text, and no allowed set of values is enforced here.
     */
    private String _state;
    private String _description;
    /**
     * The five custom fields are separate Strings with identical accessors, and nothing here gives
     * them a meaning or an order.
     */
    private String _bfTaskCustom1;
    private String _bfTaskCustom2;
    private String _bfTaskCustom3;
    private String _bfTaskCustom4;
    private String _bfTaskCustom5;
    private String _bfScreenName;
    /**
     * The type is a String and is not tied to any TaskTypeBO.
     */
    private String _type;
    /**
     * The zone is held by name as a String, not as a Zone object.
     */
    private String _zone;

    public Boolean getSELECT() {
        return _SELECT;
    }

    public void setSELECT(Boolean SELECT) {
        _SELECT = SELECT;
    }

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        _id = id;
    }

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    public String getOriginator() {
        return _originator;
    }

    public void setOriginator(String originator) {
        _originator = originator;
    }

    public String getOwner() {
        return _owner;
    }

    public void setOwner(String owner) {
        _owner = owner;
    }

    public String getState() {
        return _state;
    }

    public void setState(String state) {
        _state = state;
    }

    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }

    public String getBfTaskCustom1() {
        return _bfTaskCustom1;
    }

    public void setBfTaskCustom1(String bfTaskCustom1) {
        _bfTaskCustom1 = bfTaskCustom1;
    }

    public String getBfTaskCustom2() {
        return _bfTaskCustom2;
    }

    public void setBfTaskCustom2(String bfTaskCustom2) {
        _bfTaskCustom2 = bfTaskCustom2;
    }

    public String getBfTaskCustom3() {
        return _bfTaskCustom3;
    }

    public void setBfTaskCustom3(String bfTaskCustom3) {
        _bfTaskCustom3 = bfTaskCustom3;
    }

    public String getBfTaskCustom4() {
        return _bfTaskCustom4;
    }

    public void setBfTaskCustom4(String bfTaskCustom4) {
        _bfTaskCustom4 = bfTaskCustom4;
    }

    public String getBfTaskCustom5() {
        return _bfTaskCustom5;
    }

    public void setBfTaskCustom5(String bfTaskCustom5) {
        _bfTaskCustom5 = bfTaskCustom5;
    }

    public String getBfScreenName() {
        return _bfScreenName;
    }

    public void setBfScreenName(String bfScreenName) {
        _bfScreenName = bfScreenName;
    }

    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }

    public String getZone() {
        return _zone;
    }

    public void setZone(String zone) {
        _zone = zone;
    }
}
