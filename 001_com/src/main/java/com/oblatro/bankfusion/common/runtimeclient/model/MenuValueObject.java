package com.oblatro.bankfusion.common.runtimeclient.model;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * One menu (a category) of the client: its id, its description and its resources, each resource
 * id mapped to the details the client shows for it.
 */
public class MenuValueObject implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String menuId;

    private String description;

    private Hashtable<String, String[]> resourceHash = new Hashtable<String, String[]>();

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the resources of the menu, resource id to its details; changes to it change the menu
     */
    public Hashtable<String, String[]> getResourceHash() {
        return resourceHash;
    }

    public void setResourceHash(Hashtable<String, String[]> resourceHash) {
        this.resourceHash = resourceHash;
    }

    /**
     * Adds the resources of another menu to this one; a resource this menu already has takes the
     * other menu's details.
     */
    public void add(MenuValueObject other) {
        if (other != null && other.getResourceHash() != null) {
            resourceHash.putAll(other.getResourceHash());
        }
    }

    public String toString() {
        return new StringBuilder(getClass().getName()).append(" ( ").append(menuId).append(", ")
                .append(description).append(", resources: ").append(resourceHash.keySet()).append(" )").toString();
    }
}
