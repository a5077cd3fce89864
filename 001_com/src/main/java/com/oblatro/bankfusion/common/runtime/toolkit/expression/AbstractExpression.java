package com.oblatro.bankfusion.common.runtime.toolkit.expression;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * The following is a container for an expression call. Provides input parameters
 * that expression can use. 
 * 
 */
public abstract class AbstractExpression {

    
    protected Map inputParameters;
    
    
    public AbstractExpression(){
        inputParameters = new HashMap();
    }
   
    /**
     * Returns the map itself, so callers put parameters straight into it before calling execute.
     */
    public Map getInputParameters(){
        return inputParameters;
    }
    
    public abstract Object execute(BankFusionEnvironment env);
    
}
