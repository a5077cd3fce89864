/*
 * Declares a step that takes two Strings, fileContents and artefactId, and reports a single
 * Boolean named success. Inputs go in through typed setters or a raw Map, and the result is read
 * through isF_OUT_success or getOutDataMap. process may throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IPublishCamelContext extends Processable {

    /**
     * fileContents is carried as one String value rather than as a path or a stream.
     */
    public static final String IN_fileContents = "fileContents";

    public static final String IN_artefactId = "artefactId";

    public static final String OUT_success = "success";

    void process(BankFusionEnvironment env) throws BankFusionException;

    //---------------- Methods to access Input Fields  --------------------------------------

    public String getF_IN_fileContents();

    public void setF_IN_fileContents(String fileContents);

    public String getF_IN_artefactId();

    public void setF_IN_artefactId(String artefactId);

    public Map getInDataMap();

    //---------------- Methods to access Output Fields  --------------------------------------

    public Boolean isF_OUT_success();

    public void setF_OUT_success(Boolean success);

    public Map getOutDataMap();

}
