package com.fennomex.bankfusion.commander;

/**
 * Settings and messages shared by all commander requests.
 */
public interface IBankFusionCommanderManager {

    /**
     * @return how long, in seconds, a microflow request waits for its reply unless told otherwise
     */
    public int getDefaultMicroflowTimeOut();

    /**
     * @param eventId the number of a commander message
     * @return the text of that message
     */
    public String getErrorMessage(int eventId);
}
