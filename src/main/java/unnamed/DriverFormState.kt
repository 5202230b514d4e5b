package unnamed

import py.com.globalsat.mobiletracking.domain.entity.Driver
import py.com.globalsat.mobiletracking.domain.entity.DriverTarget

/**
 * The driver forms' states. The driver form (UiStateCollector case 11) uses Empty, Loading, Saved,
 * Failed and Error; the form that puts a driver in a slot of the vehicle (ViewStateCollector case 1)
 * uses the constants of DriverFormStates, DriverFormLoaded and ErrorDialog.
 */
sealed class DriverFormState {
    object Empty : DriverFormState()
    object Loading : DriverFormState()
    object Saved : DriverFormState()
    object Failed : DriverFormState()
    object Error : DriverFormState()

    /** An outcome of the slot form, told apart by its name. */
    class Outcome(private val name: String) : DriverFormState() {
        override fun toString() = name
    }
}

/** The fleet's drivers, loaded for the slot form's dropdown. */
class DriverFormLoaded(@JvmField val drivers: List<Driver>) : DriverFormState()

/** The slot form could not load the drivers or assign one: a dialog says so and closes the form. */
class ErrorDialog : DriverFormState()

/** A driver was put in the slot. All such states are equal, so SAVED stands for any of them. */
class DriverAssigned(@JvmField val driverTarget: DriverTarget?) : DriverFormState() {
    override fun equals(other: Any?) = other is DriverAssigned

    override fun hashCode() = DriverAssigned::class.hashCode()
}

/** The slot form's states by name. */
object DriverFormStates {
    @JvmField val INITIAL: DriverFormState = DriverFormState.Empty
    @JvmField val EMPTY: DriverFormState = DriverFormState.Empty
    @JvmField val SHOW_FORM: DriverFormState = DriverFormState.Outcome("SHOW_FORM")
    @JvmField val SAVED: DriverFormState = DriverAssigned(null)
    @JvmField val SAVE_FAILED: DriverFormState = DriverFormState.Outcome("SAVE_FAILED")
}

/** The assignment of a driver to the slot (SuspendContinuation kind 25), in the slot form's states. */
object AssignDriverState {
    @JvmField val LOADING: DriverFormState = DriverFormStates.SHOW_FORM
    @JvmField val ERROR: DriverFormState = ErrorDialog()
}

/** The driver form's outcome that closes it. */
object UiState {
    @JvmField val Success: DriverFormState = DriverFormState.Saved
}
