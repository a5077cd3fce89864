package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Interface for Processing related Java code of the Step "AddAmendedVersion".
 */
public interface IAddAmendedVersion extends IPagableActivityStep, Processable {

	/**
	 * Identifier for the IN element : InputVersions
	 */
	public final static String IN_InputVersions = "InputVersions";

	/**
	 * Identifier for the IN element : OutputVersionsVector_PAGENUMBER
	 */
	public final static String IN_OutputVersionsVector_PAGENUMBER = "OutputVersionsVector_PAGENUMBER";

	/**
	 * Identifier for the IN element : NewValue
	 */
	public final static String IN_NewValue = "NewValue";

	/**
	 * Identifier for the IN element : OutputVersionsVector_NUMBEROFROWS
	 */
	public final static String IN_OutputVersionsVector_NUMBEROFROWS = "OutputVersionsVector_NUMBEROFROWS";

	/**
	 * Identifier for the IN element : OutputVersionsVector_PAGINGSUPPORT
	 */
	public final static String IN_OutputVersionsVector_PAGINGSUPPORT = "OutputVersionsVector_PAGINGSUPPORT";

	/**
	 * Identifier for the IN element : ExistingVersionName
	 */
	public final static String IN_ExistingVersionName = "ExistingVersionName";

	/**
	 * Identifier for the IN element : RowNumberOfVersionSelected
	 */
	public final static String IN_RowNumberOfVersionSelected = "RowNumberOfVersionSelected";

	/**
	 * Identifier for the OUT element : OutputVersionsVector_NOOFROWS
	 */
	public final static String OUT_OutputVersionsVector_NOOFROWS = "OutputVersionsVector_NOOFROWS";

	/**
	 * Identifier for the OUT element : OutputVersionsVector_HASMOREPAGES
	 */
	public final static String OUT_OutputVersionsVector_HASMOREPAGES = "OutputVersionsVector_HASMOREPAGES";

	/**
	 * Identifier for the OUT element : OutputVersionsVector_TOTALPAGES
	 */
	public final static String OUT_OutputVersionsVector_TOTALPAGES = "OutputVersionsVector_TOTALPAGES";

	/**
	 * Identifier for the OUT element : OutputVersionsVector
	 */
	public final static String OUT_OutputVersionsVector = "OutputVersionsVector";


	/**
	 * Implementation of this interface should provide their own implementation of this method.
	 * 
	 * @param env
	 * @throws BankFusionException
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException;


	/**
	 * This method returns the data contained in the InputVersions element
	 * <p>
	 * 
	 * @return <code>VectorTable</code>
	 */
	public VectorTable getF_IN_InputVersions();


	/**
	 * This method sets the mutator to the data contained in the InputVersions element
	 * <p>
	 * 
	 * @param InputVersions
	 *            - Of type <code>VectorTable</code>
	 */
	public void setF_IN_InputVersions(VectorTable f_IN_InputVersions);


	/**
	 * This method returns the data contained in the PAGENUMBER element
	 * <p>
	 * 
	 * @return <code>Integer</code>
	 */
	public Integer getF_IN_OutputVersionsVector_PAGENUMBER();


	/**
	 * This method sets the mutator to the data contained in the PAGENUMBER element
	 * <p>
	 * 
	 * @param OutputVersionsVector_PAGENUMBER
	 *            - Of type <code>Integer</code>
	 */
	public void setF_IN_OutputVersionsVector_PAGENUMBER(Integer f_IN_OutputVersionsVector_PAGENUMBER);


	/**
	 * This method returns the data contained in the NewValue element
	 * <p>
	 * 
	 * @return <code>String</code>
	 */
	public String getF_IN_NewValue();


	/**
	 * This method sets the mutator to the data contained in the NewValue element
	 * <p>
	 * 
	 * @param NewValue
	 *            - Of type <code>String</code>
	 */
	public void setF_IN_NewValue(String f_IN_NewValue);


	/**
	 * This method returns the data contained in the NUMBEROFROWS element
	 * <p>
	 * 
	 * @return <code>Integer</code>
	 */
	public Integer getF_IN_OutputVersionsVector_NUMBEROFROWS();


	/**
	 * This method sets the mutator to the data contained in the NUMBEROFROWS element
	 * <p>
	 * 
	 * @param OutputVersionsVector_NUMBEROFROWS
	 *            - Of type <code>Integer</code>
	 */
	public void setF_IN_OutputVersionsVector_NUMBEROFROWS(Integer f_IN_OutputVersionsVector_NUMBEROFROWS);


	/**
	 * This method returns the data contained in the PAGINGSUPPORT element
	 * <p>
	 * 
	 * @return <code>String</code>
	 */
	public String getF_IN_OutputVersionsVector_PAGINGSUPPORT();


	/**
	 * This method sets the mutator to the data contained in the PAGINGSUPPORT element
	 * <p>
	 * 
	 * @param OutputVersionsVector_PAGINGSUPPORT
	 *            - Of type <code>String</code>
	 */
	public void setF_IN_OutputVersionsVector_PAGINGSUPPORT(String f_IN_OutputVersionsVector_PAGINGSUPPORT);


	/**
	 * This method returns the data contained in the ExistingVersionName element
	 * <p>
	 * 
	 * @return <code>String</code>
	 */
	public String getF_IN_ExistingVersionName();


	/**
	 * This method sets the mutator to the data contained in the ExistingVersionName element
	 * <p>
	 * 
	 * @param ExistingVersionName
	 *            - Of type <code>String</code>
	 */
	public void setF_IN_ExistingVersionName(String f_IN_ExistingVersionName);


	/**
	 * This method returns the data contained in the RowNumberOfVersionSelected element
	 * <p>
	 * 
	 * @return <code>Integer</code>
	 */
	public Integer getF_IN_RowNumberOfVersionSelected();


	/**
	 * This method sets the mutator to the data contained in the RowNumberOfVersionSelected element
	 * <p>
	 * 
	 * @param RowNumberOfVersionSelected
	 *            - Of type <code>Integer</code>
	 */
	public void setF_IN_RowNumberOfVersionSelected(Integer f_IN_RowNumberOfVersionSelected);


	/**
	 * This method returns a hash map containing the IN fields of the step
	 * 
	 * @return HashMap
	 */
	public Map getInDataMap();


	/**
	 * This method returns the data contained in the NOOFROWS element
	 * <p>
	 * 
	 * @return <code>Integer</code>
	 */
	public Integer getF_OUT_OutputVersionsVector_NOOFROWS();


	/**
	 * This method sets the mutator to the data contained in the NOOFROWS element
	 * <p>
	 * 
	 * @param OutputVersionsVector_NOOFROWS
	 *            - Of type <code>Integer</code>
	 */
	public void setF_OUT_OutputVersionsVector_NOOFROWS(Integer f_OUT_OutputVersionsVector_NOOFROWS);


	/**
	 * This method returns the data contained in the HASMOREPAGES element
	 * <p>
	 * 
	 * @return <code>Boolean</code>
	 */
	public Boolean isF_OUT_OutputVersionsVector_HASMOREPAGES();


	/**
	 * This method sets the mutator to the data contained in the HASMOREPAGES element
	 * <p>
	 * 
	 * @param OutputVersionsVector_HASMOREPAGES
	 *            - Of type <code>Boolean</code>
	 */
	public void setF_OUT_OutputVersionsVector_HASMOREPAGES( Boolean f_OUT_OutputVersionsVector_HASMOREPAGES);


	/**
	 * This method returns the data contained in the TOTALPAGES element
	 * <p>
	 * 
	 * @return <code>Integer</code>
	 */
	public Integer getF_OUT_OutputVersionsVector_TOTALPAGES();


	/**
	 * This method sets the mutator to the data contained in the TOTALPAGES element
	 * <p>
	 * 
	 * @param OutputVersionsVector_TOTALPAGES
	 *            - Of type <code>Integer</code>
	 */
	public void setF_OUT_OutputVersionsVector_TOTALPAGES( Integer f_OUT_OutputVersionsVector_TOTALPAGES);


	/**
	 * This method returns the data contained in the OutputVersionsVector element
	 * <p>
	 * 
	 * @return <code>VectorTable</code>
	 */
	public VectorTable getF_OUT_OutputVersionsVector();


	/**
	 * This method sets the mutator to the data contained in the OutputVersionsVector element
	 * <p>
	 * 
	 * @param OutputVersionsVector
	 *            - Of type <code>VectorTable</code>
	 */
	public void setF_OUT_OutputVersionsVector(VectorTable f_OUT_OutputVersionsVector);


	/**
	 * This method returns a hash map containing the OUT fields of the step
	 * 
	 * @return HashMap
	 */
	public Map getOutDataMap();
}
