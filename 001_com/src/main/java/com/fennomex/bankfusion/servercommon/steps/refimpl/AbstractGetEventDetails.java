/*
 * Takes an event identifier as input and returns event details as a table plus raw image bytes,
 * through bean properties and through maps built anew on each call; process does nothing here.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetEventDetails implements IGetEventDetails {

    public AbstractGetEventDetails(BankFusionEnvironment env) {
    }

    public AbstractGetEventDetails() {
    }

    private String f_IN_EventId = "";

    private VectorTable f_OUT_EventDetails = new VectorTable();

    /**
     * Starts as a zero-filled 30-byte array rather than null, so getOutDataMap holds a non-null
     * array until the setter replaces it.
     */
    private byte[] f_OUT_ImageData = new byte[30];

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public String getF_IN_EventId() {
        return f_IN_EventId;
    }

    public void setF_IN_EventId(String param) {
        f_IN_EventId = param;
    }

    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("EventId", f_IN_EventId);
        return dataInMap;
    }

    public VectorTable getF_OUT_EventDetails() {
        return f_OUT_EventDetails;
    }

    public void setF_OUT_EventDetails(VectorTable param) {
        f_OUT_EventDetails = param;
    }

    /**
     * Returns the field's own array rather than a copy, so writes into it change what
     * getOutDataMap later returns.
     */
    public byte[] getF_OUT_ImageData() {
        return f_OUT_ImageData;
    }

    public void setF_OUT_ImageData(byte[] param) {
        f_OUT_ImageData = param;
    }

    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("EventDetails", f_OUT_EventDetails);
        dataOutMap.put("ImageData", f_OUT_ImageData);
        return dataOutMap;
    }

}
