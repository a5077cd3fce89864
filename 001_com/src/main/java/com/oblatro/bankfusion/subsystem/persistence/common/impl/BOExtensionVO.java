package com.oblatro.bankfusion.subsystem.persistence.common.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What the designer needs to know about a BO's user-defined-field extension: the BO name, the
 * base XSD (root complex type), the any-type extension schemas, and whether UDFs are enabled and
 * on which any-type element.
 */
public class BOExtensionVO implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private String boName;

    private String baseXSD;

    private HashMap anyTypeExtMap;

    private Boolean anyTypeFlag;

    private String udfEnabledAnyType;

    public String getBoName() {
        return boName;
    }

    public void setBoName(String boName) {
        this.boName = boName;
    }

    public String getBaseXSD() {
        return baseXSD;
    }

    public void setBaseXSD(String baseXSD) {
        this.baseXSD = baseXSD;
    }

    public HashMap getAnyTypeExtMap() {
        return anyTypeExtMap;
    }

    public void setAnyTypeExtMap(HashMap anyTypeExtMap) {
        this.anyTypeExtMap = anyTypeExtMap;
    }

    public Boolean getAnyTypeFlag() {
        return anyTypeFlag;
    }

    public void setAnyTypeFlag(Boolean anyTypeFlag) {
        this.anyTypeFlag = anyTypeFlag;
    }

    public String getUdfEnabledAnyType() {
        return udfEnabledAnyType;
    }

    public void setUdfEnabledAnyType(String udfEnabledAnyType) {
        this.udfEnabledAnyType = udfEnabledAnyType;
    }

    private Boolean UDFEnabled;

    /**
     * @return true only when UDFs were set enabled
     */
    public boolean isUDFEnabled() {
        return Boolean.TRUE.equals(UDFEnabled);
    }

    public void setUDFEnabled(Boolean UDFEnabled) {
        this.UDFEnabled = UDFEnabled;
    }
}
