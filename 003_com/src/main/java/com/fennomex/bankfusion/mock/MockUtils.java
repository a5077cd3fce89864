/*
 * Works out an EditMode for a file. It reads a "mode.properties" classpath resource, or else uses
 * the last two letters of the file's extension, and can strip that suffix to get the underlying
 * extension.
 */
package com.fennomex.bankfusion.mock;

import com.fennomex.bankfusion.editor.EditMode;

import java.io.InputStream;
import java.util.Properties;

import org.eclipse.core.resources.IFile;

/**
 * Mock Utilities class.
 */
public class MockUtils {
    public static EditMode getEditMode(IFile bpolFile) {
        return getEditMode(bpolFile.getFileExtension());
    }

    public static EditMode getEditModeFromProperties(IFile bpolFile) {
        Properties prop = new Properties();
        try (InputStream in = MockUtils.class.getResourceAsStream("/mode.properties")) {
            prop.load(in);
            String mode = prop.getProperty("edit.mode");
            // Any exception while loading or reading falls back to the extension rule, such as a
            // missing resource or a missing "edit.mode" key. Any value other than "RO" or "FE"
            // means CUSTOMISE.
            if (mode.equals("RO")) {
                return EditMode.READ_ONLY;
            } else if (mode.equals("FE")) {
                return EditMode.FULL_EDIT;
            } else {
                return EditMode.CUSTOMISE;
            }
        } catch (Exception exception) {
            return MockUtils.getEditMode(bpolFile);
        }
    }

    /**
     * Extensions shorter than two letters, or not ending in "ro" or "cu", give FULL_EDIT. For
     * example, "xmlro" gives READ_ONLY, while "xml" ends in "ml" and gives FULL_EDIT.
     */
    private static EditMode getEditMode(String fileExt) {
        if (fileExt != null && fileExt.length() >= 2) {
            String editMode = fileExt.substring(fileExt.length() - 2);
            if (editMode.equals("ro")) {
                return EditMode.READ_ONLY;
            } else if (editMode.equals("cu")) {
                return EditMode.CUSTOMISE;
            }
        }
        return EditMode.FULL_EDIT;
    }

    /**
     * Returns the file extension without its trailing edit mode suffix, if any.
     */
    public static String getOriginalFileExtension(IFile bpolFile) {
        String fileExt = "";
        String oldfileExt = bpolFile.getFileExtension();
        if (oldfileExt != null && !oldfileExt.equals("")) {
            EditMode editMode = MockUtils.getEditMode(oldfileExt);
            if (editMode != EditMode.FULL_EDIT) {
                // For example, "xmlcu" is CUSTOMISE, so its last two letters are cut to leave
                // "xml". A null or empty extension returns the empty string.
                fileExt = oldfileExt.substring(0, oldfileExt.length() - 2);
            } else {
                fileExt = oldfileExt;
            }
        }
        return fileExt;
    }

}
