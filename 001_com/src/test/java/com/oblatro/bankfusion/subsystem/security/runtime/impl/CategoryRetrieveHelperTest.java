/*
 * Tests two behaviours of CategoryRetrieveHelper. First, createUnion merges the resources of menus
 * that share a category without changing the input menus. Second, getMenu keeps the database
 * description of a category when the Category resource bundle has no text for it. The second test
 * replaces the persistence factory and the cache with dynamic proxies. It also puts a user session
 * with the UK locale on the thread and a temporary folder holding Category.properties on the
 * context class loader, and undoes every one of these in its finally block.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import static org.junit.Assert.assertEquals;

import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.oblatro.bankfusion.common.runtimeclient.model.MenuValueObject;
import com.oblatro.bankfusion.common.util.FileResourceBundle;
import com.oblatro.bankfusion.subsystem.security.user.runtime.impl.UserSession;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/**
 * The union of the menus of a user's permissions.
 */
public class CategoryRetrieveHelperTest {

    /**
     * Builds a menu with one category, whose id and description are both the category name,
     * holding one microflow resource; the test reads only the microflow name.
     */
    private static Map<String, MenuValueObject> menu(String category, String microflow) {
        MenuValueObject value = new MenuValueObject();
        value.setMenuId(category);
        value.setDescription(category);
        Hashtable<String, String[]> resources = new Hashtable<String, String[]>();
        resources.put(microflow, new String[] { microflow, "", "1", "1" });
        value.setResourceHash(resources);
        Map<String, MenuValueObject> menu = new Hashtable<String, MenuValueObject>();
        menu.put(category, value);
        return menu;
    }

    @Test
    public void theUnionOfTwoPermissionsSharingACategoryLeavesTheFirstPermissionsMenuAsItIs() {
        // What getMenu returns off the UXP channel is the cached menu of the permission itself.
        Map<String, MenuValueObject> tellerMenu = menu("Accounts", "OpenAccount");
        CategoryRetrieveHelper helper = new CategoryRetrieveHelper();

        // The inner call merges an empty map with tellerMenu, and the outer call adds the second
        // menu: Accounts{OpenAccount} plus Accounts{CloseAccount} gives Accounts{OpenAccount,
        // CloseAccount}.
        Map<String, MenuValueObject> union = helper.createUnion(
                helper.createUnion(new HashMap<String, MenuValueObject>(), tellerMenu), menu("Accounts", "CloseAccount"));

        assertEquals(Set.of("OpenAccount", "CloseAccount"), union.get("Accounts").getResourceHash().keySet());
        // If createUnion had added CloseAccount to the first menu's own object, tellerMenu would
        // now hold both microflows.
        assertEquals(Set.of("OpenAccount"), tellerMenu.get("Accounts").getResourceHash().keySet());
    }

    @Test
    public void aCategoryTheCategoryBundleHasNoTextForKeepsTheDescriptionOfTheDatabase() throws Exception {
        // The Category bundle of the settings tree holds the text of another category only.
        File folder = Files.createTempDirectory("categorybundle").toFile();
        File bundleFile = new File(folder, "Category.properties");
        // Written as ISO-8859-1, the encoding properties files are read in, and holding only
        // Other_Category, so looking up Customer Accounts finds no text.
        Files.write(bundleFile.toPath(), "Other_Category=Other\n".getBytes(StandardCharsets.ISO_8859_1));
        Map<String, Object> row = new HashMap<String, Object>();
        row.put("RESOURCEID", "OpenAccount");
        row.put("BPNAME", "Open account");
        row.put("MENUID", "Customer Accounts");
        row.put("MENUNAME", "Customer accounts");
        row.put("SORTORDER", Integer.valueOf(1));
        // The proxy row answers getDataMap with one query row and returns null for every other
        // method.
        final SimplePersistentObject item = (SimplePersistentObject) Proxy.newProxyInstance(getClass()
                .getClassLoader(), new Class[] { SimplePersistentObject.class }, (proxy, method, args) -> "getDataMap"
                .equals(method.getName()) ? row : null);
        CategoryRetrieveHelper helper = new CategoryRetrieveHelper();
        // The query returns a list with that single row; every other factory method returns null.
        helper.setFactory((IPersistenceObjectsFactory) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { IPersistenceObjectsFactory.class }, (proxy, method, args) -> "executeGenericQuery"
                        .equals(method.getName()) ? List.of(item) : null));
        // Every cache call returns null, so no cached menu is found.
        helper.setCache((ICacheService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { ICacheService.class }, (proxy, method, args) -> null));
        UserSession session = new UserSession();
        session.setUserLocale(Locale.UK);
        // The session's UK locale picks which bundle file is looked up.
        BankFusionThreadLocal.setUserSession(session);
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        // The folder is searched for bundles through the context class loader; its parent is the
        // original loader.
        URLClassLoader bundleLoader = new URLClassLoader(new URL[] { folder.toURI().toURL() }, loader);
        Thread.currentThread().setContextClassLoader(bundleLoader);
        // Bundles are cleared before the call so none loaded earlier is reused, and cleared again
        // in finally so later tests do not see this temporary bundle.
        FileResourceBundle.clearBundles();
        try {
            Map<String, MenuValueObject> menu = helper.getMenu("TELLER", 1);

            // The expected text is the MENUNAME value of the row, not the MENUID key the map is
            // indexed by.
            assertEquals("Customer accounts", menu.get("Customer Accounts").getDescription());
        } finally {
            // Restores the original loader before the bundle loader is closed and its folder is
            // deleted.
            Thread.currentThread().setContextClassLoader(loader);
            FileResourceBundle.clearBundles();
            BankFusionThreadLocal.setUserSession(null);
            bundleLoader.close();
            bundleFile.delete();
            folder.delete();
        }
    }
}
