package unnamed

suspend fun TrackingViewModel.resultWrapperCoroutine(useOnline: Boolean, request: Int): ResultData {
    val result = try {
        // Any Throwable from wrap is turned into ErrorData instead of propagating.
        wrap(useOnline)
    } catch (e: Throwable) {
        // Offline requests keep the given code; online ones ask for the current one.
        val code = if (!useOnline) request else codeProvider().currentCode()
        ErrorData(e, code)
    }
    return ResultData(result, useOnline)
}

suspend fun TrackingViewModel.hashedResultCoroutine(useOnline: Boolean, request: Int): HashedResult {
    val data = fetch()
    val code = if (!useOnline) request else codeProvider().currentCode()
    // Null data gets hash 0.
    return HashedResult(data?.hashCode() ?: 0, code, data)
}
