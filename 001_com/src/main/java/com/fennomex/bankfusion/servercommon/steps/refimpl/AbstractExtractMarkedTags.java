/*
 * Holds the inputs and output of a marked-tag extraction step as bean properties, and copies them
 * into new maps keyed by each field's name without its f_IN_ or f_OUT_ prefix. Step processing is
 * handed unchanged to the DynamicTagHolder parent, so the fields here change only through the
 * setters.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.DynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractExtractMarkedTags extends DynamicTagHolder implements IExtractMarkedTags {

    /**
     * The environment argument is not read, and both constructors leave every field at its
     * declared default.
     */
    public AbstractExtractMarkedTags(BankFusionEnvironment env) {
    }

    public AbstractExtractMarkedTags() {
    }

    /**
     * Defaults are two tags, mode 1 and a fixed file name; the vector starts empty and the
     * generated data starts as an empty string.
     */
    private Integer f_IN_NOOFEMTTAGS = new Integer(2);

    private Integer f_IN_MODE = new Integer(1);

    private String f_IN_FILETOPRINT = "ExtractMarkedTagsTest.txt";

    private VectorTable f_IN_EMT_VECTOR = new VectorTable();

    private String f_OUT_GENERATEDDATA = "";

    /**
     * Passes both arguments straight to DynamicTagHolder.process, so any BankFusionException from
     * the parent reaches the caller unchanged.
     */
    @Override
	public void process(BankFusionEnvironment env , ActivityStep as)
            throws BankFusionException {
		super.process(env,as);
    }

    public Integer getF_IN_NOOFEMTTAGS() {
        return f_IN_NOOFEMTTAGS;
    }

    public void setF_IN_NOOFEMTTAGS(Integer param) {
        f_IN_NOOFEMTTAGS = param;
    }

    public Integer getF_IN_MODE() {
        return f_IN_MODE;
    }

    public void setF_IN_MODE(Integer param) {
        f_IN_MODE = param;
    }

    public String getF_IN_FILETOPRINT() {
        return f_IN_FILETOPRINT;
    }

    public void setF_IN_FILETOPRINT(String param) {
        f_IN_FILETOPRINT = param;
    }

    public VectorTable getF_IN_EMT_VECTOR() {
        return f_IN_EMT_VECTOR;
    }

    public void setF_IN_EMT_VECTOR(VectorTable param) {
        f_IN_EMT_VECTOR = param;
    }

    /**
     * Each call builds a new HashMap of the current field references, so a later setter call does
     * not alter a map already returned, though the VectorTable in it is the same object the field
     * holds.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("NOOFEMTTAGS", f_IN_NOOFEMTTAGS);
        dataInMap.put("MODE", f_IN_MODE);
        dataInMap.put("FILETOPRINT", f_IN_FILETOPRINT);
        dataInMap.put("EMT_VECTOR", f_IN_EMT_VECTOR);
        return dataInMap;
    }

    public String getF_OUT_GENERATEDDATA() {
        return f_OUT_GENERATEDDATA;
    }

    public void setF_OUT_GENERATEDDATA(String param) {
        f_OUT_GENERATEDDATA = param;
    }

    /**
     * Holds only GENERATEDDATA; if the setter was given null, the map stores a null value, which
     * HashMap allows.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("GENERATEDDATA", f_OUT_GENERATEDDATA);
        return dataOutMap;
    }

}
