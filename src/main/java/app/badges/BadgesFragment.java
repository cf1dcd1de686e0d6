/*
 * Screen with two badge counters, built in onCreateView from a data-binding layout styled by the
 * theme manager. The bridge's counter stream pushes each BadgeCounts into updateBadges, which puts
 * the transaction count on badgeView and the message count on badgeCountView. Two layout clicks
 * send chat launch commands through the router, and a click on the title goes back. The bridge,
 * router and themeManager fields must be injected before onCreateView runs, because it uses all of
 * them either directly or in the listeners it sets.
 */
package app.badges;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.bridge.ChatLaunchIntent;

import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.ChannelsFragmentBinding;

public class BadgesFragment extends BaseFragment {
    FlutterBridge bridge;
    ProfileAccountRouter router;
    ThemeManager themeManager;
    private ChannelsFragmentBinding binding;

    private void onBackClicked(View view) throws Exception {
        requireActivity().onBackPressed();
    }

    private void onTransactionsClicked(View view) {
        this.router.executeCommand(ChatLaunchIntent.forChannel("transactionsJur", "info"));
    }

    /**
     * Runs for each value the counter stream emits; the unread count is not shown anywhere on this
     * screen.
     */
    private void updateBadges(BadgeCounts badgeCounts) throws Exception {
        this.binding.badgeView.setBadgeCount(badgeCounts.getTransactionCount());
        this.binding.badgeCountView.setBadgeCount(badgeCounts.getMessageCount());
    }

    public static BadgesFragment newInstance() {
        Bundle bundle = new Bundle();
        BadgesFragment badgesFragment = new BadgesFragment();
        badgesFragment.setArguments(bundle);
        return badgesFragment;
    }

    private void onMessagesClicked(View view) {
        this.router.executeCommand(ChatLaunchIntent.forChannel("messages", "info"));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = ChannelsFragmentBinding.inflate(layoutInflater, viewGroup, false);
        this.binding.setTm(this.themeManager);
        this.binding.executePendingBindings();
        unsubscribeOnDestoyView(this.binding.titleView.getClickedObservable().subscribe(view -> onBackClicked(view)));
        this.binding.badgeCountView.setBackgroundColor(this.themeManager.getColors().getBadgeBackgroundColor());
        this.binding.badgeView.setBackgroundColor(this.themeManager.getColors().getBadgeBackgroundColor());
        // A click on rootLayout opens the "messages" channel and a click on contentLayout opens
        // the "transactionsJur" channel, both with "info" as the second argument.
        this.binding.rootLayout.setOnClickListener(view -> onMessagesClicked(view));
        this.binding.contentLayout.setOnClickListener(view -> onTransactionsClicked(view));
        unsubscribeOnDestoyView(this.bridge.counterStream().subscribe(badgeCounts -> updateBadges(badgeCounts)));
        return this.binding.getRoot();
    }
}
