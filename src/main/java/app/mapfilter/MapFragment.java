/*
 * Shows a Google map above a list of points and moves the camera to a point when it is clicked.
 * The map arrives asynchronously: onCreateView asks the embedded SupportMapFragment for it, and
 * onMapReady stores it. onMapReady also turns on the my-location layer when a location permission
 * is held. The activity-scoped MapViewModel taken in onCreate supplies the repository whose
 * pointsData this fragment observes.
 */
package app.mapfilter;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PointClickListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.firestore.GeoPoint;
import com.lormetia.sms.R;
import com.lormetia.sms.modal.Point;

import java.util.ArrayList;

public class MapFragment extends Fragment implements OnMapReadyCallback, PointClickListener {
    /**
     * Null until onMapReady runs. Camera moves requested before then fail inside moveCamera's
     * catch and are ignored.
     */
    public GoogleMap googleMap;

    public MapViewModel viewModel;
    public RecyclerView pointsList;

    public final ArrayList pointItems = new ArrayList<>();





    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;




        // 0 is the granted result, so the method returns only when both fine and coarse location
        // are refused. Either permission is enough to continue.
        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION") != 0
                && androidx.core.content.ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                return;
        }


        // Enabling this layer without a location permission throws a SecurityException, hence the
        // check above.
        this.googleMap.setMyLocationEnabled(true);

            StringBuilder message = new StringBuilder();

            // Reads the map's my-location flag so it can be logged.
            boolean myLocationEnabled = this.googleMap.isMyLocationEnabled();

            Log.d("setMyLocationEnabled", message.append(myLocationEnabled).append("").toString());






    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated layout must contain a SupportMapFragment with id map, which is found
        // through the child fragment manager. getMapAsync later calls onMapReady on the main
        // thread.
        View view = inflater.inflate(R.layout.activity_maps, container, false);
        ((SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        TextView titleText = view.findViewById(R.id.title);

        pointsList = view.findViewById(R.id.rvPoint);


        // Observed with the view lifecycle, so updates stop once the view is destroyed.
        viewModel.repository.pointsData.observe(getViewLifecycleOwner(), new com.google.firebase.inappmessaging.a_2(1, this));


        return view;
    }

    /**
     * zoom is a Maps zoom level; onPointClick passes 20.
     */
    public final void moveCamera(GeoPoint location , float zoom){

        try {
            // A location at exactly zero latitude and longitude is skipped, as are errors from the
            // map call.
            if  (location.getLatitude() != 0 || location.getLongitude() != 0){
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // moveCamera jumps to the position without animation.
                googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, zoom));
            }

        }catch (Exception e){

        }
    }

    @Override
    public void onPointClick(Point point) {
        // A null point or one at exactly zero latitude and longitude shows a toast instead of
        // moving the camera, as if the point had no location.
        if (point.getGeoPoint() != null && (point.getGeoPoint().getLatitude() != 0 || point.getGeoPoint().getLongitude() != 0)){
            // Zoom 20 is passed for a close view of the point.
            moveCamera(point.getGeoPoint() , 20);
        }else {
            Toast.makeText(getContext(), "لم يتم إضافة موقع النقطة" , Toast.LENGTH_SHORT).show();
        }

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate because onCreateView, which runs later, reads viewModel.repository.
        viewModel = (MapViewModel) new ViewModelProvider((ViewModelStoreOwner) requireActivity()).get(MapViewModel.class);
    }


}
