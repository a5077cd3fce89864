package com.fennomex.bankfusion.servercommon.commands;

import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.PASSWORD;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.USER;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.loginOrFail;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.logout;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.map;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.request;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.send;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.update;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.steps.refimpl.PublishCamelContext;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * On the runtime's side: the tag dialogs of a micro-flow step in the designer's diagram
 * editor, sent through MessagingManager as the designer sends them. The offline response dialog of a
 * start step lists the end points of the published Camel context (command 166); the simple tag
 * dialog that adds a BO's columns to a vector tag asks the BO mapper whether the BO carries user
 * defined fields (command 197). Converting a design saved with class names asks for the resource
 * ids of the classes (command 115).
 */
public class DesignerTagDialogCommandsTest {

    /** A BO mapped by the test. */
    private static final String MAPPED_BO = "D3MappedLoan";

    /** The published Camel context with one end point. */
    private static final String CAMEL_CONTEXT = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<beans xmlns=\"http://www.springframework.org/schema/beans\"\n"
            + "       xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n"
            + "       xsi:schemaLocation=\"http://www.springframework.org/schema/beans"
            + " http://www.springframework.org/schema/beans/spring-beans-2.5.xsd\">\n"
            + "  <bean id=\"bfCamelContext\" class=\"org.apache.camel.spring.SpringCamelContext\"/>\n"
            + "  <bean id=\"jms\" class=\"org.apache.camel.component.jms.JmsComponent\">\n"
            + "    <property name=\"connectionFactory\">\n"
            + "      <bean class=\"org.apache.activemq.ActiveMQConnectionFactory\"/>\n"
            + "    </property>\n"
            + "  </bean>\n"
            + "  <bean id=\"OfflineResponses\" factory-bean=\"bfCamelContext\" factory-method=\"getEndpoint\">\n"
            + "    <constructor-arg value=\"jms:queue:OfflineResponses\"/>\n"
            + "  </bean>\n"
            + "</beans>\n";

    private String userLocator;

    @Before
    public void login() {
        SecurityCommandSupport.start();
        userLocator = loginOrFail(USER, PASSWORD);
    }

    @After
    public void logoutAndRestore() throws Exception {
        update("DELETE FROM BANKFUSION.BFTB_BOMAPPER WHERE BFARTEFACTIDPK = ?", MAPPED_BO);
        publishCamelContext(resource("conf/messaging/camel-context.xml"));
        logout(userLocator);
    }

    /**
     * The end points offered for an offline response are the end point beans of the published
     * Camel context, by the ids the runtime sends the response to.
     */
    @Test
    public void offlineResponseEndPointsOfThePublishedCamelContext() {
        publishCamelContext(CAMEL_CONTEXT);
        assertEquals(Arrays.asList("OfflineResponses"), send(request(166, userLocator, new HashMap())));
    }

    /**
     * A vector tag of a mapped BO's columns may carry user defined fields when the mapper enables
     * them; a BO the mapper does not hold has no row, so the dialog leaves them off.
     */
    @Test
    public void mappingOfTheVectorsBusinessObject() {
        byte[] anyTypeExtensions = BankFusionIOSupport.convertToBytes(new HashMap());
        update("INSERT INTO BANKFUSION.BFTB_BOMAPPER (BFARTEFACTIDPK, BFDISPLAYNAME, BFANYTYPEMAPFLAG, BFISUDFENABLED,"
                + " BFUDFENABLEDANYTYPE, BFMAPDATA) VALUES (?, ?, 'N', 'Y', ?, ?)", MAPPED_BO, MAPPED_BO, "extension",
                anyTypeExtensions);

        List rows = (List) send(request(197, userLocator, map("BONAME", MAPPED_BO)));
        assertEquals(1, rows.size());
        assertEquals(Arrays.asList(MAPPED_BO, "", Boolean.FALSE, Boolean.TRUE, "extension"),
                Arrays.asList(((List) rows.get(0)).get(0), ((List) rows.get(0)).get(1), ((List) rows.get(0)).get(3),
                        ((List) rows.get(0)).get(4), ((List) rows.get(0)).get(5)));
        assertTrue(Arrays.equals(anyTypeExtensions, (byte[]) ((List) rows.get(0)).get(2)));

        assertEquals(0, ((List) send(request(197, userLocator, map("BONAME", "Currency")))).size());
    }

    /**
     * A design saved with class names gets the resource ids of the classes' implementation rows
     * when it is converted; a class no row names has none, and the conversion stops.
     */
    @Test
    public void resourceIDOfAnImplementingClass() {
        String className = "com.fennomex.bankfusion.steps.refimpl.UpdateDefaultValueImpl";
        assertEquals(map(className, "UpdateDefaultValue"), send(request(115, userLocator, map("Resource", className))));
        assertEquals(new HashMap(), send(request(115, userLocator, map("Resource", "com.example.NoStep"))));
    }

    private static void publishCamelContext(String xml) {
        BankFusionEnvironment env = new BankFusionEnvironment(null);
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        factory.beginTransaction();
        PublishCamelContext publish = new PublishCamelContext(env);
        publish.setF_IN_artefactId("default");
        publish.setF_IN_fileContents(xml);
        publish.process(env);
        factory.commitTransaction();
        assertTrue(publish.isF_OUT_success());
    }

    private static String resource(String name) throws Exception {
        try (InputStream in = DesignerTagDialogCommandsTest.class.getClassLoader().getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
