/*
 * Callback for bottom-sheet rows: a picked item with its adapter position, or a source-of-fund row
 * click with no arguments.
 */
package app.net;

import com.lormetia.sms.modal.itemsSheetModal;

public interface SheetItemListener {
    void onItemClicked(itemsSheetModal item,int position);
    void onSofClicked();
}
