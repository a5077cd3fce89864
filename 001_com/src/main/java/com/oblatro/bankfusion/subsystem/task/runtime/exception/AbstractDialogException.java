package com.oblatro.bankfusion.subsystem.task.runtime.exception;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Base of the exceptions that stop a microflow to show a dialog to the caller (collected events,
 * referrals, batch and allocation dialogs). Raising the dialog is done by throwing the exception.
 * <p>
 * The exception carries the objects the dialog shows, kept in numbered slots (for collected
 * events the slot is the event type minus one: 0 errors, 1 warnings, 2 information), and the
 * class name of the transformer that turns the exception into the reply for the caller.
 */
public abstract class AbstractDialogException extends BankFusionException {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    /**
     * Fully qualified class name of the transformer.
     */
    private String transformer;

    /**
     * One list per slot; the outer list grows as slots are used.
     */
    private final List<List<Object>> slots = new ArrayList<List<Object>>();

    public AbstractDialogException() {
        super();
    }

    public String getTransformer() {
        return transformer;
    }

    /**
     * @param transformer
     *            the fully qualified class name of the transformer
     */
    public void setTransformer(String transformer) {
        this.transformer = transformer;
    }

    /**
     * Adds the object at the end of the given slot.
     */
    public void addObject(Object object, int slot) {
        while (slots.size() <= slot) {
            slots.add(new ArrayList<Object>());
        }
        slots.get(slot).add(object);
    }

    /**
     * Adds the objects, in iteration order, to slot 0.
     */
    public void addObjects(Collection<?> objects) {
        for (Object object : objects) {
            addObject(object, 0);
        }
    }

    /**
     * @return the objects of the slot in the order they were added; an empty list for a slot
     *         never used. The list cannot be changed.
     */
    public List<Object> getObjects(int slot) {
        if (slot >= slots.size()) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(slots.get(slot));
    }

    /**
     * @return the objects of all slots, slot by slot
     */
    protected List<Object> getAllObjects() {
        List<Object> all = new ArrayList<Object>();
        for (List<Object> slot : slots) {
            all.addAll(slot);
        }
        return all;
    }
}
