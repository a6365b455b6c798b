/*
 * Job controller that treats a child cancelled with ChildCancelledException as already handled,
 * and otherwise lets the failure cancel this job.
 */
package app.flow2;

import app.jobs.ContractController;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class ChildFailureHandler extends ContractController {
    @Override
    public final boolean handleChildFailure(Throwable exception) {
        // Returns true at once for ChildCancelledException without cancelling; for other
        // exceptions the result of cancelWithCause decides.
        return exception instanceof ChildCancelledException || cancelWithCause(exception);
    }

    protected ChildFailureHandler() {
        super(null, null);
    }
}
