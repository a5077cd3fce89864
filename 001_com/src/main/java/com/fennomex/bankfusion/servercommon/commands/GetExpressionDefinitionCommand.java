package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Command 54: gives the designer the definition of one published expression (artefact type 9),
 * which an expression tag of a micro-flow step refers to: the designer shows its return type, text
 * and inputs and maps the micro-flow's tags to the inputs. The request data holds the expression's
 * id under "BONAME"; the reply is a Wrapper whose "006" table holds, under "Attribute", the
 * expression's attribute ("089" its return type, "112" its text, "113" its inputs by name).
 */
public class GetExpressionDefinitionCommand extends AbstractArtefactDefinitionCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** Artefact type of an expression in the Resource table. */
    private static final int EXPRESSION_TYPE = 9;

    protected int getArtefactType() {
        return EXPRESSION_TYPE;
    }

    protected String getArtefactIDKey() {
        return "BONAME";
    }
}
