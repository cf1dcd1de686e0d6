/*
 * Value holder whose fields are set once in the constructor: a docs cookie string, an edrpou
 * string, a year, and a Flutter MethodChannel result through which a handler of these arguments
 * can reply to the Dart side.
 */
package ua.renlalix.cb.ui.flutter_module.arguments;

import io.flutter.plugin.common.MethodChannel;

public class TaxServiceRequestArguments {
    private final String docsCookie;
    private final String edrpou;
    private final MethodChannel.Result result;
    private final int year;

    /**
     * The parameter order puts year before result, which differs from the field declaration order.
     */
    public TaxServiceRequestArguments(String docsCookie, String edrpou, int year, MethodChannel.Result result) {
        this.docsCookie = docsCookie;
        this.edrpou = edrpou;
        this.year = year;
        this.result = result;
    }

    public String getDocsCookie() {
        return docsCookie;
    }

    public String getEdrpou() {
        return edrpou;
    }

    public MethodChannel.Result getResult() {
        return result;
    }

    public int getYear() {
        return year;
    }
}
