package ui.home;

import app.dispatch.CompleteListener;
import app.dispatch.CompletedTask;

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

/**
 * One class serves several observed streams. kind picks how onChanged casts and applies the value,
 * so each instance must observe only the stream matching its kind.
 */
public final class HomeObserver implements Observer,CompleteListener {

  public final int kind;


  public final HomeFragment fragment;

  public HomeObserver(HomeFragment parentFragment, int kind) {

    this.fragment=parentFragment;  this.kind = kind;
  }


  @Override
  public void onChanged(Object result) {

    switch (kind) {
      case 0 -> {
        // kind 0 expects a Boolean; a null value throws NullPointerException on unboxing.
        Boolean result1 = (Boolean) result;
        fragment.isOnline = result1;
      }
      case 1 -> {
        ArrayList result1 = (ArrayList) result;
        fragment.loadingView.setVisibility(View.GONE);
        fragment.balancePager.setAdapter(new BalancePagerAdapter(result1, fragment.getContext(), fragment));
        fragment.balancePager.setPageMargin(0);
        fragment.balancePager.setOffscreenPageLimit(3);
        // The previously selected page is restored only when it is nonnegative.
        if (fragment.selectedPage >= 0)
          fragment.balancePager.v(fragment.selectedPage, true);
        fragment.pageIndicator.i(fragment.balancePager, false, false);
        fragment.viewModel.loadingState.postValue(2);
      }
      case 2 -> {
        int result1 = (Integer) result;
        try {
          // A value of 1 shows the loading dialog unless one is already showing. Any other value
          // dismisses it, and exceptions from either path are swallowed.
          if (result1 == 1) {
            if (fragment.loadingDialog == null || !fragment.loadingDialog.isShowing())
              fragment.loadingDialog = DialogUtils.showLoadingDialogForContext(fragment.getContext());
          } else if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing())
            fragment.loadingDialog.dismiss();
        } catch (Exception ignored) {
        }
      }
      default -> {
        Integer count = (Integer) result;
        fragment.notificationBadge.setText(String.valueOf(count));
      }
    }

  }

  @Override
  public void onComplete(CompletedTask task) {



    // A failed task is ignored. On success the token is sent, and the reply goes to
    // ActorResponseListener kind 1.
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
