package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.common.runtimeworkbench.CategoryDT;
import com.fennomex.bankfusion.bo.refimpl.IBOCategorisation;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.GUIDGen;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Command 60: creates a category of the artefact categorisation under another, from the designer's
 * category view. The request data holds the new category's name ("DISPLAYNAME") and the id of its
 * parent ("PARENTID"). The category is stored under a new GUID id, not mandatory and with no
 * artefacts; the reply is its CategoryDT, which the view adds under the parent.
 */
public class CreateCategoryCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        Map data = commandRequest.getData();
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        IBOCategorisation row = (IBOCategorisation) factory.getStatelessNewInstance("Categorisation");
        row.setBoID(GUIDGen.getNewGUID());
        row.setF_DISPLAYNAME((String) data.get("DISPLAYNAME"));
        row.setF_PARENTID((String) data.get("PARENTID"));
        row.setF_ISMANDATORY(false);
        inTransaction(factory, () -> {
            factory.create("Categorisation", row);
            return null;
        });
        CategoryDT category = new CategoryDT();
        category.setId(row.getBoID());
        category.setParentId(row.getF_PARENTID());
        category.setDisplayName(row.getF_DISPLAYNAME());
        category.setMandatory(false);
        return category;
    }
}
