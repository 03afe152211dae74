package mapactions;

import androidx.lifecycle.Observer;

import app.mapfilter.FilterCallback;
import app.mapfilter.FilterCriteria;
import com.lormetia.sms.points.MapTabActivity;

/**
 * Passes a chosen filter on to the points screen and shows the selected title as its subtitle.
 */
public final class FilterHost implements FilterCallback, Observer {
    public final MapTabActivity activity;

    public FilterHost(MapTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterSelected(FilterCriteria filter) {
        activity.onFilterSelected(filter);
    }

    @Override
    public void onChanged(Object title) {
        if (activity.getSupportActionBar() != null) activity.getSupportActionBar().setSubtitle((String) title);
    }
}
