package com.fennomex.bankfusion.bo.refimpl;

/**
 * The persistent object interface Task
 *
 */
public interface IBOTask extends com.fennomex.bankfusion.core.SimplePersistentObject
{
    /* The name of the BO. This should be same as entity name in ORM \ BO */
    public static final java.lang.String BONAME = "Task";
    /* Persistent property versionNum for BO Task */
    public static final java.lang.String VERSIONNUM = "versionNum";

    /* Persistent property f_MICROFLOWID for BO Task */
    public static final java.lang.String MICROFLOWID = "f_MICROFLOWID";

    /* Persistent property f_RUNTIMEMICROFLOWID for BO Task */
    public static final java.lang.String RUNTIMEMICROFLOWID = "f_RUNTIMEMICROFLOWID";

    /* Persistent property f_ZONE for BO Task */
    public static final java.lang.String ZONE = "f_ZONE";

    /* Persistent property f_STATUS for BO Task */
    public static final java.lang.String STATUS = "f_STATUS";

    /* Persistent property f_PAYLOAD for BO Task */
    public static final java.lang.String PAYLOAD = "f_PAYLOAD";

    /* Persistent property f_ORIGINALTASKID for BO Task */
    public static final java.lang.String ORIGINALTASKID = "f_ORIGINALTASKID";

    /* Persistent property f_BUSINESSMFNAME for BO Task */
    public static final java.lang.String BUSINESSMFNAME = "f_BUSINESSMFNAME";

    /* Persistent property f_ALLCOMMENTS for BO Task */
    public static final java.lang.String ALLCOMMENTS = "f_ALLCOMMENTS";

    /* Persistent property f_RAISEDAT for BO Task */
    public static final java.lang.String RAISEDAT = "f_RAISEDAT";

    /* Persistent property f_TYPE for BO Task */
    public static final java.lang.String TYPE = "f_TYPE";

    /* Persistent property boID for BO Task */
    public static final java.lang.String TASKID = "boID";

    /* Persistent property f_CHANNELTYPE for BO Task */
    public static final java.lang.String CHANNELTYPE = "f_CHANNELTYPE";

    /* Persistent property f_ALERTAT for BO Task */
    public static final java.lang.String ALERTAT = "f_ALERTAT";

    /* Persistent property f_COMMENT for BO Task */
    public static final java.lang.String COMMENT = "f_COMMENT";

    /* Persistent property f_TASKLISTID for BO Task */
    public static final java.lang.String TASKLISTID = "f_TASKLISTID";

    /* Persistent property f_PROCESSEDAT for BO Task */
    public static final java.lang.String PROCESSEDAT = "f_PROCESSEDAT";

    /* Persistent property f_ALERTTASKNAME for BO Task */
    public static final java.lang.String ALERTTASKNAME = "f_ALERTTASKNAME";

    /* Persistent property f_RAISEDBY for BO Task */
    public static final java.lang.String RAISEDBY = "f_RAISEDBY";
    
    /* Persistent property f_DETAILS for BO Task */
    public static final java.lang.String DETAILS = "f_DETAILS";
    
    /* Persistent property f_PROCESSEDBY for BO Task */
    public static final java.lang.String PROCESSEDBY = "f_PROCESSEDBY";
    
    /* Persistent property f_TASKNAME for BO Task */
    public static final java.lang.String TASKNAME = "f_TASKNAME";

    /**
     * @return Returns the f_MICROFLOWID
     */
    public abstract java.lang.String getF_MICROFLOWID();

    /**
     * @param f_MICROFLOWID The f_MICROFLOWID to set.
     */
    public abstract void setF_MICROFLOWID(java.lang.String f_MICROFLOWID);

    /**
     * @return Returns the f_RUNTIMEMICROFLOWID
     */
    public abstract java.lang.String getF_RUNTIMEMICROFLOWID();

    /**
     * @param f_RUNTIMEMICROFLOWID The f_RUNTIMEMICROFLOWID to set.
     */
    public abstract void setF_RUNTIMEMICROFLOWID(java.lang.String f_RUNTIMEMICROFLOWID);

    /**
     * @return Returns the f_ZONE
     */
    public abstract java.lang.String getF_ZONE();

    /**
     * @param f_ZONE The f_ZONE to set.
     */
    public abstract void setF_ZONE(java.lang.String f_ZONE);

    /**
     * @return Returns the f_STATUS
     */
    public abstract java.lang.String getF_STATUS();

    /**
     * @param f_STATUS The f_STATUS to set.
     */
    public abstract void setF_STATUS(java.lang.String f_STATUS);

    /**
     * @return Returns the f_PAYLOAD
     */
    public abstract byte[] getF_PAYLOAD();

    /**
     * @param f_PAYLOAD The f_PAYLOAD to set.
     */
    public abstract void setF_PAYLOAD(byte[] f_PAYLOAD);

    /**
     * @return Returns the f_ORIGINALTASKID
     */
    public abstract java.lang.String getF_ORIGINALTASKID();

    /**
     * @param f_ORIGINALTASKID The f_ORIGINALTASKID to set.
     */
    public abstract void setF_ORIGINALTASKID(java.lang.String f_ORIGINALTASKID);

    /**
     * @return Returns the f_BUSINESSMFNAME
     */
    public abstract java.lang.String getF_BUSINESSMFNAME();

    /**
     * @param f_BUSINESSMFNAME The f_BUSINESSMFNAME to set.
     */
    public abstract void setF_BUSINESSMFNAME(java.lang.String f_BUSINESSMFNAME);

    /**
     * @return Returns the f_ALLCOMMENTS
     */
    public abstract java.lang.String getF_ALLCOMMENTS();

    /**
     * @param f_ALLCOMMENTS The f_ALLCOMMENTS to set.
     */
    public abstract void setF_ALLCOMMENTS(java.lang.String f_ALLCOMMENTS);

    /**
     * @return Returns the f_RAISEDAT
     */
    public abstract java.sql.Timestamp getF_RAISEDAT();

    /**
     * @param f_RAISEDAT The f_RAISEDAT to set.
     */
    public abstract void setF_RAISEDAT(java.sql.Timestamp f_RAISEDAT);

    /**
     * @return Returns the f_TYPE
     */
    public abstract java.lang.String getF_TYPE();

    /**
     * @param f_TYPE The f_TYPE to set.
     */
    public abstract void setF_TYPE(java.lang.String f_TYPE);

    /**
     * @return Returns the f_CHANNELTYPE
     */
    public abstract java.lang.String getF_CHANNELTYPE();

    /**
     * @param f_CHANNELTYPE The f_CHANNELTYPE to set.
     */
    public abstract void setF_CHANNELTYPE(java.lang.String f_CHANNELTYPE);

    /**
     * @return Returns the f_ALERTAT
     */
    public abstract java.sql.Timestamp getF_ALERTAT();

    /**
     * @param f_ALERTAT The f_ALERTAT to set.
     */
    public abstract void setF_ALERTAT(java.sql.Timestamp f_ALERTAT);

    /**
     * @return Returns the f_COMMENT
     */
    public abstract java.lang.String getF_COMMENT();

    /**
     * @param f_COMMENT The f_COMMENT to set.
     */
    public abstract void setF_COMMENT(java.lang.String f_COMMENT);

    /**
     * @return Returns the f_TASKLISTID
     */
    public abstract java.lang.String getF_TASKLISTID();

    /**
     * @param f_TASKLISTID The f_TASKLISTID to set.
     */
    public abstract void setF_TASKLISTID(java.lang.String f_TASKLISTID);

    /**
     * @return Returns the f_PROCESSEDAT
     */
    public abstract java.sql.Timestamp getF_PROCESSEDAT();

    /**
     * @param f_PROCESSEDAT The f_PROCESSEDAT to set.
     */
    public abstract void setF_PROCESSEDAT(java.sql.Timestamp f_PROCESSEDAT);

    /**
     * @return Returns the f_ALERTTASKNAME
     */
    public abstract java.lang.String getF_ALERTTASKNAME();

    /**
     * @param f_ALERTTASKNAME The f_ALERTTASKNAME to set.
     */
    public abstract void setF_ALERTTASKNAME(java.lang.String f_ALERTTASKNAME);

    /**
     * @return Returns the f_RAISEDBY
     */
    public abstract java.lang.String getF_RAISEDBY();

    /**
     * @param f_RAISEDBY The f_RAISEDBY to set.
     */
    public abstract void setF_RAISEDBY(java.lang.String f_RAISEDBY);

    /**
	 * @return Returns the f_DETAILS
	 */
	public abstract byte[] getF_DETAILS();

	/**
	 * @param f_DETAILS The f_DETAILS to set.
	 */
	public abstract void setF_DETAILS(byte[] f_DETAILS);

	/**
     * @return Returns the f_PROCESSEDBY
     */
    public abstract java.lang.String getF_PROCESSEDBY();

    /**
     * @param f_PROCESSEDBY The f_PROCESSEDBY to set.
     */
    public abstract void setF_PROCESSEDBY(java.lang.String f_PROCESSEDBY);

    /**
     * @return Returns the f_TASKNAME
     */
    public abstract java.lang.String getF_TASKNAME();

    /**
     * @param f_TASKNAME The f_TASKNAME to set.
     */
    public abstract void setF_TASKNAME(java.lang.String f_TASKNAME);

}
