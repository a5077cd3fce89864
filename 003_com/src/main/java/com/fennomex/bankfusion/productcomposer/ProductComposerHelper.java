/*
 * Static helpers that save and load product Wrapper files and look up settings for each product
 * type. Type lookups unmarshal, with Castor, a product type list from the XML file named by the
 * "Banking product list" preference. They fall back to fixed defaults when autopublish is set or
 * the list cannot be loaded, and test mode makes them return null. Both flags are static and
 * shared by all callers.
 */
package com.fennomex.bankfusion.productcomposer;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.BPDiagramSyncObject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.preference.IPreferenceStore;
import org.exolab.castor.xml.Unmarshaller;

public class ProductComposerHelper {

  private final static transient Log LOG = LogFactory.getLog(ProductComposerHelper.class.getName());
  /**
   * When true, getProductTypes and both primary-feature lookups return null without reading
   * preferences or files.
   */
  private static boolean testMode = false;
  /**
   * When true, both primary-feature lookups return their fixed defaults without reading the type
   * list.
   */
  private static boolean autopublish = false;

  /**
   * Serializes the wrapper into memory, then creates or overwrites the workspace file. It returns
   * false, after logging the error, when serializing or writing failed.
   */
  public static boolean saveProduct(IFile productFile, Wrapper productWrapper) {
    // Java serialization writes into a byte array first, so the workspace file is only created or
    // rewritten once the whole object has been written.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    ObjectOutputStream oos = null;
    BufferedOutputStream bos = new BufferedOutputStream(baos);
    ByteArrayInputStream bais = null;
    BufferedInputStream bis = null;

    try {
      oos = new ObjectOutputStream(bos);
      oos.writeObject(productWrapper);
      oos.flush();

      bais = new ByteArrayInputStream(baos.toByteArray());
      bis = new BufferedInputStream(bais);

      // A new file is created with force true; an existing one is replaced through setContents
      // with force true and keepHistory false.
      if (!(productFile.exists()))
        productFile.create(bis, true, null);
      else
        productFile.setContents(bis, true, false, null);

    }
    catch (IOException e) {
      LOG.error(e.getMessage(), e);
      return false;
    }
    catch (CoreException e) {
      LOG.error(e.getMessage(), e);
      return false;
    }
    finally {
      // Close errors are only logged, so the method still returns true once the contents were
      // written.
      try {
        baos.close();
        oos.close();
        bos.close();
        if (bais != null)
          bais.close();
        if (bis != null)
          bis.close();
      }
      catch (IOException e) {
        LOG.error(e.getMessage(), e);
      }
    }

    return true;
  }

  public static Wrapper getProductWrapper(IFile productFile) {
    Wrapper productWrapper = BPDiagramSyncObject.readWrapper(productFile);

    return productWrapper;
  }

  /**
   * The file is reread on every call, and any failure, including a missing preference path or
   * malformed XML, is logged and gives null.
   */
  public static ProductTypeList getProductTypes() {
    if (testMode)
      return null;

    try {
      IPreferenceStore store = BpdesignerPlugin.getDefault().getPreferenceStore();
      String product_types_path = store.getString("Banking product list");

      FileReader reader = new FileReader(product_types_path);
      ProductTypeList typeList;
      try {
        typeList = (ProductTypeList) Unmarshaller
            .unmarshal(ProductTypeList.class, reader);
      }
      finally {
        reader.close();
      }

      return typeList;
    }
    catch (Exception e) {
      LOG.error(e.getMessage(), e);
      return null;
    }

  }

  /**
   * Lookup order: test mode gives null, autopublish gives "ACCOUNTID" and an unloadable list gives
   * "ACCOUNTID". A type whose productType equals the argument gives its link, which may itself be
   * null, and no match gives "BOID".
   */
  public static String getPrimaryFeatureLink(String productType) {
    if (testMode)
      return null;
    if (autopublish)
      return "ACCOUNTID";

    ProductTypeList list = getProductTypes();
    if (list != null) {
      Iterator itr = list.getList().iterator();
      while (itr.hasNext()) {
        ProductType type = (ProductType) itr.next();
        if (type.getProductType().equals(productType)) {
          return type.getPrimaryFeatureLink();
        }
      }

    }
    else {
      return "ACCOUNTID";
    }
    return "BOID";

  }

  /**
   * Same lookup order as getPrimaryFeatureLink, but the defaults are "AttributeCollectionFeature"
   * and no match gives null.
   */
  public static String getPrimaryFeature(String productType) {
    if (testMode)
      return null;
    if (autopublish)
      return "AttributeCollectionFeature";

    ProductTypeList list = getProductTypes();
    if (list != null) {
      Iterator itr = list.getList().iterator();
      while (itr.hasNext()) {
        ProductType type = (ProductType) itr.next();
        if (type.getProductType().equals(productType)) {
          return type.getPrimaryFeature();
        }
      }
    }
    else {
      return "AttributeCollectionFeature";
    }
    return null;

  }

  public synchronized static void setTestMode(boolean b) {
    testMode = b;

  }

  public static void setAutoPublish(boolean auto) {
    autopublish = auto;
  }

}
