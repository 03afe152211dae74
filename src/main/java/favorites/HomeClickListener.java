/*
 * Click handler for HomeActivity's menu, with the action chosen by a construction-time index.
 * Index 1 toggles the menu, expanding testLayout by animation or collapsing it. The other indices
 * collapse the menu first, then open the billers activity, the favorites dialog or the QR payment;
 * the QR payment is only shown when camera permission is already granted.
 */
package favorites;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentManager;

import app.billing.MerchantPaymentFragment;
import com.lormetia.sms.R;
import com.lormetia.sms.ui.HomeActivity;
import com.lormetia.sms.ui.welvito.MainBillersActivity;
import androidx.core.app.ActivityCompat;

public final class HomeClickListener implements View.OnClickListener {
    public final int countedCompleter;
    public final HomeActivity owner;

    public HomeClickListener(HomeActivity homeActivity, int i) {
        this.countedCompleter = i;
        this.owner = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.countedCompleter) {
            case 0:
                int i = HomeActivity.INITIAL_CODE;
                this.owner.collapseMenu();
                return;
            case 1:
                // A measured height of 0 is taken to mean the menu is closed, so the panel
                // expands; any other height collapses it.
                if (this.owner.testLayout.getMeasuredHeight() == 0) {
                    this.owner.fullLayout.setVisibility(View.VISIBLE);
                    // Animates from 0 to -2 over 200 ms. The final height is -2,
                    // ViewGroup.LayoutParams.WRAP_CONTENT, so the panel ends up sized to its
                    // content; the intermediate value -1 is MATCH_PARENT.
                    ValueAnimator animator = ValueAnimator.ofInt(this.owner.testLayout.getMeasuredHeight(), -2);
                    animator.addUpdateListener(new HeightAnimationListener(this.owner, 0));
                    animator.setDuration(200);
                    animator.start();
                    this.owner.moreButton.setImageResource(R.drawable.ic_close_24);
                    Animation rotateAnim = AnimationUtils.loadAnimation(this.owner, R.anim.rotate_clockwise);
                    this.owner.moreButton.startAnimation(rotateAnim);
                    return;
                }
                this.owner.collapseMenu();
                return;
            case 2:
                int i2 = HomeActivity.INITIAL_CODE;
                this.owner.collapseMenu();
                this.owner.startActivity(new Intent(this.owner, MainBillersActivity.class));
                return;
            case 3:
                int i3 = HomeActivity.INITIAL_CODE;
                this.owner.collapseMenu();
                FragmentManager supportFragmentManager = this.owner.getSupportFragmentManager();
                new FavoriteFragment().show(supportFragmentManager, "");
                return;
            case 4:
                int i4 = HomeActivity.INITIAL_CODE;
                this.owner.collapseMenu();
                // Without camera permission only the request (code 1) is made and nothing is
                // shown, so the user has to tap again once permission is granted.
                if (ActivityCompat.checkSelfPermission(this.owner, "android.permission.CAMERA") != 0) {
                    ActivityCompat.requestPermissions(this.owner, new String[]{"android.permission.CAMERA"}, 1);
                    return;
                } else {
                    MerchantPaymentFragment.showPayment(this.owner.getSupportFragmentManager(), "qr", new com.google.firebase.inappmessaging.a_2(2, this.owner));
                    return;
                }
            // Covers every index not listed above and does the same as case 2.
            default:
                int i5 = HomeActivity.INITIAL_CODE;
                this.owner.collapseMenu();
                this.owner.startActivity(new Intent(this.owner, MainBillersActivity.class));
                return;
        }
    }
}
