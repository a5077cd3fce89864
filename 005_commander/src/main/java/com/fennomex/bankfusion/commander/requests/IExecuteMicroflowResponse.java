package com.fennomex.bankfusion.commander.requests;

import java.util.Map;

/**
 * The output tags of an executed microflow.
 */
public interface IExecuteMicroflowResponse {

    public Map<String, Object> getOutputTags();

    public void setOutputTags(Map<String, Object> outputTags);
}
