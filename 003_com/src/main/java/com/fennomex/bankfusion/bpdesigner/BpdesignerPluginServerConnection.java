/*
 * Adapts the plugin's static connection calls to the connection interface through one shared
 * instance, so callers that hold only the interface reach the same connection state as
 * BpdesignerPlugin itself.
 */
package com.fennomex.bankfusion.bpdesigner;

/**
 * @see com.fennomex.bankfusion.bpdesigner.IBpdesignerPluginServerConnection
 * @see com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin
 * 
 */
public class BpdesignerPluginServerConnection implements IBpdesignerPluginServerConnection {

    /**
     * The single shared instance; the private constructor keeps any other instance from being
     * made.
     */
    public final static BpdesignerPluginServerConnection INSTANCE = new BpdesignerPluginServerConnection();

    private BpdesignerPluginServerConnection() {
        // singleton
    }

    /**
     * @see com.fennomex.bankfusion.bpdesigner.IBpdesignerPluginServerConnection#isConnected()
     */
    @Override
    public boolean isConnected() {
        return BpdesignerPlugin.isConnected();
    }

    /**
     * @see com.fennomex.bankfusion.bpdesigner.IBpdesignerPluginServerConnection#connectToServer(boolean)
     */
    @Override
    public void connectToServer(boolean forcedLogin) {
        BpdesignerPlugin.connectToServer(forcedLogin);
    }

}
