package com.oblatro.bankfusion.subsystem.batch;

import com.fennomex.bankfusion.gateway.ISubsystemFactory;

/**
 * The factory of the batch subsystem, registered with SubsystemFactory under the subsystem id
 * 108.
 */
public interface IBatchFactory extends ISubsystemFactory {

}
