package ui.home;

import api.modals.StoryData;
import api.modals.response.FcmResponse;
import api.modals.response.SearchActorResponse;
import api.modals.response.StoryResponse;

import prefs.AppPrefs;
import session.SessionUtils;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.ui.tabs.home.HomeFragment;

import md.b_2;
import md.e_2;
import md.x_2;

/**
 * kind fixes the expected response type. Casting response.b to a different type throws
 * ClassCastException.
 */
public final class ActorResponseListener implements e_2 {

  public final int kind;


  public final HomeFragment fragment;

  public ActorResponseListener(HomeFragment parentFragment, int kind) {

    this.fragment=parentFragment;  this.kind = kind;
  }


  @Override
  public void x(b_2 call, x_2 response) {

    switch (kind) {

      // On result code 1, isUpdate is set to 3 and FCM_UPDATE to false.
      case 1 -> {
        if (response.b()) {
          FcmResponse responses = (FcmResponse) response.b;
          if (responses.getResultCode() == 1) {
            Hawk.put("isUpdate", 3);
            Hawk.put("FCM_UPDATE", false);

          }

        }
      }
      // Arrow cases never fall through, so this default catches only kinds other than 0 and 1.
      default -> {
        if (response.b()) {
          SearchActorResponse responses = (SearchActorResponse) response.b;
          if (responses.getResultCode() == 1) {


            // Actor info is stored before loadStory runs.
            Hawk.put("ACTOR_INFO", responses);

            fragment.loadStory(false);
          }
        }
      }
      case 0 -> {
        if (response.b()) {
          StoryResponse storyResponse = (StoryResponse) response.b;
          if (storyResponse.getResultCode() == 1) {
            // An empty story list leaves stored stories and the session editor untouched.
            // Otherwise the last story's id is saved as sID.
            if (storyResponse.getCashStory().size() > 0) {
              Hawk.put("story", storyResponse.getCashStory());

              Hawk.put("sID", ((StoryData) storyResponse.getCashStory().get(storyResponse.getCashStory().size() - 1)).getId());

              SessionUtils.editor.clear();
              SessionUtils.editor.apply();
              fragment.refreshStories();
            }
            AppPrefs.putInt(660, 1010);

          }
        }
      }
    }

  }

  /**
   * Failures are ignored.
   */
  @Override
  public void v(b_2 call, Throwable t) {


  }
}
