package com.oblatro.uxp.framework.api.notification;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A message pushed to the user interface clients: its type (e.g. "Information" or "hostStatus"),
 * how the client shows it (e.g. "Toaster"), its text and description, the menu access list that
 * goes with it and any further values in its payload.
 */
public class NotificationMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    private String messageType;

    private String renderType;

    private String message;

    private String messageDesc;

    private List<Integer> menuACL;

    private Map<String, Object> payload;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getRenderType() {
        return renderType;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageDesc() {
        return messageDesc;
    }

    public void setMessageDesc(String messageDesc) {
        this.messageDesc = messageDesc;
    }

    public List<Integer> getMenuACL() {
        return menuACL;
    }

    public void setMenuACL(List<Integer> menuACL) {
        this.menuACL = menuACL;
    }

    public Map<String, Object> getPayload() {
        return payload;
    }

    public void setPayload(Map<String, Object> payload) {
        this.payload = payload;
    }

    public String toString() {
        return "NotificationMessage ( messageType: " + messageType + ", renderType: " + renderType + ", message: "
                + message + ", messageDesc: " + messageDesc + ", menuACL: " + menuACL + ", payload: " + payload + " )";
    }
}
