/*
 * Feeds a list of tariff plans to a pager or list, one card per plan, and styles the card of the
 * plan in use differently. The adapter only holds the list, the theme manager and the current
 * plan. Each holder it creates gets the theme manager and the current plan, and binding a position
 * hands that position's plan to the holder. The holder rebuilds the card on every bind, setting
 * visibility and colors in both branches and regenerating the description rows, so a recycled view
 * keeps nothing from an earlier plan.
 */
package ua.renlalix.cb.ui.tariff_plan;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.List;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.entity.TariffPlanEntity;
import ua.renlalix.cb.databinding.CardLayoutBinding;
import ua.renlalix.cb.databinding.TariffDescriptionBinding;
import ua.renlalix.cb.presentation.core.recycler.adapters.GenericListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;

public class TariffPlanAdapter extends GenericListAdapter<TariffPlanAdapter.TariffPlanViewHolder> {
    /**
     * The plan every bind compares against to decide which card is marked as current.
     */
    private final TariffPlanEntity currentTariffPlanEntity;
    private final ThemeManager themeManager;
    /**
     * Read directly by position, so item count and order follow this list as passed in. It is
     * stored by reference, not copied.
     */
    private final List<TariffPlanEntity> entities;

    @Override
    public void onBindViewHolder(TariffPlanAdapter.TariffPlanViewHolder holder, int position) {
        holder.bind(entities.get(position));
    }

    @Override
    public TariffPlanAdapter.TariffPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TariffPlanViewHolder(parent, themeManager, currentTariffPlanEntity);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public TariffPlanAdapter(ThemeManager themeManager,
                             List<TariffPlanEntity> entities,
                             TariffPlanEntity currentTariffPlanEntity) {
        this.themeManager = themeManager;
        this.entities = entities;
        this.currentTariffPlanEntity = currentTariffPlanEntity;
    }

    static class TariffPlanViewHolder extends BaseBindingViewHolder<CardLayoutBinding, TariffPlanEntity> {
        private final ThemeManager themeManager;
        private final TariffPlanEntity currentTariffPlan;

        public TariffPlanViewHolder(ViewGroup container, ThemeManager themeManager, TariffPlanEntity currentTariffPlan) {
            super(BaseBindingViewHolder.inflate(R.layout.item_tariff_plan, container));
            this.themeManager = themeManager;
            this.currentTariffPlan = currentTariffPlan;
        }

        @Override
        protected void onBind(TariffPlanEntity tariffPlanEntity) {
            // Pending bindings run at once, so the theme-bound expressions are in the views before
            // the manual text and color changes below.
            binding.setTm(themeManager);
            binding.executePendingBindings();
            Context context = getBinding().getRoot().getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            // TextUtils.equals treats two null codes as equal. Example: with current code B, only
            // the card for plan B takes this branch and all others take the else branch.
            if (TextUtils.equals(tariffPlanEntity.getCode(), currentTariffPlan.getCode())) {
                binding.bottomContainer.setVisibility(View.VISIBLE);
                binding.titleText.setText(context.getString(R.string.current_tariff));
                // The two themes swap the label colors: in the dark theme the label has a whiteTwo
                // background and black_new text, otherwise a black_new background and whiteTwo
                // text.
                if (themeManager.isDarkTheme()) {
                    binding.cardView.setStrokeColor(ContextCompat.getColor(context, R.color.grayLight));
                    ViewBindingAdapters.bindRoundedBackgroundWithStroke(binding.bottomContainer, ContextCompat.getColor(context, R.color.whiteTwo), ContextCompat.getColor(context, android.R.color.transparent));
                    binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.black_new));
                } else {
                    binding.cardView.setStrokeColor(ContextCompat.getColor(context, R.color.veryLightPink));
                    ViewBindingAdapters.bindRoundedBackgroundWithStroke(binding.bottomContainer, ContextCompat.getColor(context, R.color.black_new), ContextCompat.getColor(context, android.R.color.transparent));
                    binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.whiteTwo));
                }
            } else {
                // Visibility and stroke are reset here because this holder may last have shown the
                // current plan.
                binding.bottomContainer.setVisibility(View.GONE);
                binding.cardView.setStrokeColor(ContextCompat.getColor(context, android.R.color.transparent));
            }
            binding.subtitleText.setText(tariffPlanEntity.getTitle());

            // Main maintenance is read without a null check, so every plan is expected to have
            // one. Its title, value and additional value go to the subtitle, description and title
            // slots.
            binding.bottomItem.setSubtitle(tariffPlanEntity.getMainMaintenance().getTitle());
            binding.bottomItem.setDescription(tariffPlanEntity.getMainMaintenance().getValue());
            binding.bottomItem.setTitle(tariffPlanEntity.getMainMaintenance().getAdditionalValue());

            // Optional second block, using the same title, value and additional value mapping as
            // the main maintenance block.
            if (tariffPlanEntity.getAdditionalMaintenance() != null) {
                binding.topItem.getRoot().setVisibility(View.VISIBLE);
                binding.topItem.setSubtitle(tariffPlanEntity.getAdditionalMaintenance().getTitle());
                binding.topItem.setDescription(tariffPlanEntity.getAdditionalMaintenance().getValue());
                binding.topItem.setTitle(tariffPlanEntity.getAdditionalMaintenance().getAdditionalValue());
            } else {
                // Hidden here and shown again on rebind for a plan that has additional
                // maintenance.
                binding.topItem.getRoot().setVisibility(View.GONE);
            }

            // The list item margin in pixels, truncated to an int (12.75 becomes 12), used as the
            // gap above each description row.
            int spaceBetweenContrite = (int) context.getResources().getDimension(R.dimen.list_item_margin);

            // Rows from a previous bind are removed first. Without this, a recycled card would
            // keep its old rows and add the new ones after them.
            binding.topContainer.removeAllViews();
            for (TariffPlanEntity.Description tariffValue : tariffPlanEntity.getDescriptions()) {
                // Inflated without a parent, so the params below set its size: full width and
                // wrapped height.
                TariffDescriptionBinding descriptionBinding = TariffDescriptionBinding.inflate(inflater, null, false);
                descriptionBinding.setTm(themeManager);
                descriptionBinding.setSubtitle(tariffValue.getTitle());
                descriptionBinding.setDescription(tariffValue.getValue());
                descriptionBinding.setTitle(tariffValue.getAdditionalValue());
                // Forced now so the row already holds its text when it is added to the container.
                descriptionBinding.executePendingBindings();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every row, the first included, gets this top margin, so three descriptions add
                // three gaps.
                params.setMargins(0, spaceBetweenContrite, 0, 0);
                binding.topContainer.addView(descriptionBinding.getRoot(), params);
            }
        }
    }
}
