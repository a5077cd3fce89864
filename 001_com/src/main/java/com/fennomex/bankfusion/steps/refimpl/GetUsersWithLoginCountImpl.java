/*
 * Builds a table of other users whose login count is above zero, optionally narrowed by a LIKE
 * pattern on the user id. process writes one query text joining User and UserLoginNode. The query
 * leaves out the current thread's user and the id "system". It runs the query through the
 * environment's factory, then turns each result into a row map holding BOID and a SELECT flag.
 * Only the first row gets SELECT true. The table and its row count both go to the outputs.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericPersistentObject;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GetUsersWithLoginCountImpl extends AbstractGetUsersWithLoginCount {
    /**
     * Padded with spaces so each appended condition stays apart from the tokens around it.
     */
    static final String AND_STRING = " AND ";

    static final String LIKE = " LIKE ";

    /**
     * env is not used, and nothing is set up here.
     */
    public GetUsersWithLoginCountImpl(BankFusionEnvironment env) {
    }

    /**
     * Lists the logged-in users other than the current user and system.
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

        VectorTable userLists = new VectorTable();
        List userList = null;
        Map userMap = null;
        GenericPersistentObject connectedUser;

        // The current user id is read from the thread-local context at call time, so which user is
        // left out depends on who calls.
        final StringBuilder whereClause = new StringBuilder(
                "SELECT user.boID as userName " +
                " from User as user, UserLoginNode as userLgNd where user.boID = userLgNd.f_USERNAME AND user.boID !=").append("'")
                .append(BankFusionThreadLocal.getUserId()).append("'").append(GetUsersWithLoginCountImpl.AND_STRING).append("user.")
                .append("boID").append(" !=").append("'").append("system").append("'").append(GetUsersWithLoginCountImpl.AND_STRING)
                .append("userLgNd.").append("f_LOGINCOUNT").append(" > ").append("0");
        String searchUser = getF_IN_searchUser();
        // Null and empty both mean no filter. The search text is used as given, so any wildcard
        // must be part of the input itself.
        if (searchUser != null && !"".equals(searchUser)) {
            // quotes are doubled so the search text stays inside the literal
            whereClause.append(GetUsersWithLoginCountImpl.AND_STRING).append("user.").append("boID").append(GetUsersWithLoginCountImpl.LIKE)
                    .append("'").append(searchUser.replace("'", "''")).append("'");
        }
        // The whole statement is passed as text with no parameter list; each returned object's
        // data map is keyed by the alias userName.
        userList = env.getFactory().findByQuery(null, whereClause.toString(), null, false);

        // Works as a one-shot flag: 0 until the first row is written, then 1.
        int startRec = 0;
        // create the list from the query

        if (userList != null && !userList.isEmpty()) {
            final Iterator iterator = userList.iterator();
            while (iterator.hasNext()) {

                connectedUser = (GenericPersistentObject) iterator.next();
                final Map data = connectedUser.getDataMap();

                userMap = new HashMap();
                userMap.put("BOID", data.get("userName"));
                // tick the first user
                if (startRec == 0) {
                    userMap.put("SELECT", true);
                    startRec = 1;
                } else {
                    userMap.put("SELECT", false);
                }

                // Each row map is appended through a VectorTable built from it, so rows keep the
                // query's order.
                userLists.addAll(new VectorTable(userMap));
            }
        }

        setF_OUT_UserList(userLists);
        setF_OUT_UserList_NOOFROWS(userLists.size());

    }

}
