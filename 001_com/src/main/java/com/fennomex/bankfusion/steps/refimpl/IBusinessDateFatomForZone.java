package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.ZoneBusinessDate;
import bf.com.oblatro.bf.attributes.Result;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Takes one ZoneBusinessDate and returns a Result under the key ChangeBusinessDateResult.
 */
public interface IBusinessDateFatomForZone extends Processable {

    /** Step Input Parameter zoneBusinessDate. */
    final static String IN_zoneBusinessDate = "zoneBusinessDate";

    /** Step Output Parameter ChangeBusinessDateResult. */
    final static String OUT_ChangeBusinessDateResult = "ChangeBusinessDateResult";

    void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * Returns ZoneBusinessDate object value of step Parameter zoneBusinessDate.
     */
    public ZoneBusinessDate getF_IN_zoneBusinessDate();

    /**
     * Sets value for step Parameter zoneBusinessDate.
     */
    public void setF_IN_zoneBusinessDate(ZoneBusinessDate F_IN_zoneBusinessDate);

    /**
     * Input map with the single zoneBusinessDate key.
     */
    public Map getInDataMap();

    /**
     * Returns Result object value of step Parameter ChangeBusinessDateResult.
     */
    public Result getF_OUT_ChangeBusinessDateResult();

    /**
     * Sets value for step Parameter ChangeBusinessDateResult.
     */
    public void setF_OUT_ChangeBusinessDateResult(Result F_OUT_ChangeBusinessDateResult);

    /**
     * Output map holding only the ChangeBusinessDateResult Result object.
     */
    public Map getOutDataMap();

}
