/*
 * Generic wrapper that reads one list from whichever of the keys loans, ACCOUNTS or resultData the
 * JSON carries.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ListResponse<T> {

    /**
     * If more than one of these keys appears in the same object, Gson keeps the value it reads
     * last.
     */
    @SerializedName(value = "loans", alternate = {"ACCOUNTS", "resultData"})
    private List<T> list;


    public List<T> getList() {
        return list;
    }
}
