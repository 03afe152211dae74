/*
 * Routes callbacks and helper calls from many unrelated callers through one class: an integer mode
 * and a target object, both set by the constructor, decide what each method does. Most methods
 * cast target to the one type they expect, so a caller must pair each method with a constructor
 * that stores a matching target. For example, pushChunk needs the deque from mode 18, encode needs
 * the EAN-13 writer from mode 21, and the three Task callbacks release the latch that
 * checkAppForeground waits on in mode 3. The work covered includes analytics session bookkeeping,
 * a Reed-Solomon corrector over a Galois field, a protobuf field writer, app bar inset handling,
 * Firestore results shown in lists and on a map, a Retrofit report callback, and page switching on
 * a maps screen.
 */
package app.db;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.modals.response.ReportsResponse;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import app.account.CitiesDialogFragment;
import app.account.CityPointsMapFragment;
import app.account.PageSelectionListener;
import app.account.StreetPointsMapFragment;
import app.account.StreetsDialogFragment;
import app.adapter.MultiTypeAdapter2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import callbacks.ViewCallback;
import coding.reedsolomon.GaloisField;
import coding.reedsolomon.GaloisPoly;
import coding.reedsolomon.ReedSolomonException;
import defaults.SharedDefaults;
import favorites.MapsClickListener;
import com.google.zxing.oned.EAN13Writer;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import prefs.AppPrefs;
import validation.FieldValidator;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.protobuf.h2_2;
import com.google.protobuf.i2_2;
import com.google.protobuf.m_2;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.lastOperation.MainReportActivity;
import com.lormetia.sms.modal.Cities;
import com.lormetia.sms.modal.Point;
import com.lormetia.sms.modal.Streets;
import com.lormetia.sms.ui.MapsActivity;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Methods that serve several modes switch on mode. All other methods cast target directly, so a
 * target of the wrong type fails with ClassCastException on the first cast.
 */
public final class FirestoreResultListener implements EventErrorHandler, Continuation, OnSuccessListener, OnFailureListener, OnCanceledListener, OnApplyWindowInsetsListener, AccessibilityViewCommand, com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener, ViewCallback, Writer, OnCompleteListener, Callback, PageSelectionListener {

    /**
     * Selects the branch in onComplete, checkAppForeground, onApplyWindowInsets and showPage;
     * other methods ignore it.
     */
    public int mode;
    /**
     * The object every method works on. Its runtime type must match the cast each method makes,
     * for example SessionController for the session methods or GaloisField for decodeErrors.
     */
    public Object target;

    /**
     * Modes 18, 21 and 22 create or fetch their own target here. Any other value leaves target
     * null until a caller assigns it, so a method that dereferences target would throw.
     */
    public FirestoreResultListener(int type) {
        mode = type;
        // Some modes need their own helper object as target
        if (type == 18) {
            target = new ArrayDeque<>();
        } else if (type == 21) {
            target = new EAN13Writer();
        } else if (type == 22) {
            target = SharedDefaults.INSTANCE;
        }
    }

    /**
     * Stores the given object as target with no check of its type; the casts in the methods are
     * the only check.
     */
    public FirestoreResultListener(int type, Object o) {
        mode = type;
        target = o;
    }

    /**
     * Delegates to mode 18, so the result starts with an empty deque ready for pushChunk, the same
     * as new FirestoreResultListener(18).
     */
    public FirestoreResultListener(FieldValidator fieldValidator) {
        this(18);
    }

    /**
     * Clamping to 0..1 keeps both values as given, 0.1 and 0.6. Swipe direction 0 is the one perform
     * reads: a left-to-right child then slides right, and a right-to-left child slides left.
     */
    public FirestoreResultListener(SwipeDismissBehavior behavor) {
        mode = 13;
        // getClass throws NullPointerException on a null behavior before anything is stored or
        // configured.
        behavor.getClass();
        target = behavor;
        behavor.setStartAlphaSwipeDistance(0.1f);
        behavor.setEndAlphaSwipeDistance(0.6f);
        behavor.setSwipeDirection(0);
    }

    /**
     * Mode 8 with the toggle group as target.
     */
    public FirestoreResultListener(MaterialButtonToggleGroup group) {
        this(8, group);
    }

    /**
     * Mode 17 sets the write methods below on the given writer.
     */
    public FirestoreResultListener(com.google.protobuf.v_2 v2) {
        mode = 17;
        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        // Rejects a null writer with NullPointerException before any field is set.
        if (v2 == null) {
            throw new NullPointerException("output");
        }
        target = v2;
        // Stores this listener in the writer's field h, which writeGroup later passes to the
        // schema.
        v2.h = this;
    }

    /**
     * The argument is not read. Mode 3 gets a latch with count 1, which any one of onSuccess,
     * onFailure or onCanceled opens and checkAppForeground waits on.
     */
    public FirestoreResultListener(Object ignored) {
        mode = 3;
        target = new CountDownLatch(1);
    }

    /**
     * Throws the given Throwable without declaring it. The cast to T is erased at runtime, so
     * checked exceptions such as InterruptedException pass through unchanged. The RuntimeException
     * return type only lets callers write throw in front of the call; the method never returns
     * normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mode 1 checks the session on the worker thread. Every other mode blocks until the latch is
     * counted down. Any throwable, checked or not, is rethrown as is.
     */
    public final void checkAppForeground() {
        try {
            switch (mode) {
                case 1: {
                    ((SessionController) target).assertOnWorkerThread();
                    SessionStore sessionState = ((MeasurementRuntime) ((SessionController) target).host).sessionStore;
                    MeasurementRuntime.checkInitialized(sessionState);
                    ((MeasurementRuntime) ((SessionController) target).host).clock.getClass();
                    // Expiry is judged against the current wall-clock time, not against a time
                    // passed in.
                    if (sessionState.isSessionExpired(System.currentTimeMillis())) {
                        SessionStore sessionState2 = ((MeasurementRuntime) ((SessionController) target).host).sessionStore;
                        MeasurementRuntime.checkInitialized(sessionState2);
                        // Marks that a new session must start, even when the process is not in the
                        // foreground; a later endSession then sees the flag and starts one.
                        sessionState2.pendingSessionStart.set(true);

                        // getMyMemoryState fills in the importance of the current process.
                        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
                        ActivityManager.getMyMemoryState(appProcessInfo);
                        int importance = appProcessInfo.importance;
                        // 100 is IMPORTANCE_FOREGROUND
                        if (importance == 100) {
                            MeasurementLogger logger = ((MeasurementRuntime) ((SessionController) target).host).logger;
                            MeasurementRuntime.checkInitialized(logger);
                            logger.verbose.log("Detected application was in foreground");
                            ((MeasurementRuntime) ((SessionController) target).host).clock.getClass();
                            // Starts the session at once with the flag false, so startSession
                            // never adds the _aib parameter from this path.
                            startSession(false, System.currentTimeMillis());
                        }
                    }
                    return;
                }
                default:
                    // Blocks the calling thread until one of the Task callbacks counts down.
                    // Calling this on the main thread while the task needs that thread to finish
                    // would wait forever. An interrupt surfaces as InterruptedException through
                    // the catch below.
                    CountDownLatch countDownLatch = (CountDownLatch) target;
                    countDownLatch.await();
                    return;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Records activity at timestamp and starts a session whenever one is pending. Pending can come
     * from expiry detected here or from a flag set earlier, for example by checkAppForeground.
     */
    public final void endSession(boolean open, long timestamp) {
        SessionController inst = (SessionController) target;
        inst.assertOnWorkerThread();
        inst.assertInitialized();
        SessionStore sessionState = ((MeasurementRuntime) ((SessionController) target).host).sessionStore;
        MeasurementRuntime.checkInitialized(sessionState);
        // Only an expired session sets the pending flag here; otherwise the flag keeps whatever
        // value it had.
        if (sessionState.isSessionExpired(timestamp)) {
            SessionStore sessionState2 = ((MeasurementRuntime) ((SessionController) target).host).sessionStore;
            MeasurementRuntime.checkInitialized(sessionState2);
            sessionState2.pendingSessionStart.set(true);
            // The new-session handler runs only when the reset flag is enabled. Marking the
            // session pending does not depend on that flag.
            if (((MeasurementRuntime) inst.host).config.isFlagEnabled(null, FeatureFlags.SESSION_RESET_FLAG)) {
                ((MeasurementRuntime) inst.host).getSessionHandler().onNewSession();
            }
        }
        SessionStore sessionState2 = ((MeasurementRuntime) ((SessionController) target).host).sessionStore;
        MeasurementRuntime.checkInitialized(sessionState2);
        // The last activity time is updated whether or not the session expired.
        sessionState2.lastActivityTime.set(timestamp);
        SessionStore sessionState3 = ((MeasurementRuntime) ((SessionController) target).host).sessionStore;
        MeasurementRuntime.checkInitialized(sessionState3);
        // The flag is read after the update above, so a session that expired at this timestamp
        // starts at this same timestamp.
        if (sessionState3.pendingSessionStart.get()) {
            startSession(open, timestamp);
        }
    }

    /**
     * Returns without any change when the runtime is not active, so a pending start stays pending.
     * Otherwise it stores the start time, sets the _sid user property, clears the pending flag and
     * logs _s, plus _ssr when a referrer is stored.
     */
    public final void startSession(boolean boolen, long sessionStartTime) {
        SessionController inst = (SessionController) target;
        inst.assertOnWorkerThread();
        if (!((MeasurementRuntime) inst.host).isActive()) {
            return;
        }
        SessionStore sessionState2 = ((MeasurementRuntime) ((SessionController) target).host).sessionStore;
        MeasurementRuntime.checkInitialized(sessionState2);
        sessionState2.lastActivityTime.set(sessionStartTime);
        ((MeasurementRuntime) inst.host).clock.getClass();
        // Elapsed realtime goes only into the verbose log; every stored and logged time below uses
        // sessionStartTime.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        MeasurementLogger logger = ((MeasurementRuntime) ((SessionController) target).host).logger;
        MeasurementRuntime.checkInitialized(logger);
        logger.verbose.logValue(Long.valueOf(elapsedRealtime), "Session started, time");
        // The session id is the start time in seconds
        Long sessionId = sessionStartTime / 1000L;
        EventLogger eventLogger = ((MeasurementRuntime) ((SessionController) target).host).eventLogger;
        MeasurementRuntime.checkInitialized(eventLogger);
        // The same id goes into the _s event below, so the property and the event agree.
        eventLogger.setUserProperty(sessionStartTime, sessionId, "auto", "_sid");
        SessionStore sessionState3 = ((MeasurementRuntime) ((SessionController) target).host).sessionStore;
        MeasurementRuntime.checkInitialized(sessionState3);
        // Cleared before the events are logged, so a repeated call in the meantime would not see a
        // start still pending.
        sessionState3.pendingSessionStart.set(false);

        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        // _aib is added only when the feature flag is on and the caller passed true; both
        // conditions must hold.
        if (((MeasurementRuntime) inst.host).config.isFlagEnabled(null, FeatureFlags.AIB_PARAM_FLAG) && boolen) {
            bundle.putLong("_aib", 1L);
        }
        EventLogger eventLogger2 = ((MeasurementRuntime) ((SessionController) target).host).eventLogger;
        MeasurementRuntime.checkInitialized(eventLogger2);
        eventLogger2.logEvent("auto", "_s", bundle, sessionStartTime);

        if (((MeasurementRuntime) inst.host).config.isFlagEnabled(null, FeatureFlags.SESSION_REFERRER_FLAG)) {
            SessionStore sessionState4 = ((MeasurementRuntime) ((SessionController) target).host).sessionStore;
            MeasurementRuntime.checkInitialized(sessionState4);
            String referrer = sessionState4.referrer.get();
            // An empty or null referrer skips the _ssr event entirely.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", referrer);
                EventLogger eventLogger3 = ((MeasurementRuntime) ((SessionController) target).host).eventLogger;
                MeasurementRuntime.checkInitialized(eventLogger3);
                eventLogger3.logEvent("auto", "_ssr", bundle2, sessionStartTime);
            }
        }
    }

    /**
     * Runs the swipe-dismiss accessibility action on the behavior stored as target by the
     * SwipeDismissBehavior constructor.
     */
    @Override
    public final boolean perform(View child, AccessibilityViewCommand.CommandArguments arguments) {
        // The view is moved and faded only when canSwipeDismissView(child) returns true; otherwise false is returned
        // and nothing changes.
        if (((SwipeDismissBehavior) target).canSwipeDismissView(child)) {
            // Layout direction 1 is right-to-left.
            boolean isRtl = ViewCompat.getLayoutDirection(child) == 1;
            int swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END;
            // Slide out to the left when the direction points towards the start edge
            boolean toLeft = swipeDirection == 0 && isRtl || swipeDirection == 1 && !isRtl;
            int width = child.getWidth();
            // With the start-to-end direction, toLeft equals isRtl. A 300 px wide child in a
            // left-to-right layout moves 300 px right; in a right-to-left layout it moves 300 px
            // left.
            ViewCompat.offsetLeftAndRight(child, toLeft ? -width : width);
            child.setAlpha(0.0f);
            // The listener is told after the view is already off-screen and transparent. A null
            // listener only skips the notification.
            SwipeDismissBehavior.OnDismissListener listener = ((SwipeDismissBehavior) target).getListener();
            if (listener != null) {
                listener.onDismiss(child);
            }
            return true;
        }
        return false;
    }

    /**
     * A non-empty str throws IllegalStateException. An empty or null str logs the bundle as an
     * _err event with origin auto at the current time. The target must be an EventLogger.
     */
    @Override
    public final void handleError(String str, Bundle bundle) {
        if (!TextUtils.isEmpty(str)) {
            EventLogger client = (EventLogger) target;
            client.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }

        EventLogger eventLogger = (EventLogger) target;
        ((MeasurementRuntime) eventLogger.host).clock.getClass();
        eventLogger.logEventFull("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    /**
     * The relative padding argument is not read, and the insets are returned unchanged so they
     * keep propagating.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, com.google.android.material.internal.ViewUtils.RelativePadding padding) {
        // The behavior reads the new bottom inset when it lays the sheet out again.
        view.requestLayout();
        return insets;
    }

    /**
     * Corrects received in place. It computes length syndromes, finds the error locator and
     * evaluator with the extended Euclidean algorithm, locates errors by a Chien search and sizes
     * them with Forney's formula. A word whose syndromes are all zero returns with no change. An
     * uncorrectable word throws ReedSolomonException, and received may already be partly changed
     * when the last loop throws part way.
     */
    public final void decodeErrors(int[] received, int length) throws ReedSolomonException {
        GaloisPoly poly = new GaloisPoly((GaloisField) target, received);
        int[] syndromes = new int[length];
        boolean noError = true;

        // Syndrome i is the received polynomial evaluated at the exponent-table element for
        // generatorBase + i; generatorBase + length - 1 must stay inside expTable.
        for (int i = 0; i < length; i++) {
            GaloisField field = (GaloisField) target;
            int sigmaScore = field.generatorBase + i;
            int evaluation = poly.evaluateAt(field.expTable[sigmaScore]);
            // Stored in reverse, so the value for i = 0 ends up in the last slot.
            syndromes[length - 1 - i] = evaluation;
            if (evaluation != 0) {
                noError = false;
            }
        }
        if (noError) {
            return;
        }

        GaloisPoly r = new GaloisPoly((GaloisField) target, syndromes);
        // The x^length monomial, built the same way the division below builds its quotient terms.
        // The swap makes rLast the polynomial of higher degree.
        GaloisPoly rLast = ((GaloisField) target).buildMonomial(length, 1);
        if (rLast.coefficients.length - 1 < r.coefficients.length - 1) {
            GaloisPoly temp = rLast;
            rLast = r;
            r = temp;
        }
        GaloisField field = (GaloisField) target;
        // t and tLast track the Bezout coefficient, which becomes the error locator; they start as
        // 1 and 0.
        GaloisPoly tLast = field.zeroPoly;
        GaloisPoly t = field.onePoly;

        // Extended Euclidean algorithm
        while (r.coefficients.length - 1 >= length / 2) {
            // Stops once degree of r drops below length / 2. For example, with 10 syndromes it
            // stops below degree 5, which allows up to 5 errors.
            if (r.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            GaloisPoly q = ((GaloisField) target).zeroPoly;
            int[] rCoefficients = r.coefficients;
            // The inverse of r's leading coefficient is computed once and reused for every
            // quotient term of this division.
            int denominatorLeadingTerm = r.getCoefficient(rCoefficients.length - 1);
            int dltInverse = ((GaloisField) target).inverse(denominatorLeadingTerm);
            int[] rLastCoefficients;
            while (true) {
                rLastCoefficients = rLast.coefficients;
                // Long division of rLast by r: each pass cancels rLast's leading term with a
                // scaled, shifted copy of r and adds that term to the quotient q.
                if (rLastCoefficients.length - 1 < rCoefficients.length - 1 || rLast.isZero()) {
                    break;
                }
                int degreeDiff = rLastCoefficients.length - 1 - (rCoefficients.length - 1);
                int scale = ((GaloisField) target).multiply(rLast.getCoefficient(rLastCoefficients.length - 1), dltInverse);
                q = q.add(((GaloisField) target).buildMonomial(degreeDiff, scale));
                rLast = rLast.add(r.multiplyByMonomial(degreeDiff, scale));
            }

            // newT is q*t + tLast. Addition and subtraction coincide in characteristic two, so add
            // serves both.
            GaloisPoly newT = q.multiply(t).add(tLast);
            // After the division the remainder's degree must be below r's; otherwise the loop
            // above did not reduce it.
            if (rLastCoefficients.length - 1 >= rCoefficients.length - 1) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }
            GaloisPoly temp = rLast;
            rLast = r;
            r = temp;
            tLast = t;
            t = newT;
        }

        // Dividing both polynomials by the locator's constant term makes that term 1. A zero
        // constant term cannot be normalized, so it throws.
        int sigmaTildAtZero = t.getCoefficient(0);
        if (sigmaTildAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        int scaleFactor = ((GaloisField) target).inverse(sigmaTildAtZero);
        GaloisPoly errorLocator = t.multiply(scaleFactor);
        GaloisPoly errorEvaluator = r.multiply(scaleFactor);

        // The locator's degree is the number of errors it claims.
        int numErrors = errorLocator.coefficients.length - 1;
        int[] errorLocations;
        if (numErrors == 1) {
            // With a single error, the normalized locator is 1 + X·x, whose root is 1/X. The
            // location X is therefore the degree-1 coefficient itself, and no search is needed.
            errorLocations = new int[]{errorLocator.getCoefficient(1)};
        } else {
            errorLocations = new int[numErrors];
            int found = 0;
            // Chien search over all non-zero field elements
            for (int i = 1; i < ((GaloisField) target).size && found < numErrors; i++) {
                // Each root i of the locator marks an error at inverse(i). The loop stops as soon
                // as numErrors roots are found.
                if (errorLocator.evaluateAt(i) == 0) {
                    errorLocations[found] = ((GaloisField) target).inverse(i);
                    found++;
                }
            }
            // Fewer roots than the degree means the locator does not describe a correctable
            // pattern.
            if (found != numErrors) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }

        // Forney's algorithm
        int count = errorLocations.length;
        // Each magnitude is evaluator(1/Xi) divided by the product over j ≠ i of (1 + Xj/Xi).
        int[] magnitudes = new int[count];
        for (int i = 0; i < count; i++) {
            int rhatInverse = ((GaloisField) target).inverse(errorLocations[i]);
            int divisor = 1;
            for (int j = 0; j < count; j++) {
                if (i != j) {
                    int term = ((GaloisField) target).multiply(errorLocations[j], rhatInverse);
                    // Flipping the lowest bit equals term XOR 1, which is term + 1 in a field of
                    // characteristic two.
                    int factor = (term & 1) == 0 ? term | 1 : term & ~1;
                    divisor = ((GaloisField) target).multiply(divisor, factor);
                }
            }
            int magnitude = magnitudes[i] = ((GaloisField) target).multiply(errorEvaluator.evaluateAt(rhatInverse), ((GaloisField) target).inverse(divisor));
            GaloisField currentField = (GaloisField) target;
            // When generatorBase is not 0, the magnitude is scaled by one more factor of 1/Xi.
            if (currentField.generatorBase != 0) {
                magnitudes[i] = currentField.multiply(magnitude, rhatInverse);
            }
        }

        for (int i = 0; i < errorLocations.length; i++) {
            int last = received.length - 1;
            GaloisField currentField = (GaloisField) target;
            int location = errorLocations[i];
            if (location == 0) {
                currentField.getClass();
                throw new IllegalArgumentException();
            }
            // The log of the location counts from the end of the word. For example, with 26
            // symbols and location at exponent 3, the index is 25 - 3 = 22.
            int index = last - currentField.logTable[location];
            if (index < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            // XOR adds the magnitude in the field, which cancels the error at that symbol.
            received[index] ^= magnitudes[i];
        }
    }

    /**
     * Keeps the deque in target (mode 18) as a stack of chunks whose sizes are bounded by the
     * table h2_2.minLengthByDepth. Chunks that are not balanced are split into left then right, so order is kept left
     * to right. Any other kind of chunk throws.
     */
    public final void pushChunk(m_2 m) {
        // A balanced chunk is placed on the stack, possibly after merging smaller chunks; an
        // unbalanced one is taken apart first.
        if (m.isBalanced()) {
            int size = m.size();
            // When size is absent, binarySearch returns -(insertion point) - 1, and this maps it
            // to the last index whose entry does not exceed size. For example, insertion point 4
            // gives -5, which becomes 3.
            int binarySearch = Arrays.binarySearch(h2_2.minLengthByDepth, size);
            if (binarySearch < 0) {
                binarySearch = (-(binarySearch + 1)) - 1;
            }
            // Threshold for the next depth: a stack top shorter than this must be merged with the
            // new chunk rather than left below it.
            int minLength = h2_2.minLength(binarySearch + 1);
            if (!((ArrayDeque<m_2>) target).isEmpty() && ((ArrayDeque<m_2>) target).peek().size() < minLength) {
                int smallerLength = h2_2.minLength(binarySearch);
                m_2 m2 = ((ArrayDeque<m_2>) target).pop();
                // Popped chunks were pushed earlier, so each becomes the left part and the order
                // of bytes is kept.
                while (!((ArrayDeque<m_2>) target).isEmpty() && ((ArrayDeque<m_2>) target).peek().size() < smallerLength) {
                    m2 = new h2_2(((ArrayDeque<m_2>) target).pop(), m2);
                }
                // The new chunk always goes on the right of everything merged so far.
                h2_2 h22 = new h2_2(m2, m);
                while (!((ArrayDeque<m_2>) target).isEmpty()) {
                    // The depth is recomputed from the merged length, because merging can raise it
                    // past the original chunk's depth.
                    int depthIndex = Arrays.binarySearch(h2_2.minLengthByDepth, h22.totalLength);
                    if (depthIndex < 0) {
                        depthIndex = (-(depthIndex + 1)) - 1;
                    }
                    // Merging stops at the first stack entry long enough for the merged chunk's
                    // next depth.
                    if (((ArrayDeque<m_2>) target).peek().size() >= h2_2.minLength(depthIndex + 1)) {
                        break;
                    }
                    h22 = new h2_2(((ArrayDeque<m_2>) target).pop(), h22);
                }
                ((ArrayDeque<m_2>) target).push(h22);
                return;
            }
            ((ArrayDeque<m_2>) target).push(m);
        } else {
            // Any unbalanced chunk is expected to be an h2_2; any other type throws.
            if (!(m instanceof h2_2)) {
                throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + String.valueOf(m.getClass()));
            }
            h2_2 rope = (h2_2) m;
            // Left before right, so the stack receives the bytes in order.
            pushChunk(rope.left);
            pushChunk(rope.right);
        }
    }

    /**
     * Mode 23 fills the city map fragment, 24 the cities dialog, 25 the street map fragment, and
     * any other mode the streets dialog. Each reads a Firestore query result and shows one of two
     * toasts when the result is empty or the task failed.
     */
    @Override
    public final void onComplete(Task task) {
        switch (mode) {
            // On success with documents: hide the progress bar, build points, bind one adapter to
            // both lists, add a marker per point and move the camera to the first point.
            case 23: {
                if (task.isSuccessful()) {
                    ((CityPointsMapFragment) target).progressBar.setVisibility(View.GONE);
                    ArrayList<Point> points2 = new ArrayList<>();
                    // Both the empty and the failed outcome hide the progress bar before their
                    // toast.
                    if (((QuerySnapshot) task.getResult()).getDocuments().size() > 0) {
                        for (QueryDocumentSnapshot doc : ((QuerySnapshot) task.getResult())) {
                            // The geopoint is read from the nested field path position.geopoint
                            // and set on the mapped object.
                            GeoPoint gpoint = doc.getGeoPoint("position.geopoint");
                            Point point = doc.toObject(Point.class);
                            point.setGeoPoint(gpoint);
                            points2.add(point);
                        }
                        CityPointsMapFragment cityPointsMapFragment = (CityPointsMapFragment) target;

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(cityPointsMapFragment.getContext(), LinearLayoutManager.VERTICAL, false);
                        cityPointsMapFragment.citiesList.setLayoutManager(linearLayoutManager);
                        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(cityPointsMapFragment.getContext(), LinearLayoutManager.HORIZONTAL, false);
                        cityPointsMapFragment.pointsList.setLayoutManager(linearLayoutManager2);
                        // The same adapter instance backs both the vertical and the horizontal
                        // list, so each list shows every point.
                        MultiTypeAdapter2 multiTypeAdapter = new MultiTypeAdapter2(points2, cityPointsMapFragment, 1);
                        cityPointsMapFragment.citiesList.setAdapter(multiTypeAdapter);
                        cityPointsMapFragment.pointsList.setAdapter(multiTypeAdapter);
                        // An exception thrown while building any marker ends the loop and is not
                        // passed on, so later points get no marker. The camera move below still
                        // runs.
                        try {
                            for (Point p : points2) {
                                GoogleMap googleMapFragment = cityPointsMapFragment.mapController;
                                MarkerOptions marker = new MarkerOptions();
                                String s;
                                // Points in the one category named by this string get the hue of
                                // #E74C3C; every other category gets the hue of #33cccc.
                                if (!p.getCategory().equals("\u0648\u0643\u0644\u0627\u0621 \u0635\u0631\u0627\u0641\u064a\u0646")) {
                                    double latitude = p.getGeoPoint().getLatitude();
                                    double longitude = p.getGeoPoint().getLongitude();
                                    marker.position(new LatLng(latitude, longitude));
                                    s = "#33cccc";
                                } else {
                                    double latitude = p.getGeoPoint().getLatitude();
                                    double longitude = p.getGeoPoint().getLongitude();
                                    marker.position(new LatLng(latitude, longitude));
                                    s = "#E74C3C";
                                }
                                float[] hsv = new float[3];
                                // defaultMarker takes only a hue, so the color is turned into HSV
                                // and only hsv[0] is kept.
                                Color.colorToHSV(Color.parseColor(s), hsv);
                                marker.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(hsv[0]));
                                marker.title(p.getName());
                                googleMapFragment.addMarker(marker);
                            }
                        } catch (Exception e) {
                        }

                        // The size check above guarantees that index 0 exists; the camera centers
                        // there at zoom 12.
                        Point point = points2.get(0);
                        GeoPoint geoPoint = point.getGeoPoint();
                        GoogleMap googleMapFragment = cityPointsMapFragment.mapController;
                        double latitude = geoPoint.getLatitude();
                        double longitude = geoPoint.getLongitude();
                        LatLng latLng = new LatLng(latitude, longitude);
                        googleMapFragment.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 12.0f));
                    } else {
                        // An empty result gets the long toast; a failed task gets the short toast
                        // below.
                        Toast.makeText(((CityPointsMapFragment) target).getContext(), "\u0644\u0627\u064a\u0648\u062c\u062f \u0628\u064a\u0627\u0646\u0627\u062a \u062d\u0627\u0644\u064a\u0627", Toast.LENGTH_LONG).show();
                    }
                } else {
                    ((CityPointsMapFragment) target).progressBar.setVisibility(View.GONE);
                    Toast.makeText(((CityPointsMapFragment) target).getContext(), "\u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u0627", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // The progress bar is hidden first, so it goes away on success, on an empty result and
            // on failure alike.
            case 24: {
                ((CitiesDialogFragment) target).progressBar.setVisibility(View.GONE);
                if (task.isSuccessful()) {
                    ArrayList<Cities> cities1 = new ArrayList<>();
                    if (((QuerySnapshot) task.getResult()).getDocuments().size() > 0) {
                        for (QueryDocumentSnapshot doc : ((QuerySnapshot) task.getResult())) {
                            Cities citiesDetils = doc.toObject(Cities.class);
                            cities1.add(citiesDetils);
                        }
                        CitiesDialogFragment citiesDialogFragment = (CitiesDialogFragment) target;
                        citiesDialogFragment.getClass();
                        // The cities are wrapped with argument 0; the street dialog below uses 2
                        // and the map fragments use 1.
                        MultiTypeAdapter2 multiTypeAdapter = new MultiTypeAdapter2(cities1, citiesDialogFragment, 0);
                        citiesDialogFragment.citiesList.setAdapter(multiTypeAdapter);
                    } else {
                        Toast.makeText(((CitiesDialogFragment) target).getContext(), "\u0644\u0627\u064a\u0648\u062c\u062f \u0628\u064a\u0627\u0646\u0627\u062a \u062d\u0627\u0644\u064a\u0627", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(((CitiesDialogFragment) target).getContext(), "\u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u0627", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Same flow as mode 23, but for the street map fragment's lists and map.
            case 25: {
                if (task.isSuccessful()) {
                    ((StreetPointsMapFragment) target).progressBar.setVisibility(View.GONE);
                    ArrayList<Point> points2 = new ArrayList<>();
                    if (((QuerySnapshot) task.getResult()).getDocuments().size() > 0) {
                        for (QueryDocumentSnapshot doc : ((QuerySnapshot) task.getResult())) {
                            GeoPoint gpoint = doc.getGeoPoint("position.geopoint");
                            Point point = doc.toObject(Point.class);
                            point.setGeoPoint(gpoint);
                            points2.add(point);
                        }
                        StreetPointsMapFragment streetPointsMapFragment = (StreetPointsMapFragment) target;

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(streetPointsMapFragment.getContext(), LinearLayoutManager.VERTICAL, false);
                        streetPointsMapFragment.citiesList.setLayoutManager(linearLayoutManager);
                        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(streetPointsMapFragment.getContext(), LinearLayoutManager.HORIZONTAL, false);
                        streetPointsMapFragment.pointsList.setLayoutManager(linearLayoutManager2);
                        MultiTypeAdapter2 multiTypeAdapter = new MultiTypeAdapter2(points2, streetPointsMapFragment, 1);
                        streetPointsMapFragment.citiesList.setAdapter(multiTypeAdapter);
                        streetPointsMapFragment.pointsList.setAdapter(multiTypeAdapter);
                        try {
                            for (Point p : points2) {
                                GoogleMap googleMapFragment = streetPointsMapFragment.mapController;
                                MarkerOptions marker = new MarkerOptions();
                                String s;
                                if (!p.getCategory().equals("\u0648\u0643\u0644\u0627\u0621 \u0635\u0631\u0627\u0641\u064a\u0646")) {
                                    double latitude = p.getGeoPoint().getLatitude();
                                    double longitude = p.getGeoPoint().getLongitude();
                                    marker.position(new LatLng(latitude, longitude));
                                    s = "#33cccc";
                                } else {
                                    double latitude = p.getGeoPoint().getLatitude();
                                    double longitude = p.getGeoPoint().getLongitude();
                                    marker.position(new LatLng(latitude, longitude));
                                    s = "#E74C3C";
                                }
                                float[] hsv = new float[3];
                                Color.colorToHSV(Color.parseColor(s), hsv);
                                marker.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(hsv[0]));
                                marker.title(p.getName());
                                googleMapFragment.addMarker(marker);
                            }
                        } catch (Exception e) {
                        }

                        Point point = points2.get(0);
                        GeoPoint geoPoint = point.getGeoPoint();
                        GoogleMap googleMapFragment = streetPointsMapFragment.mapController;
                        double latitude = geoPoint.getLatitude();
                        double longitude = geoPoint.getLongitude();
                        LatLng latLng = new LatLng(latitude, longitude);
                        googleMapFragment.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 12.0f));
                    } else {
                        Toast.makeText(((StreetPointsMapFragment) target).getContext(), "\u0644\u0627\u064a\u0648\u062c\u062f \u0628\u064a\u0627\u0646\u0627\u062a \u062d\u0627\u0644\u064a\u0627", Toast.LENGTH_LONG).show();
                    }
                } else {
                    ((StreetPointsMapFragment) target).progressBar.setVisibility(View.GONE);
                    Toast.makeText(((StreetPointsMapFragment) target).getContext(), "\u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u0627", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Returns right after binding the streets, so the toast at the end runs only for an
            // empty result or a failed task.
            default: {
                ((StreetsDialogFragment) target).progressBar.setVisibility(View.GONE);
                Context context;
                String message;
                if (task.isSuccessful()) {
                    ArrayList<Streets> cities2 = new ArrayList<>();
                    if (((QuerySnapshot) task.getResult()).getDocuments().size() > 0) {
                        for (QueryDocumentSnapshot doc : ((QuerySnapshot) task.getResult())) {
                            Streets citiesDetils = doc.toObject(Streets.class);
                            cities2.add(citiesDetils);
                        }
                        Log.d("striet size", "" + cities2.size());
                        StreetsDialogFragment citiesDialogFragment = (StreetsDialogFragment) target;
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(citiesDialogFragment.getContext(), LinearLayoutManager.VERTICAL, false);
                        citiesDialogFragment.citiesList.setLayoutManager(linearLayoutManager);
                        MultiTypeAdapter2 multiTypeAdapter = new MultiTypeAdapter2(cities2, citiesDialogFragment, 2);
                        citiesDialogFragment.citiesList.setAdapter(multiTypeAdapter);
                        return;
                    }
                    context = ((StreetsDialogFragment) target).getContext();
                    message = "\u0644\u0627\u064a\u0648\u062c\u062f \u0628\u064a\u0627\u0646\u0627\u062a \u062d\u0627\u0644\u064a\u0627";
                } else {
                    context = ((StreetsDialogFragment) target).getContext();
                    message = "\u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u0627";
                }
                // A single toast call serves both outcomes; the message chosen above differs.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Delegates with null hints.
     */
    @Override
    public final BitMatrix encode(String format, BarcodeFormat barcodeFormat, int width, int height) throws WriterException {
        return encode(format, barcodeFormat, width, height, null);
    }

    @Override
    public final BitMatrix encode(String format, BarcodeFormat barcodeFormat, int width, int height, Map map) throws WriterException {
        // A UPC-A code is passed to the EAN-13 writer with a 0 in front, so 11 digits become 12
        // and 12 become 13. A null format becomes the text null after the 0.
        if (barcodeFormat == BarcodeFormat.UPC_A) {
            // UPC-A is EAN-13 with a leading zero
            return ((EAN13Writer) target).encode("0".concat(String.valueOf(format)), BarcodeFormat.EAN_13, width, height, map);
        }
        // Any other format throws IllegalArgumentException before the writer is touched.
        throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(barcodeFormat)));
    }

    /**
     * A null drawable leaves the button background as it was.
     */
    public final void onDrawableReady(Drawable drawable) {
        if (drawable != null) {
            ((FloatingActionButton) target).setBackgroundDrawable(drawable);
        }
    }

    /**
     * Each write method below forwards one field to the writer stored by the v_2 constructor.
     */
    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((com.google.protobuf.v_2) target).writeBool(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, m_2 value) throws IOException {
        ((com.google.protobuf.v_2) target).writeBytes(fieldNumber, value);
    }

    /**
     * The double's raw IEEE-754 bits are written as a fixed 64-bit field; NaN payloads are kept.
     */
    public final void writeDouble(int fieldNumber, double value) throws IOException {
        com.google.protobuf.v_2 v2 = (com.google.protobuf.v_2) target;
        v2.getClass();
        v2.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.v_2) target).writeFixed32(fieldNumber, value);
    }

    /**
     * This method takes the value before the field number, as do writeInt64, writeSInt64,
     * writeUInt64, writeSFixed64 and writeFloat.
     */
    public final void writeFixed64(long value, int fieldNumber) throws IOException {
        ((com.google.protobuf.v_2) target).writeFixed64(fieldNumber, value);
    }

    /**
     * The float's raw IEEE-754 bits are written as a fixed 32-bit field.
     */
    public final void writeFloat(float value, int fieldNumber) throws IOException {
        com.google.protobuf.v_2 v2 = (com.google.protobuf.v_2) target;
        v2.getClass();
        v2.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * The group is framed by start-group (wire type 3) and end-group (wire type 4) tags with the
     * same field number.
     */
    public final void writeGroup(int fieldNumber, i2_2 schema, Object o) throws IOException {
        com.google.protobuf.v_2 v2 = (com.google.protobuf.v_2) target;
        com.google.protobuf.t1 message = (com.google.protobuf.t1) o;
        // Start and end group tags around the group contents
        v2.writeTag(fieldNumber, 3);
        // The schema writes the group body through v2.h, which the constructor set to this
        // listener, so nested fields come back through these methods.
        schema.writeTo(message, v2.h);
        v2.writeTag(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.v_2) target).writeInt32(fieldNumber, value);
    }

    /**
     * int64 and uint64 share the same varint encoding of the 64-bit pattern, so the unsigned
     * writer serves both.
     */
    public final void writeInt64(long value, int fieldNumber) throws IOException {
        ((com.google.protobuf.v_2) target).writeUInt64(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, i2_2 schema, Object o) throws IOException {
        ((com.google.protobuf.v_2) target).writeMessage(fieldNumber, (com.google.protobuf.t1) o, schema);
    }

    /**
     * Enum numbers are written the same way as int32.
     */
    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.v_2) target).writeInt32(fieldNumber, value);
    }

    /**
     * ZigZag maps signed to unsigned so small magnitudes stay short: 0→0, -1→1, 1→2, -2→3.
     */
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.v_2) target).writeUInt32(fieldNumber, value >> 31 ^ value << 1);
    }

    /**
     * The same ZigZag mapping over 64 bits, shifting by 63.
     */
    public final void writeSInt64(long value, int fieldNumber) throws IOException {
        ((com.google.protobuf.v_2) target).writeUInt64(fieldNumber, value >> 63 ^ value << 1);
    }

    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.v_2) target).writeUInt32(fieldNumber, value);
    }

    public final void writeUInt64(long value, int fieldNumber) throws IOException {
        ((com.google.protobuf.v_2) target).writeUInt64(fieldNumber, value);
    }

    /**
     * Signed and unsigned fixed fields share the same bit pattern, so the signed versions reuse
     * the fixed writers.
     */
    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.v_2) target).writeFixed32(fieldNumber, value);
    }

    public final void writeSFixed64(long value, int fieldNumber) throws IOException {
        ((com.google.protobuf.v_2) target).writeFixed64(fieldNumber, value);
    }

    /**
     * Cancellation, failure and success each count the mode 3 latch down once, so whichever comes
     * first releases checkAppForeground. A later countDown on a latch already at zero does
     * nothing.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * An unsuccessful HTTP status changes nothing here. A successful one with result code 1 caches
     * and shows the chart; any other code only hides the progress bar.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            ReportsResponse res = (ReportsResponse) response.body();
            if (res.getResultCode() == 1) {
                // The operations are stored under key CHART and the expiry is set before the chart
                // is drawn.
                Hawk.put("CHART", res.getOperations());
                AppPrefs.setExpiry(720, 1000);

                MainReportActivity activity = (MainReportActivity) target;
                activity.showChart(res.getOperations());
            } else {
                MainReportActivity activity = (MainReportActivity) target;
                activity.progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A network or conversion failure hides the progress bar with no message.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        ((MainReportActivity) target).progressBar.setVisibility(View.GONE);
    }

    /**
     * The incoming task is not read. The result is a finished task holding a new list that copies
     * the collection in target, so later changes to that collection do not reach the result.
     */
    @Override
    public final Object then(Task task) {
        ArrayList citiesList = new ArrayList<>();
        citiesList.addAll((Collection) target);
        return com.google.android.gms.tasks.Tasks.forResult(citiesList);
    }

    /**
     * Mode 4 handles an AppBarLayout and passes the insets on unchanged. Any other mode handles a
     * CollapsingToolbarLayout and consumes them.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        WindowInsetsCompat applied = null;
        switch (mode) {
            case 4: {
                AppBarLayout appBarLayout = (AppBarLayout) target;
                appBarLayout.getClass();
                // Insets count only when the view fits system windows.
                if (ViewCompat.getFitsSystemWindows(appBarLayout)) {
                    // applied stays null when the view does not fit system windows, which keeps
                    // drawing off below.
                    applied = insets;
                }
                // Drawing stays enabled only while a status bar foreground is set and the top inset
                // is positive.
                appBarLayout.setWillNotDraw(!(appBarLayout.getStatusBarForeground() != null && applied != null && applied.getSystemWindowInsetTop() > 0));
                // Relayout lets the app bar pick up the new top inset.
                appBarLayout.requestLayout();
                return insets;
            }
            // applied is set as in mode 4, but this branch does not read it.
            default: {
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) target;
                collapsingToolbarLayout.getClass();
                if (ViewCompat.getFitsSystemWindows(collapsingToolbarLayout)) {
                    applied = insets;
                }
                collapsingToolbarLayout.requestLayout();
                // The insets are returned with the system window insets consumed, unlike mode 4,
                // which passes them on unchanged.
                return insets.consumeSystemWindowInsets();
            }
        }
    }

    /**
     * Mode 28 reaches the activity through a MapsClickListener; any other mode uses a MapsActivity
     * target directly. Both branches handle the same page keys.
     */
    public final void showPage(String pageName) {
        switch (mode) {
            case 28: {
                MapsClickListener ref = (MapsClickListener) target;
                String k = pageName;
                // Page 0 shows the map and the points list, hides the city list and starts
                // location updates. Pages 1 and 2 open the cities dialog with argument 0 or 1. Any
                // other key, null included, does nothing.
                if ("0".equals(k)) {
                    ref.activity.mapLinear.setVisibility(View.VISIBLE);
                    ref.activity.cityList.setVisibility(View.GONE);
                    ref.activity.pointsRecycler.setVisibility(View.VISIBLE);
                    ref.activity.pointsRecycler.clearFocus();
                    ref.activity.startLocationUpdates();
                } else if ("1".equals(k)) {
                    CitiesDialogFragment.show(ref.activity.getSupportFragmentManager(), 0);
                } else if ("2".equals(k)) {
                    CitiesDialogFragment.show(ref.activity.getSupportFragmentManager(), 1);
                }
                break;
            }
            // Same three pages as mode 28, applied to the activity stored as target.
            default: {
                MapsActivity mapsActivity = (MapsActivity) target;
                String k1 = pageName;
                if ("0".equals(k1)) {
                    mapsActivity.mapLinear.setVisibility(View.VISIBLE);
                    mapsActivity.cityList.setVisibility(View.GONE);
                    mapsActivity.pointsRecycler.setVisibility(View.VISIBLE);
                    mapsActivity.pointsRecycler.clearFocus();
                    mapsActivity.startLocationUpdates();
                } else if ("1".equals(k1)) {
                    CitiesDialogFragment.show(mapsActivity.getSupportFragmentManager(), 0);
                } else if ("2".equals(k1)) {
                    CitiesDialogFragment.show(mapsActivity.getSupportFragmentManager(), 1);
                }
                break;
            }
        }
    }
}
