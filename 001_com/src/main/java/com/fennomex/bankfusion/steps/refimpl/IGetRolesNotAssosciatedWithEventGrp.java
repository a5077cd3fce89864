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
public interface IGetRolesNotAssosciatedWithEventGrp extends
		IPagableActivityStep, Processable {

	/**
	 * Key for the group description search text. As with every key here, the value is the constant
	 * name without its IN_ or OUT_ prefix.
	 */
	String IN_SEARCHGROUPDESC = "SEARCHGROUPDESC";

	/**
	 * The paging keys share the orgGrpList_ prefix with OUT_orgGrpList, which ties them to that
	 * output table. Paging support is carried as a String, not a Boolean.
	 */
	String IN_orgGrpList_PAGINGSUPPORT = "orgGrpList_PAGINGSUPPORT";

	/**
	 * Requested page size. The input spells NUMBEROFROWS while the matching output spells
	 * NOOFROWS; they are separate keys and must not be swapped.
	 */
	String IN_orgGrpList_NUMBEROFROWS = "orgGrpList_NUMBEROFROWS";

	String IN_SEARCHGROUP = "SEARCHGROUP";

	/**
	 * Requested page number, held as a boxed Integer, so it can be null.
	 */
	String IN_orgGrpList_PAGENUMBER = "orgGrpList_PAGENUMBER";

	/**
	 * Event group identifier, passed as a String even though it is an id.
	 */
	String IN_EVENTGROUPID = "EVENTGROUPID";

	/**
	 * Output table whose name is the prefix of the three paging outputs below.
	 */
	String OUT_orgGrpList = "orgGrpList";

	/**
	 * Boolean flag read through isF_OUT_orgGrpList_HASMOREPAGES, not a get accessor.
	 */
	String OUT_orgGrpList_HASMOREPAGES = "orgGrpList_HASMOREPAGES";

	String OUT_orgGrpList_NOOFROWS = "orgGrpList_NOOFROWS";

	String OUT_orgGrpList_TOTALPAGES = "orgGrpList_TOTALPAGES";

	/**
	 * Runs the step against the given environment; BankFusionException is checked, so callers must
	 * handle or declare it.
	 */
	void process(BankFusionEnvironment env) throws BankFusionException;

	/**
	 * This property is the SourceXMLTagName for IN_SEARCHGROUPDESC
	 */
	public String getF_IN_SEARCHGROUPDESC();

	/**
	 * This property is the SourceXMLTagName for IN_SEARCHGROUPDESC
	 */
	public void setF_IN_SEARCHGROUPDESC(String value);

	/**
	 * This property is the SourceXMLTagName for IN_orgGrpList_PAGINGSUPPORT
	 */
	public String getF_IN_orgGrpList_PAGINGSUPPORT();

	/**
	 * This property is the SourceXMLTagName for IN_orgGrpList_PAGINGSUPPORT
	 */
	public void setF_IN_orgGrpList_PAGINGSUPPORT(String value);

	/**
	 * This property is the SourceXMLTagName for IN_orgGrpList_NUMBEROFROWS
	 */
	public Integer getF_IN_orgGrpList_NUMBEROFROWS();

	/**
	 * This property is the SourceXMLTagName for IN_orgGrpList_NUMBEROFROWS
	 */
	public void setF_IN_orgGrpList_NUMBEROFROWS(Integer value);

	/**
	 * This property is the SourceXMLTagName for IN_SEARCHGROUP
	 */
	public String getF_IN_SEARCHGROUP();

	/**
	 * This property is the SourceXMLTagName for IN_SEARCHGROUP
	 */
	public void setF_IN_SEARCHGROUP(String value);

	/**
	 * This property is the SourceXMLTagName for IN_orgGrpList_PAGENUMBER
	 */
	public Integer getF_IN_orgGrpList_PAGENUMBER();

	/**
	 * This property is the SourceXMLTagName for IN_orgGrpList_PAGENUMBER
	 */
	public void setF_IN_orgGrpList_PAGENUMBER(Integer value);

	/**
	 * This property is the SourceXMLTagName for IN_EVENTGROUPID
	 */
	public String getF_IN_EVENTGROUPID();

	/**
	 * This property is the SourceXMLTagName for IN_EVENTGROUPID
	 */
	public void setF_IN_EVENTGROUPID(String value);

	/**
	 * This is the IN Data Map. The BankFusion Server Process will provide the
	 * DataMap at runtime
	 */
	public Map getInDataMap();

	/**
	 * This property is the SourceXMLTagName for OUT_orgGrpList
	 */
	public VectorTable getF_OUT_orgGrpList();

	/**
	 * This property is the SourceXMLTagName for OUT_orgGrpList
	 */
	public void setF_OUT_orgGrpList(VectorTable value);

	/**
	 * This property is the SourceXMLTagName for OUT_orgGrpList_HASMOREPAGES
	 */
	public Boolean isF_OUT_orgGrpList_HASMOREPAGES();

	/**
	 * This property is the SourceXMLTagName for OUT_orgGrpList_HASMOREPAGES
	 */
	public void setF_OUT_orgGrpList_HASMOREPAGES(Boolean value);

	/**
	 * This property is the SourceXMLTagName for OUT_orgGrpList_NOOFROWS
	 */
	public Integer getF_OUT_orgGrpList_NOOFROWS();

	/**
	 * This property is the SourceXMLTagName for OUT_orgGrpList_NOOFROWS
	 */
	public void setF_OUT_orgGrpList_NOOFROWS(Integer value);

	/**
	 * This property is the SourceXMLTagName for OUT_orgGrpList_TOTALPAGES
	 */
	public Integer getF_OUT_orgGrpList_TOTALPAGES();

	/**
	 * This property is the SourceXMLTagName for OUT_orgGrpList_TOTALPAGES
	 */
	public void setF_OUT_orgGrpList_TOTALPAGES(Integer value);

	/**
	 * This is the OUT Data Map. It will be used by Server processes
	 */
	public Map getOutDataMap();
}
