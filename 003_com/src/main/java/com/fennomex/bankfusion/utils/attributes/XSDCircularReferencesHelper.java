/*
 * Collects the top-level element declarations and complex types of a schema, and of every schema
 * it imports or includes, into a table keyed by qualified name, then walks element content to find
 * a type that contains itself. getQualifiedNamesOfDefinedTypes must fill the table before
 * checkCircularReferences is called. checkCircularReferences and getElementsAndCheck recurse into
 * each other, descending one sequence child at a time. traversedGlobalTypes is shared instance
 * state that holds the types on the current descent path. Each check method returns either the
 * CIRCULAR_REFERENCE message or null.
 */
package com.fennomex.bankfusion.utils.attributes;

import com.oblatro.bankfusion.common.util.XSDHelper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDCompositor;
import org.eclipse.xsd.XSDConcreteComponent;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDImport;
import org.eclipse.xsd.XSDInclude;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDParticleContent;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.util.XSDResourceFactoryImpl;
import org.eclipse.xsd.util.XSDResourceImpl;

public class XSDCircularReferencesHelper {

  public static final String cvsRevision = "$Revision: 1.1 $";

  static {
    // Registers the revision string with Tracer when the class is loaded.
    Tracer.register(cvsRevision);
  }

  private static final transient Log logger = LogFactory
      .getLog(XSDCircularReferencesHelper.class.getName());

  /**
   * Holds the types and global elements already entered on the walk. It is created on first use
   * and each call of checkCircularReferences restores it on return, so it holds the current path.
   */
  private HashSet traversedGlobalTypes = null;

  /**
   * Schemas currently being read by getQualifiedNamesOfDefinedTypes.
   */
  private HashSet visitedSchemas = new HashSet();

  /**
   * Returned from every level of the recursion once a cycle is found; it is the only non-null
   * result either check method can produce.
   */
  private static final String CIRCULAR_REFERENCE = "Some of the schema types used in this Schema type definition/s have circular references.";

  /**
   * In this class it is used only to capitalise the first letter of local names when building
   * table keys.
   */
  private XSDDataHelper helper = new XSDDataHelper();

  /**
   * Each key is the qualified namespace from XSDHelper, a dot, and the name with its first letter
   * upper-cased, so an element "customer" whose namespace qualifies to "a.b" is stored as
   * "a.b.Customer". A later component with the same key replaces the earlier one.
   */
  public void getQualifiedNamesOfDefinedTypes(XSDSchema xsdSchema,
      Hashtable qualifiedNameTable, String errorMsg,
      PropertiesHelper propertiesHelper) {

    // add returns false when this schema is already being read higher up the same call chain,
    // which stops an import loop such as A imports B imports A from recursing forever.
    if (!visitedSchemas.add(xsdSchema)) {
      return;
    }
    try {
    EList schemaContents = xsdSchema.getContents();
    Iterator iterator = schemaContents.iterator();
    String fileAppender = "file:/";
    ResourceSet resourceSet = new ResourceSetImpl();

    // The factory goes into the global registry, so it affects every resource set in the JVM, not
    // just this one.
    Resource.Factory.Registry
        .INSTANCE
        .getExtensionToFactoryMap()
        .put(
              "xsd",
              new XSDResourceFactoryImpl());

    resourceSet.getLoadOptions().put(
        XSDResourceImpl.XSD_TRACK_LOCATION,
        Boolean.TRUE);

    while (iterator.hasNext()) {

      Object obj = iterator.next();
      if (obj instanceof XSDElementDeclaration) {
        XSDElementDeclaration element = (XSDElementDeclaration) obj;
        String elementName = element.getName();
        XSDElementDeclaration resolvedElement;
        // A reference (ref=) has no name of its own, so its name and namespace come from the
        // global declaration it resolves to, and that declaration is what is stored.
        if (elementName == null) {
          resolvedElement = element.getResolvedElementDeclaration();
          elementName = resolvedElement.getName();
        }
        else {
          resolvedElement = element;
        }

        String pnamespace = XSDUtils.getProprietaryNameSpace(propertiesHelper);
        String elementQualifiedName = XSDHelper.getQualifiedName(resolvedElement
            .getTargetNamespace(),
            errorMsg, pnamespace)
            + "." + helper.getNameWithFirstUpper(elementName);
        qualifiedNameTable.put(elementQualifiedName, resolvedElement);
      }
      else if (obj instanceof XSDComplexTypeDefinition) {
        XSDComplexTypeDefinition complexType = (XSDComplexTypeDefinition) obj;
        String compName = complexType.getName();

        String pnamespace = XSDUtils.getProprietaryNameSpace(propertiesHelper);
        String qualifiedName = XSDHelper.getQualifiedName(
            complexType.getTargetNamespace(),
            errorMsg, pnamespace)
            + "." + helper.getNameWithFirstUpper(compName);
        qualifiedNameTable.put(qualifiedName, complexType);

      }
      else if (obj instanceof XSDImport) {
        XSDImport imp = (XSDImport) obj;
        XSDSchema xsdSchemaNew = imp.getResolvedSchema();
        // getResolvedSchema gives null for an import whose schema was not loaded, and such an
        // import is skipped.
        if (xsdSchemaNew != null) {
        getQualifiedNamesOfDefinedTypes(
            xsdSchemaNew,
            qualifiedNameTable,
            errorMsg,
            propertiesHelper);
        }
      }
      else if (obj instanceof XSDInclude) {
        XSDInclude include = (XSDInclude) obj;
        XSDSchema xsdSchemaNew = include.getResolvedSchema();
        // An included schema is read in the same way into the same table.
        getQualifiedNamesOfDefinedTypes(
            xsdSchemaNew,
            qualifiedNameTable,
            errorMsg,
            propertiesHelper);
      }
    }
    }
    finally {
      // Removed on every exit so that the guard covers only the current chain; a schema reached
      // again by another branch is read again.
      visitedSchemas.remove(xsdSchema);
    }

  }

  /**
   * datatype is the qualified name of element's type, built the same way as the table keys. The
   * method places element's enclosing type on the path, then descends into the content of datatype
   * through getElementsAndCheck.
   */
  public String checkCircularReferences(Hashtable qualifiedNameTable,
      String datatype, XSDElementDeclaration element, String errorMsg,
      PropertiesHelper propertiesHelper) {
    // Created on first use and then kept for the life of this instance.
    if (traversedGlobalTypes == null) {
      traversedGlobalTypes = new HashSet<Object>();
    }
    // What this call adds, taken out again on return so the set holds the current path only.
    List<Object> added = new ArrayList<Object>(2);
    try {

    // A global complex type's container is the schema, so parentElement stays null for it. An
    // anonymous type's container is the element that declares it.
    XSDTypeDefinition parentType = getEnclosingComplexType(element);

    XSDElementDeclaration parentElement = null;
    if (parentType.getContainer() instanceof XSDElementDeclaration) {
    parentElement = (XSDElementDeclaration) parentType.getContainer();
    }
    
    if (parentElement != null) {

      // This climbs out of anonymous types nested in local elements until it reaches a named type
      // or an element declared at the top level. Example: global Order has an anonymous type
      // holding local Line, whose anonymous type holds Item. Starting from Item, the first step
      // finds Line's type with parentElement Line. Because Line is not top level, the climb moves
      // to Order's type with parentElement Order and then stops.
      while (parentType.getName() == null
          && !(parentElement.getContainer() instanceof XSDSchema)) {
        parentType = this.getEnclosingComplexType(parentElement);
 if (parentType.getContainer() instanceof XSDElementDeclaration) {
			      	parentElement = (XSDElementDeclaration) parentType.getContainer();
		}    
        
      }
      // added records only what this call inserted, so the finally block never removes an entry
      // that an outer call placed on the path.
      if (parentElement.getContainer() instanceof XSDSchema) {
        if (traversedGlobalTypes.add(parentElement)) {
          added.add(parentElement);
        }

      }

    }
    // The enclosing type goes on the path only when its global element is not already there.
    // contains(null) is false for a named global type.
    if (!traversedGlobalTypes.contains(parentElement)) {
      if (traversedGlobalTypes.add(parentType)) {
        added.add(parentType);
      }
    }

    Iterator nameTableIterator = qualifiedNameTable.keySet().iterator();

    // for going into the first level child in the element tree and checking for
    // circular
    // reference
    String elementName = element.getName();
    XSDElementDeclaration resolvedElement;
    // References are resolved here too so the name matches the key stored for the global
    // declaration.
    if (elementName == null) {
      resolvedElement = element.getResolvedElementDeclaration();
      elementName = resolvedElement.getName();
    }
    else {
      resolvedElement = element;
    }

    String pnamespace = XSDUtils.getProprietaryNameSpace(propertiesHelper);
    String elementType = XSDHelper.getQualifiedName(resolvedElement
        .getTargetNamespace(),
        errorMsg, pnamespace)
        + "." + helper.getNameWithFirstUpper(elementName);
    // An anonymous type is named after its element, as getElementsAndCheck names it. When datatype
    // matches the element itself, the element's own content is checked first.
    if (datatype.equalsIgnoreCase(elementType)) {
      XSDTypeDefinition anonymousType = element.getType();
      if (anonymousType instanceof XSDComplexTypeDefinition) {
        XSDComplexTypeDefinition compType = (XSDComplexTypeDefinition) anonymousType;
        String obj = getElementsAndCheck(
            qualifiedNameTable,
            compType,
            errorMsg,
            propertiesHelper);
        if (obj != null) {
          return obj;
        }
      }

    }

    // All entries are scanned, in the unspecified order of the Hashtable.
    while (nameTableIterator.hasNext()) {
      String nextName = (String) nameTableIterator.next();
      XSDConcreteComponent component = (XSDConcreteComponent) qualifiedNameTable
          .get(nextName);
      // An exact match to the enclosing type or its global element means the element's type is the
      // type it sits in. Example: complex type Node with child "next" of type Node gives datatype
      // "ns.Node", whose entry is parentType, so a cycle is reported.
      if (nextName.equals(datatype)
          && (component.equals(parentType) || component.equals(parentElement))) {
        return CIRCULAR_REFERENCE;
      }

      // Keys are compared ignoring case, so every entry whose key differs only in case is also
      // descended into.
      if (nextName.equalsIgnoreCase(datatype)
          && !component.equals(parentType)) {
        if (component instanceof XSDElementDeclaration) {
          XSDElementDeclaration globalElement = (XSDElementDeclaration) component;
          XSDTypeDefinition anonymousType = globalElement.getType();
          if (anonymousType instanceof XSDComplexTypeDefinition) {
            XSDComplexTypeDefinition compType = (XSDComplexTypeDefinition) anonymousType;
            String obj = getElementsAndCheck(
                qualifiedNameTable,
                compType,
                errorMsg,
                propertiesHelper);
            if (obj != null) {
              return obj;
            }
          }
        }
        else if (component instanceof XSDComplexTypeDefinition) {
          XSDComplexTypeDefinition compType = (XSDComplexTypeDefinition) component;
          String obj = getElementsAndCheck(
              qualifiedNameTable,
              compType,
              errorMsg,
              propertiesHelper);
          if (obj != null) {
            return obj;
          }
        }
      }
    }
    return null;
    }
    finally {
      // This undoes this call's additions on both normal return and exception, so the set always
      // mirrors the recursion stack.
      traversedGlobalTypes.removeAll(added);
    }
  }

  /**
   * Climbs the containers of element, through any particles, choices, nested groups or
   * extensions, to the first complex type definition.
   */
  private XSDTypeDefinition getEnclosingComplexType(
      XSDElementDeclaration element) {
    XSDConcreteComponent container = element.getContainer();
    // element must lie inside a complex type; getElementsAndCheck passes only children of a
    // complex type's particle.
    while (!(container instanceof XSDComplexTypeDefinition)) {
      container = container.getContainer();
    }
    return (XSDTypeDefinition) container;
  }

  /**
   * Only a complex type whose content is a sequence is examined. Choice, all and simple content
   * return null, and nested groups inside a sequence are not entered because only direct element
   * particles are checked.
   */
  private String getElementsAndCheck(Hashtable qualifiedNameTable,
      XSDComplexTypeDefinition compType, String errorMsg,
      PropertiesHelper propertiesHelper) {
    XSDParticle par = compType.getComplexType();
    if (par != null) {
      XSDParticleContent parContent = par.getContent();
      if (parContent instanceof XSDModelGroup) {
        XSDModelGroup modelGroup = (XSDModelGroup) parContent;
        XSDCompositor compositor = modelGroup.getCompositor();
        if (compositor.equals(XSDCompositor.SEQUENCE_LITERAL)) {
          EList particleList = modelGroup.getContents();
          Iterator<XSDParticle> xsdParticleIterator = particleList.iterator();
          while (xsdParticleIterator.hasNext()) {
            XSDParticle particle = xsdParticleIterator.next();
            XSDParticleContent xsdParticlecontent = particle.getContent();
            if (xsdParticlecontent instanceof XSDElementDeclaration) {
              XSDElementDeclaration referredTypeElement = (XSDElementDeclaration) xsdParticlecontent;
              String elementName = referredTypeElement.getName();
              XSDTypeDefinition elementType = null;
              if (elementName == null) {
                XSDElementDeclaration resolvedElement = referredTypeElement
                    .getResolvedElementDeclaration();
                elementName = resolvedElement.getName();
                elementType = resolvedElement.getTypeDefinition();
              }
              else{
                elementType = referredTypeElement.getTypeDefinition();
              }
              // A child whose type is already on the path leads back into an enclosing type, so
              // this is a cycle.
              if (traversedGlobalTypes.contains(elementType)) {
                return CIRCULAR_REFERENCE;
              }
              
              else if (elementType instanceof XSDComplexTypeDefinition) {
        
                String pnamespace = XSDUtils
                .getProprietaryNameSpace(propertiesHelper);
                String nameSpace = XSDHelper.getQualifiedName(
                    elementType.getTargetNamespace(),
                    errorMsg,
                    pnamespace);
                String datatype;
                // An anonymous child type is named after its element. Example: child "address"
                // with an anonymous type in a namespace qualifying to "a.b" gives "a.b.Address",
                // the same form as a global element's key.
                if (elementType.getName() == null) {
                  datatype = nameSpace
                      + "."
                      + helper.getNameWithFirstUpper(elementName);
                }
                else {
                  datatype = nameSpace
                      + "."
                      + helper
                          .getNameWithFirstUpper(elementType.getName());
                }

                // The recursion goes one level deeper, with the child as the new element. Its
                // enclosing type joins the path there and is removed again when that call returns.
                String obj = checkCircularReferences(
                    qualifiedNameTable,
                    datatype,
                    referredTypeElement,
                    errorMsg,
                    propertiesHelper);
                if (obj != null) {
                  return obj;
                }
              }

            }
          }

        }
      }

    }

    return null;
  }
};
