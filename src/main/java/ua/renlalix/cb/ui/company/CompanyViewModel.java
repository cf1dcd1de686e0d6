/*
 * Derives the display state for one company card and checks the status of its Smart ID key.
 * setCompany stores the company and pushes it into companyLiveData, and mediators derive from it
 * the name, the identifier text, the position label and whether signing is allowed. reloadBalance
 * fetches balances into LiveData, and the non-UAH text is split by a regex into a list on
 * foreignBalances. When keyType is SMART_ID or SMART_ID_STAMP, setCompany also starts
 * checkSmartId, which asks the signing API for the key status, posts a message to key and toggles
 * keyLoading around the request. setKeyType and setQrCode must be called before setCompany to
 * affect that check.
 */
package ua.renlalix.cb.ui.company;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.Privat24Api;
import app.config.SessionData;
import app.config.UserSession;
import app.mapper.CompanyMapper;
import app.resources.ResourceProvider;
import app.schedulers.AppSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oh.BalanceMapper;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.KeyType;
import ua.renlalix.cb.core.entity.SmartIdQrDataEntity;
import ua.renlalix.cb.domain.models.AccessAttr;
import ua.renlalix.cb.domain.models.Role;
import ua.renlalix.cb.domain.models.SignLevel;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.DocInfo;
import ua.renlalix.cb.utils.rest.models.Passport;

import signing.SmartIdSigningApi;

import io.reactivex.Single;

import javax.inject.Provider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class CompanyViewModel extends AppViewModel {

    /**
     * Source for the name, okpo, signLevel and allowSign mediators; setCompany is its only writer.
     */
    private final MutableLiveData<Company> companyLiveData = new MutableLiveData<>();
    private final MediatorLiveData<String> name = new MediatorLiveData<>();
    private final MediatorLiveData<String> okpo = new MediatorLiveData<>();
    private final MediatorLiveData<String> signLevel = new MediatorLiveData<>();
    private final MediatorLiveData<Boolean> allowSign = new MediatorLiveData<>();
    /**
     * reloadBalance writes the non-UAH text to both balances and balanceNonUAH; only balanceNonUAH
     * feeds foreignBalances.
     */
    private final MutableLiveData<String> balances = new MutableLiveData<>();
    private final MutableLiveData<String> balanceUAH = new MutableLiveData<>();
    private final MutableLiveData<String> balanceNonUAH = new MutableLiveData<>();
    /**
     * Key status text: setCompany clears it to null, then checkSmartId sets it to a resource
     * message or an error message.
     */
    private final MutableLiveData<String> key = new MutableLiveData<>();
    private final MutableLiveData<Boolean> keyLoading = new MutableLiveData<>();
    private final MediatorLiveData<List<String>> foreignBalances = new MediatorLiveData<>();

    private final ResourceProvider resourceProvider;
    private final UserSession userProfile;
    private final BalanceMapper repository;
    private final Provider<SmartIdSigningApi> smartIdServiceProvider;
    private final CompanyMapper companyEntityMapper;
    private final ThemeManager themeManager;
    private final MutableLiveData<ViewState> balanceNetworkState = new MutableLiveData<>();
    private final SessionData config;

    /**
     * Set by setCompany; isCustomerRestrict, reloadBalance and the colour getters dereference it,
     * so they must not run before a company is set.
     */
    private Company company;
    /**
     * Null makes isShowKey false; only SMART_ID or SMART_ID_STAMP makes setCompany run the key
     * check, and QR data can change this field to SMART_ID_STAMP.
     */
    private KeyType keyType;
    /**
     * Kept so that a newer key check disposes the one still running.
     */
    private Disposable checkKeyTask;
    private String qrCode;

    public CompanyViewModel(ResourceProvider resourceProvider,
                            UserSession userProfile, Privat24Api privat24Service,
                            Provider<SmartIdSigningApi> smartIdServiceProvider,
                            CompanyMapper companyEntityMapper, ThemeManager themeManager, SessionData config) {
        this.resourceProvider = resourceProvider;
        this.userProfile = userProfile;
        // The balance source is built here from the API service rather than injected.
        this.repository = new BalanceMapper(privat24Service);
        this.smartIdServiceProvider = smartIdServiceProvider;
        this.companyEntityMapper = companyEntityMapper;
        this.themeManager = themeManager;
        this.config = config;
        name.addSource(companyLiveData, company -> {
            // A name equal to "undefined" in any letter case is shown as "-"; any other value,
            // including null, is passed through unchanged.
            name.setValue("undefined".equalsIgnoreCase(company.getName()) ? "-" : company.getName());
        });

        okpo.addSource(companyLiveData, company -> {
            okpo.setValue(getCrf(company));
        });

        signLevel.addSource(companyLiveData, company -> {
            // getSignScheme is dereferenced without a null check, so every company set here needs
            // a sign scheme; missing link attributes become an empty map so getPositionName can
            // look keys up.
            Role role = company.getSignScheme().getRole();
            String positionName = company.getPositionName();
            String companyType = company.getType();
            Map<String, String> attr = company.getClientLinkAttributes() == null
                    ? new HashMap<>() : company.getClientLinkAttributes();
            signLevel.setValue(getPositionName(companyType, role, attr, positionName));
        });

        allowSign.addSource(companyLiveData, company -> {
            // Only FIRST and SECOND allow signing; any other level, including null, yields false.
            allowSign.setValue(
                    company != null
                            && (company.getSignScheme().getSignLevel() == SignLevel.FIRST
                            || company.getSignScheme().getSignLevel() == SignLevel.SECOND));
        });

        // Splits the non-UAH balance text into separate amounts with their currency
        foreignBalances.addSource(balanceNonUAH, nonUahString -> {
            // Each match is one amount: digit groups of up to three digits separated by optional
            // spaces, a dot, decimals, a space and a Latin currency code. For example, "1 234.50
            // USD 10.00 EUR" yields "1 234.50 USD" and then "10.00 EUR".
            Pattern moneyWithCurrency = Pattern.compile("([0-9]{1,3}\\s?)*([0-9]{1,3}\\s?)\\.\\d* [a-zA-Z]*");
            Matcher matcher = moneyWithCurrency.matcher(nonUahString);
            List<String> result = new ArrayList<>();
            while (matcher.find()) {
                String nonUah = matcher.group();
                result.add(nonUah);
            }
            foreignBalances.setValue(result);
        });
    }

    private void checkSmartId() {
        // Array so that the lambdas below can update the flag
        boolean isStamp[] = new boolean[]{keyType == KeyType.SMART_ID_STAMP};
        // A check still running for a previous company is disposed, so its result cannot overwrite
        // the status for the new one.
        if (checkKeyTask != null && !checkKeyTask.isDisposed()) {
            checkKeyTask.dispose();
            checkKeyTask = null;
        }

        // The provider is resolved inside map, so because of subscribeOn the signing API is
        // obtained on the io scheduler, not the caller's thread.
        checkKeyTask = Single.just(keyType)
                .map(keyType -> this.smartIdServiceProvider.get())
                .flatMap(smartId -> {
                    // When a QR code is set, its data can switch the check to a stamp. isStamp
                    // then chooses the message, and the keyType field stays changed for later
                    // checks too.
                    if (qrCode != null) {
                        SmartIdQrDataEntity qrData = smartId.getSmartIdQrData(qrCode);
                        if (qrData.getSmartIdKeyType() == KeyType.SMART_ID_STAMP) {
                            isStamp[0] = true;
                            keyType = KeyType.SMART_ID_STAMP;
                        }
                    } else {
                        SmartIdQrDataEntity entity = new SmartIdQrDataEntity();
                        if (keyType == KeyType.SMART_ID_STAMP) {
                            entity.setSmartIdKeyType(KeyType.SMART_ID_STAMP);
                        }
                    }
                    // The alias depends on the mapped company, the current user and the possibly
                    // updated keyType, and the boolean returned by getSignStatus picks between the
                    // generated and missing messages below.
                    String keyAlias = smartId.getKeyAlias(companyEntityMapper.map(company), userProfile.getUser(), keyType);
                    return smartId.getSignStatus(keyAlias, company.getId());
                })
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> keyLoading.setValue(true))
                .doFinally(() -> keyLoading.setValue(false))
                .subscribe(result -> {
                    // Four outcomes: stamp or key, each either generated or missing.
                    if (result) {
                        if (isStamp[0]) {
                            key.postValue(resourceProvider.getString(R.string.smart_id_stamp_generated));
                        } else {
                            key.postValue(resourceProvider.getString(R.string.smart_id_key_generated));
                        }
                    } else {
                        if (isStamp[0]) {
                            key.postValue(resourceProvider.getString(R.string.smart_id_stamp_missing));
                        } else {
                            key.postValue(resourceProvider.getString(R.string.smart_id_key_missing));
                        }
                    }
                }, throwable -> {
                    // On failure the exception's own message becomes the key text, and that
                    // message may be null.
                    key.postValue(throwable.getMessage());
                });

        // Also registered with untilCleared, so clearing the view model stops a running check.
        untilCleared(checkKeyTask);
    }

    public LiveData<ViewState> getBalanceNetworkState() {
        return balanceNetworkState;
    }

    public LiveData<String> getBalanceUAH() {
        return balanceUAH;
    }

    public LiveData<String> getBalances() {
        return balances;
    }

    public int getCardColor() {
        // Customer-restricted companies take their colours from the theme's restrict set; the
        // stroke is 0 for every other company.
        if (isCustomerRestrict())
            return themeManager.getTheme().getCustomerRestrictCardColor();
        return themeManager.getTheme().getCardColor();
    }

    public int getCardStrokeColor() {
        if (isCustomerRestrict())
            return themeManager.getTheme().getCustomerRestrictStrokeColor();
        return 0;
    }

    public Company getCompany() {
        return company;
    }

    public String getCrf(Company company) {
        // The CRF counts as absent when it is null, the text "null" or ten zeros, or when the
        // religious flag is Y. A document number is then shown instead, checked in this order:
        // DocInfo, the first digital passport, the first paper passport, and otherwise the label
        // with an empty value.
        if (company.getCrf() == null || "null".equals(company.getCrf()) || "0000000000".equals(company.getCrf())
                || "Y".equalsIgnoreCase(company.getReligious())
        ) {
            DocInfo docInfo = company.getDocInfo();
            if (docInfo != null) {
                String ser = docInfo.getSer();
                String num = docInfo.getNum();
                // A part counts only when it is non-null, non-empty and not the text "null". For
                // example, ser "XX" with num "123456" gives "<passport> : XX 123456", and num
                // alone gives "ID <passport in lower case> : 123456". A series without a number
                // falls through to the passport lists.
                boolean isSer = ser != null && !ser.isEmpty() && !ser.equalsIgnoreCase("null");
                boolean isNum = num != null && !num.isEmpty() && !num.equalsIgnoreCase("null");
                if (isSer && isNum) {
                    return String.format("%s : %s %s", resourceProvider.getString(R.string.passport), ser, num);
                } else if (!isSer && isNum) {
                    return String.format("ID %s : %s", resourceProvider.getString(R.string.passport).toLowerCase(), num);
                }
            }

            List<Passport> civilPassportDigital = company.getCivilPassportDigital();
            if (civilPassportDigital != null && !civilPassportDigital.isEmpty()) {
                Passport passport = civilPassportDigital.get(0);
                return String.format("ID %s : %s", resourceProvider.getString(R.string.passport).toLowerCase(), passport.getNumber());
            }

            List<Passport> civilPassport = company.getCivilPassport();
            if (civilPassport != null && !civilPassport.isEmpty()) {
                Passport passport = civilPassport.get(0);
                return String.format("%s : %s %s", resourceProvider.getString(R.string.passport), passport.getSerial(), passport.getNumber());
            }

            return resourceProvider.getFormattedString(R.string.okpo_inn, "");
        } else {
            return resourceProvider.getFormattedString(R.string.okpo_inn, company.getCrfOrZero());
        }
    }

    public LiveData<List<String>> getForeignBalances() {
        return foreignBalances;
    }

    public int getIconColor() {
        if (isCustomerRestrict())
            return themeManager.getTheme().getCustomerRestrictIconColor();
        // Without a restriction, the icon uses the same colour as the text.
        return getTextColor();
    }

    public LiveData<String> getKey() {
        return key;
    }

    public LiveData<Boolean> getKeyLoading() {
        return keyLoading;
    }

    public LiveData<String> getName() {
        return name;
    }

    public LiveData<String> getOkpo() {
        return okpo;
    }

    /**
     * A null role gives null. DIRECTOR and ACCOUNTANT keep positionName unless it is empty or one
     * of the two "no position" texts, in which case it becomes the signatory label. The trusted
     * and self-employed roles get fixed labels, and any other role gets an empty string.
     */
    public String getPositionName(String companyType, Role role, Map<String, String> attr, String positionName) {
        if (role != null) {
            switch (role) {
                case DIRECTOR:
                case ACCOUNTANT:
                    // The head label takes priority for a director whose attribute "174" is Y, so
                    // attr must not be null.
                    if (role == Role.DIRECTOR && "Y".equals(attr.get("174"))) {
                        positionName = resourceProvider.getString(R.string.company_position_head);
                    } else if (TextUtils.isEmpty(positionName) || "Без должности".equals(positionName) || "Без посади".equals(positionName)) {
                        positionName = resourceProvider.getString(R.string.company_position_signatory);
                    }
                    break;
                case TRUSTED_NOTARIZED:
                    positionName = resourceProvider.getString(R.string.company_position_notarized_signatory);
                    break;
                case TRUSTED_NOT_NOTARIZED:
                    positionName = resourceProvider.getString(R.string.company_position_without_right_sign);
                    break;
                case SELF_EMPLOYED:
                    positionName = resourceProvider.getString(R.string.company_position_head);
                    break;
                default:
                    positionName = "";
            }
        } else {
            positionName = null;
        }
        // Applies after the role switch: for type "fop", a null or empty result becomes the head
        // label; for example, a null role with type "fop" returns the head label.
        if (TextUtils.isEmpty(positionName) && "fop".equals(companyType)) {
            positionName = resourceProvider.getString(R.string.company_position_head);
        }
        return positionName;
    }

    public LiveData<String> getSignLevel() {
        return signLevel;
    }

    public int getTextColor() {
        if (isCustomerRestrict())
            return themeManager.getTheme().getCustomerRestrictTextColor();
        return resourceProvider.getColor(R.color.whiteTwo);
    }


    public boolean isAccessDenied() {
        // Both access checks return false while no company is set, and true only when the set
        // company lacks VIEWING_PAYMENT.
        return company != null && !company.isAccessAllow_179(AccessAttr.VIEWING_PAYMENT);
    }

    public LiveData<Boolean> isAllowSign() {
        return allowSign;
    }

    public boolean isBalanceAccessDenied() {
        return company != null && !company.isAccessAllow_179(AccessAttr.VIEWING_PAYMENT);
    }

    public boolean isCustomerRestrict() {
        return company.isCustomerRestrict();
    }

    public boolean isShowKey() {
        return keyType != null;
    }

    public void reloadBalance() {
        // Returns without touching balanceNetworkState when the company lacks VIEWING_PAYMENT, so
        // the state stays as it was.
        if (!company.isAccessAllow_179(AccessAttr.VIEWING_PAYMENT)) return;

        balanceNetworkState.postValue(ViewState.RUNNING);

        untilCleared(repository.getBalance(company)
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(balance -> {
                    balances.setValue(balance.getNonUah());
                    balanceUAH.setValue(balance.getUah());
                    balanceNonUAH.setValue(balance.getNonUah());
                    // The loaded flag is stored on the Company object itself, not in this view
                    // model.
                    company.setBalanceLoaded(true);
                    balanceNetworkState.postValue(ViewState.SUCCESS);
                }, throwable -> {
                    // On failure the previous balance values are kept; only the state reports the
                    // error.
                    balanceNetworkState.postValue(ViewState.failed(throwable));
                }));
    }

    public void setCompany(Company company) {
        this.company = company;
        // setValue requires the main thread, so setCompany must be called there; the mediators
        // react at once and read fields of the new company.
        companyLiveData.setValue(company);
        // Clears the previous company's key text before any new check starts.
        key.setValue(null);
        if (keyType == KeyType.SMART_ID
                || keyType == KeyType.SMART_ID_STAMP) {
            checkSmartId();
        }
    }

    public void setKeyType(KeyType keyType) {
        // Takes effect at the next setCompany; it does not start a check by itself.
        this.keyType = keyType;
    }

    public void setQrCode(String qrCode) {
        // Read by the next key check: a non-null code can turn the check into a stamp check.
        this.qrCode = qrCode;
    }
}
