/*
 * Carries one input, an artefact identifier, and one output, the file contents as a string.
 * getInDataMap and getOutDataMap expose them under the keys "artefactId" and "fileContents".
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetXMLPropertyFileContents
    implements IGetXMLPropertyFileContents {

    public AbstractGetXMLPropertyFileContents(BankFusionEnvironment env) {
        // NO OP
    }

    public AbstractGetXMLPropertyFileContents() {
        // NO OP
    }

    private java.lang.String f_IN_artefactId;

    private java.lang.String f_OUT_fileContents;

    //init object instance varaiables

    {

        // Both values start as empty strings, so the maps hold null only if a setter stores one.
        f_IN_artefactId = "";

        f_OUT_fileContents = "";

    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public java.lang.String getF_IN_artefactId() {
        return f_IN_artefactId;
    }

    public void setF_IN_artefactId(java.lang.String f_IN_artefactId) {
        this.f_IN_artefactId = f_IN_artefactId;
    }

    public java.util.Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("artefactId", this.f_IN_artefactId);
        return dataInMap;
    }

    public java.lang.String getF_OUT_fileContents() {
        return f_OUT_fileContents;
    }

    public void setF_OUT_fileContents(java.lang.String f_OUT_fileContents) {
        this.f_OUT_fileContents = f_OUT_fileContents;
    }

    /**
     * A new map is built on every call, so changing the returned map never affects the field.
     */
    public java.util.Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("fileContents", this.f_OUT_fileContents);
        return dataOutMap;
    }

}
