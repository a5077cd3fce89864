/*
 * Rewrites the step metadata of a business-process diagram into a form keyed by resource ids.
 * convert walks the diagram's children, and for each GraphFatom takes the step wrapper stored
 * under key 023 and passes it to convertWrapper. convertWrapper replaces the step's class name
 * with a resource id and code provider, trims and flags attribute metadata, swaps validator class
 * names for resource ids, and drops several metadata keys. A class name with no resource id aborts
 * with ConversionException, and steps already converted stay changed in place. All helpers are
 * static and share state only through the wrappers they modify.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.bpdesigner.util.IResourceNamesHelper;
import com.fennomex.bankfusion.bpdesigner.util.ResourceNamesHelper;
import com.fennomex.bankfusion.conversion.core.ConversionException;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Convertor for Attribute scoping feature enhancement.
 */
public class ASDConvertor extends ConvertorImpl {

    /**
     * Holds the CVS version information for the class
     */
    public static final String cvsRevision = "$Revision: 1.14 $";

    static {
        Tracer.register(cvsRevision);
    }

    public Object convert(Object object) throws ConversionException {

        // The helper is fetched once here and passed down; the lower methods fetch their own only
        // when handed null.
        IResourceNamesHelper IResourceNames = getResourceNames();
        BPDiagram bpDiagram = (BPDiagram) object;
        // Only GraphFatom children are converted; any other diagram child is left as it is.
        ArrayList ch = (ArrayList) bpDiagram.getChildren();
        for (int i = 0; i < ch.size(); i++) {
            Object obj = ch.get(i);
            if (obj instanceof GraphFatom) {
                GraphFatom gf = (GraphFatom) obj;
                Wrapper bpe = gf.getBpStep();
                Wrapper fatom = (Wrapper) bpe.getProperty("023");
                convertWrapper(fatom, IResourceNames);
                // Runs after convertWrapper, so BPDUtil receives the step with its resource id and
                // trimmed metadata already in place.
                BPDUtil.assignIdTypeContainer(fatom);
            }
        }
        // The diagram is marked dirty on every run, even when it had no GraphFatom children.
        setIsDirty(true);
        return bpDiagram;
    }

    /**
     * Wraps any failure to obtain the helper in a ConversionException carrying only the original
     * message, so callers handle a single exception type.
     */
    private static IResourceNamesHelper getResourceNames() throws ConversionException {
        try {
            return ResourceNamesHelper.getInstance();
        } catch (Exception e) {
            throw new ConversionException(e.getMessage());
        }
    }

    /**
     * Public so a single step wrapper can be converted on its own. A null helper is allowed
     * because convertResourceID and convertMsgDescriptors fetch one themselves.
     */
    public static void convertWrapper(Wrapper fatom, IResourceNamesHelper IResourceNames)
            throws ConversionException {
        Map fatomMetaData = fatom.getMetaData();
        // convertResourceID runs before convertAttributes, whose branches test key 300, the key
        // under which the resource id is stored.
        convertResourceID(fatom, IResourceNames);
        convertAttributes(fatom);
        convertMsgDescriptors(fatom, IResourceNames);

        //throw away unwanted metadata
        fatomMetaData.remove("102");
        fatomMetaData.remove("172");
        fatomMetaData.remove("BOTYPEID");
        fatomMetaData.remove("026");
        fatomMetaData.remove("043");
    }

    /**
     * Replaces the validator class names in the message screen definitions
     * with their resource ids.
     * 
     * @param fatom
     * @param IResourceNames
     */
    private static void convertMsgDescriptors(Wrapper fatom, IResourceNamesHelper IResourceNames)
            throws ConversionException {
        // Fetching the helper here lets convertWrapper be called with null.
        if (IResourceNames == null) {
            IResourceNames = getResourceNames();
        }
        List allMsgs = (List) fatom.getProperty("101");
        // A step with a missing or empty message list has nothing to convert.
        if (allMsgs == null || allMsgs.isEmpty()) {
            return;
        }
        for (Iterator msgItr = allMsgs.iterator(); msgItr.hasNext();) {
            MessageDescriptorWrapper msg = (MessageDescriptorWrapper) msgItr.next();
            // Key 001 is stripped from the message itself here, and below it is read and stripped
            // from each validator.
            msg.getMetaData().remove("001");
            Map scr = msg.getScreenDefinition();
            if (scr != null && !scr.isEmpty()) {
                List scDesStdContrls = (List) scr.get("040");
                if (scDesStdContrls != null && !scDesStdContrls.isEmpty()) {
                    for (Iterator propsIter = scDesStdContrls.iterator(); propsIter.hasNext();) {
                        Map props = (Map) propsIter.next();
                        List vals = (List) props.get("110");
                        if (vals != null && !vals.isEmpty()) {
                            for (Iterator valIter = vals.iterator(); valIter.hasNext();) {
                                ValidatorHelper vh = (ValidatorHelper) valIter.next();
                                // remove returns the class name and clears it in one step. If the
                                // lookup then fails, this validator has already lost key 001, and
                                // validators handled before it stay converted, since nothing is
                                // rolled back.
                                String vClassName = (String) vh.getMetaData().remove(
                                        "001");
                                String vhResourceID = IResourceNames.getResourceID(vClassName);
                                if (vhResourceID == null) {
                                    throw new ConversionException(
                                            "Resource id is not found for validator class name: "
                                                    + vClassName);
                                }
                                vh.getMetaData().put("300", vhResourceID);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * @param fatom
     */
    private static void convertResourceID(Wrapper fatom, IResourceNamesHelper IResourceNames)
            throws ConversionException {
        if (IResourceNames == null) {
            IResourceNames = getResourceNames();
        }
        // The class name under key 001 is looked up before anything is written. A missing resource
        // id therefore aborts before this step's metadata is touched.
        String cName = (String) fatom.getProperty("001");
        String resourceID = IResourceNames.getResourceID(cName);
        if (resourceID == null) {
            throw new ConversionException("Resource id is not found for class name: " + cName);
        }
        fatom.getMetaData().put("300", resourceID);
        fatom.getMetaData().remove("001");

        // Steps whose resource id has no known provider simply get no key 299 entry.
        String codeProvider = getCodeProvider(resourceID);
        if (codeProvider != null) {
            fatom.getMetaData().put("299", codeProvider);
        }
    }

    /**
     * Applies adjustments chosen by the step's resource id, then trims every attribute in the maps
     * under keys 019, 020 and 006.
     */
    private static void convertAttributes(Wrapper fatom) {
        //if this fatom is startbp fatom convert the dataTag in attribute
        if ("BusinessProcess".equals(fatom.getProperty("300"))) {
            Map tagMap = (Map) fatom.getProperty("019");
            // The key 019 map and its MICROFLOW_ID entry are dereferenced directly, so this branch
            // requires both to exist.
            Attribute mircoId = (Attribute) tagMap.get("MICROFLOW_ID");
            mircoId.setProperty("080", "019");
            mircoId.setProperty("027", fatom.getProperty("027"));
        } else if ("StartComplexIterator".equals(fatom.getProperty("300"))) {
            Map inTags = (Map) fatom.getProperty("019");
            Map outTags = (Map) fatom.getProperty("020");
            // NUMBEROFITERATIONS is moved, not copied: it leaves the key 019 map for the key 020
            // map, and its key 080 is set to name the new map.
            Attribute iterId = (Attribute) inTags.remove("NUMBEROFITERATIONS");
            iterId.setProperty("080", "020");
            outTags.put("NUMBEROFITERATIONS", iterId);
        } else if ("BOSConnector".equals(fatom.getProperty("300"))) {
            //For BOSConnector, store the upper-cased name of the BO type attribute
            Map inTags = (Map) fatom.getProperty("019");
            Attribute boAttribute = (Attribute) inTags.get("BOTYPEID");
            String boId = boAttribute.getName();
            // For example, an attribute named acctType gets ACCTTYPE under key 004.
            boAttribute.setProperty("004", boId.toUpperCase());
        }

        // Each of the three maps may be null or empty; prepareAttrs returns at once in that case.
        Map attributes = (Map) fatom.getProperty("019");
        prepareAttrs(attributes, false);

        attributes = (Map) fatom.getProperty("020");
        prepareAttrs(attributes, false);

        attributes = (Map) fatom.getProperty("006");
        prepareAttrs(attributes, false);
    }

    /**
     * @param attributes
     */
    private static void prepareAttrs(Map attributes, boolean isVectorTags) {
        // isVectorTags is false for a step's own maps and true when recursing into the nested map
        // under key 006 of a vector attribute.
        if (attributes == null || attributes.isEmpty()) {
            return;
        }
        for (Iterator attrItr = attributes.keySet().iterator(); attrItr.hasNext();) {
            Attribute attr = (Attribute) attributes.get(attrItr.next());
            Map md = attr.getMetaData();
            md.remove("001");
            md.remove("058");
            md.remove("110");
            md.remove("109");
            // Vector attributes lose five more keys and have their nested attributes trimmed the
            // same way, to any depth.
            if (DataType.VECTOR.equals(attr.getDataType())) {
                md.remove("223");
                md.remove("220");
                md.remove("224");
                md.remove("056");
                md.remove("221");

                prepareAttrs((Map) attr.getProperty("006"), true);
            }
            // Only top-level attributes get key 024 set. An ID such as Amount_CurrCode is flagged
            // in a step's own maps but not when it sits inside a vector.
            if (!isVectorTags && attr.getID().endsWith("_CurrCode")) {
                attr.setProperty("024", Boolean.TRUE);
            }
        }
    }

    /**
     * This method return the code provider class name based on the resource id.
     * In case of new steps, for which code provider have not implemented this method 
     * will return null
     * 
     * @param resourceID
     * @return
     */
    private static String getCodeProvider(String resourceID) {
        // Fixed table from resource id to provider class name. EndFatom and
        // ExternalInteractionStep share one provider, and any other id, including null, yields
        // null.
        if ("StartFatom".equals(resourceID)) {
            return "com.fennomex.bpm.codegeneration.providers.StartFatomProvider";
        } else if ("EndFatom".equals(resourceID) || "ExternalInteractionStep".equals(resourceID)) {
            return "com.fennomex.bpm.codegeneration.providers.EISProvider";
        } else if ("BusinessProcess".equals(resourceID)) {
            return "com.fennomex.bpm.codegeneration.providers.BusinessProcessProvider";
        } else if ("StartComplexIterator".equals(resourceID)) {
            return "com.fennomex.bpm.codegeneration.providers.TableLoopProvider";
        } else if ("ExtractMarkedTags".equals(resourceID)) {
            return "com.fennomex.bpm.codegeneration.providers.EMTProvider";
        } else if ("FixtureMaturityFatom".equals(resourceID)) {
            return "com.fennomex.bpm.codegeneration.providers.FixtureMaturityStepProvider";
        } else if ("PostingEngineFatom".equals(resourceID)) {
            return "com.fennomex.bpm.codegeneration.providers.PostingEngineProvider";
        } else if ("SchedularFatom".equals(resourceID)) {
            return "com.fennomex.bpm.codegeneration.providers.SchedularProvider";
        } else if ("StandingOrderFatom".equals(resourceID)) {
            return "com.fennomex.bpm.codegeneration.providers.StandingOrderProvider";
        } else if ("BOSConnector".equals(resourceID)) {
            return "com.fennomex.bpm.codegeneration.providers.BOSConnectorProvider";
        } else if ("LoanPlanSave".equals(resourceID)) {
            return "com.fennomex.bpm.codegeneration.providers.LoanPlanSaveProvider";
        } else {
            return null;
        }
    }
}
