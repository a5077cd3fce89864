package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Interface for Processing related Java code of the Step "AddAllowINCOB".
 */
public interface IAddAllowINCOB extends IPagableActivityStep, Processable {

	/**
	 * Identifier for the IN element : zoneOut_NUMBEROFROWS
	 */
	public final static String IN_zoneOut_NUMBEROFROWS = "zoneOut_NUMBEROFROWS";

	/**
	 * Identifier for the IN element : zoneIn
	 */
	public final static String IN_zoneIn = "zoneIn";

	/**
	 * Identifier for the IN element : zoneOut_PAGINGSUPPORT
	 */
	public final static String IN_zoneOut_PAGINGSUPPORT = "zoneOut_PAGINGSUPPORT";

	/**
	 * Identifier for the IN element : zoneOut_PAGENUMBER
	 */
	public final static String IN_zoneOut_PAGENUMBER = "zoneOut_PAGENUMBER";

	/**
	 * Identifier for the OUT element : zoneOut_TOTALPAGES
	 */
	public final static String OUT_zoneOut_TOTALPAGES = "zoneOut_TOTALPAGES";

	/**
	 * Identifier for the OUT element : zoneOut
	 */
	public final static String OUT_zoneOut = "zoneOut";

	/**
	 * Identifier for the OUT element : zoneOut_HASMOREPAGES
	 */
	public final static String OUT_zoneOut_HASMOREPAGES = "zoneOut_HASMOREPAGES";

	/**
	 * Identifier for the OUT element : zoneOut_NOOFROWS
	 */
	public final static String OUT_zoneOut_NOOFROWS = "zoneOut_NOOFROWS";


	/**
	 * Implementation of this interface should provide their own implementation
	 * of this method.
	 * 
	 * @param env
	 * @throws BankFusionException
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException;


	/**
	 * This method returns the data contained in the NUMBEROFROWS element
	 * <p>
	 * 
	 * @return <code>Integer</code>
	 */
	public Integer getF_IN_zoneOut_NUMBEROFROWS();


	/**
	 * This method sets the mutator to the data contained in the NUMBEROFROWS element
	 * <p>
	 * 
	 * @param zoneOut_NUMBEROFROWS
	 *            - Of type <code>Integer</code>
	 */
	public void setF_IN_zoneOut_NUMBEROFROWS(Integer f_IN_zoneOut_NUMBEROFROWS);


	/**
	 * This method returns the data contained in the zoneIn element
	 * <p>
	 * 
	 * @return <code>VectorTable</code>
	 */
	public VectorTable getF_IN_zoneIn();


	/**
	 * This method sets the mutator to the data contained in the zoneIn element
	 * <p>
	 * 
	 * @param zoneIn
	 *            - Of type <code>VectorTable</code>
	 */
	public void setF_IN_zoneIn(VectorTable f_IN_zoneIn);


	/**
	 * This method returns the data contained in the PAGINGSUPPORT element
	 * <p>
	 * 
	 * @return <code>String</code>
	 */
	public String getF_IN_zoneOut_PAGINGSUPPORT();


	/**
	 * This method sets the mutator to the data contained in the PAGINGSUPPORT element
	 * <p>
	 * 
	 * @param zoneOut_PAGINGSUPPORT
	 *            - Of type <code>String</code>
	 */
	public void setF_IN_zoneOut_PAGINGSUPPORT(String f_IN_zoneOut_PAGINGSUPPORT);


	/**
	 * This method returns the data contained in the PAGENUMBER element
	 * <p>
	 * 
	 * @return <code>Integer</code>
	 */
	public Integer getF_IN_zoneOut_PAGENUMBER();


	/**
	 * This method sets the mutator to the data contained in the PAGENUMBER element
	 * <p>
	 * 
	 * @param zoneOut_PAGENUMBER
	 *            - Of type <code>Integer</code>
	 */
	public void setF_IN_zoneOut_PAGENUMBER(Integer f_IN_zoneOut_PAGENUMBER);


	/**
	 * This method returns a hash map containing the IN fields of the step
	 * 
	 * @return HashMap
	 */
	public Map getInDataMap();


	/**
	 * This method returns the data contained in the TOTALPAGES element
	 * <p>
	 * 
	 * @return <code>Integer</code>
	 */
	public Integer getF_OUT_zoneOut_TOTALPAGES();


	/**
	 * This method sets the mutator to the data contained in the TOTALPAGES element
	 * <p>
	 * 
	 * @param zoneOut_TOTALPAGES
	 *            - Of type <code>Integer</code>
	 */
	public void setF_OUT_zoneOut_TOTALPAGES(Integer f_OUT_zoneOut_TOTALPAGES);


	/**
	 * This method returns the data contained in the zoneOut element
	 * <p>
	 * 
	 * @return <code>VectorTable</code>
	 */
	public VectorTable getF_OUT_zoneOut();


	/**
	 * This method sets the mutator to the data contained in the zoneOut element
	 * <p>
	 * 
	 * @param zoneOut
	 *            - Of type <code>VectorTable</code>
	 */
	public void setF_OUT_zoneOut(VectorTable f_OUT_zoneOut);


	/**
	 * This method returns the data contained in the HASMOREPAGES element
	 * <p>
	 * 
	 * @return <code>Boolean</code>
	 */
	public Boolean isF_OUT_zoneOut_HASMOREPAGES();


	/**
	 * This method sets the mutator to the data contained in the HASMOREPAGES element
	 * <p>
	 * 
	 * @param zoneOut_HASMOREPAGES
	 *            - Of type <code>Boolean</code>
	 */
	public void setF_OUT_zoneOut_HASMOREPAGES(Boolean f_OUT_zoneOut_HASMOREPAGES);


	/**
	 * This method returns the data contained in the NOOFROWS element
	 * <p>
	 * 
	 * @return <code>Integer</code>
	 */
	public Integer getF_OUT_zoneOut_NOOFROWS();


	/**
	 * This method sets the mutator to the data contained in the NOOFROWS element
	 * <p>
	 * 
	 * @param zoneOut_NOOFROWS
	 *            - Of type <code>Integer</code>
	 */
	public void setF_OUT_zoneOut_NOOFROWS(Integer f_OUT_zoneOut_NOOFROWS);


	/**
	 * This method returns a hash map containing the OUT fields of the step
	 * 
	 * @return HashMap
	 */
	public Map getOutDataMap();
}
