package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * The highest document number, sent as a string.
 */
public class ElectronicDocumentNumberResponse {

    @c_2("maxDocNum") private String maxDocNum;

    public String getMaxDocNum() {
        return maxDocNum;
    }
}
