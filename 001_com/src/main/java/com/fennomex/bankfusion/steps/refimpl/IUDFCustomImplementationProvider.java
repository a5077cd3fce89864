/*
 * Single-method contract mapping a map of inputs to an untyped result object.
 */
package com.fennomex.bankfusion.steps.refimpl;

import java.util.Map;

public interface IUDFCustomImplementationProvider {

    public Object process(Map<?, ?> inputMap);

}
