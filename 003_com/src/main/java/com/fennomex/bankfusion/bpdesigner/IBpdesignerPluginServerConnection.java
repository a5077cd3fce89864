/*
 * Contract for checking and (re)establishing the plugin's server connection.
 */
package com.fennomex.bankfusion.bpdesigner;

public interface IBpdesignerPluginServerConnection {
    
    public boolean isConnected();
    
    public void connectToServer(boolean forceReconnect);
    
}
