/*
 * Extends AHBottomNavigation with a small tinted triangle marker under the selected tab. While the
 * view is attached, size changes feed a subject that is debounced by 200 ms and then calls
 * addTriangles on the main thread, so markers are added once item views exist. Tab selections pass
 * through a forwarding listener that moves the visible marker before the caller's listener runs.
 * Markers are found inside each item by a fixed view id.
 */
package ua.renlalix.cb.presentation.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import androidx.appcompat.content.res.AppCompatResources;
import app.res.DrawableIds;
import app.res.ViewIds;

import java.util.concurrent.TimeUnit;

import io.reactivex.subjects.PublishSubject;

public class BottomNavigationWidget extends AHBottomNavigation {

    /**
     * Marker edge in pixels: 12dp converted with the display density, so a density of 3 gives
     * 36px.
     */
    private final int triangleSize;
    private boolean showTriangles = true;
    private int triangleColor = Color.WHITE;

    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Emits once per onSizeChanged; only the timing matters for the debounce, not the value.
     */
    private final PublishSubject<Boolean> sizeChangedSubject = PublishSubject.create();

    public BottomNavigationWidget(Context context) {
        this(context, null);
    }

    public BottomNavigationWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTitleState(TitleState.ALWAYS_SHOW);
        setTitleTextSizeInSp(10f, 9f);
        triangleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, getResources().getDisplayMetrics());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribed on each attach. A burst of size changes closer than 200 ms apart yields one
        // addTriangles call after the last change. observeOn brings the call back to the main
        // thread, because debounce emits on a computation thread.
        disposables.add(sizeChangedSubject
            .debounce(200, TimeUnit.MILLISECONDS)
            .hide()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::onSizeChangeSettled));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear disposes the subscription but keeps the container reusable for the next attach.
        // Size changes while detached reach no subscriber.
        disposables.clear();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        sizeChangedSubject.onNext(true);
    }

    private void onSizeChangeSettled(Boolean event) throws Exception {
        addTriangles();
    }

    // Adds a triangle image to every item view of the underlying item container
    public void addTriangles() {
        // Turning markers off only stops new ones from being added; markers already present stay.
        if (!showTriangles) {
            return;
        }
        // The item LinearLayout is taken at child index 1 on Lollipop and later, and at index 0
        // before. If that child is not a LinearLayout, nothing happens.
        View container = getChildAt(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 1 : 0);
        if (container instanceof LinearLayout) {
            LinearLayout itemContainer = (LinearLayout) container;
            for (int i = 0; i < itemContainer.getChildCount(); ++i) {
                FrameLayout viewAndLabelContainer = (FrameLayout) itemContainer.getChildAt(i);
                int openingImageId = ViewIds.triangle_image_id;
                ImageView triangle = viewAndLabelContainer.findViewById(openingImageId);
                // Items that already hold a marker are skipped, so repeated calls add no
                // duplicates, and a new triangleColor does not reach existing markers.
                if (triangle != null) {
                    continue;
                }
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(triangleSize, triangleSize);
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                triangle = new ImageView(getContext());
                triangle.setLayoutParams(params);
                triangle.setId(openingImageId);
                Drawable triangleDrawable = AppCompatResources.getDrawable(getContext(), DrawableIds.triangle);
                if (triangleDrawable != null) {
                    triangleDrawable.setColorFilter(triangleColor, PorterDuff.Mode.SRC_IN);
                }
                triangle.setImageDrawable(triangleDrawable);
                // Only the current item's marker starts VISIBLE. INVISIBLE keeps the others in the
                // layout, so switching later does not change sizes.
                if (getCurrentItem() == i) {
                    triangle.setVisibility(VISIBLE);
                } else {
                    triangle.setVisibility(INVISIBLE);
                }
                viewAndLabelContainer.addView(triangle);
            }
        }
    }

    @Override
    public void setOnTabSelectedListener(AHBottomNavigation.OnTabSelectedListener listener) {
        //we subscribe to tab selection to show matching triangle for selections
        super.setOnTabSelectedListener(new TabSelectionForwarder(listener));
    }

    public void setShowTriangles(boolean show) {
        this.showTriangles = show;
    }

    public void setTriangleColor(int color) {
        this.triangleColor = color;
    }

    /**
     * Hides every marker, then shows the one at position. If no item exists there, all markers
     * stay hidden. For example, position 2 with three items shows the third item's marker.
     */
    public void selectTriangle(int position) {
        View container = getChildAt(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 1 : 0);
        if (container instanceof LinearLayout) {
            LinearLayout itemContainer = (LinearLayout) container;
            for (int i = 0; i < itemContainer.getChildCount(); ++i) {
                FrameLayout viewAndLabelContainer = (FrameLayout) itemContainer.getChildAt(i);
                ImageView triangle = viewAndLabelContainer.findViewById(ViewIds.triangle_image_id);
                if (triangle != null) {
                    triangle.setVisibility(INVISIBLE);
                }
            }
            FrameLayout viewAndLabelContainer = (FrameLayout) itemContainer.getChildAt(position);
            if (viewAndLabelContainer == null) {
                return;
            }
            ImageView triangle = viewAndLabelContainer.findViewById(ViewIds.triangle_image_id);
            if (triangle != null) {
                triangle.setVisibility(VISIBLE);
            }
        }
    }


    class TabSelectionForwarder implements AHBottomNavigation.OnTabSelectedListener {

        private final AHBottomNavigation.OnTabSelectedListener delegate;

        public TabSelectionForwarder(AHBottomNavigation.OnTabSelectedListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean onTabSelected(final int position, boolean wasSelected) {
            selectTriangle(position);
            return delegate.onTabSelected(position, wasSelected);
        }
    }

}
