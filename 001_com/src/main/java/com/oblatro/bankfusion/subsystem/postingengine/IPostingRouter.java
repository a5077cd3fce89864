package com.oblatro.bankfusion.subsystem.postingengine;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;

/**
 *  The point of the posting system is a central point that accepts an "intent to post" and returns a "post result".  In between 
 *  it routes the transaction; it might consolidate how many actual hits to the ledger it makes, it might reorder transactions, 
 *  it might take account of a slow down in the rate at which posting is being requested etc.
 */
public interface IPostingRouter {

    /**
     * Routing may consolidate or reorder transactions, so callers should not assume the returned
     * list matches the input order.
     */
    public final static String cvsRevision = "$Revision: 1.2 $";

    /**
     * Posting engine routes a group of posting messages to a suitable post processor (or post 
     * processors) - handling as much functionality of consolidation etc as deemed appropriate
     */
    public abstract ArrayList post(ArrayList postMessages,BankFusionEnvironment env);
}
