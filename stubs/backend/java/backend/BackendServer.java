// Stand-in for the app's backend server: answers the app's POST /a/<name> calls over
// HTTP (port 80) and HTTPS (port 443) on 127.0.0.1, state in memory, for local runs and tests.
package backend;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.*;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.*;
import javax.net.ssl.*;
import org.json.*;

/** In-memory backend: users, one-time codes, tokens, wallets, campaigns and donations. */
public final class BackendServer implements HttpHandler {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String RU = "registerUserMaster.";
    private static final String RM = "redemptionMaster.";
    private static boolean started;

    private final JSONObject data;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> byMobile = new HashMap<>();
    private final Map<String, Integer> tracks = new HashMap<>();
    private int nextId = 1001;

    /** One registered user and its state. */
    private static final class User {
        String registerId, referralCode, otp, token;
        long otpTime;
        double wallet;
        final Map<String, String> info = new HashMap<>();
        final Set<String> tasks = new HashSet<>();
        final List<String> redemptions = new ArrayList<>();
    }

    private BackendServer(JSONObject data) {
        this.data = data;
    }

    /** Starts the HTTP and HTTPS listeners once per JVM; quietly does nothing if port 80 is taken. */
    public static synchronized void ensureStarted() {
        if (started) {
            return;
        }
        FutureTask<Void> start = new FutureTask<>(() -> {
            String file = System.getProperty("backend.data", "stubs/backend/data.json");
            listen(new BackendServer(new JSONObject(Files.readString(Path.of(file)))));
            return null;
        });
        Thread t = new Thread(start, "backend-start");
        t.setDaemon(true); // server threads made from here are daemons too, so they never hold the JVM
        t.start();
        try {
            start.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException("Backend could not start", e);
        }
        started = true;
    }

    /** Runs the server until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        ensureStarted();
        System.out.println("Backend listening on http://127.0.0.1:80 and https://127.0.0.1:443");
        new CountDownLatch(1).await();
    }

    /** Binds both ports and serves them with a small pool of daemon threads. */
    private static void listen(HttpHandler handler) throws IOException {
        ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-worker");
            t.setDaemon(true);
            return t;
        });
        try {
            serve(HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50), handler, pool);
            SSLContext ssl = sslContext();
            if (ssl != null) {
                HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                serve(https, handler, pool);
            }
        } catch (BindException e) {
            pool.shutdown(); // already served, e.g. from another class loader in this JVM
        }
    }

    private static void serve(HttpServer server, HttpHandler handler, ExecutorService pool) {
        server.createContext("/", handler);
        server.setExecutor(pool);
        server.start();
    }

    /** TLS context from the PKCS12 keystore named by the system properties, or null if unusable. */
    private static SSLContext sslContext() {
        char[] pass = System.getProperty("backend.keystore.password", "changeit").toCharArray();
        String file = System.getProperty("backend.keystore", "target/backend-keystore.p12");
        try (InputStream in = new FileInputStream(file)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, pass);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (IOException | GeneralSecurityException e) {
            System.err.println("Backend: HTTP only, keystore " + file + " not usable: " + e);
            return null;
        }
    }

    /** Text of the SMS carrying a one-time code: one digit before the code, one after, no others. */
    static String smsText(String code) {
        return "Your 1-time SyvoLin code is " + code + ". It is valid for 5 minutes.";
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = parse(new String(ex.getRequestBody().readAllBytes(), UTF_8));
            JSONObject reply;
            try {
                reply = path.startsWith("/a/") ? answer(path.substring(3), p) : null;
            } catch (RuntimeException e) {
                reply = status(500, "message", "Server error: " + e);
            }
            int code = reply == null ? 404 : 200;
            byte[] body = (reply == null ? status(404, "message", "Unknown path " + path) : reply)
                    .toString().getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, body.length);
            ex.getResponseBody().write(body);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** Splits a k1=v1&k2=v2 body; values are URL-decoded if they can be, and trimmed. */
    static Map<String, String> parse(String body) {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                String v = pair.substring(i + 1);
                try {
                    v = URLDecoder.decode(v, UTF_8);
                } catch (IllegalArgumentException e) {
                    // not encoded after all: keep the raw text
                }
                m.put(pair.substring(0, i), v.trim());
            }
        }
        return m;
    }

    /** Computes the reply for one call, or null for an unknown name. */
    private synchronized JSONObject answer(String name, Map<String, String> p) throws JSONException {
        User u = users.get(p.get(RU + "registerId"));
        boolean ok = u != null && u.token != null && u.token.equals(p.get(RU + "authenticationToken"));
        String device = p.getOrDefault("installSourceMaster.deviceId", "");
        return switch (name) {
            case "registerUser" -> register(p);
            case "confirmUserOtp" -> confirm(u, p.getOrDefault(RU + "otpPassword", ""));
            case "trackDeviceInstalledSource", "trackDeviceOpens" ->
                    ok().put("count", tracks.merge(name + "|" + device, 1, Integer::sum));
            case "dashBoardDetails", "earnDashBoardDetails", "loadCampaigns", "requestForTask",
                    "loadDonations", "redeemAmount" -> ok ? loggedIn(name, u, p)
                    : status(401, "message", "Invalid registerId or authenticationToken")
                            .put("redeemMessage", "Please log in again");
            default -> null;
        };
    }

    /** Replies to the calls that need a valid token. */
    private JSONObject loggedIn(String name, User u, Map<String, String> p) throws JSONException {
        String type = p.getOrDefault("campType", "");
        return switch (name) {
            case "dashBoardDetails" -> dashboard(u);
            case "earnDashBoardDetails" -> ok().put("amount", u.wallet);
            case "loadCampaigns" -> !type.equals("APP") && !type.equals("FORM")
                    ? status(400, "message", "Unknown campaign type " + type)
                    : ok().put("listCampaigns", list("campaigns", type, "campId", "campDescription",
                            "campPackage", "campaignName", "campAmount", "imageUrl"));
            case "requestForTask" -> task(u, type, p.get("campId"));
            case "loadDonations" -> ok().put("listDonationMaster", list("donations", null, "donationId",
                    "donationType", "ngoName", "donationHeading", "donationDesc", "imageUrl"));
            default -> redeem(u, p);
        };
    }

    /** Finds or makes the user of a mobile number and texts a new one-time code. */
    private JSONObject register(Map<String, String> p) throws JSONException {
        String mobile = p.getOrDefault(RU + "mobileNo", "");
        if (!mobile.matches("\\d{10}")) {
            return status(400, "message", "Mobile number must have 10 digits");
        }
        User u = byMobile.computeIfAbsent(mobile, m -> {
            User n = new User();
            n.registerId = String.valueOf(nextId++);
            n.referralCode = "SL" + n.registerId;
            users.put(n.registerId, n);
            return n;
        });
        u.info.putAll(p);
        u.otp = String.valueOf(100000 + RANDOM.nextInt(900000));
        u.otpTime = System.currentTimeMillis();
        System.out.println("SMS from SyvoLin to " + mobile + ": " + smsText(u.otp));
        return ok().put("loginResultMaster", new JSONObject()
                .put("registerId", u.registerId).put("registerUserReferalCode", u.referralCode));
    }

    /** Swaps a matching one-time code, at most 5 minutes old, for a new token. */
    private JSONObject confirm(User u, String otp) throws JSONException {
        if (u == null || !otp.equals(u.otp) || System.currentTimeMillis() - u.otpTime > 300_000) {
            return status(401, "message", "Wrong or expired code");
        }
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        u.token = HexFormat.of().formatHex(b);
        u.otp = null;
        return ok().put("authenticationToken", u.token);
    }

    /** Wallet, campaign of the day and the referral offer. */
    private JSONObject dashboard(User u) throws JSONException {
        JSONArray all = data.getJSONArray("campaigns");
        JSONObject today = all.getJSONObject(LocalDate.now().getDayOfYear() % all.length());
        JSONObject ref = data.getJSONObject("referral");
        String amount = ref.optString("amount");
        String link = ref.optString("sharingLink");
        String code = u.referralCode;
        JSONObject referral = new JSONObject().put("amount", amount)
                .put("referalDesc", "Get Rs " + amount + " for each friend who joins with your code " + code)
                .put("sharingMessage", "Join me on SyvoLin and earn rewards. My code: " + code)
                .put("sharingLink", link + (link.contains("?") ? "&" : "?") + "ref=" + code);
        return ok().put("amount", u.wallet).put("tenReferal", referral)
                .put("campMaster", pick(today, "campId", "campType", "campaignName", "campDescription",
                        "shortDescription", "campPackage", "campAmount", "imageUrl"));
    }

    /** Credits a campaign once per user and gives its page. */
    private JSONObject task(User u, String type, String campId) throws JSONException {
        JSONObject c = find("campaigns", "campId", campId);
        if (c == null || !c.optString("campType").equals(type)) {
            return status(400, "message", "No such campaign");
        }
        if (u.tasks.add(campId)) {
            u.wallet = round(u.wallet + c.optDouble("campAmount", 0));
        }
        return ok().put("redirectMaster", new JSONObject().put("redirectUrl", c.optString("redirectUrl")))
                .put("amount", u.wallet);
    }

    /** Pays a recharge or a donation out of the wallet. */
    private JSONObject redeem(User u, Map<String, String> p) throws JSONException {
        String type = p.getOrDefault(RM + "redemptionType", "");
        double amount;
        try {
            amount = round(Double.parseDouble(p.getOrDefault(RM + "amount", "")));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (!(amount > 0)) {
            return status(400, "redeemMessage", "Amount must be a positive number");
        }
        String target;
        if (type.equals("RECHARGE")) {
            String mobile = p.getOrDefault(RM + "mobileNo", "");
            String operator = p.getOrDefault(RM + "operator", "");
            if (mobile.isEmpty() || operator.isEmpty()) {
                return status(400, "redeemMessage", "Recharge needs a mobile number and an operator");
            }
            target = "a recharge of " + mobile + " (" + operator + ")";
        } else if (type.equals("DONATION")) {
            JSONObject d = find("donations", "donationId", p.get(RM + "donation"));
            if (d == null) {
                return status(400, "redeemMessage", "Unknown donation");
            }
            target = "a donation to " + d.optString("ngoName");
        } else {
            return status(400, "redeemMessage", "Unknown redemption type " + type);
        }
        if (amount > u.wallet) {
            return status(400, "redeemMessage", "Insufficient balance: your wallet has Rs " + fmt(u.wallet));
        }
        u.wallet = round(u.wallet - amount);
        u.redemptions.add(type + " " + fmt(amount) + " " + target);
        return ok().put("amount", u.wallet).put("redeemMessage",
                "Rs " + fmt(amount) + " redeemed as " + target + ". Wallet left: Rs " + fmt(u.wallet));
    }

    /** The named fields of the data items, only campaigns of the given type if one is given. */
    private JSONArray list(String items, String type, String... keys) throws JSONException {
        JSONArray all = data.getJSONArray(items);
        JSONArray list = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject o = all.getJSONObject(i);
            if (type == null || type.equals(o.optString("campType"))) {
                list.put(pick(o, keys));
            }
        }
        return list;
    }

    /** The first data item whose field has the value, or null. */
    private JSONObject find(String items, String key, String value) throws JSONException {
        JSONArray all = data.getJSONArray(items);
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optString(key).equals(value)) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    /** Copies the named fields of a data item as strings. */
    private static JSONObject pick(JSONObject src, String... keys) throws JSONException {
        JSONObject o = new JSONObject();
        for (String k : keys) {
            o.put(k, src.optString(k));
        }
        return o;
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("statusCode", 200);
    }

    private static JSONObject status(int code, String key, String message) throws JSONException {
        return new JSONObject().put("statusCode", code).put(key, message);
    }

    /** An amount as text, whole numbers without ".0". */
    private static String fmt(double d) throws JSONException {
        return JSONObject.numberToString(d);
    }

    /** Rounds to paise. */
    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }
}
