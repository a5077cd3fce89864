package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Turns a String artefactType into an Integer ArtefactNumber. Unlike the table-based steps, it has
 * no paging parameters.
 */
public interface IArtefactNumberFromArtefactType extends Processable {

    /** Step Input Parameter artefactType. */
    final static String IN_artefactType = "artefactType";

    /** Step Output Parameter ArtefactNumber. */
    final static String OUT_ArtefactNumber = "ArtefactNumber";

    void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * Returns String object value of step Parameter artefactType.
     */
    public String getF_IN_artefactType();

    /**
     * Sets value for step Parameter artefactType.
     */
    public void setF_IN_artefactType(String F_IN_artefactType);

    public Map getInDataMap();

    /**
     * Returns Integer object value of step Parameter ArtefactNumber.
     */
    public Integer getF_OUT_ArtefactNumber();

    /**
     * Sets value for step Parameter ArtefactNumber.
     */
    public void setF_OUT_ArtefactNumber(Integer F_OUT_ArtefactNumber);

    /**
     * Output map with the single ArtefactNumber key. The value is an Integer object, so a caller
     * must allow for null before unboxing.
     */
    public Map getOutDataMap();

}
