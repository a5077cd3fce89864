package com.fennomex.bankfusion.core;

/**
 * The constants under the name most of the code imports. Everything is inherited from
 * {@link com.oblatro.bankfusion.common.constant.CommonConstants}, so both names share the same
 * values.
 */
public class CommonConstants extends com.oblatro.bankfusion.common.constant.CommonConstants {

    public static final String cvsRevision = "$Revision: 1.1 $";

    protected CommonConstants() {
    }
}
