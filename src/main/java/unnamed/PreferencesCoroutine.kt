package unnamed

// Runs the transform and freezes the preferences it returns.
internal fun frozenTransform(
  transform: suspend (Preferences) -> Preferences,
): suspend (Preferences) -> Preferences = { preferences ->
  val result = transform(preferences)
  result.frozen.flag.set(true)
  result
}

// Runs the transform on a mutable copy of the preferences and returns that copy.
internal fun copyingTransform(
  transform: suspend (Preferences) -> Unit,
): suspend (Preferences) -> Preferences = { preferences ->
  val copy = Preferences(preferences.asMap().toMutableMap(), false)
  transform(copy)
  copy
}
