package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.SupervisorList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Activity step that takes a SupervisorList and declares no output parameter. Its SupervisorList
 * comes from the attributes.all package, not attributes.
 */
public interface IIsDataExist extends Processable {

    /**
     * Input parameter, holds the value "Supervisor Details List".
     */
    public static final String IN_SupervisorList = "SupervisorList";

    /**
     * Does the activity step processing
     * 
     * @param env - a handle to the java representation of the current transaction type
     * @exception BankFusionException
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public SupervisorList getF_IN_SupervisorList();

    public void setF_IN_SupervisorList(SupervisorList SupervisorList);

    public Map getInDataMap();

}
