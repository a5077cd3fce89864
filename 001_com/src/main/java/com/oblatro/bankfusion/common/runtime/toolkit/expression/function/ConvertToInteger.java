package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @version $Revision: 1.3 $
 */
//FIXME: CONSIDER WHETHER A STATE INSTANCE OF THIS CLASS IS A MORE APPROPRIATE MODEL
public class ConvertToInteger  {

    /**
     * The class version.
     */
    public static final String cvsRevision = "$Revision: 1.3 $";
    private final static transient Log logger = LogFactory
    .getLog(ConvertToInteger.class.getName());

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Create a new ConvertToInteger state.
     */
    public ConvertToInteger() {

    }
/**
 * 
 * @param b
 * @param env
 * @return Integer (either <code>1</code> or <code>0</code>)
 */
    public static Integer run(boolean b, BankFusionEnvironment env) {
        // env is not read; every overload taking env returns the same as its one-argument form.
        if (b) {
            // A new Integer is created per call, so compare results with equals rather than ==.
            return new Integer(1);
        }

        return CommonConstants.INTEGER_ZERO;
    }
/**
 * 
 * @param b
 * @return Integer (either <code>1</code> or <code>0</code>)
 */
    public static Integer run(boolean b) {
        if (b) {
            return new Integer(1);
        }

        return CommonConstants.INTEGER_ZERO;
    }
/**
 * 
 * @param b
 * @return Integer (either <code>1</code> or <code>0</code>)
 */
    public static Integer run(Boolean b) {
        // Unboxing a null Boolean throws NullPointerException.
        if (b) {
            return new Integer(1);
        }

        return CommonConstants.INTEGER_ZERO;
    }
/**
 * 
 * @param b
 * @param env
 * @return Integer (either <code>1</code> or <code>0</code>)
 */
    public static Integer run(Boolean b, BankFusionEnvironment env) {
        if (b) {
            return new Integer(1);
        }

        return CommonConstants.INTEGER_ZERO;
    }
/**
 * 
 * @param s
 * @return Integer
 */
    public static Integer run(String s) {
    	if (logger.isDebugEnabled()) {
            logger.debug("Converting String to integer. String value : "+ s);
        }
        // Trimming lets surrounding whitespace through. Decimals such as "1.5" or values beyond
        // int range throw NumberFormatException, and null throws NullPointerException after the
        // debug log.
        return Integer.valueOf(s.trim());
    }
/**
 * 
 * @param s
 * @param env
 * @return Integer
 */
    public static Integer run(String s, BankFusionEnvironment env) {
    	if (logger.isDebugEnabled()) {
            logger.debug("Converting String to integer. String value : "+ s);
        }
        return Integer.valueOf(s.trim());
    }
/**
 * 
 * @param i
 * @param env
 * @return Integer
 */
    public static Integer run(int i, BankFusionEnvironment env) {
        return new Integer(i);
    }
/**
 * 
 * @param i
 * @return Integer
 */
    public static Integer run(int i) {
        return new Integer(i);
    }
/**
 * 
 * @param i
 * @param env
 * @return Integer
 */
    public static Integer run(Integer i, BankFusionEnvironment env) {
        // Returned as given, so null passes through.
        return i;
    }
/**
 * 
 * @param i
 * @return Integer
 */
    public static Integer run(Integer i) {
        return i;
    }
/**
 * 
 * @param d
 * @param env
 * @return Integer
 */
    public static Integer run(Double d, BankFusionEnvironment env) {
        // intValue truncates toward zero, so 2.9 gives 2 and -2.9 gives -2. NaN gives 0, and
        // out-of-range values clamp to Integer.MIN_VALUE or MAX_VALUE. A null Double throws
        // NullPointerException.
        return new Integer(d.intValue());
    }
/**
 * 
 * @param d
 * @return Integer
 */
    public static Integer run(Double d) {
        return new Integer(d.intValue());
    }
}
