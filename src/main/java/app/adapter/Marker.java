/*
 * Empty marker interface; CashOutHolder accepts it and casts it to ShowCashOut on click.
 */
package app.adapter;

public interface Marker {
}
