/*
 * Shows one document type as two text lines, its code and its name, in a themed row.
 */
package valvivel.select;

import android.view.ViewGroup;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.ValviVelDocumentTypeEntity;
import ua.renlalix.cb.databinding.TextPairBinding;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;

public class DocumentTypeViewHolder extends BaseBindingViewHolder<TextPairBinding, ValviVelDocumentTypeEntity> {

  private final ThemeManager themeManager;

  public DocumentTypeViewHolder(ViewGroup parent, ThemeManager themeManager) {
    super(inflate(R.layout.list_item_el_reporting_select_type, parent));
    this.themeManager = themeManager;
  }

  @Override
  protected void onBind(ValviVelDocumentTypeEntity item) {
    // The theme is applied through the binding before the texts are set directly on the views.
    binding.setTm(themeManager);
    binding.executePendingBindings();
    binding.firstText.setText(item.getCode());
    binding.secondText.setText(item.getName());
  }
}
