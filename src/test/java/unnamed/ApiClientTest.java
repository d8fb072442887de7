/*
 * Calls the client layer directly, with no screens, against the server started before each test.
 * call hands a Reply to a request and waits until either onSuccess or onError has filled it. login
 * posts Credentials through executeApi and stores the returned Session in SessionManager, whose
 * token the later requests carry. The tests cover entity adds, method calls, raw SQL, QueryThread,
 * multipart uploads, the cache sync, a refused token and server errors.
 */
package unnamed;

import static com.valrodex.payment.AppSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.valrodex.coredroid.appclient.dto.MethodInfo;
import com.valrodex.coredroid.entities.CrudResult;
import com.valrodex.coredroid.entities.OpType;
import com.valrodex.payment.db.repositories.ExchangerRepository;
import com.valrodex.payment.db.repositories.OfferRepository;
import com.valrodex.payment.db.repositories.ServiceRepository;
import com.valrodex.payment.entities.Balance;
import com.valrodex.payment.entities.Commission;
import com.valrodex.payment.entities.Credentials;
import com.valrodex.payment.entities.CrudData;
import com.valrodex.payment.entities.DepositOrder;
import com.valrodex.payment.entities.Session;
import com.valrodex.payment.entities.Topup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.valrodex.payment.AppSteps;

/** The client layer through ApiClient's own calls, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * The exact text onError must receive when the server refuses the token; it is compared
     * verbatim.
     */
    static final String SESSION_ENDED = "\u0627\u0644\u062c\u0644\u0633\u0629 \u0627\u0646\u0646\u0647\u062a , \u0627\u0644\u0631\u062c\u0627\u0621 \u0642\u0645 \u0628\u0633\u062c\u064a\u0644 \u0627\u0644\u062f\u062e\u0648\u0644";

    /**
     * Exactly one of ok and error is expected to be set, and call waits until either is.
     */
    static class Reply implements ApiCallback {
        String ok, error;

        public void onSuccess(String data) { ok = data; }

        public void onError(String message) { error = message; }
    }

    @Before
    public void startServer() throws Exception {
        AppSteps.startServer();
    }

    @After
    public void stopServer() {
        AppSteps.stopServer();
    }

    static Reply call(Consumer<ApiCallback> request) throws InterruptedException {
        Reply reply = new Reply();
        request.accept(reply);
        await(() -> reply.ok != null || reply.error != null);
        return reply;
    }

    static Session login(String user) throws InterruptedException {
        Credentials credentials = new Credentials();
        credentials.UserName = user;
        credentials.Password = "1234";
        // Every test user shares the password 1234; the reply body is the Session JSON.
        Reply reply = call(cb -> new ClientQuery().executeApi("Credentials", OpType.Add, GsonProvider.getGson().toJson(credentials), cb));
        Session session = GsonProvider.getGson().fromJson(reply.ok, Session.class);
        SessionManager.setSession(session);
        return session;
    }

    static String fetchBalance() throws InterruptedException {
        String[] result = new String[2];
        // Index 0 holds the success text and index 1 the error, so a failure comes back as a
        // string prefixed with "error: " and a single assertEquals covers both.
        CacheSyncManager.fetchBalance((success, text) -> result[success ? 0 : 1] = text);
        await(() -> result[0] != null || result[1] != null);
        return result[0] != null ? result[0] : "error: " + result[1];
    }

    @Test
    public void topupSubmitDebitsTheBalance() throws Exception {
        login("agent");
        assertEquals("100000", fetchBalance());

        Topup topup = new Topup();
        topup.DebitorAccountID = 1001;
        topup.ServiceID = 1;
        topup.Amount = 1500;
        topup.SubscriberNumber = "771234567";
        topup.Channel = 2;
        Reply reply = call(cb -> new ClientQuery().executeApi("Topup", OpType.Add, GsonProvider.getGson().toJson(topup), cb));
        assertTrue(GsonProvider.getGson().fromJson(reply.ok, CrudResult.class).ID > 0);

        // 100000 minus the 1500 top-up gives 98500; fetchBalance must also update the balance
        // cached in SessionManager.
        assertEquals("98500", fetchBalance());
        assertEquals("98500", SessionManager.getBalance());
        HttpTask request = new ApiRequestTask();
        request.url = AppConstants.baseUrl + "balances/1001";
        // The balances endpoint returns one entry per currency, and currency 1 must match the
        // fetched balance.
        List<Balance> balances = GsonProvider.getGson().fromJson(call(request::execute).ok, new TypeToken<List<Balance>>() {}.getType());
        assertEquals(98500, balances.stream().filter(b -> b.CurrencyID == 1).findFirst().get().Amount, 0.001);
    }

    @Test
    public void methodCallReturnsTheCommission() throws Exception {
        login("agent");
        MethodInfo method = new MethodInfo("GetCommissions", new Object[]{13L, 1001L, 1500.0, 1L});
        Reply reply = call(cb -> new ClientQuery().executeMethod("PaymentCommission", method, cb));
        Commission commission = GsonProvider.getGson().fromJson(reply.ok, Commission.class);
        // The expected commission for these four arguments is 500.
        assertEquals(500, commission.Amount, 0.001);
    }

    @Test
    public void sqlQueryAndEntityQueryReturnRows() throws Exception {
        login("center");
        // A raw SQL query run as the center user returns both instruction rows.
        Reply reply = call(cb -> new ClientQuery().query("Select ID, Number,Text From Instruction", cb));
        assertEquals(2, GsonProvider.getGson().fromJson(reply.ok, List.class).size());

        Object[] result = new Object[1];
        new QueryThread(1, new QueryCallback() {
            public void onResult(List<List<CrudData>> rows) { result[0] = rows; }

            public void onError(Throwable error) { result[0] = error; }
        }).run();
        await(() -> result[0] != null);
        List<List<CrudData>> rows = (List<List<CrudData>>) result[0];
        assertEquals(1, rows.size());
        // Exactly one row comes back, holding an AccountID field whose value is the string 1003.
        assertTrue(rows.get(0).stream().anyMatch(d -> d.Field.equals("AccountID") && d.Value.equals("1003")));
    }

    @Test
    public void multipartOrderCarriesItsFiles() throws Exception {
        login("agent");
        DepositOrder order = new DepositOrder();
        order.AccountID = 1001;
        order.ServiceID = 15;
        order.CurrencyID = 1;
        order.Amount = 5000;
        Map<String, FileUpload> files = new HashMap<>();
        files.put("receipt", new FileUpload("receipt_cover.jpg", new byte[]{(byte) 0xFF, (byte) 0xD8, 0, 1}, "image/jpeg"));
        // The file map is keyed by part name, and the order's JSON goes alongside it in the same
        // multipart request.
        Reply reply = call(cb -> new ClientQuery().executeMultipart("DepositOrder", OpType.Add, files, GsonProvider.getGson().toJson(order), cb));
        assertNull(reply.error);

        reply = call(cb -> new ClientQuery().query("Select Target, Amount From OrderInfo Where AccountID=1001", cb));
        // The order must be stored with DepositOrder as its target; reply.ok is the failure
        // message so a mismatch shows the rows.
        assertTrue(reply.ok, reply.ok.contains("\"Target\":\"DepositOrder\""));
    }

    @Test
    public void cacheSyncFillsTheLocalTables() throws Exception {
        login("agent");
        boolean[] done = new boolean[2];
        new CacheSyncManager(new CacheSyncManager.SyncListener() {
            public void onCacheLoaded() { done[0] = true; }

            public void onCacheError() { done[1] = true; }
        }).fetchCache();
        // Index 0 marks success and index 1 an error; the test waits for either but requires
        // success.
        await(() -> done[0] || done[1]);
        assertTrue(done[0]);
        // The lookups check the synced rows through the repositories: service and exchanger ids by
        // name, and three offers for service 10.
        assertEquals(1, new ServiceRepository().getIdByName("يمن موبايل"));
        assertEquals(3, new OfferRepository().getNamesByServiceId(10).size());
        assertEquals(2, new ExchangerRepository().getIdByName("النجم"));
    }

    @Test
    public void badTokenIsRefused() throws Exception {
        login("agent");
        // Replaces the stored token with one the server cannot accept.
        SessionManager.saveAccessToken("not-a-token");
        Reply reply = call(cb -> new ClientQuery().executeMethod("PaymentCommission", new MethodInfo("GetCommissions", new Object[]{13L, 1001L, 10.0, 1L}), cb));
        assertEquals(SESSION_ENDED, reply.error);
        // a bare endpoint answers 401
        assertEquals("error: " + SESSION_ENDED, fetchBalance());
    }

    @Test
    public void serverErrorsReachOnError() throws Exception {
        login("agent");
        HttpTask request = new ApiRequestTask();
        request.url = AppConstants.baseUrl + "balance/none";
        // An unknown balance path fails on the server, and the status line reaches onError.
        assertEquals("HTTP 500", call(request::execute).error);

        Topup topup = new Topup();
        topup.DebitorAccountID = 1001;
        topup.ServiceID = 1;
        // The amount is far above the 100000 balance, so the top-up must fail with a non-empty
        // message and leave the balance unchanged.
        topup.Amount = 1000000;
        topup.SubscriberNumber = "771234567";
        Reply reply = call(cb -> new ClientQuery().executeApi("Topup", OpType.Add, GsonProvider.getGson().toJson(topup), cb));
        assertTrue(reply.error != null && !reply.error.isEmpty());
        assertEquals("100000", fetchBalance());
    }
}
