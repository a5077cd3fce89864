package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries the single inName input of this validation step; process does nothing here.
 */
public abstract class AbstractValidateSupervisor implements com.fennomex.bankfusion.steps.refimpl.IValidateSupervisor {

    /**
     * The environment argument is not used; both constructors leave inName as the empty string.
     */
    public AbstractValidateSupervisor(BankFusionEnvironment env) {

        super();
    }

    /**
     * Constructor.
     */
    public AbstractValidateSupervisor() {

        super();
    }

    // Input Mapping Variables
    private String f_IN_inName = "";

    public void process(BankFusionEnvironment env) throws BankFusionException {}

    public String getF_IN_inName() {

        return f_IN_inName;
    }

    public void setF_IN_inName(String param) {

        this.f_IN_inName = param;
    }

    /**
     * This method returns the Map of all data to be arrived via input. The input will be used to drive the process() of
     * this class. The client is expected to initialize this object and call process method.
     * 
     * @return <code>java.util.Map</code> of all the input data.
     */
    public Map getInDataMap() {

        Map dataInMap = new HashMap();
        // A null given to the setter is stored as a null value under "inName".
        dataInMap.put("inName", f_IN_inName);
        return dataInMap;
    }

}
