package xf;

import domain.RequestExecutor;

/**
 * Login to the deposits module: runs requests once logged in.
 */
public interface DepositsAuthClient extends RequestExecutor {
}
