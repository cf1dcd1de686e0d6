/*
 * Typed view holder for a layout with title, name, code, status and date texts, a header and
 * footer RelativeLayout and a CircularProgressBar. The constructor stores each view once in a
 * final field. The CompanyViewModel and ThemeManager sit in protected fields that only subclasses
 * and this package can reach, since no setter is declared here.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.ui.company.CompanyViewModel;

public abstract class CompanyBinding extends ViewDataBinding {
    public final TextView titleText;
    public final RelativeLayout headerLayout;
    public final TextView nameText;
    public final TextView codeText;
    public final TextView statusText;
    public final TextView dateText;
    public final CircularProgressBar progressBar;
    public final RelativeLayout footerLayout;
    protected CompanyViewModel viewModel;
    protected ThemeManager tm;
    protected CompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, RelativeLayout headerLayout, TextView nameText, TextView codeText,
            TextView statusText, TextView dateText, CircularProgressBar progressBar,
            RelativeLayout footerLayout) {
        // _localFieldCount tells the ViewDataBinding base how many observable variables it tracks
        // for change listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.codeText = codeText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.progressBar = progressBar;
        this.footerLayout = footerLayout;
    }
}
