/*
 * Holds the lists and the navigation of the feedback flow for the container and its child screens.
 * onInit builds the topic rows, subscribes to the retry stream and sets the topic list as the
 * router's root. Clicks then push solution, detail or email screens onto that same router.
 * Solutions live in one shared list that each load clears and refills for a single topic;
 * solutionsType remembers that topic so a retry can reload it, and networkState reports whether
 * the load left any rows.
 */
package ua.renlalix.cb.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.FragmentScreen;
import app.feedback.ui.FeedbackEmailFragment;
import app.feedback.ui.FeedbackFragment;
import app.feedback.ui.FeedbackSolutionFragment;
import app.feedback.ui.SolutionDetailFragment;

import ru.terrakok.cicerone.Router;

import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

/**
 * Shared by the feedback container and its child screens: the topic list, the solutions of a
 * topic, and the navigation between the feedback screens through the container's router.
 */
public class FeedbackViewModel extends AppViewModel {

    private final Context context;
    private final Router router;
    private final ObservableList<FeedbackListItem> feedbackItems = new ObservableArrayList<>();
    /**
     * One list object serves every topic: each load clears it, so any screen holding it sees the
     * newest topic's solutions.
     */
    private final ObservableList<FeedbackListItem> solutionItems = new ObservableArrayList<>();
    private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();
    /**
     * Null until the first load, so a retry that comes before any topic has been opened does
     * nothing.
     */
    private FeedbackType solutionsType;

    public FeedbackViewModel(Context context, Router router) {
        this.context = context;
        this.router = router;
    }

    /**
     * Fills the topic list and opens it as the container's first screen; a retry reloads the
     * solutions of the last topic.
     */
    @Override
    protected void onInit() {
        for (FeedbackType type : FeedbackType.values()) {
            feedbackItems.add(new FeedbackItem(type, getDrawable(type.getIconRes()), context.getString(type.getTitleRes())));
        }
        untilCleared(retryPublisher.subscribe(event -> {
            if (solutionsType != null) loadSolutions(solutionsType);
        }));
        // newRootScreen drops whatever chain the router held, so after init the topic list is
        // always the first screen.
        router.newRootScreen(screen(FeedbackFragment.newInstance()));
    }

    public ObservableList<FeedbackListItem> getFeedbackListItems() {
        return feedbackItems;
    }

    /**
     * Loads synchronously and returns the same shared list, so a call for a second topic also
     * changes the list handed out for the first.
     */
    public ObservableList<FeedbackListItem> getFeedbackListItems(FeedbackType type) {
        loadSolutions(type);
        return solutionItems;
    }

    public LiveData<ViewState> getNetworkState() {
        return networkState;
    }

    /**
     * A topic with solutions shows them first; one without goes straight to the message form.
     */
    public void onClickFeedbackType(FeedbackType type) {
        if (type.getSolutionTitlesRes() != 0) {
            router.navigateTo(screen(FeedbackSolutionFragment.newInstance(type)));
        } else {
            router.navigateTo(screen(FeedbackEmailFragment.newInstance(type)));
        }
    }

    public void onClickFeedbackSolution(FeedbackSolution solution) {
        router.navigateTo(screen(SolutionDetailFragment.newInstance(solution.getTitle(), solution.getDescription())));
    }

    /**
     * Hands the text to the user's mail app, with the topic's title as the subject.
     */
    public void sendEmail(FeedbackType type, String text) {
        String subject = context.getString(type.getTitleRes());
        // message/rfc822 is the usual type that limits the chooser to mail apps; the chooser title
        // repeats the subject.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("message/rfc822")
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, subject);
        // Wrapping the chooser in a screen whose getActivityIntent returns it makes the router
        // start an activity instead of showing a fragment.
        router.navigateTo(new FragmentScreen() {
            @Override
            public Intent getActivityIntent(Context context) {
                return chooser;
            }
        });
    }

    private void loadSolutions(FeedbackType type) {
        solutionsType = type;
        solutionItems.clear();
        // A zero titles resource leaves the list empty, and the state below then reports EMPTY.
        if (type.getSolutionTitlesRes() != 0) {
            String[] titles = context.getResources().getStringArray(type.getSolutionTitlesRes());
            String[] texts = context.getResources().getStringArray(type.getSolutionTextsRes());
            Drawable icon = getDrawable(type.getIconRes());
            // Stops at the shorter array, so when the lengths differ the extra titles or texts are
            // dropped instead of throwing.
            for (int i = 0; i < titles.length && i < texts.length; i++) {
                solutionItems.add(new SolutionItem(new FeedbackSolution(titles[i], texts[i]), icon));
            }
        }
        // Set on every load, even when the topic is unchanged; setValue must run on the main
        // thread.
        networkState.setValue(solutionItems.isEmpty() ? ViewState.EMPTY : ViewState.SUCCESS);
    }

    private Drawable getDrawable(int res) {
        return ContextCompat.getDrawable(context, res);
    }

    /**
     * The screen always returns the fragment object it was built with, so each navigation needs a
     * newly created fragment.
     */
    private static FragmentScreen screen(Fragment fragment) {
        return new FragmentScreen() {
            @Override
            public Fragment getFragment() {
                return fragment;
            }
        };
    }
}
