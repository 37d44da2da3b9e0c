/*
 * Stand-in for the rewards back end that the app's NetworkClient talks to (the real server can't be
 * had). A small working replacement on the JDK's com.sun.net.httpserver: accounts, tokens, daily
 * check-in, coupons, referrals, withdrawals and their history, kept in memory and seeded from
 * stubs/server/data/seed.json; RSS news feeds, the policy and terms pages and an image from the
 * same folder. Bound to 127.0.0.1.
 *
 * Start alone: java -cp <classes>:<gson jar> server.RewardsServer [port]   (default 8089), from the
 * repository root (the data folder is read relative to it, or from -Drewards.data=<folder>).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RewardsServer {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
    private static final long TOKEN_SECONDS = 10 * 60;
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** An answer other than 200: its status code and message. */
    static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class User {
        String userId, accountId, name, email, provider, avatarURL, referralCode, referredBy, registeredOn;
        String deviceId, paypalEmail = "", paypalName = "", paypalPhone = "", sessionToken;
        long phoneNumber, countryCode, coins, lifetimeCoins;
        int loginCount;
        LocalDate lastCheckin;
        boolean loggedIn = true;
        final Set<String> redeemedCoupons = new HashSet<>();
        final List<Txn> history = new ArrayList<>();
    }

    /** One history entry: source is the group ("Daily Bonus", "Coupon"...), type EARN or REDEEM. */
    static class Txn {
        String executionDate, source, type, detail;
        long coins, seq;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Path dataDir;
    private final String cipherKey;
    private final String captchaSecret;
    private final JsonObject configuration;
    private final JsonArray withdrawOptions;
    private final Map<String, JsonObject> coupons = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final HttpServer http;
    private long nextUserId;
    private long seq;
    private int dayOffset;

    private RewardsServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        JsonObject seed = JsonParser.parseString(read("seed.json")).getAsJsonObject();
        cipherKey = seed.get("cipher_key").getAsString();
        captchaSecret = seed.get("captcha_secret").getAsString();
        nextUserId = seed.get("first_user_id").getAsLong();
        configuration = seed.getAsJsonObject("configuration");
        withdrawOptions = seed.getAsJsonArray("withdraw_options");
        for (JsonElement coupon : seed.getAsJsonArray("coupons"))
            coupons.put(coupon.getAsJsonObject().get("code").getAsString().toUpperCase(Locale.ROOT), coupon.getAsJsonObject());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port), seeded from the data folder. */
    public static RewardsServer start(int port) {
        try {
            return new RewardsServer(port, Paths.get(System.getProperty("rewards.data", "stubs/server/data")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Moves the server's calendar on, so check-ins can be made on later days (tests). */
    public synchronized void advanceDays(int days) {
        dayOffset += days;
    }

    public static void main(String[] args) {
        RewardsServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Rewards server stand-in on http://127.0.0.1:" + server.getPort() + "/");
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                Map<String, String> params = params(exchange);
                JsonElement answer;
                synchronized (this) {
                    answer = api(path.substring(5), params);
                }
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer));
            } else if (path.matches("/news/[a-z]+")) {
                String feed = read("news/" + path.substring(6) + ".xml").replace("{base}", "http://127.0.0.1:" + getPort() + "/");
                send(exchange, 200, "application/rss+xml; charset=utf-8", feed);
            } else if (path.equals("/policy") || path.equals("/terms")) {
                send(exchange, 200, "text/html; charset=utf-8", read(path.substring(1) + ".html"));
            } else if (path.matches("/images/[a-z0-9_]+\\.png")) {
                send(exchange, 200, "image/png", Files.readAllBytes(dataDir.resolve(path.substring(1))));
            } else {
                throw new ApiError(404, "Not found");
            }
        } catch (ApiError e) {
            send(exchange, e.code, "application/json; charset=utf-8", message(false, e.getMessage()).toString());
        } catch (IOException e) {
            send(exchange, 404, "application/json; charset=utf-8", message(false, "Not found").toString());
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json; charset=utf-8", message(false, String.valueOf(e)).toString());
        }
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query and form-encoded body values together. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; )
                body.write(buffer, 0, n);
        }
        String query = exchange.getRequestURI().getRawQuery();
        String all = (query == null ? "" : query) + "&" + new String(body.toByteArray(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : all.split("&")) {
            if (pair.isEmpty())
                continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8").trim());
        }
        return params;
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
    }

    // ---- API ----

    private JsonElement api(String call, Map<String, String> p) {
        if (call.equals("captcha"))
            return captcha(p);
        checkToken(p.get("token"));
        switch (call) {
            case "login":
                return login(p);
            case "register":
                return register(p);
        }
        User user = users.get(value(p, "userId"));
        if (user == null || !user.loggedIn)
            throw new ApiError(401, "Unknown user or session ended");
        switch (call) {
            case "update":
                return profile(user);
            case "checkin":
                return checkin(user);
            case "configuration":
                return configuration;
            case "redeem_coupon":
                return redeemCoupon(user, value(p, "couponCode"));
            case "referrals":
                return referrals(user);
            case "withdraw":
                return withdrawOptions;
            case "withdrawcoins":
                return withdrawCoins(user, p);
            case "paypal":
                return paypal(user, p);
            case "transaction_history":
                return history(user);
            case "logout":
                user.loggedIn = false;
                user.sessionToken = null;
                return message(true, "Logged out");
            default:
                throw new ApiError(404, "Unknown call " + call);
        }
    }

    /** The token is encryptData(DateTime()): AES/ECB/PKCS5Padding, Base64, a date-time within 10 minutes. */
    private void checkToken(String token) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(cipherKey.getBytes(StandardCharsets.UTF_8), "AES"));
            String text = new String(cipher.doFinal(Base64.getDecoder().decode(token)), StandardCharsets.UTF_8);
            LocalDateTime sent = LocalDateTime.parse(text, DATE_TIME);
            if (Math.abs(Duration.between(sent, LocalDateTime.now()).getSeconds()) <= TOKEN_SECONDS)
                return;
        } catch (Exception e) {
            // any token that does not decrypt to a date-time is refused below
        }
        throw new ApiError(401, "Authorization failed");
    }

    private JsonObject captcha(Map<String, String> p) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", captchaSecret.equals(p.get("secret")) && !value(p, "response").isEmpty());
        return answer;
    }

    private JsonObject login(Map<String, String> p) {
        User user = byAccount(value(p, "accountId"));
        if (user == null)
            throw new ApiError(404, "Account not registered");
        user.loggedIn = true;
        user.sessionToken = UUID.randomUUID().toString();
        return profile(user);
    }

    private JsonObject register(Map<String, String> p) {
        String name = value(p, "name"), email = value(p, "email"), accountId = value(p, "accountId");
        if (name.isEmpty() || email.isEmpty() || accountId.isEmpty())
            throw new ApiError(422, "Name, email and account id are required");
        long phone = number(value(p, "mobile"));
        long country = number(value(p, "countryCode"));
        if (byAccount(accountId) != null)
            throw new ApiError(409, "Account already registered");
        for (User other : users.values())
            if (phone != 0 && other.phoneNumber == phone)
                throw new ApiError(409, "Mobile number already registered");

        User user = new User();
        user.userId = String.valueOf(nextUserId++);
        user.accountId = accountId;
        user.name = name;
        user.email = email;
        user.provider = value(p, "provider");
        user.avatarURL = value(p, "avatarURL");
        user.paypalEmail = value(p, "paypalEmail");
        user.deviceId = value(p, "deviceId");
        user.phoneNumber = phone;
        user.countryCode = country;
        user.registeredOn = now().format(DATE_TIME);
        user.referralCode = newReferralCode();
        user.sessionToken = UUID.randomUUID().toString();
        User referrer = byReferralCode(value(p, "referralCode"));
        user.referredBy = referrer == null ? "" : referrer.userId;
        users.put(user.userId, user);

        credit(user, configuration.get("joiningBonus").getAsLong(), "Joining Bonus", "Welcome");
        if (referrer != null)
            credit(referrer, configuration.get("referralBonus").getAsLong(), "Referral Bonus", user.name);
        return profile(user);
    }

    /** Credits dailyBonus[count - 1]; count goes on from yesterday's check-in, else starts at 1, and wraps after 7. */
    private JsonObject checkin(User user) {
        LocalDate today = today();
        if (today.equals(user.lastCheckin))
            throw new ApiError(409, "Already checked in today");
        user.loginCount = today.minusDays(1).equals(user.lastCheckin) ? user.loginCount % 7 + 1 : 1;
        user.lastCheckin = today;
        JsonArray dailyBonus = configuration.getAsJsonArray("dailyBonus");
        credit(user, dailyBonus.get(user.loginCount - 1).getAsLong(), "Daily Bonus", "Day " + user.loginCount);
        JsonObject profile = profile(user);
        profile.addProperty("dailyBonus", true);
        return profile;
    }

    private JsonObject redeemCoupon(User user, String code) {
        JsonObject coupon = coupons.get(code.toUpperCase(Locale.ROOT));
        if (coupon == null)
            throw new ApiError(422, "Invalid coupon");
        if (today().isAfter(LocalDate.parse(coupon.get("expires").getAsString())))
            throw new ApiError(403, "Coupon expired");
        String key = coupon.get("code").getAsString();
        if (!user.redeemedCoupons.add(key))
            throw new ApiError(409, "Coupon already redeemed");
        String type = coupon.get("couponType").getAsString();
        long value = coupon.get("value").getAsLong();
        if (!type.equals("paytm_cash"))
            credit(user, value, "Coupon", key);
        JsonObject answer = new JsonObject();
        answer.addProperty("couponType", type);
        answer.addProperty("earned", String.valueOf(value));
        answer.addProperty("message", "Coupon " + key + " redeemed");
        return answer;
    }

    private JsonArray referrals(User user) {
        JsonArray list = new JsonArray();
        for (User other : users.values()) {
            if (user.userId.equals(other.referredBy)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("name", other.name);
                entry.addProperty("imageURL", other.avatarURL);
                list.add(entry);
            }
        }
        return list;
    }

    private JsonObject withdrawCoins(User user, Map<String, String> p) {
        long coins = number(value(p, "coins"));
        String type = value(p, "type");
        if (coins <= 0 || type.isEmpty())
            throw new ApiError(422, "Coins and type are required");
        if (user.coins < coins)
            throw new ApiError(402, "Not enough coins");
        user.coins -= coins;
        Txn txn = record(user, coins, "Withdrawal", "REDEEM", type);
        JsonObject answer = message(true, "Withdrawal requested");
        answer.addProperty("withdrawalId", "W" + txn.seq);
        answer.addProperty("type", type);
        answer.addProperty("coins", coins);
        answer.addProperty("amount", number(value(p, "amount")));
        answer.addProperty("email", value(p, "email"));
        answer.addProperty("totalAvailableCoins", user.coins);
        return answer;
    }

    private JsonObject paypal(User user, Map<String, String> p) {
        if (value(p, "paypalEmail").isEmpty())
            throw new ApiError(422, "PayPal email is required");
        user.paypalEmail = value(p, "paypalEmail");
        user.paypalName = value(p, "name");
        user.paypalPhone = value(p, "phone");
        JsonObject answer = message(true, "PayPal details saved");
        answer.addProperty("paypalAddress", user.paypalEmail);
        answer.addProperty("name", user.paypalName);
        answer.addProperty("phone", user.paypalPhone);
        return answer;
    }

    /** [{date, transactions: [{app, history: [TransactionHistory...]}]}], newest first at each level. */
    private JsonArray history(User user) {
        List<Txn> sorted = new ArrayList<>(user.history);
        sorted.sort((a, b) -> a.executionDate.equals(b.executionDate)
                ? Long.compare(b.seq, a.seq) : b.executionDate.compareTo(a.executionDate));
        Map<String, Map<String, JsonArray>> byDate = new LinkedHashMap<>();
        for (Txn txn : sorted) {
            JsonObject entry = new JsonObject();
            entry.addProperty("applicationId", configuration.get("appId").getAsString());
            entry.addProperty("userId", user.userId);
            entry.addProperty("type", txn.type);
            entry.addProperty("executionDate", txn.executionDate);
            entry.addProperty("coins", String.valueOf(txn.coins));
            entry.addProperty("applicationName", txn.detail);
            byDate.computeIfAbsent(txn.executionDate.substring(0, 10), d -> new LinkedHashMap<>())
                    .computeIfAbsent(txn.source, s -> new JsonArray()).add(entry);
        }
        JsonArray days = new JsonArray();
        for (Map.Entry<String, Map<String, JsonArray>> day : byDate.entrySet()) {
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, JsonArray> group : day.getValue().entrySet()) {
                JsonObject data = new JsonObject();
                data.addProperty("app", group.getKey());
                data.add("history", group.getValue());
                groups.add(data);
            }
            JsonObject response = new JsonObject();
            response.addProperty("date", day.getKey());
            response.add("transactions", groups);
            days.add(response);
        }
        return days;
    }

    /** The LoginResponse fields; dailyBonus is true while today's check-in is still open. */
    private JsonObject profile(User user) {
        LocalDate today = today();
        boolean streak = today.equals(user.lastCheckin) || today.minusDays(1).equals(user.lastCheckin);
        JsonObject p = new JsonObject();
        p.addProperty("applicationId", configuration.get("appId").getAsString());
        p.addProperty("userId", user.userId);
        p.addProperty("name", user.name);
        p.addProperty("emailId", user.email);
        p.addProperty("authProvider", user.provider);
        p.addProperty("avatarURL", user.avatarURL);
        p.addProperty("phoneNumber", user.phoneNumber);
        p.addProperty("countryCode", user.countryCode);
        p.addProperty("referralCode", user.referralCode);
        p.addProperty("referredBy", user.referredBy);
        p.addProperty("registeredOn", user.registeredOn);
        p.addProperty("paypalAddress", user.paypalEmail);
        p.addProperty("loggedInToken", user.sessionToken);
        p.addProperty("totalAvailableCoins", user.coins);
        p.addProperty("lifetimeCoins", user.lifetimeCoins);
        p.addProperty("consecutiveLoginCount", streak ? user.loginCount : 0);
        p.addProperty("dailyBonus", !today.equals(user.lastCheckin));
        p.addProperty("weeklyBonus", today.equals(user.lastCheckin) && user.loginCount == 7);
        p.addProperty("joiningBonus", true);
        return p;
    }

    // ---- state helpers ----

    private void credit(User user, long coins, String source, String detail) {
        user.coins += coins;
        user.lifetimeCoins += coins;
        record(user, coins, source, "EARN", detail);
    }

    private Txn record(User user, long coins, String source, String type, String detail) {
        Txn txn = new Txn();
        txn.executionDate = now().format(DATE_TIME);
        txn.source = source;
        txn.type = type;
        txn.detail = detail;
        txn.coins = coins;
        txn.seq = ++seq;
        user.history.add(txn);
        return txn;
    }

    private User byAccount(String accountId) {
        for (User user : users.values())
            if (user.accountId.equals(accountId))
                return user;
        return null;
    }

    private User byReferralCode(String code) {
        for (User user : users.values())
            if (!code.isEmpty() && user.referralCode.equalsIgnoreCase(code))
                return user;
        return null;
    }

    private String newReferralCode() {
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 8; i++)
                code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            if (byReferralCode(code.toString()) == null)
                return code.toString();
        }
    }

    private LocalDate today() {
        return LocalDate.now().plusDays(dayOffset);
    }

    private LocalDateTime now() {
        return LocalDateTime.now().plusDays(dayOffset);
    }

    private static String value(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null ? "" : value;
    }

    /** The digits of a value ("+91 98765-43210" gives 919876543210), 0 when there are none. */
    private static long number(String value) {
        String digits = value.replaceAll("[^0-9]", "");
        if (digits.length() > 18)
            throw new ApiError(422, "Number too long: " + value);
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private static JsonObject message(boolean success, String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("message", text);
        return answer;
    }
}
