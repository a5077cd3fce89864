package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation;

import com.fennomex.bankfusion.utils.Tracer;

public class ConflictImpl implements Conflict {

    public static final String CVS_REVISION = "$Revision: 1.2 $";

    static {                                                                              
        Tracer.register(CVS_REVISION);                                                    
    }                                                                                     
                                                                                          
    private boolean resolvable;
    public boolean tricklingDown;
    private String description;

    /**
     * Constructor.
     */
    public ConflictImpl() {
        super();
        resolvable = false;
        description = "";
        tricklingDown = true;
    }

    /**
     * @return Returns if true the conflict is resolvable programatically else false.
     */
    @Override
    public boolean isResolvable() {
        return resolvable;
    }

    /**
     * @param resolvable
     *            Sets the resolvable to the specified value.
     */
    public void setResolvable(boolean resolvable) {
        this.resolvable = resolvable;
    }

    /**
     * @return Returns if true if the conflict could trickle down (propagate) to it's parent else false.
     */
    @Override
    public boolean isTricklingDown() {
        return tricklingDown;
    }

    /**
     * @param tricklingDown
     *            Sets if the conflict should trickle down or not.
     */
    public void setTricklingDown(boolean tricklingDown) {
        this.tricklingDown = tricklingDown;
    }

    /**
     * @return Returns the description.
     */
    @Override
    public String getDescription() {
        return description;
    }

    /**
     * @param description
     *            Sets the description to the specified value.
     */
    protected void setDescription(String description) {
        this.description = description;
    }

}
