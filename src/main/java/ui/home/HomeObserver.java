/*
 * Acts as both a LiveData observer and a Task completion listener for HomeFragment. In onChanged,
 * kind sets the type expected: 0 a Boolean online flag, 1 a balance list, 2 a loading state and
 * any other kind an unread count. On a successful task it sends the result as a token in an
 * FcmRequest and routes the reply to ActorResponseListener kind 1.
 */
package ui.home;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.view.View;

import androidx.lifecycle.Observer;

import network.ApiClientProvider;
import api.interfaces.APIInterface;
import api.modals.request.FcmRequest;

import app.adapter.BalancePagerAdapter;

import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.ui.tabs.home.HomeFragment;

import app.util.DialogUtils;

import java.util.ArrayList;

public final class HomeObserver implements Observer,OnCompleteListener {

  public final int kind;


  public final HomeFragment fragment;

  public HomeObserver(HomeFragment parentFragment, int kind) {

    this.fragment=parentFragment;  this.kind = kind;
  }


  @Override
  public void onChanged(Object result) {

    switch (kind) {
      case 0 -> {
        Boolean result1 = (Boolean) result;
        // The same Boolean is assigned to both isOnline and storyLoaded.
        fragment.storyLoaded = fragment.isOnline = result1;
      }
      case 1 -> {
        ArrayList result1 = (ArrayList) result;
        fragment.progressBar.setVisibility(View.GONE);
        fragment.introViewPager.setAdapter(new BalancePagerAdapter(result1, fragment.getContext(), fragment));
        fragment.introViewPager.setPageMargin(0);
        fragment.introViewPager.setOffscreenPageLimit(3);
        if (fragment.selectedPosition >= 0)
          fragment.introViewPager.setCurrentItem(fragment.selectedPosition, true);
        fragment.tabLayout.setupWithViewPager(fragment.introViewPager, false);
        // Posts loading state 2 once the pager is set up; a kind 2 observer of loadingState treats
        // any value other than 1 as a dismiss.
        fragment.viewModel.loadingState.postValue(2);
      }
      case 2 -> {
        int result1 = (Integer) result;
        try {
          // State 1 shows the loading dialog unless one is already showing, and any other value
          // dismisses a showing one; exceptions from these dialog calls are swallowed.
          if (result1 == 1) {
            if (fragment.dialog == null || !fragment.dialog.isShowing())
              fragment.dialog = DialogUtils.showLoadingDialogForContext(fragment.getContext());
          } else if (fragment.dialog != null && fragment.dialog.isShowing())
            fragment.dialog.dismiss();
        } catch (Exception ignored) {
        }
      }
      default -> {
        Integer count = (Integer) result;
        fragment.badgeTextView.setText(String.valueOf(count));
      }
    }

  }

  @Override
  public void onComplete(Task task) {



    // A failed task sends nothing; on success the result is cast to String and used as the token.
    if (task.isSuccessful()) {
      String token = (String) task.getResult();

      FcmRequest fcmRequest = new FcmRequest();

      fcmRequest.setFcmToken(token);

      fcmRequest.setRequestId(RequestIdHelper.generateRequestId());

      APIInterface api = (APIInterface) ApiClientProvider.getInstance(fragment.getContext()).getApi();

      api.Fcm(fcmRequest).enqueue(new ActorResponseListener(fragment, 1));
    }


  }
}
