package com.oblatro.bankfusion.rule;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

/**
 * The validation rules of an application, per artefact type.
 */
public class Application {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String id;

    private List<Artefact> artefact = new ArrayList<Artefact>();

    /**
     * @return the id of the application
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Artefact> getArtefact() {
        return artefact;
    }

    public void setArtefact(List<Artefact> artefact) {
        this.artefact = artefact;
    }
}
