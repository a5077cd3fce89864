/*
 * Provides a synchroniser whose operations do nothing. Updating has no effect, no wrapper is
 * supplied, validation always passes and tag references print as empty. isSameFile is the only
 * helper with real logic: it compares workspace paths.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils;

import com.fennomex.bankfusion.core.Wrapper;

import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IEditorPart;

public class ArtefactTypeSynchroniser extends AbstractTypeSynchroniser {

    /**
     * One logger shared by all instances; only validate uses it, for a debug message.
     */
    private static final transient Log logger = LogFactory.getLog(ArtefactTypeSynchroniser.class.getName());

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.bpdesigner.syncutils.AbstractTypeSynchroniser#updateWrapper(org.eclipse.ui.IEditorPart,
     *      org.eclipse.core.resources.IFile, com.fennomex.bankfusion.core.Wrapper, boolean)
     */
    @Override
    public void updateWrapper(IEditorPart editor, IFile file, Wrapper wp, boolean grabFocus) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.bpdesigner.syncutils.AbstractTypeSynchroniser#getWrapper(org.eclipse.ui.IEditorPart,
     *      org.eclipse.core.resources.IFile)
     */
    @Override
    public Wrapper getWrapper(IEditorPart editor, IFile file) {
        // Returns null for every editor and file, so callers must handle a missing wrapper.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.bpdesigner.syncutils.AbstractTypeSynchroniser#validate(org.eclipse.ui.IEditorPart,
     *      com.fennomex.bankfusion.bpdesigner.syncutils.ArtefactDelta, boolean, boolean)
     */
    @Override
    public boolean validate(IEditorPart editor, ArtefactDelta activityDelta, boolean background, boolean deployValidation) {
        
        // The guard skips building the debug message when debug logging is off; the result is the
        // same either way.
        if (logger.isDebugEnabled()) {
            logger.debug("No validation required for Activity Steps");
        }
        
        // Every delta passes, whatever the background and deployValidation flags are.
        return true;
    }

    /**
     * @param file
     * @param editorFile
     * @return true if both files have the same full path
     */
    protected boolean isSameFile(IFile file, IFile editorFile) {
        // Compares full workspace paths as strings, so two distinct IFile handles for the same
        // path match. A null editorFile or file throws NullPointerException, with editorFile
        // dereferenced first.
        if (editorFile.getFullPath().toString().equals(file.getFullPath().toString())) {
            return true;
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.bpdesigner.syncutils.AbstractTypeSynchroniser#printTagReferences(com.fennomex.bankfusion.bpdesigner.syncutils.ArtefactDelta,
     *      java.util.ArrayList, java.util.Hashtable)
     */
    @Override
    public String printTagReferences(ArtefactDelta ref, ArrayList diagramElements, Hashtable refAttrs) {
        // Returns the empty string, not null, for any input.
        return "";
    }
}
