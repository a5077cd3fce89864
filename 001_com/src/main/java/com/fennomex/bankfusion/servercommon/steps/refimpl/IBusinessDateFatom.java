/*
 * Describes a Processable step with three inputs: a Timestamp REQUIREDDATETIME and the Strings
 * MODE and PAUSE. Each is read and written through its own accessor pair and is also offered in a
 * raw input map.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.sql.Timestamp;
import java.util.Map;

public interface IBusinessDateFatom extends Processable {

    /**
     * Each value repeats the name after IN_, and that text is also the suffix of the matching
     * accessors below.
     */
    public static final String IN_REQUIREDDATETIME = "REQUIREDDATETIME";
    public static final String IN_MODE = "MODE";
    public static final String IN_PAUSE = "PAUSE";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public Timestamp getF_IN_REQUIREDDATETIME();

    public void setF_IN_REQUIREDDATETIME(Timestamp input);

    public String getF_IN_MODE();

    public void setF_IN_MODE(String input);

    public String getF_IN_PAUSE();

    public void setF_IN_PAUSE(String input);
    @SuppressWarnings("unchecked")
    public Map getInDataMap();
}
