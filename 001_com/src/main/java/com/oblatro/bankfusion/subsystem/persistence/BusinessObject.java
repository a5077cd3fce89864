package com.oblatro.bankfusion.subsystem.persistence;

import com.oblatro.bankfusion.common.runtime.util.extensionpoint.Extensible;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.core.Wrappable;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.List;
import java.util.Map;

/**
 * Common contract of a business object: its methods, relationships, attributes, extension points
 * and environment.
 */
public interface BusinessObject extends Wrappable, Extensible {

    public Map getCreateMethods();

    public Map getUpdateMethods();

    public Map getRelationships();

    public Map getAttributes();

    public Map getFinderMethods();

    /**
     * A list, because a BO id may span several attributes.
     */
    public List<Attribute> getBOID();

    public Attribute getBOTypeID();

    public Attribute getAttribute(String name);

    void setAttribute(String name, Attribute attribute);

    @Override
    public Map getExtensionPoints();

    @Override
    public void addExtensionPoint(ExtensionPointHelper extPoint);

    void setEnv(BankFusionEnvironment environment);

    BankFusionEnvironment getEnv();

    void setBOName(String boName);

    /**
     * Returns the BO name.
     * 
     * @return String containing the BO name
     */
    String getBOName();

    /**
     * Get the Database Column Name.
     * 
     * @param attributeID
     *            a String containing the attribute ID
     * @return database column name
     */
    String getDBColumnName(String attributeID);

    /**
     * getDesignTimeBO copies a non-empty complex type into the design-time wrapper metadata; an
     * empty string or null is not copied.
     */
    void setComplexType(String complexType);

    String getComplexType();
}
