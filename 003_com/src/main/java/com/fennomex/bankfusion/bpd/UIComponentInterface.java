/*
 * Serializable contract for a UI component's layout, appearance, data and bound Attribute,
 * together with a way to reach its shadow component. In UIShadowImpl the setters only store fields
 * and getShadow throws, so a shadow is the end of any shadow chain.
 */
package com.fennomex.bankfusion.bpd;

import com.fennomex.bankfusion.core.attributes.Attribute;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.io.Serializable;

public interface UIComponentInterface extends Serializable {

    public static final String cvsRevision = "$Revision: 1.1 $";

    Rectangle getBounds();

    Object getData();

    Font getFont();

    Color getForeground();

    UIComponentInterface getShadow();

    Attribute getAttribute();

    boolean needsScrollpane();

    void setBounds(int x, int y, int width, int height);

    void setBounds(Rectangle rect);

    void setData(Object data);

    void setEnabled(boolean enabled);

    void setFont(Font font);

    void setForeground(Color color);

    void setAttribute(Attribute v);

    void setVisible(boolean v);

    /**
     * Gets the mapping for this component.
     * @return mapping the component's mapping
     */
    String getMapping();
}
