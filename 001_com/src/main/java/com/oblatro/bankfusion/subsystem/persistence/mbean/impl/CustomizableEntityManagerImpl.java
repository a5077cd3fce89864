/*
 * Keeps user-defined custom fields on a business object's persistence mapping. Fields are added to
 * or removed from the "customProperties" component of the object's Hibernate PersistentClass,
 * which is fetched from the PersistenceService. MappingManager then rewrites and reloads the
 * object's mapping from that component. Only the component for the most recently used boName is
 * held in the instance fields, so switching boName fetches it again. When the mapping update fails
 * with the "UDF persistence failure" message, the in-memory change is undone before the exception
 * is rethrown, keeping the component in step with the deployed mapping.
 */
package com.oblatro.bankfusion.subsystem.persistence.mbean.impl;

import com.oblatro.bankfusion.subsystem.repository.ICustomizableEntityManager;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.Iterator;

import org.hibernate.mapping.Column;
import org.hibernate.mapping.Component;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.mapping.Property;
import org.hibernate.mapping.SimpleValue;

public class CustomizableEntityManagerImpl implements ICustomizableEntityManager {

    /**
     * Component of the last boName passed to getCustomProperties, paired with
     * customPropertiesBoName below.
     */
    private Component customProperties;

    private String customPropertiesBoName;

    @Override
    public Component getCustomProperties(String boName) {

        // The component is fetched on the first call for a boName. Later calls for the same boName
        // return that same component.
        if (customProperties == null || !boName.equals(customPropertiesBoName)) {
            final Property property = getPersistentClass(boName).getProperty("customProperties");
            customProperties = (Component) property.getValue();
            customPropertiesBoName = boName;
        }
        return customProperties;
    }

    /**
     * Adds the property first and only then rewrites the mapping, because updateMapping builds the
     * mapping XML from the component's current properties. For name "AMOUNT" with isCurrency true,
     * the component gains "AMOUNT" with the given type and "AMOUNT_CURRCODE" typed
     * java.lang.String.
     */
    @Override
    public void addCustomField(String name, String dataTypeClassName, String boName, boolean isZonalBO, boolean isCurrency) {

        try {
            addCustomProperty(name, dataTypeClassName, boName);

            // For each currency amount field, a corresponding currency field is added
            // to hold the user selected currency
            if (isCurrency) {
                addCustomProperty(name + "_CURRCODE", String.class.getName(), boName);
            }
            updateMapping(boName, isZonalBO);
        }
        catch (BankFusionException exception) {
            // Only a mapping update failure is rolled back, since MappingManager wraps its errors
            // in this message; both added properties are then removed again. BankFusionExceptions
            // with other messages are rethrown without undoing the additions.
            if (exception.getMessage().equals("UDF persistence failure")) {
                removeCustomProperty(name, boName);
                if (isCurrency) {
                    removeCustomProperty(name + "_CURRCODE", boName);
                }
            }
            throw exception;
        }
    }

    /**
     * Removes the properties and then rewrites the mapping from what is left, so the regenerated
     * mapping no longer lists the column. Both removed properties are held so they can be put back
     * if the update fails.
     */
    @Override
    public void removeCustomField(String columnName, String boName, boolean isZonalBO, boolean isCurrency) {
        Property property = null;
        Property currencyProperty = null;
        try {
            property = removeCustomProperty(columnName, boName);

            if (isCurrency) {
                currencyProperty = removeCustomProperty(columnName + "_CURRCODE", boName);
            }
            updateMapping(boName, isZonalBO);
        }
        catch (BankFusionException exception) {
            if (exception.getMessage().equals("UDF persistence failure")) {
                // A null here means no property had that name, so there is nothing to restore.
                if (property != null) {
                    getCustomProperties(boName).addProperty(property);
                }
                if (currencyProperty != null) {
                    getCustomProperties(boName).addProperty(currencyProperty);
                }
            }
            throw exception;
        }
    }

    /**
     * Builds a property whose single column and property name are both the given name, typed by
     * dataTypeClassName and bound to the business object's table. It is appended to the custom
     * component without checking for an existing property of that name.
     */
    private void addCustomProperty(String name, String dataTypeClassName, String boName) {
        final SimpleValue simpleValue = new SimpleValue();
        simpleValue.addColumn(new Column(name));
        simpleValue.setTypeName(dataTypeClassName);
        final PersistentClass persistentClass = getPersistentClass(boName);
        simpleValue.setTable(persistentClass.getTable());
        final Property property = new Property();
        property.setName(name);
        property.setValue(simpleValue);
        getCustomProperties(boName).addProperty(property);
    }

    /**
     * Removes the first property with that name and returns it, or null when none matches.
     */
    private Property removeCustomProperty(String columnName, String boName) {
        final Iterator propertyIterator = getCustomProperties(boName).getPropertyIterator();
        while (propertyIterator.hasNext()) {
            Property property = (Property) propertyIterator.next();
            if (property.getName().equals(columnName)) {
                propertyIterator.remove();
                return property;
            }
        }
        return null;
    }

    /**
     * Delegates to MappingManager, which reads the component back through getCustomProperties on
     * this instance.
     */
    private synchronized void updateMapping(String boName, boolean isZonalBO) {
        MappingManager.updateClassMapping(this, boName, isZonalBO);
    }

    /**
     * Looks up the PersistenceService by name on every call; no reference is kept.
     */
    private PersistentClass getPersistentClass(String boName) {

        final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        final IPersistenceService pService = (IPersistenceService) serviceManager
                .getServiceForName("PersistenceService");
        return pService.getPersistentClass(boName);
    }

}
