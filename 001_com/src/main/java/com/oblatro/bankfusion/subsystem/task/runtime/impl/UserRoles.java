/*
 * Holder pairing a role name with a raw, untyped list of services.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

public class UserRoles {

	public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}

	private String roleName;
    private List service  = new ArrayList();
    
	public UserRoles() {
		super();
                // Replaces the list the field initialiser already created. Both constructors
                // therefore start with an empty list; this one leaves the role name null.
                service  = new ArrayList();
	}

	public UserRoles(String name) {
		roleName = name;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String name) {
		this.roleName = name;
	}

    public List getService() {
        return service;
    }
    
    public void setService(List service) {
        this.service = service;
    }

}
