/*
 * One shared factory instance returns a new ProgressApproveViewStateHandler on each get call; that
 * handler needs no dependencies, so the factory holds no state.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import dagger.internal.Factory;

public final class IdleViewStateHandler_Factory implements Factory<ProgressApproveViewStateHandler> {

    private static final IdleViewStateHandler_Factory INSTANCE = new IdleViewStateHandler_Factory();

    public static IdleViewStateHandler_Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public ProgressApproveViewStateHandler get() {
        return new ProgressApproveViewStateHandler();
    }

}
