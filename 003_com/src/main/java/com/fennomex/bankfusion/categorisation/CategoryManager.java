/*
 * Holds a client-side cache of artefacts and a category tree loaded from the server, and answers
 * lookups, searches and edits against it. getInstance builds one shared instance whose constructor
 * first tries to connect and then runs initialise, which fetches the artefact map and a flat
 * category map and links the categories into trees by parent id. Searches mark artefacts visible
 * or hidden in place, and getBPList later reads that visibility. Tree queries and edits walk the
 * trees depth-first in pre-order through traverseCategoryTree with one of the visitor classes,
 * which read or change each CategoryDT as they pass.
 */
package com.fennomex.bankfusion.categorisation;

import com.oblatro.bankfusion.common.runtimeworkbench.ArtefactDT;
import com.oblatro.bankfusion.common.runtimeworkbench.CategoryDT;
import com.oblatro.bankfusion.common.runtimeworkbench.CategoryVisitor;
import com.fennomex.bankfusion.bpd.BusinessProcessValueObject;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CategoryManager {

    /**
     * Parent id that marks a category as top-level; organiseTree compares each category's parent
     * id with it.
     */
    public static final String ROOT_ID = "-1";

    /**
     * Single shared instance, created lazily by getInstance and dropped by cleanCategoryManager.
     */
    private static CategoryManager catManager = null;

    /**
     * Top-level categories only; their descendants are reached through each category's own child
     * list. Being static, it outlives the instance until cleanCategoryManager or a non-empty
     * reload clears it.
     */
    private static final ArrayList CATEGORYLIST = new ArrayList();

    /**
     * Entries added by addArtefactToCategories are keyed by display name for type 1 and by id
     * otherwise; initialise replaces the whole map with the server reply.
     */
    private HashMap artefactMap = new HashMap();
    
    /**
     * Static, so once a connection is recorded later constructions skip the check;
     * cleanCategoryManager leaves it set.
     */
    private static boolean connected = false;
    
   	private final static transient Log LOG = LogFactory.getLog(CategoryManager.class);
   	
   	
    
    /**
     * The connection attempt comes before initialise so the load commands run after it, but
     * initialise runs whatever the outcome.
     */
    protected CategoryManager() {
    	checkUserLoginedToServer();
        initialise();
    }

    /**
     * Reloads into this same instance; the current tree is kept when the server returns no
     * categories.
     */
    public void refresh(){
		initialise();
	}
	

    /**
     * Asks the plugin for its current state first and only calls connectToServer(false) when not
     * connected; a failed attempt leaves the flag false so the next construction tries again.
     */
    private void checkUserLoginedToServer() {
        if(!connected){
            connected = BpdesignerPlugin.isConnected();
            if(!connected){
                connected = BpdesignerPlugin.connectToServer(false);
            }
        }
    }
    
    /**
     * Lets callers override the flag; setting it to false makes the next constructed instance
     * check the connection again.
     */
    public static void setConnected(boolean connectionFlag){
    	connected = connectionFlag;
    }

    /**
     * Runs two synchronous commands: the first result replaces artefactMap and the second is a
     * category map that organiseTree links into trees. Exceptions are only logged, so a failed
     * load leaves whatever state was reached, for example a new artefact map with the old tree.
     */
    private void initialise() {
        try {
            CommandHelper loadArtefactsCommand = new CommandHelper(59);
            artefactMap = (HashMap)MessagingManager.getInstance().executeCommandSync(loadArtefactsCommand);
            
            CommandHelper loadCategoriesCommand = new CommandHelper(58);
            HashMap categoryMap = (HashMap)MessagingManager.getInstance().executeCommandSync(loadCategoriesCommand);
            // An empty category reply keeps the existing tree. Clearing before rebuilding matters
            // because the list is static and a refresh would otherwise add the top-level
            // categories a second time.
            if (categoryMap.keySet().size() > 0) {
                CATEGORYLIST.clear();
                organiseTree(categoryMap);
            }
        } catch (BankFusionException bfe) {
        	LOG.error("Error initialing CategoryManager : "+bfe.getMessage());
        } catch (Exception e){
        	LOG.error("Error initialing CategoryManager : "+e.getMessage());
        }
    }

    /**
     * Links each category to its parent in one pass over the map values; order does not matter
     * because parents are looked up in the full map, not among categories already placed. The
     * lookup uses the string form of the parent id, and a parent missing from the map gives null,
     * so the call throws and initialise logs it.
     */
    private void organiseTree(HashMap categoryMap) {
        ArrayList childCategoryList = new ArrayList(categoryMap.values());
        Iterator childIterator = childCategoryList.iterator();
        CategoryDT category;
        CategoryDT parentCategory;
        while (childIterator.hasNext()) {
            category = (CategoryDT)childIterator.next();
            if (category.getParentId().equals(ROOT_ID)) {
                CATEGORYLIST.add(category);
            } else {
                parentCategory = (CategoryDT)categoryMap.get(String.valueOf(category.getParentId()));
                parentCategory.addChildCategory(category);
            }
        }

    }

    /**
     * Returns the live static list, so changes made through it affect every later traversal.
     */
    public ArrayList getCategoryList() {
        return CATEGORYLIST;
    }

    /**
     * Synchronized so the null check and construction happen once; the first call triggers the
     * connection attempt and the server load.
     */
    public static synchronized CategoryManager getInstance() {
        if (catManager == null) {
            catManager = new CategoryManager();
        }
        return catManager;
    }

    public ArtefactDT getArtefact(String artefactId) {
        return (ArtefactDT)artefactMap.get(artefactId);
    }

    /**
     * Matches on the string form of each artefact's id and stops once as many artefacts as
     * requested ids are found; for ids "5" and "7" the scan ends as soon as both appear. Unknown
     * ids just give a shorter list, and the order follows the map, not the request.
     */
    public ArrayList getArtefactList(ArrayList artefactIdList) {
        ArrayList artefactDetailsList = new ArrayList();
        Iterator artefactIter = artefactMap.values().iterator();
        ArtefactDT artefactDetails = null;
        while (artefactIter.hasNext()) {
            artefactDetails = (ArtefactDT)artefactIter.next();
            if (artefactIdList.contains(String.valueOf(artefactDetails.getId()))) {
                artefactDetailsList.add(artefactDetails);
                if (artefactDetailsList.size() == artefactIdList.size()) {
                    break;
                }
            }
        }
        return artefactDetailsList;
    }

    /**
     * Marks each artefact visible exactly when its display name matches the search pattern and its
     * type passes the type list. A null or empty search value changes nothing and keeps the
     * previous visibility; clearSearch resets it.
     */
    public void searchArtefacts(String searchValue, ArrayList categoryType) {
        Iterator artefactIter = artefactMap.values().iterator();
        ArtefactDT artefactDetails = null;
        String name;
        if (searchValue != null && !searchValue.isEmpty()) {
            while (artefactIter.hasNext()) {
                artefactDetails = (ArtefactDT)artefactIter.next();
                name = artefactDetails.getDisplayName();
                if (searchArtefactByString(searchValue, name)
                        && searchArtefactByType(categoryType, artefactDetails.getType())) {
                    artefactDetails.setVisibility(true);
                } else {
                    artefactDetails.setVisibility(false);
             
                }

            }
        }
    }

    /**
     * Passing -1 gives an empty list, which searchArtefactByType treats as matching any type; a
     * type such as 4 becomes the list ["4"].
     */
    public void searchArtefacts(String searchValue, int categoryType) {
        ArrayList categoryTypeList = new ArrayList();
        if (categoryType != -1) {
            categoryTypeList.add(String.valueOf(categoryType));
        }
        searchArtefacts(searchValue, categoryTypeList);
    }
    
    public void clearSearch() {
        Iterator artefactIter = artefactMap.values().iterator();
        ArtefactDT artefactDetails = null;

        while (artefactIter.hasNext()) {
            artefactDetails = (ArtefactDT)artefactIter.next();
            artefactDetails.setVisibility(true);
        }
    }
    
    /**
     * An empty list accepts every type and a null list accepts none; otherwise the string form of
     * the type must be in the list.
     */
    private boolean searchArtefactByType(ArrayList categoryType, int artefactType) {

        if (categoryType != null && categoryType.isEmpty()) {
            return true;
        }

        if (categoryType != null && categoryType.contains(String.valueOf(artefactType))) {
            return true;
        }
        return false;
    }

    /**
     * The search string is used as a regular expression that must match the whole name. Each '*'
     * becomes a run of letters, digits, underscores or dots, so "Acc*" turns into
     * "Acc[a-zA-Z_.0-9]*" and matches "Account.Open" but not "MyAccount"; other regex characters
     * keep their regex meaning.
     */
    private boolean searchArtefactByString(String searchString, String artefactName) {
        if (searchString.length() == 0) {
            return true;
        }

        if (searchString.indexOf('*') != -1) {
            searchString = searchString.replace('*', '£');
            searchString = searchString.replaceAll("£", "[a-zA-Z_.0-9]*");
        }

        Pattern pattern = Pattern.compile(searchString);
        Matcher matcher = pattern.matcher(artefactName);
        return matcher.matches();
    }

    /**
     * Visits each top-level category and then all of its descendants before moving to the next
     * top-level category. GetCategoryDecendantsVisitor depends on this order, because it ends its
     * run at the first node outside the subtree.
     */
    public void traverseCategoryTree(CategoryVisitor categoryVisitor) {
        Iterator categoryIter = CATEGORYLIST.iterator();

        CategoryDT categoryDetails = null;
        while (categoryIter.hasNext()) {
            categoryDetails = (CategoryDT)categoryIter.next();
            categoryDetails.accept(categoryVisitor);
            getCategoryChildren(categoryDetails, categoryVisitor);
        }
    }

    /**
     * Recurses through child lists, visiting a child before that child's own children.
     */
    private void getCategoryChildren(CategoryDT parentCategoryDetails, CategoryVisitor categoryVisitor) {
        Iterator categoryIter = parentCategoryDetails.getCategoryList().iterator();
        CategoryDT categoryDetails = null;
        while (categoryIter.hasNext()) {
            categoryDetails = (CategoryDT)categoryIter.next();
            categoryDetails.accept(categoryVisitor);
            getCategoryChildren(categoryDetails, categoryVisitor);
        }
    }
    /**
     * Returns the CategoryDT objects of the non-mandatory categories whose artefact list holds the
     * id, not their names.
     */
    public ArrayList getLinkedCategories(String artefactId) {
        FindLinkedCategoriesVisitor visitor = new FindLinkedCategoriesVisitor(artefactId);
        CategoryManager.getInstance().traverseCategoryTree(visitor);
        return (ArrayList)visitor.getResult().get(FindLinkedCategoriesVisitor.CATEGORY_NAME_LIST);

    }

    /**
     * Never returns null: when the id is not in the tree the visitor's list is null and an empty
     * list is returned instead.
     */
    public ArrayList getCategoryDecendants(String categoryId) {
        GetCategoryDecendantsVisitor visitor = new GetCategoryDecendantsVisitor(categoryId);
        CategoryManager.getInstance().traverseCategoryTree(visitor);
        ArrayList decendantList = (ArrayList)visitor.getResult().get(GetCategoryDecendantsVisitor.CATEGORY_ID_LIST);
        if (decendantList == null) {
            decendantList = new ArrayList();
        }
        return decendantList;
    }

    /**
     * If no category has parentId, the parent lookup is null and the removal throws. Only the
     * parent's child list is changed, so this method does not remove a category from
     * getCategoryList.
     */
    public void deleteCategory(String parentId, String categoryId) {
        GetCategoriesVisitor getCategories = new GetCategoriesVisitor(categoryId, parentId);
        traverseCategoryTree(getCategories);
        CategoryDT parentCategory = (CategoryDT)getCategories.getResult().get(GetCategoriesVisitor.PARENT_CATEGORY);
        CategoryDT childCategory = (CategoryDT)getCategories.getResult().get(GetCategoriesVisitor.CHILD_CATEGORY);

        parentCategory.getCategoryList().remove(childCategory);
    }

    /**
     * Stores or replaces the artefact in the map, then makes the given list the complete set of
     * categories holding its id: listed categories gain the id and any other category that held it
     * loses it. A null list only updates the map.
     */
    public void addArtefactToCategories(ArtefactDT artefactDetails, ArrayList categoryIdList) {
        // business processes are keyed by display name
        if(artefactDetails.getType() == 1){ 
            artefactMap.put(artefactDetails.getDisplayName(),artefactDetails);
        } else {
            artefactMap.put(artefactDetails.getId(),artefactDetails);
        }
        if(categoryIdList == null){
            return;
        }
        AddArtefactIdVisitor addArtefactsVisitor = new AddArtefactIdVisitor(categoryIdList, artefactDetails.getId());
        traverseCategoryTree(addArtefactsVisitor);
    }

    /**
     * Removes the map entry under the given key and removes that same string from every category's
     * artefact list.
     */
    public void deleteArtefactsfromCategories(String artefactId) {
        artefactMap.remove(artefactId);
        DeleteArtefactsVisitor deleteArtefactsVisitor = new DeleteArtefactsVisitor(artefactId);
        traverseCategoryTree(deleteArtefactsVisitor);
    }
    
    
    /**
     * Unlike getBPList, this ignores the visibility set by a search.
     */
    public java.util.List<ArtefactDT> getBFTCMessageList(){
    	java.util.List<ArtefactDT> bftcMessageList = new ArrayList<ArtefactDT>();
    	 Iterator artefactIter = artefactMap.values().iterator();
         ArtefactDT artefactDetails = null;
    	 
    	 while(artefactIter.hasNext()){
    		 artefactDetails = (ArtefactDT)artefactIter.next();
    		 // 13 which is a Message Definition (BFTC message) so filter all BFTC Message from resources arefact list.
			 if( artefactDetails.getType() == 13 ){
				bftcMessageList.add(artefactDetails);
			}
    	 }	 
    	 
    	return bftcMessageList;
    }
    
    /**
     * Builds value objects only for visible type-1 artefacts, so a prior search narrows the
     * result. The artefact's display name is stored as the process id and its id as the display
     * name.
     */
    public Vector getBPList(){
        Vector bpVector = new Vector();
        Iterator artefactIter = artefactMap.values().iterator();
        ArtefactDT artefactDetails = null;
        BusinessProcessValueObject bpvo = null;
        
        while(artefactIter.hasNext()){
            artefactDetails = (ArtefactDT)artefactIter.next();
            if(artefactDetails.getType()==1 && artefactDetails.isVisible()){
                bpvo = new BusinessProcessValueObject();
                bpvo.setProcessId(artefactDetails.getDisplayName());
                bpvo.setDisplayName(artefactDetails.getId());
                bpvo.setDescription(artefactDetails.getDescription());
                bpvo.setFileName(artefactDetails.getIconImage());
                bpvo.setDeprecated(artefactDetails.getDeprecatedFlag());
                bpvo.setAccessModifier(artefactDetails.getAccessModifier());
                bpvo.setNameSpace(artefactDetails.getNameSpace());
                bpVector.add(bpvo);
            }
        }
        
        return bpVector;
    }
    
    /**
     * Drops the instance and empties the static list so the next getInstance reloads; the
     * connected flag is left as it is.
     */
    public static void cleanCategoryManager(){
    	CategoryManager.catManager = null;
    	CategoryManager.CATEGORYLIST.clear();
    }
}
