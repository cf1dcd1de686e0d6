/*
 * Binds one login account to a recycler row, with the login as the label and a status line whose
 * text and drawable tint follow the account state. State maps to text through string resources,
 * and to a StatusColor that StatusColorMapper turns into a colour resource id. When the state has
 * no text, the status view is hidden.
 */
package app.profile.holders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import app.color.StatusColorMapper;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.ProfileAccountEntity;
import ua.renlalix.cb.core.entity.StatusColor;
import ua.renlalix.cb.databinding.IconLabelBinding;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;

public class ProfileAccountViewHolder extends BaseBindingViewHolder<IconLabelBinding, ProfileAccountEntity> {

    private final ThemeManager themeManager;
    private final StatusColorMapper statusColorMapper;

    public ProfileAccountViewHolder(ViewGroup parent, ThemeManager themeManager, StatusColorMapper statusColorMapper) {
        super(inflate(R.layout.list_item_profile_account, parent));
        this.themeManager = themeManager;
        this.statusColorMapper = statusColorMapper;
    }

    /**
     * Active is green, the three blocked states are red, the two not-submitted states are orange,
     * and anything else is gray; a null state is passed to the mapper as null.
     */
    private ColorStateList statusTint(Context context, ProfileAccountEntity.AccountState state) {
        int resId;
        if (state == null) {
            resId = statusColorMapper.map(null);
        } else {
            switch (state) {
                case ACTIVE:
                    resId = statusColorMapper.map(StatusColor.GREEN);
                    break;
                case BLOCKED_BY_USER:
                case BLOCKED_BY_SYSTEM:
                case BLOCKED_BY_OPERATOR:
                    resId = statusColorMapper.map(StatusColor.RED);
                    break;
                case UNLOCKING_NOT_SUBMIT:
                case NEW_NOT_SUBMIT:
                    resId = statusColorMapper.map(StatusColor.ORANGE);
                    break;
                default:
                    resId = statusColorMapper.map(StatusColor.GRAY);
                    break;
            }
        }

        return ContextCompat.getColorStateList(context, resId);
    }

    /**
     * Returns null for a null state and for any state not listed, and onBind uses that null to
     * hide the status line.
     */
    private String statusText(ProfileAccountEntity.AccountState state, Context context) {
        if (state == null) {
            return null;
        } else {
            switch (state) {
                case ACTIVE:
                    return context.getString(R.string.profile_login_active);
                case BLOCKED_BY_USER:
                    return context.getString(R.string.profile_login_blocked_by_user);
                case BLOCKED_BY_SYSTEM:
                    return context.getString(R.string.profile_login_blocked_by_system);
                case BLOCKED_BY_OPERATOR:
                    return context.getString(R.string.profile_login_blocked_by_operator);
                case UNLOCKING_NOT_SUBMIT:
                    return context.getString(R.string.profile_login_unlocking);
                case NEW_NOT_SUBMIT:
                    return context.getString(R.string.profile_login_new);
                default:
                    return null;
            }
        }
    }

    @Override
    protected void onBind(ProfileAccountEntity value) {
        // Setting the theme manager and flushing at once applies the theme-driven bindings now
        // rather than on a later frame, before the manual changes below.
        binding.setTm(themeManager);
        binding.executePendingBindings();
        Context context = binding.labelText.getContext();

        binding.labelText.setText(value.getLogin());
        String statusText = statusText(value.getState(), context);
        // Both branches set visibility because holders are reused: a row bound earlier with status
        // text must be hidden again when the new state has none.
        if (statusText != null) {
            binding.valueText.setText(statusText);
            binding.valueText.setVisibility(View.VISIBLE);
            // Tint is computed only when text exists; it goes through TextViewCompat.setCompoundDrawableTintList on the value view.
            ColorStateList tint = statusTint(itemView.getContext(), value.getState());
            TextViewCompat.setCompoundDrawableTintList(binding.valueText, tint);
        } else {
            binding.valueText.setVisibility(View.GONE);
        }
    }
}
