package com.fennomex.bankfusion.commander.requests.security;

/**
 * Outcome of a security request: whether it succeeded, the id it returned and the error message.
 */
public interface ISecurityRelatedResponse {

    public boolean wasRequestOK();

    public void setRequestOK(boolean requestOK);

    public String getId();

    public void setId(String id);

    public String getErrorMessage();

    public void setErrorMessage(String errorMessage);
}
