/*
 * Turns a credit condition response into the ordered list of input fields for a credit order form.
 * Each call reads a JSON resource, the VIP variant after setVipClient(true), parses it into field
 * templates keyed by contract type, and takes the list for the response's contract type. Each
 * template with a handled type becomes one field, built from the response rates or from lists
 * carried in the template itself. One provider object is shared by the fields of a call: the
 * currency and repayment fields register on it, and the amount and rate fields receive it.
 */
package ua.renlalix.cb.data.network.mappers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.labels.CreditOrderLabels;
import app.labels.RateLabels;
import app.util.Converter;
import app.util.Maybe;
import ua.renlalix.cb.core.entity.CreditOrderAmountEntity;
import ua.renlalix.cb.core.entity.CreditOrderAnnualIncomeEntity;
import ua.renlalix.cb.core.entity.CreditOrderDetailsEntity;
import ua.renlalix.cb.core.entity.CreditOrderDetailsPrimaryEntity;
import ua.renlalix.cb.core.entity.CreditOrderDetailsTypeEntity;
import ua.renlalix.cb.core.entity.CreditOrderEmployeesCountEntity;
import ua.renlalix.cb.core.entity.CreditOrderField;
import ua.renlalix.cb.core.entity.CreditOrderFieldAmountEntity;
import ua.renlalix.cb.core.entity.CreditOrderFieldDefaultValueEntity;
import ua.renlalix.cb.core.entity.CreditOrderFieldNumberEntity;
import ua.renlalix.cb.core.entity.CreditOrderFieldPercentEntity;
import ua.renlalix.cb.core.entity.CreditOrderFieldProviderEntity;
import ua.renlalix.cb.core.entity.CreditOrderFieldTextEntity;
import ua.renlalix.cb.core.entity.CreditOrderGoalsEntity;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.data.network.data.CreditRates;
import ua.renlalix.cb.data.network.response.ContractTypeResponse;
import ua.renlalix.cb.data.network.response.CreditConditionResponse;
import ua.renlalix.cb.data.network.response.CreditOrderFieldCompanyDataResponse;
import ua.renlalix.cb.data.network.response.CreditOrderFieldConditionResponse;
import ua.renlalix.cb.data.network.response.CreditOrderFieldManufacturerResponse;
import ua.renlalix.cb.data.network.response.CreditOrderFieldNameResponse;
import ua.renlalix.cb.data.network.response.CreditOrderFieldRealEstateMarkerResponse;
import ua.renlalix.cb.data.network.response.CreditOrderFieldResponse;
import ua.renlalix.cb.data.network.response.CreditOrderFieldTypeResponse;

/**
 * Holds two settings between calls, the VIP flag and the order details used to prefill the amount;
 * both stay in effect until set again.
 */
public class CreditOrderFieldsMapper extends Converter<CreditConditionResponse, List<CreditOrderField<?>>> {

    private final RateLabels resourceReader;
    private final CurrencyListMapper currencyListMapper;
    private final CreditOrderTermListMapper termMapper;
    private final CreditOrderRepaymentMapper repaymentMapper;
    private final CreditOrderScheduleMapper scheduleMapper;
    private final ConditionMapper conditionMapper;
    private final CompanyDataMapper companyDataMapper;
    private final CreditOrderManufacturerListMapper manufacturerMapper;
    private final CreditOrderRealEstateMarkerMapper realEstateMapper;
    private final CreditConditionMapper pledgeMapper;
    private final CreditOrderFieldNameMapper titleMapper;
    private final CreditOrderLabels numberFormatter;
    private final AmountFormatMapper bigDecimalMapper;

    /**
     * Optional; while null, no amount is prefilled.
     */
    private CreditOrderDetailsEntity orderDetails;
    private boolean vip;

    public CreditOrderFieldsMapper(RateLabels resourceReader,
                                   CreditOrderLabels numberFormatter,
                                   CreditOrderFieldNameMapper titleMapper,
                                   CurrencyListMapper currencyListMapper,
                                   CreditOrderTermListMapper termMapper,
                                   CreditOrderRepaymentMapper repaymentMapper,
                                   CreditConditionMapper pledgeMapper,
                                   CreditOrderScheduleMapper scheduleMapper,
                                   ConditionMapper conditionMapper,
                                   CompanyDataMapper companyDataMapper,
                                   CreditOrderManufacturerListMapper manufacturerMapper,
                                   CreditOrderRealEstateMarkerMapper realEstateMapper,
                                   AmountFormatMapper bigDecimalMapper) {
        this.resourceReader = resourceReader;
        this.numberFormatter = numberFormatter;
        this.titleMapper = titleMapper;
        this.currencyListMapper = currencyListMapper;
        this.termMapper = termMapper;
        this.repaymentMapper = repaymentMapper;
        this.pledgeMapper = pledgeMapper;
        this.scheduleMapper = scheduleMapper;
        this.conditionMapper = conditionMapper;
        this.companyDataMapper = companyDataMapper;
        this.manufacturerMapper = manufacturerMapper;
        this.realEstateMapper = realEstateMapper;
        this.bigDecimalMapper = bigDecimalMapper;

        // The change is made on the injected instance, so any other holder of the same object also
        // formats with zero minimum fraction digits.
        this.bigDecimalMapper.setMinFractionDigits(0);
    }

    @Override
    public List<CreditOrderField<?>> map(CreditConditionResponse response) {
        List<CreditOrderField<?>> fields = new ArrayList<>();

        // The resource is read and parsed on every call; nothing is cached.
        String file = "credit_order_fields.json";
        if (vip) file = "credit_order_fields_vip.json";
        String data = this.resourceReader.readFile(file);

        final Gson gson = new Gson();
        final java.lang.reflect.Type type = new TypeToken<Map<ContractTypeResponse, List<CreditOrderFieldResponse>>>() {
        }.getType();

        List<CreditOrderFieldResponse> orderFields;

        // Any exception while parsing or casting the JSON yields an empty list rather than
        // propagating.
        try {
            orderFields = ((Map<ContractTypeResponse, List<CreditOrderFieldResponse>>) gson.fromJson(data, type)).get(response.getContractType());
        } catch (Exception e) {
            return fields;
        }

        // A contract type with no entry in the resource gives an immutable empty list, unlike the
        // mutable list returned on a parse failure.
        if (orderFields == null) return Collections.emptyList();

        // The provider is created per call and passed by reference, so a currency or repayments
        // field registered later in the loop is still visible to an amount or rate field added
        // earlier.
        CreditOrderFieldProviderEntity provider = new CreditOrderFieldProviderEntity();
        // CreditRates wraps the response rates and supplies the min and max amounts, currencies,
        // term values, repayment types and the rate table used below.
        CreditRates rates = new CreditRates(response.getRates());

        for (CreditOrderFieldResponse orderField : orderFields) {
            CreditOrderFieldTypeResponse fieldType = orderField.getType();
            CreditOrderFieldNameResponse fieldTitle = orderField.getName();

            // Templates without a type are skipped; a type with no case in the switch also adds no
            // field.
            if (fieldType == null) continue;

            String title = titleMapper.map(fieldTitle);

            switch (fieldType) {
                case AMOUNT:
                    // prefill from the first AMOUNT entry of the order details, if any
                    Maybe<String> amountFrom = Maybe.empty();
                    if (orderDetails != null) {
                        for (CreditOrderDetailsPrimaryEntity detail : orderDetails.getPrimaryEntities()) {
                            if (detail.getType() == CreditOrderDetailsTypeEntity.AMOUNT) {
                                // Only the first AMOUNT detail is used. Its value has every
                                // semicolon removed and is lowercased before formatting, so 1;000
                                // becomes 1000.
                                String s = detail.getValue().replaceAll(";", "").toLowerCase();
                                amountFrom = Maybe.of(numberFormatter.formatAmount(s));
                                break;
                            }
                        }
                    }
                    fields.add(new CreditOrderFieldAmountEntity(title, provider,
                            rates.getMinAmounts(), rates.getMaxAmounts(), new CreditOrderAmountEntity(), amountFrom
                    ));
                    break;
                case CURRENCY:
                    CreditOrderFieldDefaultValueEntity field = new CreditOrderFieldDefaultValueEntity(title,
                            currencyListMapper.map(rates.getCurrencies())
                    );
                    // The currency field is registered on the provider so that fields sharing the
                    // provider can reach it.
                    provider.setCurrencyEntity(field);
                    fields.add(field);
                    break;
                case TERM:
                    fields.add(new CreditOrderFieldDefaultValueEntity(title,
                            termMapper.map(rates.getTermValues())
                    ));
                    break;
                case REPAYMENTS:
                    CreditOrderFieldDefaultValueEntity repaymentsField = new CreditOrderFieldDefaultValueEntity(title,
                            repaymentMapper.map(rates.getRepaymentTypes())
                    );
                    provider.setRepaymentsEntity(repaymentsField);
                    fields.add(repaymentsField);
                    break;
                case PLEDGE:
                    // Pledge options come from the whole response rather than from the rates, and
                    // the extra true argument is passed only for this field.
                    fields.add(new CreditOrderFieldDefaultValueEntity(title,
                            pledgeMapper.map(response), true
                    ));
                    break;
                case SCHEDULE:
                    // The schedule is built from the same repayment types as the REPAYMENTS field,
                    // through a different mapper.
                    fields.add(new CreditOrderFieldDefaultValueEntity(title,
                            scheduleMapper.map(rates.getRepaymentTypes())
                    ));
                    break;
                case RATE:
                    fields.add(new CreditOrderFieldPercentEntity(title, provider,
                            rates.buildRateTable(bigDecimalMapper)
                    ));
                    break;
                case GOALS:
                    fields.add(new CreditOrderFieldTextEntity(title, new CreditOrderGoalsEntity()));
                    break;
                case COMPANY_DATA:
                    // Company data, manufacturer, real estate and condition lists come from the
                    // template entry itself rather than from the response.
                    List<CreditOrderFieldCompanyDataResponse> dataResponse = orderField.getCompanyData();
                    fields.add(new CreditOrderFieldDefaultValueEntity(title,
                            companyDataMapper.map(dataResponse)));
                    break;
                case MANUFACTURER:
                    List<CreditOrderFieldManufacturerResponse> manufacturers = orderField.getManufacturer();
                    fields.add(new CreditOrderFieldDefaultValueEntity(title,
                            manufacturerMapper.map(manufacturers)));
                    break;
                case REAL_ESTATE_MARKET:
                    List<CreditOrderFieldRealEstateMarkerResponse> markers = orderField.getRealEstateMarket();
                    fields.add(new CreditOrderFieldDefaultValueEntity(title,
                            realEstateMapper.map(markers)));
                    break;
                case CONDITION:
                    List<CreditOrderFieldConditionResponse> condition = orderField.getCondition();

                    fields.add(new CreditOrderFieldDefaultValueEntity(title,
                            conditionMapper.map(condition)));
                    break;
                case ANNUAL_INCOME:
                    // Annual income has an empty minimum map and a maximum map with a single UAH
                    // entry, and is never prefilled.
                    fields.add(new CreditOrderFieldAmountEntity(title, provider,
                            new HashMap<String, String>(),
                            new HashMap<String, String>() {{
                                put(CurrencyEntity.UAH.name(), "50000000");
                            }},
                            new CreditOrderAnnualIncomeEntity(), Maybe.<String>empty()
                    ));
                    break;
                case EMPLOYEES_COUNT:
                    // The same number 50 is passed both to the field and to getMaxCountHint.
                    fields.add(new CreditOrderFieldNumberEntity(title, 50, numberFormatter.getMaxCountHint(50), new CreditOrderEmployeesCountEntity()));
                    break;
            }
        }
        return fields;
    }

    @Override
    public CreditConditionResponse reverseMap(List<CreditOrderField<?>> target) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

    /**
     * Kept until replaced, so every later map call prefills the amount from it.
     */
    public void setOrderDetails(CreditOrderDetailsEntity orderDetails) {
        this.orderDetails = orderDetails;
    }

    /**
     * Takes effect on the next map call, which then reads the VIP resource file.
     */
    public void setVipClient(boolean vipClient) {
        this.vip = vipClient;
    }
}
