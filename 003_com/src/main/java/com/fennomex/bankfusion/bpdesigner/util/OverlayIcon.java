/*
 * Builds an icon descriptor that draws the base image at the top left of a fixed-size canvas and
 * packs the overlay images leftwards from the bottom right corner, bottom-aligned. Equality and
 * hash code follow the same base instance, size and overlays, so two descriptors built from the
 * same parts compare equal.
 */
package com.fennomex.bankfusion.bpdesigner.util;

import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;

/**
 * An icon made of a base image with small overlay images drawn over its bottom right corner, the
 * first overlay rightmost.
 */
public class OverlayIcon extends CompositeImageDescriptor {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private final Image base;

    private final ImageDescriptor[] overlays;

    private final Point size;

    /**
     * @param base
     *            the image decorated
     * @param overlays
     *            the decorations, drawn from the right
     * @param size
     *            the size of the resulting icon
     */
    public OverlayIcon(Image base, ImageDescriptor[] overlays, Point size) {
        this.base = base;
        this.overlays = overlays;
        this.size = size;
    }

    /**
     * Worked example: with size 16x16 and overlays 7 and 6 pixels wide, the first is drawn at x=9
     * and the second at x=3. A null overlay is skipped and leaves no gap.
     */
    protected void drawCompositeImage(int width, int height) {
        if (base != null) {
            drawImage(base.getImageData(), 0, 0);
        }
        int x = size.x;
        for (int i = 0; i < overlays.length; i++) {
            if (overlays[i] == null) {
                continue;
            }
            ImageData data = overlays[i].getImageData();
            // x moves left before drawing, so each overlay ends where the previous one began.
            x -= data.width;
            drawImage(data, x, size.y - data.height);
        }
    }

    protected Point getSize() {
        return size;
    }

    public boolean equals(Object o) {
        if (!(o instanceof OverlayIcon)) {
            return false;
        }
        OverlayIcon other = (OverlayIcon) o;
        // The base is compared by identity, while the overlays are compared with equals.
        if (base != other.base || !size.equals(other.size) || overlays.length != other.overlays.length) {
            return false;
        }
        for (int i = 0; i < overlays.length; i++) {
            if (overlays[i] == null ? other.overlays[i] != null : !overlays[i].equals(other.overlays[i])) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // XOR makes the hash ignore overlay order, and two equal overlays cancel each other out.
        // Size is left out, which still agrees with equals.
        int code = base == null ? 0 : base.hashCode();
        for (int i = 0; i < overlays.length; i++) {
            if (overlays[i] != null) {
                code ^= overlays[i].hashCode();
            }
        }
        return code;
    }
}
