// Stand-in for the in-process UDDI v3 registry of jUDDI 3.0 (package org.apache.juddi.registry.local),
// which Apache Scout's LocalTransport calls through "class#method" addresses; no registry serves a jUDDI
// version with that package. This class is the registry itself, kept in memory for the life of the JVM:
// businesses, services with their binding templates, and tModels, with the security, inquiry and
// publication calls Scout makes. Requests and replies are the UDDI v3 XML elements, read and written
// with the UDDI v3 JAXB classes (org.uddi.api_v3).
package org.apache.juddi.registry.local;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.uddi.api_v3.AuthToken;
import org.uddi.api_v3.BindingTemplate;
import org.uddi.api_v3.BindingTemplates;
import org.uddi.api_v3.BusinessDetail;
import org.uddi.api_v3.BusinessEntity;
import org.uddi.api_v3.BusinessInfo;
import org.uddi.api_v3.BusinessInfos;
import org.uddi.api_v3.BusinessList;
import org.uddi.api_v3.BusinessService;
import org.uddi.api_v3.BusinessServices;
import org.uddi.api_v3.DeleteBinding;
import org.uddi.api_v3.DeleteBusiness;
import org.uddi.api_v3.DeleteService;
import org.uddi.api_v3.DeleteTModel;
import org.uddi.api_v3.DiscardAuthToken;
import org.uddi.api_v3.DispositionReport;
import org.uddi.api_v3.ErrInfo;
import org.uddi.api_v3.FindBusiness;
import org.uddi.api_v3.FindQualifiers;
import org.uddi.api_v3.FindService;
import org.uddi.api_v3.FindTModel;
import org.uddi.api_v3.GetAuthToken;
import org.uddi.api_v3.GetBusinessDetail;
import org.uddi.api_v3.GetServiceDetail;
import org.uddi.api_v3.GetTModelDetail;
import org.uddi.api_v3.ListDescription;
import org.uddi.api_v3.Name;
import org.uddi.api_v3.ObjectFactory;
import org.uddi.api_v3.Result;
import org.uddi.api_v3.SaveBusiness;
import org.uddi.api_v3.SaveService;
import org.uddi.api_v3.SaveTModel;
import org.uddi.api_v3.ServiceDetail;
import org.uddi.api_v3.ServiceInfo;
import org.uddi.api_v3.ServiceInfos;
import org.uddi.api_v3.ServiceList;
import org.uddi.api_v3.TModel;
import org.uddi.api_v3.TModelDetail;
import org.uddi.api_v3.TModelInfo;
import org.uddi.api_v3.TModelInfos;
import org.uddi.api_v3.TModelList;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The in-memory UDDI v3 registry that the local inquiry, publication and security services answer from. */
final class LocalRegistry {

    /** Namespace of the SOAP 1.1 envelope, whose Fault carries the registry's errors. */
    private static final String SOAP_NAMESPACE = "http://schemas.xmlsoap.org/soap/envelope/";

    /** The API messages each local service accepts. */
    enum Api {
        SECURITY(GetAuthToken.class, DiscardAuthToken.class),
        INQUIRY(FindBusiness.class, FindService.class, FindTModel.class, GetBusinessDetail.class,
                GetServiceDetail.class, GetTModelDetail.class),
        PUBLICATION(SaveBusiness.class, SaveService.class, SaveTModel.class, DeleteBusiness.class,
                DeleteService.class, DeleteBinding.class, DeleteTModel.class);

        private final Set<Class<?>> messages = new HashSet<Class<?>>();

        Api(Class<?>... messages) {
            for (Class<?> message : messages) {
                this.messages.add(message);
            }
        }
    }

    /**
     * Entities live only in this one instance's maps for the life of the JVM and are lost when it
     * ends, unlike jUDDI, which keeps its registry in a database.
     */
    private static final LocalRegistry INSTANCE = new LocalRegistry();

    private final ObjectFactory factory = new ObjectFactory();

    private final JAXBContext context;

    private final Map<String, BusinessEntity> businesses = new LinkedHashMap<String, BusinessEntity>();

    private final Map<String, BusinessService> services = new LinkedHashMap<String, BusinessService>();

    private final Map<String, TModel> tModels = new LinkedHashMap<String, TModel>();

    /** Authentication tokens handed out and not discarded, with the publisher each belongs to. */
    private final Map<String, String> authTokens = new LinkedHashMap<String, String>();

    private LocalRegistry() {
        try {
            context = JAXBContext.newInstance(ObjectFactory.class);
        } catch (JAXBException e) {
            throw new IllegalStateException("The UDDI v3 classes cannot be bound", e);
        }
        // The value set every registry holds from its installation: the UDDI types taxonomy, by
        // which a tModel is classified as, for instance, a WSDL interface (wsdlSpec).
        TModel types = new TModel();
        types.setTModelKey("uddi:uddi.org:categorization:types");
        types.setName(name("uddi-org:types"));
        tModels.put(types.getTModelKey(), types);
    }

    static LocalRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Answers one API message.
     *
     * @param api the service the message was sent to
     * @param request the message element
     * @return a document whose element is the reply, or a SOAP Fault holding a dispositionReport
     */
    synchronized Node answer(Api api, Element request) {
        try {
            Object message = JAXBIntrospector.getValue(context.createUnmarshaller().unmarshal(request));
            if (!api.messages.contains(message.getClass())) {
                throw new RegistryException("E_unsupported", 10050,
                        request.getLocalName() + " is not a message of the " + api.name().toLowerCase(Locale.ROOT) + " API");
            }
            return toDocument(reply(message));
        } catch (RegistryException e) {
            return fault(e);
        } catch (JAXBException e) {
            return fault(new RegistryException("E_fatalError", 10500, "Unreadable request: " + e));
        }
    }

    private Object reply(Object message) throws RegistryException {
        if (message instanceof GetAuthToken) {
            return getAuthToken((GetAuthToken) message);
        }
        if (message instanceof DiscardAuthToken) {
            authTokens.remove(((DiscardAuthToken) message).getAuthInfo());
            return success();
        }
        if (message instanceof FindBusiness) {
            return findBusiness((FindBusiness) message);
        }
        if (message instanceof FindService) {
            return findService((FindService) message);
        }
        if (message instanceof FindTModel) {
            return findTModel((FindTModel) message);
        }
        if (message instanceof GetBusinessDetail) {
            BusinessDetail detail = new BusinessDetail();
            for (String key : ((GetBusinessDetail) message).getBusinessKey()) {
                detail.getBusinessEntity().add(existing(businesses, key));
            }
            return factory.createBusinessDetail(detail);
        }
        if (message instanceof GetServiceDetail) {
            ServiceDetail detail = new ServiceDetail();
            for (String key : ((GetServiceDetail) message).getServiceKey()) {
                detail.getBusinessService().add(existing(services, key));
            }
            return factory.createServiceDetail(detail);
        }
        if (message instanceof GetTModelDetail) {
            TModelDetail detail = new TModelDetail();
            for (String key : ((GetTModelDetail) message).getTModelKey()) {
                detail.getTModel().add(existing(tModels, key));
            }
            return factory.createTModelDetail(detail);
        }
        if (message instanceof SaveBusiness) {
            return saveBusiness((SaveBusiness) message);
        }
        if (message instanceof SaveService) {
            publisher(((SaveService) message).getAuthInfo());
            ServiceDetail detail = new ServiceDetail();
            for (BusinessService service : ((SaveService) message).getBusinessService()) {
                detail.getBusinessService().add(saveService(service));
            }
            return factory.createServiceDetail(detail);
        }
        if (message instanceof SaveTModel) {
            publisher(((SaveTModel) message).getAuthInfo());
            TModelDetail detail = new TModelDetail();
            for (TModel tModel : ((SaveTModel) message).getTModel()) {
                tModel.setTModelKey(keyOf(tModel.getTModelKey()));
                tModels.put(tModel.getTModelKey(), tModel);
                detail.getTModel().add(tModel);
            }
            return factory.createTModelDetail(detail);
        }
        if (message instanceof DeleteBusiness) {
            publisher(((DeleteBusiness) message).getAuthInfo());
            for (String key : ((DeleteBusiness) message).getBusinessKey()) {
                BusinessEntity business = existing(businesses, key);
                if (business.getBusinessServices() != null) {
                    for (BusinessService service : business.getBusinessServices().getBusinessService()) {
                        services.remove(service.getServiceKey());
                    }
                }
                businesses.remove(key);
            }
            return success();
        }
        if (message instanceof DeleteService) {
            publisher(((DeleteService) message).getAuthInfo());
            for (String key : ((DeleteService) message).getServiceKey()) {
                deleteService(existing(services, key));
            }
            return success();
        }
        if (message instanceof DeleteBinding) {
            publisher(((DeleteBinding) message).getAuthInfo());
            for (String key : ((DeleteBinding) message).getBindingKey()) {
                deleteBinding(key);
            }
            return success();
        }
        if (message instanceof DeleteTModel) {
            publisher(((DeleteTModel) message).getAuthInfo());
            // A deleted tModel is hidden from the finds but still answers get_tModelDetail, so
            // the services that refer to it keep a valid reference.
            for (String key : ((DeleteTModel) message).getTModelKey()) {
                existing(tModels, key).setDeleted(Boolean.TRUE);
            }
            return success();
        }
        throw new RegistryException("E_unsupported", 10050, "Unsupported message " + message.getClass().getSimpleName());
    }

    private Object getAuthToken(GetAuthToken request) throws RegistryException {
        if (request.getUserID() == null || request.getUserID().length() == 0) {
            throw new RegistryException("E_unknownUser", 10150, "No user id");
        }
        AuthToken token = new AuthToken();
        // The credentials (cred) are never read, so any non-empty user id gets a token; a UDDI
        // registry authenticates the user before handing one out.
        token.setAuthInfo("authtoken:" + UUID.randomUUID());
        authTokens.put(token.getAuthInfo(), request.getUserID());
        return factory.createAuthToken(token);
    }

    /**
     * @return the publisher the token was handed to
     */
    private String publisher(String authInfo) throws RegistryException {
        // Only the token is checked. The publisher returned here is never compared with the owner
        // of the entity being saved or deleted, so any valid token may change any entity. A UDDI
        // v3 registry refuses that with E_userMismatch.
        String publisher = authTokens.get(authInfo);
        if (publisher == null) {
            throw new RegistryException("E_authTokenRequired", 10120, "Invalid or missing authentication token");
        }
        return publisher;
    }

    private Object findBusiness(FindBusiness request) {
        // The stub matches on names alone. The categoryBag, identifierBag and tModelBag of the
        // request are ignored, and so is every find qualifier except approximateMatch and
        // caseInsensitiveMatch (sorting, orAllKeys and the rest). The UDDI v3 inquiry API filters
        // and sorts by these.
        Matcher matcher = new Matcher(request.getFindQualifiers(), request.getName());
        BusinessInfos infos = new BusinessInfos();
        for (BusinessEntity business : businesses.values()) {
            if (matcher.matches(business.getName()) && within(request.getMaxRows(), infos.getBusinessInfo())) {
                BusinessInfo info = new BusinessInfo();
                info.setBusinessKey(business.getBusinessKey());
                info.getName().addAll(business.getName());
                info.getDescription().addAll(business.getDescription());
                if (business.getBusinessServices() != null && !business.getBusinessServices().getBusinessService().isEmpty()) {
                    info.setServiceInfos(serviceInfos(business.getBusinessServices().getBusinessService()));
                }
                infos.getBusinessInfo().add(info);
            }
        }
        BusinessList list = new BusinessList();
        list.setListDescription(listDescription(infos.getBusinessInfo().size()));
        if (!infos.getBusinessInfo().isEmpty()) {
            list.setBusinessInfos(infos);
        }
        return factory.createBusinessList(list);
    }

    private Object findService(FindService request) {
        // The finds return entries in the order they were first stored, because the maps are
        // LinkedHashMaps and no sort qualifier is applied.
        Matcher matcher = new Matcher(request.getFindQualifiers(), request.getName());
        List<BusinessService> found = new ArrayList<BusinessService>();
        for (BusinessService service : services.values()) {
            boolean ofBusiness = request.getBusinessKey() == null || request.getBusinessKey().length() == 0
                    || request.getBusinessKey().equals(service.getBusinessKey());
            if (ofBusiness && matcher.matches(service.getName()) && within(request.getMaxRows(), found)) {
                found.add(service);
            }
        }
        ServiceList list = new ServiceList();
        list.setListDescription(listDescription(found.size()));
        if (!found.isEmpty()) {
            list.setServiceInfos(serviceInfos(found));
        }
        return factory.createServiceList(list);
    }

    private Object findTModel(FindTModel request) {
        List<Name> names = new ArrayList<Name>();
        if (request.getName() != null) {
            names.add(request.getName());
        }
        Matcher matcher = new Matcher(request.getFindQualifiers(), names);
        TModelInfos infos = new TModelInfos();
        for (TModel tModel : tModels.values()) {
            List<Name> tModelName = new ArrayList<Name>();
            tModelName.add(tModel.getName());
            if (!tModel.isDeleted() && matcher.matches(tModelName) && within(request.getMaxRows(), infos.getTModelInfo())) {
                TModelInfo info = new TModelInfo();
                info.setTModelKey(tModel.getTModelKey());
                info.setName(tModel.getName());
                info.getDescription().addAll(tModel.getDescription());
                infos.getTModelInfo().add(info);
            }
        }
        TModelList list = new TModelList();
        list.setListDescription(listDescription(infos.getTModelInfo().size()));
        if (!infos.getTModelInfo().isEmpty()) {
            list.setTModelInfos(infos);
        }
        return factory.createTModelList(list);
    }

    private Object saveBusiness(SaveBusiness request) throws RegistryException {
        publisher(request.getAuthInfo());
        BusinessDetail detail = new BusinessDetail();
        for (BusinessEntity business : request.getBusinessEntity()) {
            business.setBusinessKey(keyOf(business.getBusinessKey()));
            BusinessEntity previous = businesses.get(business.getBusinessKey());
            if (previous != null && previous.getBusinessServices() != null) {
                // The services of the entity are those it is saved with.
                for (BusinessService service : previous.getBusinessServices().getBusinessService()) {
                    services.remove(service.getServiceKey());
                }
            }
            businesses.put(business.getBusinessKey(), business);
            if (business.getBusinessServices() != null) {
                List<BusinessService> saved = new ArrayList<BusinessService>(business.getBusinessServices().getBusinessService());
                business.getBusinessServices().getBusinessService().clear();
                for (BusinessService service : saved) {
                    service.setBusinessKey(business.getBusinessKey());
                    saveService(service);
                }
            }
            detail.getBusinessEntity().add(business);
        }
        return factory.createBusinessDetail(detail);
    }

    /**
     * Stores the service under its business, giving it and its binding templates their keys.
     */
    private BusinessService saveService(BusinessService service) throws RegistryException {
        BusinessEntity business = existing(businesses, service.getBusinessKey());
        service.setServiceKey(keyOf(service.getServiceKey()));
        if (service.getBindingTemplates() != null) {
            for (BindingTemplate binding : service.getBindingTemplates().getBindingTemplate()) {
                binding.setBindingKey(keyOf(binding.getBindingKey()));
                binding.setServiceKey(service.getServiceKey());
            }
        }
        BusinessService previous = services.put(service.getServiceKey(), service);
        if (business.getBusinessServices() == null) {
            business.setBusinessServices(new BusinessServices());
        }
        if (previous != null) {
            removeFromBusiness(previous);
        }
        business.getBusinessServices().getBusinessService().add(service);
        return service;
    }

    private void deleteService(BusinessService service) {
        services.remove(service.getServiceKey());
        removeFromBusiness(service);
    }

    private void removeFromBusiness(BusinessService service) {
        BusinessEntity business = businesses.get(service.getBusinessKey());
        if (business != null && business.getBusinessServices() != null) {
            for (Iterator<BusinessService> it = business.getBusinessServices().getBusinessService().iterator(); it.hasNext();) {
                if (service.getServiceKey().equals(it.next().getServiceKey())) {
                    it.remove();
                }
            }
        }
    }

    private void deleteBinding(String bindingKey) throws RegistryException {
        for (BusinessService service : services.values()) {
            BindingTemplates bindings = service.getBindingTemplates();
            if (bindings != null) {
                for (Iterator<BindingTemplate> it = bindings.getBindingTemplate().iterator(); it.hasNext();) {
                    if (bindingKey.equals(it.next().getBindingKey())) {
                        it.remove();
                        return;
                    }
                }
            }
        }
        throw invalidKey(bindingKey);
    }

    private static ServiceInfos serviceInfos(Collection<BusinessService> found) {
        ServiceInfos infos = new ServiceInfos();
        for (BusinessService service : found) {
            ServiceInfo info = new ServiceInfo();
            info.setServiceKey(service.getServiceKey());
            info.setBusinessKey(service.getBusinessKey());
            info.getName().addAll(service.getName());
            infos.getServiceInfo().add(info);
        }
        return infos;
    }

    private static boolean within(Integer maxRows, List<?> found) {
        return maxRows == null || maxRows.intValue() <= 0 || found.size() < maxRows.intValue();
    }

    /**
     * listHead is always 1, because the listHead of the request is never read. actualCount is the
     * number of entries returned after the maxRows cut, not the number that matched. In UDDI v3,
     * actualCount counts every match, so a client paging by these values sees one page only.
     */
    private static ListDescription listDescription(int count) {
        ListDescription description = new ListDescription();
        description.setListHead(1);
        description.setActualCount(count);
        description.setIncludeCount(count);
        return description;
    }

    private static <T> T existing(Map<String, T> entries, String key) throws RegistryException {
        T entry = key == null ? null : entries.get(key);
        if (entry == null) {
            throw invalidKey(key);
        }
        return entry;
    }

    private static RegistryException invalidKey(String key) {
        return new RegistryException("E_invalidKeyPassed", 10210, "No entity has the key " + key);
    }

    /**
     * @return the key given, or a new key of the registry when none is given
     */
    private static String keyOf(String key) {
        if (key == null || key.length() == 0) {
            return "uddi:localhost:" + UUID.randomUUID();
        }
        return key;
    }

    private static Name name(String value) {
        Name name = new Name();
        name.setValue(value);
        return name;
    }

    private Object success() {
        DispositionReport report = new DispositionReport();
        Result result = new Result();
        result.setErrno(0);
        ErrInfo info = new ErrInfo();
        info.setErrCode("E_success");
        result.setErrInfo(info);
        report.getResult().add(result);
        return factory.createDispositionReport(report);
    }

    private Document toDocument(Object reply) throws JAXBException {
        Document document = newDocument();
        context.createMarshaller().marshal(reply, document);
        return document;
    }

    /**
     * @return a document holding the SOAP Fault that reports the error, its detail the dispositionReport
     */
    private Document fault(RegistryException error) {
        DispositionReport report = new DispositionReport();
        Result result = new Result();
        result.setErrno(error.errno);
        ErrInfo info = new ErrInfo();
        info.setErrCode(error.errCode);
        info.setValue(error.getMessage());
        result.setErrInfo(info);
        report.getResult().add(result);
        Document document = newDocument();
        Element fault = document.createElementNS(SOAP_NAMESPACE, "Fault");
        document.appendChild(fault);
        Element code = document.createElement("faultcode");
        // Every error, E_fatalError included, gets the faultcode Client with no envelope prefix,
        // whatever its cause.
        code.setTextContent("Client");
        fault.appendChild(code);
        Element string = document.createElement("faultstring");
        string.setTextContent(error.errCode + ": " + error.getMessage());
        fault.appendChild(string);
        Element detail = document.createElement("detail");
        fault.appendChild(detail);
        try {
            context.createMarshaller().marshal(factory.createDispositionReport(report), detail);
        } catch (JAXBException e) {
            detail.setTextContent(error.getMessage());
        }
        return document;
    }

    private static Document newDocument() {
        try {
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            builderFactory.setNamespaceAware(true);
            return builderFactory.newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Matches names the UDDI v3 way: exactly and case-sensitively by default; with approximateMatch
     * "%" stands for any characters and "_" for one (a backslash escapes them); with
     * caseInsensitiveMatch case is ignored. Several names match when any of them matches.
     */
    private static final class Matcher {

        private final List<Pattern> patterns = new ArrayList<Pattern>();

        Matcher(FindQualifiers qualifiers, List<Name> names) {
            boolean approximate = false;
            boolean caseInsensitive = false;
            if (qualifiers != null) {
                for (String qualifier : qualifiers.getFindQualifier()) {
                    String q = qualifier.toLowerCase(Locale.ROOT);
                    approximate |= q.endsWith("approximatematch");
                    caseInsensitive |= q.endsWith("caseinsensitivematch");
                }
            }
            for (Name name : names) {
                if (name != null && name.getValue() != null) {
                    patterns.add(Pattern.compile(regex(name.getValue(), approximate), caseInsensitive ? Pattern.CASE_INSENSITIVE
                            | Pattern.UNICODE_CASE : 0));
                }
            }
        }

        boolean matches(List<Name> names) {
            if (patterns.isEmpty()) {
                return true;
            }
            for (Pattern pattern : patterns) {
                for (Name name : names) {
                    if (name != null && name.getValue() != null && pattern.matcher(name.getValue()).matches()) {
                        return true;
                    }
                }
            }
            return false;
        }

        private static String regex(String value, boolean approximate) {
            if (!approximate) {
                return Pattern.quote(value);
            }
            StringBuilder regex = new StringBuilder();
            for (int i = 0; i < value.length(); i++) {
                char c = value.charAt(i);
                if (c == '\\' && i + 1 < value.length()) {
                    regex.append(Pattern.quote(String.valueOf(value.charAt(++i))));
                } else if (c == '%') {
                    regex.append(".*");
                } else if (c == '_') {
                    regex.append('.');
                } else {
                    regex.append(Pattern.quote(String.valueOf(c)));
                }
            }
            return regex.toString();
        }
    }

    /** An error of the registry, reported as a dispositionReport. */
    private static final class RegistryException extends Exception {

        private static final long serialVersionUID = 1L;

        private final String errCode;

        private final int errno;

        RegistryException(String errCode, int errno, String message) {
            super(message);
            this.errCode = errCode;
            this.errno = errno;
        }
    }
}
