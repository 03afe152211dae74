/*
 * Holds the StoryData list that Gson reads from the JSON key "cashStory", next to the BaseResponse
 * fields. The list is null when the key is missing, and the getter hands back the stored list
 * itself.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.StoryData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StoryResponse extends BaseResponse implements Serializable
{

    @SerializedName("cashStory")
    @Expose
    private ArrayList<StoryData> cashStory;

    public ArrayList<StoryData> getCashStory() {
        return cashStory;
    }

    public void setCashStory(ArrayList<StoryData> cashStory) {
        this.cashStory = cashStory;
    }
}
