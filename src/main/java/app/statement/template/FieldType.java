package app.statement.template;

/**
 * Field kinds as named in the template JSON; interactive kinds are the ones the user can change.
 */
public enum FieldType {

    @l8.c_2("text")
    TEXT {
        @Override
        public boolean isInteractive() {
            return false;
        }
    },

    @l8.c_2("crf")
    CRF {
        @Override
        public boolean isInteractive() {
            return false;
        }
    },

    @l8.c_2("tax")
    TAX {
        @Override
        public boolean isInteractive() {
            return true;
        }
    },

    @l8.c_2("editor")
    EDITOR {
        @Override
        public boolean isInteractive() {
            return true;
        }
    },

    @l8.c_2("period")
    PERIOD {
        @Override
        public boolean isInteractive() {
            return true;
        }
    },

    @l8.c_2("date")
    DATE {
        @Override
        public boolean isInteractive() {
            return true;
        }
    },

    @l8.c_2("select")
    SELECT {
        @Override
        public boolean isInteractive() {
            return true;
        }
    },

    @l8.c_2("collection")
    COLLECTION {
        @Override
        public boolean isInteractive() {
            return true;
        }
    },

    ;

    /**
     * TEXT and CRF return false; every other kind returns true.
     */
    public abstract boolean isInteractive();
}
