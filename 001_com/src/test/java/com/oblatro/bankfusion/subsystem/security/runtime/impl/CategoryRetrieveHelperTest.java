package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import static org.junit.Assert.assertEquals;

import com.oblatro.bankfusion.common.runtimeclient.model.MenuValueObject;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/**
 * The union of the menus of a user's permissions.
 */
public class CategoryRetrieveHelperTest {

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

        Map<String, MenuValueObject> union = helper.createUnion(
                helper.createUnion(new HashMap<String, MenuValueObject>(), tellerMenu), menu("Accounts", "CloseAccount"));

        assertEquals(Set.of("OpenAccount", "CloseAccount"), union.get("Accounts").getResourceHash().keySet());
        assertEquals(Set.of("OpenAccount"), tellerMenu.get("Accounts").getResourceHash().keySet());
    }
}
