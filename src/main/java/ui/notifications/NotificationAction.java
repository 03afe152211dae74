/*
 * Callback object that NotificationsFragment builds for one notification; kind 0 backs the delete
 * confirmation and kind 1 backs the share button of the detail dialog.
 */
package ui.notifications;

import android.content.Intent;
import android.widget.LinearLayout;

import com.bumptech.glide.d;
import com.lormetia.sms.modal.NotificationModel;

public final class NotificationAction
    extends d
{
    public final NotificationModel notification;
    public final NotificationsFragment fragment;
    public final int kind;

    @Override
    public final void z(LinearLayout layout) {
        // For kind 1, the notification message goes out as a plain-text ACTION_SEND through a
        // system chooser titled "share by"; other kinds do nothing.
        switch(kind)
        {
        case 1:
            NotificationModel model=notification;
            String detail=model.getMessage();
            model.getTitle();
            NotificationsFragment fragment=((NotificationsFragment)this.fragment);
            fragment.getClass();
            Intent intent=new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, detail);
            intent.setType("text/plain");
            fragment.startActivity(Intent.createChooser(intent, "share by"));
            break;
        default:
            break;
        }

    }

    @Override
    public final void F(boolean flag)
    {
        switch(kind) {
            case 0:
                // Only a true flag with kind 0 deletes the row. It then reloads using the
                // fragment's current filterType, so the list stays on the chosen filter.
                if (flag) {
                    NotificationsFragment store;
                    (store = fragment).removeData(notification.getId());
                    fragment.loadNotifications(fragment.filterType);
                }
                break;

        }

    }


    public NotificationAction(NotificationsFragment fragment, NotificationModel notification, int i)
    {
        super();
        kind = i;
        this.fragment = fragment;
        this.notification = notification;
    }
}
