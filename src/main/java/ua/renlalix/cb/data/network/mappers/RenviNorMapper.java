/*
 * Builds credit product orders by reading a JSON list of condition templates from an asset, the
 * VIP variant when vipClient is set, and pairing each template with the response item of the same
 * contract type. Each pair runs through the sub-mappers in a fixed order: conditions text,
 * details, options, group and title, and orders come out in asset order. selectIndex and
 * setVipClient push settings into the sub-mappers, so they must be called before map.
 */
package ua.renlalix.cb.data.network.mappers;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.core.entity.CreditOrderDetailsEntity;
import ua.renlalix.cb.core.entity.CreditOrderEntity;
import ua.renlalix.cb.core.entity.CreditOrderGroupEntity;
import ua.renlalix.cb.core.entity.CreditProductCommonCode;
import ua.renlalix.cb.data.network.response.ContractTypeResponse;
import ua.renlalix.cb.data.network.response.CreditConditionResponse;
import ua.renlalix.cb.data.network.response.CreditConditionsJsonResponse;

import app.labels.CreditOrderLabels;
import app.labels.RateLabels;
import app.util.Converter;

public class RenviNorMapper
  extends Converter<List<CreditConditionResponse>, List<CreditOrderEntity>> {
  private final RateLabels resourceReader;
  private final CreditOrderLabels descriptionBuilder;
  private final CreditOrderGroupMapper groupMapper;
  private final CreditConditionTextMapper shortConditionsMapper;
  private final CreditOrderDetailsMapper detailsMapper;
  private final CreditProductCodeMapper codeMapper;
  private final CreditOrderFieldsMapper optionsMapper;
  /**
   * Chooses which asset map reads; setVipClient also passes the flag to four sub-mappers.
   */
  private boolean vipClient;

  public RenviNorMapper(RateLabels resourceReader,
    CreditOrderLabels descriptionBuilder,
    CreditOrderGroupMapper groupMapper, CreditConditionTextMapper shortConditionsMapper,
    CreditOrderDetailsMapper detailsMapper, CreditProductCodeMapper codeMapper,
    CreditOrderFieldsMapper optionsMapper) {
    this.resourceReader = resourceReader;
    this.descriptionBuilder = descriptionBuilder;
    this.groupMapper = groupMapper;
    this.shortConditionsMapper = shortConditionsMapper;
    this.detailsMapper = detailsMapper;
    this.codeMapper = codeMapper;
    this.optionsMapper = optionsMapper;
  }

  /**
   * One index is given as the term to the conditions mapper and as the rate index to the details
   * mapper.
   */
  public void selectIndex(int index) {
    shortConditionsMapper.setTerm(index);
    detailsMapper.setRateIndex(index);
  }

  public void setVipClient(boolean vipClient) {
    this.vipClient = vipClient;
    codeMapper.setVipClient(vipClient);
    shortConditionsMapper.setVipClient(vipClient);
    detailsMapper.setVipClient(vipClient);
    optionsMapper.setVipClient(vipClient);
  }

  @Override public List<CreditOrderEntity> map(List<CreditConditionResponse> response) {
    final List<CreditOrderEntity> result = new ArrayList<>();
    // The asset is read and parsed again on every map call.
    final String json =
      resourceReader.readAsset(vipClient ? "credit_conditions_vip.json" : "credit_conditions.json");
    final Gson gson = new Gson();
    final List<CreditConditionsJsonResponse> conditions =
      gson.fromJson(json, new TypeToken<List<CreditConditionsJsonResponse>>() {
      }.getType());
    for (CreditConditionsJsonResponse condition : conditions) {
      if (condition.getShortConditions() == null) continue;
      // Must be set before shortConditionsMapper.map below runs for this template.
      shortConditionsMapper.setShortConditions(condition.getShortConditions());
      CreditConditionResponse shortOrder = null;
      for (CreditConditionResponse item : response) {
        // Items already typed LZ are never matched directly, so an LZ template can only take an LX
        // item, which is relabelled LZ in the caller's list. Example: templates [LZ, LX] and one
        // LX item: the LZ template takes and relabels it, then the LX template skips it and finds
        // no match.
        if (item.getContractType() == ContractTypeResponse.LZ) continue;
        if (item.getContractType() == condition.getContractType()) {
          shortOrder = item;
          break;
        }
        if (item.getContractType() == ContractTypeResponse.LX &&
          condition.getContractType() == ContractTypeResponse.LZ) {
          item.setContractType(ContractTypeResponse.LZ);
          shortOrder = item;
          break;
        }
      }
      // Templates with no match, empty conditions text or null details are dropped without error.
      if (shortOrder == null) continue;
      final String longConditions = shortConditionsMapper.map(shortOrder);
      if (TextUtils.isEmpty(longConditions)) continue;
      // The details mapper needs the contract type, possibly just relabelled, before mapping.
      detailsMapper.setContractType(shortOrder.getContractType());
      CreditOrderDetailsEntity orderDetails = detailsMapper.map(shortOrder);
      if (orderDetails == null) continue;
      // Options depend on the details built just above, so this order must hold.
      optionsMapper.setOrderDetails(orderDetails);
      final List options = optionsMapper.map(shortOrder);
      final CreditOrderGroupEntity group = groupMapper.map(condition.getGroup());
      // Enum valueOf throws IllegalArgumentException if the template's contract type has no
      // constant of the same name.
      final CreditProductCommonCode code =
        CreditProductCommonCode.valueOf(condition.getContractType().name());
      final String productTitle = codeMapper.map(code);
      final String fullTitle = productTitle + descriptionBuilder.describeGroup(group);
      final CreditOrderEntity order =
        new CreditOrderEntity(productTitle, fullTitle, code, group, longConditions, orderDetails,
          condition.isSelectable(), options, shortOrder.getVersionCondition());
      result.add(order);
    }
    return result;
  }

  @Override public List<CreditConditionResponse> reverseMap(List<CreditOrderEntity> o) {
    throw new UnsupportedOperationException("reverseMap unsupported");
  }
}
