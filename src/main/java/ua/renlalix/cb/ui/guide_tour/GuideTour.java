/*
 * Runs a multi-step walkthrough over an activity: steps are collected with addStep, and show()
 * attaches a blurred overlay with next, previous and close buttons to the decor view. Once the
 * overlay is laid out, the full-width row holding the next button is measured, one spotlight
 * target is built per step, and a Spotlight is started on the decor view. Each target's start
 * callback calls showStep, which moves the blur cut-out, updates the buttons and dot indicator,
 * and anchors a Balloon tooltip to a view placed over the highlighted rectangle. Button presses,
 * back presses and dismissTour move the spotlight forward, backward or to its end, and
 * TourListener hears its start and end.
 */
package ua.renlalix.cb.ui.guide_tour;

import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowOrientationRules;
import com.skydoves.balloon.ArrowPositionRules;
import com.jakewharton.rxbinding3.view.RxView;
import com.takusemba.spotlight.OnSpotlightListener;
import com.takusemba.spotlight.OnTargetListener;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.Target;
import com.takusemba.spotlight.effet.EmptyEffect;
import com.takusemba.spotlight.shape.RoundedRectangle;
import io.reactivex.disposables.Disposable;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleObserver;

import com.skydoves.balloon.Balloon;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.GuideTargetBinding;
import ua.renlalix.cb.databinding.GuideTooltipBinding;
import ua.renlalix.cb.presentation.utils.LayoutUtils;

import eightbitlab.com.blurview.RenderScriptBlur;

import kotlin.Unit;

/**
 * Walkthrough overlay placed on the activity's decor view, with one spotlight target and one
 * tooltip per added step, driven by the takusemba `Spotlight`.
 */
public class GuideTour implements LifecycleObserver {

    /**
     * Built from steps in the same order, so a target's position equals its step's position;
     * rebuilt each time the overlay is measured.
     */
    private final List<Target> targets = new ArrayList<Target>();
    private final List<GuideStep> steps = new ArrayList<GuideStep>();
    private final ThemeManager themeManager;
    private final float cornerRadius;
    private final ViewGroup rootContainer;
    private final GuideTargetBinding binding;
    /**
     * Index of the step on screen; -1 means none, which also lets showStep(0) run again after a
     * dismissal.
     */
    private int currentIndex = -1;
    private boolean showProgress = true;
    private boolean dismissOnTouch = false;
    private boolean showHint = false;
    /**
     * Full-width row of the next button, set in onLayoutMeasured and tested against each step's
     * target rect.
     */
    private Rect spotlightRect = new Rect();
    private TourListener listener;
    private Activity activity;
    private Spotlight spotlight;
    /**
     * Emits the starting index once per show(); zipped with the overlay's layout changes so target
     * building waits for the first measurement.
     */
    private final PublishSubject<Integer> indexSubject = PublishSubject.create();
    private Disposable tourSubscription;
    private Balloon balloon;
    /**
     * Cleared by release, after which target callbacks no longer show steps.
     */
    private Context context;

    public GuideTour(Context context, Activity activity, ThemeManager themeManager) {
        this.context = context;
        this.activity = activity;
        this.themeManager = themeManager;
        cornerRadius = activity.getResources().getDimension(R.dimen.rounded_background_radius);

        rootContainer = (ViewGroup) activity.getWindow().getDecorView();
        binding = GuideTargetBinding.inflate(LayoutInflater.from(context));
        binding.setTm(themeManager);
        // The close button is pushed below the status bar and the next button above the bottom
        // inset, so the controls clear the system bars when drawn over the decor view.
        ViewGroup.MarginLayoutParams closeBtnParam = (ViewGroup.MarginLayoutParams)binding.closeButton.getLayoutParams();
        if (closeBtnParam != null) {
            closeBtnParam.topMargin += LayoutUtils.getStatusBarHeight(activity);
        }
        ViewGroup.MarginLayoutParams nextBtnParam = (ViewGroup.MarginLayoutParams)binding.nextButton.getLayoutParams();
        if (nextBtnParam != null) {
            nextBtnParam.bottomMargin += getBottomInset(activity);
        }
        // The skip button acts as the previous-step control and stays hidden until a step after
        // the first is shown.
        binding.skipButton.setVisibility(View.GONE);
        ViewGroup decorView = (ViewGroup)activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Blurs the content view behind the overlay with a small radius; SpotlightBlurView later
        // cuts the current target out of this blur.
        binding.blurView.setupWith(decorView)
                .setBlurAutoUpdate(true)
                .setBlurAlgorithm(new RenderScriptBlur(context))
                .setBlurRadius(2.0f)
                .setHasFixedTransformationMatrix(true);
    }

    private void onNextClicked(View view) {
        showNextStep();
    }

    private void onCloseClicked(View view) {
        dismissTour();
    }

    /**
     * Appends one target for the step, centred on its resolved rectangle, with a rounded shape of
     * that size and the shared overlay view. The index is captured before the add, so it names
     * this step when the spotlight later starts the target.
     */
    private void addSpotlightTarget(GuideStep step) {
        final Rect targetRect = resolveTargetRect(step);
        final int index = targets.size();
        Target target = new Target.Builder()
                .setEffect(new EmptyEffect())
                .setAnchor(targetRect.exactCenterX(), targetRect.exactCenterY())
                .setOverlay(binding.getRoot())
                .setShape(new RoundedRectangle(targetRect.height(), targetRect.width(), cornerRadius))
                .setOnTargetListener(new OnTargetListener() {

                    @Override
                    public void onStarted() {
                        // context is null after release, so a target started late shows no step.
                        if (context != null) {
                            GuideStep nextStep = steps.get(index);
                            showStep(index, nextStep);
                        }
                    }

                    @Override
                    public void onEnded() {

                    }
                })
                .build();
        targets.add(target);
    }

    /**
     * Replaces any open tooltip with a new Balloon holding the step's title and description. It is
     * non-focusable and draws no overlay of its own; every dismiss-on-touch setting follows
     * dismissOnTouch, and showHint decides whether the tooltip's close button appears.
     */
    private Balloon createBalloon(GuideStep step) {
        dismissBalloon();
        GuideTooltipBinding tooltipView = GuideTooltipBinding.inflate(LayoutInflater.from(context));
        tooltipView.setTm(themeManager);
        tooltipView.titleText.setText(step.getTitle());
        tooltipView.messageText.setText(step.getDescription());
        if (showHint) {
            tooltipView.closeButton.setVisibility(View.VISIBLE);
        } else {
            tooltipView.closeButton.setVisibility(View.GONE);
        }

        balloon = new Balloon.Builder(context)
                .setOnBalloonClickListener(view -> onBalloonClicked(view))
                .setOnBalloonOutsideTouchListener((view, motionEvent) -> onBalloonTouched(view, motionEvent))
                .setLayout(tooltipView.getRoot())
                .setBackgroundColor(themeManager.getColors().getTooltipBackground())
                .setCornerRadiusResource(R.dimen.rounded_background_radius)
                .setMarginResource(R.dimen.guide_inset)
                .setFocusable(false)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setDismissWhenClicked(dismissOnTouch)
                .setDismissWhenOverlayClicked(dismissOnTouch)
                .setDismissWhenTouchOutside(dismissOnTouch)
                .setAlpha(1f)
                .setArrowOrientationRules(ArrowOrientationRules.ALIGN_ANCHOR)
                .setIsVisibleOverlay(false)
                .build();
        return balloon;
    }

    private void dismissBalloon() {
        if (balloon != null) {
            // Listeners are cleared before `dismiss()` so the old balloon holds no reference to this
            // tour.
            balloon.setOnBalloonClickListener((com.skydoves.balloon.OnBalloonClickListener) null);
            balloon.setOnBalloonOutsideTouchListener((com.skydoves.balloon.OnBalloonOutsideTouchListener) null);
            balloon.dismiss();
            balloon = null;
        }
    }

    // Falls back to the focus rect when the target overlaps the bottom button row.
    private Rect resolveTargetRect(GuideStep step) {
        // With a button row of (0, 1800, 1080, 1900), a target at (100, 1850, 300, 1950)
        // intersects it and yields the focus rect if the step has one, else its own rect; a target
        // at (100, 200, 300, 400) is returned unchanged.
        if (Rect.intersects(spotlightRect, step.getTargetRect())) {
            return step.getFocusRect() != null ? step.getFocusRect() : step.getTargetRect();
        } else {
            return step.getTargetRect();
        }
    }

    // Space below the visible window frame, e.g. taken by the navigation bar.
    private static int getBottomInset(Activity activity) {
        final Rect visibleWindowFrame = new Rect();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleWindowFrame);
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        // Real screen height minus the bottom edge of the visible frame; a 2400 px display whose
        // visible frame runs from 0 to 2280 gives 120.
        return displayMetrics.heightPixels - (visibleWindowFrame.top + visibleWindowFrame.height());
    }

    /**
     * With dismissOnTouch set, tapping the tooltip ends the whole spotlight, not just the tooltip.
     */
    private void onBalloonClicked(View view) {
        if (dismissOnTouch) {
            spotlight.finish();
        }
    }

    /**
     * Same rule for touches outside the tooltip.
     */
    private void onBalloonTouched(View view, MotionEvent event) {
        if (dismissOnTouch) {
            spotlight.finish();
        }
    }

    /**
     * Turns a layout change into a rectangle spanning the overlay's full width at the next
     * button's vertical extent; a button with top 1800 and bottom 1900 on a 1080 px wide overlay
     * gives (0, 1800, 1080, 1900). The event itself is ignored.
     */
    private Rect computeTargetRect(Unit event) throws Exception {
        Rect targetRect = new Rect();
        binding.nextButton.getGlobalVisibleRect(targetRect);
        targetRect.set(0, targetRect.top, binding.getRoot().getWidth(), targetRect.bottom);
        return targetRect;
    }

    /**
     * Zip combiner that keeps only the measured rectangle; the index serves just to pair one start
     * request with one measurement.
     */
    private static Rect selectRect(Integer index, Rect rect) throws Exception {
        return rect;
    }

    private void onLayoutMeasured(Rect spotlightRect) throws Exception {
        this.spotlightRect = spotlightRect;
        // show() attached the overlay only so it could be laid out and measured; it comes off the
        // decor view before the spotlight, which receives it as every target's overlay, is
        // started.
        rootContainer.removeView(binding.getRoot());
        // Targets are rebuilt from all steps with the fresh button row, so a repeated measurement
        // does not duplicate them.
        targets.clear();
        for (GuideStep step : steps) {
            addSpotlightTarget(step);
        }
        startSpotlight();
    }

    private void onPreviousClicked(View v) {
        showPreviousStep();
    }

    /**
     * On the first step back closes the tour, on later steps it goes back one; with no step shown
     * (index -1) it does nothing.
     */
    public void onBackPressed() {
        if (currentIndex == 0) {
            dismissTour();
        } else if (currentIndex > 0) {
            showPreviousStep();
        }
    }

    /**
     * Runs only when the index changes, so a repeated start for the same target redraws nothing.
     * It points the blur cut-out at the target, sets the buttons and dots, then places the
     * background view over the resolved rectangle as the tooltip's anchor.
     */
    public void showStep(int index, GuideStep step) {
        if (currentIndex != index) {
            currentIndex = index;
            Target target = targets.get(index);
            binding.blurView.setCurrentTarget(target);

            if (currentIndex == 0) {
                binding.skipButton.setVisibility(View.GONE);
            } else {
                // The previous control is shown only while showProgress is set; otherwise it keeps
                // its current visibility.
                if (showProgress) {
                    binding.skipButton.setVisibility(View.VISIBLE);
                }
            }
            // The last step labels the next button as close; `onNextClicked` calls `showNextStep`
            // on every step.
            if (targets.size() - 1 == currentIndex) {
                binding.nextButton.setText(R.string.close);
            } else {
                binding.nextButton.setText(R.string.next);
            }
            binding.dotIndicator.showDots(targets.size(), currentIndex);
            Rect targetRect = resolveTargetRect(step);
            // The background view is moved and sized to the target so the tooltip can align with
            // it; a rect (100, 200, 300, 400) puts it at x 100, y 200 with size 200 by 200.
            binding.background.setX(targetRect.left);
            binding.background.setY(targetRect.top);
            binding.background.setLayoutParams(new ConstraintLayout.LayoutParams(targetRect.width(), targetRect.height()));
            Balloon balloon = createBalloon(step);
            // Any other placement, including null, throws.
            if (step.getPlacement() == GuideStep.Placement.BOTTOM) {
                balloon.showAlignBottom(binding.background);
            } else if (step.getPlacement() == GuideStep.Placement.TOP) {
                balloon.showAlignTop(binding.background);
            } else {
                throw new UnsupportedOperationException();
            }
        }
    }

    public void setListener(TourListener listener) {
        this.listener = listener;
    }

    /**
     * Toggles the overlay's message text only; showProgress, which governs the previous control,
     * is left unchanged.
     */
    public void setProgressVisible(boolean isVisible) {
        if (isVisible)
            binding.messageText.setVisibility(View.VISIBLE);
        else
            binding.messageText.setVisibility(View.GONE);
    }

    /**
     * Advances the spotlight through `next()`; the spotlight's own callbacks show the next step or
     * end the tour.
     */
    public void showNextStep() {
            dismissBalloon();
            if (spotlight != null) {
                spotlight.next();
            }
    }

    /**
     * Ignored on the first step and when no step is shown; otherwise it closes the tooltip and
     * steps the spotlight back, whose target callback then shows that step.
     */
    public void showPreviousStep() {
        if (currentIndex  > 0) {
            dismissBalloon();
            if (spotlight != null) {
                spotlight.previous();
            }
        }
    }

    /**
     * Tears down any earlier run first, so the overlay is not added twice. The subscription must
     * exist before the index is emitted, because a PublishSubject does not replay, and zip holds
     * that index until the first layout change supplies the button row; errors are only logged.
     */
    public void show() {
            dismissTour();
            rootContainer.addView(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tourSubscription = indexSubject.hide()
                    .zipWith(RxView.layoutChanges(binding.getRoot()).map(this::computeTargetRect), GuideTour::selectRect)
                    .subscribe(this::onLayoutMeasured, Logger::d);
            indexSubject.onNext(0);
    }

    protected void startSpotlight() {
            // Stops listening to layout changes so later relayouts neither rebuild targets nor
            // start a second spotlight.
            if (tourSubscription != null) {
                tourSubscription.dispose();
                tourSubscription = null;
            }
            spotlight =  new Spotlight.Builder(activity)
                    .setAnimation(new LinearInterpolator())
                    .setDuration(100L)
                    .setContainer(rootContainer)
                    .setTargets(targets)
                    .setOnSpotlightListener(new OnSpotlightListener() {
                        @Override
                        public void onStarted() {
                            if (listener != null) {
                                listener.onTourStart();
                            }
                        }

                        @Override
                        public void onEnded() {
                            // Reports the spotlight's end to the listener, if one is still set.
                            if (listener != null) {
                                listener.onTourEnd();
                            }
                        }
                    })
                    .build();
            spotlight.start();
            // The skip button is wired as the previous-step control.
            binding.skipButton.setOnClickListener(v -> onPreviousClicked(v));
            binding.nextButton.setOnClickListener(v -> onNextClicked(v));
            binding.closeButton.setOnClickListener(v -> onCloseClicked(v));
    }

    public int getStepCount() {
        return steps.size();
    }

    /**
     * Steps become targets when the overlay is measured after show(), so steps added later are not
     * part of a running tour.
     */
    public void addStep(GuideStep step) {
        steps.add(step);
    }

    /**
     * Clears the listener before dismissing, so ending the spotlight here does not notify it; the
     * cleared context keeps late target callbacks from showing steps.
     */
    public void release() {
        listener = null;
        context = null;
        activity = null;
        dismissTour();
    }

    /**
     * Works when nothing is showing: removing an unattached view and the null checks do nothing.
     * Resetting the index to -1 lets a later show() display step 0 again and turns back presses
     * into no-ops.
     */
    public void dismissTour() {
        rootContainer.removeView(binding.getRoot());
        if (tourSubscription != null) {
            tourSubscription.dispose();
        }
        currentIndex = -1;
        dismissBalloon();
        if (spotlight != null) {
            spotlight.finish();
            spotlight = null;
        }
    }

    /**
     * Callbacks for the spotlight's start and end.
     */
    public interface TourListener {

        void onTourStart();

        void onTourEnd();
    }

    /**
     * Supplies an empty onTourStart so subclasses need only implement onTourEnd.
     */
    public static abstract class EmptyTourListener implements TourListener {

        @Override
        public void onTourStart() {
        }
    }
}
