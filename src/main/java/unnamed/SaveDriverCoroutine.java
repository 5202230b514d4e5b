/*
 * Saves the driver form's driver as a hand-written coroutine state machine. invoke makes a fresh
 * copy and starts invokeSuspend, which shows Loading and then calls saveDriver with itself as the
 * continuation. If that call suspends, a later resumption only checks the result and sets Saved.
 * Any exception on either path is logged and sets Failed.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import py.com.globalsat.mobiletracking.domain.entity.Driver;
import py.com.globalsat.mobiletracking.ui.driverform.DriverFormViewModel;

/**
 * Saves the driver of the driver form (kind 1): the form shows Loading, the driver repository
 * (MultiWrapper's DriverStore role) creates or updates the driver, and the form ends Saved, or
 * Failed when the server refused it. This object is the continuation of the repository's call.
 */
public final class SaveDriverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DriverFormViewModel viewModel;
    public final Driver driver;
    public final int kind;
    /**
     * 0 before the save starts and 1 once saveDriver has been called; it picks the branch each
     * time invokeSuspend runs.
     */
    public int label;

    public SaveDriverCoroutine(DriverFormViewModel viewModel, Driver driver, Continuation completion, int kind) {
        super(2, completion);
        this.viewModel = viewModel;
        this.driver = driver;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SaveDriverCoroutine(viewModel, driver, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SaveDriverCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        try {
            if (label == 0) {
                ResultKt.throwOnFailure(result);
                viewModel.driverState.setValue(DriverFormState.Loading.INSTANCE);
                // Set before the call, so that a resumption after saveDriver suspends takes the
                // else branch instead of saving again.
                label = 1;
                DriverStore repository = new MultiWrapper(0, viewModel.driversStorage.api);
                result = repository.saveDriver(driver, this);
                if (result == suspended) {
                    return suspended;
                }
            } else {
                // A resumed result that holds a failure throws here, and the catch below turns it
                // into Failed.
                ResultKt.throwOnFailure(result);
            }
            viewModel.driverState.setValue(DriverFormState.Saved.INSTANCE);
        } catch (Exception e) {
            AppLog.tree.error(e, "Saving the driver");
            viewModel.driverState.setValue(DriverFormState.Failed.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
