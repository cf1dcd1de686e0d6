/*
 * Narrows ResultCallback to Maybe<String>, so a result may carry no string.
 */
package app.dialog;

import callback.ResultCallback;
import app.util.Maybe;

public interface StringOptionalCallback extends ResultCallback<Maybe<String>> {
}
