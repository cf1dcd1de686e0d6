/*
 * Keeps the in-memory tab list that the adapter shows and the fragment edits while dragging.
 * setTabs refills the same list object instead of replacing it, so any reference handed out by
 * getTabs stays current. canMove and move carry the section and limit rules.
 */
package ua.renlalix.cb.presentation.ui.payments.tabs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ua.renlalix.cb.core.entity.PaymentsTab;

import payments.PaymentsTabsStore;

public class PaymentsTabStore implements PaymentsTabsStore {

    private final List<PaymentsTab> tabs = new ArrayList<>();

    @Override
    public List<PaymentsTab> getTabs() {
        return tabs;
    }

    @Override
    public void setTabs(List<PaymentsTab> paymentsTabList) {
        tabs.clear();
        tabs.addAll(paymentsTabList);
    }

    @Override
    public int getEnabledCount() {
        int enabled = 0;
        for (PaymentsTab tab : tabs) {
            if (tab.isEnabled()) enabled++;
        }
        return enabled;
    }

    // Only moving a disabled tab up into the enabled section is limited, by the maximum of enabled tabs
    @Override
    public boolean canMove(int sourcePosition, int toPosition) {
        // A downward move can only leave the enabled section, so it never breaks the limit.
        if (sourcePosition < toPosition) {
            return true;
        }

        if (tabs.get(sourcePosition).isEnabled()) {
            return true;
        }

        // The target is disabled, so the moved tab stays in the disabled section.
        if (!tabs.get(toPosition).isEnabled()) {
            return true;
        }

        // For example, with 5 tabs already enabled, a disabled tab cannot be dropped over an
        // enabled one.
        return getEnabledCount() < 5;
    }

    @Override
    public PaymentsTab getTab(int position) {
        return tabs.get(position);
    }

    // Passing over the fixed header item switches the moved tab between the enabled and disabled sections
    @Override
    public void move(int fromPosition, int toPosition) {

        if (fromPosition < toPosition) {
            if (!tabs.get(toPosition).isMovable()) {
                tabs.get(fromPosition).setEnabled(false);
            }
            // Adjacent swaps shift every tab in between by one place and keep their relative
            // order.
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(tabs, i, i + 1);
            }
        } else {
            if (!tabs.get(toPosition).isMovable()) {
                tabs.get(fromPosition).setEnabled(true);
            }
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(tabs, i, i - 1);
            }
        }
    }

}
