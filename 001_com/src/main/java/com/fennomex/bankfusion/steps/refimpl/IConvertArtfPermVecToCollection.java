/*
 * Declares a step contract that takes a VectorTable of granted artefact permissions and a
 * permission name, and yields an ArtefactPermissionList. It has no paging inputs or outputs,
 * unlike the contracts that extend IPagableActivityStep.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/*
 *       Defines the contract for the implementation class of the ConvertArtfPermVecToCollection
 *       step.
 */
public interface IConvertArtfPermVecToCollection extends Processable {

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public static final String IN_GrantedArtefactPerms = "GrantedArtefactPerms";

    VectorTable getF_IN_GrantedArtefactPerms();

    void setF_IN_GrantedArtefactPerms(VectorTable GrantedArtefactPerms);
    public static final String IN_PermName = "PermName";

    String getF_IN_PermName();

    void setF_IN_PermName(String PermName);

    Map getInDataMap();

    /**
     * String keys are case-sensitive, and this output key, artefactPermList, starts lower-case
     * while both input keys start upper-case.
     */
    public static final String OUT_artefactPermList = "artefactPermList";

    bf.com.oblatro.bankfusion.attributes.ArtefactPermissionList getF_OUT_artefactPermList();

    void setF_OUT_artefactPermList(bf.com.oblatro.bankfusion.attributes.ArtefactPermissionList artefactPermList);

    Map getOutDataMap();

}
