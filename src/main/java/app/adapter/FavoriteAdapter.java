/*
 * Lists contacts as favorite cards with a photo or a letter avatar and the name, passing taps to a
 * ContactClickListener through FavoriteHolder. In any mode other than 1, 2 or 3, rows whose
 * operator equals selectedOperator are hidden; modes 1 to 3 show every contact.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import validation.FieldValidator;

import com.lormetia.sms.R;
import com.lormetia.sms.modal.Contact;

import app.util.DialogUtils;
import app.avatar.LetterDrawable;
import app.avatar.LetterDrawableBuilder;

import java.util.ArrayList;
import java.util.Random;

public final class FavoriteAdapter extends RecyclerView.Adapter
{
  public final Context context;
  public final ContactClickListener listener;
  public final ArrayList<Contact> contacts;
  public final int mode;
  public int selectedOperator = 0;

  public FavoriteAdapter(Context ctx,ArrayList<Contact> contacts, ContactClickListener listener,int m) {
    this.contacts = contacts;
    mode = m;
    this.context = ctx;
    this.listener = listener;
  }
  /**
   * This constructor sets mode to 0, so the operator filter in onBindViewHolder applies with the
   * given selectedOperator.
   */
  public FavoriteAdapter(Context ctx,ArrayList<Contact> contacts, ContactClickListener listener, int selectedOperator, int m) {
    this.contacts = contacts;
    mode = 0;
    this.selectedOperator = selectedOperator;
    this.context = ctx;
    this.listener = listener;
  }
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    return new FavoriteHolder(this, FieldValidator.inflate(parent, R.layout.favorite_listitem,parent, false),listener);
  }
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    var view = (FavoriteHolder) holder;
    // A filtered row returns before its name or photo is set. The row stays in the count but is
    // collapsed to GONE. Other rows set the card back to VISIBLE, so a recycled card that was
    // hidden shows again.
    if(contacts.get(position).getOperator() == selectedOperator && mode!=2 && mode!=1 && mode!=3)
    {
      view.cardView.setVisibility(View.GONE);
      return;
    }
    view.cardView.setVisibility(View.VISIBLE);
    // A contact with a photo has it loaded by contact id; one without gets a 60 by 60
    // rounded-square letter avatar.
    if(contacts.get(position).getPhoto() != null)
    {
      view.photoView.setImageBitmap(DialogUtils.loadContactPhoto(contacts.get(position).getContactId(),context));
    } else {
      String[] names = contacts.get(position).getName().split(" ");
      // A first word longer than four characters is replaced by the first two characters of the
      // phone number: Alexander with phone 0912345 gives the label 09.
      if(names[0].length()>4) {
        names[0] = contacts.get(position).getPhone().substring(0,2);
      }
      Random rnd = new Random();
      // Alpha 200 keeps the colour slightly translucent, and a new random colour is picked on
      // every bind, so the same contact can change colour when rebound.
      int generatedColor = Color.argb(200, rnd.nextInt(256), rnd.nextInt(256),
              rnd.nextInt(256));
      int shape = LetterDrawable.defaultShape;
      LetterDrawableBuilder builder = new LetterDrawableBuilder();
      builder.width = 60;
      builder.height = 60;
      var drawable = builder.buildRoundRect(names[0], generatedColor,0);
      view.photoView.setImageDrawable(drawable);
    }


    var name = contacts.get(position).getName();
    view.nameView.setText(name);
  }
  @Override
  public int getItemCount() {
    return contacts.size();
    }
}
