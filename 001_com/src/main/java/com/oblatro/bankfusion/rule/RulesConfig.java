package com.oblatro.bankfusion.rule;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

/**
 * The validation rules configuration of the designer: the rules of each application.
 */
public class RulesConfig {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private List<Application> application = new ArrayList<Application>();

    public List<Application> getApplication() {
        return application;
    }

    public void setApplication(List<Application> application) {
        this.application = application;
    }
}
