/*
 * Rewrites the messages of selected steps in a process diagram as standalone message descriptors
 * and saves each one as a serialized file in a workspace folder. convert walks the diagram's
 * children, and convertFatom handles each matching step's message list in two passes: a CMDHLP
 * outgoing/incoming pair becomes one .bfm file, and each BS message becomes a .bsm file. For each
 * message, the generate* methods build two tables. One holds new message attributes keyed by ID;
 * the other maps each new attribute's unique key to a one-element list holding the source
 * attribute's unique key. The descriptor is written with an empty "022" table, and the real
 * mapping is put back afterwards. The folder for each file type is asked for once and remembered
 * in this class's dialog settings section.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.conversion.core.ConversionException;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.dialogs.ContainerSelectionDialog;

/**
 * Calls setIsDirty(true) for each message it converts, and hands back the same diagram object it
 * was given, changed in place.
 */
public class MessageExternalizationConvertor extends ConvertorImpl {

    /**
     * Registered with Tracer by the static block when the class loads.
     */
    public static final String CVSREVISION = "$Revision: 1.9 $"; //$NON-NLS-1$
    private static final transient Log LOG = LogFactory.getLog(MessageExternalizationConvertor.class
            .getName());

    /**
     * Prefix for the dialog-settings keys; getContainer appends a message type, giving keys such
     * as "Container for BFTC Screens".
     */
    private static final String CONTAINER = "Container for "; //$NON-NLS-1$

    /**
     * Filled lazily by getDialogSettings and null until the first folder lookup.
     */
    private IDialogSettings dialogSettings;

    static {
        Tracer.register(MessageExternalizationConvertor.CVSREVISION);
    }

    /**
     * The argument is cast to BPDiagram without a check, so any other type throws
     * ClassCastException.
     */
    @Override
    public Object convert(Object object) throws ConversionException {
        BPDiagram bpDiagram = (BPDiagram) object;
        Object obj = null;
        // getChildren must return an ArrayList here, or the cast throws.
        ArrayList chList = (ArrayList) bpDiagram.getChildren();
        for (int i = 0; i < chList.size(); i++) {
            obj = chList.get(i);
            if (obj instanceof GraphFatom) {
                GraphFatom graphFatom = (GraphFatom) chList.get(i);
                Wrapper bpStepWrapper = graphFatom.getBpStep();
                // The wrapper in property "023" of the step decides, by its resource ID, whether
                // the step's messages are converted.
                Wrapper fatomWrapper = (Wrapper) bpStepWrapper.getProperty("023"); //$NON-NLS-1$
                if (isEISStep(fatomWrapper)) {
                    convertFatom(fatomWrapper, bpDiagram);
                }
            }
        }

        return bpDiagram;
    }

    /**
     * Screens are converted before byte streams. The two passes pick disjoint messages by data
     * representation, CMDHLP versus BS. A null or empty "101" list leaves the step unchanged.
     */
    private void convertFatom(Wrapper fatom, BPDiagram bpDiagram) throws ConversionException {
        List msgList = (List) fatom.getProperty("101"); //$NON-NLS-1$
        if (msgList == null || msgList.isEmpty()) {
            return;
        }
        convertScreens(fatom, msgList,bpDiagram);
        convertByteStreams(fatom, msgList,bpDiagram);
    }

    /**
     * Only messages whose data representation is exactly "BS" are handled; every other message is
     * skipped.
     */
    private void convertByteStreams(Wrapper fatom, List msgList, BPDiagram bpDiagram) throws ConversionException {
        Iterator iterator = msgList.iterator();
        MessageDescriptorWrapper msg = null;
        while (iterator.hasNext()) {
            msg = (MessageDescriptorWrapper) iterator.next();
            if (!"BS".equals(msg.getDataRepresentation())) { //$NON-NLS-1$
                continue;
            }
            convertByteStream(msg, fatom, bpDiagram);
        }
    }

    /**
     * Follows the same steps as convertScreens for one BS message, writing a .bsm file. The
     * metadata is filled and "197" removed, then the descriptor is serialized while "022" is
     * empty. Only after the write are the real mapping and a "Request" or "Response" value for
     * "103" put back. The file therefore holds the "publishName -- step" value and the empty
     * table, while the live descriptor ends with the other values.
     */
    private void convertByteStream(MessageDescriptorWrapper msg, Wrapper fatom, BPDiagram bpDiagram) throws ConversionException {
        // The flag is set before any work, so it stays set even when the write later throws.
        setIsDirty(true);
        String publishName = getPublishName(bpDiagram);
        String resourceID = publishName + '_' + fatom.getName();
        Hashtable inputTags = new Hashtable();
        Hashtable mapping = new Hashtable();
        // Besides filling inputTags and mapping, this replaces the attribute in each entry of the
        // message's "202" list.
        generateByteStreamTagsAndMapping(inputTags, mapping, msg, bpDiagram);
        Map meta = msg.getMetaData();
        meta.put("300", resourceID); //$NON-NLS-1$
        meta.put("103", publishName + " -- " + fatom.getName());
        meta.put("019", inputTags); //$NON-NLS-1$
        meta.put("022", new Hashtable()); //Target empty first //$NON-NLS-1$
        meta.put("027", "0"); //$NON-NLS-1$ //$NON-NLS-2$
        meta.put("004", resourceID); //$NON-NLS-1$
        meta.remove("197");
        // writeToDisk may open a folder dialog, and it throws ConversionException when no folder
        // is chosen. In that case "022" is left as the empty table put above.
        writeToDisk(msg, resourceID, "bsm"); //$NON-NLS-1$
        meta.put("022", mapping); //target the right mapping //$NON-NLS-1$
        meta.put("103", msg.isIncoming()? "Request":"Response");
    }

    /**
     * The diagram's "publishid", or "publishdname" when "publishid" is absent, with spaces turned
     * into underscores; the message resource ids are this name, '_' and the step name.
     */
    private static String getPublishName(BPDiagram bpDiagram) {
        String publishName = (String) bpDiagram.getPropertyValue("publishid");
        if (publishName == null) publishName = (String) bpDiagram.getPropertyValue("publishdname");
        return publishName.replace(' ', '_');
    }

    /**
     * Makes two passes over the "202" list. The first converts every entry that isColumn rejects,
     * tables included, so that every table is already in inTags before any column looks for it in
     * the second pass. In both passes, each entry's "270" attribute is replaced by the message
     * attribute that now stands for it.
     */
    private void generateByteStreamTagsAndMapping(Hashtable inTags, Hashtable mapping, MessageDescriptorWrapper msg, BPDiagram bpDiagram) {
        List msgMeta = (List) msg.getProperty("202"); //$NON-NLS-1$
        Iterator iterator = msgMeta.iterator();
        Map tagMeta = null;
        Attribute bpAttr = null;
        Attribute msgAttr = null;
        while (iterator.hasNext()) {
            tagMeta = (Map) iterator.next();
            bpAttr = (Attribute) tagMeta.get("270");
            if (isColumn(bpAttr)) {
                continue;
            }
            msgAttr = generateTagsAndMappingForAttribute(bpAttr, inTags, mapping, bpDiagram);
            tagMeta.put("270", msgAttr);
        }
        iterator = msgMeta.iterator();
        Attribute tableAttr = null;
        Map tableColumns = null;
        while (iterator.hasNext()) {
            tagMeta = (Map) iterator.next();
            bpAttr = (Attribute) tagMeta.get("270");
            if (!isColumn(bpAttr)) {
                continue;
            }
            // The column's table is looked up by the ID held in "268", among the attributes that
            // the first pass put into inTags.
            tableAttr = (Attribute) inTags.get(tagMeta.get("268"));
            // The column's table was not converted here or has no column map, so the column
            // becomes a message attribute of its own in inTags and mapping.
            if (tableAttr == null || tableAttr.getProperty("006") == null) {
                msgAttr = generateTagsAndMappingForAttribute(bpAttr, inTags, mapping, bpDiagram);
                tagMeta.put("270", msgAttr);
                continue;
            }
            // Columns that find their table reuse the column attribute that addColumns built under
            // the table's "006" key, picked by the "269" key. No new mapping entry is added for
            // them, and the entry's "044" takes that column's ID.
            tableColumns = (Map) tableAttr.getProperty("006");
            msgAttr = (Attribute) tableColumns.get(tagMeta.get("269"));
            tagMeta.put("270", msgAttr);
            tagMeta.put("044", msgAttr.getID());
        }
    }

    /**
     * A visible attribute counts as a column when its metadata has key "051". For a hidden one,
     * the name is parsed by BPDUtil.parseUniqueKey for "051", and any result other than a single
     * space, null included, counts as a column.
     */
    private boolean isColumn(Attribute attr) {
        if (!attr.isHidden()) {
            return attr.getMetaData().containsKey("051");
        }
        String container = BPDUtil.parseUniqueKey(attr.getName(), "051");
        return !" ".equals(container);
    }

    @SuppressWarnings("unchecked")
    private void convertScreens(Wrapper fatom, List msgList, BPDiagram bpDiagram) throws ConversionException {
        MessageDescriptorWrapper msgOut = getMsgOut(msgList);
        MessageDescriptorWrapper msgIn = getMsgIn(msgList);
        if (msgOut == null || msgIn == null) {
            //no CMD<>HLP messages or they don't work in a pair -> don't convert
            return;
        }

        setIsDirty(true);
        // "My Flow" with step "F1" gives resource ID "My_Flow_F1" and file "My_Flow_F1.bfm".
        String publishName = getPublishName(bpDiagram);
        String resourceID = publishName + '_' + fatom.getName();
        Hashtable inputTags = new Hashtable();

        Hashtable mapping = new Hashtable();

        // Attributes are taken from the step's own "019" table, by the IDs that the screen
        // components, their validators and their event actions refer to.
        generateBFTCTagsAndMapping(inputTags, mapping, msgOut, fatom, bpDiagram);

        Map meta = msgOut.getMetaData();
        meta.put("300", resourceID); //$NON-NLS-1$
        meta.put("103", publishName + " -- " + fatom.getName());
        meta.put("019", inputTags); //$NON-NLS-1$
        meta.put("022", new Hashtable()); //Target empty first //$NON-NLS-1$
        meta.put("027", "0"); //$NON-NLS-1$ //$NON-NLS-2$
        meta.put("004", resourceID); //$NON-NLS-1$

        // The incoming message's input tags are stored on the outgoing descriptor before the
        // write, so they are saved in the .bfm file.
        meta.put("217", msgIn.getMsgInputTags());

        writeToDisk(msgOut, resourceID, "bfm"); //$NON-NLS-1$

        // Set after the write, so the saved file keeps the empty "022" table while the descriptor
        // in memory carries the mapping.
        meta.put("022", mapping); //target the right mapping //$NON-NLS-1$
        meta.put("103", "BFTC Request");

        // The incoming message is never written here; these changes live only in the diagram that
        // convert returns.
        msgIn.setDisplayName("BFTC Response");
        msgIn.setRespondToSource(false);
        msgIn.getMetaData().put("300", "Automatic BFTC Incoming Message");

    }

    /**
     * Each component in the screen definition's "040" list is handled in order. First a VECTOR
     * default is reset, then attributes used by validators and event actions are collected, and
     * last the component's own attribute is added by its "044" ID.
     */
    private void generateBFTCTagsAndMapping(Hashtable inTags, Hashtable mapping, MessageDescriptorWrapper msgOut, Wrapper fatom, BPDiagram bpDiagram) {
        List components = (List) msgOut.getScreenDefinition().get("040"); //$NON-NLS-1$
        Iterator iterator = components.iterator();
        Hashtable component = null;
        String attrId = null;
        Attribute attr = null;
        Hashtable fatomInTags = (Hashtable) fatom.getProperty("019"); //$NON-NLS-1$
        while (iterator.hasNext()) {
            component = (Hashtable) iterator.next();
            prepareVector(component);
            generateTagsAndMappingForValidators(component, inTags, mapping, fatom, bpDiagram);
            generateTagsAndMappingForEvents(component, inTags, mapping, fatom, bpDiagram);
            attrId = (String) component.get("044"); //$NON-NLS-1$
            // Components with a null or empty ID are skipped, as are those whose ID contains
            // "Additional Label" after its first character. indexOf > 0 lets through an ID that
            // starts with that text.
            if (attrId == null || "".equals(attrId) || attrId.indexOf("Additional Label") > 0) { //$NON-NLS-1$ //$NON-NLS-2$
                continue;
            }
            // generateTagsAndMappingForAttribute needs a non-null attribute, so every referenced
            // ID must exist in the step's "019" table.
            attr = (Attribute) fatomInTags.get(attrId);
            generateTagsAndMappingForAttribute(attr, inTags, mapping, bpDiagram);
        }

    }

    /**
     * A component whose "009" type equals DataType.VECTOR gets "011" reset to that type's initial
     * value. Other components, and null, are left as they are. The change is made on the screen
     * definition that is later serialized with the message.
     */
    private void prepareVector(Map uiObject) {
        if (uiObject == null) {
            return;
        }
        if (uiObject.get("009") != null && uiObject.get("009").equals(DataType.VECTOR)) { //$NON-NLS-1$
            uiObject.put("011", DataType.VECTOR.getInitialValue()); //$NON-NLS-1$
        }
    }

    @SuppressWarnings("unchecked")
    private void generateTagsAndMappingForValidators(Map component, Map inTags, Map mapping, Wrapper fatom, BPDiagram bpDiagram) {
        if (component.containsKey("298")) {
            Hashtable tableValidators = (Hashtable) component.get("298");
            Enumeration columnValidators = tableValidators.elements();
            while (columnValidators.hasMoreElements()) {
                generateTagsAndMappingForValidators((List) columnValidators.nextElement(), inTags, mapping, fatom, bpDiagram);
            }
        }
        generateTagsAndMappingForValidators((List) component.get("110"), inTags, mapping, fatom, bpDiagram); //$NON-NLS-1$
    }

    /**
     * Null and empty lists are ignored, and every element must be a ValidatorHelper.
     */
    private void generateTagsAndMappingForValidators(List validators, Map inTags, Map mapping, Wrapper fatom, BPDiagram bpDiagram) {
        if (validators == null || validators.isEmpty()) {
            return;
        }
        Iterator itr = validators.iterator();
        ValidatorHelper vHelper = null;
        while (itr.hasNext()) {
            vHelper = (ValidatorHelper) itr.next();
            generateTagsAndMappingForValidator(vHelper, inTags, mapping, fatom, bpDiagram);
        }
    }

    /**
     * Property "058" must be a non-null list of Object[] parameter descriptions.
     */
    private void generateTagsAndMappingForValidator(ValidatorHelper vHelper, Map inTags, Map mapping, Wrapper fatom, BPDiagram bpDiagram) {
        List parameters = (List) vHelper.getProperty("058"); //$NON-NLS-1$
        Iterator itr1 = parameters.iterator();
        while (itr1.hasNext()) {
            Object[] paramDetails = (Object[]) itr1.next();
            generateTagsAndMappingForValidatorParams(paramDetails, inTags, mapping, fatom, bpDiagram);

        }
    }

    /**
     * Each parameter array holds two flag/value pairs. When element 0 is false, element 1 is an
     * attribute ID, and when element 2 is false, element 3 is one. A true flag skips its pair, so
     * one parameter adds zero, one or two attributes. For example, {false, "A1", true, x} adds
     * only A1.
     */
    private void generateTagsAndMappingForValidatorParams(Object[] paramDetails, Map inTags, Map mapping, Wrapper fatom, BPDiagram bpDiagram) {
        String paramAttrID = null;
        Hashtable fatomInTags = (Hashtable) fatom.getProperty("019"); //$NON-NLS-1$

        if (!((Boolean) paramDetails[0]).booleanValue()) {
            paramAttrID = paramDetails[1].toString();
            Attribute attr = null;
            attr = (Attribute) fatomInTags.get(paramAttrID);
            generateTagsAndMappingForAttribute(attr, inTags, mapping, bpDiagram);
        }

        if (!((Boolean) paramDetails[2]).booleanValue()) {
            paramAttrID = paramDetails[3].toString();
            Attribute attr = null;
            attr = (Attribute) fatomInTags.get(paramAttrID);
            generateTagsAndMappingForAttribute(attr, inTags, mapping, bpDiagram);
        }
    }

    /**
     * Property "287" maps event keys to lists of actions; only the lists are used, not the keys.
     */
    private void generateTagsAndMappingForEvents(Map component, Map inTags, Map mapping, Wrapper fatom, BPDiagram bpDiagram) {
        Map events = (Map) component.get("287"); //$NON-NLS-1$
        if (events == null || events.isEmpty()) {
            return;
        }
        List actions = null;
        Iterator iterator = events.keySet().iterator();
        while (iterator.hasNext()) {
            actions = (List) events.get(iterator.next());
            generateTagsAndMappingForActions(actions, inTags, mapping, fatom, bpDiagram);
        }
    }

    private void generateTagsAndMappingForActions(List actions, Map inTags, Map mapping, Wrapper fatom, BPDiagram bpDiagram) {
        if (actions == null || actions.isEmpty()) {
            return;
        }
        Map action = null;
        Iterator iterator = actions.iterator();
        while (iterator.hasNext()) {
            action = (Map) iterator.next();
            generateTagsAndMappingForAction(action, inTags, mapping, fatom, bpDiagram);
        }
    }

    /**
     * Each action first adds the attributes in its "293" ID list, then those named in the value
     * lists of its "243" map.
     */
    private void generateTagsAndMappingForAction(Map action, Map inTags, Map mapping, Wrapper fatom, BPDiagram bpDiagram) {
        if (action == null || action.isEmpty()) {
            return;
        }
        generateTagsAndMappingForActionAttrs(action, inTags, mapping, fatom, bpDiagram);
        generateTagsAndMappingForActionMapping(action, inTags, mapping, fatom, bpDiagram);

    }

    /**
     * Each value in "243" is a list of Object[] whose element 0 is an attribute ID in the step's
     * "019" table; the other elements are not read.
     */
    private void generateTagsAndMappingForActionMapping(Map action, Map inTags, Map mapping, Wrapper fatom, BPDiagram bpDiagram) {
        Map map = (Map) action.get("243"); //$NON-NLS-1$
        if (map == null || map.isEmpty()) {
            return;
        }
        Iterator iterator = map.keySet().iterator();
        List mapList = null;
        Iterator mapListI = null;
        Object[] mapElement = null;
        String attrId = null;
        Attribute attr = null;
        Hashtable fatomInTags = (Hashtable) fatom.getProperty("019"); //$NON-NLS-1$
        while (iterator.hasNext()) {
            mapList = (List) map.get(iterator.next());
            mapListI = mapList.iterator();
            while (mapListI.hasNext()) {
                mapElement = (Object[]) mapListI.next();
                attrId = (String) mapElement[0];
                attr = (Attribute) fatomInTags.get(attrId);
                generateTagsAndMappingForAttribute(attr, inTags, mapping, bpDiagram);
            }
        }

    }

    /**
     * Property "293" holds plain attribute ID strings, resolved against the step's "019" table.
     */
    private void generateTagsAndMappingForActionAttrs(Map action, Map inTags, Map mapping, Wrapper fatom, BPDiagram bpDiagram) {
        List attrs = (List) action.get("293"); //$NON-NLS-1$
        if (attrs == null || attrs.isEmpty()) {
            return;
        }
        Iterator iterator = attrs.iterator();
        String attrId = null;
        Attribute attr = null;
        Hashtable fatomInTags = (Hashtable) fatom.getProperty("019"); //$NON-NLS-1$
        while (iterator.hasNext()) {
            attrId = (String) iterator.next();
            attr = (Attribute) fatomInTags.get(attrId);
            generateTagsAndMappingForAttribute(attr, inTags, mapping, bpDiagram);
        }
    }

    @SuppressWarnings("unchecked")
    private Attribute generateTagsAndMappingForAttribute(Attribute attr, Map inTags, Map mapping, BPDiagram bpDiagram) {
        String name = attr.getName();
        Object displayName = attr.getProperty("018"); //$NON-NLS-1$
        Object value = attr.getValue();
        Object defaultValue = attr.getProperty("011"); //$NON-NLS-1$
        DataType attrType = BPDUtil.getExpressionlessType(attr);
        Attribute original = attr;
        // For a hidden attribute, the value, default "011" and "047" come from the attribute that
        // BPDUtil.locateAttribute finds in the diagram by ID, falling back to the hidden one
        // itself. Name, display name and type still come from the hidden attribute.
        if (attr.isHidden()) {
            original = BPDUtil.locateAttribute(attr.getID(), bpDiagram);
            if (original == null) {
                //failed to locate
                original = attr;
            }
            value = original.getValue();
            defaultValue = original.getProperty("011");
        }
        Attribute msgAttr = AttributeTypeFactory.newAttribute(attrType, name, value);
        Map msgAttrMeta = msgAttr.getMetaData();
        msgAttrMeta.put("047", original.getProperty("047")); //$NON-NLS-1$ //$NON-NLS-2$
        msgAttrMeta.put("018", displayName); //$NON-NLS-1$
        msgAttrMeta.put("011", defaultValue); //$NON-NLS-1$
        // Every message attribute gets "027" set to "0" and "080" set to "019", the same values
        // addColumns puts on column attributes.
        msgAttrMeta.put("027", "0"); //$NON-NLS-1$ //$NON-NLS-2$
        msgAttrMeta.put("080", "019");
        // Only hidden VECTOR attributes get columns. They come first from the original's own "006"
        // map. Failing that, when the original's "080" is "019", they come from a visible
        // attribute that some step maps to it.
        if (DataType.VECTOR.equals(attrType) && attr.isHidden()) {
            Map columnAttrs = (Map) original.getProperty("006");
            if (columnAttrs != null) {
                addColumns(msgAttr, columnAttrs);
            }
            else if ("019".equals(original.getProperty("080"))) {
                Attribute mapAttr = getMappedAttr(original, bpDiagram);
                columnAttrs = mapAttr != null ? (Map) mapAttr.getProperty("006") : null;
                if (columnAttrs != null) {
                    addColumns(msgAttr, columnAttrs);
                }
            }
        }
        inTags.put(msgAttr.getID(), msgAttr);
        List mapList = new ArrayList();
        // The list holds the unique key of the attribute passed in, not that of the located
        // original.
        mapList.add(attr.getUniqueKey());
        mapping.put(msgAttr.getUniqueKey(), mapList);
        return msgAttr;
    }

    /**
     * Searches each step's "022" mapping for a list that holds this exact attribute object,
     * compared by reference. The list's key is resolved in that step's wrapper by
     * BPDUtil.locateAttribute and kept only when found and visible. The search stops after the
     * first step that yields such an attribute, and the method returns null when none does.
     */
    private Attribute getMappedAttr(Attribute attr, BPDiagram bpDiagram) {
        ArrayList bpSteps = new ArrayList();
        bpDiagram.getBpSteps(bpSteps);
        Iterator iterator = bpSteps.iterator();
        Wrapper bpStep = null;
        Wrapper fatom = null;
        Hashtable bpStepMapping = null;
        Iterator bpStepMappingKeys = null;
        String key = null;
        List keyMapping = null;
        Iterator mapAttrs = null;
        Attribute mapAttr = null;
        Attribute requiredAttr = null;
        loop: while(iterator.hasNext()) {
            bpStep = (Wrapper) iterator.next();
            fatom = (Wrapper) bpStep.getProperty("023");
            bpStepMapping = (Hashtable) fatom.getProperty("022");
            if(bpStepMapping == null || bpStepMapping.isEmpty()) {
                continue;
            }
            bpStepMappingKeys = bpStepMapping.keySet().iterator();
            while(bpStepMappingKeys.hasNext()) {
                key = (String) bpStepMappingKeys.next();
                keyMapping = (List) bpStepMapping.get(key);
                mapAttrs = keyMapping.iterator();
                while(mapAttrs.hasNext()) {
                    if (attr != (Attribute) mapAttrs.next()) {
                        continue;
                    }
                    mapAttr = BPDUtil.locateAttribute(key, fatom);
                    if (mapAttr != null && !mapAttr.isHidden()) {
                        requiredAttr = mapAttr;
                        // This break leaves only the list loop; the key loop carries on, and the
                        // labelled break below ends the search over steps.
                        break;
                    }
                }
            }
            if (requiredAttr != null) {
                break loop;
            }
        }
        return requiredAttr;
    }

    /**
     * Copies each column into a new attribute with the same type, name and value, then links it
     * back. "004" takes the column name, "051" the table message attribute's ID (the key isColumn
     * tests), and "044" the column's key in the source map. The new map replaces "006" on the
     * message attribute, and the source map is not changed.
     */
    private void addColumns(Attribute msgAttr, Map columnAttrs) {
        Map msgColumnAttrs = new Hashtable();
        Iterator columnKeys = columnAttrs.keySet().iterator();
        String columnKey = null;
        Attribute columnAttr = null;
        Attribute msgColumnAttr = null;
        while (columnKeys.hasNext()) {
            columnKey = (String) columnKeys.next();
            columnAttr = (Attribute) columnAttrs.get(columnKey);
            msgColumnAttr = AttributeTypeFactory.newAttribute(columnAttr.getDataType(), columnAttr.getName(), columnAttr.getValue());
            msgColumnAttr.setProperty("004", columnAttr.getName());
            msgColumnAttr.setProperty("018", columnAttr.getProperty("018"));
            msgColumnAttr.setProperty("027", "0");
            msgColumnAttr.setProperty("080", "019");
            msgColumnAttr.setProperty("051", msgAttr.getID());
            msgColumnAttr.setProperty("044", columnKey);
            msgColumnAttrs.put(columnKey, msgColumnAttr);
        }
        msgAttr.getMetaData().put("006", msgColumnAttrs);
    }

    /**
     * Returns the first CMDHLP message with the given direction in list order, or null; any later
     * message with the same direction is ignored.
     */
    private MessageDescriptorWrapper getMsg(List msgList, boolean incoming) {
        Iterator iterator = msgList.iterator();
        MessageDescriptorWrapper msgDesc = null;
        while (iterator.hasNext()) {
            msgDesc = (MessageDescriptorWrapper) iterator.next();
            if ("CMDHLP".equals(msgDesc.getDataRepresentation()) && msgDesc.isIncoming() == incoming) { //$NON-NLS-1$
                return msgDesc;
            }
        }
        return null;
    }

    private MessageDescriptorWrapper getMsgOut(List msgList) {
        return getMsg(msgList, false);
    }

    private MessageDescriptorWrapper getMsgIn(List msgList) {
        return getMsg(msgList, true);
    }

    /**
     * Requires an exact, case-sensitive match on one of four resource IDs; a null resource ID
     * matches none of them.
     */
    private boolean isEISStep(Wrapper fatom) {
        String resourceID = fatom.getResourceID();
        return "ExternalInteractionStep".equals(resourceID) || "StartFatom".equals(resourceID) || "EndFatom".equals(resourceID) || "ScreenPresenceFatom".equals(resourceID); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Finds the folder for the extension and checks that it is an existing workspace container. It
     * then writes "resourceID.ext" inside a WorkspaceModifyOperation run through a
     * ProgressMonitorDialog. This needs the SWT UI thread, where Display.getCurrent() is not null.
     */
    private void writeToDisk(final MessageDescriptorWrapper msg, final String resourceID, final String fileExt) throws ConversionException {
        String containerName = getContainer(fileExt);
        if (containerName == null) {
            throw new ConversionException("Failed to write message to disk for resource id \"" + resourceID + "\"\nPath not provided.");
        }
        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        IResource resource = root.findMember(new Path(containerName));
        if (resource == null || !resource.exists() || !(resource instanceof IContainer)) {
            throw new ConversionException("Container \"" + containerName + "\" does not exist.");
        }
        final IContainer container = (IContainer) resource;

        // For example, resource ID "My_Flow_F1" with extension "bsm" names the file
        // "My_Flow_F1.bsm" directly inside the chosen container.
        final IFile file = container.getFile(new Path(resourceID + '.' + fileExt));

        WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {

            @Override
            public void execute(IProgressMonitor monitor) throws CoreException {
                try {
                    InputStream stream = openContentStream(msg);
                    if (stream == null) {
                        return;
                    }
                    // setContents with force and keepHistory set replaces an existing file, while
                    // create makes a new one.
                    if (file.exists()) {
                        file.setContents(stream, true, true, monitor);
                    }
                    else {
                        file.create(stream, true, monitor);
                    }
                    stream.close();
                }
                catch (IOException e) {
                    LOG.error(e.getMessage());
                }
                catch (ConversionException e) {
                    throw new CoreException(new Status(IStatus.ERROR, "com.fennomex.bankfusion.bpdesigner", 0, e.getMessage(), null));
                }
            }
        };
        try {
            // Runs in the UI thread and can be cancelled. Any exception, cancellation included,
            // becomes a ConversionException that carries only the message text.
            new ProgressMonitorDialog(Display.getCurrent().getActiveShell()).run(false, true, operation);
        }
        catch (Exception e) {
            throw new ConversionException("Failed to convert message: " + e.getLocalizedMessage());
        }
    }

    /**
     * Serializes the whole descriptor with Java object serialization, so everything it refers to
     * must be Serializable.
     */
    private InputStream openContentStream(MessageDescriptorWrapper msg) throws ConversionException {
        byte[] bytes;
        try {
            bytes = getSerialisedDescriptor(msg);
        }
        catch (IOException e) {
            throw new ConversionException("Error occurred while serializing bftc message");
        }

        return new ByteArrayInputStream(bytes);
    }

    /**
     * An IOException from writing is rethrown unchanged, while a failure when closing the stream
     * is only logged.
     */
    private byte[] getSerialisedDescriptor(Wrapper descriptor) throws IOException {
        ObjectOutputStream objectOut = null;
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            objectOut = new ObjectOutputStream(byteOut);
            objectOut.writeObject(descriptor);
            return byteOut.toByteArray();
        }
        catch (IOException e) {
            throw e;
        }
        finally {
            if (objectOut != null) {
                try {
                    objectOut.close();
                }
                catch (IOException e) {
                    LOG.error(e.getMessage());
                }
            }
        }
    }

    /**
     * Chooses the settings key from the extension: "bfm" uses "BFTC Screens", and any other
     * extension uses "ByteStream Messages". A stored path is reused on every later call without
     * asking again, and writeToDisk reports it if the folder no longer exists. Cancelling leaves
     * null, which writeToDisk turns into ConversionException.
     */
    private String getContainer(String fileExt) {
        String msgType = null;
        if ("bfm".equals(fileExt)) {
            msgType = "BFTC Screens"; //$NON-NLS-1$
        }
        else {
            msgType = "ByteStream Messages"; //$NON-NLS-1$
        }
        String storeKey = CONTAINER + msgType;

        String container = getDialogSettings().get(storeKey);
        if (container == null) {
            // prompt for a folder
            String dialogMessage = "Message Externalization\nSelect a container for externalised " + msgType;
            ContainerSelectionDialog dialog = new ContainerSelectionDialog(Display.getCurrent().getActiveShell(),
                    ResourcesPlugin.getWorkspace().getRoot(), false, dialogMessage);
            if (dialog.open() == Window.OK) {
                Object[] result = dialog.getResult();
                // The choice is stored only when exactly one path comes back, so a later call asks
                // again otherwise.
                if (result.length == 1) {
                    // The string form of the selected Path is a workspace path that writeToDisk
                    // resolves with findMember.
                    container = ((Path) result[0]).toString();
                    getDialogSettings().put(storeKey, container);
                }
            }
        }
        return container;

    }

    /**
     * Caches this class's section of the plugin's dialog settings, named by the fully qualified
     * class name, and creates that section on first use.
     */
    private IDialogSettings getDialogSettings() {
        if (dialogSettings != null) {
            return dialogSettings;
        }
        IDialogSettings settings = BpdesignerPlugin.getDefault().getDialogSettings();
        dialogSettings = settings.getSection(getClass().getName());
        if (dialogSettings == null) {
            dialogSettings = settings.addNewSection(getClass().getName());
        }

        return dialogSettings;

    }
}
