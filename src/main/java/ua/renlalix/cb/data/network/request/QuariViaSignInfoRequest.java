/*
 * Holds the ip, phone and version strings nested inside a QuariViaSign request.
 */
package ua.renlalix.cb.data.network.request;

public class QuariViaSignInfoRequest {

    private final String ip;
    private final String phone;
    private final String version;

    public QuariViaSignInfoRequest(String ip, String phone, String version) {
        this.ip = ip;
        this.phone = phone;
        this.version = version;
    }

    public String getIp() {
        return ip;
    }

    public String getPhone() {
        return phone;
    }

    public String getVersion() {
        return version;
    }
}
