package com.oblatro.bankfusion.artefactdependency.lookup;

import com.oblatro.bankfusion.artefactdependency.common.ArtefactDependencyUtil;
import com.oblatro.bankfusion.artefactdependency.violation.ui.util.DependencyViolationUtil;
import com.oblatro.bankfusion.artefactdependency.violation.ui.views.DependencyViolationView;
import com.oblatro.bankfusion.artefactdependency.violation.vos.DependencyViolations;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;

/**
 * Abstract Class which would be implemented by sub systems to provide violation lookup
 * by comparing the initial and current input/output tags of an artefact.
 *
 */
 
public abstract class AbstractViolationLookupImpl implements IArtefactViolationLookup {

	
	protected Hashtable initInputTags = null;	
	protected Hashtable currInputTags = null;	
	
	protected Hashtable initOutputTags = null;	
	protected Hashtable currOutputTags = null;
	
	protected String resourceId = null;
	protected String filePath = null;
	protected String extn = null;
	
									//used only in case of micro flow.
	protected ArrayList initValidatorsList = null;
	protected ArrayList currValidatorsList = null;
	
									//used only in case of EXD.
	protected String initReturnType = null;
	protected String currReturnType= null;
					
	private static final transient Log LOG = LogFactory.getLog(AbstractViolationLookupImpl.class.getName());

	public AbstractViolationLookupImpl(String filePath, Object msgWrapper){
		this.filePath = filePath;
		// Requires a '.' after the last '/', or substring throws. For "a/b/Foo.bfm", resourceId is
		// "Foo" and extn is "bfm".
		resourceId = filePath.substring(filePath.lastIndexOf('/')+1,filePath.lastIndexOf('.'));
		extn = filePath.substring(filePath.lastIndexOf('.')+1);
		// These overrides run before the subclass's own field initializers, so they can rely only
		// on msgWrapper.
		initInputTags = collectInputTags(msgWrapper);
		initOutputTags = collectOutputTags(msgWrapper);		
	}
	
	/** Only logs the given arguments; no tags are collected. */
	public AbstractViolationLookupImpl(String filePath, Object msgWrapper, boolean isMicroFlow){	
		LOG.info("filePath" + filePath);
		LOG.info("msgWrapper" + msgWrapper);
		LOG.info("isMicroFlow" + isMicroFlow);
	} 
	
	/**
	 * method gives the implementation to the subsystems to add the information of 
	 * input tags into the initial hashtable.
	 *  
	 */
	
	protected Hashtable collectInputTags(Object msgWrapper){
		LOG.info("msgWrapper" + msgWrapper);
		return null;
	}
	
    /**
	 * method gives the implementation to the subsystems to add the information of 
	 * output tags into the initial hashtable.
	 *  
	 */
	
	protected Hashtable collectOutputTags(Object msgWrapper){
		LOG.info("msgWrapper" + msgWrapper);
		return null;
	}
	
    /**
	 * method gives the implementation to the subsystems to compare the initial message
	 * with the current Message and to report any violations if present.
	 *  
	 */
	
	public void detectViolationsFromArtefact(Object msgWrapper){	
		detectViolationsFromArtefact(msgWrapper, null);
	}
	
	public void detectViolationsFromArtefact(Object msgWrapper, IFile file){
		
		// When this preference is off, the baseline is not advanced, so a later check compares
		// against the older snapshot.
		if(BpdesignerPlugin.getStore().getBoolean("Report Violations")){
		
			currInputTags = collectInputTags(msgWrapper);
			currOutputTags = collectOutputTags(msgWrapper);
		
			// Must run before the swap below, or the current tags would be compared with
			// themselves.
			detectViolations(); //compare and detetct violations.
			
			//now make currInputTags and currOutputTags as initInputTags and initOutputTags 
			//respectively.
			initInputTags = currInputTags;
			initOutputTags = currOutputTags;
			initValidatorsList = currValidatorsList;
		}	
		
		// Independent of the violation preference; the single-argument overload passes a null file
		// and so skips this.
		if(BpdesignerPlugin.getStore().getBoolean("Generate Dependencies on Save") && file != null){
			DependencyViolationUtil.generateDependencies(file);
		}
					
	}

	public void triggerDependencyGeneration(IFile file) {
		if(file != null){
			DependencyViolationUtil.generateDependencies(file);
		}		
	}
	
	/**
	 * Returns true only when at least one category was recorded. A persistence failure is only
	 * logged and still returns true.
	 */
	public boolean detectViolations() {
				
		//detect changes
		//create violation VO
		
		Hashtable<String,String> tagsByCategory = new Hashtable<String,String>();
		
		// Return types are compared only for "exd" files, under the fixed key "44".
		if("exd".equals(extn)){
			//compare return types.
			compareReturnType(initReturnType, currReturnType, tagsByCategory);
		}
		
		// The category key is the tag type plus a suffix, e.g. input "1" + type change "4" gives
		// "14"; outputs use "2".
		if((initInputTags != null && currInputTags != null)) {
			compareTags(initInputTags, currInputTags, tagsByCategory,"1");
		}
			
		if(initOutputTags != null && currOutputTags != null) {
			compareTags(initOutputTags, currOutputTags, tagsByCategory,"2");
		}
		
		if(tagsByCategory.size() > 0) {
			//process & generate message/violation
			
			ArrayList<DependencyViolations> depViolations		
			= DependencyViolationUtil.getIncluderArtefacts(resourceId,
					ArtefactDependencyUtil.getFileType(extn));
			
			ArrayList<DependencyViolations> updatedViolationList = 
				DependencyViolationUtil.updateViolationRecords(depViolations, tagsByCategory,filePath);
			
			try {
				DependencyViolationUtil.persistVioalationRecords(updatedViolationList);
				DependencyViolationView.refreshView();
				
			} catch (Exception e) {
				LOG.info("Error while generating violations" + e.getMessage());
			}
			
			return true;
		}
		return false;
	}

	/**
	 * This method compares the primary tags against the secondary tags
	 * and finds the tags that have been modifed. The primary tags are initialized
	 * first and at the time of fetching the initial and current information/
	 * 
	 * @param initTags
	 * @param currTags
	 * @param tagsByCategory
	 * @param tagType
	 */
	private void compareTags(Hashtable initTags,Hashtable currTags, 
			Hashtable<String,String> tagsByCategory, String tagType) {
				
		// A null table on either side records nothing for this level.
		if(initTags != null && currTags != null) {
			String lookupKey = null;
			
			Hashtable primChildAttr = null;
			Hashtable secChildAttr = null;			
				
			Attribute secTgAttr = null;
			Attribute primTgAttr = null;
				
			Hashtable visitedList = new Hashtable();
			
			if(initTags.size() == 0 && currTags.size() == 0){   // if nothing is selected 
				return;
			}
			else if (initTags.size() == 0 && currTags.size() > 0){//if all the inputs are added at current
					// The loop and remaining-list pass below add these tags again; addTagNames
					// drops the repeats.
					addTagsByCategoryList(currTags,tagsByCategory,tagType,true);
			}
			else if (initTags.size() > 0 && currTags.size() == 0){//if all the input are removed.
					addTagsByCategoryList(currTags,tagsByCategory,tagType,false);
			}
			
			for(Iterator itr = initTags.keySet().iterator();itr.hasNext();) {
				Object attrKey = itr.next();
					
				secTgAttr  = (Attribute)currTags.get(attrKey);//get the data for the same input tag.
				primTgAttr = (Attribute)initTags.get(attrKey);
				
				if(secTgAttr != null){ // if there is a matching tag.
				
					// A type change is recorded under suffix "4". Matching COMPLEX or VECTOR types
					// recurse into their child tables, so nested differences land under the same
					// keys.
					if(primTgAttr.getDataType().equals(secTgAttr.getDataType())){
				
						if(primTgAttr.getDataType().equals(DataType.COMPLEX) 
								|| primTgAttr.getDataType().equals(DataType.VECTOR)) 
						{
							primChildAttr = (Hashtable)primTgAttr.getProperty("006");
							secChildAttr = (Hashtable)secTgAttr.getProperty("006");	
						
							compareTags(primChildAttr,secChildAttr,tagsByCategory,
									tagType);
						}
					}
					else{
						addTagNames(tagsByCategory,tagType + "4",secTgAttr.getName());
					}
		
					lookupKey = primTgAttr.getProperty("004").toString();				
					// Validator changes are checked only for "bfm" files. Suffix "5" means the tag
					// left the validator list and "6" means it joined it.
					if(extn.equals("bfm") && (initValidatorsList != null || currValidatorsList != null)){
						if(initValidatorsList != null && initValidatorsList.contains(lookupKey)
								&& (currValidatorsList == null || !currValidatorsList.contains(lookupKey)))
						{
							addTagNames(tagsByCategory,tagType + "5",secTgAttr.getName());
						}
						else if (currValidatorsList != null && currValidatorsList.contains(lookupKey)
								&& (initValidatorsList == null || !initValidatorsList.contains(lookupKey)))
						{
							addTagNames(tagsByCategory,tagType + "6",secTgAttr.getName());
						}
					}	
					
					// Holds only keys present in both tables, so its keys are a subset of
					// currTags.
					visitedList.put(attrKey,secTgAttr);
				}
				else{//the tag has been made obselete with respect to the initAttributes list.
					// A tag present only in the baseline is recorded as removed, suffix "3".
					addTagsByCategory(primTgAttr.getName(),tagsByCategory,tagType,false);
				}	
			}		
			
			// A smaller visited set means currTags holds keys absent from the baseline, i.e. new
			// tags.
			if(visitedList.size() < currTags.size() ){
				//find all the tags which are not part of the visited list 
				// which would mean a set of new tags are added.
				addTagsByCategoryList(getRemainingList(visitedList, currTags), tagsByCategory,tagType,true);
			}
		}
	}
	
	/**
	 * This gives a set of new tags added. That is, tags which are not visited and found in 
	 * the RemainingList.
	 * 
	 * @param visitedList a string of tags which are fetched checked.
	 * @param currTags a list of tags that are present so far.
	 * @return list of remaining elements.
	 */
	private Hashtable getRemainingList(Hashtable visitedList, Hashtable currTags){
		Hashtable remainingList = new Hashtable();		
		for(Iterator itr = currTags.keySet().iterator();itr.hasNext();) {
			Object attrKey = itr.next(); 
			if(!visitedList.containsKey(attrKey)){
				remainingList.put(attrKey, currTags.get(attrKey));
			}
		}
		return remainingList;
	}
	
	private void compareReturnType(String initReturnType, String currReturnType, 
			Hashtable<String,String> tagsByCategory)
	{
		if((initReturnType == null && currReturnType != null)||
				(currReturnType == null && initReturnType != null) ||
				(initReturnType != null && !initReturnType.equals(currReturnType)))
		{
			addTagNames(tagsByCategory, "44","ReturnType");
		}
	}
	
	/**
	 * It adds all the existing or all the non-existing tags found in currTag List.
	 * 
	 * @param currTags
	 * @param tagsByCategory
	 * @param tagType
	 * @param isAdd The value could either be true or false. If it is true, all the 
	 * tags are added to a category else the existing tags are removed.
	 */
	private void addTagsByCategoryList(Hashtable currTags,
			Hashtable<String,String> tagsByCategory, String tagType,boolean isAdd) {
		
		for(Iterator ite = currTags.keySet().iterator();ite.hasNext();){
			String currTag = ((Attribute)currTags.get( ite.next() )).getProperty("004").toString();
			addTagsByCategory(currTag,tagsByCategory,tagType,isAdd);
		}			
	}	
	
	/**
	 * 
	 * 
	 * @param currTag
	 * @param tagsByCategory
	 * @param tagType It is the tag type, which would determine whether it is an input
	 *  or an output tag.
	 * @param isAdd If it is true then add tags else remove the tags.
	 */
	private void addTagsByCategory(String currTag,
			Hashtable<String,String> tagsByCategory, String tagType,boolean isAdd) {
		
		if(isAdd)//add the tag.
		{
			// An added "bfm" tag that is also a validator gets suffix "1"; any other added tag
			// gets "2".
			if(extn.equals("bfm") && currValidatorsList != null && currValidatorsList.contains(currTag)){
				addTagNames(tagsByCategory,tagType + "1",currTag);
			}
			else{
				addTagNames(tagsByCategory,tagType + "2",currTag);
			}
		}
		else 
		{
			addTagNames(tagsByCategory,tagType + "3",currTag);
		}
	}
	
	/**
	 * Each category maps to ';'-joined names without repeats; adding "a", "b", "a" gives "a;b".
	 * Names are expected to hold no ';'.
	 */
	public void addTagNames(Hashtable<String,String> tagsByCategory, 
			String category, String element){
			
		StringBuffer tags = null;

		if(tagsByCategory.get(category) != null) // category exist.
		{
			tags = new StringBuffer(tagsByCategory.get(category));
					
			if(tagExist(tags,element)){// if tag already exist, no need to do anything.
				return;
			}
			else{
				tags.append(';').append(element);
			}
		}
		else{
			tags = new StringBuffer();
			tags.append(element);
		}
					
		tagsByCategory.put(category, tags.toString());//update the existing list.	
	}	
	
	/**
	 * This method checks whether the tag already exist for the given category.
	 *  
	 * @param tags A string buffer containing tags separated by semicolon(;)
	 * @param element The element which has to be searched from the list of tags
	 * @return true if present or else returns false.
	 */
	private boolean tagExist(StringBuffer tags, String element) {
		// Exact, case-sensitive match per token; empty tokens between separators are skipped.
		StringTokenizer strToken = new StringTokenizer(tags.toString(),";");
		
		String tag;
		while(strToken.hasMoreElements()){
			tag = (String)strToken.nextElement();
			if(tag.equals(element)){
				return true;
			}
		}
		return false;
	}
}
