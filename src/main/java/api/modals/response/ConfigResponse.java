/*
 * Gson model for a configuration reply that bundles three lists, read from the keys ArticleList,
 * CurrenciesList and ListOfAllSof, beside the BaseResponse part.
 */
package api.modals.response;

import api.modals.ArticleList;
import api.modals.BaseResponse;
import api.modals.CurrenciesList;
import api.modals.ListOfAllSof;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ConfigResponse extends BaseResponse implements Serializable {

    /**
     * Each list stays null if its key is missing and becomes an empty list for an empty JSON
     * array, so both cases need handling.
     */
    @Expose
    @SerializedName("ArticleList")
    private ArrayList<ArticleList> articleLists;
    /**
     * Same element type and key as in GetCurrenciesResponse, so code written for that list fits
     * this one.
     */
    @Expose
    @SerializedName("CurrenciesList")
    private ArrayList<CurrenciesList> currenciesLists;
    @Expose
    @SerializedName("ListOfAllSof")
    private ArrayList<ListOfAllSof> listOfAllSofs;

    public ConfigResponse() {
    }

    public ArrayList<ArticleList> getArticleLists() {
        return articleLists;
    }

    public ArrayList<CurrenciesList> getCurrenciesLists() {
        return currenciesLists;
    }

    public ArrayList<ListOfAllSof> getListOfAllSofs() {
        return listOfAllSofs;
    }

    public void setArticleLists(ArrayList<ArticleList> articleLists) {
        this.articleLists = articleLists;
    }

    public void setCurrenciesLists(ArrayList<CurrenciesList> currenciesLists) {
        this.currenciesLists = currenciesLists;
    }

    public void setListOfAllSofs(ArrayList<ListOfAllSof> listOfAllSofs) {
        this.listOfAllSofs = listOfAllSofs;
    }
}
