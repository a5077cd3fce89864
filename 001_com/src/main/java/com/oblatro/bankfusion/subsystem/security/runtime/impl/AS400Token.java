package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.encryption.client.data.EncryptedData;

import java.io.Serializable;

/**
 *  AS400Token class is a wrapper class to represent AS400 token. This class contains all the required information like
 *  encrypted token data and session created time. An object of this class will be stored in the user session.
 * 
 *
 */
public class AS400Token implements Serializable {

    /**
     * The token is kept in the user session, so it must stay serializable; field changes affect
     * compatibility with this id.
     */
    private static final long serialVersionUID = -3488654776300158267L;
    /**
     * Milliseconds since the epoch; 0 until setTimeCreated is called.
     */
    private long timeCreated ;
    private EncryptedData encryptedData;
    /**
     * When AS400LoginHelper builds the token, this value and encryptedData come from the thread
     * local.
     */
    private String tokenId;

    public long getTimeCreated() {
        return timeCreated;
    }
    public void setTimeCreated(long timeinMillis){
        this.timeCreated = timeinMillis;
    }
    public EncryptedData getEncryptedData() {
        return encryptedData;
    }
    public void setEncryptedData(EncryptedData encryptedData) {
        this.encryptedData = encryptedData;
    }
    public String getTokenId() {
        return tokenId;
    }
    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
    
   
    
}
