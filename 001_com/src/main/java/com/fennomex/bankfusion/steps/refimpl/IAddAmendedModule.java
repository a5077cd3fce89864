package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Interface for Processing related Java code of the Step "AddAmendedModule".
 */
public interface IAddAmendedModule extends IPagableActivityStep, Processable {

	/**
	 * Identifier for the IN element : Modules
	 */
	public final static String IN_Modules = "Modules";

	/**
	 * Identifier for the IN element : OutputModuleCollection_PAGINGSUPPORT
	 */
	public final static String IN_OutputModuleCollection_PAGINGSUPPORT = "OutputModuleCollection_PAGINGSUPPORT";

	/**
	 * Identifier for the IN element : OutputModuleCollection_PAGENUMBER
	 */
	public final static String IN_OutputModuleCollection_PAGENUMBER = "OutputModuleCollection_PAGENUMBER";

	/**
	 * Identifier for the IN element : OutputModuleCollection_NUMBEROFROWS
	 */
	public final static String IN_OutputModuleCollection_NUMBEROFROWS = "OutputModuleCollection_NUMBEROFROWS";

	/**
	 * Identifier for the IN element : ExistingModuleName
	 */
	public final static String IN_ExistingModuleName = "ExistingModuleName";

	/**
	 * Identifier for the IN element : NewValue
	 */
	public final static String IN_NewValue = "NewValue";

	/**
	 * Identifier for the IN element : RowNumberOfSelectedModule
	 */
	public final static String IN_RowNumberOfSelectedModule = "RowNumberOfSelectedModule";

	/**
	 * Identifier for the OUT element : OutputModuleCollection_TOTALPAGES
	 */
	public final static String OUT_OutputModuleCollection_TOTALPAGES = "OutputModuleCollection_TOTALPAGES";

	/**
	 * Identifier for the OUT element : OutputModuleCollection_HASMOREPAGES
	 */
	public final static String OUT_OutputModuleCollection_HASMOREPAGES = "OutputModuleCollection_HASMOREPAGES";

	/**
	 * Identifier for the OUT element : OutputModuleCollection_NOOFROWS
	 */
	public final static String OUT_OutputModuleCollection_NOOFROWS = "OutputModuleCollection_NOOFROWS";

	/**
	 * Identifier for the OUT element : OutputModuleCollection
	 */
	public final static String OUT_OutputModuleCollection = "OutputModuleCollection";


	/**
	 * Implementation of this interface should provide their own implementation of this method.
	 * 
	 * @param env
	 * @throws BankFusionException
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException;


	/**
	 * This method returns the data contained in the Modules element
	 * <p>
	 * 
	 * @return <code>VectorTable</code>
	 */
	public VectorTable getF_IN_Modules();


	/**
	 * This method sets the mutator to the data contained in the Modules element
	 * <p>
	 * 
	 * @param Modules
	 *            - Of type <code>VectorTable</code>
	 */
	public void setF_IN_Modules(VectorTable f_IN_Modules);


	/**
	 * This method returns the data contained in the PAGINGSUPPORT element
	 * <p>
	 * 
	 * @return <code>String</code>
	 */
	public String getF_IN_OutputModuleCollection_PAGINGSUPPORT();


	/**
	 * This method sets the mutator to the data contained in the PAGINGSUPPORT element
	 * <p>
	 * 
	 * @param OutputModuleCollection_PAGINGSUPPORT
	 *            - Of type <code>String</code>
	 */
	public void setF_IN_OutputModuleCollection_PAGINGSUPPORT(String f_IN_OutputModuleCollection_PAGINGSUPPORT);


	/**
	 * This method returns the data contained in the PAGENUMBER element
	 * <p>
	 * 
	 * @return <code>Integer</code>
	 */
	public Integer getF_IN_OutputModuleCollection_PAGENUMBER();


	/**
	 * This method sets the mutator to the data contained in the PAGENUMBER element
	 * <p>
	 * 
	 * @param OutputModuleCollection_PAGENUMBER
	 *            - Of type <code>Integer</code>
	 */
	public void setF_IN_OutputModuleCollection_PAGENUMBER(Integer f_IN_OutputModuleCollection_PAGENUMBER);


	/**
	 * This method returns the data contained in the NUMBEROFROWS element
	 * <p>
	 * 
	 * @return <code>Integer</code>
	 */
	public Integer getF_IN_OutputModuleCollection_NUMBEROFROWS();


	/**
	 * This method sets the mutator to the data contained in the NUMBEROFROWS element
	 * <p>
	 * 
	 * @param OutputModuleCollection_NUMBEROFROWS
	 *            - Of type <code>Integer</code>
	 */
	public void setF_IN_OutputModuleCollection_NUMBEROFROWS(Integer f_IN_OutputModuleCollection_NUMBEROFROWS);


	/**
	 * This method returns the data contained in the ExistingModuleName element
	 * <p>
	 * 
	 * @return <code>String</code>
	 */
	public String getF_IN_ExistingModuleName();


	/**
	 * This method sets the mutator to the data contained in the ExistingModuleName element
	 * <p>
	 * 
	 * @param ExistingModuleName
	 *            - Of type <code>String</code>
	 */
	public void setF_IN_ExistingModuleName(String f_IN_ExistingModuleName);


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
	 * This method returns the data contained in the RowNumberOfSelectedModule element
	 * <p>
	 * 
	 * @return <code>Integer</code>
	 */
	public Integer getF_IN_RowNumberOfSelectedModule();


	/**
	 * This method sets the mutator to the data contained in the RowNumberOfSelectedModule element
	 * <p>
	 * 
	 * @param RowNumberOfSelectedModule
	 *            - Of type <code>Integer</code>
	 */
	public void setF_IN_RowNumberOfSelectedModule(Integer f_IN_RowNumberOfSelectedModule);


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
	public Integer getF_OUT_OutputModuleCollection_TOTALPAGES();


	/**
	 * This method sets the mutator to the data contained in the TOTALPAGES element
	 * <p>
	 * 
	 * @param OutputModuleCollection_TOTALPAGES
	 *            - Of type <code>Integer</code>
	 */
	public void setF_OUT_OutputModuleCollection_TOTALPAGES(Integer f_OUT_OutputModuleCollection_TOTALPAGES);


	/**
	 * This method returns the data contained in the HASMOREPAGES element
	 * <p>
	 * 
	 * @return <code>Boolean</code>
	 */
	public Boolean isF_OUT_OutputModuleCollection_HASMOREPAGES();


	/**
	 * This method sets the mutator to the data contained in the HASMOREPAGES element
	 * <p>
	 * 
	 * @param OutputModuleCollection_HASMOREPAGES
	 *            - Of type <code>Boolean</code>
	 */
	public void setF_OUT_OutputModuleCollection_HASMOREPAGES(Boolean f_OUT_OutputModuleCollection_HASMOREPAGES);


	/**
	 * This method returns the data contained in the NOOFROWS element
	 * <p>
	 * 
	 * @return <code>Integer</code>
	 */
	public Integer getF_OUT_OutputModuleCollection_NOOFROWS();


	/**
	 * This method sets the mutator to the data contained in the NOOFROWS element
	 * <p>
	 * 
	 * @param OutputModuleCollection_NOOFROWS
	 *            - Of type <code>Integer</code>
	 */
	public void setF_OUT_OutputModuleCollection_NOOFROWS(Integer f_OUT_OutputModuleCollection_NOOFROWS);


	/**
	 * This method returns the data contained in the OutputModuleCollection element
	 * <p>
	 * 
	 * @return <code>VectorTable</code>
	 */
	public VectorTable getF_OUT_OutputModuleCollection();


	/**
	 * This method sets the mutator to the data contained in the OutputModuleCollection element
	 * <p>
	 * 
	 * @param OutputModuleCollection
	 *            - Of type <code>VectorTable</code>
	 */
	public void setF_OUT_OutputModuleCollection(VectorTable f_OUT_OutputModuleCollection);


	/**
	 * This method returns a hash map containing the OUT fields of the step
	 * 
	 * @return HashMap
	 */
	public Map getOutDataMap();
}
