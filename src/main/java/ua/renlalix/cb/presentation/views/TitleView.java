/*
 * Builds a toolbar-style header by inflating a fixed layout into this frame and then driving its
 * title, subtitle, home button and a row of right-hand buttons from fields. Each setter stores its
 * value and reruns one or more of the update methods (updateTitleTexts, updateTitleLayout,
 * updateHomeIcon, rebuildItems), which read the fields and rewrite the inflated views. Extend mode
 * swaps in a second pair of title strings and a different home icon. Home clicks and item clicks
 * are reported both through throttled event streams and through an optional item listener.
 */
package ua.renlalix.cb.presentation.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ImageViewCompat;

import app.res.ColorIds;
import app.res.DimenRes;
import app.res.DrawableIds;
import app.res.FontResIds;
import app.res.LayoutIds;
import app.res.Styleables;
import app.res.ViewIds;

import io.reactivex.android.schedulers.AndroidSchedulers;
import streams.EventStream;
import subjects.EventSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TitleView extends FrameLayout {

    /**
     * Passed as the throttle window for both click streams, on the main-thread scheduler.
     */
    private final static int CLICK_DEBOUNCE_MILLIS = 200;

    /**
     * Emits this TitleView on each home-button click; read through getClickedObservable.
     */
    private final EventSubject<View> clickedSubject = EventSubject.create();
    /**
     * Emits the tapped button view from onItemClicked; not fed while rightIconClickListener is
     * set, because that listener replaces the per-item handler.
     */
    private final EventSubject<View> rightIconClickedSubject = EventSubject.create();
    private Context context;
    /**
     * Shown instead of title and subtitle while extendMode is on; null hides the matching text
     * view.
     */
    private String extendTitle;
    private String extendSubtitle;
    private String title;
    /**
     * Null leaves the layout's own home image; ignored while extendMode is on.
     */
    private Drawable homeIcon;
    /**
     * Same object as this view, because inflate with attachToRoot true returns the root; the
     * inflated layout is its first child.
     */
    private View rootView;
    private String subtitle;
    private Resources resources;
    private boolean extendMode;
    /**
     * False puts the subtitle above the title; see updateTitleLayout.
     */
    private boolean swapTitleOrder;
    /**
     * Default color of the last setTint call; 0 means no color filter on the home button and no
     * fallback tint for items.
     */
    private int tint;
    /**
     * 0 keeps the layout's color; when the view is built from XML attributes it defaults to black
     * unless android:textColor is given.
     */
    private int titleTextColor;
    private int subtitleTextColor;
    /**
     * When false, rebuildItems leaves the button container empty; the one-argument setExtendMode
     * sets it to false.
     */
    private boolean buttonsEnabled = true;
    /**
     * When set, every item button uses this listener instead of onItemClicked.
     */
    private View.OnClickListener rightIconClickListener;
    /**
     * Source for the right-hand buttons; rebuildItems recreates all buttons from it on every
     * change.
     */
    private final List<TitleViewItem> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Appends and rebuilds all buttons, so adding three items one by one builds 1 + 2 + 3 = 6
     * buttons in total.
     */
    public void addItem(TitleViewItem item) {
        items.add(item);
        rebuildItems();
    }

    public EventStream<View> getClickedObservable() {
        return clickedSubject
                .asStream()
                .throttle(CLICK_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
    }

    /**
     * Returns the first item button only when it sits directly in the row: a badged first item is
     * wrapped in a ConstraintLayout, and an empty row or a disabled, empty container has no child,
     * so each of these returns null.
     */
    @Deprecated
    public ImageView getRightIcon() {
        FrameLayout buttonsLayout = rootView.findViewById(ViewIds.buttons_container);
        View button = buttonsLayout.getChildAt(0);

        if (button instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) button;
            button = linearLayout.getChildAt(0);

            if (button instanceof AppCompatImageButton) {
                return (ImageView) button;
            }
        }
        return null;
    }

    public EventStream<View> getRightIconClickedObservable() {
        return rightIconClickedSubject
                .asStream()
                .throttle(CLICK_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
    }

    /**
     * Inflates the layout, applies XML attributes, then runs the update methods so the initial
     * field values reach the views; the update methods look views up in rootView, so inflation
     * must come first.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        resources = context.getResources();

        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(LayoutIds.view_title, this, true);

        if (attrs != null) {
            // Default style attribute and resource are both 0, so no theme-wide default style for
            // this view is consulted.
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                    attrs,
                    Styleables.TitleView,
                    0, 0
            );

            try {
                // android:text wins; tv_text is read only when it is absent, and with both missing
                // title stays null, which hides the title.
                String title = typedArray.getString(Styleables.TitleView_android_text);
                if (title != null) {
                    this.title = title;
                } else {
                    this.title = typedArray.getString(Styleables.TitleView_tv_text);
                }
                this.titleTextColor = typedArray.getColor(
                        Styleables.TitleView_android_textColor,
                        Color.BLACK
                );

                // Without tv_icon the back arrow is used; this default only applies when
                // attributes exist.
                int defHomeIconId = DrawableIds.ic_nav_back_24dp;
                int iconResId = typedArray.getResourceId(Styleables.TitleView_tv_icon, defHomeIconId);
                homeIcon = ContextCompat.getDrawable(context, iconResId);

                // hasValue guards both colors, so the layout's own background and border stay when
                // the attribute is absent.
                if (typedArray.hasValue(Styleables.TitleView_android_background)) {
                    int backgroundColor = typedArray.getColor(Styleables.TitleView_android_background, 0);
                    rootView.findViewById(ViewIds.rootLayout).setBackgroundColor(backgroundColor);
                }

                if (typedArray.hasValue(Styleables.TitleView_tv_border_color)) {
                    rootView.findViewById(ViewIds.bottomLine).setBackgroundColor(typedArray.getColor(
                            Styleables.TitleView_tv_border_color,
                            0)
                    );
                }
            } finally {
                typedArray.recycle();
            }
        }

        ((AppCompatImageButton) rootView.findViewById(ViewIds.home_button)).setOnClickListener(this::onHomeClicked);

        // Runs for code-only construction too, where the fields keep their defaults (null texts,
        // color 0, no tint).
        updateTitleTexts();
        updateHomeIcon();
        updateTitleLayout();
    }

    /**
     * Discards and recreates every button from items each time, so no button state survives a
     * rebuild.
     */
    private void rebuildItems() {
        FrameLayout buttonsLayout = rootView.findViewById(ViewIds.buttons_container);
        buttonsLayout.removeAllViews();

        if (!buttonsEnabled) {
            // A layout pass is still posted so the container is remeasured after its children are
            // removed.
            buttonsLayout.post(buttonsLayout::requestLayout);
            return;
        }

        LinearLayout itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
        itemsLayout.setGravity(Gravity.CENTER);

        // getDimension returns pixels as a float; the cast truncates to whole pixels.
        int dp32 = (int) resources.getDimension(DimenRes.title_view_item_size);
        int dp8 = (int) resources.getDimension(DimenRes.title_view_item_margin);

        for (int index = 0; index < items.size(); index++) {
            TitleViewItem item = items.get(index);
            AppCompatImageButton button = new AppCompatImageButton(context);
            TypedValue typedValue = new TypedValue();

            // The theme's borderless selectable background is resolved into typedValue and applied
            // by resource id, once per button.
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true);
            button.setBackgroundResource(typedValue.resourceId);
            button.setClickable(true);
            button.setFocusable(true);

            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(dp32, dp32);
            // Every button but the last gets a negative end margin of twice the item margin, so
            // neighbors overlap: with a 32 px size and 8 px margin, three buttons take 32 * 3 - 16
            // * 2 = 64 px.
            if (index != items.size() - 1) {
                buttonParams.setMargins(0, 0, -dp8 * 2, 0);
            }

            button.setLayoutParams(buttonParams);
            button.setContentDescription(item.getText(context));
            Drawable buttonIcon = item.getIcon(context);
            ColorStateList tintColorStateList;

            // Items whose text is exactly "menu", which both setRightIcon overloads create, show
            // the delete icon in red instead of their own icon and tint, and keep the default
            // scale type.
            if (item.getText(context).equals("menu")) {
                Drawable deleteIcon = ContextCompat.getDrawable(context, DrawableIds.ic_document_delete);
                if (deleteIcon != null) {
                    button.setImageDrawable(deleteIcon);
                    tintColorStateList = ColorStateList.valueOf(Color.RED);
                    ImageViewCompat.setImageTintList(button, tintColorStateList);
                }
            } else {
                // -1 means the item has no tint of its own, so the view tint is used: item -1 with
                // tint 0 sets no tint list, item -1 with tint red paints red, and any other item
                // color wins. Opaque white is also -1 as an int, so it takes the same path.
                int tintColor = item.getTintColor();
                boolean applyTint = tintColor != -1 || tint != 0;
                if (tintColor == -1) {
                    tintColor = tint;
                }

                button.setImageDrawable(buttonIcon);
                if (applyTint) {
                    tintColorStateList = ColorStateList.valueOf(tintColor);
                    ImageViewCompat.setImageTintList(button, tintColorStateList);
                }
                button.setScaleType(ImageView.ScaleType.CENTER);
            }

            // A right-icon listener takes over every button, bypassing onItemClicked, the
            // right-icon stream and the item listener.
            if (rightIconClickListener != null) {
                button.setOnClickListener(rightIconClickListener);
            } else {
                button.setOnClickListener(view -> onItemClicked(item, view));
            }

            // A non-empty badge wraps the button in its own ConstraintLayout; fresh view ids are
            // needed because ConstraintSet refers to views by id.
            if (!TextUtils.isEmpty(item.getBadgeText())) {
                int layoutId = View.generateViewId();
                int badgeId = View.generateViewId();
                button.setId(layoutId);
                ConstraintLayout badgeLayout = new ConstraintLayout(context);
                badgeLayout.addView(button);

                MaterialBadgeTextView textView = new MaterialBadgeTextView(context);
                textView.setId(badgeId);
                textView.setText(item.getBadgeText());
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                textView.setTypeface(ResourcesCompat.getFont(context, FontResIds.roboto_medium));
                textView.setBackgroundColor(ContextCompat.getColor(context, ColorIds.tangerine));
                badgeLayout.addView(textView);

                ConstraintSet constraintSet = new ConstraintSet();
                // Cloned after both children are added so the set holds entries for both ids.
                constraintSet.clone(badgeLayout);
                // Tying both top and bottom to the button's top centers the badge vertically on
                // that edge; the second END connect replaces the first, leaving the badge's end
                // aligned with the button's end.
                constraintSet.connect(badgeId, ConstraintSet.TOP, layoutId, ConstraintSet.TOP);
                constraintSet.connect(badgeId, ConstraintSet.BOTTOM, layoutId, ConstraintSet.TOP);
                constraintSet.connect(badgeId, ConstraintSet.END, layoutId, ConstraintSet.START);
                constraintSet.connect(badgeId, ConstraintSet.END, layoutId, ConstraintSet.END);
                constraintSet.applyTo(badgeLayout);
                itemsLayout.addView(badgeLayout);
            } else {
                itemsLayout.addView(button);
            }
        }
        buttonsLayout.addView(itemsLayout);

        // requestLayout is posted, so it runs in a later main-thread message rather than inside
        // this call.
        buttonsLayout.post(buttonsLayout::requestLayout);
    }

    /**
     * Emits the tapped button, then tells the item listener which item was tapped.
     */
    private void onItemClicked(TitleViewItem item, View view) {
        rightIconClickedSubject.emit(view);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }

    /**
     * The listener gets a new item with text "menu", the same text setRightIcon uses, so home and
     * right-icon taps look alike by text.
     */
    private void onHomeClicked(View view) {
        clickedSubject.emit(TitleView.this);
        if (itemClickListener != null) {
            TitleViewItem item = new TitleViewItem("menu", DrawableIds.ic_nav_back_24dp);
            itemClickListener.onItemClick(item);
        }
    }

    /**
     * Leaves an empty row, or an empty container when buttons are disabled.
     */
    public void clearItems() {
        items.clear();
        rebuildItems();
    }

    /**
     * Also turns buttons off, since it passes false for buttonsEnabled.
     */
    public void setExtendMode(boolean extendMode) {
        setExtendMode(extendMode, false);
    }

    /**
     * Reapplies layout, texts, home icon and buttons, all of which read extendMode or
     * buttonsEnabled.
     */
    public void setExtendMode(boolean extendMode, boolean buttonsEnabled) {
        this.extendMode = extendMode;
        this.buttonsEnabled = buttonsEnabled;

        updateTitleLayout();
        updateTitleTexts();
        updateHomeIcon();
        rebuildItems();
    }

    public void setExtendSubTitle(String subTitle) {
        this.extendSubtitle = subTitle;
        updateTitleTexts();
    }

    public void setExtendTitle(String title) {
        this.extendTitle = title;
        updateTitleTexts();
    }

    public void setHomeIcon(Drawable drawable) {
        this.homeIcon = drawable;
        updateHomeIcon();
    }

    /**
     * The rebuild attaches the new listener to the current buttons; later rebuilds keep using it.
     */
    @Deprecated
    public void setOnClickRightIconListener(View.OnClickListener listener) {
        rightIconClickListener = listener;
        rebuildItems();
    }

    public void setOnTitleViewItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Replaces all items with a single "menu" item, which rebuildItems draws as the red delete
     * icon.
     */
    @Deprecated
    public void setRightIcon(@DrawableRes int resId) {
        clearItems();
        TitleViewItem item = new TitleViewItem("menu", resId);
        addItem(item);
    }

    /**
     * A null drawable just clears the items.
     */
    public void setRightIcon(Drawable drawable) {
        clearItems();
        if (drawable != null) {
            addItem(new TitleViewItem("menu", drawable));
        }
    }

    /**
     * Only the plain text is kept; toString drops the spans.
     */
    public void setSpannableTitle(SpannableString sp) {
        this.title = sp.toString();
        updateTitleTexts();
    }

    /**
     * Defaults swapOrder to true, so the title sits above the subtitle.
     */
    public void setSubtitle(String subtitle) {
        setSubtitle(subtitle, true);
    }

    /**
     * Texts are updated first so visibility is current, then the constraints are rewritten for the
     * new order.
     */
    public void setSubtitle(String subtitle, boolean swapOrder) {
        this.subtitle = subtitle;
        this.swapTitleOrder = swapOrder;

        updateTitleTexts();
        updateTitleLayout();
    }

    public void setSubtitleTextColor(int color) {
        this.subtitleTextColor = color;

        updateTitleTexts();
    }

    public void setText(String title) {
        this.title = title;
        updateTitleTexts();
    }

    public void setTextColor(int color) {
        titleTextColor = color;
        updateTitleTexts();
    }

    /**
     * Only the list's default color is kept, and only the home button is refreshed; item buttons
     * pick up the new tint at the next rebuild.
     */
    public void setTint(ColorStateList tintColor) {
        tint = tintColor.getDefaultColor();
        updateHomeIcon();
    }

    public void setTitle(String title) {
        this.title = title;
        updateTitleTexts();
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
        updateTitleTexts();
    }

    /**
     * Extend mode always shows the document back icon, whatever homeIcon holds.
     */
    private void updateHomeIcon() {
        AppCompatImageButton homeButton = rootView.findViewById(ViewIds.home_button);
        if (extendMode) {
            homeButton.setImageResource(DrawableIds.ic_document_back_action);
        } else if (homeIcon != null) {
            homeButton.setImageDrawable(homeIcon);
        }

        // A tint of 0 skips setColorFilter, so a filter set earlier stays in place.
        if (tint != 0) {
            homeButton.setColorFilter(tint);
        }
    }

    /**
     * Chains the two text views vertically with an item-margin gap to the parent's top and bottom;
     * the cast requires the inflated layout's top child to be the ConstraintLayout holding both
     * views.
     */
    private void updateTitleLayout() {
        TextView titleTextView = rootView.findViewById(ViewIds.title_text);
        TextView subtitleTextView = rootView.findViewById(ViewIds.subtitle_text);

        // The subtitle sits on top unless extend mode or the swapped order is on
        TextView firstTextView = subtitleTextView;
        TextView secondTextView = titleTextView;

        if (extendMode || swapTitleOrder) {
            firstTextView = titleTextView;
            secondTextView = subtitleTextView;
        }

        // One line in extend mode, up to three otherwise.
        titleTextView.setMaxLines(extendMode ? 1 : 3);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) ((ViewGroup) rootView).getChildAt(0));
        int dp8 = (int) resources.getDimension(DimenRes.title_view_item_margin);
        constraintSet.connect(firstTextView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, dp8);
        // Linking both directions between the two views makes them a vertical chain.
        constraintSet.connect(firstTextView.getId(), ConstraintSet.BOTTOM, secondTextView.getId(), ConstraintSet.TOP, 0);
        constraintSet.connect(secondTextView.getId(), ConstraintSet.TOP, firstTextView.getId(), ConstraintSet.BOTTOM, 0);
        constraintSet.connect(secondTextView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, dp8);
        constraintSet.applyTo((ConstraintLayout) ((ViewGroup) rootView).getChildAt(0));
    }

    private void updateTitleTexts() {
        TextView titleTextView = rootView.findViewById(ViewIds.title_text);
        // In extend mode only the extend strings count; a null string hides its view, while an
        // empty string keeps it visible.
        String titleText = extendMode ? extendTitle : title;
        if (titleText != null) {
            titleTextView.setText(titleText);
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        TextView subtitleTextView = rootView.findViewById(ViewIds.subtitle_text);
        String subtitleText = extendMode ? extendSubtitle : subtitle;
        if (subtitleText != null) {
            subtitleTextView.setText(subtitleText);
            subtitleTextView.setVisibility(View.VISIBLE);
        } else {
            subtitleTextView.setVisibility(View.GONE);
        }

        // 0 keeps the layout's color. Without an explicit subtitle color the subtitle follows the
        // title color when one is set.
        if (titleTextColor != 0) {
            titleTextView.setTextColor(titleTextColor);
        }
        if (subtitleTextColor != 0) {
            subtitleTextView.setTextColor(subtitleTextColor);
        } else if (titleTextColor != 0) {
            subtitleTextView.setTextColor(titleTextColor);
        }
    }

    /**
     * Receives the tapped item, or a new "menu" item for the home button.
     */
    public interface OnItemClickListener {
        void onItemClick(TitleViewItem item);
    }

    public interface OnChangeListener {
        void onExtendModeChanged(boolean enabled);

        void onExtendSubtitleChanged(String subtitle);
    }
}
