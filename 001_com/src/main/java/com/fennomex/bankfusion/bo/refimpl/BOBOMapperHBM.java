/*
 * Describes how the BOMapper business object is stored: the class it loads into, its table, the
 * field each column fills, and the column returned by getBOID. Each addColumn result is held in
 * prop only so the version column can be handed on.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BOBOMapperHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOBOMapperImpl";
    }

    public String getBOName() {
        return "BOMapper";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_BOMAPPER";
    }

    public void addAllColumns() {

        Property prop = null;
        prop = addColumn("BFDISPLAYNAME", "java.lang.String", false, "f_DISPLAYNAME", true);

        prop = addColumn("BFANYTYPEMAPFLAG", "yes_no", false, "f_ANYTYPEMAPFLAG");

        prop = addColumn("BFUDFENABLEDANYTYPE", "java.lang.String", false, "f_UDFENABLEDANYTYPE", true);

        prop = addColumn("VERSIONNUM", "int", false, "versionNum");
        // The flag is set and addVersionColumn gets prop straight after the VERSIONNUM call, since
        // prop holds whatever column was added last; putting another addColumn between them would
        // pass the wrong property.
        versionNumSet = true;
        addVersionColumn(prop);

        prop = addColumn("BFISUDFENABLED", "yes_no", false, "f_ISUDFENABLED");

        prop = addColumn("BFBASEXSD", "java.lang.String", false, "f_BASEXSD", true);

        prop = addColumn("BFAPPLICATIONID", "java.lang.String", false, "f_APPLICATIONID", true);

        prop = addColumn("BFMAPDATA", "byte[]", false, "f_MAPDATA", true);

    }

    public String getBOID() {
        return "BFARTEFACTIDPK";
    }
}
