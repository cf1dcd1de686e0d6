/*
 * Sizes a bottom sheet dialog from the activity window's height and opens it fully expanded. After
 * the first layout it finds the Material bottom sheet container inside the dialog, sets the
 * container height from getExpandedHeight and the peek height from getPeekHeight, and jumps
 * straight to the expanded state. Subclasses can override the three height methods to change the
 * sizes.
 */
package ua.renlalix.cb.presentation.core.dialogs;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Класс для настройки отображения BottomSheetDialogFragment
 *  настраивает пиковую и полную высоту bottomsheet диалога
 */
public class BottomSheetDialog extends InjectableBottomSheetDialog {

    /**
     * The result is truncated toward zero: a 2000 px window gives 0.85 * 2000 = 1700 px.
     */
    protected int getExpandedHeight(){
        return (int) (getWindowHeight() * 0.85f);
    }

    /**
     * Uses the same 85% as the expanded height, so the sheet has no smaller resting size.
     */
    protected int getPeekHeight(){
        return (int) (getWindowHeight() * 0.85f);
    }

    /**
     * Reads the height in pixels of the activity's default display, so requireActivity() fails if
     * the fragment is not attached.
     */
    protected int getWindowHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Deferred to the first emission from RxView.globalLayouts(view) because the bottom sheet container is
        // only found in the dialog once laid out.
        unsubscribeOnDestroy(com.jakewharton.rxbinding3.view.RxView.globalLayouts(view)
                .firstElement()
                .subscribe(viewEvent -> {
                    FrameLayout bottomSheetLayout = getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
                    if (bottomSheetLayout != null) {
                        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheetLayout);
                        ViewGroup.LayoutParams layoutParams = bottomSheetLayout.getLayoutParams();
                        int windowHeight = getExpandedHeight();
                        if (layoutParams != null) {
                            layoutParams.height = windowHeight;
                        }

                        behavior.setPeekHeight(getPeekHeight());
                        // With skipCollapsed, dragging down from expanded hides the sheet instead
                        // of stopping at the peek height.
                        behavior.setSkipCollapsed(true);
                        bottomSheetLayout.setLayoutParams(layoutParams);
                        // Expanding comes after the height and peek are applied, so the sheet
                        // opens at the size computed above.
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }));
    }
}
