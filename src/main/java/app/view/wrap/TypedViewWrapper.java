/*
 * Packs many unrelated adapter roles into one class: the kind number set by the constructor fixes
 * what target holds, and most methods cast target to the one type their role needs. The roles
 * include consent-source maps and their string form, a single-use latch, ContentInfo and its
 * builder, menu hover delays, drawer closing, inset handling for a navigation rail and a floating
 * toolbar, sign-in callbacks for a network task, response delivery, and measurement sessions and
 * log routing. The session methods share state through the host's preferences:
 * startSessionIfNeeded and runForegroundCheck set the new-session flag, and startNewSession clears
 * it after logging the session events. Calling a method on an instance of another kind fails with
 * a ClassCastException at the cast.
 */
package app.view.wrap;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jaltetec.didgah.common.BaseApplication;
import com.jaltetec.didgah.common.async.ServerError;
import com.jaltetec.didgah.common.ui.BaseActivity;
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener;
import com.google.android.material.internal.ViewUtils.RelativePadding;
import com.google.android.material.navigationrail.NavigationRailView;

import dispatch.TaskExecutor;

import request.DeliveryRunnable;
import request.Request;

import response.Response;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import menu.ActionMenu;
import menu.ActionItem;
import menu.MenuEntry;
import menu.MenuEntryHolder;
import menu.SubmenuHoverAction;

import measurement.ConsentParser;
import measurement.ConsentSource;
import measurement.ConsentState;
import measurement.ConsentType;
import measurement.EventInterceptor;
import measurement.EventLogger;
import measurement.LogChannel;
import measurement.MeasurementComponent;
import measurement.MeasurementHost;
import measurement.MeasurementLogger;
import measurement.MeasurementPrefs;
import measurement.MeasurementWorker;
import measurement.SessionTracker;

import insets.LegacyInsetsController;

import viewcompat.ContentBuilder;
import viewcompat.ContentInfoWrapper;
import viewcompat.ContentSource;
import viewcompat.InsetsControllerImpl;
import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.WindowInsetsWrapper;

import accessibility.NodeInfo;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderBase;

import graphics.InsetValues;

import logging.Logger;
import network.NetworkTask;
import signin.SignIn;

import error.OperationException;
import callback.OperationCallback;
import sync.CompletionListener;
import util.StringUtil;

import support.Clock;
import support.ContentInfoHelper;

import editable.EditTextWatcher;
import editable.EditableFactory;
import editable.TextViewHelper;

import edit.EditTextDelegate;

/**
 * Multi-role adapter: {@code kind} tells which role this instance plays and what {@code target} holds.
 */
public class TypedViewWrapper implements AccessibilityViewCommand, InsetsListener, MenuItemHoverListener, EventInterceptor, OnApplyWindowInsetsListener,
        CompletionListener, ContentBuilder, ContentSource, OperationCallback {
    /**
     * Set once by a constructor; toString switches on it, and its value decides which type target
     * must hold.
     */
    public final int kind;
    /**
     * Role payload, such as an EnumMap of consent sources for kind 13, a CountDownLatch for kind
     * 21 or a ContentInfo for kind 23; it stays null for kinds the int constructor does not
     * recognise.
     */
    public Object target;

    /**
     * Builds a kind 14 wrapper whose target is a ConsentState parsed from a one-character code.
     */
    public static TypedViewWrapper parseStatus(String code) {
        ConsentState status = ConsentState.UNINITIALIZED;
        // Only a code of exactly one character is parsed; null, "" or a longer code such as "ab"
        // keeps UNINITIALIZED.
        if (!TextUtils.isEmpty(code) && code.length() <= 1) {
            status = ConsentParser.parse(code.charAt(0));
        }

        return new TypedViewWrapper(14, status);
    }

    /**
     * A non-empty origin is rejected with IllegalStateException. A null or empty origin logs
     * params as an "_err" event under the "auto" origin, stamped with the current wall-clock time.
     */
    @Override
    public void onEvent(String origin, String name, Bundle params) {
        EventLogger eventLogger = (EventLogger) this.target;
        if (!TextUtils.isEmpty(origin)) {
            Objects.requireNonNull(eventLogger);
            throw new IllegalStateException("Unexpected call on client side");
        } else {
            Objects.requireNonNull(eventLogger.host.clock);
            eventLogger.logEvent("auto", "_err", params, true, true, System.currentTimeMillis());
        }
    }

    /**
     * Reads from a kind 23 wrapper, whose target is a non-null ContentInfo.
     */
    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    /**
     * Builder role (kind 22): finishes the ContentInfo.Builder and puts the result in a new kind
     * 23 wrapper inside a ContentInfoWrapper.
     */
    @Override
    public ContentInfoWrapper build() {
        return new ContentInfoWrapper(new TypedViewWrapper(((ContentInfo.Builder) this.target).build()));
    }

    /**
     * Hover start cancels every pending hover action, finds the holder of the hovered entry and
     * schedules a SubmenuHoverAction with the holder after it.
     */
    @Override
    public void onItemHoverEnter(MenuEntry item, ActionItem actionItem) {
        ActionMenu actionMenu = (ActionMenu) this.target;
        Handler handler = actionMenu.handler;
        // A null token removes all callbacks and messages, so only the most recent hover can still
        // fire.
        handler.removeCallbacksAndMessages(null);
        ArrayList holders = actionMenu.holders;
        int size = holders.size();
        int index = 0;
        // Linear search for the holder whose entry is the same object as item; index ends as -1
        // when none matches, and the method then returns without posting.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (item == ((MenuEntryHolder) holders.get(index)).entry) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        // The holder after the match is passed on; when the match is the last one, e.g. index 2 of
        // 3 holders, index becomes 3 and nextHolder is null.
        index++;
        // item also serves as the token of the posted action, which lets onItemHoverExit cancel
        // just this one before its delay runs out.
        MenuEntryHolder nextHolder = index < holders.size() ? (MenuEntryHolder) holders.get(index) : null;
        // Delay the hover action so that quick pointer movements do not trigger it.
        handler.postAtTime(new SubmenuHoverAction(nextHolder, actionItem, item), item,
                SystemClock.uptimeMillis() + 200L);
    }

    /**
     * Accessibility command on a DrawerLayout: it closes drawerView with animation and returns
     * true only when the drawer is open and its lock mode is not 2; otherwise nothing changes and
     * it returns false.
     */
    @Override
    public boolean perform(View drawerView) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        if (drawerLayout.isDrawerOpen(drawerView)) {
            int drawerLockMode = drawerLayout.getDrawerLockMode(drawerView);
            if (drawerLockMode != 2) {
                drawerLayout.closeDrawer(drawerView, true);
                return true;
            }
        }
        return false;
    }

    /**
     * Adds inset values to the rail's padding. For each side, a non-null Boolean override decides;
     * a null override falls back to the view's fitsSystemWindows flag.
     */
    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets, RelativePadding initialPadding) {
        InsetsImpl insetsImpl = insets.impl;
        // Insets are read once for each of two type masks; the second is used only for the start
        // edge.
        InsetValues systemInsets = insetsImpl.getInsets(7);
        InsetValues cutoutInsets = insetsImpl.getInsets(128);

        NavigationRailView navigationRailView = (NavigationRailView) this.target;

        Boolean paddingTopSystemWindowInsets = navigationRailView.paddingTopSystemWindowInsets;
        // Example: top padding 8 with a system top inset of 24 becomes 32 when the override is
        // true, or when it is null and the view fits system windows.
        if (paddingTopSystemWindowInsets != null
                ? paddingTopSystemWindowInsets.booleanValue()
                : navigationRailView.getFitsSystemWindows()) {
            // initialPadding is changed in place, and the totals are applied to the view only
            // after all sides are handled.
            initialPadding.top += systemInsets.top;
        }

        Boolean paddingBottomSystemWindowInsets = navigationRailView.paddingBottomSystemWindowInsets;
        if (paddingBottomSystemWindowInsets != null
                ? paddingBottomSystemWindowInsets.booleanValue()
                : navigationRailView.getFitsSystemWindows()) {
            initialPadding.bottom += systemInsets.bottom;
        }

        Boolean paddingStartSystemWindowInsets = navigationRailView.paddingStartSystemWindowInsets;
        if (paddingStartSystemWindowInsets != null
                ? paddingStartSystemWindowInsets.booleanValue()
                : navigationRailView.getFitsSystemWindows()) {
            if (ViewUtils.isLayoutRtl(view)) {
                // Start padding takes the larger of the system and cutout inset, read from the
                // right or left edge depending on ViewUtils.isLayoutRtl(view).
                initialPadding.start += Math.max(systemInsets.right, cutoutInsets.right);
            } else {
                initialPadding.start += Math.max(systemInsets.left, cutoutInsets.left);
            }
        }
        // The end padding is never adjusted here.
        view.setPaddingRelative(initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom);
        // The insets object passed in is returned unchanged.
        return insets;
    }

    /**
     * Hover end removes only what was posted with this item as token, leaving any other queued
     * work in place.
     */
    @Override
    public void onItemHoverExit(MenuEntry item, MenuItem menuItem) {
        ActionMenu actionMenu = (ActionMenu) this.target;
        actionMenu.handler.removeCallbacksAndMessages(item);
    }

    /**
     * When no side of the floating toolbar asks for system-window margins, the insets are ignored.
     * Otherwise all four values are stored, even for sides whose flag is off, and updateMargins
     * applies them.
     */
    @Override
    public WindowInsetsWrapper applyInsets(View view, WindowInsetsWrapper insets) {
        FloatingToolbarLayout floatingToolbarLayout =
                (FloatingToolbarLayout) this.target;
        if (!floatingToolbarLayout.marginLeftSystemWindowInsets
                && !floatingToolbarLayout.marginRightSystemWindowInsets
                && !floatingToolbarLayout.marginTopSystemWindowInsets
                && !floatingToolbarLayout.marginBottomSystemWindowInsets) {
            return insets;
        } else {
            InsetValues insetValues = insets.impl.getInsets(143);
            floatingToolbarLayout.bottomInset = insetValues.bottom;
            floatingToolbarLayout.topInset = insetValues.top;
            floatingToolbarLayout.rightInset = insetValues.right;
            floatingToolbarLayout.leftInset = insetValues.left;
            floatingToolbarLayout.updateMargins();
            return insets;
        }
    }

    /**
     * Sign-in success: initialises the application from the task's context, marks it logged in,
     * then reruns the task unless the context is an inactive BaseActivity.
     */
    @Override
    public void onSuccess() {
        NetworkTask task = (NetworkTask) this.target;
        Context context = task.taskContext;
        // A null context skips init, fails both instanceof checks and still reaches task.rerun() in
        // the else branch below.
        if (context != null) {
            // The application context must be an Application here, or the cast throws
            // ClassCastException.
            BaseApplication.init((Application) context.getApplicationContext());
        }

        // Both branches cast the application to BaseApplication, so an application of any other
        // class fails with ClassCastException.
        if (context instanceof Application) {
            Application application = (Application) context;
            com.jaltetec.didgah.common.version.VersionHelper.check(application);
            ((BaseApplication) application).setLoggedIn(true);
        } else if (context instanceof Activity) {
            Activity currentActivity = (Activity) context;
            com.jaltetec.didgah.common.version.VersionHelper.check(currentActivity.getApplication());
            ((BaseApplication) currentActivity
                    .getApplication()).setLoggedIn(true);
        }

        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            // An inactive BaseActivity skips task.rerun(); any other context always runs it.
            if (baseActivity.isActive()) {
                task.rerun();
            }

        } else {
            task.rerun();
        }
    }

    /**
     * Releases waiters on the kind 21 latch; it starts at a count of 1, so the first call opens it
     * and later calls change nothing.
     */
    @Override
    public void onComplete() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Flags and source come straight from the wrapped ContentInfo.
     */
    @Override
    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    /**
     * Builder setters (kind 22) pass the ContentInfo.Builder target and the value to
     * ContentInfoHelper.
     */
    @Override
    public void setLinkUri(Uri linkUri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, linkUri);
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * Sign-in failure: code 2000 schedules another sign-in attempt. Other errors either clear the
     * session and show the login screen, or go to the task's own handleException.
     */
    @Override
    public void onExceptionOccurred(OperationException ex) {
        NetworkTask task = (NetworkTask) this.target;
        if (ex.code == 2000) {
            // A login is already running; retry later.
            (new Handler(Looper.getMainLooper())).postDelayed(() -> SignIn.signIn(((NetworkTask) target).taskContext, this),
                    10000L);
            // The retry passes this wrapper as callback again, so its result comes back to
            // onSuccess or onExceptionOccurred, and a further 2000 would schedule another
            // 10-second wait.
            Logger.getInstance()
                    .log("NetworkHandlerAsync.onExceptionOccurred()",
                            "Login is in progress. Wait for 10 seconds.");
        } else {
            ServerError serverError = ex.serverError;
            // The session-level codes apply only when the server error carries this fixed
            // reference GUID; a null serverError or any other GUID goes straight to
            // handleException.
            if (serverError != null && StringUtil.equal(serverError.referenceSoftwareGuid, "00000000-0000-0000-0000-000000000000")) {
                // Each login case returns right after showLogin, so handleException runs only for
                // codes not listed.
                switch (ex.serverError.referenceCode) {
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 23:
                        task.clearSession();
                        task.showLogin(2);
                        return;
                    case 25:
                        task.clearSession();
                        task.showLogin(0);
                        return;
                    default:
                        task.handleException(ex);
                        return;
                }

            } else task.handleException(ex);

        }
    }

    /**
     * Like setLinkUri, this only changes the builder; the flags reach a ContentInfo only when
     * build is called.
     */
    @Override
    public void setFlags(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, flags);
    }

    /**
     * These node-provider hooks report no virtual node, no focused node and no handled action.
     */
    public NodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    public NodeInfo findFocus(int focus) {
        return null;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Response delivery (kind 5): marks the request delivered under its lock before handing a
     * DeliveryRunnable to the TaskExecutor, so the flag is already set when delivery runs.
     */
    public void enqueueResponse(Request request,
                                Response response, Runnable runnable) {
        synchronized (request.lock) {
            request.responseDelivered = true;
        }

        // The marker is added on the calling thread, before the runnable is queued.
        request.addMarker("post-response");
        ((TaskExecutor) this.target).execute(new DeliveryRunnable(request, response, runnable, 0));
    }

    /**
     * Checks whether the stored session has expired at the current wall-clock time. If so, it sets
     * the new-session flag and starts the session at once only when this process reports
     * foreground importance; otherwise the flag stays set for the next startSessionIfNeeded call.
     */
    public void runForegroundCheck() {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.verifyThread();
        MeasurementHost host = tracker.host;
        MeasurementPrefs prefs = host.preferences;
        MeasurementHost.ensurePrefs(prefs);
        Clock clock = host.clock;
        Objects.requireNonNull(clock);
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            MeasurementPrefs currentPrefs = host.preferences;
            MeasurementHost.ensurePrefs(currentPrefs);
            currentPrefs.newSessionFlag.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo =
                    new ActivityManager.RunningAppProcessInfo();
            // getMyMemoryState fills the passed RunningAppProcessInfo for this process, including
            // its importance.
            ActivityManager.getMyMemoryState(runningAppProcessInfo);

            // Only an app in the foreground starts a session immediately.
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                MeasurementLogger logger = host.logger;
                MeasurementHost.ensureLogger(logger);
                logger.debug.log("Detected application was in foreground");
                Objects.requireNonNull(clock);
                startNewSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * Kind 13 encodes the consent map as "1" followed by one source code per ConsentType in enum
     * order, using UNSET's code for absent types; an empty map gives "1" plus UNSET's code once
     * per type. Kind 23 names the wrapped ContentInfo, and other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 13:
                StringBuilder stringBuilder = new StringBuilder("1");

                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.target).get(consentType);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }

                    stringBuilder.append(source.getCode());
                }

                return stringBuilder.toString();
            case 23:
                return "ContentInfoCompat{" + (ContentInfo) this.target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Copies the entries into a fresh EnumMap keyed by ConsentType, so later changes to the
     * argument do not reach this wrapper.
     */
    public TypedViewWrapper(EnumMap enumMap) {
        this.kind = 13;
        EnumMap map = new EnumMap<>(ConsentType.class);
        this.target = map;
        map.putAll(enumMap);
    }

    /**
     * Routes a measurement log line. loggingId picks the channel, and for ids 2 and 5,
     * hasParentService and then isEvent choose among three error or warning channels. Any id other
     * than 1, 2, 4 or 5 goes to info.
     */
    public void dispatchEvent(int loggingId, String eventName, List eventParams,
                              boolean hasParentService, boolean isEvent) {
        MeasurementComponent component = (MeasurementWorker) this.target;
        LogChannel channel;
        switch (loggingId) {
            case 1: {
                MeasurementLogger logger = component.host.logger;
                MeasurementHost.ensureLogger(logger);
                channel = logger.verbose;
                break;
            }
            case 2: {
                if (hasParentService) {
                    MeasurementLogger logger = component.host.logger;
                    MeasurementHost.ensureLogger(logger);
                    channel = logger.serviceError;
                } else if (!isEvent) {
                    MeasurementLogger logger = component.host.logger;
                    MeasurementHost.ensureLogger(logger);
                    channel = logger.plainError;
                } else {
                    MeasurementLogger logger = component.host.logger;
                    MeasurementHost.ensureLogger(logger);
                    channel = logger.error;
                }
                break;
            }
            case 4: {
                MeasurementLogger logger = component.host.logger;
                MeasurementHost.ensureLogger(logger);
                channel = logger.debug;
                break;
            }
            case 5: {
                if (hasParentService) {
                    MeasurementLogger logger = component.host.logger;
                    MeasurementHost.ensureLogger(logger);
                    channel = logger.serviceWarning;
                } else if (!isEvent) {
                    MeasurementLogger logger = component.host.logger;
                    MeasurementHost.ensureLogger(logger);
                    channel = logger.plainWarning;
                } else {
                    MeasurementLogger logger = component.host.logger;
                    MeasurementHost.ensureLogger(logger);
                    channel = logger.warning;
                }
                break;
            }
            default: {
                MeasurementLogger logger = component.host.logger;
                MeasurementHost.ensureLogger(logger);
                channel = logger.info;
                break;
            }
        }

        // The parameter count picks the logging call; 0 or more than 3 parameters logs only the
        // name and drops them. logThree takes the name first, while logOne and logTwo take it
        // last.
        int eventParamsSize = eventParams.size();
        if (eventParamsSize != 1) {
            if (eventParamsSize != 2) {
                if (eventParamsSize != 3) {
                    channel.log(eventName);
                } else {
                    channel.logThree(eventName, eventParams.get(0),
                            eventParams.get(1), eventParams.get(2));
                }
            } else {
                channel.logTwo(eventParams.get(0), eventParams.get(1), eventName);
            }
        } else {
            channel.logOne(eventParams.get(0), eventName);
        }
    }

    /**
     * Ends the old session when it has expired, records timestamp as the last activity, and starts
     * a new session if the new-session flag is set, whether it was set here or left set by
     * runForegroundCheck.
     */
    public void startSessionIfNeeded(long timestamp) {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.verifyThread();
        tracker.verifyState();
        MeasurementHost host = tracker.host;
        MeasurementPrefs prefs = host.preferences;
        MeasurementHost.ensurePrefs(prefs);
        if (prefs.isSessionExpired(timestamp)) {
            MeasurementHost.ensurePrefs(prefs);
            prefs.newSessionFlag.set(true);
            // The expiry test and this reset happen before lastActivityTime is overwritten below.
            host.getSessionManager().reset();
        }

        MeasurementHost.ensurePrefs(prefs);
        prefs.lastActivityTime.set(timestamp);
        if (prefs.newSessionFlag.get()) {
            startNewSession(timestamp);
        }
    }

    /**
     * Maps a status number to a ConsentSource and overwrites the entry for type: -30 gives TCF,
     * -20 and 0 give API, -10 gives MANIFEST, 30 gives INITIALIZATION, and any other value, e.g.
     * 7, stores UNSET.
     */
    public void setConsentStatus(ConsentType type, int status) {
        ConsentSource consent = ConsentSource.UNSET;
        if (status != -30) {
            if (status != -20) {
                if (status == -10) {
                    consent = ConsentSource.MANIFEST;
                } else if (status != 0) {
                    if (status == 30) {
                        consent = ConsentSource.INITIALIZATION;
                    }
                } else {
                    consent = ConsentSource.API;
                }
            } else {
                consent = ConsentSource.API;
            }
        } else {
            consent = ConsentSource.TCF;
        }

        ((EnumMap) this.target).put(type, consent);
    }

    /**
     * Stores value as given; a null value is allowed by EnumMap, and toString then reports it as
     * UNSET.
     */
    public void putConsentValue(ConsentType type, ConsentSource value) {
        ((EnumMap) this.target).put(type, value);
    }

    /**
     * Returns the wrapped object itself, not a copy.
     */
    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    /**
     * Does nothing unless the host is enabled. The session id is the timestamp in whole seconds,
     * e.g. 5123 ms gives 5; it is stored as the "_sid" user property and in prefs, and an "_s"
     * event carries it.
     */
    public void startNewSession(long timestamp) {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.verifyThread();
        MeasurementHost host = tracker.host;
        if (host.isEnabled()) {
            MeasurementPrefs prefs = host.preferences;
            MeasurementHost.ensurePrefs(prefs);
            prefs.lastActivityTime.set(timestamp);
            Clock clock = host.clock;
            Objects.requireNonNull(clock);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            MeasurementLogger logger = host.logger;
            MeasurementHost.ensureLogger(logger);
            logger.debug.logOne(elapsedRealtime, "Session started, time");
            long sessionId = timestamp / 1000L;
            EventLogger eventLogger = host.eventLogger;
            MeasurementHost.ensureEventLogger(eventLogger);
            eventLogger.setUserProperty(timestamp, Long.valueOf(sessionId), "auto", "_sid");
            MeasurementHost.ensurePrefs(prefs);
            prefs.sessionId.set(sessionId);
            // Clearing the flag stops startSessionIfNeeded from starting the same session again.
            prefs.newSessionFlag.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            MeasurementHost.ensureEventLogger(eventLogger);
            eventLogger.logInternalEvent(timestamp, bundle, "auto", "_s");
            // A non-empty stored referrer adds a second event, "_ssr", with the referrer under
            // "_ffr"; a null or empty referrer skips it.
            String referrer = prefs.referrer.get();
            if (!TextUtils.isEmpty(referrer)) {
                bundle = new Bundle();
                bundle.putString("_ffr", referrer);
                MeasurementHost.ensureEventLogger(eventLogger);
                eventLogger.logInternalEvent(timestamp, bundle, "auto", "_ssr");
            }

        }
    }

    /**
     * The extras go only into the builder, like the other kind 22 setters.
     */
    @Override
    public void setExtras(Bundle extras) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, extras);
    }

    /**
     * General constructor; the caller must supply a target of the type that the chosen kind's
     * methods cast to.
     */
    public TypedViewWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null; canScroll is not stored.
     */
    public TypedViewWrapper(int kind, boolean canScroll) {
        this.kind = kind;
    }

    /**
     * Creates the default target for kinds 13, 21 and 27; any other kind starts with a null
     * target.
     */
    public TypedViewWrapper(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 13:
                this.target = new EnumMap<>(ConsentType.class);
                break;
            case 21:
                this.target = new CountDownLatch(1);
                break;
            case 27:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    target = new NodeProviderApi26(this);
                } else {
                    target = new NodeProviderBase(this);
                }
                break;
            default:
                this.target = null;

        }
    }


    /**
     * Kind 23: a null contentInfo fails at once with a NullPointerException, so the getters never
     * see null.
     */
    public TypedViewWrapper(ContentInfo contentInfo) {
        this.kind = 23;
        if (contentInfo == null) {
            throw null;
        } else {
            this.target = contentInfo;
        }
    }

    /**
     * Kind 5: target is a TaskExecutor over handler, which enqueueResponse uses to run deliveries.
     */
    public TypedViewWrapper(Handler handler) {
        this.kind = 5;
        this.target = new TaskExecutor(1, handler);
    }

    /**
     * Kind 22: starts a ContentInfo.Builder from clip and source for the setters and build.
     */
    public TypedViewWrapper(ClipData clip, int source) {
        this.kind = 22;
        this.target = ContentInfoHelper.newBuilder(clip, source);
    }

    /**
     * Kind 10: links editText to a delegate that holds a text watcher, and installs the shared
     * EditableFactory.
     */
    public TypedViewWrapper(EditText editText) {
        this.kind = 10;
        EditTextDelegate editTextViewDelegate = new EditTextDelegate();
        editTextViewDelegate.editText = editText;
        EditTextWatcher textWatcher =
                new EditTextWatcher(editText);
        editTextViewDelegate.textWatcher = textWatcher;
        editText.addTextChangedListener(textWatcher);
        // Double-checked creation: the test without the lock skips locking once the factory
        // exists, and the second test under the lock stops two threads from both creating one.
        if (EditableFactory.instance == null) {
            synchronized (EditableFactory.lock) {
                if (EditableFactory.instance == null) {
                    EditableFactory factory = new EditableFactory();

                    // If the class cannot be loaded, the error is swallowed and watcherClass stays
                    // as it was; the factory is still published.
                    try {
                        EditableFactory.watcherClass = Class.forName("android." +
                                "text.DynamicLayout$ChangeWatcher", false, EditableFactory.class.getClassLoader());
                    } catch (Throwable e) {
                    }

                    EditableFactory.instance = factory;
                }
            }
        }

        // Every EditText wrapped this way gets the same factory instance.
        editText.setEditableFactory(EditableFactory.instance);
        this.target = editTextViewDelegate;
    }

    /**
     * Kind 11: target is a TextViewHelper for textView.
     */
    public TypedViewWrapper(TextView textView) {
        this.kind = 11;
        this.target = new TextViewHelper(textView);
    }

    /**
     * Kind 25 over an existing controller: the impl gets a null view and only the controller.
     */
    public TypedViewWrapper(WindowInsetsController windowInsetsController) {
        this.kind = 25;
        InsetsControllerImpl insetsController = new InsetsControllerImpl(null);
        insetsController.controller = windowInsetsController;
        this.target = insetsController;
    }

    /**
     * Kind 25 from a view: Android R and later use InsetsControllerImpl on the view, older
     * versions use LegacyInsetsController, so the class of target depends on the SDK level.
     */
    public TypedViewWrapper(View view) {
        this.kind = 25;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InsetsControllerImpl insetsController = new InsetsControllerImpl(view);
            insetsController.view = view;
            this.target = insetsController;
        } else {
            this.target = new LegacyInsetsController(view);
        }
    }


}
