package app.ui

object PageFactory : (Int) -> Any {
    /**
     * Position 0 gives DiscountFragment. Every other position, including negatives, gives
     * VoiceDiscountFragment, and each call returns a new instance.
     */
    override fun invoke(position: Int): Any =  if (position == 0) DiscountFragment() else VoiceDiscountFragment()

}
