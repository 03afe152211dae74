/*
 * Groups three lists that Gson parses from one JSON object: articles under "ArticleList", currency
 * entries under "CurrenciesList" and entries under "ListOfAllSof". A list whose key is absent
 * stays null rather than empty, so callers must check before iterating.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Currencies implements Serializable {

    @SerializedName("ArticleList")
    @Expose
    private ArrayList<ArticleList> articleLists;
    @SerializedName("CurrenciesList")
    @Expose
    private ArrayList<CurrenciesList> currenciesLists;
    @SerializedName("ListOfAllSof")
    @Expose
    private ArrayList<ListOfAllSof> listOfAllSofs;

    /**
     * Getters return the stored ArrayList instances, not copies, so changes made through them show
     * up in this object.
     */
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
