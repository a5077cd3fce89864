package com.oblatro.bankfusion.subsystem.postingengine.feature;

import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager;

import java.util.Map;

/**
 * 
 * FUNCTIONS: 
 * Interface for partcipant as well as non partcipant feature    
 * 
 *
 */
public interface IFeature {

   //Called with the posting message of the posting request.
   public void postingEngineUpdate(IPostingMessage posting);
   
   // This method is used by the feature runtimes to get an extension point based on the name.
   public ExtensionPointHelper getExtensionPoint(String extension);
   
   // Retrieve the datamap for passing to the feature
   public Map getInDataMap();
   
   // Retrieve the resultmap from the feature
   public Map getOutDataMap();
   
   /**
    * Runs the feature's work against the supplied environment, which may differ from the one held
    * through setEnv.
    */
   public void process(BankFusionEnvironment env);
   
   public void setEnv(BankFusionEnvironment env);
   
   public void registerWithUpdateLoggerManager(UpdateAuditLoggerManager updateAuditLoggerManager);

   public BankFusionEnvironment getEnv();

   /**
    * Marks whether the feature takes part in the posting engine. The feature itself decides what
    * this flag changes.
    */
   public boolean isPostingEngineFeature();

   public String getBOName();

   public void setBOName(String BOName);

   public void setPostingEngineFeature(boolean isPostingEngineFeature);

   /**
    * Identifier of the feature; its setter is in the same pair style as the business object name.
    */
   public String getFeatureID();

   public void setFeatureID(String featureID);

}
