package language;

import android.widget.Button;
import android.widget.RadioGroup;

/**
 * Keeps the position of the checked language button (0 English, 1 Arabic) in selection[0] and
 * enables the confirm button once a choice is made.
 */
public final class LanguageCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int[] selection;
    public final Button confirmButton;

    public LanguageCheckedListener(int[] selection, Button confirmButton) {
        this.selection = selection;
        this.confirmButton = confirmButton;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        selection[0] = group.indexOfChild(group.findViewById(checkedId));
        confirmButton.setEnabled(true);
    }
}
