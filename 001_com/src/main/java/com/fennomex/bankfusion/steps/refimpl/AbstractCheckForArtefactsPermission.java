package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ArtefactsPermission;
import bf.com.oblatro.bankfusion.attributes.ArtefactsPermissionList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for the CheckForArtefactsPermission step, with one list IN slot and one SuccessStatus
 * OUT slot.
 */
public abstract class AbstractCheckForArtefactsPermission implements ICheckForArtefactsPermission {

    /**
     * The constructor class
     */
    public AbstractCheckForArtefactsPermission(BankFusionEnvironment env) { //constructor 
        // Field initializers run before this body, so f_IN_ArtefactsPermissionList already exists
        // here even though it is declared further down. The list starts with one placeholder entry
        // at index 0, whose four fields each come from Utils.getSTRINGValue("").
        ArtefactsPermission artefactPermission = new ArtefactsPermission();
        artefactPermission.setPERMISSION_NAME(Utils.getSTRINGValue(""));
        artefactPermission.setACTION(Utils.getSTRINGValue(""));
        artefactPermission.setRESOURCE_TYPE(Utils.getSTRINGValue(""));
        artefactPermission.setRESOURCE_ARTEFACTID(Utils.getSTRINGValue(""));
        f_IN_ArtefactsPermissionList.addArtefactPermissionList(0, artefactPermission);
        // f_OUT_SuccessStatus has no initializer. Without this line it would stay null, and
        // getOutDataMap would publish null.
        f_OUT_SuccessStatus = "";
    } //constructor 

    public AbstractCheckForArtefactsPermission() { //constructor 
        // Same setup as the other constructor, so a change to one needs the same change in the
        // other.
        ArtefactsPermission artefactPermission = new ArtefactsPermission();
        artefactPermission.setPERMISSION_NAME(Utils.getSTRINGValue(""));
        artefactPermission.setACTION(Utils.getSTRINGValue(""));
        artefactPermission.setRESOURCE_TYPE(Utils.getSTRINGValue(""));
        artefactPermission.setRESOURCE_ARTEFACTID(Utils.getSTRINGValue(""));
        f_IN_ArtefactsPermissionList.addArtefactPermissionList(0, artefactPermission);
        f_OUT_SuccessStatus = "";
    } //constructor 

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    // ReadOnly IN Data Slots
    private ArtefactsPermissionList f_IN_ArtefactsPermissionList = new ArtefactsPermissionList();

    /**
     * 
     * Description : This method returns the f_IN_ArtefactsPermissionList property value for the step
     * @return ArtefactsPermissionList
     */
    public ArtefactsPermissionList getF_IN_ArtefactsPermissionList() {
        return f_IN_ArtefactsPermissionList;
    } //End of getter method for f_IN_ArtefactsPermissionList

    /**
     * 
     * Description : This method sets the passed in parameter into the f_IN_ArtefactsPermissionList property for the step
     * @param ArtefactsPermissionList
     */
    public void setF_IN_ArtefactsPermissionList(ArtefactsPermissionList param) {
        // Replaces the whole list, including the placeholder entry added by the constructor.
        this.f_IN_ArtefactsPermissionList = param;
    } // End of setter method for f_IN_ArtefactsPermissionList

    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("ArtefactsPermissionList", f_IN_ArtefactsPermissionList); //$NON-NLS-1$
        return dataInMap;
    }

    // OUT Data Slots
    private String f_OUT_SuccessStatus;

    /**
     * 
     * Description : This method returns the f_OUT_SuccessStatus property value for the step
     * @return String
     */
    public String getF_OUT_SuccessStatus() {
        return f_OUT_SuccessStatus;
    } //End of getter method for f_OUT_SuccessStatus

    /**
     * 
     * Description : This method sets the passed in parameter into the f_OUT_SuccessStatus property for the step
     * @param String
     */
    public void setF_OUT_SuccessStatus(String param) {
        this.f_OUT_SuccessStatus = param;
    } // End of setter method for f_OUT_SuccessStatus

    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("SuccessStatus", f_OUT_SuccessStatus); //$NON-NLS-1$
        return dataOutMap;
    }

}
