/*
 * Declares a step contract that takes a VectorTable and a String and produces one RadiusServer
 * output via process.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RadiusServer;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Extends only Processable and declares no paging keys.
 */
public interface IGetRadiusServerDetails extends Processable {
    static final String IN_RadiusServers = "RadiusServers";
    static final String IN_ServerName = "ServerName";
    /**
     * The ServerDetails output key holds a single RadiusServer, not a table as the RadiusServers
     * input does.
     */
    static final String OUT_ServerDetails = "ServerDetails";

    // processes step using bankfusion environment object (current transaction context)
    public void process(BankFusionEnvironment env) throws BankFusionException;

    // implemented as JavaBean style access to parameters

    public VectorTable getF_IN_RadiusServers();

    public void setF_IN_RadiusServers(VectorTable p);

    public String getF_IN_ServerName();

    public void setF_IN_ServerName(String p);

    /**
     * Returns a raw Map, so values come back as Object.
     */
    public Map getInDataMap();

    public RadiusServer getF_OUT_ServerDetails();

    public void setF_OUT_ServerDetails(RadiusServer p);

    public Map getOutDataMap();
}
