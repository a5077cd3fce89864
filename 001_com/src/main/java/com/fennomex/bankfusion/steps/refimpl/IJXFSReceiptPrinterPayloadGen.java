package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Activity step that merges template data into a media store template and outputs a JXFS receipt
 * printer payload.
 */
public interface IJXFSReceiptPrinterPayloadGen extends Processable {

    /**
     * This input parameter will hold the id of the template to be referred to from the media store
     */
    public static final String IN_TEMPLATEID = "TEMPLATEID";

    /**
     * This input parameter will hold the type of media to be used for printing Usage Type S - String based template from the media store(velocity template)
     */
    public static final String IN_MEDIAID = "MEDIAID";

    /**
     * Input parameter, holds the value "This is the data to be merged in the template This must be in the form of key-value combination with key as the
     * velocity variable name used in the template"
     */
    public static final String IN_TEMPLATEDATA = "TEMPLATEDATA";

    /**
     * Output parameter, retrieves the value "This Output parameters holds the value of JXFSReceiptPRinterPayload"
     */
    public static final String OUT_JXFSRECEIPTPRINTERPAYLOAD = "JXFSRECEIPTPRINTERPAYLOAD";

    /**
     * Does the activity step processing
     * 
     * @param env - a handle to the java representation of the current transaction type
     * @exception BankFusionException
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_TEMPLATEID();

    public void setF_IN_TEMPLATEID(String TEMPLATEID);

    /**
     * MEDIAID selects the media type; per its description, usage type S is a String-based velocity
     * template from the media store.
     */
    public String getF_IN_MEDIAID();

    public void setF_IN_MEDIAID(String MEDIAID);

    /**
     * Typed Object, but per its key's description it must hold key-value pairs whose keys are the
     * velocity variable names in the template.
     */
    public Object getF_IN_TEMPLATEDATA();

    public void setF_IN_TEMPLATEDATA(Object TEMPLATEDATA);

    public Map getInDataMap();

    /**
     * The payload is typed Object, so callers cast it to the type the implementation produces.
     */
    public Object getF_OUT_JXFSRECEIPTPRINTERPAYLOAD();

    public void setF_OUT_JXFSRECEIPTPRINTERPAYLOAD(Object JXFSRECEIPTPRINTERPAYLOAD);

    public Map getOutDataMap();

}
