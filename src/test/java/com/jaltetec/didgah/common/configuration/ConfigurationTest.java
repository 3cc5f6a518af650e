/*
 * Runs the configuration fetchers against a local server and checks what reaches a shared callback
 * and the client cache. setUp writes the server's base URL into the "app_settings" preferences
 * before AppSettings.load, so the fetchers send their requests there. Each fetch reports into the
 * answers list through the callback, and await waits until exactly one answer has arrived. Cache
 * state is checked through CommonConfigurationClientCachedDataCallback and, for signatures, by
 * querying the content resolver directly.
 */
package com.jaltetec.didgah.common.configuration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;
import cachedata.ClientCacheDataContract;
import com.jaltetec.didgah.common.configuration.AccessCode.AccessCodeRequest;
import com.jaltetec.didgah.common.version.Module;
import exception.RequestException;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import network.StandInRule;
import stubserver.StandInServer;
import support.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationTest {
    private static final Module M = Module.JALTETEC_SUPPORT;
    /**
     * Request path for access codes with the module name appended, so CODES + "NOPE" asks for a
     * module the server does not know.
     */
    private static final String CODES = "/Configuration/Configuration/accessCodes?module=";
    private final StandInServer server = new StandInServer();
    /**
     * Every callback method adds to this list in arrival order. Tests read index 0 and clear the
     * list between calls.
     */
    private final List<Object> answers = new ArrayList<>();
    private Application app;
    private final Configuration.ConfigurationCallback callback = new ConfigurationCallbackWrapper() {
        public void onAccessCodesFetched(int id, AccessCode codes) { answers.add(codes); }

        public void onStaffGroupsFetched(int id, List groups) { answers.add(groups); }

        // Errors are stored as "id:code", so a 404 on request 7 reads back as "7:404".
        public void onExceptionOccurred(int id, RequestException e) { answers.add(id + ":" + e.code); }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        // This must run before AppSettings.load, which is expected to pick up this base URL.
        app.getSharedPreferences("app_settings", 0).edit().putString("base_url", server.baseUrl()).commit();
        AppSettings.load(app);
    }

    @After
    public void tearDown() { server.stop(); }

    private void await() throws InterruptedException {
        // Polls until the first answer lands. The sleep and the main-looper idle then give any
        // late or posted second callback a chance to run, so the size check catches a double
        // report.
        StandInRule.await(() -> !answers.isEmpty());
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
    }

    @Test
    public void staffGroupsReachCallbackAndHeaderReadsBack() throws Exception {
        // Uses request id 5. The fetch ends in onStaffGroupsFetched with the parsed groups.
        new StaffGroupFetcher(app, app, callback, 5).execute();
        await();
        List groups = (List) answers.get(0);
        assertEquals("Support engineers", ((StaffGroup) groups.get(0)).title);
        assertEquals("sg-2", ((StaffGroup) groups.get(1)).encId);
        CommonConfigurationClientCachedDataCallback cache = new CommonConfigurationClientCachedDataCallback();
        // The fetch also left a cache header under key_staff_groups with version 3. clearCache
        // removes it, after which getHeader returns null.
        assertEquals(3, cache.getHeader(app, "key_staff_groups").version);
        cache.clearCache(app, "key_staff_groups");
        assertNull(cache.getHeader(app, "key_staff_groups"));
    }

    @Test
    public void accessCodeChainAndFailure() throws Exception {
        AccessCode accessCode = new AccessCode();
        // Three requests for the same module run as one chain and report once. The first fetches
        // from the CODES URL; the next two carry no URL and differ only in their boolean flag.
        AccessCode.getAccessCodes(1, app, callback, new AccessCodeRequest[]{
                new AccessCodeRequest(M, CODES + M), new AccessCodeRequest(M, null, false), new AccessCodeRequest(M, null, true)}, accessCode);
        await();
        // the plain codes were converted, so command mode fetched the commands
        MobileCommands commands = accessCode.getAccessCodes(M);
        assertFalse(commands.converted);
        assertEquals(102, commands.commands.get(1).code);
        assertEquals(account.SubscriptionType.STANDARD, commands.commands.get(1).subscriptionType);

        answers.clear();
        // accessCode already holds codes for M, so this call answers through the callback before
        // it returns. That is why no await comes before the assertion, and why the very same
        // object comes back.
        AccessCode.getAccessCodes(2, app, callback, new AccessCodeRequest[]{new AccessCodeRequest(M, CODES + "NOPE", true)}, accessCode);
        assertSame(accessCode, answers.get(0));
        answers.clear();
        // With a null AccessCode, the unknown module path is requested and its 404 arrives through
        // onExceptionOccurred.
        AccessCode.getAccessCodes(7, app, callback, new AccessCodeRequest[]{new AccessCodeRequest(M, CODES + "NOPE")}, null);
        await();
        assertEquals("7:404", answers.get(0));
    }

    @Test
    public void clearCacheAndCustomStorageKeys() {
        CommonConfigurationClientCachedDataCallback cache = new CommonConfigurationClientCachedDataCallback();
        ClientCacheDataContract.putSignatures(app, "[\"sig\"]");
        // Clearing an unrelated key must leave the signatures stored through
        // ClientCacheDataContract untouched.
        cache.clearCache(app, "key_staffs");
        assertEquals("[\"sig\"]", signatures());
        cache.clearCache(app, "key_signatures");
        assertNull(signatures());
        // key_hot_keys is reported as kept in custom storage; key_servers is not.
        assertTrue(cache.isUsingCustomStorage("key_hot_keys"));
        assertFalse(cache.isUsingCustomStorage("key_servers"));
    }

    private String signatures() {
        // Reads the only column of the first row. Once key_signatures is cleared, that value is
        // null.
        Cursor cursor = app.getContentResolver().query(ClientCacheDataContract.SIGNATURES_URI, new String[]{"key_signatures"}, null, null, null);
        cursor.moveToFirst();
        String value = cursor.getString(0);
        cursor.close();
        return value;
    }
}
