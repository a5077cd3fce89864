/*
 * Holds the data of a step that works on a collection of parameter groups, each with a value, data
 * type, name and SELECT flag, plus three string outputs. Callers fill the collection, either
 * through its setter or by using the one the constructors seed. They read the outputs through
 * getters or getOutDataMap. Each map view is a new HashMap keyed by the field names without their
 * f_IN_ or f_OUT_ prefix, and it holds the current field references.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ParameterCollection;
import bf.com.oblatro.bankfusion.attributes.ParameterInformation;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetSelectedParameters implements
        IGetSelectedParameters {

    /**
     * Seeds the input collection with one group at index 0 whose three strings come from
     * Utils.getSTRINGValue("") and whose SELECT comes from Utils.getBOOLEANValue("false"); env is
     * not read. The f_IN_parameters initializer runs before this body, so the collection already
     * exists when the group is added.
     */
    public AbstractGetSelectedParameters(BankFusionEnvironment env) {
        ParameterInformation parameterGroup = new ParameterInformation();

        // PARAMETERVALUE
        parameterGroup.setPARAMETERVALUE(Utils.getSTRINGValue(""));

        // PARAMETERDATATYPE
        parameterGroup.setPARAMETERDATATYPE(Utils.getSTRINGValue(""));

        // PARAMETERNAME
        parameterGroup.setPARAMETERNAME(Utils.getSTRINGValue(""));

        // SELECT
        parameterGroup.setSELECT(Utils.getBOOLEANValue("false"));

        f_IN_parameters.addParameterGroup(0, parameterGroup);

        // The output fields have no initializers, so without these assignments they would be null
        // and getOutDataMap would map its keys to null.
        f_OUT_name = "";
        f_OUT_datatype = "";
        f_OUT_value = "";
    }

    /**
     * Repeats the seeding of the constructor above; a change to one needs the same change in the
     * other.
     */
    public AbstractGetSelectedParameters() {
        ParameterInformation parameterGroup = new ParameterInformation();

        // PARAMETERVALUE
        parameterGroup.setPARAMETERVALUE(Utils.getSTRINGValue(""));

        // PARAMETERDATATYPE
        parameterGroup.setPARAMETERDATATYPE(Utils.getSTRINGValue(""));

        // PARAMETERNAME
        parameterGroup.setPARAMETERNAME(Utils.getSTRINGValue(""));

        // SELECT
        parameterGroup.setSELECT(Utils.getBOOLEANValue("false"));

        f_IN_parameters.addParameterGroup(0, parameterGroup);

        f_OUT_name = "";
        f_OUT_datatype = "";
        f_OUT_value = "";
    }

    // inputs
    private ParameterCollection f_IN_parameters = new ParameterCollection();

    // outputs
    private String f_OUT_name;

    private String f_OUT_datatype;

    private String f_OUT_value;

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    public ParameterCollection getF_IN_parameters() {
        return f_IN_parameters;
    }

    /**
     * Replaces the whole collection, so the group seeded by the constructor is dropped unless the
     * new collection holds its own.
     */
    public void setF_IN_parameters(ParameterCollection param) {
        f_IN_parameters = param;
    }

    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("parameters", f_IN_parameters);
        return dataInMap;
    }

    public String getF_OUT_name() {
        return f_OUT_name;
    }

    public void setF_OUT_name(String param) {
        f_OUT_name = param;
    }

    public String getF_OUT_datatype() {
        return f_OUT_datatype;
    }

    public void setF_OUT_datatype(String param) {
        f_OUT_datatype = param;
    }

    public String getF_OUT_value() {
        return f_OUT_value;
    }

    public void setF_OUT_value(String param) {
        f_OUT_value = param;
    }

    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("name", f_OUT_name);
        dataOutMap.put("datatype", f_OUT_datatype);
        dataOutMap.put("value", f_OUT_value);
        return dataOutMap;
    }
}
