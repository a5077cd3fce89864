package com.fennomex.bankfusion.bpdesigner.mapper.tags;

import com.fennomex.bankfusion.bpdesigner.mapper.MapperReferences;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.bpdesigner.util.tagreferences.TagReference;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.querybuilder.Query;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.wsdl.Definition;
import javax.wsdl.Input;
import javax.wsdl.Message;
import javax.wsdl.Operation;
import javax.wsdl.Output;
import javax.wsdl.Part;
import javax.wsdl.PortType;
import javax.xml.namespace.QName;

import org.apache.wsif.WSIFException;
import org.apache.wsif.util.WSIFUtils;

/**
 * A concrete MapperReferences class for finding the references on BPD tags
 */
public class BPDMapperReferences extends MapperReferences {

    /**
     * Registered with Tracer once, when the class loads.
     */
    public static final String cvsRevision = "$Revision: 1.8 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Constructor
     */
    public BPDMapperReferences() {
        super();
    }

    /**
     * Method getTagReferences: get the references on a tag
     */
    @Override
    public List getTagReferences(List bpSteps, Attribute tag, boolean checkHiddenTags) {

        // The tag's own step is always searched. Mappings in every step, held mappings and web
        // service parts are added only for visible tags, unless checkHiddenTags is set. Results
        // are concatenated without removing duplicates.
        List refs = new ArrayList();
        Wrapper fatom = BPDUtil.getFatomById(tag.getStepID(), bpSteps);

        refs.addAll(checkAllWithinFatom(fatom, tag));
        if (!tag.isHidden() || checkHiddenTags) {
            refs.addAll(checkAllMappings(bpSteps, tag));
            refs.addAll(checkHeldMapping(fatom, tag, bpSteps));
            refs.addAll(checkWebService(fatom, tag, bpSteps));
        }

        return refs;

    }

    /**
     * Collects the mapping, expression and query references to the tag within the given fatom.
     */
    public static ArrayList checkForCIC(Wrapper fatom, Attribute tag) {

        // The same checks as checkAllWithinFatom, minus the rule check.
        ArrayList refList = new ArrayList<TagReference>();

        refList.addAll(checkIsMapped(fatom, tag));
        refList.addAll(checkExpressions(fatom, tag));
        refList.addAll(checkQuery(fatom, tag));

        return refList;
    }

    /**
     * Only visible tags on the start or end step can be web service parts. The WSDL always comes
     * from the start step's property "265". A start step tag is matched against operation inputs,
     * and an end step tag against outputs.
     */
    private static ArrayList checkWebService(Wrapper fatom, Attribute tag, List bpSteps) {
        ArrayList refList = new ArrayList<TagReference>();

        // hmm, no web service references unless the tag is global
        if (tag.isHidden())
            return refList;

        // we only care if the fatom in question is the start or end fatom. and get wsdl from the correct one
        if (!"StartFatom".equals(fatom.getResourceID()) && !"EndFatom".equals(fatom.getResourceID()))
            return refList;

        // For the end step, the loop stops at the first step whose resource id is StartFatom.
        if (!"StartFatom".equals(fatom.getResourceID())) {
            // fatom isn't the start, so we need to get the start one
            Iterator steps = bpSteps.iterator();
            Wrapper stepFatom = null;
            while (steps.hasNext()) {
                stepFatom = (Wrapper) ((Wrapper) steps.next()).getProperty("023");
                if ("StartFatom".equals(stepFatom.getResourceID()))
                    break;
            }

            String wsdl = (String) stepFatom.getProperty("265");
            if (wsdl == null)
                return refList;
            refList.addAll(getWebServiceRefs(wsdl, tag, false));
            return refList;
        }

        // otherwise, the fatom in question is the start fatom
        String wsdl = (String) fatom.getProperty("265");
        if (wsdl == null)
            return refList;
        refList.addAll(getWebServiceRefs(wsdl, tag, true));
        return refList;
    }

    private static ArrayList getWebServiceRefs(String wsdl, Attribute tag, boolean isStartStepTag) {
        ArrayList refList = new ArrayList();
        Definition d;
        try {
            // A WSDL that fails to parse yields no references rather than an error.
            d = WSIFUtils.getDefinitionFromContent(null, wsdl);
        } catch (WSIFException e) {
            return refList;
        }

        // only find references to the given tag for port types in the bpdesigner namespace
        PortType pType = null;
        // Only the first port type found in this namespace is searched. If there are several, map
        // iteration order decides which one.
        Map pTypesMap = d.getPortTypes();
        Iterator keys = pTypesMap.keySet().iterator();
        while (keys.hasNext()) {
            QName key = (QName) keys.next();
            if (key.getNamespaceURI().equals("http://webservices.bankfusion.fennomex.com")) {
                pType = (PortType) pTypesMap.get(key);
                break;
            }
        }
        if (pType == null)
            return refList;

        List opers = pType.getOperations();
        Iterator i = opers.iterator();
        // Parts are matched by name against the tag id, not against its unique key.
        String id = tag.getID();

        while (i.hasNext()) {
            Operation oper = (Operation) i.next();

            if (isStartStepTag) {
                Input in = oper.getInput();
                Message msg = in.getMessage();
                Map parts = msg.getParts();
                Iterator pI = parts.values().iterator();
                while (pI.hasNext()) {
                    Part part = (Part) pI.next();
                    if (!part.getName().equals(id))
                        continue;

                    // Keys: the operation name, then TRUE for an input part or FALSE for an output
                    // part.
                    TagReference tr = new TagReference();
                    tr.keys.add(oper.getName());
                    tr.keys.add(Boolean.TRUE);
                    tr.refType = TagReference.REF_TYPE_WEB_SERVICE;
                    refList.add(tr);
                }
            } else {
                Output out = oper.getOutput();
                Message msg = out.getMessage();
                Map parts = msg.getParts();
                Iterator pI = parts.values().iterator();
                while (pI.hasNext()) {
                    Part part = (Part) pI.next();
                    if (!part.getName().equals(id))
                        continue;

                    TagReference tr = new TagReference();
                    tr.keys.add(oper.getName());
                    tr.keys.add(Boolean.FALSE);
                    tr.refType = TagReference.REF_TYPE_WEB_SERVICE;
                    refList.add(tr);
                }
            }
        }

        return refList;
    }

    private static ArrayList checkAllMappings(List bpSteps, Attribute tag) {
        ArrayList refList = new ArrayList<TagReference>();
        Iterator i = bpSteps.iterator();
        while (i.hasNext()) {
            // Each step entry holds its fatom in property "023".
            Wrapper fatom = (Wrapper) ((Wrapper) i.next()).getProperty("023");
            refList.addAll(checkIsMapped(fatom, tag));
        }
        return refList;
    }

    /**
     * Method checkAllWithinFatom: check all the references made to the Tag.
     */
    public static ArrayList checkAllWithinFatom(Wrapper fatom, Attribute tag) {
        // The order of these checks fixes the order of the returned references.
        ArrayList refList = new ArrayList();

        refList.addAll(checkIsMapped(fatom, tag));
        refList.addAll(checkExpressions(fatom, tag));
        refList.addAll(checkQuery(fatom, tag));
        refList.addAll(checkRule(fatom, tag));

        return refList;
    }

    /**
     * Method checkRule: Check whether the given tag is used in a Rule tag of the fatom.
     * 
     * The rule tags are held in the INPUT_TAGS property, keyed by the name of the rule tag. Each rule tag holds a
     * mapping whose keys are the ids of the tags used by the rule.
     */
    private static ArrayList checkRule(Wrapper fatom, Attribute tag) {
        ArrayList refList = new ArrayList();

        //
        // The mappingId holds the uniqueKey value of the tag if it is a global tag or the
        // name value for an attribute tag.
        String mappingId = null;

        // Rule mappings key visible tags by unique key and hidden tags by name. checkExpressions
        // uses the same rule.
        if (!tag.isHidden())
            mappingId = tag.getUniqueKey();
        else
            mappingId = tag.getName();

        // Property "019" must be present, since the keys() call would throw on null.
        Hashtable inputTags = (Hashtable) fatom.getProperty("019");
        Enumeration enumeration = inputTags.keys();
        Map ruleMapping = null;
        Set mappingKeys = null;

        while (enumeration.hasMoreElements()) {
            Object key = enumeration.nextElement();
            Attribute value = (Attribute) inputTags.get(key);

            // Only attributes whose property "009" is RULE are searched.
            if (!DataType.RULE.equals(value.getProperty("009")))
                continue;

            ruleMapping = (Map) value.getProperty("022");
            if (ruleMapping == null || ruleMapping.isEmpty())
                continue;

            mappingKeys = ruleMapping.keySet();

            if (mappingKeys.contains(mappingId)) {
                // Keys: the fatom, the rule tag's key in property "019", and the id that matched.
                TagReference tr = new TagReference();
                tr.keys.add(fatom);
                tr.keys.add(key);
                tr.keys.add(mappingId);
                tr.refType = TagReference.REF_TYPE_RULE;
                refList.add(tr);
            }
        }

        return refList;
    }

    /**
     * Follows what the tag maps to in this step. Visible targets become mapping references. Hidden
     * targets are searched within their own step through checkAllWithinFatom.
     */
    private static ArrayList checkHeldMapping(Wrapper fatom, Attribute tag, List bpSteps) {
        ArrayList refList = new ArrayList();
        ArrayList mapList = new ArrayList();
        Hashtable mapTable = (Hashtable) fatom.getProperty("022");

        // This is Complex tag.
        if (DataType.COMPLEX.equals(tag.getDataType())) {
            // A complex tag with no mapping of its own falls back to the mapping of one of its
            // complex type paths.
            mapList = getMappedCpxChildTag(mapTable, tag);
        } else {
            mapList = (ArrayList) mapTable.get(tag.getUniqueKey());
        }

        if (mapList == null || mapList.isEmpty()) {
            return refList;
        }

        /*
         * mapList holds a list of BP tags to which this current tag maps to
         */
        Iterator i = mapList.iterator();
        while (i.hasNext()) {
            Attribute attr = (Attribute) i.next();
            if (!attr.isHidden()) {
                TagReference tr = new TagReference();
                tr.keys.add(fatom);
                tr.keys.add(attr.getUniqueKey());
                tr.refType = TagReference.REF_TYPE_MAPPING;
                refList.add(tr);
            } else {
                Wrapper attrFatom = BPDUtil.getFatomById(attr.getStepID(), bpSteps);

                // if the current attr is a hidden tag, then get all of its references within its fatom
                refList.addAll(checkAllWithinFatom(attrFatom, attr));
            }
        }
        return refList;
    }

    /**
     * Returns the tag's own mapping if it is non-empty. Otherwise it returns the first path key,
     * in the order BPDUtil supplies them, that has an entry in mapTable. If neither applies, it
     * returns the original lookup result, which is null or empty.
     */
    private static ArrayList getMappedCpxChildTag(Hashtable mapTable, Attribute tag) {

        String uniqueKey = null;

        ArrayList mappedList = (ArrayList) mapTable.get(tag.getUniqueKey());

        if (null != mappedList && !mappedList.isEmpty()) {
            return mappedList;
        } else {

            ArrayList<String> pathList = new ArrayList<String>();
            // collect the unique keys of all complex type paths of the tag
            BPDUtil.getAllComplexTypePath(pathList, tag);

            Iterator<String> pathListItr = pathList.iterator();
            while (pathListItr.hasNext()) {

                uniqueKey = pathListItr.next().toString();
                if (null != mapTable.get(uniqueKey)) {
                    return (ArrayList) mapTable.get(uniqueKey);
                }
            }
        }
        return mappedList;
    }

    /**
     * Method checkIsMapped: Find out if the BP Tag currently was mapped to a BO Tag. We search the current BP to Bo
     * mapping on the fatom to find the occurrence of the BO tag.
     */
    private static ArrayList checkIsMapped(Wrapper fatom, Attribute tag) {
        // Scans every list in property "022". A value matches if it equals the tag, or if its
        // parsed name equals the tag's name and its parsed step id equals the tag's property
        // "027".
        ArrayList refList = new ArrayList();
        Hashtable mapping = (Hashtable) fatom.getProperty("022");
        Enumeration enumeration = mapping.keys();

        String cpxName = null;
        String cpxStepID = null;
        while (enumeration.hasMoreElements()) {
            Object key = enumeration.nextElement();
            ArrayList mapList = (ArrayList) mapping.get(key);
            Iterator i = mapList.iterator();

            while (i.hasNext()) {
                Attribute value = (Attribute) i.next();

                // unique key parts: step id first, complex tag name third
                String[] strQualifiedPath = value.getUniqueKey().split(":");
                if (null != strQualifiedPath) {
                    cpxStepID = strQualifiedPath[0];
                    cpxName = strQualifiedPath[2];
                }

                if (value.equals(tag) || (tag.getName().equals(cpxName) && tag.getProperty("027").equals(cpxStepID))) {
                    /*
                     * If the attribute mapped under this key is a hidden tag, collect its references within the fatom
                     * instead.
                     */
                    Attribute attr = BPDUtil.locateAttribute(key.toString(), fatom);

                    // A hidden tag mapped under this key is not reported itself. Its own
                    // references within the fatom are collected instead.
                    if (attr != null && attr.isHidden()) {
                        refList.addAll(checkAllWithinFatom(fatom, attr));
                        continue;
                    }

                    // Keys: the fatom and the mapping key in property "022".
                    TagReference tr = new TagReference();
                    tr.keys.add(fatom);
                    tr.keys.add(key);
                    tr.refType = TagReference.REF_TYPE_MAPPING;
                    refList.add(tr);
                }
            }
        }

        return refList;
    }

    /**
     * Method checkExpressions: checks whether the passed in Attribute is used inside an Expression tag of the fatom.
     * All expressions are saved as a Hashtable in the INPUT_TAGS property. It has the following format: - key: name of
     * the expression tag - value: Tag object representing the tag of type EXPRESSION
     */
    private static ArrayList checkExpressions(Wrapper fatom, Attribute tag) {
        ArrayList refList = new ArrayList<TagReference>();
        //
        // In a global tag the expression is mapped with the uniqueKey , attribute the
        // name of the tag.
        String mappingId = null;

        // Same id rule as checkRule.
        if (!tag.isHidden())
            mappingId = tag.getUniqueKey();
        else
            mappingId = tag.getName();

        Hashtable inputTags = (Hashtable) fatom.getProperty("019");
        Enumeration enumeration = inputTags.keys();
        Map exprMapping = null;
        Set mappingKeys = null;
        while (enumeration.hasMoreElements()) {
            Object key = enumeration.nextElement();
            Attribute value = (Attribute) inputTags.get(key);

            if (!DataType.EXPRESSION.equals(value.getProperty("009")))
                continue;

            exprMapping = (Map) value.getProperty("022");
            if (exprMapping == null || exprMapping.isEmpty())
                continue;

            mappingKeys = exprMapping.keySet();

            if (mappingKeys.contains(mappingId)) {
                // Keys: the fatom, the expression tag's key in property "019", and the id that
                // matched.
                TagReference tr = new TagReference();
                tr.keys.add(fatom);
                tr.keys.add(key);
                tr.keys.add(mappingId);
                tr.refType = TagReference.REF_TYPE_EXP;
                refList.add(tr);
            }
        }

        return refList;
    }

    /**
     * Method checkQuery: Checks whether the given tag is used as a parameter of a Query tag in the fatom.
     * All query tags are saved as a Hashtable in the INPUT_TAGS property. It has the following format: - key: String
     * containing the name of the query tag - value: Tag object representing the query tag of type QUERY
     */
    private static ArrayList checkQuery(Wrapper fatom, Attribute tag) {
        ArrayList refList = new ArrayList();

        // Names that contain "_QB_" after the first character count as query tags and are skipped.
        if (tag.getName().indexOf("_QB_") > 0) {
            // if checked tag is a Query tag, we won't check for it in other query
            // tags.
            return refList;
        }

        Hashtable inputTags = (Hashtable) fatom.getProperty("019");
        Enumeration enumeration = inputTags.keys();

        while (enumeration.hasMoreElements()) {
            Object key = enumeration.nextElement();
            Attribute value = (Attribute) inputTags.get(key);

            if (DataType.QUERY.equals(value.getProperty("009"))) {
                // Only QUERY attributes that carry a Query in property "111" are searched.
                Query qry = (Query) value.getProperty("111");

                if (qry != null) {
                    Vector vect = qry.getQueryParameters();
                    if (vect == null || vect.isEmpty())
                        continue;

                    // Every matching position is reported, so a tag used twice as a parameter
                    // yields two references.
                    for (int i = 0; i < vect.size(); i++) {
                        Attribute paramAttr = (Attribute) vect.get(i);
                        if (paramAttr.equals(tag)) {
                            TagReference tr = new TagReference();
                            tr.keys.add(fatom);
                            tr.keys.add(key);
                            // The position is stored one-based: index 0 is recorded as 1.
                            tr.keys.add(new Integer(i + 1));
                            tr.refType = TagReference.REF_TYPE_QUERY;
                            refList.add(tr);
                        }
                    }
                }
            }
        }
        return refList;
    }

    /**
     * Method replaceTag Given the wrapper fatom and an object representing the reference in the overloaded
     * getTagReferences method, replace the reference to the tag with newTag object
     */
    public static void replaceTag(Attribute newTag, Wrapper step, TagReference tr) {

        if (tr.refType.equals(TagReference.REF_TYPE_MAPPING)) {
            Object key = tr.keys.get(1);
            ArrayList newList = new ArrayList();
            newList.add(newTag);
            ((Hashtable) step.getProperty("022")).put(key, newList);
        } else if (tr.refType.equals(TagReference.REF_TYPE_EXP)) {
            Object key = tr.keys.get(1);
            Attribute expTag = (Attribute) ((Hashtable) step.getProperty("019")).get(key);
            Map expMapping = (Map) expTag.getProperty("022");
            // The input names mapped from the old tag move to the new tag's id (see checkExpressions).
            expMapping.put(newTag.isHidden() ? newTag.getName() : newTag.getUniqueKey(),
                    expMapping.remove(tr.keys.get(2)));
        } else if (tr.refType.equals(TagReference.REF_TYPE_QUERY)) {
            Object key = tr.keys.get(1);
            Attribute queryTag = (Attribute) ((Hashtable) step.getProperty("019")).get(key);
            Query qry = (Query) queryTag.getProperty("111");
            qry.getQueryParameters().set(((Integer) tr.keys.get(2)).intValue() - 1, newTag);
        }
    }

}
