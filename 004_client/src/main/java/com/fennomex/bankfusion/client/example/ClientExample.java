package com.fennomex.bankfusion.client.example;

import com.fennomex.bankfusion.client.BankFusionClientFactory;
import com.fennomex.bankfusion.client.IBankFusionClient;
import com.fennomex.bankfusion.client.exceptions.BankFusionClientError;
import com.fennomex.bankfusion.client.requests.IExecuteMicroflowRequest;
import com.fennomex.bankfusion.client.requests.IExecuteMicroflowResponse;
import com.fennomex.bankfusion.commander.requests.security.ISecurityRelatedResponse;
import com.fennomex.bankfusion.commander.requests.security.inputs.IGroupData;
import com.fennomex.bankfusion.commander.requests.security.inputs.IUserData;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.subsystem.messaging.webservice.IUserToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * <p>
 * Title: ClientExample </p>
 * 
 * <p>
 * Description: Uses the client library as a caller in the runtime's JVM would: logs in as the
 * seeded user, creates a group and a user in it, executes a microflow with input tags, fetches a
 * generic artefact, removes the user and the group and logs out. It prints each result the runtime
 * gives back, and also what a wrong password and a user without a name give.
 * </p>
 * <p>
 * Usage: ClientExample [--artefact=id:type] [microflowId] [tagName=value ...]. The microflow
 * defaults to ApplicationIDCount (sql/60-microflows.sql), with filter=D when no input tag is
 * given; the generic artefact defaults to ClientNote of type 501 (sql/80-client.sql). The settings
 * are read from the configuration location (system property BFconfigLocation) or the classpath.
 * </p>
 */
public class ClientExample {

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    /** The seeded user (sql/20-security.sql). */
    private static final String USER = "bfadmin";

    private static final String PASSWORD = "bfadmin";

    /** The generic artefact shipped with the runtime (sql/80-client.sql) and its type. */
    private static final String DEFAULT_ARTEFACT = "ClientNote";

    private static final String DEFAULT_ARTEFACT_TYPE = "501";

    /** The microflow shipped with the runtime (sql/60-microflows.sql) and its input tag. */
    private static final String DEFAULT_MICROFLOW = "ApplicationIDCount";

    private static final String DEFAULT_INPUT_TAG = "filter=D";

    /** Names the generic artefact to fetch: --artefact=id:type. */
    private static final String ARTEFACT_OPTION = "--artefact=";

    public static void main(String[] args) {
        String microflowId = DEFAULT_MICROFLOW;
        List<String> inputTags = new ArrayList<String>();
        String artefactId = DEFAULT_ARTEFACT;
        String artefactType = DEFAULT_ARTEFACT_TYPE;
        for (int i = 0; i < args.length; i++) {
            if (args[i].startsWith(ARTEFACT_OPTION)) {
                String artefact = args[i].substring(ARTEFACT_OPTION.length());
                int colon = artefact.lastIndexOf(':');
                artefactId = colon < 0 ? artefact : artefact.substring(0, colon);
                artefactType = colon < 0 ? artefactType : artefact.substring(colon + 1);
            } else if (args[i].indexOf('=') < 0) {
                microflowId = args[i];
            } else {
                inputTags.add(args[i]);
            }
        }
        if (inputTags.isEmpty() && microflowId.equals(DEFAULT_MICROFLOW)) {
            inputTags.add(DEFAULT_INPUT_TAG);
        }

        // The runtime this JVM hosts; the client's commands run against it.
        ServiceManagerFactory.getInstance().getServiceManager();
        System.out.println("Runtime started");

        BankFusionClientFactory factory = BankFusionClientFactory.getInstance();
        IBankFusionClient client = factory.getBankFusionClient();

        try {
            client.login(USER, "not-" + PASSWORD);
            System.out.println("Login with a wrong password was accepted");
        } catch (BankFusionClientError e) {
            System.out.println("Login with a wrong password: " + e.getClass().getSimpleName() + ": " + e.getMessage());
        }

        client.login(USER, PASSWORD);
        IUserToken userToken = client.getFirstUserWhoLoggedInThroughThisInstanceOfMessaging();
        System.out.println("Logged in as " + USER + ", user locator " + userToken.getUserLocator());

        String suffix = Long.toString(System.currentTimeMillis() % 1000000L);
        IGroupData group = factory.createGroupData("ExampleGroup" + suffix);
        IUserData user = factory.createUserData("exampleuser" + suffix);
        user.setPassword("example" + suffix);
        user.setType("ADMIN");
        user.setLocaleLanguage("en");
        user.setLocaleCountry("GB");
        group.addUser(user);
        boolean groupCreated = false;
        boolean userCreated = false;
        boolean userAdded = false;
        try {
            ISecurityRelatedResponse response = client.createGroup(USER, PASSWORD, group);
            print("Create group " + group.getName(), response);
            groupCreated = response.wasRequestOK();
            group.setId(response.getId());

            userCreated = print("Create user " + user.getName(), client.createUser(USER, PASSWORD, user));
            userAdded = print("Add user " + user.getName() + " to group " + group.getId(), client.addUsersToGroup(
                    USER, PASSWORD, group));

            try {
                client.createUser(USER, PASSWORD, factory.createUserData(""));
                System.out.println("A user without a name was accepted");
            } catch (BankFusionClientError e) {
                System.out.println("Create a user without a name: " + e.getClass().getSimpleName() + ": "
                        + e.getMessage());
            }

            executeMicroflow(client, factory, microflowId, inputTags);
            fetchGenericArtefact(client, artefactId, artefactType);
        } finally {
            // What was created is removed, also when a step above failed.
            if (userAdded) {
                print("Remove user " + user.getName() + " from group " + group.getId(), client.removeUsersFromGroup(
                        USER, PASSWORD, group));
            }
            if (userCreated) {
                print("Delete user " + user.getName(), client.deleteUser(USER, PASSWORD, user));
            }
            if (groupCreated) {
                print("Delete group " + group.getId(), client.deleteGroup(USER, PASSWORD, group));
            }
            client.logout(USER);
            System.out.println("Logged out " + USER);
        }
        System.exit(0);
    }

    /**
     * Executes the microflow with the input tags given as tagName=value arguments and prints its
     * output tags, or the error it fails with.
     */
    private static void executeMicroflow(IBankFusionClient client, BankFusionClientFactory factory,
            String microflowId, List<String> inputTags) {
        IExecuteMicroflowRequest request = factory.createExecuteMicroflowRequest(USER, microflowId);
        for (String inputTag : inputTags) {
            int equals = inputTag.indexOf('=');
            request.addInputTag(inputTag.substring(0, equals), inputTag.substring(equals + 1));
        }
        System.out.println("Execute microflow " + microflowId + " with " + new TreeMap<String, Object>(request
                .getInputTags()));
        try {
            IExecuteMicroflowResponse response = client.executeMicroflow(request);
            if (response == null) {
                System.out.println("Microflow " + microflowId + " is parked");
            } else {
                Map<String, Object> outputTags = new TreeMap<String, Object>(response.getOutputTags());
                System.out.println("Microflow " + microflowId + " output tags:");
                for (Map.Entry<String, Object> outputTag : outputTags.entrySet()) {
                    System.out.println("  " + outputTag.getKey() + " = " + toText(outputTag.getValue()));
                }
            }
        } catch (BankFusionClientError e) {
            System.out.println("Microflow " + microflowId + " failed: " + e.getMessage());
        }
    }

    /**
     * Fetches a generic artefact from the repository and prints its size and first bytes, or the
     * error it fails with.
     */
    private static void fetchGenericArtefact(IBankFusionClient client, String artefactId, String artefactType) {
        String what = "Generic artefact " + artefactId + " (type " + artefactType + ")";
        try {
            byte[] artefact = (byte[]) client.getGenericArtifact(USER, PASSWORD, artefactType, artefactId);
            if (artefact == null) {
                System.out.println(what + " has no data");
            } else {
                System.out.println(what + ": " + artefact.length + " bytes, starting " + toHex(artefact, 32));
            }
        } catch (BankFusionClientError e) {
            System.out.println(what + " failed: " + e.getMessage());
        }
    }

    /**
     * Prints the outcome of a security request.
     * 
     * @return whether the request was carried out
     */
    private static boolean print(String what, ISecurityRelatedResponse response) {
        if (response.wasRequestOK()) {
            System.out.println(what + ": done, id " + response.getId());
        } else {
            System.out.println(what + ": refused, " + response.getErrorMessage());
        }
        return response.wasRequestOK();
    }

    /**
     * @return the value as text; a table as its rows
     */
    private static String toText(Object value) {
        if (!(value instanceof VectorTable)) {
            return String.valueOf(value);
        }
        VectorTable table = (VectorTable) value;
        StringBuilder text = new StringBuilder("table of " + table.size() + " rows");
        for (int row = 0; row < table.size(); row++) {
            text.append(row == 0 ? ": " : ", ").append(new TreeMap<Object, Object>(table.getRowTags(row)));
        }
        return text.toString();
    }

    private static String toHex(byte[] bytes, int count) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes.length && i < count; i++) {
            hex.append(String.format("%02x", Integer.valueOf(bytes[i] & 0xff)));
        }
        return hex.toString();
    }
}
