package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ArtefactPermissionList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Generated Interface for BankFusion Fatom: UpdateArtefactPermission
 */
public interface IUpdateArtefactPermission extends Processable {

    /**
     * A capacity where artefactPermList is captured.
     */
    public static final String IN_artefactPermList = "artefactPermList";

    /**
     * A capacity where isBftc is captured.
     */
    public static final String IN_isBftc = "isBftc";

    /**
     * A capacity where result is output.
     */
    public static final String OUT_result = "result";

    /**
     * A capacity where message is output.
     */
    public static final String OUT_message = "message";

    /**
     * Takes artefactPermList, an ArtefactPermissionList, and isBftc, a boxed Boolean. Sets result,
     * a boxed Boolean, and message, a String. The input getter is isF_IN_isBftc, with is both as
     * the Boolean prefix and as part of the datum name. Either Boolean may be null, so check
     * before unboxing. The output key result is lower case. May throw BankFusionException.
     */
    @Override
    public void process(final BankFusionEnvironment env) throws BankFusionException;

    /**
     * Input Datum: artefactPermList Java attribute name: f_IN_artefactPermList and type:ArtefactPermissionList
     * 
     * @return ArtefactPermissionList
     */
    public ArtefactPermissionList getF_IN_artefactPermList();

    /**
     * Input Datum: artefactPermList Java attribute name: f_IN_artefactPermList and type:ArtefactPermissionList
     * 
     * @param f_IN_artefactPermList
     */
    public void setF_IN_artefactPermList(final ArtefactPermissionList f_IN_artefactPermList);

    /**
     * Input Datum: isBftc Java attribute name: f_IN_isBftc and type:java.lang.Boolean
     * 
     * @return Boolean
     */
    public Boolean isF_IN_isBftc();

    /**
     * Input Datum: isBftc Java attribute name: f_IN_isBftc and type:java.lang.Boolean
     * 
     * @param f_IN_isBftc
     */
    public void setF_IN_isBftc(final Boolean f_IN_isBftc);

    /*
     * Returns the Map of input datums.
     */
    public Map getInDataMap();

    /**
     * Output Datum: result Java attribute name: f_OUT_result and type:java.lang.Boolean
     * 
     * @return Boolean
     */
    public Boolean isF_OUT_result();

    /**
     * Output Datum: result Java attribute name: f_OUT_result and type:java.lang.Boolean
     * 
     * @param f_OUT_result
     */
    public void setF_OUT_result(final Boolean f_OUT_result);

    /**
     * Output Datum: message Java attribute name: f_OUT_message and type:java.lang.String
     * 
     * @return String
     */
    public String getF_OUT_message();

    /**
     * Output Datum: message Java attribute name: f_OUT_message and type:java.lang.String
     * 
     * @param f_OUT_message
     */
    public void setF_OUT_message(final String f_OUT_message);

    /*
     * Returns the Map of output datums.
     */
    public Map getOutDataMap();
}
