/*
 * Immutable recipient record for Gson: id goes out under the key "clId" and the other three fields
 * under their own names, and crf has no getter.
 */
package ua.renlalix.cb.data.network.request.corp_cards;

import com.google.gson.annotations.SerializedName;

public class BaseCorporationRecipientRequest {

    @SerializedName("clId")
    private final String id;

    @SerializedName("fio")
    private final String fio;

    @SerializedName("phone")
    private final String phone;

    @SerializedName("crf")
    private final String crf;

    public BaseCorporationRecipientRequest(String id,
                                           String fio,
                                           String phone,
                                           String crf) {
        this.id = id;
        this.fio = fio;
        this.phone = phone;
        this.crf = crf;
    }

    public String getFio() {
        return fio;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Id-only form: the int is turned into its decimal string, so 42 becomes "42", and fio, phone
     * and crf stay null.
     */
    public BaseCorporationRecipientRequest(int id){
        this(String.valueOf(id),null,null,null);
    }
}
