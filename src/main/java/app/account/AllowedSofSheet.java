/*
 * Bottom sheet that lists the sources of funds (SOF) an operation may use, read straight from the
 * local SQLite database. onCreateView inflates the layout only on a fresh creation. onViewCreated
 * then sets a prompt title chosen by operationType and flow, and loads the SOF rows linked to the
 * operation's id. When that gives nothing, it loads every SOF row instead. It then drops the
 * preselected source and binds the result to a vertical RecyclerView through MixedListAdapter,
 * with this sheet as the adapter's SofListView.
 */
package app.account;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.modals.SourceOfFundList;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;

import app.adapter.SofListView;
import app.db.SofRepository;
import app.database.DatabaseHelper;
import app.net.MixedListAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Locale;

public final class AllowedSofSheet extends BottomSheetDialogFragment implements SofListView {
    public final SofSelectionListener listener;
    /**
     * Fixed at construction. It is handed to the adapter, and it picks between the two titles for
     * operation types 22 and 42 and whether type 0 gets a title at all.
     */
    public final String flow;
    /**
     * Selects both the title and, through SofRepository, the operation id that filters the
     * sources. The two-argument constructor leaves it at 0, and the selectedSof constructor forces
     * it to 42.
     */
    public int operationType;
    /**
     * When set, the entry with the same sofId is left out of the list shown.
     */
    public SourceOfFundList selectedSof;
    public RecyclerView recyclerView;
    /**
     * Raw list of SourceOfFundList rows given to the adapter; it is rebuilt each time
     * onViewCreated runs.
     */
    public ArrayList sofList;

    @Override
    public final int getTheme() {
        return R.style.BaseBottomSheetDialog;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Recreated by the system: what the opener handed in is gone, so the sheet closes.
            dismiss();
            return null;
        }
        return inflater.inflate(R.layout.allowed_fos_bottom_sheet, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rvAllowedSoF);
        final TextView noFound = view.findViewById(R.id.nofound);
        final boolean isOnline;
        isOnline = Hawk.get("IS_ONLINE", false);
        final TextView title = view.findViewById(R.id.tvSofTitle);
        final ProgressBar progressBar = view.findViewById(R.id.progressBar5);

        final String flow = this.flow;

        // Each listed operation type sets a fixed Arabic prompt, replaced by "Select SOF" when the
        // default locale's language is English. Types not listed leave the title as the layout
        // defines it. Example: 42 with flow "from" on an English device ends showing "Select SOF".
        switch (operationType) {
            case 42:
            case 22:
                if (flow.equals("from")) {
                    title.setVisibility(View.VISIBLE);
                    title.setText("اختر الحساب الذي تريد التحويل منه");
                    // getDisplayLanguage() names the language in the default display locale, so it
                    // equals "English" only when that locale's language is English.
                    if (Locale.getDefault().getDisplayLanguage().equals("English")) {
                        title.setText("Select SOF");
                    }
                } else {
                    title.setVisibility(View.VISIBLE);
                    title.setText("اختر الحساب الذي تريد التحويل اليه");
                    if (Locale.getDefault().getDisplayLanguage().equals("English")) {
                        title.setText("Select SOF");
                    }
                }
                break;
            case 46:
                title.setVisibility(View.VISIBLE);
                title.setText("اختر الحساب الذي تريد الدفع منه");
                if (Locale.getDefault().getDisplayLanguage().equals("English")) {
                    title.setText("Select SOF");
                }
                break;
            case 35:
                title.setVisibility(View.VISIBLE);
                title.setText("اختر الحساب الذي تريد الدفع منه");
                if (Locale.getDefault().getDisplayLanguage().equals("English")) {
                    title.setText("Select SOF");
                }
                break;
            case 13:
                title.setVisibility(View.VISIBLE);
                title.setText("اختر الحساب الذي تريد السحب منه");
                if (Locale.getDefault().getDisplayLanguage().equals("English")) {
                    title.setText("Select SOF");
                }
                break;

            case 4:
                title.setVisibility(View.VISIBLE);
                title.setText("اختر الحساب الذي تريد سداد المطالبة إليه");
                if (Locale.getDefault().getDisplayLanguage().equals("English")) {
                    title.setText("Select SOF");
                }
                break;

            case 0:
                // Type 0 gets a title only for the "list" flow; any other flow leaves the title
                // untouched.
                if (flow.equals("list")) {

                    title.setVisibility(View.VISIBLE);
                    title.setText("اختر الحساب الذي تريد عرض عملياته");
                    if (Locale.getDefault().getDisplayLanguage().equals("English")) {
                        title.setText("Select SOF");
                    }
                    break;
                }
                break;

            case 7:
                title.setVisibility(View.VISIBLE);
                title.setText("اختر الحساب الذي تريد السداد منه");
                if (Locale.getDefault().getDisplayLanguage().equals("English")) {
                    title.setText("Select SOF");
                }
                break;

            case 157:
                title.setVisibility(View.VISIBLE);
                title.setText("اختر الحساب ");
                if (Locale.getDefault().getDisplayLanguage().equals("English")) {
                    title.setText("Select SOF");
                }
                break;
            case 113:

                title.setVisibility(View.VISIBLE);
                title.setText("اختر الحساب الذي تريد الإرسال منه");
                if (Locale.getDefault().getDisplayLanguage().equals("English")) {
                    title.setText("Select SOF");
                }
                break;


        }


        Log.d("operationType", "" + operationType);


        // Turns the operation type into the operation id whose linked sources are wanted below.
        int operation_id = new SofRepository(getContext()).getOperationIdByType(operationType);
        ArrayList<SourceOfFundList> sofs = new ArrayList();
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(getContext());
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            // Joins SOF with operation_sof so only sources linked to this operation id come back.
            // An id with no links returns no rows and triggers the fallback further down.
            Cursor c = db.rawQuery("SELECT  * FROM [SOF] INNER JOIN  operation_sof on operation_sof.sofId = SOF.sofId WHERE Operation_Id =" + operation_id, null);

            // moveToFirst is false on an empty result, so the do-while body runs only when at
            // least one row exists.
            if (c.moveToFirst()) {
                do {
                    SourceOfFundList sourceOfFundList = new SourceOfFundList();
                    // Each column is found by name, and nine SOF columns are copied into a fresh
                    // SourceOfFundList per row.
                    sourceOfFundList.setCredit(c.getDouble(c.getColumnIndex("credit")));
                    sourceOfFundList.setSofId(c.getInt(c.getColumnIndex("sofId")));
                    sourceOfFundList.setSofCategory(c.getString(c.getColumnIndex("sofCategory")));
                    sourceOfFundList.setSofCurrencyId(c.getInt(c.getColumnIndex("sofCurrencyId")));
                    sourceOfFundList.setSofName(c.getString(c.getColumnIndex("sofName")));
                    sourceOfFundList.setSofRank(c.getInt(c.getColumnIndex("sofRank")));
                    sourceOfFundList.setSofState(c.getString(c.getColumnIndex("sofState")));
                    sourceOfFundList.setUpdateTime(c.getLong(c.getColumnIndex("updateTime")));
                    sourceOfFundList.setIsHide(c.getInt(c.getColumnIndex("isHide")));
                    sofs.add(sourceOfFundList);
                } while (c.moveToNext());
            }
            c.close();

            databaseHelper.close();
            db.close();
        } catch (final Exception ignore) {
        }
        // Any database error above ends in the empty catch, so sofs holds whatever rows were read
        // before it, possibly none.
        sofList = sofs;
        // Fallback: when the operation yields no sources, every row of SOF is shown, unfiltered by
        // operation.
        if (sofList.size() == 0) {
            sofs = new ArrayList();
            try {
                DatabaseHelper databaseHelper = new DatabaseHelper(getContext());
                SQLiteDatabase db = databaseHelper.getWritableDatabase();
                Cursor c = db.rawQuery("SELECT  * FROM [SOF] ", null);

                if (c.moveToFirst()) {
                    do {
                        SourceOfFundList sourceOfFundList = new SourceOfFundList();
                        sourceOfFundList.setCredit(c.getDouble(c.getColumnIndex("credit")));
                        sourceOfFundList.setSofId(c.getInt(c.getColumnIndex("sofId")));
                        sourceOfFundList.setSofCategory(c.getString(c.getColumnIndex("sofCategory")));
                        sourceOfFundList.setSofCurrencyId(c.getInt(c.getColumnIndex("sofCurrencyId")));
                        sourceOfFundList.setSofName(c.getString(c.getColumnIndex("sofName")));
                        sourceOfFundList.setSofRank(c.getInt(c.getColumnIndex("sofRank")));
                        sourceOfFundList.setSofState(c.getString(c.getColumnIndex("sofState")));
                        sourceOfFundList.setUpdateTime(c.getLong(c.getColumnIndex("updateTime")));
                        sourceOfFundList.setIsHide(c.getInt(c.getColumnIndex("isHide")));
                        sofs.add(sourceOfFundList);
                    } while (c.moveToNext());
                }
                c.close();

                databaseHelper.close();
                db.close();
            } catch (final Exception ignore) {
            }
            sofList = sofs;
        }


        // Removes the first entry whose sofId matches the preselected source; with no match the
        // list stays as it is. Example: ids 3, 5, 8 with selectedSof id 5 leave 3, 8.
        if (selectedSof != null) {
            try {
                for (int itemp = 0; itemp < sofList.size(); itemp++) {
                    SourceOfFundList list = (SourceOfFundList) sofList.get(itemp);
                    if (list.getSofId() == selectedSof.getSofId()) {
                        // The break straight after the removal stops the index loop from stepping
                        // over the shortened list.
                        sofList.remove(list);
                        break;
                    }
                }
            } catch (Exception ignored) {
            }
        }

        try {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // The adapter gets this sheet as its SofListView together with flow.
            MixedListAdapter _adapter = new MixedListAdapter(getContext(), sofList, AllowedSofSheet.this, flow);
            recyclerView.setAdapter(_adapter);
            Context context = recyclerView.getContext();
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            Drawable drawableFromId = ContextCompat.getDrawable(getContext(), R.drawable.divider);
            // A missing divider drawable throws into the empty catch below. The layout manager and
            // adapter are already set by then, so the list still shows, only without dividers.
            if (drawableFromId != null) {
                dividerItemDecoration.setDrawable(drawableFromId);

                recyclerView.addItemDecoration(dividerItemDecoration);

            } else {
                throw new IllegalArgumentException("Drawable cannot be null.");
            }

        } catch (final Exception e) {
        }


    }

    /** The system recreates the sheet with this constructor; the sheet then closes in onCreateView. */
    public AllowedSofSheet() {
        this(null, null);
    }

    /**
     * Leaves operationType at 0 and selectedSof null, so a title appears only for flow "list" and
     * nothing is removed from the list.
     */
    public AllowedSofSheet(final SofSelectionListener listener, final String flow) {
        this.listener = listener;
        this.flow = flow;
    }

    public AllowedSofSheet(final SofSelectionListener listener, final String flow, final int operationType) {
        this.listener = listener;
        this.flow = flow;
        this.operationType = operationType;
    }

    /**
     * Forces operationType 42, so the title follows the from/to branch shared with type 22, and
     * the given source is taken out of the list.
     */
    public AllowedSofSheet(final SofSelectionListener listener, final String flow, SourceOfFundList selectedSof) {
        this.listener = listener;
        this.flow = flow;
        this.selectedSof = selectedSof;
        this.operationType = 42;
    }
}
