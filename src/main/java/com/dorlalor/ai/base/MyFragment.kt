/*
 * Base fragment for data-bound screens. It keeps one reusable loading dialog, using the same show,
 * update and dismiss rules as MyActivity. It also offers helpers that animate a view's horizontal
 * or vertical translation, or its alpha, through a list of values. Each helper hides the view
 * during any start delay and shows it again when the delay ends.
 */
package com.dorlalor.ai.base

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import androidx.databinding.ViewDataBinding

import com.lib.base.core.BaseFragment
import com.lib.base.core.BaseModel
import com.lib.base.core.BaseViewModel
import com.lib.base.dialog.MyDialog

abstract class MyFragment<V : ViewDataBinding, VM : BaseViewModel<out BaseModel>> : BaseFragment<V, VM>() {

    /**
     * Built on the first showDialog call with requireContext, so it must not be called before the
     * fragment is attached.
     */
    private var mDialog: MyDialog? = null


    override fun showDialog(title: String) {
        if (null == mDialog) {
            mDialog = MyDialog(requireContext(), title)

        }
        // Show is called only when the dialog is not already loading; the message is updated on
        // every call.
        if (!mDialog!!.isLoading()) {
            mDialog!!.show()
        }
        mDialog!!.updateMessage(title)
    }

    override fun dismissDialog() {
        // Does nothing if no dialog was ever created or it is not loading.
        if (null != mDialog && mDialog!!.isLoading()) {
            mDialog!!.dismiss()
        }
    }


    /**
     * 移动某view
     * @param view 要移动的view
     * @param time 时间
     * @param delay 延迟
     * @param values 坐标
     */
    open fun moveX(
        view: View,
        time: Long,
        delay: Long,
        vararg values: Float,
    ) {
        // Keeps the view hidden during the delay so it does not sit visible before moving. For
        // example, with delay 300, time 500 and values 0f and 100f, the view is invisible for
        // 300ms, then slides from 0 to 100px over 500ms.
        if (delay > 0) {
            view.visibility = View.INVISIBLE
            view.postDelayed({
                view.visibility = View.VISIBLE
            }, delay)
        }
        // With one value, ObjectAnimator starts from the view's current translationX.
        val animator = ObjectAnimator.ofFloat(view, "translationX", *values)
        val animatorSet = AnimatorSet()
        animatorSet.play(animator)
        animatorSet.duration = time
        animatorSet.setStartDelay(delay)
        animatorSet.start()
    }

    open fun moveY(
        view: View,
        time: Long,
        delay: Long,
        vararg values: Float,
    ) {
        if (delay > 0) {
            view.visibility = View.INVISIBLE
            view.postDelayed({
                view.visibility = View.VISIBLE
            }, delay)
        }
        // Same flow as moveX, but applied to translationY.
        val animator = ObjectAnimator.ofFloat(view, "translationY", *values)
        val animatorSet = AnimatorSet()
        animatorSet.play(animator)
        animatorSet.duration = time
        animatorSet.setStartDelay(delay)
        animatorSet.start()
    }

    open fun alpha(
        view: View,
        time: Long,
        delay: Long,
        vararg values: Float,
    ) {
        if (delay > 0) {
            view.visibility = View.INVISIBLE
            view.postDelayed({
                view.visibility = View.VISIBLE
            }, delay)
        }
        // Unlike the move helpers, duration and delay are set on the animator itself without an
        // AnimatorSet.
        val animator = ObjectAnimator.ofFloat(view, "alpha", *values)
        animator.duration = time
        animator.setStartDelay(delay)
        animator.start()
    }

}
