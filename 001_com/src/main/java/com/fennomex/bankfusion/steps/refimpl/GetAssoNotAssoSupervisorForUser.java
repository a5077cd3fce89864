/*
 * Splits the supervisor users into those already linked to a given user and those that could still
 * be linked. It reads the user's supervisor ids from UserSupervisorLink into a set. It then loads
 * every user of type "S" other than the user itself, ordered by boID, and sends each one to the
 * associated or the available table depending on whether its id is in the set. Both tables and
 * their row counts are set as outputs.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GetAssoNotAssoSupervisorForUser extends AbstractGetAssoNotAssoSupervisorForUser {

    private static final long serialVersionUID = 1L;

    public void init(BankFusionEnvironment env) throws BankFusionException {
    }

    public GetAssoNotAssoSupervisorForUser(BankFusionEnvironment env) {
        super(env);

    }

    public GetAssoNotAssoSupervisorForUser() {
        super();
        // Blank Constructor.
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
        String userId = getF_IN_userID();

        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

        ArrayList<String> userSuperVisorParam = new ArrayList<String>(1);
        userSuperVisorParam.add(userId);
        String whereClause = " WHERE f_USERID= ? ";

        List<String> supervisorColumnNames = new ArrayList<String>(1);
        supervisorColumnNames.add("f_SUPERVISORID");

        // Only one column is requested, so each element is a supervisor id. toString below turns
        // it into the string form that the membership test compares against.
        List superVisorList = factory.findByQuery("UserSupervisorLink", whereClause,
                userSuperVisorParam, null,supervisorColumnNames, true);
        Set<String> associatedSuperVisorSet = new HashSet<String>();
        for (int i = 0; i < superVisorList.size(); i++) {
            associatedSuperVisorSet.add(superVisorList.get(i).toString());
        }
        // Excluding the user's own id means a user is never offered as their own supervisor. The
        // ascending boID order carries over into both output tables.
        String query = " WHERE boID!= ? AND f_USERTYPE= ?  order by boID asc";
        ArrayList<String> userParam = new ArrayList<String>(2);
        userParam.add(userId);
        userParam.add("S");
        List<IBOUser> userList = factory.findByQuery("User", query, userParam, null,true);
        VectorTable associatedSupervisorList = new VectorTable();
        VectorTable availSupervisorList = new VectorTable();

        IBOUser superVisor = null;
        Map<String, Object> userMap = null;
        for (int j = 0; j < userList.size(); j++) {
            superVisor = userList.get(j);
            userMap = new HashMap<String, Object>();
            // Both USERID and BOID carry the boID, and SELECT starts false so that no row is
            // ticked in advance.
            userMap.put("USERID", superVisor.getBoID());
            userMap.put("BOID", superVisor.getBoID());
            userMap.put("SELECT", false);
            if (associatedSuperVisorSet.contains(superVisor.getBoID())) {
                associatedSupervisorList.addAll(new VectorTable(userMap));
            }
            else {
                availSupervisorList.addAll(new VectorTable(userMap));
            }
        }

        setF_OUT_supervisorList(associatedSupervisorList);
        setF_OUT_supervisorList_NOOFROWS(associatedSupervisorList.size());
        setF_OUT_userList(availSupervisorList);
        setF_OUT_userList_NOOFROWS(availSupervisorList.size());

    }
}
