/*
 * Declares an input-only step that takes an ArtefactPermissionList and an isFromBFTC flag. No
 * outputs are declared, so process reports nothing back through this interface.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IAmendArtfValidation extends Processable {

    public abstract void process(BankFusionEnvironment env)
        throws BankFusionException;

    public static String IN_ArtfList = "ArtfList";

    public static String IN_isFromBFTC = "isFromBFTC";

    public bf.com.oblatro.bankfusion.attributes.ArtefactPermissionList getF_IN_ArtfList();

    public void setF_IN_ArtfList(
            bf.com.oblatro.bankfusion.attributes.ArtefactPermissionList value);

    /**
     * The flag is a boxed Boolean, so it may be null as well as true or false.
     */
    public java.lang.Boolean isF_IN_isFromBFTC();

    public void setF_IN_isFromBFTC(java.lang.Boolean value);

    public Map getInDataMap();

}
