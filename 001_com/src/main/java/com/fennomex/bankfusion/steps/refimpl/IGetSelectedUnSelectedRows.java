package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/*******************************************************************************
 * Contains getter and setter methods for service scripts
 ******************************************************************************/
public interface IGetSelectedUnSelectedRows extends IPagableActivityStep,
		Processable {

	/**
	 * The single input table that feeds both the SelectedRows and the UnSelectedRows outputs.
	 */
	String IN_InputVector = "InputVector";

	/**
	 * Each output table has its own set of paging inputs. The SelectedRows_ keys page only the
	 * selected rows, and the UnSelectedRows_ keys page only the unselected rows.
	 */
	String IN_SelectedRows_NUMBEROFROWS = "SelectedRows_NUMBEROFROWS";

	String IN_SelectedRows_PAGENUMBER = "SelectedRows_PAGENUMBER";

	/**
	 * Paging support is a String per table, so each list can be paged or not independently.
	 */
	String IN_SelectedRows_PAGINGSUPPORT = "SelectedRows_PAGINGSUPPORT";

	/**
	 * Same paging inputs as for SelectedRows, declared in a different order. Pair keys by prefix,
	 * not by position.
	 */
	String IN_UnSelectedRows_PAGINGSUPPORT = "UnSelectedRows_PAGINGSUPPORT";

	String IN_UnSelectedRows_NUMBEROFROWS = "UnSelectedRows_NUMBEROFROWS";

	String IN_UnSelectedRows_PAGENUMBER = "UnSelectedRows_PAGENUMBER";

	/**
	 * Outputs are declared out of order. Every table has NOOFROWS, TOTALPAGES and HASMOREPAGES
	 * keys under its own prefix. Output row counts use NOOFROWS, while inputs use NUMBEROFROWS.
	 */
	String OUT_SelectedRows_TOTALPAGES = "SelectedRows_TOTALPAGES";

	String OUT_UnSelectedRows_NOOFROWS = "UnSelectedRows_NOOFROWS";

	/**
	 * Rows from InputVector that count as selected.
	 */
	String OUT_SelectedRows = "SelectedRows";

	/**
	 * Boolean flag read through an is accessor rather than get.
	 */
	String OUT_SelectedRows_HASMOREPAGES = "SelectedRows_HASMOREPAGES";

	/**
	 * Rows from InputVector that count as unselected, paged separately from SelectedRows.
	 */
	String OUT_UnSelectedRows = "UnSelectedRows";

	String OUT_UnSelectedRows_HASMOREPAGES = "UnSelectedRows_HASMOREPAGES";

	String OUT_SelectedRows_NOOFROWS = "SelectedRows_NOOFROWS";

	String OUT_UnSelectedRows_TOTALPAGES = "UnSelectedRows_TOTALPAGES";

	/**
	 * Runs the step against the given environment and may throw the checked BankFusionException.
	 */
	void process(BankFusionEnvironment env) throws BankFusionException;

	/**
	 * This property is the SourceXMLTagName for IN_InputVector
	 */
	public VectorTable getF_IN_InputVector();

	/**
	 * This property is the SourceXMLTagName for IN_InputVector
	 */
	public void setF_IN_InputVector(VectorTable value);

	/**
	 * This property is the SourceXMLTagName for IN_SelectedRows_NUMBEROFROWS
	 */
	public Integer getF_IN_SelectedRows_NUMBEROFROWS();

	/**
	 * This property is the SourceXMLTagName for IN_SelectedRows_NUMBEROFROWS
	 */
	public void setF_IN_SelectedRows_NUMBEROFROWS(Integer value);

	/**
	 * This property is the SourceXMLTagName for IN_SelectedRows_PAGENUMBER
	 */
	public Integer getF_IN_SelectedRows_PAGENUMBER();

	/**
	 * This property is the SourceXMLTagName for IN_SelectedRows_PAGENUMBER
	 */
	public void setF_IN_SelectedRows_PAGENUMBER(Integer value);

	/**
	 * This property is the SourceXMLTagName for IN_SelectedRows_PAGINGSUPPORT
	 */
	public String getF_IN_SelectedRows_PAGINGSUPPORT();

	/**
	 * This property is the SourceXMLTagName for IN_SelectedRows_PAGINGSUPPORT
	 */
	public void setF_IN_SelectedRows_PAGINGSUPPORT(String value);

	/**
	 * This property is the SourceXMLTagName for IN_UnSelectedRows_PAGINGSUPPORT
	 */
	public String getF_IN_UnSelectedRows_PAGINGSUPPORT();

	/**
	 * This property is the SourceXMLTagName for IN_UnSelectedRows_PAGINGSUPPORT
	 */
	public void setF_IN_UnSelectedRows_PAGINGSUPPORT(String value);

	/**
	 * This property is the SourceXMLTagName for IN_UnSelectedRows_NUMBEROFROWS
	 */
	public Integer getF_IN_UnSelectedRows_NUMBEROFROWS();

	/**
	 * This property is the SourceXMLTagName for IN_UnSelectedRows_NUMBEROFROWS
	 */
	public void setF_IN_UnSelectedRows_NUMBEROFROWS(Integer value);

	/**
	 * This property is the SourceXMLTagName for IN_UnSelectedRows_PAGENUMBER
	 */
	public Integer getF_IN_UnSelectedRows_PAGENUMBER();

	/**
	 * This property is the SourceXMLTagName for IN_UnSelectedRows_PAGENUMBER
	 */
	public void setF_IN_UnSelectedRows_PAGENUMBER(Integer value);

	/**
	 * This is the IN Data Map. The BankFusion Server Process will provide the
	 * DataMap at runtime
	 */
	public Map getInDataMap();

	/**
	 * This property is the SourceXMLTagName for OUT_SelectedRows_TOTALPAGES
	 */
	public Integer getF_OUT_SelectedRows_TOTALPAGES();

	/**
	 * This property is the SourceXMLTagName for OUT_SelectedRows_TOTALPAGES
	 */
	public void setF_OUT_SelectedRows_TOTALPAGES(Integer value);

	/**
	 * This property is the SourceXMLTagName for OUT_UnSelectedRows_NOOFROWS
	 */
	public Integer getF_OUT_UnSelectedRows_NOOFROWS();

	/**
	 * This property is the SourceXMLTagName for OUT_UnSelectedRows_NOOFROWS
	 */
	public void setF_OUT_UnSelectedRows_NOOFROWS(Integer value);

	/**
	 * This property is the SourceXMLTagName for OUT_SelectedRows
	 */
	public VectorTable getF_OUT_SelectedRows();

	/**
	 * This property is the SourceXMLTagName for OUT_SelectedRows
	 */
	public void setF_OUT_SelectedRows(VectorTable value);

	/**
	 * This property is the SourceXMLTagName for OUT_SelectedRows_HASMOREPAGES
	 */
	public Boolean isF_OUT_SelectedRows_HASMOREPAGES();

	/**
	 * This property is the SourceXMLTagName for OUT_SelectedRows_HASMOREPAGES
	 */
	public void setF_OUT_SelectedRows_HASMOREPAGES(Boolean value);

	/**
	 * This property is the SourceXMLTagName for OUT_UnSelectedRows
	 */
	public VectorTable getF_OUT_UnSelectedRows();

	/**
	 * This property is the SourceXMLTagName for OUT_UnSelectedRows
	 */
	public void setF_OUT_UnSelectedRows(VectorTable value);

	/**
	 * This property is the SourceXMLTagName for OUT_UnSelectedRows_HASMOREPAGES
	 */
	public Boolean isF_OUT_UnSelectedRows_HASMOREPAGES();

	/**
	 * This property is the SourceXMLTagName for OUT_UnSelectedRows_HASMOREPAGES
	 */
	public void setF_OUT_UnSelectedRows_HASMOREPAGES(Boolean value);

	/**
	 * This property is the SourceXMLTagName for OUT_SelectedRows_NOOFROWS
	 */
	public Integer getF_OUT_SelectedRows_NOOFROWS();

	/**
	 * This property is the SourceXMLTagName for OUT_SelectedRows_NOOFROWS
	 */
	public void setF_OUT_SelectedRows_NOOFROWS(Integer value);

	/**
	 * This property is the SourceXMLTagName for OUT_UnSelectedRows_TOTALPAGES
	 */
	public Integer getF_OUT_UnSelectedRows_TOTALPAGES();

	/**
	 * This property is the SourceXMLTagName for OUT_UnSelectedRows_TOTALPAGES
	 */
	public void setF_OUT_UnSelectedRows_TOTALPAGES(Integer value);

	/**
	 * This is the OUT Data Map. It will be used by Server processes
	 */
	public Map getOutDataMap();
}
