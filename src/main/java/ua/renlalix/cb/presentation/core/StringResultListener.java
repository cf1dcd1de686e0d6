package ua.renlalix.cb.presentation.core;

/**
 * Callback that receives a string result
 */
public interface StringResultListener {
    /**
     * The result may be null.
     */
    public void onResult(String result);
}
