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
public interface IGetSessionsForLoggedInUser extends IPagableActivityStep,
		Processable {

	/**
	 * The paging inputs share the clientSessions_ prefix with the OUT_clientSessions table they
	 * control. Paging support is a String, not a Boolean.
	 */
	String IN_clientSessions_PAGINGSUPPORT = "clientSessions_PAGINGSUPPORT";

	/**
	 * Requested page size. The output count uses the different key NOOFROWS.
	 */
	String IN_clientSessions_NUMBEROFROWS = "clientSessions_NUMBEROFROWS";

	/**
	 * Requested page number, held as a boxed Integer, so it can be null.
	 */
	String IN_clientSessions_PAGENUMBER = "clientSessions_PAGENUMBER";

	/**
	 * The key is "userName" in lower camel case. Other steps use "UserName", so the two keys do
	 * not match each other.
	 */
	String IN_userName = "userName";

	/**
	 * Row count output. Do not confuse it with the NUMBEROFROWS input key.
	 */
	String OUT_clientSessions_NOOFROWS = "clientSessions_NOOFROWS";

	String OUT_clientSessions_TOTALPAGES = "clientSessions_TOTALPAGES";

	/**
	 * Output table named by the prefix shared with all the paging keys above.
	 */
	String OUT_clientSessions = "clientSessions";

	/**
	 * Boolean flag read through an is accessor rather than get.
	 */
	String OUT_clientSessions_HASMOREPAGES = "clientSessions_HASMOREPAGES";

	/**
	 * Runs the step against the given environment and may throw the checked BankFusionException.
	 */
	void process(BankFusionEnvironment env) throws BankFusionException;

	/**
	 * This property is the SourceXMLTagName for IN_clientSessions_PAGINGSUPPORT
	 */
	public String getF_IN_clientSessions_PAGINGSUPPORT();

	/**
	 * This property is the SourceXMLTagName for IN_clientSessions_PAGINGSUPPORT
	 */
	public void setF_IN_clientSessions_PAGINGSUPPORT(String value);

	/**
	 * This property is the SourceXMLTagName for IN_clientSessions_NUMBEROFROWS
	 */
	public Integer getF_IN_clientSessions_NUMBEROFROWS();

	/**
	 * This property is the SourceXMLTagName for IN_clientSessions_NUMBEROFROWS
	 */
	public void setF_IN_clientSessions_NUMBEROFROWS(Integer value);

	/**
	 * This property is the SourceXMLTagName for IN_clientSessions_PAGENUMBER
	 */
	public Integer getF_IN_clientSessions_PAGENUMBER();

	/**
	 * This property is the SourceXMLTagName for IN_clientSessions_PAGENUMBER
	 */
	public void setF_IN_clientSessions_PAGENUMBER(Integer value);

	/**
	 * This property is the SourceXMLTagName for IN_userName
	 */
	public String getF_IN_userName();

	/**
	 * This property is the SourceXMLTagName for IN_userName
	 */
	public void setF_IN_userName(String value);

	/**
	 * This is the IN Data Map. The BankFusion Server Process will provide the
	 * DataMap at runtime
	 */
	public Map getInDataMap();

	/**
	 * This property is the SourceXMLTagName for OUT_clientSessions_NOOFROWS
	 */
	public Integer getF_OUT_clientSessions_NOOFROWS();

	/**
	 * This property is the SourceXMLTagName for OUT_clientSessions_NOOFROWS
	 */
	public void setF_OUT_clientSessions_NOOFROWS(Integer value);

	/**
	 * This property is the SourceXMLTagName for
	 * OUT_clientSessions_TOTALPAGES
	 */
	public Integer getF_OUT_clientSessions_TOTALPAGES();

	/**
	 * This property is the SourceXMLTagName for
	 * OUT_clientSessions_TOTALPAGES
	 */
	public void setF_OUT_clientSessions_TOTALPAGES(Integer value);

	/**
	 * This property is the SourceXMLTagName for OUT_clientSessions
	 */
	public VectorTable getF_OUT_clientSessions();

	/**
	 * This property is the SourceXMLTagName for OUT_clientSessions
	 */
	public void setF_OUT_clientSessions(VectorTable value);

	/**
	 * This property is the SourceXMLTagName for
	 * OUT_clientSessions_HASMOREPAGES
	 */
	public Boolean isF_OUT_clientSessions_HASMOREPAGES();

	/**
	 * This property is the SourceXMLTagName for
	 * OUT_clientSessions_HASMOREPAGES
	 */
	public void setF_OUT_clientSessions_HASMOREPAGES(Boolean value);

	/**
	 * This is the OUT Data Map. It will be used by Server processes
	 */
	public Map getOutDataMap();
}
