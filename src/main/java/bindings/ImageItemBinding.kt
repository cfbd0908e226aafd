package bindings

// The views of an image page, a video page or an info row, and the layout's type.
class ImageItemBinding(@JvmField val root: Any, @JvmField val secondView: Any, @JvmField val thirdView: Any, @JvmField val type: Int)
