/*
 * Subsystem factory contract that hands out the posting router and posting leg processors.
 */
package com.oblatro.bankfusion.subsystem.postingengine;

import com.fennomex.bankfusion.gateway.ISubsystemFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;

/**
 *  This is the Abstract Factory for the Posting Engine subsystem.
 */
public interface IPostingEngineFactory extends ISubsystemFactory {

    public final static String cvsRevision = "$Revision: 1.2 $";

    public abstract ISequentialPostingRouter getSequentialPostingRouter();

    /**
     * Builds a processor from two lists and the environment; PostingEngineFactory passes them on
     * as posting messages and results.
     */
    public abstract IPostingLegProcessor getPostingLegProcessor(ArrayList arrayList, ArrayList arrayList2, BankFusionEnvironment theEnv);

}
