/*
 * Holds ten independent boolean flags, an allow flag and an editable flag for each of the five
 * modes, with plain accessors and no logic linking them. All start false, so a new instance
 * permits no mode and lets the user change none until the setters are called.
 */
package com.oblatro.bankfusion.subsystem.persistence.common.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

/**
 * The modes a BO can be used in by the BO connector (Create, Update, Delete, Find, Join), each
 * with a flag saying whether the designer lets the user change it.
 */
public class QueryMode implements Serializable {

    /**
     * Fixed serialization id; changing it makes instances serialized earlier fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    /**
     * Each allow flag is independent of its editable partner: setAllowFind(true) on a new instance
     * leaves isAllowFindEditable false, and setAllowFindEditable(true) alone leaves isAllowFind
     * false.
     */
    private boolean allowCreate;

    private boolean allowUpdate;

    private boolean allowDelete;

    private boolean allowFind;

    private boolean allowJoin;

    /**
     * An editable flag is read and written on its own; a setter still changes the matching allow
     * flag when that editable flag is false.
     */
    private boolean allowCreateEditable;

    private boolean allowUpdateEditable;

    private boolean allowDeleteEditable;

    private boolean allowFindEditable;

    private boolean allowJoinEditable;

    public boolean isAllowCreate() {
        return allowCreate;
    }

    public void setAllowCreate(boolean allowCreate) {
        this.allowCreate = allowCreate;
    }

    public boolean isAllowUpdate() {
        return allowUpdate;
    }

    public void setAllowUpdate(boolean allowUpdate) {
        this.allowUpdate = allowUpdate;
    }

    public boolean isAllowDelete() {
        return allowDelete;
    }

    public void setAllowDelete(boolean allowDelete) {
        this.allowDelete = allowDelete;
    }

    public boolean isAllowFind() {
        return allowFind;
    }

    public void setAllowFind(boolean allowFind) {
        this.allowFind = allowFind;
    }

    public boolean isAllowJoin() {
        return allowJoin;
    }

    public void setAllowJoin(boolean allowJoin) {
        this.allowJoin = allowJoin;
    }

    public boolean isAllowCreateEditable() {
        return allowCreateEditable;
    }

    public void setAllowCreateEditable(boolean allowCreateEditable) {
        this.allowCreateEditable = allowCreateEditable;
    }

    public boolean isAllowUpdateEditable() {
        return allowUpdateEditable;
    }

    public void setAllowUpdateEditable(boolean allowUpdateEditable) {
        this.allowUpdateEditable = allowUpdateEditable;
    }

    public boolean isAllowDeleteEditable() {
        return allowDeleteEditable;
    }

    public void setAllowDeleteEditable(boolean allowDeleteEditable) {
        this.allowDeleteEditable = allowDeleteEditable;
    }

    public boolean isAllowFindEditable() {
        return allowFindEditable;
    }

    public void setAllowFindEditable(boolean allowFindEditable) {
        this.allowFindEditable = allowFindEditable;
    }

    public boolean isAllowJoinEditable() {
        return allowJoinEditable;
    }

    /**
     * Last of the five pairs; adding a mode means adding both an allow field and an editable
     * field, each with its accessors.
     */
    public void setAllowJoinEditable(boolean allowJoinEditable) {
        this.allowJoinEditable = allowJoinEditable;
    }
}
