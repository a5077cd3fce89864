package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.common.runtimeworkbench.CategoryDT;
import com.fennomex.bankfusion.bo.refimpl.IBOCategorisation;
import com.fennomex.bankfusion.bo.refimpl.IBOCategoryArtefactLink;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Command 58: gives the categories of the artefact categorisation, which the designer's category
 * view arranges into its tree. The reply is a HashMap from each category's id to its CategoryDT:
 * id, parent id ("-1" for a root category), display name, whether it is mandatory, and the ids of
 * the artefacts filed under it (its links to artefacts). The child categories are left for the
 * designer to attach.
 */
public class GetCategoriesCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        HashMap categories = new HashMap();
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        inTransaction(factory, () -> {
            Iterator rows = factory.findAll("Categorisation", null, true).iterator();
            while (rows.hasNext()) {
                IBOCategorisation row = (IBOCategorisation) rows.next();
                CategoryDT category = new CategoryDT();
                category.setId(row.getBoID());
                category.setParentId(row.getF_PARENTID());
                category.setDisplayName(row.getF_DISPLAYNAME());
                category.setMandatory(row.isF_ISMANDATORY());
                categories.put(category.getId(), category);
            }
            Iterator links = factory.findAll("CategoryArtefactLink", null, true).iterator();
            while (links.hasNext()) {
                IBOCategoryArtefactLink link = (IBOCategoryArtefactLink) links.next();
                CategoryDT category = (CategoryDT) categories.get(link.getF_CATEGORYID());
                if (category != null) {
                    category.getArtefactList().add(link.getF_ARTEFACTID());
                }
            }
            return null;
        });
        return categories;
    }
}
