package textfield;

import android.os.Build;
import android.text.TextWatcher;
import android.widget.CompoundButton;

/**
 * End icon delegate of a dropdown field: the icon shows whether the popup is open.
 */
public final class DropdownDelegate {
    public static final boolean isLollipop = Build.VERSION.SDK_INT >= 21;
    public final TextWatcher textWatcher;
    public final CompoundButton endIcon;
    public boolean dropdownPopupDirty;

    public DropdownDelegate(TextWatcher textWatcher, CompoundButton endIcon) {
        this.textWatcher = textWatcher;
        this.endIcon = endIcon;
    }

    public void setEndIconChecked(boolean checked) {
        endIcon.setChecked(checked);
    }
}
