package com.fennomex.bankfusion.postingengine.router;

/**
 * This interface describes the output from the posting engine. It describes
 * whether or not the event posted or it failed. It then returns the details
 * of any locations included in the postings that has a particular type of status.
 */
public interface IPostingResponse extends com.oblatro.bankfusion.subsystem.postingengine.IPostingResponse {

    /**
     * CVS revision of class.
     */
    public static final String cvsRevision = "$Revision: 1.4 $";  
}
