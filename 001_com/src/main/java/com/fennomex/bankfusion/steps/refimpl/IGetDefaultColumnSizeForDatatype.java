/*
 * Declares a processable, non-pageable step that takes one String, datatype, and yields one
 * Integer, columnSize; each constant repeats its accessor suffix.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetDefaultColumnSizeForDatatype extends Processable {

    public static final String IN_datatype = "datatype";

    public static final String OUT_columnSize = "columnSize";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_datatype();

    public void setF_IN_datatype(String datatype);

    public Map getInDataMap();

    /**
     * An Integer wrapper, so a null result must be checked before unboxing to int.
     */
    public Integer getF_OUT_columnSize();

    public void setF_OUT_columnSize(Integer columnSize);

    public Map getOutDataMap();

}
