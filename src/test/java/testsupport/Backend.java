/*
 * Holds one mock HTTP server for the whole test JVM, a map of canned answers keyed by path and a
 * log of every request received. The dispatcher records each request and answers by its path
 * without the query, or with 404. start() points every base URL at the server. Tests call answer()
 * before acting and read requests() afterwards.
 */
package testsupport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.network.NetworkConfig;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The bank's hosts for a test: a MockWebServer on this machine that answers the paths a test
 * gives (404 for the rest), with every NetworkConfig base URL pointed at it (path kept). Start it
 * before the app is created (a @BeforeClass), since the network graph reads the base URLs then.
 */
public final class Backend {

    /**
     * Created on the first start() only; later classes reuse it, and their start() calls just
     * clear the state.
     */
    private static MockWebServer server;
    /**
     * Keyed by path without the query; a ConcurrentHashMap because the server's thread reads it
     * while tests write it.
     */
    private static final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    /**
     * Guarded by synchronizing on the list itself, as both the server thread and the tests touch
     * it.
     */
    private static final List<RecordedRequest> requests = new ArrayList<>();

    private Backend() {
    }

    /**
     * Clears answers and requests on every call. After the first call it returns early, leaving
     * the base URLs already pointed at the running server.
     */
    public static synchronized void start() throws IOException {
        answers.clear();
        synchronized (requests) {
            requests.clear();
        }
        if (server != null) {
            return;
        }
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                }
                // Drops the query, so "/api/x?a=1" looks up the answer for "/api/x".
                String path = request.getPath().split("\\?")[0];
                MockResponse answer = answers.get(path);
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The server root without its trailing slash, so the base URLs below keep their own "/"
        // path.
        String host = server.url("/").toString().replaceAll("/$", "");
        NetworkConfig.baseUrls.replaceAll((key, url) -> url.replaceFirst("^https?://[^/]+", host));
    }

    /** Answers GET or POST on the path (without the query) with the JSON body. */
    public static void answer(String path, String json) {
        answers.put(path, new MockResponse().setHeader("Content-Type", "application/json").setBody(json));
    }

    /**
     * For answers that need something besides a JSON body, such as another status code.
     */
    public static void answer(String path, MockResponse response) {
        answers.put(path, response);
    }

    /** The requests received so far whose path starts with the prefix. */
    public static List<RecordedRequest> requests(String pathPrefix) {
        // Copies matches into a new list under the lock, so callers can iterate it without holding
        // the lock. The match is against the full path with its query.
        List<RecordedRequest> found = new ArrayList<>();
        synchronized (requests) {
            for (RecordedRequest request : requests) {
                if (request.getPath().startsWith(pathPrefix)) {
                    found.add(request);
                }
            }
        }
        return found;
    }
}
