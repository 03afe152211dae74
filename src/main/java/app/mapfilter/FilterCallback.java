/*
 * Single-method callback through which the filter sheet delivers the chosen city, street and
 * category.
 */
package app.mapfilter;

public interface FilterCallback {
    void onFilterSelected(FilterCriteria filter);
}
