/*
 * Narrows ResultCallback to String results, adding no members of its own.
 */
package app.dialog;

import callback.ResultCallback;

public interface StringResultCallback extends ResultCallback<String> {
}
