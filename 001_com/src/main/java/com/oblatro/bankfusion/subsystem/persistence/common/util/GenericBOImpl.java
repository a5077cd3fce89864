package com.oblatro.bankfusion.subsystem.persistence.common.util;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BusinessObjectImpl;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BOFactory;
import com.fennomex.bankfusion.servercommon.core.BusinessObject;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implementation class for GenericBO
 *
 */
public final class GenericBOImpl extends BusinessObjectImpl {

    private static final transient Log LOG = LogFactory.getLog(GenericBOImpl.class.getName());

    /**
     * Default constructor
     */
    private GenericBOImpl() {
        super();
    }
    /**
     * getInstance method for GenericBO
     * 
     * @param boName
     *            The BO name
     * @param runtime
     *            boolean value
     * @return returns business object instance
     */
    public static BusinessObject getInstance(String boName, boolean runtime, final BankFusionEnvironment env) {
        // Passing a null filter also leaves the BOID attributes untouched.
        return getInstance(boName, null, runtime, env);
    }
    /**
     * getInstance method for GenericBO
     * 
     * @param boName
     *            The BO name
     * @param attributeFilter
     *            Attribute filter vector of attributes to be considered in BO
     *            instance
     * @param runtime
     *            boolean value
     * @return returns business object instance
     */
    public static BusinessObject getInstance(String boName, Vector attributeFilter, boolean runtime, final BankFusionEnvironment env) {
        BusinessObject gbo = new GenericBOImpl();

        try {
            // A false result from setup returns null, so callers must check for it.
            if (!BOFactory.setupBODetails(gbo, boName, attributeFilter, runtime)) {
                return null;
            }
        } catch (Exception exception) {
            LOG.info(exception.getMessage());
            return null;
        }

        if (attributeFilter != null) {
            // Only when a filter is given, every "BOID" attribute gets property "116" set to
            // false. The attribute is expected to hold a List.
            final List<Attribute> boIdList = (List<Attribute>) gbo.getAttribute("BOID");
            for (final Iterator iter = boIdList.listIterator(); iter.hasNext();) {
                ((Attribute) iter.next()).setProperty("116", Boolean.FALSE);
            }
        }
        gbo.setEnv(env);
        return gbo;
    }
}
