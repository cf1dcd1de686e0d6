// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager 1.4.x, not served): switches the
// base URL of Retrofit requests at run time. A request with a "Domain-Name: NAME" header goes to
// the URL put under NAME, any other to the global domain when one is set; only scheme, host and
// port are replaced.
package me.jessyan.retrofiturlmanager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {

    public static final String DOMAIN_NAME = "Domain-Name";
    public static final String DOMAIN_NAME_HEADER = DOMAIN_NAME + ": ";
    private static final String GLOBAL_DOMAIN_NAME = "me.jessyan.retrofiturlmanager.globalDomainName";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domainNameHub = new HashMap<>();

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the URL switching to the client being built. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    public Request processRequest(Request request) {
        Request.Builder newBuilder = request.newBuilder();
        String domainName = request.header(DOMAIN_NAME);
        HttpUrl httpUrl;
        if (domainName != null && !domainName.isEmpty()) {
            httpUrl = fetchDomain(domainName);
            newBuilder.removeHeader(DOMAIN_NAME);
        } else {
            httpUrl = fetchDomain(GLOBAL_DOMAIN_NAME);
        }
        if (httpUrl != null) {
            HttpUrl newUrl = request.url().newBuilder()
                    .scheme(httpUrl.scheme())
                    .host(httpUrl.host())
                    .port(httpUrl.port())
                    .build();
            return newBuilder.url(newUrl).build();
        }
        return newBuilder.build();
    }

    public void setGlobalDomain(String globalDomain) {
        putDomain(GLOBAL_DOMAIN_NAME, globalDomain);
    }

    public synchronized void putDomain(String domainName, String domainUrl) {
        if (domainName == null || domainUrl == null) {
            throw new NullPointerException("domainName and domainUrl cannot be null");
        }
        HttpUrl url = HttpUrl.parse(domainUrl);
        if (url == null) {
            // The library throws its own InvalidUrlException here; this stub throws
            // IllegalArgumentException.
            throw new IllegalArgumentException("You've configured an invalid url: " + domainUrl);
        }
        domainNameHub.put(domainName, url);
    }

    public synchronized HttpUrl fetchDomain(String domainName) {
        return domainNameHub.get(domainName);
    }
}
