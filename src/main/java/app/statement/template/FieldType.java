/*
 * Lists the kinds of template field and reports whether each one is interactive. Gson maps each
 * constant from its lowercase JSON name, such as "period" to PERIOD. TEXT and CRF report false and
 * the other six report true. Template's own methods compare against TEXT and CRF directly instead
 * of calling isInteractive.
 */
package app.statement.template;

import com.google.gson.annotations.SerializedName;

public enum FieldType {

    @SerializedName("text")
    TEXT {
        @Override
        public boolean isInteractive() {
            return false;
        }
    },

    @SerializedName("crf")
    CRF {
        @Override
        public boolean isInteractive() {
            return false;
        }
    },

    @SerializedName("tax")
    TAX {
        @Override
        public boolean isInteractive() {
            return true;
        }
    },

    @SerializedName("editor")
    EDITOR {
        @Override
        public boolean isInteractive() {
            return true;
        }
    },

    @SerializedName("period")
    PERIOD {
        @Override
        public boolean isInteractive() {
            return true;
        }
    },

    @SerializedName("date")
    DATE {
        @Override
        public boolean isInteractive() {
            return true;
        }
    },

    @SerializedName("select")
    SELECT {
        @Override
        public boolean isInteractive() {
            return true;
        }
    },

    @SerializedName("collection")
    COLLECTION {
        @Override
        public boolean isInteractive() {
            return true;
        }
    },

    ;

    /**
     * Abstract, so every constant must give its own answer; a new constant will not compile
     * without one.
     */
    public abstract boolean isInteractive();
}
