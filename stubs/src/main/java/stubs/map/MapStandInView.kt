/*
 * Stand-in for the map renderer (a map SDK is not rebuilt): a plain view that shows each marker's
 * label at its place around the map's centre. Tapping a marker moves the centre to it, as a user
 * drags a real map there, and tells onCenterChanged.
 */
package stubs.map

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

class MapStandInView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** A labelled point on the map, in degrees. */
    data class Marker(val label: String, val latitude: Double, val longitude: Double)

    /** The map's centre as latitude and longitude. */
    var center: Pair<Double, Double> = 0.0 to 0.0
        private set

    /** Told of each centre the user moves the map to. */
    var onCenterChanged: ((latitude: Double, longitude: Double) -> Unit)? = null

    private var markers: List<Marker> = emptyList()

    init {
        setBackgroundColor(Color.rgb(0xDD, 0xEE, 0xDD))
    }

    /** Shows [markers], centred on [center] when one is given. */
    fun show(markers: List<Marker>, center: Pair<Double, Double>?) {
        center?.let { this.center = it }
        this.markers = markers
        removeAllViews()
        markers.forEach { marker ->
            addView(TextView(context).apply {
                text = marker.label
                setTextColor(Color.BLACK)
                setOnClickListener { moveCenter(marker.latitude, marker.longitude) }
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        requestLayout()
    }

    /** Moves the centre as a user's drag does. */
    fun moveCenter(latitude: Double, longitude: Double) {
        center = latitude to longitude
        requestLayout()
        onCenterChanged?.invoke(latitude, longitude)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // One degree spans the view's width, the centre in the middle.
        val scale = width.toDouble()
        markers.forEachIndexed { index, marker ->
            val child = getChildAt(index) ?: return
            val x = width / 2 + ((marker.longitude - center.second) * scale).toInt()
            val y = height / 2 - ((marker.latitude - center.first) * scale).toInt()
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
        }
    }
}
