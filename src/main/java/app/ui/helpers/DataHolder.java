/*
 * A four-slot holder whose slots primary, secondary, tertiary and quaternary mean different things
 * depending on which constructor filled them, and each group of methods relies on one particular
 * layout. The layouts cover: a wrapper that adapts support action-mode callbacks to a framework
 * callback, Room delete statements, a chain of nested identifier scopes evaluated through a shared
 * u3_2, a bundle persisted as JSON in SharedPreferences, a Retrofit callback that stores eligible
 * sources of funds, a gRPC load balancer lookup and a status that is dispatched at most once.
 * Every method casts the slots it reads to the types its constructor stored. Calling a method on a
 * holder built by a different constructor therefore throws ClassCastException or
 * NullPointerException.
 */
package app.ui.helpers;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.security.identity.IdentityCredential;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.os.CancellationSignal;
import androidx.core.util.Pools;
import androidx.core.util.Preconditions;
import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;
import androidx.lifecycle.b0_2;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import actionmode.ModeWrapper;

import app.amount.AmountUtils;

import anim.AnimationEntry;

import api.modals.OpsCodes;
import api.modals.SourceOfFundList;
import api.modals.request.MyEligibleSoFRequest;
import api.modals.response.MyEligibleSoFResponse;


import com.google.android.gms.internal.measurement.b6_2;
import com.google.android.gms.internal.measurement.da_2;
import com.google.android.gms.internal.measurement.m_2;
import com.google.android.gms.internal.measurement.n;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.u8_2;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.modal.SOF_OperationModal;

import app.db.MeasurementLogger;
import app.db.MeasurementRuntime;
import app.db.PreferenceStore;
import app.db.SofRepository;


import prefs.AppPrefs;
import core.BalancerFactory;
import core.ChannelController;

import io.grpc.LoadBalancer;
import io.grpc.LoadBalancerProvider;
import io.grpc.LoadBalancerRegistry;
import io.grpc.Status;

import metadata.EmojiNode;

import java.security.Signature;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pools.PoolSlot;

import queries.EntityWriter;
import queries.QueryStatement;

import validation.FieldValidator;

/**
 * Acts as an action-mode callback, a cancellation listener and a Retrofit callback at once, so the
 * holder passed to each framework must come from the constructor that fills the slots that
 * callback reads.
 */
public final class DataHolder implements androidx.appcompat.view.ActionMode.Callback, CancellationSignal.OnCancelListener, Callback {
    /**
     * Filled lazily by getInstance with the constraint-tracker layout, and kept for the life of
     * the process once set.
     */
    public static DataHolder sharedInstance;

    /**
     * The slots are untyped, so their meaning comes only from the constructor that ran; the
     * comment on each constructor gives its layout.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    // The variant selects which set of fields gets initialised.
    public DataHolder(int variant) {
        // Variant 4 builds a pool, a SimpleArrayMap, a list and a set, which is the layout
        // visitDependency expects, because it reads dependency lists from secondary.
        if (variant != 4) {
            // Variant 7 only creates four empty collections, and no method shown here reads this
            // layout.
            if (variant == 7) {
                primary = new ArrayMap();
                secondary = new SparseArray();
                tertiary = new LongSparseArray();
                quaternary = new ArrayMap();
            } else if (variant == 15) {
                // Variant 15 is the layout addAnimatorListener uses: primary collects entries and
                // quaternary is one listener shared by every animator added.
                primary = new ArrayList();
                secondary = null;
                tertiary = null;
                // Forgets the running animator once it ends.
                quaternary = new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The comparison makes tertiary clear only while it still refers to the
                        // animator that ended, so an animator stored there later is not forgotten
                        // when an earlier one finishes.
                        if (tertiary == animation) {
                            tertiary = null;
                        }
                    }
                };
            } else if (variant != 11) {
                // Any variant other than 4, 7, 11, 12 and 15 falls through to three pools of
                // capacity 256 and an array of 32 PoolSlot entries.
                if (variant != 12) {
                    primary = new Pools.SimplePool(256);
                    secondary = new Pools.SimplePool(256);
                    tertiary = new Pools.SimplePool(256);
                    quaternary = new PoolSlot[32];
                } else {
                    // Variant 12 builds a two-level scope chain: tertiary is a root scope with no
                    // parent, and secondary is a child of it that shares the same interpreter in
                    // primary.
                    u3_2 interpreter = new u3_2(25);
                    primary = interpreter;
                    DataHolder rootScope = new DataHolder((DataHolder) null, interpreter);
                    tertiary = rootScope;
                    secondary = rootScope.createChild();
                    // The registry has to exist before "require" is bound, because the value bound
                    // under that name is built from it.
                    b0_2 registry = new b0_2(5);
                    quaternary = registry;
                    ((DataHolder) tertiary).setIdentifier("require", new da_2(registry));
                    b0_2 platformRegistry = (b0_2) quaternary;
                    // A constructor reference as the Callable produces a new u8_2 each time it is
                    // called, not one shared instance.
                    Callable callable = u8_2::new;
                    platformRegistry.a.put("internal.platform", callable);
                    ((DataHolder) tertiary).setIdentifier("runtime.counter", new com.google.android.gms.internal.measurement.g_2(0.0d));
                }
            } else {
                primary = null;
                secondary = new ArrayList();
                tertiary = null;
                quaternary = "";
            }
        } else {
            // The layout visitDependency relies on: secondary maps each node to an ArrayList of
            // the nodes it depends on.
            primary = new Pools.SimplePool(10);
            secondary = new SimpleArrayMap();
            tertiary = new ArrayList();
            quaternary = new HashSet();
        }
    }

    public DataHolder(FieldValidator validator) {
    }

    /**
     * Action-mode layout: primary is the framework callback that receives every event, secondary
     * is the context used to build wrappers, tertiary caches ModeWrapper objects and quaternary
     * caches wrapped menus by their source menu.
     */
    public DataHolder(Context context, ActionMode.Callback callback) {
        this.secondary = context;
        this.primary = callback;
        this.tertiary = new ArrayList();
        this.quaternary = new SimpleArrayMap();
    }

    /**
     * Sets all four slots directly; onResponse and onFailure expect a Dialog, a Context, a
     * MyEligibleSoFRequest and an OpsCodes in that order.
     */
    public DataHolder(Object obj, Object obj2, Object obj3, Object obj4) {
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.quaternary = obj4;
    }

    /**
     * Looks up the provider for the factory's default policy and builds the balancer from it
     * straight away; if no provider is registered it throws IllegalStateException, so no
     * half-built holder with a null balancer can exist.
     */
    public DataHolder(BalancerFactory factory, LoadBalancer.Helper helper) {
        this.quaternary = factory;
        this.primary = helper;
        LoadBalancerRegistry registry = factory.registry;
        String policy = factory.defaultPolicy;
        LoadBalancerProvider provider = registry.getProvider(policy);
        this.tertiary = provider;
        if (provider != null) {
            this.secondary = provider.newLoadBalancer(helper);
        } else {
            throw new IllegalStateException(AmountUtils.concat("Could not find policy '", policy, "'. Make sure its implementation is either registered to LoadBalancerRegistry or included in META-INF/services/io.grpc.LoadBalancerProvider from your jar files."));
        }
    }

    /**
     * Layout read by onCancel: primary is the animating view, secondary is its parent and tertiary
     * is the callback run after cancellation.
     */
    public DataHolder(View view, ViewGroup viewGroup, Runnable callback, Object owner) {
        this.quaternary = owner;
        this.primary = view;
        this.secondary = viewGroup;
        this.tertiary = callback;
    }

    public DataHolder(Context context, TaskExecutor taskRunner) {
        // All four trackers are given the application context rather than the argument, so the
        // long-lived shared instance holds no reference to a shorter-lived context.
        Context applicationContext = context.getApplicationContext();
        this.primary = new BatteryChargingTracker(applicationContext, taskRunner);
        this.secondary = new BatteryNotLowTracker(applicationContext, taskRunner);
        this.tertiary = new NetworkStateTracker(applicationContext, taskRunner);
        this.quaternary = new StorageNotLowTracker(applicationContext, taskRunner);
    }

    /**
     * Builds a lookup from the metadata list: secondary holds each item's id as UTF-16 in two
     * chars per item, and tertiary is the root node into which every item is inserted by its code
     * points.
     */
    public DataHolder(Typeface typeface, MetadataList index) {
        this.quaternary = typeface;
        this.primary = index;
        this.tertiary = new EmojiNode(1024);
        // Two chars per item leaves room for a supplementary code point, which Character.toChars
        // writes as a surrogate pair; for example, three items give a six-char array, and item 1
        // is written starting at index 2.
        this.secondary = new char[((MetadataList) this.primary).listLength() * 2];
        int length = ((MetadataList) this.primary).listLength();
        for (int i2 = 0; i2 < length; i2++) {
            MetadataItem item = ((MetadataList) this.primary).list(new MetadataItem(), i2);
            Character.toChars(item.id(), (char[]) this.secondary, i2 * 2);
            // Checked before the put, because the put receives codepointsLength() - 1 as its end
            // index and a length of 0 would make that -1; a bad item throws
            // IllegalArgumentException.
            Preconditions.checkArgument(item.codepointsLength() > 0, "invalid metadata codepoint length");
            ((EmojiNode) this.tertiary).put(item, 0, item.codepointsLength() - 1);
        }
    }

    /**
     * Scope layout: primary is the parent scope (null for the root), secondary is the shared
     * interpreter, tertiary maps names to values and quaternary holds names that setIdentifier and
     * setConstant refuse to change.
     */
    public DataHolder(DataHolder dataHolder, u3_2 interpreter) {
        this.tertiary = new HashMap();
        this.quaternary = new HashMap();
        this.primary = dataHolder;
        this.secondary = interpreter;
    }

    /**
     * Persisted-bundle layout: primary is the preferences key, secondary is an empty default
     * Bundle, and tertiary stays null until loadBundle or saveBundle fills it.
     */
    public DataHolder(PreferenceStore store) {
        this.quaternary = store;
        androidx.core.util.Preconditions.checkStringNotEmpty("default_event_parameters");
        this.primary = "default_event_parameters";
        this.secondary = new Bundle();
    }

    /**
     * Room layout: deleteByKey uses the statement in tertiary and deleteAll the one in quaternary,
     * and both run against the database in primary.
     */
    public DataHolder(RoomDatabase database) {
        this.primary = database;
        this.secondary = new EntityWriter(this, database, 4);
        this.tertiary = new QueryStatement(this, database, 0);
        this.quaternary = new QueryStatement(this, database, 1);
    }

    /**
     * Each crypto constructor puts its object in a different slot and leaves the rest null, so the
     * one non-null slot tells which kind of object the holder carries.
     */
    public DataHolder(IdentityCredential identityCredential) {
        this.primary = null;
        this.secondary = null;
        this.tertiary = null;
        this.quaternary = identityCredential;
    }

    public DataHolder(Mac mac) {
        this.primary = null;
        this.secondary = null;
        this.tertiary = mac;
        this.quaternary = null;
    }

    public DataHolder(Signature signature) {
        this.primary = signature;
        this.secondary = null;
        this.tertiary = null;
        this.quaternary = null;
    }

    public DataHolder(Cipher cipher) {
        this.primary = null;
        this.secondary = cipher;
        this.tertiary = null;
        this.quaternary = null;
    }

    /**
     * Layout read by setCallbackOnce: primary is the lock object, secondary is the collection
     * whose emptiness decides whether to dispatch, and tertiary stays null until the first status
     * arrives.
     */
    public DataHolder(ChannelController controller) {
        this.quaternary = controller;
        this.primary = new Object();
        this.secondary = new HashSet();
    }

    /**
     * Synchronized so concurrent first calls build only one instance; after the first call the
     * arguments are ignored and the first instance is returned.
     */
    public static synchronized DataHolder getInstance(Context context, TaskExecutor taskRunner) {
        if (sharedInstance == null) {
            sharedInstance = new DataHolder(context, taskRunner);
        }
        return sharedInstance;
    }

    /**
     * Depth-first topological sort over the map in secondary: a node is appended to arrayList only
     * after all of its dependencies, and set holds the nodes on the current path. For example, if
     * A depends on B and B depends on C, visiting A appends C, then B, then A.
     */
    public void visitDependency(Object obj, ArrayList arrayList, HashSet set) {
        // A node already in the output returns at once, so a dependency shared by several nodes is
        // listed and walked only once.
        if (!arrayList.contains(obj)) {
            if (!set.contains(obj)) {
                set.add(obj);
                ArrayList dependencies = (ArrayList) ((SimpleArrayMap) this.secondary).getOrDefault(obj, null);
                if (dependencies != null) {
                    int size = dependencies.size();
                    for (int i = 0; i < size; i++) {
                        visitDependency(dependencies.get(i), arrayList, set);
                    }
                }
                // Taken off the path only after its dependencies are done, so a sibling that
                // reaches this node later is not mistaken for a cycle.
                set.remove(obj);
                arrayList.add(obj);
                return;
            }
            // Reached only when a node is met again while it is still on the current path, for
            // example A depending on B and B depending on A.
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
    }

    @Override // androidx.appcompat.view.ActionMode.Callback
    public boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem menuItem) {
        // The menu item is wrapped fresh on every click, while menus and modes go through caches
        // so repeated calls get the same wrapper.
        return ((ActionMode.Callback) this.primary).onActionItemClicked(getActionMode(mode), new MenuItemWrapperICS((Context) this.secondary, (SupportMenuItem) menuItem));
    }

    @Override // androidx.appcompat.view.ActionMode.Callback
    public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menuSource) {
        // Create and prepare both pass through getOrCreateMenu, so the framework callback sees the
        // same menu wrapper on both calls for a given source menu.
        return ((ActionMode.Callback) this.primary).onCreateActionMode(getActionMode(mode), getOrCreateMenu(menuSource));
    }

    @Override // androidx.appcompat.view.ActionMode.Callback
    public void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
        ((ActionMode.Callback) this.primary).onDestroyActionMode(getActionMode(mode));
    }

    /**
     * The wrapper is cached in quaternary under its source menu, and the first call for a menu
     * creates and stores it.
     */
    public Menu getOrCreateMenu(Menu menuSource) {
        Menu menu = (Menu) ((SimpleArrayMap) this.quaternary).getOrDefault(menuSource, null);
        if (menu != null) {
            return menu;
        }
        MenuWrapperICS menuWrapper = new MenuWrapperICS((Context) this.secondary, (SupportMenu) menuSource);
        ((SimpleArrayMap) this.quaternary).put(menuSource, menuWrapper);
        return menuWrapper;
    }

    @Override // androidx.appcompat.view.ActionMode.Callback
    public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menuSource) {
        return ((ActionMode.Callback) this.primary).onPrepareActionMode(getActionMode(mode), getOrCreateMenu(menuSource));
    }

    /**
     * Every animator gets the same listener from quaternary, and the entry pairs it with the given
     * int array in primary's list.
     */
    public void addAnimatorListener(int[] iArr, ValueAnimator valueAnimator) {
        AnimationEntry entry = new AnimationEntry(iArr, valueAnimator);
        valueAnimator.addListener((Animator.AnimatorListener) this.quaternary);
        ((ArrayList) this.primary).add(entry);
    }

    /**
     * Standard Room write: assert that no suspending transaction is open, borrow the shared
     * statement, and run it inside a transaction.
     */
    public void deleteAll() {
        ((RoomDatabase) this.primary).assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) this.quaternary).acquire();
        ((RoomDatabase) this.primary).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) this.primary).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.primary).endTransaction();
            ((SharedSQLiteStatement) this.quaternary).release(statement);
        }
    }

    public void deleteByKey(String str) {
        ((RoomDatabase) this.primary).assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) this.tertiary).acquire();
        // A null key is bound as SQL NULL explicitly instead of being passed to bindString.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        ((RoomDatabase) this.primary).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) this.primary).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.primary).endTransaction();
            ((SharedSQLiteStatement) this.tertiary).release(statement);
        }
    }

    /**
     * Linear search by identity of the support mode handle, skipping null entries; a mode seen for
     * the first time gets a new wrapper that is appended, so the list grows by one for each
     * distinct mode.
     */
    public ModeWrapper getActionMode(androidx.appcompat.view.ActionMode mode) {
        int size = ((ArrayList) this.tertiary).size();
        for (int i = 0; i < size; i++) {
            ModeWrapper wrapper = (ModeWrapper) ((ArrayList) this.tertiary).get(i);
            if (wrapper != null && wrapper.handle == mode) {
                return wrapper;
            }
        }
        ModeWrapper newWrapper = new ModeWrapper((Context) this.secondary, mode);
        ((ArrayList) this.tertiary).add(newWrapper);
        return newWrapper;
    }

    /**
     * The child shares this scope's interpreter and has this scope as its parent, so it sees every
     * name defined above it.
     */
    public DataHolder createChild() {
        return new DataHolder(this, (u3_2) this.secondary);
    }

    /**
     * Needs the variant-12 layout: the interpreter in primary and a DataHolder in tertiary.
     * Returns the result of the last statement, or n.b when there are none; results that are o_2
     * or m_2 are passed again through the interpreter with the given holder.
     */
    public n executeStatements(DataHolder dataHolder, o3_2... statements) {
        n result = n.b;
        for (o3_2 statement : statements) {
            result = b6_2.e(statement);
            b6_2.r((DataHolder) this.tertiary);
            if ((result instanceof com.google.android.gms.internal.measurement.o_2) || (result instanceof m_2)) {
                result = ((u3_2) this.primary).t(dataHolder, result);
            }
        }
        return result;
    }

    /**
     * The animation is cleared before the parent ends the view transition, and the callback runs
     * last so it sees the view already detached from the transition.
     */
    @Override // CancellationSignal.OnCancelListener
    public void onCancel() {
        ((View) this.primary).clearAnimation();
        ((ViewGroup) this.secondary).endViewTransition((View) this.primary);
        ((Runnable) this.tertiary).run();
    }

    /**
     * Evaluates the statements in the iterator's order in this scope; it stops at the first f_2
     * result and returns it, otherwise it returns the last result, or n.b when the list is empty.
     */
    public n evaluateList(com.google.android.gms.internal.measurement.d statements) {
        n result = n.b;
        Iterator iterator = statements.t();
        while (iterator.hasNext()) {
            Integer num = (Integer) iterator.next();
            result = ((u3_2) this.secondary).t(this, statements.r(num.intValue()));
            if (result instanceof com.google.android.gms.internal.measurement.f_2) {
                break;
            }
        }
        return result;
    }

    /**
     * The nearest scope that defines the name wins. For example, if the root holds x and a child
     * also holds x, a lookup from the child returns the child's value; if no scope up to the root
     * defines it, IllegalArgumentException is thrown.
     */
    public n getIdentifier(String str) {
        if (((Map) this.tertiary).containsKey(str)) {
            return (n) ((Map) this.tertiary).get(str);
        }
        DataHolder dataHolder = (DataHolder) this.primary;
        if (dataHolder != null) {
            return dataHolder.getIdentifier(str);
        }
        throw new IllegalArgumentException(String.format("%s is not defined", str));
    }

    /**
     * Walks the same parent chain as getIdentifier but returns false at the root instead of
     * throwing.
     */
    public boolean hasIdentifier(String str) {
        if (((Map) this.tertiary).containsKey(str)) {
            return true;
        }
        DataHolder dataHolder = (DataHolder) this.primary;
        if (dataHolder != null) {
            return dataHolder.hasIdentifier(str);
        }
        return false;
    }

    /**
     * Evaluates the value with the shared interpreter, using this holder as the scope.
     */
    public n resolveValue(n value) {
        return ((u3_2) this.secondary).t(this, value);
    }

    /**
     * The first status wins: later calls find tertiary set and return without effect. The check
     * and the store happen under the lock, and the dispatch happens after it is released, so the
     * dispatcher never runs while the lock is held.
     */
    public void setCallbackOnce(Status statusInfo) {
        boolean isEmpty;
        synchronized (this.primary) {
            if (((Status) this.tertiary) == null) {
                this.tertiary = statusInfo;
                // Dispatch happens only if secondary is empty at the moment the status is stored;
                // a status stored while it is non-empty is kept but not dispatched here.
                isEmpty = ((Collection) this.secondary).isEmpty();
            } else {
                return;
            }
        }
        if (isEmpty) {
            ((ChannelController) this.quaternary).dispatcher.dispatch(statusInfo);
        }
    }

    /**
     * Defines or removes the name in this scope only and never touches a parent; names present in
     * quaternary are left unchanged, and a null value removes the local entry.
     */
    public void setConstant(String str, n value) {
        if (((Map) this.quaternary).containsKey(str)) {
            return;
        }
        if (value == null) {
            ((Map) this.tertiary).remove(str);
        } else {
            ((Map) this.tertiary).put(str, value);
        }
    }

    /**
     * Assignment rule: if the name is not local but an ancestor defines it, the call moves up to
     * that ancestor and updates it there. For example, setting runtime.counter from the variant-12
     * child updates the root's entry; otherwise the name is set or removed locally.
     */
    public void setIdentifier(String str, n value) {
        if (!((Map) this.tertiary).containsKey(str)) {
            DataHolder parent = (DataHolder) this.primary;
            if (parent != null && parent.hasIdentifier(str)) {
                ((DataHolder) this.primary).setIdentifier(str, value);
                return;
            }
        }
        // Names listed in quaternary are never changed or removed through this call.
        if (((Map) this.quaternary).containsKey(str)) {
            return;
        }
        if (value == null) {
            ((Map) this.tertiary).remove(str);
        } else {
            ((Map) this.tertiary).put(str, value);
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable throwable) {
        // The dialog is dismissed only while it is showing, before the failure message is passed
        // on.
        if (((Dialog) this.primary).isShowing()) {
            ((Dialog) this.primary).dismiss();
        }
        com.bumptech.glide.c_2.o((Context) this.secondary, throwable.getMessage());
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        if (((Dialog) this.primary).isShowing()) {
            ((Dialog) this.primary).dismiss();
        }
        // An unsuccessful HTTP response, or a result code other than 1, changes nothing beyond
        // closing the dialog, so the stored flag and expiry keep their earlier values.
        if (response.isSuccessful()) {
            MyEligibleSoFResponse myEligibleSoFResponse = (MyEligibleSoFResponse) response.body();
            if (myEligibleSoFResponse.getResultCode() == 1) {
                // The operation id is looked up from the request's operation type; 0 means no
                // match, and then no rows are saved, but the flag and expiry below are still
                // written.
                int operationIdByType = new SofRepository((Context) this.secondary).getOperationIdByType(((MyEligibleSoFRequest) this.tertiary).getOpsCodes().getOperationType());
                if (operationIdByType != 0) {
                    ArrayList operations = new ArrayList();
                    for (SourceOfFundList sourceOfFundList : myEligibleSoFResponse.getSourceOfFundList()) {
                        SOF_OperationModal operationModal = new SOF_OperationModal();
                        operationModal.setSofId(sourceOfFundList.getSofId());
                        operationModal.setOperationID(operationIdByType);
                        operations.add(operationModal);
                    }
                    new SofRepository((Context) this.secondary).saveOperationSofs(operations);
                }
                // The key is "myEligiblebool" followed by the operation type from quaternary, not
                // from the request, so the two slots must describe the same operation.
                Hawk.put("myEligiblebool" + ((OpsCodes) this.quaternary).getOperationType(), Boolean.FALSE);
                AppPrefs.setExpiry(518400, ((OpsCodes) this.quaternary).getOperationType());
            }
        }
    }

    /**
     * Loads lazily and caches the result in tertiary. The stored text is a JSON array of objects
     * with a name in "n", a type tag in "t" and the value as text in "v"; for example,
     * [{"n":"a","t":"l","v":"5"}] yields a long 5 under "a".
     */
    public Bundle loadBundle() {
        if (((Bundle) this.tertiary) == null) {
            String string = ((PreferenceStore) this.quaternary).getPreferences().getString((String) this.primary, null);
            if (string != null) {
                try {
                    Bundle bundle = new Bundle();
                    JSONArray jSONArray = new JSONArray(string);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        // A bad entry drops only that entry; the rest of the array is still read.
                        try {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            String name = jSONObject.getString("n");
                            String type = jSONObject.getString("t");
                            // Starts at a value that none of the three tags selects, so a tag that
                            // matches no case reaches the logging branch.
                            char typeIndex = 65535;
                            // The case labels are the String hash codes of the one-character tags
                            // "d", "l" and "s", and equals confirms each match.
                            switch (type.hashCode()) {
                                case 100:
                                    if (type.equals("d")) {
                                        typeIndex = 1;
                                        break;
                                    }
                                    break;
                                case 108:
                                    if (type.equals("l")) {
                                        typeIndex = 2;
                                        break;
                                    }
                                    break;
                                case 115:
                                    if (type.equals("s")) {
                                        typeIndex = 0;
                                        break;
                                    }
                                    break;
                            }
                            if (typeIndex == 0) {
                                bundle.putString(name, jSONObject.getString("v"));
                            } else if (typeIndex == 1) {
                                bundle.putDouble(name, Double.parseDouble(jSONObject.getString("v")));
                            } else if (typeIndex != 2) {
                                MeasurementLogger logger = ((PreferenceStore) this.quaternary).runtime.logger;
                                MeasurementRuntime.checkInitialized(logger);
                                logger.output.logValue(type, "Unrecognized persisted bundle type. Type");
                            } else {
                                bundle.putLong(name, Long.parseLong(jSONObject.getString("v")));
                            }
                        } catch (JSONException | NumberFormatException unused) {
                            MeasurementLogger logger = ((PreferenceStore) this.quaternary).runtime.logger;
                            MeasurementRuntime.checkInitialized(logger);
                            logger.output.log("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    this.tertiary = bundle;
                } catch (JSONException unused2) {
                    MeasurementLogger logger = ((PreferenceStore) this.quaternary).runtime.logger;
                    MeasurementRuntime.checkInitialized(logger);
                    logger.output.log("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            // With nothing stored, or the array unreadable, the shared empty default from
            // secondary is cached and returned, so every caller gets the same Bundle object.
            if (((Bundle) this.tertiary) == null) {
                this.tertiary = (Bundle) this.secondary;
            }
        }
        return (Bundle) this.tertiary;
    }

    public void saveBundle(Bundle bundle) {
        // A null bundle is treated as empty, which removes the key rather than storing an empty
        // array.
        if (bundle == null) {
            bundle = new Bundle();
        }
        SharedPreferences.Editor editor = ((PreferenceStore) this.quaternary).getPreferences().edit();
        if (bundle.size() == 0) {
            editor.remove((String) this.primary);
        } else {
            String key = (String) this.primary;
            JSONArray jSONArray = new JSONArray();
            for (String name : bundle.keySet()) {
                Object obj = bundle.get(name);
                if (obj != null) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("n", name);
                        // Values are stored as their toString text, which loadBundle reads back
                        // with Double.parseDouble or Long.parseLong according to the tag.
                        jSONObject.put("v", obj.toString());
                        if (obj instanceof String) {
                            jSONObject.put("t", "s");
                        } else if (obj instanceof Long) {
                            jSONObject.put("t", "l");
                        } else if (obj instanceof Double) {
                            jSONObject.put("t", "d");
                        } else {
                            MeasurementLogger logger = ((PreferenceStore) this.quaternary).runtime.logger;
                            MeasurementRuntime.checkInitialized(logger);
                            logger.output.logValue(obj.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                            // Values of any other type are logged and left out of the array before
                            // it is saved, and the rest are still written.
                            continue;
                        }
                        jSONArray.put(jSONObject);
                    } catch (JSONException e) {
                        MeasurementLogger logger = ((PreferenceStore) this.quaternary).runtime.logger;
                        MeasurementRuntime.checkInitialized(logger);
                        logger.output.logValue(e, "Cannot serialize bundle value to SharedPreferences");
                    }
                }
            }
            editor.putString(key, jSONArray.toString());
        }
        // apply writes asynchronously, so the cache update below is what makes the new values
        // visible to loadBundle at once.
        editor.apply();
        // The cache becomes the bundle passed in, including any values that were not serialized,
        // so loadBundle returns them until a fresh instance reads from preferences again.
        this.tertiary = bundle;
    }
}
