package app.state

import androidx.lifecycle.LifecycleOwner as w
import androidx.savedstate.SavedStateRegistry as a_2

/**
 * Adds a saved state registry to what w already requires.
 */
interface SavedStateOwner : w {
    /**
     * The saved state registry owned by this `SavedStateOwner`.
     */
    val savedStateRegistry: a_2
}
