package com.google.firebase.inappmessaging;

import android.view.MenuItem;

import android.content.IntentSender;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.lormetia.sms.ui.LogInActivity;

/**
 * Shared callback of many screens; kind picks the role and what owner holds. Kinds 6 (bill
 * creation), 7 and 11 (bill payment request), 12 (external bills) and 13 (water bill) are toolbar
 * menu listeners: those menus carry no action of their own, so a click is only consumed. Kind 3
 * receives the update info of the login screen and starts the immediate update when one is
 * available (result code 124). Kind 0 publishes the streets of a city query into the map
 * repository; kind 1 shows published points on the map tab (list, markers, camera).
 */
public final class a_2 implements Toolbar.OnMenuItemClickListener, OnSuccessListener<AppUpdateInfo>,
        com.google.android.gms.tasks.OnCompleteListener, androidx.lifecycle.Observer, settings.AppSettings {
    public final int kind;
    public final Object owner;

    public a_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return true;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        LogInActivity activity = (LogInActivity) owner;
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 124);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Kind 2: a payment started from the home screen changed a balance, so the balances are
     * refreshed as on the other screens.
     */
    @Override
    public void onSofItemAction(int position, api.modals.ListOfAllSof sof, int action) {
        android.content.Context context = (android.content.Context) owner;
        context.sendBroadcast(new android.content.Intent(context, com.lormetia.sms.Broadcast.UpdateBalanceReceiver.class).putExtra("type", 1));
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        if (task.isSuccessful()) {
            java.util.List<com.lormetia.sms.modal.Streets> streets = new java.util.ArrayList<>();
            for (com.google.firebase.firestore.QueryDocumentSnapshot doc : (com.google.firebase.firestore.QuerySnapshot) task.getResult()) {
                streets.add(doc.toObject(com.lormetia.sms.modal.Streets.class));
            }
            ((app.mapfilter.FirestoreRepository) owner).streetsData.setValue(streets);
        }
    }

    @Override
    public void onChanged(Object value) {
        app.mapfilter.MapFragment fragment = (app.mapfilter.MapFragment) owner;
        java.util.List<com.lormetia.sms.modal.Point> points = (java.util.List<com.lormetia.sms.modal.Point>) value;
        fragment.pointItems.clear();
        fragment.pointItems.addAll(points);
        fragment.pointsList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(fragment.getContext(),
                androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
        fragment.pointsList.setAdapter(new app.adapter.MultiTypeAdapter2(fragment.pointItems, fragment, 1));
        fragment.pointsList.setVisibility(points.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
        if (fragment.googleMap == null || points.isEmpty()) return;
        for (com.lormetia.sms.modal.Point p : points) {
            if (p.getGeoPoint() == null) continue;
            float[] hsv = new float[3];
            android.graphics.Color.colorToHSV(android.graphics.Color.parseColor(
                    "\u0648\u0643\u0644\u0627\u0621 \u0635\u0631\u0627\u0641\u064a\u0646".equals(p.getCategory()) ? "#E74C3C" : "#33cccc"), hsv);
            fragment.googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                    .position(new com.google.android.gms.maps.model.LatLng(p.getGeoPoint().getLatitude(), p.getGeoPoint().getLongitude()))
                    .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(hsv[0]))
                    .title(p.getName()));
        }
        if (points.get(0).getGeoPoint() != null) fragment.moveCamera(points.get(0).getGeoPoint(), 12f);
    }
}
