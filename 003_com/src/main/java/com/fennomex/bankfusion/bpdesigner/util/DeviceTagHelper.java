/*
 * Adds and removes a predefined set of device tags on a step wrapper, and maps each added input
 * tag to the step's outgoing device message. The device category comes from property "452" of that
 * message, and it picks the tag names: "Input" selects four, and any other value or null selects
 * three. Adding creates a step input attribute per tag, modelled on the message's attribute of the
 * same name and linked through an ObjectMapCommand. The BFDEVICEMESSAGERESPONSE output tag is also
 * added, but only if its attribute type is registered. Removal first looks for references in the
 * given steps; if any exist, it shows them in a dialog and removes nothing.
 */
package com.fennomex.bankfusion.bpdesigner.util;

import com.fennomex.bankfusion.activitystepeditor.utils.AttributeWrapper;
import com.fennomex.bankfusion.bpdesigner.mapper.MapperCommand;
import com.fennomex.bankfusion.bpdesigner.mapper.objects.ObjectMapCommand;
import com.fennomex.bankfusion.bpdesigner.mapper.objects.ObjectReference;
import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.model.commands.CreateAttributeCommand;
import com.fennomex.bankfusion.bpdesigner.util.tagreferences.TagReferenceHelper;
import com.fennomex.bankfusion.bpdesigner.util.tagreferences.TagReferencesDialog;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.widgets.Display;

/**
 * 
 * A Util helper class which performs functions from adding predefined EIS tags, checking tag references etc. 
 *
 */
public class DeviceTagHelper {

    /**
     * Get the default Device tags
     * 
     * @param deviceCategory
     * @return map of default tag names to attribute types
     */
    public static Map<String, String> getDefaultDeviceTags(String deviceCategory) {
        // For example, "Input" yields DEVICEDATA, BUSINESSDATA, DEVICENAME and DEVICEOUTPUTDATA,
        // while "Output" or null yields the first three only.
        Map<String, String> defaultDeviceTags = new HashMap<String, String>();
        if (null != deviceCategory && deviceCategory.equals("Input")) {
            defaultDeviceTags.putAll(getDefaultInputTags());
        } else {
            defaultDeviceTags.putAll(getDefaultOutputTags());
        }
        return defaultDeviceTags;
    }

    /**
     * This method will add the default Device tags for the respective EIS type
     * 
     * @param deviceWrapper
     */
    public static void addDefaultEISTags(Wrapper deviceWrapper) {
        // Add the default Device tags
        createPreDefinedEISTags(deviceWrapper, true);
    }

    /**
     * Input tags are added before the output tag, each through the same createAttribute path.
     */
    public static void createPreDefinedEISTags(Wrapper fatomWrapper, boolean isUserDefinedTag) {
        addDefaultEISInputTags(fatomWrapper, isUserDefinedTag);
        addDefaultEISOutputTags(fatomWrapper, isUserDefinedTag);
    }

    /**
     * Requires the step to have an outgoing DEVICE message, and that message's "019" table must
     * hold an attribute for every default tag name. Otherwise a null is dereferenced below.
     */
    public static Wrapper addDefaultEISInputTags(Wrapper fatomWrapper, boolean isUserDefinedTag) {
        Attribute bpAttribute = null, msgAttribute = null;
        // Fat ATom wrappers
        MessageDescriptorWrapper deviceMsgWrapper = getDeviceMessageOutgoingWrapper(fatomWrapper);

        // Attribute Tables
        Hashtable<String, Attribute> msgInputTags = (Hashtable) deviceMsgWrapper.getProperty("019");
        Hashtable<String, Attribute> stepInputTags = (Hashtable) fatomWrapper.getProperty("019");
        // The category is read from the message wrapper, not from the step wrapper.
        String deviceCategory = (String) deviceMsgWrapper.getProperty("452");

        // Get the default Device tags and add them to Table
        for (Iterator iterator = getDefaultDeviceTags(deviceCategory).keySet().iterator(); iterator
                .hasNext();) {
            String tagName = (String) iterator.next();
            msgAttribute = msgInputTags.get(tagName);
            // The new step attribute takes its type ID from the message attribute's "303" property
            // and its default from that attribute's default value as text.
            bpAttribute = createAttribute((String) msgAttribute.getProperty("303"),
                    tagName, fatomWrapper, isUserDefinedTag, true, msgAttribute.getDefaultValue()
                            .toString());
            // Keyed by the created attribute's name, so an existing tag with that name is
            // replaced.
            stepInputTags.put(bpAttribute.getName(), bpAttribute);
            // Links the message attribute's unique key to the new step attribute's unique key, so
            // the two are mapped to each other.
            addDefaultTagMappings(deviceMsgWrapper, msgAttribute, bpAttribute);
        }
        return fatomWrapper;
    }

    private static void addDefaultEISOutputTags(Wrapper fatomWrapper, boolean isUserDefinedTag) {
        if (AttributeTypeFactory.getAttributeType("bf.com.oblatro.bankfusion.attributes.DeviceResponse") != null) {
            Hashtable outputTags = (Hashtable) fatomWrapper.getProperty("020");
            outputTags.put("BFDEVICEMESSAGERESPONSE", createAttribute(
                    "bf.com.oblatro.bankfusion.attributes.DeviceResponse", "BFDEVICEMESSAGERESPONSE",
                    fatomWrapper, isUserDefinedTag, false, ""));
        }
    }

    /**
     * Builds an AttributeWrapper around a factory attribute, using the tag name as both name and
     * description. CreateAttributeCommand then runs on the step wrapper, and the attribute it
     * returns is the result. Property "065" is set to false on that returned attribute.
     */
    public static Attribute createAttribute(String attributeTypeID, String tagName,
            Wrapper fatomWrapper, boolean isUserDefinedTag, boolean isInputTag, String defaultTagValue) {
        Attribute attribute = null;
        attribute = AttributeTypeFactory.getAttribute(attributeTypeID, tagName);
        // create attributeWrapper
        AttributeWrapper attrWrapper = new AttributeWrapper(attribute);
        attrWrapper.setFldName(attributeTypeID);
        attrWrapper.setTagName(tagName);
        attrWrapper.setTagDesc(tagName);
        attrWrapper.setTagDefaultValue(defaultTagValue);
        // Create Attribute Command
        CreateAttributeCommand cmd = new CreateAttributeCommand();
        cmd.setFatomWrapper(fatomWrapper);
        cmd.setCreateUserDefinedTags(isUserDefinedTag);
        cmd.setInputTags(isInputTag);
        attribute = cmd.execute(attrWrapper);
        attribute.setProperty("065", Boolean.FALSE);
        return attribute;
    }

    /**
     * Returns false with all tags left in place when any default tag is still referenced.
     * Otherwise it removes the default input tags and the response output tag, and returns true.
     * Names that are absent are skipped by Hashtable.remove.
     */
    public static boolean removeDefaultEISTags(Wrapper fatomWrapper, ArrayList bpSteps) {

        Hashtable<String, Attribute> inputTags = (Hashtable) fatomWrapper.getProperty("019");
        Hashtable<String, Attribute> outputTags = (Hashtable) fatomWrapper.getProperty("020");

        MessageDescriptorWrapper deviceMsgWrapper = getDeviceMessageOutgoingWrapper(fatomWrapper);
        String deviceCategory = (String) deviceMsgWrapper.getProperty("452");

        // The reference check runs before any removal, so nothing is removed once the dialog has
        // been shown.
        if (checkTagReference(inputTags, outputTags, bpSteps, deviceCategory))
            return false;

        for (Iterator iterator = getDefaultDeviceTags(deviceCategory).keySet().iterator(); iterator
                .hasNext();) {
            String tagName = (String) iterator.next();
            inputTags.remove(tagName);
        }

        outputTags.remove("BFDEVICEMESSAGERESPONSE");

        return true;
    }

    /**
     * Collects each default input tag and the response output tag that has a non-empty reference
     * list in bpSteps. Attributes without references are left out. If the collection is not empty,
     * it opens a TagReferencesDialog listing them and returns true.
     */
    private static boolean checkTagReference(Hashtable<String, Attribute> inputTags,
            Hashtable<String, Attribute> outputTags, ArrayList bpSteps, String deviceCategory) {
        Attribute attribute = null;
        List attrReferences = null;
        Hashtable<Attribute, List> referredAttributes = new Hashtable<Attribute, List>();

        for (Iterator iterator = getDefaultDeviceTags(deviceCategory).keySet().iterator(); iterator
                .hasNext();) {
            String tagName = (String) iterator.next();
            attribute = inputTags.get(tagName);
            attrReferences = TagReferenceHelper.getTagReferences(bpSteps, attribute, false);
            if (attrReferences.isEmpty()) {
                continue;
            }
            referredAttributes.put(attribute, attrReferences);
        }

        attribute = outputTags.get("BFDEVICEMESSAGERESPONSE");
        attrReferences = TagReferenceHelper.getTagReferences(bpSteps, attribute, false);

        if (!attrReferences.isEmpty()) {
            referredAttributes.put(attribute, attrReferences);
        }

        if (!referredAttributes.isEmpty()) {
            // The dialog opens on the currently active shell, so this must run on the UI thread.
            TagReferencesDialog tagReferenceDialog = new TagReferencesDialog(Display.getCurrent()
                    .getActiveShell());
            tagReferenceDialog.setReferredAttrs(referredAttributes);
            tagReferenceDialog.open();
            return true;
        }

        return false;
    }

    /**
     * Returns the outgoing DEVICE message wrapper of the step, or null if none is found
     * before the first non-DEVICE message.
     */
    public static MessageDescriptorWrapper getDeviceMessageOutgoingWrapper(Wrapper stepWrapper) {
        // Walks the messages in order: incoming DEVICE messages are skipped, and the first
        // non-DEVICE message ends the search. For example, [DEVICE incoming, DEVICE outgoing]
        // returns the second, while [other, DEVICE outgoing] returns null.
        MessageDescriptorWrapper deviceMessageWrapper = null;
        List msgList = (List) ((MetaDataWrapper) stepWrapper).getProperty("101");
        if (null != msgList && !msgList.isEmpty()) {
            Iterator messageIterator = msgList.iterator();
            while (messageIterator.hasNext()) {
                deviceMessageWrapper = (MessageDescriptorWrapper) messageIterator.next();
                if (!"DEVICE".equals(deviceMessageWrapper.getDataRepresentation())) {
                    break;
                }
                if (!deviceMessageWrapper.isIncoming()) {
                    return deviceMessageWrapper;
                }
            }
            return null;
        }
        return null;
    }

    private static void addDefaultTagMappings(MessageDescriptorWrapper deviceMsgWrapper,
            Attribute msgAttribute, Attribute bpAttribute) {
        MapperCommand mapperCommand = null;
        // The ObjectReference ties the message wrapper to the pair of unique keys, and the command
        // runs at once.
        mapperCommand = new ObjectMapCommand(new ObjectReference(deviceMsgWrapper, msgAttribute
                .getUniqueKey(), bpAttribute.getUniqueKey()));
        mapperCommand.execute();
    }

    /**
     * DEVICEOUTPUTDATA appears only in this input set. Both sets share the other three names.
     */
    private static Map<String, String> getDefaultInputTags() {
        Map<String, String> defaultInputDeviceTags = new HashMap<String, String>();
        defaultInputDeviceTags.put("DEVICEDATA",
                AttributeTypeFactory.ATTR_JAVA_OBJECT);
        defaultInputDeviceTags.put("BUSINESSDATA",
                AttributeTypeFactory.ATTR_JAVA_OBJECT);
        defaultInputDeviceTags.put("DEVICENAME",
                AttributeTypeFactory.ATTR_STRING);
        defaultInputDeviceTags.put("DEVICEOUTPUTDATA",
                AttributeTypeFactory.ATTR_JAVA_OBJECT);
        return defaultInputDeviceTags;
    }

    /**
     * Holds the three tags common to both categories, and is used for every category other than
     * "Input".
     */
    private static Map<String, String> getDefaultOutputTags() {
        Map<String, String> defaultOutputDeviceTags = new HashMap<String, String>();
        defaultOutputDeviceTags.put("DEVICEDATA",
                AttributeTypeFactory.ATTR_JAVA_OBJECT);
        defaultOutputDeviceTags.put("BUSINESSDATA",
                AttributeTypeFactory.ATTR_JAVA_OBJECT);
        defaultOutputDeviceTags.put("DEVICENAME",
                AttributeTypeFactory.ATTR_STRING);
        return defaultOutputDeviceTags;
    }
}
