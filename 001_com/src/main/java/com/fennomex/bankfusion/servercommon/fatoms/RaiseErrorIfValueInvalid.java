/*
 * Compares an integer input value against a limit using an operator. When the comparison fails, it
 * raises business error 11500041 with the limit and the value; otherwise it does nothing. Both
 * inputs arrive as strings, and process parses them to int before isValueValid compares them.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractRaiseErrorIfValueInvalid;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *    This Fatom raises the error if input value is invalid
 */
public class RaiseErrorIfValueInvalid extends AbstractRaiseErrorIfValueInvalid{
    
    public static final String cvsRevision = "$Revision: 1.3 $"; 
    private static final transient Log logger = LogFactory.getLog(RaiseErrorIfValueInvalid.class.getName());
    static {
        Tracer.register(cvsRevision);
    }
    
    /**
     * These are the five recognized operator strings; isValueValid matches against them with
     * equalsIgnoreCase.
     */
    private final String GE = ">=";
    private final String GT = ">";
        
    private final String LE = "<=";
    private final String LT = "<";
    
    private final String EQ = "=";
    
    public RaiseErrorIfValueInvalid(BankFusionEnvironment env){
         super();                         
   }
    
   public RaiseErrorIfValueInvalid(){
         super();                                 
   }
    
    
    @Override
    public void process(BankFusionEnvironment env){
        
        // A value or limit that is not a valid int makes Integer.parseInt throw
        // NumberFormatException before any comparison.
        if(isValueValid(Integer.parseInt(getF_IN_Value()), Integer.parseInt(getF_IN_Limit()), getF_IN_Operator())){
            //Do nothing - continue
        }else{
            // The error arguments are ordered with the limit first, then the value.
            Object[] objects = { getF_IN_Limit(), getF_IN_Value() };
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                    11500041, objects, logger, env);
        }
        
    }

    
    /**
     * returns whether the value is valid or not using the passed operator
     */
    private boolean isValueValid(int val, int limit, String operator){
        
        // Returns the result of val <operator> limit, e.g. value 5 and limit 10 give true with
        // "<=" and false with ">". An operator matching none of the five also yields true, so no
        // error is raised.
        if(operator.equalsIgnoreCase(GE)){
            if(val >= limit){
                return true;
            }else{
                return false;
            }
        }else if(operator.equalsIgnoreCase(GT)){
            if(val > limit){
                return true;
            }else{
                return false;
            }
        }else if(operator.equalsIgnoreCase(LE)){
            if(val <= limit){
                return true;
            }else{
                return false;
            }
        }else if(operator.equalsIgnoreCase(LT)){
            if(val < limit){
                return true;
            }else{
                return false;
            }
        }else if(operator.equalsIgnoreCase(EQ)){
            if(val == limit){
                return true;
            }else{
                return false;
            }
        }
        
        //default return true
        return true;
    }
    

}
