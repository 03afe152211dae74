/*
 * Gathers unrelated helpers that share one Context and an integer mode; the mode decides how the
 * constructor stores the context and which ContextTask createTask builds. Local SQLite access goes
 * through DatabaseHelper. Each call opens and closes its own helper to insert or list Favorite
 * contacts and Notification rows. The other members serve framework hooks: loading emoji metadata
 * on a one-thread executor, building SQLite helpers in the no-backup directory, caching Lottie
 * network files, instantiating Glide modules by class name, writing AppMeasurement log lines,
 * saving a balance list from a Retrofit response through SofRepository, and reading the
 * phenotype_hermetic overrides file on debug builds.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import api.modals.response.BalanceForAllSofResponse;

import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.gms.common.wrappers.InstantApps;
import com.airbnb.lottie.network.FileExtension;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import com.bumptech.glide.module.GlideModule;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.modal.Contact;
import com.lormetia.sms.modal.NotificationModel;

import app.db.MeasurementLogger;
import app.db.MeasurementRuntime;
import app.db.SofRepository;
import app.database.DatabaseHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import task.ContextTask;
import task.Task;
import task.TaskFactory;
import task.TaskRegistry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


import session.SessionUtils;



public final class ContactRepository implements EmojiCompat.MetadataRepoLoader, SupportSQLiteOpenHelper.Factory, TaskFactory, Supplier, Callback {
    /**
     * Read by the constructor and by createTask: 7 and 8 pick two distinct ContextTask variants,
     * and any other value picks a third.
     */
    public final int mode;
    /**
     * The database, cache, package-manager and measurement members all read this field.
     */
    public Context context;

    /**
     * Stores the context exactly as passed, without switching to the application context.
     */
    public ContactRepository(Context context, int mode, int unusedFlag) {
        this.mode = mode;
        this.context = context;
    }

    public static String buildCacheKey(String cacheName, FileExtension fileType, boolean temp) {
        StringBuilder sb = new StringBuilder("lottie_cache_");
        sb.append(cacheName.replaceAll("\\W+", ""));
        String suffix = fileType.extension;
        sb.append(temp ? ".temp".concat(suffix) : suffix);
        return sb.toString();
    }

    /**
     * Modes 5 and all others store the application context; only mode 14 keeps the caller's
     * context after passing it to Objects.requireNonNull.
     */
    public ContactRepository(Context context, int mode) {
        this.mode = mode;
        switch (mode) {
            case 5:
                this.context = context.getApplicationContext();
                return;
            case 14:
                // Mode 14 is the only branch that does not call getApplicationContext, so this
                // check gives it the same early failure on a null context as the other branches.
                java.util.Objects.requireNonNull(context);
                this.context = context;
                return;
            default:
                this.context = context.getApplicationContext();
                return;
        }
    }

    @Override // EmojiCompat.MetadataRepoLoader
    public void load(EmojiCompat.MetadataRepoLoaderCallback phoneValidator) {
        // Zero core threads, one maximum thread and an unbounded deque mean queued loads run one
        // at a time on a single minimum-priority thread named EmojiCompatInitializer.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(),
                runnable -> {
                    Thread thread = new Thread(runnable, "EmojiCompatInitializer");
                    thread.setPriority(Thread.MIN_PRIORITY);
                    return thread;
                });
        // Lets an idle worker end after the 15-second keep-alive instead of lingering.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The executor is passed into the task so that loadMetadata can shut it down after its
        // single load.
        threadPoolExecutor.execute(() -> loadMetadata(phoneValidator, threadPoolExecutor));
    }

    /**
     * Reads the emoji metadata from the bundled emoji font and shuts the loading executor down
     * once it is done.
     */
    private void loadMetadata(EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        try {
            // Any Throwable from reading the font asset, errors included, is reported through
            // onFailed instead of escaping on the worker thread.
            callback.onLoaded(MetadataRepo.create(this.context.getAssets(), "NotoColorEmojiCompat.ttf"));
        } catch (Throwable throwable) {
            callback.onFailed(throwable);
        } finally {
            // Because this sits in finally, shutdown happens on success and on failure, so the
            // worker thread can end once the queue is empty.
            executor.shutdown();
        }
    }

    @Override // task.TaskFactory
    public Task createTask(TaskRegistry registry) {
        // 7 maps to variant 0 and 8 to variant 1; every other mode, including 5 and 14, yields
        // variant 2.
        switch (this.mode) {
            case 7:
                return new ContextTask(this.context, 0);
            case 8:
                return new ContextTask(this.context, 1);
            default:
                return new ContextTask(this.context, 2);
        }
    }

    /**
     * Logs through the verbose channel of the shared MeasurementRuntime logger. The same
     * lookup-and-check sequence is factored into getAppMeasurementLogger, which logRebind and
     * logUnbind use.
     */
    public void logServiceStart() {
        MeasurementRuntime runtime = MeasurementRuntime.getInstance(this.context, null, null);
        MeasurementLogger logger = runtime.logger;
        MeasurementRuntime.checkInitialized(logger);
        logger.verbose.log("Local AppMeasurementService is starting up");
    }

    public void logServiceStop() {
        MeasurementRuntime runtime = MeasurementRuntime.getInstance(this.context, null, null);
        MeasurementLogger logger = runtime.logger;
        MeasurementRuntime.checkInitialized(logger);
        logger.verbose.log("Local AppMeasurementService is shutting down");
    }

    /**
     * Returns the runtime's logger only after checkInitialized has been run on it, the same order
     * that the start and stop methods follow.
     */
    public MeasurementLogger getAppMeasurementLogger() {
        MeasurementRuntime runtime = MeasurementRuntime.getInstance(this.context, null, null);
        MeasurementLogger logger = runtime.logger;
        MeasurementRuntime.checkInitialized(logger);
        return logger;
    }

    @Override // SupportSQLiteOpenHelper.Factory
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
        Context context = this.context;
        String name = config.name;
        SupportSQLiteOpenHelper.Callback callback = config.callback;
        // Checks run in order: callback, then context, then name. The first one missing throws
        // IllegalArgumentException, and TextUtils.isEmpty makes an empty name count as missing.
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        } else if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else if (!TextUtils.isEmpty(name)) {
            // Rebuilds the configuration with noBackupDirectory set and delegates to the framework
            // factory, so the database file goes in the app's no-backup directory instead of the
            // default databases directory.
            return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context)
                    .name(name).callback(callback).noBackupDirectory(true).build());
        } else {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
    }

    /**
     * Loads the class by name and creates it through its no-argument constructor. A missing class
     * becomes IllegalArgumentException, and each reflective failure becomes RuntimeException
     * through reportModuleError. An object that is not a GlideModule also yields RuntimeException,
     * with the object in the message.
     */
    public static GlideModule loadGlideModule(String className) {
        Class moduleClass;
        Object module;
        try {
            moduleClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            module = moduleClass.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            // reportModuleError throws on every call, so control never moves past this point.
            reportModuleError(moduleClass, e);
            throw null;
        } catch (IllegalAccessException e) {
            reportModuleError(moduleClass, e);
            throw null;
        } catch (NoSuchMethodException e) {
            reportModuleError(moduleClass, e);
            throw null;
        } catch (InvocationTargetException e) {
            reportModuleError(moduleClass, e);
            throw null;
        }
        if (!(module instanceof GlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }
        return (GlideModule) module;
    }

    /**
     * Never returns normally: it wraps the reflective exception in a RuntimeException whose
     * message names the class.
     */
    public static void reportModuleError(Class moduleClass, ReflectiveOperationException exc) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for ".concat(String.valueOf(moduleClass)), exc);
    }

    /**
     * Inserts one Favorite row; the contact's operator is stored in the column named company. An
     * insert failure is swallowed and the database is still closed. An exception while opening the
     * database ends the method silently, without the log line.
     */
    public void addFavorite(Contact contact) {
        try {
            SQLiteOpenHelper databaseHelper = new DatabaseHelper(this.context);
            SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("name", contact.getName());
            contentValues.put("phone", contact.getPhone());
            contentValues.put("type", Integer.valueOf(contact.getType()));
            contentValues.put("company", Integer.valueOf(contact.getOperator()));
            try {
                writableDatabase.insert("Favorite", null, contentValues);
            } catch (Exception unused) {
            }
            writableDatabase.close();
            databaseHelper.close();
            Log.d("add Favorite", "Done");
        } catch (Exception unused2) {
        }
    }

    /**
     * Follows the same open-insert-close pattern as addFavorite, writing into Notification; the
     * model's message goes to the Body column and its status to State.
     */
    public void addNotification(NotificationModel notificationModel) {
        try {
            SQLiteOpenHelper databaseHelper = new DatabaseHelper(this.context);
            SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("Title", notificationModel.getTitle());
            contentValues.put("Body", notificationModel.getMessage());
            // Time is stored as a long so that listAll can sort on it.
            contentValues.put("Time", Long.valueOf(notificationModel.getTime()));
            contentValues.put("State", Integer.valueOf(notificationModel.getStatus()));
            try {
                writableDatabase.insert("Notification", null, contentValues);
            } catch (Exception unused) {
            }
            writableDatabase.close();
            databaseHelper.close();
            Log.d("add Notification", "Done");
        } catch (Exception unused2) {
        }
    }

    /**
     * Reads every Favorite row into a Contact, mapping ID to contactId and company back to
     * operator. An empty table gives an empty list. A failure partway through returns the contacts
     * read so far.
     */
    public ArrayList<Contact> getFavorites() {
        ArrayList<Contact> arrayList = new ArrayList<>();
        try {
            SQLiteOpenHelper databaseHelper = new DatabaseHelper(this.context);
            SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
            Cursor rawQuery = writableDatabase.rawQuery("SELECT  * FROM [Favorite]", null);
            // moveToFirst is false for an empty result, so the do-while body runs only when at
            // least one row exists.
            if (rawQuery.moveToFirst()) {
                do {
                    Contact contact = new Contact();
                    contact.setContactId(rawQuery.getInt(rawQuery.getColumnIndex("ID")));
                    contact.setType(rawQuery.getInt(rawQuery.getColumnIndex("type")));
                    contact.setPhone(rawQuery.getString(rawQuery.getColumnIndex("phone")));
                    contact.setName(rawQuery.getString(rawQuery.getColumnIndex("name")));
                    contact.setOperator(rawQuery.getInt(rawQuery.getColumnIndex("company")));
                    arrayList.add(contact);
                } while (rawQuery.moveToNext());
            }
            // A failure while closing does not lose the list, because both branches return it.
            try {
                rawQuery.close();
                databaseHelper.close();
                writableDatabase.close();
                return arrayList;
            } catch (Exception unused) {
                return arrayList;
            }
        } catch (Exception e) {
            Log.d("ex", e.getMessage());
            return arrayList;
        }
    }

    /**
     * The parameters are ordered flags then package name, the reverse of
     * PackageManager.getApplicationInfo; NameNotFoundException propagates to the caller.
     */
    public ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = this.context.getPackageManager();
        return packageManager.getApplicationInfo(packageName, flags);
    }

    /**
     * Uses the same row mapping as getFavorites, filtered on the integer type written into the SQL
     * text. Since type is an int, that text holds only digits and a sign; for example, type 2 runs
     * "SELECT  * FROM [Favorite] Where type =2". The type and the count found are logged on every
     * call, even after a failure.
     */
    public ArrayList<Contact> getFavoritesByType(int type) {
        ArrayList<Contact> arrayList = new ArrayList<>();
        try {
            SQLiteOpenHelper databaseHelper = new DatabaseHelper(this.context);
            SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
            StringBuilder sb = new StringBuilder("SELECT  * FROM [Favorite] Where type =");
            sb.append(type);
            Cursor rawQuery = writableDatabase.rawQuery(sb.toString(), null);
            if (rawQuery.moveToFirst()) {
                do {
                    Contact contact = new Contact();
                    contact.setContactId(rawQuery.getInt(rawQuery.getColumnIndex("ID")));
                    contact.setType(rawQuery.getInt(rawQuery.getColumnIndex("type")));
                    contact.setPhone(rawQuery.getString(rawQuery.getColumnIndex("phone")));
                    contact.setName(rawQuery.getString(rawQuery.getColumnIndex("name")));
                    contact.setOperator(rawQuery.getInt(rawQuery.getColumnIndex("company")));
                    arrayList.add(contact);
                } while (rawQuery.moveToNext());
            }
            try {
                rawQuery.close();
                databaseHelper.close();
                writableDatabase.close();
            } catch (Exception unused) {
            }
        } catch (Exception e) {
            Log.d("ex", e.getMessage());
        }
        Log.d("type", "" + type);
        Log.d("count", "" + arrayList.size());
        return arrayList;
    }

    /**
     * Returns every Notification row as a NotificationModel, newest Time first, mapping Body to
     * message and State to status. A failure partway leaves the rows read so far in the list.
     */
    public ArrayList listAll() {
        ArrayList arrayList = new ArrayList();
        try {
            SQLiteOpenHelper databaseHelper = new DatabaseHelper(this.context);
            SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
            Cursor rawQuery = writableDatabase.rawQuery("SELECT  * FROM [Notification] order by Time DESC", null);
            if (rawQuery.moveToFirst()) {
                do {
                    NotificationModel notificationModel = new NotificationModel();
                    notificationModel.setId(rawQuery.getInt(rawQuery.getColumnIndex("ID")));
                    notificationModel.setStatus(rawQuery.getInt(rawQuery.getColumnIndex("State")));
                    notificationModel.setTitle(rawQuery.getString(rawQuery.getColumnIndex("Title")));
                    notificationModel.setMessage(rawQuery.getString(rawQuery.getColumnIndex("Body")));
                    notificationModel.setTime(rawQuery.getLong(rawQuery.getColumnIndex("Time")));
                    arrayList.add(notificationModel);
                } while (rawQuery.moveToNext());
            }
            try {
                rawQuery.close();
                databaseHelper.close();
                writableDatabase.close();
            } catch (Exception e) {
                Log.d("ex noti", e.getMessage());
            }
        } catch (Exception e) {
            Log.d("ex", e.getMessage());
        }
        return arrayList;
    }

    /**
     * Filters on Title containing the argument: the text is wrapped in % and bound to the LIKE
     * placeholder. For example, "pay" matches "repay" and "paying", and an empty string matches
     * every non-null Title. A % or _ inside the argument also acts as a wildcard.
     */
    public ArrayList listByType(String query) {
        ArrayList arrayList = new ArrayList();
        try {
            SQLiteOpenHelper databaseHelper = new DatabaseHelper(this.context);
            SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
            Cursor rawQuery = writableDatabase.rawQuery("SELECT  * FROM [Notification] Where Title LIKE ? order by Time DESC", new String[]{"%" + query + "%"});
            if (rawQuery.moveToFirst()) {
                do {
                    NotificationModel notificationModel = new NotificationModel();
                    notificationModel.setId(rawQuery.getInt(rawQuery.getColumnIndex("ID")));
                    notificationModel.setStatus(rawQuery.getInt(rawQuery.getColumnIndex("State")));
                    notificationModel.setTitle(rawQuery.getString(rawQuery.getColumnIndex("Title")));
                    notificationModel.setMessage(rawQuery.getString(rawQuery.getColumnIndex("Body")));
                    notificationModel.setTime(rawQuery.getLong(rawQuery.getColumnIndex("Time")));
                    arrayList.add(notificationModel);
                } while (rawQuery.moveToNext());
            }
            try {
                rawQuery.close();
                databaseHelper.close();
                writableDatabase.close();
            } catch (Exception e) {
                Log.d("ex noti", e.getMessage());
            }
        } catch (Exception e) {
            Log.d("ex", e.getMessage());
        }
        return arrayList;
    }

    /**
     * As with getApplicationInfo2, flags come before the package name, and NameNotFoundException
     * reaches the caller.
     */
    public PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = this.context.getPackageManager();
        return packageManager.getPackageInfo(packageName, flags);
    }

    public boolean isCallingAppInstant() {
        // A call from this app's own uid is answered about this app itself. Other callers are
        // checked only from API 26 on, and a uid with no package name
        // yields false.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantApps.isInstantApp(this.context);
        }
        // PackageManager.isInstantApp(String) exists only from API 26, which is why other callers
        // are checked only from that level.
        if (Build.VERSION.SDK_INT >= 26) {
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return this.context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    /**
     * Makes sure lottie_network_cache under the app cache directory is a directory. A plain file
     * with that name is deleted first, and the directory tree is then created if it is absent.
     */
    public File getNetworkCacheDir() {
        File file = new File(this.context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public File writeCacheFile(String cacheName, InputStream inputStream, FileExtension fileType) throws IOException {
        // The key is built with temp set to true, so the file name carries .temp before the
        // extension.
        String buildCacheKey = buildCacheKey(cacheName, fileType, true);
        File file = new File(getNetworkCacheDir(), buildCacheKey);
        try {
            OutputStream outputStream = new FileOutputStream(file);
            try {
                // Copies in 1024-byte chunks until read returns -1 at end of stream, then flushes
                // and returns the file.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read != -1) {
                        outputStream.write(buffer, 0, read);
                    } else {
                        outputStream.flush();
                        return file;
                    }
                }
            } finally {
                // The nested finally blocks close the output and then the input; the input is
                // closed even when the output file cannot be opened.
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    public void logRebind(Intent intent) {
        // A null intent is logged as an error and ends the method; otherwise the intent's action,
        // which may itself be null, is logged verbosely.
        if (intent == null) {
            getAppMeasurementLogger().error.log("onRebind called with null intent");
            return;
        }
        String action = intent.getAction();
        getAppMeasurementLogger().verbose.logValue(action, "onRebind called. action");
    }

    public void logUnbind(Intent intent) {
        // Mirrors logRebind, with unbind wording in both messages.
        if (intent == null) {
            getAppMeasurementLogger().error.log("onUnbind called with null intent");
            return;
        }
        String action = intent.getAction();
        getAppMeasurementLogger().verbose.logValue(action, "onUnbind called for intent. action");
    }

    @Override // retrofit2.Callback
    public void onFailure(Call apiCall, Throwable throwable) {
    }

    @Override // retrofit2.Callback
    public void onResponse(Call apiCall, Response apiResponse) {
        // Acts only on a successful HTTP response whose result code is 1. It then saves the list
        // through SofRepository and writes three Hawk keys: a true flag, the version from
        // SessionUtils, and the current time in milliseconds. Any other outcome changes nothing.
        if (apiResponse.isSuccessful()) {
            BalanceForAllSofResponse balanceForAllSofResponse = (BalanceForAllSofResponse) apiResponse.body();
            if (balanceForAllSofResponse.getResultCode() == 1) {
                new SofRepository(this.context).saveSofList(balanceForAllSofResponse.getList());
                Hawk.put("SOF_UPDATE", Boolean.TRUE);
                Hawk.put("sVersion", SessionUtils.getSofVersion());
                Hawk.put("sdate", new Date().getTime());
            }
        }
    }

    @Override // Supplier
    public Object get() {
        Context context = this.context;
        String buildType = Build.TYPE;
        String buildTags = Build.TAGS;
        // Stays empty unless the build is eng or userdebug with dev-keys or test-keys tags and
        // overrides.txt exists; otherwise it ends up holding a t3_2 built from the parsed map.
        Optional result = Optional.empty();
        // Override files are only read on eng/userdebug builds signed with dev or test keys
        if ((buildType.equals("eng") || buildType.equals("userdebug"))
                && (buildTags.contains("dev-keys") || buildTags.contains("test-keys"))) {
            // From API 24 the file is looked up in device-protected storage, so it can be read
            // before the user unlocks the device.
            if (Build.VERSION.SDK_INT >= 24 && !context.isDeviceProtectedStorage()) {
                context = context.createDeviceProtectedStorageContext();
            }
            // Disk reads and writes are permitted under StrictMode for this block; the policy
            // saved here is restored in finally.
            StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
            try {
                StrictMode.allowThreadDiskWrites();
                File overridesFile = null;
                try {
                    // getDir creates the directory when it is missing; a RuntimeException here is
                    // logged and treated as no file.
                    overridesFile = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
                } catch (RuntimeException e) {
                    Log.e("HermeticFileOverrides", "no data dir", e);
                }
                Optional fileOption = overridesFile != null && overridesFile.exists() ? Optional.of(overridesFile) : Optional.empty();
                if (fileOption.isPresent()) {
                    File file = (File) fileOption.get();
                    try {
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                        t3_2 parsedOverrides;
                        try {
                            HashMap overrides = new HashMap();
                            HashMap decodedValues = new HashMap();
                            while (true) {
                                String readLine = bufferedReader.readLine();
                                if (readLine == null) {
                                    break;
                                }
                                // Each line must hold a namespace, a key and a value separated by
                                // spaces; the limit of 3 keeps any later spaces inside the value.
                                // Example: "ns a%20b x y" gives namespace ns, key "a b" and value
                                // "x y". A line that splits into fewer than three parts is logged
                                // and skipped.
                                String[] split = readLine.split(" ", 3);
                                if (split.length != 3) {
                                    Log.e("HermeticFileOverrides", "Invalid: ".concat(readLine));
                                } else {
                                    String namespace = new String(split[0]);
                                    String decode = Uri.decode(new String(split[1]));
                                    // decodedValues memoizes decoding by raw text, so repeated
                                    // values are decoded once. A result of 1024 or more characters
                                    // is cached only when decoding returned the raw string object
                                    // itself.
                                    String value = (String) decodedValues.get(split[2]);
                                    if (value == null) {
                                        String rawValue = new String(split[2]);
                                        value = Uri.decode(rawValue);
                                        if (value.length() < 1024 || value == rawValue) {
                                            decodedValues.put(rawValue, value);
                                        }
                                    }
                                    // Overrides are grouped as namespace to key to value; a later
                                    // line with the same namespace and key replaces the earlier
                                    // value.
                                    if (!overrides.containsKey(namespace)) {
                                        overrides.put(namespace, new HashMap());
                                    }
                                    ((Map) overrides.get(namespace)).put(decode, value);
                                }
                            }
                            Log.i("HermeticFileOverrides", "Parsed ".concat(file.toString()));
                            parsedOverrides = new t3_2(overrides);
                        } catch (Throwable failure) {
                            // On any failure while reading, the reader is closed and the original
                            // throwable is rethrown.
                            try {
                                bufferedReader.close();
                            } catch (Throwable closeFailure) {
                                // Attach the close failure to the original one where the runtime supports it
                                try {
                                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class)
                                            .invoke(failure, closeFailure);
                                } catch (Exception ignored) {
                                }
                            }
                            throw failure;
                        }
                        bufferedReader.close();
                        result = Optional.of(parsedOverrides);
                    } catch (IOException e) {
                        // IOExceptions, including rethrown read failures, surface as
                        // RuntimeException, and the outer finally still restores the thread
                        // policy.
                        throw new RuntimeException(e);
                    }
                }
            } finally {
                StrictMode.setThreadPolicy(allowThreadDiskReads);
            }
        }
        return result;
    }
}
