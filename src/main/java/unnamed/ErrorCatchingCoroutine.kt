package unnamed

// Any failure while loading becomes a DataStoreFailure carrying the provider's error code
suspend fun ErrorCatchingCoroutine(viewModel: TrackingViewModel) = OH(
    try {
        TrackingViewModel.loadData(
            viewModel,
            true
        ) as DataStoreResult
    } catch (e: Throwable) {
        // The provider is only asked for a code after a failure; a successful load never queries
        // it.
        val code: Int = (viewModel.getErrorCodeProvider().getCode() as Number).toInt()
        DataStoreFailure(e, code)
    },
    true
)
