/*
 * Dialog fragment that lists stored notifications in a RecyclerView, filtered by a type code.
 * loadNotifications picks the source: rows read directly from the Notification table for state
 * codes 0 and 1, or a ContactRepository list for the other codes. It then shows either the list or
 * an empty view. Row actions arrive through handleAction, which opens either a delete confirmation
 * or a detail dialog with sharing. Both paths change the table and then reload with filterType, so
 * filterType must hold the filter in view.
 */
package ui.notifications;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.lormetia.sms.R;
import com.lormetia.sms.modal.NotificationModel;

import listeners.IndexClickListener;

import app.core.ContactRepository;

import app.database.DatabaseHelper;

import java.util.ArrayList;

import app.adapter.HomeItemAdapter;
import app.adapter.NotificationActionHandler;

import clicks.DialogCancelAction;
import dialog.DialogConfirmAction;

import app.account.form.MultiCallback;

import app.util.DialogUtils;

public final class NotificationsFragment extends DialogFragment implements NotificationActionHandler {

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    /**
     * Every reload after an edit reads this value, but loadNotifications itself does not update
     * it.
     */
    public int filterType = 3; // 0 unread, 1 read, 3 all, 4-9 by type

    /**
     * Action 2 asks for confirmation and then deletes through NotificationAction kind 0. Action 1
     * opens the detail dialog and marks an unread item as read. Other codes are ignored.
     */
    public final void handleAction(NotificationModel notification, int action)
    {
        if(action==2)
            DialogUtils.showConfirmDialog(getContext(), getString(R.string.delete_notification), getString(R.string.confirm_delete), new NotificationAction(this, notification, 0));
        else if(action==1)
        {//share
            showNotificationDialog(notification.getMessage(),DialogUtils.formatDateTime(notification.getTime()),notification.getTitle(),new NotificationAction(this, notification, 1));


            // Marking happens right after the dialog is shown, not when it closes, and only for
            // items whose status is not already 1, so reopening a read item skips the database
            // write and the reload.
            if(notification.getStatus()!=1) {
                //update db
                removeData1(notification.getId());
                loadNotifications(filterType);
            }


        }
    }

    /**
     * Deletes the row with the given ID, opening and closing the database on each call. Any
     * failure is swallowed, so the caller's reload simply shows the unchanged table.
     */
    void removeData(int id){
        try {
            Context context=getContext();
            DatabaseHelper helper = new DatabaseHelper(context);
            SQLiteDatabase db=helper.getWritableDatabase();
            try {
                // The ID is passed as a bound argument matched against the ID column; when no row
                // matches, nothing is deleted.
                db.delete("Notification","ID = ?",new String[]{id + ""});
            }catch (Exception e){

            }
            helper.close();
            db.close();
        }catch (Exception e){
        }
    }

    /**
     * Sets State to 1 for the given ID, which moves the row from the code-0 filter to the code-1
     * filter; failures are swallowed as in removeData.
     */
    private void removeData1(int id){
        try {
            Context context=getContext();
            DatabaseHelper helper = new DatabaseHelper(context);
            SQLiteDatabase db=helper.getWritableDatabase();

            try {

                ContentValues values = new ContentValues();
                values.put("State", 1);
                db.update("Notification", values, "ID = ?",new String[]{id + ""});
            }catch (Exception e){

            }
            helper.close();
            db.close();
        }catch (Exception e){
        }
    }


    /**
     * Builds the detail dialog from layout_dialog_notify; when the fragment has no context,
     * nothing is shown.
     */
    private void showNotificationDialog(String str,String time,String title,NotificationAction action) {
        Context context = getContext();
        if (context != null) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog_notify, (ViewGroup) null, true);
            TextView textView = (TextView) inflate.findViewById(R.id.title_TextView_ConfirmationDialog);
            TextView textView2 = (TextView) inflate.findViewById(R.id.bodyMessage_TextView_ConfirmationDialog);
            TextView textView3 = (TextView) inflate.findViewById(R.id.tvTime);
            Button button = (Button) inflate.findViewById(R.id.confirm_Button_ConfirmationDialog);
            Button button2 = (Button) inflate.findViewById(R.id.cancel_Button_ConfirmationDialog);
            LinearLayout linearLayout=(LinearLayout) inflate.findViewById(R.id.lyPrint);
            ImageView logo = (ImageView) inflate.findViewById(R.id.imageView40);

            textView3.setText(time);
            textView.setText(title);
            textView2.setText(str);
            // The confirm button is relabelled as share, and its handler also receives the lyPrint
            // layout.
            button.setText(R.string.share);
            final Dialog dialog = new Dialog(context, R.style.ConfirmDialogStyle);
            dialog.setContentView(inflate);

            // Because it is not cancelable, back presses and outside taps leave the dialog open,
            // and only the two button handlers can act on it.
            dialog.setCancelable(false);
            button.setOnClickListener(new DialogConfirmAction(action,linearLayout, dialog, 0));
            button2.setOnClickListener(new DialogCancelAction(action, dialog, 5));

            dialog.show();
        }

    }

    @Override
    public final int getTheme() {
        // The fragment is displayed with the bottom-sheet dialog style.
        return R.style.BaseBottomSheetDialog;
    }

    /**
     * Inflates the view, wires the filter chips to MultiCallback and loads every notification with
     * code 3, which matches the initial filterType.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_notifications, viewGroup, false);
        toolbar = (Toolbar) inflate.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.notify));

        recyclerView = (RecyclerView) inflate.findViewById(R.id.rvnotifi);
        emptyView = (LinearLayout) inflate.findViewById(R.id.nodata);

        ChipGroup chipGroup = inflate.findViewById(R.id.chgType);

        chipGroup.setOnCheckedChangeListener(new MultiCallback(4, this));
        loadNotifications(3);
        return inflate;
    }

    /**
     * Builds the list for a filter code, then swaps it into the RecyclerView, or shows emptyView
     * when the list has no items.
     */
    public final void loadNotifications(int type) {
        ArrayList<NotificationModel> notifications;
        // Codes 0 and 1 read the table directly, so the State value in the query is one of those
        // two digits; the list starts empty, so a query failure leads to the empty view.
        if (type == 0 || type == 1) {
            notifications = new ArrayList<NotificationModel>();
            try {
                Context context=getContext();
                DatabaseHelper helper = new DatabaseHelper(context);
                SQLiteDatabase db = helper.getWritableDatabase();

                NotificationModel model;
                // Rows come newest first by Time. Each row becomes one NotificationModel with its
                // ID, State, Title, Body as the message, and Time.
                Cursor cursor = db.rawQuery("SELECT  * FROM [Notification] Where State =" + type+" order by Time DESC", null);
                if (cursor.moveToFirst()) {
                    do {
                        model = new NotificationModel();
                        model.setId(cursor.getInt(cursor.getColumnIndex("ID")));
                        model.setStatus(cursor.getInt(cursor.getColumnIndex("State")));
                        model.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
                        model.setMessage(cursor.getString(cursor.getColumnIndex("Body")));
                        model.setTime(cursor.getLong(cursor.getColumnIndex("Time")));
                        notifications.add(model);
                    } while (cursor.moveToNext());
                }
                try {
                    cursor.close();
                    helper.close();
                    db.close();
                }catch (Exception e){
                    Log.d("ex noti",e.getMessage());
                }
            } catch (Exception ex) {
                Log.d("ex", ex.getMessage());

            }
        } else if (type == 3) {
            // Code 3 lists everything, and so does any code without its own branch, such as 2,
            // through the final else. Codes 4 to 9 each pass one fixed type label to listByType.
            ContactRepository v = new ContactRepository(getContext(), 16, 0);
            notifications = v.listAll();
        }else if(type==4){
            ContactRepository v = new ContactRepository(getContext(), 16, 0);
            notifications = v.listByType("سداد تاجر");
        }
        else if(type==5){
            ContactRepository v = new ContactRepository(getContext(), 16, 0);
            notifications = v.listByType("تحويل");
        }
        else if(type==6){
            ContactRepository v = new ContactRepository(getContext(), 16, 0);
            notifications = v.listByType("سحب");
        }
        else if(type==7){
            ContactRepository v = new ContactRepository(getContext(), 16, 0);
            notifications = v.listByType("شحن");
        }
        else if(type==8){
            ContactRepository v = new ContactRepository(getContext(), 16, 0);

            notifications = v.listByType("حوالة");
        }
        else if(type==9){
                ContactRepository v = new ContactRepository(getContext(), 16, 0);

                notifications = v.listByType("سداد فاتورة");
        }
        else{
            ContactRepository v = new ContactRepository(getContext(), 16, 0);
            notifications = v.listAll();
        }


        // A new layout manager and adapter are set on every load, and the adapter receives this
        // fragment as its NotificationActionHandler.
        if (notifications.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            HomeItemAdapter homeComponentsAdapter = new HomeItemAdapter(getContext(), notifications, this);
            recyclerView.setAdapter(homeComponentsAdapter);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The navigation click is routed to IndexClickListener with code 28 and this fragment;
        // onCreateView has already set toolbar by this point.
        toolbar.setNavigationOnClickListener(new IndexClickListener(28, this));
    }


}
