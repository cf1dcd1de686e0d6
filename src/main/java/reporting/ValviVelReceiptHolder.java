/*
 * Binds one ValviVelReceiptEntity to an image-and-text row. The entity's title goes into the view
 * with id dateText and its date into subtitleText. titleText and amountText carry two status
 * labels. Acceptance shows green or red text on a background tint from tm's theme. Decryption
 * shows the theme text colour or orange.
 */
package reporting;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.ValviVelReceiptEntity;
import ua.renlalix.cb.databinding.ImageTextBinding;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;

public class ValviVelReceiptHolder extends BaseBindingViewHolder<ImageTextBinding, ValviVelReceiptEntity> {

    private final ThemeManager tm;

    public ValviVelReceiptHolder(ViewGroup parent, ThemeManager tm) {
        super(inflate(R.layout.list_item_el_reporting_receipt, parent));
        this.tm = tm;
    }

    @Override
    protected void onBind(ValviVelReceiptEntity item) {
        binding.setTm(tm);
        binding.executePendingBindings();
        Context context = itemView.getContext();
        binding.dateText.setText(item.getTitle());
        binding.subtitleText.setText(item.getDate());
        // Each flag sets both text and colour in both branches, so a reused row never keeps the
        // previous receipt's status.
        if (item.isAccepted()) {
            binding.titleText.setText(context.getString(R.string.accepted));
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.green));
            // The tint is read from the current theme at bind time, so a theme change appears on
            // the next bind.
            ViewCompat.setBackgroundTintList(binding.titleText, ColorStateList.valueOf(tm.getTheme().getPrimaryColor()));
        } else {
            binding.titleText.setText(context.getString(R.string.not_accepted));
            binding.titleText.setTextColor(context.getResources().getColor(R.color.red));
            ViewCompat.setBackgroundTintList(binding.titleText, ColorStateList.valueOf(tm.getTheme().getSecondaryColor()));
        }

        if (item.isDecrypted()) {
            binding.amountText.setText(context.getString(R.string.decrypted));
            binding.amountText.setTextColor(tm.getTheme().getTextColor());
        } else {
            binding.amountText.setText(context.getString(R.string.not_decrypted));
            binding.amountText.setTextColor(ContextCompat.getColor(context, R.color.orange));
        }
    }
}
