/*
 * Opens a support channel from the login screen. Action 0 opens a tel: URI with ACTION_VIEW, and
 * any other action opens a WhatsApp web link through the same intent action.
 */
package app.account;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class SupportContactClickListener
        implements View.OnClickListener
{
  public SupportContactClickListener(LoginFragment fragment, int action)
  {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v)
  {
    switch (action)
    {
      default:
        WhatsappClick((LoginFragment) fragment);
        break;
      case 0:
        phoneCall((LoginFragment) fragment);
        break;
    }

  }

  public void phoneCall(LoginFragment fragment)
  {
    int mode = LoginFragment.DEFAULT_MODE;
    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:5550123")));
  }

  private void WhatsappClick(LoginFragment fragment)
  {
    int mode = LoginFragment.DEFAULT_MODE;
    // If starting the link's activity throws, for instance because no app handles the URI, the
    // exception is swallowed and the click has no effect.
    try
    {
      Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
      whatsappIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=+15550100123"));
      fragment.startActivity(whatsappIntent);
    }
    catch (Exception ex)
    {
      return;
    }
  }

  public final LoginFragment fragment;
  public final int action;
}
