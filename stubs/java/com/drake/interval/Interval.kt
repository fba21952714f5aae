// Stand-in for Interval (com.drake.interval): a repeating timer on the main looper. After start() it waits
// initialDelay, then calls its subscribers every period with a count from 0; it can follow a lifecycle
// (onlyResumed: runs only while the owner is resumed; life: stops when the owner is destroyed).
package com.drake.interval

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

class Interval(private val period: Long, private val unit: TimeUnit, private val initialDelay: Long = 0) {
    private val handler = Handler(Looper.getMainLooper())
    private val subscribers = ArrayList<Interval.(Long) -> Unit>()
    private var count = 0L
    private var running = false
    private var paused = false
    private var nextAt = 0L
    private var remaining = -1L
    private val tick = object : Runnable {
        override fun run() {
            subscribers.toList().forEach { it(this@Interval, count) }
            count++
            schedule(unit.toMillis(period))
        }
    }

    private fun schedule(delay: Long) {
        nextAt = SystemClock.uptimeMillis() + delay
        handler.postDelayed(tick, delay)
    }

    /** Runs [block] on every tick, with the tick's count. */
    fun subscribe(block: Interval.(Long) -> Unit): Interval {
        subscribers.add(block)
        return this
    }

    fun start(): Interval {
        if (running) return this
        running = true
        count = 0
        if (paused) remaining = unit.toMillis(initialDelay) else schedule(unit.toMillis(initialDelay))
        return this
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }

    fun pause() {
        if (paused) return
        paused = true
        if (running) {
            handler.removeCallbacks(tick)
            remaining = maxOf(0, nextAt - SystemClock.uptimeMillis())
        }
    }

    fun resume() {
        if (!paused) return
        paused = false
        if (running) schedule(maxOf(0, remaining))
    }

    /** Ticks only while [owner] is resumed. */
    fun onlyResumed(owner: LifecycleOwner): Interval {
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) pause()
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) resume()
            if (event == Lifecycle.Event.ON_PAUSE) pause()
        })
        return this
    }

    /** Stops when [owner] is destroyed. */
    fun life(owner: LifecycleOwner): Interval {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) stop()
        })
        return this
    }
}
