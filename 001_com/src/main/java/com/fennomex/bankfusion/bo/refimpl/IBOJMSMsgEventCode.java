/*
 * Declares a persistent record holding a String event code. MessageId holds the shared boID key,
 * and the mixed-case constant names must be used exactly as written.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOJMSMsgEventCode extends com.fennomex.bankfusion.core.SimplePersistentObject  {

    String BONAME = "JMSMsgEventCode";

    java.lang.String EventCode = "f_EventCode";

    java.lang.String MessageId = "boID";

    java.lang.String VERSIONNUM = "versionNum";

	public java.lang.String getF_EventCode();
	public void setF_EventCode(java.lang.String f_EventCode);
}
