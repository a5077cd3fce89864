package com.oblatro.bankfusion.subsystem.postingengine;

import java.util.ArrayList;

/**
 * Posts one leg (a list of posting messages) through the posting engine. It is a Runnable: run()
 * posts the messages given when the processor was made, after which getResult() holds the
 * posting responses and isPostingSuccessful() tells whether any of them failed.
 */
public interface IPostingLegProcessor extends Runnable {

    public final static String cvsRevision = "$Revision: 1.1 $";

    /**
     * @return the list of IPostingResponse objects (or exceptions) produced by the posting; before
     *         run() has finished, the result list the processor was made with
     */
    public abstract ArrayList getResult();

    /**
     * @return true when no response of the result indicates a failure
     */
    public abstract boolean isPostingSuccessful();
}
