package com.oblatro.bankfusion.artefactdependency.lookup;

import com.oblatro.bankfusion.artefactdependency.violation.ui.util.DependencyViolationUtil;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IFile;

/**
 * Compares two BO attribute tables of ColumnEntry values. Categories: "31" added non-nullable,
 * "32" added nullable, "33" removed, "34" type change, "35" now nullable, "36" now non-nullable.
 */
public class BOViolationLookupImpl{
	
	/**
	 * Both configs must be non-null.
	 */
	public void compareBOData(BOConfig prevBOConfig, BOConfig boConfig,
			IFile ifile) {

		Hashtable<String, String> desctiptionByCategory = new Hashtable<String, String>();

		compareTags(prevBOConfig.getAttributes(), boConfig.getAttributes(),
				desctiptionByCategory);

		// Always called, even when no difference was found.
		DependencyViolationUtil.persistViolations(desctiptionByCategory, ifile);

	}

	private void compareTags(Hashtable initTags, Hashtable currTags,
			Hashtable<String, String> desctiptionByCategory) {

		if (initTags != null && currTags != null) {
			ColumnEntry secTgAttr = null;
			ColumnEntry primTgAttr = null;

			Hashtable visitedList = new Hashtable();

			if (initTags.size() == 0 && currTags.size() == 0) { // if nothing is
																// selected
				return;
			} else if (initTags.size() == 0 && currTags.size() > 0) {// if all
																		// the
																		// attributes
																		// are
																		// added
																		// at
																		// current
				addDescriptionByCategoryList(currTags, desctiptionByCategory,
						true);
			} else if (initTags.size() > 0 && currTags.size() == 0) {// if all
																		// the
																		// attribute
																		// are
																		// removed.
				addDescriptionByCategoryList(currTags, desctiptionByCategory,
						false);
			}

			for (Iterator itr = initTags.keySet().iterator(); itr.hasNext();) {
				Object attrKey = itr.next();

				secTgAttr = (ColumnEntry) currTags.get(attrKey);// get the data
																// for the same
																// input tag.
				primTgAttr = (ColumnEntry) initTags.get(attrKey);

				if (secTgAttr != null) { // if there is a matching tag.

					// A type change takes precedence; a nullability change is reported only when
					// the type is unchanged.
					if (!primTgAttr.getAttributeType().equals(
							secTgAttr.getAttributeType())) {
						addTagNames(desctiptionByCategory,
								"34",
								secTgAttr.getAttributeID());
					} else if (secTgAttr.isAllowNull()
							&& primTgAttr.isAllowNull() != secTgAttr.isAllowNull()) { // now
																						// the
																						// column
																						// allows
																						// null.
						addTagNames(desctiptionByCategory,
								"35",
								secTgAttr.getAttributeID());
					} else if (!secTgAttr.isAllowNull()
							&& primTgAttr.isAllowNull() != secTgAttr.isAllowNull()) {// now
																						// the
																						// column
																						// doesnt
																						// allows
																						// null.
						addTagNames(desctiptionByCategory,
								"36",
								secTgAttr.getAttributeID());
					}

					// Holds only keys found in both tables; the size check below relies on that.
					visitedList.put(attrKey, secTgAttr);
				} else {// the tag has been made obselete with respect to the
						// initColEntry list.
					addDescriptionByCategory(primTgAttr,
							desctiptionByCategory, false);
				}
			}

			if (visitedList.size() < currTags.size()) {
				// find all the tags which are not part of the visited list
				// which would mean a set of new tags are added.
				addDescriptionByCategoryList(
						getRemainingList(visitedList, currTags),
						desctiptionByCategory, true);
			}
		}
	}

	/**
	 * This gives a set of new tags added. That is, tags which are not visited
	 * and found in the RemainingList.
	 * 
	 * @param visitedList
	 *            a string of tags visited and fetched checked.
	 * @param currTags
	 *            a list of tags that are present so far.
	 * @return list of remaining elements.
	 */
	private Hashtable getRemainingList(Hashtable visitedList, Hashtable currTags) {
		Hashtable remainingList = new Hashtable();
		for (Iterator itr = currTags.keySet().iterator(); itr.hasNext();) {
			Object attrKey = itr.next();
			if (!visitedList.containsKey(attrKey)) {
				remainingList.put(attrKey, currTags.get(attrKey));
			}
		}
		return remainingList;
	}

	private void addDescriptionByCategoryList(Hashtable currTags,
			Hashtable<String, String> desctiptionByCategory, boolean isAdd) {

		for (Iterator ite = currTags.keySet().iterator(); ite.hasNext();) {
			ColumnEntry column = (ColumnEntry) currTags.get(ite.next());
			addDescriptionByCategory(column, desctiptionByCategory, isAdd);
		}
	}

	private void addDescriptionByCategory(ColumnEntry currTag,
			Hashtable<String, String> desctiptionByCategory, boolean isAdd) {

		String category = null;
		if (isAdd)
		{ // add the tag.

			// An added column is classed by its own nullability; removed ones always go to "33".
			if (currTag.isAllowNull()) {
				category = "32";
			} else {
				category = "31";
			}
		} else {
			category = "33";
		}

		addTagNames(desctiptionByCategory, category, currTag.getAttributeID());
	}

	public void addTagNames(Hashtable<String, String> desctiptionByCategory,
			String category, String columnName) {

		StringBuffer tags = null;

		if (desctiptionByCategory.get(category) != null) // category exist.
		{
			tags = new StringBuffer(desctiptionByCategory
					.get(category));

			if (tagExist(tags, columnName)) {// if tag already exist, no need to
											// do anything.
				return;
			} else {
				tags.append(";").append(columnName);
			}
		} else {
			tags = new StringBuffer();
			tags.append(columnName);
		}
		desctiptionByCategory.put(category, tags.toString());// update the
																// existing
																// list.
	}

	/**
	 * This method checks whether the tag already exist for the given category.
	 * 
	 * @param tags
	 *            A string buffer containing tags separated by semicolon(;)
	 * @param element
	 *            The element which has to be searched from the list of tags
	 * @return true if present or else returns false.
	 */
	private boolean tagExist(StringBuffer tags, String element) {
		StringTokenizer tk = new StringTokenizer(tags.toString(), ";");

		String tag;
		while (tk.hasMoreElements()) {
			tag = (String) tk.nextElement();
			if (tag.equals(element)) {
				return true;
			}
		}
		return false;
	}
	
}
