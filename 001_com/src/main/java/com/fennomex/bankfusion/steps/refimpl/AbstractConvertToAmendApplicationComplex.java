package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AmendModule;
import bf.com.oblatro.bankfusion.attributes.AmendModuleList;
import bf.com.oblatro.bankfusion.attributes.AmendVersion;
import bf.com.oblatro.bankfusion.attributes.AmendVersionList;
import bf.com.oblatro.bankfusion.attributes.Application;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
*
* 
* Auto generated file for step IConvertToAmendApplicationComplex
*/

public abstract class AbstractConvertToAmendApplicationComplex implements IConvertToAmendApplicationComplex {

    
    /**
    * constructor
    */
    public AbstractConvertToAmendApplicationComplex(BankFusionEnvironment env) {
        // Setting up default values for the output
        AmendModule AmendModule_1 = new AmendModule();
            // The placeholder module row has both of its fields set from an empty string.
            AmendModule_1.setModuleToAmend(Utils.getSTRINGValue(""));
            AmendModule_1.setNewValue(Utils.getSTRINGValue(""));
        
        // f_OUT_ModulesList has a declaration initializer that runs before this body, so it is
        // non-null here. The other two outputs have no initializer and must be built below before
        // use.
        f_OUT_ModulesList.addAmendModule(0, AmendModule_1);
        
        // Construct empty object
        f_OUT_ApplicationID = new Application();
        
        // f_OUT_ApplicationID has no initializer and is null until the line above creates it, so
        // the object must be created before these setters run.
        f_OUT_ApplicationID.setApplicationId(Utils.getSTRINGValue(""));
        // The id and URL of the default Application both start from an empty string.
        f_OUT_ApplicationID.setApplicationURL(Utils.getSTRINGValue(""));
        // Construct empty list
        f_OUT_VersionsList = new AmendVersionList();
        
        // Setting up default values for the output
        AmendVersion AmendVersion_1 = new AmendVersion();
            AmendVersion_1.setVersionToAmend(Utils.getSTRINGValue(""));
            AmendVersion_1.setNewValue(Utils.getSTRINGValue(""));
        
        // Index 0 of the list just created holds the placeholder version row. The list therefore
        // has one entry, not zero, until process or the setter replaces it.
        f_OUT_VersionsList.addAmendVersion(0, AmendVersion_1);
    }
    
    /**
    * no argument constructor
    */
    public AbstractConvertToAmendApplicationComplex() {
        // Setting up default values for the output
        AmendModule AmendModule_1 = new AmendModule();
            // This must stay identical to the env constructor. Both leave all three outputs
            // non-null and put one placeholder row in each list.
            AmendModule_1.setModuleToAmend(Utils.getSTRINGValue(""));
            AmendModule_1.setNewValue(Utils.getSTRINGValue(""));
        
        f_OUT_ModulesList.addAmendModule(0, AmendModule_1);
        
        // Construct empty object
        f_OUT_ApplicationID = new Application();
        
        f_OUT_ApplicationID.setApplicationId(Utils.getSTRINGValue(""));
        f_OUT_ApplicationID.setApplicationURL(Utils.getSTRINGValue(""));
        // Construct empty list
        f_OUT_VersionsList = new AmendVersionList();
        
        // Setting up default values for the output
        AmendVersion AmendVersion_1 = new AmendVersion();
            AmendVersion_1.setVersionToAmend(Utils.getSTRINGValue(""));
            AmendVersion_1.setNewValue(Utils.getSTRINGValue(""));
        
        f_OUT_VersionsList.addAmendVersion(0, AmendVersion_1);
    }
    
    /**
    * input parameter for VersionsCollection attribute.
    */
    private VectorTable f_IN_VersionsCollection = new VectorTable();

    /**
    * @see IConvertToAmendApplicationComplex.IConvertToAmendApplicationComplex
    * for getter
    */
    @Override
    public VectorTable getF_IN_VersionsCollection(){
         return f_IN_VersionsCollection;
    }
    
    /**
    * @see IConvertToAmendApplicationComplex.IConvertToAmendApplicationComplex
    * for setter
    */
    @Override
    public void setF_IN_VersionsCollection(VectorTable param){
         // Stores the reference as given, with no copy. A null here reaches the input map
         // unchanged.
         this.f_IN_VersionsCollection = param;
    }
    /**
    * input parameter for ModulesCollection attribute.
    */
    private VectorTable f_IN_ModulesCollection = new VectorTable();

    /**
    * @see IConvertToAmendApplicationComplex.IConvertToAmendApplicationComplex
    * for getter
    */
    @Override
    public VectorTable getF_IN_ModulesCollection(){
         return f_IN_ModulesCollection;
    }
    
    /**
    * @see IConvertToAmendApplicationComplex.IConvertToAmendApplicationComplex
    * for setter
    */
    @Override
    public void setF_IN_ModulesCollection(VectorTable param){
         // Same rule as the versions setter: the caller's table is kept by reference.
         this.f_IN_ModulesCollection = param;
    }
    /**
    * input parameter for ApplicationID attribute.
    */
    private String f_IN_ApplicationID = "";

    /**
    * @see IConvertToAmendApplicationComplex.IConvertToAmendApplicationComplex
    * for getter
    */
    @Override
    public String getF_IN_ApplicationID(){
         return f_IN_ApplicationID;
    }
    
    /**
    * @see IConvertToAmendApplicationComplex.IConvertToAmendApplicationComplex
    * for setter
    */
    @Override
    public void setF_IN_ApplicationID(String param){
         this.f_IN_ApplicationID = param;
    }
    /**
    * input parameter for AppURL attribute.
    */
    private String f_IN_AppURL = "";

    /**
    * @see IConvertToAmendApplicationComplex.IConvertToAmendApplicationComplex
    * for getter
    */
    @Override
    public String getF_IN_AppURL(){
         return f_IN_AppURL;
    }
    
    /**
    * @see IConvertToAmendApplicationComplex.IConvertToAmendApplicationComplex
    * for setter
    */
    @Override
    public void setF_IN_AppURL(String param){
         this.f_IN_AppURL = param;
    }
    /**
    * return the input data map
    */
    @Override
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        
        dataInMap.put("VersionsCollection", f_IN_VersionsCollection);
        dataInMap.put("ModulesCollection", f_IN_ModulesCollection);
        // The input ApplicationID is a String, while the output of the same name is an
        // Application. They live in separate maps, so the shared key does not collide.
        dataInMap.put("ApplicationID", f_IN_ApplicationID);
        dataInMap.put("AppURL", f_IN_AppURL);
        
        return dataInMap;
    }
    /**
    * output parameter for ModulesList attribute.
    */
    private AmendModuleList f_OUT_ModulesList = new AmendModuleList();

    /**
    * @see IConvertToAmendApplicationComplex.IConvertToAmendApplicationComplex
    * for getter
    */
    @Override
    public AmendModuleList getF_OUT_ModulesList(){
         return f_OUT_ModulesList;
    }
    
    /**
    * @see IConvertToAmendApplicationComplex.IConvertToAmendApplicationComplex
    * for setter
    */
    @Override
    public void setF_OUT_ModulesList(AmendModuleList param){
         // Replacing the list drops the placeholder module row added by the constructor.
         this.f_OUT_ModulesList = param;
    }
    /**
    * output parameter for ApplicationID attribute.
    */
    private Application f_OUT_ApplicationID;

    /**
    * @see IConvertToAmendApplicationComplex.IConvertToAmendApplicationComplex
    * for getter
    */
    @Override
    public Application getF_OUT_ApplicationID(){
         return f_OUT_ApplicationID;
    }
    
    /**
    * @see IConvertToAmendApplicationComplex.IConvertToAmendApplicationComplex
    * for setter
    */
    @Override
    public void setF_OUT_ApplicationID(Application param){
         // A null passed here ends up as a null value under "ApplicationID" in the output map,
         // which HashMap allows.
         this.f_OUT_ApplicationID = param;
    }
    /**
    * output parameter for VersionsList attribute.
    */
    private AmendVersionList f_OUT_VersionsList;

    /**
    * @see IConvertToAmendApplicationComplex.IConvertToAmendApplicationComplex
    * for getter
    */
    @Override
    public AmendVersionList getF_OUT_VersionsList(){
         return f_OUT_VersionsList;
    }
    
    /**
    * @see IConvertToAmendApplicationComplex.IConvertToAmendApplicationComplex
    * for setter
    */
    @Override
    public void setF_OUT_VersionsList(AmendVersionList param){
         this.f_OUT_VersionsList = param;
    }
    /**
    * return the output data map
    */
    @Override
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        
        dataOutMap.put("ModulesList", f_OUT_ModulesList);
        // Values are the live output objects, so later changes made through the getters show in
        // maps already returned.
        dataOutMap.put("ApplicationID", f_OUT_ApplicationID);
        dataOutMap.put("VersionsList", f_OUT_VersionsList);
        
        return dataOutMap;
    }
    
    /**
    * process the step implementation
    */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {}
}
