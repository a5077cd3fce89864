/*
 * Builds the menu a user may see, as a map from category id to MenuValueObject whose resource hash
 * maps each resource id to a four-string array of display name, icon, sort order and offline flag.
 * getCategoryData walks the user's groups and then each group's permissions for the zone. It
 * fetches each permission's menu through getMenu and merges the results with createUnion. getMenu
 * keeps one menu per permission and locale in bfNonReplicationCache under MenuListCacheKey, builds
 * it on a miss through createMenu, addToMenu and updateMenuHash, and hands back a filtered copy on
 * the UXP channel. clearCacheForPermission and clearCacheForMicroflow drop cached entries, and
 * every query goes through executeQuery, which closes the private session afterwards.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.common.runtimeclient.model.MenuValueObject;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.messaging.gateway.interfaces.IInvocationMode;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class is used to return the menu for a given permission.
 */
public class CategoryRetrieveHelper {

    /**
     * Shared by all instances of this class; filled lazily by getRepositoryService or replaced by
     * setRepositoryService.
     */
    private static IRepositoryService repositoryService = null;
	
    /**
     * Optional factory supplied through setFactory; while it is null, getFactory asks the
     * PersistenceService instead.
     */
    private IPersistenceObjectsFactory factory;

    /**
     * Optional cache service supplied through setCache; while it is null, getCache asks the
     * service manager instead.
     */
    private ICacheService cache;
	
    /**
     * @param userName
     * @param userZone
     * @return union of the menus for user name and zone.
     */
    public Map<String,MenuValueObject> getCategoryData(String userName, String userZone) {
        // The result starts empty, so a null user name gives an empty map rather than null. A user
        // with no groups, or no permissions in the zone, also ends with this empty map.
        Map<String, MenuValueObject> union = new HashMap<String, MenuValueObject>();
        if (userName == null) {
            return union;
        }
        List<SimplePersistentObject> groups = getGroups(userName);
        List<SimplePersistentObject> perms = null;
        Map<String, MenuValueObject> menu = null;
        Iterator<SimplePersistentObject> iter = groups.iterator();
        SimplePersistentObject group = null;
        SimplePersistentObject perm = null;
        Iterator<SimplePersistentObject> permIterator = null;
        while (iter.hasNext()) {
            group = iter.next();
            // GROUPID is the alias set in the getGroups query. Each group is queried on its own,
            // so a permission held through two groups is fetched and merged twice.
            perms = getPermissions(
                    (String) group.getDataMap().get("GROUPID"), userZone);
            permIterator = perms.iterator();
            while (permIterator.hasNext()) {
                perm = permIterator.next();
                int allowInOffLine = 1;
                try {
                    // ALLOWINOFFLINE is turned into text and parsed. A value of "0" gives 0, while
                    // a non-numeric value such as "Y" lands in the catch and gives 1.
                    allowInOffLine =
                            Integer.parseInt(perm.getDataMap().get(
                                    "ALLOWINOFFLINE").toString());
                }
                catch (NumberFormatException e) {
                    // fall back to allowing offline use
                    allowInOffLine = 1;
                }
                menu =
                        getMenu((String) perm.getDataMap().get("PERMID"),
                                allowInOffLine);
                // createUnion changes and returns the same map, so union keeps pointing at one
                // growing map.
                union = createUnion(union, menu);
            }
        }
        return union;
    }

    /**
     * @param union
     * @param menu
     * @return menu Resource union
     */
    public Map<String,MenuValueObject> createUnion(Map<String, MenuValueObject> union, Map<String, MenuValueObject> menu) {
        // Keys are menu (category) ids. An id not yet present stores a copy of the incoming
        // MenuValueObject, so a later add for that id never changes the object held in the passed
        // menu, which may be the cached menu of a permission.
        Iterator<String> ids = menu.keySet().iterator();
        String menuId = null;
        MenuValueObject value = null;
        MenuValueObject newValue = null;
        while (ids.hasNext()) {
            menuId = ids.next();
            // For example, if union already holds "C1" and the incoming menu has "C1" and "C2",
            // the stored "C1" object receives the incoming one and a new copy is stored for "C2".
            // The map passed as union is returned, and menu is only read.
            if (!union.containsKey(menuId)) {
                newValue = menu.get(menuId);
                value = new MenuValueObject();
                value.setMenuId(newValue.getMenuId());
                value.setDescription(newValue.getDescription());
                value.add(newValue);
                union.put(menuId, value);
            }
            else {
                value = union.get(menuId);
                newValue = menu.get(menuId);
                value.add(newValue);
            }
        }
        return union;
    }

    /**
     * @param userName
     * @return list of Simple Persistent Object
     */
    private List<SimplePersistentObject> getGroups(String userName) {
        // The user name is bound as the only ? parameter, and each returned row's data map holds
        // the group id under GROUPID.
        String sql =
            "SELECT "
                + "f_"
                + "GROUPID"
                + " AS GROUPID"
                + " FROM OrganisationGroupUser organisationGroupUser"
                + " WHERE organisationGroupUser."
                + "f_"
                + "USERNAME"
                + " = ? ";
        final ArrayList<String> params = new ArrayList<String>();
        params.add(userName);
        return executeQuery(sql, params);
    }

    /**
     * @param groupID
     * @param userZone
     * @return permissions for a group and zone
     */
    private List<SimplePersistentObject> getPermissions(String groupID, String userZone) {
    	final String bo = ".boID";
    	final String ID = "f_";
    	final String permission = "Permission";
    	
        // Joins GroupPermission with ZonePermission on the permission id, and with Permission on
        // its boID. It keeps rows for the given group and zone, whose parameters bind in that
        // order. Rows are ordered by ALLOWINOFFLINE, which is the order in which getCategoryData
        // merges them.
        String sql =
            "SELECT groupPermisssion."
                + ID
                + "PERMISSIONID"
                + " AS PERMID, permission."
                + ID
                + "ALLOWINOFFLINE"
                + " AS ALLOWINOFFLINE"
                + " FROM GroupPermission groupPermisssion,ZonePermission zonePermission," + permission + " permission"
                + " WHERE groupPermisssion."
                + ID
                + "GROUPID"
                + " =?  AND  zonePermission."
                + ID
                + "ZONE"
                + " =?  AND  zonePermission."
                + ID
                + "PERMISSIONID"
                + "=groupPermisssion."
                + ID
                + "PERMISSIONID"
                + " AND  permission"
                + bo
                + "=groupPermisssion."
                + ID
                + "PERMISSIONID ORDER BY  permission."
                + ID
                + "ALLOWINOFFLINE";
        final ArrayList<String> params = new ArrayList<String>();
        params.add(groupID);
        params.add(userZone);
        return executeQuery(sql, params);
    }

    /**
     * Returns the current menu associated with this permission. If a cached version
     * exists then a cached version will be returned.
     * 
     * @param permID
     * @param allowInOffLine
     * @return Menu for a permission id
     */
    public Map<String, MenuValueObject> getMenu(String permID, int allowInOffLine) {

        ICacheService cache;
        cache = getCache();
        // The cache key is the permission id with the user's locale appended, so each locale keeps
        // its own localised menu. For example, "P1" under en_GB gives "P1en_GB". This needs a user
        // session on the current thread.
        final String permIDLocale = permID + BankFusionThreadLocal.getUserSession().getUserLocale().toString();
        Map<String, MenuValueObject> menu =
                (Map<String, MenuValueObject>) cache.getCacheObject(
                        "bfNonReplicationCache",
                        permIDLocale,
                        "MenuListCacheKey");
        // An empty cached menu counts as a miss, so a permission with no menu items is rebuilt
        // from the database and cached again on every call.
        if (menu == null || menu.isEmpty()) {
            menu = createMenu(permID, allowInOffLine);
            cache.putCacheObject("bfNonReplicationCache",
            		permIDLocale,
                    "MenuListCacheKey",
                    menu);
        }
        Map<String, MenuValueObject> uxpMenu = null;
        // The UXP check runs after caching, so the cache always holds the unfiltered menu and the
        // filtered copy is rebuilt on each UXP call.
        if (IInvocationMode.UXP_START.getSourceID().equalsIgnoreCase(
                BankFusionThreadLocal.getChannel())) {
            uxpMenu = this.createUXPMenu(menu);

            return uxpMenu;
        } else {
            return menu;
        }

    }

    /**
     * Returns a copy of the menu without the microflows not supported on UXP channels.
     * 
     * @param originalMenu
     * @return Menu for UXP channels
     */
    private Map<String, MenuValueObject> createUXPMenu(Map<String, MenuValueObject> originalMenu) {

        // New MenuValueObjects and resource hashes are built so the cached original is not
        // changed. The String[] values are put in as they are, not copied.
        Map<String, MenuValueObject> uxpMenu = new HashMap<String, MenuValueObject>();
        // The not-supported list is read from the database on each call.
        List<String> uxpNSMicroflowLst = this.getUxpNSMicroflows();
        MenuValueObject newValueObject = null;
        MenuValueObject originalValueObject = null;
        String originalMenuKey = "";
        for (Map.Entry<String, MenuValueObject> originalMenuMap : originalMenu.entrySet()) {
            newValueObject = null;
            originalValueObject = originalMenuMap.getValue();
            originalMenuKey = originalMenuMap.getKey();
            Hashtable<String, String[]> originalResourceHash =
                    originalValueObject.getResourceHash();
            Hashtable<String, String[]> newResourceHash = new Hashtable<String, String[]>();

            for (Map.Entry<String, String[]> originalResourceHashMap : originalResourceHash
                    .entrySet()) {

                // The match ignores case, because both this key and the stored list entries are
                // upper-cased. For example, "mf.Loan" matches a stored "MF.LOAN".
                if (!uxpNSMicroflowLst.contains(originalResourceHashMap.getKey().toUpperCase())) {
                    newResourceHash.put(originalResourceHashMap.getKey(), originalResourceHashMap
                            .getValue());
                }

            }
            // A new object is built only if at least one resource of the category is left after
            // filtering.
            if (!newResourceHash.isEmpty()) {
                newValueObject = new MenuValueObject();
                newValueObject.setDescription(originalValueObject.getDescription());
                newValueObject.setMenuId(originalValueObject.getMenuId());
                newValueObject.setResourceHash(newResourceHash);

            }

            // Such a category is left out, as are empty keys.
            if (!originalMenuKey.isEmpty() && newValueObject != null) {
                uxpMenu.put(originalMenuKey, newValueObject);

            }

        }

        return uxpMenu;
    }

    /**
     * 
     * @return List of Strings of Not supported MicroFlows for UXP channels
     */
    private List<String> getUxpNSMicroflows() {

    	// This is the data-map key from which each row's value is read below. It is used exactly
    	// as given.
    	final String resID = "0";
    	
        String query =
            "SELECT f_ARTEFACTID , f_APPLICATIONID FROM UXPNotSupportedMFs";

        final ArrayList<String> params = new ArrayList<String>();
        // No parameters are bound, so every row of UXPNotSupportedMFs is read. The f_APPLICATIONID
        // column is selected but not read here.
        List<SimplePersistentObject> uxpNSMicroflowItems = executeQuery(query, params);
        Iterator<SimplePersistentObject> itr = uxpNSMicroflowItems.iterator();
        SimplePersistentObject item = null;
        List<String> uxpNSMicroflowLst = new ArrayList<String>();
        while (itr.hasNext()) {
            item = itr.next();
            String resID_temp = item.getDataMap().get(resID).toString();
            // Values are upper-cased so createUXPMenu can compare them without regard to case.
            uxpNSMicroflowLst.add(resID_temp.toUpperCase());
        }
        return uxpNSMicroflowLst;

    }

    /**
     * @param permID
     * @param allowInOffLine
     * @return Creates the menu for a permission
     */
    private Map<String, MenuValueObject> createMenu(String permID, int allowInOffLine) {
    	
    	final String asString = " AS ";
    	
        List<SimplePersistentObject> menuItems = null;
        String query = null;
        final ArrayList<String> params = new ArrayList<String>();
        params.add(permID);

        // check the entry in bankfusion.properties to identify whether offline is enabled
        boolean isOfflineEnabled = Boolean.valueOf(BankFusionPropertySupport
                .getProperty("conf/bankfusion.properties", "OfflineEnabled", "false"));
        
        if(isOfflineEnabled )
        {
        	// This offline query never touches the Resource table, so no BPICON is selected and
        	// the icon stays null. BPNAME and CRBPNAME both come from the category resource name,
        	// and the single parameter is the permission id.
        	query = "SELECT categoryResource.f_RESOURCEID"+ asString +"RESOURCEID"+
		        ",  category." + "f_DESCRIPTION" + asString + "MENUNAME" +
		        ", category." + "boID" + asString + "MENUID" +
		        ", categoryResource." + "f_RESOURCENAME" + asString + "BPNAME" +
		        ", categoryResource." + "f_SORTORDER" + asString + "SORTORDER" +
		        ", categoryResource." + "f_APPLICATIONID" + asString + "APPLICATIONID" +
		        ", categoryResource." + "f_RESOURCENAME" + asString + "CRBPNAME" +
		        " FROM " + "ResourcePermission" + " resourcePermission, " + "Category" + " category, " + "CategoryResource" +
		            " categoryResource WHERE categoryResource." + "f_RESOURCEID" + " = resourcePermission." + "f_RESOURCEID" + " AND categoryResource." + "f_CATEGORYID" + " = category." + "boID" +
		        " AND resourcePermission." + "f_PERMISSIONID" + " = ?";
        	menuItems = executeQuery(query, params);
        }
        else
        {     
	        // This online query takes the display name and icon from Resource. It keeps only rows
	        // with f_TYPE = 1 whose artefact id is listed in ResourcePermission for the
	        // permission.
	        query =
	            "SELECT resource.f_ARTEFACTID AS RESOURCEID, resource.f_DISPLAYNAME AS BPNAME"	            
	            			+", resource.f_ICONIMAGE AS BPICON"
	                        +", category.f_DESCRIPTION AS MENUNAME"
	                        +", category.boID AS MENUID"
	                        +", categoryResource.f_SORTORDER AS SORTORDER"
	                        +", resource.f_APPLICATIONID AS APPLICATIONID"
	                        +" , categoryResource.f_RESOURCENAME AS CRBPNAME"
		                    +" FROM Resource resource"
		                    +", Category category"
		                    +", CategoryResource categoryResource"
		                    +" WHERE categoryResource.f_RESOURCEID = resource.f_ARTEFACTID"
		                    +" AND categoryResource.f_CATEGORYID = category.boID"
		                    +" AND resource.f_ARTEFACTID IN (SELECT f_RESOURCEID FROM ResourcePermission resourcePermission WHERE resourcePermission.f_PERMISSIONID = ?)"
		                    +" AND resource.f_TYPE = 1";
	    	menuItems = executeQuery(query, params);
        }
        
        // Hashtable rejects null keys; addToMenu returns before any put when the category id is
        // null.
        Map<String, MenuValueObject> menu = new Hashtable<String, MenuValueObject>();
        Iterator<SimplePersistentObject> iter = menuItems.iterator();
        SimplePersistentObject item = null;
        while (iter.hasNext()) {
            item = iter.next();
            addToMenu(item, menu, allowInOffLine);
        }
        return menu;
    }

    /**
     * @param item
     * @param menu
     * @param allowInOffLine
     */
    private void addToMenu(SimplePersistentObject item, Map<String, MenuValueObject> menu, int allowInOffLine) {
        Map<String, Object> dataMap = item.getDataMap();
        // Each value is cast from the row's data map under the aliases chosen in createMenu's
        // queries. SORTORDER must arrive as an Integer, or the cast throws.
        String resId = (String) dataMap.get("RESOURCEID");
        String resName = (String) dataMap.get("BPNAME");
        String iconImg = (String) dataMap.get("BPICON");
        String categoryId = (String) dataMap.get("MENUID");
        String categoryDescription = (String) dataMap.get("MENUNAME");
        Integer sortOrder = (Integer) dataMap.get("SORTORDER");
        String categoryResName = (String) dataMap.get("CRBPNAME");

        // A missing sort order defaults to 1.
        if (sortOrder == null) {
            sortOrder = 1;
        }
        // Rows without a category id or description are dropped, because the category entry needs
        // both.
        if ((categoryId == null) || (categoryDescription == null)) {
            return;
        }
        // Only an empty display name is replaced by the category resource name; a null one stays
        // null. For example, BPNAME "" with CRBPNAME "Open Loan" gives "Open Loan".
        if ((resName != null) && ("".equals(resName))) {
            resName = categoryResName;
        }
        updateMenuHash(menu, categoryId, categoryDescription, resId, resName, iconImg, sortOrder, allowInOffLine);
    }

    /**
     * Adds a specific category to the menu being build up out of a hashtable.
     * 
     * @param menuValueHash
     *            The hashtable containing all the menu values.
     * @param categoryId
     *            The category being process's id.
     * @param categoryDescription
     *            The category being process's description.
     * @param resId
     *            The resource or sub-resource being processed's resource id.
     * @param resName
     *            The resource or sub-resource being processed's resource name.
     * @param iconImage
     *            The resource or sub-resource being displayed's iamge.
     * @param sortOrder
     *            The order for this resource or sub-resource.
     * @param allowInOffLine
     *            Whether the resource is allowed offline.
     */
    private void updateMenuHash(final Map<String, MenuValueObject> menuValueHash,
            final String categoryId, final String categoryDescription, final String resId,
            final String resName, final String iconImage, final int sortOrder, final int allowInOffLine) {

    	final String CATEGORY = "Category";
    	final String NO_SUCH_BUNDLE = "NO SUCH BUNDLE";
    	String tempCategoryId = "";
    	
        // The microflow bundle is looked up for each resource and passed to getMFDetails, which
        // prefers its DisplayName over resName.
        ResourceBundle microflowBundle =
                BankFusionMessages.getMicroflowBundle(resId, BankFusionThreadLocal.getUserSession()
                        .getUserLocale());

        // For a category already in the map, the resource goes into its existing hash. A later row
        // with the same resource id replaces the earlier array.
        if (menuValueHash.containsKey(categoryId)) {
            final MenuValueObject valObject = menuValueHash.get(categoryId);
            final Hashtable<String, String[]> resourceHash = valObject.getResourceHash();
            resourceHash.put(resId, getMFDetails(microflowBundle, resName, iconImage, sortOrder + "", allowInOffLine));
        }
        else {
            final MenuValueObject valObject = new MenuValueObject();
            valObject.setMenuId(categoryId);
            
            String localisedDesc = "";
            ResourceBundle bundle = BankFusionMessages.getLocalisedMessage(CATEGORY, BankFusionThreadLocal.getUserSession().getUserLocale());
            // Spaces become underscores to form the bundle key. For example, category id "Loan
            // Accounts" is looked up as "Loan_Accounts".
            tempCategoryId = categoryId.replaceAll(" ", "_");
            if (bundle != null && bundle.containsKey(tempCategoryId)) {
                localisedDesc = bundle.getObject(tempCategoryId).toString().trim();
            } else {
                localisedDesc = NO_SUCH_BUNDLE;
            }
            // A bundle value of "NO SUCH BUNDLE", in any case, is treated like a missing bundle or
            // key, and the database description is used.
            if (localisedDesc.equalsIgnoreCase(NO_SUCH_BUNDLE)) {
                valObject.setDescription(categoryDescription);
            } else {
                valObject.setDescription(localisedDesc);
            }

            final Hashtable<String, String[]> resourceHash = new Hashtable<String, String[]>();

            // resId is the Hashtable key here, so it must not be null.
            resourceHash.put(resId, getMFDetails(microflowBundle, resName, iconImage, sortOrder + "", allowInOffLine));
            valObject.setResourceHash(resourceHash);
            menuValueHash.put(categoryId, valObject);
        }
    }

    /**
     * Method to get Microflow details from properties file , if exists.
     * 
     * @param microflowBundle
     * @param resName
     * @param iconImage
     * @param sortOrder
     * @param allowInOffLine
     * @return display name, icon, sort order and offline flag
     */
    private static String[] getMFDetails(ResourceBundle microflowBundle, String resName,
            String iconImage, String sortOrder, int allowInOffLine) {
        // The slots are: 0 display name, 1 icon, 2 sort order as text, 3 offline flag as text. For
        // example, resName "Open Loan", icon null, sortOrder "3" and flag 0 with no bundle give
        // {"Open Loan", null, "3", "0"}.
        String[] hashValue = new String[4];
        if (microflowBundle != null) {
            try {
                // If the bundle has no DisplayName, getString throws MissingResourceException and
                // the catch falls back to resName. The other three slots are filled the same way
                // on every path.
                hashValue[0] = microflowBundle.getString("DisplayName");
                hashValue[1] = iconImage;
                hashValue[2] = sortOrder;
                hashValue[3] = String.valueOf(allowInOffLine);
            }
            catch (MissingResourceException ex) {
                hashValue[0] = resName;
                hashValue[1] = iconImage;
                hashValue[2] = sortOrder;
                hashValue[3] = String.valueOf(allowInOffLine);
            }
        } else {
            hashValue[0] = resName;
            hashValue[1] = iconImage;
            hashValue[2] = sortOrder;
            hashValue[3] = String.valueOf(allowInOffLine);
        }
        return hashValue;
    }

    /**
     * This method will be used to run the query.
     * 
     * @param query
     * @param params
     *            arrayList of parameters.
     * @return List of PersistentRecord which satisfied the query.
     */
    private List<SimplePersistentObject> executeQuery(String query, ArrayList<?> params) {

        IPersistenceObjectsFactory factory;
        factory = getFactory();
        try {
            // A null result becomes an empty list, so every caller can iterate without checking
            // for null.
            List<SimplePersistentObject> list = factory.executeGenericQuery(query, params, null, false);
            if (list == null) {
                list = new ArrayList<SimplePersistentObject>();
            }
            return list;
        }
        finally {
            // The private session is closed whether the query returns or throws, even when the
            // factory was supplied through setFactory.
            factory.closePrivateSession();
        }
    }

    /** 
     * @param permID
     *         clear the cache for menu for this permission.
     *
     */
    public void clearCacheForPermission(String permID) {
        if (permID == null) {
            return;
        }
        String keyPart = "";
        ICacheService cache;
        cache = getCache();
        // Reads the whole MenuListCacheKey subset, and does nothing when that subset is absent.
        Hashtable cacheHash = cache.getCacheSubSet("MenuListCacheKey");
        if (cacheHash == null) {
            return;
        }
        Iterator<Object> iter = cacheHash.keySet().iterator();
        Object key;
        while (iter.hasNext()) {
            key = iter.next();
            keyPart = key.toString();
            // Keys were built as the permission id plus a locale, so a prefix match removes this
            // permission's menus for every locale. For example, "P1" removes both "P1en_GB" and
            // "P1fr_FR".
            if (keyPart.startsWith(permID)) {
                cache.removeCacheObject(
                        "bfNonReplicationCache",
                        keyPart,
                        "MenuListCacheKey");
            }
        }
    }
    
    /** 
     * @param mfID
     *          find the permissions to which this micro flow belongs to, so that their cache can be cleared
     *
     */
    public void clearCacheForMicroflow(String mfID) {
        if (mfID == null) {
            return;
        }
    	final String select =
            "SELECT f_PERMISSIONID AS PERMID"
                + " FROM ResourcePermission resourcePermission"
                + " WHERE resourcePermission.f_RESOURCEID = ?";
        final ArrayList<String> params = new ArrayList<String>();
        params.add(mfID);
        // Each row's PERMID names a permission whose menu holds the microflow. Clearing each one
        // makes getMenu rebuild that menu on next use.
        List<SimplePersistentObject> perms = executeQuery(select, params);
        if (perms == null || perms.isEmpty()) {
            return;
        }
        Iterator<SimplePersistentObject> iter = perms.iterator();
        SimplePersistentObject perm = null;
        while (iter.hasNext()) {
            perm = iter.next();
            clearCacheForPermission((String)perm.getDataMap().get("PERMID"));
        }
    }
    
    /**
     * @return persistence factory.
     */
    private IPersistenceObjectsFactory getFactory() {
        // Returns the factory set through setFactory if there is one. Otherwise it asks the
        // PersistenceService for a private factory on each call, without storing it in the field.
        if (factory != null) {
            return factory;
        }
        IServiceManager serManFact =
                ServiceManagerFactory.getInstance().getServiceManager();
        final IPersistenceService persistenceService =
                (IPersistenceService) serManFact
                        .getServiceForName("PersistenceService");
        return persistenceService.getPrivatePersistenceFactory(true);
    }

    /**
     * @param factory
     *            sets persistence factory.
     */
    protected void setFactory(IPersistenceObjectsFactory factory) {
        // Lets a subclass or same-package caller supply the factory that getFactory returns.
        this.factory = factory;
    }

    /**
     * @return cached service which has all the cache operations.
     */
    private ICacheService getCache() {
        // Returns the cache set through setCache if there is one. Otherwise it looks up
        // CacheService on each call, without storing it in the field.
        if (cache != null) {
            return cache;
        }
        IServiceManager serManFact =
            ServiceManagerFactory.getInstance().getServiceManager();
        return (ICacheService) serManFact.getServiceForName("CacheService");
    }
    
    /**
     * @param cache
     *            the cacheService to set.
     */
    protected void setCache(ICacheService cache) {
        // Lets a subclass or same-package caller supply the cache that getCache returns.
        this.cache = cache;
    }

    /**
     * @return common repository service. 
     */
    private static IRepositoryService getRepositoryService() {
        // Looked up once, then kept in the static field for all instances.
        if (repositoryService == null) {
             IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
             repositoryService = (IRepositoryService) serviceManager.getServiceForName("RepositoryService");
        }
        return repositoryService;
    }
    /**
     * @param repoServ
     *            set the RepositoryService.
     */
    public static void setRepositoryService(IRepositoryService repoServ) {
        // Replaces the shared service for every instance of this class.
        repositoryService = repoServ;
    }

}
