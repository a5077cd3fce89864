/*
 * Holds the inputs of an artefact-permission validation step: an ArtefactPermissionList and an
 * isFromBFTC flag, filled with defaults at construction. Both constructors build the same
 * defaults. The list gets one remove entry and one add entry, each an ArtefactPermission at index
 * 0, plus an empty artefact type and permission name, and the flag is set to FALSE. Callers change
 * the inputs through the setters and read them back by name from the map that getInDataMap builds.
 * process has an empty body here.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AddArtefactPermission;
import bf.com.oblatro.bankfusion.attributes.ArtefactPermission;
import bf.com.oblatro.bankfusion.attributes.ArtefactPermissionList;
import bf.com.oblatro.bankfusion.attributes.RemoveArtefactPermission;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAmendArtfValidation implements IAmendArtfValidation {

    /**
     * Sets up the same defaults as the no-argument constructor below, so a changed default must be
     * changed in both.
     */
    public AbstractAmendArtfValidation(BankFusionEnvironment env) {
        // f_IN_ArtfList already holds a new ArtefactPermissionList here, even though it is
        // declared later, because Java runs field initializers before the constructor body.
        RemoveArtefactPermission removeArtefactPermission = new RemoveArtefactPermission();
        ArtefactPermission artefactPermission = new ArtefactPermission();
        artefactPermission.setARTEFACTID(Utils.getSTRINGValue(""));
        // The remove side starts with one ArtefactPermission at index 0, whose ARTEFACTID comes
        // from Utils.getSTRINGValue("").
        removeArtefactPermission.addArtefactPermission(0, artefactPermission);
        f_IN_ArtfList.setRemoveArtefactPermission(removeArtefactPermission);
        AddArtefactPermission addArtefactPermission = new AddArtefactPermission();
        ArtefactPermission secondartefactPermission = new ArtefactPermission();
        secondartefactPermission.setARTEFACTID(Utils.getSTRINGValue(""));
        addArtefactPermission.addArtefactPermission(0, secondartefactPermission);
        f_IN_ArtfList.setAddArtefactPermission(addArtefactPermission);
        f_IN_ArtfList.setArtefactType("");
        f_IN_ArtfList.setPermissionName("");

        // This field has no initializer, so it is null until this line runs; without it,
        // isF_IN_isFromBFTC and getInDataMap would report null.
        f_IN_isFromBFTC = Boolean.FALSE;
    }

    public AbstractAmendArtfValidation() {
        RemoveArtefactPermission removeArtefactPermission = new RemoveArtefactPermission();
        ArtefactPermission artefactPermission = new ArtefactPermission();
        artefactPermission.setARTEFACTID(Utils.getSTRINGValue(""));
        removeArtefactPermission.addArtefactPermission(0, artefactPermission);
        f_IN_ArtfList.setRemoveArtefactPermission(removeArtefactPermission);
        AddArtefactPermission addArtefactPermission = new AddArtefactPermission();
        ArtefactPermission secondartefactPermission = new ArtefactPermission();
        secondartefactPermission.setARTEFACTID(Utils.getSTRINGValue(""));
        addArtefactPermission.addArtefactPermission(0, secondartefactPermission);
        f_IN_ArtfList.setAddArtefactPermission(addArtefactPermission);
        f_IN_ArtfList.setArtefactType("");
        f_IN_ArtfList.setPermissionName("");

        f_IN_isFromBFTC = Boolean.FALSE;
    }

    /**
     * A later setF_IN_ArtfList call swaps in another object and drops the entries the constructors
     * added to this one.
     */
    private ArtefactPermissionList f_IN_ArtfList = new ArtefactPermissionList();

    private Boolean                f_IN_isFromBFTC;

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public ArtefactPermissionList getF_IN_ArtfList() {
        // Returns the live object, not a copy, so changes made through it show up in later
        // getInDataMap results.
        return this.f_IN_ArtfList;
    }

    public void setF_IN_ArtfList(ArtefactPermissionList param) {
        this.f_IN_ArtfList = param;
    }

    public Boolean isF_IN_isFromBFTC() {
        return this.f_IN_isFromBFTC;
    }

    public void setF_IN_isFromBFTC(Boolean param) {
        this.f_IN_isFromBFTC = param;
    }

    public Map getInDataMap() {
        // Each call builds a new HashMap whose keys are the field names without the f_IN_ prefix;
        // a field set to null is stored as a null value under its key.
        Map dataInMap = new HashMap();
        dataInMap.put("ArtfList", this.f_IN_ArtfList);
        dataInMap.put("isFromBFTC", this.f_IN_isFromBFTC);
        return dataInMap;
    }

}
