package com.oblatro.bankfusion.subsystem.messaging.runtime.util;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.apache.camel.CamelContext;
import org.apache.camel.Endpoint;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.core.io.ByteArrayResource;

/**
 * Gives the message end points (JMS queues and the like) of the Camel context published as the
 * "camel-context" resource (type 26, see the PublishCamelContext step). The Spring context built
 * from that resource is kept in the non-replicated cache under camelProfileKey/camelProfileType,
 * which publishing a new Camel context clears.
 */
public final class RetreiveEndPoint {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOG = LogFactory.getLog(RetreiveEndPoint.class.getName());

    /** Artefact id of the Camel context resource. */
    public static final String CAMEL_CONTEXT_ARTEFACT = "camel-context";

    /** Resource type of a Camel context. */
    public static final int CAMEL_CONTEXT_TYPE = 26;

    private static final String CACHE_NAME = "bfNonReplicationCache";

    private static final String CACHE_REGION = "camelProfileKey";

    private static final String CACHE_KEY = "camelProfileType";

    private RetreiveEndPoint() {
    }

    /**
     * @param endPointId
     *            id of an end point (a bean) of the Camel context
     * @return the end point, or null when the context has no bean of that id
     */
    public static Endpoint getMessageEndPoint(String endPointId) {
        ApplicationContext context = getApplicationContext();
        if (context == null || endPointId == null || !context.containsBean(endPointId)) {
            return null;
        }
        Object bean = context.getBean(endPointId);
        return bean instanceof Endpoint ? (Endpoint) bean : null;
    }

    /**
     * @return the Camel context of the published Camel Spring context, or null when none is
     *         published
     */
    public static CamelContext getCamelContext() {
        ApplicationContext context = getApplicationContext();
        if (context == null) {
            return null;
        }
        String[] names = context.getBeanNamesForType(CamelContext.class);
        return names.length == 0 ? null : (CamelContext) context.getBean(names[0]);
    }

    /**
     * @return the Spring context built from the published Camel context, built on first use and
     *         kept in the cache; null when no Camel context is published
     */
    public static synchronized ApplicationContext getApplicationContext() {
        ICacheService cache = getCacheService();
        ApplicationContext context = (ApplicationContext) cache.getCacheObject(CACHE_NAME, CACHE_REGION, CACHE_KEY);
        if (context != null) {
            return context;
        }
        byte[] camelContextXml = readCamelContext();
        if (camelContextXml == null) {
            LOG.error("No " + CAMEL_CONTEXT_ARTEFACT + " resource (type " + CAMEL_CONTEXT_TYPE + ") is published");
            return null;
        }
        GenericApplicationContext springContext = new GenericApplicationContext();
        springContext.setClassLoader(RetreiveEndPoint.class.getClassLoader());
        XmlBeanDefinitionReader reader = new XmlBeanDefinitionReader(springContext);
        reader.setBeanClassLoader(RetreiveEndPoint.class.getClassLoader());
        reader.loadBeanDefinitions(new ByteArrayResource(camelContextXml, CAMEL_CONTEXT_ARTEFACT));
        springContext.refresh();
        cache.putCacheObject(CACHE_NAME, CACHE_REGION, CACHE_KEY, springContext);
        return springContext;
    }

    private static byte[] readCamelContext() {
        ArrayList params = new ArrayList();
        params.add(CAMEL_CONTEXT_ARTEFACT);
        List resources = BankFusionThreadLocal.getPersistanceFactory().findByQuery("Resource",
                "WHERE f_ARTEFACTID=? and f_TYPE=" + CAMEL_CONTEXT_TYPE, params, null, false);
        if (resources == null || resources.isEmpty()) {
            return null;
        }
        return ((IBOResource) resources.get(0)).getF_RESOURCEDATA();
    }

    private static ICacheService getCacheService() {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        return (ICacheService) serviceManager.getServiceForName("CacheService");
    }
}
