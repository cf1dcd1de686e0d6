/*
 * Builds the credit order details shown for a credit condition by reading a JSON template file,
 * picking the entry for the contract type set beforehand, and filling its texts with rate, term,
 * amount and pledge values. map first stores four rate sets built from the condition's rates: one
 * without a currency filter, then UAH, USD and EUR. It then reads the file chosen by app language
 * and VIP flag and passes the first matching entry to buildEntity, which reads those stored sets.
 * setContractType, setVipClient and setRateIndex therefore have to be called before map, and each
 * map call overwrites the stored rate sets.
 */
package ua.renlalix.cb.data.network.mappers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.config.SessionData;
import app.labels.RateLabels;
import app.util.Converter;
import org.apache.commons.text.StringSubstitutor;
import ua.renlalix.cb.core.entity.CreditOrderDetailsEntity;
import ua.renlalix.cb.core.entity.CreditOrderDetailsPrimaryEntity;
import ua.renlalix.cb.core.entity.CreditOrderDetailsSecondEntity;
import ua.renlalix.cb.core.entity.CreditOrderPledgeEntity;
import ua.renlalix.cb.data.network.data.CreditRates;
import ua.renlalix.cb.data.network.response.ContractTypeResponse;
import ua.renlalix.cb.data.network.response.CreditConditionResponse;
import ua.renlalix.cb.data.network.response.CreditOrderDetailsPrimaryResponse;
import ua.renlalix.cb.data.network.response.CreditOrderDetailsResponse;
import ua.renlalix.cb.data.network.response.CreditOrderDetailsSecondResponse;
import ua.renlalix.cb.data.network.response.CreditPledgeResponse;
import ua.renlalix.cb.data.network.response.CreditPledgeTypeResponse;
import ua.renlalix.cb.data.network.response.CreditRateResponse;

public class CreditOrderDetailsMapper extends Converter<CreditConditionResponse, CreditOrderDetailsEntity> {

    private final SessionData session;
    private final RateLabels cache;
    private final CreditPledgeTypeMapper pledgeTypeMapper;
    private final CreditOrderDetailsPrimaryMapper primaryMapper;
    private final AmountFormatMapper amountMapper;
    private final CreditPledgeEntityMapper mapper;
    private final CreditOrderDetailsSecondMapper detailMapper;

    /**
     * These rate sets are set at the start of every map call and read by buildEntity, so they hold
     * nothing before the first map.
     */
    private CreditRates rateData;
    private CreditRates uahRateData, usdRateData, eurRateData;
    private ContractTypeResponse contractType;
    private boolean vipClient;
    /**
     * Index passed to getTwelveMonthRate for the "rate" value; it stays 0 until setRateIndex is
     * called.
     */
    private int rateIndex;

    public CreditOrderDetailsMapper(SessionData session, RateLabels cache, CreditPledgeTypeMapper pledgeTypeMapper,
                                    CreditPledgeEntityMapper mapper,
                                    CreditOrderDetailsPrimaryMapper primaryMapper, CreditOrderDetailsSecondMapper detailMapper,
                                    AmountFormatMapper amountMapper){
        this.session = session;
        this.cache = cache;
        this.pledgeTypeMapper = pledgeTypeMapper;
        this.primaryMapper = primaryMapper;
        this.detailMapper = detailMapper;
        this.amountMapper = amountMapper;
        this.mapper = mapper;
        // The injected amount mapper has its minimum fraction digits set to zero once here, and
        // that setting applies to every amount and rate formatted below.
        amountMapper.setMinFractionDigits(0);
    }

    private String buildFileName(){
        // If getAppLanguage returns "en" and the client is VIP, the name is
        // "credit_order_details_en_vip.json"; otherwise the "_vip" part is left out.
        return "credit_order_details_" + session.getAppLanguage() + (vipClient ? "_vip" : "") + ".json";
    }

    private CreditOrderDetailsEntity buildEntity(CreditConditionResponse input,
                                                 CreditOrderDetailsResponse output){
        List<CreditOrderDetailsPrimaryEntity> primaryEntities = new ArrayList<>();
        List<CreditOrderDetailsSecondEntity> secondEntities = new ArrayList<>();

        // Keys are the placeholder names the template texts may use, such as ${min_term}; the
        // StringSubstitutor built from this map replaces them in each primary and detail text.
        HashMap<String, String> values = new HashMap<>();

        String januaryRate = "", decemberRate = "";
        // Without a rate response, the january, december, period and two-rate values all stay
        // empty strings.
        CreditRateResponse next = rateData.getRateResponse();
        if(next != null) {
            Map<Integer, String> map = parseRepaymentRates(next);
            // Keys 0 and 11 come from "1m-" and "12m-" entries in the repayment text.
            if (map.containsKey(0)) januaryRate = map.get(0);
            if (map.containsKey(11)) decemberRate = map.get(11);
        }
        values.put("january_rate", januaryRate);
        values.put("december_rate", decemberRate);

        String firstRate = "", secondRate = "";
        if(next != null) {
            List<BigDecimal> rates = parseRates(next);
            // Both rates are filled only when exactly two percentages are found; one or three
            // found leave both empty.
            if(rates.size() == 2) {
                firstRate = amountMapper.map(rates.get(0));
                secondRate = amountMapper.map(rates.get(1));
            }
        }
        values.put("period", next != null ? parseGracePeriod(next) : "");
        values.put("first_rate", firstRate);
        values.put("second_rate", secondRate);

        values.put("min_term", rateData.getShortestTerm());
        values.put("max_term", rateData.getTerm());
        values.put("min_term_years", rateData.getShortestTermInYears());
        values.put("max_term_years", rateData.getTermInYears());
        values.put("min_amount_uah", amountMapper.map(uahRateData.getMinAmount()));
        values.put("max_amount_uah", amountMapper.map(uahRateData.getMaxAmount()));
        values.put("rate", rateData.getTwelveMonthRate(rateIndex));
        values.put("min_rate", amountMapper.map(rateData.getLowestRate()));
        values.put("max_rate", amountMapper.map(rateData.getDefaultRate()));
        values.put("max_rate_uah", amountMapper.map(uahRateData.getDefaultRate()));
        values.put("max_rate_usd", amountMapper.map(usdRateData.getDefaultRate()));
        values.put("max_rate_eur", amountMapper.map(eurRateData.getDefaultRate()));
        values.put("max_rate_uah_90", amountMapper.map(uahRateData.getRate("90")));
        values.put("max_rate_uah_180", amountMapper.map(uahRateData.getRate("180")));
        values.put("max_rate_uah_270", amountMapper.map(uahRateData.getRate("270")));
        values.put("max_rate_usd_90", amountMapper.map(usdRateData.getRate("90")));
        values.put("max_rate_usd_180", amountMapper.map(usdRateData.getRate("180")));
        values.put("max_rate_usd_270", amountMapper.map(usdRateData.getRate("270")));
        values.put("max_rate_eur_90", amountMapper.map(eurRateData.getRate("90")));
        values.put("max_rate_eur_180", amountMapper.map(eurRateData.getRate("180")));
        values.put("max_rate_eur_270", amountMapper.map(eurRateData.getRate("270")));
        values.put("pledges", buildPledges(input.getPledge()));
        values.put("currency", rateData.joinCurrencies());
        StringSubstitutor sub = new StringSubstitutor(values);

        List<CreditOrderDetailsPrimaryResponse> primary = output.getPrimary();
        if(primary != null){
            // The same substitutor is given to both child mappers before their lists are mapped,
            // because their map methods refuse to run without one.
            primaryMapper.setTemplate(sub);
            try {
                List<CreditOrderDetailsPrimaryEntity> entities = primaryMapper.mapList(primary);
                primaryEntities.addAll(entities);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        List<CreditOrderDetailsSecondResponse> detail = output.getDetail();
        if(detail != null){
            detailMapper.setTemplate(sub);
            try {
                List<CreditOrderDetailsSecondEntity> entities = detailMapper.mapList(detail);
                secondEntities.addAll(entities);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        CreditOrderDetailsEntity result
                = new CreditOrderDetailsEntity(output.getHeader(), primaryEntities, secondEntities);
        return result;
    }

    /**
     * Collects every number followed by "%" in the rate text, in order. The dot in the pattern
     * matches any single character, so "12% then 14,5%" yields 12 and then "14,5", whose comma is
     * replaced to give 14.5. Matches that BigDecimal cannot parse are skipped.
     */
    private List<BigDecimal> parseRates(CreditRateResponse response){
        List<BigDecimal> result = new ArrayList<>(2);

        String value = response.getRate();
        if(value == null){
            return result;
        }

        Pattern pattern = Pattern.compile("\\d+(?:.\\d+)?%");
        Matcher matcher = pattern.matcher(value);
        while (matcher.find()){
            try {
                result.add(new BigDecimal(matcher.group().replace("%", "").replace(",", ".")));
            }catch (Exception e){}
        }

        return result;
    }

    private String parseGracePeriod(CreditRateResponse response){
        String result = "";
        String value = response.getRepayment();
        if(value == null){
            return result;
        }

        StringBuilder builder = new StringBuilder();
        // For "grace period 6 months" the result is "6"; several matches are appended together
        // with no separator.
        Pattern pattern = Pattern.compile("grace period (\\d+)");
        Matcher matcher = pattern.matcher(value);
        while (matcher.find()){
            builder.append(matcher.group(1));
        }
        return builder.toString();
    }

    /**
     * Joins the display text of each pledge type with ", " between items; a null list gives an
     * empty string.
     */
    private String buildPledges(List<CreditPledgeResponse> from){
        StringBuilder builder = new StringBuilder();
        if(from == null){
            return builder.toString();
        }

        for(Iterator<CreditPledgeResponse> i = from.iterator(); i.hasNext();){
            CreditPledgeResponse next = i.next();
            CreditPledgeTypeResponse pledgeType = next.getPledgeType();
            // When a pledge has no pledge type, its leasing subject type is mapped instead.
            if(pledgeType == null){
                pledgeType = next.getLeasingSubjectType();
            }
            CreditOrderPledgeEntity pledgeTypeEntity = pledgeTypeMapper.map(pledgeType);
            builder.append(mapper.map(pledgeTypeEntity));
            if(i.hasNext()){
                builder.append(", ");
            }
        }
        return builder.toString();
    }

    // keys are zero-based month indexes taken from "<month>m-<rate>" entries
    private Map<Integer, String> parseRepaymentRates(CreditRateResponse response){
        Map<Integer, String> result = new HashMap<>();

        String value = response.getRepayment();
        if(value == null){
            return result;
        }

        // For "3m-12" the stored entry is key 2 with value "12"; a later entry for the same month
        // replaces an earlier one.
        Pattern pattern = Pattern.compile("(\\d+)m-(\\d+)");
        Matcher matcher = pattern.matcher(value);
        while (matcher.find()){
            String month = matcher.group(1);
            if(month != null){
                result.put(Integer.parseInt(month) - 1, matcher.group(2));
            }
        }

        return result;
    }

    @Override
    public CreditOrderDetailsEntity map(CreditConditionResponse input) {
        List<CreditRateResponse> jsonRates = input.getRates();
        rateData = new CreditRates(jsonRates);
        uahRateData = new CreditRates(jsonRates, "UAH");
        usdRateData = new CreditRates(jsonRates, "USD");
        eurRateData = new CreditRates(jsonRates, "EUR");

        // The template file is read through RateLabels and parsed with Gson as a list of detail
        // responses.
        String data = cache.readFile(buildFileName());
        Type type = new TypeToken<List<CreditOrderDetailsResponse>>(){}.getType();
        Gson json = new Gson();
        List<CreditOrderDetailsResponse> output = json.fromJson(data, type);
        // The first entry whose type list contains the stored contract type is used; if none does,
        // an entity with an empty header and empty lists is returned.
        for(CreditOrderDetailsResponse next : output){
            if(next.getType().contains(contractType)){
                return buildEntity(input, next);
            }
        }
        return new CreditOrderDetailsEntity("", Collections.<CreditOrderDetailsPrimaryEntity>emptyList(), Collections.<CreditOrderDetailsSecondEntity>emptyList());
    }

    @Override
    public CreditConditionResponse reverseMap(CreditOrderDetailsEntity creditOrderDetailsEntity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

    public void setRateIndex(int rateIndex) {
        this.rateIndex = rateIndex;
    }

    public void setContractType(ContractTypeResponse contractType) {
        this.contractType = contractType;
    }

    public void setVipClient(boolean vipClient) {
        this.vipClient = vipClient;
    }
}
