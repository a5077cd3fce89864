/*
 * Holds the details of one published product as a serializable bean. Each private instance field
 * has a plain getter and setter with no checks and no link to any other field. Unset fields stay
 * null, or 0 for the int fields, so callers must fill every value they later read. The object
 * holds no behaviour beyond storing values, and it registers its revision with Tracer when the
 * class is loaded.
 */
package com.oblatro.bankfusion.subsystem.repository.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;

/**
 * The details of a published product, as read from its row in the Resource table (type 99).
 */
public class SimpleProductVO implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized instances readable after fields are added or
     * removed; a field missing from the stream comes back as null or 0.
     */
    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String productID;

    private String productName;

    private String productDescription;

    /**
     * Creation and modification are java.sql.Date values, while the publish and expiry fields
     * below are Timestamps, which also keep the time of day and nanoseconds.
     */
    private Date dateCreated;

    private Date dateModified;

    private Timestamp lastPublishedDateTime;

    private Timestamp expiryDateTime;

    private String packageName;

    private String parentID;

    /**
     * Enabled is an int and isActive a String; neither setter touches the other, so a caller that
     * changes one must keep the other consistent itself.
     */
    private int enabled;

    private String isActive;

    private byte[] productData;

    private byte[] runtimeProductData;

    private String scmLocation;

    private String scmVersion;

    private int versionNum;

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public Date getDateModified() {
        return dateModified;
    }

    public void setDateModified(Date dateModified) {
        this.dateModified = dateModified;
    }

    public Timestamp getLastPublishedDateTime() {
        return lastPublishedDateTime;
    }

    public void setLastPublishedDateTime(Timestamp lastPublishedDateTime) {
        this.lastPublishedDateTime = lastPublishedDateTime;
    }

    public Timestamp getExpiryDateTime() {
        return expiryDateTime;
    }

    public void setExpiryDateTime(Timestamp expiryDateTime) {
        this.expiryDateTime = expiryDateTime;
    }

    /**
     * @return the package of the product class
     */
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     * @return the design time data of the product
     */
    public byte[] getProductData() {
        // The array is returned by reference, not copied, so a change to its bytes changes this
        // object's product data too.
        return productData;
    }

    public void setProductData(byte[] productData) {
        // The caller's array is kept as given, so later writes to it show through getProductData;
        // the same holds for the runtime data setter below.
        this.productData = productData;
    }

    /**
     * @return the runtime data of the product
     */
    public byte[] getRuntimeProductData() {
        return runtimeProductData;
    }

    public void setRuntimeProductData(byte[] runtimeProductData) {
        this.runtimeProductData = runtimeProductData;
    }

    public String getScmLocation() {
        return scmLocation;
    }

    public void setScmLocation(String scmLocation) {
        this.scmLocation = scmLocation;
    }

    public String getScmVersion() {
        return scmVersion;
    }

    public void setScmVersion(String scmVersion) {
        this.scmVersion = scmVersion;
    }

    /**
     * Stays 0 until set, so 0 cannot tell an unset version from a real version 0.
     */
    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }
}
