/*
 * Narrows ResultCallback to Boolean results, adding no members of its own.
 */
package app.dialog;

import callback.ResultCallback;

public interface BooleanCallback extends ResultCallback<Boolean> {
}
