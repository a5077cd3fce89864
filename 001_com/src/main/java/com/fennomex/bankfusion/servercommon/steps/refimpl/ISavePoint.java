package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.IDynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/**
 * <p>Title: ISavePoint.java</p>
 */
public interface ISavePoint
    extends
        IExternalInteractionStep,
        IDynamicTagHolder {

  /**
   * Work method that implements the functionality of this atom.
   * @param env Environment in which the step runs.
   * @param activityStep Definition of this step from the microflow.
   * @throws BankFusionException This is thrown by implementations
   * if something went wrong with the processing.
   */
  public void process( BankFusionEnvironment env, ActivityStep activityStep) throws BankFusionException;
}
