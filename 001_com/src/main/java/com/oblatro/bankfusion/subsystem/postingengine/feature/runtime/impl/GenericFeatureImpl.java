package com.oblatro.bankfusion.subsystem.postingengine.feature.runtime.impl;

import com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BOFactory;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager;
import com.fennomex.bankfusion.servercommon.features.SimpleFeatureImpl;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * 
 * CLASS FUNCTIONS: Generic feature created for a given feature type,
 * used to process postings in a feature agnostic fashion
 * 
 * 
 * 
 */
public class GenericFeatureImpl extends SimpleFeatureImpl
{

   public static final String cvsRevision = "$Revision: 1.3 $";
   static
   {
      Tracer.register(cvsRevision);
   }
   
   /**
    * Private so instances are only built through getInstance, which also sets the type property
    * and environment.
    */
   private GenericFeatureImpl(String bo_type)
   {
      BOFactory.setupBODetails(this, bo_type, null);
   }

   /**
    * @return Returns a new generic feature for the given type and environment.
    */
   public static SimpleFeatureImpl getInstance(String boType, BankFusionEnvironment env)
   {
      // The type is passed both to the business object setup and stored as a property, so both
      // read the same value.
      GenericFeatureImpl gbo = new GenericFeatureImpl(boType);
      gbo.setProperty("004", boType);
      gbo.setProperty("003", "");
      gbo.setEnv(env); // set env
      return gbo;
   }

   public void postingEngineUpdate(IPostingMessage message) {
      // No action.
   }
   
   /**
    * Generic features never ask for an ID to be generated.
    */
   public boolean isIdToBeGenerated() {
      return false;
   }

    /**
     * Deliberately does nothing, so generic features are not registered with the update audit
     * logger.
     */
    public void registerWithUpdateLoggerManager(UpdateAuditLoggerManager updateAuditLoggerManager) {

    }
   
}
