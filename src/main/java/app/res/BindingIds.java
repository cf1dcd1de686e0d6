/*
 * Int constants naming the data-binding variables, used wherever a binding id is compared or
 * notified. The values must stay unique, since setVariable picks the variable by its id alone.
 */
package app.res;

/**
 * Data-binding variable ids (the generated BR table of ua.renlalix.cb): the ids the bindings
 * compare in setVariable and pass to notifyPropertyChanged. Each constant must equal the number
 * the bindings use for that variable where they use a literal (tm is 24, viewModel 28...).
 */
public final class BindingIds {
    /**
     * 0 is the id that notifyPropertyChanged treats as every property at once.
     */
    public static final int _all = 0;
    public static final int accessDenied = 2;
    public static final int accountsViewModel = 1;
    public static final int authData = 10;
    public static final int companyViewModel = 8;
    public static final int data = 11;
    public static final int invoice = 15;
    public static final int handler = 14;
    public static final int item = 16;
    public static final int model = 29;
    public static final int presenter = 7;
    public static final int smartIdResources = 20;
    public static final int subtitle = 26;
    public static final int theme = 30;
    public static final int themeManager = 31;
    public static final int title = 23;
    /**
     * tm and themeManager are separate ids; a binding uses whichever name its layout declares.
     */
    public static final int tm = 24;
    public static final int viewData = 27;
    public static final int viewModel = 28;
}
