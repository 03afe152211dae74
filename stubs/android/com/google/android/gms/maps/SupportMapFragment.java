// Stand-in for Google Maps' SupportMapFragment: a Fragment showing a plain View in place of map tiles; getMapAsync
// callbacks get its GoogleMap on the main looper once the view exists.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(Color.rgb(0xE8, 0xEA, 0xE6));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback c : waiting) deliver(c);
        waiting.clear();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (getView() != null) deliver(callback);
        else waiting.add(callback);
    }

    private void deliver(OnMapReadyCallback callback) { main.post(() -> callback.onMapReady(map)); }
}
