/*
 * Holds a label that may be a string resource, a drawable resource or both, plus an enabled flag.
 * The getters resolve resources against the Context they are given. A resource id of 0 means
 * unset, and the getter then falls back to the stored text or drawable.
 */
package ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

public class TextOrIcon {

	private String text = "";
	private Drawable drawable;
	private int textResId = 0;
	private int drawableResId = 0;
	private boolean enabled;

	public TextOrIcon(@StringRes int textResId, @DrawableRes int drawableResId) {
		this(textResId, drawableResId, true);
	}

	public Drawable getDrawable(Context context) {
		if (drawableResId != 0) {
			try {
				// AppCompat loading is tried first. If it cannot find the id, ContextCompat is
				// tried as a second path.
				return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableResId);
			} catch (Resources.NotFoundException e) {
				return ContextCompat.getDrawable(context, drawableResId);
			}
		}
		return drawable;
	}

	public String getText(Context context) {
		if (textResId != 0) {
			return context.getString(textResId);
		}
		return text;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public TextOrIcon(@StringRes int textResId, @DrawableRes int drawableResId, boolean enabled) {
		this.textResId = textResId;
		this.drawableResId = drawableResId;
		this.enabled = enabled;
	}

}
