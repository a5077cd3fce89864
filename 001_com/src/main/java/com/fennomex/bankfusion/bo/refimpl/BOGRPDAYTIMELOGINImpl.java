/*
 * Holds one GRPDAYTIMELOGIN business-object record: a group key in f_GRPPKID, seven day-named int
 * fields, two Time fields and two warning ints, with the record's id kept in the inherited boID.
 * Each field setter passes the field name, old value and new value to FieldChangeHelper before
 * storing, so changes made directly or through updateFromMap are reported the same way. getDataMap
 * exports the fields under keys equal to their field names, and updateFromMap reads those same
 * keys back, so a map from one can be fed to the other. Besides the inherited finders, the class
 * adds one, findByGroupId, keyed on GRPPKID.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.sql.Time;
import java.util.Map;

public class BOGRPDAYTIMELOGINImpl extends SimplePersistentObjectImpl implements IBOGRPDAYTIMELOGIN {

    /**
     * Sets up extension points
     */

    public BOGRPDAYTIMELOGINImpl() {
        super();
        // Registers the IDGenerator interface name under key "131" in the inherited
        // extensionPoints map each time an instance is built.
        extensionPoints.put( "131", "com.fennomex.bankfusion.servercommon.extensionpoints.IDGenerator" );

    }

    /**
     * attribute declaration
     */
    private int f_SATURDAY = 0;
    private int f_WARNINGINTERVAL = 0;
    /**
     * Starts as the empty string rather than null, so getDataMap exports "" for a record whose
     * group key was never set.
     */
    private String f_GRPPKID = "";
    private int f_WARNINGTIME = 0;
    private int f_MONDAY = 0;
    private int f_SUNDAY = 0;
    private int f_FRIDAY = 0;
    private int f_THRUSDAY = 0;
    /**
     * Both Time fields start as new Time(0), the zero-millisecond instant, not null; the setters
     * store whatever they are given, null included.
     */
    private Time f_TIMEOUT = new Time( 0 );
    private int f_TUESDAY = 0;
    private Time f_TIMEIN = new Time( 0 );
    private int f_WEDNESDAY = 0;

    /**
     * attribute getter/setter
     */

    public int getF_SATURDAY() {
        return f_SATURDAY;
    }

    public void setF_SATURDAY( int param ) {
        // The helper call must come before the assignment, because this.f_SATURDAY is read as the
        // old value; swapping the lines would report the new value as both old and new.
        FieldChangeHelper.setFieldValue( this, "f_SATURDAY", this.f_SATURDAY, param );
        this.f_SATURDAY = param;
    }

    public int getF_WARNINGINTERVAL() {
        return f_WARNINGINTERVAL;
    }

    public void setF_WARNINGINTERVAL( int param ) {
        FieldChangeHelper.setFieldValue( this, "f_WARNINGINTERVAL", this.f_WARNINGINTERVAL, param );
        this.f_WARNINGINTERVAL = param;
    }

    public String getF_GRPPKID() {
        return f_GRPPKID;
    }

    public void setF_GRPPKID( String param ) {
        FieldChangeHelper.setFieldValue( this, "f_GRPPKID", this.f_GRPPKID, param );
        this.f_GRPPKID = param;
    }

    public int getF_WARNINGTIME() {
        return f_WARNINGTIME;
    }

    public void setF_WARNINGTIME( int param ) {
        FieldChangeHelper.setFieldValue( this, "f_WARNINGTIME", this.f_WARNINGTIME, param );
        this.f_WARNINGTIME = param;
    }

    public int getF_MONDAY() {
        return f_MONDAY;
    }

    public void setF_MONDAY( int param ) {
        FieldChangeHelper.setFieldValue( this, "f_MONDAY", this.f_MONDAY, param );
        this.f_MONDAY = param;
    }

    public int getF_SUNDAY() {
        return f_SUNDAY;
    }

    public void setF_SUNDAY( int param ) {
        FieldChangeHelper.setFieldValue( this, "f_SUNDAY", this.f_SUNDAY, param );
        this.f_SUNDAY = param;
    }

    public int getF_FRIDAY() {
        return f_FRIDAY;
    }

    public void setF_FRIDAY( int param ) {
        FieldChangeHelper.setFieldValue( this, "f_FRIDAY", this.f_FRIDAY, param );
        this.f_FRIDAY = param;
    }

    public String getF_DAYTIMEID() {
        // DAYTIMEID has no field of its own: it reads and writes the inherited boID, so
        // setF_DAYTIMEID("X") makes getBoID() return "X" and getDataMap export it under "boID",
        // not "f_DAYTIMEID".
        return this.getBoID();
    }

    public void setF_DAYTIMEID( String param ) {
        this.setBoID( param );
    }

    public int getF_THRUSDAY() {
        return f_THRUSDAY;
    }

    public void setF_THRUSDAY( int param ) {
        FieldChangeHelper.setFieldValue( this, "f_THRUSDAY", this.f_THRUSDAY, param );
        this.f_THRUSDAY = param;
    }

    public Time getF_TIMEOUT() {
        return f_TIMEOUT;
    }

    public void setF_TIMEOUT( Time param ) {
        FieldChangeHelper.setFieldValue( this, "f_TIMEOUT", this.f_TIMEOUT, param );
        this.f_TIMEOUT = param;
    }

    public int getF_TUESDAY() {
        return f_TUESDAY;
    }

    public void setF_TUESDAY( int param ) {
        FieldChangeHelper.setFieldValue( this, "f_TUESDAY", this.f_TUESDAY, param );
        this.f_TUESDAY = param;
    }

    public Time getF_TIMEIN() {
        return f_TIMEIN;
    }

    public void setF_TIMEIN( Time param ) {
        FieldChangeHelper.setFieldValue( this, "f_TIMEIN", this.f_TIMEIN, param );
        this.f_TIMEIN = param;
    }

    public int getF_WEDNESDAY() {
        return f_WEDNESDAY;
    }

    public void setF_WEDNESDAY( int param ) {
        FieldChangeHelper.setFieldValue( this, "f_WEDNESDAY", this.f_WEDNESDAY, param );
        this.f_WEDNESDAY = param;
    }

    /**
     * SQMethod overrides & Finders
     */

    public String getBOName() {
        // Same name as the mapping configurator in this package uses, GRPDAYTIMELOGIN, binding
        // this object to its mapping.
        return "GRPDAYTIMELOGIN";
    }

    private RuntimeBOMethod getFindByGroupId() {
        // A new RuntimeBOMethod is built on every call, so callers that change the returned object
        // do not affect later lookups.
        RuntimeBOMethod boMethod = new RuntimeBOMethod();
        boMethod.setName( "findByGroupId" );
        boMethod.setMethodClassName( "com.fennomex.bankfusion.servercommon.core.FrameworkFinderMethods" );
        String[] paramNames = new String[1];
        Class<?>[] paramClasses = new Class[1];
        paramNames[0] = "GRPPKID";
        // The parameter class is taken from the class of DataType.STRING's initial value, keeping
        // it in step with how the framework types string values.
        paramClasses[0] = DataType.STRING.getInitialValue().getClass();
        boMethod.setParamNames( paramNames );
        boMethod.setParamClasses( paramClasses );
        // Marks the finder as returning a vector, so one group id may match several records.
        boMethod.setReturningVector( true );
        return boMethod;
    }

    public Map getFinderMethods() {
        // Adds findByGroupId to whatever map the superclass returns, so the result holds the
        // inherited finders plus this one.
        Map finderMethods = super.getFinderMethods();
        finderMethods.put( "findByGroupId", getFindByGroupId() );
        return finderMethods;
    }

    public RuntimeBOMethod getFinderMethod( String methodName ) {
        if ( "findByGroupId".equals( methodName ) ) {
            return getFindByGroupId();
        } else {
            // Any other name is looked up in the inherited finder map; a name not in that map
            // gives the map's missing-key result, null for a standard Map.
            return (RuntimeBOMethod) super.getFinderMethods().get( methodName );
        }
    }

    public Map getDataMap() {
        Map dataMap = super.getDataMap();

        // Int fields are boxed as Integer, so consumers of the map see objects, for example
        // f_SATURDAY 1 becomes Integer 1.
        dataMap.put( "f_SATURDAY", new Integer( f_SATURDAY ) );
        dataMap.put( "f_WARNINGINTERVAL", new Integer( f_WARNINGINTERVAL ) );
        dataMap.put( "f_GRPPKID", f_GRPPKID );
        dataMap.put( "f_WARNINGTIME", new Integer( f_WARNINGTIME ) );
        dataMap.put( "f_MONDAY", new Integer( f_MONDAY ) );
        dataMap.put( "f_SUNDAY", new Integer( f_SUNDAY ) );
        dataMap.put( "f_FRIDAY", new Integer( f_FRIDAY ) );
        // The id goes out under "boID", the key updateFromMap checks first, so the id survives a
        // getDataMap-then-updateFromMap round trip.
        dataMap.put( "boID", this.getBoID() );
        dataMap.put( "f_THRUSDAY", new Integer( f_THRUSDAY ) );
        // The stored Time object itself is put in the map, not a new one.
        dataMap.put( "f_TIMEOUT", f_TIMEOUT );
        dataMap.put( "f_TUESDAY", new Integer( f_TUESDAY ) );
        dataMap.put( "f_TIMEIN", f_TIMEIN );
        dataMap.put( "f_WEDNESDAY", new Integer( f_WEDNESDAY ) );

        return dataMap;
    }

    public void updateFromMap( java.util.Map valueMap ) throws BankFusionException {
        // Only keys present in the map are applied; absent keys leave their fields as they were,
        // so a map holding just "f_MONDAY" changes only f_MONDAY.
        if ( valueMap.containsKey( "f_SATURDAY" ) ) {
            // Values go through the inherited getINTEGERValue conversion and then the setter, so
            // each change is reported to FieldChangeHelper like a direct setter call.
            setF_SATURDAY( getINTEGERValue( valueMap.get( "f_SATURDAY" ) ) );
        }
        if ( valueMap.containsKey( "f_WARNINGINTERVAL" ) ) {
            setF_WARNINGINTERVAL( getINTEGERValue( valueMap.get( "f_WARNINGINTERVAL" ) ) );
        }
        if ( valueMap.containsKey( "f_GRPPKID" ) ) {
            setF_GRPPKID( getSTRINGValue( valueMap.get( "f_GRPPKID" ) ) );
        }
        if ( valueMap.containsKey( "f_WARNINGTIME" ) ) {
            setF_WARNINGTIME( getINTEGERValue( valueMap.get( "f_WARNINGTIME" ) ) );
        }
        if ( valueMap.containsKey( "f_MONDAY" ) ) {
            setF_MONDAY( getINTEGERValue( valueMap.get( "f_MONDAY" ) ) );
        }
        if ( valueMap.containsKey( "f_SUNDAY" ) ) {
            setF_SUNDAY( getINTEGERValue( valueMap.get( "f_SUNDAY" ) ) );
        }
        if ( valueMap.containsKey( "f_FRIDAY" ) ) {
            setF_FRIDAY( getINTEGERValue( valueMap.get( "f_FRIDAY" ) ) );
        }
        // "boID" wins over "f_DAYTIMEID": with {"boID":"A","f_DAYTIMEID":"B"} the id becomes "A"
        // and "B" is ignored.
        if ( valueMap.containsKey( "boID" ) ) {
            setBoID( getSTRINGValue( valueMap.get( "boID" ) ) );
        } else if ( valueMap.containsKey( "f_DAYTIMEID" ) ) {
            this.setBoID( getSTRINGValue( valueMap.get( "f_DAYTIMEID" ) ) );
        }
        if ( valueMap.containsKey( "f_THRUSDAY" ) ) {
            setF_THRUSDAY( getINTEGERValue( valueMap.get( "f_THRUSDAY" ) ) );
        }
        if ( valueMap.containsKey( "f_TIMEOUT" ) ) {
            setF_TIMEOUT( getTIMEValue( valueMap.get( "f_TIMEOUT" ) ) );
        }
        if ( valueMap.containsKey( "f_TUESDAY" ) ) {
            setF_TUESDAY( getINTEGERValue( valueMap.get( "f_TUESDAY" ) ) );
        }
        if ( valueMap.containsKey( "f_TIMEIN" ) ) {
            setF_TIMEIN( getTIMEValue( valueMap.get( "f_TIMEIN" ) ) );
        }
        if ( valueMap.containsKey( "f_WEDNESDAY" ) ) {
            setF_WEDNESDAY( getINTEGERValue( valueMap.get( "f_WEDNESDAY" ) ) );
        }
    }
}
