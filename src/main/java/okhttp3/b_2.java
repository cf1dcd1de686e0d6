package okhttp3;

import java.io.IOException;

public interface b_2 {
    /**
     * Returning null means no retry request is made for the response.
     */
    Request authenticate(b0_2 route, Response response) throws IOException;

    // Default instance that never supplies a new request
    b_2 a = new b_2() {
        // Always returns null, so authentication challenges are never answered.
        @Override
        public Request authenticate(b0_2 route, Response response) {
            return null;
        }
    };
}
