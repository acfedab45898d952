/*
 * Decides at launch between routing a deep link and showing the splash and language picker.
 * onCreate handles a link only when a language was already chosen; otherwise initSplashScreen
 * binds the views and, after two seconds, endOrLang opens the menu or starts animateViews.
 * animateViews shrinks the logo, grows the prompt, slides both language buttons up and back down,
 * then stretches the line view, while crossFadeAnimation keeps switching the prompt text between
 * English and Georgian. The cross-fade animators are kept in one list so onStart, onStop and
 * onDestroy can resume, pause and cancel them.
 */
package com.telrira.mygeocell.activities

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView

import com.telrira.mygeocell.MyGeocellApp
import com.telrira.mygeocell.R
import com.telrira.mygeocell.activities.menu.MenuActivity
import com.telrira.mygeocell.deeplinks.DeepLinkDestination
import com.telrira.mygeocell.deeplinks.DeeplinkUtils
import com.telrira.mygeocell.model.Language
import com.telrira.mygeocell.utils.Settings

/**
 * The lateinit views are assigned only in initViews, so the deep-link path must never touch them.
 */
class SplashScreenActivity : BaseActivity() {
    private lateinit var logoImageView: ImageView
    lateinit var selectLanguageTextView: TextView
    private lateinit var engView: View
    private lateinit var geoView: View
    private lateinit var lineView: View
    private var button1Anim: Animation? = null
    private var button2Anim: Animation? = null
    private var button1SlideDown: Animation? = null
    private var button2SlideDown: Animation? = null
    /**
     * Holds every fadeOut/fadeIn pair so the lifecycle methods can reach animators that restart
     * each other forever.
     */
    private val crossFadeAnimators = mutableListOf<Animator>()


    override fun getContentView(): Int {
        return R.layout.activity_splash_screen
    }

    override fun onStart() {
        super.onStart()
        // Animator.resume affects only paused animators, so on the first start this changes
        // nothing.
        crossFadeAnimators.forEach { it.resume() }
    }

    override fun onStop() {
        crossFadeAnimators.forEach { it.pause() }
        super.onStop()
    }

    override fun onDestroy() {
        // Cancelling ends the cross-fade loop; both end listeners also return early once
        // isDestroyed is true.
        crossFadeAnimators.forEach { it.cancel() }
        crossFadeAnimators.clear()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentData = intent.data
        val alreadyHasGuest = MyGeocellApp.instance?.isLanguageSelected() ?: false
        // A link that arrives before any language is chosen is dropped and the normal splash runs
        // instead.
        if (intentData != null) {
            if (alreadyHasGuest) {
                handleDeepLink(intentData)
            } else {
                initSplashScreen()
            }
        } else {
            initSplashScreen()
        }
    }

    private fun initSplashScreen() {
        initViews()
        // Posted to the main looper, so endOrLang runs on the UI thread two seconds after the
        // views are bound.
        Handler(Looper.getMainLooper()).postDelayed({ endOrLang() }, 2000)
    }

    private fun handleDeepLink(uri: Uri) {
        val isUserAuthorized = myGeocellApp!!.isUserAuthorized
        val isTaskRoot = isTaskRoot
        uri.authority
        val path = uri.path
        // The URI must have a path, because the !! throws on a link without one.
        val deeplinkData = DeeplinkUtils.parseDeeplink(path!!)
        val deepLinkDestination = DeeplinkUtils.mapPathAndParametersToDeepLinkDestinations(deeplinkData.path, deeplinkData.pathParameter)
        // When this activity is the task root, the app was started by the link, so a two-second
        // pause acts as the splash; otherwise navigation is immediate.
        if (isTaskRoot) {
            Handler(Looper.getMainLooper()).postDelayed({ handleDestination(deepLinkDestination, isUserAuthorized) }, 2000)
        } else {
            handleDestination(deepLinkDestination, isUserAuthorized)
        }
    }

    private fun handleDestination(deepLinkDestination: DeepLinkDestination?, isUserAuthorized: Boolean) {
        // Cleared first so a destination from an earlier link never survives into this one.
        DeeplinkUtils.deepLinkToHandle = null
        if (deepLinkDestination != null) {
            if (deepLinkDestination.needsAuth && !isUserAuthorized) {
                // A destination that needs login while the user is logged out is still opened, but
                // it is also stored here for other code to read.
                DeeplinkUtils.deepLinkToHandle = deepLinkDestination
            }
            val intent = MenuActivity.createIntent(this@SplashScreenActivity, deepLinkDestination)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }
        // Runs whether or not a destination was found, so an unmatched link just closes this
        // screen.
        finish()
    }

    val Intent.broughtToFront: Boolean
        get() = this.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0

    private fun initViews() {
        selectLanguageTextView = findViewById(R.id.selectLanguageTextView)
        geoView = findViewById(R.id.geo)
        engView = findViewById(R.id.eng)
        lineView = findViewById(R.id.lineView)
        logoImageView = findViewById(R.id.lvLogo)
        geoView.setOnClickListener { geoSelected() }
        engView.setOnClickListener { engSelected() }
    }

    private fun endOrLang() {
        if (MyGeocellApp.instance?.isLanguageSelected() == true) {
            // The two-second delay can outlast the activity, so no intent is started from a
            // finishing or destroyed screen.
            if (!isFinishing && !isDestroyed) {
                startActivity(MenuActivity.createIntent(this@SplashScreenActivity))
            }
        } else {
            animateViews()
        }
    }

    private fun geoSelected() {
        // The language is saved before the menu opens, and only then is the app told a choice was
        // made.
        Settings.getInstance().setLanguage(Language.KA, this)
        startActivity(MenuActivity.createIntent(this))
        MyGeocellApp.instance?.languageSelected()
    }

    private fun engSelected() {
        Settings.getInstance().setLanguage(Language.EN, this)
        startActivity(MenuActivity.createIntent(this))
        MyGeocellApp.instance?.languageSelected()
    }

    private fun animateViews() {
        // One 0.5 s value from 1 to 0 drives both views: at 0.25 the logo is scaled to 0.25 and
        // the prompt to 0.75.
        val alphaAnimator = ValueAnimator.ofFloat(1f, 0f)
        alphaAnimator.duration = 500
        alphaAnimator.addUpdateListener { animation: ValueAnimator ->
            logoImageView.scaleX = animation.animatedValue as Float
            logoImageView.scaleY = animation.animatedValue as Float
            selectLanguageTextView.scaleX = 1 - (animation.animatedValue as Float)
            selectLanguageTextView.scaleY = 1 - (animation.animatedValue as Float)
        }
        alphaAnimator.start()
        // The cross-fade starts 500 ms later, which is when the scale swap above has finished.
        Handler().postDelayed({
            crossFadeAnimation(
                selectLanguageTextView,
                selectLanguageTextView,
                2000
            )
        }, 500)
        val delayBetweenAnimations: Long = 250 //Delay between previous animation start
        val animation1Duration: Long = 1000
        val animation2Duration: Long = 400
        // Because createAnimation subtracts the delay from the duration, both slide-ups end 1000
        // ms after they start. The first runs 750 ms from 250 ms, the second 500 ms from 500 ms.
        button1Anim = createAnimation(animation1Duration, R.anim.slide_up_languages, delayBetweenAnimations)
        button2Anim = createAnimation(animation1Duration, R.anim.slide_up_languages, delayBetweenAnimations * 2)
        // Likewise both slide-downs end at 400 ms: the first runs 400 ms with no offset, the
        // second runs 300 ms from 100 ms.
        button1SlideDown = createAnimation(animation2Duration, R.anim.slide_down_languages, 0)
        button2SlideDown = createAnimation(animation2Duration, R.anim.slide_down_languages, 100)
        button1SlideDown!!.interpolator = OvershootInterpolator(1.5f)
        button2SlideDown!!.interpolator = OvershootInterpolator(1.5f)
        // Only the later slide-down starts the line animation, so that step waits until both
        // buttons have settled.
        button2SlideDown!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                startFinalAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        button2Anim!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The buttons become visible only as the second slide-up begins.
                engView.visibility = View.VISIBLE
                geoView.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                // When the slide-ups end, the slide-down animations are swapped in, which chains
                // the two phases.
                geoView.animation = button1SlideDown
                engView.animation = button2SlideDown
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        geoView.animation = button1Anim
        engView.animation = button2Anim
    }

    private fun startFinalAnimation() {
        val finalAnimator = ValueAnimator.ofFloat(0f, 1f)
        finalAnimator.duration = 500
        // Stretches the line horizontally from zero to full width over 500 ms.
        finalAnimator.addUpdateListener { animation: ValueAnimator ->
            lineView.scaleX = animation.animatedValue as Float
        }
        finalAnimator.start()
    }

    private fun createAnimation(duration: Long, animationId: Int, delay: Long): Animation {
        val animation1 = AnimationUtils.loadAnimation(this, animationId)
        // The delay is taken out of the duration, so the total time from the start stays equal to
        // duration.
        animation1.duration = duration - delay
        animation1.startOffset = delay
        return animation1
    }

    private fun crossFadeAnimation(fadeInTarget: View, fadeOutTarget: View, duration: Long) {
        // These are one-element arrays so the listener objects below can update them.
        val counter = intArrayOf(0)
        val setDuration = longArrayOf(0)
        val animatorSet = AnimatorSet()
        val fadeOut = ObjectAnimator.ofFloat(fadeOutTarget, View.ALPHA, 1f, 0f)
        val fadeIn = ObjectAnimator.ofFloat(fadeInTarget, View.ALPHA, 0f, 1f)
        crossFadeAnimators += listOf(fadeOut, fadeIn)
        fadeOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Counts fadeOut starts; the parity chosen at each fadeOut end picks the text. The
                // first pass gives 1, so Georgian, and the second gives 2, so English.
                counter[0]++
            }

            override fun onAnimationEnd(animation: Animator) {
                if (isDestroyed) return
                // fadeOut and fadeIn restart each other with the given duration, which makes an
                // endless alternating loop until destroy.
                fadeIn.duration = duration
                fadeIn.start()
                when (counter[0] % 2) {
                    0 ->                         //English
                        selectLanguageTextView.text = "Choose your language"

                    else ->                      //Georgian
                        selectLanguageTextView.text = "აირჩიეთ სასურველი ენა"
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        fadeOut.interpolator = AccelerateInterpolator(2f)
        fadeIn.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (isDestroyed) return
                fadeOut.duration = duration
                fadeOut.start()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        fadeIn.interpolator = OvershootInterpolator()
        // setDuration[0] is 0 here, so the set runs both animators at zero length, and the 2000 ms
        // durations apply only from the listener-driven restarts onward.
        animatorSet.duration = setDuration[0]
        animatorSet.playTogether(fadeOut, fadeIn)
        animatorSet.start()
    }
}
