/*
 * Gives the working-day FlexibleDateProvider interface a name in this package, adding no members.
 */
package com.fennomex.bankfusion.workingdays.core;

public interface FlexibleDateProvider extends com.oblatro.bankfusion.subsystem.workingday.FlexibleDateProvider {
     
}
