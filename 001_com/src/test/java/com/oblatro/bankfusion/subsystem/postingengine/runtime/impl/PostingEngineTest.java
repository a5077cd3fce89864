package com.oblatro.bankfusion.subsystem.postingengine.runtime.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennomex.bankfusion.bo.refimpl.BOScheduledPostingImpl;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingRouter;
import com.fennomex.bankfusion.postingengine.router.IPostingResponse;
import com.fennomex.bankfusion.postingengine.services.IPostingEngine;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.utils.FatomUtils;
import com.oblatro.bankfusion.connector.LocalRuntime;
import com.oblatro.bankfusion.subsystem.postingengine.feature.runtime.impl.FeatureLibrary;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Postings handed to the posting engine service, as the posting step hands them on, are
 * routed by conf/postingengine/peRouter.xml and posted through the product the repository loads
 * (PlainPosting, seeded by sql/50-posting-audit.sql).
 */
public class PostingEngineTest {

    private static BankFusionEnvironment env;

    @BeforeClass
    public static void startRuntimeAndLogIn() {
        env = LocalRuntime.loginSystemUser();
    }

    private static PlainPostingMessage message(String primaryID, String profileID) {
        PlainPostingMessage message = new PlainPostingMessage();
        FatomUtils.createStandardItemsMessage(message, env);
        message.setPrimaryID(primaryID);
        message.setProductID("PlainPosting");
        message.setPERouterProfileID(profileID);
        message.setTransCode("TST");
        message.setValueDate(new Date());
        return message;
    }

    /** Posts as PostingEngineFatom does: a router of the service per posting, completed after. */
    private static ArrayList post(ArrayList messages) {
        IPostingEngine engine = (IPostingEngine) ServiceManagerFactory.getInstance().getServiceManager()
                .getServiceForName("PostingEngineService");
        try {
            return ((IPostingRouter) engine.getNewInstance()).post(messages, env);
        } finally {
            engine.postingComplete();
        }
    }

    private static void assertPosted(IPostingResponse response) {
        assertEquals(response.getErrMessage(), 0, response.getStatus());
        assertEquals("Success", response.getErrMessage());
        assertEquals("TST", response.getTransCode());
    }

    @Test
    public void postingsOfTwoAccountsAreRoutedAndPostedThroughTheirProduct() {
        ArrayList messages = new ArrayList();
        messages.add(message("ACC-1", "0000"));
        messages.add(message("ACC-2", "0000"));

        ArrayList responses = post(messages);

        assertEquals(2, responses.size());
        Set accounts = new HashSet();
        for (int i = 0; i < responses.size(); i++) {
            IPostingResponse response = (IPostingResponse) responses.get(i);
            assertPosted(response);
            accounts.add(response.getAccountID());
        }
        assertEquals(new HashSet(Arrays.asList("ACC-1", "ACC-2")), accounts);
    }

    /**
     * An unknown profile falls back to preset profile "0000", the direct route. (The serial route
     * of "0001" would store the message for the scheduler, which fails for a message that is no
     * mapped business object.)
     */
    @Test
    public void aPostingOfAnUnknownProfileIsPostedAtOnceByProfile0000() {
        ArrayList messages = new ArrayList();
        messages.add(message("ACC-3", "NOSUCHPROFILE"));

        ArrayList responses = post(messages);

        assertEquals(1, responses.size());
        assertPosted((IPostingResponse) responses.get(0));
        assertEquals("ACC-3", ((IPostingResponse) responses.get(0)).getAccountID());
    }

    @Test
    public void theFeatureLibraryOfThePostingEngineLoadsTheNonPersistentFeatures() {
        assertTrue(FeatureLibrary.getFeatures().containsKey("InterestFeature"));
    }

    @Test
    public void aScheduledPostingStillInsideItsDelayWindowIsNotExpired() {
        PostingItemHandler handler = new PostingItemHandler();
        handler.setZone("BF");
        BOScheduledPostingImpl row = new BOScheduledPostingImpl();
        row.setF_STARTDATETIME(new Timestamp(SystemInformationManager.getInstance().getBFBusinessDateTimeForZone("BF")
                .getTime()));
        row.setF_MAXDELAYPERIOD(3600);

        assertEquals(0, handler.populateScheduledItem(row).getItemStatus());
        assertEquals(0, row.getF_ITEMSTATUS());
    }
}
