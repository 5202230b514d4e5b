package unnamed

/** Fetches the vehicle-summary report of a target as the bytes of a PDF document. */
class ReportVehicleSummaryRepository(private val reports: ReportRepository) {

    suspend fun getReport(idTarget: Long, start: String, end: String): ByteArray =
        reports.getVehicleSummary(idTarget, start, end).use { it.bytes() }
}
