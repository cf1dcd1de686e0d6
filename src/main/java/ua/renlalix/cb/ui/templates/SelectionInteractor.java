/*
 * Keeps the chosen Template objects in an observable list, so bound views see every change. select
 * and deselect check membership first, and deselectAll drops a whole group at once.
 */
package ua.renlalix.cb.ui.templates;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.utils.rest.models.Template;

public class SelectionInteractor {
    /**
     * When it is changed only through select, the list holds each template at most once, compared
     * by equals. getSelectedTemplates hands out this same list.
     */
    private final ObservableList<Template> selectedTemplates = new ObservableArrayList<>();

    public void clearSelection() {
        selectedTemplates.clear();
    }

    public void deselectAll(List<Template> templateList) {
        // The method works on a copy, then clears and refills the list, which fires two list
        // events instead of one per removed item and keeps the order of what remains; e.g. [A,B,C]
        // minus [B] gives [A,C].
        List<Template> copy = new ArrayList<>(selectedTemplates);
        copy.removeAll(templateList);
        selectedTemplates.clear();
        selectedTemplates.addAll(copy);
    }

    public ObservableList<Template> getSelectedTemplates() {
        return selectedTemplates;
    }

    public int getSelectedCount() {
        return selectedTemplates.size();
    }

    public boolean isSelectionEmpty() {
        return selectedTemplates.isEmpty();
    }

    public void select(Template template) {
        if (!selectedTemplates.contains(template)) {
            selectedTemplates.add(template);
        }
    }

    public void deselect(Template template) {
        if (selectedTemplates.contains(template)) {
            selectedTemplates.remove(template);
        }
    }
}
