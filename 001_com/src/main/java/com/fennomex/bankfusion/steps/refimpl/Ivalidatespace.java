package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * A service interface. The implementing class maps the business logic in the process() method.
 */
public interface Ivalidatespace extends Processable 
{
    /**
     * This method is called when the as operation using this service is executed at run-time.
     *
     * @param env provides access to the bank fusion environment and context
     *
     * @throws BankFusionException any checked exception must be wrapped in a BankFusionException
     */
    public void process(BankFusionEnvironment env) throws BankFusionException;
    
    /**
     * Attribute name of the only input. getInDataMap indexes its input values by attribute name,
     * so this key has to match the attribute it reads.
     */
    public static final String IN_name = "name";
    
	/**
	 * <pre>
	 * 
	 * Type : String
	 * Description : name
	 * 
	 * </pre>
	 * 
	 * @return the F_IN_name
	 */
	String getF_IN_name();

	/**
	 * <pre>
	 * 
	 * Type : String
	 * Description : name
	 * 
	 * </pre>
	 * 
	 * @param pF_IN_name the F_IN_name to set
	 */
	void setF_IN_name(String pF_IN_name);

	/**
	 * <pre>
	 * 
	 * Type : Map
	 * Description : Mapping of the input values indexed by attribute name.
	 * 
	 * </pre>
	 * 
	 * @return the inDataMap
	 */
	Map getInDataMap();	

    
}
