// Stand-in for androidx.databinding:viewbinding (not served), needed by the Balloon library: ViewBinding.
package androidx.viewbinding;

import android.view.View;

/** A generated binding of a layout. */
public interface ViewBinding {

    View getRoot();
}
