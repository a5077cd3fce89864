package com.oblatro.bankfusion.subsystem.persistence.common.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

/**
 * The super BO of a BO definition: the interface and the implementation class the generated BO
 * extends.
 */
public class BOSuperClassConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private String superInterface;

    private String superBOImpl;

    public String getSuperInterface() {
        return superInterface;
    }

    public void setSuperInterface(String superInterface) {
        this.superInterface = superInterface;
    }

    public String getSuperBOImpl() {
        return superBOImpl;
    }

    public void setSuperBOImpl(String superBOImpl) {
        this.superBOImpl = superBOImpl;
    }
}
