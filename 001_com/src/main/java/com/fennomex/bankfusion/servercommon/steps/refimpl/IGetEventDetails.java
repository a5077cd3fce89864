/*
 * Describes a Processable step that takes one String input, EventId, and produces two outputs: a
 * VectorTable of event details and a byte array of image data. Each has accessors and is grouped
 * in raw input and output maps.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

public interface IGetEventDetails extends Processable {

    public static final String IN_EventId = "EventId";
    /**
     * Each value repeats its name after IN_ or OUT_ and matches the accessor suffixes below.
     */
    public static final String OUT_EventDetails = "EventDetails";
    public static final String OUT_ImageData = "ImageData";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_EventId();

    public void setF_IN_EventId(String input);
    @SuppressWarnings("unchecked")
    public Map getInDataMap();

    public VectorTable getF_OUT_EventDetails();

    public void setF_OUT_EventDetails(VectorTable input);

    public byte[] getF_OUT_ImageData();

    public void setF_OUT_ImageData(byte[] input);
    @SuppressWarnings("unchecked")
    public Map getOutDataMap();
}
