/*
 * Starts a persistence service from a configuration directory, then runs two parameterised lookups
 * through its object factory and prints one field from each object returned. Each lookup runs
 * inside its own begin/commit pair on the same factory.
 */
import com.oblatro.bankfusion.common.util.BankFusionSystem;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.bo.refimpl.IBOCategory;
import com.fennomex.bankfusion.bo.refimpl.IBOCurrency;
import com.fennomex.bankfusion.persistence.services.PersistenceService;

import java.util.ArrayList;
import java.util.Iterator;

public class ClientLaunch {



public static void main(String args[]) {


        // Set before start() so the service reads its configuration from this directory.
        BankFusionSystem.configLocation = "C:/Database/";
        PersistenceService service = new PersistenceService();
        service.start();


        System.out.println("*****DB2 ACCESS - ACCESSING THE CATEGORY TABLE*******");
        ArrayList paramsBO = new ArrayList();
        paramsBO.add("Cash Drawers");
        IPersistenceObjectsFactory factory = service.getPersistenceFactory();
        factory.beginTransaction();
        // Each "?" in the where clause takes the list's values in order, so one placeholder needs
        // one element; no match prints nothing.
        for (Iterator result1 = factory.findByQuery("Category", "where f_DESCRIPTION =? ", paramsBO, 1, false); result1.hasNext();) {
            IBOCategory categoryResource = (IBOCategory) result1.next();
            System.out.println(categoryResource.getF_CATEGORYTYPE());
        }
        factory.commitTransaction();

        System.out.println("*****DB2 ACCESS - ACCESSING THE CURRENCY TABLE*******");
        // A fresh list replaces the first, so the placeholder gets only "EUR".
        paramsBO  = new ArrayList();
        paramsBO.add("EUR");
        factory.beginTransaction();
        for (Iterator itr = factory.findByQuery("Currency",  "where f_COUNTRYNAME =? ", paramsBO, 1, false); itr.hasNext();) {
            IBOCurrency curr = (IBOCurrency)itr.next();
            System.out.println(curr.getF_CURRENCYNAME());
        }
        factory.commitTransaction();

    }


}
