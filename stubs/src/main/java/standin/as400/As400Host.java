/*
 * Stand-in for an AS/400 (IBM i) host (no such host can be had on this machine): on localhost it
 * serves the two host servers that a sign-in through the IBM Toolbox for Java (jt400) talks to,
 *
 *   the port mapper (port 449): answers the port of the sign-on server ("as-signon");
 *   the sign-on server: the client-access data streams (server id 0xE009) for
 *     exchange attributes (0x7003 -> 0xF003): server version, level, password level 2 and a seed,
 *     retrieve sign-on information (0x7004 -> 0xF004): checks a password or a profile token,
 *     generate profile token (0x7007 -> 0xF007): checks a password and issues a 32-byte token.
 *
 * Passwords are checked as a host at password level 2 checks them: the client sends the SHA-1
 * substitute of SHA-1(user id, password) with both seeds, user id and sequence 1 (user id and
 * password as UTF-16BE, the user id blank-padded to 10). Unknown users get return code 0x00020001,
 * wrong passwords and unknown tokens 0x0003000B (the client reports them as USERID_UNKNOWN and
 * PASSWORD_INCORRECT). Other host servers (command, program call, ...) are not served.
 *
 * The users and their passwords are given to the constructor (or as user=password arguments to main).
 */
package standin.as400;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class As400Host {

    private static final Charset EBCDIC = Charset.forName("IBM037");

    private static final int SERVER_ID = 0xE009;

    private static final int RC_USERID_UNKNOWN = 0x00020001;

    private static final int RC_PASSWORD_INCORRECT = 0x0003000B;

    private final Map<String, String> passwords = new HashMap<String, String>();

    /** issued profile token (hex) -> user */
    private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();

    private final SecureRandom random = new SecureRandom();

    private final ServerSocket portMapper;

    private final ServerSocket signon;

    private volatile boolean running = true;

    /**
     * @param portMapperPort
     *            port of the port mapper (449 on a host)
     * @param signonPort
     *            port of the sign-on server (0 for any free port)
     * @param passwords
     *            user id -> password of the users who may sign in (user ids are upper case on the host)
     */
    public As400Host(int portMapperPort, int signonPort, Map<String, String> passwords) throws IOException {
        for (Map.Entry<String, String> user : passwords.entrySet()) {
            this.passwords.put(user.getKey().toUpperCase(Locale.ENGLISH), user.getValue());
        }
        InetAddress loopback = InetAddress.getLoopbackAddress();
        signon = new ServerSocket(signonPort, 50, loopback);
        portMapper = new ServerSocket(portMapperPort, 50, loopback);
    }

    public void start() {
        accept(portMapper, true);
        accept(signon, false);
    }

    public void stop() throws IOException {
        running = false;
        portMapper.close();
        signon.close();
    }

    /** @return the port of the sign-on server */
    public int getSignonPort() {
        return signon.getLocalPort();
    }

    private void accept(final ServerSocket serverSocket, final boolean mapper) {
        Thread acceptor = new Thread(() -> {
            while (running) {
                try {
                    final Socket socket = serverSocket.accept();
                    Thread worker = new Thread(() -> serve(socket, mapper), "as400-standin-connection");
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, mapper ? "as400-standin-portmapper" : "as400-standin-signon");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private void serve(Socket socket, boolean mapper) {
        try {
            if (mapper) {
                mapPort(socket);
            } else {
                new SignonConnection(socket).run();
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }

    /** Reads the service name and answers '+' and the port of the sign-on server, '-' for others. */
    private void mapPort(Socket socket) throws IOException {
        byte[] buffer = new byte[64];
        int n = socket.getInputStream().read(buffer);
        String service = n <= 0 ? "" : new String(buffer, 0, n, StandardCharsets.US_ASCII);
        byte[] reply = new byte[5];
        if ("as-signon".equals(service)) {
            reply[0] = 0x2B;
            putInt(reply, 1, getSignonPort());
        } else {
            reply[0] = 0x2D;
        }
        OutputStream out = socket.getOutputStream();
        out.write(reply);
        out.flush();
    }

    /** One connection to the sign-on server: its seeds are kept for the password checks. */
    private class SignonConnection {

        private final DataInputStream in;

        private final OutputStream out;

        private byte[] clientSeed;

        private final byte[] serverSeed = new byte[8];

        SignonConnection(Socket socket) throws IOException {
            in = new DataInputStream(socket.getInputStream());
            out = socket.getOutputStream();
            random.nextBytes(serverSeed);
            serverSeed[0] &= 0x7F;
        }

        void run() throws IOException {
            while (true) {
                byte[] request;
                try {
                    int length = in.readInt();
                    request = new byte[length];
                    putInt(request, 0, length);
                    in.readFully(request, 4, length - 4);
                } catch (EOFException e) {
                    return;
                }
                int requestId = getShort(request, 18);
                int correlation = getInt(request, 12);
                if (requestId == 0x7003) {
                    exchangeAttributes(request, correlation);
                } else if (requestId == 0x7004) {
                    signonInfo(request, correlation);
                } else if (requestId == 0x7007) {
                    generateToken(request, correlation);
                }
                // other requests (end server, ...) need no reply
            }
        }

        private void exchangeAttributes(byte[] request, int correlation) throws IOException {
            byte[] seed = parameter(request, 20, 0x1103);
            clientSeed = seed == null ? null : Arrays.copyOf(seed, 8);
            byte[] job = "QZSOSIGN".getBytes(EBCDIC);
            byte[] reply = new byte[73 + job.length];
            putInt(reply, 20, 0);
            parameter(reply, 24, 0x1101, 10);
            putInt(reply, 30, 0x00070400); // V7R4M0
            parameter(reply, 34, 0x1102, 8);
            putShort(reply, 40, 2); // server level
            parameter(reply, 42, 0x1103, 14);
            System.arraycopy(serverSeed, 0, reply, 48, 8);
            parameter(reply, 56, 0x1119, 7);
            reply[62] = 2; // password level: SHA-1 substitutes
            parameter(reply, 63, 0x111F, 10 + job.length);
            putInt(reply, 69, 37);
            System.arraycopy(job, 0, reply, 73, job.length);
            send(reply, 0xF003, correlation);
        }

        private void signonInfo(byte[] request, int correlation) throws IOException {
            String[] user = new String[1];
            int rc = check(request, 21, user);
            if (rc != 0) {
                byte[] reply = new byte[24];
                putInt(reply, 20, rc);
                send(reply, 0xF004, correlation);
                return;
            }
            byte[] userId = Arrays.copyOf(pad(user[0]).getBytes(EBCDIC), 10);
            byte[] reply = new byte[24 + 14 + 14 + 10 + 20];
            putInt(reply, 20, 0);
            int offset = date(reply, 24, 0x1106);
            offset = date(reply, offset, 0x1107);
            parameter(reply, offset, 0x1114, 10);
            putInt(reply, offset + 6, 37); // CCSID of the host
            offset += 10;
            parameter(reply, offset, 0x1104, 20);
            putInt(reply, offset + 6, 37);
            System.arraycopy(userId, 0, reply, offset + 10, 10);
            send(reply, 0xF004, correlation);
        }

        private void generateToken(byte[] request, int correlation) throws IOException {
            String[] user = new String[1];
            int rc = check(request, 22, user);
            if (rc != 0) {
                byte[] reply = new byte[24];
                putInt(reply, 20, rc);
                send(reply, 0xF007, correlation);
                return;
            }
            byte[] token = new byte[32];
            random.nextBytes(token);
            tokens.put(hex(token), user[0]);
            byte[] reply = new byte[24 + 38];
            putInt(reply, 20, 0);
            parameter(reply, 24, 0x1115, 38);
            System.arraycopy(token, 0, reply, 30, 32);
            send(reply, 0xF007, correlation);
        }

        /**
         * Checks the credential of a request: a password substitute (parameter 0x1105, with the user id
         * of parameter 0x1104) or a profile token (parameter 0x1115).
         * 
         * @return 0, with the user in user[0], or the return code of the failure
         */
        private int check(byte[] request, int firstParameter, String[] user) {
            byte[] token = parameter(request, firstParameter, 0x1115);
            if (token != null) {
                user[0] = tokens.get(hex(token));
                return user[0] == null ? RC_PASSWORD_INCORRECT : 0;
            }
            byte[] substitute = parameter(request, firstParameter, 0x1105);
            byte[] userIdEbcdic = parameter(request, firstParameter, 0x1104);
            if (substitute == null || userIdEbcdic == null) {
                return RC_PASSWORD_INCORRECT;
            }
            String userId = new String(userIdEbcdic, 0, 10, EBCDIC).trim();
            String password = passwords.get(userId);
            if (password == null) {
                return RC_USERID_UNKNOWN;
            }
            if (clientSeed == null || !Arrays.equals(substitute, substitute(userId, password))) {
                return RC_PASSWORD_INCORRECT;
            }
            user[0] = userId;
            return 0;
        }

        private byte[] substitute(String userId, String password) {
            byte[] userIdBytes = pad(userId).getBytes(StandardCharsets.UTF_16BE);
            byte[] token = sha(userIdBytes, password.trim().getBytes(StandardCharsets.UTF_16BE));
            return sha(token, serverSeed, clientSeed, userIdBytes, new byte[] { 0, 0, 0, 0, 0, 0, 0, 1 });
        }

        private int date(byte[] reply, int offset, int codePoint) {
            Calendar now = Calendar.getInstance();
            parameter(reply, offset, codePoint, 14);
            putShort(reply, offset + 6, now.get(Calendar.YEAR));
            reply[offset + 8] = (byte) (now.get(Calendar.MONTH) + 1);
            reply[offset + 9] = (byte) now.get(Calendar.DAY_OF_MONTH);
            reply[offset + 10] = (byte) now.get(Calendar.HOUR_OF_DAY);
            reply[offset + 11] = (byte) now.get(Calendar.MINUTE);
            reply[offset + 12] = (byte) now.get(Calendar.SECOND);
            return offset + 14;
        }

        private void send(byte[] reply, int replyId, int correlation) throws IOException {
            putInt(reply, 0, reply.length);
            putShort(reply, 6, SERVER_ID);
            putInt(reply, 12, correlation);
            putShort(reply, 16, 4);
            putShort(reply, 18, replyId);
            out.write(reply);
            out.flush();
        }
    }

    /** @return the data of the first parameter with the code point, from offset on; null if none */
    private static byte[] parameter(byte[] stream, int offset, int codePoint) {
        while (offset + 6 <= stream.length) {
            int length = getInt(stream, offset);
            if (length < 6 || offset + length > stream.length) {
                return null;
            }
            if (getShort(stream, offset + 4) == codePoint) {
                return Arrays.copyOfRange(stream, offset + 6, offset + length);
            }
            offset += length;
        }
        return null;
    }

    private static void parameter(byte[] stream, int offset, int codePoint, int length) {
        putInt(stream, offset, length);
        putShort(stream, offset + 4, codePoint);
    }

    private static String pad(String userId) {
        StringBuilder padded = new StringBuilder(userId);
        while (padded.length() < 10) {
            padded.append(' ');
        }
        return padded.toString();
    }

    private static byte[] sha(byte[]... parts) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            for (byte[] part : parts) {
                digest.update(part);
            }
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }

    private static int getInt(byte[] b, int offset) {
        return ((b[offset] & 0xFF) << 24) | ((b[offset + 1] & 0xFF) << 16) | ((b[offset + 2] & 0xFF) << 8)
                | (b[offset + 3] & 0xFF);
    }

    private static int getShort(byte[] b, int offset) {
        return ((b[offset] & 0xFF) << 8) | (b[offset + 1] & 0xFF);
    }

    private static void putInt(byte[] b, int offset, int value) {
        b[offset] = (byte) (value >>> 24);
        b[offset + 1] = (byte) (value >>> 16);
        b[offset + 2] = (byte) (value >>> 8);
        b[offset + 3] = (byte) value;
    }

    private static void putShort(byte[] b, int offset, int value) {
        b[offset] = (byte) (value >>> 8);
        b[offset + 1] = (byte) value;
    }

    /**
     * Runs the stand-in: <code>As400Host user=password ...</code>, port mapper on 449, sign-on server on
     * 8476.
     */
    public static void main(String[] args) throws IOException, InterruptedException {
        Map<String, String> users = new HashMap<String, String>();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            users.put(arg.substring(0, eq), arg.substring(eq + 1));
        }
        As400Host host = new As400Host(449, 8476, users);
        host.start();
        System.out.println("AS/400 stand-in: port mapper 449, sign-on server " + host.getSignonPort());
        Thread.currentThread().join();
    }
}
