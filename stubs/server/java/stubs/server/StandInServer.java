/*
 * STAND-IN FOR THE BACKEND (PaymentService/api/v1). Not the product's server: a small replacement that keeps real
 * state in an in-memory H2 database (MSSQLServer mode) and serves every operation the app's code sends, with its
 * effect on that state. It checks what the app's calls imply (an unknown user, a wrong password, a short balance)
 * and no more.
 *
 * Start:  StandInServer.start(port) / StandInServer.stop() in-process, or main(port), default 8085, on 127.0.0.1.
 * Base:   http://127.0.0.1:{port}/PaymentService/api/v1/
 *
 * LOGIN AND TOKEN (the tree shows no endpoint; this is the protocol the app's client layer follows):
 *   Login is an entity submit through ApiClient's own envelope, with no token:
 *     POST execute  {"Domain":"ValroDex.MSMS.Domain","Target":"Credentials","ReqType":0,"AsJson":true,"Channel":2,
 *                    "Entity":"{\"UserName\":\"agent\",\"Password\":\"1234\",\"Identifier\":\"...\",\"Channel\":2}"}
 *     i.e. apiClient.executeApi("Credentials", OpType.Add, gson.toJson(credentials), callback)
 *   Success: ResponseInfo {"Success":true,"Result":"<Session as a JSON string>"}; the Session carries Success=true,
 *     AccessToken, ID (session id), Status, Type, Claims, CreateTime, CurrentBalance (YER), Setting, Party, User,
 *     IsPerson, IsPrimary, IsPOR, RemittancePoint. Parse it with gson.fromJson(result, Session.class).
 *   Unknown user or wrong password: {"Success":false,"Error":{"Message":"اسم المستخدم او كلمة المرور غير صحيحة"}},
 *     which ApiClient.handleResponse hands to onError.
 *   Every later request carries the token in the HTTP header  Authorization: Bearer <AccessToken>
 *     (on execute and registerclient the envelope's RequestInfo.Token is accepted as well).
 *   Without a valid token: execute/registerclient answer {"Success":false,"UnAuthorized":true}; query, cache,
 *     balance, balances, Inquery and dashboard answer HTTP 401 with the same body. Allowed without a token: login,
 *     registration (Target "RegisterationInfo" or "Client", ReqType 0, through execute or registerclient),
 *     fetchimage, and query on Brochure and CurrencyRates (the launcher's reads).
 *   FCM token: apiClient.executeApi("FcmToken", OpType.Add, gson.toJson(fcmToken), cb) with FcmToken
 *     {AccountID, Key, Token}; stored per account (replaced on a new token); Result = CrudResult {ID, Number}.
 *
 * Seed users: "agent" / "1234" (Type 4, account 1001, remittance point 1), "center" / "1234" (Type 3, account
 * 1002, point 2, with one client, user "noor") and "admin" / "1234" (Type 1, account 1004, whose client is the
 * agent). Client management: "CashDeposit" and "Device" entities, the method User.SetClaims(UserID, claims). Currencies: 1 ريال يمني, 2 دولار امريكي, 3 ريال سعودي (CurrencyCodes' default).
 * Reports (ReqType 5, Entity = the model): "Transfer" (TransferModel), "BalanceSheet" (BalanceSheetModel),
 * "Topup" (TopupModel), "Transaction" (TransactionModel: the period's operations, by service). Result is always a JSON string (ResponseInfo.Result is read with toString()).
 * Payments (ReqType 0): Topup, BagatPayment (OfferAction 1 activate, 2 renew, 3 delete; IncludePay adds a top-up),
 * MerchantPayment (to a merchant of the Merchant table, which the app queries), TopupOrder (a manual payment, paid
 * when ordered) and OfferOrder (an internet activation request) among the orders.
 * Target "Client" with ReqType 1 edits the caller's own party (ClientModel); "AccountDocument" (ReqType 0, multipart)
 * files a document with its photo.
 * Transfers between accounts: entity "ClientTransfer"; currency exchange: method
 * CurrencyExchange.GetExchangeRate(source, target, amount) -> ExchangeRate {Amount, Rate} at the CurrencyRates table's
 * buy rate for the currency taken and sale rate for the one given, and entity "CurrencyExchange".
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Serves the app's HTTP API from one in-memory H2 database that start creates and seeds from SEED
 * and stop closes. handle cuts the path after BASE into an operation and its arguments, resolves
 * the bearer token through tokenUser, and routes to execute, query, cache, fetchimage or the
 * balance, balances, inquery and dashboard readers, turning Fail and SQLException into a
 * Success-false body. execute unwraps the envelope and dispatches by ReqType and Target to login,
 * register, editParty, add, call, clients and report; every Result it sends is a JSON string.
 * Account money moves only through debit, which checks the account and its balance, and post,
 * which writes one Voucher row, so every account balance is a sum of Credit minus Debit over those
 * rows. The connection, the token map filled by login and the image map are static state shared by
 * all requests.
 */
public final class StandInServer {

    /**
     * handle strips exactly this prefix, so the first remaining segment is the operation:
     * "/PaymentService/api/v1/balance/1001" gives seg ["balance", "1001"].
     */
    static final String BASE = "/PaymentService/api/v1/";
    static final Gson GSON = new Gson();
    /**
     * Every date sent out uses this pattern (value, login's CreateTime, an order's CreatedTime):
     * whole seconds, no fraction and no zone.
     */
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * Tables and views that query accepts after FROM or JOIN; names are compared lower-cased, so
     * any spelling case the app uses matches. Users, Voucher and Remittance are absent, so query
     * refuses them.
     */
    static final Set<String> QUERY_TABLES = Set.of("remittancepoint", "country", "province", "client", "parties",
            "trailtoupcommission", "topupreport", "orderinfo", "userinfo", "accountnotification", "instruction",
            "currencyrates", "rss", "brochure", "device", "merchant");
    /**
     * The subset readable through query without a token; isPublic demands that every table a
     * statement names be in it.
     */
    static final Set<String> PUBLIC_TABLES = Set.of("brochure", "currencyrates");
    /**
     * Accepted only by cache; none of these is in QUERY_TABLES, so ServiceInfo, Bagat and the rest
     * reach the app only through the cache endpoint.
     */
    static final Set<String> CACHE_TABLES = Set.of("serviceinfo", "weregion", "bagat", "faction", "exchanger");
    /**
     * PENDING marks new orders and is the Topup report's status 3; READY marks top-ups; NOT_PAID
     * marks a remittance open for payout and PAID one paid out. SEED writes the NOT_PAID text
     * literally into its remittance, so changing that constant means changing SEED too.
     */
    static final String PENDING = "معلقة", READY = "جاهزه", NOT_PAID = "لم تسلم", PAID = "مسلمة";

    /**
     * Also the running flag: start returns at once while it is set, and stop while it is null.
     */
    static HttpServer http;
    /**
     * One connection serves every request; being public, code outside the class can read or change
     * the same state.
     */
    public static Connection db;
    /**
     * Access token to Users.ID. login adds entries and start clears the map; nothing else removes
     * one, so a token keeps working until the next start. Every access locks the map.
     */
    static final Map<String, Long> tokens = new HashMap<>();
    /**
     * Keyed "folder/file", the same two path segments fetchimage joins.
     */
    static final Map<String, byte[]> images = new HashMap<>();
    /**
     * Draws the eight-digit remittance numbers in remittanceIn.
     */
    static final Random random = new Random();

    /** A refusal the app shows to the user: Success false with this message. */
    static final class Fail extends RuntimeException {
        /**
         * handle catches this with SQLException and keeps HTTP 200, putting the message in both
         * Message and Error.Message, so the app sees a refusal rather than a server error.
         */
        Fail(String message) { super(message); }
    }

    /**
     * Port from the first argument, else 8085; a non-numeric argument throws before anything
     * starts.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + port + BASE);
        // Blocks the main thread for good, so the process keeps serving until it is killed.
        Thread.currentThread().join();
    }

    /**
     * Synchronized with stop; a second start while running is ignored, even with another port.
     */
    public static synchronized void start(int port) throws Exception {
        if (http != null) return;
        // Must be set before png first touches AWT, so pictures can be drawn with no display.
        System.setProperty("java.awt.headless", "true");
        // The driver directly, not DriverManager: a test's sandbox class loader may hold its own copy of H2.
        db = new org.h2.Driver().connect("jdbc:h2:mem:standin" + UUID.randomUUID().toString().replace("-", "")
                + ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE", new java.util.Properties());
        // Each statement must end with a semicolon at the end of its line: the split needs ";"
        // then only whitespace up to a newline, so statements spread over several lines that end
        // in commas stay whole, and the blank piece after the last one is skipped.
        try (Statement st = db.createStatement()) {
            for (String sql : SEED.split(";\\s*\n")) if (!sql.isBlank()) st.execute(sql);
        }
        // The seed rows carry no dates; stamping them with now puts them inside today's report
        // windows and under BalanceSheet's Date<? bound, which a null date would fail.
        Timestamp now = now();
        update("UPDATE Voucher SET Date=?", now);
        update("UPDATE AccountNotification SET CreatedTime=?", now);
        update("UPDATE Remittance SET Date=?", now);
        // The seeded offer runs from ten days ago to twenty days ahead, so inquery, which lists
        // only offers with ExpireDate after now, shows it.
        update("UPDATE LineOffer SET StartDate=?, ExpireDate=?", Timestamp.valueOf(LocalDateTime.now().minusDays(10)),
                Timestamp.valueOf(LocalDateTime.now().plusDays(20)));
        // Keys match the Brochure rows' "~/Photos/brochures/b1.png" and b2 paths, whose last two
        // segments the app asks fetchimage for.
        images.put("brochures/b1.png", png(new Color(0x1E88E5)));
        images.put("brochures/b2.png", png(new Color(0x43A047)));
        // Each start opens a new database under a random name, so tokens from an earlier run would
        // point at user ids of a database that is gone.
        tokens.clear();
        // Bound to the loopback address only; a backlog of 0 leaves the queue length to the system
        // default.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // No executor is set, so the JDK server handles exchanges one at a time on its own thread.
        http.createContext(BASE, StandInServer::handle);
        http.start();
    }

    /**
     * stop(0) does not wait for exchanges in progress; closing the only connection drops the
     * in-memory database with it.
     */
    public static synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        http = null;
        try { db.close(); } catch (SQLException ignored) { }
    }

    // ---------------------------------------------------------------- HTTP

    static void handle(HttpExchange ex) throws IOException {
        // Only the 401, 404 and 500 branches change the code; refusals raised as Fail still go out
        // as 200.
        int code = 200;
        Object reply;
        try {
            // The context guarantees the BASE prefix. For "inquery/11/x/771234567", seg[1] is "11"
            // and seg[3] the number; seg[2] is not read.
            String[] seg = ex.getRequestURI().getPath().substring(BASE.length()).split("/");
            // Read in full before routing, whatever the operation.
            byte[] body = ex.getRequestBody().readAllBytes();
            // Null when the header is missing or its token unknown; execute may still find a token
            // in the envelope.
            Long user = tokenUser(ex.getRequestHeaders().getFirst("Authorization"));
            // Lower-cased, so "Inquery" in a URL reaches the inquery branch; only the operation
            // is, not the arguments.
            String op = seg[0].toLowerCase(Locale.ROOT);
            if (op.equals("execute")) {
                reply = execute(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject(), user, Map.of());
            } else if (op.equals("registerclient")) {
                // The part named exactly "requestinfo" holds the envelope; removing it leaves only
                // the file parts, which execute passes on for attach.
                Map<String, Part> parts = multipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
                Part info = parts.remove("requestinfo");
                if (info == null) throw new Fail("requestinfo part is missing");
                reply = execute(JsonParser.parseString(new String(info.data, StandardCharsets.UTF_8)).getAsJsonObject(), user, parts);
            } else if (op.equals("fetchimage") && seg.length > 2) {
                // "fetchimage/brochures/b1.png" gives the key "brochures/b1.png"; any deeper
                // segments are ignored. This branch comes before the token check, so images need
                // none.
                byte[] img = images.get(seg[1] + "/" + seg[2]);
                // An unknown image answers 404 with no body; send turns the empty array into no
                // content length.
                send(ex, img == null ? 404 : 200, img == null ? new byte[0] : img, "image/png");
                // Returns here because the reply is the PNG itself, not the JSON send at the end.
                return;
            } else if (op.equals("query")) {
                // The body is {"Query": "..."}; without a token only statements that isPublic
                // accepts are run.
                String sql = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().get("Query").getAsString();
                if (user == null && !isPublic(sql)) { code = 401; reply = unauthorized(); }
                else reply = query(sql);
            } else if (user == null) {
                code = 401;
                reply = unauthorized();
            } else if (op.equals("cache")) {
                reply = cache(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            } else if (op.equals("balance")) {
                // The account comes from the path, not from the caller, and the balance is always
                // in currency 1.
                reply = Map.of("ClientBalanceResult", balance(Long.parseLong(seg[1]), 1));
            } else if (op.equals("balances")) {
                reply = balances(Long.parseLong(seg[1]));
            } else if (op.equals("inquery")) {
                // Arguments are the service type and the subscriber number.
                reply = inquery(seg[1], seg[3]);
            } else if (op.equals("dashboard")) {
                reply = dashboard(Long.parseLong(seg[1]));
            } else {
                code = 404;
                reply = Map.of("Success", false, "Message", "unknown operation " + op);
            }
        } catch (Fail | SQLException e) {
            reply = failure(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            reply = failure(String.valueOf(e));
        }
        send(ex, code, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /**
     * Used both for JSON replies and for image bytes.
     */
    static void send(HttpExchange ex, int code, byte[] data, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells HttpExchange there is no body, whereas 0 would mean a chunked body
        // of unknown length.
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(data); }
    }

    static Long tokenUser(String header) {
        if (header == null) return null;
        // Drops a leading "Bearer" in any case and the blanks after it; a bare token without the
        // prefix passes unchanged, so "bearer  abc " and "abc" both give "abc".
        String token = header.replaceFirst("(?i)^Bearer\\s+", "").trim();
        synchronized (tokens) { return tokens.get(token); }
    }

    static Map<String, Object> unauthorized() {
        // A LinkedHashMap keeps the keys in this order in the JSON.
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("Success", false);
        r.put("UnAuthorized", true);
        r.put("Message", "UnAuthorized");
        return r;
    }

    /**
     * Carries the message twice, as Message and as Error.Message, for readers of either field.
     */
    static Map<String, Object> failure(String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("Success", false);
        r.put("UnAuthorized", false);
        r.put("Message", message);
        r.put("Error", Map.of("Message", message));
        return r;
    }

    /**
     * fileName and type are null when the part's head does not give them.
     */
    record Part(String fileName, String type, byte[] data) { }

    /** multipart/form-data as MultipartRequest writes it: name, filename, optional Content-Type, blank line, bytes. */
    static Map<String, Part> multipart(String contentType, byte[] body) {
        // The boundary may be quoted; it ends at a quote, a semicolon or the end of the header.
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!bm.find()) throw new Fail("no multipart boundary");
        // ISO-8859-1 maps each byte to one char and back, so binary file bytes survive the trip
        // through String unchanged when re-encoded below.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        // The preamble and the closing "--" piece hold no blank line after a head, so the check
        // below skips them.
        for (String chunk : text.split("--" + Pattern.quote(bm.group(1)))) {
            int headEnd = chunk.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = chunk.substring(0, headEnd);
            String data = chunk.substring(headEnd + 4);
            // Removes the one CRLF that precedes the next boundary; data that itself ends in CRLF
            // keeps its own.
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?i)Content-Type:\\s*(\\S+)").matcher(head);
            // A repeated part name replaces the earlier part.
            parts.put(name.group(1), new Part(file.find() ? file.group(1) : null, type.find() ? type.group(1) : null,
                    data.getBytes(StandardCharsets.ISO_8859_1)));
        }
        return parts;
    }

    // ---------------------------------------------------------------- execute

    static Map<String, Object> execute(JsonObject req, Long user, Map<String, Part> files) throws SQLException {
        // A missing Target reads as "", which matches no branch and ends in Fail.
        String target = str(req, "Target");
        int reqType = req.has("ReqType") ? req.get("ReqType").getAsInt() : 0;
        // The envelope's Token is used only when the header gave no known user.
        if (user == null && req.has("Token") && !req.get("Token").isJsonNull()) user = tokenUser(req.get("Token").getAsString());
        JsonObject entity = new JsonObject();
        JsonElement e = req.get("Entity");
        // Entity may come as a JSON string (AsJson) or as an object; both end as a JsonObject, and
        // a string that is not an object throws, answering 500.
        if (e != null && !e.isJsonNull()) entity = (e.isJsonPrimitive() ? JsonParser.parseString(e.getAsString()) : e).getAsJsonObject();
        Object result;
        // Login and registration are matched before the user check so they work without a token; a
        // registration sent with a token files the new client under the caller.
        if (reqType == 0 && target.equals("Credentials")) {
            result = login(entity);
        } else if (reqType == 0 && (target.equals("RegisterationInfo") || target.equals("Client"))) {
            result = register(entity, user, files);
        } else if (user == null) {
            return unauthorized();
        } else if (reqType == 0) {
            result = add(target, entity, user, files);
        } else if (reqType == 1 && target.equals("Client")) {
            result = editParty(entity, user);
        } else if (reqType == 3 && target.equals("Client")) {
            // A missing Query object gives clients null, which pages the first ten rows.
            result = clients(req.getAsJsonObject("Query"));
        } else if (reqType == 4) {
            JsonObject method = req.getAsJsonObject("Method");
            // The method key joins Target and Method.Name: Target "User" with Name
            // "ChangePassword" gives "User.ChangePassword". Args default to an empty array.
            result = call(target + "." + str(method, "Name"), method.has("Args") ? method.getAsJsonArray("Args") : new JsonArray(), user);
        } else if (reqType == 5) {
            result = report(target, entity);
        } else {
            throw new Fail("العملية غير معروفة: " + target);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("Success", true);
        r.put("UnAuthorized", false);
        // Result is always a string: a String result (bagat's message, a remittance number) goes
        // as is, anything else is serialized, so the client parses Result a second time.
        r.put("Result", result instanceof String s ? s : GSON.toJson(result));
        r.put("RC", 0);
        r.put("ReqType", reqType);
        return r;
    }

    static Map<String, Object> login(JsonObject c) throws SQLException {
        // The user name must match exactly; the password is compared as text.
        Map<String, Object> u = one("SELECT * FROM Users WHERE UserName=?", str(c, "UserName"));
        if (u == null || !String.valueOf(u.get("Password")).equals(str(c, "Password")))
            throw new Fail("اسم المستخدم او كلمة المرور غير صحيحة");
        // Each login mints a new token; tokens from earlier logins stay valid alongside it.
        String token = UUID.randomUUID().toString();
        synchronized (tokens) { tokens.put(token, (Long) u.get("ID")); }
        Map<String, Object> party = one("SELECT ID, AccountID, Number, Name, PhoneNumber, Address, Email FROM Parties WHERE ID=?", u.get("PartyID"));
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("Success", true);
        s.put("AccessToken", token);
        // The session ID is a second random value, unrelated to the AccessToken.
        s.put("ID", UUID.randomUUID().toString());
        s.put("Status", 1);
        s.put("Type", u.get("Type"));
        s.put("Claims", u.get("Claims"));
        s.put("CreateTime", LocalDateTime.now().format(ISO));
        // Only the balance in currency 1 is reported here; balances gives the others.
        s.put("CurrentBalance", balance((Long) party.get("AccountID"), 1));
        s.put("Setting", Map.of("ContactInfo", "777000000", "TransOutReceiverInfo", false, "TransOutReceiverCard", false,
                "TransOutAmoutOptional", false, "Gomala2Levels", false, "SPOpenUnits", false, "CheckServicesClaims", false));
        s.put("Party", party);
        s.put("User", Map.of("ID", u.get("ID"), "Name", u.get("Name")));
        s.put("IsPerson", true);
        s.put("IsPrimary", u.get("IsPrimary"));
        s.put("IsPOR", u.get("IsPOR"));
        // Seed users with RemittancePointID 0 (noor, admin) match no point, so this is null for
        // them.
        s.put("RemittancePoint", one("SELECT ID, RegionID, Name, Type FROM RemittancePoint WHERE ID=?", u.get("RemittancePointID")));
        s.put("SlatingAmount", 0);
        return s;
    }

    /** A new client: its party, account and login, its identity card and the card's photo; an agent's call also files it under the agent. */
    static Map<String, Object> register(JsonObject r, Long caller, Map<String, Part> files) throws SQLException {
        // ClientName wins over Name when both are sent.
        String userName = str(r, "Username"), name = r.has("ClientName") ? str(r, "ClientName") : str(r, "Name");
        if (userName.isEmpty() || str(r, "Password").isEmpty()) throw new Fail("الرجاء قم بأدخال اسم المستخدم وكلمة المرور");
        // A taken user name is refused before any insert, so a refusal writes nothing; the UNIQUE
        // column backs this.
        if (one("SELECT ID FROM Users WHERE UserName=?", userName) != null) throw new Fail("اسم المستخدم مستخدم من قبل");
        // The next account and number are one past the largest in Parties: after the seed (1004
        // and 4) the first registration gets account 1005 and number 5.
        long account = ((Number) one("SELECT MAX(AccountID)+1 A FROM Parties").get("A")).longValue();
        long number = ((Number) one("SELECT MAX(Number)+1 N FROM Parties").get("N")).longValue();
        long party = insert("INSERT INTO Parties(AccountID, Number, Name, PhoneNumber, Address, Email) VALUES(?,?,?,?,?,?)",
                account, number, name, str(r, "PhoneNumber"), str(r, "Address"), str(r, "Email"));
        // Every new login has Type 4, no claims, is primary, not POR, and has no remittance point.
        long user = insert("INSERT INTO Users(UserName, Password, Name, PartyID, Type, Claims, IsPrimary, IsPOR, RemittancePointID) VALUES(?,?,?,?,4,'',TRUE,FALSE,0)",
                userName, str(r, "Password"), name, party);
        // The caller's PartyID becomes the client's AgentID, as in the seed where noor's AgentID 2
        // is center's party; without a caller it is 0.
        Map<String, Object> agent = caller == null ? null : one("SELECT PartyID FROM Users WHERE ID=?", caller);
        insert("INSERT INTO Client(Number, Name, AccountID, AgentID, PhoneNumber, Address, ShopName, Email, ContactNumber, Type, Status, CardType, CardNumber, CardIssuerPlace, CardIssuerDate) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                number, name, account, agent == null ? 0 : agent.get("PartyID"), str(r, "PhoneNumber"), str(r, "Address"),
                str(r, "ShopName"), str(r, "Email"), str(r, "ContactNumber"), r.has("Type") ? r.get("Type").getAsInt() : 4, "فعال",
                str(r, "CardType"), str(r, "CardNumber"), str(r, "CardIssuerPlace"), str(r, "CardIssuerDate"));
        // Files are filed under "Client" and the new party's ID for both registration targets.
        attach("Client", party, files);
        return Map.of("ID", party, "Number", number);
    }

    /** The caller edits its own party's data (and its client record, when it is some agent's client). */
    static Map<String, Object> editParty(JsonObject c, long user) throws SQLException {
        // The caller's party is found through its Users row, so the entity cannot name another
        // party.
        Map<String, Object> party = one("SELECT p.ID, p.AccountID FROM Parties p JOIN Users u ON u.PartyID=p.ID WHERE u.ID=?", user);
        if (str(c, "Name").isBlank()) throw new Fail("الرجاء قم بأدخال البيانات");
        update("UPDATE Parties SET Name=?, PhoneNumber=?, Address=?, Email=? WHERE ID=?", str(c, "Name"), str(c, "PhoneNumber"), str(c, "Address"), str(c, "Email"), party.get("ID"));
        // Matches the Client row by account, so only a caller that is some agent's client gets
        // this second update; otherwise it changes no row and raises nothing.
        update("UPDATE Client SET Name=?, PhoneNumber=?, Address=?, Email=?, ShopName=?, ContactNumber=? WHERE AccountID=?", str(c, "Name"), str(c, "PhoneNumber"),
                str(c, "Address"), str(c, "Email"), str(c, "ShopName"), str(c, "ContactNumber"), party.get("AccountID"));
        // Number carries the party ID too.
        return Map.of("ID", party.get("ID"), "Number", party.get("ID"));
    }

    // ---------------------------------------------------------------- entity submits

    static Object add(String target, JsonObject e, long user, Map<String, Part> files) throws SQLException {
        switch (target) {
            case "Topup": return topup(e, user);
            case "BagatPayment": return bagat(e);
            case "RemittanceIn": case "RemittanceInBranch": return remittanceIn(e, user);
            case "RemittanceOut": return remittanceOut(e);
            case "ClientTransfer": return clientTransfer(e);
            case "CurrencyExchange": return currencyExchange(e);
            case "FcmToken": {
                // Deleting first keeps one token row per account, so a new token replaces the old.
                update("DELETE FROM FcmToken WHERE AccountID=?", lng(e, "AccountID"));
                // Key is bracketed because KEY is a reserved word in SQL.
                long id = insert("INSERT INTO FcmToken(AccountID, [Key], Token) VALUES(?,?,?)", lng(e, "AccountID"), str(e, "Key"), str(e, "Token"));
                return Map.of("ID", id, "Number", id);
            }
            case "AccountDocument": {
                // Files arrive only through registerclient's multipart body; execute passes an
                // empty map, so a document sent that way is always refused.
                if (files.isEmpty()) throw new Fail("الرجاء أرفاق صورة الوثيقة");
                long id = insert("INSERT INTO AccountDocument(AccountID, Type, Note, Date) VALUES(?,?,?,?)", lng(e, "AccountID"), str(e, "Type"), str(e, "Note"), now());
                attach(target, id, files);
                return Map.of("ID", id, "Number", id);
            }
            case "TransferOrder": case "TrailToupOrder": case "DepositOrder": case "BankDeposit": case "SimCardOrder":
            case "TransportOrder": case "LoanOrder": case "TopupOrder": case "OfferOrder":
                return order(target, e, user, files);
            case "CashDeposit": {
                double amount = num(e, "Amount");
                long currency = lng(e, "CurrencyID"), client = lng(e, "CreditorAccountID");
                // Both checks come before the first voucher: statements commit one by one, so a
                // refusal after debit would leave that debit standing.
                if (amount <= 0) throw new Fail("المبلغ غير صحيح");
                if (one("SELECT ID FROM Parties WHERE AccountID=?", client) == null) throw new Fail("الحساب غير موجود");
                // debit checks that the depositing account exists and covers the amount in this
                // currency.
                debit(lng(e, "DebitorAccountID"), currency, amount, "إيداع نقدي", "إيداع الى " + client);
                post(client, currency, 0, amount, "إيداع نقدي", str(e, "Depositor") + " " + str(e, "Note"));
                return Map.of("ID", client, "Number", client);
            }
            case "Device": {
                // A number already on the same account is refused; the same number on another
                // account is accepted.
                if (str(e, "Number").isBlank()) throw new Fail("الرجاء ادخال رقم الجهاز");
                if (one("SELECT ID FROM Device WHERE AccountID=? AND Number=?", lng(e, "AccountID"), str(e, "Number")) != null)
                    throw new Fail("الجهاز مرخص من قبل");
                long id = insert("INSERT INTO Device(AccountID, Number, Active) VALUES(?,?,?)", lng(e, "AccountID"), str(e, "Number"),
                        e.has("Active") && e.get("Active").getAsBoolean());
                return Map.of("ID", id, "Number", id);
            }
            case "MerchantPayment": return merchantPayment(e);
            default: throw new Fail("العملية غير معروفة: " + target);
        }
    }

    static Map<String, Object> topup(JsonObject t, long user) throws SQLException {
        // Every check comes before the debit, so a refused top-up writes nothing.
        Map<String, Object> service = one("SELECT * FROM ServiceInfo WHERE ID=?", lng(t, "ServiceID"));
        if (service == null) throw new Fail("الخدمة غير معروفة");
        double amount = num(t, "Amount");
        String number = str(t, "SubscriberNumber");
        if (amount <= 0) throw new Fail("المبلغ غير صحيح");
        if (number.isEmpty()) throw new Fail("الرجاء ادخال رقم المشترك");
        long account = lng(t, "DebitorAccountID");
        // Charged in currency 1 whatever the entity says.
        debit(account, 1, amount, "تسديد", service.get("Name") + " " + number);
        // An unknown number gets a new prepaid line holding the amount; a known one has its
        // balance raised. update's row count decides which.
        if (update("UPDATE Line SET Balance=Balance+? WHERE Number=?", amount, number) == 0)
            update("INSERT INTO Line(Number, ServiceID, Balance, LineType, SimType, HasLoan) VALUES(?,?,?,'دفع مسبق','',FALSE)", number, service.get("ID"), amount);
        // Datestamb is the day as the eight-digit number yyyyMMdd; the row is marked READY and
        // names the caller's user name.
        long id = insert("INSERT INTO TopupReport(AccountID, ServiceID, Datestamb, [المبلغ], [العملة], [التاريخ], [ملاحظات], [رقم المشترك], [العملية], [الحالة], [المستخدم]) VALUES(?,?,?,?,?,?,?,?,?,?,?)",
                account, service.get("ID"), Long.parseLong(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)), amount,
                currencyName(1), now(), str(t, "Note"), number, service.get("Name"), READY, userName(user));
        return Map.of("ID", id, "Number", id);
    }

    static String bagat(JsonObject b) throws SQLException {
        String number = str(b, "SubscriberNumber"), code = str(b, "OfferCode");
        long account = lng(b, "AccountID");
        // OfferAction defaults to 1, activate.
        int action = b.has("OfferAction") ? b.get("OfferAction").getAsInt() : 1;
        if (one("SELECT Number FROM Line WHERE Number=?", number) == null) throw new Fail("رقم المشترك غير موجود");
        // The catalogue offer is found by code or by name.
        Map<String, Object> offer = one("SELECT * FROM Bagat WHERE Code=? OR Name=?", code, str(b, "OfferName"));
        // The same offer already active on this line, matched by code or name.
        Map<String, Object> held = one("SELECT * FROM LineOffer WHERE Number=? AND (Code=? OR Name=?)", number, code, str(b, "OfferName"));
        // Deleting needs only the held row: no catalogue entry, no charge.
        if (action == 3) {
            if (held == null) throw new Fail("الباقة غير مفعلة على هذا الرقم");
            update("DELETE FROM LineOffer WHERE ID=?", held.get("ID"));
            return "تم حذف الباقة " + held.get("Name") + " من الرقم " + number;
        }
        if (offer == null) throw new Fail("الباقة غير معروفة");
        if (action == 2 && held == null) throw new Fail("الباقة غير مفعلة على هذا الرقم");
        // Bagat.Price is DOUBLE PRECISION, which H2 returns as Double, so the cast holds.
        double price = (Double) offer.get("Price");
        // IncludePay adds the amount to the line's balance as its own debit; each debit checks the
        // balance left at that point. With 100000 YER, IncludePay 1000 and N2G (2000) leave 97000.
        if (b.has("IncludePay") && b.get("IncludePay").getAsBoolean()) {
            double amount = num(b, "Amount");
            if (amount <= 0) throw new Fail("المبلغ غير صحيح");
            debit(account, 1, amount, "باقات", "تسديد " + number);
            update("UPDATE Line SET Balance=Balance+? WHERE Number=?", amount, number);
        }
        debit(account, 1, price, "باقات", offer.get("Name") + " " + number);
        if (action == 2) {
            // Renewal adds 30 days to the later of the current expiry and now: an expired offer
            // runs 30 days from today, an active one 30 days past its expiry.
            update("UPDATE LineOffer SET ExpireDate=DATEADD(DAY, 30, GREATEST(ExpireDate, ?)) WHERE ID=?", now(), held.get("ID"));
            return "تم تجديد الباقة " + offer.get("Name") + " للرقم " + number;
        }
        // Activation replaces any row of the same code on the line, starting now and expiring in
        // 30 days.
        update("DELETE FROM LineOffer WHERE Number=? AND Code=?", number, offer.get("Code"));
        update("INSERT INTO LineOffer(Number, Code, Name, StartDate, ExpireDate) VALUES(?,?,?,?,?)", number, offer.get("Code"),
                offer.get("Name"), now(), Timestamp.valueOf(LocalDateTime.now().plusDays(30)));
        return "تم تفعيل الباقة " + offer.get("Name") + " للرقم " + number;
    }

    static Map<String, Object> remittanceIn(JsonObject r, long user) throws SQLException {
        double amount = num(r, "Amount");
        long currency = lng(r, "CurrencyID"), account = lng(r, "DebitorAccountID");
        if (amount <= 0) throw new Fail("المبلغ غير صحيح");
        Map<String, Object> target = one("SELECT * FROM RemittancePoint WHERE ID=?", lng(r, "TargetPointID"));
        if (target == null) throw new Fail("الرجاء اختيار جهة الحوالة");
        // A CenterCommission sent and not null wins; else the band table prices it: 30000 YER
        // falls in 0 to 50000 and costs 300, so 30300 is debited.
        double commission = r.has("CenterCommission") && !r.get("CenterCommission").isJsonNull() ? num(r, "CenterCommission") : remittanceCommission(amount, currency);
        debit(account, currency, amount + commission, "حوالات", "حوالة الى " + str(r, "BeneficiaryName"));
        // Source point and region come from the caller's user; a user with no point gives 0 for
        // both.
        Map<String, Object> source = one("SELECT p.* FROM RemittancePoint p JOIN Users u ON u.RemittancePointID=p.ID WHERE u.ID=?", user);
        long number;
        // Draws 10000000 to 99999999 and draws again while the number is taken.
        do number = 10000000 + random.nextInt(90000000); while (one("SELECT ID FROM Remittance WHERE RemittanceNumber=?", number) != null);
        long id = insert("INSERT INTO Remittance(RemittanceNumber, CurrencyID, Amount, SenderName, SenderPhone, BeneficiaryName, BeneficiaryPhone, Note, Purpose, DebitorAccountID, AgentID, SourcePointID, TargetPointID, SourceRegionID, TargetRegionID, CenterCommission, Date, State, Status, CreditorAccountID) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0,0)",
                number, currency, amount, str(r, "SenderName"), str(r, "SenderPhone"), str(r, "BeneficiaryName"), str(r, "BeneficiaryPhone"),
                str(r, "Note"), str(r, "Purpose"), account, lng(r, "AgentID"), source == null ? 0 : source.get("ID"), target.get("ID"),
                source == null ? 0 : source.get("RegionID"), target.get("RegionID"), commission, now(), NOT_PAID);
        // Returns the RemittanceInfo view's row, with its Arabic column labels.
        return remittanceInfo(id);
    }

    static Map<String, Object> remittanceOut(JsonObject r) throws SQLException {
        // ID and number must both match and the state must be NOT_PAID, so a second payout of the
        // same remittance is refused.
        Map<String, Object> rem = one("SELECT * FROM Remittance WHERE ID=? AND RemittanceNumber=?", lng(r, "RemittanceID"), lng(r, "RemittanceNumber"));
        if (rem == null || !NOT_PAID.equals(rem.get("State"))) throw new Fail("الحوالة غير موجودة او تم صرفها");
        long account = lng(r, "CreditorAccountID");
        // Credits the amount only; the commission stays with the sender's debit.
        post(account, (Long) rem.get("CurrencyID"), 0, (Double) rem.get("Amount"), "حوالات", "صرف حوالة " + rem.get("RemittanceNumber"));
        update("UPDATE Remittance SET State=?, Status=1, CreditorAccountID=?, PaidDate=? WHERE ID=?", PAID, account, now(), rem.get("ID"));
        return remittanceInfo((Long) rem.get("ID"));
    }

    /** From the sender's account to the beneficiary's, in one currency. */
    static Map<String, Object> clientTransfer(JsonObject t) throws SQLException {
        double amount = num(t, "Amount");
        long currency = lng(t, "CurrencyID"), from = lng(t, "DebitorAccountID"), to = lng(t, "CreditorAccountID");
        if (amount <= 0) throw new Fail("المبلغ غير صحيح");
        // Sending to oneself is refused, and so is an account with no party; the sender is checked
        // by debit.
        if (from == to || one("SELECT ID FROM Parties WHERE AccountID=?", to) == null) throw new Fail("الحساب المستفيد غير صحيح");
        debit(from, currency, amount, "تحويل", "تحويل الى حساب " + to + " " + str(t, "Note"));
        post(to, currency, 0, amount, "تحويل", "تحويل من حساب " + from + " " + str(t, "Note"));
        return Map.of("ID", to, "Number", to);
    }

    /** The source currency leaves the balance at the current rate and the target currency comes in. */
    static Map<String, Object> currencyExchange(JsonObject x) throws SQLException {
        long source = lng(x, "SourceCurrencyID"), target = lng(x, "TargetCurrencyID"), account = lng(x, "AccountID");
        // The rate is fetched before the amount is checked, so equal currencies are refused even
        // with a zero amount.
        double amount = num(x, "Amount"), rate = exchangeRate(source, target);
        if (amount <= 0) throw new Fail("المبلغ غير صحيح");
        debit(account, source, amount, "مصارفة", "بيع " + currencyName(source));
        // The target currency is credited amount times rate in one step with no rounding.
        post(account, target, 0, amount * rate, "مصارفة", "شراء " + currencyName(target));
        return Map.of("Amount", amount * rate, "Rate", rate);
    }

    /** Local currency per unit: the buy rate for what the company takes, the sale rate for what it gives. */
    static double exchangeRate(long source, long target) throws SQLException {
        if (source == target) throw new Fail("الرجاء قم بأختيار عملتين مختلفتين");
        // Both sides in local units: USD to YER is 530/1, so 100 USD gives 53000 YER; YER to USD
        // is 1/532, so 53200 YER gives 100 USD.
        return localValue(source, "[سعر الشراء]") / localValue(target, "[سعر البيع]");
    }

    static double localValue(long currency, String column) throws SQLException {
        // Currency 1 is the local unit itself, worth 1 with no lookup.
        if (currency == 1) return 1;
        // The rate row is matched by currency name through the Currency table; its status column
        // is not consulted, so the SAR row marked FALSE still prices. The column is one of the two
        // bracketed names exchangeRate passes.
        Map<String, Object> r = one("SELECT " + column + " R FROM CurrencyRates JOIN Currency c ON c.Name=[العملة] WHERE c.ID=?", currency);
        if (r == null) throw new Fail("لا يوجد سعر صرف لهذه العملة");
        return (Double) r.get("R");
    }

    static Map<String, Object> remittanceInfo(long id) throws SQLException {
        return one("SELECT * FROM RemittanceInfo WHERE ID=?", id);
    }

    /** Pays a merchant: the amount leaves the payer's account for the merchant's. */
    static Map<String, Object> merchantPayment(JsonObject p) throws SQLException {
        // The merchant's AccountID receives the credit; the payer is checked by debit.
        Map<String, Object> merchant = one("SELECT * FROM Merchant WHERE ID=?", lng(p, "MerchantID"));
        if (merchant == null) throw new Fail("التاجر غير موجود");
        double amount = num(p, "Amount");
        if (amount <= 0) throw new Fail("المبلغ غير صحيح");
        long currency = lng(p, "CurrencyID");
        debit(lng(p, "DebitorAccountID"), currency, amount, "سداد تاجر", merchant.get("Name") + " " + lng(p, "InvoiceNumber"));
        post((Long) merchant.get("AccountID"), currency, 0, amount, "سداد تاجر", "فاتورة " + lng(p, "InvoiceNumber"));
        long id = insert("INSERT INTO MerchantPayment(MerchantID, DebitorAccountID, CurrencyID, Amount, InvoiceNumber, Note, Date) VALUES(?,?,?,?,?,?,?)",
                merchant.get("ID"), lng(p, "DebitorAccountID"), currency, amount, lng(p, "InvoiceNumber"), str(p, "Note"), now());
        return Map.of("ID", id, "Number", id);
    }

    /** Orders wait for the back office (State pending); a send transfer, a bulk top-up and a manual payment are paid when ordered. */
    static Map<String, Object> order(String target, JsonObject e, long user, Map<String, Part> files) throws SQLException {
        // Currency defaults to 1 when absent.
        long account = lng(e, "AccountID"), currency = e.has("CurrencyID") ? lng(e, "CurrencyID") : 1;
        double amount = num(e, "Amount"), extra = 0;
        if (target.equals("TrailToupOrder")) {
            // Bands are inclusive at both ends; network 1 and amount 10000 give 0.97, so 9700 is
            // debited as the extra. A zero amount matches no band and is refused.
            Map<String, Object> c = one("SELECT Percentage FROM TrailToupCommission WHERE MobileNetworkID=? AND FromAmount<=? AND ToAmount>=?",
                    lng(e, "MobileNetworkID"), amount, amount);
            if (c == null) throw new Fail("لم يتم اعداد نسبة العملة في النظام, الرجاء مراجعة مدير النظام");
            extra = amount * (Double) c.get("Percentage");
            debit(account, 1, extra, "شحن جملة", str(e, "SubscriberNumber"));
        } else if (target.equals("TopupOrder")) {
            // A manual payment is debited in full, in currency 1, when ordered.
            if (amount <= 0) throw new Fail("المبلغ غير صحيح");
            debit(account, 1, amount, "سداد يدوي", str(e, "SubscriberNumber"));
        } else if (target.equals("TransferOrder")) {
            if (amount <= 0) throw new Fail("المبلغ غير صحيح");
            extra = num(e, "Commission");
            // Only an incoming transfer order moves money now (amount plus commission); the other
            // direction is only recorded.
            if (e.has("IsIncoming") && e.get("IsIncoming").getAsBoolean())
                debit(account, currency, amount + extra, "حوالات", "حوالة الى " + str(e, "ReceiverName"));
        }
        // An unknown service gives category 0 rather than a refusal.
        Map<String, Object> service = one("SELECT ID, CategoryID FROM ServiceInfo WHERE ID=?", lng(e, "ServiceID"));
        // Order numbers start at 1001 on an empty table and then run one past the largest.
        long number = ((Number) one("SELECT COALESCE(MAX(Number),1000)+1 N FROM OrderInfo").get("N")).longValue();
        Timestamp now = now();
        // The entity is stored as JSON; CreatedTime is always now, Date only when the app sent
        // none. The Transfer report's External branch reads this JSON back.
        e.addProperty("CreatedTime", now.toLocalDateTime().format(ISO));
        if (!e.has("Date")) e.addProperty("Date", now.toLocalDateTime().format(ISO));
        // The Date column is the server's now, whatever Date the entity holds.
        long id = insert("INSERT INTO OrderInfo(Number, AccountID, ServiceID, ServiceCategoryID, Date, State, Amount, ExtraAmount, CurrencyID, RejectReason, CreatedBy, Target, Entity) VALUES(?,?,?,?,?,?,?,?,?,'',?,?,?)",
                number, account, lng(e, "ServiceID"), service == null ? 0 : service.get("CategoryID"), now, PENDING, amount, extra,
                currency, user, target, GSON.toJson(e));
        attach(target, id, files);
        return Map.of("ID", id, "Number", number);
    }

    static void attach(String target, long ref, Map<String, Part> files) throws SQLException {
        // One Attachment row per file part, keyed by the part name; the bytes go into the BLOB as
        // received.
        for (Map.Entry<String, Part> f : files.entrySet())
            insert("INSERT INTO Attachment(Target, RefID, Part, FileName, ContentType, Data) VALUES(?,?,?,?,?,?)",
                    target, ref, f.getKey(), f.getValue().fileName(), f.getValue().type(), f.getValue().data());
    }

    // ---------------------------------------------------------------- method calls

    static Object call(String method, JsonArray a, long user) throws SQLException {
        switch (method) {
            case "PaymentCommission.GetCommissions": {
                // Args are [service, unused, amount, currency]: service 13 with 150000 YER falls
                // in the band from 100000.01 and costs 1000; no band gives 0.
                long currency = a.get(3).getAsLong();
                Map<String, Object> c = one("SELECT Amount FROM PaymentCommission WHERE ServiceID=? AND CurrencyID=? AND FromAmount<=? AND ToAmount>=?",
                        a.get(0).getAsLong(), currency, a.get(2).getAsDouble(), a.get(2).getAsDouble());
                return commission(currency, c == null ? 0 : (Double) c.get("Amount"));
            }
            case "RemittanceCommission.GetCommissions": {
                // Args are [amount, currency].
                long currency = a.get(1).getAsLong();
                return commission(currency, remittanceCommission(a.get(0).getAsDouble(), currency));
            }
            case "RemittanceIn.QueryExpressNumber": {
                Map<String, Object> r = one("SELECT RemittanceNumber FROM Remittance WHERE ID=?", a.get(0).getAsLong());
                if (r == null) throw new Fail("الحوالة غير موجودة");
                // The number goes back as a String, which execute sends without serializing.
                return String.valueOf(r.get("RemittanceNumber"));
            }
            case "RemittanceOut.Search": {
                // A null number reads as 0 and a missing or null name as "", which turns that half
                // of the filter off; with both off no row matches.
                long number = a.get(0).isJsonNull() ? 0 : a.get(0).getAsLong();
                String name = a.size() > 1 && !a.get(1).isJsonNull() ? a.get(1).getAsString().trim() : "";
                // Only unpaid remittances; the seeded 55501234 is found by its number or by any
                // part of its beneficiary's name.
                return rows("SELECT r.ID, RemittanceNumber, CurrencyID, c.Name CurrencyName, Amount, SenderName, Date, BeneficiaryName, SenderPhone, BeneficiaryPhone, Note, DebitorAccountID, AgentID, SourceRegionID, TargetRegionID, SourcePointID, TargetPointID, Purpose, CenterCommission"
                        + " FROM Remittance r JOIN Currency c ON c.ID=r.CurrencyID WHERE State=? AND ((?>0 AND RemittanceNumber=?) OR (?<>'' AND BeneficiaryName LIKE ?))",
                        NOT_PAID, number, number, name, "%" + name + "%");
            }
            case "CurrencyExchange.GetExchangeRate": {
                // Args are [source, target, amount]; the reply has the same shape as
                // currencyExchange's result.
                double rate = exchangeRate(a.get(0).getAsLong(), a.get(1).getAsLong());
                return Map.of("Amount", a.get(2).getAsDouble() * rate, "Rate", rate);
            }
            case "Topup.HasLoan": {
                Map<String, Object> line = one("SELECT HasLoan FROM Line WHERE Number=?", a.get(0).getAsString());
                // An unknown number gives Success false with Loan false.
                return Map.of("Success", line != null, "Loan", line != null && (Boolean) line.get("HasLoan"),
                        "Message", line == null ? "رقم المشترك غير موجود" : "");
            }
            case "User.ChangePassword": {
                // The new password is written only when the current one matches, so an update of
                // zero rows means a wrong current password.
                if (update("UPDATE Users SET Password=? WHERE ID=? AND Password=?", a.get(1).getAsString(), user, a.get(0).getAsString()) == 0)
                    throw new Fail("كلمة المرور الحالية غير صحيحة");
                return "تم تعديل كلمة المرور بنجاح";
            }
            case "User.SetClaims": {
                // Args are [user id, claims]; the user named by the first argument is changed, not
                // the caller.
                update("UPDATE Users SET Claims=? WHERE ID=?", a.get(1).getAsString(), a.get(0).getAsLong());
                return "تم حفظ الصلاحيات";
            }
            default: throw new Fail("العملية غير معروفة: " + method);
        }
    }

    static Map<String, Object> commission(long currency, double amount) throws SQLException {
        // Reply shape shared by both GetCommissions methods; an unknown currency gets an empty
        // name.
        return Map.of("CurrencyID", currency, "Amount", amount, "CurrencyName", currencyName(currency));
    }

    static double remittanceCommission(double amount, long currency) throws SQLException {
        // Bands are inclusive at both ends; an amount in no band costs 0.
        Map<String, Object> c = one("SELECT Amount FROM RemittanceCommission WHERE CurrencyID=? AND FromAmount<=? AND ToAmount>=?", currency, amount, amount);
        return c == null ? 0 : (Double) c.get("Amount");
    }

    // ---------------------------------------------------------------- entity query and reports

    static Object clients(JsonObject q) throws SQLException {
        // Where and OrderBy are pasted into the SQL text once safe has accepted them.
        String where = q == null ? "" : safe(str(q, "Where")), orderBy = q == null ? "" : safe(str(q, "OrderBy"));
        // Page size and page default to 10 and 1, and are raised to at least 1.
        int size = q == null || !q.has("PageSize") ? 10 : Math.max(1, q.get("PageSize").getAsInt());
        int page = q == null || !q.has("Page") ? 1 : Math.max(1, q.get("Page").getAsInt());
        // Page 3 of size 10 skips 20 rows and returns rows 21 to 30; ORDER BY falls back to ID
        // because OFFSET needs an order.
        return rows("SELECT * FROM Client" + (where.isBlank() ? "" : " WHERE " + where)
                + " ORDER BY " + (orderBy.isBlank() ? "ID" : orderBy) + " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY", (page - 1) * size, size);
    }

    static Object report(String name, JsonObject m) throws SQLException {
        // Only the first ten characters are parsed; an empty or unreadable date becomes today.
        LocalDate start = date(str(m, "StartDate")), end = date(str(m, "EndDate"));
        int period = m.has("PeriodType") ? m.get("PeriodType").getAsInt() : 0;
        // PeriodType 1 covers the start's whole month, 2 runs from start through end, 3 runs from
        // the fixed early date through the start day, and anything else covers the start day
        // alone.
        LocalDate from = period == 1 ? start.withDayOfMonth(1) : period == 3 ? LocalDate.of(1900, 1, 1) : start;
        LocalDate to = period == 1 ? from.plusMonths(1) : period == 2 ? end.plusDays(1) : start.plusDays(1);
        // The window is half-open, [a, b): PeriodType 2 adds a day to the end so the end day is
        // included.
        Timestamp a = Timestamp.valueOf(from.atStartOfDay()), b = Timestamp.valueOf(to.atStartOfDay());
        long account = lng(m, "AccountID");
        switch (name) {
            case "Transfer": {
                int type = m.has("Type") ? m.get("Type").getAsInt() : 0;
                if (m.has("External") && m.get("External").getAsBoolean()) {
                    List<JsonObject> orders = new ArrayList<>();
                    // External transfers are read back from the stored order entities, not from
                    // Remittance.
                    for (Map<String, Object> o : rows("SELECT ID, Entity FROM OrderInfo WHERE Target='TransferOrder' AND AccountID=? AND Date>=? AND Date<? ORDER BY ID", account, a, b)) {
                        JsonObject t = JsonParser.parseString((String) o.get("Entity")).getAsJsonObject();
                        t.addProperty("ID", (Long) o.get("ID"));
                        // Type 0 keeps incoming orders and any other Type outgoing ones; an entity
                        // without IsIncoming is left out.
                        if (t.has("IsIncoming") && t.get("IsIncoming").getAsBoolean() == (type == 0)) orders.add(t);
                    }
                    return orders;
                }
                // Internal transfers: Type 0 lists what the account sent, any other Type what it
                // was paid.
                return rows("SELECT * FROM RemittanceInfo WHERE " + (type == 0 ? "DebitorAccountID" : "CreditorAccountID") + "=? AND DATE>=? AND DATE<? ORDER BY ID", account, a, b);
            }
            case "BalanceSheet": {
                long currency = lng(m, "CurrencyID");
                Map<String, Object> p = one("SELECT Name FROM Parties WHERE AccountID=?", account);
                String party = p == null ? "" : (String) p.get("Name");
                // Type 0 sums each currency up to the window's end; CurrencyID 0 means every
                // currency.
                if (lng(m, "Type") == 0)
                    return rows("SELECT ? [اسم الحساب], c.Name [العملة], SUM(Debit) [مدين], SUM(Credit) [دائن], SUM(Credit-Debit) [الرصيد] FROM Voucher v JOIN Currency c ON c.ID=v.CurrencyID"
                            + " WHERE AccountID=? AND (?=0 OR CurrencyID=?) AND Date<? GROUP BY c.ID, c.Name ORDER BY c.ID", party, account, currency, currency, b);
                // Each line's running balance sums every earlier voucher of the account and
                // currency, including those before the window: 100000 opening credit then a 1000
                // debit shows 99000.
                return rows("SELECT ? [اسم الحساب], c.Name [العملة], Debit [مدين], Credit [دائن], (SELECT SUM(Credit-Debit) FROM Voucher w WHERE w.AccountID=v.AccountID AND w.CurrencyID=v.CurrencyID AND w.ID<=v.ID) [الرصيد], Date [التاريخ], Note [البيان], DocType [المستند]"
                        + " FROM Voucher v JOIN Currency c ON c.ID=v.CurrencyID WHERE AccountID=? AND (?=0 OR CurrencyID=?) AND Date>=? AND Date<? ORDER BY v.ID",
                        party, account, currency, currency, a, b);
            }
            case "Topup": {
                long status = lng(m, "Status");
                // Status 1 is READY, 2 cancelled, 3 PENDING; any other value gives "", which turns
                // the filter off, as ServiceID 0 and an empty SNO do for theirs.
                String label = status == 1 ? READY : status == 2 ? "ملغية" : status == 3 ? PENDING : "";
                return rows("SELECT * FROM TopupReport WHERE AccountID=? AND [التاريخ]>=? AND [التاريخ]<? AND (?=0 OR ServiceID=?) AND (?='' OR [رقم المشترك]=?) AND (?='' OR [الحالة]=?) ORDER BY ID",
                        account, a, b, lng(m, "ServiceID"), lng(m, "ServiceID"), str(m, "SNO"), str(m, "SNO"), label, label);
            }
            case "Transaction":
                // Same rows as Topup without the number and status filters.
                return rows("SELECT * FROM TopupReport WHERE AccountID=? AND [التاريخ]>=? AND [التاريخ]<? AND (?=0 OR ServiceID=?) ORDER BY ID",
                        account, a, b, lng(m, "ServiceID"), lng(m, "ServiceID"));
            default: throw new Fail("التقرير غير معروف: " + name);
        }
    }

    // ---------------------------------------------------------------- query, cache and the bare endpoints

    static boolean isPublic(String sql) {
        // Captures the word after each FROM or JOIN, with or without an opening bracket.
        Matcher m = Pattern.compile("(?i)\\b(?:from|join)\\s+\\[?(\\w+)").matcher(sql);
        boolean any = false;
        // One table outside PUBLIC_TABLES denies the whole statement, and a statement that names
        // no table is denied too: "FROM Brochure" passes, "FROM Brochure JOIN Users" does not.
        while (m.find()) { any = true; if (!PUBLIC_TABLES.contains(m.group(1).toLowerCase(Locale.ROOT))) return false; }
        return any;
    }

    /** The app's SQL as sent, on its tables: one SELECT; Result is a JSON array, or the bare value of an unnamed scalar. */
    static Map<String, Object> query(String sql) throws SQLException {
        String s = sql.trim();
        // Only one statement starting with SELECT and holding no ";" or "--" is run.
        if (!s.toLowerCase(Locale.ROOT).startsWith("select") || s.contains(";") || s.contains("--")) throw new Fail("only a single SELECT is served");
        Matcher m = Pattern.compile("(?i)\\b(?:from|join)\\s+\\[?(\\w+)").matcher(s);
        while (m.find()) if (!QUERY_TABLES.contains(m.group(1).toLowerCase(Locale.ROOT))) throw new Fail("unknown table " + m.group(1));
        // T-SQL that H2 lacks: DATEPART(MM|yyyy, x); and SQL Server ignores trailing blanks when it compares strings.
        s = s.replaceAll("(?i)DATEPART\\s*\\(\\s*(MM|M)\\s*,", "MONTH(").replaceAll("(?i)DATEPART\\s*\\(\\s*(YYYY|YY|YEAR)\\s*,", "YEAR(")
                .replaceAll("='([^']*?) +'", "='$1'");
        Map<String, Object> r = new LinkedHashMap<>();
        try (PreparedStatement st = db.prepareStatement(s); ResultSet rs = st.executeQuery()) {
            ResultSetMetaData md = rs.getMetaData();
            String label = md.getColumnLabel(1);
            // A single column whose label holds characters other than letters, digits, underscores
            // and blanks, such as COUNT(*), is an unnamed scalar: "SELECT COUNT(*) FROM RSS" gives
            // Result "2", and no row or a null value gives "".
            if (md.getColumnCount() == 1 && !label.matches("[\\p{L}\\w ]+")) {
                r.put("Result", rs.next() && rs.getObject(1) != null ? String.valueOf(value(rs.getObject(1))) : "");
            } else {
                // Otherwise Result is the rows as a JSON array string, even for a single named
                // column.
                r.put("Result", GSON.toJson(read(rs)));
            }
        }
        r.put("Success", true);
        r.put("Message", "");
        return r;
    }

    static Map<String, Object> cache(JsonObject req) throws SQLException {
        List<String> data = new ArrayList<>();
        // Each CacheInfo entry names TableName, Fields and an optional Condition; one bad entry
        // refuses the whole request.
        for (JsonElement el : req.getAsJsonArray("CacheInfo")) {
            JsonObject c = el.getAsJsonObject();
            String table = str(c, "TableName"), fields = str(c, "Fields"), cond = safe(str(c, "Condition"));
            // Fields may hold only word characters, commas, blanks and asterisks.
            if (!CACHE_TABLES.contains(table.toLowerCase(Locale.ROOT)) || !fields.matches("[\\w, *]+")) throw new Fail("unknown table " + table);
            // One JSON array string per entry, in the order of the request.
            data.add(GSON.toJson(rows("SELECT " + fields + " FROM " + table + (cond.isBlank() ? "" : " WHERE " + cond))));
        }
        return Map.of("CacheData", data);
    }

    static List<Map<String, Object>> balances(long account) throws SQLException {
        // One row per currency the account has vouchers in; a currency with none is absent. The
        // seeded 1001 gives YER 100000, USD 500 and SAR 1000.
        return rows("SELECT SUM(Credit-Debit) Amount, c.ID CurrencyID, c.Name CurrencyName, 'الرصيد' VoucherName, c.Symbol CurrencySymbol"
                + " FROM Voucher v JOIN Currency c ON c.ID=v.CurrencyID WHERE AccountID=? GROUP BY c.ID, c.Name, c.Symbol ORDER BY c.ID", account);
    }

    static Map<String, Object> inquery(String type, String number) throws SQLException {
        Map<String, Object> line = one("SELECT l.*, s.Name ServiceName FROM Line l LEFT JOIN ServiceInfo s ON s.ID=l.ServiceID WHERE l.Number=?", number);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("Success", line != null);
        r.put("Message", line == null ? "رقم المشترك غير موجود" : "");
        // An unknown number stops here with Success false and no line fields.
        if (line == null) return r;
        r.put("Balance", String.valueOf(line.get("Balance")));
        r.put("LineType", line.get("LineType"));
        r.put("SubDetail", line.get("ServiceName") + " " + number);
        // Service type "11" also lists the offers still running, their Code sent as ID.
        if (type.equals("11"))
            r.put("Offers", rows("SELECT Code ID, Name, StartDate, ExpireDate FROM LineOffer WHERE Number=? AND ExpireDate>? ORDER BY ID", number, now()));
        return r;
    }

    static Map<String, Object> dashboard(long account) throws SQLException {
        // Totals debits only, per DocType, sorted by DocType.
        List<Map<String, Object>> groups = rows("SELECT DocType, SUM(Debit) Total FROM Voucher WHERE AccountID=? AND Debit>0 GROUP BY DocType ORDER BY DocType", account);
        // Two parallel arrays, the value at i belonging to the DocType at i; an account with no
        // debits gives two empty arrays.
        float[] values = new float[groups.size()];
        String[] vouchers = new String[groups.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = ((Number) groups.get(i).get("Total")).floatValue();
            vouchers[i] = (String) groups.get(i).get("DocType");
        }
        return Map.of("PieChartData", Map.of("Values", values, "Vouchers", vouchers));
    }

    // ---------------------------------------------------------------- ledger

    static double balance(long account, long currency) throws SQLException {
        // COALESCE makes an account with no vouchers in the currency read 0; the aggregate always
        // yields one row, so one never returns null here.
        Object v = one("SELECT COALESCE(SUM(Credit-Debit),0) B FROM Voucher WHERE AccountID=? AND CurrencyID=?", account, currency).get("B");
        return ((Number) v).doubleValue();
    }

    /**
     * The only way money leaves an account.
     */
    static void debit(long account, long currency, double amount, String doc, String note) throws SQLException {
        // The account must belong to some party.
        if (one("SELECT ID FROM Parties WHERE AccountID=?", account) == null) throw new Fail("الحساب غير موجود");
        // An amount equal to the balance passes: 1003 holds 20000 YER, so 20000 is allowed and
        // 20000.01 refused.
        if (balance(account, currency) < amount) throw new Fail("الرصيد غير كافي لإتمام العملية");
        post(account, currency, amount, 0, doc, note);
    }

    /**
     * Writes with no checks, so credits go straight here; the date is now.
     */
    static void post(long account, long currency, double debit, double credit, String doc, String note) throws SQLException {
        insert("INSERT INTO Voucher(AccountID, CurrencyID, Debit, Credit, Date, DocType, Note) VALUES(?,?,?,?,?,?,?)",
                account, currency, debit, credit, now(), doc, note);
    }

    // ---------------------------------------------------------------- helpers

    static String currencyName(long id) throws SQLException {
        // An unknown currency id gives "".
        Map<String, Object> c = one("SELECT Name FROM Currency WHERE ID=?", id);
        return c == null ? "" : (String) c.get("Name");
    }

    static String userName(long user) throws SQLException {
        // Assumes the user exists; only token holders reach its callers.
        return (String) one("SELECT UserName FROM Users WHERE ID=?", user).get("UserName");
    }

    static String safe(String sqlPart) {
        // Refuses a part containing ";" or "--" and otherwise returns it unchanged.
        if (sqlPart.contains(";") || sqlPart.contains("--")) throw new Fail("invalid condition");
        return sqlPart;
    }

    static LocalDate date(String text) {
        // Cuts a timestamp such as "yyyy-MM-ddTHH:mm:ss" to its date; any parse failure gives
        // today.
        try { return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text); }
        catch (Exception e) { return LocalDate.now(); }
    }

    static Timestamp now() {
        // Whole seconds, so a stored time matches what the ISO pattern sends out.
        return Timestamp.valueOf(LocalDateTime.now().withNano(0));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing or null key gives ""; numbers and booleans come back as their text, and a
        // nested object throws.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long lng(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing, null or blank value gives 0; the rest is read as a double and truncated, so
        // "12.9" gives 12, and non-numeric text throws, answering 500.
        return e == null || e.isJsonNull() || e.getAsString().isBlank() ? 0 : (long) e.getAsDouble();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Same rules as lng without the truncation.
        return e == null || e.isJsonNull() || e.getAsString().isBlank() ? 0 : e.getAsDouble();
    }

    static PreparedStatement prepare(String sql, Object... args) throws SQLException {
        // Every statement asks for generated keys, so insert can read the new ID; parameters bind
        // by position through setObject.
        PreparedStatement st = db.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
        for (int i = 0; i < args.length; i++) st.setObject(i + 1, args[i]);
        return st;
    }

    static int update(String sql, Object... args) throws SQLException {
        // Returns the affected row count, which topup and ChangePassword test against 0.
        try (PreparedStatement st = prepare(sql, args)) { return st.executeUpdate(); }
    }

    static long insert(String sql, Object... args) throws SQLException {
        try (PreparedStatement st = prepare(sql, args)) {
            st.executeUpdate();
            // The first generated key is the new IDENTITY ID; a table without one gives 0.
            try (ResultSet keys = st.getGeneratedKeys()) { return keys.next() ? keys.getLong(1) : 0; }
        }
    }

    static List<Map<String, Object>> rows(String sql, Object... args) throws SQLException {
        // Reads every row before the statement closes.
        try (PreparedStatement st = prepare(sql, args); ResultSet rs = st.executeQuery()) { return read(rs); }
    }

    static Map<String, Object> one(String sql, Object... args) throws SQLException {
        List<Map<String, Object>> r = rows(sql, args);
        // The first row or null; further rows are ignored.
        return r.isEmpty() ? null : r.get(0);
    }

    static List<Map<String, Object>> read(ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        List<Map<String, Object>> out = new ArrayList<>();
        while (rs.next()) {
            Map<String, Object> row = new LinkedHashMap<>();
            // Keys are column labels, so the alias in "c.ID CurrencyID" becomes the key, and a
            // repeated label keeps only the last column.
            for (int i = 1; i <= md.getColumnCount(); i++) row.put(md.getColumnLabel(i), value(rs.getObject(i)));
            out.add(row);
        }
        return out;
    }

    /** Dates go out as yyyy-MM-ddTHH:mm:ss, decimals as doubles, integers as longs. */
    static Object value(Object v) {
        // TIMESTAMP and DATE values leave as text in the ISO pattern.
        if (v instanceof Timestamp t) return t.toLocalDateTime().format(ISO);
        if (v instanceof java.sql.Date d) return d.toLocalDate().atStartOfDay().format(ISO);
        if (v instanceof java.math.BigDecimal d) return d.doubleValue();
        // INT columns come back as Long, like BIGINT, so callers may cast any integer column to
        // Long.
        if (v instanceof Integer i) return i.longValue();
        // A BLOB comes back as its bytes, or null if it cannot be read.
        if (v instanceof java.sql.Blob b) try { return b.getBytes(1, (int) b.length()); } catch (SQLException e) { return null; }
        return v;
    }

    /** A plain placeholder picture: one solid colour. */
    static byte[] png(Color color) throws IOException {
        // 480 by 240 pixels of one colour, encoded as PNG in memory.
        BufferedImage img = new BufferedImage(480, 240, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 480, 240);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- schema and seed (names as the app's SQL uses them)

    static final String SEED = """
        CREATE TABLE Currency(ID BIGINT PRIMARY KEY, Name VARCHAR(50), Symbol VARCHAR(10));
        INSERT INTO Currency VALUES (1,'ريال يمني','YER'),(2,'دولار امريكي','USD'),(3,'ريال سعودي','SAR');
        CREATE TABLE Parties(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, AccountID BIGINT, Number BIGINT, Name VARCHAR(100), PhoneNumber VARCHAR(20), Address VARCHAR(100), Email VARCHAR(100));
        INSERT INTO Parties(AccountID, Number, Name, PhoneNumber, Address, Email) VALUES
          (1001,1,'محل الأمل','777111222','صنعاء','amal@example.com'),(1002,2,'مركز الحوالات','777333444','عدن',''),(1003,3,'بقالة النور','777555666','صنعاء',''),
          (1004,4,'الإدارة العامة','777000111','صنعاء','');
        CREATE TABLE Users(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, UserName VARCHAR(50) UNIQUE, Password VARCHAR(100), Name VARCHAR(100), PartyID BIGINT, Type INT, Claims VARCHAR(200), IsPrimary BOOLEAN, IsPOR BOOLEAN, RemittancePointID BIGINT);
        INSERT INTO Users(UserName, Password, Name, PartyID, Type, Claims, IsPrimary, IsPOR, RemittancePointID) VALUES
          ('agent','1234','أحمد',1,4,'currencyrates',TRUE,FALSE,1),('center','1234','علي',2,3,'currencyrates',TRUE,TRUE,2),('noor','1234','نور',3,4,'',TRUE,FALSE,0),
          ('admin','1234','مدير',4,1,'currencyrates',TRUE,FALSE,0);
        CREATE VIEW UserInfo AS SELECT ID, UserName, PartyID, Claims FROM Users;
        CREATE TABLE Device(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, AccountID BIGINT, Number VARCHAR(50), Active BOOLEAN);
        CREATE TABLE Client(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, Number BIGINT, Name VARCHAR(100), AccountID BIGINT, AgentID BIGINT, PhoneNumber VARCHAR(20), Address VARCHAR(100), ShopName VARCHAR(100), Email VARCHAR(100), ContactNumber VARCHAR(20), Type INT, Status VARCHAR(20), CardType VARCHAR(50), CardNumber VARCHAR(50), CardIssuerPlace VARCHAR(100), CardIssuerDate VARCHAR(30));
        INSERT INTO Client(Number, Name, AccountID, AgentID, PhoneNumber, Address, ShopName, Email, ContactNumber, Type, Status) VALUES (3,'بقالة النور',1003,2,'777555666','صنعاء','بقالة النور','','',4,'فعال'),
          (1,'محل الأمل',1001,4,'777111222','صنعاء','محل الأمل','amal@example.com','',4,'فعال');
        CREATE TABLE Voucher(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, AccountID BIGINT, CurrencyID BIGINT, Debit DOUBLE PRECISION, Credit DOUBLE PRECISION, Date TIMESTAMP, DocType VARCHAR(50), Note VARCHAR(200));
        INSERT INTO Voucher(AccountID, CurrencyID, Debit, Credit, DocType, Note) VALUES
          (1001,1,0,100000,'رصيد افتتاحي',''),(1001,2,0,500,'رصيد افتتاحي',''),(1001,3,0,1000,'رصيد افتتاحي',''),
          (1002,1,0,500000,'رصيد افتتاحي',''),(1002,3,0,2000,'رصيد افتتاحي',''),(1003,1,0,20000,'رصيد افتتاحي',''),
          (1004,1,0,1000000,'رصيد افتتاحي','');
        CREATE TABLE FcmToken(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, AccountID BIGINT, [Key] VARCHAR(100), Token VARCHAR(500));
        CREATE TABLE ServiceInfo(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, Name VARCHAR(100), KeyName VARCHAR(50), Number BIGINT, FixedPrice BIGINT, Prices DOUBLE PRECISION, CategoryID BIGINT);
        INSERT INTO ServiceInfo(Name, KeyName, Number, FixedPrice, Prices, CategoryID) VALUES
          ('يمن موبايل','YM',1,0,0,1),('أم تي أن','MTN',2,0,0,1),('سبأفون','SabaFon',3,0,0,1),('واي','Y',4,1,0,1),('الإنترنت ADSL','ADSL',5,0,0,1),
          ('الهاتف الثابت','Line',6,0,0,1),('الكهرباء','Elec',7,0,0,1),('المياه','Water',8,0,0,1),('تيليمن','TelYemen',9,0,0,1),
          ('YMOffers','YMOffers',10,0,0,2),('MTNOffers','MTNOffers',11,0,0,2),('SPBagat','SPBagat',12,0,0,2),
          ('إرسال حوالة','SendTransfer',13,0,0,3),('سحب حوالة','ReceiveTransfer',14,0,0,3),('إيداع نقدي','Deposit',15,0,0,4),
          ('شحن جملة','TrailTopup',16,0,0,4),('خدمات النقل','Transport',17,0,0,5),('خدمات الشرائح','Sim',18,0,0,5),('تفعيل الأنترنت','Offer',19,0,0,5),
          ('سداد تاجر','MerchPay',20,0,0,5),('أرسال حوالة مباشره','RemittanceIn',21,0,0,3),('سحب حوالة أموال','RemittanceOut',22,0,0,3),
          ('تحويل الى حساب','TransferToClient',23,0,0,3),('خدمات الهاتف','MobileService',24,0,0,5),('بيع عملة','SaleCurrency',25,0,0,6),('شراء عملة','BuyCurrency',26,0,0,6);
        CREATE TABLE WERegion(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, Name VARCHAR(100), ServiceID BIGINT);
        INSERT INTO WERegion(Name, ServiceID) VALUES ('صنعاء',17),('عدن',17),('تعز',17),('صنعاء',4),('عدن',4);
        CREATE TABLE Bagat(Id BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, Name VARCHAR(100), LineType VARCHAR(50), SimType VARCHAR(50), Price DOUBLE PRECISION, ServiceID BIGINT, Code VARCHAR(50), OrderNo BIGINT, PersonnalPrice DOUBLE PRECISION, Mode VARCHAR(20));
        INSERT INTO Bagat(Name, LineType, SimType, Price, ServiceID, Code, OrderNo, PersonnalPrice, Mode) VALUES
          ('باقة مزايا الشهرية','دفع مسبق','',1500,10,'M1500',1,1500,'1'),('باقة نت 2 جيجا','دفع مسبق','',2000,10,'N2G',2,2000,'1'),
          ('باقة فوترة الشهرية','فوترة','',3000,10,'P3000',3,3000,'1'),('باقة أم تي أن الأسبوعية','دفع مسبق','',800,11,'MW800',1,800,'1'),
          ('باقة سبأفون اليومية','دفع مسبق','',300,12,'SD300',1,300,'1');
        CREATE TABLE Faction(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, Name VARCHAR(100), ServiceID BIGINT, Price DOUBLE PRECISION, OrderNo INT, Number BIGINT, CategoryID BIGINT, Description VARCHAR(200), Type VARCHAR(20), ProviderCode VARCHAR(20), PersonnalPrice DOUBLE PRECISION);
        INSERT INTO Faction(Name, ServiceID, Price, OrderNo, Number, CategoryID, Description, Type, ProviderCode, PersonnalPrice) VALUES
          ('فئة 500',4,500,1,500,1,'','1','Y500',500),('فئة 1000',4,1000,2,1000,1,'','1','Y1000',1000),('فئة 2000',4,2000,3,2000,1,'','1','Y2000',2000);
        CREATE TABLE Exchanger(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, Name VARCHAR(100), IsExternal BOOLEAN);
        INSERT INTO Exchanger(Name, IsExternal) VALUES ('الكريمي',TRUE),('النجم',TRUE),('المركز الرئيسي',FALSE);
        CREATE TABLE PaymentCommission(ServiceID BIGINT, CurrencyID BIGINT, FromAmount DOUBLE PRECISION, ToAmount DOUBLE PRECISION, Amount DOUBLE PRECISION);
        INSERT INTO PaymentCommission VALUES (13,1,0,100000,500),(13,1,100000.01,1000000000,1000),(13,2,0,1000000000,5),(13,3,0,1000000000,20),
          (14,1,0,1000000000,300),(14,2,0,1000000000,3),(14,3,0,1000000000,10);
        CREATE TABLE RemittanceCommission(CurrencyID BIGINT, FromAmount DOUBLE PRECISION, ToAmount DOUBLE PRECISION, Amount DOUBLE PRECISION);
        INSERT INTO RemittanceCommission VALUES (1,0,50000,300),(1,50000.01,1000000000,600),(2,0,1000000000,3),(3,0,1000000000,10);
        CREATE TABLE TrailToupCommission(MobileNetworkID BIGINT, FromAmount DOUBLE PRECISION, ToAmount DOUBLE PRECISION, Percentage DOUBLE PRECISION);
        INSERT INTO TrailToupCommission VALUES (1,1,1000000000,0.97),(2,1,1000000000,0.96),(3,1,1000000000,0.96);
        CREATE TABLE RemittancePoint(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, Number BIGINT, Name VARCHAR(100), RegionID BIGINT, Type INT, AccountID BIGINT);
        INSERT INTO RemittancePoint(Number, Name, RegionID, Type, AccountID) VALUES (101,'نقطة صنعاء',1,1,1001),(102,'مركز عدن',2,2,1002),(103,'نقطة تعز',3,1,0);
        CREATE TABLE Country(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, Name VARCHAR(100));
        INSERT INTO Country(Name) VALUES ('اليمن'),('السعودية');
        CREATE TABLE Province(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, Name VARCHAR(100), CountryID BIGINT);
        INSERT INTO Province(Name, CountryID) VALUES ('صنعاء',1),('عدن',1),('الرياض',2);
        CREATE TABLE Remittance(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, RemittanceNumber BIGINT UNIQUE, CurrencyID BIGINT, Amount DOUBLE PRECISION, SenderName VARCHAR(100), SenderPhone VARCHAR(20),
          BeneficiaryName VARCHAR(100), BeneficiaryPhone VARCHAR(20), Note VARCHAR(200), Purpose VARCHAR(200), DebitorAccountID BIGINT, AgentID BIGINT, SourcePointID BIGINT, TargetPointID BIGINT,
          SourceRegionID BIGINT, TargetRegionID BIGINT, CenterCommission DOUBLE PRECISION, Date TIMESTAMP, State VARCHAR(20), Status INT, CreditorAccountID BIGINT, PaidDate TIMESTAMP);
        INSERT INTO Remittance(RemittanceNumber, CurrencyID, Amount, SenderName, SenderPhone, BeneficiaryName, BeneficiaryPhone, Note, Purpose, DebitorAccountID, AgentID, SourcePointID, TargetPointID, SourceRegionID, TargetRegionID, CenterCommission, State, Status, CreditorAccountID)
          VALUES (55501234,1,30000,'سالم أحمد','777999888','محمد علي','777888999','','مصاريف',0,0,3,2,3,2,300,'لم تسلم',0,0);
        CREATE VIEW RemittanceInfo AS SELECT r.ID, r.Amount [مبلغ الحوالة], RemittanceNumber [رقم الإكسبرس], State [الحالة], Date [التاريخ], c.Name [عملة الحوالة], SenderName [المرسل],
          SenderPhone [هاتف المرسل], BeneficiaryName [المستفيد], BeneficiaryPhone [هاتف المستفيد], Note [ملاحظات], s.Name [مصدر الحوالة], t.Name [جهة الحوالة], CenterCommission [العمولة],
          c.Name [عملة العمولة], CAST(RemittanceNumber AS VARCHAR) RefExpress, Status, DebitorAccountID, CreditorAccountID, Date
          FROM Remittance r JOIN Currency c ON c.ID=r.CurrencyID LEFT JOIN RemittancePoint s ON s.ID=r.SourcePointID LEFT JOIN RemittancePoint t ON t.ID=r.TargetPointID;
        CREATE TABLE TopupReport(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, AccountID BIGINT, ServiceID BIGINT, Datestamb BIGINT, [المبلغ] DOUBLE PRECISION, [العملة] VARCHAR(50), [التاريخ] TIMESTAMP,
          [ملاحظات] VARCHAR(200), [رقم المشترك] VARCHAR(30), [العملية] VARCHAR(100), [الحالة] VARCHAR(20), [المستخدم] VARCHAR(50));
        CREATE TABLE OrderInfo(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, Number BIGINT, AccountID BIGINT, ServiceID BIGINT, ServiceCategoryID BIGINT, Date TIMESTAMP, State VARCHAR(20), Amount DOUBLE PRECISION,
          ExtraAmount DOUBLE PRECISION, CurrencyID BIGINT, RejectReason VARCHAR(200), CreatedBy BIGINT, Target VARCHAR(50), Entity VARCHAR);
        CREATE TABLE AccountDocument(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, AccountID BIGINT, Type VARCHAR(50), Note VARCHAR(200), Date TIMESTAMP);
        CREATE TABLE Attachment(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, Target VARCHAR(50), RefID BIGINT, Part VARCHAR(50), FileName VARCHAR(100), ContentType VARCHAR(50), Data BLOB);
        CREATE TABLE Line(Number VARCHAR(30) PRIMARY KEY, ServiceID BIGINT, Balance DOUBLE PRECISION, LineType VARCHAR(50), SimType VARCHAR(50), HasLoan BOOLEAN);
        INSERT INTO Line VALUES ('771234567',1,250,'دفع مسبق','',FALSE),('770000001',1,0,'فوترة','',TRUE),('731234567',2,100,'دفع مسبق','',FALSE),('711234567',3,50,'دفع مسبق','',FALSE);
        CREATE TABLE LineOffer(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, Number VARCHAR(30), Code VARCHAR(50), Name VARCHAR(100), StartDate TIMESTAMP, ExpireDate TIMESTAMP);
        INSERT INTO LineOffer(Number, Code, Name) VALUES ('771234567','M1500','باقة مزايا الشهرية');
        CREATE TABLE Merchant(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, Number BIGINT, Name VARCHAR(100), AccountID BIGINT);
        INSERT INTO Merchant(Number, Name, AccountID) VALUES (501,'بقالة النور',1003);
        CREATE TABLE MerchantPayment(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, MerchantID BIGINT, DebitorAccountID BIGINT, CurrencyID BIGINT, Amount DOUBLE PRECISION, InvoiceNumber BIGINT, Note VARCHAR(200), Date TIMESTAMP);
        CREATE TABLE AccountNotification(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, AccountID BIGINT NULL, Message VARCHAR(500), CreatedTime TIMESTAMP);
        INSERT INTO AccountNotification(AccountID, Message) VALUES (NULL,'مرحبا بكم في خدمة الدفع'),(1001,'تم تفعيل حسابكم');
        CREATE TABLE Instruction(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, Number INT, Text VARCHAR(500));
        INSERT INTO Instruction(Number, Text) VALUES (1,'قم بمزامنة البيانات قبل أول عملية'),(2,'تأكد من رقم المشترك قبل التسديد');
        CREATE TABLE RSS(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, Feed VARCHAR(500), Active BOOLEAN);
        INSERT INTO RSS(Feed, Active) VALUES ('أسعار الصرف محدثة يوميا',TRUE),('خبر قديم',FALSE);
        CREATE TABLE Brochure(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, ImageUrl VARCHAR(200), Description VARCHAR(200));
        INSERT INTO Brochure(ImageUrl, Description) VALUES ('~/Photos/brochures/b1.png','خدمات التسديد'),('~/Photos/brochures/b2.png','الحوالات');
        CREATE TABLE CurrencyRates(ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, [العملة] VARCHAR(50), [الرمز] VARCHAR(10), [سعر الشراء] DOUBLE PRECISION, [سعر البيع] DOUBLE PRECISION, [الحالة] BOOLEAN);
        INSERT INTO CurrencyRates([العملة], [الرمز], [سعر الشراء], [سعر البيع], [الحالة]) VALUES ('دولار امريكي','USD',530,532,TRUE),('ريال سعودي','SAR',139,140,FALSE);
        """;
}
