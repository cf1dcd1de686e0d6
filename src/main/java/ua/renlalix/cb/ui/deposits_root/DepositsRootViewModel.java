/*
 * On each retry event, opens the company that the module bridge currently reports, and onInit
 * sends the first event.
 */
package ua.renlalix.cb.ui.deposits_root;

import app.navigation.CompanyOpener;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

public class DepositsRootViewModel extends AppViewModel {

    private final CompanyOpener router;
    private final ModuleChannelBridge flutterModuleEngine;

    public DepositsRootViewModel(CompanyOpener router, ModuleChannelBridge flutterModuleEngine) {

        this.router = router;
        this.flutterModuleEngine = flutterModuleEngine;

        // The company is read when each event arrives, so a change made after construction is
        // picked up on the next retry.
        untilCleared(retryPublisher.subscribe(integer -> router.openCompany(flutterModuleEngine.getCurrentCompany())));
    }

    @Override
    protected void onInit() {
        super.onInit();
        sendRetryEvent();
    }

}
