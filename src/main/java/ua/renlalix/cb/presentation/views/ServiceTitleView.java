/*
 * A title bar that shows a home button, a title and subtitle pair, and a row of right-side menu
 * buttons. The title bar switches between a normal and an extended set of texts and icons. Setters
 * store state in fields and then call one of three refresh steps: updateTitles for the text,
 * updateHomeButton for the icon, and applyTitleConstraints for line order. renderButtons rebuilds
 * the menu row from menuItems. Clicks go both to listener callbacks and to two BehaviorSubjects,
 * which are exposed as throttled Observables. Layout attributes are read once in init, before the
 * first refresh.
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

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ImageViewCompat;

import app.config.SessionData;
import app.res.ColorIds;
import app.res.DimenRes;
import app.res.DrawableIds;
import app.res.FontResIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.Styleables;
import app.res.ViewIds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ServiceTitleView extends FrameLayout {

    private View rootView;

    /**
     * When true, updateTitles shows extendTitle and extendSubTitle, and the home button shows the
     * document-back icon. The title line is also forced to the top.
     */
    private boolean extendMode;

    private String title;
    private String subtitle;
    private String extendTitle;
    private String extendSubTitle;
    private Drawable homeIcon;
    private int titleColor;
    private int subtitleColor;
    /**
     * A value of 0 means no tint, both for the home button and as the fallback for menu items.
     */
    private int tintColor;
    private OnTitleItemClickListener itemClickListener;
    private android.view.View.OnClickListener rightIconClickListener;
    private OnChangeCompanyListener changeCompanyListener;
    /**
     * Set only by setupOnChangeCompanyClickListener. While true, each renderButtons call puts a
     * change-account item at the front of menuItems.
     */
    boolean multipleCompanies;
    private boolean subtitleOnTop;
    /**
     * When false, renderButtons leaves the button container empty.
     */
    private boolean buttonsEnabled = true;
    private Resources resources;
    private Context context;

    /**
     * Holds the items in on-screen order. renderButtons can insert the change-account item at
     * index 0, so this list may hold one more item than callers added.
     */
    private final List<TitleViewItem> menuItems = new ArrayList<>();

    /**
     * Receives this view on each home click. A BehaviorSubject keeps the last click, which is why
     * getClickedObservable skips it for new subscribers.
     */
    private final BehaviorSubject<View> clickedSubject = BehaviorSubject.create();

    /**
     * Receives the pressed menu button, but only from the per-item click path in onMenuItemClick.
     */
    private final BehaviorSubject<View> rightIconClickedSubject = BehaviorSubject.create();


    public ServiceTitleView(Context context) {
        this(context, null);
    }

    public ServiceTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    /**
     * Inflates the layout into this view and reads the XML attributes. It then wires the home
     * button and runs the title and home-button refreshes once. The menu row is not built here; it
     * first appears on a call that runs renderButtons.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        resources = context.getResources();
        rootView = LayoutInflater.from(context).inflate(LayoutIds.view_service_title, this, true);

        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs,
                    Styleables.TitleView,
                    0, 0
            );

            try {
                // android:text takes priority over tv_text. If neither is set, title stays null
                // and updateTitles hides the title line.
                String text = a.getString(Styleables.TitleView_android_text);
                if (text != null) {
                    title = text;
                } else {
                    title = a.getString(Styleables.TitleView_tv_text);
                }

                // The default is black, which is non-zero, so any view inflated with attributes
                // gets a title colour applied. Without attributes titleColor stays 0 and the
                // layout's own colour is kept.
                titleColor = a.getColor(Styleables.TitleView_android_textColor, Color.BLACK);

                int iconId = a.getResourceId(Styleables.TitleView_tv_icon, DrawableIds.ic_nav_back_24dp);

                homeIcon = ContextCompat.getDrawable(context, iconId);

                // The background and bottom line are only recoloured when the attribute is
                // present, so the layout's defaults survive otherwise.
                if (a.hasValue(Styleables.TitleView_android_background)) {
                    rootView.findViewById(ViewIds.rootLayout)
                            .setBackgroundColor(a.getColor(Styleables.TitleView_android_background, Color.TRANSPARENT));
                }
                if (a.hasValue(Styleables.TitleView_tv_border_color)) {
                    rootView.findViewById(ViewIds.bottomLine)
                            .setBackgroundColor(a.getColor(Styleables.TitleView_tv_border_color, Color.TRANSPARENT));
                }
            } finally {
                a.recycle();
            }
        }

        rootView.findViewById(ViewIds.home_button).setOnClickListener(this::onHomeClick);

        updateTitles();
        updateHomeButton();
        applyTitleConstraints();
    }

    private void onChangeCompanyClick(View v) {
        if (changeCompanyListener != null) {
            changeCompanyListener.onChangeCompanyClick();
        }
    }

    /**
     * Emits the button view first and then passes the item itself to the listener.
     */
    private void onMenuItemClick(TitleViewItem item, View view) {
        rightIconClickedSubject.onNext(view);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }

    /**
     * The subject receives the whole title view, not the button. The listener gets a new "menu"
     * item with the back icon, so home clicks reach onItemClick looking like a menu item.
     */
    private void onHomeClick(View v) {
        clickedSubject.onNext(ServiceTitleView.this);

        if (itemClickListener != null) {
            TitleViewItem item = new TitleViewItem("menu", DrawableIds.ic_nav_back_24dp);
            itemClickListener.onItemClick(item);
        }
    }

    /**
     * Chains the two text views vertically, with a 2dp gap to the parent at the top and the
     * bottom. The title comes first when extendMode or subtitleOnTop is true; otherwise the
     * subtitle comes first. For example, at density 2.0 the gap is 4px. The existing constraints
     * are cloned so that only these four connections change.
     */
    private void applyTitleConstraints() {
        TextView titleTextView = rootView.findViewById(ViewIds.title_text);
        TextView subtitleTextView = rootView.findViewById(ViewIds.subtitle_text);

        TextView firstLine = titleTextView;
        TextView secondLine = subtitleTextView;
        if (!extendMode && !subtitleOnTop) {
            firstLine = subtitleTextView;
            secondLine = titleTextView;
        }

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) rootView.findViewById(ViewIds.title));
        int firstLineIntval = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        constraintSet.connect(firstLine.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, firstLineIntval);
        constraintSet.connect(firstLine.getId(), ConstraintSet.BOTTOM, secondLine.getId(), ConstraintSet.TOP, 0);
        constraintSet.connect(secondLine.getId(), ConstraintSet.TOP, firstLine.getId(), ConstraintSet.BOTTOM, 0);
        constraintSet.connect(secondLine.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, firstLineIntval);
        constraintSet.applyTo((ConstraintLayout) rootView.findViewById(ViewIds.title));
    }

    /**
     * Extend mode always uses the document-back icon and ignores homeIcon. A null homeIcon in
     * normal mode keeps the current image. A tintColor of 0 adds no colour filter.
     */
    private void updateHomeButton() {
        AppCompatImageButton homeButton = rootView.findViewById(ViewIds.home_button);
        if (extendMode) {
            homeButton.setImageResource(DrawableIds.ic_document_back_action);
        } else {
            if (homeIcon != null) {
                homeButton.setImageDrawable(homeIcon);
            }
        }
        if (tintColor != 0) {
            homeButton.setColorFilter(tintColor);
        }
    }

    /**
     * The title and subtitle visibility follow whether the active text (normal or extended) is
     * null. An empty string still counts as present and stays visible.
     */
    private void updateTitles() {
        TextView titleTextView = rootView.findViewById(ViewIds.title_text);
        String titleText = extendMode ? extendTitle : title;
        if (titleText != null) {
            titleTextView.setText(titleText);
            titleTextView.setVisibility(VISIBLE);
        } else {
            titleTextView.setVisibility(GONE);
        }

        TextView subtitleTextView = rootView.findViewById(ViewIds.subtitle_text);
        String subtitleText = extendMode ? extendSubTitle : subtitle;
        if (subtitleText != null) {
            subtitleTextView.setText(subtitleText);
            subtitleTextView.setVisibility(VISIBLE);

        } else {
            subtitleTextView.setVisibility(GONE);
        }

        // With no subtitle colour the subtitle follows the title colour when one is set.
        if (titleColor != 0) {
            titleTextView.setTextColor(titleColor);
        }

        if (subtitleColor != 0) {
            subtitleTextView.setTextColor(subtitleColor);
        } else if (titleColor != 0) {
            subtitleTextView.setTextColor(titleColor);
        }
    }

    public void addMenuItem(TitleViewItem menuItem) {
        menuItems.add(menuItem);
        renderButtons();
    }

    public boolean isExtendMode() {
        return extendMode;
    }

    /**
     * The skip is decided at subscribe time, inside defer. A subscriber therefore never receives a
     * click replayed from before it subscribed. throttleFirst passes the first click in each 200
     * ms window on the main thread and drops the rest.
     */
    public Observable<View> getClickedObservable() {
        return Observable.defer(() -> clickedSubject.hide().skip(clickedSubject.hasValue() ? 1 : 0))
                .throttleFirst(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
    }

    @Deprecated
    public ImageView getRightIcon() {
        // Returns the first button of the row. It gives null when the row is empty, when buttons
        // are disabled, or when the first item carries a badge, because then the first child is a
        // ConstraintLayout.
        ViewGroup viewGroup = rootView.findViewById(ViewIds.buttons_container);
        View firstChild = viewGroup.getChildAt(0);
        if (firstChild instanceof LinearLayout) {
            View button = ((LinearLayout) firstChild).getChildAt(0);
            if (button instanceof AppCompatImageButton) {
                return (ImageView) button;
            }
        }
        return null;
    }

    public Observable<View> getRightIconClickedObservable() {
        // Same replay-skip and 200 ms throttle as getClickedObservable. It only fires for buttons
        // that use the per-item listener path.
        return Observable.defer(() -> rightIconClickedSubject.hide().skip(rightIconClickedSubject.hasValue() ? 1 : 0))
                .throttleFirst(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
    }

    public void addItem(TitleViewItem menuItem) {
        addMenuItem(menuItem);
    }

    public void clearItems() {
        clearMenuItems();
    }

    public void clearMenuItems() {
        menuItems.clear();
        renderButtons();
    }

    public void setExtendMode(boolean extendMode) {
        // Passes false for enableButtons, so the menu buttons are removed whichever mode is
        // chosen.
        setExtendMode(extendMode, false);
    }

    public void setExtendSubTitle(String extendSubtitle) {
        this.extendSubTitle = extendSubtitle;
        updateTitles();
    }

    public void setExtendTitle(String extendTitle) {
        this.extendTitle = extendTitle;
        updateTitles();
    }

    public void setHomeIcon(Drawable icon) {
        this.homeIcon = icon;
        updateHomeButton();
    }

    @Deprecated
    public void setOnClickRightIconListener(android.view.View.OnClickListener listener) {
        this.rightIconClickListener = listener;
        renderButtons();
    }

    public void setOnTitleViewItemClickListener(OnTitleItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    @Deprecated
    public void setRightIcon(int resource) {
        clearMenuItems();
        addMenuItem(new TitleViewItem("menu", resource));
    }

    public void setSpannableTitle(SpannableString title) {
        // Only the plain characters are kept, and any spans are dropped.
        this.title = title.toString();
        updateTitles();
    }

    public void setSubtitle(final String subtitle) {
        // The one-argument form places the title above the subtitle, as TitleView's does.
        setSubtitle(subtitle, true);
    }

    public void setSubtitleTextColor(int color) {
        this.subtitleColor = color;
        updateTitles();
    }

    public void setText(String text) {
        this.title = text;
        updateTitles();
    }

    public void setTextColor(int color) {
        this.titleColor = color;
        updateTitles();
    }

    public void setTint(ColorStateList colorStateList) {
        // Only the state list's default colour is used. The home button is retinted now, while
        // menu icons pick up the new tint on the next renderButtons.
        this.tintColor = colorStateList.getDefaultColor();
        updateHomeButton();
    }

    public void setTitle(String title) {
        this.title = title;
        updateTitles();
    }

    public void setTitleTextColor(int color) {
        this.titleColor = color;
        updateTitles();
    }

    public void setupOnChangeCompanyClickListener(final SessionData sessionData, final OnChangeCompanyListener changeCompanyClickListener) {
        changeCompanyListener = changeCompanyClickListener;
        // Several companies when the kept companies count (key_last_companies_size) exceeds 1.
        multipleCompanies = sessionData.getCompaniesCount() > 1;
        renderButtons();
    }

    /**
     * Runs all four refresh steps, constraints first, because extend mode changes the line order,
     * the texts, the icon and the button row.
     */
    public void setExtendMode(boolean extendMode, boolean enableButtons) {
        this.extendMode = extendMode;
        this.buttonsEnabled = enableButtons;
        applyTitleConstraints();
        updateTitles();
        updateHomeButton();
        renderButtons();
    }

    public void setSubtitle(final String subtitle, boolean subtitleOnTop) {
        this.subtitle = subtitle;
        this.subtitleOnTop = subtitleOnTop;
        updateTitles();
        applyTitleConstraints();
    }

    /**
     * Rebuilds the whole right-side row from menuItems on every call, so each button and badge is
     * created new. The layout request is posted, so it runs after the current pass.
     */
    private void renderButtons() {
        FrameLayout container = rootView.findViewById(ViewIds.buttons_container);
        container.removeAllViews();

        // The container is left empty but keeps its previous visibility.
        if (!buttonsEnabled) {
            container.post(container::requestLayout);
            return;
        }

        LinearLayout itemsContainer = new LinearLayout(context);
        itemsContainer.setOrientation(LinearLayout.HORIZONTAL);
        itemsContainer.setGravity(Gravity.CENTER);

        int itemSize = (int) resources.getDimension(DimenRes.title_view_item_size);
        int itemMargin = (int) resources.getDimension(DimenRes.title_view_item_margin);


        // Prepend the change-company item once when several companies are available
        if (multipleCompanies) {
            // Set when an item's text already equals the change-account label. This keeps the item
            // from being added twice over repeated renders.
            boolean isCompanyChangeMissed = false;
            for (TitleViewItem item : menuItems) {
                if (item
                        .getText(context)
                        .equals(context.getString(StringIds.menu_change_account))) {
                    isCompanyChangeMissed = true;
                    break;
                }
            }

            if (!isCompanyChangeMissed) {
                TitleViewItem chandeAccountItem = new TitleViewItem(StringIds.menu_change_account, DrawableIds.ic_change_company);
                // Inserted into menuItems itself, not just into the views, so it stays until
                // clearMenuItems. The next render then adds it again.
                menuItems.add(0, chandeAccountItem);
            }
        }

        for (int i = 0; i < menuItems.size(); i++) {
            TitleViewItem menuItem = menuItems.get(i);
            AppCompatImageButton button = new AppCompatImageButton(context);
            TypedValue outValue = new TypedValue();
            // Resolves the theme's borderless ripple so each button shows touch feedback without a
            // box.
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
            button.setBackgroundResource(outValue.resourceId);
            button.setClickable(true);
            button.setFocusable(true);
            LinearLayout.LayoutParams btnParams;
            btnParams = new LinearLayout.LayoutParams(itemSize, itemSize);
            if (i != menuItems.size() - 1) {
                // A negative right margin of twice itemMargin pulls each button toward the next.
                // The last button gets no margin so the row does not overhang its end.
                btnParams.setMargins(0, 0, -(itemMargin * 2), 0);
            }
            button.setLayoutParams(btnParams);
            button.setContentDescription(menuItem.getText(context));
            Drawable drawable = menuItem.getIcon(context);
            // Items whose text is "menu", which is what both setRightIcon overloads create, show
            // the delete icon tinted red instead of their own drawable. If that resource returns
            // null, the button has no image.
            if (menuItem.getText(context).equals("menu")) {
                Drawable defaultDrawable = ContextCompat.getDrawable(context, DrawableIds.ic_document_delete);
                if (defaultDrawable != null) {
                    button.setImageDrawable(defaultDrawable);
                    ImageViewCompat.setImageTintList(button, ColorStateList.valueOf(Color.RED));
                }
            } else {
                // -1 means the item has no own tint
                int tintColor = menuItem.getTintColor();
                // Falls back to the view tint; if that is also 0 the icon is left
                // untinted.
                if (tintColor == -1) {
                    tintColor = this.tintColor;
                }
                button.setImageDrawable(drawable);
                if (tintColor != 0) {
                    ImageViewCompat.setImageTintList(button, ColorStateList.valueOf(tintColor));
                }
                button.setScaleType(ImageView.ScaleType.CENTER);
            }
            // Click routing goes in this order: the change-account item always opens the company
            // callback. Otherwise a legacy right-icon listener, if set, takes every button.
            // Otherwise each button reports its own item.
            if (menuItem
                    .getText(context)
                    .equals(context.getString(StringIds.menu_change_account))) {
                button.setOnClickListener(this::onChangeCompanyClick);
            } else if (rightIconClickListener != null) {
                button.setOnClickListener(rightIconClickListener);
            } else {
                button.setOnClickListener(v -> onMenuItemClick(menuItem, v));
            }

            // Items with badge text are wrapped in a ConstraintLayout. Fresh view ids let the
            // ConstraintSet anchor the badge to the button.
            if (!TextUtils.isEmpty(menuItem.getBadgeText())) {
                int id = generateViewId();
                int badgeId = generateViewId();
                button.setId(id);
                ConstraintLayout layout = new ConstraintLayout(context);
                layout.addView(button);
                MaterialBadgeTextView badge = new MaterialBadgeTextView(context);
                badge.setId(badgeId);
                badge.setText(menuItem.getBadgeText());
                badge.setTextColor(Color.WHITE);
                badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                badge.setTypeface(ResourcesCompat.getFont(context, FontResIds.roboto_medium));
                badge.setBackgroundColor(ContextCompat.getColor(context, ColorIds.tangerine));
                layout.addView(badge);
                ConstraintSet constraintSet1 = new ConstraintSet();
                constraintSet1.clone(layout);
                // Tying the badge's top and bottom both to the button's top centres it on that
                // edge. The second END connection replaces the first, so the badge's end lines up
                // with the button's end.
                constraintSet1.connect(badgeId, ConstraintSet.TOP, id, ConstraintSet.TOP);
                constraintSet1.connect(badgeId, ConstraintSet.BOTTOM, id, ConstraintSet.TOP);
                constraintSet1.connect(badgeId, ConstraintSet.END, id, ConstraintSet.START);
                constraintSet1.connect(badgeId, ConstraintSet.END, id, ConstraintSet.END);
                constraintSet1.applyTo(layout);
                itemsContainer.addView(layout);
            } else {
                itemsContainer.addView(button);
            }
        }
        container.addView(itemsContainer);
        container.post(container::requestLayout);
        // The container is hidden when no items are left, so an empty row takes no space.
        if (menuItems.isEmpty()) {
            container.setVisibility(GONE);
        } else {
            container.setVisibility(VISIBLE);
        }
    }

    public interface OnTitleItemClickListener {
        void onItemClick(TitleViewItem item);
    }

    /**
     * A null drawable only clears the items, leaving no right icon. This is apart from any
     * change-account item that renderButtons adds again.
     */
    public void setRightIcon(Drawable drawable) {
        clearMenuItems();
        if (drawable != null) {
            addMenuItem(new TitleViewItem("menu", drawable));
        }
    }

    public interface OnChangeCompanyListener {
        void onChangeCompanyClick();
    }

}
