/*
 * Groups auto-continue constants: the two class-name values are read from the subsystem's own
 * constants, so the two stay equal, while the POJO key and requestor ID are plain strings defined
 * here.
 */
package com.fennomex.bankfusion.servercommon.microflow;

public class MFAutoContinueConstants {

    private MFAutoContinueConstants() {

    }

    public static final String MF_AUTOCONTINUE_PROCESSABLE_CLASS_NAME = com.oblatro.bankfusion.subsystem.microflow.runtime.constant.MFAutoContinueConstants.MF_AUTOCONTINUE_PROCESSABLE_CLASS_NAME;
    public static final String MF_AUTOCONTINUE_CALLBACK_CLASS_NAME = com.oblatro.bankfusion.subsystem.microflow.runtime.constant.MFAutoContinueConstants.MF_AUTOCONTINUE_CALLBACK_CLASS_NAME;
    public static final String MF_AUTOCONTINUE_POJO_KEY = "autoContinuePojoRetrievealKey";
    public static final String MF_AUTOCONTINUE_ID = "Long_Running_Job_Requestor";

}
