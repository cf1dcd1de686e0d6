/*
 * Lists the three template listings, and each constant returns the path segment it stands for:
 * all, my or favorite.
 */
package ua.renlalix.cb.utils.rest.models;

public enum TemplatesType {

    ALL {

        @Override
        public String getPath() {
            return "all";
        }

    },

    MY {

        @Override
        public String getPath() {
            return "my";
        }

    },

    FAVORITE {

        @Override
        public String getPath() {
            return "favorite";
        }

    };

    public static final String TAG = TemplatesType.class.getCanonicalName();

    /**
     * Every constant overrides this, so a new constant will not compile without its own path.
     */
    public abstract String getPath();

}
