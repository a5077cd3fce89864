/*
 * Removes, in one bulk delete, every MenuLink row in which the given category id is either the
 * child or the parent menu. A null or empty category id returns without touching the table.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Deletes the menu links in which the given category is the child or the parent menu.
 */
public class DeleteMenuLinkEntries extends AbstractDeleteMenuLinkEntries implements IDeleteMenuLinkEntries {

    public static final String cvsRevision = "$Revision: 1.1 $";
    private static final transient Log logger = LogFactory.getLog(DeleteMenuLinkEntries.class.getName());

    static {

        Tracer.register(cvsRevision);

    }

    public DeleteMenuLinkEntries() {
        super();
    }

    public DeleteMenuLinkEntries(BankFusionEnvironment env) {
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        String categoryId = getF_IN_CategoryID();
        if (categoryId == null || categoryId.equals("")) {
            return;
        }
        ArrayList<String> params = new ArrayList<String>();
        // The id is added twice to fill both placeholders of the OR query.
        params.add(categoryId);
        params.add(categoryId);
        BankFusionThreadLocal.getPersistanceFactory()
                .bulkDelete(
                        "MenuLink",
                        "WHERE f_CHILDMENUID=? OR f_PARENTMENUID=?", params);
    }

}
