/*
 * Turns a PermissionNames complex into a table with one PermissionName row per name, in input
 * order. It also outputs the row count. A null input gives an empty table and a count of 0.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PermissionNames;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConvertToPermissionNamesList extends AbstractConvertToPermissionNamesList implements
    IConvertToPermissionNamesList
{
    public static final String cvsRevision = "$Revision: 1.1 $";
    private static final transient Log logger = LogFactory
            .getLog(ConvertToPermissionNamesList.class.getName());
    static 
    {
        Tracer.register(cvsRevision);
    }

    public ConvertToPermissionNamesList()
    {
        super();
    }

    /**
     * Ignores the environment and calls the no-argument superclass constructor.
     */
    public ConvertToPermissionNamesList(BankFusionEnvironment env)
    {
        super();
    }

    /**
     * @see com.fennomex.bankfusion.steps.refimpl.IConvertToPermissionNamesList#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
     */
    public void process(BankFusionEnvironment env) throws BankFusionException
    {
        final PermissionNames permissionNames = getF_IN_inputNamesComplex();
        final VectorTable outPutCollection = new VectorTable();
        if (permissionNames != null)
        {
            for (int i = 0; i < permissionNames.getPermissionNameCount(); i++)
            {
                // Each name becomes a one-entry map wrapped in its own VectorTable and appended,
                // so three names give three rows.
                final HashMap map = new HashMap();
                map.put("PermissionName", permissionNames.getPermissionName(i));
                outPutCollection.addAll(new VectorTable(map));
            }
        }
        setF_OUT_PermissionNamesCollection(outPutCollection);
        // The count is taken from the finished table rather than from the input, so it matches the
        // rows actually output.
        setF_OUT_PermissionNamesCollection_NOOFROWS(outPutCollection.size());
    }
}
