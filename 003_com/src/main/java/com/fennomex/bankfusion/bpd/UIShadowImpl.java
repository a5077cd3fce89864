/*
 * Holds a UI component's state as plain serializable fields, with no widget behind it; the
 * per-type shadow classes extend it, mostly restating setData. Fonts are kept as name, style and
 * size, and bounds as four ints, so getFont and getBounds build new objects on each call. Linking
 * a shadow is refused in both directions.
 */
package com.fennomex.bankfusion.bpd;

import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

public class UIShadowImpl implements UIComponentInterface {
    public static final String cvsRevision = "$Revision: 1.1 $";

    protected Attribute attribute = null;

    protected int xpos;

    protected int ypos;

    protected int width;

    protected int height;

    /**
     * Defaults to an empty string, not null, until setData is called.
     */
    protected Object data = ""; //$NON-NLS-1$

    protected boolean enabled = true;

    protected boolean visible = true;

    // font
    protected String fontName = "Arial"; //$NON-NLS-1$

    protected int fontSize = 12; // font size

    protected int fontStyle = 0; // font plain

    protected Color foreground = Color.black;

    protected String mapping;

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * The shadow version UID.
     */
    private static final long serialVersionUID = 1353141510645759164L;

    public Rectangle getBounds() {
        // A new Rectangle each time, so changing it does not move this shadow.
        return new Rectangle(xpos, ypos, width, height);
    }

    public Object getData() {
        return data;
    }

    public Font getFont() {
        return new Font(fontName, fontStyle, fontSize);
    }

    public Color getForeground() {
        return foreground;
    }

    public UIComponentInterface getShadow() {
        // Always throws, because a shadow component does not lead to another shadow.
        throw new UnsupportedOperationException("set shadow on shadow component"); //$NON-NLS-1$
    }

    public Attribute getAttribute() {
        return attribute;
    }

    public boolean needsScrollpane() {
        return false;
    }

    public void setBounds(int x, int y, int width, int height) {
        this.xpos = x;
        this.ypos = y;
        this.width = width;
        this.height = height;
    }

    public void setBounds(Rectangle rect) {
        // The double getters are truncated to int, which is exact for a java.awt.Rectangle because
        // its fields are ints.
        this.xpos = (int) rect.getX();
        this.ypos = (int) rect.getY();
        this.width = (int) rect.getWidth();
        this.height = (int) rect.getHeight();
    }

    public void setData(Object o) {
        data = o;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFont(Font font) {
        // Only name, style and size are kept, so any other font attributes are dropped when
        // getFont rebuilds the font.
        this.fontName = font.getName();
        this.fontStyle = font.getStyle();
        this.fontSize = font.getSize();
    }

    public void setForeground(Color color) {
        this.foreground = color;
    };

    public void setShadow(UIComponentInterface shadow) {
        throw new UnsupportedOperationException("set shadow on shadow component"); //$NON-NLS-1$
    }

    public void setAttribute(Attribute attribute) {
        this.attribute = attribute;
    }

    public void setVisible(boolean v) {
        visible = v;
    }

    public String getMapping() {
        return mapping;
    }

    /**
     * @param mapping
     *            The mapping to set.
     */
    public void setMapping(String mapping) {
        this.mapping = mapping;
    }

    public String toString() {
        // Gives ATTR->Rate when the attribute's 018 property is Rate, or No Attr when no attribute
        // is set.
        if (getAttribute() != null) {
            return "ATTR->" + getAttribute().getProperty("018"); //$NON-NLS-1$
        }

        return "No Attr"; //$NON-NLS-1$
    }

}
