/*
 * Holds a single VectorTable of notifications as the input of a step whose process method is
 * empty, so a subclass must do the work. getInDataMap builds a new HashMap on each call, with that
 * table under the key "Notifications".
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractManipulateNotifications implements IManipulateNotifications {

    private VectorTable f_IN_Notifications = new VectorTable();

    public AbstractManipulateNotifications(BankFusionEnvironment env) {
    }

    public AbstractManipulateNotifications() {
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }
    public VectorTable getF_IN_Notifications() {

        return f_IN_Notifications;
    }
    /**
     * Replaces the table reference, so the empty VectorTable created at construction is no longer
     * used.
     */
    public void setF_IN_Notifications(VectorTable param) {

        this.f_IN_Notifications = param;
    }

    public Map getInDataMap() {

        Map dataInMap = new HashMap();
        dataInMap.put("Notifications", this.f_IN_Notifications);

        return dataInMap;
    }

}
