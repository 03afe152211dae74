package com.lormetia.sms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.lormetia.sms.Service.MyFirebaseMessagingService;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lormetia.sms.dialog.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start command: runs the app's launcher in Robolectric and plays a user's steps on it. Steps
 * come from -Dsteps="step;step;..." or -DstepsFile=FILE (one a line): "click:@id/NAME" or
 * "click:TEXT", "type:@id/NAME=TEXT" (or "type:HINT=TEXT"), "select:@id/NAME=POSITION" (a spinner's item),
 * "back", "wait", "scroll" (a swipe up); the device's part: "offline" / "online" (the network),
 * "rotate" (the device turns), "sms:FROM=TEXT" (an incoming SMS), "push:KEY=VALUE,..." (a message to the
 * messaging service), "photo" (the camera app takes a photo for the app that asked for one), "launch" (the
 * app started again). After each step the screen is saved as target/shell/NN.png and the activity, any
 * dialog, the visible texts, field errors, a new toast and an SMS the app sent are printed. "scan:TEXT"
 * hands the open Scanner a decoded code, as the camera would; "open:URL" opens a link on the device,
 * "tap:@id/NAME" touches a view that reads touches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppShell {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final java.util.Map<Activity, Integer> requestCodes = new java.util.HashMap<>();
    /** The intents that left the app, oldest first. */
    public final List<Intent> outside = new ArrayList<>();
    private File out;
    private int toasts;
    private ShadowSmsManager.TextSmsParams sms;

    /** Starts the app from its launcher, as a user who grants what it asks for. */
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The view-model factory and LocalBroadcastManager are static singletons that keep the first
        // test's application (its database, its looper) across tests in one JVM; each start gets this
        // test's application.
        forget(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        forget(LocalBroadcastManager.class, "mInstance");
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static void forget(Class<?> type, String field) throws Exception {
        java.lang.reflect.Field instance = type.getDeclaredField(field);
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void run() throws Exception {
        out = new File(System.getProperty("shell.out", "target/shell"));
        out.mkdirs();
        start();
        show(0, "start");
        String file = System.getProperty("stepsFile");
        List<String> steps = new ArrayList<>();
        if (file == null) {
            steps.addAll(Arrays.asList(System.getProperty("steps", "").split(";")));
        }
        int n = 1;
        for (int done = 0; ; done++) {
            if (file != null) {
                // the file may still grow: -Dfollow=true waits for more steps until a line "end"
                long until = System.currentTimeMillis() + 600_000;
                while ((steps = Files.readAllLines(Paths.get(file))).size() <= done
                        && Boolean.getBoolean("follow") && System.currentTimeMillis() < until) {
                    settle();
                }
            }
            if (done >= steps.size() || steps.get(done).trim().equals("end")) {
                return;
            }
            String step = steps.get(done).trim();
            if (!step.isEmpty()) {
                play(step);
                show(n++, step);
            }
        }
    }

    /** Plays one step on the top dialog, or else on the top activity. */
    public void play(String step) {
        if (step.equals("launch")) { // the user starts the app again from the launcher
            try {
                start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            settle();
            return;
        }
        Dialog dialog = dialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
        top().onUserInteraction(); // a touch or a key reaches the activity first, as on a device
        if (step.equals("back")) {
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                top().onBackPressed();
            }
        } else if (step.startsWith("click:")) {
            View view = find(root, step.substring(6));
            while (view != null && !view.isClickable() && view.getParent() instanceof View
                    && !(view.getParent() instanceof AdapterView)) {
                view = (View) view.getParent();
            }
            if (view == null) {
                throw new IllegalStateException("no view for " + step + " on " + top().getClass().getSimpleName() + (dialog != null ? " under a dialog" : ""));
            }
            if (!view.isClickable() && view.getParent() instanceof AdapterView) {
                // a row of a list, such as a dialog's choices: the list hears the click
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            } else {
                view.performClick();
            }
        } else if (step.startsWith("tap:")) {
            // a finger's touch down and up, for a view that reads touches rather than clicks
            View view = find(root, step.substring(4));
            long now = android.os.SystemClock.uptimeMillis();
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        } else if (step.startsWith("open:")) {
            // the device opens a link: the app's activity that claims it, if any, starts with it
            Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(step.substring(5)));
            top().startActivity(link.setComponent(link.resolveActivity(top().getPackageManager())));
        } else if (step.startsWith("type:")) {
            int eq = step.indexOf('=');
            View view = find(root, step.substring(5, eq));
            for (View field : visible(root)) {
                if (field instanceof EditText && step.substring(5, eq).equals(String.valueOf(((EditText) field).getHint()))) {
                    view = field;
                }
            }
            for (View inner : view == null ? new ArrayList<View>() : visible(view)) {
                if (inner instanceof EditText) {
                    view = inner;
                    break;
                }
            }
            if (!(view instanceof EditText)) {
                throw new IllegalStateException("no field for " + step);
            }
            view.requestFocus();
            // typing clears a field's error, as the device does once it redraws
            ((EditText) view).setError(null);
            ((EditText) view).setText(step.substring(eq + 1));
        } else if (step.equals("scroll")) {
            // a swipe up: each list or scroll view of the top window moves on by its height
            for (View view : visible(root)) {
                if (view.canScrollVertically(1)) {
                    view.scrollBy(0, view.getHeight());
                }
            }
        } else if (step.equals("offline") || step.equals("online")) {
            shadowOf((ConnectivityManager) top().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                    step.equals("offline") ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        } else if (step.startsWith("sms:")) {
            int eq = step.indexOf('=');
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                    .putExtra("pdus", pdus(step.substring(4, eq), step.substring(eq + 1))).putExtra("format", "3gpp"));
        } else if (step.startsWith("push:")) {
            RemoteMessage.Builder message = new RemoteMessage.Builder("wallet");
            for (String pair : step.substring(5).split(",")) {
                message.addData(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
        } else if (step.startsWith("scan:")) {
            // the camera's part: the open Scanner decodes TEXT
            ((Scanner) top()).handleResult(new Result(step.substring(5), null, null, BarcodeFormat.QR_CODE));
        } else if (step.startsWith("select:")) {
            int eq = step.indexOf('=');
            ((android.widget.AdapterView<?>) find(root, step.substring(7, eq))).setSelection(Integer.parseInt(step.substring(eq + 1)));
        } else if (step.equals("photo")) {
            takePhoto();
        } else if (step.equals("rotate")) {
            // the device turns: the top activity takes the other orientation and, as the system does,
            // is recreated from its saved state, with the fragments that it shows
            Activity turned = top();
            boolean landscape = RuntimeEnvironment.getApplication().getResources().getConfiguration().orientation
                    == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
            RuntimeEnvironment.setQualifiers(landscape ? "+port" : "+land");
            stack.get(stack.size() - 1).configurationChange();
            requestCodes.put(top(), requestCodes.getOrDefault(turned, -1));
        } else if (!step.equals("wait")) {
            throw new IllegalArgumentException("unknown step " + step);
        }
        settle(step.equals("wait") ? 40 : 0);
    }

    /** An incoming SMS as the radio hands it over: 3GPP SMS-DELIVER PDUs in UCS-2, one for each 67 characters. */
    private static Object[] pdus(String from, String text) {
        List<Object> pdus = new ArrayList<>();
        for (int at = 0; at < text.length(); at += 67) {
            ByteArrayOutputStream pdu = new ByteArrayOutputStream();
            pdu.write(new byte[] {0, 4, (byte) from.length(), (byte) 0x81}, 0, 4);
            for (int i = 0; i < from.length(); i += 2) {
                pdu.write((i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF) << 4 | (from.charAt(i) - '0'));
            }
            byte[] body = text.substring(at, Math.min(text.length(), at + 67)).getBytes(StandardCharsets.UTF_16BE);
            pdu.write(new byte[] {0, 8, 0x52, 0x21, 0x41, 0x21, 0x43, 0x65, 0, (byte) body.length}, 0, 10);
            pdu.write(body, 0, body.length);
            pdus.add(pdu.toByteArray());
        }
        return pdus.toArray();
    }

    /** Lets the main looper and the network threads run until the screen is still: three quiet looks in a row, 2 s at most. */
    public void settle() {
        settle(0);
    }

    /** As settle(), for at least that many looks of 50 ms. */
    private void settle(int least) {
        for (int i = 0, quiet = 0; i < 40 && (quiet < 3 || i < least); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = !follow() && shadowOf(Looper.getMainLooper()).isIdle() && !working() ? quiet + 1 : 0;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a thread beside this one runs a task (not waiting for one): a pool's worker (a network call, an AsyncTask, an executor), a looper's message, a thread the app started. */
    private static boolean working() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            String stack = Arrays.toString(entry.getValue());
            boolean running = thread.getState() == Thread.State.RUNNABLE || thread.getState() == Thread.State.BLOCKED
                    || stack.contains("java.lang.Thread.sleep");
            if (thread != Thread.currentThread() && running && (stack.contains("ThreadPoolExecutor.runWorker")
                    || stack.contains("android.os.Looper.loop") || thread.getName().startsWith("Thread-"))) {
                return true;
            }
        }
        return false;
    }

    /** Starts what the app asked to start and closes what finished, as the system would; tells whether it did. */
    private boolean follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        // the request code it was started with, so that its result goes back as the system's would
        ShadowActivity.IntentForResult started = stack.isEmpty() ? null : shadowOf(top()).getNextStartedActivityForResult();
        boolean moved = next != null;
        if (next != null && next.getComponent() == null) {
            // Permission requests, browsers, the dialer...: outside the app
            Intent shared = next.hasExtra(Intent.EXTRA_INTENT) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
            System.out.println("   (outside the app: " + next.getAction() + " " + next.getDataString()
                    + (shared.hasExtra(Intent.EXTRA_TEXT) ? " " + shared.getStringExtra(Intent.EXTRA_TEXT) : "") + ")");
            outside.add(next);
            next = null;
        }
        if (next != null) {
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) {
                    stack.remove(stack.size() - 1).pause().stop().destroy();
                }
            } else if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            launch(next);
            requestCodes.put(top(), started == null ? -1 : started.requestCode);
        }
        while (!stack.isEmpty() && top().isFinishing()) {
            moved = true;
            Activity done = top();
            stack.remove(stack.size() - 1).pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).restart().start();
                if (requestCodes.getOrDefault(done, -1) >= 0) {
                    shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                stack.get(stack.size() - 1).resume().visible();
            }
        }
        return moved;
    }

    /** The camera app's part: a plain photo written where the app asked, handed back as taken. */
    private void takePhoto() {
        Bitmap photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 90, 160));
        // the app's FileProvider serves "camera/NAME" from its external cache (res/xml/provider_paths.xml)
        android.net.Uri uri = outside.get(outside.size() - 1).getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(top().getExternalCacheDir(), uri.getPath()))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(top()).receiveResult(outside.get(outside.size() - 1), Activity.RESULT_OK, new Intent());
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public Dialog dialog() {
        // the newest dialog still showing: a sheet opened over another closes back to it
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Finds a view by "@id/NAME" or by its visible text. */
    public View find(View root, String target) {
        if (target.startsWith("@id/")) {
            Activity activity = top();
            int id = activity.getResources().getIdentifier(target.substring(4), "id", activity.getPackageName());
            View view = id == 0 ? null : root.findViewById(id);
            return view != null || root == activity.getWindow().getDecorView() ? view : activity.findViewById(id);
        }
        for (View view : visible(root)) {
            if (view instanceof TextView && target.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        return null;
    }

    private static List<View> visible(View root) {
        List<View> views = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return views;
        }
        views.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                views.addAll(visible(group.getChildAt(i)));
            }
        }
        return views;
    }

    /** Saves the screen as a PNG and prints the activity, any dialog and the visible texts. */
    public String show(int n, String step) throws IOException {
        Activity activity = top();
        Dialog dialog = dialog();
        StringBuilder text = new StringBuilder();
        text.append("== ").append(n).append(' ').append(step).append(" -> ")
                .append(activity == null ? "(no activity)" : activity.getClass().getName());
        if (dialog != null) {
            text.append(" + dialog ").append(dialog.getClass().getSimpleName());
        }
        text.append('\n');
        List<View> roots = new ArrayList<>();
        if (activity != null) {
            roots.add(activity.getWindow().getDecorView());
        }
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        for (View root : roots) {
            for (View view : visible(root)) {
                if (view instanceof TextView) {
                    TextView field = (TextView) view;
                    CharSequence shown = field.getText().length() > 0 ? field.getText() : field.getHint();
                    if (shown != null && shown.length() > 0) {
                        text.append("  ").append(view instanceof EditText ? "[" + shown + "]" : shown).append('\n');
                    }
                    if (field.getError() != null) {
                        text.append("  ! ").append(field.getError()).append('\n');
                    }
                }
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            text.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        if (sms != null && sms != this.sms) {
            this.sms = sms;
            text.append("  sms sent to ").append(sms.getDestinationAddress()).append(": ").append(sms.getText()).append('\n');
        }
        if (out == null) {
            return text.toString();
        }
        System.out.print(text);
        if (!roots.isEmpty()) {
            View screen = roots.get(0);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            screen.draw(canvas);
            if (roots.size() > 1) {
                View window = roots.get(1);
                canvas.drawColor(0x80000000);
                canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
            }
            try (FileOutputStream png = new FileOutputStream(new File(out, String.format(java.util.Locale.ROOT, "%02d.png", n)))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
        return text.toString();
    }
}
