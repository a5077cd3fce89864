/*
 * Holds one GroupSupervisorLink record pairing a group id with a supervisor group id, with the
 * record id kept in the inherited boID and exposed as BFIDPK. Setters report old and new values to
 * FieldChangeHelper before storing them, and getDataMap and updateFromMap use the same keys so
 * their maps round-trip. No finders are added beyond the inherited ones.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.util.Map;

public class BOGroupSupervisorLinkImpl extends SimplePersistentObjectImpl implements IBOGroupSupervisorLink {

    /**
     * attribute declaration
     */
    private String f_SUPERVISORGROUPID = "";
    private String f_GROUPID = "";

    /**
     * attribute getter/setter
     */

    public String getF_SUPERVISORGROUPID() {
        return f_SUPERVISORGROUPID;
    }

    public void setF_SUPERVISORGROUPID( String param ) {
        // The helper is called before the assignment, so it receives the old value still held in
        // the field.
        FieldChangeHelper.setFieldValue( this, "f_SUPERVISORGROUPID", this.f_SUPERVISORGROUPID, param );
        this.f_SUPERVISORGROUPID = param;
    }

    public String getF_GROUPID() {
        return f_GROUPID;
    }

    public void setF_GROUPID( String param ) {
        FieldChangeHelper.setFieldValue( this, "f_GROUPID", this.f_GROUPID, param );
        this.f_GROUPID = param;
    }

    public String getF_BFIDPK() {
        // BFIDPK is an alias for the inherited boID; there is no separate field to keep in sync.
        return this.getBoID();
    }

    public void setF_BFIDPK( String param ) {
        this.setBoID( param );
    }

    /**
     * SQMethod overrides & Finders
     */

    public String getBOName() {
        return "GroupSupervisorLink";
    }

    public Map getFinderMethods() {
        // Returns the inherited finder map unchanged.
        Map finderMethods = super.getFinderMethods();
        return finderMethods;
    }

    public RuntimeBOMethod getFinderMethod( String methodName ) {
        return (RuntimeBOMethod) super.getFinderMethods().get( methodName );
    }

    public Map getDataMap() {
        Map dataMap = super.getDataMap();

        dataMap.put( "f_SUPERVISORGROUPID", f_SUPERVISORGROUPID );
        dataMap.put( "f_GROUPID", f_GROUPID );
        // The id is exported under "boID", which updateFromMap prefers over "f_BFIDPK".
        dataMap.put( "boID", this.getBoID() );

        return dataMap;
    }

    public void updateFromMap( java.util.Map valueMap ) throws BankFusionException {
        if ( valueMap.containsKey( "f_SUPERVISORGROUPID" ) ) {
            setF_SUPERVISORGROUPID( getSTRINGValue( valueMap.get( "f_SUPERVISORGROUPID" ) ) );
        }
        if ( valueMap.containsKey( "f_GROUPID" ) ) {
            setF_GROUPID( getSTRINGValue( valueMap.get( "f_GROUPID" ) ) );
        }
        // Keys that are absent leave their fields untouched; if both "boID" and "f_BFIDPK" are
        // present, "boID" sets the id and "f_BFIDPK" is ignored.
        if ( valueMap.containsKey( "boID" ) ) {
            setBoID( getSTRINGValue( valueMap.get( "boID" ) ) );
        } else if ( valueMap.containsKey( "f_BFIDPK" ) ) {
            this.setBoID( getSTRINGValue( valueMap.get( "f_BFIDPK" ) ) );
        }
    }
}
