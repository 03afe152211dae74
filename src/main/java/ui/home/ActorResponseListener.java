/*
 * Retrofit callback whose kind decides how a successful response body is read: kind 1 as an
 * FcmResponse, kind 0 as a StoryResponse and any other kind as a SearchActorResponse. Results with
 * result code 1 are written to Hawk, and the story and actor branches also call back into the
 * HomeFragment. Unsuccessful responses, other result codes and failures leave everything
 * unchanged.
 */
package ui.home;

import api.modals.StoryData;
import api.modals.response.FcmResponse;
import api.modals.response.SearchActorResponse;
import api.modals.response.StoryResponse;

import prefs.AppPrefs;
import session.SessionUtils;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.ui.tabs.home.HomeFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * kind fixes the expected response type. Casting response.body() to a different type throws
 * ClassCastException.
 */
public final class ActorResponseListener implements Callback {

  public final int kind;


  public final HomeFragment fragment;

  public ActorResponseListener(HomeFragment parentFragment, int kind) {

    this.fragment=parentFragment;  this.kind = kind;
  }


  @Override
  public void onResponse(Call call, Response response) {

    // Arrow cases do not fall through, so the default placed before case 0 only catches kinds
    // other than 0 and 1.
    switch (kind) {

      case 1 -> {
        if (response.isSuccessful()) {
          FcmResponse responses = (FcmResponse) response.body();
          if (responses.getResultCode() == 1) {
            Hawk.put("isUpdate", 3);
            Hawk.put("FCM_UPDATE", false);

          }

        }
      }
      default -> {
        if (response.isSuccessful()) {
          SearchActorResponse responses = (SearchActorResponse) response.body();
          if (responses.getResultCode() == 1) {


            // Saves the actor info first, then starts the story load on the fragment.
            Hawk.put("ACTOR_INFO", responses);

            fragment.loadStory(false);
          }
        }
      }
      case 0 -> {
        if (response.isSuccessful()) {
          StoryResponse storyResponse = (StoryResponse) response.body();
          if (storyResponse.getResultCode() == 1) {
            // An empty story list skips saving, clearing seen marks and refreshing, but the expiry
            // below is still set.
            if (storyResponse.getCashStory().size() > 0) {
              Hawk.put("story", storyResponse.getCashStory());

              // sID takes the id of the last story in the list; the cast requires each element to
              // be a StoryData.
              Hawk.put("sID", ((StoryData) storyResponse.getCashStory().get(storyResponse.getCashStory().size() - 1)).getId());

              // New stories forget the seen marks (story ids) but keep the session's own values.
              for (String seen : SessionUtils.preferences.getAll().keySet()) if (seen.matches("\\d+")) SessionUtils.editor.remove(seen);
              // apply writes the removals in the background, and the fragment refreshes its
              // stories right after.
              SessionUtils.editor.apply();
              fragment.refreshStories();
            }
            AppPrefs.setExpiry(660, 1010);

          }
        }
      }
    }

  }

  @Override
  public void onFailure(Call call, Throwable t) {


  }
}
