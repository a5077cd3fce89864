/*
 * Declares a step contract with no inputs and four outputs: a Boolean flag and a collection for
 * events, and a Boolean flag and a collection for tasks. Each flag and each collection has its own
 * getter and setter, and getOutDataMap exposes the outputs as a raw Map.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/*
 *       Defines the contract for the implementation class of the CollectibleTasksEventsInProcess step.
 */
public interface ICollectibleTasksEventsInProcess extends Processable {

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public static final String OUT_IsCollectibleEvents = "IsCollectibleEvents";

    /**
     * The Boolean wrapper can hold null, and standard JavaBeans introspection recognises an
     * is-prefixed getter as a property reader only when it returns primitive boolean.
     */
    Boolean isF_OUT_IsCollectibleEvents();

    void setF_OUT_IsCollectibleEvents(Boolean isCollectibleEvents);
    public static final String OUT_CollectibleEvents = "CollectibleEvents";

    bf.com.oblatro.bankfusion.attributes.EventsCollection getF_OUT_CollectibleEvents();

    void setF_OUT_CollectibleEvents(bf.com.oblatro.bankfusion.attributes.EventsCollection collectibleEvents);
    public static final String OUT_IsCollectibleTasks = "IsCollectibleTasks";

    Boolean isF_OUT_IsCollectibleTasks();

    void setF_OUT_IsCollectibleTasks(Boolean isCollectibleTasks);
    public static final String OUT_CollectibleTasks = "CollectibleTasks";

    bf.com.oblatro.bankfusion.attributes.TasksCollection getF_OUT_CollectibleTasks();

    void setF_OUT_CollectibleTasks(bf.com.oblatro.bankfusion.attributes.TasksCollection collectibleTasks);

    Map getOutDataMap();

}
