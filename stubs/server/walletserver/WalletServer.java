// Stand-in for the wallet's back end, which can't be had here: a small HTTP server on 127.0.0.1
// that answers the routes of api.interfaces.APIInterface used by login, registration, OTP, PIN and
// home, from in-memory actors and wallets. Bodies travel in the encoding that
// app.net.AuthHeaderInterceptor applies (prefs.AppPrefs: Base64 of IV + AES/CBC/PKCS5Padding).
// An OTP or a first PIN that the real service would send by SMS is printed instead.
package walletserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class WalletServer {

    private static final byte[] KEY = "wallet-body-key!".getBytes(StandardCharsets.UTF_8);
    private static final int SESSION_MINUTES = 10;
    /** YER for one USD, sent at login (HRateUSD) and used to convert between the two. */
    static final BigDecimal USD_RATE = new BigDecimal("530");

    /** A wallet (source of funds) of an actor. */
    public static final class Wallet {
        final long sofId;
        final String name;
        final long currencyId;
        BigDecimal balance;

        Wallet(long sofId, String name, long currencyId, BigDecimal balance) {
            this.sofId = sofId;
            this.name = name;
            this.currencyId = currencyId;
            this.balance = balance;
        }
    }

    /** A customer: phone number, PIN, whether the OTP was confirmed, wallets. */
    public static final class Actor {
        final String msisdn;
        final String fullName;
        String pin;
        boolean active;
        /** A PIN that the service issued (by SMS, at an agent): the next login asks to change it. */
        boolean pinIssued;
        /** The profile type sent at login: "C" a customer, "M" a merchant. */
        String type = "C";
        /** The customer type (rank) sent at login as cutType. */
        int customerType = 1;
        final List<Wallet> wallets = new ArrayList<>();

        Actor(String msisdn, String fullName) {
            this.msisdn = msisdn;
            this.fullName = fullName;
        }
    }

    static final class Session {
        final String msisdn;
        String otp;

        Session(String msisdn) {
            this.msisdn = msisdn;
        }
    }

    /** A money movement of an actor's wallet, kept for the reports. */
    public static final class Operation {
        final long id;
        final String msisdn;
        final int type;
        final BigDecimal amount;
        final BigDecimal charge;
        final long currencyId;
        final String counterpart;
        final boolean credit;
        final long date = System.currentTimeMillis();

        Operation(long id, String msisdn, int type, BigDecimal amount, BigDecimal charge, long currencyId,
                  String counterpart, boolean credit) {
            this.id = id;
            this.msisdn = msisdn;
            this.type = type;
            this.amount = amount;
            this.charge = charge;
            this.currencyId = currencyId;
            this.counterpart = counterpart;
            this.credit = credit;
        }
    }

    /** A group of routes kept in its own class, asked in turn for a route that this class doesn't serve. */
    interface Routes {
        /** The answer to a route, or null when the group doesn't serve it. */
        JsonObject answer(String route, JsonObject request, Session session);

        /** Adds the group's lists to the answer of Init/Config. */
        default void config(JsonObject answer, Actor actor) {
        }
    }

    final Map<String, Actor> actors = new ConcurrentHashMap<>();
    /** Every operation, oldest first. */
    final List<Operation> operations = new ArrayList<>();
    private final List<Routes> groups = new ArrayList<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final SecureRandom random = new SecureRandom();
    private long nextSofId = 1000;
    private long nextOperationId = 1;
    private HttpServer http;
    /** The last text that the real service would have sent by SMS, by phone number. */
    public final Map<String, String> sms = new ConcurrentHashMap<>();

    public WalletServer() {
        add(new DonationRoutes(this));
        add(new CardRoutes(this));
        add(new BankRoutes(this));
        add(new RechargeRoutes(this));
        add(new BillRoutes(this));
        add(new RemittanceRoutes(this));
        add(new ClaimRoutes(this));
        add(new MerchantRoutes(this));
        add(new CashOutRoutes(this));
        add(new PassRoutes(this));
        add(new ReportRoutes(this));
        add(new AccountRoutes(this));
        add(new HomeRoutes(this));
        add(new NetworkRoutes(this));
    }

    public static void main(String[] args) throws IOException {
        WalletServer server = new WalletServer();
        String seed = System.getProperty("wallet.actor", "777000001:1234:Demo Customer");
        String[] parts = seed.split(":", 3);
        server.addActor(parts[0], parts[2], parts[1], new BigDecimal("25000"), new BigDecimal("150"));
        // A second customer to receive transfers (-Dwallet.actor2=PHONE:PIN:NAME).
        String[] other = System.getProperty("wallet.actor2", "777000002:4321:Second Customer").split(":", 3);
        server.addActor(other[0], other[2], other[1], new BigDecimal("1000"), BigDecimal.ZERO);
        server.start(Integer.getInteger("wallet.port", 8080));
        System.out.println("wallet server on http://127.0.0.1:" + server.port() + "/ (actor " + parts[0]
                + ", PIN " + parts[1] + "; receiver " + other[0] + ")");
    }

    /** Adds an active actor with a YER and a USD wallet holding the given balances. */
    public synchronized Actor addActor(String msisdn, String fullName, String pin, BigDecimal yer, BigDecimal usd) {
        Actor actor = new Actor(msisdn, fullName);
        actor.pin = pin;
        actor.active = true;
        actor.wallets.add(new Wallet(nextSofId++, "YER wallet", 1, yer));
        actor.wallets.add(new Wallet(nextSofId++, "USD wallet", 2, usd));
        actors.put(msisdn, actor);
        return actor;
    }

    /** A 48 x 48 PNG of one colour, in Base64: the placeholder of a picture that the service sends. */
    static String picture(java.awt.Color colour) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(colour);
        graphics.fillRect(0, 0, 48, 48);
        graphics.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** The group of routes of this class: another group that reads its state, or a test. */
    public <T> T group(Class<T> type) {
        for (Routes group : groups) {
            if (type.isInstance(group)) {
                return type.cast(group);
            }
        }
        return null;
    }

    /** Adds a group of routes; each group seeds its own state. */
    void add(Routes group) {
        groups.add(group);
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestURI().getPath().substring(1);
        int status = 200;
        String reply;
        try {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            // A file upload (AccountRoutes' cloud storage) comes unencrypted: its path in a header.
            String file = exchange.getRequestHeaders().getFirst("dropbox-api-arg");
            JsonObject request = file != null ? JsonParser.parseString(file).getAsJsonObject()
                    : body.isEmpty() ? new JsonObject() : JsonParser.parseString(decrypt(body)).getAsJsonObject();
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (file != null) {
                request.addProperty("content", Base64.getEncoder().encodeToString(raw));
                request.addProperty("token", auth == null ? "" : auth.replace("Bearer ", ""));
            }
            Session session = auth == null ? null : sessions.get(auth.replace("Bearer ", ""));
            JsonObject answer = answer(route, request, session);
            if (answer == null) {
                status = 404;
                reply = "";
            } else if (answer.has("status")) {
                status = answer.get("status").getAsInt();
                reply = "";
            } else {
                reply = encrypt(answer.toString());
            }
        } catch (GeneralSecurityException | RuntimeException e) {
            status = 400;
            reply = "";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer to one route, or null for a route this server doesn't serve. */
    synchronized JsonObject answer(String route, JsonObject request, Session session) {
        switch (route) {
            case "Actor/CreateActor": {
                String msisdn = text(request, "MSISDN");
                if (msisdn.isEmpty()) {
                    return result(0, "The phone number is missing");
                }
                if (actors.containsKey(msisdn)) {
                    return result(0, "This number is already registered");
                }
                String name = (text(request, "FirstName") + " " + text(request, "LastName")).trim();
                Actor actor = new Actor(msisdn, name.isEmpty() ? text(request, "FullName") : name);
                actor.customerType = -1; // a new customer is unverified until his profile is upgraded
                actor.wallets.add(new Wallet(nextSofId++, "YER wallet", 1, BigDecimal.ZERO));
                actor.wallets.add(new Wallet(nextSofId++, "USD wallet", 2, BigDecimal.ZERO));
                actors.put(msisdn, actor);
                return withToken(result(1, "Created"), sendOtp(msisdn));
            }
            case "Actor/Activation": {
                JsonObject user = request.getAsJsonObject("UserInfo");
                Actor actor = user == null ? null : actors.get(text(user, "MSISDN"));
                if (actor == null || !actor.active) {
                    return result(0, "This number is not registered");
                }
                if (!actor.pin.equals(text(user, "Pin"))) {
                    return result(0, "Wrong PIN");
                }
                return withToken(result(1, "Code sent"), sendOtp(actor.msisdn));
            }
            case "Actor/ValidateOtp": {
                if (session == null || session.otp == null) {
                    return status(401);
                }
                if (!session.otp.equals(text(request, "Otp"))) {
                    return result(0, "Wrong code");
                }
                session.otp = null;
                Actor actor = actors.get(session.msisdn);
                if (!actor.active) {
                    actor.active = true;
                    actor.pin = String.format(java.util.Locale.ROOT, "%04d", random.nextInt(10000));
                    sms.put(actor.msisdn, actor.pin);
                    System.out.println("SMS to " + actor.msisdn + ": your PIN is " + actor.pin);
                }
                return result(1, "Verified");
            }
            case "Account/UserLogin": {
                JsonObject user = request.getAsJsonObject("UserInfo");
                Actor actor = user == null ? null : actors.get(text(user, "MSISDN"));
                if (actor == null || !actor.active) {
                    return result(0, "This number is not registered");
                }
                if (!actor.pin.equals(text(user, "Pin"))) {
                    return result(0, "Wrong PIN");
                }
                String token = UUID.randomUUID().toString();
                sessions.put(token, new Session(actor.msisdn));
                JsonObject answer = result(actor.pinIssued ? 3 : 1, actor.pinIssued ? "Choose a new PIN" : "Welcome");
                answer.addProperty("Token", token);
                answer.addProperty("ExpireIn", SESSION_MINUTES);
                if (actor.pinIssued) {
                    answer.addProperty("externalSessionId", token);
                    return answer;
                }
                answer.addProperty("type", actor.type);
                answer.addProperty("cutType", actor.customerType);
                answer.addProperty("HRateUSD", USD_RATE);
                JsonObject version = new JsonObject();
                for (String key : new String[]{"article", "BW", "cp", "currencies", "d", "elSof", "hs", "mainMenu", "Rem", "sof", "subMenu", "wifi"}) {
                    version.addProperty(key, 1);
                }
                answer.add("version", version);
                return answer;
            }
            case "Account/ChangePin": {
                Actor actor = actor(session);
                if (actor == null) {
                    return status(401);
                }
                if (!actor.pin.equals(text(request, "OldPin"))) {
                    return result(0, "Wrong PIN");
                }
                actor.pin = text(request, "NewPin");
                actor.pinIssued = false;
                return result(1, "PIN changed");
            }
            case "Account/GetCurrencies":
            case "Init/Config": {
                JsonObject answer = result(1, "");
                JsonArray currencies = new JsonArray();
                currencies.add(currency(1, "YER"));
                currencies.add(currency(2, "USD"));
                answer.add("CurrenciesList", currencies);
                answer.add("ArticleList", new JsonArray());
                Actor actor = actor(session);
                answer.add("ListOfAllSof", actor == null ? new JsonArray() : wallets(actor));
                for (Routes group : groups) {
                    group.config(answer, actor);
                }
                return answer;
            }
            case "Account/BalanceForAllSof":
            case "Account/EligibleSoF": {
                Actor actor = actor(session);
                if (actor == null) {
                    return status(401);
                }
                JsonObject answer = result(1, "");
                answer.add(route.endsWith("EligibleSoF") ? "SourceOfFundList" : "ListOfAllSof", wallets(actor));
                return answer;
            }
            case "Account/ComputeCharge": {
                // Charge rule of this stand-in: a move between one's own wallets (operation 42) is
                // free; any other operation costs 1% of the amount, rounded to 2 decimals. "amount"
                // in the answer is the charge, as the confirmation sheets read it.
                Actor actor = actor(session);
                if (actor == null) {
                    return status(401);
                }
                BigDecimal amount = decimal(request, "amount");
                Wallet from = wallet(actor, number(request, "debitedSofId"));
                if (from == null) {
                    return result(0, "Unknown source wallet");
                }
                if (amount.signum() <= 0) {
                    return result(0, "The amount must be greater than zero");
                }
                int operation = (int) number(request, "targetOperationType");
                String targetName = actor.fullName;
                if (operation != 42) {
                    JsonObject credited = request.has("creditedActor") && request.get("creditedActor").isJsonObject()
                            ? request.getAsJsonObject("creditedActor") : new JsonObject();
                    // Only a transfer to another customer (22) needs a registered receiver; a line, a
                    // biller or a merchant code of other operations is named as it was sent.
                    Actor receiver = receiver(text(credited, "type"), text(credited, "beneficiaryId"));
                    if (operation == 22 && receiver == null) {
                        return result(0, "The receiver is not registered");
                    }
                    if (operation == 22 && receiver == actor) {
                        return result(0, "You cannot transfer to yourself");
                    }
                    targetName = receiver != null ? receiver.fullName : text(credited, "beneficiaryId");
                }
                BigDecimal charge = charge(operation, amount);
                if (from.balance.compareTo(amount.add(charge)) < 0) {
                    return result(0, "Insufficient balance");
                }
                // A move to one's own wallet of the other currency is converted at USD_RATE.
                Wallet to = operation == 42 ? wallet(actor, number(request, "creditedSofId")) : null;
                long creditedCurrency = to != null ? to.currencyId : from.currencyId;
                JsonObject answer = result(1, "");
                answer.addProperty("amount", charge);
                answer.addProperty("amountExcluded", amount);
                answer.addProperty("amountIncluded", amount.add(charge));
                answer.addProperty("creditedAmount", convert(amount, from.currencyId, creditedCurrency));
                answer.addProperty("totalAmount", amount.add(charge));
                answer.addProperty("currencyId", from.currencyId);
                answer.addProperty("creditedCurrency", creditedCurrency);
                if (creditedCurrency != from.currencyId) {
                    answer.addProperty("exchangeRate", (creditedCurrency == 1 ? USD_RATE
                            : BigDecimal.ONE.divide(USD_RATE, 6, java.math.RoundingMode.DOWN)).toPlainString());
                }
                answer.addProperty("requesterCommission", 0);
                answer.addProperty("TargetName", targetName);
                return answer;
            }
            case "Transfer/TransferToOtherActor": {
                Actor actor = actor(session);
                if (actor == null) {
                    return status(401);
                }
                if (request.has("Pin") && !actor.pin.equals(text(request, "Pin"))) {
                    return result(0, "Wrong PIN");
                }
                Actor receiver = receiver(text(request, "Type"), text(request, "BeneficiaryMSISDN"));
                if (receiver == null) {
                    return result(0, "The receiver is not registered");
                }
                if (receiver == actor) {
                    return result(0, "You cannot transfer to yourself");
                }
                Wallet from = wallet(actor, number(request, "FromSofId"));
                if (from == null) {
                    return result(0, "Unknown source wallet");
                }
                Wallet to = null;
                for (Wallet wallet : receiver.wallets) {
                    if (wallet.currencyId == from.currencyId) {
                        to = wallet;
                        break;
                    }
                }
                return move(22, actor, from, receiver, to, decimal(request, "Amount"), request, "newBalance", null);
            }
            case "Transfer/TransferBetweenMySof": {
                Actor actor = actor(session);
                if (actor == null) {
                    return status(401);
                }
                if (request.has("Pin") && !actor.pin.equals(text(request, "Pin"))) {
                    return result(0, "Wrong PIN");
                }
                Wallet from = wallet(actor, number(request, "FromSofId"));
                Wallet to = wallet(actor, number(request, "ToSofId"));
                if (from == null || to == null || from == to) {
                    return result(0, "Choose two different wallets of yours");
                }
                return move(42, actor, from, actor, to, decimal(request, "Amount"), request, "debitedNewBalance",
                        "creditedNewBalance");
            }
            default:
                for (Routes group : groups) {
                    JsonObject answer = group.answer(route, request, session);
                    if (answer != null) {
                        return answer;
                    }
                }
                return null;
        }
    }

    /** The logged-in actor of a session, or null. */
    Actor actor(Session session) {
        return session == null ? null : actors.get(session.msisdn);
    }

    /** Whether the request carries the actor's PIN under the key. */
    static boolean pinMatches(Actor actor, JsonObject request, String key) {
        return actor.pin.equals(text(request, key));
    }

    /** Records a money movement of an actor's wallet and returns it. */
    synchronized Operation record(Actor actor, int type, BigDecimal amount, BigDecimal charge, long currencyId,
                                  String counterpart, boolean credit) {
        Operation operation = new Operation(nextOperationId++, actor.msisdn, type, amount, charge, currencyId,
                counterpart, credit);
        operations.add(operation);
        return operation;
    }

    /**
     * Takes amount plus charge from a wallet for an operation with someone outside the wallet system
     * (an operator, a biller, a bank) and records it; the answer is an error result, or null when paid.
     */
    JsonObject debit(Actor actor, Wallet from, BigDecimal amount, BigDecimal charge, int type, String counterpart) {
        JsonObject refused = refusal(from, amount, charge);
        if (refused != null) {
            return refused;
        }
        from.balance = from.balance.subtract(amount).subtract(charge);
        record(actor, type, amount, charge, from.currencyId, counterpart, false);
        return null;
    }

    /** Why taking amount plus charge from the wallet is refused, or null. */
    static JsonObject refusal(Wallet from, BigDecimal amount, BigDecimal charge) {
        if (from == null) {
            return result(0, "Unknown source wallet");
        }
        if (amount.signum() <= 0) {
            return result(0, "The amount must be greater than zero");
        }
        return from.balance.compareTo(amount.add(charge)) < 0 ? result(0, "Insufficient balance") : null;
    }

    /** The charge of an operation, see Account/ComputeCharge: 0 for 42, else 1% (2 decimals). */
    static BigDecimal charge(int operation, BigDecimal amount) {
        return operation == 42 ? BigDecimal.ZERO
                : amount.multiply(new BigDecimal("0.01")).setScale(2, java.math.RoundingMode.HALF_UP);
    }

    /** An amount in another currency (1 YER, 2 USD) at USD_RATE, YER to USD rounded down to the cent. */
    static BigDecimal convert(BigDecimal amount, long fromCurrency, long toCurrency) {
        if (fromCurrency == toCurrency) {
            return amount;
        }
        return toCurrency == 1 ? amount.multiply(USD_RATE) : amount.divide(USD_RATE, 2, java.math.RoundingMode.DOWN);
    }

    /** An active actor by phone number; a TSN names no one here. */
    Actor receiver(String type, String id) {
        Actor actor = "TSN".equalsIgnoreCase(type) ? null : actors.get(id);
        return actor != null && actor.active ? actor : null;
    }

    static Wallet wallet(Actor actor, long sofId) {
        for (Wallet wallet : actor.wallets) {
            if (wallet.sofId == sofId) {
                return wallet;
            }
        }
        return null;
    }

    /**
     * Moves amount from one wallet to another of the same currency, the charge of the operation type
     * taken from the sender, and records it for both.
     */
    JsonObject move(int type, Actor sender, Wallet from, Actor receiver, Wallet to, BigDecimal amount, JsonObject request,
                    String debitedKey, String creditedKey) {
        BigDecimal charge = charge(type, amount);
        // Only a move between one's own wallets (42) may change currency; it is converted.
        if (to == null || to.currencyId != from.currencyId && type != 42) {
            return result(0, "The receiver has no wallet in this currency");
        }
        long currency = number(request, request.has("CurrencyId") ? "CurrencyId" : "currencyId");
        if (currency != 0 && currency != from.currencyId) {
            return result(0, "The currency does not match the wallet");
        }
        if (amount.signum() <= 0) {
            return result(0, "The amount must be greater than zero");
        }
        if (from.balance.compareTo(amount.add(charge)) < 0) {
            return result(0, "Insufficient balance");
        }
        from.balance = from.balance.subtract(amount).subtract(charge);
        BigDecimal credited = convert(amount, from.currencyId, to.currencyId);
        to.balance = to.balance.add(credited);
        Operation operation = record(sender, type, amount, charge, from.currencyId, receiver.fullName, false);
        record(receiver, type, credited, BigDecimal.ZERO, to.currencyId, sender.fullName, true);
        JsonObject answer = result(1, "Transferred " + amount.stripTrailingZeros().toPlainString() + " (charge "
                + charge.stripTrailingZeros().toPlainString() + ")");
        answer.addProperty("date", System.currentTimeMillis());
        answer.addProperty("currencyId", from.currencyId);
        answer.addProperty("amount", amount);
        answer.addProperty("handoverAmount", amount);
        answer.addProperty("operationId", operation.id);
        answer.add(debitedKey, balance(from));
        if (creditedKey != null) {
            answer.add(creditedKey, balance(to));
        }
        return answer;
    }

    /** An amount as a message shows it: 1010.00 as "1010". */
    static String plain(BigDecimal amount) {
        return amount.stripTrailingZeros().toPlainString();
    }

    static JsonObject balance(Wallet wallet) {
        JsonObject balance = new JsonObject();
        balance.addProperty("currencyId", wallet.currencyId);
        balance.addProperty("newBalance", wallet.balance);
        balance.addProperty("sofId", wallet.sofId);
        return balance;
    }

    /** The balance of an actor's wallet in a currency (1 YER, 2 USD), or null. */
    public synchronized BigDecimal balance(String msisdn, long currencyId) {
        Actor actor = actors.get(msisdn);
        if (actor != null) {
            for (Wallet wallet : actor.wallets) {
                if (wallet.currencyId == currencyId) {
                    return wallet.balance;
                }
            }
        }
        return null;
    }

    static BigDecimal decimal(JsonObject object, String key) {
        String value = text(object, key);
        return value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    static long number(JsonObject object, String key) {
        String value = text(object, key);
        return value.isEmpty() ? 0 : new BigDecimal(value).longValue();
    }

    private String sendOtp(String msisdn) {
        Session session = new Session(msisdn);
        session.otp = String.format(java.util.Locale.ROOT, "%06d", random.nextInt(1000000));
        String token = UUID.randomUUID().toString();
        sessions.put(token, session);
        sms.put(msisdn, session.otp);
        System.out.println("SMS to " + msisdn + ": your code is " + session.otp);
        return token;
    }

    static JsonArray wallets(Actor actor) {
        JsonArray list = new JsonArray();
        long rank = 1;
        for (Wallet wallet : actor.wallets) {
            JsonObject sof = new JsonObject();
            sof.addProperty("sofId", wallet.sofId);
            sof.addProperty("sofName", wallet.name);
            sof.addProperty("sofCurrencyId", wallet.currencyId);
            sof.addProperty("sofCategory", "wallet");
            sof.addProperty("sofState", "active");
            sof.addProperty("sofRank", rank++);
            sof.addProperty("isHide", 0);
            sof.addProperty("credit", wallet.balance);
            list.add(sof);
        }
        return list;
    }

    static JsonObject currency(long id, String name) {
        JsonObject currency = new JsonObject();
        currency.addProperty("currencyId", id);
        currency.addProperty("CurrencyName", name);
        return currency;
    }

    static JsonObject result(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ResultCode", code);
        answer.addProperty("ResultMessage", message);
        return answer;
    }

    static JsonObject withToken(JsonObject answer, String token) {
        answer.addProperty("Token", token);
        return answer;
    }

    static JsonObject status(int code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", code);
        return answer;
    }

    static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    static String encrypt(String plain) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.getEncoder().encodeToString(out);
    }

    static String decrypt(String encoded) throws GeneralSecurityException {
        byte[] data = Base64.getDecoder().decode(encoded.trim());
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(data, 0, 16));
        return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
    }
}
