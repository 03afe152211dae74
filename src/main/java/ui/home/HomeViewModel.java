package ui.home;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.a_2;
import androidx.lifecycle.c0_2;

import api.modals.request.BalanceForAllSofRequest;

import app.account.form.MultiCallback;
import app.database.DatabaseHelper;
import app.db.SofRepository;
import eligibility.EligibilityService;
import session.SessionUtils;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.helpers.RequestIdHelper;

import java.util.ArrayList;

public final class HomeViewModel extends a_2 {

  public final c0_2<Boolean> isOnline = new c0_2<>();
  public final c0_2<Integer> unreadCount = new c0_2<>();
  public final c0_2<Integer> loadingState = new c0_2<>();
  public final c0_2 balances;
  public final SofRepository sofRepository;

  public HomeViewModel(Application application) {

    super(application);

    // The initial online state comes from the stored flag, defaulting to false.
    isOnline.f(Hawk.get("IS_ONLINE", false));

    balances = new c0_2();

    sofRepository = new SofRepository(application);

    // Must run after sofRepository is assigned, because loadBalances reads it.
    loadBalances();

    Application context = d;

    int unReadCount = 0;

    try {

      DatabaseHelper databaseHelper = new DatabaseHelper(context);
      SQLiteDatabase db = databaseHelper.getWritableDatabase();
      // Unread means rows with State = 0. Any database error leaves the count at 0.
      Cursor cur = db.rawQuery("SELECT  * FROM [Notification] WHERE State = 0 ", null);

     unReadCount=cur.getCount();

      cur.close();
      databaseHelper.close();
      db.close();


    } catch (Exception ignored) {
    }

    unreadCount.f(unReadCount);

  }


  public final void loadBalances() {

    boolean isSof = Hawk.get("SOF_UPDATE", false);

    ArrayList list = sofRepository.loadSofList();

    // The cached list is used only when it is nonempty, the session is valid and SOF_UPDATE is
    // set. Otherwise balances are requested remotely.
    if (list.size() > 0 && SessionUtils.hasValidSession() && isSof) {

      balances.g(list);

    } else {

      BalanceForAllSofRequest request = new BalanceForAllSofRequest();

      request.setRequestId(RequestIdHelper.generate());

      // The reply is handled by MultiCallback with code 8; this path does not set balances itself.
      EligibilityService.balanceForAllSof(request, d).d(new MultiCallback(8, this));

    }
  }


}
