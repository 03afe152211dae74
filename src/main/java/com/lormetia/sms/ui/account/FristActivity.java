/*
 * Runs a four-step profile upgrade wizard: a StepperView shows the current step while one
 * container is swapped between CardImageFragment, ProfileFragment, AccountFormFragment and
 * ConfirmFragment. advanceToStep and returnToStep take the step being left and pick the next or
 * previous screen. A ProfileUpgradeViewModel scoped to this activity has its step and message live
 * data watched through StatusObserver. A Hawk flag "close" is set false on create and true on
 * destroy, and both Up and Back show a confirmation dialog instead of leaving directly.
 */
package com.lormetia.sms.ui.account;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory;

import api.modals.ActorData;
import api.modals.request.ConfirmProfilerUpgradeRequest;

import app.account.form.AccountFormFragment;
import app.account.form.CardImageFragment;
import app.account.form.ConfirmFragment;
import app.account.form.ProfileFragment;
import app.account.form.ProfileUpgradeViewModel;
import app.account2.ConfirmHost;
import app.account2.StatusObserver;
import app.ui.actions.DispatchCallback;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.ui.view.StepperView;

import favorites.BaseSmsActivity;

import app.util.DialogUtils;

public class FristActivity extends BaseSmsActivity implements ConfirmHost {

    public static final int INITIAL_STEP = 0;

    public StepperView stepperView;
    public ProfileUpgradeViewModel viewModel;
    /**
     * Dismissed in onDestroy if it is still showing, so a dialog stored here does not outlive the
     * activity.
     */
    public Dialog dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frist_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarl);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null; the empty catch lets setup go on without the Up
        // arrow and title.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.upgrad_profile);
        } catch (Exception e) {

        }
        AndroidViewModelFactory factory = AndroidViewModelFactory.getInstance(this.getApplication());
        // Scoped to this activity, so the same instance survives configuration changes and is
        // returned to any caller using this activity as owner.
        viewModel = (ProfileUpgradeViewModel) new ViewModelProvider(this, factory).get(ProfileUpgradeViewModel.class);
        stepperView = findViewById(R.id.stepperView);

        // Marks the wizard as open in Hawk storage; onDestroy writes true to the same key.
        Hawk.put("close", false);
        // خطوة البداية دائماً هي الخطوة الأولى
        if (savedInstanceState == null) {
            showFirstStep();
        }
        // Step and message updates both go to StatusObserver, told apart by the second argument, 0
        // for step and 1 for message.
        viewModel.step.observe(this, new StatusObserver(this, 0));

        viewModel.message.observe(this, new StatusObserver(this, 1));

    }

    /**
     * commitNow applies the replace synchronously, so the card image fragment is attached before
     * this returns and the stepper already reads 1.
     */
    public final void showFirstStep() {
        stepperView.setCurrentStep(1);
        CardImageFragment fragment = new CardImageFragment(this);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction= fm.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commitNow();
    }

    /**
     * Same pattern as showFirstStep, with stepper 2 and the profile fragment.
     */
    public final void showSecondStep() {
        stepperView.setCurrentStep(2);
        ProfileFragment fragment = new ProfileFragment(this);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction= fm.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commitNow();
    }

    /**
     * Same pattern again, with stepper 3 and the account form fragment.
     */
    public final void showThirdStep() {
        stepperView.setCurrentStep(3);
        AccountFormFragment fragment = new AccountFormFragment(this);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction= fm.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commitNow();
    }

    /**
     * Takes the step just finished and moves forward: 1 opens step 2, 2 opens step 3, 3 opens the
     * confirmation screen as step 4, and 4 prepares a ConfirmProfilerUpgradeRequest with a new
     * request id. Any other value does nothing.
     */
    public final void advanceToStep(int oldStep) {
        switch (oldStep){
            case 1:
                showSecondStep();
                break;
            case 2:
                showThirdStep();
                break;
            case 3:
                stepperView.setCurrentStep(4);
                // The confirmation step has no show method of its own, so its fragment swap is
                // done inline with the same synchronous commit.
                ConfirmFragment fragment = new ConfirmFragment(this);
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction= fm.beginTransaction();
                transaction.replace(R.id.container, fragment);
                transaction.commitNow();
                break;
            case 4:
                ConfirmProfilerUpgradeRequest request =new ConfirmProfilerUpgradeRequest();
                String requestId = RequestIdHelper.generateRequestId();
                request.setRequestId(requestId);
                ActorData actorData = new ActorData();
                break;
        }
    }
    /**
     * Inverse of advanceToStep: leaving 2, 3 or 4 reopens 1, 2 or 3; 1 and any other value do
     * nothing, so this cannot go back past the first screen.
     */
    public final void returnToStep(int oldStep) {
        switch (oldStep){
            case 2:
                showFirstStep();
                break;
            case 3:
                showSecondStep();
                break;
            case 4:
                showThirdStep();
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Hawk.put("close", true);
        try {
            // The catch swallows any exception from the check or dismiss so teardown continues.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e){

        }

    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow does not finish the activity here; DispatchCallback with code 12 is
                // given the dialog's outcome.
                DialogUtils.showConfirmAlertDialog(
                        this, getString(R.string.exit_screen), getString(R.string.exet_screen_desc), true, new DispatchCallback(12, this));

                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so Back never finishes the activity by itself; it shows the same
        // confirmation dialog as Up.
        DialogUtils.showConfirmAlertDialog(
                this, getString(R.string.exit_screen), getString(R.string.exet_screen_desc), true, new DispatchCallback(12, this));
    }


}
