package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Generated Interface for Bankfusion Fatom: SetUserZone Description : Sets the current user zone.
 */
public interface ISetUserZone extends Processable {
    /**
     * A capacity where zone is captured.
     */
    public static final String IN_zone = "zone";

    /* (non-Javadoc)
     * @see Processable#process(BankFusionEnvironment env)
     */
    @Override
    public void process(final BankFusionEnvironment env) throws BankFusionException;

    /** 
     * Input Datum: zone
     * Java attribute name: f_IN_zone and type:java.lang.String
     * @return String
     */
    public String getF_IN_zone();

    /** 
     * Input Datum: zone
     * Java attribute name: f_IN_zone and type:java.lang.String
     * @param f_IN_zone
     */
    public void setF_IN_zone(final String f_IN_zone);

    /*
     * Returns the Map of input datums.
     */
    public Map getInDataMap();

}
