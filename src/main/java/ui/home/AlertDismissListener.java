/*
 * Handles a string passed to the overridden A: for kind 0 it prepends "INFO " and sends the result
 * by SmsSender with the fragment's context. Other kinds, and F, ignore their input.
 */
package ui.home;

import sms.SmsSender;

import com.lormetia.sms.ui.tabs.home.HomeFragment;

public final class AlertDismissListener extends com.bumptech.glide.d {

  public final int kind;


  public final HomeFragment fragment;

  @Override
  public void A(String response) {
    switch (kind) {

      case 0:
        response = "INFO " + response;
        SmsSender.send(fragment.getContext(), response);
        break;
      default:
        break;
    }

  }

  @Override
  public void F(boolean connectable) {

  }

  public AlertDismissListener(HomeFragment parentFragment, int kind) {

    this.fragment=parentFragment;  this.kind = kind;
  }
}
