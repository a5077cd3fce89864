/*
 * Walks the complex-type attribute metadata of XSDs tied to business object mappers, loading each
 * type's class through the given DynamicClassLoader. getXSDBoResourceIDs drives the walk: for each
 * BOMapper's base XSD it calls getSelectedComplexTypeParsing. That method resolves the root
 * attribute's first complex child and hands its child table to getComplexChildElements, which
 * recurses into nested complex children. The complexNamePrefix field holds the dotted path of
 * enclosing attribute names during that recursion; it is shared by all calls on the instance and
 * reset at the start of each root walk. Class loading failures are logged and the walk continues.
 */
package com.oblatro.bankfusion.subsystem.persistence.mbean.impl;

import com.oblatro.bankfusion.subsystem.cache.ICacheService;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.DynamicClassLoader;
import com.fennomex.bankfusion.bo.refimpl.IBOBOMapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.core.attributes.ComplexDataAttributes;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PersistenceServiceXSDClassLoader {

    private ICacheService cache;

    /**
     * Dotted path, such as "order.address.", of the complex attributes enclosing the ones being
     * visited; empty at the root.
     */
    private String complexNamePrefix = null;

    private IRepositoryService repositoryService;

    private static final transient Log logger = LogFactory.getLog(PersistenceService.class.getName());

    /**
     * @param baseClassName
     * @param classLoader
     */
    @SuppressWarnings("unchecked")
    public void getSelectedComplexTypeParsing(String baseClassName, DynamicClassLoader classLoader) {
        Map complexAttTypeMetaData = new HashMap();
        Map complexAttTypeMap = new HashMap();
        List complexAttChildList = new ArrayList();
        // Reset here so a walk never inherits a path left from an earlier base class.
        complexNamePrefix = "";

        Hashtable simpleTypeattributes = new Hashtable();
        String prevName = null;
        String TempComplexAtt = baseClassName;
        Attribute ComAtt = AttributeTypeFactory.getAttribute(TempComplexAtt);

        // Unknown base class names are skipped silently.
        if (ComAtt == null) {
            return;
        }

        AttributeTypeFactory.createComplexChildAttribute(ComAtt, "019");

        Attribute att = null;
        try {
            // Loading failures are only logged, so the metadata walk still runs for a class that
            // failed to load.
            classLoader.loadClass(baseClassName);
        } catch (final Exception e) {

            logger.error(e.getMessage());
        }

        // Expects the list stored under "431" to hold at least one entry; only the first child's
        // type is followed.
        complexAttChildList = (List) ComAtt.getProperty("431");
        ComplexDataAttributes ctAt = (ComplexDataAttributes) complexAttChildList.get(0);
        final String type = ctAt.getType();

        att = AttributeTypeFactory.getAttribute(type);
        // When the child's type has no attribute, nothing further is walked for this base class.
        if (att != null) {
            AttributeTypeFactory.createComplexChildAttribute(att, "019");
            simpleTypeattributes = (Hashtable) att.getProperty("006");

            prevName = (String) att.getProperty("393");
            if (simpleTypeattributes != null) {
                getComplexChildElements(simpleTypeattributes, prevName, classLoader);
            }

            return;
        }

    }

    /**
     * Visits each entry of the attribute table, in the Hashtable's enumeration order. Entries with
     * their own child table under "006" are descended into, using the class name stored under
     * "393".
     */
    @SuppressWarnings( { "unchecked" })
    public void getComplexChildElements(Hashtable simpleTypeattributes, String className, DynamicClassLoader classLoader) {
        final Enumeration attrKeys = simpleTypeattributes.keys();
        Attribute att;
        Object key;

        String complexAttName;

        Hashtable complexChildAttributes = null;
        String prevName = null;
        int localNameIndex = 0;
        int complexNamePrefixIndex = 0;
        String localName;

        try {
            classLoader.loadClass(className);
        } catch (final Exception e) {
            logger.error(e.getMessage());
        }

        while (attrKeys.hasMoreElements()) {
            key = attrKeys.nextElement();
            att = (Attribute) simpleTypeattributes.get(key);
            if (att.getProperty("431") != null) {
                complexAttName = att.getName().toString();
                complexAttName = complexNamePrefix + att.getName().toString();

            } else {
                complexAttName = att.getName().toString();
                complexAttName = complexNamePrefix + att.getName().toString();
                final String dataType = att.getDataType().toString();

                final String maxLength = att.getMetaData().get("303").toString();

                if (("").equals(complexNamePrefix)) {
                    prevName = att.getDataType().toString();
                } else {

                    prevName = className;
                }
            }

            // Before descending, the attribute's name plus a dot is appended to complexNamePrefix,
            // and both lengths are kept so the append can be undone afterwards.
            if (att.getProperty("006") != null) {
                localName = att.getName().toString() + '.';
                localNameIndex = localName.length();
                complexNamePrefix += att.getName().toString() + '.';
                complexNamePrefixIndex = complexNamePrefix.length();
                complexChildAttributes = (Hashtable) att.getProperty("006");
                prevName = (String) att.getProperty("393");
                getComplexChildElements(complexChildAttributes, prevName, classLoader);

                // After the recursion, att is replaced by the attribute held under "394" on the
                // child.
                att = (Attribute) att.getProperty("394");
                prevName = (String) att.getProperty("393");
                // Cuts the prefix back to its length before this entry. With prefix "a." and child
                // "b", the prefix becomes "a.b." (length 4) and localName is "b." (length 2), so
                // index is 2 and the prefix returns to "a.". This relies on the recursive call
                // leaving the prefix as it found it.
                final int index = complexNamePrefixIndex - localNameIndex;

                complexNamePrefix = complexNamePrefix.substring(0, index);
            }

        }

    }

    /**
     * @param classLoader
     */
    @SuppressWarnings( { "unchecked" })
    protected Object getXSDBoResourceIDs(DynamicClassLoader classLoader) {

        List boAssociateXSDs = new ArrayList();
        List childList = new ArrayList();
        // Walks every XSD associated with a BOMapper and collects the base XSD names in the order
        // the repository returns them.
        boAssociateXSDs = getRepositoryService().getAllXSDsAssociatedWithBODs("BOMapper", null, true);
        Iterator iterBO = boAssociateXSDs.iterator();
        while (iterBO.hasNext()) {
            IBOBOMapper mapper = (IBOBOMapper) iterBO.next();
            getSelectedComplexTypeParsing(mapper.getF_BASEXSD(), classLoader);
            childList.add(mapper.getF_BASEXSD());
        }
        // The collected names are stored in the non-replication cache under "BOAssociatedXSDList"
        // and "AttributeCacheKey" and also returned; an empty repository result stores and returns
        // an empty list.
        getCacheServiceInstance().putCacheObject("bfNonReplicationCache", "BOAssociatedXSDList",
                "AttributeCacheKey", childList);
        return childList;

    }

    /**
     * Looks the cache service up once and reuses it for later calls.
     */
    private ICacheService getCacheServiceInstance() {

        if (cache == null) {
            final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
            cache = (ICacheService) serviceManager.getServiceForName("CacheService");
        }
        return cache;
    }

    /**
     * Get reference of IRepositoryService
     */
    private IRepositoryService getRepositoryService() {
        // The service manager is fetched on each call, but the repository service only on the
        // first.
        final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        if (repositoryService == null) {
            repositoryService = (IRepositoryService) serviceManager
                    .getServiceForName("RepositoryService");
        }
        return repositoryService;

    }
}
