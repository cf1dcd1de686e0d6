/*
 * Two navigation helpers for the creation flow. One pushes the reporting settings screen for a
 * company onto the profile router. The other shows a message dialog that names the settings still
 * to be filled in and offers Settings and Close buttons.
 */
package ua.renlalix.cb.ui.electronic_reporting_create;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.reporting_settings.ValviVelSettingsScreen;

import app.context.AppContextProvider;

import app.navigation2.ProfileAccountRouter;

import app.util2.StringUtils;

public class ValviVelCreateNavigator {

  private final AppContextProvider contextProvider;
  private final ProfileAccountRouter router;

  public ValviVelCreateNavigator(AppContextProvider contextProvider,
                                            ProfileAccountRouter router) {
    this.contextProvider = contextProvider;
    this.router = router;
  }

  public void openReportingSettings(CompanyEntity companyEntity) {
    router.navigateTo(new ValviVelSettingsScreen(companyEntity));
  }

  public void showNeededSettingsDialog(FragmentManager fragmentManager,
                                       String requestKey,
                                       List<String> unfilledSettings) {
    // The unfilled setting names are joined with a comma and space, so ["A", "B"] becomes "A, B".
    // That text is substituted into the needed-settings message resource.
    String needed = StringUtils.join(", ", unfilledSettings);
    // requestKey serves both as the dialog's request key and as the tag it is shown under in the
    // given fragment manager.
    new MessageDialogFragment.Builder()
        .setRequestKey(requestKey)
        .setConfirmButton(contextProvider.getContext().getString(R.string.settings))
        .setCancelButton(contextProvider.getContext().getString(R.string.close))
        .setMessage(contextProvider.getContext().getString(R.string.electronic_reporting_needed_settings_msg, needed))
        .build()
        .show(fragmentManager, requestKey);
  }
}
