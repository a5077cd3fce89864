/*
 * Gathers a user's menus with their business processes and, when no zone is given, the user's
 * zones. process takes the user name from input, or else from the session that the UserService
 * finds through the user locator. For the zone it uses the input zone, or else the default among
 * the user's zones. CategoryRetrieveHelper supplies menu data for that user and zone, and
 * parseData turns it into MenuItem and Microflow objects inside a UserBPZoneInfo, which is stored
 * through setF_IN_userBPZoneInfo.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.MenuItem;
import bf.com.oblatro.bankfusion.attributes.Microflow;
import bf.com.oblatro.bankfusion.attributes.UserBPZoneInfo;
import bf.com.oblatro.bankfusion.attributes.UserZone;

import com.oblatro.bankfusion.common.runtimeclient.model.MenuValueObject;
import com.oblatro.bankfusion.common.runtimeclient.model.ZoneDetails;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.CategoryRetrieveHelper;
import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.oblatro.bankfusion.subsystem.security.user.runtime.impl.UserZoneDetails;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Purpose: Retrieves the zones and list of menu items and their related business processors for the specified 
 * user.
 */
public class GetZoneMenuUser extends AbstractGetZoneMenuUser {
    /**
     * Constant that holds the CVS revision of this class file
     */
    public static final String cvsRevision = "$Revision: 1.1 $";
    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(GetZoneMenuUser.class
            .getName());

    /**
     * Constructor.
     * <p>
     * 
     * @param env A BankFusion Environment object.
     */
    public GetZoneMenuUser(BankFusionEnvironment env) {
        super(env);
    }

    /**
     * Process
     * <p>
     * 
     * @param environment A BankFusion Environment object.
     * @see BankFusionEnvironment
     */
    @Override
    public void process(final BankFusionEnvironment environment) {
        String userName = this.getF_IN_UserName();
        final String userLocator = this.getF_IN_UserLocator();
        String userZone = this.getF_IN_UserZone();
       
        // Only the case where both are null is rejected here. With a null or empty user name, the
        // locator is used to find the session.
        if (userName == null && userLocator == null) {
            throw new RuntimeException();
        }
        
        // Get user name from user session
        if (userName == null || userName.equals("")) {
            // The locator string names the user session that the UserService holds.
            final ObjectLocator userLocn = new ObjectLocator(userLocator);
            final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
            final IUserService userService = (IUserService) serviceManager.getServiceForName("UserService");
            IUserSession userSession;
            userSession = userService.getUserSession(userLocn);
            userName = userSession.getUserId();
        }
        
        // Stays null when a zone is supplied, and then no zone list is set on the result.
        List<UserZone> zones = null;
        
        // Get the user's zones and take the default one
        if (userZone == null || userZone.equals("")) {
            zones = new ArrayList<UserZone>();
            List<ZoneDetails> zoneList = new UserZoneDetails().getZonesByUser(userName);
            for (ZoneDetails zone : zoneList) {
                UserZone userZoneObj = new UserZone();
                userZoneObj.setDisplayName(zone.getZoneName());
                userZoneObj.setPrefix(zone.getZonePrefix());
                userZoneObj.setIsDefault(zone.getIsDefaultZone());
                zones.add(userZoneObj);
                // If several zones are flagged default, the last one wins. If none is, userZone
                // stays null or empty for the menu lookup.
                if (zone.getIsDefaultZone()) {
                    userZone = zone.getZonePrefix();
                }
            }           
        }
        
        Map<String,MenuValueObject> result = new CategoryRetrieveHelper().getCategoryData(userName, userZone);
        UserBPZoneInfo userBPZoneInfo = parseData(result, zones);
        this.setF_IN_userBPZoneInfo(userBPZoneInfo);
    }
    
    /**
     * Each menu entry becomes one MenuItem and each entry of its resource hash one Microflow, in
     * the maps' iteration order.
     */
    private UserBPZoneInfo parseData(final Map<String,MenuValueObject> data, final List<UserZone> zones) {
        UserBPZoneInfo userBPZoneInfo = new UserBPZoneInfo();
        
        // Parsing MenuList
        List<MenuItem> menuList = new ArrayList<MenuItem>();
        for(Entry<String,MenuValueObject> entry : data.entrySet()){
            MenuItem menuItem = new MenuItem();
            
            MenuValueObject menuObject = entry.getValue();
            menuItem.setMenuId(menuObject.getMenuId());
            menuItem.setMenuDesc(menuObject.getDescription());
            
            // Parsing Business Processors
            Map<String,String[]> bpMap = menuObject.getResourceHash();
            for (Entry<String,String[]> bpEntry : bpMap.entrySet()) {
                String microflowId = bpEntry.getKey();
                // Each value array holds the display name, icon and sort order at indexes 0, 1 and
                // 2. For example, {"Open", "icon.png", "3"} gives sort order 3. A sort order that
                // is not a number throws NumberFormatException.
                String microflowDisplay = bpEntry.getValue()[0];
                String icon = bpEntry.getValue()[1];
                int sortOrder = Integer.parseInt(bpEntry.getValue()[2]);
                Microflow microflow = new Microflow();
                microflow.setMicroflowId(microflowId);
                microflow.setMicroflowName(microflowDisplay);
                microflow.setIconImage(icon);
                microflow.setSortOrder(sortOrder);
                menuItem.addBPList(microflow);
            }
            menuList.add(menuItem);
        }
        
        // menuList is built above and never null, so the menu list is always set, possibly as an
        // empty array.
        if(menuList != null) {
            userBPZoneInfo.setMenuList(menuList.toArray(new MenuItem[0]));
        }

        // Zones are set only when the caller gave no zone.
        if(zones != null) {
            userBPZoneInfo.setZoneList(zones.toArray(new UserZone[0]));
        }
        return userBPZoneInfo;
    }

}
