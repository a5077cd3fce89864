/*
 * Declares adding and removing typed custom fields on named entities, with public and html flags,
 * and fetching a class's custom-properties Hibernate Component.
 */
package com.oblatro.bankfusion.subsystem.repository;

import org.hibernate.mapping.Component;

public interface ICustomizableEntityManager {

    String CUSTOM_COMPONENT_NAME = "customProperties";

    void addCustomField(String entityName, String fieldName, String fieldType, boolean isPublic, boolean html);

    void removeCustomField(String entityName, String fieldName, boolean isPublic, boolean html);

    Component getCustomProperties(String className);
}
