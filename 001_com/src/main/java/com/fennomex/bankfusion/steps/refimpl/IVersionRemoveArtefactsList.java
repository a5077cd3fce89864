/*
 * Declares the contract of a pageable activity step that takes an input vector table and produces
 * an output vector table along with paging details. The value of each string constant matches the
 * suffix of one typed getter and setter pair. IN_ keys name inputs and OUT_ keys name outputs. Raw
 * input and output maps are exposed next to these typed accessors.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IVersionRemoveArtefactsList extends IPagableActivityStep, Processable {

	public static final String IN_activityInputVector = "activityInputVector"; //$NON-NLS-1$

	/**
	 * Although this key and the next one carry the activityOutputVector prefix, they are inputs,
	 * as their IN_ names and F_IN_ accessors show.
	 */
	public static final String IN_activityOutputVector_PAGINGSUPPORT = "activityOutputVector_PAGINGSUPPORT"; //$NON-NLS-1$

	public static final String IN_activityOutputVector_NUMBEROFROWS = "activityOutputVector_NUMBEROFROWS"; //$NON-NLS-1$

	public static final String IN_activityOutputVector_PAGENUMBER = "activityOutputVector_PAGENUMBER"; //$NON-NLS-1$

	public static final String OUT_activityOutputVector_HASMOREPAGES = "activityOutputVector_HASMOREPAGES"; //$NON-NLS-1$

	/**
	 * The output row count uses the suffix NOOFROWS, which differs from the input key
	 * NUMBEROFROWS, so the two are separate keys.
	 */
	public static final String OUT_activityOutputVector_NOOFROWS = "activityOutputVector_NOOFROWS"; //$NON-NLS-1$

	public static final String OUT_activityOutputVector = "activityOutputVector"; //$NON-NLS-1$

	public static final String OUT_activityOutputVector_TOTALPAGES = "activityOutputVector_TOTALPAGES"; //$NON-NLS-1$

	public void process(BankFusionEnvironment env) throws BankFusionException;

	public VectorTable getF_IN_activityInputVector();

	public void setF_IN_activityInputVector(VectorTable activityInputVector);

	public String getF_IN_activityOutputVector_PAGINGSUPPORT();

	public void setF_IN_activityOutputVector_PAGINGSUPPORT(String activityOutputVectorPagingSupport);

	public Integer getF_IN_activityOutputVector_NUMBEROFROWS();

	public void setF_IN_activityOutputVector_NUMBEROFROWS(Integer activityOutputVectorNumberOfRows);

	public Integer getF_IN_activityOutputVector_PAGENUMBER();

	public void setF_IN_activityOutputVector_PAGENUMBER(Integer activityOutputVectorPageNumber);

	public Map getInDataMap();

	/**
	 * This Boolean accessor uses the is prefix instead of get, so any lookup by accessor name must
	 * use that spelling.
	 */
	public Boolean isF_OUT_activityOutputVector_HASMOREPAGES();

	public void setF_OUT_activityOutputVector_HASMOREPAGES(Boolean activityOutputVectorHasMorePages);

	public Integer getF_OUT_activityOutputVector_NOOFROWS();

	public void setF_OUT_activityOutputVector_NOOFROWS(Integer activityOutputVectorNoOfRows);

	public VectorTable getF_OUT_activityOutputVector();

	public void setF_OUT_activityOutputVector(VectorTable activityOutputVector);

	public Integer getF_OUT_activityOutputVector_TOTALPAGES();

	public void setF_OUT_activityOutputVector_TOTALPAGES(Integer activityOutputVectorTotalPages);

	public Map getOutDataMap();
}
