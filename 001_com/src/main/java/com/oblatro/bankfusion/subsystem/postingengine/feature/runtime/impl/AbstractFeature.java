/*
 * Base class that feature implementations extend: it keeps the environment passed at construction
 * plus a feature ID, a BO name and a posting-engine flag set through setters. Every other
 * behaviour is a no-op or an empty default, so only getExtensionPoint must be written by a
 * subclass. getBankFusionException gives subclasses one place to format, log and build an error.
 */
package com.oblatro.bankfusion.subsystem.postingengine.feature.runtime.impl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager;
import com.fennomex.bankfusion.servercommon.features.IFeature;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;

/**
 * 
 * CLASS FUNCTIONS:  Base class for all feature implementations
 * 
 *
 */
public abstract class AbstractFeature implements IFeature {
   
   public static final String cvsRevision = "$Revision: 1.3 $";
   static
   {
      Tracer.register(cvsRevision);
   }

   /**
    * Stays false until setPostingEngineFeature is called; nothing in this class sets it.
    */
   private boolean postingEngineFeature = false;

   private String featureId;
   
   private String boName;

   protected BankFusionEnvironment env;

     /**
      * The environment is stored through setEnv rather than by direct assignment, so a subclass
      * that overrides setEnv also handles this first assignment.
      */
     public AbstractFeature(BankFusionEnvironment env)
     {
         setEnv(env);
     }

     public void postingEngineUpdate(IPostingMessage posting) {
         // No action.
     }

    public abstract ExtensionPointHelper getExtensionPoint(String s);

    public void setEnv(BankFusionEnvironment env)
    {
        this.env = env;
    }


   /**
    * A fresh empty map is returned on each call, so entries a caller puts into it are not seen by
    * the next call; getOutDataMap behaves the same way.
    */
   public Map getInDataMap() {
    return new HashMap();
   }

   public Map getOutDataMap() {
    return new HashMap();
   }

    /**
     * Does nothing, and the env argument does not replace the environment stored by the
     * constructor or setEnv.
     */
    public void process(BankFusionEnvironment env) {

    }


    public void registerWithUpdateLoggerManager(UpdateAuditLoggerManager updateAuditLoggerManager) {

    }

    /**
    * @return Returns the env.
    */
   public BankFusionEnvironment getEnv() {
      return env;
   }

   /**
    * Builds the exception but does not throw it, so the caller must throw the returned value;
    * passing a null logger skips the error log and still formats the message.
    */
   protected BankFusionException getBankFusionException(int msgid, Object[] msgParams, Log logger)
   {
       String eMessage = BankFusionMessages.getFormattedMessage(msgid, msgParams);
       if(logger!=null) logger.error(eMessage);
      return new BankFusionException(msgid,eMessage);
   }

   /**
    * @return the postingEngineFeature
    */
   public boolean isPostingEngineFeature() {
      return postingEngineFeature;
   }

   public String getBOName() {
      return this.boName;
   }

   public void setBOName(String boName) {
      this.boName = boName;
   }

   public void setPostingEngineFeature(boolean postingEngineFeature) {
      this.postingEngineFeature = postingEngineFeature;
   }

   public String getFeatureID() {
      return featureId;
   }

   public void setFeatureID(String featureId) {
      this.featureId = featureId;
   }

}
