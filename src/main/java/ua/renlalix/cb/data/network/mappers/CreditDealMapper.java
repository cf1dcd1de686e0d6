/*
 * Converts a credit deal response into a display entity with a localized contract name, a short
 * date, formatted amounts and a currency name. The contract type is resolved first and the label
 * lookup follows. Missing amount, balance or currency fields become "-". The vipClient flag, set
 * beforehand through setVipClient, decides which of two label lookups is used, so one instance
 * gives different names depending on the last flag set.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.List;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import app.analytics.SessionClient;
import app.labels.CreditDetailsLabels;
import app.labels.RateLabels;
import app.util.Converter;
import ua.renlalix.cb.core.entity.CreditDealEntity;
import ua.renlalix.cb.data.network.response.ContractResponse;
import ua.renlalix.cb.data.network.response.ContractTypeResponse;
import ua.renlalix.cb.data.network.response.CreditDealResponse;

public class CreditDealMapper extends Converter<CreditDealResponse, CreditDealEntity> {
	private final CurrencyMapper currencyMapper;
	/**
	 * Despite its name, this field is only used to turn the value from getDatS into a short date
	 * string.
	 */
	private final ShortDateMapper contractTypes;
	private final AmountFormatMapper amountFormatter;
	private final CreditDetailsLabels localizer;
	private final SessionClient sessionClient;
	private final ContractTypeMapper contractTypeMapper;
	/**
	 * False until setVipClient is called. It is read on every map call.
	 */
	private boolean vipClient;

	public CreditDealMapper(ShortDateMapper contractTypes,
	                        CurrencyMapper currencyMapper, AmountFormatMapper amountFormatter, RateLabels rateLabels, CreditDetailsLabels localizer,
	                        SessionClient sessionClient) {
      this.contractTypes = contractTypes;
      this.currencyMapper = currencyMapper;
      this.amountFormatter = amountFormatter;
      this.localizer = localizer;
      this.sessionClient = sessionClient;
      this.contractTypeMapper = new ContractTypeMapper(() -> loadContractTypes(rateLabels));
  }

	private final List<ContractResponse> loadContractTypes(RateLabels rateLabels) {
		final String json = rateLabels.readAsset("credit_types.json");
		return new Gson().fromJson(json, new CreditDealListToken(this).getType());
	}

	@Override
	public CreditDealEntity map(CreditDealResponse source) {
		ContractTypeResponse contractType;
		String contractName;
		// ZU and LX responses are mapped to BR and LZ. They skip both the type mapper and the VIP
		// choice of lookup.
		if (ContractTypeResponse.ZU.equals(source.getContractType())) {
			contractType = ContractTypeResponse.BR;
			contractName = localizer.getLabel(contractType.name());
		} else if (ContractTypeResponse.LX.equals(source.getContractType())) {
			contractType = ContractTypeResponse.LZ;
			contractName = localizer.getLabel(contractType.name());
		} else {
			contractType = contractTypeMapper.map(source);
			// Unknown types fall back to CREDIT, and the CREDIT label is then looked up.
			if (contractType == null) contractType = ContractTypeResponse.CREDIT;
			try {
				// VIP clients go through getLabel and others through findLabel, both with the
				// upper-cased type name. An IllegalArgumentException from either is reported to
				// Crashlytics and leaves the name null instead of failing the whole mapping.
				contractName = vipClient ? localizer.getLabel(contractType.name().toUpperCase())
						: localizer.findLabel(contractType.name().toUpperCase());
			} catch (IllegalArgumentException ex) {
				FirebaseCrashlytics.getInstance().recordException(ex);
				contractName = null;
			}
		}
		final String shortDate = contractTypes.convert(source.getDatS());
		final String formattedAmount = source.getAmtS() == null ? "-" : amountFormatter.map(source.getAmtS());
		final String remainingBalance = source.getBalContract() == null ? "-"
				: amountFormatter.map(source.getBalContract().abs());
		// The currency appears as the enum constant name that CurrencyMapper returns.
		final String currency = source.getCurrency() != null ? currencyMapper.map(source.getCurrency()).name() : "-";
		// The stored type string is the resolved one, for example "BR" for a ZU response.
		return new CreditDealEntity(source.getOdbDealID(), source.getContractNumber(), contractName, contractType.name(),
				shortDate, formattedAmount, currency, remainingBalance, source.getAccIban());
	}

	@Override
	public CreditDealResponse reverseMap(CreditDealEntity source) {
		// Only the forward direction is supported.
		throw new UnsupportedOperationException("reverseMap unsupported");
	}

	public void setVipClient(boolean vipClient) {
		this.vipClient = vipClient;
	}
}
