/*
 * Declares a step with two String inputs, panelAPIClassKey and panelCorrelationID, and two String
 * outputs, activityNameToJump and nextMFName. A caller sets both inputs, calls process with the
 * environment, and reads the outputs through their getters or through getOutDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IFetchNextMFFromLeftPanel extends Processable {

    public static final String IN_panelAPIClassKey = "panelAPIClassKey";

    public static final String IN_panelCorrelationID = "panelCorrelationID";

    public static final String OUT_activityNameToJump = "activityNameToJump";

    public static final String OUT_nextMFName = "nextMFName";

    /**
     * API to execute the step.
     * 
     * @param context
     * @throws BankFusionException
     */
    public void process(BankFusionEnvironment context) throws BankFusionException;

    public String getF_IN_panelAPIClassKey();

    public void setF_IN_panelAPIClassKey(String inPanelAPIClassKey);

    public String getF_IN_panelCorrelationID();

    public void setF_IN_panelCorrelationID(String inPanelCorrelationID);

    public Map getInDataMap();

    /**
     * The two outputs are separate Strings, so each can be null independently of the other.
     */
    public String getF_OUT_activityNameToJump();

    public void setF_OUT_activityNameToJump(String outActivityNameToJump);

    public String getF_OUT_nextMFName();

    public void setF_OUT_nextMFName(String outNextMFName);

    public Map getOutDataMap();

}
