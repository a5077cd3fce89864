package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.Application;
import bf.com.oblatro.bankfusion.attributes.ApplicationModule;
import bf.com.oblatro.bankfusion.attributes.ApplicationVersion;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
*
* 
* Auto generated file for step IConvertToApplicationComplexTypes
*/

public abstract class AbstractConvertToApplicationComplexTypes implements IConvertToApplicationComplexTypes {

    
    /**
    * constructor
    */
    public AbstractConvertToApplicationComplexTypes(BankFusionEnvironment env) {
        // Setting up default values for the output
        f_OUT_ApplicationVersions.addApplicationVersion(0, Utils.getSTRINGValue(""));
        // Construct empty object
        f_OUT_Application = new Application();
        
        // f_OUT_ApplicationVersions could be used on the first line only because its declaration
        // initializer runs before this body. f_OUT_Application has no initializer and is built
        // just above, so it must be created before these setters run.
        f_OUT_Application.setApplicationId(Utils.getSTRINGValue(""));
        // Both Application fields start from an empty string rather than being left unset.
        f_OUT_Application.setApplicationURL(Utils.getSTRINGValue(""));
        // Construct empty list
        f_OUT_ApplicationModules = new ApplicationModule();
        
        // Setting up default values for the output
        f_OUT_ApplicationModules.addApplicationModule(0, Utils.getSTRINGValue(""));
    }
    
    /**
    * no argument constructor
    */
    public AbstractConvertToApplicationComplexTypes() {
        // Setting up default values for the output
        f_OUT_ApplicationVersions.addApplicationVersion(0, Utils.getSTRINGValue(""));
        // Construct empty object
        f_OUT_Application = new Application();
        
        // This must stay identical to the env constructor. Both leave one empty-string entry in
        // each of ApplicationVersion and ApplicationModule and a non-null Application.
        f_OUT_Application.setApplicationId(Utils.getSTRINGValue(""));
        f_OUT_Application.setApplicationURL(Utils.getSTRINGValue(""));
        // Construct empty list
        f_OUT_ApplicationModules = new ApplicationModule();
        
        // Setting up default values for the output
        f_OUT_ApplicationModules.addApplicationModule(0, Utils.getSTRINGValue(""));
    }
    
    /**
    * input parameter for ApplicationVersions attribute.
    */
    private VectorTable f_IN_ApplicationVersions = new VectorTable();

    /**
    * @see IConvertToApplicationComplexTypes.IConvertToApplicationComplexTypes
    * for getter
    */
    @Override
    public VectorTable getF_IN_ApplicationVersions(){
         return f_IN_ApplicationVersions;
    }
    
    /**
    * @see IConvertToApplicationComplexTypes.IConvertToApplicationComplexTypes
    * for setter
    */
    @Override
    public void setF_IN_ApplicationVersions(VectorTable param){
         // Stores the caller's table by reference, with no copy. A null is kept as is.
         this.f_IN_ApplicationVersions = param;
    }
    /**
    * input parameter for ApplicationId attribute.
    */
    private String f_IN_ApplicationId = "";

    /**
    * @see IConvertToApplicationComplexTypes.IConvertToApplicationComplexTypes
    * for getter
    */
    @Override
    public String getF_IN_ApplicationId(){
         return f_IN_ApplicationId;
    }
    
    /**
    * @see IConvertToApplicationComplexTypes.IConvertToApplicationComplexTypes
    * for setter
    */
    @Override
    public void setF_IN_ApplicationId(String param){
         this.f_IN_ApplicationId = param;
    }
    /**
    * input parameter for AppURL attribute.
    */
    private String f_IN_AppURL = "";

    /**
    * @see IConvertToApplicationComplexTypes.IConvertToApplicationComplexTypes
    * for getter
    */
    @Override
    public String getF_IN_AppURL(){
         return f_IN_AppURL;
    }
    
    /**
    * @see IConvertToApplicationComplexTypes.IConvertToApplicationComplexTypes
    * for setter
    */
    @Override
    public void setF_IN_AppURL(String param){
         this.f_IN_AppURL = param;
    }
    /**
    * input parameter for ApplicationModules attribute.
    */
    private VectorTable f_IN_ApplicationModules = new VectorTable();

    /**
    * @see IConvertToApplicationComplexTypes.IConvertToApplicationComplexTypes
    * for getter
    */
    @Override
    public VectorTable getF_IN_ApplicationModules(){
         return f_IN_ApplicationModules;
    }
    
    /**
    * @see IConvertToApplicationComplexTypes.IConvertToApplicationComplexTypes
    * for setter
    */
    @Override
    public void setF_IN_ApplicationModules(VectorTable param){
         // Same rule as the other input setters: the reference is kept, and null is accepted.
         this.f_IN_ApplicationModules = param;
    }
    /**
    * return the input data map
    */
    @Override
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        
        // Keys must match the step's attribute names exactly, including case: "ApplicationId" here
        // against "ApplicationID" in the amend step.
        dataInMap.put("ApplicationVersions", f_IN_ApplicationVersions);
        dataInMap.put("ApplicationId", f_IN_ApplicationId);
        dataInMap.put("AppURL", f_IN_AppURL);
        dataInMap.put("ApplicationModules", f_IN_ApplicationModules);
        
        return dataInMap;
    }
    /**
    * output parameter for ApplicationVersions attribute.
    */
    private ApplicationVersion f_OUT_ApplicationVersions = new ApplicationVersion();

    /**
    * @see IConvertToApplicationComplexTypes.IConvertToApplicationComplexTypes
    * for getter
    */
    @Override
    public ApplicationVersion getF_OUT_ApplicationVersions(){
         return f_OUT_ApplicationVersions;
    }
    
    /**
    * @see IConvertToApplicationComplexTypes.IConvertToApplicationComplexTypes
    * for setter
    */
    @Override
    public void setF_OUT_ApplicationVersions(ApplicationVersion param){
         // Replacing this object drops the placeholder entry the constructor put at index 0.
         this.f_OUT_ApplicationVersions = param;
    }
    /**
    * output parameter for Application attribute.
    */
    private Application f_OUT_Application;

    /**
    * @see IConvertToApplicationComplexTypes.IConvertToApplicationComplexTypes
    * for getter
    */
    @Override
    public Application getF_OUT_Application(){
         return f_OUT_Application;
    }
    
    /**
    * @see IConvertToApplicationComplexTypes.IConvertToApplicationComplexTypes
    * for setter
    */
    @Override
    public void setF_OUT_Application(Application param){
         this.f_OUT_Application = param;
    }
    /**
    * output parameter for ApplicationModules attribute.
    */
    private ApplicationModule f_OUT_ApplicationModules;

    /**
    * @see IConvertToApplicationComplexTypes.IConvertToApplicationComplexTypes
    * for getter
    */
    @Override
    public ApplicationModule getF_OUT_ApplicationModules(){
         return f_OUT_ApplicationModules;
    }
    
    /**
    * @see IConvertToApplicationComplexTypes.IConvertToApplicationComplexTypes
    * for setter
    */
    @Override
    public void setF_OUT_ApplicationModules(ApplicationModule param){
         // Replacing this object drops the placeholder module entry added by the constructor.
         this.f_OUT_ApplicationModules = param;
    }
    /**
    * return the output data map
    */
    @Override
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        
        // The key names are shared with getInDataMap, but the types differ: the VectorTable inputs
        // correspond to ApplicationVersion and ApplicationModule outputs.
        dataOutMap.put("ApplicationVersions", f_OUT_ApplicationVersions);
        dataOutMap.put("Application", f_OUT_Application);
        dataOutMap.put("ApplicationModules", f_OUT_ApplicationModules);
        
        return dataOutMap;
    }
    
    /**
    * process the step implementation
    */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {}
}
