/*
 * Compares a local tag-holding object with its published counterpart, turns each difference into a
 * FatomTagDelta, and then applies those deltas back to the local object. synchroniseTags drives
 * three passes over the tag maps stored under property "019". Published-only tags become added
 * deltas (action 0), and local-only tags become removed deltas (action 1). Shared tags are checked
 * for property changes (action 2) or handed one at a time to a TypeSynchroniser. Deltas accumulate
 * until update() applies them to the tag map and the mapping map under "022". removeMapping
 * separately prunes mapping targets that no longer match, and removedMappings is one static table
 * shared by every instance.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils;

import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.bpdesigner.util.HiddenTagHelper;
import com.fennomex.bankfusion.bpdesigner.util.MappingAnalyser;
import com.fennomex.bankfusion.core.BFUndefined;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.CoreException;

/**
 * Subclasses supply synchronise() and getHasNonExistEvents(). The name, step wrapper and map
 * analyser are read by every TypeSynchroniser built here and by update(), so set them before
 * synchronising.
 */
public abstract class AbstractSynchroniser {
    /**
     * Set together with syncType by setName, and passed as the plugin name to each FatomTagDelta
     * and TypeSynchroniser created here.
     */
    protected String pluginName;

    protected Wrapper stepWrapper;

    protected MappingAnalyser mapAnalyser;

    /**
     * Accumulates deltas across calls. Nothing in this class clears it, so update() applies
     * whatever it holds.
     */
    protected List delta = new ArrayList();

    protected boolean feature;

    protected boolean isUserTag;

    /**
     * Holds the last resource id that isResourceInSync found out of step; each later finding
     * overwrites it.
     */
    private String resourceNotInSync = "";

    private ArrayList resourcesNotInSync = new ArrayList();

    private String microflowId = "";

    protected Hashtable mappingHash = new Hashtable();

    protected HashMap<Short, ArrayList<String>> unpublishedResourceMap;

    protected static final String APPENDER_CONSTANT = " -> ";

    protected static final String IS_UPDATE = "IsUpdate";

    protected static final String INPUT_TAG = "INPUT TAG";

    protected static final String OUTPUT_TAG = "OUTPUT TAG";

    /**
     * Static, so one table is shared by all synchronisers. The constructor and getRemovedMappings
     * create it if it is still null.
     */
    protected static Hashtable removedMappings;

    /**
     * Marker that formatUniqueKey collapses to a single colon.
     */
    protected final String ROOT_ELEMENT = ": :";

    protected static final String DATA_TYPE_CHANGED_MESSAGE = "Datatype changed [ ";

    protected static final String VEC_DATA_TYPE_CHANGED_MESSAGE = "Vector column datatype changed [ ";

    protected static final String VEC_DEFAULT_VALUE_CHANGED_MESSAGE = "Vector column default value changed [ ";

    protected static final String VEC_DESCRIPTION_CHANGED_MESSAGE = "Vector column description changed [ ";

    protected static final String VEC_COL_ADDED_MESSAGE = "Vector column added [ ";

    protected static final String VEC_COL_REMOVED_MESSAGE = "Vector column removed [ ";

    protected static final String COLON_STRING = ":";

    protected static final String CLOSING_BRACKET_STRING = " ] ";

    /**
     * Replaced on each per-tag type synchronisation, so it only refers to the most recent run.
     */
    private TypeSynchroniser typeSynchroniser = null;

    private String syncType = null;

    /**
     * Collects local attributes with a detected property delta, plus those the TypeSynchroniser
     * runs report as removed.
     */
    protected List removedAttributes = new ArrayList();

    protected Attribute classAttr = null;

    public AbstractSynchroniser() {
        super();
        // Creates the table only when it is absent, so constructing further instances keeps the
        // entries already there.
        if (removedMappings == null) {
            removedMappings = new Hashtable();
        }
    }

    public abstract boolean synchronise() throws CoreException, BankFusionException;

    /**
     * Sets both the plugin name and the sync type to the same value; nothing else in this class
     * sets syncType.
     */
    public void setName(String aName) {
        this.pluginName = aName;
        this.syncType = aName;
    }

    public void setStepWrapper(Wrapper wrapper) {
        stepWrapper = wrapper;
    }

    public void setMapAnalyser(MappingAnalyser mapAnalyser) {
        this.mapAnalyser = mapAnalyser;
    }

    public List getDelta() {
        return delta;
    }

    public void setIsFeature(boolean aBool) {
        feature = aBool;
    }

    public MappingAnalyser getMapAnalyser() {
        return mapAnalyser;
    }

    public boolean isFeature() {
        return feature;
    }

    public void setFeature(boolean feature) {
        this.feature = feature;
    }

    /**
     * Runs the three passes in a fixed order and ORs their results. Each pass runs even if an
     * earlier one found a difference, so every kind of delta is recorded in one call. The new-tag
     * and removed-tag passes add to the given list, while the common-tag pass adds to the delta
     * field. The two lists coincide only when the caller passes getDelta().
     */
    protected boolean synchroniseTags(Wrapper object, Wrapper publishedObject, List delta) throws CoreException {
        boolean hasDelta = false;
        // detect and add any new tags
        if (synchNewTags(object, publishedObject, delta)) {
            hasDelta = true;
        }
        // detect and add any removables
        if (synchRemovedTags(object, publishedObject, delta)) {
            hasDelta = true;
        }
        // detect any tag updates
        if (synchCommonTags(object, publishedObject, delta)) {
            hasDelta = true;
        }

        return hasDelta;
    }

    /**
     * For each tag id present in both maps, first looks for a property delta. Only when there is
     * none is the tag wrapped in a fresh one-entry Hashtable and checked by a TypeSynchroniser. As
     * a result, no tag is both updated and type-synchronised in one call.
     */
    protected boolean synchCommonTags(Wrapper object, Wrapper publishedObject, List delta) throws CoreException {
        boolean hasDelta = false;
        boolean hasPropDelta = false;
        // Neither map is checked for null before use.
        Map msgTags = (Map) object.getProperty("019");
        Map publishedTags = (Map) publishedObject.getProperty("019");

        Iterator attrIds = msgTags.keySet().iterator();
        String attrId = null;
        Attribute attr = null;
        Attribute publishedAttr = null;
        Hashtable inputTags = new Hashtable();

        while (attrIds.hasNext()) {
            attrId = (String) attrIds.next();
            if (publishedTags.containsKey(attrId)) {
                attr = (Attribute) msgTags.get(attrId);
                publishedAttr = (Attribute) publishedTags.get(attrId);
                hasPropDelta = detectPropDelta(publishedAttr, attr, 0, attrId, object);
                if (!hasPropDelta) {
                    inputTags.put(attrId, attr);
                    // Objects whose property "114" equals "DEVICE" use the variant that also hands
                    // the published wrapper to the TypeSynchroniser. Any other value, or no value,
                    // uses the plain variant.
                    if (object.getProperty("114") == null
                            || (object.getProperty("114") != null && !object.getProperty("114").equals("DEVICE"))) {
                        // The call sits before "|| hasDelta" so that it still runs after an
                        // earlier tag has set hasDelta.
                        hasDelta = synchroniseType(inputTags) || hasDelta;
                    } else {
                        hasDelta = synchroniseTypeWithWrapper(inputTags, publishedObject) || hasDelta;
                    }
                    // A new table for each tag keeps every TypeSynchroniser run scoped to exactly
                    // one tag.
                    inputTags = new Hashtable();
                } else {
                    // Tags with a property change skip type synchronisation and are recorded as
                    // removed attributes instead.
                    removedAttributes.add(attr);
                }
                hasDelta = hasDelta || hasPropDelta;
            }
        }
        return hasDelta;
    }

    /**
     * Builds a TypeSynchroniser over the single tag with an empty second table. It shares this
     * object's plugin name, sync type, map analyser and step wrapper. Removed attributes are
     * collected after every run, but its deltas are copied into the delta field only when it
     * reports a difference.
     */
    private boolean synchroniseType(Hashtable inputTags) throws BankFusionException, CoreException {
        boolean hasDiff = false;
        typeSynchroniser = new TypeSynchroniser(inputTags, new Hashtable(), pluginName, syncType);
        typeSynchroniser.setMapAnalyser(mapAnalyser);
        typeSynchroniser.setStepWrapper(stepWrapper);
        hasDiff = typeSynchroniser.synchronise();
        removedAttributes.addAll(typeSynchroniser.getRemovedAttributes());
        // the delta is returned only if the flag hasDiff is true. Else, any delta details need not be
        // returned.
        if (hasDiff) {
            delta.addAll(typeSynchroniser.getDelta());
        }
        return hasDiff;
    }

    /**
     * Works like synchroniseType, except that the published wrapper is also given to the
     * TypeSynchroniser before it runs.
     */
    private boolean synchroniseTypeWithWrapper(Hashtable inputTags, Wrapper publishedWrapper)
            throws BankFusionException, CoreException {
        boolean hasDiff = false;
        typeSynchroniser = new TypeSynchroniser(inputTags, new Hashtable(), pluginName, syncType);
        typeSynchroniser.setMapAnalyser(mapAnalyser);
        typeSynchroniser.setStepWrapper(stepWrapper);
        typeSynchroniser.setWrapper(publishedWrapper);
        hasDiff = typeSynchroniser.synchronise();
        removedAttributes.addAll(typeSynchroniser.getRemovedAttributes());
        // the delta is returned only if the flag hasDiff is true. Else, any delta details need not be
        // returned.
        if (hasDiff) {
            delta.addAll(typeSynchroniser.getDelta());
        }
        return hasDiff;
    }

    /**
     * Local tags whose id is absent from the published map become removal deltas. Each carries the
     * local attribute as the original tag and the local object as root, so that update() can later
     * drop the tag and its mapping entry.
     */
    protected boolean synchRemovedTags(Wrapper msg, Wrapper publishedMsg, List delta) {
        boolean hasDelta = false;
        Map msgTags = (Map) msg.getProperty("019");
        Map publishedTags = (Map) publishedMsg.getProperty("019");

        Iterator attrIds = msgTags.keySet().iterator();
        String attrId = null;
        Attribute msgAttr = null;
        FatomTagDelta fatomTagDelta = null;
        // detecting removables
        while (attrIds.hasNext()) {
            attrId = (String) attrIds.next();
            if (publishedTags.containsKey(attrId)) {
                continue;
            }
            hasDelta = true;
            msgAttr = (Attribute) msgTags.get(attrId);
            // tag action 1: removed
            fatomTagDelta = new FatomTagDelta(pluginName, 0, attrId, 1,
                    getDefaultValue(msgAttr), "Removable");
            fatomTagDelta.setOrgTag(msgAttr);
            fatomTagDelta.setRootObject(msg);
            delta.add(fatomTagDelta);
        }
        return hasDelta;
    }

    /**
     * Published tags whose id is absent from the local map become addition deltas. Each carries
     * the published attribute as the new tag, which update() later puts into the local map under
     * the same id.
     */
    protected boolean synchNewTags(Wrapper msg, Wrapper publishedMsg, List delta) {
        boolean hasDelta = false;
        Map msgTags = (Map) msg.getProperty("019");
        Map publishedTags = (Map) publishedMsg.getProperty("019");

        // detect new tags
        Iterator attrIds = publishedTags.keySet().iterator();
        String attrId = null;
        Attribute publishedAttr = null;
        FatomTagDelta fatomTagDelta = null;
        while (attrIds.hasNext()) {
            attrId = (String) attrIds.next();
            if (msgTags.containsKey(attrId)) {
                continue;
            }
            hasDelta = true;
            publishedAttr = (Attribute) publishedTags.get(attrId);
            // tag action 0: added
            fatomTagDelta = new FatomTagDelta(pluginName, 0, attrId, 0,
                    getDefaultValue(publishedAttr), "");
            fatomTagDelta.setNewTag(publishedAttr);
            fatomTagDelta.setRootObject(msg);
            delta.add(fatomTagDelta);
        }
        return hasDelta;
    }

    /**
     * Applies each delta to the tag map of its own root object, so one list can mix deltas from
     * different objects. An added tag is put under its name, and an updated tag goes through
     * updateTag. A removed tag is dropped, together with the entry in the "022" map keyed by the
     * original tag's unique key. This method does not clear the delta list.
     */
    public void update() throws Exception {
        // A null or empty delta list leaves everything untouched, including the hidden tags.
        if ((delta == null) || (delta.isEmpty())) {
            return;
        }

        Iterator iterator = delta.iterator();
        FatomTagDelta fatomTagDelta = null;
        Wrapper msg = null;
        Map inTags = null;
        Map mapping = null;
        boolean isTagRemoved = false;
        while (iterator.hasNext()) {
            // Every element is cast to FatomTagDelta and its root to Wrapper, so the list must
            // hold only such deltas.
            fatomTagDelta = (FatomTagDelta) iterator.next();
            msg = (Wrapper) fatomTagDelta.getRootObject();
            inTags = (Map) msg.getProperty("019");
            // tag actions: 0 added, 1 removed, 2 updated
            if (0 == fatomTagDelta.getTagAction()) {
                inTags.put(fatomTagDelta.getTagName(), fatomTagDelta.getNewTag());
            } else if (1 == fatomTagDelta.getTagAction()) {
                inTags.remove(fatomTagDelta.getTagName());
                mapping = (Map) msg.getProperty("022");
                // Removal needs the original tag, which synchRemovedTags sets on every removal
                // delta it creates.
                mapping.remove(fatomTagDelta.getOrgTag().getUniqueKey());
                isTagRemoved = true;
            } else if (2 == fatomTagDelta.getTagAction()) {
                updateTag(fatomTagDelta, inTags, fatomTagDelta.getTagName());
            }
        }
        // Hidden-tag cleanup runs once after the loop rather than per removal, and only if at
        // least one tag was removed. It passes HiddenTagHelper every step gathered from the map
        // analyser's diagram.
        if (isTagRemoved) {
            ArrayList bpSteps = new ArrayList();
            mapAnalyser.getBpDiagram().getBpSteps(bpSteps);
            HiddenTagHelper.removeUnusedHiddenTags(stepWrapper, bpSteps);
        }
    }

    /**
     * Compares a published attribute with the local one only when neither data type (metadata
     * "009") is complex; otherwise it returns false and records nothing. Each kind of change
     * appends text to one description and adds one update code: "222" for vector columns, "009"
     * for data type, "003" for description, "004" for name. If any code was added, one action-2
     * delta goes onto the delta field, with the published attribute as the new tag and the local
     * one as the original.
     */
    protected boolean detectPropDelta(Attribute classAttr, // published
            Attribute fatomAttr, // local
            int type, String attrId, Object origin) {
        boolean hasDiff = false;
        DataType dts = (DataType) fatomAttr.getMetaData().get("009");
        DataType dtc = (DataType) classAttr.getMetaData().get("009");

        StringBuffer deltaDesc = new StringBuffer();
        ArrayList updateCodes = new ArrayList();
        if (dts.getType() != DataType.COMPLEX.getType() && dtc.getType() != DataType.COMPLEX.getType()) {
            if (DataType.VECTOR.equals(dts) && DataType.VECTOR.equals(dtc)) {
                String vectorDelta = compareVectors(fatomAttr, classAttr);
                if (vectorDelta != null) {
                    hasDiff = true;
                    deltaDesc.append(vectorDelta);
                    updateCodes.add("222");
                }
            }
            if (!dts.equals(dtc)) {
                hasDiff = true;
                // For example, a local type printing as A against a published type printing as B
                // yields "Datatype changed [ " + the published metadata "303" + ":A -> B ] ".
                deltaDesc.append(DATA_TYPE_CHANGED_MESSAGE + classAttr.getMetaData().get("303") + COLON_STRING + dts.toString()
                        + APPENDER_CONSTANT + dtc.toString() + CLOSING_BRACKET_STRING);
                updateCodes.add("009");
            }
            // Only a non-null published description counts, so a published null description is
            // never reported as a change.
            if (classAttr.getDescription() != null && !classAttr.getDescription().equals(fatomAttr.getDescription())) {
                hasDiff = true;
                deltaDesc.append("<" + fatomAttr.getDescription() + APPENDER_CONSTANT + classAttr.getDescription() + ">");
                updateCodes.add("003");
            }
            // The published name must be non-null here, since equals is called on it.
            if (!classAttr.getName().equals(fatomAttr.getName())) // rename
            {
                hasDiff = true;
                deltaDesc.append("<" + fatomAttr.getName() + APPENDER_CONSTANT + classAttr.getName() + ">");
                updateCodes.add("004");
            }
            // With no codes, hasDiff is still false, so this early return reports no difference.
            if (updateCodes.isEmpty()) {
                return hasDiff;
            }
            // tag action 2: updated
            FatomTagDelta fatomTagDelta = new FatomTagDelta(pluginName, type, attrId, 2,
                    getDefaultValue(fatomAttr), deltaDesc.toString());
            fatomTagDelta.setUpdateCodes(updateCodes);
            fatomTagDelta.setNewTag(classAttr);
            fatomTagDelta.setOrgTag(fatomAttr);
            fatomTagDelta.setRootObject(origin);
            delta.add(fatomTagDelta);
        }
        return hasDiff;
    }

    /**
     * Compare the vector attributes for added and removed columns and for changes of datatype, default value and
     * description of the columns inside it.
     * 
     * @param attr
     * @param publishedAttr
     * @return the description of the changes, or null if there are none
     */
    protected String compareVectors(Attribute attr, Attribute publishedAttr) {
        // Column tables come from property "006" of each attribute and are keyed by column id.
        // Each message names the column as containerName_columnName, and entries are joined by ",
        // ". Removals and changes come before any additions, because the added-columns loop runs
        // last. For example, local columns A and B against published B and C, in a vector named v
        // with B unchanged, give "Vector column removed [ v_A ] , Vector column added [ v_C ] ".
        StringBuffer vecDelta = new StringBuffer();
        String containerName = attr.getName();
        Hashtable columns = (Hashtable) attr.getProperty("006");
        Hashtable publishedColumns = (Hashtable) publishedAttr.getProperty("006");

        // If the local vector has no column table, every published column is reported as added; if
        // neither side has one, there is nothing to compare.
        if (columns == null) {
            if (publishedColumns == null) {
                return null;
            }
            for (Iterator iterator = publishedColumns.keySet().iterator(); iterator.hasNext();) {
                String key = (String) iterator.next();
                extractNewTagsInfoForVector(vecDelta, containerName, publishedColumns, key);
            }
        } else if (publishedColumns == null) {
            if (columns == null) {
                return null;
            }
            for (Iterator iterator = columns.keySet().iterator(); iterator.hasNext();) {
                String key = (String) iterator.next();
                Attribute colAttr = (Attribute) columns.get(key);
                extractRemovedTagInfoForVector(vecDelta, containerName, colAttr);
            }
        } else {
            for (Iterator iterator = columns.keySet().iterator(); iterator.hasNext();) {
                String key = (String) iterator.next();
                Attribute colAttr = (Attribute) columns.get(key);
                Attribute colPublishedAttr = (Attribute) publishedColumns.get(key);
                if (colPublishedAttr == null) {
                    extractRemovedTagInfoForVector(vecDelta, containerName, colAttr);
                } else {
                    // Column default values come from property "011" on each column.
                    Object colDefValue = colAttr.getProperty("011");
                    Object colPubDefValue = colPublishedAttr.getProperty("011");
                    String colPubDesc = colPublishedAttr.getDescription();
                    if (!colPublishedAttr.getDataType().equals(colAttr.getDataType())) {
                        if (vecDelta.length() > 0) {
                            vecDelta.append(", ");
                        }
                        vecDelta.append(VEC_DATA_TYPE_CHANGED_MESSAGE + containerName + "_" + colAttr.getName() + COLON_STRING
                                + colAttr.getDataType().toString() + APPENDER_CONSTANT + colPublishedAttr.getDataType().toString()
                                + CLOSING_BRACKET_STRING);
                    }
                    // A default change is considered only when the published column has a default.
                    // A local default that the published column lacks is not reported.
                    if (colPubDefValue != null && !colPubDefValue.equals(colDefValue)) {
                        if (colPubDefValue instanceof BFUndefined && colDefValue instanceof BFUndefined) {
                            BFUndefined bfUndefinedpubCol = (BFUndefined) colPubDefValue;
                            String pub = BFUndefined.getInstance().toString();
                            BFUndefined bfUndefinedcol = (BFUndefined) colDefValue;
                            String def = BFUndefined.getInstance().toString();
                            if (!def.equals(pub)) {
                                formVecDelta(vecDelta, containerName, colAttr, colDefValue, colPubDefValue);
                            }
                        } else if (!compareVectorDefalutValue(colDefValue, colPubDefValue)) {
                            formVecDelta(vecDelta, containerName, colAttr, colDefValue, colPubDefValue);
                        }
                    }
                    // As with tags, a null published description is never reported.
                    if (colPubDesc != null && !colPubDesc.equals(colAttr.getDescription())) {
                        if (vecDelta.length() > 0) {
                            vecDelta.append(", ");
                        }
                        vecDelta.append(VEC_DESCRIPTION_CHANGED_MESSAGE + containerName + "_" + colAttr.getName() + COLON_STRING
                                + colAttr.getDescription() + APPENDER_CONSTANT + colPubDesc + CLOSING_BRACKET_STRING);
                    }
                }
            }
            // iterate to see if any columns are added
            for (Iterator iterator = publishedColumns.keySet().iterator(); iterator.hasNext();) {
                String key = (String) iterator.next();
                if (columns.get(key) == null) {
                    extractNewTagsInfoForVector(vecDelta, containerName, publishedColumns, key);
                }
            }
        }
        // Returning null instead of an empty string lets detectPropDelta recognise "no change"
        // with a plain null test.
        return vecDelta.length() > 0 ? vecDelta.toString() : null;
    }

    /**
     * True only when both values are non-null and print the same; two nulls count as different.
     */
    private boolean compareVectorDefalutValue(Object colDefValue, Object colPubDefValue) {
        if (colDefValue != null && colPubDefValue != null) {
            if (colDefValue.toString().equals(colPubDefValue.toString())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Either value may be null and then prints as "null". For example, a missing local default
     * against a published 10 in column c of v gives "Vector column default value changed [
     * v_c:null -> 10 ] ".
     */
    private void formVecDelta(StringBuffer vecDelta, String containerName, Attribute colAttr, Object colDefValue,
            Object colPubDefValue) {
        if (vecDelta.length() > 0) {
            vecDelta.append(", ");
        }
        String colDefStrVal = null;
        if (colDefValue != null) {
            colDefStrVal = colDefValue.toString();
        }
        String colPubDefStrVal = null;
        if (colPubDefValue != null) {
            colPubDefStrVal = colPubDefValue.toString();
        }
        vecDelta.append(VEC_DEFAULT_VALUE_CHANGED_MESSAGE + containerName + "_" + colAttr.getName() + COLON_STRING
                + colDefStrVal + APPENDER_CONSTANT + colPubDefStrVal + CLOSING_BRACKET_STRING);
    }

    /**
     * Like the other builders, this prefixes ", " only when text is already present, so the result
     * never starts with a separator.
     */
    private void extractRemovedTagInfoForVector(StringBuffer vecDelta, String containerName, Attribute colAttr) {
        if (vecDelta.length() > 0) {
            vecDelta.append(", ");
        }
        vecDelta.append(VEC_COL_REMOVED_MESSAGE + containerName + "_" + colAttr.getName() + CLOSING_BRACKET_STRING);
    }

    private void extractNewTagsInfoForVector(StringBuffer vecDelta, String containerName, Hashtable publishedColumns,
            String key) {
        if (vecDelta.length() > 0) {
            vecDelta.append(", ");
        }
        vecDelta.append(VEC_COL_ADDED_MESSAGE + containerName + "_" + ((Attribute) publishedColumns.get(key)).getName()
                + CLOSING_BRACKET_STRING);
    }

    /**
     * Prefers property "011" and falls back to "010" only when "011" is null; the result can still
     * be null.
     */
    protected Object getDefaultValue(Attribute attr) {
        Object defaultValue = attr.getProperty("011");
        if (defaultValue == null) {
            defaultValue = attr.getProperty("010");
        }
        return defaultValue;
    }

    /**
     * Applies the update codes of the delta to the original tag with the given id.
     */
    protected void updateTag(FatomTagDelta fatomTagDelta, Map orgTags, String attrId) {

        // Deltas without update codes, such as additions and removals, are ignored. Codes "003"
        // and "004" copy the published description and name onto the local tag, and "017" and
        // "358" store the step wrapper in its metadata. Any other code, including "009" and "222"
        // from detectPropDelta, changes nothing here.
        ArrayList updateCodesList = fatomTagDelta.getUpdateCodes();
        if (updateCodesList == null) {
            return;
        }
        ListIterator updateCodesIterator = updateCodesList.listIterator();
        while (updateCodesIterator.hasNext()) {
            String updateCode = (String) updateCodesIterator.next();
            if (updateCode.equals("003")) {
                // The tag is looked up again for each code, so it must still be in the map under
                // attrId.
                Attribute attr = (Attribute) orgTags.get(attrId);
                attr.setProperty("003", fatomTagDelta.getNewTag().getDescription());
            } else if (updateCode.equals("004")) {
                Attribute attr = (Attribute) orgTags.get(attrId);
                attr.setProperty("004", fatomTagDelta.getNewTag().getName());

            } else if (updateCode.equals("017")) {
                Attribute attr = (Attribute) orgTags.get(attrId);
                attr.getMetaData().put("017", stepWrapper);
            } else if (updateCode.equals("358")) {
                Attribute attr = (Attribute) orgTags.get(attrId);
                attr.getMetaData().put("358", stepWrapper);
            }

        }
    }

    public abstract boolean getHasNonExistEvents();

    protected boolean isUserTag() {
        return isUserTag;
    }

    protected void setIsUserTag(boolean isUserTag) {
        this.isUserTag = isUserTag;
    }

    protected void setResourceNotInSync(String resourceID) {
        resourceNotInSync = resourceID;
    }

    protected String getResourceNotInSync() {
        return resourceNotInSync;
    }

    public ArrayList getResourcesNotInSync() {
        return resourcesNotInSync;
    }

    /**
     * Unlike setResourceNotInSync, this keeps every id added, duplicates included.
     */
    public void addResourcesNotInSync(String resourceID) {
        resourcesNotInSync.add(resourceID);
    }

    public String getMicroflowId() {
        return microflowId;
    }

    public void setMicroflowId(String microflowId) {
        this.microflowId = microflowId;
    }

    /**
     * Creates the shared table when it is missing, so this never returns null, even after
     * setRemovedMappings(null).
     */
    public static Hashtable getRemovedMappings() {
        if (removedMappings == null) {
            removedMappings = new Hashtable();
        }
        return removedMappings;
    }

    /**
     * Replaces the table for every instance, since the field is static.
     */
    public static void setRemovedMappings(Hashtable removedMappings) {
        AbstractSynchroniser.removedMappings = removedMappings;
    }

    public Hashtable getMappingHash() {
        return mappingHash;
    }

    public void setMappingHash(Hashtable mappingHash) {
        this.mappingHash = mappingHash;
    }

    /**
     * Drops everything up to and including the first colon, then replaces "019" with "INPUT TAG",
     * or failing that "020" with "OUTPUT TAG". It then collapses ": :" to ":" and appends a comma.
     * For example, "x:019: :amount" becomes "019: :amount", then "INPUT TAG: :amount", then "INPUT
     * TAG:amount,".
     */
    protected String formatUniqueKey(String uniqueKey) {
        uniqueKey = uniqueKey.substring(uniqueKey.indexOf(":") + 1);
        if (uniqueKey.contains("019")) {
            uniqueKey = uniqueKey.replace("019", "INPUT TAG");
        } else if (uniqueKey.contains("020")) {
            uniqueKey = uniqueKey.replace("020", "OUTPUT TAG");
        }

        if (uniqueKey.contains(ROOT_ELEMENT)) {
            uniqueKey = uniqueKey.replace(ROOT_ELEMENT, ":");
        }

        return uniqueKey + ",";
    }

    /**
     * Skips the first three colon-separated tokens and joins the rest with colons, so "a:b:c:d:e"
     * gives "d:e". Fewer than four tokens give "". StringTokenizer drops empty tokens, so "a::b"
     * counts as two tokens.
     */
    protected String getMessageHiddenTagName(String item) {
        String tagName = "";
        StringTokenizer stringTokenizer = new StringTokenizer(item, ":");
        for (int i = 0; i < 3 && stringTokenizer.hasMoreTokens(); i++) {
            stringTokenizer.nextToken();
        }

        if (stringTokenizer.hasMoreTokens()) {
            tagName = stringTokenizer.nextToken();
            while (stringTokenizer.hasMoreTokens()) {
                tagName = tagName + ":" + stringTokenizer.nextToken();
            }
        }
        return tagName;
    }

    /**
     * Returns the third colon-separated token, for example "c" from "a:b:c:d", or "" when there
     * are fewer than three tokens.
     */
    protected String getRootTagName(String item) {
        String rootTagName = "";
        StringTokenizer stringTokenizer = new StringTokenizer(item, ":");
        for (int i = 0; i < 2 && stringTokenizer.hasMoreTokens(); i++) {
            stringTokenizer.nextToken();
        }

        if (stringTokenizer.hasMoreTokens()) {
            rootTagName = stringTokenizer.nextToken();
        }
        return rootTagName;
    }

    /**
     * Runs a TypeSynchroniser over the Hashtable stored in the message's metadata under "019". A
     * difference records the message's resource id through setResourceNotInSync and yields false.
     * Neither the run's deltas nor its removed attributes are kept.
     */
    protected boolean isResourceInSync(Wrapper message) throws BankFusionException, CoreException {
        Hashtable inputTags = (Hashtable) message.getMetaData().get("019");
        TypeSynchroniser synchroniser = new TypeSynchroniser(inputTags, new Hashtable(), pluginName, syncType);
        synchroniser.setMapAnalyser(mapAnalyser);
        synchroniser.setStepWrapper(stepWrapper);
        if (synchroniser.synchronise()) {
            setResourceNotInSync(message.getResourceID());
            return false;
        }
        synchroniser = null;
        return true;

    }

    /**
     * Checks each target in the list mapped under attr's unique key and drops those whose tag in
     * stepWrapper no longer matches attr. A target stays when BPDUtil.compareAttributeType accepts
     * the tag's type, or when the tag's metadata "303" equals attr's. When msgDisplayName is
     * given, it returns one "display:source -> target," text per dropped target. Mapping values
     * that are not ArrayLists are left alone.
     */
    public String removeMapping(Map mapping, Attribute attr, String msgDisplayName, Wrapper wrapper) {
        StringBuffer remMappings = new StringBuffer();
        boolean isCollection = attr.isCollection();
        String uniqueKey = attr.getUniqueKey();
        // The first branch needs the key present and property "394" set. Any other non-complex
        // attribute, including a mapped one without "394", falls to the second branch.
        if (mapping.containsKey(uniqueKey) && attr.getProperty("394") != null) {
            // if the attribute(tag) is a complex attribute (it has child tags)
            String rootAttrId = (String) attr.getProperty("051");
            Attribute rootAttr = null;
            String attrId = attr.getID();
            if (null != wrapper) {
                Map publishedTags = (Map) wrapper.getProperty("019");
                if (publishedTags.containsKey(rootAttrId)) {
                    rootAttr = (Attribute) publishedTags.get(rootAttrId);
                    // locate the node directly from the published root tag
                    attr = BPDUtil.getChildComplexAttribute(rootAttr, attrId);
                }
            }

            if (mapping.get(uniqueKey) instanceof ArrayList) {
                // the list holds one entry per tag the attribute is mapped to
                ArrayList<String> new_list = (ArrayList<String>) mapping.get(uniqueKey);
                ArrayList<String> rem_list = new ArrayList<String>();

                boolean isUpdated = false;

                for (String item : new_list) {
                    // We will get the full name and route of the hidden tag including parent tag name
                    String tagName = getMessageHiddenTagName(item);
                    String rootTagName = getRootTagName(item);
                    // A root token of a single space, as left by the ": :" marker, means the tag
                    // sits at the root. For example, "p:q: :x" gives root " ", so the root tag
                    // name becomes "x".
                    if (" ".equals(rootTagName)) {
                        rootTagName = tagName;
                    }

                    Hashtable orgTags = (Hashtable) stepWrapper.getMetaData().get("019");
                    Attribute tagAttr = null;
                    DataType tagType = null;

                    if (orgTags.containsKey(rootTagName)) {
                        tagAttr = (Attribute) orgTags.get(rootTagName);
                        // Without a published wrapper, tagType stays null even when the tag is
                        // found.
                        if (null != wrapper) {
                            tagType = tagAttr.getDataType();
                            // For a complex root tag, the type is loaded by its resource id
                            // (property "303"), and tagType becomes the type of the named child
                            // inside it.
                            if (DataType.COMPLEX.equals(tagType)) {
                                String resourceId = (String) tagAttr.getProperty("303");
                                // load the complex type from its resource id
                                tagAttr = AttributeTypeFactory.getAttribute(resourceId);
                                tagType = BPDUtil.getChildComplexAttributeType(tagAttr, tagName);
                            }
                        }
                    }

                    if (BPDUtil.compareAttributeType(attr, tagType)) {
                        // if there is no change to this tag. It needs to be the next tag in the list
                        continue;
                    }

                    if (tagAttr != null && tagAttr.getMetaData().get("303").equals(attr.getMetaData().get("303"))) {
                        continue;
                    }

                    rem_list.add(item);
                }

                // Removal happens in a second loop, because removing from new_list while the
                // for-each iterates it would fail.
                for (String st : rem_list) {
                    new_list.remove(st);
                    if (msgDisplayName != null) {
                        // formatUniqueKey appends a comma, which is stripped from the source key
                        // but kept after the target, so each appended entry ends in a comma.
                        String formattedMsgKey = formatUniqueKey(uniqueKey).replace(",", "");
                        remMappings.append(msgDisplayName + ":" + formattedMsgKey + " -> " + formatUniqueKey(st));
                    }
                    isUpdated = true;
                }
                // An emptied list removes the key. For a collection attribute, the hidden vector
                // key from BPDUtil is removed as well.
                if (new_list.isEmpty()) {
                    mapping.remove(uniqueKey);
                    if (isCollection) {
                        String hiddenVectorKey = BPDUtil.getHiddenVectorKeyForCollectionAttribute(attr, uniqueKey);
                        mapping.remove(hiddenVectorKey);
                    }
                } else if (isUpdated) {
                    mapping.put(uniqueKey, new_list);
                }
                new_list = null;
                rem_list = null;
            }
        }
        // if the simple tag in message is mapped to a hidden tag
        else if (!((DataType) attr.getMetaData().get("009")).equals(DataType.COMPLEX)) {
            if (mapping.get(uniqueKey) instanceof ArrayList) {
                // the list holds one entry per tag the attribute is mapped to
                ArrayList<String> new_list = (ArrayList<String>) mapping.get(uniqueKey);
                ArrayList<String> rem_list = new ArrayList<String>();

                boolean isUpdated = false;

                for (String item : new_list) {
                    // We will get the full name and route of the hidden tag including parent tag name
                    String tagName = getMessageHiddenTagName(item);
                    Hashtable orgTags = (Hashtable) stepWrapper.getMetaData().get("019");
                    Attribute tagAttr = null;

                    if (orgTags.containsKey(tagName)) {
                        tagAttr = (Attribute) orgTags.get(tagName);
                    }
                    // A tag that is not found gives a null type for the comparison.
                    DataType tagType = tagAttr != null ? tagAttr.getDataType() : null;

                    if (BPDUtil.compareAttributeType(attr, tagType)) {
                        // if there is no change to this tag. It needs to be the next tag in the list
                        continue;
                    }

                    if (tagAttr != null && tagAttr.getMetaData().get("303").equals(attr.getMetaData().get("303"))) {
                        continue;
                    }

                    rem_list.add(item);
                }

                for (String st : rem_list) {
                    new_list.remove(st);
                    if (msgDisplayName != null) {
                        String formattedMsgKey = formatUniqueKey(uniqueKey).replace(",", "");
                        remMappings.append(msgDisplayName + ":" + formattedMsgKey + " -> " + formatUniqueKey(st));
                    }
                    isUpdated = true;
                }
                // Unlike the complex branch, no hidden vector key is removed here.
                if (new_list.isEmpty()) {
                    mapping.remove(uniqueKey);
                } else if (isUpdated) {
                    mapping.put(uniqueKey, new_list);
                }
                new_list = null;
                rem_list = null;
            }
        }

        return remMappings.toString();
    }

    public void setUnpublishedResourceMap(HashMap<Short, ArrayList<String>> unpublishedResourceMap) {
        this.unpublishedResourceMap = unpublishedResourceMap;
    }

    public HashMap<Short, ArrayList<String>> getUnpublishedResourceMap() {
        return unpublishedResourceMap;
    }

    /**
     * Converts type to its short value to match the map's keys, so type 3 looks up key (short) 3.
     * Returns false when no map is set or the id is not listed under that type.
     */
    public boolean isUnpublished(String resourceId, Integer type) {
        if (unpublishedResourceMap != null) {
            ArrayList<String> resourceList = unpublishedResourceMap.get(type.shortValue());
            if (resourceList != null && resourceList.contains(resourceId)) {
                return true;
            }
        }
        return false;
    }

    public Attribute getClassAttr() {
        return classAttr;
    }

    public void setClassAttr(Attribute classAttr) {
        this.classAttr = classAttr;
    }

}
