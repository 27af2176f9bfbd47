/*
 * Drives a StatusView popup that shows the connection state of the USB starter gun. It is fed by
 * gun events posted on the event bus under the tag BUS_LORA_GUN and handled on the main thread.
 * The constructor styles the popup's loading, complete and error views once. onEventGun then logs
 * each event, moves the popup between those states and, for START and READY, passes a command code
 * to the callback. isConnected makes repeated connection events show success only once, and one
 * shared Runnable closes the popup 2000 ms after a success or error.
 */
package com.dorlalor.ai.helper

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.LogUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.usb.gun.StartGunEvent
import com.dorlalor.ai.usb.gun.StartGunEvent.StartGunEventType
import com.dorlalor.ai.util.LogUtil
import com.xuexiang.xui.widget.button.roundbutton.RoundButton
import com.xuexiang.xui.widget.popupwindow.status.Status
import com.xuexiang.xui.widget.popupwindow.status.StatusView
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class EventStatusHelper(
    private var mICallback: (Int) -> Unit,
    private var mStatusView: StatusView
) : EventBaseHelper() {
    /**
     * Codes passed to mICallback: RUNNING for a START event, EACH for a READY event.
     */
    companion object {
        const val USB_GUN_COMMAND_RUNNING = 1
        const val USB_GUN_COMMAND_EACH = 2
    }

    /**
     * True once the complete state has been shown; CONFIG, ERROR and a REMOVE after success set it
     * back to false.
     */
    private var isConnected = false
    /**
     * The error view's text, kept because REMOVE and ERROR write different messages into it.
     */
    private lateinit var mTvError: TextView
    /**
     * A single instance, so removeCallbacks can cancel a pending close before a new state is shown
     * or scheduled.
     */
    private val mDelayedDismiss = Runnable { mStatusView.dismiss() }

    /**
     * All three state views share the same child ids; only the icon, spinner, text and background
     * colour differ between them.
     */
    init {
        mStatusView.loadingView.findViewById<AppCompatImageView>(R.id.layout_sv_iv_statue)
            .visibility = View.GONE
        mStatusView.loadingView.findViewById<AppCompatImageView>(R.id.layout_sv_iv_statue)
            .visibility = View.GONE
        mStatusView.loadingView.findViewById<MiniLoadingView>(R.id.layout_sv_progress)
            .visibility = View.VISIBLE
        mStatusView.loadingView.findViewById<AppCompatTextView>(R.id.layout_sv_tv_statue).text =
            "发令枪连接中..."
        mStatusView.loadingView.findViewById<LinearLayout>(R.id.layout_sv_ll_container)
            .setBackgroundColor(mStatusView.context.getColor(R.color.color_bg_loading))
        // Every state's button closes the popup at once, without waiting for the delayed close.
        mStatusView.loadingView.findViewById<RoundButton>(R.id.layout_sv_btn_know)
            .setOnClickListener { mStatusView.dismiss() }

        mStatusView.completeView.findViewById<AppCompatImageView>(R.id.layout_sv_iv_statue).apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_check_circle_white_24dp)
        }
        mStatusView.completeView.findViewById<MiniLoadingView>(R.id.layout_sv_progress)
            .visibility = View.GONE
        mStatusView.completeView.findViewById<AppCompatTextView>(R.id.layout_sv_tv_statue).text =
            "发令枪连接成功"
        mStatusView.completeView.findViewById<LinearLayout>(R.id.layout_sv_ll_container)
            .setBackgroundColor(mStatusView.context.getColor(R.color.color_bg_success))
        mStatusView.completeView.findViewById<RoundButton>(R.id.layout_sv_btn_know)
            .setOnClickListener { mStatusView.dismiss() }

        mStatusView.errorView.findViewById<AppCompatImageView>(R.id.layout_sv_iv_statue).apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.xtoast_ic_error_outline_white_24dp)
        }
        mStatusView.errorView.findViewById<MiniLoadingView>(R.id.layout_sv_progress).visibility =
            View.GONE
        // The error text is left unset here and filled in for each event.
        mTvError =
            mStatusView.errorView.findViewById<View>(R.id.layout_sv_tv_statue) as TextView
        mStatusView.errorView.findViewById<LinearLayout>(R.id.layout_sv_ll_container)
            .setBackgroundColor(mStatusView.context.getColor(R.color.color_bg_error))
        mStatusView.errorView.findViewById<RoundButton>(R.id.layout_sv_btn_know)
            .setOnClickListener { mStatusView.dismiss() }
    }

    /**
     * 处理发令枪事件，更新连接状态弹窗
     */
    @Subscriber(tag = "BUS_LORA_GUN", mode = ThreadMode.MAIN)
    fun onEventGun(mGunEvent: StartGunEvent) {
        when (mGunEvent.type) {
            StartGunEventType.START -> {
                // 发令枪开始跑步
                LogUtil.writeOperation("USB发令枪开始跑步")
                // START, ONLINE, READY and WORKED all count as a connection, so success is shown
                // even if no CONFIG came first.
                gunConfigComplete()
                mICallback.invoke(USB_GUN_COMMAND_RUNNING)
            }

            StartGunEventType.ONLINE -> {
                LogUtils.d("USB发令枪在线")
                gunConfigComplete()
            }

            StartGunEventType.READY -> {
                LogUtil.writeOperation("USB发令枪各就各位")
                gunConfigComplete()
                mICallback.invoke(USB_GUN_COMMAND_EACH)
            }

            StartGunEventType.WORKED -> {
                LogUtil.writeOperation("USB发令枪配置完成")
                gunConfigComplete()
            }

            StartGunEventType.CONFIG -> {
                LogUtil.writeOperation("USB开始配置发令枪")
                // Clearing the flag lets the next connection event show success again. Cancelling
                // the pending close keeps the loading state up, with no timeout, until a result
                // arrives.
                isConnected = false
                mStatusView.removeCallbacks(mDelayedDismiss)
                mStatusView.setStatus(Status.LOADING)
            }

            StartGunEventType.REMOVE -> {
                LogUtil.writeOperation("USB发令枪已移除")
                // Only a connected gun reports removal, so a REMOVE during configuration or after
                // an error leaves the popup as it is.
                if (isConnected) {
                    isConnected = false
                    mTvError.text = "发令枪已移除"
                    mStatusView.status = Status.ERROR
                    mStatusView.removeCallbacks(mDelayedDismiss)
                    // Removing first keeps just one pending close, so the popup stays 2000 ms
                    // after the latest state.
                    mStatusView.postDelayed(mDelayedDismiss, 2000)
                }
            }

            StartGunEventType.ERROR -> {
                LogUtil.writeOperation("USB发令枪连接失败")
                isConnected = false
                mTvError.text = "发令枪连接错误"
                // Unlike REMOVE, the error is shown whatever the previous state was.
                mStatusView.status = Status.ERROR
                mStatusView.removeCallbacks(mDelayedDismiss)
                mStatusView.postDelayed(mDelayedDismiss, 2000)
            }

            else -> {
                // Other types are only logged and change neither the popup nor the flag.
                LogUtil.writeOperation("USB发令枪其他指令:${mGunEvent.type.name}")
            }
        }
    }

    private fun gunConfigComplete() {
        // For example, ONLINE followed by READY shows success once. READY still invokes the
        // callback, because that call sits outside this guard.
        if (!isConnected) {
            isConnected = true
            mStatusView.removeCallbacks(mDelayedDismiss)
            mStatusView.status = Status.COMPLETE
            mStatusView.postDelayed(mDelayedDismiss, 2000)
        }
    }
}
