/*
 * Splits the artefacts of one type into those granted to a permission and those still available,
 * for display as two selectable lists. It first reads the resource ids linked to the permission
 * from ResourcePermission into a set. It then reads candidate artefacts from ApplicationCategories
 * when an application category is given, and otherwise from Resource, filtered by application name
 * and type. Each candidate becomes a row from getRecord and goes to the granted table when its id
 * is in the set, and to the available table otherwise. Both tables and their row counts are set as
 * outputs.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOApplicationCategories;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GetArtefactsAssociatedWithPermission extends AbstractGetArtefactsAssociatedWithPermission implements
        IGetArtefactsAssociatedWithPermission {

    private static final long    serialVersionUID = 1L;
    public static final String  cvsRevision      = "$Revision: 1.1 $";
    private IRepositoryService repSrv;

    public GetArtefactsAssociatedWithPermission() {
        super();
        // Blank Constructor.
    }

    public GetArtefactsAssociatedWithPermission(BankFusionEnvironment env) {
        super();

    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
        // Type 450 is treated as a range below and matches every f_TYPE from 450 to 499. Any other
        // value matches only itself.
        int artefacttype = getF_IN_ArtefactType();
        String PermissionId = getF_IN_permId();
        String appName = getF_IN_ApplicationName();
        String appCategory = getF_IN_ApplicationCategory();

        String whereClause1 = "";
        List<String> queryParams = null;

        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        String whereClause = "where f_PERMISSIONID= ?";
        List<String> permissionParams = new ArrayList<String>();
        permissionParams.add(PermissionId);
        List<String> resourcePermColumnList = new ArrayList<String>();
        resourcePermColumnList.add("f_RESOURCEID");
        // Only one column is requested, so the query returns bare values and each element is a
        // resource id string. The set built from them drops duplicates and gives constant-time
        // membership tests in both branches.
        List<String> artfPermList = (List<String>) factory.findByQuery("ResourcePermission",
                whereClause, permissionParams, null,resourcePermColumnList,false);
        Set<String> associatedArtefactSet = new HashSet<String>();
        String artfPerm = null;
        for (int i = 0; i < artfPermList.size(); i++) {
            artfPerm =  artfPermList.get(i);
            associatedArtefactSet.add(artfPerm);
        }

        Map<String, Object> artfMap = null;
        VectorTable associatedArtfList = new VectorTable();
        VectorTable availableArtfList = new VectorTable();
        // A null or empty category falls through to the Resource query. A non-empty one requires
        // both the application id and the category to match, bound in that order to the two
        // placeholders.
        if (appCategory != null && !appCategory.equals("")) {
            queryParams = new ArrayList<String>();
            queryParams.add(appName);
            queryParams.add(appCategory);
            if (artefacttype != 450) {
                      // The type is an int, so it is written straight into the clause inside
                      // quotes. For example, type 7 gives "where f_APPLICATIONID = ? and f_TYPE
                      // ='7' and f_APPCATEGORY = ?".
                      whereClause1 = new StringBuilder().append("where f_APPLICATIONID = ?").append(
                    " and f_TYPE ='").append(artefacttype).append("'").append(" and f_APPCATEGORY = ?").toString();
            }
            else {
                      whereClause1 = new StringBuilder().append("where f_APPLICATIONID = ?").append(
                    " and f_TYPE between 450 and 499").append(" and f_APPCATEGORY = ?").toString();
            }

            List<IBOApplicationCategories> appCatPermList = (List<IBOApplicationCategories>) factory
                    .findByQuery("ApplicationCategories", whereClause1, queryParams, false);
            IBOApplicationCategories artf1 = null;
            for (int j = 0; j < appCatPermList.size(); j++) {
                 artf1 = appCatPermList.get(j);
                String resourceId = artf1.getF_RESOURCEID();
                // ApplicationCategories rows supply only a resource id here, so the id is also
                // used as the row's display name.
                artfMap = getRecord(resourceId, resourceId);
                if (associatedArtefactSet.contains(resourceId)) {
                    associatedArtfList.addAll(new VectorTable(artfMap));
                }
                else {
                    availableArtfList.addAll(new VectorTable(artfMap));
                }
            }
            setF_OUT_GrantedArtefacts(associatedArtfList);
            setF_OUT_GrantedArtefacts_NOOFROWS(associatedArtfList.size());
            setF_OUT_AvailableArtefacts(availableArtfList);
            setF_OUT_AvailableArtefacts_NOOFROWS(availableArtfList.size());

        }
        else {
            // queryParams stays null in the "all" and empty-name cases because those clauses have
            // no placeholders. Only a specific name adds a bound parameter.
            whereClause1 = "";
            // "all" drops the application filter entirely. The name must not be null here, since
            // equals is called on it.
            if (appName.equals("all")) {
                if (artefacttype != 450) {
                          whereClause1 = new StringBuilder().append("where f_TYPE ='").append(artefacttype).append("'").toString();
                }
                else {
                    whereClause1 = "where  f_TYPE between 450 and 499";
                }
            }
            else {
                // An empty name selects artefacts that belong to no application, matching a null
                // or empty f_APPLICATIONID.
                if (appName.equals("")) {
                    if (artefacttype != 450) {
                        whereClause1 = new StringBuilder().append("where (f_APPLICATIONID is null OR f_APPLICATIONID='')  and f_TYPE ='").append(
                                artefacttype).append("'").toString();
                    }
                    else {
                        whereClause1 = "where (f_APPLICATIONID is null OR f_APPLICATIONID='')  and f_TYPE between 450 and 499";
                    }
                }
                else {
                    queryParams = new ArrayList<String>();
                    queryParams.add(appName);
                    if (artefacttype != 450) {
                              whereClause1 = new StringBuilder().append("where f_APPLICATIONID = ?").append(
                            " and f_TYPE ='").append(artefacttype).append("'").toString();
                    }
                    else {
                              whereClause1 = new StringBuilder().append("where f_APPLICATIONID = ?").append(
                            " and f_TYPE between 450 and 499").toString();
                    }
                }
            }
               List columnList = new ArrayList();
        columnList.add("f_ARTEFACTID");
        columnList.add("f_DISPLAYNAME");
                  // Two columns are requested, so each result is an Object[]. Index 0 holds the
                  // artefact id and index 1 the display name, in the order they were added to
                  // columnList.
                  List<Object[]> artfTypePermList = (List<Object[]>) factory.findByQuery(
                    "Resource", whereClause1, queryParams, null,columnList, false);
            for (int j = 0; j < artfTypePermList.size(); j++) {
                Object[] obj = artfTypePermList.get(j);
                String   ARTEFACTID = (String) obj[0];
                String DISPLAYNAME = (String) obj[1];

                artfMap = getRecord(ARTEFACTID, DISPLAYNAME);

                // Membership is tested on the artefact id, so here the permission's f_RESOURCEID
                // values are matched against f_ARTEFACTID.
                if (associatedArtefactSet.contains(ARTEFACTID)) {
                    associatedArtfList.addAll(new VectorTable(artfMap));
                }
                else {
                    availableArtfList.addAll(new VectorTable(artfMap));
                }
            }
            setF_OUT_GrantedArtefacts(associatedArtfList);
            setF_OUT_GrantedArtefacts_NOOFROWS(associatedArtfList.size());
            setF_OUT_AvailableArtefacts(availableArtfList);
            setF_OUT_AvailableArtefacts_NOOFROWS(availableArtfList.size());

        }
    }

    /**
     * Builds an unselected output row for the given artefact.
     * 
     * @param artefactId
     * @param disPlayName
     */

    private Map<String, Object> getRecord(String artefactId, String disPlayName) {
        // SELECT starts false so that no row is ticked when the lists are first shown. Callers
        // pass the id as both arguments when no display name is available.
        Map<String, Object> mapForOut = new HashMap<String, Object>();
        mapForOut.put("ARTEFACTID", artefactId);
        mapForOut.put("DISPLAYNAME", disPlayName);
        mapForOut.put("SELECT", false);
        return mapForOut;
    }
}
