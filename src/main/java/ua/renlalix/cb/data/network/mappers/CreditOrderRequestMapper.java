/*
 * Turns a filled-in credit order into the network request that submits it. map walks every field
 * of the order and keeps only the selected values. It sends each value, by its runtime type, into
 * one of three parts: the client part (company id and start-up data), the credit part (amount,
 * currency, schedule, rate, term and so on) and a list of pledges. Manufacturer and condition or
 * market values are held in two local strings during the loop and copied onto the pledges only
 * afterwards, so they apply to every pledge whatever field they came from. Device id and model are
 * read last and wrapped with the three parts into the final request.
 */
package ua.renlalix.cb.data.network.mappers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.config.CompanySession;
import app.config.DeviceInfo;
import app.util.Converter;
import ua.renlalix.cb.core.entity.CreditOrderAmountEntity;
import ua.renlalix.cb.core.entity.CreditOrderAnnualIncomeEntity;
import ua.renlalix.cb.core.entity.CreditOrderCompanyDataEntity;
import ua.renlalix.cb.core.entity.CreditOrderConditionEntity;
import ua.renlalix.cb.core.entity.CreditOrderCurrencyEntity;
import ua.renlalix.cb.core.entity.CreditOrderEmployeesCountEntity;
import ua.renlalix.cb.core.entity.CreditOrderEntity;
import ua.renlalix.cb.core.entity.CreditOrderField;
import ua.renlalix.cb.core.entity.CreditOrderFieldValueEntity;
import ua.renlalix.cb.core.entity.CreditOrderGoalsEntity;
import ua.renlalix.cb.core.entity.CreditOrderGroupEntity;
import ua.renlalix.cb.core.entity.CreditOrderManufacturerEntity;
import ua.renlalix.cb.core.entity.CreditOrderPledgeEntity;
import ua.renlalix.cb.core.entity.CreditOrderRateEntity;
import ua.renlalix.cb.core.entity.CreditOrderRealEstateMarketEntity;
import ua.renlalix.cb.core.entity.CreditOrderRepaymentEntity;
import ua.renlalix.cb.core.entity.CreditOrderScheduleEntity;
import ua.renlalix.cb.core.entity.CreditOrderTermEntity;
import ua.renlalix.cb.core.entity.CreditOrderTextEntity;
import ua.renlalix.cb.data.network.request.CreditOrderClientRequest;
import ua.renlalix.cb.data.network.request.CreditOrderCreditRequest;
import ua.renlalix.cb.data.network.request.CreditOrderRequest;
import ua.renlalix.cb.data.network.request.CreditPledgeRequest;

/**
 * One-way converter: only map works, and reverseMap always throws.
 */
public class CreditOrderRequestMapper extends Converter<CreditOrderEntity, CreditOrderRequest> {

    /**
     * Source of the company id placed in the client part; it is read once per map call, before any
     * field is examined.
     */
    private final CompanySession companyIdStorage;
    private final CreditCompanyDataRequestMapper creditCompanyDataRequestMapper;
    private final CreditScheduleRequestMapper creditScheduleRequestMapper;
    private final CreditPledgeRequestMapper creditPledgeRequestMapper;
    private final CreditManufacturerRequestMapper creditManufacturerRequestMapper;
    private final CreditConditionRequestMapper creditConditionRequestMapper;
    private final CreditRealEstateMarketRequestMapper creditRealEstateMarketRequestMapper;
    /**
     * Supplies the device id and model attached to every request built by map.
     */
    private final DeviceInfo deviceInfo;

    public CreditOrderRequestMapper(CompanySession companyIdStorage,
                                    CreditCompanyDataRequestMapper creditCompanyDataRequestMapper,
                                    CreditScheduleRequestMapper creditScheduleRequestMapper,
                                    CreditPledgeRequestMapper creditPledgeRequestMapper,
                                    CreditManufacturerRequestMapper creditManufacturerRequestMapper,
                                    CreditConditionRequestMapper creditConditionRequestMapper,
                                    CreditRealEstateMarketRequestMapper creditRealEstateMarketRequestMapper,
                                    DeviceInfo deviceInfo) {
        this.companyIdStorage = companyIdStorage;
        this.creditCompanyDataRequestMapper = creditCompanyDataRequestMapper;
        this.creditScheduleRequestMapper = creditScheduleRequestMapper;
        this.creditPledgeRequestMapper = creditPledgeRequestMapper;
        this.creditManufacturerRequestMapper = creditManufacturerRequestMapper;
        this.creditConditionRequestMapper = creditConditionRequestMapper;
        this.creditRealEstateMarketRequestMapper = creditRealEstateMarketRequestMapper;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public CreditOrderRequest map(CreditOrderEntity from) {

        // The client part starts with only the company id; start-up data is added later only if a
        // company-data value is selected.
        CreditOrderClientRequest creditOrderClientRequest = new CreditOrderClientRequest(companyIdStorage.getCompanyId());

        String productCode = from.getProductCode().name();
        // The product code is the enum constant's name; the name "LZ" is sent as "LX" and every
        // other name passes unchanged, so a constant named X is sent as "X".
        String creditProductCode = "LZ".equals(productCode) ? "LX" : productCode;

        // The third argument is true only when the order's group is AVAILABLE_579 and false for
        // any other group, including null.
        CreditOrderCreditRequest creditOrderCreditRequest =
                new CreditOrderCreditRequest(from.getVersionCondition(),
                        creditProductCode,
                        from.getGroup() == CreditOrderGroupEntity.AVAILABLE_579);
        // Zero is the default annual income; it stays unless a selected annual-income value
        // replaces it in the loop.
        creditOrderCreditRequest.setAnnualIncome(BigDecimal.ZERO);

        // Collects one request per selected pledge value, in field order and then value order
        // within each field.
        List<CreditPledgeRequest> pledgeRequests = new ArrayList<>();

        // Both start empty and keep the last value seen; the pledges get empty strings when no
        // manufacturer or condition or market value is selected.
        String manufacture = "";
        String state = "";

        for (CreditOrderField creditOrderField : from.getCreditOrderFieldEntities()) {
            List<CreditOrderFieldValueEntity> values = creditOrderField.getValues();
            // Unselected values are dropped before dispatch, so a field with nothing selected
            // contributes nothing and the request keeps its defaults for that property.
            List<CreditOrderFieldValueEntity> selected = new ArrayList<>();
            for (CreditOrderFieldValueEntity value : values) {
                if (value.isSelected()) {
                    selected.add(value);
                }
            }
            // The type checks below are independent rather than else-if, so every value is tested
            // against all of them; when several selected values set the same property, the one met
            // last wins.
            for (CreditOrderFieldValueEntity value : selected) {

                if (value.getValue() instanceof CreditOrderCompanyDataEntity) {
                    CreditOrderCompanyDataEntity entity = (CreditOrderCompanyDataEntity) value.getValue();
                    creditOrderClientRequest.setStartUp(creditCompanyDataRequestMapper.map(entity));
                }

                if (value.getValue() instanceof CreditOrderAmountEntity) {
                    creditOrderCreditRequest.setAmount(((CreditOrderAmountEntity) value.getValue()).getText());
                }

                if (value.getValue() instanceof CreditOrderCurrencyEntity) {
                    creditOrderCreditRequest.setCurrency(((CreditOrderCurrencyEntity) value.getValue()).getText());
                }

                if (value.getValue() instanceof CreditOrderScheduleEntity) {

                    CreditOrderScheduleEntity entity = ((CreditOrderScheduleEntity) value.getValue());
                    // Schedule and repayment values both write the payment schedule type, so
                    // whichever is met later overrides the other.
                    creditOrderCreditRequest.setPaymentScheduleType(creditScheduleRequestMapper.map(entity));
                }

                if (value.getValue() instanceof CreditOrderRepaymentEntity) {
                    creditOrderCreditRequest.setPaymentScheduleType(((CreditOrderRepaymentEntity) value.getValue()).getValue());
                }

                if (value.getValue() instanceof CreditOrderRateEntity) {
                    creditOrderCreditRequest.setRate(((CreditOrderRateEntity) value.getValue()).getText());
                }

                if (value.getValue() instanceof CreditOrderTermEntity) {
                    // The term text must parse as an int; non-numeric or empty text throws
                    // NumberFormatException out of map.
                    creditOrderCreditRequest.setTerm(Integer.parseInt(((CreditOrderTermEntity) value.getValue()).getValue()));
                }

                if (value.getValue() instanceof CreditOrderGoalsEntity) {
                    creditOrderCreditRequest.setUserComment(((CreditOrderGoalsEntity) value.getValue()).getText());
                }

                if (value.getValue() instanceof CreditOrderEmployeesCountEntity) {
                    // Same parse rule as the term: the employee count text must be a plain
                    // integer, or map fails with NumberFormatException.
                    creditOrderCreditRequest.setNumEmployees(Integer.parseInt(((CreditOrderEmployeesCountEntity) value.getValue()).getText()));
                }

                if (value.getValue() instanceof CreditOrderAnnualIncomeEntity) {
                    // The value is read through the base text type; new BigDecimal throws
                    // NumberFormatException for text that is not a plain decimal number, such as
                    // an empty string.
                    CreditOrderTextEntity annualIncom = (CreditOrderAnnualIncomeEntity) value.getValue();
                    creditOrderCreditRequest.setAnnualIncome(new BigDecimal(annualIncom.getText()));
                }

                if (value.getValue() instanceof CreditOrderPledgeEntity) {

                    CreditOrderPledgeEntity entity = (CreditOrderPledgeEntity) value.getValue();
                    // Each pledge value becomes its own request carrying only its mapped type
                    // string; production and state are filled in after the loop.
                    pledgeRequests.add(new CreditPledgeRequest(creditPledgeRequestMapper.map(entity)));
                }

                if (value.getValue() instanceof CreditOrderManufacturerEntity) {

                    CreditOrderManufacturerEntity entity = (CreditOrderManufacturerEntity) value.getValue();
                    // Only the last selected manufacturer survives, and it is later applied to
                    // every pledge.
                    manufacture = creditManufacturerRequestMapper.map(entity);
                }

                if (value.getValue() instanceof CreditOrderConditionEntity) {

                    CreditOrderConditionEntity entity = (CreditOrderConditionEntity) value.getValue();
                    // Condition and real-estate market values share this variable, so the later of
                    // the two in field order is the one sent.
                    state = creditConditionRequestMapper.map(entity);
                }

                if (value.getValue() instanceof CreditOrderRealEstateMarketEntity) {

                    CreditOrderRealEstateMarketEntity entity = (CreditOrderRealEstateMarketEntity) value.getValue();
                    state = creditRealEstateMarketRequestMapper.map(entity);
                }
            }
        }
        // The request always carries at least one pledge: with none selected, a single empty
        // pledge is sent, and manufacturer and state are not applied to it.
        if (pledgeRequests.isEmpty()) {
            pledgeRequests.add(new CreditPledgeRequest());
        } else {
            // For example, with two pledge values and manufacturer "m" selected but no condition,
            // both pledges get production "m" and state "".
            for (CreditPledgeRequest pledgeRequest : pledgeRequests) {
                pledgeRequest.setProduction(manufacture);
                pledgeRequest.setState(state);
            }
        }
        String deviceId = deviceInfo.getDeviceId();
        String deviceModel = deviceInfo.getDeviceModel();
        CreditOrderRequest creditOrderRequest = new CreditOrderRequest(deviceId, deviceModel,  creditOrderClientRequest, creditOrderCreditRequest, pledgeRequests);

        return creditOrderRequest;
    }

    @Override
    public CreditOrderEntity reverseMap(CreditOrderRequest to) {
        // Requests are never mapped back into orders; any call throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}
