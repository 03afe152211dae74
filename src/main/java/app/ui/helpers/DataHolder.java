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

import androidx.emoji2.text.q_2;
import androidx.emoji2.text.v_2;
import androidx.lifecycle.b0_2;

import actionmode.ModeCallback;
import actionmode.ModeHandle;
import actionmode.ModeWrapper;

import app.amount.AmountUtils;

import anim.AnimationEntry;

import api.modals.OpsCodes;
import api.modals.SourceOfFundList;
import api.modals.request.MyEligibleSoFRequest;
import api.modals.response.MyEligibleSoFResponse;

import checks.Conditions;

import com.google.android.gms.internal.measurement.b6_2;
import com.google.android.gms.internal.measurement.da_2;
import com.google.android.gms.internal.measurement.m_2;
import com.google.android.gms.internal.measurement.n;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.u8_2;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.modal.SOF_OperationModal;

import app.db.AnalyticsLogger;
import app.db.AnalyticsRuntime;
import app.db.PreferenceStore;
import app.db.SofRepository;

import containers.ArrayBackedMap;
import containers.IndexedCollection;
import containers.LongIndexedCollection;

import prefs.AppPrefs;
import core.BalancerFactory;
import core.BalancerHelper;
import core.ChannelController;

import dialogs.DialogUtils;

import menuitems.MenuItemSupport;

import menus.BillFieldClickListener;
import menus.MenuItemAdapter;
import menus.MenuSource;

import metadata.EmojiIndex;
import metadata.FlatTable;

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

import pools.ObjectPool;
import pools.PoolSlot;

import queries.EntityWriter;
import queries.QueryStatement;

import rpc.PolicyRegistry;
import rpc.StatusInfo;

import signals.CancelListener;

import sql.SqlStatement;

import storage.LocalDatabase;
import storage.PreparedQuery;

import tasks.TaskRunner;

import validation.FieldValidator;

public final class DataHolder implements ModeCallback, CancelListener, Callback {
    public static DataHolder sharedInstance;

    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    // The variant selects which set of fields gets initialised.
    public DataHolder(int variant) {
        if (variant != 4) {
            if (variant == 7) {
                primary = new IndexedCollection();
                secondary = new SparseArray();
                tertiary = new LongIndexedCollection();
                quaternary = new IndexedCollection();
            } else if (variant == 15) {
                primary = new ArrayList();
                secondary = null;
                tertiary = null;
                quaternary = new androidx.appcompat.widget.d(5, this);
            } else if (variant != 11) {
                if (variant != 12) {
                    primary = new ObjectPool(256, 0);
                    secondary = new ObjectPool(256, 0);
                    tertiary = new ObjectPool(256, 0);
                    quaternary = new PoolSlot[32];
                } else {
                    u3_2 interpreter = new u3_2(25);
                    primary = interpreter;
                    DataHolder rootScope = new DataHolder((DataHolder) null, interpreter);
                    tertiary = rootScope;
                    secondary = rootScope.createChild();
                    b0_2 registry = new b0_2(5);
                    quaternary = registry;
                    ((DataHolder) tertiary).setIdentifier("require", new da_2(registry));
                    b0_2 platformRegistry = (b0_2) quaternary;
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
            primary = new ObjectPool(10, 1);
            secondary = new ArrayBackedMap();
            tertiary = new ArrayList();
            quaternary = new HashSet();
        }
    }

    public DataHolder(FieldValidator validator) {
    }

    public DataHolder(Context context, ActionMode.Callback callback) {
        this.secondary = context;
        this.primary = callback;
        this.tertiary = new ArrayList();
        this.quaternary = new ArrayBackedMap();
    }

    public DataHolder(Object obj, Object obj2, Object obj3, Object obj4) {
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.quaternary = obj4;
    }

    public DataHolder(BalancerFactory factory, BalancerHelper helper) {
        this.quaternary = factory;
        this.primary = helper;
        PolicyRegistry registry = factory.registry;
        String policy = factory.defaultPolicy;
        DialogUtils provider = registry.lookup(policy);
        this.tertiary = provider;
        if (provider != null) {
            this.secondary = provider.createBalancer(helper);
        } else {
            throw new IllegalStateException(AmountUtils.concat("Could not find policy '", policy, "'. Make sure its implementation is either registered to LoadBalancerRegistry or included in META-INF/services/io.grpc.LoadBalancerProvider from your jar files."));
        }
    }

    public DataHolder(View view, ViewGroup viewGroup, androidx.fragment.app.g_2 callback, androidx.fragment.app.j_2 owner) {
        this.quaternary = owner;
        this.primary = view;
        this.secondary = viewGroup;
        this.tertiary = callback;
    }

    public DataHolder(Context context, TaskRunner taskRunner) {
        Context applicationContext = context.getApplicationContext();
        this.primary = new ToolbarMenuListener(applicationContext, taskRunner);
        this.secondary = new PhoneInputFilter(applicationContext, taskRunner);
        this.tertiary = new MobileTransferFragment(applicationContext, taskRunner);
        this.quaternary = new StateTracker(applicationContext, taskRunner);
    }

    public DataHolder(Typeface typeface, EmojiIndex index) {
        this.quaternary = typeface;
        this.primary = index;
        this.tertiary = new v_2(1024);
        // length of the metadata vector
        FlatTable table = (EmojiIndex) this.primary;
        int offset = table.fieldOffset(6);
        int count;
        if (offset != 0) {
            int position = offset + table.position;
            int vector = table.buffer.getInt(position) + position;
            count = table.buffer.getInt(vector);
        } else {
            count = 0;
        }
        this.secondary = new char[count * 2];
        FlatTable table2 = (EmojiIndex) this.primary;
        int offset2 = table2.fieldOffset(6);
        int length;
        if (offset2 != 0) {
            int position = offset2 + table2.position;
            int vector = table2.buffer.getInt(position) + position;
            length = table2.buffer.getInt(vector);
        } else {
            length = 0;
        }
        for (int i2 = 0; i2 < length; i2++) {
            q_2 emoji = new q_2(this, i2);
            FlatTable item = emoji.c();
            int idOffset = item.fieldOffset(4);
            Character.toChars(idOffset != 0 ? item.buffer.getInt(idOffset + item.position) : 0, (char[]) this.secondary, i2 * 2);
            Conditions.require("invalid metadata codepoint length", emoji.b() > 0);
            ((v_2) this.tertiary).a(emoji, 0, emoji.b() - 1);
        }
    }

    public DataHolder(DataHolder dataHolder, u3_2 interpreter) {
        this.tertiary = new HashMap();
        this.quaternary = new HashMap();
        this.primary = dataHolder;
        this.secondary = interpreter;
    }

    public DataHolder(PreferenceStore store) {
        this.quaternary = store;
        androidx.core.util.Preconditions.checkStringNotEmpty("default_event_parameters");
        this.primary = "default_event_parameters";
        this.secondary = new Bundle();
    }

    public DataHolder(LocalDatabase database) {
        this.primary = database;
        this.secondary = new EntityWriter(this, database, 4);
        this.tertiary = new QueryStatement(this, database, 0);
        this.quaternary = new QueryStatement(this, database, 1);
    }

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

    public DataHolder(ChannelController controller) {
        this.quaternary = controller;
        this.primary = new Object();
        this.secondary = new HashSet();
    }

    public static synchronized DataHolder getInstance(Context context, TaskRunner taskRunner) {
        if (sharedInstance == null) {
            sharedInstance = new DataHolder(context, taskRunner);
        }
        return sharedInstance;
    }

    public void visitDependency(Object obj, ArrayList arrayList, HashSet set) {
        if (!arrayList.contains(obj)) {
            if (!set.contains(obj)) {
                set.add(obj);
                ArrayList dependencies = (ArrayList) ((ArrayBackedMap) this.secondary).getOrDefault(obj, null);
                if (dependencies != null) {
                    int size = dependencies.size();
                    for (int i = 0; i < size; i++) {
                        visitDependency(dependencies.get(i), arrayList, set);
                    }
                }
                set.remove(obj);
                arrayList.add(obj);
                return;
            }
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
    }

    @Override // ModeCallback
    public boolean onActionItemSelected(ModeHandle mode, MenuItem menuItem) {
        return ((ActionMode.Callback) this.primary).onActionItemClicked(getActionMode(mode), new MenuItemAdapter((Context) this.secondary, (MenuItemSupport) menuItem));
    }

    @Override // ModeCallback
    public boolean onCreateActionMode2(ModeHandle mode, MenuSource menuSource) {
        return ((ActionMode.Callback) this.primary).onCreateActionMode(getActionMode(mode), getOrCreateMenu(menuSource));
    }

    @Override // ModeCallback
    public void onDestroyActionMode2(ModeHandle mode) {
        ((ActionMode.Callback) this.primary).onDestroyActionMode(getActionMode(mode));
    }

    public Menu getOrCreateMenu(MenuSource menuSource) {
        Menu menu = (Menu) ((ArrayBackedMap) this.quaternary).getOrDefault(menuSource, null);
        if (menu != null) {
            return menu;
        }
        BillFieldClickListener billFieldClickListener = new BillFieldClickListener((Context) this.secondary, menuSource);
        ((ArrayBackedMap) this.quaternary).put(menuSource, billFieldClickListener);
        return billFieldClickListener;
    }

    @Override // ModeCallback
    public boolean onPrepareActionMode2(ModeHandle mode, MenuSource menuSource) {
        return ((ActionMode.Callback) this.primary).onPrepareActionMode(getActionMode(mode), getOrCreateMenu(menuSource));
    }

    public void addAnimatorListener(int[] iArr, ValueAnimator valueAnimator) {
        AnimationEntry entry = new AnimationEntry(iArr, valueAnimator);
        valueAnimator.addListener((Animator.AnimatorListener) this.quaternary);
        ((ArrayList) this.primary).add(entry);
    }

    public void deleteAll() {
        ((LocalDatabase) this.primary).checkThread();
        SqlStatement statement = ((PreparedQuery) this.quaternary).acquire();
        ((LocalDatabase) this.primary).beginTransaction();
        try {
            statement.executeUpdate();
            ((LocalDatabase) this.primary).markSuccessful();
        } finally {
            ((LocalDatabase) this.primary).endTransaction();
            ((PreparedQuery) this.quaternary).release(statement);
        }
    }

    public void deleteByKey(String str) {
        ((LocalDatabase) this.primary).checkThread();
        SqlStatement statement = ((PreparedQuery) this.tertiary).acquire();
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        ((LocalDatabase) this.primary).beginTransaction();
        try {
            statement.executeUpdate();
            ((LocalDatabase) this.primary).markSuccessful();
        } finally {
            ((LocalDatabase) this.primary).endTransaction();
            ((PreparedQuery) this.tertiary).release(statement);
        }
    }

    public ModeWrapper getActionMode(ModeHandle mode) {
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

    public DataHolder createChild() {
        return new DataHolder(this, (u3_2) this.secondary);
    }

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

    @Override // CancelListener
    public void onCancel() {
        ((View) this.primary).clearAnimation();
        ((ViewGroup) this.secondary).endViewTransition((View) this.primary);
        ((androidx.fragment.app.g_2) this.tertiary).a();
    }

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

    public n resolveValue(n value) {
        return ((u3_2) this.secondary).t(this, value);
    }

    public void setCallbackOnce(StatusInfo statusInfo) {
        boolean isEmpty;
        synchronized (this.primary) {
            if (((StatusInfo) this.tertiary) == null) {
                this.tertiary = statusInfo;
                isEmpty = ((Collection) this.secondary).isEmpty();
            } else {
                return;
            }
        }
        if (isEmpty) {
            ((ChannelController) this.quaternary).dispatcher.dispatch(statusInfo);
        }
    }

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

    public void setIdentifier(String str, n value) {
        if (!((Map) this.tertiary).containsKey(str)) {
            DataHolder parent = (DataHolder) this.primary;
            if (parent != null && parent.hasIdentifier(str)) {
                ((DataHolder) this.primary).setIdentifier(str, value);
                return;
            }
        }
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
        if (response.isSuccessful()) {
            MyEligibleSoFResponse myEligibleSoFResponse = (MyEligibleSoFResponse) response.body();
            if (myEligibleSoFResponse.getResultCode() == 1) {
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
                Hawk.put("myEligiblebool" + ((OpsCodes) this.quaternary).getOperationType(), Boolean.FALSE);
                AppPrefs.setExpiry(518400, ((OpsCodes) this.quaternary).getOperationType());
            }
        }
    }

    public Bundle loadBundle() {
        if (((Bundle) this.tertiary) == null) {
            String string = ((PreferenceStore) this.quaternary).getPreferences().getString((String) this.primary, null);
            if (string != null) {
                try {
                    Bundle bundle = new Bundle();
                    JSONArray jSONArray = new JSONArray(string);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        try {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            String name = jSONObject.getString("n");
                            String type = jSONObject.getString("t");
                            char typeIndex = 65535;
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
                                AnalyticsLogger logger = ((AnalyticsRuntime) ((PreferenceStore) this.quaternary).runtime).logger;
                                AnalyticsRuntime.checkInitialized(logger);
                                logger.output.logValue(type, "Unrecognized persisted bundle type. Type");
                            } else {
                                bundle.putLong(name, Long.parseLong(jSONObject.getString("v")));
                            }
                        } catch (JSONException | NumberFormatException unused) {
                            AnalyticsLogger logger = ((AnalyticsRuntime) ((PreferenceStore) this.quaternary).runtime).logger;
                            AnalyticsRuntime.checkInitialized(logger);
                            logger.output.logMessage("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    this.tertiary = bundle;
                } catch (JSONException unused2) {
                    AnalyticsLogger logger = ((AnalyticsRuntime) ((PreferenceStore) this.quaternary).runtime).logger;
                    AnalyticsRuntime.checkInitialized(logger);
                    logger.output.logMessage("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            if (((Bundle) this.tertiary) == null) {
                this.tertiary = (Bundle) this.secondary;
            }
        }
        return (Bundle) this.tertiary;
    }

    public void saveBundle(Bundle bundle) {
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
                        jSONObject.put("v", obj.toString());
                        if (obj instanceof String) {
                            jSONObject.put("t", "s");
                        } else if (obj instanceof Long) {
                            jSONObject.put("t", "l");
                        } else if (obj instanceof Double) {
                            jSONObject.put("t", "d");
                        } else {
                            AnalyticsLogger logger = ((AnalyticsRuntime) ((PreferenceStore) this.quaternary).runtime).logger;
                            AnalyticsRuntime.checkInitialized(logger);
                            logger.output.logValue(obj.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                            continue;
                        }
                        jSONArray.put(jSONObject);
                    } catch (JSONException e) {
                        AnalyticsLogger logger = ((AnalyticsRuntime) ((PreferenceStore) this.quaternary).runtime).logger;
                        AnalyticsRuntime.checkInitialized(logger);
                        logger.output.logValue(e, "Cannot serialize bundle value to SharedPreferences");
                    }
                }
            }
            editor.putString(key, jSONArray.toString());
        }
        editor.apply();
        this.tertiary = bundle;
    }
}
