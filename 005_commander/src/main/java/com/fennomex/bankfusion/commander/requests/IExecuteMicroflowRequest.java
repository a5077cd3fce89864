package com.fennomex.bankfusion.commander.requests;

import java.util.Map;

/**
 * A request to execute a microflow with a set of input tags.
 */
public interface IExecuteMicroflowRequest extends ICommanderRequest {

    public String getMicroflowName();

    public void setMicroflowName(String microflowName);

    /**
     * @return the id of the running instance of the microflow, as the runtime last reported it
     */
    public String getRuntimeMicroflowId();

    public void setRuntimeMicroflowId(String runtimeMicroflowId);

    public boolean isSuppressingPreviousWarnings();

    public void setSuppressingPreviousWarnings(boolean suppressingPreviousWarnings);

    public boolean isSuppressingAllWarnings();

    public void setSuppressingAllWarnings(boolean suppressingAllWarnings);

    /**
     * @return how long, in seconds, the request waits for the reply
     */
    public int getTimesOutIn();

    public void setTimesOutIn(int timesOutIn);

    public Map<String, Object> getInputTags();

    public void setInputTags(Map<String, Object> inputTags);

    public void addInputTag(String key, Object value);

    /**
     * Adds an input tag of a complex type, given as XML.
     * 
     * @param key the tag name
     * @param valueInXmlForm the value as XML
     * @param className the class of the value
     */
    public void addInputTag(String key, String valueInXmlForm, String className);

    public void setIsMFRestartable(boolean isMFRestartable);

    public boolean isMFRestartable();
}
