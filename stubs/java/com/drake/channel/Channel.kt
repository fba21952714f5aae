// Stand-in for Channel (com.drake.channel): an in-process event bus. sendEvent posts an event with a tag;
// receiveEventLive delivers events of its type and tags to a LifecycleOwner while it is at least started
// (the latest event sent meanwhile waits for the start) and drops the receiver when the owner is destroyed.
package com.drake.channel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@PublishedApi
internal class Receiver(
    private val owner: LifecycleOwner,
    private val tags: Array<out String?>,
    private val type: Class<*>,
    private val block: (Any) -> Unit
) : LifecycleEventObserver {
    private var pending: Any? = null

    fun offer(event: Any, tag: String?) {
        if (!type.isInstance(event) || (if (tags.isEmpty()) tag != null else tag !in tags)) return
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) block(event) else pending = event
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) pending?.let { pending = null; block(it) }
        if (event == Lifecycle.Event.ON_DESTROY) receivers.remove(this)
    }
}

@PublishedApi
internal val receivers = ArrayList<Receiver>()

private val mainHandler = Handler(Looper.getMainLooper())

/** Sends [event] to the receivers of its type listening to [tag] (null: to those listening to no tag). */
fun sendEvent(event: Any, tag: String? = null) {
    val deliver = { receivers.toList().forEach { it.offer(event, tag) } }
    if (Looper.myLooper() == Looper.getMainLooper()) deliver() else mainHandler.post(deliver)
}

/** Receives the events of type [T] sent with one of [tags] (none: events sent without a tag). */
inline fun <reified T : Any> LifecycleOwner.receiveEventLive(vararg tags: String?, noinline block: (event: T) -> Unit) {
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
    val receiver = Receiver(this, tags, T::class.javaObjectType) { block(it as T) }
    receivers.add(receiver)
    lifecycle.addObserver(receiver)
}
