/*
 * Callback that receives the Point whose row PointHolder reports as tapped.
 */
package app.adapter;

import com.lormetia.sms.modal.Point;

public interface PointClickListener {

    void onPointClick(Point currentObjection);
}
