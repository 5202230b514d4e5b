package unnamed

/** State of the vehicle summary request: Ready opens the PDF viewer. */
sealed class VehicleSummaryState {
    object Idle : VehicleSummaryState()
    object Loading : VehicleSummaryState()
    object Failed : VehicleSummaryState()
    object Ready : VehicleSummaryState()
}

/** The vehicle summary PDF for the viewer: Empty (the viewer closes) or Loaded with its bytes. */
sealed class PdfState {
    object Empty : PdfState()
    class Loaded(@JvmField val bytes: ByteArray) : PdfState()
}

/** The summary request's state before any request. */
object SummaryStates {
    @JvmField val INITIAL: VehicleSummaryState = VehicleSummaryState.Idle
}

/** The summary PDF before any request. */
object RangeStates {
    @JvmField val INITIAL: PdfState = PdfState.Empty
}
