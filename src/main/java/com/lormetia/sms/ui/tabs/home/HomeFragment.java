/*
 * Home tab screen that builds the main menu and ties each tile to a click listener carrying an
 * integer code. It also watches the HomeViewModel's online, balance, loading and unread-count
 * values and shows stories read from the Hawk key "story". All startup work runs in onCreateView:
 * it reads cached Hawk values, clears SMS timing keys when the eligible version changes, handles
 * the messaging token and topic, and may send actor-search and refer-log requests. Stories reach
 * the icon view through refreshStories and a dialog through showStoryDialog. loadStory either
 * opens the cached stories or fetches them, depending on storyLoaded. onSofItemAction writes an
 * item's hide flag to SQLite and then reloads balances.
 */
package com.lormetia.sms.ui.tabs.home;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import api.interfaces.APIInterface;
import api.modals.ListOfAllSof;
import api.modals.MainRecruiter;
import api.modals.NewReferModel;
import api.modals.StoryData;
import api.modals.Version;
import api.modals.request.SearchActorRequest;
import api.modals.request.StoryRequest;

import app.account.ServiceMenuSheet;
import app.adapter.ClickHandler2;
import app.billing.NavigationClickListener;
import app.billing.ResponseCallback;
import app.billing.StoryResponseListener;
import app.db.SofRepository;
import app.database.DatabaseHelper;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.SubscribeCompleteListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.Story.StoryIconView;
import com.lormetia.sms.helpers.RequestIdHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import common.StoryReceiver;
import androidx.lifecycle.ViewModelProvider;

import network.ApiClientProvider;

import story.StoryDialogFragment;
import story.StoryItem;

import listener.StoryCloseListener;
import listener.StoryListener;

import app.util.DialogUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import app.story.HeaderInfo;

import ui.home.ActorResponseListener;
import ui.home.AlertDismissListener;
import ui.home.HomeClickListener;
import ui.home.HomeObserver;
import ui.home.HomeViewModel;

import session.SessionUtils;

import settings.AppSettings;

public class HomeFragment extends Fragment implements AppSettings, StoryListener, StoryCloseListener {
    public ViewPager introViewPager;

    /**
     * Fallback for "CUS_Type" when nothing is stored; since it is 0 and not -1, the upgrade tile
     * stays hidden in that case.
     */
    public static final int DEFAULT_VALUE = 0;
    public HomeViewModel viewModel;
    public TabLayout tabLayout;
    public ImageButton notificationButton;
    public TextView badgeTextView;
    public ProgressBar progressBar;
    public CircleImageView recruiterImage;
    public LinearLayout remindersLayout;
    public LinearLayout upgradeProfileLayout;
    public StoryIconView storyIconView;
    public Dialog dialog;
    public boolean isOnline;



    /**
     * Read by loadStory: false opens the cached stories at once, true sends a request to the
     * server.
     */
    public boolean storyLoaded;
    /**
     * -1 until onSofItemAction records the position of the item acted on.
     */
    public int selectedPosition = -1;
    /**
     * Builds one StoryItem per cached StoryData and opens them in a dialog; when the cache is null
     * or empty, nothing is shown. A date that fails to parse ends the loop, but the dialog still
     * opens with the items built so far; for example, with three stories and a bad date in the
     * second, only the first is shown.
     */
    public void showStoryDialog() {
        ArrayList<StoryItem> myStoryItems = new ArrayList<>();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());

        // Parsed times are read in the zone named here rather than in the device's default zone.
        TimeZone tz = TimeZone.getTimeZone("UTC-3");
        format.setTimeZone(tz);

        ArrayList<StoryData> stories = Hawk.get("story");
        if (stories != null && stories.size() != 0) {
            try {
                for (StoryData data :
                        stories) {
                    myStoryItems.add(new StoryItem(data.getUrl(), format.parse(data.getCreated_at()), data.getDesc(), data.getType(),data.getId()));

                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                FragmentManager fragmentManager = getChildFragmentManager();

                Bundle storyCollection = new Bundle();
                HeaderInfo videoHeaderInfo = new HeaderInfo();


                // Items go in as a Serializable ArrayList, so each StoryItem must itself be
                // serializable whenever the Bundle is written out.
                storyCollection.putSerializable("IMAGES", myStoryItems);
                storyCollection.putLong("DURATION", 10000);

                // The header's timestamp slot carries the app name string rather than a time.
                videoHeaderInfo.setTimestamp(getString(R.string.app_name));
                videoHeaderInfo.setUserName("المتجر النموذجي");
                videoHeaderInfo.setHandle("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/logo.png?alt=media&token=YOUR_TOKEN");

                ResponseCallback responseCallback = new ResponseCallback(7,this,stories);
                StoryDialogFragment storyDialog = new StoryDialogFragment();


                storyCollection.putSerializable("HEADER_INFO", videoHeaderInfo);

                storyDialog.setArguments(storyCollection);
                storyDialog.setResponseCallback(responseCallback);
                storyDialog.setStoryListener(this);

                // Shown through the child fragment manager, so the dialog belongs to this
                // fragment. Any exception while building or showing it, such as show being called
                // after state is saved, is swallowed and no dialog appears.
                storyDialog.show(fragmentManager, "f");
            }catch (Exception ex){

            }

        }



    }

    /**
     * One final instance per fragment, so onDestroyView unregisters the same object that
     * onCreateView registered under "custom-action-ref".
     */
    public final StoryReceiver refReceiver = new StoryReceiver(4, this);

    /**
     * Context and listener are set on the icon view before its items. Without cached stories, a
     * single empty StoryItem is passed so the view still has one entry. A parse failure skips
     * setImageUris entirely, which leaves the view as it was, unlike showStoryDialog, which still
     * shows a partial list.
     */
    public void refreshStories() {
        ArrayList<StoryItem> myStoryItems = new ArrayList<>();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        ArrayList<StoryData> stories = Hawk.get("story");
        TimeZone tz = TimeZone.getTimeZone("UTC-3");
        format.setTimeZone(tz);
        storyIconView.setContext(getContext());
        storyIconView.setListener(this);

        if (stories != null && stories.size() != 0) {

            try {
                for (StoryData data :
                        stories) {
                    myStoryItems.add(new StoryItem(data.getUrl(), format.parse(data.getCreated_at()), data.getDesc(), data.getType(),data.getId()));
                }
                storyIconView.setImageUris(myStoryItems);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {

            myStoryItems.add(new StoryItem());
            storyIconView.setImageUris(myStoryItems);


        }



    }

    /**
     * Reads the cached list on every call; it expects that list to exist and position to lie
     * between 0 and size-1.
     */
    public static int getStoryId(int position) {
        ArrayList<StoryData> data = Hawk.get("story");
        return data.get(position).getId();
    }

    public void showSmsAlert() {

        Context c = getContext();
        CharSequence title = getString(R.string.sms_alert_title);

        // The dismissal of the warning is handled by AlertDismissListener with code 1, bound to
        // this fragment.
        DialogUtils.showWarningDialog(c, getString(R.string.cant_by_sms), false, new AlertDismissListener(this, 1));


    }

    /**
     * The request code is not checked, so a RESULT_OK from any activity started here reloads
     * balances, while a cancelled result leaves them unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onResultHome", "ok");
        if (resultCode == Activity.RESULT_OK) {
            viewModel.loadBalances();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("homeF", "onViewCreated");

    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("homeF", "onCreateView");
        View rootView = inflater.inflate(R.layout.new_fragment_home, container, false);
        Application app = requireActivity().getApplication();
        DialogUtils.checkParameterNotNull(app, "application");
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(app);
        DialogUtils.checkNotNull(factory);
        // Scoped to this fragment rather than to its view, so the same HomeViewModel is returned
        // when the view is rebuilt.
        viewModel = (HomeViewModel) new ViewModelProvider(this, factory).get(HomeViewModel.class);
        RecyclerView recyclerView = rootView.findViewById(R.id.rvSOF);
        introViewPager = rootView.findViewById(R.id.intro_view_pager);
        progressBar = rootView.findViewById(R.id.prSof);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        storyIconView = rootView.findViewById(R.id.ivStory);
        notificationButton = rootView.findViewById(R.id.imageButton_notifcation);
        LinearLayout lyBills = rootView.findViewById(R.id.lyBills);
        LinearLayout lyTranList = rootView.findViewById(R.id.lyTranList);
        LinearLayout lyPurchases = rootView.findViewById(R.id.lyPurchases);
        LinearLayout lyCashOut = rootView.findViewById(R.id.lyCashOut);
        LinearLayout lyTransfer = rootView.findViewById(R.id.lyTransfer);
        badgeTextView = rootView.findViewById(R.id.badge_textView);
        LinearLayout lyReg = rootView.findViewById(R.id.lyReg);
        // Every tile gets a listener built from this fragment and an integer code; tiles sharing a
        // listener class differ only by that code.
        lyReg.setOnClickListener(new NavigationClickListener(this, 2));
        LinearLayout lyApplication = rootView.findViewById(R.id.lyApplications);
        lyApplication.setOnClickListener(new HomeClickListener(this, 0));
        LinearLayout lyCollection = rootView.findViewById(R.id.lyCollection);
        lyCollection.setOnClickListener(new HomeClickListener(this, 7));
        remindersLayout = rootView.findViewById(R.id.lyRem);


        LinearLayout lyDCard = rootView.findViewById(R.id.lyDCard);
        lyDCard.setOnClickListener(new HomeClickListener(this, 8));
        remindersLayout.setOnClickListener(new HomeClickListener(this, 9));

        LinearLayout lyDonate = rootView.findViewById(R.id.lyDonate);
        lyDonate.setOnClickListener(new HomeClickListener(this, 10));

        LinearLayout lyClaim = rootView.findViewById(R.id.lyClaim);
        lyClaim.setOnClickListener(new HomeClickListener(this, 11));

        LinearLayout lyFavorite = rootView.findViewById(R.id.lyFavorite);
        lyFavorite.setOnClickListener(new HomeClickListener(this, 12));

        recruiterImage = rootView.findViewById(R.id.iv_req);

        // The recruiter image is hidden when nothing is cached or the URL is null or empty;
        // otherwise Glide loads it, showing the no_image placeholder until then.
        MainRecruiter mainRecruiter = Hawk.get(getString(R.string.main_recruiter), null);
        if (mainRecruiter == null || mainRecruiter.getUrl() == null || mainRecruiter.getUrl().isEmpty()) {
            recruiterImage.setVisibility(View.GONE);
        } else {
            recruiterImage.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(getContext()).load((mainRecruiter.getUrl())).apply(new RequestOptions().placeholder(R.drawable.no_image).dontAnimate()).into(recruiterImage);
        }

        // The click handler is attached in both cases and receives the recruiter as read, which
        // may be null.
        recruiterImage.setOnClickListener(new ClickHandler2(this, mainRecruiter, 6));


        upgradeProfileLayout = rootView.findViewById(R.id.lyUpgradeProfile);
        lyCashOut.setOnClickListener(new HomeClickListener(this, 13));
        lyPurchases.setOnClickListener(new HomeClickListener(this, 14));
        lyTransfer.setOnClickListener(new HomeClickListener(this, 1));
        LinearLayout lyRecharge = rootView.findViewById(R.id.lyRecharge);
        lyRecharge.setOnClickListener(new HomeClickListener(this, 2));
        lyTranList.setOnClickListener(new HomeClickListener(this, 3));
        lyBills.setOnClickListener(new HomeClickListener(this, 4));
        // Utility bills opens the service bottom sheet with the fixed value "3" instead of using a
        // HomeClickListener code.
        rootView.findViewById(R.id.lyUtilityBills).setOnClickListener(v -> showBottomSheet("3"));
        notificationButton.setOnClickListener(new HomeClickListener(this, 5));
        upgradeProfileLayout.setOnClickListener(new HomeClickListener(this, 6));

        // Observers are bound to the view's lifecycle, so they stop at onDestroyView and a new
        // view subscribes fresh without duplicates.
        viewModel.unreadCount.observe(getViewLifecycleOwner(), new HomeObserver(this, 3));
        // Must run after storyIconView is looked up above, since it sets the view's context and
        // listener.
        refreshStories();

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refReceiver, new IntentFilter("custom-action-ref"));


        FirebaseInAppMessaging.getInstance().triggerEvent("new");

        // The stored eligible version (default 0) is compared with the config's value (-1 when
        // there is no config). With neither stored: 0 != -1, so the keys are cleared and -1 is
        // stored; on the next view creation, -1 == -1 and nothing is cleared.
        long el = Hawk.get("elSofVer", 0L);
        long sofVer = -1L;
        Version v = Hawk.get("vCONFIG", null);
        if (v != null) {
            sofVer = v.getEligibleSoF();
        }


        boolean equal = el == sofVer;

        if (!equal) {
            // SMS tasks
            Hawk.delete("endSmsTime35");
            Hawk.delete("endSmsTime7");
            Hawk.delete("endSmsTime8");
            Hawk.delete("endSmsTime4");
            Hawk.delete("endSmsTime48");
            Hawk.delete("endSmsTime13");
            Hawk.delete("endSmsTime46");
            Hawk.delete("endSmsTime157");
            Hawk.delete("endSmsTime141");
            Hawk.delete("endSmsTime42");
            Hawk.delete("endSmsTime22");

            Version v2 = Hawk.get("vCONFIG", null);
            Hawk.put("elSofVer", v2 != null ? v2.getEligibleSoF() : -1L);

        }

        // The flag defaults to true when absent; any exception while reading it leaves it false,
        // which skips the token request.
        boolean hasUpdate = false;
        try {
            hasUpdate = Hawk.get("FCM_UPDATE", true);
        } catch (Exception ex) {

        }

        if (hasUpdate) {
            // The token result goes to HomeObserver with code 4.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new HomeObserver(this, 4));
        }

        boolean subscribe = Hawk.get("subscribe", false);
        // While the stored flag is false, every view creation subscribes again to the topic named
        // after the app's package.
        if (!subscribe) {
            FirebaseMessaging.getInstance().subscribeToTopic(getContext().getPackageName()).addOnCompleteListener(new SubscribeCompleteListener(16));
        }
        int customerType = Hawk.get("CUS_Type", DEFAULT_VALUE);


        // Only a stored customer type of -1 shows the upgrade tile; any other value, including the
        // 0 default, hides it.
        if (customerType == -1) {
            upgradeProfileLayout.setVisibility(View.VISIBLE);
        } else {
            upgradeProfileLayout.setVisibility(View.GONE);
        }

        // The actor search runs only when no actor info is cached. SessionUtils.init is called
        // before getMsisdn so the number is available.
        if (Hawk.get("ACTOR_INFO", null) == null) {
            SearchActorRequest sr = new SearchActorRequest();
            SessionUtils.init(getContext());
            sr.setActorIdentifier(SessionUtils.getMsisdn());
            sr.setRequestId(RequestIdHelper.generateRequestId());
            ((APIInterface) ApiClientProvider.getInstance(getContext()).getApi()).searchActor(sr).enqueue(new ActorResponseListener(this, 2));
        }

        customerType = Hawk.get("CUS_Type", DEFAULT_VALUE);

        NewReferModel newReferModel = Hawk.get("REFM", null);


        // The saved refer model is sent only for a type -1 customer, after it is stamped with the
        // current number and a new request id.
        if (newReferModel != null && customerType == -1) {
            SessionUtils.init(getContext());
            newReferModel.setMobile(SessionUtils.getMsisdn());
            newReferModel.setRequestId(RequestIdHelper.generateRequestId());
            ((APIInterface) ApiClientProvider.getInstance(getContext()).getApi()).saveLog(newReferModel).enqueue(new ResponseCallback(6, this, newReferModel));

        }


        viewModel.isOnline.observe(getViewLifecycleOwner(), new HomeObserver(this, 0));


        viewModel.balances.observe(getViewLifecycleOwner(), new HomeObserver(this, 1));

        viewModel.loadingState.observe(getViewLifecycleOwner(), new HomeObserver(this, 2));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver registered in onCreateView goes with the view, so a new view registers it once.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refReceiver);
    }


    /**
     * Action 1 flips the hide flag between 1 and 0 (for example 1 becomes 0) and writes it to the
     * SOF row whose sofId matches. Action 2 sets the loading state to 1 first. Every action,
     * including other codes, ends by reloading balances.
     */
    @Override
    public void onSofItemAction(int position, ListOfAllSof sOF, int action) {
        selectedPosition = position;
        if (action == 1) { // hide

            if (sOF.isHide() == 1) {
                sOF.setHide(0);
            } else {
                sOF.setHide(1);
            }

            SofRepository repository = viewModel.sofRepository;
            // The database is opened with the repository's context and then closed within this
            // call.
            Context context = (Context) repository.context;
            try {
                SQLiteOpenHelper helper = new DatabaseHelper(context);
                SQLiteDatabase db = helper.getWritableDatabase();
                try {
                    ContentValues values = new ContentValues();
                    values.put("isHide", sOF.isHide());
                    db.update("SOF", values, "sofId = ?", new String[]{String.valueOf(sOF.getSofId())});
                } catch (Exception e) {
                }
                // The inner catch covers a failed update, so the database and helper are still
                // closed afterwards.
                db.close();
                helper.close();
            } catch (Exception e) {
            }


        } else if (action == 2) {
            viewModel.loadingState.setValue(1);
        }
        viewModel.loadBalances();


    }


    /**
     * The sheet gets the given value and this fragment, and is shown on the child fragment
     * manager.
     */
    public void showBottomSheet(String phone) {
        ServiceMenuSheet bottomSheetFragment = new ServiceMenuSheet(phone, this);
        bottomSheetFragment.show(getChildFragmentManager(), "Bottmsheet");
    }



@SuppressWarnings("InlinedApi")
public void loadStory(boolean retry) {
    if (!storyLoaded) {
        showStoryDialog();
    } else {

        if (retry) {
            Context context = getContext();
            getContext().getString(R.string.dialog_message);
            Dialog progressDialog = DialogUtils.showLoadingDialogForContext(context);
            StoryRequest storyRequest = new StoryRequest();
            storyRequest.setRequestId(RequestIdHelper.generateRequestId());
            storyRequest.setId(Hawk.get("sID", 0));

            ((APIInterface) ApiClientProvider.getInstance(getContext()).getApi()).getStory(storyRequest).enqueue(new StoryResponseListener(9, this, progressDialog));

        } else {
            StoryRequest storyRequest = new StoryRequest();
            storyRequest.setRequestId(RequestIdHelper.generateRequestId());
            storyRequest.setId(Hawk.get("sID", 0));


            ((APIInterface) ApiClientProvider.getInstance(getContext()).getApi()).getStory(storyRequest).enqueue(new ActorResponseListener(this, 0));
        }
    }

}

}
