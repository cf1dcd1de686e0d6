/*
 * Resolves strings, plurals, dimensions, drawables and colors against one held Context. That
 * Context starts as the Application and is replaced by updateContext with a locale-wrapped one, so
 * every later lookup follows the wrapped configuration.
 */
package app.resources;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import ua.renlalix.cb.app.Privat24App;

public class ContextResourceProvider implements ResourceProvider {
    /**
     * Not final: it is replaced on each updateContext call and read by every getter, so lookups
     * made before the first update use the Application's own resources.
     */
    private Context context;

    public ContextResourceProvider(Application application) {
        this.context = application;
    }

    @Override
    public void updateContext(Context context) {
        // The incoming context goes through the application's locale manager first, and the
        // wrapped result, not the argument, becomes the source for all lookups.
        this.context = Privat24App.getLocaleManager().wrapContext(context);
    }

    @Override
    public String getFormattedString(int stringRes, Object... args) {
        return context.getString(stringRes, args);
    }

    @Override
    public int getDimensionPixelSize(int dimensionRes) {
        return context.getResources().getDimensionPixelSize(dimensionRes);
    }

    @Override
    public Drawable getDrawable(int drawableResId) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableResId);
    }

    @Override
    public String getQuantityString(int pluralResId, int quantity, Object... args) {
        return context.getResources().getQuantityString(pluralResId, quantity, args);
    }

    @Override
    public int getColor(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    @Override
    public String getString(int stringRes) {
        return context.getString(stringRes);
    }
}
