/*
 * Holds the inputs and output of a step that turns a vector of granted artefact permissions into
 * an ArtefactPermissionList. Inputs are the granted-permissions VectorTable and a permission name.
 * Each constructor pre-builds the output with a remove group and an add group, each holding one
 * ArtefactPermission with an empty artefact id, and sets an empty permission name. process does
 * nothing here, so getOutDataMap returns that pre-built structure until setF_OUT_artefactPermList
 * replaces it.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AddArtefactPermission;
import bf.com.oblatro.bankfusion.attributes.ArtefactPermission;
import bf.com.oblatro.bankfusion.attributes.ArtefactPermissionList;
import bf.com.oblatro.bankfusion.attributes.RemoveArtefactPermission;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract  class AbstractConvertArtfPermVecToCollection implements IConvertArtfPermVecToCollection
{

    /**
     * The environment argument is unused, and the body repeats the no-argument constructor line
     * for line, so edits must be made in both.
     */
    public AbstractConvertArtfPermVecToCollection(BankFusionEnvironment env) { 
        // Field initializers have already run, so f_OUT_artefactPermList exists even though it is
        // declared after the constructors.
        RemoveArtefactPermission f_remArtPerm_1_OUT_artefactPermList =  new RemoveArtefactPermission() ; 
        // Builds the single ArtefactPermission of the remove group before that group is attached
        // to the output list.
        ArtefactPermission f_remArtAtn_2_OUT_artefactPermList = new ArtefactPermission() ; 
        f_remArtAtn_2_OUT_artefactPermList.setARTEFACTID(Utils.getSTRINGValue("")) ; 
        // The permission is added at index 0 of the remove group, so the group holds one entry
        // before it is set on the list.
        f_remArtPerm_1_OUT_artefactPermList.addArtefactPermission(0, f_remArtAtn_2_OUT_artefactPermList) ; 
        f_OUT_artefactPermList.setRemoveArtefactPermission(f_remArtPerm_1_OUT_artefactPermList) ; 
        // Builds the add group the same way as the remove group, with its own separate
        // ArtefactPermission instance.
        AddArtefactPermission f_addArtPerm_3_OUT_artefactPermList =  new AddArtefactPermission() ; 
        ArtefactPermission f_addArtAtn_4_OUT_artefactPermList = new ArtefactPermission() ; 
        f_addArtAtn_4_OUT_artefactPermList.setARTEFACTID(Utils.getSTRINGValue("")) ; 
        f_addArtPerm_3_OUT_artefactPermList.addArtefactPermission(0, f_addArtAtn_4_OUT_artefactPermList) ; 
        f_OUT_artefactPermList.setAddArtefactPermission(f_addArtPerm_3_OUT_artefactPermList) ; 
        // Sets the permission name last, once both groups are attached.
        f_OUT_artefactPermList.setPermissionName("") ; 
    }
    public AbstractConvertArtfPermVecToCollection() { 
        RemoveArtefactPermission f_remArtPerm_1_OUT_artefactPermList =  new RemoveArtefactPermission() ; 
        ArtefactPermission f_remArtAtn_2_OUT_artefactPermList = new ArtefactPermission() ; 
        f_remArtAtn_2_OUT_artefactPermList.setARTEFACTID(Utils.getSTRINGValue("")) ; 
        f_remArtPerm_1_OUT_artefactPermList.addArtefactPermission(0, f_remArtAtn_2_OUT_artefactPermList) ; 
        f_OUT_artefactPermList.setRemoveArtefactPermission(f_remArtPerm_1_OUT_artefactPermList) ; 
        AddArtefactPermission f_addArtPerm_3_OUT_artefactPermList =  new AddArtefactPermission() ; 
        ArtefactPermission f_addArtAtn_4_OUT_artefactPermList = new ArtefactPermission() ; 
        f_addArtAtn_4_OUT_artefactPermList.setARTEFACTID(Utils.getSTRINGValue("")) ; 
        f_addArtPerm_3_OUT_artefactPermList.addArtefactPermission(0, f_addArtAtn_4_OUT_artefactPermList) ; 
        f_OUT_artefactPermList.setAddArtefactPermission(f_addArtPerm_3_OUT_artefactPermList) ; 
        f_OUT_artefactPermList.setPermissionName("") ; 
    }


    /**
     * Input defaults are an empty granted-permissions table and an empty permission name.
     */
    private VectorTable f_IN_GrantedArtefactPerms = new VectorTable();
    private String f_IN_PermName = "";
    private ArtefactPermissionList f_OUT_artefactPermList = new ArtefactPermissionList();

     public void process(BankFusionEnvironment env) throws BankFusionException { }


     public VectorTable getF_IN_GrantedArtefactPerms (){
          return f_IN_GrantedArtefactPerms;
     }


     public void setF_IN_GrantedArtefactPerms (VectorTable param) {
          this.f_IN_GrantedArtefactPerms = param;

     }


     public String getF_IN_PermName (){

          return f_IN_PermName;

     }


     public void setF_IN_PermName (String param) {
          this.f_IN_PermName = param;

     }


     /**
      * Returns a new HashMap on each call with the two inputs, keyed by field name without the
      * f_IN_ prefix.
      */
     public Map getInDataMap(){

          Map dataInMap = new HashMap();

          dataInMap.put ("GrantedArtefactPerms", f_IN_GrantedArtefactPerms);
          dataInMap.put ("PermName", f_IN_PermName);

          return dataInMap;

     }



     public ArtefactPermissionList getF_OUT_artefactPermList (){
          return f_OUT_artefactPermList;
     }


     /**
      * Replaces the constructor-built list, so the placeholder add and remove groups do not
      * survive.
      */
     public void setF_OUT_artefactPermList (ArtefactPermissionList param) {
          this.f_OUT_artefactPermList = param;

     }


     /**
      * Builds a new single-entry map on each call with the key "artefactPermList" holding the
      * current output.
      */
     public Map getOutDataMap(){

          Map dataOutMap = new HashMap();

          dataOutMap.put ("artefactPermList", f_OUT_artefactPermList);

          return dataOutMap;

     }


}
