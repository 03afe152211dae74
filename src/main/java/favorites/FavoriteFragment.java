/*
 * Full-screen dialog fragment that shows favorite contacts in four horizontal lists, one per
 * contact type 0–3. Type 0 goes to favoriteRecycler, 1 to billRecycler, 2 to phoneRecycler and 3
 * to yemenetRecycler. onCreateView and onResult hide every section, then call loadFavorites for
 * each type; that method re-shows the sections that have contacts and binds their adapters. Add
 * icons and contact clicks open ContactBottomSheets whose FavoriteMenuHandler calls onResult, so
 * every sheet result reloads all four lists. The fragment also handles camera permission for the
 * QR scanner and appends picked phone contacts to the Hawk list "ContactFavorite".
 */
package favorites;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ContactBottomSheet;
import app.adapter.ContactClickListener;
import app.adapter.FavoriteAdapter;
import app.billing.BillPaymentRequestFragment;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.dialog.Scanner;
import com.lormetia.sms.modal.Contact;
import listener.ResultListener;
import androidx.core.app.ActivityCompat;
import app.core.ContactRepository;
import app.util.DialogUtils;

import java.util.ArrayList;

public class FavoriteFragment extends DialogFragment implements View.OnClickListener, ContactClickListener, ResultListener {
    /**
     * Set to 0 in the static block at the end of the class.
     */
    public static final int DEFAULT_TYPE;
    /**
     * Starts false and is only ever set to true, by any loadFavorites call that finds contacts of
     * its type; it decides whether emptyView is shown.
     */
    public boolean hasItems;

    public RecyclerView favoriteRecycler;


    public LinearLayout favoriteLayout;
    public ImageView addContactButton;
    /**
     * Stores the activity to launch once the camera permission request (code 1) is granted.
     */
    public Class scannerClass;
    public Toolbar toolbar;
    public RecyclerView phoneRecycler;
    public LinearLayout phoneLayout;
    public RecyclerView billRecycler;
    public LinearLayout billLayout;
    public RecyclerView yemenetRecycler;
    public LinearLayout yemenetLayout;
    public ImageView yemenetIcon;
    public LinearLayout emptyView;

    public FavoriteFragment() {
        new ArrayList();
        new ArrayList();
        this.hasItems = false;
    }

    @Override
    public final View onCreateView(LayoutInflater themedInflater, ViewGroup container, Bundle savedInstanceState) {
        View mainLayout = themedInflater.inflate(R.layout.favorite_fragment, container, false);
        this.toolbar = mainLayout.findViewById(R.id.toolbar);
        this.toolbar.setTitle(getString(R.string.favorite));
        this.addContactButton = mainLayout.findViewById(R.id.addContect);
        this.favoriteRecycler = mainLayout.findViewById(R.id.rvfavorite);
        this.phoneRecycler = mainLayout.findViewById(R.id.rvfavoritephone);
        RecyclerView yemenetFavoriteRecycler = mainLayout.findViewById(R.id.rvfavoriteyemenet);
        this.billRecycler = mainLayout.findViewById(R.id.rvfavoritebill);
        this.favoriteLayout = mainLayout.findViewById(R.id.rvfavoriteLin);
        this.phoneLayout = mainLayout.findViewById(R.id.rvfavoritephoneLin);
        this.yemenetLayout = mainLayout.findViewById(R.id.lyFavY4g);
        this.yemenetRecycler = mainLayout.findViewById(R.id.rvFavY4g);
        this.yemenetIcon = mainLayout.findViewById(R.id.ivFavY4g);
        this.billLayout = mainLayout.findViewById(R.id.rvfavoritebillLin);
        this.emptyView = mainLayout.findViewById(R.id.nodata);
        ((ImageView) mainLayout.findViewById(R.id.imageaddbill)).setOnClickListener(new FavoriteAddClickListener(this, 0));
        ((ImageView) mainLayout.findViewById(R.id.imageaddContact)).setOnClickListener(new FavoriteAddClickListener(this, 1));
        ((ImageView) mainLayout.findViewById(R.id.imageaddPhone)).setOnClickListener(new FavoriteAddClickListener(this, 2));
        ((ImageView) mainLayout.findViewById(R.id.imageaddyemenet)).setOnClickListener(new FavoriteAddClickListener(this, 3));
        // Like the four add icons above, which use indices 0–3, this icon opens a
        // ContactBottomSheet; index 4 gives sheet type 3 with handler index 6.
        this.yemenetIcon.setOnClickListener(new FavoriteAddClickListener(this, 4));
        // Clicks on this card reach this fragment's onClick, which shows a
        // BillPaymentRequestFragment.
        mainLayout.findViewById(R.id.cvBillsRequest).setOnClickListener(this);
        // Sections must start hidden because loadFavorites only ever makes them VISIBLE; without
        // this a type with no contacts would keep its layout's default visibility.
        this.favoriteLayout.setVisibility(View.GONE);
        this.phoneLayout.setVisibility(View.GONE);
        this.billLayout.setVisibility(View.GONE);
        this.yemenetLayout.setVisibility(View.GONE);
        // Each call binds one type's list; together the four calls decide hasItems and so the
        // empty view.
        loadFavorites(0);
        loadFavorites(1);
        loadFavorites(2);
        loadFavorites(3);
        if (this.hasItems) {
            this.emptyView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
        }
        return mainLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Index 6 reaches the default branch, which calls dismiss().
        this.toolbar.setNavigationOnClickListener(new FavoriteAddClickListener(this, 6));
        // Every menu item click dismisses the fragment, because
        // FavoriteMenuHandler.onMenuItemClick ignores the item.
        this.toolbar.setOnMenuItemClickListener(new FavoriteMenuHandler(this, 0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen style has to be set in onCreate, before DialogFragment builds its
        // dialog, to take effect.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public void onClick(View view) {
        // Without camera permission the scanner class is saved and code 1 is requested, and the
        // launch then happens in onRequestPermissionsResult. There it uses plain startActivity, so
        // no result comes back, whereas the already-granted path here starts it for result code 1.
        if (view.getId() == R.id.lyPqyQr) {
            if (ActivityCompat.checkSelfPermission(getContext(), "android.permission.CAMERA") != 0) {
                this.scannerClass = Scanner.class;
                requestPermissions(new String[]{"android.permission.CAMERA"}, 1);
                return;
            }
            startActivityForResult(new Intent(getContext(), Scanner.class), 1);
        } else if (view.getId() == R.id.cvPayment) {
        } else {
            if (view.getId() == R.id.cvBillsRequest) {
                FragmentManager parentFragmentManager = getParentFragmentManager();
                new BillPaymentRequestFragment().show(parentFragmentManager, "");
            }
        }
    }

    @Override
    public void onContactClicked(int position, Contact item) {
        // Opens the sheet for an existing contact, passing its own type and list position; handler
        // index 1 calls onResult, which reloads all four lists.
        new ContactBottomSheet(item.getType(), item, position, new FavoriteMenuHandler(this, 1)).show(getChildFragmentManager(), "chFoS");
    }

    /**
     * Handles code 1 (camera for the scanner) and code 123 (contacts) and ignores every other
     * code. Example: code 123 with grantResults {0} (0 being PERMISSION_GRANTED) starts the
     * contact picker with request code 7, which onActivityResult then handles; an empty
     * grantResults array counts as denied.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 1) {
            if (requestCode != 123) {
                return;
            }
        } else {
            if (grantResults.length <= 0 || grantResults[0] != 0) {
                Toast.makeText(getContext(), "Please grant camera permission to use the QR Scanner", 0).show();
            } else if (!(this.scannerClass == null)) {
                startActivity(new Intent(getContext(), this.scannerClass));
            }
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == 0) {
            startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 7);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled pick is ignored; on success data is
        // dereferenced directly.
        if (requestCode == 7 && resultCode == -1) {
            Uri contactUri = data.getData();
            Contact tempContact = new Contact();
            Contact conts = DialogUtils.readContactFromUri(getContext(), contactUri);
            // Hawk returns the supplied empty list when the key is absent, so the first picked
            // contact creates the stored list.
            ArrayList<Contact> list = Hawk.get("ContactFavorite", new ArrayList<Contact>());
            list.add(conts);
            // The picked contact is added to the stored "ContactFavorite" list.
            Hawk.put("ContactFavorite", list);
            // Only the type-0 section is refreshed after a pick.
            loadFavorites(0);
            if (conts.getPhoto() != null) {
                String subStr = conts.getName().split(" ")[0];
            } else {
                String firebase = conts.getName();
                String[] name1 = firebase.split(" ");
                String name2 = name1[0];
                // A first name longer than 4 characters is swapped for the first two characters of
                // the phone number when the phone has at least 2 characters.
                String name3 = name2.length() > 4 && conts.getPhone().length() >= 2 ? conts.getPhone().substring(0, 2) : name2;
                // Example: the name "Abdullah Saleh" with phone "12345" gives "12", because
                // "Abdullah" is longer than 4 characters, while "Sara Ali" keeps "Sara".
                Log.d("name", name3);
            }
        }
    }

    /**
     * Builds a fresh ContactRepository on every call. It first reveals the section for every type
     * present among all favorites, then binds a horizontal adapter for the requested type only if
     * that type has contacts. Calling it for all four types is what fully rebuilds the screen.
     */
    public void loadFavorites(int type) {
        Context context = getContext();
        ContactRepository contactRepository = new ContactRepository(context, 17, 0);
        contactRepository.getFavorites();
        // This pass ignores the type argument, so each of the four calls repeats the same
        // visibility work; types outside 0–3 reveal nothing.
        for (int page = 0; page < contactRepository.getFavorites().size(); page++) {
            if (contactRepository.getFavorites().get(page).getType() == 0) {
                this.favoriteLayout.setVisibility(View.VISIBLE);
            } else if (contactRepository.getFavorites().get(page).getType() == 1) {
                this.billLayout.setVisibility(View.VISIBLE);
            } else if (contactRepository.getFavorites().get(page).getType() == 2) {
                this.phoneLayout.setVisibility(View.VISIBLE);
            } else if (contactRepository.getFavorites().get(page).getType() == 3) {
                this.yemenetLayout.setVisibility(View.VISIBLE);
            }
        }
        contactRepository.getFavoritesByType(type);
        // Example: with two type-2 contacts and none of type 1, loadFavorites(1) binds nothing and
        // leaves hasItems unchanged, while loadFavorites(2) sets it true and binds phoneRecycler
        // with two items.
        if (contactRepository.getFavoritesByType(type).size() > 0) {
            this.hasItems = true;
            Context context2 = getContext();
            FavoriteAdapter favoriteAdapter = new FavoriteAdapter(context2, contactRepository.getFavoritesByType(type), this, type);
            if (type == 0) {
                if (favoriteAdapter.getItemCount() > 0) {
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    // 0 is LinearLayoutManager.HORIZONTAL, so each list scrolls sideways.
                    manager.setOrientation(0);
                    this.favoriteRecycler.setLayoutManager(manager);
                    this.favoriteRecycler.setAdapter(favoriteAdapter);
                }
            } else if (type == 1) {
                if (favoriteAdapter.getItemCount() > 0) {
                    LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
                    manager2.setOrientation(0);
                    this.billRecycler.setLayoutManager(manager2);
                    this.billRecycler.setAdapter(favoriteAdapter);
                }
            } else if (type == 2) {
                if (favoriteAdapter.getItemCount() > 0) {
                    LinearLayoutManager manager3 = new LinearLayoutManager(getContext());
                    manager3.setOrientation(0);
                    this.phoneRecycler.setLayoutManager(manager3);
                    this.phoneRecycler.setAdapter(favoriteAdapter);
                }
            } else if (type == 3) {
                if (favoriteAdapter.getItemCount() > 0) {
                    LinearLayoutManager manager4 = new LinearLayoutManager(getContext());
                    manager4.setOrientation(0);
                    this.yemenetRecycler.setLayoutManager(manager4);
                    this.yemenetRecycler.setAdapter(favoriteAdapter);
                }
            }
        }
        // Rebinding on every call keeps the add-contact button on index 5, the type chooser
        // dialog.
        this.addContactButton.setOnClickListener(new FavoriteAddClickListener(this, 5));
        if (this.hasItems) {
            this.emptyView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResult(int i) {
        this.favoriteLayout.setVisibility(View.GONE);
        this.phoneLayout.setVisibility(View.GONE);
        this.billLayout.setVisibility(View.GONE);
        this.yemenetLayout.setVisibility(View.GONE);
        loadFavorites(0);
        loadFavorites(1);
        loadFavorites(2);
        loadFavorites(3);
    }

    static {
        DEFAULT_TYPE = 0;
    }
}
