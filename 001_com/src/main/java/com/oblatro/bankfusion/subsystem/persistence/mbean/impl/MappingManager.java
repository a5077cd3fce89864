/*
 * Regenerates a business object's Hibernate mapping from its current custom properties and
 * redeploys it. updateClassMapping loads the stored mapping bytes from the repository resource,
 * empties the first dynamic-component element, writes one property element per custom property
 * taken from the entity manager, and serializes the document. It then evicts the cached resource,
 * stores the new bytes and publish time on the resource, undeploys it and asks the persistence
 * service to reload the object from the same bytes. Any failure is logged and rethrown as a
 * BankFusionException carrying "UDF persistence failure", the message callers test to roll back
 * their in-memory change.
 */
package com.oblatro.bankfusion.subsystem.persistence.mbean.impl;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceService;
import com.oblatro.bankfusion.subsystem.repository.ICustomizableEntityManager;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.io.ByteArrayInputStream;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.mapping.Column;
import org.hibernate.mapping.Property;
import org.hibernate.mapping.SimpleValue;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MappingManager {

    private static final transient Log LOG = LogFactory.getLog(MappingManager.class.getName());

    /**
     * The component must already hold the wanted properties, because the dynamic component is
     * rebuilt from it alone rather than edited; a field absent from the component disappears from
     * the mapping.
     */
    public static void updateClassMapping(ICustomizableEntityManager entityManager, String boName,
            boolean isZonalBO) {

        try {

            final ByteArrayInputStream hbmFileStream = getHBMFileForBO(boName);
            if (null != hbmFileStream) {
                final Document document = XMLUtil.getDocumentFromByteStream(hbmFileStream);
                hbmFileStream.close();
                // Add the individual user defined properties to the dynamic component as property elements
                final NodeList componentNodeList = document.getElementsByTagName("dynamic-component");
                // Only the first dynamic component element is used for user defined fields
                final Node componentNode = componentNodeList.item(0);
                // Clearing first means each call writes the full set of custom properties, so
                // repeated calls do not duplicate elements.
                XMLUtil.removeChildren(componentNode);

                final Iterator propertyIterator = entityManager.getCustomProperties(boName).getPropertyIterator();
                while (propertyIterator.hasNext()) {
                    final Property property = (Property) propertyIterator.next();
                    final Element element = createPropertyElement(document, property);
                    componentNode.appendChild(element);
                }
                final byte[] boDocument = XMLUtil.getBytesFromDocument(document);

                final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
                final IRepositoryService repositoryService = (IRepositoryService) serviceManager
                        .getServiceForName("RepositoryService");

                // Evict the bo resource from the cache and update it with the new mapping
                repositoryService.evictArtefactDataFromCache(boName, 3);

                // Fetched with the same arguments as in getHBMFileForBO, after the eviction above;
                // the publish time and the regenerated mapping bytes are then set on it.
                final IBOResource resourceItem = (IBOResource) repositoryService.getResource(boName,
                        Integer.valueOf(3), false);
                resourceItem.setF_LASTPUBLISHED(SystemInformationManager.getInstance().getBFSystemDateTime());
                resourceItem.setF_RESOURCEDATARUNTIME(boDocument);

                repositoryService.undeploy(boName, 3);

                // Now reload in the persistence service
                final IPersistenceService pService = UserDefinedFieldsUtil.getPeristenceService();
                // The persistence service receives the same bytes stored on the resource, with the
                // zonal flag passed through unchanged.
                pService.reloadBO(boName, boDocument, isZonalBO);
            }
        }
        catch (final Exception e) {
            if (LOG.isErrorEnabled()) {
                LOG.error(e.getMessage());
            }
            // CustomizableEntityManagerImpl matches this message text exactly to decide whether to
            // undo its change, so the two must stay identical.
            throw new BankFusionException(10300131, "UDF persistence failure", e);
        }

    }

    /**
     * Builds one property element from the property's name and the name of its first column. For a
     * java.math.BigDecimal property AMOUNT the result has name "AMOUNT", column "AMOUNT", type
     * "java.math.BigDecimal" and not-null "false"; a java.lang.Boolean property gets Hibernate's
     * yes_no type instead of its class name.
     */
    private static Element createPropertyElement(Document document, Property property) {

        final Element element = document.createElement("property");
        property.getType();
        element.setAttribute("name", property.getName());
        element.setAttribute("column", ((Column) property.getColumnIterator().next()).getName());
        if (((SimpleValue) property.getValue()).getTypeName().equals(Boolean.class.getName())) {
            element.setAttribute("type", "yes_no");
        }
        else {
            element.setAttribute("type", ((SimpleValue) property.getValue()).getTypeName());
        }
        // Every custom column is mapped as nullable.
        element.setAttribute("not-null", String.valueOf(false));
        return element;
    }

    /**
     * Returns null when the resource has no runtime data. The caller then skips the update.
     * A BankFusionException from the lookup is logged and rethrown.
     */
    private static ByteArrayInputStream getHBMFileForBO(String boName) {
        ByteArrayInputStream hbmFileStream = null;
        final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        final IRepositoryService repositoryService = (IRepositoryService) serviceManager
                .getServiceForName("RepositoryService");
        try {
            final IBOResource resource = (IBOResource) repositoryService.getResource(boName,
                    Integer.valueOf(3), false);
            final byte[] hbmFileData = resource.getF_RESOURCEDATARUNTIME();
            if (hbmFileData != null)
                hbmFileStream = new ByteArrayInputStream(hbmFileData);
        }
        catch (final BankFusionException e) {
            LOG.error("Error while retrieving artefact from resource table");
            throw e;
        }

        return hbmFileStream;

    }

}
