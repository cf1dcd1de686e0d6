/*
 * Holds what a Flutter module needs when it opens and flattens it into the argument map sent with
 * the open_module action. toMap serializes the user into a JSON string with Gson and adds company
 * fields only when a company is present. It sends the theme as a name derived from its class and
 * includes open_module_info only when that map is not null. All fields are final and set once by
 * the constructor.
 */
package ua.renlalix.cb.ui.flutter_module;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import theme.ThemeColors;
import theme.ThemeDarkBlue;
import theme.ThemeDarkGreen;
import theme.ThemeLightGreen;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.data.network.response.UserResponse;

public class OpenModuleParams {

    private final String moduleName;
    private final String appVersion;
    private final String appId;
    private final String sessionId;
    private final CompanyEntity company;
    private final String language;
    private final String backendStage;
    private final String proxy;
    private final UserResponse user;
    private final ThemeColors theme;
    private final boolean demoMode;
    private final boolean showWhatsNewAvailable;
    private final String installerPackageName;
    private final String deviceName;

    /**
     * The map is kept as given and sent as a nested map under open_module_info.
     */
    private final Map<String, Object> openModuleInfo;

    public OpenModuleParams(
            String moduleName,
            String sessionId,
            CompanyEntity company,
            UserResponse user,
            String backendStage,
            String proxy,
            String language,
            ThemeColors theme,
            String appVersion,
            String appId,
            final Map<String, Object> openModuleInfo,
            boolean demoMode,
            boolean showWhatsNewAvailable,
            String installMarketName,
            String deviceName
    ) {
        this.moduleName = moduleName;
        this.sessionId = sessionId;
        this.company = company;
        this.user = user;
        this.backendStage = backendStage;
        this.proxy = proxy;
        this.language = language;
        this.theme = theme;
        this.appVersion = appVersion;
        this.appId = appId;
        this.openModuleInfo = openModuleInfo;
        this.demoMode = demoMode;
        this.showWhatsNewAvailable = showWhatsNewAvailable;
        // installMarketName is stored as installerPackageName and sent under
        // installer_package_name.
        this.installerPackageName = installMarketName;
        this.deviceName = deviceName;
    }

    /**
     * Maps the theme class to the name that FlutterModuleFragment.createTheme accepts. Any other
     * class, or null, yields light; for example, a ThemeDarkBlue gives dark_blue.
     */
    private String themeName(ThemeColors theme) {
        if (theme instanceof ThemeDarkGreen) return "dark_green";
        if (theme instanceof ThemeDarkBlue) return "dark_blue";
        if (theme instanceof ThemeLightGreen) return "light_green";
        return "light";
    }

    public Map<String, Object> toMap() {
        // Gson writes a null user as the text null, so user_entity is then the string "null"
        // rather than a missing key.
        String json = new Gson().toJson(user);

        final Map<String, Object> result = new HashMap<>();
        result.put("action", "open_module");
        result.put("module_name", moduleName);
        result.put("session_id", sessionId);

        // Without a company, every company_* key is left out rather than set to null. With a
        // company, getType and getRole must not be null, or the chained calls throw.
        if (company != null) {
            final Map<String, Object> companyAccess = new HashMap<>();
            companyAccess.put("attr_179", company.getAttributes179());

            result.put("company_id", company.getId());
            result.put("company_name", company.getName());
            // The enum constant's name is lower-cased with the default locale.
            result.put("company_type", company.getType().name().toLowerCase());
            result.put("company_religious", company.isReligious());
            result.put("company_edrpou", company.getEdrpouOrZero());
            result.put("company_role", company.getRole().code());
            result.put("company_access", companyAccess);
        }

        result.put("backend_stage", backendStage);
        result.put("proxy", proxy);
        result.put("language", language);
        result.put("theme", themeName(theme));
        result.put("app_version", appVersion);
        result.put("app_id", appId);
        result.put("user_entity", json);
        result.put("is_demo_mode", demoMode);
        result.put("show_whats_new_available", showWhatsNewAvailable);
        result.put("installer_package_name", installerPackageName);
        result.put("device_name", deviceName);
        // When no open_module_info is given, the key is left out rather than sent as null.
        if (openModuleInfo != null) {
            result.put("open_module_info", openModuleInfo);
        }
        return result;
    }

}
