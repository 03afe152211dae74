/*
 * Shows the transaction-history screen: a pie chart of operations by amount, two links (last
 * operations and by email) and a help tour. onCreate styles the chart and legend, wires
 * FragmentClickListener codes 0 and 1 to the links and shows the progress bar. It then asks
 * AppPrefs.getRemainingMillis(1000) whether to fetch. Zero or less calls loadReport, which queries
 * operationsChart with the top SOF's id and hands the result to a FirestoreResultListener with
 * code 27. A positive value draws the chart straight from the list stored in Hawk under "CHART".
 * showChart turns each ActorOperations into a pie slice and hides the progress bar. The help menu
 * item chains three tap-target prompts into one sequence.
 */
package com.lormetia.sms.lastOperation;

import app.amount.AmountUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import api.interfaces.APIInterface;
import api.modals.SourceOfFundList;
import api.modals.request.ReportsRequest;
import api.modals.response.ActorOperations;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import app.db.FirestoreResultListener;
import app.db.SofRepository;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

import favorites.BaseSmsActivity;

import androidx.core.content.res.ResourcesCompat;



import java.text.ParseException;
import java.util.ArrayList;

import listeners.FragmentClickListener;

import network.ApiClientProvider;

import prefs.AppPrefs;



public class MainReportActivity extends BaseSmsActivity {
    public PieChart pieChart;
    public TextView lastOperationText, byEmailText;
    public final static int DEFAULT_VALUE = 0;
    public ProgressBar progressBar;

    public Toolbar toolbar;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_report);
        this.toolbar =(Toolbar) findViewById(R.id.toolbarl);
        this.lastOperationText = (TextView) findViewById(R.id.tvLastOpe);
        TextView mTextView = (TextView) findViewById(R.id.tvByBen);
        byEmailText = (TextView) findViewById(R.id.tvByEmail);
        this.progressBar = (ProgressBar) findViewById(R.id.pr);
        this.pieChart = findViewById(R.id.chart1);

        // Because percent values are on, slices are labelled with their share of the total, not
        // raw amounts; amounts 300 and 100 show as 75% and 25%.
        this.pieChart.setDrawHoleEnabled(true);
        this.pieChart.setUsePercentValues(true);
        this.pieChart.setEntryLabelTextSize(12f);
        this.pieChart.setEntryLabelColor(Color.BLACK);
        this.pieChart.setCenterText(getString(R.string.services));
        this.pieChart.setCenterTextSize(16);
        // The description is switched on and carries the "operation by total amount" text set on
        // the next line.
        this.pieChart.getDescription().setEnabled(true);
        this.pieChart.getDescription().setText(getString(R.string.operation_by_total_amount));

        pieChart.setEntryLabelTypeface(ResourcesCompat.getFont(this, R.font.almarai));
        pieChart.setCenterTextTypeface(ResourcesCompat.getFont(this, R.font.almarai));

        Legend mLegend = pieChart.getLegend();
        mLegend.setTypeface(ResourcesCompat.getFont(this, R.font.almarai));
        // The legend sits top-left as a vertical column, drawn outside the chart area because
        // drawInside is false.
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        mLegend.setOrientation(Legend.LegendOrientation.VERTICAL);
        mLegend.setDrawInside(false);
        mLegend.setEnabled(true);

        // Code 0 is the last-operation link; code 1 is the email link.
        this.lastOperationText.setOnClickListener(new FragmentClickListener(this, 0));
        byEmailText.setOnClickListener(new FragmentClickListener(this, 1));
        // Any exception from toolbar setup is caught, so the chart and data loading still continue
        // without a title or up arrow.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.trans_history);

        } catch (Exception e) {
            ;
        }
        // The spinner stays visible until showChart runs or the cached branch hides it.
        this.progressBar.setVisibility(View.VISIBLE);
        try {
            // A ParseException jumps to the catch, so neither branch runs and the spinner stays
            // visible.
            long diff = AppPrefs.getRemainingMillis(1000);
            // For example, a diff of 0 or -5 fetches fresh data, while a diff of 2000 reuses the
            // stored chart.
            if (diff <= 0) {
                loadReport();
            } else {
                this.progressBar.setVisibility(View.GONE);
                // Hawk.get without a default gives null when the key is absent; showChart returns
                // early on null, so nothing is drawn.
                showChart(Hawk.get("CHART"));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            case R.id.action_help:
                // A new sequence is built on every tap of the help item, so the tour always starts
                // at its first prompt.
                MaterialTapTargetSequence mHelpSequence = new MaterialTapTargetSequence();
                MaterialTapTargetPrompt.Builder mHelpTargetBuilder = new MaterialTapTargetPrompt.Builder(this);
                mHelpTargetBuilder.setTarget(findViewById(R.id.tvLastOpe));
                mHelpTargetBuilder.setPrimaryText(getString(R.string.last_opereation));
                mHelpTargetBuilder.setSecondaryText(R.string.last_ope_by_account_help);
                mHelpTargetBuilder.setPrimaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
                mHelpTargetBuilder.setSecondaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
                mHelpTargetBuilder.setPromptBackground(new RectanglePromptBackground());
                mHelpTargetBuilder.setPromptFocal(new RectanglePromptFocal());
                mHelpTargetBuilder.setFocalColour(getResources().getColor(R.color.transparent));
                mHelpTargetBuilder.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                mHelpTargetBuilder.setBackgroundColour(getResources().getColor(R.color.accent));
                mHelpTargetBuilder.setBackButtonDismissEnabled(true);

                // Each of the three prompts uses the same 5000 ms value.
                long millis = 5000;
                // The first step points at the last-operation text.
                mHelpSequence.addPrompt(mHelpTargetBuilder.create(), millis);

                MaterialTapTargetPrompt.Builder mHelpTargetBuilder2 = new MaterialTapTargetPrompt.Builder(this);
                mHelpTargetBuilder2.setTarget(findViewById(R.id.tvByEmail));
                mHelpTargetBuilder2.setPrimaryText(getString(R.string.email_oprations));
                mHelpTargetBuilder2.setSecondaryText(R.string.send_by_email_desc_help);
                mHelpTargetBuilder2.setPrimaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
                mHelpTargetBuilder2.setSecondaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
                mHelpTargetBuilder2.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                mHelpTargetBuilder2.setPromptBackground(new RectanglePromptBackground());
                mHelpTargetBuilder2.setPromptFocal(new RectanglePromptFocal());
                mHelpTargetBuilder2.setFocalColour(getResources().getColor(R.color.transparent));
                mHelpTargetBuilder2.setBackgroundColour(getResources().getColor(R.color.accent));
                mHelpTargetBuilder2.setBackButtonDismissEnabled(true);


                // The second step points at the email link.
                mHelpSequence.addPrompt(mHelpTargetBuilder2.create(), millis);


                // Unlike the first two steps, this builder is not prepared or added here;
                // AmountUtils.addAndShow takes it together with the sequence and the duration.
                MaterialTapTargetPrompt.Builder mHelpTargetBuilder4 = new MaterialTapTargetPrompt.Builder(this);
                mHelpTargetBuilder4.setTarget(findViewById(R.id.chart1));
                mHelpTargetBuilder4.setPrimaryText(R.string.chart_report);
                mHelpTargetBuilder4.setSecondaryText(R.string.chart_report_desc_help);
                mHelpTargetBuilder4.setPrimaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
                mHelpTargetBuilder4.setSecondaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
                mHelpTargetBuilder4.setPromptBackground(new RectanglePromptBackground());
                mHelpTargetBuilder4.setPromptFocal(new RectanglePromptFocal());
                mHelpTargetBuilder4.setFocalColour(getResources().getColor(R.color.transparent));
                mHelpTargetBuilder4.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                mHelpTargetBuilder4.setBackgroundColour(getResources().getColor(R.color.accent));
                AmountUtils.addAndShow(mHelpTargetBuilder4, mHelpSequence, millis);
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The list arrives untyped and is cast to ActorOperations in the loop; any element of another
     * type throws ClassCastException there.
     */
    public final void showChart(ArrayList chartResult) {

        // The spinner is hidden before the empty check, so even an empty or null result clears it.
        this.progressBar.setVisibility(View.GONE);
        // On null or empty input the method returns, leaving any chart data already shown
        // unchanged.
        if (chartResult == null || chartResult.size() <= 0) return;
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (ActorOperations mActorOperations : (ArrayList<ActorOperations>) chartResult) {
            // Amount becomes the slice value (cast to float), and the operation name becomes the
            // slice label.
            entries.add(new PieEntry((float) mActorOperations.getAmount(), mActorOperations.getOperation()));
        }

        // create a list of colors
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Colors go to slices by position, not by operation: the first entry always gets the
        // purchase color. Past five entries, MPAndroidChart wraps around, so a sixth slice reuses
        // the purchase color.
        colors.add(getResources().getColor(R.color.purchase));
        colors.add(getResources().getColor(R.color.cashout));
        colors.add(getResources().getColor(R.color.transfer));
        colors.add(getResources().getColor(R.color.mobile));
        colors.add(getResources().getColor(R.color.bills));
        // then, create a dataset
        PieDataSet pieDataSet = new PieDataSet(entries, getString(R.string.services));
        // set color to the data set
        // to add more colors, you can simply add them in the colors list
        pieDataSet.setColors(colors);
        PieData pieData = new PieData(pieDataSet);

        pieData.setDrawValues(true);
        // The formatter gets the chart so it follows its percent mode and appends a percent sign
        // to each slice value.
        pieData.setValueFormatter(new PercentFormatter(this.pieChart));

        pieData.setValueTextSize(12f);
        pieData.setValueTextColor(Color.BLACK);
        // setData alone does not redraw; invalidate triggers the redraw, and animateY then sweeps
        // the slices in over 1400 ms.
        this.pieChart.setData(pieData);

        pieChart.invalidate();
        pieChart.animateY(1400, Easing.EaseInOutQuad);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.help_menu, menu);
        // Returning true makes the inflated help menu visible.
        return true;
    }

    /**
     * Does not touch the spinner; it relies on onCreate having shown it.
     */
    public final void loadReport() {

        SofRepository mSofRepository = new SofRepository(this);
        // The top SOF is used directly, and its id is sent in the request's currency id field.
        SourceOfFundList sof = mSofRepository.loadTopSof();
        ReportsRequest mReportRequest = new ReportsRequest();
        mReportRequest.setCurrencyId(sof.getSofId());
        mReportRequest.setRequestId(RequestIdHelper.generateRequestId());
        APIInterface mAPInterface = (APIInterface) ApiClientProvider.getInstance(this).getApi();
        // The reply is handled asynchronously by a FirestoreResultListener built with code 27 and
        // this activity.
        mAPInterface.operationsChart(mReportRequest).enqueue(new FirestoreResultListener(27, this));
    }
}
