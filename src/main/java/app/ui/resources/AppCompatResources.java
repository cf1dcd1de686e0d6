/*
 * Resolves color state lists and drawables for a context. On API 23 and up color state lists come
 * straight from the framework; below that, XML color state lists are inflated here against the
 * context's theme and cached per context and resource id together with the configuration they were
 * built under. A cached entry is used only while that configuration still equals the context's
 * current one, otherwise it is dropped and rebuilt. Resources that are plain colors or fail to
 * inflate fall back to ContextCompat, and drawables go to AppCompatDrawableManager.
 */
package app.ui.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;

import java.util.WeakHashMap;

/**
 * Utility class for accessing resources.
 */
@SuppressLint("RestrictedAPI")
public final class AppCompatResources {

    /**
     * One reusable TypedValue per thread for isColorType, so lookups allocate nothing and threads
     * never share it.
     */
    private static final ThreadLocal<TypedValue> typedValueHolder = new ThreadLocal<>();

    /**
     * Contexts are held weakly, so the cache alone does not keep a context alive, and its entries
     * vanish once the context is collected.
     */
    private static final WeakHashMap<Context, SparseArray<ConfiguredColorStateList>>
            colorStateListCache = new WeakHashMap<>(0);

    /**
     * Guards every read and write of the cache, since neither WeakHashMap nor SparseArray is
     * thread-safe.
     */
    private static final Object cacheLock = new Object();

    private static void addColorStateList(Context context, int resId,
                                          ColorStateList value) {
        synchronized (cacheLock) {
            SparseArray<ConfiguredColorStateList> entries = colorStateListCache.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                colorStateListCache.put(context, entries);
            }
            entries.append(resId, new ConfiguredColorStateList(
                    value,
                    context.getResources().getConfiguration()));
        }
    }

    private static ColorStateList getCachedColorStateList(Context context, int resId) {
        synchronized (cacheLock) {
            SparseArray<ConfiguredColorStateList> entries = colorStateListCache.get(context);
            if (entries != null && entries.size() > 0) {
                ConfiguredColorStateList entry = entries.get(resId);
                if (entry != null) {
                    // A configuration change, such as switching night mode, makes the entry stale;
                    // it is removed and null returned so the caller inflates and caches it again.
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        // If the configuration matches, we return it
                        return entry.colorStateList;
                    } else {
                        // Otherwise we remove it
                        entries.remove(resId);
                    }
                }
            }
        }
        return null;
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        }
        ColorStateList csl = getCachedColorStateList(context, resId);
        if (csl != null) {
            return csl;
        }

        csl = loadColorStateList(context, resId);
        if (csl != null) {
            addColorStateList(context, resId, csl);
            return csl;
        }

        // Reached when the resource is a plain color or its XML failed to inflate.
        return ContextCompat.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }

    private static TypedValue getTypedValue() {
        TypedValue tv = typedValueHolder.get();
        if (tv == null) {
            tv = new TypedValue();
            typedValueHolder.set(tv);
        }
        return tv;
    }

    private static ColorStateList loadColorStateList(Context context, int resId) {
        if (!isColorType(context, resId)) {
            final Resources r = context.getResources();
            final XmlResourceParser parser = r.getXml(resId);
            try {
                return ColorStateListInflaterCompat.createFromXml(r, parser, context.getTheme());
            } catch (Exception e) {
                Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        return null;
    }

    private static boolean isColorType(Context context, int resId) {
        final Resources r = context.getResources();
        final TypedValue value = getTypedValue();
        // Passing true resolves references, so a color that aliases another is typed by its final
        // value.
        r.getValue(resId, value, true);
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    private static class ConfiguredColorStateList {
        final ColorStateList colorStateList;
        final Configuration configuration;

        ConfiguredColorStateList(ColorStateList colorStateList,
                                 Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }
}
