/*
 * An open AnimationListener whose three callbacks do nothing, so subclasses override only the
 * callbacks they need.
 */
package app.log

import android.view.animation.Animation

open class EmptyAnimationListener : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationStart(animation: Animation) {}
}
