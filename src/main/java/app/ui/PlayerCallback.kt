package app.ui

import player.PlaybackCallback

class PlayerCallback(private val owner: GiftAnimFragment) : PlaybackCallback {
    override fun onComplete() {
        // Only completion hides the owner; start and stop are ignored.
        owner.hideOnError()
    }

    override fun onStart() {

    }

    override fun onStop() {

    }
}
