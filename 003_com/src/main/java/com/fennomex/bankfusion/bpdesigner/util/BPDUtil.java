/*
 * Static helpers for the business process designer that work on step wrappers, their tag
 * attributes and diagrams inside an Eclipse workbench. Tag lookups take a colon-separated unique
 * key made of step id, tag table key, container and name. They find the step among a diagram's
 * steps, pick the tag table from the step wrapper, and then walk nested child tables held under
 * property "006". Other groups of methods validate mappings between vector and collection tags,
 * build hidden vector tags for collections, filter business process lists by namespace access,
 * call the server through synchronous commands, and handle workbench editors, markers and
 * preferences. Shared static state holds the current diagram, the rule list built by
 * convertRulesStringToList, the any-type map filled by getAllComplexTypePath, and the loaded icon
 * properties.
 */
package com.fennomex.bankfusion.bpdesigner.util;

import com.oblatro.bankfusion.artefactscope.namespace.ArtefactScopeNSComboControl;
import com.oblatro.bankfusion.common.ArtefactTypes;
import com.oblatro.bankfusion.common.artefacttypes.config.ArtefactTypeConfig;
import com.oblatro.bankfusion.common.artefacttypes.config.ArtefactTypesConfigLoader;
import com.oblatro.bankfusion.rule.Application;
import com.oblatro.bankfusion.rule.Artefact;
import com.oblatro.bankfusion.rule.Rule;
import com.oblatro.bankfusion.rule.RuleCategory;
import com.oblatro.bankfusion.rule.Rules;
import com.oblatro.bankfusion.rule.RulesConfigFactory;
import com.oblatro.bankfusion.subsystem.infrastructure.common.impl.SystemInformationManagerClient;
import com.fennomex.bankfusion.activitystepeditor.utils.AttributeWrapper;
import com.fennomex.bankfusion.bpd.BusinessProcessValueObject;
import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.bpdesigner.BPDRulesPage;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.model.AlternateFlow;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.BPLabel;
import com.fennomex.bankfusion.bpdesigner.model.Wire;
import com.fennomex.bankfusion.bpdesigner.model.commands.CreateAttributeCommand;
import com.fennomex.bankfusion.bpdesigner.syncutils.BOSWrapperFactory;
import com.fennomex.bankfusion.bpdesigner.syncutils.FeatureWrapperFactory;
import com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ScreenSyncUtils;
import com.fennomex.bankfusion.categorisation.CategoryManager;
import com.fennomex.bankfusion.core.BFUndefined;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaData;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.core.UIDisplayType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.core.attributes.ComplexDataAttributes;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.URL;
import java.rmi.MarshalledObject;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedSet;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Every member is static except getBpDiagram, and that method also reads the static diagram field.
 * All callers therefore share one diagram, one rule list, one any-type map and one icon table.
 */
public class BPDUtil {

    /**
     * Shared logger. Several methods write to it only at info level and then return a fallback
     * result instead of rethrowing.
     */
    private static final transient Log LOG = LogFactory.getLog(BPDUtil.class.getName());

    // Preference keys for persisting the namespace combo box selection
    private static final String ARTEFACT_NS_COMBO_IDX = "ARTEFACTNSCOMBOIDX";

    /**
     * Stores the namespace string itself. setNamespaceState trusts the stored index only while
     * this value is still a known namespace.
     */
    private static final String ARTEFACT_NS_COMBO_VALUE = "ARTEFACTNSCOMBOVALUE";

    /**
     * isNameLegal uses each character here as a StringTokenizer delimiter, so any name containing
     * one of them, including a space, is rejected.
     */
    public static final String ILLEGAL_TOKENS = "!\"\u00A3$%^&*()+|\\<>?@\'~#}]{[.,/:;=``\u00AC- ";

    /**
     * Current diagram, shared by all callers and replaced through setBpDiagram; it starts as null.
     */
    public static BPDiagram bpDiagram = null;

    /**
     * Maps icon file names to entries. initializeImageResources loads into it on every getIcons
     * call, and getIcons returns icons only for file names listed here.
     */
    private static Properties imageResources = new Properties();
    /**
     * List of rules got from Artefact Scoping preference page
     */
    private static List<Rule> ruleList = null;

    /**
     * Resolved relative to the plugin class by initializeImageResources.
     */
    private static final String IMAGE_ICONS_PROPERTY_FILE = "icons/iconFigure.properties";
    /**
     * As getAllComplexTypePath walks a tree it records here, by unique key, the JAVA_OBJECT
     * attributes whose "517" flag is true. Nothing in this class clears the map, and setAnyType
     * replaces it as a whole.
     */
    private static Map<String, Attribute> anyType = new HashMap<String, Attribute>();

    /**
     * Instance accessor over the static field, so it returns whatever setBpDiagram stored last
     * rather than state of this object.
     */
    public BPDiagram getBpDiagram() {
        return bpDiagram;
    }

    /**
     * Decides from the "300" resource id and the message descriptors whether a step needs a break.
     * "SavePoint" always qualifies. An "ExternalInteractionStep" qualifies when its webservice
     * respond flag is true. For that type and for "StartFatom" and "EndFatom", the descriptor list
     * under "101" is scanned, and any outgoing request with a negative timeout or any descriptor
     * marked respond-to-source qualifies. A missing or empty list gives false.
     */
    public static boolean isEIWithBreakFatom(Wrapper fatom) {
        Object resourceID = fatom.getProperty("300");
        if ("SavePoint".equals(resourceID))
            return true;
        // checkIfWebserviceRespondToSource reads the "019" table without a null check, so external
        // interaction steps reaching this test must have that table.
        if ("ExternalInteractionStep".equals(resourceID)
                && checkIfWebserviceRespondToSource(fatom)) {
            return true;
        }
        if ("ExternalInteractionStep".equals(resourceID)
                || "StartFatom".equals(resourceID)
                || "EndFatom".equals(resourceID)) {
            ArrayList alist = (ArrayList) fatom.getProperty("101");
            if (alist == null || alist.isEmpty())
                return false;
            for (int i = 0; i < alist.size(); i++) {
                MessageDescriptorWrapper msgDesc = (MessageDescriptorWrapper) alist.get(i);
                // Example: a descriptor with isIncoming false, isRequest true and timeout -1
                // returns true at once. With a timeout of 0 or more the loop moves on to the
                // respond-to-source test.
                if (!msgDesc.isIncoming() && msgDesc.isRequest() && msgDesc.getTimeOutPeriod() < 0) {
                    return true;
                }
                if (msgDesc.isRespondToSource())
                    return true;
            }
        }
        return false;
    }

    /**
     * Returns true when any message descriptor of a start, end or external interaction step uses
     * the "CMDHLP" data representation. Other step types and empty lists give false.
     */
    public static boolean isEIWithUDFData(Wrapper fatom) {
        Object resourceID = fatom.getProperty("300");
        if ("ExternalInteractionStep".equals(resourceID)
                || "StartFatom".equals(resourceID)
                || "EndFatom".equals(resourceID)) {
            ArrayList alist = (ArrayList) fatom.getProperty("101");
            if (alist == null || alist.isEmpty())
                return false;
            for (int i = 0; i < alist.size(); i++) {
                MessageDescriptorWrapper msgDesc = (MessageDescriptorWrapper) alist.get(i);
                // getDataRepresentation is dereferenced directly, so every descriptor in the list
                // must have a representation set.
                if (msgDesc.getDataRepresentation().equals("CMDHLP")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies only to steps that pass isEIWithBreakFatom. It checks whether tagID appears in the
     * "217" list of the last message descriptor; earlier descriptors are not consulted.
     */
    public static boolean isInputTag(Wrapper fatom, String tagID) {
        if (isEIWithBreakFatom(fatom)) {
            ArrayList alist = (ArrayList) fatom.getProperty("101");
            if (alist == null || alist.isEmpty())
                return false;
            MessageDescriptorWrapper msgDesc = (MessageDescriptorWrapper) alist.get(alist.size() - 1);
            // The "217" list is cast and used directly, so the last descriptor must carry it
            // whenever the step passes the break test.
            if (((ArrayList) msgDesc.getProperty("217"))
                    .contains(tagID))
                return true;
        }
        return false;

    }

    /**
     * Compares dtype with ten UIDisplayType constants using equals. dtype must not be null, and
     * any other display type returns false.
     */
    public static boolean isUIInput(Object dtype) {

        return (dtype.equals(UIDisplayType.TABLE) || dtype.equals(UIDisplayType.TEXTBOX)
                || dtype.equals(UIDisplayType.TEXTAREA) || dtype.equals(UIDisplayType.RADIOBUTTON)
                || dtype.equals(UIDisplayType.EDITABLECOMBOBOX)
                || dtype.equals(UIDisplayType.COMBOBOX) || dtype.equals(UIDisplayType.CHECKBOX)
                || dtype.equals(UIDisplayType.MASKED_TEXTFIELD)
                || dtype.equals(UIDisplayType.MASKED_VALUE_TEXTFIELD) || dtype
                .equals(UIDisplayType.PASSWORDBOX));
    }

    /**
     * Two tokenizer passes decide legality. The first pass returns delimiters as tokens, so a name
     * longer than one character that mixes legal and illegal characters yields more than one token
     * and fails; "ab c" splits into "ab", " " and "c". The second pass drops delimiters, so a name
     * made only of illegal characters, including a single "." , yields zero tokens and fails.
     * "abc" yields one token in both passes and is legal.
     */
    public static boolean isNameLegal(String name) {

        if (name == null)
            return false;

        // Blank input such as three spaces fails here, before any tokenizing.
        if (name.trim().length() < 1)
            return false;

        StringTokenizer strTokens = new StringTokenizer(name, ILLEGAL_TOKENS, true);

        if (name.length() > 1 && strTokens.countTokens() > 1)// both legal and illegal characters
            return false;

        strTokens = new StringTokenizer(name, ILLEGAL_TOKENS, false);

        if (strTokens.countTokens() == 0)// illegal characetrs combination
            return false;

        return true;
    }

    /**
     * Resolves a key of the form step:table:container:name against one step wrapper; the first
     * field is not compared with the wrapper. getTagAttribute picks the table named by the second
     * field and returns the container tag, or the named tag when the container is blank. When a
     * container is present, the name is then looked up inside it. Example: "S1:019:ORDER:ITEM"
     * reads ORDER from the "019" table and then ITEM under it, while "S1:019: :ITEM" reads ITEM
     * directly.
     */
    public static Attribute locateAttribute(String key, Wrapper wrapper) {

        boolean isContainerInfoPresent = checkIfContainerInfoPresent(key);

        String name = getTagAttributeName(key);

        Attribute tag = getTagAttribute(key, name, wrapper);

        if (tag != null && isContainerInfoPresent) {
            DataType tagDataType = tag.getDataType();
            // Non-complex containers, such as vectors, keep their children in a "006" table keyed
            // by name, so one lookup is enough. Complex and expression containers can need a
            // multi-level walk.
            if (!DataType.COMPLEX.equals(tagDataType) && !DataType.EXPRESSION.equals(tagDataType)) {
                Hashtable attrTable = (Hashtable) tag.getProperty("006");
                tag = (Attribute) attrTable.get(name);
            } else {
                tag = getChildComplexAttribute(tag, name);
            }
        }
        return tag;
    }

    /**
     * If a complex attribute has an attribute whose name is complex then the element name would be like parentName:childComplexName:childElementName, we need
     * to parse that
     * 
     * @param attribute
     * @param attributeName
     * @return
     */
    public static Attribute getChildComplexAttribute(Attribute attribute, String attributeName) {
        // Walks the colon-separated name one token at a time. Each token is looked up among the
        // current attribute's "006" children, and the walk steps into the child when found. A
        // token that is not found leaves the current attribute in place, so the next token is
        // searched at the same level. The result is the last child matched, or null if nothing
        // matched. Example: "ADDR:CITY" returns CITY when the parent has child ADDR and ADDR has
        // child CITY.
        Attribute childAttribute;
        Object key = null;
        childAttribute = null;
        String[] tokens = attributeName.split(":");

        // Check is the child attribute a complex datatype(Class:Class).
        if (tokens.length == 2 && tokens[0].equalsIgnoreCase(tokens[1])) {
            // For a name like "Item:Item" where the parent has no child called "Item", the parent
            // itself is the answer. If the parent has no "006" table at all, the walk below runs
            // instead and returns null.
            Hashtable elements = (Hashtable) attribute.getProperty("006");
            if (null != elements) {
                if (!elements.containsKey(tokens[1])) {
                    // Is not a complex type, return the same attribute.
                    return attribute;
                }

            }
        }

        for (int count = 0; count < tokens.length; count++) {
            Hashtable elements = (Hashtable) attribute.getProperty("006");
            if (null != elements) {
                Enumeration attrKeys = elements.keys();
                while (attrKeys.hasMoreElements()) {
                    key = attrKeys.nextElement();
                    if (tokens[count].equals(key)) {
                        childAttribute = (Attribute) elements.get(key);
                        attribute = childAttribute;
                        break;
                    }
                }
            }
        }
        return childAttribute;
    }

    /**
     * Returns the attribute if the element name matches with attribute name otherwise it returns the first attribute that matches with the same. <br>
     * This is useful when we are interested in returning the lower level complex child attribute like parentName:childName:grandChildName, we need to return
     * grandChildName attribute
     * 
     * @param attribute
     * @param attributeName
     * @return
     */
    public static Attribute getMatchingComplexAttribute(Attribute attribute, String attributeName) {
        // Display names under "018" are compared by the part after their last underscore. A
        // display name "Step1_AMT" therefore matches the name "AMT", and in that case the given
        // attribute itself is returned. Otherwise the walk works like getChildComplexAttribute,
        // but returns the first matched child whose display suffix equals the whole attributeName.
        // If none does, it returns the last child matched.
        Attribute childAttribute;
        Object key = null;
        childAttribute = null;
        String[] tokens = attributeName.split(":");
        // The "018" property must be present on the attribute and on each matched child, because
        // toString is called on it.
        String attributeDisplayName = attribute.getProperty("018").toString();
        if (attributeName.equals(attributeDisplayName.substring(attributeDisplayName
                .lastIndexOf('_') + 1))) {
            return attribute;
        }

        for (int count = 0; count < tokens.length; count++) {
            Hashtable elements = (Hashtable) attribute.getProperty("006");
            if (null != elements) {
                Enumeration attrKeys = elements.keys();
                while (attrKeys.hasMoreElements()) {
                    key = attrKeys.nextElement();
                    if (tokens[count].equals(key)) {
                        childAttribute = (Attribute) elements.get(key);
                        String ChildAttributeDisplayName = childAttribute.getProperty(
                                "018").toString();
                        if (attributeName.equals(ChildAttributeDisplayName
                                .substring(ChildAttributeDisplayName.lastIndexOf('_') + 1))) {
                            return childAttribute;
                        }
                        attribute = childAttribute;
                        break;
                    }
                }
            }
        }
        return childAttribute;
    }

    /**
     * This method shall check if its child attribute is of complex type and again complex type has optional tipe child tags.
     * 
     * @param attr
     * @return
     */
    public static boolean checkIfComplexTypeHoldsOptionalChildAttr(Attribute attr) {
        // Null gives false, and a non-complex attribute reports its own optional flag. A complex
        // attribute that is itself optional gives true. Otherwise only its complex children are
        // checked: each counts if it is optional or, recursively, if it holds an optional complex
        // descendant. Optional non-complex children of a complex attribute do not count.
        Hashtable childElements;
        Attribute childAttribute;
        Object key;

        key = null;
        childElements = null;
        childAttribute = null;

        if (null == attr) {
            return false;
        }

        if (!DataType.COMPLEX.equals(attr.getDataType())) {
            if (attr.isOptional()) {
                return true;
            }
        }
        if (!DataType.COMPLEX.equals(attr.getDataType())) {
            return false;
        }

        if (attr.isOptional()) {
            return true;
        }

        key = null;

        // A required complex attribute must have a "006" table, because isEmpty is called without
        // a null check.
        childElements = (Hashtable) attr.getProperty("006");
        if (childElements.isEmpty()) {
            return false;
        }

        childAttribute = null;

        Enumeration attrKeys = childElements.keys();
        while (attrKeys.hasMoreElements()) {
            key = attrKeys.nextElement();
            childAttribute = (Attribute) childElements.get(key);
            if (DataType.COMPLEX.equals(childAttribute.getDataType())) {

                if (childAttribute.isOptional()) {
                    return true;
                }

                if (checkIfComplexTypeHoldsOptionalChildAttr(childAttribute)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Checks whether an optional complex attribute has a non-complex child tag with a default value.
     * 
     * @param attr
     * @return
     */
    public static boolean checkIfAttrDefaultValueExists(Attribute attr) {
        // Only optional complex attributes are examined. Among their direct non-complex children,
        // any "011" value that is not a BFUndefined instance counts as a default. Complex children
        // are skipped, not searched.
        if (!DataType.COMPLEX.equals(attr.getDataType())) {
            return false;
        }

        if (!attr.isOptional()) {
            return false;
        }

        Hashtable elements = (Hashtable) attr.getProperty("006");
        if (elements.isEmpty()) {
            return false;
        }

        Attribute childAttribute = null;
        Iterator attributeValues = elements.values().iterator();
        while (attributeValues.hasNext()) {
            childAttribute = (Attribute) attributeValues.next();
            if (!childAttribute.getDataType().equals(DataType.COMPLEX)) {
                if (childAttribute.getProperty("011") instanceof BFUndefined) {
                    continue;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    public static DataType getChildComplexAttributeType(Attribute attribute, String attributeName) {
        // Works on the "431" lists of ComplexDataAttributes descriptors instead of live child
        // attributes. For each token it looks for a descriptor with that name in the current list.
        // After a match, the next list comes from the matched descriptor itself when it is
        // anonymous, or otherwise from the "431" list of the attribute the factory builds for its
        // type name. The type string of the descriptor left in childAttr is parsed into a
        // DataType. A name like "Item:Item" returns the attribute's own type.
        String[] tokens = attributeName.split(":");

        // Check is the child attribute a complex datatype(Class:Class).
        if (tokens.length == 2 && tokens[0].equalsIgnoreCase(tokens[1])) {
            return attribute.getDataType();
        }

        ComplexDataAttributes mainAttr = null;
        ComplexDataAttributes childAttr = null;
        for (int count = 0; count < tokens.length; count++) {
            ArrayList attributes = null;
            if (mainAttr != null) {
                if (mainAttr.getIsComplexAnonymous()) {
                    attributes = mainAttr.getComplexDataAttributes();
                } else if (mainAttr.getType() != null) {
                    attribute = AttributeTypeFactory.getAttribute(mainAttr.getType());
                    if (attribute != null) {
                        attributes = (ArrayList) attribute
                                .getProperty("431");
                    }

                }
            } else {
                attributes = (ArrayList) attribute.getProperty("431");
            }
            if (null != attributes) {
                for (int i = 0; i < attributes.size(); i++) {
                    if (attributes.get(i) instanceof ComplexDataAttributes) {
                        childAttr = (ComplexDataAttributes) attributes.get(i);
                        if (tokens[count].equals(childAttr.getName())) {
                            mainAttr = childAttr;
                            break;
                        }
                    }
                }
            }
        }

        // With no descriptors to examine, the type is UNKNOWN.
        if (childAttr == null) {
            return DataType.UNKNOWN;
        } else {
            return DataType.parseString(childAttr.getType());
        }

    }

    /**
     * Depth-first walk. Each child's unique key is added before its own children, so a parent key
     * always comes before its descendants in pathList, and sibling order follows Hashtable key
     * enumeration. Attributes without a "006" table, or with an empty one, end the recursion.
     */
    public static void getAllComplexTypePath(List pathList, Attribute attr) {
        Hashtable childAttrs = (Hashtable) attr.getProperty("006");

        if (childAttrs == null || childAttrs.isEmpty()) {
            return;
        }

        Attribute child = null;
        Enumeration enumeration = childAttrs.keys();
        while (enumeration.hasMoreElements()) {
            child = (Attribute) childAttrs.get(enumeration.nextElement());
            pathList.add(child.getUniqueKey());
            // Side effect: JAVA_OBJECT children whose "517" flag is true are recorded in the
            // shared anyType map. A false or missing flag adds nothing.
            if (child.getDataType().equals(DataType.JAVA_OBJECT)
                    && child.getProperty("517") != null) {
                if ((Boolean) child.getProperty("517")) {
                    anyType.put(child.getUniqueKey(), child);
                }

            }
            getAllComplexTypePath(pathList, child);
        }
    }

    /**
     * Every direct child key is added, but the method recurses only into children whose maxOccurs
     * is exactly 1. The contents of repeating children, unbounded (-1) children and children with
     * maxOccurs 0 are left out.
     */
    public static void getAllComplexTypePathExceptCollectionElements(List pathList, Attribute attribute) {
        Hashtable childAttrs = (Hashtable) attribute.getProperty("006");

        if (childAttrs == null || childAttrs.isEmpty())
            return;

        Attribute child = null;
        Enumeration enumeration = childAttrs.keys();
        while (enumeration.hasMoreElements()) {
            child = (Attribute) childAttrs.get(enumeration.nextElement());
            pathList.add(child.getUniqueKey());
            if (child.getMaxOccurs() == 1) {
                getAllComplexTypePathExceptCollectionElements(pathList, child);
            }
        }
    }

    /**
     * Only children that report isCollection are added and searched further. A collection nested
     * under a non-collection child is therefore never reached.
     */
    public static void getAllComplexTypePathForCollectionElements(List collectionPathList, Attribute attribute) {
        Hashtable childAttrs = (Hashtable) attribute.getProperty("006");
        if (childAttrs == null || childAttrs.isEmpty())
            return;

        Attribute child = null;
        Enumeration enumeration = childAttrs.keys();
        while (enumeration.hasMoreElements()) {
            child = (Attribute) childAttrs.get(enumeration.nextElement());
            if (child.isCollection()) {
                collectionPathList.add(child.getUniqueKey());
                getAllComplexTypePathForCollectionElements(collectionPathList, child);
            }
        }
    }

    /**
     * Takes the step id from the first field and delegates to the wrapper overload.
     * StringTokenizer skips empty fields but keeps a blank container " " as a token. So "S1:019:
     * :AMT" has four tokens and proceeds, while "S1:019::AMT" has three and returns null.
     */
    public static Attribute locateAttribute(String key, Map stepWrappers) {

        StringTokenizer strTokens = new StringTokenizer(key, ":");
        if (strTokens.countTokens() <= 3) {
            return null;
        }

        String stepID = strTokens.nextToken();
        if (stepWrappers.containsKey(stepID)) {
            return locateAttribute(key, (Wrapper) stepWrappers.get(stepID));
        }
        return null;
    }

    /**
     * Uses the same entry test as locateAttribute with a map, but resolves through
     * locateAttributeUsingCmplxAttrPath. That method passes the full key as the complex path, so a
     * child named like its parent can be told apart.
     */
    public static Attribute locateAttributeForPopulateStateObject(String key, Map stepWrappers) {

        StringTokenizer strTokens = new StringTokenizer(key, ":");
        if (strTokens.countTokens() <= 3) {
            return null;
        }

        String stepID = strTokens.nextToken();
        if (stepWrappers.containsKey(stepID)) {
            return locateAttributeUsingCmplxAttrPath(key, (Wrapper) stepWrappers.get(stepID));
        }
        return null;
    }

    /**
     * The hidden tag's name is itself the unique key of its origin, so it is resolved against the
     * given step list.
     */
    public static Attribute locateOriginOfHidden(Attribute hidden, List bpSteps) {
        String originKey = hidden.getName();
        return BPDUtil.locateAttribute(originKey, bpSteps);
    }

    public static Attribute locateAttribute(String key, List bpSteps) {
        // The step id is the text before the first colon. A key without a colon makes indexOf
        // return -1, and substring then throws StringIndexOutOfBoundsException.
        String attrId = key.substring(0, key.indexOf(':'));
        Wrapper fatom = getFatomById(attrId, bpSteps);

        if (fatom == null) {
            return null;
        }

        return locateAttribute(key, fatom);
    }

    public static Attribute locateOriginOfHidden(Attribute hidden, BPDiagram bpDiagram) {
        String originKey = hidden.getName();
        return BPDUtil.locateAttribute(originKey, bpDiagram);
    }

    public static Attribute locateAttribute(String key, BPDiagram bpDiagram) {
        // Collects the diagram's steps into a new list on every call, then resolves through the
        // list overload.
        ArrayList bpSteps = new ArrayList();
        bpDiagram.getBpSteps(bpSteps);
        return locateAttribute(key, bpSteps);
    }

    /**
     * Looks for attr among the values of each step's "022" table, where each value is a list of
     * attributes. contains uses equals, so an equal but distinct attribute also counts. Steps
     * without the table are skipped.
     */
    public static boolean hasMappings(Attribute attr, HashMap stepsByRef) {
        Object key;
        Wrapper step;
        Iterator itr = stepsByRef.keySet().iterator();
        while (itr.hasNext()) {
            key = itr.next();
            step = (Wrapper) stepsByRef.get(key);
            Hashtable mapping = (Hashtable) step.getProperty("022");
            if (mapping != null) {
                for (Iterator itr2 = mapping.values().iterator(); itr2.hasNext();) {
                    ArrayList alist = (ArrayList) itr2.next();
                    if (alist.contains(attr)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean hasMappings(Attribute attr, BPDiagram bpDiagram) {
        ArrayList bpSteps = new ArrayList();
        bpDiagram.getBpSteps(bpSteps);

        for (Iterator itr = bpSteps.iterator(); itr.hasNext();) {
            // Each listed step holds its step wrapper under "023", and that wrapper must be
            // non-null.
            Wrapper step = (Wrapper) ((Wrapper) itr.next()).getProperty("023");
            Hashtable mapping = (Hashtable) step.getProperty("022");
            if (mapping != null) {
                for (Iterator itr2 = mapping.values().iterator(); itr2.hasNext();) {
                    ArrayList alist = (ArrayList) itr2.next();
                    if (alist.contains(attr)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Checks three things in order. First, whether the attribute's own step has a "022" entry for
     * its unique key. Second, for vectors, whether that table holds a child's key or the container
     * key. Third, whether any step's "019" table is keyed by the unique key or by the container
     * key. The attribute's step must be in stepsByID and have a "022" table, and every step must
     * have a "019" table.
     */
    public static boolean isReferenced(Attribute attr, HashMap stepsByID) {
        Object containerKey;
        Hashtable vectAttrs;
        Attribute vectAttr;
        Wrapper stepWrapper;
        Hashtable mapping;
        Iterator itr;

        stepWrapper = (Wrapper) stepsByID.get(attr.getStepID());
        mapping = (Hashtable) stepWrapper.getProperty("022");
        if (mapping.containsKey(attr.getUniqueKey())) {
            return true;
        }

        containerKey = attr.getProperty("051");
        if (containerKey != null) {
            // The container key is built from the step id, the "080" value, a blank container and
            // the container name. For step S1, "019" and container ORDER it is "S1:019: :ORDER".
            containerKey = attr.getStepID() + ":"
                    + attr.getProperty("080") + ": :"
                    + containerKey;
        }

        if (attr.getDataType().equals(DataType.VECTOR)) {
            vectAttrs = (Hashtable) attr.getProperty("006");
            if (vectAttrs != null) {
                for (itr = vectAttrs.values().iterator(); itr.hasNext();) {
                    vectAttr = (Attribute) itr.next();
                    if (mapping.containsKey(vectAttr.getUniqueKey())
                            || containerKey != null && mapping.containsKey(containerKey)) {
                        return true;
                    }
                }
            }
        }

        for (itr = stepsByID.values().iterator(); itr.hasNext(); ) {
            stepWrapper = (Wrapper) itr.next();
            if (((Hashtable) stepWrapper.getProperty("019"))
                    .containsKey(attr.getUniqueKey())) {
                return true;
            }

            if (containerKey != null
                    && ((Hashtable) stepWrapper.getProperty("019"))
                    .containsKey(containerKey)) {
                return true;
            }
        }
        return false;
    }

    public static Attribute cloneAddHiddenTag(Attribute destAttr, HashMap stepsByRef,
            Wrapper currentStep, boolean withMapping) {
        // Clones destAttr onto currentStep through HiddenTagHelper, using the "019" key. With
        // withMapping set, the step that owns destAttr is found in stepsByRef by its "027" value.
        // The clone is appended to the list under destAttr's unique key in that step's "022"
        // table, and the list is created on first use. That step and its table must exist.
        Attribute newAttr;
        Wrapper sourceFatom;
        Hashtable mappers;
        ArrayList refs;
        String desc;
        String uKey = destAttr.getUniqueKey();

        desc = destAttr.getDescription();
        if (desc == null)
            desc = "";

        newAttr = HiddenTagHelper.cloneTag(destAttr, currentStep, "019");
        if (withMapping) {
            sourceFatom = (Wrapper) stepsByRef.get(destAttr.getProperty("027"));
            mappers = (Hashtable) sourceFatom.getProperty("022");
            refs = (ArrayList) mappers.get(uKey);
            if (refs == null) {
                refs = new ArrayList();
                mappers.put(uKey, refs);
            }
            refs.add(newAttr);
        }
        return newAttr;
    }

    public static String findStepIDByName(Attribute attr, HashMap stepsByID) {

        // Removes "_" plus the attribute name from the end of the "018" display name to get a step
        // name. It then returns the id of the first step whose name is a prefix of that step name.
        // Example: display "Calc_AMT" with name "AMT" gives "Calc", which matches a step named
        // "Calc" or "Ca". HashMap iteration order decides between several prefix matches, and null
        // means none matched. A display name without that suffix makes substring throw.
        String stepName = "";
        String dispname = (String) attr.getProperty("018");
        stepName = dispname.substring(0, dispname.lastIndexOf("_" + attr.getName()));

        for (Iterator itr = stepsByID.keySet().iterator(); itr.hasNext();) {
            Object stepID = itr.next();
            Wrapper step = ((Wrapper) stepsByID.get(stepID));
            if (stepName.startsWith(step.getName())) {
                return stepID.toString();
            }
        }
        return null;
    }

    /**
     * Creates a marker of the given type on the resource and sets its location, message and
     * severity. A CoreException is logged at info level and swallowed. The closing log line is
     * written whether or not the marker was created.
     */
    public static void addTasks(String type, String taskDesc, String location, IResource resource,
            int severity) {
        try {
            IMarker marker = resource.createMarker(type);

            marker.setAttribute(IMarker.LOCATION, location);
            marker.setAttribute(IMarker.MESSAGE, taskDesc);
            marker.setAttribute(IMarker.SEVERITY, severity);
        } catch (CoreException e) {
            if (LOG.isInfoEnabled()) {
                LOG.info("Error while adding the task");
            }
        }

        if (LOG.isInfoEnabled()) {
            LOG.info("Adding task :" + taskDesc);
        }
    }

    /**
     * The true argument also deletes markers of subtypes of the given type, down to the given
     * depth. Failures are only logged.
     */
    public static void deleteMarkers(String type, IFile file, int depth) {
        try {
            file.deleteMarkers(type, true, depth);
        } catch (CoreException e) {
            BPDUtil.LOG.error("Error in deleting marker." + e.getMessage());
        }
    }

    /**
     * Flattens the selection into files with the given extension, expanding folders and projects
     * through processResource. A null extension keeps every file.
     */
    public static IFile[] getListStructuredSelection(IStructuredSelection sel, String extension) {
        IStructuredSelection structuredSelection = sel;
        Iterator iter = structuredSelection.iterator();
        ArrayList resources = new ArrayList();
        while (iter.hasNext()) {
            Object res = iter.next();
            resources.addAll(processResource(res, extension));
        }
        return (IFile[]) resources.toArray(new IFile[resources.size()]);
    }

    /**
     * Compares case-insensitively with each entry of ArtefactTypes.BF_ARTEFACT_EXTENSIONS; null
     * gives false.
     */
    public static boolean checkIsPlatformArtefact(String extension) {
        String[] extensions = ArtefactTypes.BF_ARTEFACT_EXTENSIONS;
        for (String bfExtension : extensions) {
            if (extension != null && extension.equalsIgnoreCase(bfExtension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recursive search that stops at the first file whose extension matches, ignoring case.
     * Folders and projects are searched through their members. A failure to list members, or any
     * other exception, yields false, so an error looks the same as no match.
     */
    public static boolean hasFile(IResource res, String extension) {
        try {
            if (res instanceof IFile) {
                IFile file = (IFile) res;
                if (file.getFileExtension() != null
                        && file.getFileExtension().equalsIgnoreCase(extension)) {
                    return true;
                }
                return false;
            } else if (res instanceof IFolder) {
                IFolder folder = (IFolder) res;
                try {
                    IResource[] members = folder.members();
                    for (int i = 0; i < members.length; i++) {
                        if (hasFile(members[i], extension)) {
                            return true;
                        }
                    }
                    return false;
                } catch (CoreException e) {
                    if (BPDUtil.LOG.isInfoEnabled()) {
                        BPDUtil.LOG.info("Exception in File extensions");
                    }
                    return false;
                }
            } else if (res instanceof IProject) {
                IProject project = (IProject) res;
                try {
                    IResource[] members = project.members();
                    for (int i = 0; i < members.length; i++) {
                        if (hasFile(members[i], extension)) {
                            return true;
                        }
                    }
                    return false;
                } catch (CoreException e) {
                    if (BPDUtil.LOG.isInfoEnabled()) {
                        BPDUtil.LOG.info("Exception in File extensions");
                    }
                    return false;
                }
            }
            return false;
        } catch (Exception e) {
            if (LOG.isInfoEnabled()) {
                LOG.info("Exception in File extensions");
            }
            return false;
        }
    }

    /**
     * Follows the same walk as hasFile but collects every matching file instead of stopping. A
     * failure to list one folder's members loses only that folder's files; files already collected
     * are kept.
     */
    public static ArrayList processResource(Object res, String extension) {
        ArrayList resources = new ArrayList();
        try {
            if (res instanceof IFile) {
                IFile file = (IFile) res;

                if (extension == null
                        || file.getFileExtension() != null
                        && file.getFileExtension().equalsIgnoreCase(extension)) {
                    resources.add(file);
                }
            } else if (res instanceof IFolder) {
                IFolder folder = (IFolder) res;
                try {
                    IResource[] members = folder.members();
                    for (int i = 0; i < members.length; i++) {
                        resources.addAll(processResource(members[i], extension));
                    }
                } catch (CoreException e) {
                    if (BPDUtil.LOG.isInfoEnabled()) {
                        BPDUtil.LOG.info("Exception in processResource");
                    }
                }
            } else if (res instanceof IProject) {
                IProject project = (IProject) res;
                try {
                    IResource[] members = project.members();
                    for (int i = 0; i < members.length; i++) {
                        resources.addAll(processResource(members[i], extension));
                    }
                } catch (CoreException e) {
                    if (BPDUtil.LOG.isInfoEnabled()) {
                        BPDUtil.LOG.info("Exception in processResource");
                    }
                }
            }
        } catch (Exception e) {
            if (BPDUtil.LOG.isInfoEnabled()) {
                BPDUtil.LOG.info("Exception in processResource");
            }
        }
        return resources;
    }

    /**
     * Writes the step into a MarshalledObject and reads it back, which produces a deep copy
     * through serialization. The wrapper and everything it references must be Serializable;
     * otherwise null is returned.
     */
    public static Wrapper getStepWrapperCopy(Wrapper step) {
        try {
            MarshalledObject mObj = new MarshalledObject(step);
            return (Wrapper) mObj.get();
        } catch (Exception e) {
            if (LOG.isInfoEnabled()) {
                LOG.info("Exception in getStepWrapperCopy method");
            }
            return null;
        }
    }

    /**
     * Visits every step in the diagram and stamps the tags of the step wrapper held under "023".
     */
    public static void assignIdTypeContainer(BPDiagram bpDiagram) {
        Wrapper fatom;
        ArrayList bpSteps = new ArrayList();
        bpDiagram.getBpSteps(bpSteps);

        Wrapper bpStep = null;
        fatom = null;

        for (Iterator iter = bpSteps.iterator(); iter.hasNext();) {
            bpStep = (Wrapper) iter.next();
            fatom = (Wrapper) bpStep.getProperty("023");
            assignIdTypeContainer(fatom);
        }
    }

    /**
     * Stamps both the "019" and "020" tables of one step; top-level tags get no container.
     */
    public static void assignIdTypeContainer(Wrapper fatom) {
        String stepId = (String) fatom.getProperty("027");
        Hashtable inTags = (Hashtable) fatom.getProperty("019");
        setIdTypeContainer(stepId, inTags, "019", null);

        Hashtable outTags = (Hashtable) fatom.getProperty("020");
        setIdTypeContainer(stepId, outTags, "020", null);
    }

    /**
     * For each tag in the table: when its map key differs from its name, the key becomes its id;
     * "027" is set to the step id and "080" to the table key. "051" is set to the enclosing tag's
     * key, or removed at top level. Vector, complex and expression tags recurse with their own key
     * as container, so a grandchild gets its immediate parent's key. Example: ORDER with child
     * ITEM in "019" of S1 gives ITEM "027"=S1, "080"="019", "051"="ORDER".
     */
    private static void setIdTypeContainer(String stepId, Hashtable tags, String inputoutput,
            String container) {
        if (tags == null) {
            return;
        }
        for (Iterator keys = tags.keySet().iterator(); keys.hasNext();) {
            Object key = keys.next();
            Attribute attr = (Attribute) tags.get(key);
            if (!attr.getName().equals(key)) {
                attr.setID(key.toString());
            }
            attr.setProperty("027", stepId);
            attr.setProperty("080", inputoutput);
            if (container != null) {
                attr.setProperty("051", container);
            } else {
                // Removing the entry, instead of leaving it, means a top-level tag never reports a
                // container from an earlier call.
                attr.getMetaData().remove("051");
            }
            DataType type = (DataType) attr.getProperty("009");
            if (DataType.VECTOR.equals(type) || DataType.COMPLEX.equals(type)
                    || DataType.EXPRESSION.equals(type)) {
                Hashtable attrs = (Hashtable) attr.getProperty("006");
                if (attrs == null) {
                    continue;
                }
                setIdTypeContainer(stepId, attrs, inputoutput, key.toString());
            }
        }
    }

    public static String parseUniqueKey(String uKey, String metaKey) {
        // Splits on colons and returns the field chosen by metaKey: "027" gives the first field,
        // "080" the second and "051" the third. "044" and "394" give the rest of the key from the
        // name onward, with colons restored; any other metaKey gives null. StringTokenizer skips
        // empty fields, so keys use a single space for a blank container. Example: for "S1:019:
        // :A:B", both "044" and "394" give "A:B".
        StringTokenizer strTokens = new StringTokenizer(uKey,
                ":");
        String detail = null;
        if (strTokens.hasMoreTokens()) {
            detail = strTokens.nextToken();
        }
        if (metaKey.equals("027")) {
            return detail;
        }

        if (strTokens.hasMoreTokens()) {
            detail = strTokens.nextToken();
        }
        if (metaKey.equals("080")) {
            return detail;
        }

        if (strTokens.hasMoreTokens()) {
            detail = strTokens.nextToken();
        }
        if (metaKey.equals("051")) {
            return detail;
        }

        if (strTokens.hasMoreTokens()
               ) {
            // For "394" a non-blank container stays as the first part: "S1:019:C:A:B" gives
            // "C:A:B", while "044" gives "A:B". A blank container is replaced by the next token.
            if (!metaKey.equals("394") || "".equals(detail.trim()))
                detail = strTokens.nextToken();
        }

        while (strTokens.hasMoreTokens()) {
            StringBuffer strBufDetail = new StringBuffer(detail);
            strBufDetail.append(":");
            strBufDetail.append(strTokens.nextToken());
            detail = strBufDetail.toString();
        }
        if (metaKey.equals("044") || metaKey.equals("394")) {

            return detail;
        }

        return null;
    }

    public static Wrapper getFatomById(String stepId, List bpSteps) {
        // Linear search. Each entry holds its step wrapper under "023", and that wrapper's "027"
        // value is compared with stepId. A null stepId gives null.
        if (stepId == null) {
            return null;
        }

        String fatomId = null;
        Wrapper tempFatom = null;
        Wrapper tempStep = null;
        Iterator steps = bpSteps.iterator();
        while (steps.hasNext()) {
            tempStep = (Wrapper) steps.next();
            tempFatom = (Wrapper) tempStep.getProperty("023");
            fatomId = (String) tempFatom.getProperty("027");
            if (stepId.equals(fatomId)) {
                return tempFatom;
            }
        }
        return null;
    }

    public static boolean findReplaceProductID(Wrapper productWrapper, String fileID) {
        // Scans the "066" features for each "AttributeCollectionFeature" and reads its PRODUCTID
        // attribute. At the first one whose value differs from fileID, both the value and "011"
        // are set to fileID and true is returned. Features that already hold fileID are passed
        // over. The "066" list must exist, and PRODUCTID must be present with a non-null value.
        ArrayList alist = (ArrayList) productWrapper.getProperty("066");

        Wrapper attrColFtr;
        for (Iterator itr = alist.iterator(); itr.hasNext(); ) {
            attrColFtr = (Wrapper) itr.next();
            if ("AttributeCollectionFeature".equals(attrColFtr.getResourceID())) {
                Attribute prodAttr = (Attribute) ((Hashtable) attrColFtr
                        .getProperty("006")).get("PRODUCTID");
                String productID = (String) prodAttr.getValue();
                if (!productID.equals(fileID)) {
                    prodAttr.setValue(fileID);
                    prodAttr.setProperty("011", fileID);
                    return true;
                }
            }
        }
        return false;
    }

    public static Vector getBPsVector() {
        Vector bpVector;
        // The category manager's list is sorted in place by each entry's toString. A sort failure
        // is logged and the list is returned as it stands.
        bpVector = CategoryManager.getInstance().getBPList();
        try {
            sortVector(bpVector);
        } catch (Exception e) {
            LOG.error("in getBPList ", e);
        }
        return bpVector;
    }

    public static Object getObjectFromServer(CommandHelper commandHelper) {
        Object obj = null;

        try {
            // A null reply and any exception both become null, so callers cannot tell them apart.
            obj = MessagingManager.getInstance().executeCommandSync(commandHelper);
            if (obj != null) {
                return obj;
            }
            else {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("No object received from server");
                }
            }
        } catch (Exception e) {
            LOG.error("", e);
        }
        return null;
    }

    public static boolean addBOTags(Map container, List boNames, boolean alwaysPrependBOName,
            String tagType, String stepID) {
        // Copies the tags of each named business object or feature into container. A null or empty
        // name list returns true at once. The first name that resolves to neither shows an error
        // dialog and returns false, and tags from earlier names stay in container. Keys are
        // prefixed with the upper-cased name and an underscore when several names are given or
        // alwaysPrependBOName is set; otherwise copies keep their keys.
        if (boNames == null || boNames.isEmpty()) {
            return true;
        }

        Iterator names = boNames.iterator();
        Object name = null;
        Wrapper boWraper = null;
        Map attrs = null;
        String boName = null;
        HashMap newAttrs = null;
        Attribute newAttr = null;
        List<Attribute> orgAttr = new ArrayList<Attribute>();

        // With a null container, the tags are gathered into a new map local to this call.
        if (container == null) {
            container = new HashMap();
        }

        while (names.hasNext()) {
            name = names.next();

            // The feature factory is tried first, so a name known to both factories is treated as
            // a feature. Its upper-cased resource id becomes the prefix, while a business object
            // uses the given name upper-cased.
            boWraper = FeatureWrapperFactory.getFeatureWrapper(name.toString());
            if (boWraper != null) {
                boName = boWraper.getResourceID().toUpperCase();
            } else {
                boWraper = BOSWrapperFactory.getBOWrapper(name.toString());
                boName = name.toString().toUpperCase();
            }

            if (boWraper == null) {
                MessageDialog msgDesc = new MessageDialog(Display.getCurrent().getActiveShell(),
                        "Error", Dialog.getImage("dialog_message_error_image"),
                        "Unable to add dynamic tags from business object:\n" + name,
                        MessageDialog.ERROR, new String[] { "OK" }, 0);
                msgDesc.open();
                return false;
            }

            // The wrapper's "006" table must exist. Each value in it may be a single Attribute or
            // a List of them.
            attrs = (Map) boWraper.getProperty("006");
            newAttrs = new HashMap(attrs.size());

            for (Iterator keys = attrs.keySet().iterator(); keys.hasNext(); ) {
                // orgAttr is reused for every key, so it is cleared before it is filled with this
                // key's attribute or list.
                orgAttr.clear();
                String key = (String) keys.next();

                Object attr = attrs.get(key);
                if (attr instanceof Attribute) {
                    orgAttr.add((Attribute) attr);
                } else {
                    orgAttr.addAll((List)attr);
                }

                for (Attribute attribute : orgAttr) {
                    // Each copy is built through AttributeTypeFactory from the original, its name
                    // and its description. It is then stamped with the tag type under "080" and
                    // the step id under "027".
                    newAttr = AttributeTypeFactory.getAttribute(attribute, attribute.getName(),
                            attribute.getDescription());
                    newAttr.setProperty("080", tagType);
                    newAttr.setProperty("027", stepID);

                    String defaultValue = "com.fennomex.bankfusion.core.BankFusionObject";
                    Object propValue = newAttr.getProperty("010");
                    Object propDefValue = newAttr.getProperty("011");
                    // When both "010" and "011" start with the generic core object class name,
                    // both are set to empty strings on the copy.
                    if (null != propValue
                            && null != propDefValue
                            && propValue.toString().startsWith(defaultValue)
                            && propDefValue.toString().startsWith(defaultValue)) {
                        newAttr.setProperty("010", "");
                        newAttr.setProperty("011", "");
                    }

                    // A key equal to the attribute name, or any entry in a list of several
                    // attributes, is stored under the attribute name. A single attribute under a
                    // different key keeps that key as its id. Example: key BOID holding attribute
                    // CUSTID is stored as BOID with id BOID.
                    if (key.equals(attribute.getName()) || orgAttr.size() > 1) {
                        newAttr.setID(attribute.getName());
                        key = attribute.getName();
                    } else {
                        newAttr.setID(key);
                    }
                    newAttrs.put(key, newAttr);

                }

            }

            // Feature attributes under "066" go straight into container, named feature name,
            // underscore and "018" display name; that name is also set as id and "004". They
            // bypass the prefixing step below. Example: feature ACC with display name Balance
            // gives ACC_Balance.
            ArrayList allFtrs = (ArrayList) boWraper.getProperty("066");
            String key;
            if (allFtrs != null && !allFtrs.isEmpty()) {
                Iterator iter = allFtrs.iterator();
                while (iter.hasNext()) {
                    Wrapper feature = (Wrapper) iter.next();
                    String idName = feature.getName();
                    Attribute attrib;

                    Hashtable ftrAttributes = (Hashtable) feature.getProperty("006");
                    Enumeration enumeration = ftrAttributes.keys();
                    while (enumeration.hasMoreElements()) {
                        key = (String) enumeration.nextElement();
                        attrib = (Attribute) ftrAttributes.get(key);
                        String attrDisplayName = (String) attrib.getProperty("018");
                        String attribName = idName + "_" + attrDisplayName;
                        attrib.setID(attribName);
                        attrib.setProperty("004", attribName);
                        container.put(attribName, attrib);
                    }

                }
            }

            // When prefixing, a BOID key is first swapped back to the original attribute's name.
            // On business object CUSTOMER, a BOID entry holding CUSTID is stored as
            // CUSTOMER_CUSTID. Other keys become CUSTOMER_KEY, and that value is also written to
            // the id and to "004".
            if (boNames.size() > 1 || alwaysPrependBOName) {
                for (Iterator keys = newAttrs.keySet().iterator(); keys.hasNext();) {
                    key = (String) keys.next();
                    newAttr = (Attribute) newAttrs.get(key);

                    if (key.equals("BOID")) {
                        orgAttr.clear();
                        orgAttr.add((Attribute) attrs.get(key));
                        key = orgAttr.get(0).getName();
                    }
                    String key2 = boName + "_" + key;
                    container.put(key2, newAttr);

                    newAttr.setID(key2);
                    newAttr.setProperty("004", key2);
                }
            } else {
                container.putAll(newAttrs);
            }
        }
        return true;
    }

    public static boolean createBOTags(Wrapper wrp) {
        Map container, tags;
        Object key;
        // "304" maps wrapper property keys to lists of business object names. For each entry, the
        // container stored under that property key receives the tags, with the key as tag type.
        // Vector tags in "019" and "020" are then expanded from their own "301" names, and both
        // tables must exist. The first failure stops processing and returns false. A missing step
        // id is treated as an empty string.
        Map boNamesMap = (Map) wrp.getProperty("304");
        String stepID = (String) wrp.getProperty("027");
        if (stepID == null) {
            stepID = "";
        }
        if (boNamesMap != null && !boNamesMap.isEmpty()) {
            for (Iterator keys = boNamesMap.keySet().iterator(); keys.hasNext(); ) {
                key = keys.next();
                container = (Map) wrp.getProperty(key.toString());
                if (!addBOTags(container, (List) boNamesMap.get(key), false, key.toString(), stepID)) {
                    return false;
                }
            }
        }

        tags = (Map) wrp.getProperty("019");
        if (!createVectorBOTags(tags, "019", stepID)) {
            return false;
        }

        tags = (Map) wrp.getProperty("020");
        if (!createVectorBOTags(tags, "020", stepID)) {
            return false;
        }

        return true;
    }

    private static boolean createVectorBOTags(Map tags, String tagType, String stepID) {
        // Only vector tags that list names under "301" are expanded, and the tags go into each
        // vector's own "006" table.
        for (Iterator keys = tags.keySet().iterator(); keys.hasNext(); ) {
            Attribute attr = (Attribute) tags.get(keys.next());
            if (DataType.VECTOR.equals(attr.getDataType())
                    && attr.getProperty("301") != null) {
                if (!addBOTags((Map) attr.getProperty("006"),
                        (List) attr.getProperty("301"), false, tagType, stepID)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static DataType getExpressionlessType(Attribute attr) {
        // Returns the "009" type unchanged unless it is EXPRESSION. For expressions the "089"
        // return type string is converted, and a missing return type is converted from the string
        // form of UNKNOWN.
        DataType type = (DataType) attr.getProperty("009");
        if (!DataType.EXPRESSION.equals(type)) {
            return type;
        }

        String retType = (String) attr.getProperty("089");
        if (retType == null) {
            retType = DataType.UNKNOWN.toString();
        }
        return Utils.convertExpReturnTypeToDataType(retType);
    }

    public static DataType getExpressionlessDataType(Attribute attr) {
        // maxOccurs -1 and anything above 1 are treated as a list: 0 or 1 gives the expressionless
        // type, while 5 or -1 gives OBJECT_LIST.
        int maxOccurs = attr.getMaxOccurs();
        if (maxOccurs <= 1 && maxOccurs != -1) {
            return BPDUtil.getExpressionlessType(attr);
        } else {
            return DataType.OBJECT_LIST;
        }
    }

    public static Object[] silentLogin(String userName, String ePassword) {
        // A null or empty user name is rejected before any server call. logAndThrowEclipseError
        // always throws, so the null returns that follow it never run, and callers receive a
        // RuntimeException instead.
        if (userName == null || userName.equals("")) {
            BPDUtil.logAndThrowEclipseError("Invalid login or password for user " + userName, null);
            return null;
        }
        // Command 20 carries the user name, the password and the language, country and variant of
        // the JVM default locale.
        CommandHelper commandHelper = new CommandHelper(20);
        HashMap commandHash = commandHelper.getData();
        commandHash.put("048", userName);
        commandHash.put("049", ePassword);
        commandHash.put("050", Boolean.TRUE);
        // retrieve the locale in the operating system;
        Locale userLocale = Locale.getDefault();
        // add the locale in the command helper data hash
        commandHash.put("154", userLocale.getLanguage());
        commandHash.put("155", userLocale.getCountry());
        commandHash.put("156", userLocale.getVariant());

        Object obj = null;
        try {
            obj = MessagingManager.getInstance().executeCommandSync(commandHelper);
            // A Map reply fills the client system information manager with business date, branch,
            // bank, currency table and base currency. Command 3 then carries the user name and the
            // artefact scope flag under "481", and its reply is returned as an Object array.
            if (obj instanceof java.util.Map) {
                java.util.Map hash = (java.util.Map) obj;
				Boolean isartefactScopeEnabled=BpdesignerPlugin.isArtefactScopeEnabled();
				
                ((SystemInformationManagerClient) SystemInformationManager.getInstance())
                        .setBFBusinessDateTime((Timestamp) hash
                                .get("098"));
                ((SystemInformationManagerClient) SystemInformationManager.getInstance())
                        .setBranchName((String) hash.get("099"));
                ((SystemInformationManagerClient) SystemInformationManager.getInstance())
                        .setBankName((String) hash.get("253"));
                ((SystemInformationManagerClient) SystemInformationManager.getInstance())
                        .setCurrencyProperties((Hashtable) hash
                                .get("073"));
                ((SystemInformationManagerClient) SystemInformationManager.getInstance())
                        .setBaseCurrencyCode((String) hash.get("135"));
                CommandHelper cmdHlp = new CommandHelper(3);
                HashMap cmdHash = cmdHlp.getData();
                cmdHash.put("048", userName);
                cmdHash.put("050", Boolean.FALSE);
				 cmdHash.put("481", isartefactScopeEnabled);
                Object object = MessagingManager.getInstance().executeCommandSync(cmdHlp);
                if (object instanceof BankFusionException) {
                    BankFusionException bfe = (BankFusionException) object;
                    BPDUtil.LOG.error(bfe.getMessage());
                    BPDUtil.logAndThrowEclipseError("login failure for user " + userName, bfe);
                    return null;
                }
                // A reply that is neither a BankFusionException nor an Object array fails this
                // cast with ClassCastException.
                return (Object[]) object;
            } else if (obj instanceof BankFusionException) {
                BankFusionException bfe = (BankFusionException) obj;
                BPDUtil.LOG.error(bfe.getMessage());
                BPDUtil.logAndThrowEclipseError("login failure for user " + userName, bfe);
                return null;
            } else {
                BPDUtil.logAndThrowEclipseError("Login Failed: Unexpected response for user "
                        + userName, null);
                return null;
            }
        } catch (BankFusionException e) {
            BPDUtil.LOG.error(e.getMessage());
            BPDUtil.logAndThrowEclipseError("Login Failed: for user " + userName, e);
            return null;
        }

    }

    /**
     * Delegates without an extra logger; like the other overload, it never returns normally.
     */
    public static void logAndThrowEclipseError(String message, Exception exception) {
        logAndThrowEclipseError(message, exception, null);
    }

    public static void logAndThrowEclipseError(String message, Exception exception, Log logger) {
        // Inside Eclipse, an error status goes to the plugin log, with the exception message
        // appended after a colon when an exception is given. The optional logger also records it.
        // A RuntimeException wrapping the message and cause is then always thrown.
        if (!BpdesignerPlugin.isNonEclipse()) {
            IStatus status = new Status(IStatus.ERROR, BpdesignerPlugin.getDefault().getBundle()
                    .getSymbolicName(), IStatus.ERROR, message
                    + (exception == null ? "" : ":" + exception.getMessage()), exception);
            BpdesignerPlugin.getDefault().getLog().log(status);
        }
        if(logger != null){
            logger.error(message, exception);     
        }
        throw new RuntimeException(message, exception);
    }

    
    public static void logEclipseWarning(String message, Exception exception) {
        logEclipseWarning(message, exception, null);
    }

    public static void logEclipseWarning(String message, Exception exception, Log logger) {
        // Warning counterpart of logAndThrowEclipseError. It handles the status and logger the
        // same way but returns normally.
        if (!BpdesignerPlugin.isNonEclipse()) {
            IStatus status = new Status(IStatus.WARNING, BpdesignerPlugin.getDefault().getBundle()
                    .getSymbolicName(), IStatus.WARNING, message
                    + (exception == null ? "" : ":" + exception.getMessage()), exception);
            BpdesignerPlugin.getDefault().getLog().log(status);
        }
        if(logger != null){
            logger.warn(message, exception);     
        }
    }


    public static boolean isAlternateFlow(Wire wire){
        // Null gives false because instanceof fails on null.
        return (wire instanceof AlternateFlow);
    }
    
    public static boolean isDefaultAlternateFlow(Wire wire){
        // Wires that are not alternate flows, including null, are never default flows.
        if(wire instanceof AlternateFlow){
            AlternateFlow flow = (AlternateFlow) wire;
            return flow.isDefaultFlow();
        }
        else{
            return false;
        }


    }

    /**
     * This loops through a palette and returns the tool of the corresponding toolId
     * @param tools
     * @param toolId
     * @return
     */
    public static ToolEntry getToolFromPalette(List tools, String toolId){
        // toolId is compared with each entry's label, not with an id. The first equal label wins,
        // and null means no label matched.
        for(int i=0;i<tools.size();i++){
            ToolEntry tool = (ToolEntry)tools.get(i);

            if(tool.getLabel().equals(toolId)){
                return tool;
            }        
        }
        return null;
    }
    

    /**
     * Is this wrapper an External Interaction step with a message whose destination starts with BFTC
     * @param wrapper
     * @return
     */
    public static boolean hasBFTCMessage(Wrapper wrapper){
        // Tests getResourceID rather than the "300" property that the other step checks in this
        // class use. Entries that are not IMessageDescriptorWrapper instances, or that have no
        // destination, are skipped.
        if(!"ExternalInteractionStep".equals(wrapper.getResourceID())){
            return false;
        }else{
            List<Object> msgList = (List<Object>) wrapper.getProperty("101");
            if(msgList == null || msgList.isEmpty()){
                return false;
            }else{
                for(int i=0; i<msgList.size();i++){
                    Object msg = msgList.get(i);
                    if(msg instanceof IMessageDescriptorWrapper){
                        IMessageDescriptorWrapper msgWrapper = (IMessageDescriptorWrapper)msg;
                        String destinationID = msgWrapper.getDestination();
                        if(null != destinationID && destinationID.startsWith("BFTC")){
                            return true;
                        }
                    }
                }
            }
        }
    
        return false;
    }
    
    public static String getSuperParentAttrName(Attribute attr) {
        // Follows the "394" parent chain to the top-most attribute and returns that attribute's
        // "018" display name. An attribute without a parent returns its own display name.
        if (attr.getProperty("394") != null) {
            return BPDUtil.getSuperParentAttrName((Attribute) attr.getProperty("394"));
        } else {

            return (String) attr.getProperty("018");
        }
    }
    
    public static Attribute getSuperParentAttr(Attribute attr) {
        // Same climb as getSuperParentAttrName, but returns the top-most attribute itself.
        if (attr.getProperty("394") != null) {
            return BPDUtil.getSuperParentAttr((Attribute) attr.getProperty("394"));
        } else {

            return attr;
        }
        
    }
    
    public static Attribute getParentCollectionAttribute(Attribute attr) {
        // Returns the nearest ancestor that is a collection, passing over non-collection parents.
        // When no ancestor is a collection the chain runs out and null is returned.
        Attribute parentAttr;
        parentAttr =(Attribute) attr.getProperty("394");
        if (parentAttr != null && parentAttr.isCollection() == false) {
            return  BPDUtil.getParentCollectionAttribute(parentAttr);
        } else {
            return parentAttr;
        }
        
    }
    
    public static Attribute getImmediateParentAttr(Attribute attr) {
        // Unlike getParentCollectionAttribute, falls back to the attribute itself when there is no
        // parent, so the result is never null.
        if (attr.getProperty("394") != null) {
            return (Attribute) attr.getProperty("394");
        } else {
            return attr;
        }
        
    }

    
    public static String getAttrContainer(Attribute attr) {
        // Produces a key without the blank container segment. A hidden tag's key is rebuilt from
        // the step id, the "080" value and its name with the first " :" removed. Otherwise the
        // unique key loses its first " :", so "S1:019: :AMT" becomes "S1:019:AMT".
        if (attr.isHidden() ) {
            return new StringBuffer().append(attr.getStepID()).append(":").append(attr.getProperty("080").toString()).append(":").append(" ").append(":").append( attr.getName().replaceFirst(" :", "") ).toString(); 
        } else {
            return attr.getUniqueKey().replaceFirst(" :", "");
        }
        
    }
    
    /**
     * <code>displayAttrMinMaxOccurs</code> checks the minoccurs and maxoccurs of the attribute and when min occurs and max occurs are defined then returns
     * there values
     * 
     * @param attr
     *            for which minoccurs and max occur are to be displayed
     * @return String that contine min and max occurs values
     */
    public static String displayAttrMinMaxOccurs(Attribute attr) {
        // Non-complex attributes, and complex ones bounded [1,1], [0,0] or [0,1], show only the
        // name. Any other complex bounds are appended: min 1 max 5 gives "NAME[1,5]", and min 0
        // max -1 gives "NAME[0, * ]".
        if (!DataType.COMPLEX.equals(attr.getRootDataType())
                || (attr.getMinOccurs() == 1 && attr.getMaxOccurs() == 1)
                || (attr.getMinOccurs() == 0 && attr.getMaxOccurs() == 0)
                || (attr.getMinOccurs() == 0 && attr.getMaxOccurs() == 1)) {
            
                return attr.getName();
        }
        
        StringBuffer minMaxContent = new StringBuffer();
        minMaxContent.append(attr.getName());
        minMaxContent.append('[');
        minMaxContent.append(attr.getMinOccurs());
        minMaxContent.append(",");
        if ( -1 == attr.getMaxOccurs()) {
            minMaxContent.append(" * ");
        }else {
            minMaxContent.append(attr.getMaxOccurs());
        }
        minMaxContent.append(']');
        return minMaxContent.toString();
        
    }
    
    /**
     * This methods strips and returns the file extension provided in the file name
     * 
     * @param artefactName
     * @return the extension on the artefact without extension passing '.'
     */
    public static String getArtefactExtn(String artefactName) {
        // Returns at most three characters after the last dot: "file.abcd" gives "abc", "file.ab"
        // gives "ab", and a trailing dot gives an empty string. With no dot the result is null.
        int index = artefactName.lastIndexOf('.');
        if (index != -1) {
            return artefactName.substring(index + 1, Math.min(index + 4, artefactName.length()));
        }
        
        return null;
    }
    
    /**
     * <code>checkParentMinMaxOccurs</code> checks if parent's maxoccurs is "*" or more then "1"
     * 
     * @param attr
     *            which contine parent attribute
     * @return , True parent maxoccurs is "*" or more then "1" or False if parent maxoccurs is not "*" or more then "1" checks for each level of complex
     *         children till parent
     */
    public static boolean checkParentMinMaxOccurs(Attribute attr) {
        // Walks up the "394" parents while each has maxOccurs 0 or 1. The first ancestor with
        // maxOccurs above 1, or at most -1, makes the result true; reaching the top gives false.
        // The attribute's own bounds are never checked. Example: parent [0,1] under grandparent
        // [0,-1] gives true.
        if (attr.getProperty("394") != null) {
            if (((Attribute) attr.getProperty("394")).getMaxOccurs() <= 1
                    && ((Attribute) attr.getProperty("394")).getMaxOccurs() > -1) {
                return checkParentMinMaxOccurs((Attribute) attr.getProperty("394"));
            } else {
                return true;
            }
        }
        return false;
    }
    
    /**
     * <code>isValidComplexType</code> checks the if complex child maxoccurs is "1" or "*" or more then "1"
     * 
     * @param attr
     *            contain complex child attribute
     * @return True if complex child maxoccurs is not "1" or "*" or more then "1", False if complex child maxoccurs is "*" or more then "1" or "1"
     */
    public static boolean isValidComplexType(Attribute attr) {
        // Plain negation of checkParentMinMaxOccurs: true only when no ancestor repeats.
        if (!checkParentMinMaxOccurs(attr)) {
            return true;
        }
        return false;
        
    }
    
    public static boolean isExternalInteractionStep(Wrapper fatom) {
        boolean isExternalInteractionStep = false;
        // Reads the "300" property, unlike hasBFTCMessage, which uses getResourceID.
        Object resourceID = fatom.getProperty("300");

        if ("ExternalInteractionStep".equals(resourceID)) {
            isExternalInteractionStep = true;
        }
        return (isExternalInteractionStep);
    }
    

    /**
     * Get a Message Descriptor Wrapper from the server. The server returns the message as an array of bytes, which is then converted to a
     * MessageDescriptorWrapper on the client.
     * 
     * @param msgID
     * @return
     */
    public static MessageDescriptorWrapper getPublishedMessage(String msgID, int commandID) throws BankFusionException,
            CoreException {
        // The reply is either a BankFusionException, which is thrown, or a byte array that
        // deserialize decodes with Java serialization. Any other reply type fails the byte array
        // cast with ClassCastException.
        CommandHelper commandHelper = new CommandHelper(commandID);
        HashMap data = new HashMap();
        data.put("ID", msgID);
        commandHelper.setData(data);

        // returns a byte array
        Object obj = MessagingManager.getInstance().executeCommandSync(commandHelper);

        // check if we got a exception
        if (obj instanceof BankFusionException) {
            throw ((BankFusionException) obj);
        }

        // cast the returned object to a byte array
        byte[] messageBytes = (byte[]) obj;

        // convert the object on the client
        return deserialize(messageBytes);
    }

    /**
     * Deserialize a MessageDescriptorWrapper object from a byte array
     * 
     * @param bytes
     * @return
     * @throws CoreException
     *             if unable to deserialize the MessageDescriptorWrapper
     */
    private static MessageDescriptorWrapper deserialize(byte[] bytes) throws CoreException {
        // IOException and ClassNotFoundException are both logged with their cause and replaced by
        // a CoreException. That exception's status carries only the fixed message, with an empty
        // plugin id and no cause. The stream is closed in finally whether or not the read worked,
        // and a close failure is logged only at debug level.
        String error = "Unable to deserialize MessageDescriptorWrapper";
        ObjectInputStream oIn = null;
        try {
            ByteArrayInputStream bIn = new ByteArrayInputStream(bytes);
            oIn = new ObjectInputStream(bIn);
            return (MessageDescriptorWrapper) oIn.readObject();
        } catch (IOException e) {
            if (BPDUtil.LOG.isErrorEnabled()) {
                BPDUtil.LOG.error(error, e);
            }
            IStatus status = new Status(IStatus.ERROR, "", 0, error, null);
            throw new CoreException(status);
        } catch (ClassNotFoundException ce) {
            if (BPDUtil.LOG.isErrorEnabled()) {
                BPDUtil.LOG.error(error, ce);
            }
            IStatus status = new Status(IStatus.ERROR, "", 0, error, null);
            throw new CoreException(status);
        } finally {
            if (oIn != null) {
                try {
                    oIn.close();
                } catch (IOException e) {
                    if (BPDUtil.LOG.isDebugEnabled()) {
                        BPDUtil.LOG.debug(e.getMessage());
                    }
                }
            }
        }
    }
    
    /**
     * Compare if the types of two attributes are same even for expressions
     * 
     * @param attr
     * @param type
     * @return
     */
    public static boolean compareAttributeType(Attribute attr, DataType type) {
        // Loose type equality used by the mapping checks. A null attribute matches any type. An
        // expression attribute is compared by its "089" return type, while the type argument is
        // used as given. BIGDECIMAL and CURRENCY count as the same, and so do DATE, STATIC_DATE
        // and TIMESTAMP. Example: a CURRENCY attribute against BIGDECIMAL gives true, and against
        // INTEGER gives false.
        if (attr == null) {
            return true;
        }
        DataType attrType = attr.getDataType();
        if (DataType.EXPRESSION.equals(attrType)) {
            attrType = Utils.convertExpReturnTypeToDataType((String) attr
                    .getProperty("089"));
        }
        if (attrType.equals(type)) {
            return true;
        }
        if ((DataType.BIGDECIMAL.equals(attrType) || DataType.CURRENCY.equals(attrType))
                && (DataType.BIGDECIMAL.equals(type) || DataType.CURRENCY.equals(type))) {
            return true;
        }
        if ((DataType.DATE.equals(attrType) || DataType.STATIC_DATE.equals(attrType) || DataType.TIMESTAMP
                .equals(attrType))
                && (DataType.DATE.equals(type) || DataType.STATIC_DATE.equals(type) || DataType.TIMESTAMP
                        .equals(type))) {
            return true;
        }
        return false;
    }
    
    public static ArrayList<String> retriveAllFiles(String rootDir) {
        // Lists only the direct entries of rootDir and keeps names that start with either of the
        // two package prefixes held in these locals. A missing or unreadable directory gives an
        // empty list.
        String trapePath = "com.fennomex";
        String miPath = "com.oblatro";
        ArrayList<String> tempList = new ArrayList<String>();

        File theRootDir = new File(rootDir);
        File[] fileList = theRootDir.listFiles();
        if (null != fileList && fileList.length > 0) {

            for (int k = 0; k < fileList.length; k++) {
                if (fileList[k].getName().startsWith(trapePath)
                        || fileList[k].getName().startsWith(miPath)) {
                    tempList.add(fileList[k].getName());
                }
            }
        }

        return tempList;

    }

    
    public static String getPath(String pluginID, String pluginName, String remainingPath) {
        // Finds the path inside the bundle and converts it with FileLocator.toFileURL, which gives
        // a local file URL; the URL's path is returned. An IOException is logged and gives null.
        URL url = FileLocator.find(Platform.getBundle(pluginID), new Path(remainingPath), null);
        URL fileURL = null;
        try {
            fileURL = FileLocator.toFileURL(url);
            LOG.debug("URL:" + fileURL.getPath());
        } catch (IOException e) {
            LOG.error("Not able to resolve path:" + remainingPath + " in plugin: " + pluginID);
            return null;
        }
        return fileURL.getPath();

    }
    
    public static boolean isDeviceMessage(Wrapper fatomWrapper) {
        // Only the first message descriptor is examined. Its "114" property must be present and
        // must equal DEVICE, ignoring case.
        ArrayList msgDesc = (ArrayList) fatomWrapper.getProperty("101");
        if (null == msgDesc || msgDesc.isEmpty()) {
            return false;
        } else {
            MessageDescriptorWrapper msgWrapper = (MessageDescriptorWrapper) msgDesc.get(0);
            if (msgWrapper.getProperty("114").toString()
                    .equalsIgnoreCase("DEVICE")) {
                return true;
            }
        }
        return false;

    }
    
    /**
     * In this function we are iterating all the input tags and checking if any of them contains a Input tag RESPONSE_TO_WEBSERVICE &if its the case we are
     * checking the defaultValue of the tag.If the defaultValue of the Respond to webservice tag is true we consider the callback to be request/Response
     * otherwise not a request/response
     * 
     * @param fatom Wrapper of the External Interaction Step
     * @return a boolean value indicating if its a request response Callback or not.
     */
    public static boolean checkIfWebserviceRespondToSource(Wrapper fatom) {
        // The "019" table must be non-null. Every key is scanned for the one literal key. Its
        // metadata "011" value must be present, and "true" in any letter case means request and
        // response.
        Hashtable tags = (Hashtable) fatom.getProperty("019");
        Object key = null;
        Iterator iterator = tags.keySet().iterator();
        Attribute type = null;
        Object defaultValue = null;
        while (iterator.hasNext()) {
            key = iterator.next();
            if (key.equals("RESPONSE_TO_WEBSERVICE")) {
                type = (Attribute) tags.get(key);
                defaultValue = type.getMetaData().get("011");
                if (defaultValue.toString().equalsIgnoreCase("true")) {
                    return true;
                }
            }
        }
        return false;
    }
    
    public static boolean validateVecToCollecMapping(Attribute bpAttr, Attribute stepAttr,
            boolean isVectorToCollection) {

        // The complex side is stepAttr when it is COMPLEX, otherwise bpAttr. Three early tests
        // reject the mapping: a complex side with minOccurs other than 0 and maxOccurs 0 or 1; one
        // with a repeating ancestor; and one that is not complex or contains a collection. That
        // last test means a pair where neither side is complex is always rejected.
        Attribute complxAttr = null;
        Attribute vectorAttr = null;

        if (stepAttr.getDataType().equals(DataType.COMPLEX)) {
            complxAttr = stepAttr;
            vectorAttr = bpAttr;
        } else {
            complxAttr = bpAttr;
            vectorAttr = stepAttr;
        }

        if (complxAttr.getMinOccurs() != 0
                && (complxAttr.getMaxOccurs() == 0 || complxAttr.getMaxOccurs() == 1)) {
            return false;
        } else if (BPDUtil.checkParentMinMaxOccurs(complxAttr)) {
            return false;
        } else if (BPDUtil.isInvalidCollection(complxAttr)) {
            return false;
        }

        Hashtable<String, Attribute> vectorAttributes = new Hashtable<String, Attribute>();
        Hashtable<String, Attribute> collectionAttributes = new Hashtable<String, Attribute>();
        Hashtable childAttributes2;
        Object childAttributes1 = vectorAttr.getProperty("006");
        // Both sides are flattened into name-keyed columns, and the bookkeeping columns BOTYPEID,
        // SRNO, SELECT and VERSIONNUM are dropped. Only the complex side's pass reports whether it
        // still holds a column flagged true under "517".
        BPDUtil.getChildren(childAttributes1, vectorAttributes, "");
        childAttributes2 = (Hashtable) complxAttr.getProperty("006");
        BPDUtil.getChildren(childAttributes2, collectionAttributes, "");
        BPDUtil.removeDefaultVectorTags(vectorAttributes, false);
        boolean isComplexTypeContainsUDFAttr = BPDUtil.removeDefaultVectorTags(collectionAttributes,
                true);

        ArrayList vectorKeys = new ArrayList();
        vectorKeys.addAll(vectorAttributes.keySet());
        ArrayList collectionKeys = new ArrayList();
        collectionKeys.addAll(collectionAttributes.keySet());
        boolean isMappingAllowed = false;
        boolean isVctrAttrTagPresentInComplexAttr = false;

        // Every vector column needs a collection column of compatible type with the same "004"
        // name, ignoring case. When the complex side holds a flagged column, a compatible type is
        // enough if the vector column is itself flagged under "517". Example: vector AMT and DATE
        // against collection amt and date of compatible types gives true; an extra vector column
        // REF with no counterpart gives false. No vector columns at all also gives false.
        for (int i = 0; i < vectorAttributes.size(); i++) {
            Attribute vectorAttribute = vectorAttributes.get(vectorKeys.get(i));
            String vectorAttributeName = (String) vectorAttribute.getProperty("004");
            isVctrAttrTagPresentInComplexAttr = false;
            for (int j = 0; j < collectionAttributes.size(); j++) {
                Attribute collectionAttribute = collectionAttributes.get(collectionKeys.get(j));
                String collectionAttributeName = (String) collectionAttribute
                        .getProperty("004");
                if (BPDUtil
                        .compareAttributeType(vectorAttribute, collectionAttribute.getDataType())) {
                    if (vectorAttributeName.equalsIgnoreCase(collectionAttributeName)) {
                        isVctrAttrTagPresentInComplexAttr = true;
                    } else if (isComplexTypeContainsUDFAttr
                            && vectorAttribute.getProperty("517") != null) {
                        if ((Boolean) vectorAttribute.getProperty("517")) {
                            isVctrAttrTagPresentInComplexAttr = true;
                        }
                    }
                }

                if (isVctrAttrTagPresentInComplexAttr) {
                    isMappingAllowed = true;
                    break;
                }
            }
            if (!isVctrAttrTagPresentInComplexAttr) {
                isMappingAllowed = false;
                break;
            }
        }
        if (!isMappingAllowed) {
            return false;
        }

        
       return true;

    }

    public static boolean validateVectorToCollectionMapping(Attribute attribute){
        // True only for an optional unbounded attribute, minOccurs 0 and maxOccurs -1; [1,-1] or
        // [0,5] gives false.
        if(attribute.getMinOccurs() == 0 && attribute.getMaxOccurs() == -1)
            return true;
        else
            return false;
    }

    
    /**
     * Returns a sorted list of upperCase values from a Set of String types.
     * 
     * @param set
     * @return
     */
    private static ArrayList<String> getSortedList(Set<String> set) {
        // Values are upper-cased before sorting, so the order ignores the original case, and two
        // values that differ only in case both stay in the list.
        ArrayList<String> list = new ArrayList<String>();
        for (String key : set) {
            list.add(key.toUpperCase());
        }
        Collections.sort(list);
        return list;
    }
    
    /**
     * <code>removeDefaultVectorTags</code> remove default vector tags from the Hashtable
     * 
     * @param vectorAttributes
     *            is of type Hashtable which contains vector child element
     * @return true if a complex type contains a UDF panel attribute
     */
    private static boolean removeDefaultVectorTags(Hashtable<String, Attribute> vectorAttributes,
            boolean isComplexType) {
        // Keys are collected first and removed after the loop, because removing from the Hashtable
        // while iterating its key set would throw ConcurrentModificationException. The four
        // bookkeeping keys match ignoring case. The "517" check runs only on the other keys, and
        // only when isComplexType is set.
        ArrayList<String> list = new ArrayList<String>();
        boolean isComplexTypeContainsUDFAttr = false;
        Attribute currentAttr;
        for (String key : vectorAttributes.keySet()) {
            if (key.equalsIgnoreCase("BOTYPEID")) {
                list.add(key);
                continue;
            } else if (key.equalsIgnoreCase("SRNO")) {
                list.add(key);
                continue;
            } else if (key.equalsIgnoreCase("SELECT")) {
                list.add(key);
                continue;
            } else if (key.equalsIgnoreCase("VERSIONNUM")) {
                list.add(key);
                continue;
            } else if (isComplexType) {
                currentAttr = vectorAttributes.get(key);
                if (currentAttr.getProperty("517") != null
                        && (Boolean) currentAttr.getProperty("517")) {
                    isComplexTypeContainsUDFAttr = true;
                }
            }

        }

        for (String tag : list) {
            vectorAttributes.remove(tag);
        }
        return isComplexTypeContainsUDFAttr;

    }
    
    /**
     * Collects the non-complex descendants of the given attributes, keyed by their names prefixed with the parent names.
     * 
     * @param attrs
     * @param baseAttributes
     * @param parentAttrName
     */
    public static void getChildren(Object attrs, Hashtable<String, Attribute> baseAttributes,
            String parentAttrName) {

        // Flattens a tree into baseAttributes. Non-complex attributes are keyed by the accumulated
        // prefix plus their "004" name. Any attribute with a "006" table, complex or not, is
        // descended into, with its name and an underscore appended to the prefix. Complex
        // attributes themselves are not stored. Input that is not a Hashtable, including null,
        // adds nothing.
        if (attrs instanceof Hashtable) {
            Hashtable childAttrs = (Hashtable) attrs;
            Enumeration childEnum = childAttrs.elements();
            while (childEnum.hasMoreElements()) {
                Attribute childAttr = (Attribute) childEnum.nextElement();
                if (!DataType.COMPLEX.equals(childAttr.getDataType())) {
                    String baseAttr = (String) childAttr.getProperty("004");
                    baseAttributes.put(parentAttrName + baseAttr, childAttr);
                }
                Object childAttributes = childAttr.getProperty("006");
                if (childAttributes != null) {
                    parentAttrName += (String) childAttr.getProperty("004")
                            + "_";
                    getChildren(childAttributes, baseAttributes, parentAttrName);

                    // After a descent the prefix is cut back one level: "ADDR_" becomes "" and
                    // "ORDER_ADDR_" becomes "ORDER_". The next sibling therefore starts from its
                    // own parent's prefix.
                    if (parentAttrName.indexOf("_") > 0) {
                        parentAttrName = parentAttrName.substring(0, parentAttrName
                                .lastIndexOf("_"));
                        if (parentAttrName.indexOf("_") > 0) {
                            parentAttrName = parentAttrName.substring(0, parentAttrName
                                    .lastIndexOf("_") + 1);
                        } else {
                            parentAttrName = "";
                        }

                    }

                }
            }

        }
        
    }
    
    public static boolean containsValidComplexType(Hashtable<String, Attribute> attrs) {
        // True when every attribute at every complex depth has maxOccurs 0 or 1; any repeating or
        // unbounded attribute gives false. An empty table gives true. A null table, including a
        // complex child without "006", gives false.
        if (attrs == null) {
            return false;
        }
        
        for (Attribute child : attrs.values()) {
            if (child.getMaxOccurs() <= 1 && child.getMaxOccurs() != -1) {
                if (DataType.COMPLEX.equals(child.getDataType())) {
                    Hashtable childAttributes = (Hashtable) child.getProperty("006");
                    boolean isValid = containsValidComplexType(childAttributes);
                    if (isValid == false) {
                        return false;
                    }
                }
            } else {
                return false;
            }
        }
        return true;
    }
    
    public static boolean checkComplexAttributesType(Attribute sourceAttr, Attribute destAttr) {
        // Both sides must be complex, with an expression destination resolved through its "089"
        // return type. Either they share the "393" class name, or the source extends or restricts
        // the destination's class. At least one side must also carry "402". When both "402" flags
        // are true and both sides have parents, their top-most ancestors must share "393". Every
        // other flag combination that passes the first test gives true.
        DataType type = destAttr.getDataType();
        if (DataType.EXPRESSION.equals(type)) {
            type = Utils.convertExpReturnTypeToDataType(destAttr.getProperty(
                    "089").toString());
        }
        if (((DataType.COMPLEX.equals(sourceAttr.getDataType()) && DataType.COMPLEX.equals(type)) && (sourceAttr
                .getProperty("393").equals(
                        destAttr.getProperty("393")) || chkIfSrcAttrIsASubAttrOfDestAttr(
                sourceAttr, destAttr)))
                && (null != sourceAttr.getProperty("402") || null != destAttr
                        .getProperty("402"))) {
            if ((Boolean) sourceAttr.getProperty("402")
                    && (Boolean) destAttr.getProperty("402")) {
                if (null != sourceAttr.getProperty("394")
                        && null != destAttr.getProperty("394")) {
                    Attribute bpAttrParentAttr = null;
                    Attribute objectAttrParentAttr = null;
                    bpAttrParentAttr = BPDUtil.getSuperParentAttr(sourceAttr);
                    objectAttrParentAttr = BPDUtil.getSuperParentAttr(destAttr);
                    if (bpAttrParentAttr.getProperty("393").equals(
                            objectAttrParentAttr.getProperty("393"))) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }

            } else {
                return true;
            }
        }
        return false;
    }

    public static boolean validateAttrMinMaxOccurs(Attribute sourceAttr, Attribute destAttr) {
        // Applies only when at least one side has no repeating ancestor; when both have one, the
        // result is false. Two single-valued attributes, with minOccurs up to 1 and maxOccurs 0 or
        // 1, match whatever their types. Otherwise the data types must be equal, and the source's
        // bounds must fit the destination's.
        if (!BPDUtil.checkParentMinMaxOccurs(sourceAttr)
                || !BPDUtil.checkParentMinMaxOccurs(destAttr)) {
            if (sourceAttr.getMinOccurs() <= 1
                    && (sourceAttr.getMaxOccurs() == 0 || sourceAttr.getMaxOccurs() == 1)
                    && destAttr.getMinOccurs() <= 1
                    && (destAttr.getMaxOccurs() == 0 || destAttr.getMaxOccurs() == 1)) {
                return true;
            }
            if (sourceAttr.getDataType().equals(destAttr.getDataType())) {
                // When both sides are optional, a source repeating more than once must fit within
                // the destination's maxOccurs or face an unbounded destination. Example: [0,3] to
                // [0,5] passes, [0,5] to [0,3] fails, and two unbounded sides pass.
                if (sourceAttr.getMinOccurs() == 0 && destAttr.getMinOccurs() == 0) {
                    if (sourceAttr.getMaxOccurs() > 1
                            && (sourceAttr.getMaxOccurs() <= destAttr.getMaxOccurs() || destAttr
                                    .getMaxOccurs() == -1)) {
                        return true;
                    } else if (sourceAttr.getMaxOccurs() == -1 && destAttr.getMaxOccurs() == -1) {
                        return true;
                    }
                } else if ((sourceAttr.getMinOccurs() != 0 && sourceAttr.getMaxOccurs() == -1 && destAttr
                        .getMaxOccurs() == -1)) {
                    return true;
                } else if ((sourceAttr.getMinOccurs() != 0 && sourceAttr.getMaxOccurs() > 1 && destAttr
                        .getMaxOccurs() == -1)) {
                    return true;
                } else if (sourceAttr.getMinOccurs() >= 1 && sourceAttr.getMaxOccurs() > 1
                        && destAttr.getMinOccurs() >= 0 && destAttr.getMaxOccurs() > 1
                        && sourceAttr.getMaxOccurs() <= destAttr.getMaxOccurs()) {
                    // Example reaching here: source [1,3] with destination [0,4]. A required
                    // source with more than one occurrence otherwise maps only to an unbounded
                    // destination.
                    return true;
                }
            }

        }

            return false;
        }
    
    
    /**
     * <code>isInvalidCollection</code> checks for collection element or not is a collection
     * 
     * @param attribute
     *            is of type Attribute contain child attribute
     * @return True if contains or is a collection child or a collection element,False if no is no collection element or not a collection child
     */
    public static boolean isInvalidCollection(Attribute attribute) {

        // Any non-complex attribute counts as invalid. A complex attribute is invalid when a child
        // is a collection or, recursively, when a complex child contains one; the search stops at
        // the first hit. A complex attribute without children is valid.
        if (!DataType.COMPLEX.equals(attribute.getDataType())) {
            return true;
        } else {
            boolean inValidCollection = false;
            Attribute childAttribute = null;
            Hashtable childAttrs = (Hashtable) attribute.getProperty("006");
            if (null != childAttrs && !childAttrs.isEmpty()) {
                Iterator iterator = childAttrs.keySet().iterator();
                while (iterator.hasNext()) {
                    childAttribute = (Attribute) childAttrs.get(iterator.next());
                    if (childAttribute.isCollection()) {
                        inValidCollection = true;
                        break;
                    } else if (DataType.COMPLEX.equals(childAttribute.getDataType())) {
                        inValidCollection = BPDUtil.isInvalidCollection(childAttribute);
                        if (inValidCollection) {
                            break;
                        }
                    }
                }
                return inValidCollection;
            } else {
                return inValidCollection;
            }
        }
    }
    
    public static void setParentDisplayName(Attribute attribute, String parentDisplayName,
            boolean isSyncRequired) {
        // Rewrites the "018" display name of each child's "394" parent, then recurses into the
        // child. An old name containing a colon keeps everything from its first colon and gets
        // parentDisplayName in front, so "OLD:Inner" becomes "NEW:Inner". A name without a colon
        // is replaced by parentDisplayName outright. With isSyncRequired set, an old name whose
        // part before the colon already equals the new name, ignoring case, returns from the
        // current call at once, and its remaining siblings are left untouched.
        String newName;
        Object key;
        Attribute childAttr;
        Attribute parentAttr;
        String parentAttrOldDisplayName;
        Hashtable propAttributes;
        boolean isBPAlreadyinSync = false;
        propAttributes = (Hashtable) attribute.getProperty("006");
            
        if (propAttributes != null) {
            Iterator keySet = propAttributes.keySet().iterator();
            while (keySet.hasNext() && !isBPAlreadyinSync) {
                newName = parentDisplayName;
                key = keySet.next();
                childAttr =  (Attribute) propAttributes.get(key);
                parentAttr = (Attribute) childAttr.getProperty("394");
                if (parentAttr != null) {
                    parentAttrOldDisplayName = (String) parentAttr
                            .getProperty("018");
                    if (parentAttrOldDisplayName.indexOf(':') > -1) {
                        if (isSyncRequired
                                && parentAttrOldDisplayName
                                        .substring(0,
                                                parentAttrOldDisplayName
                                                        .indexOf(':'))
                                        .equalsIgnoreCase(parentDisplayName)) {
                            isBPAlreadyinSync = true;
                            return;
                        }
                        newName = parentDisplayName
                                + parentAttrOldDisplayName.substring(parentAttrOldDisplayName
                                        .indexOf(':'));

                    }
                    parentAttr.setProperty("018", newName);
                }
                setParentDisplayName(childAttr, parentDisplayName, isSyncRequired);
                
                
            }
        }
    }
    
    /**
     * checks whether the unique key refers to a input tag or output tag
     * 
     * @param uniqueKey
     * @return true if uniquekey refers to a input tag
     */
    public static boolean isInputTag(String uniqueKey) {
        // Takes the text between the first and second colons and tests it against "019": "S1:019:
        // :AMT" gives true, and "S1:020: :AMT" gives false. A key with fewer than two colons makes
        // the second substring throw.
        boolean isInputTag = false;
        uniqueKey = uniqueKey.substring(uniqueKey.indexOf(':') + 1);
        uniqueKey = uniqueKey.substring(0, uniqueKey.indexOf(':'));
        if ("019".equals(uniqueKey)) {
            isInputTag = true;
        }
        return isInputTag;
    }
    
    /**
     * If a complex attribute has an attribute whose name is complex then the element name would be like parentName:childComplexName:childElementName, we need
     * to parse that. Added complexAttrPath parameter because if parent attribute name and child complex attribute name are same then we are getting the parent
     * tag itself even if we call getChildComplexAttribute. Because we check teh elememt name if it matching with parent and child complex or not
     * 
     * @param attribute
     * @param attributeName
     * @return
     */
    public static Attribute getChildComplexAttribute(Attribute attribute, String attributeName,
            String complexAttrPath) {
        // Walks the name like the two-argument version. The "Item:Item" shortcut returns the
        // parent only when complexAttrPath does not contain "Item:Item" itself; when the full key
        // contains it, the walk descends into the child named Item. Unlike the two-argument
        // version, this shortcut does not look at the parent's children.
        Attribute childAttribute;
        Object key = null;
        childAttribute = null;
        String[] tokens = attributeName.split(":");
        String tokenName = null;
        // Check is the child attribute a complex datatype(Class:Class).
        if (tokens.length == 2)
            tokenName = tokens[0] + ":" + tokens[1];
        if ((tokens.length == 2 && tokens[0].equalsIgnoreCase(tokens[1]))
                && tokenName != null && !complexAttrPath.contains(tokenName)) {
            return attribute;
        }

        for (int count = 0; count < tokens.length; count++) {
            Hashtable elements = (Hashtable) attribute.getProperty("006");
            if (null != elements) {
                Enumeration attrKeys = elements.keys();
                while (attrKeys.hasMoreElements()) {
                    key = attrKeys.nextElement();
                    if (tokens[count].equals(key)) {
                        childAttribute = (Attribute) elements.get(key);
                        attribute = childAttribute;
                        break;
                    }
                }
            }
        }
        return childAttribute;
    }
    
    /**
     * If a complex attribute has an attribute whose name is complex then the element name would be like parentName:childComplexName:childElementName return
     * lastOne childAttribute
     * 
     * @param attribute
     * @param attributeName
     * @return
     */
    public static Attribute getLastChildAttribute(Attribute attribute, String attributeName) {
        // Walks the tokens through the children of a copy made with the Attribute copy
        // constructor. It returns the first child found whose token text equals the last token.
        // When the current node has no children after an earlier match, the walk restarts from the
        // original attribute at the token after the first one that matched. A root without
        // children gives null.
        Attribute childAttribute;
        Attribute tempAttribute;
        childAttribute = null;
        tempAttribute = new Attribute(attribute);
        String[] tokens = attributeName.split(":");
        String tokenName = tokens.length > 1 ? tokens[0] + ":" + tokens[1] : "";
        // Check is the child attribute a complex datatype(Class:Class).
        if (tokens.length == 2 && tokens[0].equalsIgnoreCase(tokens[1])
                && !attributeName.contains(tokenName)) {
            return attribute;
        }
        int firstInnerElt = -1;
        for (int count = 0; count < tokens.length; count++) {
            Object val = tokens[count];
            Hashtable elements = (Hashtable) tempAttribute.getProperty("006");
            if (elements == null) {
                if (count == 0)
                    return childAttribute;
                else {
                    tempAttribute = new Attribute(attribute);
                    count = firstInnerElt;
                    firstInnerElt = -1;
                }
            } else if (elements.containsKey(val)) {
                if (val.equals(tokens[tokens.length - 1])) {
                    childAttribute = (Attribute) elements.get(val);
                    attribute = childAttribute;
                    return childAttribute;
                }
                tempAttribute = (Attribute) elements.get(val);
                if (firstInnerElt == -1)
                    firstInnerElt = count;

            }
        }
        return childAttribute;
    }
    
    public static Attribute locateAttributeUsingCmplxAttrPath(String key, Wrapper wrapper) {

        // StringTokenizer drops empty fields, so a blank container must be written as a single
        // space, and at least four fields are needed. Fields after the third are joined back with
        // colons into the name. A non-blank container is looked up in the table named by the
        // second field and then searched by type. Complex containers go through
        // getChildComplexAttribute with the full key as path, expressions through the two-argument
        // version, and others through a direct "006" lookup.
        StringTokenizer strTokens = new StringTokenizer(key, ":");
        String[] keys = new String[strTokens.countTokens()];
        int ctr = 0;
        String inputoutput;
        String containerKey;
        StringBuffer name = new StringBuffer();
        Attribute tag = null;

        while (strTokens.hasMoreTokens()) {
            keys[ctr] = strTokens.nextToken();
            ctr++;
        }

        if (keys.length >= 4) {
            inputoutput = keys[1];
            containerKey = keys[2];
            name.append(keys[3]);

            if (keys.length > 4) {
                for (int i = 4; i < keys.length; i++) {
                    name.append(":");
                    name.append(keys[i]);
                }
            }
        } else {
            return null;
        }

        Hashtable tags = (Hashtable) wrapper.getProperty(inputoutput);
        if (tags == null) {
            return null;
        }

        if (containerKey.trim().length() > 0) {
            Attribute attribute = (Attribute) tags.get(containerKey);
            if (attribute == null) {
                return null;
            }
            if (DataType.COMPLEX.equals(attribute.getDataType())) {
                tag = getChildComplexAttribute(attribute, name.toString(), key);
            } else if (DataType.EXPRESSION.equals(attribute.getDataType())) {
                tag = getChildComplexAttribute(attribute, name.toString());
            } else {
                Hashtable attrTable = (Hashtable) attribute.getProperty("006");
                tag = (Attribute) attrTable.get(name.toString());
            }
        } else {

            // With a blank container the name, colons included, is looked up directly in the
            // table.
            tag = (Attribute) tags.get(name.toString());
        }
        return tag;
    }
    
    /**
     * If a complex attribute has an attribute whose name is complex then the element name would be like parentName:childComplexName:childElementName,
     * Suppose if we are trying to set a empty value and setting array tag having name child complex name etc ,We need to create a leaf attribute expression
     * like next get Child Complex thisAtrt ,get child Complex having name,then in that loop setValue having name
     * 
     * @param attribute
     * @param attributeName
     * @param complexAttrPath
     *            is of type String which has Complex path of attribute
     * @return
     */
    public static Attribute getChildComplexAttributeForSetterCode(Attribute attribute,
            String attributeName, String complexAttrPath) {
        // Apart from the "Item:Item" shortcut, only the last token is looked up, and only among
        // the attribute's direct children. "A:B:C" returns child C of the given attribute, or
        // null.
        Attribute childAttribute;
        Object key = null;
        childAttribute = null;
        String[] tokens = attributeName.split(":");
        String tokenName = null;
        // Check is the child attribute a complex datatype(Class:Class).
        if (tokens.length == 2) {
            tokenName = tokens[0] + ":" + tokens[1];
        }
        if ((tokens.length == 2 && tokens[0].equalsIgnoreCase(tokens[1]))
                && tokenName != null && !complexAttrPath.contains(tokenName)) {
            return attribute;
        }

        Hashtable elements = (Hashtable) attribute.getProperty("006");
        if (null != elements) {
            Enumeration attrKeys = elements.keys();
            while (attrKeys.hasMoreElements()) {
                key = attrKeys.nextElement();
                if (tokens[tokens.length - 1].equals(key)) {
                    childAttribute = (Attribute) elements.get(key);
                    attribute = childAttribute;
                    break;
                }

            }
        }

        return childAttribute;
    }
    
    /**
     * This method is used to identify the any primitive data type
     * 
     * @param type
     *            is of {@link com.fennomex.bankfusion.core.DataType}
     * @return true if it is primitive type; otherwise false
     */
    public static boolean isPrimitiveType(DataType type) {
        // Null, and anything outside these fourteen types such as COMPLEX, VECTOR or EXPRESSION,
        // gives false. STATIC_DATE is not among them, although compareAttributeType treats it like
        // DATE.
        return (type != null && (type.equals(DataType.INTEGER) || type.equals(DataType.FLOAT)
                || type.equals(DataType.STRING) || type.equals(DataType.DOUBLE)
                || type.equals(DataType.DATE) || type.equals(DataType.BIGDECIMAL)
                || type.equals(DataType.CHAR) || type.equals(DataType.CURRENCY)
                || type.equals(DataType.BOOLEAN) || type.equals(DataType.TIMESTAMP)
                || type.equals(DataType.TIME) || type.equals(DataType.BYTE)
                || type.equals(DataType.SHORT) || type.equals(DataType.LONG)));
    }
    
    /**
     * <code>createVectorFromCollection</code> creates vector tags of hidden collection to set at the server end
     * 
     * @param attr
     *            attribute of type collection
     * @param wrapper
     * @return vector tag that of the hidden collection with tagname formated as _HiddenVector_parent:<tagName>
     */
    public static Attribute createVectorFromCollection(Attribute attr, Wrapper wrapper) {
        AttributeWrapper tagAttr;
        // Returns the tag already stored in the "019" table under the attribute's "454" name when
        // one exists. Otherwise it builds a hidden vector named "_HiddenVector_" plus the name
        // part from parseUniqueKey with "394"; "S1:019: :LINES" gives "_HiddenVector_LINES".
        Map inputTags = (Map) wrapper.getProperty("019");
        String hiddenVecName = "";
        if (attr.getProperty("454") != null) {
            hiddenVecName = (String) attr.getProperty("454");
        }
        if (inputTags.get(hiddenVecName) != null) {
            return (Attribute) inputTags.get(hiddenVecName);
        }
        tagAttr = new AttributeWrapper(attr);
        tagAttr.setFldName("ATTR_COLLECTION");

        String temp = BPDUtil.parseUniqueKey(attr.getUniqueKey(), "394");
        String tagName = "_HiddenVector_" + temp;
        tagAttr.setTagName(tagName);

        CreateAttributeCommand cmd = new CreateAttributeCommand();
        cmd.setFatomWrapper(wrapper);
        cmd.setContainer(inputTags);

        cmd.setCreateUserDefinedTags(false);
        cmd.setCustomizable(false);
        cmd.setNonInput(false);

        Hashtable allChildAttributes = new Hashtable();
        // Columns come from the flattened children, and their keys are upper-cased by
        // modifyColumns.
        getChildren(attr.getMetaData().get("006"), allChildAttributes, "");
        // changing keys for vectorColumns to upper case
        Hashtable vectorColumns = modifyColumns(allChildAttributes);
        cmd.setVectorColumns(vectorColumns);
        cmd.setInputTags(true);

        Attribute vecAttr = cmd.execute(tagAttr);
        // The new tag is flagged "453" and copies "502", "511" and "512" from the source when they
        // are set. It is then stored in the "019" table under its tag name.
        vecAttr.setProperty("453", true);
        if (attr.getProperty("502") != null) {
            vecAttr.setProperty("502", attr
                    .getProperty("502"));
        }
        if (attr.getProperty("511") != null) {
            vecAttr.setProperty("511", attr
                    .getProperty("511"));
        }
        if (attr.getProperty("512") != null) {
            vecAttr.setProperty("512", attr
                    .getProperty("512"));
        }
        inputTags.put(tagName, vecAttr);
        return vecAttr;
    }
    
    /**
     * <code>createHiddenVector</code> creates vector tags of hidden collection to set at the server end
     * 
     * @param attribute
     *            attribute of type collection
     * @param wrapper
     * @return vector tag that of the hidden collection with tagname formated as _HiddenVector_parent:<tagName>
     */
    public static Attribute createHiddenVector(Attribute attribute, Wrapper wrapper) throws Exception {

        try {
            // Built from the clone returned by ScreenSyncUtils.getClone. Unlike
            // createVectorFromCollection, it does not reuse an existing tag, copies no "502",
            // "511" or "512", and does not itself put the result into the "019" table. Any failure
            // propagates to the caller.
            Attribute clonedAttribute = ScreenSyncUtils.getClone(attribute);
            String hdnvectorName = BPDUtil.parseUniqueKey(clonedAttribute.getUniqueKey(), "394");
            String tagName = "_HiddenVector_" + hdnvectorName;
            Hashtable<String, Attribute> childAttributes = new Hashtable<String, Attribute>();
            getChildren(clonedAttribute.getMetaData().get("006"), childAttributes, "");
            Hashtable columns = BPDUtil.modifyColumns(childAttributes);

            Map inputTags = (Map) wrapper.getProperty("019");

            // create new wrapper
            AttributeWrapper tagAttribute = new AttributeWrapper(clonedAttribute);
            tagAttribute.setFldName(AttributeTypeFactory.ATTR_COLLECTION);
            tagAttribute.setTagName(tagName);

            // create the hidden vector tag
            CreateAttributeCommand command = new CreateAttributeCommand();
            command.setFatomWrapper(wrapper);
            command.setContainer(inputTags);
            command.setCreateUserDefinedTags(false);
            command.setCustomizable(false);
            command.setNonInput(false);
            command.setVectorColumns(columns);
            command.setInputTags(true);
            Attribute vectorAttribute = command.execute(tagAttribute);
            vectorAttribute.setProperty("453", true);

            return vectorAttribute;
        } catch (Exception e) {
            throw e;
        }

    }
    
    /**
     * <code>modifyColumns</code> converts all the vector column names to upper case and stores them in a new Hashtable
     * 
     * @param vectorColumns
     *            containing attributes name to convert uppercase
     * @return
     */
    private static Hashtable modifyColumns(Hashtable vectorColumns) {
        Hashtable newVectorColumns = new Hashtable();
        // Keys that differ only in case, such as amt and AMT, collapse into one entry, and the one
        // the key-set iteration reaches last wins.
        for (Object key : vectorColumns.keySet()) {
            newVectorColumns.put(key.toString().toUpperCase(), vectorColumns.get(key));
        }
        return newVectorColumns;

    }
    
    /**
     * <code>isCollectionChild</code> checks the attribute is collection child or not
     * 
     * @param attr
     *            is of type Attribute which contain child element
     * @return
     */
    public static boolean isCollectionChild(Attribute attr) {
        // Looks only at the direct "394" parent; isRecursiveCollectionChild checks the whole
        // chain.
        if ((Attribute) attr.getProperty("394") != null) {
            Attribute parentAttr = (Attribute) attr.getProperty("394");
            if (parentAttr.isCollection()) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }
    
    /**
     * This methods checks if the attribute contains a collection child recursively and returns whether the attribute is valid for setting an empty value or not
     * 
     * @param attr
     * @return
     */
    public static boolean isRecursiveCollectionChild(Attribute attr) {
        // Climbs the "394" chain and stops at the first collection ancestor; reaching the top
        // gives false. This is the same walk as isElementARecursiveCollectionChild.
        if ((Attribute) attr.getProperty("394") != null) {
            Attribute parentAttr = (Attribute) attr.getProperty("394");
            if (parentAttr.isCollection()) {
                return true;
            } else {
                return isRecursiveCollectionChild(parentAttr);
            }
        }
        return false;
    }
    
    /**
     * This method is used to obtain collection element from the input tags provided to it
     * 
     * @param inputTags
     * @param elementKey
     * @return collection attribute in which the <code>elementKey</code> provided in
     *         <code>inputTags</code>
     */
    public static Attribute getCollectionElement(Map inputTags, String elementKey) {
        
        // Splits the key on colons and walks down. Each token is looked up in the current map, and
        // the first collection found is returned. A non-collection match moves the search into its
        // "006" table, while tokens that are not found are skipped and leave the map unchanged.
        // Example: "ORDER:LINES" returns LINES when ORDER is not a collection and its child LINES
        // is. With no collection on the path the result is null.
        String[] elementKeyArray = elementKey.split(":");
        
        for (String key : elementKeyArray) {
            Attribute attr = (Attribute) inputTags.get(key);
            if (attr != null) {
                if (attr.isCollection()) {
                    return attr;
                } else {
                    
                    inputTags = (Map) attr.getProperty("006");
                }
            }
        }
        
        return null;
    }
    
    public static Attribute getAttribute(Attribute attr) {
        
        // Asks the factory for the attribute registered under the "393" class name. When none is
        // registered, the "394" parent chain is climbed until one resolves, and the top of the
        // chain gives null.
        String resId = (String) attr.getProperty("393");
        Attribute attribute = AttributeTypeFactory.getAttribute(resId);
        
        if (null == attribute) {
            Attribute parentAttr = (Attribute) attr.getProperty("394");
            if (null != parentAttr) {
                attribute = BPDUtil.getAttribute(parentAttr);
            }
        }
        return attribute;
    }
    
    /**
     * <code>getComplexDataAttributeForLookUpKey</code> it Iterates the ComplexDataAttributes and return complexdataattribute for lookup key
     * 
     * @param propLookupKey
     *            is of type Object it is look up key for field
     * @param complexChildElements
     *            is of type Object it Hold child complexdata attributes
     * @return
     */
    public static ComplexDataAttributes getComplexDataAttributeForLookUpKey(String propLookupKey,
            Object complexChildElements) {
        // Depth-first search of a descriptor list; propLookupKey must be non-null because
        // compareTo is called on it. A leaf descriptor, one without a nested list, matches when
        // its lookup key equals propLookupKey. A non-matching extension leaf is followed into the
        // "431" list of the attribute built from its type. Descriptors with a nested list are
        // searched recursively. A failed extension or nested search moves on to the next
        // descriptor, and null means no match.
        if (complexChildElements == null) {
            return null;
        }
        
        Iterator compxItr = ((List) (complexChildElements)).iterator();
        while (compxItr.hasNext()) {
            ComplexDataAttributes compxDataAttr = (ComplexDataAttributes) compxItr.next();
            if (compxDataAttr.getComplexDataAttributes() == null) {
                if (null != compxDataAttr.getLookupKey()
                        && (propLookupKey.compareTo(compxDataAttr.getLookupKey()) == 0)) {
                    return compxDataAttr;
                } else if (compxDataAttr.getIsExtension()) {
                    Attribute extendedParentAttr = AttributeTypeFactory.getAttribute(compxDataAttr
                            .getType());
                    if (extendedParentAttr != null) {
                        ComplexDataAttributes extendedCpxAttr = BPDUtil
                                .getComplexDataAttributeForLookUpKey(propLookupKey,
                                        extendedParentAttr.getProperty("431"));
                        if (extendedCpxAttr == null && compxItr.hasNext()) {
                            continue;
                        } else {
                            return extendedCpxAttr;
                        }
                    }

                }
                
            } else {
                ComplexDataAttributes compDataAttr = BPDUtil.getComplexDataAttributeForLookUpKey(
                        propLookupKey, compxDataAttr.getComplexDataAttributes());
                if (null != compDataAttr) {
                    return compDataAttr;
                }
                if (compxItr.hasNext()) {
                    continue;
                }

            }
        }
        return null;
    }
    
    /**
     * Check if a the source attribute is a sub type attribute of the destination attribute.
     * 
     * @param sourceAttr
     *            {@link Attribute} source attribute
     * @param destAttr
     *            {@link Attribute} destination attribute of {@link Attribute}
     * @return whether a source attribute is a sub attribute of destinaton attribute.
     */
    public static boolean chkIfSrcAttrIsASubAttrOfDestAttr(Attribute sourceAttr,
            Attribute destAttr) {
        // Compares the destination's "393" class name with the source's "431" descriptors. An
        // extension descriptor of that type, or any descriptor whose restriction base equals it,
        // makes the source a subtype. A missing "431" list gives false.
        Object destinationAttributeGenClassName = destAttr.getProperty("393");
        ArrayList attributes = (ArrayList) sourceAttr.getProperty("431");
        if (attributes == null) {
            return false;
        }
        Iterator iterator = attributes.iterator();
        while (iterator.hasNext()) {
            ComplexDataAttributes attr = (ComplexDataAttributes) iterator.next();
            String className = attr.getType();
            if (attr.getIsExtension() && className.equals(destinationAttributeGenClassName)) {
                return true;
            } else if (attr.getRestrictionBase() != null
                    && attr.getRestrictionBase().equals(destinationAttributeGenClassName)) {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * This method is to copy the meatdata of an attribute and the object is also of same type.
     * 
     * @param hashtable
     * @return Hashtable
     */
    
    public static Hashtable getMetadataCopy(Hashtable hashtable) {
        // Deep copy by a serialization round trip. Every value in the table must be Serializable;
        // otherwise the error is logged and null is returned.
        try {
            MarshalledObject mObj = new MarshalledObject(hashtable);
            return (Hashtable) mObj.get();
        } catch (Exception e) {
            LOG.error("error", e);
            return null;
        }
    }
    
    public static void setBpDiagram(BPDiagram bpDiagrammm) {
        // Replaces the shared diagram that getBpDiagram returns on every instance.
        bpDiagram = bpDiagrammm;
        
    }

     
    /**
     * Methos to check if the parent element is abstract or not.
     * @param newTagAttr parent element
     * @return true if the parent element is abstract else false
     */
	public static boolean getAbstractType(Attribute newTagAttr) {
		 // Checks only the direct descriptors in the "431" list. Any abstract one gives true, and
		 // a missing or empty list gives false.
		 if(newTagAttr.getProperty("431") != null){
			 ArrayList<ComplexDataAttributes> childElementList = (ArrayList<ComplexDataAttributes>) newTagAttr.getProperty("431");
			 for(ComplexDataAttributes complexAttr : childElementList){
				 if(complexAttr.getIsAbstract()){					           
		             return true;           
		         }
		 }
		 }
		return false;
	}

    /**
     * This method shall be used to return the BPs which belongs to the given namespace or the primary namespaces.
     * @param bpDiagram
     * @return
     */
     
    public static Vector getBPsVector(BPDiagram bpDiagram) {
        Vector bpVector;
        String parentAccessModifier;
		// Private business processes from other namespaces are removed only when the diagram has a
		// namespace and a protected or private access modifier, and only while artefact scope is
		// enabled. Public or missing modifiers leave the whole sorted list. The vector from the
		// category manager is sorted and filtered in place. Errors are logged and the vector is
		// returned as it stands.
		Boolean isArtefactScopeEnabled=BpdesignerPlugin.isArtefactScopeEnabled();
        bpVector = CategoryManager.getInstance().getBPList();

        try {
            sortVector(bpVector);

            if (bpDiagram != null) {
                if (bpDiagram.getNamespace() != null && bpDiagram.getAccessModifier() != null) {
                    parentAccessModifier = bpDiagram.getAccessModifier();
                    if (parentAccessModifier
                            .equalsIgnoreCase(CommonConstants.ACCESS_MODIFIER_PROTECTED)
                            || parentAccessModifier
                                    .equalsIgnoreCase(CommonConstants.ACCESS_MODIFIER_PRIVATE)) {
                        checkForArtefactScope(bpVector, isArtefactScopeEnabled, bpDiagram
								.getNamespace());
                    }
                }
            }
        } catch (Exception e) {
            LOG.error("in getBPList ", e);
        }
        return bpVector;
    }
    
    /**
     * Method to add filtered vector object in the returnVector .
     * @param returnVector
     * @param vectorObject
     * @param index
     * @return
     */
    public static Vector addToVector(Vector returnVector,
            BusinessProcessValueObject vectorObject, int index) {
		// With artefact scope enabled, a deprecated value of 1 appends " ( Deprecated )" to the
		// display name of the object passed in. Index -1 appends at the end; any other index
		// inserts there and shifts later entries.
		if (BpdesignerPlugin.isArtefactScopeEnabled()) {
            if (vectorObject.getDeprecated().intValue() == 1) {
                vectorObject.setDisplayName(vectorObject.getDisplayName().concat("  ( Deprecated )"));
            }
        }
        if (index == -1) {
            returnVector.add(vectorObject);
        } else {
            returnVector.add(index, vectorObject);
        }
        return returnVector;
    }

    /**
     * This method shall be used to return the BPs which belongs to the given namespace or the primary namespaces.
     * @param currentStep
     * @return
     */
    
    public static Vector getBPsVector(MessageDescriptorWrapper currentStep) {
        Vector bpVector;
        String parentAccessModifier;
		// Filters the same way as the diagram overload, but reads the namespace from "473" and the
		// access modifier from "474" on the descriptor; both must be set for filtering.
		Boolean isArtefactScopeEnabled=BpdesignerPlugin.isArtefactScopeEnabled();
        bpVector = CategoryManager.getInstance().getBPList();
        try {
            sortVector(bpVector);
            if (currentStep != null) {
                if (currentStep.getProperty(
                        "473") != null
                        && currentStep.getProperty(
                                "474") != null) {
                    parentAccessModifier = currentStep.getProperty(
                            "474").toString();
                    if (parentAccessModifier
                            .equalsIgnoreCase(CommonConstants.ACCESS_MODIFIER_PROTECTED)
                            || parentAccessModifier
                                    .equalsIgnoreCase(CommonConstants.ACCESS_MODIFIER_PRIVATE)) {
                        checkForArtefactScope(bpVector,isArtefactScopeEnabled, currentStep.getProperty(
                                "473").toString());
                    }
                }
            }
        } catch (Exception e) {
            LOG.error("in getBPList ", e);
        }
        return bpVector;
    }

    /**
     * This method shall be used to return the BPs which belongs to the given namespace or the primary namespaces.
     * @param accMod
     * @param nameSpace
     * @return
     */
    
    public static Vector<BusinessProcessValueObject> getBPsVector(String accMod, String nameSpace) {
        Vector bpVector;
		// Filters the same way with the access modifier and namespace passed directly; null for
		// either skips filtering.
		Boolean isArtefactScopeEnabled=BpdesignerPlugin.isArtefactScopeEnabled();
        bpVector = CategoryManager.getInstance().getBPList();
        try {
            sortVector(bpVector);
            if (accMod != null && nameSpace != null) {
                if (accMod.equalsIgnoreCase(CommonConstants.ACCESS_MODIFIER_PROTECTED)
                        || accMod.equalsIgnoreCase(CommonConstants.ACCESS_MODIFIER_PRIVATE)) {
                    checkForArtefactScope(bpVector, isArtefactScopeEnabled, nameSpace);
                }
            }
        } catch (Exception e) {
            LOG.error("Error Retrieving Bp List", e);
        }
        return bpVector;
    }
    
    /**
     * Saves the combo box index values to the preference store.
     */
    public static void saveNamespaceState() {
        // Nothing is stored while no namespace is current. Index and value are stored together so
        // that setNamespaceState can check the value before trusting the index.
        if (BpdesignerPlugin.getCurrentNameSpace() != null) {
            BpdesignerPlugin.getDefault().getPreferenceStore().setValue(
                    BPDUtil.ARTEFACT_NS_COMBO_IDX, ArtefactScopeNSComboControl.getComboIndex());
            BpdesignerPlugin.getDefault().getPreferenceStore().setValue(
                    BPDUtil.ARTEFACT_NS_COMBO_VALUE, BpdesignerPlugin.getCurrentNameSpace());
            BpdesignerPlugin.getDefault().savePluginPreferences();
        }
    }
    
    /**
     * This method sets the index and selected value for the combo box from the session data. The session data is loaded from the preference store.
     */
    public static int setNamespaceState() {
        // Returns the stored combo index only while the stored namespace value is still in the
        // "Primary" set, or in the "Secondary" set when that entry exists. Otherwise, or when
        // nothing was stored, the result is 0. The "Primary" entry must exist whenever a value was
        // stored.
        HashMap namespaceMap = BpdesignerPlugin.getNamespaceMap();
        String prevSessionNSValue = BpdesignerPlugin.getDefault().getPreferenceStore().getString(
                BPDUtil.ARTEFACT_NS_COMBO_VALUE);
        int prevSessionNSIndex = 0;
        
        if (prevSessionNSValue != null && prevSessionNSValue.length() > 0) {
            SortedSet<String> nsSet = ((SortedSet<String>) namespaceMap.get("Primary"));
            SortedSet<String> secondaryNSSet = null;
            if (namespaceMap.containsKey("Secondary")) {
                secondaryNSSet = ((TreeSet<String>) namespaceMap.get("Secondary"));
            }
            if (nsSet.contains(prevSessionNSValue)
                    || (secondaryNSSet != null && secondaryNSSet.contains(prevSessionNSValue))) {
                prevSessionNSIndex = BpdesignerPlugin.getDefault().getPreferenceStore().getInt(
                        BPDUtil.ARTEFACT_NS_COMBO_IDX);
            }
        }
        
        return prevSessionNSIndex;
    }
    
    /**
     * Returns the icons for the given file wrapper
     * 
     * @param wpr
     *            input Wrapper object - File
     * @return 16,32 pixel icon for the File.
     */
    public static ImageDescriptor[] getIcons(Wrapper wpr) {
        // Builds "icons/" plus the lower-cased resource id plus "_s.gif", next to BPLabel, and
        // uses the same descriptor for both sizes. The icon table is reloaded on every call, and
        // icons are returned only when that file name is a key in it; otherwise the result is
        // null. The resource id must be non-null.
        ImageDescriptor icon16 = null;
        ImageDescriptor icon32 = null;
        String resourceID = wpr.getResourceID();
        String imageFileName = null;
        try {
            resourceID = resourceID.toLowerCase();
            imageFileName = resourceID + "_s.gif";
            icon16 = ImageDescriptor.createFromFile(BPLabel.class, "icons/" + resourceID + "_s.gif");
            icon32 = icon16;
        } catch (java.lang.Exception e) {
            LOG.error(e.getMessage());
        }
        
        initializeImageResources();
        if (icon16 != null && imageResources.getProperty(imageFileName) != null) {
            return new ImageDescriptor[] { icon16, icon32 };
        } else {
            return null;
        }
    }
    
    /**
     * Loads the icon properties into the shared table on every call. Properties.load adds and
     * overwrites entries but never clears old ones. A load failure is only logged.
     */
    public static void initializeImageResources() {
        InputStream in = null;
        try {
            in = BpdesignerPlugin.class.getResourceAsStream(IMAGE_ICONS_PROPERTY_FILE);
            imageResources.load(in);
        } catch (IOException e) {
            LOG.error("not available in the classpath.");
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LOG.debug(e.getMessage());
                }
            }
        }
    }
    
    /**
     * <code>isElementACollectionChild</code> checks whether the parent attribute is a vector or a collection
     * 
     * @param attr
     *            attribute whose parents are checked
     * @param inputTags
     *            input tags used to look up the container of the attribute
     * @return true if the parent is a vector or any parent up the tree is a collection
     */
    public static boolean isElementACollectionChild(Attribute attr, Map inputTags) {
        // Takes the parent from "394", or failing that from inputTags under the "051" container
        // name. A vector parent gives true at once; otherwise any collection ancestor on the "394"
        // chain does.
        Attribute parentAttr = (Attribute) attr.getProperty("394");
        if (parentAttr == null && attr.getProperty("051") != null) {
            parentAttr = (Attribute) inputTags.get(attr.getProperty("051"));
        }
        
        // At least check if the parent is a vector or not
        if ((parentAttr != null && DataType.VECTOR.equals(parentAttr.getDataType()))
                || isElementARecursiveCollectionChild(attr)) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * <code>isElementARecursiveCollectionChild</code> checks whether any parent attribute up the tree is a collection
     * 
     * @param attr
     *            attribute whose parents are checked
     * @return true if any parent attribute up to the top is a collection
     */
    public static boolean isElementARecursiveCollectionChild(Attribute attr) {
        // Same walk as isRecursiveCollectionChild: true at the first collection ancestor, false at
        // the top.
        Attribute parentAttr;
        if ((Attribute) attr.getProperty("394") != null) {
            parentAttr = (Attribute) attr.getProperty("394");
            if (parentAttr.isCollection()) {
                return true;
            }
            return isElementARecursiveCollectionChild(parentAttr);
        } else {
            return false;
        }
    }
    
    /**
     * Returns true if a dirty editor is open for this file.
     * 
     * @param file
     * @return
     */
    public static boolean isSaveRequired(IFile file) {
        // A file with no open editor never needs saving by this test.
        IEditorPart editorPart = getEditorPartForFile(file);
        if (editorPart != null) {
            if (editorPart.isDirty()) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Returns true if an editor is open for this file.
     * 
     * @param file
     * @return
     */
    public static boolean checkIfEditorOpenForFile(IFile file) {
        IEditorPart editorPart = getEditorPartForFile(file);
        if (editorPart != null) {
            return true;
        }
        return false;
    }

    /**
     * Gets the open editorPart for selected file.
     * 
     * @param file
     *            selected file
     * @return IEditorPart
     */
    public static IEditorPart getEditorPartForFile(IFile file) {
        // Only editors already created are checked. getEditor(false) does not restore editors that
        // are listed but not yet instantiated, so their files report no editor. Files are matched
        // by the string form of their full workspace path. Without an active window the result is
        // null.
        IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if (workbenchWindow == null) { // running from command line where we don't have a UI but
            // the console
            return null;
        }

        IEditorReference[] editorRefs = workbenchWindow.getActivePage().getEditorReferences();
        for (int i = 0; i < editorRefs.length; i++) {
            // Don't force a load
            IEditorPart editorPart = editorRefs[i].getEditor(false);
            if (editorPart != null) {
                IEditorInput editorInput = editorPart.getEditorInput();
                if (editorInput instanceof FileEditorInput) {
                    IFile editorFile = ((FileEditorInput) editorInput).getFile();
                    if (editorFile.getFullPath().toString().equals(file.getFullPath().toString())) {
                        return editorPart;
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * converts the Rules Stored in String Form to List
     * 
     * @param rulesString
     *            which is used to store the stored rules.
     * @return List of Rules
     */
    public static List<Application> convertRulesStringToList(String rulesString) {
        // Rebuilds the shared rule list on every call. The mode comes from the "Exclude/Include
        // Rules:" preference and is applied only when both the mode and rulesString are non-empty.
        // "Exclude All" returns an empty list and leaves no rules. "Include All" returns the
        // configured applications from RulesConfigFactory and gathers all their rules.
        ruleList = new ArrayList<Rule>();
        String includeExcludeRules = BpdesignerPlugin.getStore().getString(
                "Exclude/Include Rules:");
        List<Application> lstApplication = new ArrayList<Application>();
        Application application;
        List<Artefact> lstArtefact = new ArrayList<Artefact>();
        List<RuleCategory> lstRuleSet = new ArrayList<RuleCategory>();
        Artefact artefact;
        Map<String, List<Rule>> mapRuleSet = new HashMap<String, List<Rule>>();
        Rule rule;
        Set<String> sArtefactType = new HashSet<String>();
        String tempArtefactType = "";
        String[] tableData;
        String[] rowData;
        String[] rowDataTemp;
        List<Rule> lstRulesTemp;
        int noOfRows;
        RuleCategory ruleSet;

        /*
         * For 'Exclude All' and when the table contains data return an empty list
         */
        if (null != includeExcludeRules && !includeExcludeRules.isEmpty() && null != rulesString && !rulesString.isEmpty()) {
            if ("Exclude All".equals(includeExcludeRules)) {
                return lstApplication;
            }
            /*
             * For 'Include All' and when the table contains data it includes all the rules and set the flag to include all.
             */
            else if ("Include All".equals(includeExcludeRules)) {
                lstApplication = RulesConfigFactory.getInstance().getApplication();
                for (Application app : lstApplication) {
                    List<Artefact> artList = app.getArtefact();
                    for (Artefact arti : artList) {
                        List<RuleCategory> ruleCatList = arti.getRuleCategory();
                        for (RuleCategory ruleCategory : ruleCatList) {
                            ruleList.addAll(ruleCategory.getRules().getRule());
                        }
                    }
                }
                return lstApplication;
            } else {
                // In other modes, rows are separated by '#' and fields by ':'. The fields are, in
                // order: state, artefact type, category, name, description, severity, class and
                // message. The last five are unescaped through BPDRulesPage, and every row needs
                // all eight fields.
                tableData = rulesString.split("#");
                noOfRows = tableData.length;

                // Rows are grouped by artefact type. The first row of each new type triggers a
                // scan of every row, which collects rows of that type into per-category lists.
                // Under "Include Selected", rows whose state is "unChecked" are left out. Example:
                // "checked:T1:C1:..", "unChecked:T1:C2:.." and "checked:T2:C1:.." give artefact T1
                // with category C1 only, and artefact T2 with C1.
                for (int j = 0; j < noOfRows; j++) {
                    if (null != tableData[j] && !tableData[j].isEmpty()) {
                        rowDataTemp = tableData[j].split(":");
                        if (sArtefactType.add(rowDataTemp[1])) {
                            tempArtefactType = rowDataTemp[1];
                            for (int i = 0; i < noOfRows; i++) {

                                if (null != tableData[i] && !tableData[i].isEmpty()) {
                                    rowData = tableData[i].split(":");

                                    if (tempArtefactType.equals(rowData[1])) {
                                        if ("Include Selected".equals(includeExcludeRules)
                                                && "unChecked".equals(rowData[0])) {
                                            continue;
                                        }
                                        rule = new Rule();
                                        rule.setRuleName(BPDRulesPage.unescapeField(rowData[3]));
                                        rule.setRuleDescription(BPDRulesPage.unescapeField(rowData[4]));
                                        rule.setSeverity(BPDRulesPage.unescapeField(rowData[5]));
                                        rule.setRuleClass(BPDRulesPage.unescapeField(rowData[6]));
                                        rule.setMessage(BPDRulesPage.unescapeField(rowData[7]));

                                        if (null != rowData[2] && !mapRuleSet.containsKey(rowData[2])) {
                                            mapRuleSet.put(rowData[2], new ArrayList<Rule>());
                                        }
                                        lstRulesTemp = mapRuleSet.get(rowData[2]);

                                        lstRulesTemp.add(rule);
                                    }
                                }
                            }

                            // RuleCategory Table Value Object
                            Iterator iterator = mapRuleSet.entrySet().iterator();
                            lstRuleSet = new ArrayList<RuleCategory>();
                            while (iterator.hasNext()) {
                                Map.Entry<String, List<Rule>> mapEntry = (Map.Entry<String, List<Rule>>) iterator
                                        .next();
                                ruleSet = new RuleCategory();
                                ruleSet.setCategoryName(mapEntry.getKey());
                                Rules rules = new Rules();
                                ruleList.addAll(mapEntry.getValue());
                                rules.setRule(mapEntry.getValue());
                                ruleSet.setRules(rules);
                                lstRuleSet.add(ruleSet);
                            }

                            // ArtifactType Table Value Object
                            artefact = new Artefact();
                            artefact.setType(rowDataTemp[1]);
                            artefact.setRuleCategory(lstRuleSet);
                            lstArtefact.add(artefact);
                            mapRuleSet.clear();

                        }
                    }
                }
            }
        }
        // Every path that does not return early wraps the artefacts in one Application. With an
        // empty preference or rules string, that application has no artefacts.
        application = new Application();
        application.setArtefact(lstArtefact);
        lstApplication.add(application);
        return lstApplication;
    }

    /**
     * returns the list of Rules for the selected file extension
     * 
     * @return List if Rules
     */
    public static List<Rule> getRuleList() {
        // Holds the rules gathered by the last convertRulesStringToList call, or null before the
        // first call.
        return ruleList;
    }
    

    /**
     * <code>isArtefactSubstitutionAllowed</code> checks the command response whether substitution is allowed for given boId or not
     * 
     * @param fileName
     *            is of type string which contains boId of corresponding artefact
     * @param artefactType
     *            is of type int which contains type of artefact
     * @return is true if artefact substitution is allowed
     */
    
    public static Object isArtefactSubstitutionAllowed(String fileName, int artefactType) {
        // Sends command 191 with the artefact id, the current namespace and the artefact type.
        // getObjectFromServer returns the raw reply, or null on failure or when there is no reply.
        CommandHelper commandHelper = new CommandHelper(191);
        HashMap data = new HashMap();
        data.put("BOID", fileName);
        data.put("ArtefactScopeNamespace", BpdesignerPlugin
                .getCurrentNameSpace());
        data.put("BFARTEFACTS", artefactType);
        commandHelper.setData(data);
        return getObjectFromServer(commandHelper);
    }
    
    public static String getNameFromHiddenVector(String hiddenVectorName) {
        if (hiddenVectorName != null) {
            // replaceFirst treats its first argument as a regular expression, but this prefix has
            // no special characters. Only its first occurrence is removed, wherever it sits in the
            // name.
            hiddenVectorName = hiddenVectorName.replaceFirst("_HiddenVector_", "");
        }
        return hiddenVectorName;
    }
    
    public static boolean isHiddenVectorName(String name) {
        if (name != null) {
            return name.startsWith("_HiddenVector_");
        } else {
            return false;
        }
    }
    
    public static String getComplexAttributeRootName(String attributeName) {
        // Null, a name without a colon, or a name starting with one, such as ":X", gives an empty
        // string.
        int position = 0;
        String complexAttributeRootName = "";
        if (attributeName != null) {
            position = attributeName.indexOf(':');
        }
        if (position > 0) {
            // get the name(SAT_24:ResSAT_24).
            complexAttributeRootName = attributeName.substring(0, position);
        }
        return complexAttributeRootName;
    }
    
    /**
     * This method is used for configured Artefacts to feed in combo box configured Artefacts.
     * 
     * @return Hashmap contains id's and Names of configured artefact types
     */
    public static HashMap<Integer, String> getConfiguredArtefacts() {
        // Keys are artefact types and values their ids from the loaded configuration. A repeated
        // type keeps the last id.
        Vector<ArtefactTypeConfig> artefactsType = ArtefactTypesConfigLoader.getInstance()
                .getArtefactTypes();
        HashMap artefactTypeNameList = new HashMap();

        for (ArtefactTypeConfig artefactTypeConfig : artefactsType) {
            artefactTypeNameList.put(artefactTypeConfig.getArtefactType(), artefactTypeConfig
                    .getArtefactId());
        }
        return artefactTypeNameList;
    }
    
    /**
     * locates the Mapped Attribute<br>
     * gets the step id from the Uniqe key string<br>
     * retrives the the Fatom object of the step by step_id<br>
     * locates the attribute by uniqueKey
     * 
     * @param key
     * @param bpDiagram
     * @return
     */
    public static Attribute locateMappedAttribute(String key, BPDiagram bpDiagram) {
        // Follows the same steps as locateAttribute with a diagram, except that complex and
        // expression containers are walked by locateChildComplexAttribute. That method yields null
        // once a later path segment fails to match, where getChildComplexAttribute would return
        // the last child it found.
        ArrayList bpSteps = new ArrayList();
        Wrapper wrapper;
        boolean isContainerInfoPresent;
        String name;
        Attribute tag;

        bpDiagram.getBpSteps(bpSteps);
        String attrId = key.substring(0, key.indexOf(':'));
        wrapper = getFatomById(attrId, bpSteps);

        if (wrapper == null) {
            return null;
        }
        isContainerInfoPresent = checkIfContainerInfoPresent(key);
        name = getTagAttributeName(key);
        tag = getTagAttribute(key, name, wrapper);

        // tag found and has container inside, needs to processed recursively if node container is
        // an complex object
        if (tag != null && isContainerInfoPresent) {
            DataType tagDataType = tag.getDataType();
            if (!DataType.COMPLEX.equals(tagDataType) && !DataType.EXPRESSION.equals(tagDataType)) {
                Hashtable attrTable = (Hashtable) tag.getProperty("006");
                tag = (Attribute) attrTable.get(name);
            } else {
                tag = locateChildComplexAttribute(tag, name);
            }
        }
        return tag;
    }

    /**
     * locates the child complex attribute
     * @param attribute
     * @param attributeName
     * @return
     */
    public static Attribute locateChildComplexAttribute(Attribute attribute, String attributeName) {
        // Example: for "ADDR:ZIP", when ADDR is found but has no ZIP child, the result is null
        // rather than ADDR. A leading token that matches nothing is still skipped, because the
        // null check applies only after a first match.
        Attribute childAttribute;
        Object key = null;
        boolean isChildAttributeFound;
        Hashtable elements;
        Enumeration attrKeys;
        childAttribute = null;
        String[] tokens = attributeName.split(":");

        // Check is the child attribute a complex datatype(Class:Class).
        if (tokens.length == 2 && tokens[0].equalsIgnoreCase(tokens[1])) {
            elements = (Hashtable) attribute.getProperty("006");
            if (null != elements) {
                if (!elements.containsKey(tokens[1])) {
                    // Is not a complex type, return the same attribute.
                    return attribute;
                }

            }
        }

        for (int count = 0; count < tokens.length; count++) {
            isChildAttributeFound = false;
            elements = (Hashtable) attribute.getProperty("006");
            if (null != elements) {
                attrKeys = elements.keys();
                while (attrKeys.hasMoreElements()) {
                    key = attrKeys.nextElement();
                    if (tokens[count].equals(key)) {
                        childAttribute = (Attribute) elements.get(key);
                        attribute = childAttribute;
                        isChildAttributeFound = true;
                        break;
                    }
                }
            }
            if( childAttribute != null && !isChildAttributeFound ){
                childAttribute = null;
                break ;
            }
            
        }
        return childAttribute;
    }

    /**
     * Checks whether the unique key has a non-blank container part
     * @param key
     * @return
     */
    private static boolean checkIfContainerInfoPresent(String key) {
        // String.split drops only trailing empty strings, so "S1:019::AMT" has an empty third
        // field and counts as having no container. A single space counts the same way.
        String[] keys = key.split(":");
        if (keys.length >= 4 && keys[2].trim().length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * gets the Attribute name from the uniqueKey string
     * @param key
     * @return
     */
    private static String getTagAttributeName(String key) {
        // The limit of 4 keeps further colons inside the name: "S1:019:C:A:B" gives "A:B". A key
        // with fewer than four fields gives an empty name.
        String name = "";
        String[] keys = key.split(":", 4);
        if (keys.length == 4)
            name = keys[3];
        return name;
    }

    /**
     * gets the uniqueKey string
     * gets the attribute name
     * @param key
     * @param name
     * @param wrapper
     * @return
     */
    private static Attribute getTagAttribute(String key, String name, Wrapper wrapper) {
        // Picks the wrapper table named by the second field. A non-blank container returns the
        // container tag itself, which the caller then searches; a blank one looks up the name
        // directly. Fewer than four fields, or no such table, gives null.
        Attribute tag = null;
        String inputoutput, containerKey;
        String[] keys = key.split(":");

        if (keys.length >= 4) {
            inputoutput = keys[1];
            containerKey = keys[2];
        } else {
            return null;
        }

        Hashtable tags = (Hashtable) wrapper.getProperty(inputoutput);
        if (tags == null) {
            return null;
        }

        if (containerKey.trim().length() > 0) {
            tag = (Attribute) tags.get(containerKey);
        } else {
            tag = (Attribute) tags.get(name);
        }
        return tag;
    }
    
    /**
     * <code>getHiddenVectorKeyForCollectionAttribute</code> constructs the name of the hidden vector corresponding to the collection attribute provided to it
     * @param attr of type Attribute contian collection attribute
     * @param uniqueKey is of type String contains uniquekey of attribute
     * @return StepID:inputoutput: :hiddenvectorname, or an empty string if the attribute has no hidden vector
     */
    public static String getHiddenVectorKeyForCollectionAttribute(Attribute attr, String uniqueKey ) {
        // Example: "454" set to "_HiddenVector_LINES" with key "S1:019: :LINES" gives "S1:019:
        // :_HiddenVector_LINES", in the blank-container key shape.
        StringBuffer hiddenVectorKey = new StringBuffer();
        String hiddenVectorName = (String) attr.getProperty("454");
        if (hiddenVectorName != null && !hiddenVectorName.equals("")) {
            hiddenVectorKey.append(BPDUtil.parseUniqueKey(uniqueKey, "027"));
            
            hiddenVectorKey.append(":").append(BPDUtil.parseUniqueKey(uniqueKey, "080"));
            hiddenVectorKey.append(":").append(" ").append(":");
            hiddenVectorKey.append(hiddenVectorName);
        }
        return hiddenVectorKey.toString();
    }
    
    /**
     * Method to check if the attribute is UDF panel attribute
     * @param metadata
     * @return
     */
    public static boolean isUDFPanelAttribute(MetaData metadata ) {
        boolean isUDF=false;
        // Metadata that is not an Attribute is never treated as a UDF panel attribute.
        if(metadata instanceof Attribute) {
            Attribute attribute = (Attribute) metadata;
            isUDF = isUDFPanelAttribute(attribute);
        }
        return isUDF;
    }

    /**
     * Method to check if the attribute is UDF panel attribute
     * @param attribute
     * @return
     */
    public static boolean isUDFPanelAttribute(Attribute attribute) {
        // Only a Boolean true under "517" counts; unlike isUDFAttribute, a string "true" does not.
        boolean isUDF=false;
        if(null!=attribute) {
            Object isUDFValue = attribute.
                    getProperty("517");
            if(isUDFValue instanceof Boolean && (Boolean)isUDFValue)
                isUDF=true;
        }
        return isUDF;
    }

    public static boolean isUDFAttribute(Attribute attribute) {
        // Accepts "511" as a Boolean true, or as a string equal to TRUE in any letter case.
        // Anything else, including a missing value, gives false.
        if(attribute != null )
        {
            if(attribute.getProperty("511")
                    instanceof Boolean)
            {
                Boolean isUdfEnabledBOAttribute=(Boolean)attribute.getProperty("511");
                if(isUdfEnabledBOAttribute!=null && isUdfEnabledBOAttribute)
                    return true;
            }
            else if(attribute.getProperty("511")
                    instanceof String)
            {
                String udfEnabled = (String)attribute.getProperty("511");
                    if("TRUE".equalsIgnoreCase(udfEnabled))
                        return true;
            }
        }
        return false;
    }
    
    public static String getUDFBOName(Attribute attribute) {
        // Returns the "512" name only for attributes that pass isUDFAttribute; otherwise the
        // result is an empty string.
        String boName="";
        if(attribute != null )
        {
            if(isUDFAttribute(attribute))
                if(attribute.getProperty("512") != null)
                boName=(String) attribute.getProperty("512");
            }
        return boName;
    }
    
    /**
     * This returns a cloned object
     * @param <T>
     * @param objectToBeCloned
     * @return
     * @throws Exception
     */
    public static <T> T getClone(T objectToBeCloned) throws Exception {
        // Deep copy by a MarshalledObject round trip. The whole object graph must be Serializable,
        // and any failure is rethrown to the caller.
        try {
            MarshalledObject<T> marshalledObject = new MarshalledObject<T>(objectToBeCloned);
            objectToBeCloned = marshalledObject.get();
        } catch (Exception e) {
            throw e;
        }
        return objectToBeCloned;
    }

    public static Map<String,Attribute> getAnyType() {
    	// Returns the live shared map, so callers see and can change what getAllComplexTypePath
    	// recorded.
    	return anyType;
	}

    public static void setAnyType(Map<String,Attribute> anyType) {
    	// Later getAllComplexTypePath calls add to the map supplied here.
    	BPDUtil.anyType = anyType;
	}
    
    /**
     * Method to set Combo Values.
     * @param nameSpaceFromCombo
     * @param file
     * @throws PartInitException
     */
    public static void setComboValues(String nameSpaceFromCombo, IFile file)
			throws PartInitException {
		// Selects the combo entry equal to nameSpaceFromCombo, falling back to index 0 when it is
		// not listed. With an editor active, all editors are closed with save prompts and the file
		// is reopened in its default editor. Otherwise a warning dialog is shown instead. In both
		// cases the combo index fields, tooltip, selection and the plugin's current namespace are
		// updated.
		IWorkbenchPage page = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage();
		String[] items = ArtefactScopeNSComboControl.combo.getItems();
		int matchedIndex = 0;

		for (int i = 0; i < items.length; i++) {
			if (items[i].equals(nameSpaceFromCombo)) {
				matchedIndex = i;
				break;
			}
		}

		if (page.getActiveEditor() != null) {
			page.closeAllEditors(true);
			IEditorDescriptor desc = PlatformUI.getWorkbench()
					.getEditorRegistry().getDefaultEditor(file.getName());
			page.openEditor(new FileEditorInput(file), desc.getId());
		} else {
			MessageDialog.openWarning(Display.getCurrent().getActiveShell(),
					BPDMessages.ArtefactScoping, BPDMessages.DialogForNamespaceSelection+" "
							+ nameSpaceFromCombo);
		}

		ArtefactScopeNSComboControl.previousSessionComboIndex = matchedIndex;
		ArtefactScopeNSComboControl.comboIndex = matchedIndex;
		ArtefactScopeNSComboControl.combo
				.setToolTipText(nameSpaceFromCombo);
		ArtefactScopeNSComboControl.combo.select(matchedIndex);
		ArtefactScopeNSComboControl
				.setNamespaceComboValue(nameSpaceFromCombo);
		BpdesignerPlugin.setCurrentNameSpace(nameSpaceFromCombo);
	}
    
    /**    
	 * Method to check for Private Namespace Operation.
	 * @param nameSpace
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static boolean checkForPrivateNamespaceOperation(String nameSpace) {
		// True when the namespace is in the "Primary" set, or in the "Secondary" set when that
		// entry exists. The "Primary" entry must exist.
		boolean found = false;

		HashMap nameSpaceHashMap = BpdesignerPlugin.getNamespaceMap();
		SortedSet<String> nsSet = ((SortedSet<String>) nameSpaceHashMap
				.get("Primary"));
		SortedSet<String> secondaryNSSet = ((TreeSet<String>) nameSpaceHashMap
				.get("Secondary"));

		if (nsSet.contains(nameSpace)
				|| (secondaryNSSet != null && secondaryNSSet
						.contains(nameSpace))) {
			found = true;
		}
		return found;
	}
	
	private static void checkForArtefactScope(Vector bpVector,
			Boolean isArtefactScopeEnabled, String parentNS) {
		// Removes private business processes whose namespace differs from parentNS, and only while
		// scope is enabled; protected and public entries stay. After each removal the index steps
		// back by one, so the element that moved into that slot is still checked. Every entry must
		// have a non-null access modifier.
		BusinessProcessValueObject bpValueObj1;
		for (int i = 0; i < bpVector.size(); i++) {
			bpValueObj1 = (BusinessProcessValueObject) bpVector.get(i);
			if (isArtefactScopeEnabled && bpValueObj1.getAccessModifier()
					.equals(CommonConstants.ACCESS_MODIFIER_PRIVATE)) {
				if (!parentNS.equals(bpValueObj1.getNameSpace())) {
					bpVector.remove(bpValueObj1);
					i--;
				}
			}
		}
	}

	private static void sortVector(Vector bpVector) {
		// Orders entries by their toString text with String.compareTo, which is case-sensitive, so
		// names starting with uppercase letters sort before lowercase ones.
		Collections.sort(bpVector, new Comparator() {
			public int compare(Object bpValueObj1, Object bpValueObj2) {
				return ((BusinessProcessValueObject) bpValueObj1)
						.toString().compareTo(
								((BusinessProcessValueObject) bpValueObj2)
										.toString());
			}
		});
	}
    
    public static Attribute searchAnyTypeAttribute(String lookUpKey,
 			Attribute rootComplexType) {
 		// Searches below rootComplexType for an attribute whose "416" value equals lookUpKey,
 		// descending into children whose type prints as COMPLEX. A direct or nested match is
 		// returned at once. Every child must carry "416". A missing "006" table gives null, and an
 		// empty one returns the root itself.
 		Hashtable attributes = (Hashtable) rootComplexType
 				.getProperty("006");
 		if (attributes != null) {
 			Object values[] = attributes.values().toArray();
 			Attribute attribute = null;
 			Attribute anyTypeAttr = rootComplexType;
 			for (Object attr : values) {
 				attribute = (Attribute) attr;
 				if (attribute.getProperty("416").toString().equals(
 						lookUpKey)) {
 					return attribute;
 				} else if (attribute.getDataType().toString().equals("COMPLEX")) {
 					anyTypeAttr = searchAnyTypeAttribute(lookUpKey,
 							attribute);
 					if (anyTypeAttr != null
 							&& anyTypeAttr.getProperty("416")
 									.toString().equals(lookUpKey)) {
 						return anyTypeAttr;
 					}
 				} else {
 					anyTypeAttr = null;
 				}
 			}
 			return anyTypeAttr;
 		} else {
 			return null;
 		}

 	}
    
    /**
     * <code>isVectorColumn</code> checks whether the control tag is in vector or not
     * @param controlId
     * @param containerId
     * @return
     */
    public static boolean isVectorColumn(String controlId, String containerId){
        // Gives true only when both values are non-null and controlId has no colon. A control id
        // containing a colon gives false, and so does a null for either argument.
        if( containerId!=null && controlId!=null && controlId.indexOf(":")>-1){
            return false;
        }else if(containerId!=null && controlId!=null)
            return true;
        return false;
    }

    /**
     * <code>isCollectionColumn</code> checks whether the control tag is in collection or not
     * @param isCollChild
     * @param containerId
     * @return
     */
    public static boolean isCollectionColumn(Boolean isCollChild, String containerId){
        // isCollChild is unboxed, so it must be non-null whenever containerId is set.
        if( containerId!=null && isCollChild){
            return true;
        }
        return false;
    }
    
    /**
     * Unlike the overload that takes an extension, folders and projects in the selection are not
     * expanded; only files selected directly are returned.
     */
    public static IFile[] getListStructuredSelection(IStructuredSelection sel) {
        IStructuredSelection structuredSelection = sel;
        Iterator iter = structuredSelection.iterator();
        ArrayList resources = new ArrayList();
        while (iter.hasNext()) {
            Object res = iter.next();
            resources.addAll(processResource(res));
        }
        return (IFile[]) resources.toArray(new IFile[resources.size()]);
    }

    public static ArrayList processResource(Object res) {
        // Returns a list holding res when it is a file, and an empty list otherwise.
        ArrayList resources = new ArrayList();
        try {
            if (res instanceof IFile) {
                IFile file = (IFile) res;

                resources.add(file);
            }

        } catch (Exception e) {
            if (BPDUtil.LOG.isInfoEnabled()) {
                BPDUtil.LOG.info("Exception in processResource");
            }
        }
        return resources;
    }

}
