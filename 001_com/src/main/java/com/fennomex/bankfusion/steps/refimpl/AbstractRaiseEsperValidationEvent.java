package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.EventParam;
import bf.com.oblatro.bf.attributes.EventParams;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is for plug-in step RaiseEsperValidationEvent. It holds the getters and setters for input variables.
 * Input variable : String eventType. Input variable : Integer eventCode. Input variable : EventParams eventParams.
 */
public abstract class AbstractRaiseEsperValidationEvent implements
        com.fennomex.bankfusion.steps.refimpl.IRaiseEsperValidationEvent {

    // Constructor
    public AbstractRaiseEsperValidationEvent(BankFusionEnvironment env) {
        // The eventParams field initializer runs before this body, so the list exists when the
        // default entry is added. Both constructors leave exactly one entry at index 0 whose four
        // fields are built from empty strings; keep them alike.
        super();
        EventParam eventParam = new EventParam();
        eventParam.setCurrencyCode(Utils.getSTRINGValue(""));
        eventParam.setValue(Utils.getJAVA_OBJECTValue(""));
        eventParam.setDataType(Utils.getSTRINGValue(""));
        eventParam.setDateFormat(Utils.getSTRINGValue(""));
        f_IN_eventParams.addEventParams(0, eventParam);
    }

    // Constructor
    public AbstractRaiseEsperValidationEvent() {
        super();
        EventParam eventParam = new EventParam();
        eventParam.setCurrencyCode(Utils.getSTRINGValue(""));
        eventParam.setValue(Utils.getJAVA_OBJECTValue(""));
        eventParam.setDataType(Utils.getSTRINGValue(""));
        eventParam.setDateFormat(Utils.getSTRINGValue(""));
        f_IN_eventParams.addEventParams(0, eventParam);
    }

    // Input variables
    private String f_IN_eventType = "";

    private Integer f_IN_eventCode = CommonConstants.INTEGER_ZERO;

    private EventParams f_IN_eventParams = new EventParams();

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        // / Empty Implementation for process method
    }

    // Getter method for input variable f_IN_eventType.
    @Override
    public String getF_IN_eventType() {
        return f_IN_eventType;
    }

    // Setter method for input variable f_IN_eventType.
    @Override
    public void setF_IN_eventType(String param) {
        this.f_IN_eventType = param;
    }

    // Getter method for input variable f_IN_eventCode.
    @Override
    public Integer getF_IN_eventCode() {
        return f_IN_eventCode;
    }

    // Setter method for input variable f_IN_eventCode.
    @Override
    public void setF_IN_eventCode(Integer param) {
        this.f_IN_eventCode = param;
    }

    // Getter method for input variable f_IN_eventParams.
    @Override
    public EventParams getF_IN_eventParams() {
        return f_IN_eventParams;
    }

    // Setter method for input variable f_IN_eventParams.
    @Override
    public void setF_IN_eventParams(EventParams param) {
        // Replaces the whole list, dropping the default entry added by the constructor.
        this.f_IN_eventParams = param;
    }

    /**
     * New map on each call, keyed by the variable name without its f_IN_ prefix. eventParams goes
     * in by reference, so entries added to it later show through a map already returned.
     */
    @Override
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("eventType", f_IN_eventType);
        dataInMap.put("eventCode", f_IN_eventCode);
        dataInMap.put("eventParams", f_IN_eventParams);
        return dataInMap;
    }

}
