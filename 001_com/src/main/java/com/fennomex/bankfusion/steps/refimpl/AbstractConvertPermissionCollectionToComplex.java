/*
 * Declares the parameters of a step that takes a table collection in and yields a permission-names
 * object out, each side exposed as a single-entry map keyed by the parameter name. Both
 * constructors add one placeholder name under index 0 to the output object, which its field
 * initializer has already created.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PermissionNames;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractConvertPermissionCollectionToComplex implements IConvertPermissionCollectionToComplex {

    /**
     * Same setup as the no-argument constructor below; keep both in step.
     */
    public AbstractConvertPermissionCollectionToComplex(BankFusionEnvironment env) {
        f_OUT_outputComplexCollection
         .addPermissionName(
	              0
	              , Utils.getSTRINGValue(""));
    }

    public AbstractConvertPermissionCollectionToComplex() {
        f_OUT_outputComplexCollection
         .addPermissionName(
	              0
	              , Utils.getSTRINGValue(""));
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
        
    }

    // Data for f_IN_inputCollection
    private VectorTable f_IN_inputCollection = new VectorTable();

    // Data accessor methods for f_IN_inputCollection
    public VectorTable getF_IN_inputCollection() {
        return f_IN_inputCollection;
    }

    public void setF_IN_inputCollection(VectorTable param) {
        this.f_IN_inputCollection = param;
    }

    /**
     * A fresh map per call holding the current input table reference under inputCollection.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("inputCollection", this.f_IN_inputCollection);
        return dataInMap;
    }

    // Data for f_OUT_outputComplexCollection
    private PermissionNames f_OUT_outputComplexCollection = new PermissionNames();

    // Data accessor methods for f_OUT_outputComplexCollection
    public PermissionNames getF_OUT_outputComplexCollection() {
        return f_OUT_outputComplexCollection;
    }

    /**
     * Replaces the output object, dropping the placeholder name the constructor added.
     */
    public void setF_OUT_outputComplexCollection(PermissionNames param) {
        this.f_OUT_outputComplexCollection = param;
    }

    /**
     * Fresh map per call; before any setter call it holds the object seeded by the constructor.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("outputComplexCollection", this.f_OUT_outputComplexCollection);
        return dataOutMap;
    }

}
