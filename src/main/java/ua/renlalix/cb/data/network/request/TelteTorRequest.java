/*
 * Builds a period query: ref fixed at 0, start and end dates formatted from a PeriodEntity, an
 * offset string and an optional contractType.
 */
package ua.renlalix.cb.data.network.request;

import java.text.SimpleDateFormat;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.core.entity.PeriodEntity;

public class TelteTorRequest {

    /**
     * The pattern gives a two-digit day, a two-digit month and a four-digit year joined by dots.
     * The one static instance is shared by every request.
     */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.US);

    @SerializedName(value = "ref")
    private final String ref;

    @SerializedName(value = "startDate")
    private final String startDate;

    @SerializedName(value = "endDate")
    private final String endDate;

    /**
     * Not final and not set by the constructor, so it stays null unless setContractType is called.
     */
    @SerializedName(value = "contractType")
    private String contractType;

    @SerializedName(value = "offset")
    private final String offset;

    public TelteTorRequest(String offset, PeriodEntity periodEntity) {
        this.ref = "0";
        this.startDate = sdf.format(periodEntity.getStart());
        this.endDate = sdf.format(periodEntity.getEnd());
        this.offset = offset;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }
}
