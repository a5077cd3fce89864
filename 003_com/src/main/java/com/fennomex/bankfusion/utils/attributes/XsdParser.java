/*
 * Loads an XSD file with the EMF XSD library, validates it, and builds one metadata wrapper for
 * each simple or complex type defined in that file, collecting them in wrapperList. parse checks
 * diagnostics and the target namespace, records import namespaces, then hands each type to
 * setSimpleAttribute or setComplexAttribute; complex types descend through traverseChildElements,
 * extractElements and populateElementDetails, recursing into anonymous types. UI properties,
 * custom validations and validator parameters come from a companion .amd file via
 * XMLTemplateParser and sit in instance fields that each lookup overwrites. Problems are gathered
 * in the errorMsg field, which most steps read or extend and parse returns; an empty string means
 * success.
 */
package com.fennomex.bankfusion.utils.attributes;

import com.oblatro.bankfusion.common.runtimeworkbench.ValidatorHolder;
import com.oblatro.bankfusion.common.util.BankFusionBundleSupport;
import com.oblatro.bankfusion.common.util.XSDHelper;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.core.BFUndefined;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.UIDisplayType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeType;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.core.attributes.ComplexDataAttributes;
import com.fennomex.bankfusion.utils.AttrCustomValidatorBean;
import com.fennomex.bankfusion.utils.AttrTypeUIProperty;
import com.fennomex.bankfusion.utils.XMLTemplateParser;
import com.fennomex.bankfusion.validator.ValidatorHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.xsd.XSDAnnotation;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDAttributeGroupContent;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDCompositor;
import org.eclipse.xsd.XSDConcreteComponent;
import org.eclipse.xsd.XSDDerivationMethod;
import org.eclipse.xsd.XSDDiagnostic;
import org.eclipse.xsd.XSDDiagnosticSeverity;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDImport;
import org.eclipse.xsd.XSDInclude;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDParticleContent;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.XSDVariety;
import org.eclipse.xsd.impl.XSDModelGroupImpl;
import org.eclipse.xsd.impl.XSDParticleImpl;
import org.eclipse.xsd.impl.XSDSimpleTypeDefinitionImpl;
import org.eclipse.xsd.util.XSDResourceFactoryImpl;
import org.eclipse.xsd.util.XSDResourceImpl;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * To parse the XSD
 */

public class XsdParser {

    private static final transient Log LOG = LogFactory.getLog(XsdParser.class.getName());
    /**
     * Namespace URI of the built-in schema types; type namespaces are compared with it to tell
     * built-in types from user types in getDataType, getDerivedContentDetails and the publish
     * check.
     */
    private static final String XSDNAMESPACE = "http://www.w3.org/2001/XMLSchema";
    private static final String DEFAULTATTRIBUTE = "default";
    /**
     * Maps each namespace seen by storeImportNamespaces (imports, includes and each schema's own
     * target namespace) to its qualified name from XSDHelper.getQualifiedName; it is never
     * cleared, so it grows across parse calls on one instance.
     */
    private final HashMap<String, String> namespaceList = new HashMap<String, String>();
    /**
     * Receives one wrapper per type defined in the parsed file itself; parse appends and nothing
     * in this class removes entries, so a reused instance keeps the wrappers of earlier parses.
     */
    private final List<Wrapper> wrapperList = new ArrayList<Wrapper>();
    private static final String CHILD_NOT_PUBLISHIED_ERROR_MESSAGE = "Schema types are not published: ";
    /**
     * Pattern.matches needs a whole-string match, so the leading and trailing .* make this true
     * when the namespace contains at least one of the bracketed characters anywhere.
     */
    private static final String REGULAR_EXPRESSION_PATTERN = ".*[!\u00a3$%^&*@?<>+#(){}|~;].*";
    private static final String CONTENT = "Content";
    private static final String UI_PROPERTIES_KEY = "uiProps";
    private static final String VALIDATIONS_LIST_FROMAMD_KEY = "ValidationsFromAMD";
    private static final String CUSTOM_VALIDATIONS_KEY = "customValidations";
    /**
     * Passed to the XSDUtils, XSDHelper and helper lookups that resolve the proprietary namespace
     * and map schema types; the path constructor also gives it the platform path.
     */
    protected PropertiesHelper propertiesHelper = new PropertiesHelper();
    /**
     * Set per complex type by traverseChildElements when that type derives by restriction, and
     * read while its elements are built to attach a restriction base. Recursion into an anonymous
     * type resets it, which is why populateElementDetails saves and restores it.
     */
    private boolean isDerivedRestriction = false;
    /**
     * Created afresh for each top-level type from the .amd file next to the XSD;
     * populateElementDetails reuses the one built for the enclosing type.
     */
    private XMLTemplateParser xmlparser;
    /**
     * These three lists hold the result of the most recent .amd lookup. The type builders fill
     * them for the type and populateElementDetails overwrites them for each element, so a later
     * reader such as populateAttributeDetails sees whichever lookup ran last.
     */
    private ArrayList<AttrTypeUIProperty> uiPropsList;
    private ArrayList<AttrCustomValidatorBean> customValidationBeansList;
    private ArrayList<ValidatorHolder> validatorsListFromAMD;
    /**
     * The XSD path with its .xsd suffix cut off, set by parse; ".amd" is appended to it to reach
     * the companion file.
     */
    private String workspaceXmlPath = "";
    private static final String DESCPKGSUFFIX = "descriptors";
    private static final String DESCCLASSSUFFIX = "Descriptor";

    /**
     * Holds parse-wide settings: publish mode, the target namespace and the platform namespace
     * values; parse sets them and the builders read them.
     */
    private final XSDDataHelper helper = new XSDDataHelper();
    private static final String ANY_TYPE = "anyType";
    private static final String MESSAGE = "Parsing xsd ";
    private static final String FULLSTRING = "Full";
    private static final String LONGSTRING = "Long";
    private static final String MEDIUMSTRING = "Medium";
    private static final String SHORTSTRING = "Short";
    /**
     * Static, so shared by all instances: parse clears it, anonymous complex elements add their
     * names, and parse rejects any named type whose name appears in it.
     */
    private static final List<String> anonymousTypeNameList = new ArrayList<String>();
    /**
     * Static and reassignable: extractElements and extractElementsUnderNestedCompositors swap in a
     * fresh list for the group they handle and restore the enclosing list afterwards, so each
     * group level reports only its own leading-underscore element names.
     */
    private static List<String> underscoreElementNameList = new ArrayList<String>();
    /**
     * Entries of the form "\n\tname in Type" for underscore-named complex children of collection
     * elements; parse appends them to the error unless the warning dialog ended with a non-zero
     * choice.
     */
    private final List<String> underscoreInCollectionElementNameList = new ArrayList<String>();
    /**
     * Entries for single-occurrence complex elements with an underscore in their name; a non-empty
     * list triggers the Continue/Cancel warning in parse when no other error exists.
     */
    private final List<String> underscoreComplexElementNameList = new ArrayList<String>();
    private static final String XSD_ELEMENTS_WITH_UNDERSCORE = "XSD contains elements with underscore.Please change and publish again \n";
    /**
     * Accumulated error text, where the empty string means no error. Many methods overwrite or
     * extend it and parse returns it; parse does not reset it before starting.
     */
    private String errorMsg = "";
    private String xsdPlatformPath = null;
    /**
     * Button index from the warning dialog in parse: 0 for Continue, 1 for Cancel, -1 when the
     * dialog is closed; it starts at 0 and keeps its value when no dialog is shown.
     */
    private int choice = 0;

    public XsdParser() {
        super();
    }

    public XsdParser(String xsdPlatformPath) {
        super();
        // Kept for addValidators, which pushes it into RestrictionHelper when running outside
        // Eclipse, and handed to propertiesHelper for namespace and type lookups.
        this.xsdPlatformPath = xsdPlatformPath;
        this.propertiesHelper.setXsdPlatformPath(xsdPlatformPath);

    }

    /**
     * Parses the given XSD file and builds a wrapper for each type defined in it.
     * 
     * 
     */

    public String parse(Wrapper wrapper, String fileName, boolean validateForPlatformType) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(MESSAGE + fileName);
        }
        // Only the anonymous element names of this schema may reject its named types.
        anonymousTypeNameList.clear();
        XSDResourceImpl xsdSchemaResource = null;
        URI uri = null;
        XSDSchema xsdSchema = null;
        // fileName must contain ".xsd", since lastIndexOf returns -1 otherwise and substring
        // throws. For "/ws/Customer.xsd" this keeps "/ws/Customer", to which the type builders add
        // ".amd".
        this.workspaceXmlPath = fileName.substring(0, fileName.lastIndexOf(".xsd"));
        try {
            final ResourceSet resourceSet = new ResourceSetImpl();

            // The same URI is used to load the schema and later to compare with each type's schema
            // location, so only this file's types get wrappers.
            uri = URI.createFileURI(fileName);

            // Register the resource factory that handles the xsd extension

            Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xsd", new XSDResourceFactoryImpl());

            resourceSet.getLoadOptions().put(XSDResourceImpl.XSD_TRACK_LOCATION, Boolean.TRUE);
            // The second argument loads the file on demand; load and parse failures land in the
            // catch below, which returns the message before any wrapper is touched.
            xsdSchemaResource = (XSDResourceImpl) resourceSet.getResource(uri, true);
            xsdSchema = xsdSchemaResource.getSchema();
        } catch (Exception exception) {
            errorMsg = MESSAGE + fileName + " failed. Reason: " + exception.getMessage();
            LOG.error(errorMsg);
            return errorMsg;
        }

        // Publish mode turns on the cross-schema publication checks in getDataType,
        // populateElementDetails and updateRestrictionBase, and the platform-namespace check in
        // the type loop.
        this.helper.setPublishAction(validateForPlatformType);

        // validate() fills the diagnostics; the loop returns at the first fatal or error
        // diagnostic in list order with that diagnostic's message, while information and warning
        // diagnostics are only logged.
        xsdSchema.validate();
        final EList xsdDiagnosticList = xsdSchema.getAllDiagnostics();
        final Iterator<XSDDiagnostic> xsdDiagnosticIterator = xsdDiagnosticList.iterator();
        while (xsdDiagnosticIterator.hasNext()) {
            final XSDDiagnostic xSDDiagnostic = xsdDiagnosticIterator.next();
            if (XSDDiagnosticSeverity.FATAL_LITERAL.equals(xSDDiagnostic.getSeverity())) {
                errorMsg = xSDDiagnostic.getMessage();
                LOG.fatal(MESSAGE + fileName + " failed. Reason: " + errorMsg);
                return errorMsg;
            } else if (XSDDiagnosticSeverity.ERROR_LITERAL.equals(xSDDiagnostic.getSeverity())) {
                errorMsg = xSDDiagnostic.getMessage();
                LOG.error(MESSAGE + fileName + " failed. Reason: " + errorMsg);
                return errorMsg;
            } else if (XSDDiagnosticSeverity.INFORMATION_LITERAL.equals(xSDDiagnostic.getSeverity())) {
                LOG.info(MESSAGE + fileName + "." + xSDDiagnostic.getMessage());
            } else if (XSDDiagnosticSeverity.WARNING_LITERAL.equals(xSDDiagnostic.getSeverity())) {
                LOG.warn(MESSAGE + fileName + "." + xSDDiagnostic.getMessage());
            }
        }

        this.helper.setTargetNamespace(xsdSchema.getTargetNamespace());
        String targetNamespace = this.helper.getTargetNamespace();

        // The namespace checks only write errorMsg, and the backslash check can replace the
        // empty-namespace message. The character check runs only while errorMsg is still empty,
        // which also keeps a null namespace away from Pattern.matches.
        if ((targetNamespace == null) || targetNamespace.equals("")) {
            errorMsg = "Datatype definition should have namespace";
        }

        if ((targetNamespace != null) && targetNamespace.contains("\\")) {
            errorMsg = "Invalid character back slash(\\) in the target namespace";
        }

        if (errorMsg.equals("") && Pattern.matches(REGULAR_EXPRESSION_PATTERN, targetNamespace)) {
            errorMsg = "Invalid characters [!\u00a3$%^&*@?<>+_#(){}|~;:] in the target namespace";

        }

        // checkPlatformNamespace receives the current message and its return value replaces it;
        // the type loop runs only if the result is empty.
        errorMsg = this.helper.checkPlatformNamespace(targetNamespace, errorMsg, this.propertiesHelper);

        if ("".equals(errorMsg)) {
            storeImportNamespaces(xsdSchema);
            // The location test inside the loop keeps only types whose schema is this file; the
            // platform and duplicate-name checks apply to every listed type.
            final EList eTypeList = xsdSchema.getTypeDefinitions();

            if (!eTypeList.isEmpty()) {
                final Iterator<XSDTypeDefinition> iterator = eTypeList.iterator();

                while (iterator.hasNext()) {
                    final XSDTypeDefinition xsdType = iterator.next();
                    final XSDConcreteComponent schemaComponent = xsdType.getContainer();

                    // Each type's namespace comes from the schema that contains it, which need not
                    // be the parsed file's schema.
                    final String schemaNamespace = schemaComponent.getSchema().getTargetNamespace();

                    final String namespace = XSDUtils.getProprietaryNameSpace(this.propertiesHelper);
                    final String qnamespace = XSDHelper.getQualifiedName(schemaNamespace, this.errorMsg, namespace);

                    final String canPublish = this.helper.getCanPublish();

                    final String pnamespace = this.helper.getPnamespace();

                    // In publish mode a type whose qualified namespace equals the helper's
                    // platform namespace stops the loop when canPublish is set to anything that
                    // does not parse as true; a null canPublish lets it pass.
                    if (qnamespace.equals(pnamespace) && this.helper.isPublishAction()) {
                        if (canPublish != null && Boolean.parseBoolean(canPublish) == false) {

                            errorMsg = "Cannot publish xsd wth platform attributes";
                            break;
                        }
                    }
                    final String schemaLocation = schemaComponent.getSchema().getSchemaLocation();
                    // A fresh MetaDataWrapper is assigned to the parameter for each type of this
                    // file, so the caller's wrapper is not the one filled; results are read
                    // through getWrapperList.
                    if (schemaLocation.equals(uri.toString())) {
                        wrapper = new MetaDataWrapper();
                        if (xsdType instanceof XSDSimpleTypeDefinition) {
                            setSimpleAttribute(wrapper, (XSDSimpleTypeDefinition) xsdType);
                        }
                        if (xsdType instanceof XSDComplexTypeDefinition) {
                            setComplexAttribute(wrapper, (XSDComplexTypeDefinition) xsdType);
                        }
                        this.wrapperList.add(wrapper);
                    }
                    // anonymousTypeNameList is cleared when parse starts. It holds names of
                    // anonymous complex elements from every type of this parse so far, and a
                    // named type matching any of them is rejected.
                    if (!anonymousTypeNameList.isEmpty()) {
                        if (anonymousTypeNameList.contains(xsdType.getName())) {
                            errorMsg = "Cannot publish with duplicate type names : " + xsdType.getName();
                        }
                    }

                }
                // Runs only when no error has been found. Single-occurrence complex elements with
                // underscores produce a blocking warning in the Eclipse UI, or only a log line
                // outside Eclipse or in silent mode.
                if (errorMsg.length() == 0 && !underscoreComplexElementNameList.isEmpty()) {
                    if (BpdesignerPlugin.getDefault() != null && BpdesignerPlugin.isNonEclipse() == false
                            && BpdesignerPlugin.getDefault().isSilent() == false) {
                        final String[] buttons = { "Continue", "Cancel" };
                        // syncExec runs the dialog on the display thread and waits for it, so
                        // choice is set before the check below reads it.
                        Display.getDefault().syncExec(new Runnable() {

                            public void run() {

                                MessageDialog warning = new MessageDialog(Display.getCurrent().getActiveShell(),
                                        "Warning", null,
                                        "The following complex types cannot be used as collection in future as they have underscore in their name \n"
                                                + underscoreComplexElementNameList.toString(),

                                        MessageDialog.WARNING, buttons, 0);
                                warning.setBlockOnOpen(true);
                                // open() blocks because of setBlockOnOpen(true) and returns the
                                // index of the pressed button in buttons.
                                choice = warning.open();

                            }

                        });
                        // Cancel action
                        if (choice == 1 || choice == -1) {
                            // Closing the dialog without pressing a button gives -1, which counts
                            // as Cancel too.
                            errorMsg = "Publishing Cancelled";
                        }
                    } else {
                        LOG.warn("The following complex types cannot be used as collection in future as they have underscore in their name \n"
                                + underscoreComplexElementNameList.toString());
                    }

                }

                if (choice == 0) { // only cancel button click should not drop
                    // in here

                    if (!underscoreInCollectionElementNameList.isEmpty()) {
                        // The collection-underscore list is appended to any existing error rather
                        // than replacing it, so it can follow other messages.
                        errorMsg = errorMsg
                                .concat("\n The following complex types cannot be published as they have underscore in their name and are used in collection \n")
                                .concat(underscoreInCollectionElementNameList.toString());
                    }
                }

            } else {
                errorMsg = "No types are defined in the xsd";
            }
        }

        if (!"".equals(errorMsg)) {
            // On any error the current wrapper's metadata is cleared: the last one created by the
            // loop, or the caller's when no type of this file was reached. Wrappers already in
            // wrapperList stay listed.
            wrapper.getMetaData().clear();
        }

        if (LOG.isDebugEnabled()) {
            if (!"".equals(errorMsg)) {
                LOG.debug("Parsing failed for " + uri + ". Reason : " + errorMsg);
            }
        }
        return errorMsg;

    }

    /**
     * @return the wrapperList
     */
    public List<Wrapper> getWrapperList() {
        return this.wrapperList;
    }

    /**
     * @param xsdSchema
     */
    private void storeImportNamespaces(XSDSchema xsdSchema) {

        // Recursion reaches each import's and include's resolved schema; one that does not resolve
        // passes null, which ends that branch here.
        if (xsdSchema == null) {
            return;
        }

        final EList con = xsdSchema.getContents();
        Iterator iterator = con.iterator();

        while (iterator.hasNext()) {
            final Object obj = iterator.next();
            if (obj instanceof XSDImport) {
                final XSDImport imp = (XSDImport) obj;
                final String pnamespace = XSDUtils.getProprietaryNameSpace(this.propertiesHelper);
                // Import namespaces are put unconditionally, so a later entry for the same
                // namespace overwrites an earlier one; errorMsg is only passed to getQualifiedName
                // and cannot be changed by it.
                this.namespaceList.put(imp.getNamespace(), XSDHelper.getQualifiedName(imp.getNamespace(),
                        this.errorMsg, pnamespace));
                final XSDSchema xsdSchemaNew = imp.getResolvedSchema();
                storeImportNamespaces(xsdSchemaNew);

            } else if (obj instanceof XSDInclude) {
                final XSDInclude include = (XSDInclude) obj;
                final XSDSchema xsdSchemaNew = include.getResolvedSchema();
                storeImportNamespaces(xsdSchemaNew);
            }
        }
        // After its imports and includes, a schema's own target namespace is added only when
        // absent, so an entry already made for it keeps its value.
        final String xsdTargetNameSpace = xsdSchema.getTargetNamespace();
        if (!this.namespaceList.containsKey(xsdTargetNameSpace)) {
            final String pnamespace = XSDUtils.getProprietaryNameSpace(this.propertiesHelper);
            this.namespaceList.put(xsdTargetNameSpace, XSDHelper.getQualifiedName(xsdTargetNameSpace, this.errorMsg,
                    pnamespace));

        }

    }

    /**
     * @return the namespaceList
     */
    public HashMap<String, String> getImportNamespaces() {
        return this.namespaceList;
    }

    /**
     * To retrieve the complex attribute list type from the xsd file.
     * 
     * @param wrapper
     * @param type
     * 
     */

    private void setComplexAttribute(Wrapper wrapper, XSDComplexTypeDefinition type) {
        ArrayList<ComplexDataAttributes> childElementsList = new ArrayList<ComplexDataAttributes>();

        // Only a named type without a hyphen gets metadata; a hyphenated name sets errorMsg
        // instead and leaves the wrapper empty, though parse still adds it to wrapperList.
        if ((type != null) && (type.getName() != null) && !type.getName().contains("-")) {
            AttributeType attrType = null;
            // Default metadata of a new attribute is copied first, so the puts below override
            // those defaults.
            final Attribute attribute = AttributeTypeFactory.newAttribute();
            attrType = new AttributeType(attribute);
            wrapper.getMetaData().putAll(attrType.getMetaData());
            String qName = type.getQName();
            // Only the part after the first colon goes through getNameWithFirstUpper; the prefix
            // and colon are kept, so for "tns:order" the "tns:" stays and "order" is transformed.
            if (qName.contains(":")) {
                final int index = qName.indexOf(":");
                qName = type.getQName().substring(0, index + 1)
                        + this.helper.getNameWithFirstUpper(type.getQName().substring(index + 1));
            } else {
                qName = this.helper.getNameWithFirstUpper(type.getQName());
            }
            final String targetNamespace = this.helper.getTargetNamespace();
            final String pnamespace = XSDUtils.getProprietaryNameSpace(this.propertiesHelper);
            final String qualifiedName = XSDHelper.getQualifiedName(targetNamespace, this.errorMsg, pnamespace);
            // The resource id joins the qualified target namespace and the transformed type name,
            // for example "a.b" and "Order" give "a.b.Order", whose descriptor class name is
            // "a.b.descriptors.OrderDescriptor". The id is stored under three keys below.
            final String resourceId = qualifiedName + "." + this.helper.getNameWithFirstUpper(type.getName());
            wrapper.getMetaData().put("300", resourceId);
            wrapper.getMetaData().put("018", qName);
            wrapper.getMetaData().put("004", qName);
            wrapper.getMetaData().put("428", type.getQName());
            wrapper.getMetaData().put("410", qualifiedName);
            wrapper.getMetaData().put("393", resourceId);
            wrapper.getMetaData().put("419", generateDescriptorClassName(resourceId));
            wrapper.getMetaData().put("009", DataType.COMPLEX);
            wrapper.getMetaData().put("416", resourceId);
            wrapper.getMetaData().put("420", targetNamespace);

            // The companion .amd file is read once per complex type; its lookup by qName fills the
            // three shared lists before child elements are traversed.
            this.xmlparser = new XMLTemplateParser(this.workspaceXmlPath + ".amd");

            if (this.xmlparser != null) {
                // The casts expect the map's three keys to hold lists of the stated element types;
                // a missing key leaves the matching field null.
                HashMap<String, Object> uiPropsCustomValidationsMap = this.xmlparser.getCustomValidators(qName);
                this.uiPropsList = (ArrayList<AttrTypeUIProperty>) uiPropsCustomValidationsMap.get(UI_PROPERTIES_KEY);
                this.customValidationBeansList = (ArrayList<AttrCustomValidatorBean>) uiPropsCustomValidationsMap
                        .get(CUSTOM_VALIDATIONS_KEY);
                this.validatorsListFromAMD = (ArrayList<ValidatorHolder>) uiPropsCustomValidationsMap
                        .get(VALIDATIONS_LIST_FROMAMD_KEY);

                // setCustomValidationsRoot keys its map by the "004" value, so the put of qName
                // under "004" above must come first.
                if (null != this.customValidationBeansList) {
                    wrapper = setCustomValidationsRoot(wrapper);
                }

                if (this.uiPropsList != null) {
                    for (final AttrTypeUIProperty uiProperty : this.uiPropsList) {
                        wrapper = setUIPropertiesRoot(wrapper, uiProperty);
                    }
                }

            }

            // The transformed qName is the path root for children; paths feed lookup keys and the
            // .amd element lookups.
            childElementsList = traverseChildElements(type, qName);
            wrapper.getMetaData().put("431", childElementsList);
            final XSDAnnotation xsdAnnotation = type.getAnnotation();
            if (xsdAnnotation != null) {
                final EList docs = xsdAnnotation.getUserInformation();
                final Iterator<Element> elemntIter = docs.iterator();

                while (elemntIter.hasNext()) {
                    final Element element = elemntIter.next();
                    // Each documentation element overwrites "302", so the last one in the
                    // annotation wins.
                    wrapper.getMetaData().put("302", element.getTextContent());
                }
            }
        } else {
            this.errorMsg = "Complex type: " + type.getName() + " contains invalid charachter hyphen (-)";

        }
    }

    /**
     * This method traverses all child Elements
     * 
     * @param type
     * @return ArrayList
     * 
     */
    private ArrayList<ComplexDataAttributes> traverseChildElements(XSDComplexTypeDefinition type, String elementPath) {

        final ArrayList<ComplexDataAttributes> childElements = new ArrayList<ComplexDataAttributes>();
        // The content particle may be null; then no elements are extracted and only derived
        // content and attributes are added.
        XSDParticle complexParticle = type.getComplexType();

        ArrayList<ComplexDataAttributes> compAttribute = null;
        // Reset for each type because the flag is instance state left set by any earlier type.
        this.isDerivedRestriction = false;
        if (type.isSetDerivationMethod()) {
            // Complex content means the content type is a particle; otherwise the type has simple
            // content.
            final boolean isComplexContent = type.getContentType() instanceof XSDParticle;

            if (type.getDerivationMethod().equals(XSDDerivationMethod.RESTRICTION_LITERAL)) {
                this.isDerivedRestriction = true;
            }

            // For an extension with complex content the particle is taken
            // from getContent() instead of getComplexType().
            if (type.getDerivationMethod().equals(XSDDerivationMethod.EXTENSION_LITERAL) && isComplexContent) {
                complexParticle = (XSDParticle) type.getContent();
            }

            // The base contributes an entry for simple content of any derivation and for complex
            // extensions; complex content derived by restriction adds no base entry.
            if (!isComplexContent || !this.isDerivedRestriction) {
                getDerivedContentDetails(type, childElements);
            }

        }

        // Order of the result list: derived-content entry first, then elements, then attributes.
        if (complexParticle != null) {
            extractElements(childElements, complexParticle, type, elementPath);
        }
        compAttribute = populateAttributeDetails(type, elementPath);
        childElements.addAll(compAttribute);

        return childElements;
    }

    /**
     * @param type
     * @param childElements
     */
    private void getDerivedContentDetails(XSDComplexTypeDefinition type, ArrayList<ComplexDataAttributes> childElements) {
        final XSDTypeDefinition simpleType = type.getBaseTypeDefinition();
        final ComplexDataAttributes complexDataAttributes = new ComplexDataAttributes();
        // A built-in base such as xsd:string yields an entry named "Content"; a user-defined base
        // yields an entry named after that base type.
        if (simpleType.getTargetNamespace().equals(XSDNAMESPACE)) {
            complexDataAttributes.setName(CONTENT);
        } else {
            complexDataAttributes.setName(simpleType.getName());
        }
        // Extension is marked whenever the current type is not a restriction.
        if (!this.isDerivedRestriction) {
            complexDataAttributes.setExtension(true);
        }
        // The type string is resolved against the type's container, which the publish check
        // compares with the base's resource.
        final String datatype = getDataType(simpleType, type.getContainer());
        complexDataAttributes.setType(datatype);
        complexDataAttributes.setDescriptorClassName(generateDescriptorClassName(datatype));
        complexDataAttributes.setDescription(complexDataAttributes.getName());
        complexDataAttributes.setDefaultValue("");
        // The content entry always has exactly one occurrence.
        complexDataAttributes.setMaxOccurs(1);
        complexDataAttributes.setMinOccurs(1);
        // For restrictions the entry also records the qualified base name through
        // updateRestrictionBase.
        if (this.isDerivedRestriction) {
            complexDataAttributes.setSimpleContentRestriction(true);
            updateRestrictionBase(type, complexDataAttributes);
        }
        childElements.add(complexDataAttributes);
    }

    /**
     * This method will extract Elements
     * 
     * @param childElements
     * @param complexParticle
     * @param type
     * @param elementPath
     * 
     */

    private void extractElements(ArrayList<ComplexDataAttributes> childElements, XSDParticle complexParticle,
            XSDComplexTypeDefinition type, String elementPath) {

        final XSDParticleContent parContent = complexParticle.getContent();
        if (parContent instanceof XSDModelGroup) {
            final XSDModelGroup modelGroup = (XSDModelGroup) parContent;
            XSDCompositor compositor = modelGroup.getCompositor();
            // Only sequence and choice groups are read; an all group sets an error, and a particle
            // that is itself an element declaration sets another.
            if (compositor.equals(XSDCompositor.SEQUENCE_LITERAL) || compositor.equals(XSDCompositor.CHOICE_LITERAL)) {
                final EList particleList = modelGroup.getContents();
                final Iterator<XSDParticle> xsdParticleIterator = particleList.iterator();
                // The enclosing level's underscore list is saved and a fresh one installed, so
                // names collected while reading this group are reported for this level; nested
                // groups reached by recursion swap in their own list, and this one is restored
                // after the loop.
                final List<String> enclosingUnderscoreNames = underscoreElementNameList;
                underscoreElementNameList = new ArrayList<String>();
                while (xsdParticleIterator.hasNext()) {
                    ComplexDataAttributes complexDataAttributes = null;
                    final XSDParticle particle = xsdParticleIterator.next();
                    final XSDParticleContent xsdParticlecontent = particle.getContent();
                    if (xsdParticlecontent instanceof XSDElementDeclaration) {
                        final XSDElementDeclaration element = (XSDElementDeclaration) xsdParticlecontent;
                        // populateElementDetails builds the entry; the occurrence bounds set just
                        // after come from the particle and override anything set there.
                        complexDataAttributes = populateElementDetails(element, elementPath, particle.getMinOccurs());
                        if (this.isDerivedRestriction) {
                            updateRestrictionBase(type, complexDataAttributes);
                        }
                        // A maxOccurs of -1 is the unbounded value, which the collection test
                        // below treats like any count above 1.
                        complexDataAttributes.setMaxOccurs(particle.getMaxOccurs());
                        complexDataAttributes.setMinOccurs(particle.getMinOccurs());
                        complexDataAttributes.setIsAttribute(false);
                        complexDataAttributes.setIsAbstract(type.isAbstract());
                        childElements.add(complexDataAttributes);

                        String elementName = element.getName();
                        XSDTypeDefinition elementType = element.getType();
                        // A ref element has no name of its own; its name and type come from the
                        // resolved declaration.
                        if (elementName == null) {
                            final XSDElementDeclaration elementDeclaration = element.getResolvedElementDeclaration();
                            elementName = elementDeclaration.getName();
                            elementType = elementDeclaration.getTypeDefinition();
                        }

                        // Collections of a named complex type other than anyType have their item
                        // type's child elements checked for underscores.
                        if (complexDataAttributes.getMaxOccurs() > 1 || complexDataAttributes.getMaxOccurs() == -1) {
                            if (elementType.getComplexType() != null
                                    && (elementType.getName() != null && !elementType.getName().equals(ANY_TYPE))) {
                                // This assumes the collection item's complex content is a model
                                // group. Its particles that are not element declarations, such as
                                // a nested choice, are skipped.
                                final XSDModelGroup complexParticleCollection = (XSDModelGroup) (elementType
                                        .getComplexType()).getContent();

                                final Iterator<XSDParticle> xsdCollectionItemIterator = complexParticleCollection
                                        .getContents().iterator();
                                while (xsdCollectionItemIterator.hasNext()) {
                                    final XSDParticle collParticle = xsdCollectionItemIterator.next();
                                    if (!(collParticle.getContent() instanceof XSDElementDeclaration))
                                        continue;
                                    final XSDElementDeclaration elementDeclarationChild = (XSDElementDeclaration) collParticle
                                            .getContent();
                                    // A local declaration carries a name attribute in its DOM
                                    // element; without one the particle is a ref and name and type
                                    // come from the resolved declaration.
                                    final Node attribute = collParticle.getElement().getAttributes()
                                            .getNamedItem("name");
                                    String attributeName = null;
                                    XSDTypeDefinition elementTypeChild = null;

                                    if (attribute != null) {
                                        attributeName = attribute.getNodeValue();
                                        elementTypeChild = elementDeclarationChild.getType();

                                    } else {
                                        attributeName = elementDeclarationChild.getResolvedElementDeclaration()
                                                .getName();

                                        elementTypeChild = elementDeclarationChild.getResolvedElementDeclaration()
                                                .getTypeDefinition();

                                    }

                                    // Only complex-typed children with an underscore are recorded,
                                    // with the collection entry's type after its last dot; for
                                    // type "a.b.Order" and child "line_item" the entry reads
                                    // "line_item in Order".
                                    if (attributeName.contains("_")
                                            && elementTypeChild instanceof XSDComplexTypeDefinition) {

                                        this.underscoreInCollectionElementNameList.add(new StringBuilder()
                                                .append("\n\t")
                                                .append(attributeName)
                                                .append(" ")
                                                .append("in")
                                                .append(" ")
                                                .append(complexDataAttributes.getType().substring(
                                                        complexDataAttributes.getType().lastIndexOf('.') + 1))
                                                .toString());
                                    }

                                }

                            }

                        }
                        // Single-occurrence complex elements with an underscore go to the warning
                        // list with the path after its last colon; for path "tns:Order" and
                        // element "ship_to" the entry reads "ship_to in Order".
                        if (elementName.contains("_") && elementType instanceof XSDComplexTypeDefinition
                                && complexDataAttributes.getMaxOccurs() == 1) {
                            this.underscoreComplexElementNameList.add(new StringBuilder().append("\n\t")
                                    .append(elementName).append(" ").append("in").append(" ")
                                    .append(elementPath.substring(elementPath.lastIndexOf(':') + 1)).toString());
                        }

                    }

                    // Nested groups inside this group are flattened into the same child list.
                    if (xsdParticlecontent instanceof XSDModelGroupImpl) {
                        extractElementsUnderNestedCompositors(childElements, type, elementPath, xsdParticlecontent);
                    }

                }

                // Leading-underscore names found at this level are appended to the error after the
                // fixed message.
                if (!underscoreElementNameList.isEmpty()) {
                    this.errorMsg = this.errorMsg.concat(XSD_ELEMENTS_WITH_UNDERSCORE).concat(
                            underscoreElementNameList.toString());
                }
                // Restoring the enclosing list lets the caller's level keep collecting its own
                // names.
                underscoreElementNameList = enclosingUnderscoreNames;

            } else if (compositor.equals(XSDCompositor.ALL_LITERAL)) {
                this.errorMsg = "All literal is not supported";
            }
        } else if (parContent instanceof XSDElementDeclaration) {
            this.errorMsg = "Element declaration is not allowed";
        }

    }

    /**
     * @param childElements
     * @param type
     * @param elementPath
     * @param xsdParticlecontent
     */
    private void extractElementsUnderNestedCompositors(ArrayList<ComplexDataAttributes> childElements,
            XSDComplexTypeDefinition type, String elementPath, XSDParticleContent xsdParticlecontent) {
        final XSDModelGroupImpl element = (XSDModelGroupImpl) xsdParticlecontent;

        final EList<XSDParticle> particleImpl = element.getParticles();
        final Iterator<XSDParticle> iterator = particleImpl.iterator();
        final List<String> enclosingUnderscoreNames = underscoreElementNameList;
        underscoreElementNameList = new ArrayList<String>();
        while (iterator.hasNext()) {
            // Each particle of the nested group is cast to an element declaration, so this handles
            // one level of nested group holding only element particles.
            final XSDParticleImpl xsdParticle = (XSDParticleImpl) iterator.next();
            final XSDElementDeclaration elementDeclaration = (XSDElementDeclaration) xsdParticle.getContent();
            // Built like the elements of the outer group, with bounds from the particle, but
            // without the underscore and collection checks.
            final ComplexDataAttributes complexDataAttributes = populateElementDetails(elementDeclaration, elementPath,
                    xsdParticle.getMinOccurs());
            if (this.isDerivedRestriction) {
                updateRestrictionBase(type, complexDataAttributes);
            }
            complexDataAttributes.setMaxOccurs(xsdParticle.getMaxOccurs());
            complexDataAttributes.setMinOccurs(xsdParticle.getMinOccurs());
            complexDataAttributes.setIsAttribute(false);
            complexDataAttributes.setIsAbstract(type.isAbstract());
            childElements.add(complexDataAttributes);
        }

        // Leading-underscore names found in this nested group are reported separately from the
        // enclosing group's.
        if (!underscoreElementNameList.isEmpty()) {
            this.errorMsg = this.errorMsg.concat(XSD_ELEMENTS_WITH_UNDERSCORE).concat(
                    underscoreElementNameList.toString());
        }
        underscoreElementNameList = enclosingUnderscoreNames;
    }

    /**
     * This method extracts all the attributes for a Complex Type
     * 
     * @param type
     * @return ArrayList<ComplexDataAttributes>
     * 
     */

    private ArrayList<ComplexDataAttributes> populateAttributeDetails(XSDComplexTypeDefinition type, String elementPath) {
        final EList<XSDAttributeUse> xsdAttributeUse = type.getAttributeUses();
        final Iterator<XSDAttributeUse> attributeUseIterator = xsdAttributeUse.iterator();
        final ArrayList<ComplexDataAttributes> complexAttributeList = new ArrayList<ComplexDataAttributes>();
        ComplexDataAttributes complexDataAttributes = null;
        XSDTypeDefinition elementType = null;
        while (attributeUseIterator.hasNext()) {
            XSDAttributeUse attributeUse = null;
            final XSDAttributeGroupContent attributeGroupContent = attributeUseIterator.next();
            // Only XSDAttributeUse items become entries; anything else in the list is skipped.
            if (attributeGroupContent instanceof XSDAttributeUse) {
                attributeUse = (XSDAttributeUse) attributeGroupContent;
                final XSDAttributeDeclaration attributeDeclaration = attributeUse.getAttributeDeclaration();
                complexDataAttributes = new ComplexDataAttributes();
                complexDataAttributes.setName(attributeDeclaration.getName());
                complexDataAttributes.setDescription(attributeDeclaration.getName());
                // For path "tns:Order" and attribute "id" the key is Q + ".Order:id", where Q is
                // the qualified target namespace; see getLookupKey.
                complexDataAttributes.setLookupKey(getLookupKey(elementPath, attributeDeclaration.getName()));
                final XSDSimpleTypeDefinition attributeType = attributeDeclaration.getTypeDefinition();
                // The data type is resolved against the root container, which the publish check
                // uses to tell local from foreign types.
                final String datatype = getDataType(attributeType, type.getRootContainer());

                complexDataAttributes.setType(datatype);
                complexDataAttributes.setDescriptorClassName(generateDescriptorClassName(datatype));
                elementType = attributeDeclaration.getType();

                // Validators, UI properties and custom validations are added only when the
                // attribute's type is a simple type implementation.
                if (elementType instanceof XSDSimpleTypeDefinitionImpl) {
                    // A min-occurs of 0 is passed for every attribute, so each boolean attribute
                    // not named SELECT gains the IN validator from addValidators.
                    ArrayList<ValidatorHelper> validators = addValidators((XSDSimpleTypeDefinition) elementType,
                            attributeDeclaration.getName(), 0);
                    validators = updateValidatorParams(validators, this.validatorsListFromAMD);
                    if (!validators.isEmpty()) {
                        complexDataAttributes.setValidatorList(validators);
                    }
                    // These shared lists hold whatever the last .amd lookup stored, which after
                    // element extraction is the last element's lookup.
                    if (this.uiPropsList != null) {
                        for (final AttrTypeUIProperty uiProperty : this.uiPropsList) {
                            complexDataAttributes = setUIPropertiesMap(complexDataAttributes, uiProperty);
                        }
                    }

                    if (null != this.customValidationBeansList) {
                        complexDataAttributes = setCustomValidationMap(complexDataAttributes);
                    }

                }

                // Attributes always get bounds of exactly one.
                complexDataAttributes.setIsAttribute(true);
                complexDataAttributes.setMaxOccurs(1);
                complexDataAttributes.setMinOccurs(1);
                complexDataAttributes.setIsAbstract(type.isAbstract());

                final Object defaultValue = getDefaultValue(attributeDeclaration.getElement(), datatype);
                // JAVA_OBJECT entries always get an empty default; getDefaultValue is still called
                // above.
                if (datatype.equals("JAVA_OBJECT")) {
                    complexDataAttributes.setDefaultValue("");
                } else {
                    complexDataAttributes.setDefaultValue(defaultValue);
                }

                complexAttributeList.add(complexDataAttributes);
            }

        }
        return complexAttributeList;
    }

    /**
     * @param domElement
     * @param datatype
     */
    private Object getDefaultValue(Element domElement, String datatype) {
        Object value = "";
        // DOM getAttribute returns an empty string for an absent attribute, so the emptiness test
        // decides whether an XSD default exists.
        Object defaultValue = domElement.getAttribute(DEFAULTATTRIBUTE);

        // For timestamps every 'T' in the XSD default is replaced by a space, turning the
        // separator of an XSD dateTime value into a space.
        if (datatype.equals(DataType.TIMESTAMP.toString())) {
            if (defaultValue != null && !"".equals(defaultValue)) {
                defaultValue = defaultValue.toString().replace("T", " ");
            }
        }

        // Without an XSD default, the initial value of the DataType parsed from the type string is
        // used.
        if (defaultValue != null && !defaultValue.equals("")) {
            value = defaultValue;
        } else {
            final DataType bfdatatype = DataType.parseString(datatype);
            value = bfdatatype.getInitialValue();
        }
        return value;
    }

    /**
     * @param attributeType
     * @param concreteComponent
     * @return
     */
    private String getDataType(XSDTypeDefinition attributeType, XSDConcreteComponent concreteComponent) {
        String type = "";
        // Three cases: built-in types map through matchBfDatatype to a code that Integer.valueOf
        // parses into a DataType, or keep their own name when unmapped; anonymous types take their
        // base's code via getBaseDataType; named user types become a qualified name.
        if (attributeType.getTargetNamespace().equals(XSDNAMESPACE)) {
            final String dtype = this.helper.matchBfDatatype(attributeType.getName(), this.propertiesHelper);
            if (dtype != null) {
                final DataType datatype = new DataType(Integer.valueOf(dtype));
                type = datatype.toString();
            } else {
                type = (attributeType.getName());
            }
        } else if (attributeType.getName() == null) {
            // getBaseDataType returns null for unmapped, list or union bases, and that null is
            // returned as the type.
            type = getBaseDataType(attributeType);
            if (type != null) {
                final DataType datatype = new DataType(Integer.valueOf(type));
                type = datatype.toString();
            }
        } else {
            final String pnamespace = XSDUtils.getProprietaryNameSpace(this.propertiesHelper);
            final String namespace = XSDHelper.getQualifiedName(attributeType.getTargetNamespace(), this.errorMsg,
                    pnamespace);
            // Types in the proprietary namespace use only the transformed name; others are
            // prefixed with their qualified namespace, for example "a.b.Amount" instead of
            // "Amount".
            if (!pnamespace.equals(namespace)) {
                type = namespace + "." + this.helper.getNameWithFirstUpper(attributeType.getName());
            } else {
                type = this.helper.getNameWithFirstUpper(attributeType.getName());
            }
            // Only in publish mode is a referenced type from another schema checked for being
            // published.
            if (this.helper.isPublishAction()) {
                checkIfReferredTypesArePublished(attributeType, concreteComponent, type);
            }

        }
        return type;
    }

    /**
     * This method extracts all the elements for a Complex Type
     * 
     * @param element
     * @return ComplexDataAttributes
     * 
     */

    private ComplexDataAttributes populateElementDetails(XSDElementDeclaration element, String elementPath,
            Integer particleMinOccurs) {
        ComplexDataAttributes complexDataAttributes = new ComplexDataAttributes();
        String elementName = element.getName();
        XSDTypeDefinition elementType = null;
        // Three name cases: a ref takes name and type from the resolved declaration; a name
        // starting with an underscore is recorded for the current level's error and gets no type,
        // so its type string stays empty; otherwise the declared type is used.
        if (elementName == null) {
            final XSDElementDeclaration elementDeclaration = element.getResolvedElementDeclaration();
            elementName = elementDeclaration.getName();
            elementType = elementDeclaration.getTypeDefinition();

        } else if (elementName.charAt(0) == '_') {
            underscoreElementNameList.add(elementName);
        } else {
            elementType = element.getTypeDefinition();
        }

        complexDataAttributes.setLookupKey(getLookupKey(elementPath, elementName));
        complexDataAttributes.setName(elementName);
        complexDataAttributes.setDescription(elementName);
        String datatype = "";

        // Path "tns:Order" and element "items" give "tns:Order/items", used for the .amd lookup
        // and as the path for anonymous children.
        final String xmlElementPath = elementPath + "/" + elementName;
        // This lookup replaces the three shared lists, so the enclosing type's lookup values are
        // gone after its first element.
        if (this.xmlparser != null) {
            final HashMap<String, Object> uiPropsCustomValidationsMap = this.xmlparser
                    .getCustomValidators(xmlElementPath);
            this.uiPropsList = (ArrayList<AttrTypeUIProperty>) uiPropsCustomValidationsMap.get(UI_PROPERTIES_KEY);

            this.customValidationBeansList = (ArrayList<AttrCustomValidatorBean>) uiPropsCustomValidationsMap
                    .get(CUSTOM_VALIDATIONS_KEY);
            this.validatorsListFromAMD = (ArrayList<ValidatorHolder>) uiPropsCustomValidationsMap
                    .get(VALIDATIONS_LIST_FROMAMD_KEY);
        }

        if (elementType instanceof XSDComplexTypeDefinition) {
            final XSDComplexTypeDefinition complexType = (XSDComplexTypeDefinition) elementType;
            final boolean restrictionFlag;
            final String pnamespace = XSDUtils.getProprietaryNameSpace(this.propertiesHelper);
            final String namespace = XSDHelper.getQualifiedName(complexType.getTargetNamespace(), this.errorMsg,
                    pnamespace);
            // An anonymous complex type is traversed recursively. traverseChildElements resets
            // isDerivedRestriction, so the flag is saved first and restored afterwards, keeping
            // the enclosing type's restriction handling for its remaining elements.
            if (complexType.getName() == null) {
                restrictionFlag = this.isDerivedRestriction;
                if (this.uiPropsList != null) {
                    for (final AttrTypeUIProperty uiProperty : this.uiPropsList) {
                        complexDataAttributes = setUIPropertiesMap(complexDataAttributes, uiProperty);
                    }
                }
                if (null != this.customValidationBeansList) {
                    complexDataAttributes = setCustomValidationMap(complexDataAttributes);
                }
                // With no type name available, the type is the qualified target namespace plus the
                // element name.
                datatype = namespace + "." + this.helper.getNameWithFirstUpper(elementName);
                complexDataAttributes.setComplexDataAttributes(traverseChildElements(complexType, xmlElementPath));
                complexDataAttributes.setIsComplexAnonymous(true);

                // Recording the name lets parse reject a named type that clashes with this
                // anonymous type.
                anonymousTypeNameList.add(complexDataAttributes.getName());
                this.isDerivedRestriction = restrictionFlag;
            } else {
                // anyType maps to JAVA_OBJECT, which gets an empty default and an empty descriptor
                // class name.
                if (complexType.getName().equals(ANY_TYPE)) {
                    datatype = "JAVA_OBJECT";
                } else {
                    datatype = namespace + "." + this.helper.getNameWithFirstUpper(complexType.getName());
                }
                if (this.uiPropsList != null) {
                    for (final AttrTypeUIProperty uiProperty : this.uiPropsList) {
                        complexDataAttributes = setUIPropertiesMap(complexDataAttributes, uiProperty);
                    }
                }
                if (null != this.customValidationBeansList) {
                    complexDataAttributes = setCustomValidationMap(complexDataAttributes);
                }
                // Publish mode checks that a named type from another schema is already published.
                if (this.helper.isPublishAction()) {
                    checkIfReferredTypesArePublished(complexType, element, datatype);
                }
            }
        } else if (elementType instanceof XSDSimpleTypeDefinition) {
            XSDSimpleTypeDefinition simpleType = (XSDSimpleTypeDefinition) elementType;
            // An anonymous simple type is typed by its base, but the validators below still read
            // facets from the original anonymous type.
            if (simpleType.getName() == null) {
                complexDataAttributes.setIsSimpleAnonymous(true);
                simpleType = simpleType.getBaseTypeDefinition();
            }

            datatype = getDataType(simpleType, element.getRootContainer());

            // particleMinOccurs reaches addValidators, so optional boolean elements get the IN
            // validator.
            ArrayList<ValidatorHelper> validators = addValidators((XSDSimpleTypeDefinition) elementType, elementName,
                    particleMinOccurs);
            validators = updateValidatorParams(validators, this.validatorsListFromAMD);
            if (!validators.isEmpty()) {
                complexDataAttributes.setValidatorList(validators);
            }
            if (this.uiPropsList != null) {
                for (final AttrTypeUIProperty uiProperty : this.uiPropsList) {
                    complexDataAttributes = setUIPropertiesMap(complexDataAttributes, uiProperty);
                }
            }
            if (null != this.customValidationBeansList) {
                complexDataAttributes = setCustomValidationMap(complexDataAttributes);
            }

        }
        complexDataAttributes.setType(datatype);
        complexDataAttributes.setDescriptorClassName(generateDescriptorClassName(datatype));
        final Object defaultValue = getDefaultValue(element.getElement(), datatype);
        // The default's source is "BPD" when the XSD element has no default attribute, otherwise
        // "XSD".
        if (element.getElement().getAttribute(DEFAULTATTRIBUTE).equals("")) {
            complexDataAttributes.setDefaultValueSource("BPD");
        } else {
            complexDataAttributes.setDefaultValueSource("XSD");
        }
        if (datatype.equals("JAVA_OBJECT")) {
            complexDataAttributes.setDefaultValue("");
        } else {
            complexDataAttributes.setDefaultValue(defaultValue);
        }
        return complexDataAttributes;

    }

    /**
     * @param type
     * @param elementName
     * @param particleMinOccurs
     * @return ArrayList
     */
    private ArrayList<ValidatorHelper> addValidators(final XSDSimpleTypeDefinition type, final String elementName,
            Integer particleMinOccurs) {
        // Outside Eclipse the platform path is pushed into RestrictionHelper's shared properties
        // helper before its validators are built.
        if (BpdesignerPlugin.isNonEclipse()) {
            RestrictionHelper.propertiesHelper.setXsdPlatformPath(this.xsdPlatformPath);
        }
        ArrayList<ValidatorHelper> validators = RestrictionHelper.getValidators(type);
        // A null min-occurs skips the boolean check; setSimpleAttribute passes null for top-level
        // simple types.
        if (null == particleMinOccurs) {
            return validators;
        }
        // An optional boolean, with min-occurs 0, gets an IN validator unless the element is named
        // SELECT in any letter case.
        if (0 == particleMinOccurs && !elementName.equalsIgnoreCase("SELECT")
                && DataType.BOOLEAN.toString().equalsIgnoreCase(getDataType(type))) {
            validators.add(addINValidatorForBoolean());
        }
        return validators;
    }

    /**
     * @param attributeType
     * @return
     */
    private String getDataType(XSDTypeDefinition attributeType) {
        DataType datatype = null;
        String type = "";
        // Like the two-argument form but with no named-type case: every non-built-in type goes
        // through getBaseDataType and no publish check runs. addValidators uses it only to decide
        // whether a type is boolean.
        if (attributeType.getTargetNamespace().equals(XSDNAMESPACE)) {
            final String dtype = this.helper.matchBfDatatype(attributeType.getName(), this.propertiesHelper);
            if (dtype != null) {
                datatype = new DataType(Integer.valueOf(dtype));
                type = datatype.toString();
            } else {
                type = attributeType.getName();
            }
        } else {
            type = getBaseDataType(attributeType);
            if (type != null) {
                datatype = new DataType(Integer.valueOf(type));
                type = datatype.toString();
            }
        }
        return type;
    }

    /**
     * This method Add INValidator when column is boolean type and optional.
     * 
     * @return
     */
    private static ValidatorHelper addINValidatorForBoolean() {
        // Three parameter rows are built for FALSE, TRUE and BFUndefined, each with the value in
        // slot 1 and a bundle label in slot 3; updateValidatorParams later matches slot 3 against
        // .amd keys and replaces slot 1.
        final ValidatorHelper validatorHelper = new ValidatorHelper();
        validatorHelper.setProperty("300", "INValidator");
        validatorHelper.setProperty("001", "com.fennomex.bankfusion.validator.INValidator");
        // Labels come from the default locale's bundle; a missing key makes getString throw
        // MissingResourceException.
        final ResourceBundle bundle = BankFusionBundleSupport.getResourceBundle("commonsupport/Resource",
                Locale.getDefault());
        final ArrayList<Object> propParameters = new ArrayList<Object>();
        final Object[] paramData1 = new Object[4];
        paramData1[0] = Boolean.TRUE;
        paramData1[1] = Boolean.FALSE;
        paramData1[2] = Boolean.TRUE;
        paramData1[3] = bundle.getString("BooleanDataType.FALSE");
        propParameters.add(paramData1);
        final Object[] paramData2 = new Object[4];
        paramData2[0] = Boolean.TRUE;
        paramData2[1] = Boolean.TRUE;
        paramData2[2] = Boolean.TRUE;
        paramData2[3] = bundle.getString("BooleanDataType.TRUE");
        propParameters.add(paramData2);
        final Object[] paramData3 = new Object[4];
        paramData3[0] = Boolean.TRUE;
        paramData3[1] = BFUndefined.getInstance();
        paramData3[2] = Boolean.TRUE;
        paramData3[3] = bundle.getString("BooleanDataType.NOTSELECTED");
        propParameters.add(paramData3);
        validatorHelper.setProperty("058", propParameters);
        return validatorHelper;
    }

    /**
     * This method return the lookupKey for the given attributeName
     * 
     * @param elementPath
     * @param elementName
     * @return lookup key
     */
    private String getLookupKey(String elementPath, String elementName) {
        String lookUpKey = "";
        // For path "tns:Order/items" and name "qty", the path becomes Q + ".Order/items", every
        // '/' turns into ':' and ":qty" is appended, giving "Q.Order:items:qty" where Q is the
        // qualified target namespace. A path without a colon gives an empty key.
        final int index = elementPath.indexOf(':');
        if (index != -1) {
            final String pnamespace = XSDUtils.getProprietaryNameSpace(this.propertiesHelper);
            final String path = XSDHelper.getQualifiedName(this.helper.getTargetNamespace(), this.errorMsg, pnamespace)
                    + "." + elementPath.substring(index + 1);
            lookUpKey = path.replace('/', ':');
            lookUpKey = lookUpKey + ":" + elementName;
        }
        return lookUpKey;
    }

    /**
     * This method initiolizes the uiProperties for Element
     * 
     * @param cpxDataAttributes
     * @param uiProperty
     * @return cpxDataAttributes
     * 
     */
    private ComplexDataAttributes setUIPropertiesMap(ComplexDataAttributes cpxDataAttributes,
            AttrTypeUIProperty uiProperty) {

        // Property names match case-insensitively and an unknown name leaves the entry unchanged.
        // Boolean.valueOf turns anything other than "true" in any letter case into false.
        if (uiProperty.getPropertyName().equalsIgnoreCase("visible")) {
            cpxDataAttributes.setUIProperty("013", Boolean.valueOf(uiProperty.getPropertyValue()));

        } else if (uiProperty.getPropertyName().equalsIgnoreCase("disabled")) {
            cpxDataAttributes.setUIProperty("012", Boolean.valueOf(uiProperty.getPropertyValue()));

        } else if (uiProperty.getPropertyName().equalsIgnoreCase("UI Display Type")) {
            cpxDataAttributes.setUIProperty("047", UIDisplayType.parseString(uiProperty.getPropertyValue()));

        }

        else if (uiProperty.getPropertyName().equalsIgnoreCase("updatable")) {
            cpxDataAttributes.setUIProperty("064", Boolean.valueOf(uiProperty.getPropertyValue()));

        }

        else if (uiProperty.getPropertyName().equalsIgnoreCase("Input mask")) {
            cpxDataAttributes.setUIProperty("061", uiProperty.getPropertyValue());

        } else if (uiProperty.getPropertyName().equalsIgnoreCase("Output mask")) {
            cpxDataAttributes.setUIProperty("062", uiProperty.getPropertyValue());

        } else if (uiProperty.getPropertyName().equalsIgnoreCase("Date Format")) {
            // The words Full, Long, Medium and Short become "0" to "3"; any other non-blank value
            // is stored trimmed as given, and a blank value stores nothing.
            String string = uiProperty.getPropertyValue().trim();
            if (string.length() > 0) {
                if (FULLSTRING.equalsIgnoreCase(string)) {
                    string = String.valueOf(0);
                } else if (LONGSTRING.equalsIgnoreCase(string)) {
                    string = String.valueOf(1);
                } else if (MEDIUMSTRING.equalsIgnoreCase(string)) {
                    string = String.valueOf(2);
                } else if (SHORTSTRING.equalsIgnoreCase(string)) {
                    string = String.valueOf(3);
                }
                cpxDataAttributes.setUIProperty("360", string);
            }

        } else if (uiProperty.getPropertyName().equalsIgnoreCase("Time Format")) {
            // Time Format uses the same mapping as Date Format under its own key.
            String string = uiProperty.getPropertyValue().trim();
            if (string.length() > 0) {
                if (FULLSTRING.equalsIgnoreCase(string)) {
                    string = String.valueOf(0);
                } else if (LONGSTRING.equalsIgnoreCase(string)) {
                    string = String.valueOf(1);
                } else if (MEDIUMSTRING.equalsIgnoreCase(string)) {
                    string = String.valueOf(2);
                } else if (SHORTSTRING.equalsIgnoreCase(string)) {
                    string = String.valueOf(3);
                }
                cpxDataAttributes.setUIProperty("362", string);
            }
        }
        return cpxDataAttributes;
    }

    /**
     * This method initiolizes the customValidations list
     * 
     * @param cpxDataAttributes
     * @return cpxDataAttributes
     * 
     */
    private ComplexDataAttributes setCustomValidationMap(ComplexDataAttributes cpxDataAttributes) {

        // Non-null microflow IDs are collected; the map from entry name to IDs is set only when
        // the entry has a non-empty name and at least one ID, so an empty bean list leaves the
        // entry unchanged.
        if (null != this.customValidationBeansList) {
            final ArrayList<String> customValidationMFList = new ArrayList<String>();

            for (final AttrCustomValidatorBean customValidationBean : this.customValidationBeansList) {
                if (null != customValidationBean.getMicroflowID()) {
                    customValidationMFList.add(customValidationBean.getMicroflowID());
                }

            }
            final String attributeId = cpxDataAttributes.getName();

            if ((null != attributeId) && !"".equals(attributeId) && !customValidationMFList.isEmpty()) {
                final HashMap<String, ArrayList<String>> dataMap = new HashMap<String, ArrayList<String>>();
                dataMap.put(cpxDataAttributes.getName(), customValidationMFList);
                cpxDataAttributes.setCustomValidationMap("414", dataMap);
            }

        }
        return cpxDataAttributes;

    }

    /**
     * To retrieve the simple attribute type from the xsd file.
     * 
     * @param wrapper
     * @param type
     * 
     */

    private void setSimpleAttribute(Wrapper wrapper, final XSDSimpleTypeDefinition type) {
        DataType datatype = null;
        AttributeType attrType = null;
        final Attribute attribute = AttributeTypeFactory.newAttribute();
        attrType = new AttributeType(attribute);
        wrapper.getMetaData().putAll(attrType.getMetaData());
        String resourceId = "";
        AttributeType attributeType = null;

        String qName = type.getQName();
        // Same qName handling as for complex types: the prefix stays and only the part after the
        // first colon is transformed.
        if (qName.contains(":")) {
            final int index = qName.indexOf(":");
            qName = type.getQName().substring(0, index + 1)
                    + this.helper.getNameWithFirstUpper(type.getQName().substring(index + 1));
        } else {
            qName = this.helper.getNameWithFirstUpper(type.getQName());
        }
        final String targetNamespace = this.helper.getTargetNamespace();
        final String platformNameSpace = this.helper.getPlatformNameSpace();
        // An empty target namespace keeps the transformed name as resource id and the platform
        // namespace under "420"; an unmapped base removes "009" and records the base type name
        // under "303", which getStoredOrBaseType then reads.
        if ("".equals(targetNamespace)) {
            resourceId = this.helper.getNameWithFirstUpper(type.getName());
            final String dtype = getBaseDataType(type);
            if (dtype == null) {
                wrapper.getMetaData().put("303", this.helper.getNameWithFirstUpper(type.getBaseType().getName()));
                wrapper.getMetaData().remove("009");
            } else {
                datatype = new DataType(Integer.valueOf(dtype));
                wrapper.getMetaData().put("009", datatype);
            }
            wrapper.getMetaData().put("004", qName);
            wrapper.getMetaData().put("428", type.getQName());
            wrapper.getMetaData().put("420", platformNameSpace);
        } else {

            final String pnamespace = XSDUtils.getProprietaryNameSpace(this.propertiesHelper);
            final String qualifiedName = XSDHelper.getQualifiedName(targetNamespace, this.errorMsg, pnamespace);
            resourceId = qualifiedName + "." + this.helper.getNameWithFirstUpper(type.getName());
            wrapper.getMetaData().put("410", qualifiedName);
            wrapper.getMetaData().put("018", qName);
            wrapper.getMetaData().put("004", qName);
            wrapper.getMetaData().put("428", type.getQName());
            wrapper.getMetaData().put("420", targetNamespace);

            // With a namespace, an unmapped base stores an empty string under "009", which makes
            // getStoredOrBaseType return null so DefaultValue and Value keep their .amd text.
            final String dtype = getBaseDataType(type);
            if (dtype != null) {
                datatype = new DataType(Integer.valueOf(dtype));
                wrapper.getMetaData().put("009", datatype);
            } else {
                wrapper.getMetaData().put("009", "");
            }
            // Records the qualified restriction base under "415" when setSimpleTypeRestriction
            // finds one.
            setSimpleTypeRestriction(type, wrapper);

        }

        // Same .amd lookup as for complex types, keyed by the qName above; "004" is put in both
        // branches before setCustomValidationsRoot reads it.
        this.xmlparser = new XMLTemplateParser(this.workspaceXmlPath + ".amd");

        if (this.xmlparser != null) {
            final HashMap<String, Object> uiPropsCustomValidationsMap = this.xmlparser.getCustomValidators(qName);
            this.uiPropsList = (ArrayList<AttrTypeUIProperty>) uiPropsCustomValidationsMap.get(UI_PROPERTIES_KEY);
            this.customValidationBeansList = (ArrayList<AttrCustomValidatorBean>) uiPropsCustomValidationsMap
                    .get(CUSTOM_VALIDATIONS_KEY);
            this.validatorsListFromAMD = (ArrayList<ValidatorHolder>) uiPropsCustomValidationsMap
                    .get(VALIDATIONS_LIST_FROMAMD_KEY);
        }
        // UI properties run after "009" and "303" are set, because DefaultValue and Value read
        // them.
        if (this.uiPropsList != null) {
            for (final AttrTypeUIProperty uiProperty : this.uiPropsList) {
                wrapper = setUIPropertiesRoot(wrapper, uiProperty);

            }
        }
        if (null != this.customValidationBeansList && !this.customValidationBeansList.isEmpty()) {
            wrapper = setCustomValidationsRoot(wrapper);
        }
        // These entries are written only while errorMsg is still empty, so an error from any
        // earlier step of this parse, including earlier types, leaves them out.
        if ("".equals(this.errorMsg) && attributeType == null) {
            wrapper.getMetaData().put("300", resourceId);

            final String modifiedName = this.helper.getNameWithFirstUpper(type.getName());
            String lookupKey = modifiedName;

            // With a non-blank namespace the lookup key is the qualified namespace, a dot and the
            // transformed name; otherwise it is the name alone.
            if ((null != targetNamespace) && !"".equals(targetNamespace.trim())) {

                final String pnamespace = XSDUtils.getProprietaryNameSpace(this.propertiesHelper);
                lookupKey = XSDHelper.getQualifiedName(targetNamespace, this.errorMsg, pnamespace) + "." + modifiedName;

            }

            wrapper.getMetaData().put("416", lookupKey);

            // A null min-occurs means no boolean IN validator is added for a top-level simple
            // type.
            ArrayList<ValidatorHelper> validators = addValidators(type, qName, null);
            validators = updateValidatorParams(validators, this.validatorsListFromAMD);
            if (!validators.isEmpty()) {
                wrapper.getMetaData().put("110", validators);
            }
            final XSDAnnotation xsdAnnotation = type.getAnnotation();
            if (xsdAnnotation != null) {
                final EList docs = xsdAnnotation.getUserInformation();
                final Iterator<Element> elemntIter = docs.iterator();
                // Each documentation element overwrites "302", so the last one wins.
                while (elemntIter.hasNext()) {
                    final Element element = elemntIter.next();
                    wrapper.getMetaData().put("302", element.getTextContent());
                }
            }

        }
    }

    /**
     * Method to update Params when validators is contains in given
     * validatorList.
     * 
     * @param validatorList
     * @param validatorListFromAMD
     * @return
     */
    private ArrayList<ValidatorHelper> updateValidatorParams(ArrayList<ValidatorHelper> validatorList,
            ArrayList<ValidatorHolder> validatorListFromAMD) {
        Map<String, String> amdMap = null;
        String validatorName = null;
        // A null or empty .amd list returns the input list unchanged.
        if (null != validatorListFromAMD && !validatorListFromAMD.isEmpty()) {
            for (final ValidatorHolder validatorHolder : validatorListFromAMD) {
                boolean isUpdated = false;
                amdMap = validatorHolder.getAmdList();
                validatorName = validatorHolder.getValidatorName();
                for (final ValidatorHelper validatorHelper : validatorList) {
                    // Validators match when the holder's name equals the helper's toString(); in
                    // each parameter row slot 3 is the .amd key, and slot 1 is replaced in place
                    // by the mapped value when one exists.
                    if (validatorHolder.getValidatorName().equals(validatorHelper.toString())) {
                        Object list = validatorHelper.getProperty("058");
                        if (list != null) {
                            @SuppressWarnings("unchecked")
                            ArrayList<Object[]> paramList = ((ArrayList<Object[]>) list);
                            for (final Object[] objects : paramList) {
                                final Object value = amdMap.get(objects[3]);
                                if (value != null) {
                                    objects[1] = value;
                                }
                            }
                            validatorHelper.setProperty("058", list);
                            isUpdated = true;
                        }
                    }
                }
                // A holder with no matching validator that has a parameter list becomes a new
                // validator built by getValidator and appended to the list.
                if (!isUpdated) {
                    validatorList.add(getValidator(amdMap, validatorName));
                }
            }
        }
        return validatorList;
    }

    private ValidatorHelper getValidator(Map<String, String> amdMap, String className) {
        // Each .amd entry becomes a six-slot row copied from this template, with the value in slot
        // 1 and the key in slot 3, the same slots updateValidatorParams reads.
        final Object[] TEMPLATE_PARAMS = { Boolean.TRUE, "", Boolean.TRUE, "", null, null };
        ValidatorHelper helper = new ValidatorHelper();
        Hashtable<String, Object> metaData = new Hashtable<String, Object>();

        // The class name is the validator name under the validator package, and the bare name goes
        // under "300".
        metaData.put("001", "com.fennomex.bankfusion.validator." + className);
        metaData.put("300", className);
        ArrayList<Object[]> list = new ArrayList<Object[]>();
        // A null map gives a validator with an empty parameter list.
        if (amdMap != null) {
            for (final String key : amdMap.keySet()) {
                final Object[] params = new Object[6];
                // A fresh copy per row keeps rows from sharing one array, since slots are edited
                // per row.
                System.arraycopy(TEMPLATE_PARAMS, 0, params, 0, 6);
                params[1] = amdMap.get(key);
                params[3] = key;
                list.add(params);
            }
        }
        metaData.put("058", list);
        helper.setMetaData(metaData);
        return helper;
    }

    /**
     * return the basetype for simple type restriction
     * 
     * @param typeDefinition
     * @return String
     */
    private String getBaseDataType(XSDTypeDefinition typeDefinition) {
        String dtype = null;
        if (typeDefinition instanceof XSDSimpleTypeDefinition) {
            final XSDSimpleTypeDefinition type = (XSDSimpleTypeDefinition) typeDefinition;
            // Only atomic types are mapped; list and union types set an error and return null.
            if (type.getVariety().equals(XSDVariety.ATOMIC_LITERAL)) {

                dtype = this.helper.matchBfDatatype(type.getBaseType().getName(), this.propertiesHelper);

                String currencyAmountName = "bf.com.oblatro.bankfusion.attributes.BFAmount";

                // After the substring this is "BFAmount"; a type with that name, or whose direct
                // base has it, ignoring case, maps to the currency code.
                currencyAmountName = currencyAmountName.substring(currencyAmountName.lastIndexOf(".") + 1,
                        currencyAmountName.length());
                if (typeDefinition.getBaseType().getName().equalsIgnoreCase(currencyAmountName)
                        || (typeDefinition.getName() != null && typeDefinition.getName().equalsIgnoreCase(
                                currencyAmountName))) {
                    dtype = Integer.toString(DataType.CURRENCY.getType());
                }

                // When still unmapped and a target namespace exists, the loop walks up the base
                // chain until the next base lives in a schema whose location contains
                // XSDDataHelper.xsdSchemaLocation, then maps that base's name. For T restricting U
                // restricting V, with only V there: base becomes U, baseType V, the loop stops and
                // V's name is mapped.
                if (!this.helper.getTargetNamespace().equals("") && dtype == null) {

                    String schemaLoc = "";
                    XSDSimpleTypeDefinition baseType = type;
                    XSDSimpleTypeDefinition base = null;

                    do {
                        base = baseType;
                        baseType = baseType.getBaseTypeDefinition();
                        schemaLoc = baseType.getRootContainer().getSchema().getSchemaLocation();

                    } while (!schemaLoc.contains(XSDDataHelper.xsdSchemaLocation));
                    dtype = this.helper.matchBfDatatype(base.getBaseType().getName(), this.propertiesHelper);
                }
            } else if (type.getVariety().equals(XSDVariety.LIST_LITERAL)) {
                this.errorMsg = "List literal is not supported";
            } else if (type.getVariety().equals(XSDVariety.UNION_LITERAL)) {
                this.errorMsg = "Union literal is not supported";
            }
        }
        return dtype;
    }

    /**
     * @param type
     * @param complexDataAttributes
     */
    private void updateRestrictionBase(XSDComplexTypeDefinition type, ComplexDataAttributes complexDataAttributes) {

        final XSDTypeDefinition baseType = type.getBaseTypeDefinition();
        final String pnamespace = XSDUtils.getProprietaryNameSpace(this.propertiesHelper);
        // The base is written as qualified namespace, a dot and the transformed name, for example
        // "a.b.Address", and in publish mode it is also checked for publication.
        final String base = XSDHelper.getQualifiedName(baseType.getTargetNamespace(), this.errorMsg, pnamespace) + "."
                + this.helper.getNameWithFirstUpper(baseType.getName());

        if (base != null) {
            if (this.helper.isPublishAction()) {
                checkIfReferredTypesArePublished(baseType, type.getRootContainer(), base);
            }

            complexDataAttributes.setRestrictionBase(base);
        }
    }

    /**
     * To check for if the types are published.
     * 
     * @param baseType
     * @param complexTypeContainer
     * @param datatype
     * 
     */
    private void checkIfReferredTypesArePublished(final XSDTypeDefinition baseType,
            final XSDConcreteComponent complexTypeContainer, final String datatype) {
        // An error is recorded only when the resolved type lives in another resource than the
        // referring component, no AttributeType is registered for the datatype string, and the
        // type is not built in.
        final XSDTypeDefinition resolvedType = baseType.resolveTypeDefinition(baseType.getName());

        if (!complexTypeContainer.getRootContainer().equals(resolvedType.getRootContainer())
                && AttributeTypeFactory.getAttributeType(datatype) == null
                && !resolvedType.getTargetNamespace().equals(XSDNAMESPACE)) {

            // The first missing type starts the message and later ones are appended with a comma
            // unless their name already appears in it: A then B gives "Schema types are not
            // published: A, B".
            if ((this.errorMsg == null) || this.errorMsg.equals("")) {
                this.errorMsg = CHILD_NOT_PUBLISHIED_ERROR_MESSAGE + resolvedType.getName();
            } else {
                if (this.errorMsg.indexOf(resolvedType.getName()) == -1) {
                    this.errorMsg = this.errorMsg + ", " + resolvedType.getName();
                }
            }
        }
    }

    /**
     * Gives the type whose initial value the "DefaultValue" and "Value" properties store: the
     * DataType stored under "009". When "009" holds no DataType, the type is taken from the
     * attribute named under "303", except that an empty "009" gives null, so the property value
     * is stored.
     */
    private static DataType getStoredOrBaseType(final Wrapper wrap) {
        final Object storedType = wrap.getMetaData().get("009");
        DataType type = storedType instanceof DataType ? (DataType) storedType : null;
        if (type == null && !"".equals(storedType)) {
            final String baseAttr = (String) wrap.getMetaData().get("303");
            // The name under "303" must resolve to an attribute in AttributeTypeFactory, since its
            // data type is read directly.
            final Attribute attr = AttributeTypeFactory.getAttribute(baseAttr);
            type = attr.getDataType();
        }
        return type;
    }

    /**
     * To retrieve the properties of attribute and map it against the respective
     * attributes.
     * 
     * @param wrap
     * @param uiProperty
     * 
     */

    private Wrapper setUIPropertiesRoot(final Wrapper wrap, AttrTypeUIProperty uiProperty) {

        final String propertyName = uiProperty.getPropertyName();
        final String propertyValue = uiProperty.getPropertyValue();

        // Same case-insensitive matching as setUIPropertiesMap, with more property names for the
        // wrapper; unknown names change nothing.
        if (propertyName.equalsIgnoreCase("visible")) {
            wrap.getMetaData().put("013", Boolean.valueOf(propertyValue));

        } else if (propertyName.equalsIgnoreCase("disabled")) {
            wrap.getMetaData().put("012", Boolean.valueOf(propertyValue));

        } else if (propertyName.equalsIgnoreCase("UI Display Type")) {

            wrap.getMetaData().put("047", UIDisplayType.parseString(propertyValue));
        }

        else if (propertyName.equalsIgnoreCase("updatable")) {
            wrap.getMetaData().put("064", Boolean.valueOf(propertyValue));

        }

        else if (propertyName.equalsIgnoreCase("Input mask")) {
            wrap.getMetaData().put("061", propertyValue);

        } else if (propertyName.equalsIgnoreCase("Output mask")) {
            wrap.getMetaData().put("062", propertyValue);

        } else if (propertyName.equalsIgnoreCase("DefaultValue")) {

            // DefaultValue and Value store the type's initial value whenever a type is found, and
            // the .amd text only when getStoredOrBaseType returns null.
            final DataType type = getStoredOrBaseType(wrap);
            wrap.getMetaData().put("011", type != null ? type.getInitialValue() : propertyValue);

        } else if (propertyName.equalsIgnoreCase("Description")) {
            wrap.getMetaData().put("003", propertyValue);
        }

        else if (propertyName.equalsIgnoreCase("DisplayName")) {
            wrap.getMetaData().put("018", propertyValue);
        }

        else if (propertyName.equalsIgnoreCase("Label")) {
            wrap.getMetaData().put("046", propertyValue);
        }

        else if (propertyName.equalsIgnoreCase("State")) {
            wrap.getMetaData().put("086", propertyValue);
        }

        else if (propertyName.equalsIgnoreCase("Value")) {
            final DataType type = getStoredOrBaseType(wrap);
            wrap.getMetaData().put("010", type != null ? type.getInitialValue() : propertyValue);

        } else if (propertyName.equalsIgnoreCase("Date Format")) {
            // Date and Time Format map Full, Long, Medium and Short to "0" to "3", store other
            // non-blank values trimmed, and ignore blank ones.
            String string = propertyValue.trim();
            if (string.length() > 0) {
                if (FULLSTRING.equalsIgnoreCase(string)) {
                    string = String.valueOf(0);
                } else if (LONGSTRING.equalsIgnoreCase(string)) {
                    string = String.valueOf(1);
                } else if (MEDIUMSTRING.equalsIgnoreCase(string)) {
                    string = String.valueOf(2);
                } else if (SHORTSTRING.equalsIgnoreCase(string)) {
                    string = String.valueOf(3);
                }
                wrap.getMetaData().put("360", string);
            }

        } else if (propertyName.equalsIgnoreCase("Time Format")) {
            String string = propertyValue.trim();
            if (string.length() > 0) {
                if (FULLSTRING.equalsIgnoreCase(string)) {
                    string = String.valueOf(0);
                } else if (LONGSTRING.equalsIgnoreCase(string)) {
                    string = String.valueOf(1);
                } else if (MEDIUMSTRING.equalsIgnoreCase(string)) {
                    string = String.valueOf(2);
                } else if (SHORTSTRING.equalsIgnoreCase(string)) {
                    string = String.valueOf(3);
                }
                wrap.getMetaData().put("362", string);
            }
        }

        return wrap;
    }

    /**
     * This method initiolizes the customValidations list
     * 
     * @param wrapper
     * @return wrapper
     * 
     */
    private Wrapper setCustomValidationsRoot(final Wrapper wrapper) {

        // The microflow IDs are keyed by the wrapper's "004" name; with no name or no non-null
        // IDs, "414" is left untouched.
        if (null != this.customValidationBeansList) {

            final ArrayList<String> customValidationsMFList = new ArrayList<String>();

            for (final AttrCustomValidatorBean customValidationBean : this.customValidationBeansList) {
                if (null != customValidationBean.getMicroflowID()) {
                    customValidationsMFList.add(customValidationBean.getMicroflowID());
                }
            }

            final HashMap<String, ArrayList<String>> customValidationsMap = new HashMap<String, ArrayList<String>>();
            final String attributeName = (String) wrapper.getMetaData().get("004");

            if ((null != attributeName) && !"".equals(attributeName) && !customValidationsMFList.isEmpty()) {
                customValidationsMap.put(attributeName, customValidationsMFList);
                wrapper.getMetaData().put("414", customValidationsMap);
            }

        }
        return wrapper;
    }

    /**
     * Stores the restriction base of a simple type whose base is not a
     * built-in schema type.
     * 
     * @param typeDefinition
     * @param wrapper
     * 
     */

    private void setSimpleTypeRestriction(XSDTypeDefinition typeDefinition, Wrapper wrapper) {
        String dtype = null;
        if (typeDefinition instanceof XSDSimpleTypeDefinition) {
            final XSDSimpleTypeDefinition type = (XSDSimpleTypeDefinition) typeDefinition;
            if (type.getVariety().equals(XSDVariety.ATOMIC_LITERAL)) {

                dtype = this.helper.matchBfDatatype(type.getBaseType().getName(), this.propertiesHelper);

                // Runs only for atomic types whose direct base is unmapped and when a target
                // namespace exists. The base string uses this type's own namespace with its base's
                // name, and is stored under "415" only when this type's schema location lacks
                // XSDDataHelper.xsdSchemaLocation.
                if (!this.helper.getTargetNamespace().equals("") && dtype == null) {

                    String schemaLoc = "";
                    XSDSimpleTypeDefinition baseType = type;
                    schemaLoc = baseType.getRootContainer().getSchema().getSchemaLocation();
                    final String pnamespace = XSDUtils.getProprietaryNameSpace(this.propertiesHelper);
                    final String base = XSDHelper.getQualifiedName(baseType.getTargetNamespace(), this.errorMsg,
                            pnamespace)
                            + "."
                            + this.helper.getNameWithFirstUpper(baseType.getBaseTypeDefinition().getName());

                    if (!(schemaLoc.contains(XSDDataHelper.xsdSchemaLocation)) && base != null) {
                        wrapper.getMetaData().put("415", base);
                    }
                }
            }
        }
    }

    /**
     * Generate Descriptor class name from complex data attribute name
     * 
     * @param datatype
     */
    private String generateDescriptorClassName(String datatype) {
        // If the datatype itself not present then it will not end
        // with the package name
        if (datatype.lastIndexOf(".") <= 0) {
            // A type string with no dot, or whose only dot is its first character, has no package
            // part, for example "JAVA_OBJECT", and gets an empty descriptor name.
            return "";
        } else {

            // For "a.b.Order" this builds "a.b." + "descriptors" + "." + "Order" + "Descriptor",
            // that is "a.b.descriptors.OrderDescriptor".
            StringBuilder descriptorClassName = new StringBuilder().append(
                    datatype.substring(0, datatype.lastIndexOf(".") + 1)).append(DESCPKGSUFFIX);
            descriptorClassName.append(".");
            descriptorClassName.append(datatype.substring(datatype.lastIndexOf(".") + 1));
            descriptorClassName.append(DESCCLASSSUFFIX);
            return descriptorClassName.toString();
        }

    }

}
