/*
 * Bundles a native module, the company it concerns, the Flutter method call and an optional result
 * callback into one object with final fields, so FlutterRequestMapper can choose and build a
 * screen from it.
 */
package ua.renlalix.cb.ui.flutter_module;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.utils.rest.models.Company;

public class FlutterRequest {
    private final NativeModule module;
    private final Company company;
    private final MethodCall call;
    private final MethodChannel.Result result;

    public FlutterRequest(NativeModule module, Company company, MethodCall call, MethodChannel.Result result) {
        this.module = module;
        this.company = company;
        this.call = call;
        this.result = result;
    }

    /**
     * Leaves the result callback null, so getResult returns null and any screen the mapper builds
     * with it gets no callback.
     */
    public FlutterRequest(NativeModule module, Company company, MethodCall call) {
        this(module, company, call, null);
    }

    public Company getCompany() {
        return company;
    }

    public MethodCall getCall() {
        return call;
    }

    public NativeModule getModule() {
        return module;
    }

    public MethodChannel.Result getResult() {
        return result;
    }
}
