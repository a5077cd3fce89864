/*
 * Returns true when the argument is null or an object array containing a null element, and false
 * for anything else, empty arrays included.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CheckIfValueIsNull{
    
    private final static transient Log LOG = LogFactory.getLog(CheckIfValueIsNull.class.getName());
    public static boolean run(Object element){       
        if(element == null){
            if(LOG.isDebugEnabled()){
                LOG.debug("Value is null for the element.");
            }
            return true;
        }       
        // Primitive arrays such as int[] fail this test and so return false.
        if(element instanceof Object[]){
            if(((Object[]) element).length == 0){
                return false;
            }
            // Stops at the first null, so {"a", null} returns true at index 1.
            for (int count=0;count <((Object[]) element).length ; count++) {
                if(((Object[]) element)[count] == null){
                    return true;
                }                
            }
        }
        else{
            return false;
        }
        return false;
    }
}
