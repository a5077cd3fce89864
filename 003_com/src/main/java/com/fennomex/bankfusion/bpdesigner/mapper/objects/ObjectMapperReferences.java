/*
 * For each process step, getTagReferences takes the step's "023" Wrapper, lets the subclass choose
 * the object Wrapper, and scans every key list in that object's "022" table. getRefsOnAttribute
 * picks the key the tag is known by in that step: its own key in its own step, or the key of the
 * step's hidden counterpart elsewhere. Vector and complex tags also match mapped keys starting
 * with a column prefix from getColumnKey. The call's tag and steps are held in fields that the
 * helpers read.
 */
package com.fennomex.bankfusion.bpdesigner.mapper.objects;

import com.fennomex.bankfusion.bpdesigner.mapper.IMapperReference;
import com.fennomex.bankfusion.bpdesigner.mapper.MapperReferences;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Collects the object mappings of the process steps that refer to a given attribute.
 */

public abstract class ObjectMapperReferences extends MapperReferences {

	public static final String cvsRevision = "$Revision: 1.7 $";
	static {
		Tracer.register(cvsRevision);
	}
	/**
	 * Set by getTagReferences and read by every helper below.
	 */
	protected Attribute tag;
	protected List bpSteps;

	public ObjectMapperReferences() {
	}

	protected abstract Wrapper getObject(Wrapper fatom);

	/**
	 * The reference takes its step id from the step's "027" property and describes itself by the
	 * object attribute key holding the mapping.
	 */
	protected IMapperReference createReference(final String mapKey, Attribute attr, Wrapper object,
			final Wrapper step) {
		return new IMapperReference() {
			public String getStepId() {
				return (String)step.getProperty("027");
			}

			public String toString() {
				return ("Mapped to attribute with id \"" + mapKey + "\"");
			}
		};
	}

	public List getTagReferences(List bpSteps, Attribute attr, boolean checkHiddenTags) {
		this.bpSteps = bpSteps;
		tag = attr;
		List refs = new ArrayList();

		Iterator steps = bpSteps.iterator();
		Wrapper step = null;
		Wrapper fatom = null;
		Wrapper object = null;
		while (steps.hasNext()) {
			step = (Wrapper)steps.next();
			fatom = (Wrapper)step.getProperty("023");
			object = getObject(fatom);

			refs.addAll(getRefsOnObject(object, fatom));
		}

		return refs;

	}

	private List getRefsOnObject(Wrapper object, Wrapper fatom) {
		List refs = new ArrayList();
		if (object == null) {
			return refs;
		}
		Map mapTable = (Map)object.getProperty("022");
		if ((mapTable == null) || mapTable.isEmpty()) {
			return refs;
		}
		Iterator mapKeys = mapTable.keySet().iterator();
		String objectAttrUKey = null;
		List mapList = null;
		while (mapKeys.hasNext()) {
			objectAttrUKey = (String)mapKeys.next();
			mapList = (List)mapTable.get(objectAttrUKey);
			refs.addAll(getRefsOnAttribute(objectAttrUKey, mapList, object, fatom));
		}

		return refs;
	}

	private List getRefsOnAttribute(String objectAttrUKey, List mapList, Wrapper object, Wrapper fatom) {
		List refs = new ArrayList();
		if ((mapList == null) || mapList.isEmpty()) {
			return refs;
		}

		// A hidden tag matches only in its own step; other steps yield nothing for it.
		boolean isLocal = isLocalTag(fatom);
		boolean isHidden = tag.isHidden();
		boolean isVector = DataType.VECTOR.equals(tag.getDataType());
		boolean isComplex = DataType.COMPLEX.equals(tag.getDataType());
		Attribute hidden = null;

		if (!isLocal) {
			if (isHidden) {
				return refs;
			}
		}

		String key = null;
		String partOfColumnKey = null;

		// In its own step a vector or non-hidden complex tag also matches by column prefix; a
		// hidden complex tag matches only by exact key.
		if (isLocal) {
			key = tag.getUniqueKey();
			if (isVector || (isComplex && !isHidden)) {
				partOfColumnKey = getColumnKey(tag);
			}
		} else {
			// In another step the counterpart comes from that step's "019" table, directly by
			// unique key for plain tags or via getChildHiddenTag for complex and vector tags; none
			// means no references.
			Hashtable fatomInTags = (Hashtable)fatom.getProperty("019");
			if (!isComplex && !isVector) {
				hidden = (Attribute)fatomInTags.get(tag.getUniqueKey());
			} else {
				// getting hidden tags for complex types from the input tags list
				hidden = getChildHiddenTag(fatomInTags, tag);
			}
			if (null == hidden) {
				return refs;
			}
			key = hidden.getUniqueKey();
			if (isVector || isComplex) {
				partOfColumnKey = getColumnKey(hidden);
			}
		}

		Iterator mapListI = mapList.iterator();
		String bpAttrUKey = null;

		while (mapListI.hasNext()) {
			bpAttrUKey = (String)mapListI.next();
			// The exact and prefix checks each add a reference on their own, so a key passing both
			// adds two. A null column key, as for a hidden tag without origin, skips the prefix
			// check.
			if (bpAttrUKey.equals(key)) {
				refs.add(createReference(objectAttrUKey, tag, object, fatom));
			}
			if (partOfColumnKey == null) {
				continue;
			}
			if (bpAttrUKey.startsWith(partOfColumnKey)) {
				refs.add(createReference(objectAttrUKey, tag, object, fatom));
			}
		}
		return refs;
	}

	/**
	 * Tries the tag's own unique key first, then each key from BPDUtil.getAllComplexTypePath in
	 * list order, returning the first present entry or null.
	 */
	private Attribute getChildHiddenTag(Hashtable fatomInTags, Attribute tag) {
		String uniqueKey = null;
		ArrayList<String> pathList = new ArrayList<String>();
		Attribute hiddenAttr = (Attribute) fatomInTags.get(tag.getUniqueKey());
		if (null == hiddenAttr) {
			BPDUtil.getAllComplexTypePath(pathList, tag);
			Iterator<String> pathListItr = pathList.iterator();
			while (pathListItr.hasNext()) {
				uniqueKey = pathListItr.next().toString();
				if (null != fatomInTags.get(uniqueKey)) {
					return (Attribute) fatomInTags.get(uniqueKey);
				}
			}
		}
		return hiddenAttr;
	}

	private boolean isLocalTag(Wrapper fatom) {
		return tag.getStepID().equals(fatom.getProperty("027"));
	}

	/**
	 * Example: step "S", "080" value "T", id "X" give "S:T:X:". A hidden attribute gives "S:T: :"
	 * plus its origin's prefix, located in bpSteps by its id, e.g. "S:T: :O:U:Y:", or null without
	 * an origin.
	 */
	private String getColumnKey(Attribute vectorAttr) {
		// For a hidden tag the key of its origin attribute is appended to the column key
		StringBuffer columnKey = new StringBuffer();
		if (!vectorAttr.isHidden()) {
			columnKey.append(vectorAttr.getStepID()).append(":").append(vectorAttr.getProperty("080")).append(
			":").append(vectorAttr.getID()).append(":");
			return columnKey.toString();
		} else {
			columnKey.append(vectorAttr.getStepID()).append(":").append(vectorAttr.getProperty("080")).append(
			": ").append(":");
			Attribute origin = BPDUtil.locateAttribute(vectorAttr.getID(), bpSteps);
			if (null == origin) {
				return null;
			}
			String type = (String)origin.getProperty("080");
			columnKey.append(origin.getStepID()).append(":").append(type).append(":").append(origin.getID()).append(":");
			return columnKey.toString();
		}
	}

}
