package views;

/**
 * How a dynamic settings row (SubDynmic) is drawn; no row kind is named by the code yet.
 */
public enum ViewType {
}
