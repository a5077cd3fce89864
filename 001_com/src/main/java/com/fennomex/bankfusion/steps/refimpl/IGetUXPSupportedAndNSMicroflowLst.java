package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Step contract with three list groups. UxpSupportedMicroflowLst and UxpNSMicroflowLst are both
 * inputs and outputs. ArtefactIdLst is declared only as an output, although its paging inputs
 * exist.
 */
public interface IGetUXPSupportedAndNSMicroflowLst extends
		com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep, Processable {
	public final static String IN_ActionType = "ActionType";

	/**
	 * Holds the same string as OUT_UxpSupportedMicroflowLst, so the two constants cannot be told
	 * apart by value. Only the accessor pair used tells input from output.
	 */
	public final static String IN_UxpSupportedMicroflowLst = "UxpSupportedMicroflowLst";

	/**
	 * This is a paging input for ArtefactIdLst, but no ArtefactIdLst input table is declared. The
	 * table appears only as OUT_ArtefactIdLst.
	 */
	public final static String IN_ArtefactIdLst_PAGINGSUPPORT = "ArtefactIdLst_PAGINGSUPPORT";

	/**
	 * Holds the same string as OUT_UxpNSMicroflowLst. The input and output tables share one name
	 * and differ only by accessor pair.
	 */
	public final static String IN_UxpNSMicroflowLst = "UxpNSMicroflowLst";

	public final static String IN_UxpSupportedMicroflowLst_PAGENUMBER = "UxpSupportedMicroflowLst_PAGENUMBER";

	public final static String IN_UxpSupportedMicroflowLst_PAGINGSUPPORT = "UxpSupportedMicroflowLst_PAGINGSUPPORT";

	public final static String IN_UserName = "UserName";

	public final static String IN_UxpNSMicroflowLst_PAGENUMBER = "UxpNSMicroflowLst_PAGENUMBER";

	public final static String IN_ArtefactIdLst_PAGENUMBER = "ArtefactIdLst_PAGENUMBER";

	public final static String IN_UxpNSMicroflowLst_NUMBEROFROWS = "UxpNSMicroflowLst_NUMBEROFROWS";

	public final static String IN_UxpNSMicroflowLst_PAGINGSUPPORT = "UxpNSMicroflowLst_PAGINGSUPPORT";

	public final static String IN_ApplicationId = "ApplicationId";

	public final static String IN_ArtefactIdLst_NUMBEROFROWS = "ArtefactIdLst_NUMBEROFROWS";

	public final static String IN_UxpSupportedMicroflowLst_NUMBEROFROWS = "UxpSupportedMicroflowLst_NUMBEROFROWS";

	public final static String IN_Zone = "Zone";

	public final static String OUT_ArtefactIdLst_HASMOREPAGES = "ArtefactIdLst_HASMOREPAGES";

	/**
	 * Same string as IN_UxpSupportedMicroflowLst.
	 */
	public final static String OUT_UxpSupportedMicroflowLst = "UxpSupportedMicroflowLst";

	public final static String OUT_UxpSupportedMicroflowLst_NOOFROWS = "UxpSupportedMicroflowLst_NOOFROWS";

	public final static String OUT_UxpSupportedMicroflowLst_HASMOREPAGES = "UxpSupportedMicroflowLst_HASMOREPAGES";

	public final static String OUT_UxpNSMicroflowLst_NOOFROWS = "UxpNSMicroflowLst_NOOFROWS";

	/**
	 * Same string as IN_UxpNSMicroflowLst.
	 */
	public final static String OUT_UxpNSMicroflowLst = "UxpNSMicroflowLst";

	public final static String OUT_UxpSupportedMicroflowLst_TOTALPAGES = "UxpSupportedMicroflowLst_TOTALPAGES";

	public final static String OUT_UxpNSMicroflowLst_TOTALPAGES = "UxpNSMicroflowLst_TOTALPAGES";

	public final static String OUT_ArtefactIdLst_NOOFROWS = "ArtefactIdLst_NOOFROWS";

	public final static String OUT_UxpNSMicroflowLst_HASMOREPAGES = "UxpNSMicroflowLst_HASMOREPAGES";

	public final static String OUT_ArtefactIdLst_TOTALPAGES = "ArtefactIdLst_TOTALPAGES";

	public final static String OUT_ArtefactIdLst = "ArtefactIdLst";

	/**
	 * Failures surface as the checked BankFusionException.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException;

	/**
	 * accessor method for the step input variable IN_ActionType
	 */
	public java.lang.String getF_IN_ActionType();

	public void setF_IN_ActionType(java.lang.String IN_ActionType);

	/**
	 * accessor method for the step input variable IN_UxpSupportedMicroflowLst
	 */
	public com.fennomex.bankfusion.core.VectorTable getF_IN_UxpSupportedMicroflowLst();

	/**
	 * This is the input table. The output table of the same name is reached only through
	 * setF_OUT_UxpSupportedMicroflowLst and getF_OUT_UxpSupportedMicroflowLst.
	 */
	public void setF_IN_UxpSupportedMicroflowLst(com.fennomex.bankfusion.core.VectorTable IN_UxpSupportedMicroflowLst);

	/**
	 * accessor method for the step input variable IN_ArtefactIdLst_PAGINGSUPPORT
	 */
	public java.lang.String getF_IN_ArtefactIdLst_PAGINGSUPPORT();

	public void setF_IN_ArtefactIdLst_PAGINGSUPPORT(java.lang.String IN_ArtefactIdLst_PAGINGSUPPORT);

	/**
	 * accessor method for the step input variable IN_UxpNSMicroflowLst
	 */
	public com.fennomex.bankfusion.core.VectorTable getF_IN_UxpNSMicroflowLst();

	public void setF_IN_UxpNSMicroflowLst(com.fennomex.bankfusion.core.VectorTable IN_UxpNSMicroflowLst);

	/**
	 * accessor method for the step input variable IN_UxpSupportedMicroflowLst_PAGENUMBER
	 */
	public java.lang.Integer getF_IN_UxpSupportedMicroflowLst_PAGENUMBER();

	/**
	 * Page numbers are boxed Integers, so null is legal. Unboxing a null to int throws
	 * NullPointerException.
	 */
	public void setF_IN_UxpSupportedMicroflowLst_PAGENUMBER(java.lang.Integer IN_UxpSupportedMicroflowLst_PAGENUMBER);

	/**
	 * accessor method for the step input variable IN_UxpSupportedMicroflowLst_PAGINGSUPPORT
	 */
	public java.lang.String getF_IN_UxpSupportedMicroflowLst_PAGINGSUPPORT();

	/**
	 * Paging support is a String, not a Boolean, here and for the other two lists.
	 */
	public void setF_IN_UxpSupportedMicroflowLst_PAGINGSUPPORT(java.lang.String IN_UxpSupportedMicroflowLst_PAGINGSUPPORT);

	/**
	 * accessor method for the step input variable IN_UserName
	 */
	public java.lang.String getF_IN_UserName();

	public void setF_IN_UserName(java.lang.String IN_UserName);

	/**
	 * accessor method for the step input variable IN_UxpNSMicroflowLst_PAGENUMBER
	 */
	public java.lang.Integer getF_IN_UxpNSMicroflowLst_PAGENUMBER();

	public void setF_IN_UxpNSMicroflowLst_PAGENUMBER(java.lang.Integer IN_UxpNSMicroflowLst_PAGENUMBER);

	/**
	 * accessor method for the step input variable IN_ArtefactIdLst_PAGENUMBER
	 */
	public java.lang.Integer getF_IN_ArtefactIdLst_PAGENUMBER();

	public void setF_IN_ArtefactIdLst_PAGENUMBER(java.lang.Integer IN_ArtefactIdLst_PAGENUMBER);

	/**
	 * accessor method for the step input variable IN_UxpNSMicroflowLst_NUMBEROFROWS
	 */
	public java.lang.Integer getF_IN_UxpNSMicroflowLst_NUMBEROFROWS();

	public void setF_IN_UxpNSMicroflowLst_NUMBEROFROWS(java.lang.Integer IN_UxpNSMicroflowLst_NUMBEROFROWS);

	/**
	 * accessor method for the step input variable IN_UxpNSMicroflowLst_PAGINGSUPPORT
	 */
	public java.lang.String getF_IN_UxpNSMicroflowLst_PAGINGSUPPORT();

	public void setF_IN_UxpNSMicroflowLst_PAGINGSUPPORT(java.lang.String IN_UxpNSMicroflowLst_PAGINGSUPPORT);

	/**
	 * accessor method for the step input variable IN_ApplicationId
	 */
	public java.lang.String getF_IN_ApplicationId();

	public void setF_IN_ApplicationId(java.lang.String IN_ApplicationId);

	/**
	 * accessor method for the step input variable IN_ArtefactIdLst_NUMBEROFROWS
	 */
	public java.lang.Integer getF_IN_ArtefactIdLst_NUMBEROFROWS();

	public void setF_IN_ArtefactIdLst_NUMBEROFROWS(java.lang.Integer IN_ArtefactIdLst_NUMBEROFROWS);

	/**
	 * accessor method for the step input variable IN_UxpSupportedMicroflowLst_NUMBEROFROWS
	 */
	public java.lang.Integer getF_IN_UxpSupportedMicroflowLst_NUMBEROFROWS();

	public void setF_IN_UxpSupportedMicroflowLst_NUMBEROFROWS(java.lang.Integer IN_UxpSupportedMicroflowLst_NUMBEROFROWS);

	/**
	 * accessor method for the step input variable IN_Zone
	 */
	public java.lang.String getF_IN_Zone();

	public void setF_IN_Zone(java.lang.String IN_Zone);

	/**
	 * Raw Map with untyped keys and values.
	 */
	public Map getInDataMap();

	/**
	 * accessor method for the step output variable OUT_ArtefactIdLst_HASMOREPAGES
	 */
	public java.lang.Boolean isF_OUT_ArtefactIdLst_HASMOREPAGES();

	public void setF_OUT_ArtefactIdLst_HASMOREPAGES(java.lang.Boolean OUT_ArtefactIdLst_HASMOREPAGES);

	/**
	 * accessor method for the step output variable OUT_UxpSupportedMicroflowLst
	 */
	public com.fennomex.bankfusion.core.VectorTable getF_OUT_UxpSupportedMicroflowLst();

	/**
	 * This is the output table, distinct from the input accessor pair despite sharing its key
	 * string.
	 */
	public void setF_OUT_UxpSupportedMicroflowLst(com.fennomex.bankfusion.core.VectorTable OUT_UxpSupportedMicroflowLst);

	/**
	 * accessor method for the step output variable OUT_UxpSupportedMicroflowLst_NOOFROWS
	 */
	public java.lang.Integer getF_OUT_UxpSupportedMicroflowLst_NOOFROWS();

	public void setF_OUT_UxpSupportedMicroflowLst_NOOFROWS(java.lang.Integer OUT_UxpSupportedMicroflowLst_NOOFROWS);

	/**
	 * accessor method for the step output variable OUT_UxpSupportedMicroflowLst_HASMOREPAGES
	 */
	public java.lang.Boolean isF_OUT_UxpSupportedMicroflowLst_HASMOREPAGES();

	/**
	 * The getter is isF_ and the setter is setF_. Boxed Boolean, so null differs from false.
	 */
	public void setF_OUT_UxpSupportedMicroflowLst_HASMOREPAGES(java.lang.Boolean OUT_UxpSupportedMicroflowLst_HASMOREPAGES);

	/**
	 * accessor method for the step output variable OUT_UxpNSMicroflowLst_NOOFROWS
	 */
	public java.lang.Integer getF_OUT_UxpNSMicroflowLst_NOOFROWS();

	public void setF_OUT_UxpNSMicroflowLst_NOOFROWS(java.lang.Integer OUT_UxpNSMicroflowLst_NOOFROWS);

	/**
	 * accessor method for the step output variable OUT_UxpNSMicroflowLst
	 */
	public com.fennomex.bankfusion.core.VectorTable getF_OUT_UxpNSMicroflowLst();

	public void setF_OUT_UxpNSMicroflowLst(com.fennomex.bankfusion.core.VectorTable OUT_UxpNSMicroflowLst);

	/**
	 * accessor method for the step output variable OUT_UxpSupportedMicroflowLst_TOTALPAGES
	 */
	public java.lang.Integer getF_OUT_UxpSupportedMicroflowLst_TOTALPAGES();

	public void setF_OUT_UxpSupportedMicroflowLst_TOTALPAGES(java.lang.Integer OUT_UxpSupportedMicroflowLst_TOTALPAGES);

	/**
	 * accessor method for the step output variable OUT_UxpNSMicroflowLst_TOTALPAGES
	 */
	public java.lang.Integer getF_OUT_UxpNSMicroflowLst_TOTALPAGES();

	public void setF_OUT_UxpNSMicroflowLst_TOTALPAGES(java.lang.Integer OUT_UxpNSMicroflowLst_TOTALPAGES);

	/**
	 * accessor method for the step output variable OUT_ArtefactIdLst_NOOFROWS
	 */
	public java.lang.Integer getF_OUT_ArtefactIdLst_NOOFROWS();

	public void setF_OUT_ArtefactIdLst_NOOFROWS(java.lang.Integer OUT_ArtefactIdLst_NOOFROWS);

	/**
	 * accessor method for the step output variable OUT_UxpNSMicroflowLst_HASMOREPAGES
	 */
	public java.lang.Boolean isF_OUT_UxpNSMicroflowLst_HASMOREPAGES();

	public void setF_OUT_UxpNSMicroflowLst_HASMOREPAGES(java.lang.Boolean OUT_UxpNSMicroflowLst_HASMOREPAGES);

	/**
	 * accessor method for the step output variable OUT_ArtefactIdLst_TOTALPAGES
	 */
	public java.lang.Integer getF_OUT_ArtefactIdLst_TOTALPAGES();

	public void setF_OUT_ArtefactIdLst_TOTALPAGES(java.lang.Integer OUT_ArtefactIdLst_TOTALPAGES);

	/**
	 * accessor method for the step output variable OUT_ArtefactIdLst
	 */
	public com.fennomex.bankfusion.core.VectorTable getF_OUT_ArtefactIdLst();

	public void setF_OUT_ArtefactIdLst(com.fennomex.bankfusion.core.VectorTable OUT_ArtefactIdLst);

	/**
	 * Raw Map with untyped keys and values.
	 */
	public Map getOutDataMap();

}
