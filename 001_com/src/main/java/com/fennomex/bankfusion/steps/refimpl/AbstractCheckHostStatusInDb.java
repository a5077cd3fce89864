package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class with a single OUT slot and no IN slots, so it has no getInDataMap.
 */
public abstract class AbstractCheckHostStatusInDb implements ICheckHostStatusInDb {

    /**
     * The constructor class
     */
    public AbstractCheckHostStatusInDb(BankFusionEnvironment env) { //constructor 
     } //constructor 

    public AbstractCheckHostStatusInDb() { //constructor 
     } //constructor 

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    // OUT Data Slots
    private Boolean f_OUT_isHostOflline = Boolean.FALSE;

    /**
     * 
     * Description : This method returns the f_OUT_isHostOflline property value for the step
     * @return Boolean
     */
    public Boolean isF_OUT_isHostOflline() {
        // Starts as Boolean.FALSE. A null stored through the setter is returned as null and throws
        // NullPointerException when unboxed.
        return f_OUT_isHostOflline;
    } //End of getter method for f_OUT_isHostOflline

    /**
     * 
     * Description : This method sets the passed in parameter into the f_OUT_isHostOflline property for the step
     * @param Boolean
     */
    public void setF_OUT_isHostOflline(Boolean param) {
        this.f_OUT_isHostOflline = param;
    } // End of setter method for f_OUT_isHostOflline

    /**
     * A new map on each call, holding the one key isHostOflline spelled as in the field.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("isHostOflline", f_OUT_isHostOflline); //$NON-NLS-1$
        return dataOutMap;
    }

}
