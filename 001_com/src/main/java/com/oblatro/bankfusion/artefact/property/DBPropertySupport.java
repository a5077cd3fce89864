/*
 * Reads settings stored as rows of the "Property" persistence entity, either one value by its key
 * or every row at once as a java.util.Properties. Each call takes a fresh private persistence
 * factory from the service manager's "PersistenceService" and closes that factory's session in a
 * finally block. A lazily created singleton keeps the service manager cached.
 */
package com.oblatro.bankfusion.artefact.property;

import com.fennomex.bankfusion.bo.refimpl.IBOProperty;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class DBPropertySupport {

    private static DBPropertySupport instance;

    /**
     * Looked up on the first getPersistenceService call and reused by every later call.
     */
    private IServiceManager serviceManager;

    /**
     * Has one positional parameter, which getPropertyValue fills with the requested key.
     */
    private static String PROPERTYQUERY = "WHERE f_KEY = ?"; //$NON-NLS-1$

    DBPropertySupport() {
    }

    public static synchronized DBPropertySupport getInstance() {
        if (instance == null) {
            instance = new DBPropertySupport();
        }
        return instance;
    }

    /**
     * Returns null when no row has the given key.
     */
    public String getPropertyValue(final String key) {
        final List<Object> params = new ArrayList<Object>();
        String value = null;
        params.add(key);

        final IPersistenceObjectsFactory factory = getPersistenceService()
                .getPrivatePersistenceFactory(true);
        try {
            final List<IBOProperty> properties = factory.findByQuery("Property", PROPERTYQUERY, params, //$NON-NLS-1$
                    null, false);

            // only the first matching row is used
            final Iterator<IBOProperty> iterator = properties.iterator();
            if (iterator.hasNext()) {
                final IBOProperty property = iterator.next();
                value = property.getF_VALUE();
            }

        } finally {
            // Runs even when the query throws, so the private session is always released.
            factory.closePrivateSession();
        }
        return value;
    }

    public Properties getProperties() {
        final Properties prop = new Properties();
        final IPersistenceObjectsFactory factory = getPersistenceService()
                .getPrivatePersistenceFactory(true);
        try {
            factory.beginTransaction();
            final List<IBOProperty> properties = factory.findAll("Property", //$NON-NLS-1$
                    null, false);

            // If two rows share a key, the later row overwrites the earlier one; a null key or
            // value makes put throw NullPointerException.
            for (final IBOProperty property : properties) {
                prop.put(property.getF_KEY(), property.getF_VALUE());

            }
            // Reached only when reading succeeds; on an exception the commit is skipped and the
            // finally block still closes the session.
            factory.commitTransaction();
            return prop;
        } finally {
            factory.closePrivateSession();
        }
    }

    private IPersistenceService getPersistenceService() {
        if (serviceManager == null) {
            serviceManager = ServiceManagerFactory.getInstance()
                    .getServiceManager();
        }
        return (IPersistenceService) serviceManager
        .getServiceForName("PersistenceService");
    }
}
