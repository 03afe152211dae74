package api.modals.response;

import api.modals.ArticleList;
import api.modals.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Top-up articles, under "ArticleList" as in Currencies; cached in Hawk as "articlList".
 */
public class ArticlListResponse extends BaseResponse implements Serializable {
    @Expose
    @SerializedName("ArticleList")
    private ArrayList<ArticleList> list;

    public ArticlListResponse() {
    }

    public ArrayList<ArticleList> getList() {
        return list;
    }
}
