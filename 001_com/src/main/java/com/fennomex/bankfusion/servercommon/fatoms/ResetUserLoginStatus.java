/*
 * Logs users off through the UserService and sets a status message describing the result. When the
 * log-off-all flag is set, it logs off every user with a login count above zero except the admin
 * given as input; otherwise it logs off only the rows ticked in a user list. The service is looked
 * up once by name from the service manager in a static initializer and shared by all instances.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.persistence.IGenericPersistentObject;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericPersistentObject;
import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.steps.refimpl.AbstractResetUserLoginStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ResetUserLoginStatus extends AbstractResetUserLoginStatus
{
    /**
     * Filled by the static block when the class is loaded, so the service manager is already
     * queried before any instance exists.
     */
    private static IUserService userService;
    static final String AND_STRING = " AND ";
    
    public ResetUserLoginStatus(final BankFusionEnvironment env) {
    }
    
    public void process(final BankFusionEnvironment env) throws BankFusionException {
        if (this.isF_IN_isLogOfAllUsers()) {
            final ArrayList<Object> params = new ArrayList<Object>();
            params.add(this.getF_IN_admin().toString());
            params.add("0");
            // The query joins users to their login nodes. The first placeholder takes the admin
            // input, excluding that user, and the second takes the string 0, so only users whose
            // login count is above zero are returned.
            final String whereClause = new StringBuilder("SELECT user.boID as userName  from User as user, UserLoginNode as userLgNd where user.boID = userLgNd.f_USERNAME AND user.boID!=?").append(AND_STRING).append("userLgNd.").append("f_LOGINCOUNT").append(" > ?").toString();
            final List<GenericPersistentObject> users = (List<GenericPersistentObject>)env.getFactory().findByQuery((String)null, whereClause, params, false);
            // A null or empty result skips the log-off loop, but the success message below is
            // still set.
            if (users != null && !users.isEmpty()) {
                for (final IGenericPersistentObject object : users) {
                    final Map data = object.getDataMap();
                    ResetUserLoginStatus.userService.logOffUser((String)data.get("userName"));
                }
            }
            this.setF_OUT_statusMessage("All Logged in Users are LoggedOff Successfully");
        }
        else {
            // The SELECT and BOID columns are read in parallel: the value at index i in SELECT
            // decides whether the user id at index i in BOID is logged off. The comparison with
            // TRUE ignores case, so true and True count as well.
            final Object[] selectedRows = this.getF_IN_UsersList().getColumn("SELECT");
            final Object[] selectedUsers = this.getF_IN_UsersList().getColumn("BOID");
            boolean flag = false;
            if (selectedRows != null) {
                for (int index = 0; index < selectedRows.length; ++index) {
                    if (selectedRows[index].toString().equalsIgnoreCase("TRUE")) {
                        flag = true;
                        ResetUserLoginStatus.userService.logOffUser(selectedUsers[index].toString());
                    }
                }
            }
            // flag becomes true once at least one row is selected, which chooses between the
            // success message and the prompt to choose an option.
            this.setStatusMessage(flag);
        }
    }
    
    private static IUserService getUserService() {
        final IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        final IUserService userService = (IUserService)sm.getServiceForName("UserService");
        return userService;
    }
    
    private void setStatusMessage(final boolean flag) {
        if (!flag) {
            this.setF_OUT_statusMessage("INFO:Select either All Users or Selective Users option");
        }
        else {
            this.setF_OUT_statusMessage("Selected Users are LoggedOff Successfully");
        }
    }
    
    static {
        ResetUserLoginStatus.userService = getUserService();
    }
}
