/*
 * Pushes LiveData updates into CityStreetDialogFragment, choosing how to handle them by kind. Kind
 * 0 shows a streets list, kind 1 shows or hides a loading dialog from an integer status, and any
 * other kind shows a points list. After a streets list it posts 2 to cityStatus. After points it
 * posts 2 to streetStatus, which reaches the kind 1 observer and closes the dialog.
 */
package app.mapfilter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter2;
import app.util.DialogUtils;
import com.lormetia.sms.modal.Point;
import com.lormetia.sms.modal.Streets;

import java.util.List;

public final class ListObserver implements Observer  {


    public final int kind;
    public final  CityStreetDialogFragment owner;



    @Override
    public void onChanged(Object t) {
        switch (kind){
            case 0 :

                List<Streets> streetList = (List<Streets>) t;
                owner.progressBar.setVisibility(View.GONE);
                Log.d("streets size" ,""+ streetList.size());
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(owner.getContext() , RecyclerView.VERTICAL, false);
                owner.recyclerView.setLayoutManager(layoutManager1);

                MultiTypeAdapter2 citiesAdapter3 = new MultiTypeAdapter2(streetList, owner , 2);
                owner.recyclerView.setAdapter(citiesAdapter3);

                owner.viewModel.cityStatus.postValue(2);

                break;
            case  1 :
                // Status 1 opens the dialog unless one is already showing. Any other value, such
                // as the 2 posted below, closes an open dialog.
                int status = (Integer) t;
                // Any exception while showing or closing the dialog is swallowed, and that status
                // is ignored.
                try {
                    if (status == 1) {
                        if (owner.dialog == null || !owner.dialog.isShowing()) {
                            owner.dialog = DialogUtils.showLoadingDialogForContext(owner.getContext());
                        }
                    } else if (owner.dialog != null && owner.dialog.isShowing()) {
                        owner.dialog.dismiss();
                    }
                } catch (Exception ignored) {
                }
                break;


            default :
                List<Point> pointList = (List<Point>) t;
                // A null list leaves the RecyclerView as it was, but the progress bar is still
                // hidden and status 2 is still posted.
                if (pointList != null){
                    // An empty list shows the no-data toast and then installs an empty adapter.
                    if (pointList.size() == 0) {
                        Toast.makeText(owner.getContext(), "لا تتوفر بيانات حاليا" , Toast.LENGTH_SHORT).show();
                    }


                    LinearLayoutManager layoutManager = new LinearLayoutManager(owner.getContext() , RecyclerView.VERTICAL, false);
                    owner.recyclerView.setLayoutManager(layoutManager);

                    MultiTypeAdapter2 citiesAdapter2 = new MultiTypeAdapter2(pointList, owner , 1);
                    owner.recyclerView.setAdapter(citiesAdapter2);
                }
                owner.progressBar.setVisibility(View.GONE);
                owner.viewModel.streetStatus.postValue(2);
                break;
            }

    }

    public ListObserver( CityStreetDialogFragment owner,int kind) {
        this.kind = kind;



        this.owner = owner;
    }
}
