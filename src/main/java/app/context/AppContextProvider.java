/*
 * Declares accessors for an AppComponent, a Context, Resources and a name string.
 */
package app.context;

import android.content.Context;
import android.content.res.Resources;

import app.di3.AppComponent;

public interface AppContextProvider {
    AppComponent getSettings();
    Context getContext();
    Resources getResources2();
    String getAppName();
}
