/*
 * Declares a step that takes an ArtefactsPermissionList and reports its outcome as a String under
 * the key "SuccessStatus". That outcome can be read through getF_OUT_SuccessStatus or from the raw
 * out map after process runs.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ArtefactsPermissionList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface ICheckForArtefactsPermission extends Processable{

    String IN_ArtefactsPermissionList = "ArtefactsPermissionList";
    /**
     * The status is a plain String rather than a Boolean, and the interface fixes no set of
     * allowed values.
     */
    String OUT_SuccessStatus = "SuccessStatus";
    public void process(final BankFusionEnvironment env) throws BankFusionException;	

	public ArtefactsPermissionList getF_IN_ArtefactsPermissionList() ;
	public void setF_IN_ArtefactsPermissionList(ArtefactsPermissionList IN_ArtefactsPermissionList);
	public java.util.Map getInDataMap();
	public String getF_OUT_SuccessStatus();
	public void setF_OUT_SuccessStatus(String OUT_SuccessStatus);
	public java.util.Map getOutDataMap();
}
