package cards

// The views of one grid cell, and the layout's type.
class VideoItemBinding(
    @JvmField val root: Any,
    @JvmField val card: Any,
    @JvmField val saveButton: Any,
    @JvmField val thumbnail: Any,
    @JvmField val playIcon: Any,
    @JvmField val type: Int
)
