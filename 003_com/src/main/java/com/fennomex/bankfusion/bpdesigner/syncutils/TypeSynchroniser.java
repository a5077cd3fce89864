/*
 * Compares an artefact's input and output tag attributes with the currently published attribute
 * types, records differences as FatomTagDelta entries with readable descriptions, and later
 * applies those deltas to the tag tables. synchronise() feeds the tags through synchroniseType,
 * which routes each one to the simple, complex, vector or any-type comparison. Those comparisons
 * check data types, resource IDs, occurrence bounds, restrictions, child tags and selected
 * properties, then call updateDelta to append to the inherited delta list. Instance fields and the
 * static updateCodes list carry state between these steps. Callers set artefactType, wrapper and
 * expressionCall before synchronise(), then call update().
 */
package com.fennomex.bankfusion.bpdesigner.syncutils;

import com.oblatro.bankfusion.common.runtimeworkbench.ValidatorHolder;
import com.oblatro.bankfusion.common.runtimeworkbench.ValidatorUtil;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.bpdesigner.util.DeviceTagHelper;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaDataEnum;
import com.fennomex.bankfusion.core.UIDisplayType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.core.attributes.ComplexDataAttributes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * 
 * This class is used to detect and update the delta between two complex types
 *  
 */
public class TypeSynchroniser extends AbstractSynchroniser {
    private static final transient Log LOG = LogFactory.getLog(TypeSynchroniser.class.getName());
    
	/**
	 * Initialise the contents
	 */
	private static final String EMPTY_STRING = "";
	/**
	 * The message fragments below are concatenated into entries shaped like "Label [ name - old ->
	 * new ] , ". updateDelta later strips the final trailing comma from the combined text.
	 */
	private static final String COLON_STRING = ":" ;
	private static final String EMPTY_SPACE = " ";
	private static final String APPENDER_CONSTANT = " -> ";
	private static final String PROP_CONSTANT = "PROP_";
	private static final String BF_PROPERTY_CHANGED_MESSAGE = " Property changed [ ";
	private static final String REMOVED_ATTRIBUTE_MESSAGE = "Removed Attribute [ ";
	private static final String ADDED_ATTRIBUTE_MESSAGE = "Added Attribute [ ";
	private static final String MAX_OCCURS_CHANGED_MESSAGE = "MaxOccurs changed [ ";
	private static final String MIN_OCCURS_CHANGED_MESSAGE = "MinOccurs changed [ ";
	private static final String ADDED_RESTRICTION = "Added Restriction [ " ;
	private static final String REMOVED_RESTRICTION = "Removed Restriction [ " ;
	private static final String MODIFIED_RESTRICTION = "Modified Restriction [ ";
	private static final String GENERIC_UPDATE= "Generic update made to type";
	private static final String DATA_TYPE_CHANGED_MESSAGE = "Datatype changed [ " ;
	private static final String TYPE_CHANGED_MESSAGE = "Type changed [ " ;
	private static final String CLOSING_BRACKET_STRING = " ] , ";
	private static final String DEFAULT_VALUE_CHANGED = "Default value changed [ ";
    /**
     * Tag tables keyed by tag name, with Attribute values. Tag type 0 selects inputTags, and types
     * 1 and 2 select outPutTags. update(delta, tag) can replace either table before writing into
     * it.
     */
    private Hashtable inputTags;
	private Hashtable outPutTags;
	/**
	 * Metadata keys compared and copied by compareAndUpdateBankFusionAttributes. The list is
	 * filled once by the static block and shared by all instances.
	 */
	private static ArrayList<String> bankFusionPropertyList = new ArrayList<String>();
	/**
	 * Update codes for the delta being built. The list is static, so every instance shares it, and
	 * each updateDelta call attaches the list as it stands at that moment. synchroniseSimpleTypes
	 * starts a new list on each call.
	 */
	private static ArrayList updateCodes; 
	private static final String HYPHEN_STRING = " - ";
	
	/**
	 * The vector attribute whose child tags are being compared. When it is set, updateDelta names
	 * deltas "vector:child" and uses the vector as the root object. It is cleared at the start of
	 * each synchroniseType call.
	 */
	private	Attribute vectAttribute;
	private static final String VECTOR_ERROR_MESSAGE = "Cannot change the vector tags to complex type ";
	/**
	 * Comma-separated restriction bases gathered from published simple attributes and complex
	 * child elements. appendRestriction keeps repeats out of it.
	 */
	private String restrictionBase;
	private static final String COMMA_APPENDER_STRING = ",";
	/**
	 * Selects the branch taken in synchroniseComplexTypes. It also turns on XML content checks and
	 * microflow user-tag marking.
	 */
	private String artefactType;
	/**
	 * Comma-separated published resource IDs and generated class names collected during
	 * synchronise(), read back through getRestrictedType.
	 */
	private String restrictedType;
	
	/**
	 * Attributes changed while building the current delta. The list is reset on each
	 * synchroniseType call and after each updateDelta. updateDelta attaches it as the delta's root
	 * object when no vector is set.
	 */
	private ArrayList synchAttributeList;
	/**
	 * Attributes whose shape changed. The list is recreated by synchronise(), created on demand by
	 * synchroniseType, and exposed through getRemovedAttributes.
	 */
	private ArrayList removedAttributes;
	/**
	 * Artefact wrapper. Its "019" tag table supplies replacement attributes for Java-object tags,
	 * and its content is compared for XML message artefacts.
	 */
	private Wrapper wrapper;
	/**
	 * Attribute package prefix. Lookup values containing prefix + "." skip the base-type checks in
	 * synchroniseType.
	 */
	private final String prefix= BankFusionPropertySupport.getAttributePackagePrefixProperty();
    /**
     * Filled with "009" by detectEISDeltaForDeviceMessage when a device tag is rebuilt.
     * synchroniseSimpleTypes copies its first entry into updateCodes.
     */
    private ArrayList deviceUpdateCodes;
	/**
	 * When true, synchroniseType runs device-message detection even when the plugin is not an
	 * activity step.
	 */
	private boolean expressionCall = false;

    static {
    	// These keys are later parsed as integers to index MetaDataEnum.NAMES, so each must be a
    	// numeric string.
    	bankFusionPropertyList.add("063");
    	bankFusionPropertyList.add("385");
    	bankFusionPropertyList.add("001");
    }
    
/**
 * Constructor of the Type synchronist class
 * @param inputTags
 * @param outPutTags
 * @param resourceName
 * @param artefactType
 */
	public TypeSynchroniser(Hashtable inputTags, Hashtable outPutTags, String resourceName, String artefactType) {
		// The caller's table references are kept, so update() writes directly into the tables
		// passed here. resourceName becomes the inherited pluginName that is stamped on every
		// FatomTagDelta.
		this.inputTags = inputTags;
		this.outPutTags = outPutTags;
		this.pluginName = resourceName;
		this.artefactType = artefactType;
	}


	/**
	 * @return false
	 */
	@Override
	public boolean getHasNonExistEvents() {
		return false;
	}

	/**
	 * @param delta
	 */
	public void setDelta(List delta) {
		// updateDelta appends to whatever list is set here, and update() iterates over the same
		// list.
		this.delta = delta;
	}

	/**
	 * To synchronise the changes as specified in the delta.
	 * @return true if there is any delta identified & Loge errors to the log file.
	 * @throws CoreException
	 * @throws BankFusionException
	 */
	@Override
	public boolean synchronise() throws CoreException, BankFusionException {
        if(LOG.isDebugEnabled()){
            LOG.debug(" Synchronising the artefact");
        }
		boolean hasDiff = false;
		// The accumulators and removedAttributes are reset so each run reports only its own
		// findings.
		restrictionBase = null;
		restrictedType = null;
		removedAttributes = new ArrayList();
		hasDiff = synchroniseTags(inputTags, 0);
		// Input tags are tagged 0 and output tags 1. The call comes before the ||, so the output
		// table is scanned even after the inputs have already shown a difference.
		hasDiff = synchroniseTags(outPutTags, 1) || hasDiff;
		setRestrictionBase(restrictionBase);
		setRestrictedType(restrictedType);
		if(LOG.isDebugEnabled()){
            LOG.debug(" Synchronising of artefact completed successfully");
        }
		return hasDiff;
	}

	/**
	 * This method is used for synchronising the tags
	 * @param tags
	 * @param type
	 * @return boolean value whether it is synchronised or not
	 */
	private boolean synchroniseTags(Hashtable tags, int type) {
		boolean hasDiff = false;
		Attribute attribute = null;
		Set tagSet = tags.keySet();
		Iterator tagIterator = tagSet.iterator();

		while (tagIterator.hasNext()) {
			attribute = (Attribute) tags.get(tagIterator.next());
			// Tags whose "500" property reads as the text true are skipped; Boolean's String
			// constructor ignores case. Tags carrying any "453" value are also skipped.
			if (attribute.getProperty("500") != null && new Boolean(attribute.getProperty("500").toString()).booleanValue() == true) {
				continue;
			}
			if (attribute.getProperty("453") != null) {
				continue;
			}
			// Calling first and or-ing afterwards synchronises every remaining tag instead of
			// stopping at the first difference.
			hasDiff = synchroniseType(attribute, type) || hasDiff;
		}
		return hasDiff;
	}

	/**
	 * to synchronise the given attribute.
	 * @param artefactAttribute
	 * @param type
	 * @return boolean value whether the attribute is synchronised correctly or not
	 */
	public boolean synchroniseType(Attribute artefactAttribute, int type) {
		Attribute publishedAttribute = null;
		boolean hasDiff = false;
		Hashtable vectTags = null;
		Set vectTagSet;
		Iterator vectTagIterator;
		// Per-attribute state is reset here: the vector marker and the list of changed attributes
		// that updateDelta will attach.
		vectAttribute = null;
		synchAttributeList = new ArrayList();
        Object baseAttr = null;
		// A tag with no resource ID has nothing published to compare against, so it reports no
		// difference.
		Object resId = artefactAttribute.getMetaData().get("303");//Resource_ID
		/* To avoid synchronisation of non extisting Attribute type conditon has been
		 * added.
		 */
		if (resId != null) {
			// A resource ID held as an Attribute object rather than a string is not looked up, and
			// the tag is left as it is.
			if(resId instanceof Attribute){
                return hasDiff;
            }
//            Verify mapping attributes outside the attribute package prefix
			String lookupAttr = (String)artefactAttribute.getMetaData().get("416");
			// Unless the "416" lookup lies under the attribute package prefix, two checks must
			// pass or the tag is skipped with no difference. The published type for the resource
			// ID must exist, and it must share its data type with the factory's base type for the
			// artefact's own data type.
			if (lookupAttr == null || !lookupAttr.contains(prefix + ".")){
				String attributeResourceID = AttributeTypeFactory.getAttributeTypeID(artefactAttribute.getDataType());
				Attribute baseAttributeType = AttributeTypeFactory.getAttribute(attributeResourceID);
				Attribute baseAttribute = AttributeTypeFactory.getAttribute((String)resId);
				if(baseAttribute == null) {//checks if user defined output type does not exist
					return hasDiff;
				}
				if(!baseAttribute.getDataType().equals(baseAttributeType.getDataType())){//if two attributes datatype not equal
					return hasDiff;
				}
				// Mappings are checked only when a step is present, and only for base types other
				// than expressions and Java objects. An incompatible mapping is removed and counts
				// as a difference.
				if(stepWrapper != null && !baseAttribute.getDataType().equals(DataType.EXPRESSION) && !baseAttribute.getDataType().equals(DataType.JAVA_OBJECT)) {
					hasDiff = synchronizeSimpletoComplexTypeMappings(artefactAttribute, hasDiff);
				}
			}

			// For activity steps and expression calls, a device-message tag may supply the
			// published attribute, which is also stored through setClassAttr for the Java-object
			// path. A failure here is only logged, so the factory lookup below still runs.
			if (pluginName.equals(SynchronisationConstants.ACTIVITYSTEP) || expressionCall) {
				try {
					publishedAttribute = detectEISDeltaForDeviceMessage(stepWrapper, artefactAttribute);
					if (publishedAttribute != null) {
						this.setClassAttr(publishedAttribute);
					}
				} catch (Exception exception) {
					String error = "Unable to synchronise \"" + stepWrapper.getResourceID();
					LOG.error(error);
				}
			}
            // Without a device match, the published type comes from the factory under the resource
            // ID.
            if (null == publishedAttribute) {
            	publishedAttribute = AttributeTypeFactory.getAttribute((String) resId);
            }
            // Without a published type the tag cannot be compared.
            if (null == publishedAttribute) {
                return false;
            }
            if (removedAttributes == null) {
                removedAttributes = new ArrayList();
            }
			// Hidden tags copy their parent link and occurrence bounds to the published attribute,
			// so those values do not show up as differences.
			setPublishedAttributeDetailsForHiddenTag(artefactAttribute, publishedAttribute);

			// Java-object types are compared only by data type against a replacement attribute,
			// and that result is returned directly.
			if (publishedAttribute.getDataType().getType() == DataType.JAVA_OBJECT.getType()){
				return synchroniseAnyTypeAttribute(artefactAttribute, publishedAttribute);
			}

			if (publishedAttribute.getDataType().getType() == DataType.COMPLEX.getType()) {
				hasDiff = synchroniseComplexTypes(artefactAttribute, publishedAttribute, type);
			} else if (publishedAttribute.getDataType().getType() == DataType.VECTOR.getType()) {
				// Vector tags are compared child by child. A child without a resource ID is given
				// the factory type ID for its data type, and then its own published type is looked
				// up.
				vectTags = (Hashtable) artefactAttribute.getMetaData().get("006");//TAG_LIST
				vectAttribute = artefactAttribute;
				if (vectTags != null) {
					vectTagSet = vectTags.keySet();
					vectTagIterator = vectTagSet.iterator();
					while (vectTagIterator.hasNext()) {
						artefactAttribute = (Attribute) vectTags.get(vectTagIterator.next());
						baseAttr = artefactAttribute.getMetaData().get("303");

	                    // A child whose resource ID is an Attribute ends the scan and returns the
	                    // differences found so far.
	                    if (baseAttr instanceof Attribute) {
							return hasDiff;
						}
						if (baseAttr == null) {
							artefactAttribute.getMetaData().put("303", AttributeTypeFactory.getAttributeTypeID(artefactAttribute.getDataType()));
						}
						publishedAttribute = AttributeTypeFactory.getAttribute((String) artefactAttribute.getMetaData().get("303"));
						hasDiff = synchroniseSimpleTypes(artefactAttribute, publishedAttribute, type) || hasDiff;
					}
				}
			}else{
	            // Any other published type goes through the simple comparison.
	            hasDiff = synchroniseSimpleTypes(artefactAttribute, publishedAttribute, type) || hasDiff;
	        }
			return hasDiff;
		}
		return hasDiff;
	}


	/**
	 * Chooses which mapping to check for this tag. If the step's "022" table has an entry under
	 * the tag's unique key, that direct step mapping is checked. Otherwise, if the step has a
	 * "101" message list, the message mappings are checked. If neither applies, the incoming
	 * hasDiff is returned unchanged.
	 */
	private boolean synchronizeSimpletoComplexTypeMappings(
			Attribute artefactAttribute, boolean hasDiff) {
		Hashtable mapping = (Hashtable)stepWrapper.getMetaData().get("022");
		if(mapping != null && mapping.containsKey(artefactAttribute.getUniqueKey())) {
			hasDiff = synchronizeStepMappingTypes(mapping,artefactAttribute);
		} else if(stepWrapper.getMetaData().get("101") != null) {
			hasDiff = synchroniseMessageMappingTypes(artefactAttribute);
		}
		return hasDiff;
	}


	/**
	 * To synchronise the input/output message mappings from the activity step.
	 * @param artefactAttribute
	 * @return true if sync done successfully
	 */
	private boolean synchroniseMessageMappingTypes(Attribute artefactAttribute) {
		ArrayList<MessageDescriptorWrapper> messageList = (ArrayList<MessageDescriptorWrapper>)stepWrapper.getMetaData().get("101");
		StringBuffer remvMappingsString;
		MessageDescriptorWrapper message;
		Hashtable mesgMapping; 
		Hashtable remvMappings;
		if(!messageList.isEmpty()) {
			// Only the first message descriptor is examined. Its "022" table maps each message key
			// to a list whose first element is the key of the artefact tag it targets.
			message = messageList.get(0);
			mesgMapping = (Hashtable)message.getProperty("022");
			Attribute messageAttr;
			ArrayList value;
			for(Object key: mesgMapping.keySet()) {
				value = (ArrayList)mesgMapping.get(key);
				// The key is parsed with BPDUtil.parseUniqueKey, and the text before its first
				// colon names a top-level tag in the message's "019" table.
				// getChildComplexAttribute then descends to the exact child.
				messageAttr = (Attribute)(((Hashtable)message.getProperty("019"))).get((BPDUtil.parseUniqueKey(key.toString(), "394")).split(":")[0]);
				// Only complex message tags mapped to this artefact tag are considered.
				if(messageAttr !=null && messageAttr.getDataType().equals(DataType.COMPLEX) && value.get(0).equals(artefactAttribute.getUniqueKey())) {
					if(messageAttr !=null && messageAttr.getDataType().equals(DataType.COMPLEX))
						messageAttr = BPDUtil.getChildComplexAttribute(messageAttr, BPDUtil.parseUniqueKey(key.toString(), "394"));
					// Types that differ but are compatible under isCompatibleDataTypes keep their
					// mapping.
					if(messageAttr != null && !artefactAttribute.getDataType().equals(messageAttr.getDataType()) &&
							!isCompatibleDataTypes(artefactAttribute, messageAttr)) {
						remvMappings = getRemovedMappings();
						remvMappingsString = new StringBuffer();
						// removeMapping returns the text recorded for the removed mapping. It is
						// appended to this step's entry in the removed-mappings table only if that
						// entry does not already contain it, so repeated runs do not duplicate it.
						String msgInfo = removeMapping(mesgMapping,messageAttr,message.getName(),message);
						
						if(removedMappings.containsKey(stepWrapper.getName())) {
							remvMappingsString.append(removedMappings.get(stepWrapper.getName()).toString());
							if(!removedMappings.get(stepWrapper.getName()).toString().contains(msgInfo)) {
								remvMappings.put(stepWrapper.getName(),(remvMappingsString.append(msgInfo)).toString());
							}
						} else {
							remvMappings.put(stepWrapper.getName(),(remvMappingsString.append(msgInfo)).toString());
						}
						setRemovedMappings(remvMappings);
						// Stops at the first removed mapping and reports a difference.
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * @param mapping
	 * @param artefactAttribute
	 * @return
	 */
	private boolean synchronizeStepMappingTypes(Hashtable mapping,
			Attribute artefactAttribute) {
		StringBuffer remvMappingsString;
		Hashtable remvMappings;
		// The first element of the mapped list is the attribute on the other end of the mapping.
		Attribute mappedAttr = (Attribute) ((ArrayList)mapping.get(artefactAttribute.getUniqueKey())).get(0);
		if(!artefactAttribute.getDataType().equals(mappedAttr.getDataType()) &&
				!isCompatibleDataTypes(artefactAttribute, mappedAttr)) {
			remvMappingsString = new StringBuffer();
			remvMappings = getRemovedMappings();
			// The incompatible mapping is dropped from the step's table before it is reported.
			mapping.remove(artefactAttribute.getUniqueKey());
			// The report text reads "step:key -> mappedKey", with commas removed from the
			// formatted artefact key. It is appended at most once per step name, as in the message
			// path.
			String formattedMsgKey = formatUniqueKey(artefactAttribute.getUniqueKey()).replace(TypeSynchroniser.COMMA_APPENDER_STRING, EMPTY_STRING);
			String msgInfo = stepWrapper.getName()+":"+formattedMsgKey+" -> "
			+formatUniqueKey(mappedAttr.getUniqueKey());
			if(removedMappings.containsKey(stepWrapper.getName())) {
				remvMappingsString.append(removedMappings.get(stepWrapper.getName()).toString());
				if(!removedMappings.get(stepWrapper.getName()).toString().contains(msgInfo)) {
					remvMappings.put(stepWrapper.getName(),(remvMappingsString.append(msgInfo)).toString());
				}
				
			} else {
				remvMappings.put(stepWrapper.getName(),(remvMappingsString.append(msgInfo)).toString());
			}
			setRemovedMappings(remvMappings);
			return true;
		}
		return false;
	}


	/**
	 * method contents
	 * @param stepAttr
	 * @param mappedAttr
	 * @return
	 */
	private boolean isCompatibleDataTypes(Attribute stepAttr,
			Attribute mappedAttr) {
		// Callers reach this only after the two types are known to differ. A JAVA_OBJECT target
		// accepts any source. CURRENCY and BIGDECIMAL are interchangeable in either direction, as
		// are DATE and TIMESTAMP. A VECTOR and COMPLEX pair, either way round, is accepted only
		// when both BPDUtil checks pass. Every other pair is incompatible, so DATE to CURRENCY,
		// for example, causes the mapping to be removed.
		boolean isCompatible = false;
		DataType stepAttrDtType = stepAttr.getDataType();
		DataType mappedAttrDtType = mappedAttr.getDataType();
		if(mappedAttrDtType.equals(DataType.JAVA_OBJECT)) {
			isCompatible = true;
		} else if((stepAttrDtType.equals(DataType.CURRENCY) && mappedAttrDtType.equals(DataType.BIGDECIMAL)) ||
				(stepAttrDtType.equals(DataType.BIGDECIMAL) && mappedAttrDtType.equals(DataType.CURRENCY))) {
			isCompatible = true;
		} else if((stepAttrDtType.equals(DataType.DATE) && mappedAttrDtType.equals(DataType.TIMESTAMP)) ||
				(stepAttrDtType.equals(DataType.TIMESTAMP) && mappedAttrDtType.equals(DataType.DATE))) {
			isCompatible = true;
		} else if((stepAttrDtType.equals(DataType.VECTOR) && mappedAttrDtType.equals(DataType.COMPLEX)) ||
				(stepAttrDtType.equals(DataType.COMPLEX) && mappedAttrDtType.equals(DataType.VECTOR))) {
			// The complex side is treated as the collection and must pass
			// validateVectorToCollectionMapping.
			boolean isVectorToCollection = stepAttrDtType.equals(DataType.VECTOR);
			Attribute collectionAttr = null;
			if(isVectorToCollection) {
				collectionAttr = mappedAttr;
			} else {
				collectionAttr = stepAttr;
			}
			if(BPDUtil.validateVecToCollecMapping(stepAttr, mappedAttr,isVectorToCollection) &&
					BPDUtil.validateVectorToCollectionMapping(collectionAttr)) {
				isCompatible = true;
			}
		} else {
			isCompatible = false;
		}
		return isCompatible;
	}

	/**
	 * Builds a replacement published attribute for tags that are default device tags of a device
	 * message step. Returns null when stepWrapper is null, when neither the step nor a hidden
	 * tag's origin step is a device message, or when the name is not among the defaults for the
	 * message's device category. A match records update code "009" in deviceUpdateCodes. A failed
	 * message lookup is rethrown as a CoreException with ERROR status.
	 */
	private Attribute detectEISDeltaForDeviceMessage(Wrapper stepWrapper, Attribute artefactAttribute) throws CoreException {
		Attribute publishedAttribute = null;
		if(null == stepWrapper)
			return publishedAttribute;
		MessageDescriptorWrapper publishedDeviceMessage = null;
		Attribute msgAttribute = null;
		boolean containsMessage = false;
		Wrapper currentStepWrapper = stepWrapper;
		String attrName = artefactAttribute.getName();
		deviceUpdateCodes = new ArrayList();
		// A hidden tag is traced to its origin attribute, whose step is searched for among the
		// diagram's steps. If that step is found, it and the origin's name are used instead.
		if (artefactAttribute.isHidden()) {
			Attribute hiddenAttr = BPDUtil.locateOriginOfHidden(artefactAttribute, mapAnalyser.getBpDiagram());
			ArrayList bpSteps = new ArrayList();
			mapAnalyser.getBpDiagram().getBpSteps(bpSteps);
			Wrapper msgStepWrapper = BPDUtil.getFatomById(hiddenAttr.getStepID(), bpSteps);
			if (null != msgStepWrapper) {
				containsMessage = BPDUtil.isDeviceMessage(msgStepWrapper);
				currentStepWrapper = msgStepWrapper;
				attrName = hiddenAttr.getName();
			}
		}
		if (BPDUtil.isDeviceMessage(stepWrapper) || containsMessage) {
			MessageDescriptorWrapper oldMessage = DeviceTagHelper.getDeviceMessageOutgoingWrapper(currentStepWrapper);
			String resourceId = oldMessage.getResourceID();
			try {
				publishedDeviceMessage = BPDUtil.getPublishedMessage(resourceId, 148);
			} catch (BankFusionException bankFusionException) {
				String error = "Unable to synchronise \"" + oldMessage.getResourceID() + "\" Device message on \"" + stepWrapper.getResourceID() + "\" activity step";
				IStatus status = new Status(IStatus.ERROR, "Device", 0, error, null);
				throw new CoreException(status);
			}
			Hashtable<String,Attribute> messageInputTags = (Hashtable<String,Attribute>) publishedDeviceMessage.getProperty("019");
			String deviceCategory = (String) publishedDeviceMessage.getProperty("452");
			Iterator deviceTagIterator = DeviceTagHelper.getDefaultDeviceTags(deviceCategory).keySet().iterator();
			String tagName;
			while (deviceTagIterator.hasNext()) {
				tagName = (String) deviceTagIterator.next();
				if (tagName.equals(attrName)) {
					// The published message's own input tag supplies the "303" value and the
					// default value for DeviceTagHelper.createAttribute. The artefact's name is
					// kept.
					msgAttribute = messageInputTags.get(attrName);
					publishedAttribute = DeviceTagHelper.createAttribute((String)msgAttribute.getProperty("303"),
							artefactAttribute.getName(), stepWrapper, true,true, msgAttribute.getDefaultValue().toString());
					if(artefactAttribute.isHidden())
						publishedAttribute.setProperty("041", true);
					deviceUpdateCodes.add("009");
					// Only the first matching default tag is used.
					break;
				}
			}
		}
		return publishedAttribute;
	}


	/**
	 * @param artefactAttribute
	 * @param publishedAttribute
	 * @return
	 */
	private boolean synchroniseAnyTypeAttribute(Attribute artefactAttribute, Attribute publishedAttribute) {
		// The replacement attribute comes from the wrapper's "019" table keyed by the artefact's
		// ID. With no wrapper, it comes from getClassAttr(), which synchroniseType sets from a
		// device match. A difference is reported only when the replacement's data type differs
		// from the published one.
		Map publishedTags = null;
		if(null != this.wrapper) {
			publishedTags = (Map)this.wrapper.getProperty("019");
		}
		if(publishedTags!=null && publishedTags.containsKey(artefactAttribute.getID())){
			Attribute newAttr = (Attribute) publishedTags.get(artefactAttribute.getID());
			if(!newAttr.getDataType().equals(publishedAttribute.getDataType())) {
				return hasTypeChangedFromAny(artefactAttribute, newAttr);
			}
		}
		if(null == this.wrapper){
			Attribute newAttr = this.getClassAttr();
			if(newAttr != null && !newAttr.getDataType().equals(publishedAttribute.getDataType())){
				return hasTypeChangedFromAny(artefactAttribute, newAttr);
			}
		}
		return false;
	}


	/**
	 * method contents
	 * @param artefactAttribute
	 * @param newAttr
	 * @return
	 */
	private boolean hasTypeChangedFromAny(Attribute artefactAttribute, Attribute newAttr) {
		// Reports a difference unconditionally. The description is written only when the
		// artefact's type is not complex. For a simple replacement it reads "Type changed [
		// res:OLD -> NEW ] , ", using the replacement's resource ID. For a complex replacement it
		// names the artefact ID, then the old type and the replacement's resource ID. The delta is
		// filed under tag type 0 whether the tag was an input or an output.
		StringBuffer deltaDesc = new StringBuffer();
		String attributeName = (String) newAttr.getMetaData().get("303");
		DataType artefactAttrDataType = (DataType) artefactAttribute.getMetaData().get("009");//DataType
		DataType newAttrDataType = (DataType) newAttr.getMetaData().get("009");//DataType
		if(artefactAttrDataType.getType() != DataType.COMPLEX.getType()){
			if(newAttrDataType.getType() != DataType.COMPLEX.getType()){
				deltaDesc.append(TYPE_CHANGED_MESSAGE + attributeName+ COLON_STRING + artefactAttrDataType.toString() + APPENDER_CONSTANT + newAttrDataType.toString() + CLOSING_BRACKET_STRING);
				removedAttributes.add(artefactAttribute);
			}else{
				deltaDesc.append(TYPE_CHANGED_MESSAGE + artefactAttribute.getID() + COLON_STRING
						+ artefactAttrDataType.toString() + APPENDER_CONSTANT + attributeName + CLOSING_BRACKET_STRING);
				removedAttributes.add(artefactAttribute);
			}
		}

		updateDelta(artefactAttribute, newAttr,
				0 ,deltaDesc);
		return true;
	}

	/**
	 * @param artefactAttribute 
	 * @param publishedAttribute
	 * @param type
	 * @return
	 */
	public boolean synchroniseType(Attribute artefactAttribute, Attribute publishedAttribute,int type) {
		// Variant for callers that already hold the published attribute. The same resource ID and
		// base-type guards apply, but there is no mapping or device check and no vector or
		// Java-object branch. Every non-complex published type therefore goes through the simple
		// comparison.
		boolean hasDiff = false;
        vectAttribute = null;
		synchAttributeList = new ArrayList();
		Object resId = artefactAttribute.getMetaData().get("303");//Resource_ID
		/* To avoid synchronisation of non extisting Attribute type conditon has been
		 * added.
		 */
		if (resId != null) {
			if(resId instanceof Attribute){
				return hasDiff;
			}
//          Verify mapping attributes outside the attribute package prefix
			String lookupAttr = (String)artefactAttribute.getMetaData().get("416");
			if (lookupAttr == null || !lookupAttr.contains(prefix + ".")){
				String attributeResourceID = AttributeTypeFactory.getAttributeTypeID(artefactAttribute.getDataType());
				Attribute baseAttributeType = AttributeTypeFactory.getAttribute(attributeResourceID);
				Attribute baseAttribute = AttributeTypeFactory.getAttribute((String)resId);
				if(baseAttribute == null) {//checks if user defined output type does not exist
					return hasDiff;
				}
				if(!baseAttribute.getDataType().equals(baseAttributeType.getDataType())){//if two attributes datatype not equal
					return hasDiff;
				}
			}
			if (removedAttributes == null) {
				removedAttributes = new ArrayList();
			}
			if (publishedAttribute.getDataType().getType() == DataType.COMPLEX.getType()) {
				hasDiff = synchroniseComplexTypes(artefactAttribute, publishedAttribute, type);
			} else {
				hasDiff = synchroniseSimpleTypes(artefactAttribute, publishedAttribute, type);
			} 
			return hasDiff;
		}
		return hasDiff;
	}

	/**
     * This method is invoked to synchronise the simple type.
	 * @param artefactAttribute - Attribute 
	 * @param publishedAttribute - Attribute 
	 * @param tagType - int
     * @return boolean - returns true if the synchronization is \ successful else returns false.  
	 */
	private boolean synchroniseSimpleTypes(Attribute artefactAttribute, Attribute publishedAttribute, int tagType) {

        boolean hasDiff = false;
		String tmpName;
		// A fresh code list per call means the delta built here carries only this tag's codes,
		// plus the first device code when a device tag was rebuilt.
		updateCodes = new ArrayList();
        if(null != deviceUpdateCodes && !deviceUpdateCodes.isEmpty()) {
			updateCodes.add(deviceUpdateCodes.get(0));
		}
		
		if (publishedAttribute == null) {
			return hasDiff;
		}

		DataType dts = (DataType) artefactAttribute.getMetaData().get("009");//DataType
		DataType dtc = (DataType) publishedAttribute.getMetaData().get("009");
		StringBuffer deltaDesc = new StringBuffer();

		String attributeName = (String) artefactAttribute.getMetaData().get("303");

		//DataTypes of existing and published
		if (!dts.equals(dtc)) {
			// A data type change adds the artefact to removedAttributes and adds code "009", the
			// only code updateTag acts on. Between two simple types the text reads "Datatype
			// changed [ res:DATE -> TIMESTAMP ] , ". A change to a complex type names the
			// published resource ID instead. A change from a complex type reads "Type changed [
			// res -> NEW ] , ".
			hasDiff = true;
			if(dts.getType() != DataType.COMPLEX.getType()){
				if(dtc.getType() != DataType.COMPLEX.getType()){
					deltaDesc.append(TypeSynchroniser.DATA_TYPE_CHANGED_MESSAGE + attributeName + TypeSynchroniser.COLON_STRING + dts.toString() + TypeSynchroniser.APPENDER_CONSTANT + dtc.toString() + TypeSynchroniser.CLOSING_BRACKET_STRING);
					removedAttributes.add(artefactAttribute);
				}else{
					deltaDesc.append(TypeSynchroniser.DATA_TYPE_CHANGED_MESSAGE + attributeName + TypeSynchroniser.COLON_STRING + dts.toString() + TypeSynchroniser.APPENDER_CONSTANT + publishedAttribute.getMetaData().get("303") + TypeSynchroniser.CLOSING_BRACKET_STRING);
					removedAttributes.add(artefactAttribute);
				}
	      }else{
	    	  deltaDesc.append(TYPE_CHANGED_MESSAGE + attributeName + APPENDER_CONSTANT + dtc.toString() + CLOSING_BRACKET_STRING);
	    	  removedAttributes.add(artefactAttribute);
	      }
			updateCodes.add("009");
		}

//		Set restriction_base from an attributes meta data into a collection
		String restriction=(String) publishedAttribute.getMetaData().get("415");// Restriction_base
		// The published restriction base and resource ID are folded into the run-wide accumulators
		// even when nothing differs.
		restrictionBase = appendRestriction(restriction, restrictionBase);
		String type=(String) publishedAttribute.getProperty("303");// Resource_ID
		restrictedType = appendRestriction(type, restrictedType);

//		check whether bankfusionproperties are changed or not
		if(artefactAttribute.getMetaData().get("018") == null){
			// Property differences are labelled with the full name ("018"), falling back to the
			// name ("004"), then to an empty string.
			tmpName = EMPTY_STRING;
			Object artefactNameObject = artefactAttribute.getMetaData().get("004");
			if (artefactNameObject != null){
				tmpName = artefactNameObject.toString();
			}
			hasDiff = compareAndUpdateBankFusionAttributes(artefactAttribute, publishedAttribute, deltaDesc,tmpName) || hasDiff;
		}else {
			hasDiff = compareAndUpdateBankFusionAttributes(artefactAttribute, publishedAttribute, deltaDesc,artefactAttribute.getMetaData().get("018").toString()) || hasDiff;
		}
		// Validator differences are reported per restriction. The published validators, or an
		// empty list, then replace the artefact's validators.
		String compareRestrictionMsg= compareRestrictions(artefactAttribute.getClientValidators(),publishedAttribute.getClientValidators(),attributeName.concat(HYPHEN_STRING));//RestrictionValidator

		if(compareRestrictionMsg!=null){
			hasDiff = true;
			deltaDesc.append(compareRestrictionMsg);
			ArrayList validators = publishedAttribute.getClientValidators();
			if(validators==null){
				validators = new ArrayList();
			}
			artefactAttribute.setClientValidators(validators);
			synchAttributeList.add(artefactAttribute);
		}

		// XML message artefacts also compare wrapper content. A content change alone still
		// produces a delta, carrying the generic text.
		if (artefactType != null && artefactType.equals(SynchronisationConstants.XMLMESSAGE)) {
			hasDiff = compareAndUpdateContent(artefactAttribute, deltaDesc, wrapper, hasDiff)||hasDiff;
		}
		if(hasDiff) {
			// On any difference, the "110" entry is mirrored from the published attribute, or
			// removed when absent there, before the delta is filed.
			Object clientValidators = publishedAttribute.getMetaData().get("110");//RestrictionValidator
			if(clientValidators!=null){
				artefactAttribute.getMetaData().put("110", clientValidators);
			}else{
				artefactAttribute.getMetaData().remove("110");
			}
			updateDelta(artefactAttribute, publishedAttribute, tagType,deltaDesc);
		}
		return hasDiff ;
	}


	/**
     * This method is invoked to update the Delta by calling the update method which in turn called from Synchronise methods present in this class.
	 * @return void
	 * @throws Exception
	 */
	@Override
	public void update() throws Exception {
        if(LOG.isDebugEnabled()){
            LOG.debug(" Updating the artefact attributes ");
        }
		try {
			// Replays each recorded delta in list order without a replacement table, so inputTags
			// and outPutTags are written in place. The first failure is logged and rethrown, and
			// deltas applied before it stay applied.
			for (int deltaIndex = 0; deltaIndex < delta.size(); deltaIndex++) {
				FatomTagDelta fatomTagDelta = (FatomTagDelta) delta.get(deltaIndex);
				update(fatomTagDelta, null);
			}
            if(LOG.isDebugEnabled()){
                LOG.debug(" Updating the artefact attributes completed successfully ");
            }
		} catch (Exception e) {
            LOG.error("Error while updating the attribute :" + e.getMessage());
            throw e;
		}
	}

	/**
     * Calls updateSimpleTypes and updateComplexTypes to update the attributes/tags like datatype , display name etc. 
	 * @param fatomTagDelta
	 * @param tag
	 * @return void
	 * @throws Exception
	 */
	public void update(FatomTagDelta fatomTagDelta, Hashtable tag) throws Exception {
		Attribute oldAttr;
        Attribute newAttr;
		String vecAttribute =null;
		// A supplied table replaces inputTags for tag type 0 and outPutTags otherwise, and it
		// stays in use for later calls.
		if (tag != null) {
			if (fatomTagDelta.getTagType() == 0) {
				inputTags = tag;
			} else {
				outPutTags = tag;
			}
		}

		oldAttr = fatomTagDelta.getOrgTag();
		newAttr = fatomTagDelta.getNewTag();

		// Only a root object that is an Attribute, which is the vector set by updateDelta, yields
		// a vector name. A list root object leaves the name null.
		if(fatomTagDelta.getRootObject() != null) {
			if(fatomTagDelta.getRootObject() instanceof Attribute){
				vecAttribute = ((Attribute)fatomTagDelta.getRootObject()).getName();
			}
		}else {
			vecAttribute = null;
		}

		// New simple types are merged into the existing attribute. Complex and expression types
		// replace the tag entry outright, which throws when the tag belongs to a vector. Tag types
		// 1 and 2 both target outPutTags; any other tag type does nothing.
		if (newAttr.getDataType().getType() != DataType.COMPLEX.getType() && newAttr.getDataType().getType() != DataType.EXPRESSION.getType()) {
			if (fatomTagDelta.getTagType() == 0) {
				updateSimpleTypes(oldAttr, newAttr,inputTags, vecAttribute, fatomTagDelta);
			} else if (fatomTagDelta.getTagType() == 1) {
				updateSimpleTypes(oldAttr, newAttr, outPutTags, vecAttribute, fatomTagDelta);
			} else if (fatomTagDelta.getTagType() == 2) {
					updateSimpleTypes(oldAttr, newAttr, outPutTags, vecAttribute, fatomTagDelta);
				} 
		} else {
			if (fatomTagDelta.getTagType() == 0) {
				if(vecAttribute !=null && !vecAttribute.equals(EMPTY_STRING)){
					throw new Exception(VECTOR_ERROR_MESSAGE);
				}else{
					inputTags.put(fatomTagDelta.getTagName(), newAttr);
				}
			} else if (fatomTagDelta.getTagType() == 1) {
				if(vecAttribute !=null && !vecAttribute.equals(EMPTY_STRING)){
					throw new Exception(VECTOR_ERROR_MESSAGE);
				}else{
					outPutTags.put(fatomTagDelta.getTagName(), newAttr);
				}
			} else if (fatomTagDelta.getTagType() == 2) {
				if(vecAttribute !=null && !vecAttribute.equals(EMPTY_STRING)){
					throw new Exception(VECTOR_ERROR_MESSAGE);
				}else{
					outPutTags.put(fatomTagDelta.getTagName(), newAttr);
				}
			}
		}
	}
	/**
	 * Applies updateTag and stores the result back. For a vector child, "vec:child" is cut after
	 * its first colon to "child" and written into the vector's "006" table. Otherwise
	 * "Parent.child" is cut after its first dot to "child", while a name starting with a dot is
	 * kept whole, and the result goes into the given table.
	 */
	private void updateSimpleTypes(Attribute oldAttribute, Attribute newAttribute, Hashtable tags,
			String vectorAttrName, FatomTagDelta fatomTagDelta)
	throws Exception {
		Hashtable vectTags;
        String tagname;
		vectTags = null;
		tagname = null;

		if (vectorAttrName != null && !vectorAttrName.equals(EMPTY_STRING)) {
			Attribute artefactAttribute = (Attribute) tags.get(vectorAttrName);
			vectTags = (Hashtable) artefactAttribute.getMetaData().get("006");//TAG_LIST
			oldAttribute = updateTag(fatomTagDelta, oldAttribute, newAttribute);
			if (fatomTagDelta.getTagName().indexOf(COLON_STRING) != -1) {
				tagname = fatomTagDelta.getTagName().substring(fatomTagDelta.getTagName().indexOf(COLON_STRING) + 1,
						fatomTagDelta.getTagName().length());
			}
			vectTags.put(tagname, oldAttribute);
		} else {
			oldAttribute = updateTag(fatomTagDelta, oldAttribute, newAttribute);
			String tagName = fatomTagDelta.getTagName();
			int index = tagName.indexOf('.');
			if (index > 0) {
				tagName = tagName.substring(index + 1);
			}
			tags.put(tagName, oldAttribute);
		}
	}

	/**
	 * @param tagdelta
	 * @param oldAttr
	 * @param newAttr
	 * @return
	 * @throws Exception
	 */
	protected Attribute updateTag(FatomTagDelta tagdelta, Attribute oldAttr, Attribute newAttr) throws Exception {
		// Only code "009" is acted on; other codes are ignored. The returned attribute is what
		// callers store in the table.
		ArrayList updatecodes = tagdelta.getUpdateCodes();
		ListIterator iterator = updatecodes.listIterator();
		DataType datatype;
		Object defaultValue = null;
		while (iterator.hasNext()) {
			String updateCode = (String) iterator.next();
			if (updateCode.equals("009")) {
				// Simple to simple: the existing attribute is kept and receives the new data type,
				// display type, value and currency. Its default and "010" are reset to the new
				// type's initial value. Keys "303", "416", "410" and "420" are copied from the new
				// tag, or removed when the new tag lacks them.
				if (oldAttr.getDataType().getType() != DataType.COMPLEX.getType() && newAttr.getDataType().getType() != DataType.COMPLEX.getType()) {
					/* Datatype change type code */
					datatype = tagdelta.getNewTag().getDataType();
					oldAttr.setProperty("009", datatype);//DataType
					//Handle Change in display type when present data type is boolean.
					if(datatype.equals(DataType.BOOLEAN))
						newAttr.setProperty("047", UIDisplayType.CHECKBOX);//Display_type
					oldAttr.setProperty("047", newAttr.getProperty("047"));//Display_type
					if(newAttr.getValue() != null) {
						oldAttr.setValue(newAttr.getValue());
					}
					if (datatype.equals(DataType.CURRENCY)){
						String currAttr = (String)newAttr.getProperty("117");//Currency
						if(currAttr != null){
							oldAttr.setProperty("117", currAttr);
						}
					}
					defaultValue = datatype.getInitialValue();
					oldAttr.setProperty("011", defaultValue);//Default_value
					oldAttr.setProperty("010", oldAttr.getProperty("011"));
					if (newAttr.getProperty("303")!=null) {//Resource_ID
						oldAttr.setProperty("303", newAttr.getProperty("303"));//Resource_ID
					}else{
						oldAttr.getMetaData().remove("303");
					}
					if (newAttr.getProperty("416")!=null) {//lookups
						oldAttr.setProperty("416", newAttr.getProperty("416"));
					}else{
						oldAttr.getMetaData().remove("416");
					}
					if (newAttr.getProperty("410")!=null) {
						oldAttr.setProperty("410", newAttr.getProperty("410"));
					}else{
						oldAttr.getMetaData().remove("410");
					}
					if (newAttr.getProperty("420")!=null) {
						oldAttr.setProperty("420", newAttr.getProperty("420"));
					}else{
						oldAttr.getMetaData().remove("420");
					}
				}
				// Complex to simple: the new attribute replaces the old one and takes the tag name
				// as both name and full name. Its defaults start from the initial value, and a
				// hidden flag is carried over. This check runs after the branch above, which
				// handles only simple old types, so at most one of the two fires. Any pair where
				// the new type is complex is left unchanged.
				if (oldAttr.getDataType().getType() == DataType.COMPLEX.getType() && newAttr.getDataType().getType() != DataType.COMPLEX.getType()) {
					Boolean isHidden = oldAttr.isHidden();
					oldAttr = newAttr;
					oldAttr.setProperty("004", tagdelta.getTagName());//Name
					oldAttr.setProperty("018", tagdelta.getTagName());//Full_Name
					datatype = oldAttr.getDataType();
					oldAttr.setProperty("011", datatype.getInitialValue());//Default_value
					oldAttr.setProperty("010", oldAttr.getProperty("011"));
					if(isHidden) {
						oldAttr.setProperty("041", isHidden);
					}
					//Handle Change in display type when present data type is boolean.
					if(datatype.equals(DataType.BOOLEAN))
						newAttr.setProperty("047", UIDisplayType.CHECKBOX);//Display_type
				}
			}
		}
		return oldAttr;
	}
	
	/**
	 * This method is invoked to synchronise the complex type. It returns boolean value if the synchronization is successful or not
	 * @param existingAttribute - Attribute
	 * @param publishedAttribute - Attribute
	 * @param fatomTagType - int
	 * @return boolean
	 */
	public boolean synchroniseComplexTypes(Attribute existingAttribute, Attribute publishedAttribute, int fatomTagType) {
		boolean hasDelta = false;
        String tagType = null;
		Attribute existingAttributeClone = null;
		Attribute existingAttributeTags=null;

		StringBuffer deltaDesc = new StringBuffer();
//		Set the tagType depending on whether the referred complex type is input tag or output tag.
		if (fatomTagType == 0) {
			tagType = "019";
		}

		if (fatomTagType == 1) {
			tagType = "020";
		}
		try {
			// The clone, not existingAttribute, is passed to the comparisons and changed by them.
			// updateDelta then files the original as the old tag and the clone as the new one.
			existingAttributeClone = (Attribute) existingAttribute.clone();//Make local copy of Complex attribute
//			Do compare on complex tags under ComplexDataAttributes boolean value which will indicates the sync status.
//			existingAttributeTags keeps local copy of Complex Tags
			Attribute publishedAttributeTags =   AttributeTypeFactory.createComplexChildAttribute(publishedAttribute, tagType);
			// The published child elements feed the restriction-base accumulator. They are copied
			// onto the changed attribute, or removed from it when the published type has none.
			ArrayList childElements = (ArrayList)publishedAttributeTags.getProperty("431");
			findRestrictionBase(childElements);
			String type=(String) publishedAttribute.getProperty("393");
			restrictedType=appendRestriction(type,restrictedType);
			// Expressions compare a child attribute built from the clone and drop its "006" table
			// before filing. Activity steps, BFTC, byte streams, microflows and device messages
			// compare the clone and then recompute optional flags. XML messages additionally
			// compare wrapper content.
			if (artefactType != null && artefactType.equals(SynchronisationConstants.EXPRESSION)) {
				existingAttributeTags =   AttributeTypeFactory.createComplexChildAttribute(existingAttributeClone, tagType);
				if(compareAndUpdateAttributes(existingAttributeTags, publishedAttributeTags, tagType, deltaDesc)) {//	Identifies the changes in children tags.
					if(childElements != null){
						existingAttributeTags.getMetaData().put("431", childElements);
					} else{
						existingAttributeTags.getMetaData().remove("431");
					}
					existingAttributeTags.getMetaData().remove("006");
					updateDelta(existingAttribute,existingAttributeTags,fatomTagType,deltaDesc);
					hasDelta = true;
				}
			} else if (artefactType != null && (artefactType.equals(SynchronisationConstants.ACTIVITYSTEP) || 
					artefactType.equals(SynchronisationConstants.BFTC)) || artefactType.equals(SynchronisationConstants.BYTESTREAM) 
					|| artefactType.equals(SynchronisationConstants.MICROFLOW) || artefactType.equals(SynchronisationConstants.DEVICEMESSAGE)) {
				if (compareAndUpdateAttributes(existingAttributeClone, publishedAttributeTags, tagType, deltaDesc)) {
					if (childElements != null) {
						existingAttributeClone.getMetaData().put("431", childElements);
					} else {
						existingAttributeClone.getMetaData().remove("431");
					}
					updateOptionalProperty(existingAttributeClone);
					updateDelta(existingAttribute,existingAttributeClone, fatomTagType,deltaDesc);
					hasDelta = true;
				}
			} else if (artefactType != null && artefactType.equals(SynchronisationConstants.XMLMESSAGE)) {
				boolean attrSyncRequired = compareAndUpdateAttributes(existingAttributeClone, publishedAttributeTags, tagType, deltaDesc);
				boolean contentSyncRequired =	compareAndUpdateContent(existingAttributeClone, deltaDesc, wrapper, attrSyncRequired);
				if (attrSyncRequired || contentSyncRequired) {
					updateOptionalProperty(existingAttributeClone);
					updateDelta(existingAttribute,existingAttributeClone, fatomTagType,deltaDesc);
					hasDelta = true;
				}
			} else {
				LOG.error("Currently Synchronisation is not supported for selected artefact.");
			}
		} catch (CloneNotSupportedException e) {
			LOG.error("Exception while cloning Attribute:" + e.getMessage());
		}
		return hasDelta;
	}

	/**
	 * @param existingAttributeClone
	 * @param deltaDesc
	 * @param wrapper
	 * @param attrSyncRequired
	 * @return boolean
	 */
	private boolean compareAndUpdateContent(Attribute existingAttributeClone, StringBuffer deltaDesc, Wrapper wrapper, boolean attrSyncRequired) {
		// The content comparison for the wrapper is delegated to the shared type synchroniser from
		// SynchroniseArtefacts. The generic text is added only when no attribute change was
		// described, so a content-only delta still has a description.
		boolean contentSyncRequired = !SynchroniseArtefacts.getTypeSynchroniser().compareContent(wrapper);
		if (contentSyncRequired) {
			if (!attrSyncRequired) {
				deltaDesc.append(GENERIC_UPDATE);
			}
			synchAttributeList.add(existingAttributeClone);
			removedAttributes.add(existingAttributeClone);
		}
		return contentSyncRequired;
	}
	/**
	 * Compares and updates the attributes
	 * @param existingAttribute
	 * @param publishedAttribute
	 * @param tagType
	 * @param deltaDesc
	 * @return boolean value
	 * @throws CloneNotSupportedException
	 */
	private boolean compareAndUpdateAttributes(Attribute existingAttribute, Attribute publishedAttribute, String tagType, StringBuffer deltaDesc) throws CloneNotSupportedException {
		boolean isSyncRequired = false;
		String parentAttributeName = existingAttribute.getName();
		String tagName = (String) existingAttribute.getProperty("004");//Name
		String attributFullName = (String) publishedAttribute.getProperty("018") + HYPHEN_STRING;
//		Set the name and full name of the published attribute to the existing tag name.
		if (existingAttribute.getRootDataType() == null) {
			publishedAttribute.setProperty("004", tagName);//Name
			publishedAttribute.setProperty("018", tagName);//Full Name
		}
		// Captured before any metadata is cleared, so the hidden flag can be restored in the
		// simple-to-complex case.
		Boolean isHiddenTag = existingAttribute.isHidden();
		
		/*
		 * Identify the changes in Data Types & datatype under ComplexDataAttributes is a boolean value 
		 * that will indicate the synchronization status of complextypes
		 */
		DataType dtExisting = existingAttribute.getDataType();
		DataType dtPublished = publishedAttribute.getDataType();
        // Simple to simple with different types: the published type, default (into both "011" and
        // "010"), display type if present, and resource ID are copied. Two parts are reported, for
        // example "Datatype changed [ A.b - DATE -> TIMESTAMP ] , Default value changed [ A.b - x
        // -> y ] , ".
        if (dtExisting.getType() != DataType.COMPLEX.getType() && dtPublished.getType() != DataType.COMPLEX.getType()) {
//        	neither existing nor published attribute is a complex datatype
            if (!dtExisting.equals(dtPublished)) {
				isSyncRequired = true;
				deltaDesc.append(TypeSynchroniser.DATA_TYPE_CHANGED_MESSAGE + attributFullName + dtExisting + TypeSynchroniser.APPENDER_CONSTANT + dtPublished + TypeSynchroniser.CLOSING_BRACKET_STRING);
				existingAttribute.getMetaData().put("009", dtPublished);
				deltaDesc.append(DEFAULT_VALUE_CHANGED + attributFullName + existingAttribute.getMetaData().get("011") + APPENDER_CONSTANT + publishedAttribute.getMetaData().get("011") + CLOSING_BRACKET_STRING);
				existingAttribute.getMetaData().put("011", publishedAttribute.getMetaData().get("011"));
				existingAttribute.getMetaData().put("010", publishedAttribute.getMetaData().get("011"));
				if (publishedAttribute.getMetaData().get("047")!=null) {//display_type
					existingAttribute.getMetaData().put("047", publishedAttribute.getMetaData().get("047"));
				}
				existingAttribute.getMetaData().put("303", publishedAttribute.getMetaData().get("303"));
				synchAttributeList.add(existingAttribute);
				removedAttributes.add(existingAttribute);
			}
          //existing data type is complex data type i.e. published data type is a primitive like String, int or decimal.
		} else if (dtExisting.getType() == DataType.COMPLEX.getType() && dtPublished.getType() != DataType.COMPLEX.getType()) {
			// Complex to simple: the existing metadata is cleared and replaced by the published
			// tag's. Full names are then recomputed down the tree, and the tag is listed as both
			// changed and removed.
			deltaDesc.append(TypeSynchroniser.TYPE_CHANGED_MESSAGE + attributFullName + existingAttribute.getMetaData().get("393") + TypeSynchroniser.APPENDER_CONSTANT + dtPublished + TypeSynchroniser.CLOSING_BRACKET_STRING);
            //			merge the MetaData of ComplexDataAttributes into existingAttribute
			existingAttribute.getMetaData().clear();
//          if microflow is synchronising , mark the published attribute as a user tag.
		if (artefactType.equals(SynchronisationConstants.MICROFLOW) && isUserTag){
		    publishedAttribute.getMetaData().put("065", true);
		  }
       		existingAttribute.getMetaData().putAll(publishedAttribute.getMetaData());
       		updateAttributeFullNameRecursively(existingAttribute);
			removedAttributes.add(existingAttribute);
			synchAttributeList.add(existingAttribute);
			isSyncRequired = true;
			//existingData type is primitive and published datatype complex.
		} else if (dtExisting.getType() != DataType.COMPLEX.getType() && dtPublished.getType() == DataType.COMPLEX.getType()) {
			// Simple to complex: the same replacement happens. A microflow user tag also gets
			// "402" set to false, the tag type in "080", and "024" throughout its tree. The hidden
			// flag is restored afterwards because clear() dropped it.
			deltaDesc.append(TypeSynchroniser.TYPE_CHANGED_MESSAGE + attributFullName + dtExisting + TypeSynchroniser.APPENDER_CONSTANT + publishedAttribute.getMetaData().get("393") + TypeSynchroniser.CLOSING_BRACKET_STRING);
			existingAttribute.getMetaData().clear();
			//          if microflow is synchronising , treat usertag as input tag and set the TagType to the synchronising attribute.
			if (artefactType.equals(SynchronisationConstants.MICROFLOW) && isUserTag){
		    publishedAttribute.getMetaData().put("065", true);
		    publishedAttribute.getMetaData().put("402", false);
		    publishedAttribute.getMetaData().put("080", tagType);
		    updateUserTag(publishedAttribute.getMetaData());
			 }
			existingAttribute.getMetaData().putAll(publishedAttribute.getMetaData());
			if(isHiddenTag) {
				existingAttribute.setProperty("041", isHiddenTag);
			}		
			updateAttributeFullNameRecursively(existingAttribute);
			removedAttributes.add(existingAttribute);
			synchAttributeList.add(existingAttribute);
			isSyncRequired = true;
			//both existing and published datatypes are complex datatypes.
		} else if(existingAttribute.getRootDataType() != null && !parentAttributeName.equalsIgnoreCase(existingAttribute.getName())){
			compareAndUpdateAttributes(existingAttribute, publishedAttribute, tagType, new StringBuffer());
		}

//		Check the changes in Resource_ID
		String existingBaseType = (String)existingAttribute.getMetaData().get("303");//Resource_ID
		String publishedBaseType = (String) publishedAttribute.getMetaData().get("303");
		// A resource ID change copies the published ID and, when the published attribute has a
		// default, that default as well.
		if (!existingBaseType.equals(publishedBaseType)) {
			isSyncRequired = true;
			existingAttribute.getMetaData().put("303", publishedBaseType);//Resource_ID
			Object publishedDefaultValue = publishedAttribute.getMetaData().get("011");//default_value
			if (publishedDefaultValue != null) {
				deltaDesc.append(DEFAULT_VALUE_CHANGED + attributFullName + existingAttribute.getMetaData().get("011") + APPENDER_CONSTANT + publishedAttribute.getMetaData().get("011") + CLOSING_BRACKET_STRING);
				existingAttribute.getMetaData().put("011", publishedDefaultValue);
				existingAttribute.getMetaData().put("010", publishedDefaultValue);
			}
			synchAttributeList.add(existingAttribute);
		}
//		updates the min occurs
		if (existingAttribute.getMinOccurs() != publishedAttribute.getMinOccurs()){
			isSyncRequired = true;
			deltaDesc.append(MIN_OCCURS_CHANGED_MESSAGE + attributFullName + existingAttribute.getMinOccurs() + APPENDER_CONSTANT + publishedAttribute.getMinOccurs() + CLOSING_BRACKET_STRING);
			existingAttribute.setMinOccurs(publishedAttribute.getMinOccurs());
			Object publishedDefaultValue = publishedAttribute.getMetaData().get("011");//default_value
			if (publishedDefaultValue != null) {
				deltaDesc.append(DEFAULT_VALUE_CHANGED + attributFullName + existingAttribute.getMetaData().get("011") + APPENDER_CONSTANT + publishedAttribute.getMetaData().get("011") + CLOSING_BRACKET_STRING);
				existingAttribute.getMetaData().put("011", publishedDefaultValue);
				existingAttribute.getMetaData().put("010", publishedDefaultValue);
				recursivelyUpdateDefaultValues(existingAttribute, publishedAttribute, deltaDesc);
			}
			synchAttributeList.add(existingAttribute);
			removedAttributes.add(existingAttribute);

		}
//		updates the generated class name under published attribute
		String existingAttrGenClassName = (String) existingAttribute.getMetaData().get("393");
		String publishAttrGenClassName = (String) publishedAttribute.getMetaData().get("393");
		// When both sides have generated class names ("393") and they differ, all metadata is
		// replaced with the published attribute's after its full names are recomputed. A missing
		// name on either side skips this check.
		if(existingAttrGenClassName!=null && publishAttrGenClassName!= null && !existingAttrGenClassName.equals(publishAttrGenClassName)) {
			isSyncRequired =true;
			deltaDesc.append(TypeSynchroniser.TYPE_CHANGED_MESSAGE + existingAttrGenClassName + TypeSynchroniser.APPENDER_CONSTANT + publishAttrGenClassName + TypeSynchroniser.CLOSING_BRACKET_STRING);
			existingAttribute.getMetaData().clear();
			updateAttributeFullNameRecursively(publishedAttribute);
			existingAttribute.getMetaData().putAll(publishedAttribute.getMetaData());
			synchAttributeList.add(existingAttribute);
			removedAttributes.add(existingAttribute);
		}

//      updates the maxoccurs of an attribute.
		int existingMax = existingAttribute.getMaxOccurs();
		int publishedMax = publishedAttribute.getMaxOccurs();
		if(existingMax!=publishedMax) {
			isSyncRequired =true;
			// The message shows -1 as unbounded. For example, going from 1 to -1 reads "MaxOccurs
			// changed [ A.b - 1 -> unbounded ] , ".
			String existingMaxStr = (existingMax == -1) ? "unbounded" : (""+existingMax);
			String publishedMaxStr = (publishedMax == -1) ? "unbounded" : (""+publishedMax);
			deltaDesc.append(MAX_OCCURS_CHANGED_MESSAGE + attributFullName + existingMaxStr+ APPENDER_CONSTANT+ publishedMaxStr + CLOSING_BRACKET_STRING);
			existingAttribute.setMaxOccurs(publishedAttribute.getMaxOccurs());
			synchAttributeList.add(existingAttribute);
			removedAttributes.add(existingAttribute);
		}
		//		RestrictionValidator
		String compareRestrictionMsg= compareRestrictions(existingAttribute.getClientValidators(),publishedAttribute.getClientValidators(),attributFullName);

		if(compareRestrictionMsg!=null){
			isSyncRequired=true;
			deltaDesc.append(compareRestrictionMsg);
			ArrayList validators = publishedAttribute.getClientValidators();
			if(validators==null){
				validators = new ArrayList();
			}
			existingAttribute.setClientValidators(validators);
			synchAttributeList.add(existingAttribute);
			removedAttributes.add(existingAttribute);
		}
		// Child tags and the fixed property set are compared last, possibly after the metadata
		// above has already been replaced.
		isSyncRequired = comparePropAttributes(existingAttribute, publishedAttribute, deltaDesc, tagType, isSyncRequired);
		isSyncRequired = compareAndUpdateBankFusionAttributes(existingAttribute, publishedAttribute, deltaDesc, attributFullName) || isSyncRequired;
		return isSyncRequired;
	}
	/**
     * This function is called to update the optional property.
	 * Method contents
	 * @param attribute
	 */
	private void updateOptionalProperty(Attribute attribute){

		Boolean optionalValue = Boolean.FALSE;
		boolean lockOptionalPropertyChanges = false;

		// A collection child ("423" TRUE) is processed as a root with no parent link. Otherwise
		// each Attribute in the "006" table is processed with this attribute as its parent, and
		// this attribute's own flags stay as they are.
		Boolean isCollectionChild = (Boolean)attribute.getProperty("423");
		if(isCollectionChild != null && isCollectionChild.equals(Boolean.TRUE)) {
			setOptionalPropertyRecursively(attribute, null, optionalValue, lockOptionalPropertyChanges);
		}else{
			Hashtable childElements = (Hashtable)attribute.getProperty("006");// TAG_LIST

			if (childElements != null) {
				Attribute childAttribute;
				for(Object childAttributeObject : childElements.values()){
					if (childAttributeObject instanceof Attribute) {
						childAttribute = (Attribute)childAttributeObject;
						setOptionalPropertyRecursively(childAttribute, attribute, optionalValue, lockOptionalPropertyChanges);
					}
				}
			}
		}
	}

	/**
	 * method contents
	 * @param attribute
	 * @param parentAttribute
	 * @param optionalValue
	 * @param lockOptionalPropertyChanges
	 */
	private void setOptionalPropertyRecursively(Attribute attribute, Attribute parentAttribute, Boolean optionalValue, boolean lockOptionalPropertyChanges){

		// Until the lock is set, each node's optional value comes from its own minOccurs. The
		// first node with minOccurs 0 locks TRUE for its whole subtree. A parent with minOccurs 0
		// and a child with minOccurs 1 are both marked optional, whereas a parent with 1 and a
		// child with 0 marks only the child. The lock is passed by value, so siblings do not
		// affect each other.
		if( lockOptionalPropertyChanges == false ) {
			optionalValue = getOptionalValue(attribute);
			if (optionalValue.equals(Boolean.TRUE)) {
				lockOptionalPropertyChanges = true;
			}
		}

		attribute.setProperty("464", optionalValue);
		// A boolean tag with ID SELECT, in any case, keeps "358" FALSE and its display type,
		// though "464" still gets the computed value.
		if(attribute.getID().equalsIgnoreCase("SELECT") && attribute.getDataType().equals(DataType.BOOLEAN)){//SELECT
			attribute.setProperty("358", Boolean.FALSE);
		}else{
			attribute.setProperty("358", optionalValue);//Optional
			setDisplayTypeForOptionalPropertyChange(attribute, optionalValue);
		}

		Hashtable childElements = (Hashtable)attribute.getProperty("006");//TAG_LIST
		if(childElements!=null)
		{
			Attribute childAttribute;
			for(Object childAttributeObject : childElements.values()){
				if (childAttributeObject instanceof Attribute) {
					childAttribute = (Attribute)childAttributeObject;
					setOptionalPropertyRecursively(childAttribute, attribute, optionalValue, lockOptionalPropertyChanges);
				}
			}
		}

		// The parent link is written after the children have been processed.
		if(parentAttribute != null) {
			attribute.setProperty("394", parentAttribute);//PARENT_ATTRIBUTE
		}
	}

	/**
	 * minOccurs 0 means optional (TRUE); every other value, including negatives, gives FALSE.
	 */
	private Boolean getOptionalValue(Attribute attribute){
		Boolean optionalValue = null;
		int minOccurs = attribute.getMinOccurs();
		if (minOccurs == 0){
			optionalValue = Boolean.TRUE;
		}
		else{
			optionalValue = Boolean.FALSE;
		}

		return optionalValue;
	}

	/**
	 * Only booleans change. Optional ones shown as a checkbox or radio button become combo boxes,
	 * and mandatory combo boxes become checkboxes. Every other combination is left alone.
	 */
	private void setDisplayTypeForOptionalPropertyChange(Attribute attribute, Boolean optionalValue){
		DataType datatype = attribute.getDataType();
		UIDisplayType displayType = (UIDisplayType)attribute.getProperty("047");//Display_type

		if(datatype.equals(DataType.BOOLEAN)){
			if(optionalValue.equals(Boolean.TRUE) && (displayType.equals(UIDisplayType.CHECKBOX) || displayType.equals(UIDisplayType.RADIOBUTTON))){
				attribute.setProperty("047", UIDisplayType.COMBOBOX);//Display_type
			}else if(optionalValue.equals(Boolean.FALSE) && displayType.equals(UIDisplayType.COMBOBOX)){
				attribute.setProperty("047", UIDisplayType.CHECKBOX);//Display_type
			}
		}

	}

	/**
	 * method contents
	 * @param existingAttribute
	 * @param publishedAttribute
	 * @param deltaDesc
	 */
	private void recursivelyUpdateDefaultValues(Attribute existingAttribute, Attribute publishedAttribute, StringBuffer deltaDesc) {
		// Visits children present under the same key in both "006" tables, and does nothing unless
		// both tables exist. Each non-null published default overwrites the child's "011" and
		// "010" and adds a message part, even when the values are equal. The walk then continues
		// into that pair. Children present on only one side are skipped.
		Hashtable existingAttrChildren = (Hashtable)existingAttribute.getProperty("006");//TAG_LIST
		Hashtable publishedAttrChildren = (Hashtable)publishedAttribute.getProperty("006");//TAG_LIST
		if(existingAttrChildren != null && publishedAttrChildren != null) {
			Set existingAttrChildrenNames = existingAttrChildren.keySet();
			Set publishedAttrChildrenNames = publishedAttrChildren.keySet();
			Attribute existingChild;
			Attribute publishedChild;
			String attributFullName;
			Object existingDefaultValue;
			Object publishedDefaultValue;
			for(Object childName: existingAttrChildrenNames) {
				if(childName != null && publishedAttrChildrenNames.contains(childName) ) {
					existingChild = (Attribute) existingAttrChildren.get(childName);
					publishedChild = (Attribute) publishedAttrChildren.get(childName);
					attributFullName = (String) publishedChild.getProperty("018") + HYPHEN_STRING;
					existingDefaultValue = existingChild.getMetaData().get("011");//default_value
					publishedDefaultValue = publishedChild.getMetaData().get("011");//default_value
					if (publishedDefaultValue != null) {
						deltaDesc.append(DEFAULT_VALUE_CHANGED + attributFullName + existingDefaultValue + APPENDER_CONSTANT + publishedDefaultValue + CLOSING_BRACKET_STRING);
						existingChild.getMetaData().put("011", publishedDefaultValue);
						existingChild.getMetaData().put("010", publishedDefaultValue);
					}
					recursivelyUpdateDefaultValues(existingChild, publishedChild, deltaDesc);
				}
			}
		}
	}

/**
 * @param existingAttribute
 * @param publishedAttribute
 * @param tagType
 * @param deltaDesc
 * @return 
 * @throws CloneNotSupportedException
 */
	public boolean compareAndUpdateExprAttributes(Attribute existingAttribute, Attribute publishedAttribute, String tagType, StringBuffer deltaDesc) throws CloneNotSupportedException {
		// Lighter comparison used for expressions. Only the root rename and the child-tag
		// comparison run, so the tag's own type, occurrence bounds and restrictions are not
		// examined. Child differences come back through deltaDesc and the return value.
		boolean isSyncRequired = false;
		
		String parentAttributeName = existingAttribute.getName();
		String tagName = (String) existingAttribute.getProperty("004");//Name
		if (existingAttribute.getRootDataType() == null) {
			publishedAttribute.setProperty("004", tagName);//Name			
		}
			if(existingAttribute.getRootDataType() != null && !parentAttributeName.equalsIgnoreCase(existingAttribute.getName())){
				compareAndUpdateAttributes(existingAttribute, publishedAttribute, tagType, new StringBuffer());
			}
		
		isSyncRequired = comparePropAttributes(existingAttribute, publishedAttribute, deltaDesc, tagType, isSyncRequired);
		return isSyncRequired;
	}
	/**
	 * This method returns the Update Delta
	 * @param validators1
	 * @param validators2
	 * @param attributFullName
	 * @return
	 */
	private String compareRestrictions(ArrayList validators1, ArrayList validators2,String attributFullName){

		// Each validator list is flattened to a map of restriction name to value. Names only in
		// the existing list are reported removed, names with differing values modified, and names
		// only in the published list added. For example, existing {length=5} against published
		// {length=6, pattern=p} gives "Modified Restriction [ A.b - length - 5 -> 6 ] , Added
		// Restriction [ A.b - pattern - p ] , ". Returns null when both lists are null or nothing
		// differs.
		if(validators1==null&&validators2==null){
			return null;
		}
		HashMap<String, String> map1 = getValidatorMap(validators1);
		HashMap<String, String> map2 = getValidatorMap(validators2);
		StringBuffer restrictionDelta = new StringBuffer();
		boolean hasRestrictionDelta = false;
//		compare the diff of a restriction

		for (String key:map1.keySet()) {
//			value initialization
			String map1Value = map1.get(key);
			String map2Value = map2.get(key);
			if(map2Value==null){
				hasRestrictionDelta = true;
				restrictionDelta.append(TypeSynchroniser.REMOVED_RESTRICTION + attributFullName + key + HYPHEN_STRING + map1Value + TypeSynchroniser.CLOSING_BRACKET_STRING);
				continue;
			} else if(!map2Value.equals(map1Value)){
				hasRestrictionDelta=true;
				restrictionDelta.append(TypeSynchroniser.MODIFIED_RESTRICTION + attributFullName + key + HYPHEN_STRING + map1Value + APPENDER_CONSTANT + map2Value + TypeSynchroniser.CLOSING_BRACKET_STRING);
			}
			// Matched names are removed from the published map, so the next loop sees only
			// additions.
			map2.remove(key);
		}

		// restrictions present only in the published validators
		for (String key:map2.keySet()) {
			hasRestrictionDelta=true;
			restrictionDelta.append(TypeSynchroniser.ADDED_RESTRICTION + attributFullName + key + HYPHEN_STRING + map2.get(key) + CLOSING_BRACKET_STRING);
		}
		return hasRestrictionDelta ? restrictionDelta.toString() : null;
	}
	/**
	 * @param validators
	 * @return
	 */
	private HashMap<String, String> getValidatorMap(ArrayList validators){

		// Flattens the XSD entries of every validator holder into one map, and returns an empty
		// map for a null list. Keys starting with the enum prefix collapse into one key: the
		// prefix minus its last character. Their values are cut after the first "::" and joined
		// with commas in iteration order, so entries "x::A" and "y::B" give "A,B". Other keys are
		// kept only when their value is not empty.
		HashMap<String, String> validatorMap = new HashMap<String, String>();
		if(validators==null){
			return validatorMap;
		}
		ArrayList<ValidatorHolder> holderList = ValidatorUtil.getValidatorHolders(validators);
		for(ValidatorHolder holder: holderList) {

			Map<String, String> xsdList = holder.getXsdList();
			for(String key: xsdList.keySet()) {
				String value = xsdList.get(key);
				if(key.startsWith(ValidatorUtil.ENUM_RESTRICTION_PREFIX)) {
					key = key.substring(0,ValidatorUtil.ENUM_RESTRICTION_PREFIX.length()-1);
					int index = value.indexOf("::");
					if(index!=-1){
						value = value.substring(index+2, value.length());
					}
					String oldValue = validatorMap.get(key);
					if(oldValue!=null) {
						value = oldValue.concat(COMMA_APPENDER_STRING).concat(value);
					}
					validatorMap.put(key, value);
				} else {
					if(!EMPTY_STRING.equals(value)){
						validatorMap.put(key, value);
					}
				}
			}
		}
		return validatorMap;
	}
	/**
	 * @param existingAttribute
	 * @param publishedAttribute
	 * @param deltaDesc
	 * @param tagType
	 * @param isSyncRequired
	 * @return
	 * @throws CloneNotSupportedException
	 */
	private boolean comparePropAttributes(Attribute existingAttribute, Attribute publishedAttribute, StringBuffer deltaDesc, String tagType, boolean isSyncRequired)
			throws CloneNotSupportedException {
		Hashtable existAtttrChild;
		Hashtable publishedAttrChild;
		existAtttrChild = new Hashtable();
		publishedAttrChild = new Hashtable();

		existAtttrChild = (Hashtable)existingAttribute.getProperty("006");//TAG_LIST
		publishedAttrChild = (Hashtable)publishedAttribute.getProperty("006");//TAG_LIST

		// Child tables are compared only when both exist. An empty published table is passed to
		// compareChildElements as the empty key, which removes every existing child. Otherwise
		// each published key is handled in turn, and the running isSyncRequired is threaded
		// through the calls.
		if (existAtttrChild != null && publishedAttrChild != null) {

			if(publishedAttrChild.isEmpty()){
				isSyncRequired= compareChildElements(EMPTY_STRING, existAtttrChild, publishedAttrChild,deltaDesc,existingAttribute, publishedAttribute, tagType, isSyncRequired);
			} else {
			Iterator publishedAttrIterator = publishedAttrChild.keySet().iterator();
            String newKey;
			while(publishedAttrIterator.hasNext()){
					newKey = (String)publishedAttrIterator.next();
					isSyncRequired= compareChildElements(newKey, existAtttrChild, publishedAttrChild,deltaDesc,existingAttribute, publishedAttribute, tagType, isSyncRequired);
				}
			}
		}

		return isSyncRequired;
	}

	/**
	 * Method contents
	 * @param newKey
	 * @param existAtttrChild
	 * @param publishedAttrChild
	 * @param deltaDesc
	 * @param existingAttribute
	 * @param publishedAttribute
	 * @param tagType
	 * @param isSyncRequired
	 * @return
	 * @throws CloneNotSupportedException
	 */
	private boolean compareChildElements(String newKey, Hashtable existAtttrChild,
                                         Hashtable publishedAttrChild, StringBuffer deltaDesc, Attribute existingAttribute,
                                         Attribute publishedAttribute, String tagType, boolean isSyncRequired) throws CloneNotSupportedException
    {
		Attribute newAttribute;
        Set tagset;
        Iterator existAttrIterator;
        boolean hasChanged;
        String attributFullName;
        // The loop walks a clone of the existing children, so entries can be removed from the real
        // table mid-loop. Each call clones afresh, so a child removed by an earlier call is not
        // reported again.
        Hashtable existAtttrChildClone = (Hashtable) existAtttrChild.clone();
        String existKey;		
        attributFullName = (String) publishedAttribute.getProperty("018") + HYPHEN_STRING;
		// With no existing children, the published child is adopted: its full names are
		// recomputed, the parent's name goes into "051", and "0" goes into "027".
		if (existAtttrChildClone.isEmpty()) {
			if(!EMPTY_STRING.equals(newKey)){
				deltaDesc.append(TypeSynchroniser.ADDED_ATTRIBUTE_MESSAGE + attributFullName + newKey + TypeSynchroniser.CLOSING_BRACKET_STRING);
				newAttribute = (Attribute) publishedAttrChild.get(newKey);
				updateAttributeFullNameRecursively(newAttribute);
				newAttribute.setProperty("051", existingAttribute.getName());//Parent_name
				newAttribute.setProperty("027", "0");
				existAtttrChild.put(newKey, newAttribute);
				updateChildElements(existingAttribute, publishedAttribute);
				synchAttributeList.add(newAttribute);
				removedAttributes.add(newAttribute);
				isSyncRequired = true;
			}

		} else {
			tagset = existAtttrChildClone.keySet();
			existAttrIterator = tagset.iterator();
            while(existAttrIterator.hasNext()){

				existKey = (String)existAttrIterator.next();
				// The empty key reports every existing child as removed and drops it.
				if(EMPTY_STRING.equals(newKey)){
					deltaDesc.append(TypeSynchroniser.REMOVED_ATTRIBUTE_MESSAGE + attributFullName + existKey + TypeSynchroniser.CLOSING_BRACKET_STRING);
					removedAttributes.add(existAtttrChild.get(existKey));
					existAtttrChild.remove(existKey);

					updateChildElements(existingAttribute, publishedAttribute);
					isSyncRequired= true;
					continue;
				}
				// For a matching key, the pair is compared recursively. If it changed, it is also
				// reported as a type change of the child.
				if (newKey.equals(existKey)) {

					hasChanged = compareAndUpdateAttributes((Attribute) existAtttrChild.get(newKey), (Attribute) publishedAttrChild.get(newKey), tagType, deltaDesc);
					if (hasChanged) {
						deltaDesc.append(TypeSynchroniser.TYPE_CHANGED_MESSAGE + attributFullName+ newKey + TypeSynchroniser.CLOSING_BRACKET_STRING);
						updateChildElements(existingAttribute, publishedAttribute);
						synchAttributeList.add(publishedAttrChild.get(newKey));
						removedAttributes.add(publishedAttrChild.get(newKey));
						isSyncRequired=true;
					}
				}
				// A published key missing locally is adopted as in the empty case. After the first
				// pass the key is present, so it is added only once.
				if(!existAtttrChild.keySet().contains(newKey)){
					newAttribute = (Attribute) publishedAttrChild.get(newKey);
//					Sets the full name correctly.
					updateAttributeFullNameRecursively(newAttribute);
                    newAttribute.setProperty("051", existingAttribute.getName());//Parent_name
                    newAttribute.setProperty("027", "0");
                    existAtttrChild.put(newKey, newAttribute);
                    deltaDesc.append(TypeSynchroniser.ADDED_ATTRIBUTE_MESSAGE + attributFullName + newKey+ TypeSynchroniser.CLOSING_BRACKET_STRING);

					updateChildElements(existingAttribute, publishedAttribute);
					synchAttributeList.add(publishedAttrChild.get(newKey));
					removedAttributes.add(publishedAttrChild.get(newKey));
                    isSyncRequired= true;
				}

				// An existing key absent from the published table is reported and removed. After
				// each change, updateChildElements keeps "431" in line with the published
				// attribute.
				if(!publishedAttrChild.keySet().contains(existKey)){
					deltaDesc.append(TypeSynchroniser.REMOVED_ATTRIBUTE_MESSAGE + attributFullName + existKey+ TypeSynchroniser.CLOSING_BRACKET_STRING);
					synchAttributeList.add(existAtttrChild.get(existKey));
					removedAttributes.add(existAtttrChild.get(existKey));
					existAtttrChild.remove(existKey);
					updateChildElements(existingAttribute, publishedAttribute);
                    isSyncRequired= true;
				}
			}
		}
		return isSyncRequired;
	}

	/**
	 * The full name is the factory's complex-name prefix for the attribute followed by its own
	 * name. It is stored in both "422" and "018", then recomputed for every child in "006". In a
	 * microflow user-tag run, every visited attribute is also flagged "024".
	 */
	private void updateAttributeFullNameRecursively(Attribute newAttribute) {
		String fullName;
		Iterator iterator;
        String key;
        Hashtable childPropAttributes;
        Attribute tempAttribute;

		if (artefactType.equals(SynchronisationConstants.MICROFLOW) && isUserTag){
			newAttribute.getMetaData().put("024", true);
		}
		fullName = AttributeTypeFactory.getComplexAttributeName(newAttribute, "") + newAttribute.getName();
		newAttribute.setProperty("422", fullName);
		newAttribute.setProperty("018", fullName);//Full_Name
		childPropAttributes = (Hashtable) newAttribute.getProperty("006");// TAG_LIST
			if (null != childPropAttributes) {
				iterator = childPropAttributes.keySet().iterator();
				while (iterator.hasNext()) {
					key = (String) iterator.next();
					tempAttribute = (Attribute) childPropAttributes.get(key);
					updateAttributeFullNameRecursively(tempAttribute);
				}
		}
	}

	/**
	 * Method contents
	 * @param existingAttribute
	 * @param publishedAttribute
	 */
	private void updateChildElements(Attribute existingAttribute, Attribute publishedAttribute) {
		// The "431" entry is replaced with the published value only when the existing attribute
		// already carries that key.
		if (existingAttribute.getMetaData().containsKey("431")) {

			existingAttribute.getMetaData().remove("431");
			existingAttribute.getMetaData().put("431", publishedAttribute.getMetaData().get("431"));//child_elements
		}
	}

	/**
	 * method contents
	 * @param existingAttribute
	 * @param publishedAttribute
	 * @param deltaDesc
	 * @param attributFullName
	 * @return
	 */
	private boolean compareAndUpdateBankFusionAttributes(Attribute existingAttribute, Attribute publishedAttribute, StringBuffer deltaDesc, String attributFullName) {
		// Checks the keys of bankFusionPropertyList in order. A key counts only when both values
		// are non-null and unequal, and then the published value is copied over. The header is
		// written once, before the first changed key, for example " Property changed [ A.b -
		// NAME:x -> y ] , ". NAME is the MetaDataEnum.NAMES entry at the key parsed as an integer
		// ("063" gives index 63), with the first PROP_.length() characters removed.
		int index;
		boolean isSyncRequired;
		String property;
		index = 0;
	    isSyncRequired = false;
	    for(Iterator iterator = TypeSynchroniser.bankFusionPropertyList.iterator();iterator.hasNext();) {
			property = (String) iterator.next();
			if (existingAttribute.getMetaData().get(property) != null &&  publishedAttribute.getMetaData().get(property) != null &&
					!existingAttribute.getMetaData().get(property).equals(publishedAttribute.getMetaData().get(property))) {
				isSyncRequired = true;
				if(index == 0){
					deltaDesc.append(TypeSynchroniser.BF_PROPERTY_CHANGED_MESSAGE + attributFullName);
				}
				index = index + 1;
				deltaDesc.append(EMPTY_SPACE + MetaDataEnum.NAMES[Integer.parseInt(property)].substring(PROP_CONSTANT.length()) + COLON_STRING + existingAttribute.getMetaData().get(property) + APPENDER_CONSTANT  +
                        publishedAttribute.getMetaData().get(property) + CLOSING_BRACKET_STRING);
				existingAttribute.getMetaData().put(property, publishedAttribute.getMetaData().get(property));
				synchAttributeList.add(existingAttribute);
			}
		}
	    return isSyncRequired;
	}
	
	/**
	 * @param existingAttribute
	 * @param publishedAttribute
	 * @param fatomTagType
	 * @param deltaDesc
	 */
	public void updateDelta(Attribute existingAttribute, Attribute publishedAttribute, int fatomTagType, StringBuffer deltaDesc) {

		FatomTagDelta fatomTagDelta = null;
		Object defaultValue = null;
		String description = deltaDesc.toString().trim();
        String tagName = null;
		// Missing defaults on either side are set to the empty string before filing.
		if (existingAttribute.getMetaData().get("011") == null) {//default_value
			existingAttribute.getMetaData().put("011", EMPTY_STRING);
		}
		if (publishedAttribute.getMetaData().get("011") == null) {//default_value
			publishedAttribute.getMetaData().put("011", EMPTY_STRING);
		}
		// The delta's default is the published type's initial value for simple types, or
		// getDefaultValue of the existing attribute for complex ones.
		if(publishedAttribute.getDataType().getType() != DataType.COMPLEX.getType()){
			defaultValue = publishedAttribute.getDataType().getInitialValue();
		}
		else{
			defaultValue = getDefaultValue(existingAttribute);
		}

		// Drops the trailing comma left by the last " ] , ". For example, "MinOccurs changed [ A.b
		// - 0 -> 1 ] , " becomes "MinOccurs changed [ A.b - 0 -> 1 ] ". The cut is taken from the
		// untrimmed buffer, so leading spaces stay.
		if(description.lastIndexOf(',')>0&&description.length()==description.lastIndexOf(',')+1){
			description = deltaDesc.substring(0,deltaDesc.toString().lastIndexOf(','));
		}
		// Vector children are named "vector:child", the form that update() and updateSimpleTypes
		// split on the colon.
		if(vectAttribute!=null) {
			tagName = vectAttribute.getName() + COLON_STRING + existingAttribute.getName();
        } else {
        	tagName = existingAttribute.getName();
        }
		fatomTagDelta = new FatomTagDelta(pluginName, fatomTagType, tagName, 2, defaultValue,
								description);
		//          if microflow is synchronising , treat usertag as input tag and set the TagType to the synchronising attribute.
		if (artefactType.equals(SynchronisationConstants.MICROFLOW) && isUserTag){
			updateUserTag(publishedAttribute.getMetaData());
			}
		fatomTagDelta.setNewTag(publishedAttribute);
		fatomTagDelta.setOrgTag(existingAttribute);
		fatomTagDelta.setTagType(fatomTagType);

		// The root object is the vector when one is set, otherwise the non-empty changed-attribute
		// list. The list is replaced afterwards so the next delta starts empty.
		if (vectAttribute != null) {
			fatomTagDelta.setRootObject(vectAttribute);
		}else if(synchAttributeList!=null && !synchAttributeList.isEmpty()){
			fatomTagDelta.setRootObject(synchAttributeList);
		}
		fatomTagDelta.setUpdateCodes(TypeSynchroniser.updateCodes);
		delta.add(fatomTagDelta);
		synchAttributeList = new ArrayList();
	}
	/**
	 * Gets the base used for restriction of a particular enumeration.
	 * @return restrictionBase
	 */
	public String getRestrictionBase() {
		// Returns the value accumulated by the most recent synchronise() run.
		return restrictionBase;
	}

	/**
	 * Sets the base used for restriction of an enumeration.
	 * @param restrictionBase
	 */
	public void setRestrictionBase(String restrictionBase) {
		this.restrictionBase = restrictionBase;
	}

	/**
	 * Find the base tag of restriction of the given complex type.
	 * @param elements
	 */

	private void findRestrictionBase(ArrayList elements) {
        String restriction;
        ArrayList subElements;

        // Walks the ComplexDataAttributes tree depth first, adding each element's restriction base
        // to restrictionBase. A null list ends that branch.
        if(elements!=null){
		 for (int i=0;i<elements.size();i++){
		  restriction=((ComplexDataAttributes)elements.get(i)).getRestrictionBase();
		  restrictionBase = appendRestriction(restriction, restrictionBase);
		  subElements = ((ComplexDataAttributes)elements.get(i)).getComplexDataAttributes();
		  findRestrictionBase(subElements);
		 }
		}
	}

	/**
     * This method is used to concatenate the given source restriction with the target restriction provided they should be non null and the value should not modified.
	 * @param srcRestriction
	 * @param targetRestriction
	 * @return targetRestriction.
	 */

	private String appendRestriction(String srcRestriction,
			String targetRestriction) {
		// Adds srcRestriction to a ", "-separated list unless it is null, empty, or already
		// present as a substring. For example, null plus "int" gives "int", adding "decimal" then
		// gives "int, decimal", and adding "int" again leaves the list unchanged.
		if (srcRestriction != null && !srcRestriction.equals(EMPTY_STRING)) {
			if (targetRestriction != null && !targetRestriction.equals(EMPTY_STRING)) {
				if (targetRestriction.indexOf(srcRestriction) == -1) {
					targetRestriction = targetRestriction + ", " +srcRestriction;
                }
			} else {
				targetRestriction =srcRestriction;
			}
		}
		return targetRestriction;
	}

	/**
	 * To get the restrictedType
	 * @return restrictedType
	 */

	public String getRestrictedType() {
		return restrictedType;
	}

	/**
	 * To set the restrictedType
	 * @param restrictedType
	 */

	public void setRestrictedType(String restrictedType) {
		this.restrictedType = restrictedType;
	}
	/**
	 *  method is used to get removed attributes
	 * @return removedAttributes
	 */

	public ArrayList getRemovedAttributes() {
		return removedAttributes;
	}

	/**
	 *  method is used to set the attribute which has changed locally or remotely.
	 * @param removedAttributes
	 */

	public void setRemovedAttributes(ArrayList removedAttributes) {
		this.removedAttributes = removedAttributes;
	}

	/**
	 * Flags the metadata table with "024". Only when the table has a "431" entry does it recurse
	 * into the metadata of every child attribute in its "006" table.
	 */
	private void updateUserTag(Hashtable<Object,Object> attribute){
		attribute.put("024", true);
		if(!attribute.containsKey("431")){
			return;
		}
        Hashtable<Object,Object>  childAttributes = (Hashtable) attribute.get("006");
        Set<Object>  childAttributesSet = childAttributes.keySet();
        Object childAttrKey;
        Iterator<Object> iterator = childAttributesSet.iterator();

    	while(iterator.hasNext()){
    		childAttrKey = iterator.next();
    		updateUserTag(((Attribute)childAttributes.get(childAttrKey)).getMetaData());
    	}
    }

	/**
	 * method is used to set the artefact type to the selected artfact
	 * @param artefactType
	 */
	public void setArtefactType(String artefactType) {
		this.artefactType = artefactType;
	}


	/**
	 * Set this before synchronise() so XML content checks and Java-object replacements have a
	 * wrapper to read.
	 */
	public void setWrapper(Wrapper wrapper) {
		this.wrapper = wrapper;
	}

	/**
	 * method is used to get boolean value whether the artefact is expression or not.
	 * @return expressionCall
	 */
	public boolean isExpressionCall() {
		return expressionCall;
	}


	/**
	 * method is used to set the boolean value either to true/false for expressionCall.
	 * @param isExpressionCall 
	 */
	public void setExpressionCall(boolean isExpressionCall) {
		this.expressionCall = isExpressionCall;
	}

	/**
	 * method is used to set the published attribute details for the hidden tag
	 * @param existingAttribute
	 * @param publishedAttribute
	 */  
	private void setPublishedAttributeDetailsForHiddenTag(Attribute existingAttribute, Attribute publishedAttribute){
		// A hidden tag with no "394" parent leaves the published attribute untouched.
		if(existingAttribute.isHidden()) {
			Attribute parentAttr = (Attribute)existingAttribute.getProperty("394");
			if(parentAttr == null) {
				return;
			}
			publishedAttribute.setProperty("394", parentAttr);
			publishedAttribute.setProperty("041", true);
			publishedAttribute.setMaxOccurs(existingAttribute.getMaxOccurs());
	        publishedAttribute.setMinOccurs(existingAttribute.getMinOccurs());
		}
	}
}
