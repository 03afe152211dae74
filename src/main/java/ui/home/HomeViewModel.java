/*
 * Holds the home screen's LiveData: the online flag from Hawk, the unread notification count from
 * the local database, the loading state and the source-of-funds balances. The constructor fills
 * all of these at once. Balances come either from the local repository or from a server request
 * whose result MultiCallback handles.
 */
package ui.home;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import api.modals.request.BalanceForAllSofRequest;

import app.account.form.MultiCallback;
import app.database.DatabaseHelper;
import app.db.SofRepository;
import eligibility.EligibilityService;
import session.SessionUtils;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.helpers.RequestIdHelper;

import java.util.ArrayList;

public final class HomeViewModel extends AndroidViewModel {

  public final MutableLiveData<Boolean> isOnline = new MutableLiveData<>();
  public final MutableLiveData<Integer> unreadCount = new MutableLiveData<>();
  public final MutableLiveData<Integer> loadingState = new MutableLiveData<>();
  public final MutableLiveData balances;
  public final SofRepository sofRepository;

  public HomeViewModel(Application application) {

    super(application);

    isOnline.postValue(Hawk.get("IS_ONLINE", false));

    balances = new MutableLiveData();

    sofRepository = new SofRepository(application);

    loadBalances();

    Application context = getApplication();

    int unReadCount = 0;

    // Counts Notification rows with State 0; if opening or querying the database throws, the count
    // stays 0.
    try {

      DatabaseHelper databaseHelper = new DatabaseHelper(context);
      SQLiteDatabase db = databaseHelper.getWritableDatabase();
      Cursor cur = db.rawQuery("SELECT  * FROM [Notification] WHERE State = 0 ", null);

     unReadCount=cur.getCount();

      cur.close();
      databaseHelper.close();
      db.close();


    } catch (Exception ignored) {
    }

    unreadCount.postValue(unReadCount);

  }


  public final void loadBalances() {

    boolean isSof = Hawk.get("SOF_UPDATE", false);

    ArrayList list = sofRepository.loadSofList();

    // The stored list is used only when it is non-empty, the session is valid and the SOF_UPDATE
    // flag is true; otherwise the balances are requested again.
    if (list.size() > 0 && SessionUtils.hasValidSession() && isSof) {

      // setValue must be called on the main thread, so this method, and the constructor that calls
      // it, must run there.
      balances.setValue(list);

    } else {

      BalanceForAllSofRequest request = new BalanceForAllSofRequest();

      request.setRequestId(RequestIdHelper.generateRequestId());

      EligibilityService.balanceForAllSof(request, getApplication()).enqueue(new MultiCallback(8, this));

    }
  }


}
