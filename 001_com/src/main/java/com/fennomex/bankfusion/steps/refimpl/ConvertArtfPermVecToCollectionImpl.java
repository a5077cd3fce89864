package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AddArtefactPermission;
import bf.com.oblatro.bankfusion.attributes.ArtefactPermission;
import bf.com.oblatro.bankfusion.attributes.ArtefactPermissionList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * <b> Step ConvertArtfPermVecToCollection </b>
 * </p>
 * 
 * <p>
 * <b> Responsibilities </b>
 * </p>
 * <ul>
 * <li>&#9679; This step will convert the Granted Artefact perm collection to list
 * </li>
 * </ul>
 */
public class ConvertArtfPermVecToCollectionImpl extends AbstractConvertArtfPermVecToCollection {

    public static final String cvsRevision = "$Revision: 1.1 $";

    private static final transient Log logger = LogFactory
            .getLog(ConvertArtfPermVecToCollectionImpl.class.getName());

    static {
        Tracer.register(cvsRevision);
    }

    public ConvertArtfPermVecToCollectionImpl() {
        super();
    }

    public ConvertArtfPermVecToCollectionImpl(BankFusionEnvironment env) {
        super();
    }

    /**
     * Builds one ArtefactPermissionList named by the PermName input. It holds one
     * ArtefactPermission per row of the granted table, in row order, and only the ARTEFACTID tag
     * of each row is copied.
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        VectorTable grantedPerm = getF_IN_GrantedArtefactPerms();
        String permName = getF_IN_PermName();
        
        // create the Output ArtefactPermissionList
        ArtefactPermissionList permList = new ArtefactPermissionList();
        permList.setPermissionName(permName);

        ArtefactPermission artefactPerm = null;
        
        // create the AddArtefactPermission
        AddArtefactPermission addArtefactPermission = new AddArtefactPermission();
        
        // create the permission object array
        ArtefactPermission[] permObjArray = new ArtefactPermission[grantedPerm
                .size()];
        // The array above is sized to the row count, so toArray fills and returns that same array.
        // An empty table gives an empty array.
        List<ArtefactPermission> artefactPermList = new ArrayList<ArtefactPermission>();
        
        for (int i = 0; i < grantedPerm.size(); i++) {
            artefactPerm = new ArtefactPermission();
            Map permMap = grantedPerm.getRowTags(i);
            // A row without an ARTEFACTID tag gives a permission with a null id, and that
            // permission is still added.
            artefactPerm.setARTEFACTID((String) permMap.get("ARTEFACTID"));
            // add the permission 
            artefactPermList.add(artefactPerm);
        }
        
        // set the artefact permission 
        addArtefactPermission.setArtefactPermission(artefactPermList.toArray(permObjArray));
        
        // set the add artefact permission object
        permList.setAddArtefactPermission(addArtefactPermission);
        // set the Output ArtefactPermissionList
        setF_OUT_artefactPermList(permList);
    }

}
