package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOPermission;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetPermissionIdForPermissionName extends AbstractGetPermissionIdForPermissionName implements
        IGetPermissionIdForPermissionName {

    public static final String cvsRevision = "$Revision: 1.1 $";

    private static final transient Log logger = LogFactory.getLog(GetPermissionIdForPermissionName.class.getName());

    public GetPermissionIdForPermissionName() {
        super();
    }

    public GetPermissionIdForPermissionName(BankFusionEnvironment env) {
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        /**
         * Looks up the Permission object by its name (case-insensitive) to get its ID.
         */
        String permissionName = this.getF_IN_PermissionName();
        String permissionId = null;
        // Both sides are upper-cased for the match, and quotes in the name are doubled. At most 20
        // rows are fetched.
        Iterator iter = BankFusionThreadLocal.getPersistanceFactory().findByQuery("Permission",
                "WHERE UPPER (f_PERMISSIONNAME)='" + permissionName.toUpperCase().replace("'", "''") + "'", 20,
                true);

        // If several permissions match, the last one iterated wins. If none match, the output is
        // set to null.
        while (iter.hasNext()) {
            IBOPermission permissionObject = (IBOPermission) iter.next();
            permissionId = permissionObject.getBoID();
            // reads the permission id from the above object with getBoID()
        }

        this.setF_OUT_PermissionId(permissionId);
        // call the set method to set the permission id to the output parameter

    }

}
