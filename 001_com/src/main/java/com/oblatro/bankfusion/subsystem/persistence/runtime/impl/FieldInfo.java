package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * A field of a business object whose changes are recorded in the BO history: its attribute name
 * (without the "f_" prefix) and the operations recorded for it.
 */
public class FieldInfo {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String name;

    private boolean recordCreate;

    private boolean recordUpdate;

    private boolean recordDelete;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return true when the value of a created record is recorded
     */
    public boolean isRecordCreate() {
        return recordCreate;
    }

    public void setRecordCreate(boolean recordCreate) {
        this.recordCreate = recordCreate;
    }

    /**
     * @return true when a changed value is recorded
     */
    public boolean isRecordUpdate() {
        return recordUpdate;
    }

    public void setRecordUpdate(boolean recordUpdate) {
        this.recordUpdate = recordUpdate;
    }

    /**
     * @return true when the value of a removed record is recorded
     */
    public boolean isRecordDelete() {
        return recordDelete;
    }

    public void setRecordDelete(boolean recordDelete) {
        this.recordDelete = recordDelete;
    }
}
