/*
 * Sets a bottom sheet dialog to collapsed or expanded at the moment it appears, choosing the state
 * from an integer fixed at construction. On each show, onShow casts the dialog, finds its
 * design_bottom_sheet frame, gets the BottomSheetBehavior attached to that frame and calls
 * setState on it. Modes 6 and 7 expand the sheet. Every other value collapses it, including values
 * above 9 and negatives, which reach the default branch.
 */
package app.account;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lormetia.sms.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Show listener that snaps a bottom sheet dialog to a fixed state when it appears; the dialog
 * passed in must be a BottomSheetDialog that contains the library's design_bottom_sheet frame, or the
 * cast or lookup fails.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * Picks the target state and is read on every show, so reusing one listener on several dialogs
     * gives each the same state.
     */
    public final int mode;

    // Bottom sheet states: 4 = collapsed, 3 = expanded.
    @Override
    public final void onShow(DialogInterface dialog) {
        // Traced: mode 6 reaches case 6 and calls setState(3), so the sheet is expanded. Mode 12
        // matches no case, falls to default and calls setState(4), so the sheet is collapsed.
        switch (mode) {
            case 0: {
                 {
                    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                    // BottomSheetBehavior.from throws IllegalArgumentException if the frame's
                    // layout params are not CoordinatorLayout params or its behavior is not a
                    // BottomSheetBehavior.
                    BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet)).setState(4);
                }
                return;
            }
            case 1: {
                 {
                    BottomSheetDialog bottomSheetDialog2 = (BottomSheetDialog) dialog;
                    BottomSheetBehavior.from((FrameLayout) bottomSheetDialog2.findViewById(R.id.design_bottom_sheet)).setState(4);
                }
                return;
            }
            case 2: {
                 {
                    BottomSheetDialog bottomSheetDialog3 = (BottomSheetDialog) dialog;
                    BottomSheetBehavior.from((FrameLayout) bottomSheetDialog3.findViewById(R.id.design_bottom_sheet)).setState(4);
                }
                return;
            }
            case 3: {
                 {
                    BottomSheetDialog bottomSheetDialog4 = (BottomSheetDialog) dialog;
                    BottomSheetBehavior.from((FrameLayout) bottomSheetDialog4.findViewById(R.id.design_bottom_sheet)).setState(4);
                }
                return;
            }
            case 4: {
                 {
                    BottomSheetDialog bottomSheetDialog5 = (BottomSheetDialog) dialog;
                    BottomSheetBehavior.from((FrameLayout) bottomSheetDialog5.findViewById(R.id.design_bottom_sheet)).setState(4);
                }
                return;
            }
            case 5: {
                 {
                    BottomSheetDialog bottomSheetDialog6 = (BottomSheetDialog) dialog;
                    BottomSheetBehavior.from((FrameLayout) bottomSheetDialog6.findViewById(R.id.design_bottom_sheet)).setState(4);
                }
                return;
            }
            case 6: {
                 {
                    BottomSheetDialog bottomSheetDialog7 = (BottomSheetDialog) dialog;
                    // Cases 6 and 7 are the only branches that pass 3. Every other branch passes
                    // 4.
                    BottomSheetBehavior.from((FrameLayout) bottomSheetDialog7.findViewById(R.id.design_bottom_sheet)).setState(3);
                }
                return;
            }
            case 7: {
                 {
                    BottomSheetDialog bottomSheetDialog8 = (BottomSheetDialog) dialog;
                    BottomSheetBehavior.from((FrameLayout) bottomSheetDialog8.findViewById(R.id.design_bottom_sheet)).setState(3);
                }
                return;
            }
            case 8: {
                 {
                    BottomSheetDialog bottomSheetDialog9 = (BottomSheetDialog) dialog;
                    BottomSheetBehavior.from((FrameLayout) bottomSheetDialog9.findViewById(R.id.design_bottom_sheet)).setState(4);
                }
                return;
            }
            case 9: {
                 {
                    BottomSheetDialog bottomSheetDialog10 = (BottomSheetDialog) dialog;
                    BottomSheetBehavior.from((FrameLayout) bottomSheetDialog10.findViewById(R.id.design_bottom_sheet)).setState(4);
                }
                return;
            }
            default: {
                 {
                    BottomSheetDialog bottomSheetDialog11 = (BottomSheetDialog) dialog;
                    BottomSheetBehavior.from((FrameLayout) bottomSheetDialog11.findViewById(R.id.design_bottom_sheet)).setState(4);
                }
                return;
            }
        }
    }

    /**
     * Any int is accepted without a range check. Values outside 0 to 9 behave like the collapsing
     * cases.
     */
    public BottomSheetShowListener(int mode) {
        this.mode = mode;
    }
}
