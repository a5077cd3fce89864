package com.oblatro.bankfusion.subsystem.task;

import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.tasks.ICommonTask;

import java.util.Map;

/**
 * Represents a Task to the Client Systems.
 *
 */
public interface ITask extends ICommonTask{

	void addEvent( IEvent event );

	/**
	 * This is a raw Map, so keys and values are untyped and callers must cast.
	 */
	Map getDetails();
}
