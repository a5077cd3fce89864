/*
 * Subclasses the common runtime environment under this package; its only additions are a serial ID
 * and a constructor that passes the message transformer to the parent.
 */
package com.fennomex.bankfusion.servercommon.commands;

/**
 * BankFusionEnvironment class is for Bank Fusion environment 
 * 
 */
public class BankFusionEnvironment extends com.oblatro.bankfusion.common.runtime.BankFusionEnvironment
{
    private static final long serialVersionUID = 2696830998334766466L;

    public BankFusionEnvironment(Object msgTransformer) {
        super(msgTransformer);
    }
}
