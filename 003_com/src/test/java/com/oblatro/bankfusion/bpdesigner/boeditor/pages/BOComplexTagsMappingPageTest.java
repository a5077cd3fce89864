/*
 * Checks that getComplexChildElements records each nested element of a complex type under its full
 * dotted path, using a three-level tree whose middle name is the ending of its parent's name. Two
 * helpers build the tree from plain attributes, and reflection gives the page its private name
 * maps before the call.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import static org.junit.Assert.assertEquals;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;

import org.junit.Test;

/**
 * The complex-type mapping page names each element of the chosen complex type by its path,
 * also when an element's name is the ending of its parent's name ("Line" inside "AddrLine").
 */
public class BOComplexTagsMappingPageTest {

    @Test
    public void aNestedElementNamedLikeTheEndOfItsParentKeepsThePath() throws Exception {
        BOComplexTagsMappingPage page = new BOComplexTagsMappingPage();
        // Each of the four private maps gets its own empty HashMap, so the call starts with no
        // recorded names.
        for (String map : new String[] { "bothComplexNames", "fullComplexNameWithType",
                "fullComplexNameWithSimpleType", "fullComplexNameWithAttrType" }) {
            Field field = BOComplexTagsMappingPage.class.getDeclaredField(map);
            field.setAccessible(true);
            field.set(page, new HashMap());
        }
        // The walk starts from an empty prefix, and the last assertion checks that it leaves the
        // prefix as it found it.
        page.complexNamePrefix = "";
        // The tree is built bottom-up: AddrLine holds Line, which holds the leaf Street.
        Attribute line = element("Line", child(element("Street", null)));
        Attribute addrLine = element("AddrLine", child(line));

        page.getComplexChildElements(child(addrLine), "Address");

        // The collected names go through a TreeSet, so the check ignores the order they were added
        // in and any repeats.
        assertEquals(Arrays.asList("AddrLine", "AddrLine.Line", "AddrLine.Line.Street"),
                new java.util.ArrayList(new java.util.TreeSet(page.fullyQualifiedComplexNames)));
        assertEquals("", page.complexNamePrefix);
    }

    /**
     * Wraps one attribute as a children table keyed by its name.
     */
    private static Hashtable child(Attribute attribute) {
        Hashtable children = new Hashtable();
        children.put(attribute.getName(), attribute);
        return children;
    }

    private static Attribute element(String name, Hashtable children) {
        Attribute element = new Attribute();
        element.setProperty("004", name);
        // A null children table makes a string leaf, and any other table makes a complex element.
        element.setProperty("009", children == null ? DataType.STRING : DataType.COMPLEX);
        element.setProperty("303", "bf.com.oblatro.bankfusion.attributes." + name);
        if (children != null) {
            // Complex elements also get a type name, such as "LineType", and a second attribute
            // that holds "LineParentType".
            element.setProperty("006", children);
            element.setProperty("393", name + "Type");
            Attribute self = new Attribute();
            self.setProperty("393", name + "ParentType");
            element.setProperty("394", self);
        }
        return element;
    }
}
