/*
 * An Option that also carries an integer event code, which stays 0 until setEventCode stores a
 * value; getEventCode returns whatever was last stored, with no range check.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.ITaskOptionArtefact;

public class TaskOptionArtefact
    extends Option
    implements ITaskOptionArtefact {

    private int eventCode = 0;

    /**
     * @see com.oblatro.bankfusion.subsystem.task.ITaskOptionArtefact#
     * getEventCode()
     */
    @Override
    public int getEventCode() {
        return eventCode;
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.task.ITaskOptionArtefact#
     * setEventCode(int)
     */
    @Override
    public void setEventCode(int artefactCode) {
        this.eventCode = artefactCode;
    }

}
