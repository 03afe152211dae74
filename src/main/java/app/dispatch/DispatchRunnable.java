package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.lormetia.sms.dialog.Scanner;

import app.billing.ResponseCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.VCardResultParser;
import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.core.CameraPreview;
import me.dm7.barcodescanner.core.CameraWrapper;
import me.dm7.barcodescanner.zxing.ZXingScannerView;
import camera.CameraThread;
import androidx.core.app.ActivityCompat;
import concurrent.DefaultExecutor;
import connectivity.NetworkMonitor;
import connectivity.NetworkReceiver;
import util.callback.LoginView;
import emulator.EmulatorDetector;
import events.Event;
import events.EventReceiver;
import events.EventTarget;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import network.NetworkStateCallback;
import outlier.AddressTracker;
import outlier.EjectionAlgorithm;
import outlier.EjectionSettings;
import outlier.OutlierAlgorithm;
import outlier.OutlierConfig;
import outlier.OutlierDetector;
import outlier.TrackerMap;
import prefs.AppPrefs;
import prefs.AtomicBackoff;
import prefs.BackoffState;
import preview.CameraOpenTask;
import requests.PendingRequest;
import requests.RequestHandler;
import scanner.ScannerView;
import textfield.ClearTextDelegate;
import textfield.DropdownDelegate;
import textfield.DropdownPopupCallback;
import textfield.EndIconHost;
import textfield.PasswordToggleDelegate;
import time.TimeProvider;
import util.KeyValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.regex.Matcher;

public final class DispatchRunnable implements Runnable {

    // Selects which action run() performs.
    public final int kind;

    public final Object target;

    public final Object arg;

    public DispatchRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    private final void a() {
        // The listener is read and called under the source lock, so it cannot be cleared halfway
        // through a call. A null listener means nobody is notified.
        synchronized (((TaskSource) this.target).lock) {
            OnFailureListener listener = (OnFailureListener) ((TaskSource) this.target).listener;
            if (listener != null) {
                Exception exception = ((Task) this.arg).getException();
                java.util.Objects.requireNonNull(exception);
                listener.onFailure(exception);
            }
        }
    }

    private final void b() {
        synchronized (((TaskSource) this.target).lock) {
            OnSuccessListener listener = (OnSuccessListener) ((TaskSource) this.target).listener;
            if (listener != null) {
                listener.onSuccess(((Task) this.arg).getResult());
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                Object task = this.target;
                Task then;
                try {
                    then = (Task) ((ContinuationTask) task).target.then((Task) this.arg);
                } catch (RuntimeExecutionException e) {
                    // A ContinuationException only wraps the real failure. An Exception cause is
                    // reported directly, and any other cause is reported as the wrapper itself.
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationTask) task).result.setException((Exception) e.getCause());
                        return;
                    } else {
                        ((ContinuationTask) task).result.setException(e);
                        return;
                    }
                } catch (Exception e) {
                    ((ContinuationTask) task).result.setException(e);
                    return;
                }
                // A continuation must return a task to chain on. Returning null fails the
                // continuation result instead of throwing on this executor.
                if (then == null) {
                    ((ContinuationTask) task).onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                DefaultExecutor executor = DefaultExecutor.INSTANCE;
                ContinuationTask continuationTask = (ContinuationTask) task;
                // The continuation registers itself for all three outcomes of the returned task,
                // so its result follows success, failure or cancellation of that task.
                then.addOnSuccessListener(executor, continuationTask);
                then.addOnFailureListener(executor, continuationTask);
                then.addOnCanceledListener(executor, continuationTask);
                return;
            }
            case 1:
                // This uses the same locking rule as a() and b(): the listener is read and invoked
                // while holding the source lock.
                synchronized (((TaskSource) this.target).lock) {
                    OnCompleteListener listener = (OnCompleteListener) ((TaskSource) this.target).listener;
                    if (listener != null) {
                        listener.onComplete((Task) this.arg);
                    }
                }
                return;
            case 2:
                a();
                return;
            case 3:
                b();
                return;
            case 4: {
                Object source = this.target;
                Task then2;
                try {
                    then2 = ((SuccessContinuation) ((TaskSource) source).lock).then(((Task) this.arg).getResult());
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((TaskSource) source).onFailure((Exception) e.getCause());
                        return;
                    } else {
                        ((TaskSource) source).onFailure(e);
                        return;
                    }
                } catch (CancellationException unused) {
                    ((TaskSource) source).onCanceled();
                    return;
                } catch (Exception e) {
                    ((TaskSource) source).onFailure(e);
                    return;
                }
                if (then2 == null) {
                    ((TaskSource) source).onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                DefaultExecutor executor2 = DefaultExecutor.INSTANCE;
                then2.addOnSuccessListener(executor2, (TaskSource) source);
                then2.addOnFailureListener(executor2, (TaskSource) source);
                then2.addOnCanceledListener(executor2, (TaskSource) source);
                return;
            }
            case 5: {
                Object setter = this.arg;
                try {
                    ((TaskCompletionSource) setter).setResult(((Callable) this.target).call());
                    return;
                } catch (Exception e) {
                    ((TaskCompletionSource) setter).setException(e);
                    return;
                } catch (Throwable th) {
                    ((TaskCompletionSource) setter).setException(new RuntimeException(th));
                    return;
                }
            }
            case 6:
                ((EditText) this.arg).removeTextChangedListener(((ClearTextDelegate) ((EndIconHost) this.target).delegate).textWatcher);
                return;
            case 7: {
                // The end icon's checked state and the dirty flag both follow whether the dropdown
                // popup is showing at the moment this runs.
                boolean isPopupShowing = ((AutoCompleteTextView) this.arg).isPopupShowing();
                DropdownPopupCallback popupCallback = (DropdownPopupCallback) this.target;
                DropdownDelegate dropdownDelegate = (DropdownDelegate) popupCallback.owner;
                boolean isLollipop = DropdownDelegate.isLollipop;
                dropdownDelegate.setEndIconChecked(isPopupShowing);
                ((DropdownDelegate) popupCallback.owner).dropdownPopupDirty = isPopupShowing;
                return;
            }
            case 8:
                ((AutoCompleteTextView) this.arg).removeTextChangedListener(((DropdownDelegate) ((EndIconHost) this.target).delegate).textWatcher);
                return;
            case 9:
                ((EditText) this.arg).removeTextChangedListener(((PasswordToggleDelegate) ((EndIconHost) this.target).delegate).textWatcher);
                return;
            case 10: {
                EmulatorDetector detector = (EmulatorDetector) this.target;
                String[] genyFiles = EmulatorDetector.GENY_FILES;
                detector.getClass();
                // This quick check looks only at build fields. The costlier file, process and
                // property checks below run only when it finds nothing.
                boolean detected = Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("google_sdk") || Build.MODEL.toLowerCase().contains("droid4x") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion") || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("vbox86") || Build.PRODUCT.equals("sdk") || Build.PRODUCT.equals("google_sdk") || Build.PRODUCT.equals("sdk_x86") || Build.PRODUCT.equals("vbox86p") || Build.BOARD.toLowerCase().contains("nox") || Build.BOOTLOADER.toLowerCase().contains("nox") || Build.HARDWARE.toLowerCase().contains("nox") || Build.PRODUCT.toLowerCase().contains("nox") || Build.SERIAL.toLowerCase().contains("nox");
                detected = detected || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
                if (!detected) {
                    detected = "google_sdk".equals(Build.PRODUCT);
                }
                Log.d("detected basic", "" + detected);
                Context context = detector.context;
                if (!detected) {
                    boolean advanced;
                    if (EmulatorDetector.checkFiles(EmulatorDetector.GENY_FILES) || EmulatorDetector.checkFiles(EmulatorDetector.ANDY_FILES) || EmulatorDetector.checkFiles(EmulatorDetector.NOX_FILES)) {
                        advanced = true;
                    } else {
                        File[] driverFiles = {new File("/proc/tty/drivers"), new File("/proc/cpuinfo")};
                        boolean driverFound = false;
                        for (int fileIndex = 0; fileIndex < 2; fileIndex++) {
                            File file = driverFiles[fileIndex];
                            // Missing or unreadable files are skipped. Only the first 1024 bytes
                            // of each file are searched.
                            if (!file.exists() || !file.canRead()) {
                                continue;
                            }
                            byte[] buffer = new byte[1024];
                            try {
                                InputStream stream = new FileInputStream(file);
                                stream.read(buffer);
                                stream.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // If reading fails, the buffer stays zero-filled and the match simply
                            // fails.
                            if (new String(buffer).contains(EmulatorDetector.QEMU_DRIVERS[0])) {
                                driverFound = true;
                                break;
                            }
                        }
                        if (driverFound || EmulatorDetector.checkFiles(EmulatorDetector.PIPES)) {
                            advanced = true;
                        } else {
                            // Looks for the default emulator address in the interface list.
                            boolean emulatorAddressFound = false;
                            // The interface listing is read only when the INTERNET permission is
                            // granted. Any failure leaves the output empty, and that counts as no
                            // match.
                            if (ActivityCompat.checkSelfPermission(context, "android.permission.INTERNET") == 0) {
                                String[] command = {"/system/bin/netcfg"};
                                StringBuilder output = new StringBuilder();
                                try {
                                    ProcessBuilder processBuilder = new ProcessBuilder(command);
                                    processBuilder.directory(new File("/system/bin/"));
                                    processBuilder.redirectErrorStream(true);
                                    InputStream inputStream = processBuilder.start().getInputStream();
                                    byte[] buffer = new byte[1024];
                                    while (inputStream.read(buffer) != -1) {
                                        output.append(new String(buffer));
                                    }
                                    inputStream.close();
                                } catch (Exception e) {
                                }
                                String netcfg = output.toString();
                                if (!TextUtils.isEmpty(netcfg)) {
                                    for (String line : netcfg.split("\n")) {
                                        if ((line.contains("wlan0") || line.contains("tunl0") || line.contains("eth0")) && line.contains("10.0.2.15")) {
                                            emulatorAddressFound = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (emulatorAddressFound) {
                                advanced = true;
                            } else {
                                KeyValue[] properties = EmulatorDetector.PROPERTIES;
                                int matches = 0;
                                // This reads fifteen system properties through reflection. A
                                // property with no expected value counts when it is present at
                                // all. One with an expected value counts when it contains that
                                // value.
                                for (int propertyIndex = 0; propertyIndex < 15; propertyIndex++) {
                                    KeyValue property = properties[propertyIndex];
                                    String propertyName = (String) property.key;
                                    String propertyValue = null;
                                    try {
                                        Class systemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
                                        propertyValue = (String) systemProperties.getMethod("get", String.class).invoke(systemProperties, propertyName);
                                    } catch (Exception e) {
                                    }
                                    String expected = (String) property.value;
                                    if (expected == null && propertyValue != null) {
                                        matches++;
                                    }
                                    if (expected != null && propertyValue != null && propertyValue.contains(expected)) {
                                        matches++;
                                    }
                                }
                                // Property matches alone never decide the result. At least five
                                // matches are needed, together with the presence of the listed
                                // files.
                                advanced = matches >= 5 && EmulatorDetector.checkFiles(EmulatorDetector.X86_FILES);
                            }
                        }
                    }
                    detected = advanced;
                    Log.d("detected Advanced", "" + detected);
                }
                if (!detected) {
                    context.getPackageManager();
                    Iterator iterator = detector.packageNames.iterator();
                    while (iterator.hasNext()) {
                        String packageName = (String) iterator.next();
                        PackageManager packageManager = context.getPackageManager();
                        boolean installed = false;
                        try {
                            // getInstallerPackageName throws IllegalArgumentException for packages
                            // that are not installed. Returning normally therefore means the
                            // package exists.
                            packageManager.getInstallerPackageName(packageName);
                            installed = true;
                        } catch (IllegalArgumentException unused) {
                        }
                        if (installed) {
                            detected = true;
                            break;
                        }
                    }
                    Log.d("detected Package", "" + detected);
                }
                LoginView detectionListener = (LoginView) this.arg;
                // The result is delivered only if a listener was given.
                if (detectionListener != null) {
                    detectionListener.onResult(detected);
                    return;
                }
                return;
            }
            case 11:
                ((NetworkMonitor) this.target).connectivityManager.unregisterNetworkCallback((NetworkStateCallback) this.arg);
                return;
            case 12:
                ((NetworkMonitor) this.target).context.unregisterReceiver((NetworkReceiver) this.arg);
                return;
            case 13: {
                BackoffState backoffState = (BackoffState) this.arg;
                long current = backoffState.savedValue;
                long increased = 2 * current;
                // Doubling can overflow a long and become smaller. In that case the saved value is
                // kept, so the backoff never shrinks.
                if (current > increased) {
                    increased = current;
                }
                AtomicBackoff backoff = backoffState.backoff;
                // The value is raised only if no one has changed it since it was saved. If another
                // thread already moved it, this increase is dropped silently and nothing is
                // logged.
                if (backoff.value.compareAndSet(current, increased)) {
                    AtomicBackoff.logger.log(Level.WARNING, "Increased {0} to {1}", new Object[]{backoff.name, Long.valueOf(increased)});
                    return;
                }
                return;
            }
            case 14: {
                OutlierDetector outlierDetector = (OutlierDetector) this.target;
                // The scan start time is taken once and used both as the ejection time for new
                // ejections and as "now" for the release checks below, so every tracker in one
                // pass is judged against the same instant.
                outlierDetector.detectionStartNanos = ((TimeProvider) outlierDetector.timeProvider).currentNanos();
                Iterator trackerIterator = ((OutlierDetector) this.target).trackers.map.values().iterator();
                // The active and inactive counters are swapped after clearing the inactive one.
                // New traffic then counts into a fresh counter while the algorithms below read the
                // interval that just ended from inactiveCounter.
                while (trackerIterator.hasNext()) {
                    AddressTracker tracker = (AddressTracker) trackerIterator.next();
                    tracker.inactiveCounter.resetCounters();
                    ResponseCallback activeCounter = tracker.activeCounter;
                    tracker.activeCounter = tracker.inactiveCounter;
                    tracker.inactiveCounter = activeCounter;
                }
                OutlierConfig outlierConfig = (OutlierConfig) this.arg;
                Object[] algorithms = new Object[4];
                int count;
                // Success-rate ejection is added first when configured, so it always runs before
                // failure-percentage ejection. At most two algorithms are added, so the initial
                // capacity of 4 is never exceeded.
                if (outlierConfig.successRateEjection != null) {
                    algorithms[0] = new EjectionAlgorithm(outlierConfig, 1);
                    count = 1;
                } else {
                    count = 0;
                }
                if (outlierConfig.failurePercentageEjection != null) {
                    EjectionAlgorithm failureAlgorithm = new EjectionAlgorithm(outlierConfig, 0);
                    int newCount = count + 1;
                    if (4 < newCount) {
                        algorithms = Arrays.copyOf(algorithms, AppPrefs.expandedCapacity(4, newCount));
                    }
                    algorithms[count] = failureAlgorithm;
                    count = newCount;
                }
                // An empty configuration yields the shared empty list, and the loop below then
                // does nothing.
                ListIterator algorithmIterator = (count == 0 ? Collections.emptyList() : Arrays.asList(algorithms).subList(0, count)).listIterator(0);
                while (algorithmIterator.hasNext()) {
                    OutlierAlgorithm algorithm = (OutlierAlgorithm) algorithmIterator.next();
                    OutlierDetector currentDetector = (OutlierDetector) this.target;
                    TrackerMap trackerMap = currentDetector.trackers;
                    long detectionTime = currentDetector.detectionStartNanos;
                    EjectionAlgorithm ejectionAlgorithm = (EjectionAlgorithm) algorithm;
                    int algorithmKind = ejectionAlgorithm.kind;
                    OutlierConfig algorithmConfig = ejectionAlgorithm.config;
                    switch (algorithmKind) {
                        case 0: {
                            // Failure percentage ejection.
                            ArrayList candidates = OutlierDetector.trackersWithVolume(trackerMap, algorithmConfig.failurePercentageEjection.requestVolume);
                            EjectionSettings failureSettings = algorithmConfig.failurePercentageEjection;
                            // Both ejection algorithms stop when fewer hosts than minimumHosts
                            // have enough request volume. The size check against zero also keeps
                            // the mean below from dividing by zero.
                            if (candidates.size() < failureSettings.minimumHosts.intValue() || candidates.size() == 0) {
                                break;
                            }
                            Iterator candidateIterator = candidates.iterator();
                            while (candidateIterator.hasNext()) {
                                AddressTracker candidate = (AddressTracker) candidateIterator.next();
                                // This is checked before each candidate, so once the share of
                                // ejected trackers reaches maxEjectionPercent, no further host is
                                // ejected in this pass.
                                if (trackerMap.ejectionPercentage() >= algorithmConfig.maxEjectionPercent.intValue()) {
                                    break;
                                }
                                if (candidate.inactiveVolume() < failureSettings.requestVolume.intValue()) {
                                    continue;
                                }
                                // The threshold is a whole percent. For example, 85 becomes 0.85,
                                // and a host is ejected only when more than 85% of its last
                                // interval's requests failed.
                                double threshold = failureSettings.threshold.intValue() / 100.0;
                                double failures = ((AtomicLong) candidate.inactiveCounter.holder).get();
                                double volume = candidate.inactiveVolume();
                                // enforcementPercentage gives the chance, from 0 to 100, that a
                                // host meeting the threshold is actually ejected. 100 always
                                // ejects and 0 never does.
                                if (failures / volume > threshold && new Random().nextInt(100) < failureSettings.enforcementPercentage.intValue()) {
                                    candidate.eject(detectionTime);
                                }
                            }
                            break;
                        }
                        default: {
                            // Success rate ejection.
                            ArrayList candidates = OutlierDetector.trackersWithVolume(trackerMap, algorithmConfig.successRateEjection.requestVolume);
                            EjectionSettings successSettings = algorithmConfig.successRateEjection;
                            if (candidates.size() < successSettings.minimumHosts.intValue() || candidates.size() == 0) {
                                break;
                            }
                            ArrayList successRates = new ArrayList();
                            Iterator rateIterator = candidates.iterator();
                            while (rateIterator.hasNext()) {
                                AddressTracker candidate = (AddressTracker) rateIterator.next();
                                double successes = ((AtomicLong) candidate.inactiveCounter.target).get();
                                double volume = candidate.inactiveVolume();
                                successRates.add(Double.valueOf(successes / volume));
                            }
                            double sum = 0.0d;
                            Iterator sumIterator = successRates.iterator();
                            while (sumIterator.hasNext()) {
                                sum += ((Double) sumIterator.next()).doubleValue();
                            }
                            // The mean and population standard deviation of success rates are
                            // taken over every host with enough volume, including hosts that may
                            // be skipped later.
                            double mean = sum / successRates.size();
                            double squaredDeviations = 0.0d;
                            Iterator deviationIterator = successRates.iterator();
                            while (deviationIterator.hasNext()) {
                                double deviation = ((Double) deviationIterator.next()).doubleValue() - mean;
                                squaredDeviations += deviation * deviation;
                            }
                            double standardDeviation = Math.sqrt(squaredDeviations / successRates.size());
                            // The threshold is in thousandths of a standard deviation. For
                            // example, with a mean of 0.9, a deviation of 0.05 and a threshold of
                            // 1900, the factor is 1.9 and the required rate is 0.805.
                            double factor = successSettings.threshold.intValue() / 1000.0f;
                            double requiredRate = mean - standardDeviation * factor;
                            Iterator ejectIterator = candidates.iterator();
                            while (ejectIterator.hasNext()) {
                                AddressTracker candidate = (AddressTracker) ejectIterator.next();
                                if (trackerMap.ejectionPercentage() >= algorithmConfig.maxEjectionPercent.intValue()) {
                                    break;
                                }
                                double successes = ((AtomicLong) candidate.inactiveCounter.target).get();
                                double volume = candidate.inactiveVolume();
                                if (successes / volume < requiredRate && new Random().nextInt(100) < successSettings.enforcementPercentage.intValue()) {
                                    candidate.eject(detectionTime);
                                }
                            }
                            break;
                        }
                    }
                }
                OutlierDetector finalDetector = (OutlierDetector) this.target;
                TrackerMap allTrackers = finalDetector.trackers;
                Long startNanos = finalDetector.detectionStartNanos;
                Iterator unejectIterator = allTrackers.map.values().iterator();
                while (unejectIterator.hasNext()) {
                    AddressTracker tracker = (AddressTracker) unejectIterator.next();
                    // Trackers not ejected in this pass lose one step of their multiplier, never
                    // going below zero, so repeat offenders are held longer than hosts that have
                    // recovered.
                    if (!tracker.isEjected()) {
                        int multiplier = tracker.ejectionMultiplier;
                        tracker.ejectionMultiplier = multiplier == 0 ? 0 : multiplier - 1;
                    }
                    if (tracker.isEjected()) {
                        long now = startNanos.longValue();
                        long maxEjectionTime = Math.max(tracker.config.baseEjectionTimeNanos.longValue(), tracker.config.maxEjectionTimeNanos.longValue());
                        long ejectedAt = tracker.ejectionTimeNanos;
                        // An ejected tracker is released once the scan start time passes its
                        // ejection time plus base ejection time times its multiplier, capped at
                        // the larger of the base and max times. For example, base 30s, multiplier
                        // 3 and max 300s give a 90s hold.
                        if (now > Math.min(tracker.config.baseEjectionTimeNanos.longValue() * tracker.ejectionMultiplier, maxEjectionTime) + ejectedAt) {
                            tracker.uneject();
                        }
                    }
                }
                return;
            }
            case 15: {
                EventTarget eventTarget = (EventTarget) this.target;
                Event event = (Event) this.arg;
                ((EventReceiver) eventTarget).deliver(event);
                return;
            }
            case 16:
                ((PendingRequest) this.arg).getClass();
                ((RequestHandler) this.target).getClass();
                throw null;
            case 17: {
                CameraOpenTask openTask = (CameraOpenTask) this.target;
                BarcodeScannerView previewView = ((CameraThread) openTask.owner).view;
                // A null camera is passed on as a null wrapper, so the preview view is also told
                // when opening failed.
                previewView.setupCameraPreview(((Camera) this.arg) != null ? CameraWrapper.getWrapper((Camera) this.arg, openTask.cameraId) : null);
                return;
            }
            case 18: {
                ScannerView scannerView = (ScannerView) this.target;
                ZXingScannerView.ResultHandler resultHandler = scannerView.resultHandler;
                // The handler is cleared before use, so a second scan result that arrives later is
                // ignored.
                scannerView.resultHandler = null;
                CameraPreview cameraPreview = scannerView.cameraPreview;
                if (cameraPreview != null) {
                    cameraPreview.stopCameraPreview();
                }
                if (resultHandler == null) {
                    return;
                }
                Result scanResult = (Result) this.arg;
                Activity scanner = (Scanner) resultHandler;
                String text;
                // Only QR codes produce text. Any other format finishes the scanner with a null
                // result.
                if (scanResult.getBarcodeFormat() == BarcodeFormat.QR_CODE) {
                    text = scanResult.getText();
                    if (text.startsWith("BEGIN:VCARD")) {
                        AddressBookParsedResult vCard = new VCardResultParser().parse(scanResult);
                        // Returns the card's phone numbers joined by ':' and tagged with "VCARD".
                        String[] phoneNumbers = vCard.getPhoneNumbers();
                        if (phoneNumbers == null) {
                            // a card without a telephone entry has no numbers
                            phoneNumbers = new String[0];
                        }
                        StringBuilder numbersBuilder = new StringBuilder();
                        for (int index = 0; index < phoneNumbers.length; index++) {
                            numbersBuilder.append(phoneNumbers[index]);
                            numbersBuilder.append(":");
                        }
                        text = numbersBuilder.append("VCARD").toString();
                    }
                } else {
                    scanner.finish();
                    text = null;
                }
                if (text == null) {
                    scanner.finish();
                }
                Intent intent = new Intent();
                intent.putExtra("qr", text);
                scanner.setResult(-1, intent);
                scanner.finish();
                // Two seconds after it finishes, the scanner's preview is resumed.
                new Handler().postDelayed(new androidx.activity.d(23, scanner), 2000L);
                return;
            }
            case 19: {
                ResponseCallback responseCallback = (ResponseCallback) this.target;
                // Cancellation is checked when the callback runs. A response that arrives after
                // cancel is reported as an IOException failure.
                if (((Call) responseCallback.holder).isCanceled()) {
                    ((Callback) responseCallback.target).onFailure((Call) responseCallback.holder, new IOException("Canceled"));
                    return;
                } else {
                    ((Callback) responseCallback.target).onResponse((Call) responseCallback.holder, (Response) this.arg);
                    return;
                }
            }
            case 20:
            default: {
                ResponseCallback responseCallback2 = (ResponseCallback) this.target;
                ((Callback) responseCallback2.target).onFailure((Call) responseCallback2.holder, (Throwable) this.arg);
                return;
            }
        }
    }

    /**
     * This constructor takes the same three values in reverse order. Both constructors set every
     * field.
     */
    public DispatchRunnable(Object arg, Object target, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }
}
