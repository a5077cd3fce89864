/*
 * Defines what a synchroniser for one artefact type must provide: get and update a Wrapper for an
 * editor's file, validate an ArtefactDelta and print tag references.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils;

import com.fennomex.bankfusion.core.Wrapper;

import java.util.ArrayList;
import java.util.Hashtable;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IEditorPart;

public abstract class AbstractTypeSynchroniser {
    /**
     * By default any wrapper, including null, counts as matching; subclasses override this to
     * compare.
     */
    public boolean compareContent(final Wrapper wrapper) {
        return true;
    }

    public abstract String printTagReferences(ArtefactDelta ref, ArrayList diagramElements, Hashtable refAttrs);

    public abstract Wrapper getWrapper(IEditorPart editor, IFile file);

    public abstract void updateWrapper(IEditorPart editor, IFile file, Wrapper wrapper, boolean grabFocus);

    public abstract boolean validate(IEditorPart editor, ArtefactDelta bpDelta, boolean silent, boolean compareAll);

}
