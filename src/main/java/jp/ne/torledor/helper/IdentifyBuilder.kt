/*
 * Holds the settings for an identify session: the application, an optional container, an optional
 * config and two optional callbacks.
 */
package jp.ne.torledor.helper

import android.app.Application
import android.widget.FrameLayout
import com.dorlalor.lib.okao.face.entry.FaceEntry

data class IdentifyBuilder(
    var mContext:Application,
    var mContainer: FrameLayout?,
    var mIdentifyConfig: IdentifyConfig? = null,
    var mCallback: ((Int,String)->Unit)? = null,
    var mIdentifyCallback:((MutableList<FaceEntry>) -> Unit)? = null
) {
}
