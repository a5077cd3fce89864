/*
 * Copies each row of the input zone table into a new output table with the row's ALLOWINCOB tag
 * set to false.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.steps.refimpl.AbstractAddAllowINCOB;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implementation of Abstract fATOM AbstractAddAllowINCOB
 */
public class AllowINCOB
        extends AbstractAddAllowINCOB {
    private final static transient Log LOG = LogFactory.getLog(AllowINCOB.class.getName());

    /**
     * Does nothing; all work happens in process.
     */
    public void init(BankFusionEnvironment env) throws BankFusionException {
    }

    /**
     * Constructor with BAnkFusionEnvironment.
     * 
     * @param env
     */
    public AllowINCOB(BankFusionEnvironment env) {
        super(env);

    }

    public AllowINCOB() {
       
    }

    /**
     * Copies the input zones to the output with ALLOWINCOB set to false.
     * 
     * @throws BankFusionException
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
        VectorTable zoneIN = getF_IN_zoneIn();
        VectorTable ZoneOUT = new VectorTable();
        // Each row's tag map gets ALLOWINCOB set to false, overwriting any existing value, and is
        // then appended as a one-row table. Row order is kept, and an empty input gives an empty
        // output.
        for (int i = 0; i < zoneIN.size(); i++) {
            HashMap selectedVectorRowTag = zoneIN.getRowTags(i);
            selectedVectorRowTag.put("ALLOWINCOB", false);
            ZoneOUT.addAll(new VectorTable(selectedVectorRowTag));
        }
        setF_OUT_zoneOut(ZoneOUT);
    }
}
