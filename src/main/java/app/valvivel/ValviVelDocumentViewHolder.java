/*
 * Row holder for a document list item. bind fills the title as "(code) name", the subtitle as a
 * labelled period, an icon from the icon mapper, and the stage name tinted with a colour resolved
 * from the stage colour. The two span helpers use the theme's secondary text colour so only part
 * of each line is dimmed.
 */
package app.valvivel;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.color.StatusColorMapper;
import app.resources.ResourceProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;
import ua.renlalix.cb.databinding.InfoLayoutBinding;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;

import theme.ThemeManager;

import ua.renlalix.cb.ui.electronic_reporting.journal.ValviVelDocumentIconMapper;

public class ValviVelDocumentViewHolder extends BaseBindingViewHolder<InfoLayoutBinding, ValviVelDocumentEntity> {

    private final ValviVelDocumentIconMapper iconMapper;
    private final StatusColorMapper stageColorMapper;
    private final ResourceProvider resources;
    private final SimpleDateFormat dateFormat;
    private final ThemeManager themeManager;

    public ValviVelDocumentViewHolder(ViewGroup parent, ResourceProvider resources, StatusColorMapper stageColorMapper, ValviVelDocumentIconMapper iconMapper, ThemeManager themeManager) {
        super(inflate(R.layout.list_item_electronic_reporting_document, parent));
        this.dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        this.resources = resources;
        this.stageColorMapper = stageColorMapper;
        this.iconMapper = iconMapper;
        this.themeManager = themeManager;
    }

    /**
     * Produces "(code) name"; for code "ABC" the normal-style span covers indices 0 to 5, "(ABC)",
     * and the secondary colour covers the space and name after it. A null code would fail at
     * code.length().
     */
    private Spannable buildTitle(String code, String name) {
        Spannable text = new SpannableString(String.format("(%s) %s", code, name));
        text.setSpan(new StyleSpan(Typeface.NORMAL), 0, code.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(themeManager.getColors().getSecondaryTextColor()), code.length() + 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * Produces "label: period"; the colour span starts at title.length() + 1, just after the
     * colon, so the label and colon keep the default colour while the space and period are dimmed.
     */
    private Spannable buildPeriod(String period) {
        String title = resources.getString(R.string.period);
        Spannable text = new SpannableString(String.format("%s: %s", title, period));
        text.setSpan(new ForegroundColorSpan(themeManager.getColors().getSecondaryTextColor()), title.length() + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    @Override
    public void bind(ValviVelDocumentEntity data) {
        // Flushes any pending data-binding updates before the views are filled by hand below.
        binding.executePendingBindings();
        binding.titleText.setText(buildTitle(data.getCode(), data.getName()));
        binding.subtitleText.setText(buildPeriod(data.getPeriod()));
        binding.iconView.setImageDrawable(iconMapper.map(data));
        binding.valueText.setText(data.getStageName());
        // The mapper turns the stage colour into a colour resource id, and ResourceProvider then
        // resolves it to an actual colour value.
        int colorRes = stageColorMapper.map(data.getStageColor());
        int color = resources.getColor(colorRes);
        binding.valueText.setTextColor(color);
    }

}
