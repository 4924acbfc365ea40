/*
 * Shows the image named by each received string in the binding's headPicture view.
 */
package app.ui

import app.databinding.ProfileBaseBinding2

class AvatarHandler(
    private val binding:ProfileBaseBinding2):(String) -> Unit{
    override fun invoke(it:String){
        binding.headPicture.setImage(
            it
        )
    }
}
