package api.modals;

import java.io.Serializable;

/**
 * One entry of the "CurrenciesList" arrays of ConfigResponse, GetCurrenciesResponse and
 * Currencies. The lists are only cached in Hawk; no code reads an entry's members yet, so none
 * are declared.
 */
public class CurrenciesList implements Serializable {
}
