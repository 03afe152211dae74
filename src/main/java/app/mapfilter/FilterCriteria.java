/*
 * Plain holder for a city, street and category, each null until set; built by the filter sheet and
 * read by MapViewModel.loadFilteredPoints.
 */
package app.mapfilter;

public final class FilterCriteria {
    public String city = null ;
    public String street = null;
    public String category = null;

    public FilterCriteria() {}
}
