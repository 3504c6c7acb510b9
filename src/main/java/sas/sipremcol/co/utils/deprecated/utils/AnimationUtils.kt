package sas.sipremcol.co.utils.deprecated.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

@Deprecated("To improve the implementation, it is recommended to implement the animation directly in the component.")
object AnimationUtils {
    /**
     * Expand a view
     * @param v view estensible
     *
     * */
    fun expand(v: View) {
        // The view is measured before it is shown so its final height is known; the animation
        // grows toward that height.
        v.measure(
            View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = v.measuredHeight

        // Start at 1px and grow up to the measured height
        v.layoutParams.height = 1
        // The view starts at a height of 1 rather than 0, so it is made visible at a tiny size and
        // then grows.
        v.visibility = View.VISIBLE
        val animator = ValueAnimator.ofInt(1, targetHeight)
        animator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            v.layoutParams.height = animatedValue
            v.requestLayout()
        }
        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationEnd(animation: Animator) {
                // After the animation the height goes back to WRAP_CONTENT, so later content
                // changes can resize the view instead of leaving it fixed at the measured height.
                v.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.duration = 300L
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    /**
     * Collapse a view
     * @param v view to collapse
     *
     * */
    fun collapse(v: View) {
        // The animation starts from the last measured height, so a view that has not been measured
        // yet starts at 0 and just disappears.
        val animator =
            ValueAnimator.ofInt(v.measuredHeight, 0)
        animator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            v.layoutParams.height = animatedValue
            v.requestLayout()
        }
        animator.addListener(object : Animator.AnimatorListener{

            override fun onAnimationEnd(animation: Animator) {
                // Once the height reaches 0 the view is set to GONE, so it leaves the layout; its
                // layout height stays at 0, and expand resets it.
                v.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animator.duration = 300L
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    /**
     * Hide a view translating 200f
     * @param view view to hide
     *
     * */
    fun hideBottom200f(view: View){
        view.animate().alpha(0f).translationY(200f)
    }

    /**
     * Show a view translating to 0f
     * @param view view to show
     *
     * */
    fun showTo0f(view: View){
        view.animate().alpha(1f).translationY(0f)
    }

    /**
     * Show a view translating it up by the given height times the factor
     * @param view view to show
     * @param height height of the view
     * @param multiplyFactor factor applied to the height
     *
     * */
    fun showTopViewHeightMultiply(view: View, height: Float, multiplyFactor: Int){
        // A positive height times the factor moves the view up; visibility is set only when the
        // animation starts, so a GONE view first appears here.
        view.animate().alpha(1f).translationY(-(height * multiplyFactor)).setListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * Hide a view translating 0f
     * @param view view to hide
     *
     * */
    fun hideTo0f(view: View){
        // The view is only hidden once the fade ends; a listener set earlier on this view's
        // animator is replaced.
        view.animate().alpha(0f).translationY(0f).setListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }


    /**
     * Rotate an Extended Floating action button to 0 degrees, set the new icon and scale it back
     * @param view view to show the rotation
     * @param drawable new drawable icon
     *
     * */
    fun rotateEFabTo0AndShowIcon(view: View, drawable: Drawable){
        // The cast fails for any view that is not an ExtendedFloatingActionButton. The icon is
        // swapped only when the 100 ms scale-up ends, then the view scales back to 1.
        view.animate().rotation(0f).setDuration(100L).scaleX(1.1f).scaleY(1.1f).withEndAction {
            (view as ExtendedFloatingActionButton).icon = drawable
            view.animate().rotation(0f).setDuration(100L).scaleX(1f).scaleY(1f).start()
        }.start()
    }

    /**
     * Rotate an Extended Floating action button to 180 degrees and stay in the end animation
     * @param view view to show the rotation
     * @param drawable new drawable icon
     *
     * */
    fun rotateEFabTo180AndShowIcon(view: View, drawable: Drawable){
        view.animate().rotation(180f).setDuration(100L).scaleX(1.1f).scaleY(1.1f).withEndAction {
            (view as ExtendedFloatingActionButton).icon = drawable
            view.animate().rotation(180f).setDuration(100L).scaleX(1f).scaleY(1f).start()
        }.start()
    }

    /**
     * Rotate an icon to 180 degree animation, repeated indefinitely
     * @param _duration duration of the animation
     *
     * @return RotateAnimation
     * */
    fun animateRotateGear(_duration: Long): RotateAnimation {
        // The pivot is the view's centre (0.5, 0.5), and with INFINITE repeats the 0 to 180 degree
        // turn restarts until it is cancelled.
        val anim = RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = _duration
        anim.repeatCount = Animation.INFINITE
        anim.interpolator = LinearInterpolator()
        return anim
    }
}
