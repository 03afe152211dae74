/*
 * Shows saved favorite contacts in a bottom sheet and passes the tapped contact back to a
 * caller-supplied listener. show() stores the listener and a display type in static fields before
 * the sheet appears. onViewCreated then reads the display type to decide which favorites to load
 * from ContactRepository and which adapter mode to use. When nothing matches, the recycler gets no
 * adapter and an empty-state text is shown. A tap forwards the contact and closes the sheet.
 */
package app.account;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ContactClickListener;
import app.adapter.FavoriteAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.core.ContactRepository;
import com.lormetia.sms.R;
import com.lormetia.sms.modal.Contact;

import java.util.ArrayList;

public class DialogLauncher extends BottomSheetDialogFragment implements ContactClickListener {

    public RecyclerView recyclerView;
    public TextView emptyView ;

    /**
     * Static fields are set by show() and read later in onViewCreated and onContactClicked, so the
     * most recent show() call decides them for any open sheet.
     */
    public static ContactClickListener listener;
    public static int displayType;

    /**
     * Assigns the static fields before showing, so they are already set when the view is created.
     */
    public static void show(FragmentManager fragmentManager, ContactClickListener dialogClickListener, int display){
        DialogLauncher dialogLauncher = new DialogLauncher();

        listener = dialogClickListener;
        displayType = display;

        dialogLauncher.show(fragmentManager, "");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.favorite_bottom_sheet, container, false);
        return view;
    }

    @Override
    public final int getTheme() {
        return R.style.BaseBottomSheetDialog;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog baseDialog =(BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The sheet's show listener is built with 3 and attached to the BottomSheetDialog from the
        // superclass.
        baseDialog.setOnShowListener(new BottomSheetShowListener(3));
        return baseDialog;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyView = view.findViewById(R.id.tvFavNull);
        // Type 100 lists only favorites of types 0 and 1, with adapter mode 1. For example,
        // favorites of types 0, 2 and 1 leave two items.
        if(displayType==100){

            ArrayList<Contact> contactList =new ContactRepository(getContext(), 17, 0).getFavorites();

            ArrayList<Contact> mContact =new ArrayList<>();
            // Two spans with horizontal orientation lay the items out in two rows that scroll
            // sideways.
            LinearLayoutManager layoutManager = new GridLayoutManager(getContext(),2);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);


            for(Contact contact  : contactList ){
                if(contact.getType()==0||contact.getType()==1)
                    mContact.add(contact);

            }
            // With no matching favorite, no adapter is attached and tvFavNull is shown instead.
            if(mContact.size()>0){
                FavoriteAdapter adapter = new FavoriteAdapter(getContext(),mContact,this, 1);
                emptyView.setVisibility(View.GONE);
                recyclerView.setAdapter(adapter);
            }


            else
                emptyView.setVisibility(View.VISIBLE);
        }
        else{
                ContactRepository contactRepository = new ContactRepository(getContext(), 17, 0);
                ArrayList<Contact> contactList = contactRepository.getFavoritesByType(displayType);
                contactList = contactRepository.getFavoritesByType(displayType);

                LinearLayoutManager layoutManager = new GridLayoutManager(getContext(),2);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
            // Other display types pass the type both to the repository query and to the adapter.
            FavoriteAdapter adapter = new FavoriteAdapter(getContext(),contactRepository.getFavoritesByType(displayType),this, displayType);

            if (adapter.getItemCount() >= 1){
                emptyView.setVisibility(View.GONE);
                recyclerView.setAdapter(adapter);
            } else
                emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onContactClicked(int position, Contact contact) {
        // Passes position 0 whichever item was tapped; the sheet closes after the listener
        // returns.
        listener.onContactClicked(0,contact);
        this.dismiss();
    }
}
