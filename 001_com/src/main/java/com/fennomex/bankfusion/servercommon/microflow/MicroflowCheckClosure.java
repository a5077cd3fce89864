/*
 * Carries the manager, microflow ID, environment and join point into the security aspect's around
 * advice, so that running the closure reaches MFManager's lookup body.
 */
package com.fennomex.bankfusion.servercommon.microflow;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MicroflowCheckClosure extends AroundClosure {

    public MicroflowCheckClosure(final Object[] state) {
        super(state);
    }

    public Object run(final Object[] args) {
        final Object[] state = super.state;
        // Takes its inputs from the captured state, not from args, using the indices fixed by
        // MFManager.
        return ((MFManager) state[0]).getMicroflowCheckBody((String) state[1], (BankFusionEnvironment) state[2], (JoinPoint) state[3]);
    }

}
