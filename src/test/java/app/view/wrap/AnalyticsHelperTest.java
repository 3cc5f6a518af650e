/*
 * Tests TypedViewWrapper in modes chosen by the leading integer: 20 for session tracking, 13 for
 * consent state, 19 for event interception and 24 for dispatch through MeasurementWorker. A fresh
 * MeasurementHost per test supplies the fake event logger, the preferences, the enabled switch and
 * the log channels the assertions read.
 */
package app.view.wrap;

import static org.junit.Assert.*;

import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import java.util.*;

import measurement.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsHelperTest {
    private final MeasurementHost host = new MeasurementHost(RuntimeEnvironment.getApplication());
    private final TypedViewWrapper session = new TypedViewWrapper(20, host.sessionTracker);

    private EventLogger.Event last() {
        return host.eventLogger.events.get(host.eventLogger.events.size() - 1);
    }

    @Test
    public void expiredSessionStartsNewOneWithReferrerOnlyWhenStored() {
        // Times are in milliseconds, and the session id is the start in seconds: 12_345_678_000 ms
        // gives 12_345_678. Starting logs _s and clears newSessionFlag.
        session.startSessionIfNeeded(12_345_678_000L);
        assertEquals(12_345_678L, host.eventLogger.userProperties.get("_sid"));
        assertEquals("_s", last().name);
        assertFalse(host.preferences.newSessionFlag.get());

        // One second later the session is still live, so no second event is logged.
        session.startSessionIfNeeded(12_345_679_000L);
        assertEquals(1, host.eventLogger.events.size());

        // With a referrer stored, the next expired start, 10,000,000 s later, logs _ssr and
        // carries the referrer under _ffr.
        host.preferences.referrer.set("ref");
        session.startSessionIfNeeded(22_345_678_000L);
        assertEquals("_ssr", last().name);
        assertEquals("ref", last().params.getString("_ffr"));
    }

    @Test
    public void foregroundCheckStartsExpiredSessionAndDisabledHostRecordsNothing() {
        // With no session yet started, the foreground check treats the session as expired and
        // starts one.
        session.runForegroundCheck();
        assertEquals("_s", last().name);
        host.eventLogger.events.clear();
        // While the host is disabled, startNewSession logs nothing and leaves newSessionFlag set.
        host.enabled = false;
        host.preferences.newSessionFlag.set(true);
        session.startNewSession(5_000L);
        assertTrue(host.eventLogger.events.isEmpty());
        assertTrue(host.preferences.newSessionFlag.get());
    }

    @Test
    public void consentParseSerializeAndMapping() {
        // "1" parses as GRANTED, while an unknown code such as "10" or a null gives UNINITIALIZED.
        assertEquals(ConsentState.GRANTED, TypedViewWrapper.parseStatus("1").target);
        assertEquals(ConsentState.UNINITIALIZED, TypedViewWrapper.parseStatus("10").target);
        assertEquals(ConsentState.UNINITIALIZED, TypedViewWrapper.parseStatus(null).target);

        TypedViewWrapper consent = new TypedViewWrapper(13);
        // The second character of toString gives the code for each status: -30→4, -20→3, 0→3,
        // -10→1, 30→2, 7→0.
        int[] statuses = {-30, -20, 0, -10, 30, 7};
        String codes = "";
        for (int status : statuses) {
            consent.setConsentStatus(ConsentType.AD_STORAGE, status);
            codes += consent.toString().charAt(1);
        }
        assertEquals("433120", codes);
        consent.putConsentValue(ConsentType.ANALYTICS_STORAGE, ConsentSource.TCF);
        // copy is built from consent's map after the ANALYTICS_STORAGE put and before the
        // AD_USER_DATA put.
        TypedViewWrapper copy = new TypedViewWrapper((EnumMap) consent.target);
        consent.putConsentValue(ConsentType.AD_USER_DATA, ConsentSource.API);
        assertEquals("10400", copy.toString());
    }

    @Test
    public void onlyEmptyOriginLogsError() {
        TypedViewWrapper interceptor = new TypedViewWrapper(19, host.eventLogger);
        // A non-empty origin throws and logs nothing. An empty origin at 666 logs _err under
        // origin "auto".
        assertThrows(IllegalStateException.class, () -> interceptor.onEvent("app", "x", new Bundle()));
        assertTrue(host.eventLogger.events.isEmpty());
        interceptor.onEvent("", "x", new Bundle());
        assertEquals("_err", last().name);
        assertEquals("auto", last().origin);
    }

    @Test
    public void dispatchEventPicksChannelAndParameters() {
        TypedViewWrapper worker = new TypedViewWrapper(24, new MeasurementWorker(host));
        MeasurementLogger log = host.logger;
        // Level 2 goes to serviceError and level 3 to info, where only the message is kept. Level
        // 5 goes to plainWarning for "w" and to warning for "w3", which differ in argument count
        // and in the last flag.
        worker.dispatchEvent(2, "e", List.of("a"), true, true);
        worker.dispatchEvent(5, "w", List.of("a", "b"), false, false);
        worker.dispatchEvent(5, "w3", List.of("a", "b", "c"), false, true);
        worker.dispatchEvent(3, "i", List.of("a", "b", "c", "d"), false, false);
        assertEquals(List.of("e: a"), log.serviceError.lines);
        assertEquals(List.of("w: a, b"), log.plainWarning.lines);
        assertEquals(List.of("w3: a, b, c"), log.warning.lines);
        assertEquals(List.of("i"), log.info.lines);
    }
}
