package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Activity step with outputs only: four Boolean flags, one for each pairing of single or multi
 * zone with single or multi branch. It declares no getInDataMap because it takes no inputs.
 */
public interface IGetZoneBranchProperties extends Processable {

    /**
     * Output parameter, retrieves the value "Multi Zone Multi Branch"
     */
    public static final String OUT_MultiZoneMultiBranch = "MultiZoneMultiBranch";

    /**
     * Output parameter, retrieves the value "Multi Zone Single Branch"
     */
    public static final String OUT_MultiZoneSingleBranch = "MultiZoneSingleBranch";

    /**
     * Output parameter, retrieves the value "Single Zone Multi Branch"
     */
    public static final String OUT_SingleZoneMultiBranch = "SingleZoneMultiBranch";

    /**
     * Output parameter, retrieves the value "Single Zone Single Branch"
     */
    public static final String OUT_SingleZoneSingleBranch = "SingleZoneSingleBranch";

    /**
     * Does the activity step processing
     * 
     * @param env - a handle to the java representation of the current transaction type
     * @exception BankFusionException
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * Each flag is a Boolean wrapper, so null is possible besides true and false. Nothing in this
     * interface requires exactly one flag to be set.
     */
    public Boolean isF_OUT_MultiZoneMultiBranch();

    public void setF_OUT_MultiZoneMultiBranch(Boolean multizonemultibranch);

    public Boolean isF_OUT_MultiZoneSingleBranch();

    public void setF_OUT_MultiZoneSingleBranch(Boolean multizonesinglebranch);

    public Boolean isF_OUT_SingleZoneMultiBranch();

    public void setF_OUT_SingleZoneMultiBranch(Boolean singlezonemultibranch);

    public Boolean isF_OUT_SingleZoneSingleBranch();

    public void setF_OUT_SingleZoneSingleBranch(Boolean singlezonesinglebranch);

    public Map getOutDataMap();

}
