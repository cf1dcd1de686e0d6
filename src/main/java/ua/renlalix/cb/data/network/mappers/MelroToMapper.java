/*
 * Converts one statement line response into an entity. The entity holds the account or card value
 * cut at "=", a parsed date, trimmed details, the holder name found in the card info list, and the
 * transaction type. The shared RaltaTiaStatementMapper runs twice on the same source, first with
 * setUseOriginal(true) and then with false, to produce both detail texts; its flag is left false
 * afterwards. setAccountType should be called before map, because its value is handed to that
 * mapper on every call.
 */
package ua.renlalix.cb.data.network.mappers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.MelroToEntity;
import ua.renlalix.cb.core.entity.MelroToTransactionTypeEntity;
import ua.renlalix.cb.data.network.response.RaltaTiaMelroToResponse;
import ua.renlalix.cb.data.network.response.RaltaTiaCorporateStatementsResponse;

public class MelroToMapper
        extends Converter<RaltaTiaMelroToResponse, MelroToEntity> {

    @Deprecated
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd'T'HH:mm:ss", Locale.getDefault());

    private final List<RaltaTiaCorporateStatementsResponse.PanInfo> panInfos;
    private final MelroToTransactionTypeMapper transactionTypeMapper;
    private final PrefixStringMapper accountCardMapper;
    private final RaltaTiaStatementMapper detailsMapper;
    /**
     * Null until setAccountType is called. It is passed to the details mapper on every map call.
     */
    private CorporateEntity.Type accountType;

    public MelroToMapper(List<RaltaTiaCorporateStatementsResponse.PanInfo> panInfos, MelroToTransactionTypeMapper transactionTypeMapper, PrefixStringMapper accountCardMapper,
                                    RaltaTiaStatementMapper detailsMapper) {
        this.panInfos = panInfos;
        this.transactionTypeMapper = transactionTypeMapper;
        this.accountCardMapper = accountCardMapper;
        this.detailsMapper = detailsMapper;
    }

    @Override
    public MelroToEntity map(RaltaTiaMelroToResponse source) {
        // Keeps only the part before the first "=", so "1234=x" becomes "1234". Null, empty or "0"
        // becomes null.
        String accountCard = accountCardMapper.map(source.getAccountCard());
        String details = source.getDetails();
        // Only this plain field is trimmed. The two detail texts are built by the details mapper
        // from the untrimmed source.
        if (details != null) details = details.trim();
        String fio = findHolderName(panInfos, source.getAccountCard());
        MelroToTransactionTypeEntity transactionType = transactionTypeMapper.map(source.getTransactionType());

        // Order matters here: the corporate type and the original flag must be set on the shared
        // details mapper before each of its map calls.
        detailsMapper.setCorporateType(accountType);
        detailsMapper.setUseOriginal(true);
        String detailsOriginal = detailsMapper.map(source);
        detailsMapper.setUseOriginal(false);
        String detailsRichText = detailsMapper.map(source);

        return new MelroToEntity(accountCard, parseDate(source.getDate()), source.getRest(), source.getFee(),
                details, fio, transactionType, detailsOriginal, detailsRichText);
    }

    @Override
    public RaltaTiaMelroToResponse reverseMap(MelroToEntity source) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

    /**
     * Searches the list in order for an exact card number match and returns the first holder name.
     * It returns null when the list is null, empty or has no match.
     */
    private String findHolderName(List<RaltaTiaCorporateStatementsResponse.PanInfo> panInfos, String pan) {
        if (panInfos != null && panInfos.size() > 0) {
        	for (RaltaTiaCorporateStatementsResponse.PanInfo info: panInfos) {
                if (pan.equals(info.getPan()))
                    return info.getFio();
            }
        }
        return null;
    }

    @Deprecated
    private Date parseDate(String date) {
        // Any parse failure, a null input included, yields null instead of an exception.
        try {
            return dateFormat.parse(date);
        } catch (Exception ignored) {}

        return null;
    }

    public void setAccountType(CorporateEntity.Type accountType) {
        this.accountType = accountType;
    }
}
