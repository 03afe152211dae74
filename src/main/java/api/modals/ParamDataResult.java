/*
 * Declares an empty type, so Gson mapping JSON into it keeps no keys.
 */
package api.modals;

public class ParamDataResult {
}
