package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.ArrayList;

import org.hibernate.type.Type;

/**
 * The persistence interceptor with BO history: it does all that {@link BFInterceptor} does and
 * also records the changes of the business objects configured in conf/persistence/recordBO.xml
 * through {@link RecordBOHistory}: a created record on save, the changed fields on update (the
 * dirty properties that BFInterceptor's dirty check finds) and a removed record on delete.
 * <p>
 * The configuration is read when the interceptor is created, that is when the persistence service
 * builds its session factories at start.
 */
public class BOHistoryInterceptor extends BFInterceptor {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public BOHistoryInterceptor() {
        super();
        new RecordBOHistory().loadRecordHistoryEnabledBoList();
    }

    /**
     * The dirty properties of BFInterceptor; when some are dirty and the business object records
     * its history, the changed fields among them are recorded.
     */
    @Override
    public int[] findDirty(Object entity, Serializable identity, Object[] currentState, Object[] previousState,
            String[] propertyNames, Type[] types) {
        int[] dirty = super.findDirty(entity, identity, currentState, previousState, propertyNames, types);
        if (dirty.length > 0 && isRecorded(entity)) {
            ArrayList<Integer> mList = new ArrayList<Integer>(dirty.length);
            for (int index : dirty) {
                mList.add(Integer.valueOf(index));
            }
            RecordBOHistory.createHistoryRecord(entity, propertyNames, currentState, previousState, mList, types,
                    RecordBOHistory.OPERATION_UPDATE);
        }
        return dirty;
    }

    /**
     * Records the values of a new record of a business object that records its history (no
     * previous values), then saves as BFInterceptor does.
     */
    @Override
    public boolean onSave(Object entity, Serializable identity, Object[] state, String[] propertyNames, Type[] types) {
        if (isRecorded(entity)) {
            RecordBOHistory.createHistoryRecord(entity, propertyNames, state, null, null, types,
                    RecordBOHistory.OPERATION_CREATE);
        }
        return super.onSave(entity, identity, state, propertyNames, types);
    }

    /**
     * Records the values of a removed record of a business object that records its history (no
     * new values), then deletes as BFInterceptor does.
     */
    @Override
    public void onDelete(Object entity, Serializable identity, Object[] state, String[] propertyNames, Type[] types) {
        if (isRecorded(entity)) {
            RecordBOHistory.createHistoryRecord(entity, propertyNames, null, state, null, types,
                    RecordBOHistory.OPERATION_DELETE);
        }
        super.onDelete(entity, identity, state, propertyNames, types);
    }

    /**
     * @return true for a business object whose history is recorded
     */
    private boolean isRecorded(Object entity) {
        return entity instanceof SimplePersistentObjectImpl
                && RecordBOHistory.isBORecordHistoryEnabled(((SimplePersistentObjectImpl) entity).getBOName());
    }
}
