package unnamed

import kotlinx.coroutines.flow.StateFlow

/** A state that carries its value in a state flow (the state handler's default case). */
class KotlinRegisterState(@JvmField val data: StateFlow<*>)
